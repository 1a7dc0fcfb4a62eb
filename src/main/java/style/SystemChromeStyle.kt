package style

import platform.Brightness

/** The system bars' style; a null field leaves that part as it is. */
class SystemChromeStyle(
    @JvmField val statusBarColor: Int?,
    @JvmField val statusBarIconBrightness: Brightness?,
    @JvmField val statusBarContrastEnforced: Boolean?,
    @JvmField val navigationBarColor: Int?,
    @JvmField val navigationBarIconBrightness: Brightness?,
    @JvmField val navigationBarDividerColor: Int?,
    @JvmField val navigationBarContrastEnforced: Boolean?,
    kind: Int
)
