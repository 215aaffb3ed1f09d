/*
 * Ten annotated methods cover each hook parameter shape that ModsIO tells apart, the [] and !
 * target suffixes, the args list and a target with no method part.
 */
package me.privalio.uml

import me.privalio.tests.targets.TestTarget
import me.privalio.uml.mods.Hook
import me.privalio.uml.mods.HookType

/**
 * Hook methods that ModsIOTest reads back from a jar; they are never run.
 */
object SampleHooks {
    /**
     * Target strings add :method and any suffixes to this dotted class name.
     */
    private const val TARGET = "me.privalio.tests.targets.TestTarget"

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test")
    fun empty() {}

    @JvmStatic @Hook(type = HookType.SUFFIX, target = "$TARGET:test")
    fun instance(instance: TestTarget) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test")
    fun args(arg1: String, arg2: String) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test")
    fun instanceWithArgs(instance: TestTarget, arg1: String, arg2: String) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test[]")
    fun arrayArgs(args: Array<Any>) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test[]")
    fun arrayInstance(instance: TestTarget) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test[]!", args = ["Ljava/lang/String;"])
    fun instanceWithArrayArgs(instance: TestTarget, args: Array<Any>) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test!")
    fun replacedWithoutArgs(instance: TestTarget) {}

    @JvmStatic @Hook(type = HookType.PREFIX, target = "$TARGET:test", args = ["Ljava/lang/String;"])
    fun argsWithoutReplace(instance: TestTarget) {}

    /**
     * With no :method part the hook targets the constructor, which ModsIOTest reads back as
     * <init>.
     */
    @JvmStatic @Hook(type = HookType.SUFFIX, target = TARGET)
    fun constructor(instance: TestTarget) {}
}
