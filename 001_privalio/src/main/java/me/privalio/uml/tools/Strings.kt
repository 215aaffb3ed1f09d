/*
 * Cuts the given number of characters off the string's end.
 */
package me.privalio.uml.tools

fun String.removeEnds(length: Int) = substring(0, this.length - length)
