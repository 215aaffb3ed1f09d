/*
 * Groups ModHooks by the dotted name of their target class. When that class passes through, it is
 * marked modified and ASMHooks.inject applies each of its hooks in the order they were added.
 */
package me.privalio.uml.transformers

import me.privalio.uml.asm.ASMHooks
import me.privalio.uml.mods.ModHook
import org.objectweb.asm.tree.ClassNode

class HooksTransformer : ASMTransformer {
    val hooks = HashMap<String, ArrayList<ModHook>>()

    fun add(hook: ModHook) {
        hooks.getOrPut(hook.targetClass, { ArrayList() }) += hook
    }

    fun add(hooks: Iterable<ModHook>): HooksTransformer {
        for (hook in hooks) {
            add(hook)
        }
        return this
    }

    override fun transform(target: TransformerTarget, node: ClassNode) {
        // Classes with no registered hooks stay unmarked, so their bytes are never rewritten.
        if (hooks[target.name] != null) {
            target.modified()
            for (hook in hooks[target.name]!!) {
                ASMHooks.inject(node, hook)
            }
        }
    }
}
