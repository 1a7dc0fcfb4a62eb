/*
 * Holds constants that the media code shares, as static fields.
 */
package base;

import java.util.UUID;

public final class Constants {
    /** The nil UUID, for content with no DRM scheme. */
    public static final UUID uuid = new UUID(0L, 0L);
}
