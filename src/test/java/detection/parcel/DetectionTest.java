/*
 * Reads parcel-backed records through ParcelCreator, created by number, feeding ParcelTest.read an
 * argument list that alternates a number with its value. A nested record is given as an Object
 * array in the same number/value layout, and an Object[][] gives an array of such records. After
 * checking the fields, each test stores the records into arrays made by the matching creators'
 * newArray. Java throws ArrayStoreException if a creator's array element type does not accept the
 * record, so these stores also check which creator produces which type.
 */
package detection.parcel;

import static app.parcel.ParcelTest.read;
import static org.junit.Assert.*;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {
    /**
     * Short name keeps the long read argument lists readable.
     */
    static ParcelCreator c(int k) {
        return new ParcelCreator(k);
    }

    @Test
    public void detectionResultWithNestedRecords() {
        // The first pair, 1 with a string, sets nothing the assertions check. 5 gives secondNumber
        // and 6 the points.
        DetectionResult r = read(c(10), 1, "skipped", 5, 2, 6, new Point[]{new Point(1, 2)}, 7, new Object[]{2, 5, 5, "t3"},
                8, new Object[]{3, "is"}, 9, new Object[]{3, "q"}, 10, new Object[]{4, 9}, 11, new Object[]{3, "v"}, 12, new Object[]{3, 2.5},
                13, new Object[]{6, "l5", 7, new Object[]{7, 6, 9, "ft"}, 8, new Object[]{8, true}},
                14, new Object[]{2, new Object[]{8, "s7"}, 5, new Object[][]{{3, "x"}}, 6, new Object[][]{{2, 4}}, 8, new Object[][]{{3, new String[]{"w"}}}},
                15, new Object[]{15, "w14"}, 16, new byte[]{1}, 18, 3.5);
        assertEquals(2, r.secondNumber);
        assertEquals(2, r.points[0].y);
        // The nested pairs {2, 5, 5, "t3"} set id to 5 and thirdText to "t3".
        assertEquals("t3", r.identifiedText.thirdText);
        assertEquals(5, r.identifiedText.id);
        assertEquals("is", r.intStringRecord.text);
        assertEquals("q", r.stringPair.second);
        assertEquals(9, r.stringPairWithInt.number);
        assertEquals("v", r.namedValue.value);
        assertEquals(2.5, r.doublePair.second, 0);
        assertEquals("l5", r.labelGroup.fifth);
        // Nesting goes two levels deep: the record under 13 holds its own record under 7, with 6
        // and "ft".
        assertEquals(6, r.labelGroup.firstFlags.sixth);
        assertEquals("ft", r.labelGroup.firstFlags.text);
        assertTrue(r.labelGroup.secondFlags.flag);
        // Under 14, a single Object array gives one record, while each Object[][] gives an array
        // of records of one kind.
        assertEquals("s7", r.compositeRecord.sevenStringRecord.seventh);
        assertEquals("x", r.compositeRecord.intStringRecords[0].text);
        assertEquals(4, r.compositeRecord.identifiedTexts[0].id);
        assertEquals("w", r.compositeRecord.stringArrayHolders[0].strings[0]);
        assertEquals("w14", r.wideTextRecord.fourteenth);
        assertArrayEquals(new byte[]{1}, r.bytes);
        assertEquals(3.5, r.value, 0);
        // Each kind's array holds what its creator makes (k 10 and the typed arrays are read through theirs).
        Object[] byKind = {r.identifiedText, r.doublePair, r.compositeRecord.sevenStringRecord, r.intStringRecord, r.stringPair,
                r.namedValue, r.stringPairWithInt, null, null, null, null, r.labelGroup.firstFlags, r.labelGroup, null, r.compositeRecord};
        // byKind's index is the creator number. Null entries skip numbers that have no record
        // here.
        for (int k = 0; k < byKind.length; k++) if (byKind[k] != null) c(k).newArray(1)[0] = byKind[k];
        // Creator 27 makes the array type for the record read under 15.
        c(27).newArray(1)[0] = r.wideTextRecord;
    }

    @Test
    public void multiResultWithNestedRecords() {
        // Same shapes as in DetectionResult, but each nested record's numbers are one lower, e.g.
        // {1, 3, 4, "l3"} here against {2, 5, 5, "t3"} there.
        MultiResult r = read(c(15), 4, new byte[]{2}, 6, 2, 7, new Object[]{1, 3, 4, "l3"}, 8, new Object[]{2, "iv"}, 9, new Object[]{2, "v"},
                10, new Object[]{2, "s", 3, 5}, 11, new Object[]{2, "b"}, 12, new Object[]{2, 1.5},
                13, new Object[]{5, "p5", 6, new Object[]{6, 6, 8, "sc"}, 7, new Object[]{7, true}},
                14, new Object[]{1, new Object[]{7, "sb7"}, 4, new Object[][]{{2, "id"}}, 5, new Object[][]{{1, 6}}, 7, new Object[][]{{1, 7, 2, new String[]{"c"}}}},
                15, new Object[]{14, "t14"});
        assertEquals(2, r.secondNumber);
        assertEquals("l3", r.labelRecord.thirdText);
        assertEquals("iv", r.idValueRecord.text);
        assertEquals("v", r.nameValueRecord.value);
        assertEquals(5, r.labelWithCount.count);
        assertEquals("b", r.titleBodyRecord.body);
        assertEquals(1.5, r.doubleRange.second, 0);
        assertEquals("p5", r.pairedScores.fifth);
        assertEquals(6, r.pairedScores.firstScore.sixth);
        assertEquals("sc", r.pairedScores.firstScore.text);
        assertTrue(r.pairedScores.secondScore.flag);
        assertEquals("sb7", r.groupedRecord.stringBundle.seventh);
        assertEquals("id", r.groupedRecord.idValueRecords[0].text);
        assertEquals(6, r.groupedRecord.labelRecords[0].id);
        assertEquals("c", r.groupedRecord.categoryLists[0].strings[0]);
        // The record under 7 in each category list carries a number, 7, besides its strings.
        assertEquals(7, r.groupedRecord.categoryLists[0].number);
        assertEquals("t14", r.textRecord.fourteenth);
        Object[] byKind = {r.pairedScores.firstScore, r.pairedScores, r.groupedRecord, r.textRecord, r.labelRecord, r.doubleRange,
                r.groupedRecord.stringBundle, r.idValueRecord, r.nameValueRecord, r.titleBodyRecord, r.labelWithCount};
        // Creators 16 to 26 line up in order with byKind, so byKind[k - 16] must be what creator k
        // makes.
        for (int k = 16; k <= 26; k++) c(k).newArray(1)[0] = byKind[k - 16];
        // Creator 7 reads a record whose number 3 carries the boolean flag.
        assertTrue(((IntBoolFlag) read(c(7), 3, true)).flag);
        // 5 carries the long read back as value, and 6 the int read back as fourth.
        IntQuadLong q = read(c(8), 5, 9L, 6, 4);
        assertEquals(4, q.fourth);
        assertEquals(9L, q.value);
    }
}
