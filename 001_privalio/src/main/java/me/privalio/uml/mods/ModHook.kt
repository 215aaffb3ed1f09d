/*
 * Holds a source method's owner, name and descriptor, its hook kind and argument shape, and its
 * target.
 */
package me.privalio.uml.mods

data class ModHook(
    val from: String,
    val fromName: String,
    val fromDesc: String,
    val argsType: HookArgsType,
    val type: HookType,
    val targetClass: String,
    val targetMethod: String,
    val targetArgs: Array<String>?,
)
