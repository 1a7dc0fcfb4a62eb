/*
 * The four device orientations: portrait upright, portrait upside down, and the two landscape
 * sides.
 */
package platform;

public enum ScreenOrientation {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
