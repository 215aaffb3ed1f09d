/*
 * Each hook prints one line that AgentIT looks for in the child JVM's output, so these formats and
 * the strings expected there have to change together.
 */
package me.privalio.uml.agents

import me.privalio.tests.targets.TestTarget
import me.privalio.uml.mods.Hook
import me.privalio.uml.mods.HookType

/**
 * The mod that AgentIT packs into mods/; it is not on the class path that the JVM starts with.
 */
object AgentHooks {

    @JvmStatic
    @Hook(type = HookType.PREFIX, target = "me.privalio.tests.targets.TestTarget:test")
    fun before(instance: TestTarget, arg1: String, arg2: String) = println("before ${instance.javaClass.simpleName} $arg1 $arg2")

    @JvmStatic
    @Hook(type = HookType.SUFFIX, target = "me.privalio.tests.targets.TestTarget:test[]")
    fun after(instance: TestTarget, args: Array<Any>) = println("after ${instance.javaClass.simpleName} ${args.toList()}")

    @JvmStatic
    @Hook(type = HookType.PREFIX, target = "me.privalio.uml.agents.GameMainKt:primitives")
    fun primitives(c: Char, i: Int, j: Long, f: Float, d: Double, z: Boolean) = println("primitives $c $i $j $f $d $z")

    /**
     * The [] form gets every argument in one array, so the primitives arrive boxed and print as c,
     * 1, 2, 3.0, 4.0, true.
     */
    @JvmStatic
    @Hook(type = HookType.PREFIX, target = "me.privalio.uml.agents.GameMainKt:primitives[]")
    fun boxed(args: Array<Any>) = println("boxed ${args.toList()}")
}
