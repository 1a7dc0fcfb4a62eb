/*
 * Mutable holder that TtmlParser.parse fills from cue settings. build copies every field into a
 * fresh CueBuilder, so later changes to this holder don't reach the builder. line, position and
 * size start unset, and line is read as a fraction until a setting says otherwise.
 */
package vtt;

import android.text.Layout;

import cue.Cue;
import cue.CueBuilder;

/** Collects a WebVTT cue's text and settings, then gives the cue builder for them. */
public final class TtmlBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.LINE_TYPE_FRACTION;
    public float position = Cue.DIMEN_UNSET;
    public float size = Cue.DIMEN_UNSET;

    public CueBuilder build() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.textAlignment = textAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.position = position;
        builder.size = size;
        return builder;
    }
}
