// Stand-in for the Flutter engine's editing feature check.
package io.flutter.plugin.editing;

public interface a_2 {
    boolean isAvailable();
}
