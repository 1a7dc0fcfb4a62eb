/*
 * Turns WebVTT cue settings into TtmlBuilder fields, and cue text into a styled
 * SpannableStringBuilder. parse walks the name:value pairs from left to right, so a repeated
 * setting keeps its last value and unknown names are ignored. parseText reads the text once,
 * keeping a stack of open tags, each with the output offset where it began. When a tag closes, or
 * the text ends, each b, i and u entry becomes a span over the text appended since it opened.
 */
package vtt;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cue.Cue;

/** Parses WebVTT cue settings ("line:10% align:start") and cue text with its tags and entities. */
public final class TtmlParser {
    /** One cue setting: name, colon, value. */
    public static final Pattern pattern = Pattern.compile("(\\S+?):(\\S+)");

    public static void parse(String settings, TtmlBuilder builder) {
        Matcher matcher = pattern.matcher(settings);
        while (matcher.find()) {
            String name = matcher.group(1);
            // An anchor after a comma ("50%,start") is not used.
            String value = matcher.group(2).split(",")[0];
            switch (name) {
                case "line":
                    // Worked cases: "line:10%" gives 0.1 as a fraction; "line:-1" gives -1.0 as a
                    // line number; a non-integer such as "1.5" throws NumberFormatException.
                    if (value.endsWith("%")) {
                        builder.line = percent(value);
                        builder.lineType = Cue.LINE_TYPE_FRACTION;
                    } else {
                        builder.line = Integer.parseInt(value);
                        builder.lineType = Cue.LINE_TYPE_NUMBER;
                    }
                    break;
                case "position":
                    builder.position = percent(value);
                    break;
                case "size":
                    builder.size = percent(value);
                    break;
                case "align":
                    builder.textAlignment = alignment(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops the last character, taken to be the percent sign, and scales the rest, so "37.5%"
     * becomes 0.375.
     */
    private static float percent(String value) {
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    private static Layout.Alignment alignment(String value) {
        // Any value other than start, left, end or right, such as center or middle, falls back to
        // ALIGN_CENTER.
        switch (value) {
            case "start":
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            case "end":
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }

    /** The cue text with b, i and u as spans; other tags are dropped and entities decoded. */
    public static CharSequence parseText(String id, List styles, String text) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Deque<Object[]> open = new ArrayDeque<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int end;
            // A '<' with no later '>' fails this test, since indexOf returns -1, and is copied as
            // plain text.
            if (c == '<' && (end = text.indexOf('>', i)) > 0) {
                String tag = text.substring(i + 1, end).trim();
                i = end + 1;
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    // Pops until the matching name and applies a span for every tag passed on the
                    // way. In "<i>x<b>y</i>z", bold covers y, italic covers xy and z stays plain.
                    // An end tag that matches nothing closes every tag still open.
                    while (!open.isEmpty()) {
                        Object[] top = open.pop();
                        applySpan(out, (String) top[0], (Integer) top[1]);
                        if (top[0].equals(name)) {
                            break;
                        }
                    }
                } else if (!tag.isEmpty() && !Character.isDigit(tag.charAt(0))) {
                    // A timestamp tag such as <00:01.000> has no end tag and no span.
                    open.push(new Object[] {tag.split("[ .]")[0], out.length()});
                }
            } else if (c == '&' && (end = text.indexOf(';', i)) > 0) {
                // Decodes amp, lt, gt and nbsp; any other text up to the next ';' is written back
                // unchanged with its & and ;, so no characters are lost.
                String entity = text.substring(i + 1, end);
                i = end + 1;
                switch (entity) {
                    case "amp": out.append('&'); break;
                    case "lt": out.append('<'); break;
                    case "gt": out.append('>'); break;
                    case "nbsp": out.append('\u00A0'); break;
                    default: out.append('&').append(entity).append(';'); break;
                }
            } else {
                out.append(c);
                i++;
            }
        }
        // Tags still open when the text ends cover everything from their start to the end.
        while (!open.isEmpty()) {
            Object[] top = open.pop();
            applySpan(out, (String) top[0], (Integer) top[1]);
        }
        return out;
    }

    private static void applySpan(SpannableStringBuilder out, String name, int start) {
        Object span;
        switch (name) {
            case "b": span = new StyleSpan(Typeface.BOLD); break;
            case "i": span = new StyleSpan(Typeface.ITALIC); break;
            case "u": span = new UnderlineSpan(); break;
            // Tag names arrive cut at the first space or dot, so <c.yellow> and <v Bob> reach this
            // method as c and v and get no span.
            default: return;
        }
        // start is the output length at the moment the tag opened, so "<b>a &amp; b</b>" yields "a
        // & b" with bold from 0 to 5; EXCLUSIVE_EXCLUSIVE stops the span from growing when text is
        // inserted at its edges.
        out.setSpan(span, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
