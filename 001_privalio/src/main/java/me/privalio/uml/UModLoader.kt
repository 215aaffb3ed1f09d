/*
 * Adds UModLoader.jar through SystemLoader, then adds each mod file that ModsIO finds, in the
 * order returned.
 */
package me.privalio.uml

import java.io.File

import kotlin.jvm.JvmStatic

import me.privalio.uml.mods.ModsIO
import me.privalio.uml.tools.SystemLoader

object UModLoader {

    // 不能改包名啊
    @JvmStatic
    fun init() {
        SystemLoader.loadTarget(File("UModLoader.jar"))
        // Reflection with a null receiver works only because @JvmStatic makes loadAll a static
        // method.
        Class
            .forName("me.privalio.uml.UModLoader")
            .getMethod("loadAll")
            .invoke(null)
    }

    @JvmStatic
    fun loadAll() {
        val mods = ModsIO.loadTargets()
        for (mod in mods) {
            SystemLoader.loadTarget(mod.file)
        }
    }
}
