/*
 * Returns the vendor API level reported by WindowExtensionsProvider, or 0 when the extensions
 * classes are absent (NoClassDefFoundError) or the provider is a stub
 * (UnsupportedOperationException). Each of those cases logs only when CheckSettings.failureMode is
 * LOG, and any other exception reaches the caller.
 */
package app.window

import android.util.Log
import androidx.window.extensions.WindowExtensionsProvider

/**
 * A class that contains methods to query the Window Extensions API
 * level of the vendor implementation.
 */
abstract class ExtensionsVersion {
    companion object {
        @JvmField
        val TAG = ExtensionsVersion::class.simpleName

        @JvmStatic
        fun queryVendorApiLevel(): Int {
            return try {
                WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
            } catch (ex: NoClassDefFoundError) {
                if (CheckSettings.failureMode == FailureMode.LOG) {
                    Log.d(TAG, "Embedding extension version not found")
                }
                NO_EXTENSIONS_VENDOR_API_LEVEL
            } catch (ex: UnsupportedOperationException) {
                if (CheckSettings.failureMode == FailureMode.LOG) {
                    Log.d(TAG, "Stub Extension")
                }
                NO_EXTENSIONS_VENDOR_API_LEVEL
            }
        }

        private const val NO_EXTENSIONS_VENDOR_API_LEVEL = 0
    }
}
