/*
 * Opens a jar and hands each .class entry to the caller as an ASM ClassReader, closing every entry
 * stream and then the jar, even on failure.
 */
package me.privalio.uml.jar

import java.io.File
import java.io.IOException
import java.util.jar.JarFile
import org.objectweb.asm.ClassReader

object JarIO {

    @Throws(IOException::class)
    fun readClasses(file: File, reader: (ClassReader) -> Any) {
        JarFile(file).use { jar ->
            for (entry in jar.entries()) {
                if (entry.name.endsWith(".class")) {
                    jar.getInputStream(entry).use {
                        reader(ClassReader(it))
                    }
                }
            }
        }
    }

}
