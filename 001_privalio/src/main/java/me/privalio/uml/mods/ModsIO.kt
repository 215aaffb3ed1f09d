/*
 * Finds mod files in a relative "mods" directory and turns each Hook-annotated method in their
 * classes into a ModHook. loadTargets wraps each directory entry as a ModTarget. loadModHooks
 * reads one target's classes through JarIO and parses each Hook annotation's type, target string
 * and args. It then derives a HookArgsType from the annotated method's descriptor and returns the
 * collected hooks as an array.
 */
package me.privalio.uml.mods

import java.io.File
import java.io.IOException

import me.privalio.uml.asm.MethodDescriptor
import me.privalio.uml.asm.getNode
import me.privalio.uml.asm.isTargetClass
import me.privalio.uml.jar.JarIO
import me.privalio.uml.tools.array
import me.privalio.uml.tools.cast
import me.privalio.uml.tools.pairsMap
import me.privalio.uml.tools.removeEnds
import me.privalio.uml.tools.sure

object ModsIO {
    /**
     * The path is relative, so it resolves against the working directory.
     */
    val ModsPath = File("mods")

    fun loadTargets(): Array<ModTarget> {
        // Subdirectories become targets too; a missing directory gives an empty array.
        if (ModsPath.exists()) return ModsPath.listFiles().map {
            ModTarget(
                it
            )
        }.toTypedArray()
        return arrayOf()
    }

    @Throws(IOException::class)
    fun loadModHooks(target: ModTarget): Array<ModHook> {
        val hooks = ArrayList<ModHook>()
        JarIO.readClasses(target.file) {
            val node = it.getNode()
            for (method in node.methods.sure()) {
                // Get HookType.
                var argsType: HookArgsType? = null
                for (anno in method.visibleAnnotations.sure()) {
                    if (!isTargetClass(anno.desc, Hook::class)) continue
                    val values = anno.values.sure().pairsMap()

                    // ASM stores an enum value as a descriptor and constant-name pair, so index 1
                    // holds the constant name.
                    val type = HookType.valueOf(values["type"].array<String>()[1])

                    var target = values["target"].cast<String>()
                    var replaceArgs: Array<String>? = null

                    // ASM stores an array annotation value as a List.
                    if (values.containsKey("args")) replaceArgs = values["args"].cast<List<String>>().toTypedArray()
                    // A trailing '!' keeps the args and is stripped, so "Foo:bar!" becomes
                    // "Foo:bar"; without it, any args are dropped.
                    if (!target.endsWith('!')) replaceArgs = null
                    else target = target.removeEnds(1)

                    var isArray = false
                    // A trailing "[]" selects the array-argument rules below.
                    if (target.endsWith("[]")) {
                        isArray = true
                        target = target.removeEnds(2)
                    }

                    var targetClass = ""
                    var targetMethod = "<init>"

                    // Without a colon the method stays "<init>"; parts after a second colon are
                    // ignored.
                    target.split(':').let {
                        targetClass = it[0]
                        if (it.size > 1) targetMethod = it[1]
                    }

                    if (argsType == null) {
                        val descriptor = MethodDescriptor(method.desc)
                        argsType = if (isArray) {
                            when (descriptor.args.size) {
                                0 -> HookArgsType.EMPTY
                                1 -> if (descriptor.args[0].isArray) HookArgsType.ARRAY_ARGS else HookArgsType.INSTANCE
                                else -> HookArgsType.INSTANCE_WITH_ARRAY_ARGS
                            }
                        } else {
                            // The first parameter counts as the instance only when isTargetClass
                            // matches it against targetClass.
                            when (descriptor.args.size) {
                                0 -> HookArgsType.EMPTY
                                1 -> if (descriptor.args[0].isTargetClass(targetClass)) HookArgsType.INSTANCE else HookArgsType.ARGS
                                else -> if (descriptor.args[0].isTargetClass(targetClass))
                                    HookArgsType.INSTANCE_WITH_ARGS else HookArgsType.ARGS
                            }
                        }
                    }

                    // One hook is added per Hook annotation, so a method annotated twice yields
                    // two hooks.
                    hooks.add(
                        ModHook(
                            node.name, method.name, method.desc,
                            argsType, type, targetClass, targetMethod, replaceArgs
                        )
                    )
                }
            }
        }
        return hooks.toTypedArray()
    }
}
