/*
 * Pairs a HookType with the reflected Method stored in call.
 */
package me.privalio.uml.mods

import java.lang.reflect.Method

data class ModEntry(
    val type: HookType,
    val call: Method,
)
