package detection.parcel;

import static app.parcel.GroupBParcelTest.read;
import static org.junit.Assert.*;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupBDetectionTest {
    static ParcelCreator c(int k) {
        return new ParcelCreator(k);
    }

    @Test
    public void detectionResultWithNestedRecords() {
        DetectionResult r = read(c(10), 2, 1, 3, "a", 4, "b", 5, 2, 6, new Point[]{new Point(1, 2)},
                7, new Object[]{2, 5, 3, "t1", 4, "t2", 5, "t3"}, 8, new Object[]{2, 6, 3, "is"}, 9, new Object[]{2, "p", 3, "q"},
                10, new Object[]{2, "f", 3, "s", 4, 9}, 11, new Object[]{2, "n", 3, "v"}, 12, new Object[]{2, 1.5, 3, 2.5},
                13, new Object[]{2, "l1", 6, "l5", 7, new Object[]{2, 1, 7, 6, 8, true, 9, "ft"}, 8, new Object[]{3, 2}},
                14, new Object[]{2, new Object[]{2, "s1", 8, "s7"}, 3, "c1", 5, new Object[][]{{2, 1, 3, "x"}}, 6, new Object[][]{{2, 4}},
                        7, new String[]{"z"}, 8, new Object[][]{{2, 3, 3, new String[]{"w"}}}},
                15, new Object[]{2, "w1", 15, "w14"}, 16, new byte[]{1}, 17, true, 18, 3.5, 1, "skipped");
        assertEquals(1, r.firstNumber);
        assertEquals(2, r.secondNumber);
        assertEquals("b", r.secondText);
        assertEquals(2, r.points[0].y);
        assertEquals("t3", r.identifiedText.thirdText);
        assertEquals(5, r.identifiedText.id);
        assertEquals("is", r.intStringRecord.text);
        assertEquals("q", r.stringPair.second);
        assertEquals(9, r.stringPairWithInt.number);
        assertEquals("v", r.namedValue.value);
        assertEquals(2.5, r.doublePair.second, 0);
        assertEquals("l5", r.labelGroup.fifth);
        assertEquals(6, r.labelGroup.firstFlags.sixth);
        assertTrue(r.labelGroup.firstFlags.flag);
        assertEquals("ft", r.labelGroup.firstFlags.text);
        assertEquals(2, r.labelGroup.secondFlags.second);
        assertEquals("s7", r.compositeRecord.sevenStringRecord.seventh);
        assertEquals("x", r.compositeRecord.intStringRecords[0].text);
        assertEquals(4, r.compositeRecord.identifiedTexts[0].id);
        assertEquals("z", r.compositeRecord.strings[0]);
        assertEquals("w", r.compositeRecord.stringArrayHolders[0].strings[0]);
        assertEquals("w14", r.wideTextRecord.fourteenth);
        assertEquals("w1", r.wideTextRecord.first);
        assertArrayEquals(new byte[]{1}, r.bytes);
        assertTrue(r.flag);
        assertEquals(3.5, r.value, 0);
    }

    @Test
    public void multiResultWithNestedRecords() {
        MultiResult r = read(c(15), 1, 1, 2, "a", 3, "b", 4, new byte[]{2}, 5, new Point[]{new Point(3, 4)}, 6, 2,
                7, new Object[]{1, 3, 2, "l", 4, "l3"}, 8, new Object[]{1, 4, 2, "iv"}, 9, new Object[]{1, "n", 2, "v"},
                10, new Object[]{1, "f", 2, "s", 3, 5}, 11, new Object[]{1, "t", 2, "b"}, 12, new Object[]{1, 0.5, 2, 1.5},
                13, new Object[]{1, "p1", 5, "p5", 6, new Object[]{1, 1, 6, 6, 7, true, 8, "sc"}, 7, new Object[]{2, 2}},
                14, new Object[]{1, new Object[]{1, "sb1", 7, "sb7"}, 2, "g1", 4, new Object[][]{{1, 5, 2, "id"}},
                        5, new Object[][]{{1, 6}}, 6, new String[]{"s"}, 7, new Object[][]{{1, 7, 2, new String[]{"c"}}}},
                15, new Object[]{1, "t1", 14, "t14"});
        assertEquals("b", r.secondText);
        assertEquals(4, r.points[0].y);
        assertEquals(2, r.secondNumber);
        assertEquals("l3", r.labelRecord.thirdText);
        assertEquals(4, r.idValueRecord.number);
        assertEquals("v", r.nameValueRecord.value);
        assertEquals(5, r.labelWithCount.count);
        assertEquals("b", r.titleBodyRecord.body);
        assertEquals(1.5, r.doubleRange.second, 0);
        assertEquals("p5", r.pairedScores.fifth);
        assertEquals(6, r.pairedScores.firstScore.sixth);
        assertTrue(r.pairedScores.firstScore.flag);
        assertEquals("sc", r.pairedScores.firstScore.text);
        assertEquals(2, r.pairedScores.secondScore.second);
        assertEquals("sb7", r.groupedRecord.stringBundle.seventh);
        assertEquals("id", r.groupedRecord.idValueRecords[0].text);
        assertEquals(6, r.groupedRecord.labelRecords[0].id);
        assertEquals("c", r.groupedRecord.categoryLists[0].strings[0]);
        assertEquals(7, r.groupedRecord.categoryLists[0].number);
        assertEquals("t14", r.textRecord.fourteenth);
        IntBoolFlag f = read(c(7), 2, 4, 3, true);
        assertTrue(f.flag);
        IntQuadLong q = read(c(8), 2, 1, 3, 2, 4, 3, 5, 9L, 6, 4);
        assertEquals(4, q.fourth);
        assertEquals(9L, q.value);
    }
}
