package me.privalio.tests.targets

class TestTarget {

    /**
     * Calls each OtherTestTarget method the way an injected hook passes its values, so that the
     * listing shows every calling shape.
     */
    fun test(arg1: String, arg2: String) {
        OtherTestTarget.otherTarget(this)
        OtherTestTarget.otherTarget2(this, arg1, arg2)
        OtherTestTarget.otherTarget3(this, arrayOf(arg1, arg2))
        OtherTestTarget.otherTarget4(arg1, arg2)
        OtherTestTarget.otherTarget5(arrayOf(arg1, arg2))
        OtherTestTarget.otherTarget6(this)
        OtherTestTarget.otherTarget7(arg1, arg2)
        OtherTestTarget.otherTarget8(this, arg1, arg2)
    }
}
