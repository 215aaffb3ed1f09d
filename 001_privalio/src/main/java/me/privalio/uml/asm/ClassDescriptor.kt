/*
 * Holds a descriptor split into element name and array flag.
 */
package me.privalio.uml.asm

data class ClassDescriptor(val name: String, val isArray: Boolean) {
    override fun toString(): String {
        return (if (isArray) "[" else "") + name + if (name.startsWith("L")) ";" else ""
    }
}
