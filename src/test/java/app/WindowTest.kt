/*
 * Covers window-extension support code: SemanticVersion ordering and formatting, checks that
 * resolve by FailureMode, the vendor API level query against a swappable WindowExtensionsProvider,
 * ValueUtils throwable and deep-equality helpers, and a per-thread random source. The extension
 * test changes the global provider and failure mode, so it restores both in a finally block for
 * the tests that follow.
 */
package app

import androidx.camera.core.impl.i0_2
import androidx.window.extensions.WindowExtensions
import androidx.window.extensions.WindowExtensionsProvider
import app.random.ThreadLocalRandomSource
import app.util.ValueUtils
import app.window.CheckFailure
import app.window.CheckFallback
import app.window.CheckSettings
import app.window.CheckSuccess
import app.window.ExtensionsVersion
import app.window.FailureMode
import app.window.SemanticVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WindowTest {
    @Test
    fun semanticVersionOrdersByNumbersAndIgnoresLabel() {
        // Parts compare as numbers, so minor 10 outranks minor 2 where a string comparison would
        // not.
        assertTrue(SemanticVersion("", 1, 2, 3) < SemanticVersion("", 1, 10, 0))
        assertTrue(SemanticVersion("", 2, 0, 0) > SemanticVersion("", 1, 99, 99))
        // The label takes no part in equality or hashing; only the three numbers do.
        assertEquals(SemanticVersion("rc1", 1, 2, 3), SemanticVersion("", 1, 2, 3))
        assertEquals(SemanticVersion("rc1", 1, 2, 3).hashCode(), SemanticVersion("", 1, 2, 3).hashCode())
        assertEquals("1.2.3-rc1", SemanticVersion("rc1", 1, 2, 3).toString())
        // A blank label is left out of toString, so no trailing dash appears.
        assertEquals("1.2.3", SemanticVersion(" ", 1, 2, 3).toString())
        assertEquals("0.1.0", SemanticVersion.BASE.toString())
    }

    @Test
    fun checksResolvePerFailureMode() {
        val fallback = CheckFallback()
        // The predicate holds for 5, so resolve returns the value.
        assertEquals(5, CheckSuccess(5, FailureMode.STRICT, fallback).withMessage("too small") { (it as Int) > 1 }.resolve())
        val strict = CheckSuccess(0, FailureMode.STRICT, fallback).withMessage("too small") { (it as Int) > 1 }
        val thrown = runCatching { strict.resolve() }.exceptionOrNull()
        assertTrue(thrown is i0_2)
        // The message is the given text followed by " value: " and the rejected value.
        assertEquals("too small value: 0", thrown!!.message)
        // Once failed, a check returns itself from withMessage, so a later passing predicate
        // cannot clear it.
        assertSame(strict, strict.withMessage("other") { true })
        assertNull(CheckFailure(0, "m", fallback, FailureMode.LOG).resolve())
        // LOG mode writes the same message under tag "g" and resolves to null.
        assertEquals("m value: 0", ShadowLog.getLogsForTag("g").single().msg)
        // QUIET mode also resolves to null.
        assertNull(CheckFailure(0, "m", fallback, FailureMode.QUIET).resolve())
    }

    @Test
    fun vendorApiLevelIsZeroWithoutExtensions() {
        // With no extensions installed the level is 0 and nothing is logged.
        assertEquals(0, ExtensionsVersion.queryVendorApiLevel())
        assertTrue(ShadowLog.getLogsForTag("ExtensionsVersion").isEmpty())
        WindowExtensionsProvider.extensions = WindowExtensions { 4 }
        try {
            assertEquals(4, ExtensionsVersion.queryVendorApiLevel())
            // Extensions whose classes are missing: 0, logged in LOG mode beside the stub.
            WindowExtensionsProvider.extensions = WindowExtensions { throw NoClassDefFoundError() }
            CheckSettings.failureMode = FailureMode.LOG
            // A NoClassDefFoundError while reading the level is caught and reported as 0.
            assertEquals(0, ExtensionsVersion.queryVendorApiLevel())
            WindowExtensionsProvider.extensions = null
            assertEquals(0, ExtensionsVersion.queryVendorApiLevel())
            // Both LOG-mode cases log under "ExtensionsVersion", in call order.
            assertEquals(listOf("Embedding extension version not found", "Stub Extension"), ShadowLog.getLogsForTag("ExtensionsVersion").map { it.msg })
        } finally {
            // Resets the global provider and mode so other tests start from the defaults.
            WindowExtensionsProvider.extensions = null
            CheckSettings.failureMode = FailureMode.QUIET
        }
    }

    @Test
    fun valueUtilsDescribeAndCompare() {
        val described = ValueUtils.describeThrowable(IllegalStateException("bad", RuntimeException("root")))
        // Three entries: the simple class name first, and last the cause with its stack trace.
        assertEquals(3, described.size)
        assertEquals("IllegalStateException", described[0])
        assertTrue(described[2].startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "))
        // Nested byte, object and int arrays compare by content at every depth.
        assertTrue(ValueUtils.deepEquals(listOf(byteArrayOf(1), arrayOf("a", intArrayOf(2))), listOf(byteArrayOf(1), arrayOf("a", intArrayOf(2)))))
        // Lists of different size are unequal.
        assertFalse(ValueUtils.deepEquals(listOf(1, 2), listOf(1)))
        assertTrue(ValueUtils.deepEquals(mapOf("a" to null), mapOf("a" to null)))
        // Maps with null values still compare by key, so a different or missing key makes them
        // unequal.
        assertFalse(ValueUtils.deepEquals(mapOf("a" to null), mapOf("b" to null)))
        assertFalse(ValueUtils.deepEquals(mapOf("a" to null), emptyMap<String, Any>()))
    }

    @Test
    fun randomSourceKeepsOneRandomPerThread() {
        val source = ThreadLocalRandomSource()
        // Repeated calls on one thread return the same instance.
        assertSame(source.random(), source.random())
        var other: Any? = null
        Thread { other = source.random() }.apply { start(); join() }
        // Another thread gets its own instance.
        assertNotSame(source.random(), other)
    }
}
