/*
 * Gives header names a standard spelling by a case-insensitive scan of a fixed list; for example,
 * "content-length" becomes "Content-Length".
 */
package textutil;

import java.util.Arrays;
import java.util.List;

public final class Strings {
    private static final List<String> HEADER_NAMES = Arrays.asList("Accept", "Allow", "Authorization",
            "Content-Base", "Content-Length", "Content-Type", "CSeq", "Public", "Range", "RTP-Info",
            "Session", "Transport", "User-Agent", "WWW-Authenticate");

    /** A known RTSP header name in its standard spelling, whatever its case; others as given. */
    public static String normalizeHeaderName(String name) {
        for (String known : HEADER_NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        // Names not in the list, and null, are returned unchanged; "X-Custom" stays "X-Custom".
        return name;
    }
}
