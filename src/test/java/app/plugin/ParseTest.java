/*
 * Exercises two parsers reached through TypedHolder instances built with different numbers. One
 * parser turns hand-built WebVTT sample bytes into a SubtitleOutput of cues. The other reads a
 * DASH XML manifest from a DataReader. The box and text helpers assemble the input bytes directly,
 * so each test controls exact offsets and lengths. Each test first checks a well-formed input
 * field by field, then checks the error raised for a broken one.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.net.Uri;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;

import base.ParserErrors;
import cue.Cue;
import datasource.DataReader;
import manifest.Manifest;
import subtitle.SubtitleOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {
    /**
     * Builds a box as a 4-byte big-endian size, then the ASCII type, then the children
     * concatenated. The size counts the 8-byte header plus the body, so box("vtte") alone is
     * exactly 8 bytes. The type must be four characters, or the size no longer matches what is
     * written; a longer type overflows the buffer.
     */
    private static byte[] box(String type, byte[]... children) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] child : children) body.writeBytes(child);
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size())
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(body.toByteArray()).array();
    }

    /**
     * Raw UTF-8 with no length prefix, because the enclosing box's size field already bounds it.
     */
    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // D12, with an incomplete box header.
    @Test
    public void parseCues() {
        // Three child boxes inside an mdat wrapper. The assertions below expect only two cues from
        // them, the second coming from the empty trailing vttc.
        byte[] sample = box("mdat", box("vtte"),
                box("vttc", box("sttg", text("align:start line:10%")), box("payl", text(" <b>Hi</b> &amp; <i.loud>you</i> "))),
                box("vttc"));
        // The outer box header and 3 bytes after the sample are left out by offset and length.
        byte[] data = Arrays.copyOf(sample, sample.length + 3);
        // A nonzero byte just past the sample would show up in the output if the parser read
        // beyond offset plus length.
        data[sample.length] = 9;
        List<Object> out = new ArrayList<>();
        TypedHolder parser = new TypedHolder(6);
        // Offset 8 skips the mdat header so parsing starts at the first child, and the length
        // excludes that header too. The three padding bytes therefore lie outside the range.
        parser.parseCues(data, 8, sample.length - 8, null, out::add);
        List<Cue> cues = ((SubtitleOutput) out.get(0)).cues;
        assertEquals(2, cues.size());
        Cue cue = cues.get(0);
        // Tags are stripped, &amp; decodes and the payload's outer spaces are gone, so " <b>Hi</b>
        // &amp; <i.loud>you</i> " becomes "Hi & you".
        assertEquals("Hi & you", cue.text.toString());
        // align:start maps to ALIGN_NORMAL, and line:10% becomes the fraction 0.1.
        assertEquals(Layout.Alignment.ALIGN_NORMAL, cue.textAlignment);
        assertEquals(0.1f, cue.line, 1e-6);
        Spanned spanned = (Spanned) cue.text;
        StyleSpan[] spans = spanned.getSpans(0, spanned.length(), StyleSpan.class);
        // Bold and italic each yield one StyleSpan. The first span covers the two characters of
        // "Hi", not the three of "you".
        assertEquals(2, spans.length);
        assertEquals(2, spanned.getSpanEnd(spans[0]) - spanned.getSpanStart(spans[0]));
        // The empty vttc still produces a cue, with empty text and no alignment.
        assertEquals("", cues.get(1).text.toString());
        assertNull(cues.get(1).textAlignment);

        // The size field says 8, but no type bytes follow, so even the header is incomplete.
        byte[] cut = {0, 0, 0, 8};
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> parser.parseCues(cut, 0, 4, null, out::add));
        assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
    }

    /**
     * PT1M30.5S is 60 + 30.5 = 90.5 seconds, asserted below as 90500 ms. The BaseURL is relative.
     */
    private static final String MPD = "<?xml version=\"1.0\"?><MPD type=\"static\" mediaPresentationDuration=\"PT1M30.5S\">"
            + "<Period id=\"p0\" start=\"PT0S\"><AdaptationSet mimeType=\"video/mp4\">"
            + "<Representation id=\"v1\" codecs=\"avc1\" bandwidth=\"500000\" width=\"640\" height=\"360\">"
            + "<BaseURL>v1/seg.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>";

    // D13, with malformed XML.
    @Test
    public void parseManifest() throws Exception {
        TypedHolder parser = new TypedHolder(28);
        Manifest manifest = (Manifest) parser.parse(Uri.parse("http://host/dash/m.mpd"),
                new DataReader(new ByteArrayInputStream(text(MPD))));
        // type="static" gives a non-dynamic manifest.
        assertFalse(manifest.dynamic);
        assertEquals(90500, manifest.durationMs);
        Manifest.Period period = manifest.periods.get(0);
        assertEquals("p0", period.id);
        assertEquals("video/mp4", period.formats.get(0).mimeType);
        assertEquals(500000, period.formats.get(0).bitrate);
        assertEquals(360, period.formats.get(0).height);
        assertEquals("http://host/dash/v1/seg.mp4", period.formats.get(0).url);

        // The Period element is never closed, so the pull parser fails. The failure arrives
        // wrapped in ParserErrors, with the XmlPullParserException as its cause.
        ParserErrors e = assertThrows(ParserErrors.class, () -> parser.parse(Uri.parse("http://host/m.mpd"),
                new DataReader(new ByteArrayInputStream(text("<MPD><Period></MPD>")))));
        assertTrue(e.getCause() instanceof XmlPullParserException);
    }
}
