/*
 * Packs one compiled class into a temporary jar, reads its hooks back through ModsIO and compares
 * each hook's argument shape, target method and target descriptor list with the table below. The
 * second test parses method and class descriptors and checks that printing them gives the same
 * string back.
 */
package me.privalio.uml

import java.io.File
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import me.privalio.uml.asm.ClassDescriptor
import me.privalio.uml.asm.MethodDescriptor
import me.privalio.uml.mods.HookArgsType
import me.privalio.uml.mods.HookArgsType.*
import me.privalio.uml.mods.HookType
import me.privalio.uml.mods.ModTarget
import me.privalio.uml.mods.ModsIO
import org.junit.Assert.assertEquals
import org.junit.Test

class ModsIOTest {

    /**
     * The entry name is the class's internal path, such as me/privalio/uml/SampleHooks.class, read
     * from the test class path; the hooks are keyed by fromName, the hook method's name.
     */
    private fun hooksOf(type: Class<*>) = File.createTempFile("mod", ".jar").let { jar ->
        jar.deleteOnExit()
        val entry = type.name.replace('.', '/') + ".class"
        JarOutputStream(jar.outputStream()).use {
            it.putNextEntry(JarEntry(entry))
            it.write(type.classLoader.getResourceAsStream(entry)!!.readBytes())
        }
        ModsIO.loadModHooks(ModTarget(jar)).associateBy { it.fromName }
    }

    @Test
    fun readsEachHookOfAJar() {
        val hooks = hooksOf(SampleHooks::class.java)
        // By these rows, a trailing [] gives an array form, [] with ! and args fills targetArgs, !
        // without args or args without ! leaves it null, and a target naming only the class maps
        // to <init>.
        val expected = mapOf<String, Triple<HookArgsType, String, List<String>?>>(
            "empty" to Triple(EMPTY, "test", null),
            "instance" to Triple(INSTANCE, "test", null),
            "args" to Triple(ARGS, "test", null),
            "instanceWithArgs" to Triple(INSTANCE_WITH_ARGS, "test", null),
            "arrayArgs" to Triple(ARRAY_ARGS, "test", null),
            "arrayInstance" to Triple(INSTANCE, "test", null),
            "instanceWithArrayArgs" to Triple(INSTANCE_WITH_ARRAY_ARGS, "test", listOf("Ljava/lang/String;")),
            "replacedWithoutArgs" to Triple(INSTANCE, "test", null),
            "argsWithoutReplace" to Triple(INSTANCE, "test", null),
            "constructor" to Triple(INSTANCE, "<init>", null),
        )
        assertEquals(expected.keys, hooks.keys)
        for ((name, values) in expected) {
            val hook = hooks.getValue(name)
            assertEquals(name, values, Triple(hook.argsType, hook.targetMethod, hook.targetArgs?.toList()))
            assertEquals("me/privalio/uml/SampleHooks", hook.from)
            assertEquals("me.privalio.tests.targets.TestTarget", hook.targetClass)
        }
        assertEquals(HookType.SUFFIX, hooks.getValue("constructor").type)
        assertEquals(HookType.PREFIX, hooks.getValue("args").type)
    }

    @Test
    fun readsAndPrintsDescriptors() {
        val method = MethodDescriptor("(Lme/Target;[Ljava/lang/Object;)V")
        assertEquals(ClassDescriptor("V", false), method.returns)
        // A parsed class descriptor keeps no trailing semicolon and carries the array mark as a
        // flag, so [Ljava/lang/Object; becomes Ljava/lang/Object with true.
        assertEquals(listOf(ClassDescriptor("Lme/Target", false), ClassDescriptor("Ljava/lang/Object", true)), method.args.toList())
        assertEquals("(Lme/Target;[Ljava/lang/Object;)V", method.toString())
        assertEquals(0, MethodDescriptor("()V").args.size)
        assertEquals("[Ljava/lang/String;", ClassDescriptor("[Ljava/lang/String;").toString())
        assertEquals("I", ClassDescriptor("I").toString())
    }
}
