/*
 * Reads an MPD in one forward pass of a pull parser. The root's attributes set the manifest's type
 * and duration. The loop then tracks the current Period, the last AdaptationSet's mime type and
 * the open Representation. It adds each Representation as a Format of the current Period and gives
 * it the URL of a BaseURL nested in it.
 */
package manifest;

import java.io.IOException;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import base.Format;

/** Reads a DASH manifest (MPD) into a Manifest; BaseURLs are resolved against the manifest's uri. */
public final class ManifestParser {
    /**
     * Days, hours, minutes and fractional seconds, all optional; years and months are not
     * accepted, and a bare P gives 0.
     */
    private static final Pattern DURATION =
            Pattern.compile("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?");

    private final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Manifest parse(XmlPullParser xpp) throws XmlPullParserException, IOException {
        // nextTag skips leading whitespace to the root element, which must be MPD.
        xpp.nextTag();
        if (!"MPD".equals(xpp.getName())) {
            throw new XmlPullParserException("Expected MPD, found " + xpp.getName());
        }
        // Only the type dynamic makes the manifest live; an absent type counts as static.
        Manifest manifest = new Manifest(baseUri, "dynamic".equals(xpp.getAttributeValue(null, "type")),
                duration(xpp.getAttributeValue(null, "mediaPresentationDuration")));
        Manifest.Period period = null;
        String setMimeType = null;
        Format format = null;
        for (int event = xpp.next(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
            String name = xpp.getName();
            if (event == XmlPullParser.END_TAG) {
                if (name.equals("Representation")) {
                    // Cleared on close, so a later BaseURL outside any Representation is ignored.
                    format = null;
                }
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if (name.equals("Period")) {
                period = new Manifest.Period(xpp.getAttributeValue(null, "id"),
                        duration(xpp.getAttributeValue(null, "start")));
                manifest.periods.add(period);
            } else if (name.equals("AdaptationSet")) {
                // Not reset when the set closes, so later Representations inherit it until another
                // set starts.
                setMimeType = xpp.getAttributeValue(null, "mimeType");
            } else if (name.equals("Representation")) {
                String mimeType = xpp.getAttributeValue(null, "mimeType");
                format = new Format(xpp.getAttributeValue(null, "id"), mimeType != null ? mimeType : setMimeType,
                        xpp.getAttributeValue(null, "codecs"), number(xpp, "bandwidth"), number(xpp, "width"),
                        number(xpp, "height"));
                // A Period must have opened earlier, or period is null here.
                period.formats.add(format);
            } else if (name.equals("BaseURL") && format != null) {
                // Resolved against the manifest uri only: the base .../a/m.mpd and v1/x.mp4 give
                // .../a/v1/x.mp4.
                format.url = URI.create(baseUri).resolve(xpp.nextText().trim()).toString();
            }
        }
        return manifest;
    }

    private static int number(XmlPullParser xpp, String name) {
        String value = xpp.getAttributeValue(null, name);
        // An absent attribute gives -1; a non-integer value throws NumberFormatException.
        return value == null ? -1 : Integer.parseInt(value);
    }

    /** An ISO 8601 duration such as PT1M30.5S in milliseconds, or -1 when absent. */
    private static long duration(String value) throws XmlPullParserException {
        if (value == null) {
            return -1;
        }
        Matcher m = DURATION.matcher(value);
        if (!m.matches()) {
            throw new XmlPullParserException("Bad duration: " + value);
        }
        // Example: P1DT2H gives 86400 + 7200 = 93600 s, returned as 93600000 ms.
        double seconds = (m.group(1) == null ? 0 : Long.parseLong(m.group(1)) * 86400)
                + (m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * 3600)
                + (m.group(3) == null ? 0 : Long.parseLong(m.group(3)) * 60)
                + (m.group(4) == null ? 0 : Double.parseDouble(m.group(4)));
        return Math.round(seconds * 1000);
    }
}
