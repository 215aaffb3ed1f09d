/*
 * Wraps one file that ModsIO scans for hook classes.
 */
package me.privalio.uml.mods

import java.io.File

data class ModTarget(
    val file: File
)
