/*
 * Names a mod, whether it is required, and an optional version.
 */
package me.privalio.uml.mods

data class ModReference(
    val required: Boolean,
    val name: String,
    val version: String?
)
