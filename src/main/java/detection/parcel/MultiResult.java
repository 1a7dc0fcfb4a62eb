/*
 * Fifteen final fields fixed by one constructor, holding numbers, texts, bytes, points and one
 * reference per nested record type. Nothing checks the record references, so any may be null.
 * bytes and points are kept as the caller's arrays, and Point is mutable, so later edits through
 * those references show here.
 */
package detection.parcel;

import android.graphics.Point;

public final class MultiResult {
    public final int firstNumber;
    public final String firstText;
    public final String secondText;
    public final byte[] bytes;
    public final Point[] points;
    public final int secondNumber;
    public final LabelRecord labelRecord;
    public final IdValueRecord idValueRecord;
    public final NameValueRecord nameValueRecord;
    public final LabelWithCount labelWithCount;
    public final TitleBodyRecord titleBodyRecord;
    public final DoubleRange doubleRange;
    public final PairedScores pairedScores;
    public final GroupedRecord groupedRecord;
    public final TextRecord textRecord;

    /**
     * Arguments follow field order; firstNumber and secondNumber, and firstText and secondText,
     * share types, so swapping either pair compiles but swaps the fields.
     */
    public MultiResult(int firstNumber, String firstText, String secondText, byte[] bytes, Point[] points, int secondNumber, LabelRecord labelRecord, IdValueRecord idValueRecord, NameValueRecord nameValueRecord, LabelWithCount labelWithCount, TitleBodyRecord titleBodyRecord, DoubleRange doubleRange, PairedScores pairedScores, GroupedRecord groupedRecord, TextRecord textRecord) {
        this.firstNumber = firstNumber;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bytes = bytes;
        this.points = points;
        this.secondNumber = secondNumber;
        this.labelRecord = labelRecord;
        this.idValueRecord = idValueRecord;
        this.nameValueRecord = nameValueRecord;
        this.labelWithCount = labelWithCount;
        this.titleBodyRecord = titleBodyRecord;
        this.doubleRange = doubleRange;
        this.pairedScores = pairedScores;
        this.groupedRecord = groupedRecord;
        this.textRecord = textRecord;
    }
}
