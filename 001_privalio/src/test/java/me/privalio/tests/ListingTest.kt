/*
 * Runs main with standard output captured, then checks that the printed listing opens with the
 * descriptor of TestTarget.test and names every otherTarget call, from the unnumbered one through
 * otherTarget8.
 */
package me.privalio.tests

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test

class ListingTest {

    @Test
    fun printsTheCallsOfTestTarget() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            main(arrayOf())
        } finally {
            // Restoring in finally keeps a failing main from leaving later tests writing into the
            // buffer.
            System.setOut(console)
        }
        val listing = out.toString()
        assertTrue(listing, listing.startsWith("test(Ljava/lang/String;Ljava/lang/String;)V:"))
        for (i in listOf("", "2", "3", "4", "5", "6", "7", "8")) {
            assertTrue(listing, listing.contains("me/privalio/tests/targets/OtherTestTarget::otherTarget$i("))
        }
    }
}
