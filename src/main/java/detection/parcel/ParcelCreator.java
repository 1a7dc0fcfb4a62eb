/*
 * Builds one of twenty-eight record types from Parcel data, and allocates arrays of those same
 * types, with the final kind field choosing the type for both methods. createFromParcel gets a
 * bound from id_2.r and loops while the parcel's data position is below it. Each pass reads one
 * header int, takes its low 16 bits as a field tag, and hands the parcel and the whole header to
 * an id_2 reader chosen by the field's Java type; tags a branch does not list go to id_2.q. After
 * the loop it calls id_2.i with the same bound and copies the collected locals into a new record,
 * reading nested records by passing their types' CREATOR fields to id_2.d or id_2.g. newArray maps
 * each kind to the same type that createFromParcel builds for it.
 */
package detection.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.id_2;

/**
 * Implements the raw Parcelable.Creator, so the methods return plain Object and Object[] and
 * callers must cast. A cast to a type other than the one the kind selects fails with
 * ClassCastException. The only state is kind, fixed at construction, so one instance stands for
 * exactly one record type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which record type this creator reads and allocates.
    public final int kind;

    /**
     * Accepts any int without checking. Values 0 to 26 select a numbered case in both methods.
     * Every other value, negative or 27 and up, selects the default branch, so kind 99, for
     * example, both reads and allocates WideTextRecord.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Fields whose tags never appear keep Java defaults: 0, 0.0, false or null. A repeated tag
     * overwrites the earlier local, so the last value read for a tag wins. The tag numbers are
     * private to each kind: tag 2 fills first in kind 2 but second in kind 22.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case here has a partner in newArray that must name the same type. Kinds 0 to 12,
        // kind 14 and the default number their fields from tag 2. Kind 13 and kinds 15 to 26 start
        // at tag 1.
        switch (this.kind) {
            // Kind 0 reads an int at tag 2 with id_2.n and strings at tags 3, 4 and 5 with id_2.e,
            // and builds an IdentifiedText.
            case 0: {
                // end bounds the field loop below and is passed unchanged to id_2.i after it.
                // Every branch of this switch repeats the same r, loop, i sequence around its own
                // set of tags.
                int end = id_2.r(parcel);
                // These are the values returned when a tag is absent: id 0 and null strings, so
                // users of IdentifiedText must allow null in all three text fields.
                int id = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                // The position is compared with end before each header. If it already equals or
                // exceeds end, the loop runs zero times and the record keeps every default.
                // Parcel.readInt moves the position four bytes each pass, so the loop advances
                // even before a field reader runs.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned value from 0 to 65535.
                    // Headers 0x00080003 and 0x7FFF0003 both give tag 3, and no tag can be
                    // negative.
                    char tag = (char) readInt;
                    // Tags 2 to 5 each fill one local here.
                    if (tag == 2) {
                        // Each read call gets the whole header int, not the 16-bit tag, so the
                        // upper bits still reach id_2. Keep passing readInt rather than tag in every
                        // branch.
                        id = id_2.n(parcel, readInt);
                    } else if (tag == 3) {
                        firstText = id_2.e(parcel, readInt);
                    } else if (tag == 4) {
                        secondText = id_2.e(parcel, readInt);
                    } else if (tag != 5) {
                        // The test is inverted: any tag other than 2, 3, 4 or 5, including 0 and
                        // 1, reaches id_2.q with its header here. Only tag 5 falls through to the
                        // final else and sets thirdText.
                        id_2.q(parcel, readInt);
                    } else {
                        thirdText = id_2.e(parcel, readInt);
                    }
                }
                // Called once, after the loop ends and before the record is built, with the same
                // end that bounded the loop.
                id_2.i(parcel, end);
                // The record is filled field by field after a no-argument constructor. Each local
                // holds the last value read for its tag, so two tag-3 headers leave firstText set
                // from the second one.
                IdentifiedText identifiedText = new IdentifiedText();
                identifiedText.id = id;
                identifiedText.firstText = firstText;
                identifiedText.secondText = secondText;
                identifiedText.thirdText = thirdText;
                return identifiedText;
            }
            // Kind 1 reads two doubles with id_2.k at tags 2 and 3, each defaulting to 0.0. Kind
            // 21 reads the same pair at tags 1 and 2 into DoubleRange, so a tag 2 header means
            // first here but second there.
            case 1: {
                int end = id_2.r(parcel);
                double first = 0.0d;
                double second = 0.0d;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        first = id_2.k(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        second = id_2.k(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                DoublePair doublePair = new DoublePair();
                doublePair.first = first;
                doublePair.second = second;
                return doublePair;
            }
            // Kind 2 reads seven strings at consecutive tags 2 to 8, tag t filling the (t-1)th
            // field, so tag 5 sets fourth. Kind 22 reads seven strings at tags 1 to 7 into
            // StringBundle.
            case 2: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Kinds with many tags use a switch on the 16-bit tag in place of the if
                    // chain. The case labels are the tags, and default forwards every other tag to
                    // id_2.q.
                    switch ((char) readInt) {
                        case 2:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        case 7:
                            sixth = id_2.e(parcel, readInt);
                            break;
                        case 8:
                            seventh = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Any of the seven strings is still null here if its tag never appeared.
                SevenStringRecord sevenStringRecord = new SevenStringRecord();
                sevenStringRecord.first = first;
                sevenStringRecord.second = second;
                sevenStringRecord.third = third;
                sevenStringRecord.fourth = fourth;
                sevenStringRecord.fifth = fifth;
                sevenStringRecord.sixth = sixth;
                sevenStringRecord.seventh = seventh;
                return sevenStringRecord;
            }
            // Kind 3 reads an int with id_2.n at tag 2 and a string with id_2.e at tag 3. Kind 23
            // reads the same pair one tag lower, at 1 and 2, into IdValueRecord.
            case 3: {
                int end = id_2.r(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        number = id_2.n(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        text = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                IntStringRecord intStringRecord = new IntStringRecord();
                intStringRecord.number = number;
                intStringRecord.text = text;
                return intStringRecord;
            }
            // Kind 4 reads two strings at tags 2 and 3. Kind 5 reads the identical layout but
            // yields NamedValue, so the kind, not the data, decides which type comes back. Kind 25
            // reads two strings at tags 1 and 2.
            case 4: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        first = id_2.e(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        second = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                StringPair stringPair = new StringPair();
                stringPair.first = first;
                stringPair.second = second;
                return stringPair;
            }
            // Kind 5 matches kind 4 tag for tag. Kind 24 reads the same two strings one tag lower
            // into NameValueRecord.
            case 5: {
                int end = id_2.r(parcel);
                String name = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        name = id_2.e(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        value = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                NamedValue namedValue = new NamedValue();
                namedValue.name = name;
                namedValue.value = value;
                return namedValue;
            }
            // Kind 6 reads strings at tags 2 and 3 and an int at tag 4, so the int comes last in
            // tag order though it is declared first. Kind 26 has this layout one tag lower, at 1,
            // 2 and 3.
            case 6: {
                int end = id_2.r(parcel);
                int number = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        first = id_2.e(parcel, readInt);
                    } else if (tag == 3) {
                        second = id_2.e(parcel, readInt);
                    } else if (tag != 4) {
                        id_2.q(parcel, readInt);
                    } else {
                        number = id_2.n(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                StringPairWithInt stringPairWithInt = new StringPairWithInt();
                stringPairWithInt.first = first;
                stringPairWithInt.second = second;
                stringPairWithInt.number = number;
                return stringPairWithInt;
            }
            // Kind 7 reads an int with id_2.n at tag 2 and a boolean with id_2.j at tag 3,
            // defaulting to 0 and false, into IntBoolFlag.
            case 7: {
                int end = id_2.r(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        value = id_2.n(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        flag = id_2.j(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                IntBoolFlag intBoolFlag = new IntBoolFlag();
                intBoolFlag.value = value;
                intBoolFlag.flag = flag;
                return intBoolFlag;
            }
            // Kind 8 reads four ints with id_2.n at tags 2, 3, 4 and 6, and a long with id_2.o at
            // tag 5, between the third and fourth int.
            case 8: {
                int end = id_2.r(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        first = id_2.n(parcel, readInt);
                    } else if (tag == 3) {
                        second = id_2.n(parcel, readInt);
                    } else if (tag == 4) {
                        third = id_2.n(parcel, readInt);
                    } else if (tag == 5) {
                        value = id_2.o(parcel, readInt);
                    } else if (tag != 6) {
                        id_2.q(parcel, readInt);
                    } else {
                        fourth = id_2.n(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                // Constructor arguments run first, second, third, fourth, value. That is tag order
                // 2, 3, 4, 6, 5, not ascending order, so keep the swap when changing either the
                // tags or the IntQuadLong constructor.
                return new IntQuadLong(first, second, third, fourth, value);
            }
            // Kind 9 reads an int at tag 2 and a string array at tag 3 with id_2.f. When tag 3 is
            // absent, strings stays null, not an empty array. Kind 13 has this layout at tags 1
            // and 2 but builds CategoryList through a constructor.
            case 9: {
                int end = id_2.r(parcel);
                int number = 0;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 2) {
                        number = id_2.n(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        strings = id_2.f(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                StringArrayHolder stringArrayHolder = new StringArrayHolder();
                stringArrayHolder.number = number;
                stringArrayHolder.strings = strings;
                return stringArrayHolder;
            }
            // Kind 10 is the widest numbered record. It reads ints at tags 2 and 5, strings at 3
            // and 4, a Point array at 6, nested records at 7 to 15, a byte array at 16, a boolean
            // at 17 and a double at 18. The locals are declared in a different order from the
            // tags, so match fields by the case labels below, not by position.
            case 10: {
                int end = id_2.r(parcel);
                double value = 0.0d;
                int firstNumber = 0;
                String firstText = null;
                String secondText = null;
                Point[] points = null;
                IdentifiedText identifiedText = null;
                IntStringRecord intStringRecord = null;
                StringPair stringPair = null;
                StringPairWithInt stringPairWithInt = null;
                byte[] bytes = null;
                DoublePair doublePair = null;
                NamedValue namedValue = null;
                LabelGroup labelGroup = null;
                CompositeRecord compositeRecord = null;
                WideTextRecord wideTextRecord = null;
                int secondNumber = 0;
                boolean flag = false;
                // Every nested or array field stays null when its tag is missing, so a
                // DetectionResult may carry any subset of them.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            firstNumber = id_2.n(parcel, readInt);
                            break;
                        case 3:
                            firstText = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            secondText = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            secondNumber = id_2.n(parcel, readInt);
                            break;
                        case 6:
                            // android.graphics.Point implements Parcelable, so its public CREATOR
                            // is passed here for the Point array. The result stays null if tag 6
                            // never appears.
                            points = id_2.g(parcel, readInt, Point.CREATOR);
                            break;
                        // Tags 7 to 15 each hold one nested record of a distinct type.
                        case 7:
                            // Each nested record is read with that record type's own CREATOR,
                            // which must name the field's class.
                            identifiedText = id_2.d(parcel, readInt, IdentifiedText.CREATOR);
                            break;
                        case 8:
                            intStringRecord = id_2.d(parcel, readInt, IntStringRecord.CREATOR);
                            break;
                        case 9:
                            stringPair = id_2.d(parcel, readInt, StringPair.CREATOR);
                            break;
                        case 10:
                            stringPairWithInt = id_2.d(parcel, readInt, StringPairWithInt.CREATOR);
                            break;
                        case 11:
                            namedValue = id_2.d(parcel, readInt, NamedValue.CREATOR);
                            break;
                        case 12:
                            doublePair = id_2.d(parcel, readInt, DoublePair.CREATOR);
                            break;
                        case 13:
                            labelGroup = id_2.d(parcel, readInt, LabelGroup.CREATOR);
                            break;
                        case 14:
                            compositeRecord = id_2.d(parcel, readInt, CompositeRecord.CREATOR);
                            break;
                        case 15:
                            wideTextRecord = id_2.d(parcel, readInt, WideTextRecord.CREATOR);
                            break;
                        case 16:
                            // Tags 16, 17 and 18 follow the nested records and hold the byte
                            // array, the boolean and the double, which default to null, false and
                            // 0.0.
                            bytes = id_2.b(parcel, readInt);
                            break;
                        case 17:
                            flag = id_2.j(parcel, readInt);
                            break;
                        case 18:
                            value = id_2.k(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Fields are copied by name, in an order unrelated to the tags, and each local is
                // assigned exactly once here. Adding a tag needs both a case above and an
                // assignment below.
                DetectionResult detectionResult = new DetectionResult();
                detectionResult.firstNumber = firstNumber;
                detectionResult.firstText = firstText;
                detectionResult.bytes = bytes;
                detectionResult.secondText = secondText;
                detectionResult.secondNumber = secondNumber;
                detectionResult.points = points;
                detectionResult.flag = flag;
                detectionResult.value = value;
                detectionResult.identifiedText = identifiedText;
                detectionResult.intStringRecord = intStringRecord;
                detectionResult.stringPair = stringPair;
                detectionResult.stringPairWithInt = stringPairWithInt;
                detectionResult.namedValue = namedValue;
                detectionResult.doublePair = doublePair;
                detectionResult.labelGroup = labelGroup;
                detectionResult.compositeRecord = compositeRecord;
                detectionResult.wideTextRecord = wideTextRecord;
                return detectionResult;
            }
            // Kind 11 reads six ints at tags 2 to 7, a boolean at 8 and a string at 9. Kind 16
            // reads the same shapes one tag lower, 1 to 8, into ScoreRecord, so a tag 8 header is
            // the boolean here but the string there.
            case 11: {
                int end = id_2.r(parcel);
                String text = null;
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                int fifth = 0;
                int sixth = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            first = id_2.n(parcel, readInt);
                            break;
                        case 3:
                            second = id_2.n(parcel, readInt);
                            break;
                        case 4:
                            third = id_2.n(parcel, readInt);
                            break;
                        case 5:
                            fourth = id_2.n(parcel, readInt);
                            break;
                        case 6:
                            fifth = id_2.n(parcel, readInt);
                            break;
                        case 7:
                            sixth = id_2.n(parcel, readInt);
                            break;
                        case 8:
                            flag = id_2.j(parcel, readInt);
                            break;
                        case 9:
                            text = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // FlagsRecord is built here for kind 11. It is also the type whose CREATOR kind 12
                // passes to id_2.d for its two nested fields.
                FlagsRecord flagsRecord = new FlagsRecord();
                flagsRecord.first = first;
                flagsRecord.second = second;
                flagsRecord.third = third;
                flagsRecord.fourth = fourth;
                flagsRecord.fifth = fifth;
                flagsRecord.sixth = sixth;
                flagsRecord.flag = flag;
                flagsRecord.text = text;
                return flagsRecord;
            }
            // Kind 12 reads strings at tags 2 to 6, then two nested FlagsRecord values at tags 7
            // and 8, both with the same FlagsRecord.CREATOR. Kind 17 has this shape one tag lower,
            // with ScoreRecord in place of FlagsRecord.
            case 12: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                FlagsRecord firstFlags = null;
                FlagsRecord secondFlags = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        // Tags 7 and 8 share a CREATOR but fill separate fields. Swapping these
                        // labels would swap firstFlags and secondFlags with no error raised.
                        case 7:
                            firstFlags = id_2.d(parcel, readInt, FlagsRecord.CREATOR);
                            break;
                        case 8:
                            secondFlags = id_2.d(parcel, readInt, FlagsRecord.CREATOR);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                LabelGroup labelGroup = new LabelGroup();
                labelGroup.first = first;
                labelGroup.second = second;
                labelGroup.third = third;
                labelGroup.fourth = fourth;
                labelGroup.fifth = fifth;
                labelGroup.firstFlags = firstFlags;
                labelGroup.secondFlags = secondFlags;
                return labelGroup;
            }
            // Kind 13 is the only kind below 15 whose tags start at 1: an int at tag 1 and a
            // string array at tag 2. A tag 3 header, which is the array for kind 9, goes to id_2.q
            // here.
            case 13: {
                int end = id_2.r(parcel);
                int number = 0;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        number = id_2.n(parcel, readInt);
                    } else if (tag != 2) {
                        id_2.q(parcel, readInt);
                    } else {
                        strings = id_2.f(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                // CategoryList takes number then strings, matching tags 1 and 2. It is also the
                // element type kind 18 reads at its tag 7.
                return new CategoryList(number, strings);
            }
            // Kind 14 reads a nested SevenStringRecord at tag 2, strings at 3 and 4, record arrays
            // at 5, 6 and 8, and a plain string array at 7. Kind 18 has this shape one tag lower
            // with different nested types.
            case 14: {
                int end = id_2.r(parcel);
                SevenStringRecord sevenStringRecord = null;
                String firstText = null;
                String secondText = null;
                IntStringRecord[] intStringRecords = null;
                IdentifiedText[] identifiedTexts = null;
                String[] strings = null;
                StringArrayHolder[] stringArrayHolders = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            sevenStringRecord = id_2.d(parcel, readInt, SevenStringRecord.CREATOR);
                            break;
                        case 3:
                            firstText = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            secondText = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            // The record arrays at tags 5, 6 and 8 are taken as arrays of their
                            // element type, so their CREATORs must build arrays of exactly that
                            // type.
                            intStringRecords = id_2.g(parcel, readInt, IntStringRecord.CREATOR);
                            break;
                        case 6:
                            identifiedTexts = id_2.g(parcel, readInt, IdentifiedText.CREATOR);
                            break;
                        // Tag 7 reads plain strings with id_2.f, which takes no CREATOR, unlike
                        // the record arrays on either side of it.
                        case 7:
                            strings = id_2.f(parcel, readInt);
                            break;
                        case 8:
                            stringArrayHolders = id_2.g(parcel, readInt, StringArrayHolder.CREATOR);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // All seven fields may be null: the nested record, both strings and all four
                // arrays keep null when their tags are absent.
                CompositeRecord compositeRecord = new CompositeRecord();
                compositeRecord.sevenStringRecord = sevenStringRecord;
                compositeRecord.firstText = firstText;
                compositeRecord.secondText = secondText;
                compositeRecord.intStringRecords = intStringRecords;
                compositeRecord.identifiedTexts = identifiedTexts;
                compositeRecord.strings = strings;
                compositeRecord.stringArrayHolders = stringArrayHolders;
                return compositeRecord;
            }
            // Kind 15 reads an int at tag 1, strings at 2 and 3, a byte array at 4, a Point array
            // at 5, a second int at 6, then nine nested records at tags 7 to 15, each with its own
            // type's CREATOR. Unlike kind 10, it has no boolean or double.
            case 15: {
                int end = id_2.r(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                Point[] points = null;
                LabelRecord labelRecord = null;
                IdValueRecord idValueRecord = null;
                NameValueRecord nameValueRecord = null;
                LabelWithCount labelWithCount = null;
                TitleBodyRecord titleBodyRecord = null;
                DoubleRange doubleRange = null;
                PairedScores pairedScores = null;
                GroupedRecord groupedRecord = null;
                TextRecord textRecord = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstNumber = id_2.n(parcel, readInt);
                            break;
                        case 2:
                            firstText = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            secondText = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            bytes = id_2.b(parcel, readInt);
                            break;
                        case 5:
                            points = id_2.g(parcel, readInt, Point.CREATOR);
                            break;
                        case 6:
                            secondNumber = id_2.n(parcel, readInt);
                            break;
                        case 7:
                            labelRecord = id_2.d(parcel, readInt, LabelRecord.CREATOR);
                            break;
                        case 8:
                            idValueRecord = id_2.d(parcel, readInt, IdValueRecord.CREATOR);
                            break;
                        case 9:
                            nameValueRecord = id_2.d(parcel, readInt, NameValueRecord.CREATOR);
                            break;
                        case 10:
                            labelWithCount = id_2.d(parcel, readInt, LabelWithCount.CREATOR);
                            break;
                        case 11:
                            titleBodyRecord = id_2.d(parcel, readInt, TitleBodyRecord.CREATOR);
                            break;
                        case 12:
                            doubleRange = id_2.d(parcel, readInt, DoubleRange.CREATOR);
                            break;
                        case 13:
                            pairedScores = id_2.d(parcel, readInt, PairedScores.CREATOR);
                            break;
                        case 14:
                            groupedRecord = id_2.d(parcel, readInt, GroupedRecord.CREATOR);
                            break;
                        case 15:
                            textRecord = id_2.d(parcel, readInt, TextRecord.CREATOR);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Constructor arguments follow tag order exactly, 1 through 15. A new tag belongs
                // at the matching position in this MultiResult call.
                return new MultiResult(firstNumber, firstText, secondText, bytes, points, secondNumber, labelRecord, idValueRecord, nameValueRecord, labelWithCount, titleBodyRecord, doubleRange, pairedScores, groupedRecord, textRecord);
            }
            // Kind 16 reads six ints at tags 1 to 6, a boolean at 7 and a string at 8, which is
            // kind 11's layout shifted down one tag. The ScoreRecord built here is the type kind
            // 17 nests twice.
            case 16: {
                int end = id_2.r(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                int fifth = 0;
                int sixth = 0;
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            first = id_2.n(parcel, readInt);
                            break;
                        case 2:
                            second = id_2.n(parcel, readInt);
                            break;
                        case 3:
                            third = id_2.n(parcel, readInt);
                            break;
                        case 4:
                            fourth = id_2.n(parcel, readInt);
                            break;
                        case 5:
                            fifth = id_2.n(parcel, readInt);
                            break;
                        case 6:
                            sixth = id_2.n(parcel, readInt);
                            break;
                        case 7:
                            flag = id_2.j(parcel, readInt);
                            break;
                        case 8:
                            text = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Arguments follow tag order 1 to 8, with flag seventh and text last.
                return new ScoreRecord(first, second, third, fourth, fifth, sixth, flag, text);
            }
            // Kind 17 reads five strings at tags 1 to 5 and two ScoreRecord values at 6 and 7,
            // both with ScoreRecord.CREATOR, which is kind 12's shape one tag lower. Kind 15 names
            // PairedScores.CREATOR for its tag 13.
            case 17: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                ScoreRecord firstScore = null;
                ScoreRecord secondScore = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 2:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            firstScore = id_2.d(parcel, readInt, ScoreRecord.CREATOR);
                            break;
                        case 7:
                            secondScore = id_2.d(parcel, readInt, ScoreRecord.CREATOR);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Arguments follow tag order 1 to 7; either ScoreRecord is null when its tag is
                // absent.
                return new PairedScores(first, second, third, fourth, fifth, firstScore, secondScore);
            }
            // Kind 18 reads a nested StringBundle at tag 1, strings at 2 and 3, and arrays at 4 to
            // 7, which is kind 14's layout one tag lower. Kind 15 names GroupedRecord.CREATOR for
            // its tag 14.
            case 18: {
                int end = id_2.r(parcel);
                StringBundle stringBundle = null;
                String firstText = null;
                String secondText = null;
                IdValueRecord[] idValueRecords = null;
                LabelRecord[] labelRecords = null;
                String[] strings = null;
                CategoryList[] categoryLists = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            stringBundle = id_2.d(parcel, readInt, StringBundle.CREATOR);
                            break;
                        case 2:
                            firstText = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            secondText = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            // Tags 4, 5 and 7 are record arrays and tag 6 a plain string array.
                            // Each field's type must match the CREATOR passed beside it.
                            idValueRecords = id_2.g(parcel, readInt, IdValueRecord.CREATOR);
                            break;
                        case 5:
                            labelRecords = id_2.g(parcel, readInt, LabelRecord.CREATOR);
                            break;
                        case 6:
                            strings = id_2.f(parcel, readInt);
                            break;
                        case 7:
                            categoryLists = id_2.g(parcel, readInt, CategoryList.CREATOR);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Arguments follow tag order 1 to 7. Any of the four arrays is null when its tag
                // is missing.
                return new GroupedRecord(stringBundle, firstText, secondText, idValueRecords, labelRecords, strings, categoryLists);
            }
            // Kind 19 reads fourteen strings at tags 1 to 14, tag t filling argument t, so tag 9
            // sets ninth. The default branch also reads fourteen strings, but at tags 2 to 15, so
            // there tag 9 sets eighth.
            case 19: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                String eighth = null;
                String ninth = null;
                String tenth = null;
                String eleventh = null;
                String twelfth = null;
                String thirteenth = null;
                String fourteenth = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 2:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            sixth = id_2.e(parcel, readInt);
                            break;
                        case 7:
                            seventh = id_2.e(parcel, readInt);
                            break;
                        case 8:
                            eighth = id_2.e(parcel, readInt);
                            break;
                        case 9:
                            ninth = id_2.e(parcel, readInt);
                            break;
                        case 10:
                            tenth = id_2.e(parcel, readInt);
                            break;
                        case 11:
                            eleventh = id_2.e(parcel, readInt);
                            break;
                        case 12:
                            twelfth = id_2.e(parcel, readInt);
                            break;
                        case 13:
                            thirteenth = id_2.e(parcel, readInt);
                            break;
                        case 14:
                            fourteenth = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // Any of the fourteen arguments is null when its tag never appeared.
                return new TextRecord(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth);
            }
            // Kind 20 reads an int at tag 1 and strings at 2, 3 and 4, which is kind 0's layout
            // one tag lower. The locals are declared out of tag order, but the constructor gets
            // id, firstText, secondText, thirdText in tag order 1 to 4.
            case 20: {
                int end = id_2.r(parcel);
                String firstText = null;
                String thirdText = null;
                int id = 0;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        id = id_2.n(parcel, readInt);
                    } else if (tag == 2) {
                        firstText = id_2.e(parcel, readInt);
                    } else if (tag == 3) {
                        secondText = id_2.e(parcel, readInt);
                    } else if (tag != 4) {
                        id_2.q(parcel, readInt);
                    } else {
                        thirdText = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new LabelRecord(id, firstText, secondText, thirdText);
            }
            // Kind 21 reads doubles at tags 1 and 2 with id_2.k, defaulting to 0.0. Kind 1 reads
            // the same pair at tags 2 and 3.
            case 21: {
                int end = id_2.r(parcel);
                double first = 0.0d;
                double second = 0.0d;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        first = id_2.k(parcel, readInt);
                    } else if (tag != 2) {
                        id_2.q(parcel, readInt);
                    } else {
                        second = id_2.k(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new DoubleRange(first, second);
            }
            // Kind 22 reads seven strings at tags 1 to 7 into StringBundle, the type kind 18 nests
            // at its tag 1. Kind 2 reads seven strings at tags 2 to 8.
            case 22: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 2:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            sixth = id_2.e(parcel, readInt);
                            break;
                        case 7:
                            seventh = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                return new StringBundle(first, second, third, fourth, fifth, sixth, seventh);
            }
            // Kind 23 reads the int at tag 1 and the string at tag 2. Text is declared first, but
            // the constructor takes number first.
            case 23: {
                int end = id_2.r(parcel);
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        number = id_2.n(parcel, readInt);
                    } else if (tag != 2) {
                        id_2.q(parcel, readInt);
                    } else {
                        text = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new IdValueRecord(number, text);
            }
            // Kind 24 reads name at tag 1 and value at tag 2, both strings and null when absent.
            case 24: {
                int end = id_2.r(parcel);
                String name = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        name = id_2.e(parcel, readInt);
                    } else if (tag != 2) {
                        id_2.q(parcel, readInt);
                    } else {
                        value = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new NameValueRecord(name, value);
            }
            // Kind 25 reads title at tag 1 and body at tag 2, the two-string layout kinds 4 and 5
            // use one tag higher.
            case 25: {
                int end = id_2.r(parcel);
                String title = null;
                String body = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        title = id_2.e(parcel, readInt);
                    } else if (tag != 2) {
                        id_2.q(parcel, readInt);
                    } else {
                        body = id_2.e(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new TitleBodyRecord(title, body);
            }
            // Kind 26 reads strings at tags 1 and 2 and count at tag 3, passed to the constructor
            // as first, second, count. Kind 6 has these at tags 2, 3 and 4.
            case 26: {
                int end = id_2.r(parcel);
                String first = null;
                int count = 0;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char tag = (char) readInt;
                    if (tag == 1) {
                        first = id_2.e(parcel, readInt);
                    } else if (tag == 2) {
                        second = id_2.e(parcel, readInt);
                    } else if (tag != 3) {
                        id_2.q(parcel, readInt);
                    } else {
                        count = id_2.n(parcel, readInt);
                    }
                }
                id_2.i(parcel, end);
                return new LabelWithCount(first, second, count);
            }
            // Reached for every kind outside 0 to 26. It reads fourteen strings at tags 2 to 15;
            // tag 1 and anything above 15 go to id_2.q.
            default: {
                int end = id_2.r(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                String eighth = null;
                String ninth = null;
                String tenth = null;
                String eleventh = null;
                String twelfth = null;
                String thirteenth = null;
                String fourteenth = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            first = id_2.e(parcel, readInt);
                            break;
                        case 3:
                            second = id_2.e(parcel, readInt);
                            break;
                        case 4:
                            third = id_2.e(parcel, readInt);
                            break;
                        case 5:
                            fourth = id_2.e(parcel, readInt);
                            break;
                        case 6:
                            fifth = id_2.e(parcel, readInt);
                            break;
                        case 7:
                            sixth = id_2.e(parcel, readInt);
                            break;
                        case 8:
                            seventh = id_2.e(parcel, readInt);
                            break;
                        case 9:
                            eighth = id_2.e(parcel, readInt);
                            break;
                        case 10:
                            ninth = id_2.e(parcel, readInt);
                            break;
                        case 11:
                            tenth = id_2.e(parcel, readInt);
                            break;
                        case 12:
                            eleventh = id_2.e(parcel, readInt);
                            break;
                        case 13:
                            twelfth = id_2.e(parcel, readInt);
                            break;
                        case 14:
                            thirteenth = id_2.e(parcel, readInt);
                            break;
                        case 15:
                            fourteenth = id_2.e(parcel, readInt);
                            break;
                        default:
                            id_2.q(parcel, readInt);
                            break;
                    }
                }
                id_2.i(parcel, end);
                // WideTextRecord is also the type kind 10 reads at its tag 15 through
                // WideTextRecord.CREATOR.
                WideTextRecord wideTextRecord = new WideTextRecord();
                wideTextRecord.first = first;
                wideTextRecord.second = second;
                wideTextRecord.third = third;
                wideTextRecord.fourth = fourth;
                wideTextRecord.fifth = fifth;
                wideTextRecord.sixth = sixth;
                wideTextRecord.seventh = seventh;
                wideTextRecord.eighth = eighth;
                wideTextRecord.ninth = ninth;
                wideTextRecord.tenth = tenth;
                wideTextRecord.eleventh = eleventh;
                wideTextRecord.twelfth = twelfth;
                wideTextRecord.thirteenth = thirteenth;
                wideTextRecord.fourteenth = fourteenth;
                return wideTextRecord;
            }
        }
    }

    /**
     * Returns an array whose runtime element type matches what createFromParcel builds for the
     * same kind, with every slot null. A size of 0 gives an empty array, and a negative size
     * throws NegativeArraySizeException from the array creation.
     */
    @Override
    public final Object[] newArray(int size) {
        // Keep these cases in step with createFromParcel. If a kind built one type but allocated
        // another, storing a built record into this array would throw ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new IdentifiedText[size];
            case 1:
                return new DoublePair[size];
            case 2:
                return new SevenStringRecord[size];
            case 3:
                return new IntStringRecord[size];
            case 4:
                return new StringPair[size];
            case 5:
                return new NamedValue[size];
            case 6:
                return new StringPairWithInt[size];
            case 7:
                return new IntBoolFlag[size];
            case 8:
                return new IntQuadLong[size];
            case 9:
                return new StringArrayHolder[size];
            case 10:
                return new DetectionResult[size];
            case 11:
                return new FlagsRecord[size];
            case 12:
                return new LabelGroup[size];
            case 13:
                return new CategoryList[size];
            case 14:
                return new CompositeRecord[size];
            case 15:
                return new MultiResult[size];
            case 16:
                return new ScoreRecord[size];
            case 17:
                return new PairedScores[size];
            case 18:
                return new GroupedRecord[size];
            case 19:
                return new TextRecord[size];
            case 20:
                return new LabelRecord[size];
            case 21:
                return new DoubleRange[size];
            case 22:
                return new StringBundle[size];
            case 23:
                return new IdValueRecord[size];
            case 24:
                return new NameValueRecord[size];
            case 25:
                return new TitleBodyRecord[size];
            case 26:
                return new LabelWithCount[size];
            // Covers every kind outside 0 to 26, as the default branch of createFromParcel does.
            default:
                return new WideTextRecord[size];
        }
    }
}
