/*
 * Describes one media representation. Every field except url is final and is set by the
 * constructor.
 */
package base;

/** One representation of a media stream: id, type, codecs, bitrate, size and where it is. */
public class Format {
    public final String id;
    public final String mimeType;
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    /**
     * The constructor does not set this field, so it stays null until it is assigned.
     */
    public String url;

    public Format(String id, String mimeType, String codecs, int bitrate, int width, int height) {
        this.id = id;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
