/*
 * Five final texts and two ScoreRecord references, fixed in argument order by the constructor. The
 * five strings share a type, as do the two scores, so swapped arguments compile; nothing checks
 * for null.
 */
package detection.parcel;

import android.os.Parcelable;

public final class PairedScores {
    public static final Parcelable.Creator<PairedScores> CREATOR = new ParcelCreator(17);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final ScoreRecord firstScore;
    public final ScoreRecord secondScore;

    public PairedScores(String first, String second, String third, String fourth, String fifth, ScoreRecord firstScore, ScoreRecord secondScore) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
    }
}
