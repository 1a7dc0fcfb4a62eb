// Stand-in for the camera plugin's error sent to Dart: a code, a message and details.
package io.flutter.plugins.camera;

public final class e0_2 extends RuntimeException {

    public final String code;
    public final Object details;

    public e0_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
