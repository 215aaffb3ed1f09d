/*
 * Wraps one class's bytes, parsing them into a ClassNode at construction and letting transformers
 * mutate that node. The node is serialized back only after modified() has been called, and each
 * serialization also writes a copy under dump/classes.
 */
package me.privalio.uml.transformers

import java.nio.file.Files
import java.nio.file.Paths
import me.privalio.uml.asm.getNode
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.tree.ClassNode

class TransformerTarget(val name: String, input: ByteArray) {
    private var modified = false

    val node = ClassReader(input).getNode()
    /**
     * Every read serializes the node again and overwrites the dump file; null means the class is
     * unchanged.
     */
    val buffer get() = if (modified) toByteArray() else null

    fun apply(transformer: ASMTransformer) {
        transformer.transform(this, node)
    }

    fun applyAll(transformer: Iterable<ASMTransformer>) = apply {
        for (tx in transformer) {
            apply(tx)
        }
    }

    private fun toByteArray(): ByteArray {
        val bytes = ClassWriter(ClassWriter.COMPUTE_MAXS).also(node::accept).toByteArray()
        println("Writing dump file ${Paths.get("dump/classes/" + name.replace('.', '/') + ".class").toFile().absolutePath}")
        // Creates any missing package directories, such as dump/classes/a/b for class a.b.C.
        Paths.get("dump/classes/" + name.replace('.', '/') + ".class").toFile().parentFile.mkdirs()
        Files.write(Paths.get("dump/classes/" + name.replace('.', '/') + ".class"), bytes)
        return bytes
    }

    fun modified() {
        modified = true
    }
}
