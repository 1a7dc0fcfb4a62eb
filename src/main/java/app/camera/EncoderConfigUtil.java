/*
 * Derives encoder settings from codec capabilities: a target bitrate scaled from a reference
 * profile, and the HDR data space implied by a codec profile constant. Both methods are static and
 * keep no state.
 */
package app.camera;

import android.media.MediaCodecInfo.CodecProfileLevel;
import android.util.Range;

import encoder.EncoderDataSpace;

public final class EncoderConfigUtil {

    /**
     * Private so the class is never instantiated; it only holds static helpers.
     */
    private EncoderConfigUtil() {
    }

    /**
     * Scales the profile's bitrate by the ratios of bit depth, frame rate, width and height to the
     * profile's own, and clamps it into the encoder's bitrate range.
     */
    public static int computeBitrate(int baseBitrate, int bitDepth, int baseBitDepth, int frameRate, int baseFrameRate, int width, int baseWidth, int height, int baseHeight, Range<Integer> bitrateRange) {
        // After the first cast every step is done in double, left to right, so ratios like
        // 1280/1920 don't truncate to 0; e.g. 10 Mbps at 8-bit, 30 fps, 1920x1080 scaled to
        // 10-bit, 60 fps, 1280x720 gives 1.25 × 2 × 0.667 × 0.667 ≈ 1.11, about 11.1 Mbps before
        // clamping.
        double scale = (double) bitDepth / baseBitDepth * frameRate / baseFrameRate * width / baseWidth * height / baseHeight;
        // The int cast saturates a huge or infinite product, as from a zero base value, at
        // Integer.MAX_VALUE and turns NaN into 0, and clamp then pulls the result into
        // bitrateRange.
        return bitrateRange.clamp((int) (baseBitrate * scale));
    }

    /** The HDR data space that a codec profile writes; UNSPECIFIED for the others. */
    public static EncoderDataSpace dataSpaceFor(int profile, String mimeType) {
        // A switch on a String calls hashCode first, so a null mimeType throws
        // NullPointerException.
        switch (mimeType) {
            case "video/hevc":
                if (profile == CodecProfileLevel.HEVCProfileMain10) {
                    // Main10 without HDR10 metadata maps to HLG; the HDR10 and HDR10+ variants
                    // below map to PQ.
                    return EncoderDataSpace.BT2020_HLG;
                }
                if (profile == CodecProfileLevel.HEVCProfileMain10HDR10 || profile == CodecProfileLevel.HEVCProfileMain10HDR10Plus) {
                    return EncoderDataSpace.BT2020_PQ;
                }
                break;
            case "video/x-vnd.on2.vp9":
                // Profiles 2 and 3 are VP9's high-bit-depth profiles: their plain forms map to
                // HLG, and their HDR and HDR10+ forms map to PQ.
                if (profile == CodecProfileLevel.VP9Profile2 || profile == CodecProfileLevel.VP9Profile3) {
                    return EncoderDataSpace.BT2020_HLG;
                }
                if (profile == CodecProfileLevel.VP9Profile2HDR || profile == CodecProfileLevel.VP9Profile3HDR
                        || profile == CodecProfileLevel.VP9Profile2HDR10Plus || profile == CodecProfileLevel.VP9Profile3HDR10Plus) {
                    return EncoderDataSpace.BT2020_PQ;
                }
                break;
            case "video/av01":
                if (profile == CodecProfileLevel.AV1ProfileMain10) {
                    return EncoderDataSpace.BT2020_HLG;
                }
                if (profile == CodecProfileLevel.AV1ProfileMain10HDR10 || profile == CodecProfileLevel.AV1ProfileMain10HDR10Plus) {
                    return EncoderDataSpace.BT2020_PQ;
                }
                break;
            // Other MIME types, such as video/avc, and unlisted profiles of the three listed types
            // all reach UNSPECIFIED.
            default:
                break;
        }
        return EncoderDataSpace.UNSPECIFIED;
    }
}
