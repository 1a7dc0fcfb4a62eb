// Stands in for the host's window: the host hands in what shows the system overlays and applies the chrome style.
package platform

import style.SystemChromeStyle

interface PlatformWindow {
    fun showSystemOverlays(overlays: List<SystemUiOverlay>)

    fun setSystemChromeStyle(style: SystemChromeStyle)
}
