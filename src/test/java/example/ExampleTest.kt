/*
 * Runs PluginExample with System.out captured and checks that each expected line appears in what
 * was printed. Lines are matched as substrings, so several end early, as in "[error, ", leaving
 * the rest of the reply unchecked.
 */
package example

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExampleTest {
    @Test
    fun examplePrintsTheHandlersReplies() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Autoflush makes everything printed visible in out before it is read.
        System.setOut(PrintStream(out, true))
        try {
            PluginExample().run()
        } finally {
            // Restored in finally so a failing run does not leave later tests writing into the
            // buffer.
            System.setOut(console)
        }
        val printed = out.toString()
        for (line in listOf("camera initialize -> [cameraNotFound, ", "camera create -> [0]", "camera initialize -> [null]",
                "camera takePicture -> [error, ",
                "vision#startFaceDetector -> [[{rect={top=1, left=2, bottom=4, right=6}",
                "event on dev.steenbakker.mobile_scanner/scanner/event: [{data=[4006381333931], name=barcode}]",
                "window shows [TOP_OVERLAYS]", "window style: status bar colour -14575885, icons LIGHT",
                "SystemChrome.setSystemUIOverlayStyle -> [null]")) {
            assertTrue(line, printed.contains(line))
        }
    }
}
