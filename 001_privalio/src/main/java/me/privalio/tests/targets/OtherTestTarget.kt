/*
 * Empty static methods taking a TestTarget, Strings, an Any array or varargs in several
 * combinations; @JvmStatic gives each a real static method, so INVOKESTATIC can reach it.
 */
package me.privalio.tests.targets

import kotlin.jvm.JvmStatic

object OtherTestTarget {

    @JvmStatic
    fun otherTarget(instance: TestTarget) {}

    /**
     * A vararg Any parameter compiles to Object[], so this method and otherTarget3 share one JVM
     * descriptor.
     */
    @JvmStatic
    fun otherTarget2(instance: TestTarget, vararg args: Any) {}

    @JvmStatic
    fun otherTarget3(instance: TestTarget, args: Array<Any>) {}

    @JvmStatic
    fun otherTarget4(vararg args: Any) {}

    @JvmStatic
    fun otherTarget5(args: Array<Any>) {}

    @JvmStatic
    fun otherTarget6(instance: TestTarget) {}

    @JvmStatic
    fun otherTarget7(arg1: String, arg2: String) {}

    @JvmStatic
    fun otherTarget8(instance: TestTarget, arg1: String, arg2: String) {}
}
