/*
 * Class-level, runtime-visible, repeatable annotation naming a mod and an optional version, empty
 * by default.
 */
package me.privalio.uml.mods

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class Require(
    val name: String, val version: String = ""
)
