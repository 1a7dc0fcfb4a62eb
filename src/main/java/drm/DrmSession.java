package drm;

/** A session for decrypting protected content. */
public interface DrmSession {
}
