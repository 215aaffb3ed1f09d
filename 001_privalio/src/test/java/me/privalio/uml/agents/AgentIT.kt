/*
 * Builds a folder holding the loader jar, mods/hooks.jar with AgentHooks and game.jar with
 * GameMainKt, starts java there with -javaagent, then checks the exit code, the hook lines and the
 * class dump.
 */
package me.privalio.uml.agents

import java.io.File
import java.nio.file.Files
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Starts a JVM the way the README does, with the built agent, in a folder holding a mod.
 */
class AgentIT {
    /**
     * With run.dir unset, getProperty returns null and File throws while the test class is built.
     */
    private val run = File(System.getProperty("run.dir"))

    private fun jarOf(file: File, vararg types: String) = JarOutputStream(file.outputStream()).use {
        for (type in types) {
            val entry = "me/privalio/uml/agents/$type.class"
            it.putNextEntry(JarEntry(entry))
            it.write(javaClass.classLoader.getResourceAsStream(entry)!!.readBytes())
        }
    }

    @Test
    fun injectsTheHooksOfEveryModAndRunsThem() {
        val dir = Files.createTempDirectory("agent").toFile()
        File(run, "UModLoader.jar").copyTo(File(dir, "UModLoader.jar"))
        File(dir, "mods").mkdir()
        jarOf(File(dir, "mods/hooks.jar"), "AgentHooks")
        jarOf(File(dir, "game.jar"), "GameMainKt")
        // loader.flags is split on spaces into separate JVM options; the class path lists game.jar
        // and desktop-1.0.jar but not the mods folder.
        val command = listOf(File(System.getProperty("java.home"), "bin/java").path) +
            System.getProperty("loader.flags").split(' ') +
            listOf("-javaagent:UModLoader.jar", "-cp", "game.jar" + File.pathSeparator + File(run, "desktop-1.0.jar"),
                "me.privalio.uml.agents.GameMainKt")
        val process = ProcessBuilder(command).directory(dir).redirectErrorStream(true).start()
        // All output is read before waitFor so the child cannot stall on a full pipe; stderr is
        // merged in so failures show in the assertion message.
        val output = process.inputStream.bufferedReader().readText()
        assertEquals(output, 0, process.waitFor())
        assertTrue(output, output.contains("[UML: Pre] [Injected] ModHook(from=me/privalio/uml/agents/AgentHooks, fromName=before"))
        assertTrue(output, output.contains("before TestTarget x y\nafter TestTarget [x, y]\n"))
        assertTrue(output, output.contains("boxed [c, 1, 2, 3.0, 4.0, true]\nprimitives c 1 2 3.0 4.0 true\n"))
        assertTrue(File(dir, "dump/classes/me/privalio/tests/targets/TestTarget.class").isFile)
        dir.deleteRecursively()
    }
}
