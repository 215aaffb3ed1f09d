/*
 * Plugs into java.lang.instrument: each class being loaded is parsed and passed through every
 * registered ASMTransformer in the order added. New bytes are returned only if a transformer
 * marked the class modified.
 */
package me.privalio.uml.transformers

import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain

class ClassTransformer : ClassFileTransformer {
    private val transformers = ArrayList<ASMTransformer>()

    override fun transform(
        loader: ClassLoader?,
        name: String?,
        redefined: Class<*>?,
        domain: ProtectionDomain?,
        buffer: ByteArray?
    ): ByteArray? {
        if (name != null && buffer != null)
            // The JVM passes internal names such as java/lang/String, and transformers see them in
            // dotted form.
            return TransformerTarget(name.replace('/', '.'), buffer)
                .applyAll(transformers)
                .buffer
        // Returning null tells the JVM to keep the class's original bytes.
        return null
    }

    fun add(vararg transformers: ASMTransformer): ClassTransformer {
        this.transformers += transformers
        return this
    }
}
