// Stand-in for the Flutter engine's platform view controller: keeps whether overlays are shown.
package io.flutter.plugin.platform;

public class w_2 {
    public boolean overlaysShown = true;

    public void e(boolean shown) {
        overlaysShown = shown;
    }
}
