/*
 * A step that edits a parsed ClassNode in place; it must call target.modified() for its changes to
 * be written back.
 */
package me.privalio.uml.transformers

import org.objectweb.asm.tree.ClassNode

interface ASMTransformer {
    fun transform(target: TransformerTarget, node: ClassNode)
}
