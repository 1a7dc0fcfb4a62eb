/*
 * Each instance creates one CryptoInfo at construction and never replaces it.
 */
package drm;

import android.media.MediaCodec;

/** How a sample is encrypted, in the form the codec takes. */
public final class DecryptInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
