/*
 * An immutable cue whose package-private constructor takes every field from a CueBuilder, so cues
 * are built through the builder.
 */
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

/** A subtitle cue: its text (or bitmap) and where it is placed. */
public final class Cue {
    /** Value of line, position and size when the cue does not set them. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /**
     * lineType says how line is read: as a fraction or as a line number.
     */
    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;

    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final float position;
    public final float size;

    /**
     * Copies references, so later builder edits don't change this cue, though the text and bitmap
     * objects stay shared.
     */
    Cue(CueBuilder builder) {
        text = builder.text;
        bitmap = builder.bitmap;
        textAlignment = builder.textAlignment;
        line = builder.line;
        lineType = builder.lineType;
        position = builder.position;
        size = builder.size;
    }
}
