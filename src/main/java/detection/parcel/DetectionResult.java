/*
 * A mutable holder grouping numbers, texts, raw bytes, points and nested records; unset fields
 * keep 0, false or null.
 */
package detection.parcel;

import android.graphics.Point;

public final class DetectionResult {
    public int firstNumber;
    public String firstText;
    public byte[] bytes;
    public String secondText;
    public int secondNumber;
    public Point[] points;
    public boolean flag;
    public double value;
    public IdentifiedText identifiedText;
    public IntStringRecord intStringRecord;
    public StringPair stringPair;
    public StringPairWithInt stringPairWithInt;
    public NamedValue namedValue;
    public DoublePair doublePair;
    public LabelGroup labelGroup;
    public CompositeRecord compositeRecord;
    public WideTextRecord wideTextRecord;
}
