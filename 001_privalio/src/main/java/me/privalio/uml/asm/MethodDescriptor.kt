/*
 * Joins each argument's string form inside parentheses, followed by the return type's.
 */
package me.privalio.uml.asm

data class MethodDescriptor(
    val returns: ClassDescriptor,
    val args: Array<ClassDescriptor>,
) {
    override fun toString(): String {
        return "(${args.joinToString("")})$returns"
    }
}
