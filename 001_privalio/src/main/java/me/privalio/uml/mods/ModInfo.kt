/*
 * Immutable mod metadata; the description defaults to an empty string.
 */
package me.privalio.uml.mods

data class ModInfo(
    val id: String,
    val name: String,
    val version: String,
    val authors: Array<String>,
    val describtion: String = ""
)
