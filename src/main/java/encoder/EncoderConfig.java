/*
 * The constructor is package-private, so code outside the encoder package makes one through
 * builder() and the ConfigBuilder it returns.
 */
package encoder;

import android.util.Size;

import androidx.camera.core.impl.Timebase;

/** A video encoder's configuration. */
public final class EncoderConfig {

    public final String mimeType;
    public final Timebase inputTimebase;
    public final Size resolution;
    /**
     * bitrate, frameRate and profile are primitives, so they always hold a value; mimeType,
     * inputTimebase, resolution and dataSpace may be null.
     */
    public final int bitrate;
    public final int frameRate;
    public final int profile;
    public final EncoderDataSpace dataSpace;

    EncoderConfig(String mimeType, Timebase inputTimebase, Size resolution, int bitrate, int frameRate, int profile, EncoderDataSpace dataSpace) {
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.resolution = resolution;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.profile = profile;
        this.dataSpace = dataSpace;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }
}
