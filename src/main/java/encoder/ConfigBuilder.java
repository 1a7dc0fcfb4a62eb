/*
 * The fields stay untyped until build casts each one to its EncoderConfig type.
 */
package encoder;

import android.util.Size;

import androidx.camera.core.impl.Timebase;

/**
 * Collects an encoder configuration (build() makes the EncoderConfig); the uploader configuration
 * reuses the same fields for its parts.
 */
public final class ConfigBuilder {

    public Object mimeType;
    public Object inputTimebase;
    public Object resolution;
    public Object bitrate;
    public Object frameRate;
    public Object profile;
    public Object dataSpace;
    public Object eventStore;
    public Object executor;

    /**
     * bitrate, frameRate and profile must be set: a null Integer throws NullPointerException when
     * it is unboxed into int, and a value of the wrong type throws ClassCastException.
     */
    public EncoderConfig build() {
        return new EncoderConfig((String) mimeType, (Timebase) inputTimebase, (Size) resolution, (Integer) bitrate, (Integer) frameRate, (Integer) profile, (EncoderDataSpace) dataSpace);
    }
}
