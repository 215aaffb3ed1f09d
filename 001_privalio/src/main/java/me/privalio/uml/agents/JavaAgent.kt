package me.privalio.uml.agents

import java.lang.instrument.Instrumentation

import kotlin.jvm.JvmStatic

import me.privalio.uml.UModLoader
import me.privalio.uml.mods.ModHook
import me.privalio.uml.mods.ModsIO
import me.privalio.uml.transformers.ClassTransformer
import me.privalio.uml.transformers.HooksTransformer

object JavaAgent {

    /**
     * This runs before the application's main, so classes loaded later pass through the
     * transformer.
     */
    @JvmStatic
    fun premain(args: String?, instrumentation: Instrumentation) {
        // The mods go on the system class path first, so that the injected calls resolve.
        UModLoader.init()
        println("[UML: Pre] Injecting hooks...")
        val hooks = mutableListOf<ModHook>()
        // Hooks from every mod are collected first so that one transformer registration covers
        // them all.
        for (mod in ModsIO.loadTargets()) {
            hooks += ModsIO.loadModHooks(mod)
        }
        instrumentation.addTransformer(ClassTransformer().add(HooksTransformer().add(hooks)))
    }
}
