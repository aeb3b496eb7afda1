/*
 * Holds two kinds of fixed integer data with no methods: scalar int constants whose values stay
 * between 0x00 and 0x3a, and int arrays whose entries are 32-bit resource IDs. The IDs use the
 * standard Android layout 0xPPTTEEEE, a package byte, a type byte and a 16-bit entry number. Every
 * array lists its entries in ascending numeric order with no repeats, so the framework IDs with
 * package byte 0x01 always come before the IDs with package byte 0x7f. Nothing here is computed or
 * changes at run time, so the values are only read by other code.
 */
package res.ids;

/**
 * Attribute IDs in the Android application resources.
 */
public final class AttrIds {

    /**
     * The scalar constants are plain ints rather than resource IDs: none has the 0x01 or 0x7f
     * package byte, and all of them fall between 0x00 and 0x3a (0 to 58 decimal). The trailing
     * letter and digit do not order the values; attrUpperA is 5 while attrUpperG further down is
     * 0.
     */
    public static final int attrUpperA = 0x00000005;
    public static final int attrUpperA0 = 0x00000006;
    public static final int attrUpperA1 = 0x00000003;
    public static final int attrUpperA2 = 0x00000001;
    public static final int attrUpperA3 = 0x00000007;
    public static final int attrUpperA4 = 0x00000013;
    /**
     * Values repeat across names; attrUpperB and attrUpperA0 are both 6, so a value can't be
     * mapped back to a single constant, for example as a switch label or a map key.
     */
    public static final int attrUpperB = 0x00000006;
    public static final int attrUpperB1 = 0x00000004;
    public static final int attrUpperB2 = 0x00000002;
    public static final int attrUpperB3 = 0x00000008;
    public static final int attrUpperB4 = 0x00000014;
    public static final int attrUpperC = 0x00000007;
    public static final int attrUpperC0 = 0x00000000;
    public static final int attrUpperC1 = 0x00000005;
    public static final int attrUpperC2 = 0x00000003;
    public static final int attrUpperC3 = 0x00000009;
    public static final int attrUpperC4 = 0x00000015;
    public static final int attrUpperD = 0x00000008;
    public static final int attrUpperD0 = 0x00000001;
    public static final int attrUpperD1 = 0x00000006;
    public static final int attrUpperD2 = 0x00000004;
    public static final int attrUpperD3 = 0x0000000a;
    public static final int attrUpperD4 = 0x00000016;
    public static final int attrUpperE = 0x00000009;
    public static final int attrUpperE0 = 0x00000002;
    public static final int attrUpperE1 = 0x00000007;
    public static final int attrUpperE2 = 0x00000005;
    public static final int attrUpperE3 = 0x0000000b;
    public static final int attrUpperE4 = 0x00000017;
    public static final int attrUpperF0 = 0x00000003;
    public static final int attrUpperF1 = 0x00000008;
    public static final int attrUpperF2 = 0x00000006;
    public static final int attrUpperF3 = 0x0000000c;
    public static final int attrUpperF4 = 0x00000018;
    /**
     * Zero is a valid value here and is shared by several constants (attrUpperG, attrUpperC0,
     * attrUpperT0, attrUpperV2 and others), so code can't treat 0 as meaning unset.
     */
    public static final int attrUpperG = 0x00000000;
    public static final int attrUpperG0 = 0x00000004;
    public static final int attrUpperG1 = 0x00000009;
    public static final int attrUpperG2 = 0x00000007;
    public static final int attrUpperG3 = 0x0000000d;
    public static final int attrUpperG4 = 0x00000019;
    public static final int attrUpperH = 0x00000001;
    public static final int attrUpperH0 = 0x00000005;
    public static final int attrUpperH1 = 0x0000000a;
    public static final int attrUpperH2 = 0x00000008;
    public static final int attrUpperH3 = 0x0000000e;
    public static final int attrUpperH4 = 0x0000001a;
    public static final int attrUpperI = 0x00000002;
    public static final int attrUpperI0 = 0x00000006;
    public static final int attrUpperI1 = 0x0000000b;
    public static final int attrUpperI2 = 0x00000009;
    public static final int attrUpperI3 = 0x0000000f;
    public static final int attrUpperI4 = 0x0000001b;
    public static final int attrUpperJ = 0x00000003;
    public static final int attrUpperJ0 = 0x00000007;
    public static final int attrUpperJ1 = 0x0000000c;
    public static final int attrUpperJ2 = 0x0000000a;
    public static final int attrUpperJ3 = 0x00000010;
    public static final int attrUpperJ4 = 0x0000001c;
    public static final int attrUpperK = 0x00000004;
    public static final int attrUpperK0 = 0x00000008;
    public static final int attrUpperK1 = 0x0000000d;
    public static final int attrUpperK2 = 0x0000000b;
    public static final int attrUpperK3 = 0x00000011;
    public static final int attrUpperK4 = 0x0000001d;
    public static final int attrUpperL = 0x00000005;
    public static final int attrUpperL0 = 0x00000009;
    public static final int attrUpperL1 = 0x0000000e;
    public static final int attrUpperL2 = 0x0000000c;
    public static final int attrUpperL3 = 0x00000012;
    public static final int attrUpperL4 = 0x0000001e;
    public static final int attrUpperM = 0x00000006;
    public static final int attrUpperM0 = 0x0000000a;
    public static final int attrUpperM1 = 0x0000000f;
    public static final int attrUpperM2 = 0x0000000d;
    public static final int attrUpperM3 = 0x00000013;
    public static final int attrUpperM4 = 0x0000001f;
    public static final int attrUpperN = 0x00000007;
    public static final int attrUpperN0 = 0x0000000b;
    public static final int attrUpperN1 = 0x00000012;
    public static final int attrUpperN2 = 0x0000000e;
    public static final int attrUpperN3 = 0x00000014;
    /**
     * The digit-4 series climbs by one per letter from attrUpperA4 = 0x13 (19) up to attrUpperZ4 =
     * 0x2c (44), and attrLowerA5 continues the count at 0x2d (45).
     */
    public static final int attrUpperN4 = 0x00000020;
    public static final int attrUpperO = 0x00000008;
    public static final int attrUpperO0 = 0x0000000c;
    public static final int attrUpperO1 = 0x00000013;
    public static final int attrUpperO2 = 0x0000000f;
    public static final int attrUpperO3 = 0x00000015;
    public static final int attrUpperO4 = 0x00000021;
    public static final int attrUpperP = 0x00000009;
    public static final int attrUpperP0 = 0x0000000d;
    public static final int attrUpperP2 = 0x00000010;
    public static final int attrUpperP3 = 0x00000016;
    public static final int attrUpperP4 = 0x00000022;
    public static final int attrUpperQ = 0x0000000a;
    public static final int attrUpperQ0 = 0x0000000e;
    /**
     * Some series restart low partway through the alphabet, as attrUpperQ1 = 1 follows attrUpperN1
     * = 0x12, so neighbouring names don't imply neighbouring values.
     */
    public static final int attrUpperQ1 = 0x00000001;
    public static final int attrUpperQ2 = 0x00000011;
    public static final int attrUpperQ3 = 0x00000017;
    public static final int attrUpperQ4 = 0x00000023;
    public static final int attrUpperR = 0x0000000b;
    public static final int attrUpperR0 = 0x0000000f;
    public static final int attrUpperR1 = 0x00000002;
    public static final int attrUpperR2 = 0x00000012;
    public static final int attrUpperR3 = 0x00000018;
    public static final int attrUpperR4 = 0x00000024;
    public static final int attrUpperS = 0x0000000c;
    public static final int attrUpperS1 = 0x00000003;
    public static final int attrUpperS2 = 0x00000013;
    public static final int attrUpperS4 = 0x00000025;
    public static final int attrUpperT = 0x0000000d;
    public static final int attrUpperT0 = 0x00000000;
    public static final int attrUpperT1 = 0x00000004;
    public static final int attrUpperT2 = 0x00000014;
    public static final int attrUpperT3 = 0x00000000;
    public static final int attrUpperT4 = 0x00000026;
    public static final int attrUpperU = 0x0000000e;
    public static final int attrUpperU0 = 0x00000001;
    public static final int attrUpperU1 = 0x00000005;
    public static final int attrUpperU3 = 0x00000001;
    public static final int attrUpperU4 = 0x00000027;
    public static final int attrUpperV = 0x0000000f;
    public static final int attrUpperV1 = 0x00000006;
    public static final int attrUpperV2 = 0x00000000;
    public static final int attrUpperV3 = 0x00000002;
    public static final int attrUpperV4 = 0x00000028;
    public static final int attrUpperW = 0x00000010;
    public static final int attrUpperW0 = 0x00000000;
    public static final int attrUpperW1 = 0x00000007;
    public static final int attrUpperW3 = 0x00000003;
    public static final int attrUpperW4 = 0x00000029;
    public static final int attrUpperX = 0x00000011;
    public static final int attrUpperX0 = 0x00000001;
    public static final int attrUpperX1 = 0x00000008;
    public static final int attrUpperX2 = 0x00000000;
    public static final int attrUpperX3 = 0x00000004;
    public static final int attrUpperX4 = 0x0000002a;
    public static final int attrUpperY = 0x00000012;
    public static final int attrUpperY3 = 0x00000005;
    public static final int attrUpperY4 = 0x0000002b;
    public static final int attrUpperZ = 0x00000013;
    public static final int attrUpperZ0 = 0x00000000;
    public static final int attrUpperZ1 = 0x00000000;
    public static final int attrUpperZ2 = 0x00000000;
    public static final int attrUpperZ3 = 0x00000006;
    public static final int attrUpperZ4 = 0x0000002c;
    /**
     * The lower-case names follow the same pattern as the upper-case ones and share the same value
     * range, so both sets overlap freely; attrLowerA1 and attrUpperA2 are both 1.
     */
    public static final int attrLowerA0 = 0x00000014;
    public static final int attrLowerA1 = 0x00000001;
    public static final int attrLowerA2 = 0x00000001;
    public static final int attrLowerA3 = 0x00000001;
    public static final int attrLowerA4 = 0x00000007;
    public static final int attrLowerA5 = 0x0000002d;
    public static final int attrLowerB = 0x00000000;
    public static final int attrLowerB0 = 0x00000015;
    public static final int attrLowerB1 = 0x00000002;
    public static final int attrLowerB2 = 0x00000002;
    public static final int attrLowerB3 = 0x00000002;
    public static final int attrLowerB4 = 0x00000008;
    public static final int attrLowerB5 = 0x0000002e;
    public static final int attrLowerC = 0x00000001;
    public static final int attrLowerC0 = 0x00000016;
    public static final int attrLowerC1 = 0x00000003;
    public static final int attrLowerC2 = 0x00000003;
    public static final int attrLowerC3 = 0x00000003;
    public static final int attrLowerC4 = 0x00000009;
    public static final int attrLowerC5 = 0x0000002f;
    public static final int attrLowerD = 0x00000002;
    public static final int attrLowerD0 = 0x00000017;
    public static final int attrLowerD1 = 0x00000004;
    public static final int attrLowerD2 = 0x00000004;
    public static final int attrLowerD3 = 0x00000004;
    public static final int attrLowerD4 = 0x0000000a;
    public static final int attrLowerD5 = 0x00000030;
    public static final int attrLowerE = 0x00000003;
    public static final int attrLowerE0 = 0x00000018;
    public static final int attrLowerE1 = 0x00000005;
    public static final int attrLowerE2 = 0x00000005;
    public static final int attrLowerE3 = 0x00000005;
    public static final int attrLowerE4 = 0x0000000c;
    /**
     * The digit-5 series is not strictly consecutive: attrLowerD5 is 0x30 (48) and attrLowerE5
     * jumps to 0x33 (51).
     */
    public static final int attrLowerE5 = 0x00000033;
    public static final int attrLowerF = 0x00000004;
    public static final int attrLowerF0 = 0x00000019;
    public static final int attrLowerF1 = 0x00000006;
    public static final int attrLowerF2 = 0x00000006;
    public static final int attrLowerF3 = 0x00000006;
    public static final int attrLowerF4 = 0x0000000e;
    public static final int attrLowerF5 = 0x00000034;
    public static final int attrLowerG = 0x00000005;
    public static final int attrLowerG0 = 0x0000001a;
    public static final int attrLowerG1 = 0x00000007;
    public static final int attrLowerG2 = 0x00000007;
    public static final int attrLowerG3 = 0x00000007;
    public static final int attrLowerG5 = 0x00000035;
    public static final int attrLowerH = 0x00000006;
    public static final int attrLowerH0 = 0x0000001b;
    public static final int attrLowerH1 = 0x00000008;
    public static final int attrLowerH2 = 0x00000008;
    public static final int attrLowerH3 = 0x00000008;
    public static final int attrLowerH4 = 0x00000000;
    public static final int attrLowerH5 = 0x00000036;
    public static final int attrLowerI = 0x00000007;
    public static final int attrLowerI0 = 0x0000001c;
    public static final int attrLowerI1 = 0x00000009;
    public static final int attrLowerI2 = 0x00000009;
    public static final int attrLowerI3 = 0x00000009;
    public static final int attrLowerI4 = 0x00000001;
    public static final int attrLowerI5 = 0x00000037;
    public static final int attrLowerJ0 = 0x0000001d;
    public static final int attrLowerJ1 = 0x0000000a;
    public static final int attrLowerJ4 = 0x00000002;
    public static final int attrLowerJ5 = 0x00000038;
    public static final int attrLowerK = 0x00000000;
    public static final int attrLowerK0 = 0x0000001e;
    public static final int attrLowerK1 = 0x0000000b;
    public static final int attrLowerK2 = 0x00000000;
    public static final int attrLowerK3 = 0x00000000;
    public static final int attrLowerK4 = 0x00000003;
    public static final int attrLowerK5 = 0x00000039;
    public static final int attrLowerL = 0x00000001;
    public static final int attrLowerL0 = 0x0000001f;
    public static final int attrLowerL1 = 0x0000000e;
    public static final int attrLowerL2 = 0x00000001;
    public static final int attrLowerL3 = 0x00000001;
    public static final int attrLowerL4 = 0x00000004;
    /**
     * attrLowerL5 = 0x3a (58) is the largest scalar value in the class.
     */
    public static final int attrLowerL5 = 0x0000003a;
    public static final int attrLowerM0 = 0x00000020;
    public static final int attrLowerM1 = 0x0000000f;
    public static final int attrLowerM3 = 0x00000002;
    public static final int attrLowerM4 = 0x00000005;
    public static final int attrLowerN = 0x00000000;
    public static final int attrLowerN0 = 0x00000021;
    public static final int attrLowerN2 = 0x00000000;
    public static final int attrLowerN3 = 0x00000003;
    public static final int attrLowerN4 = 0x00000006;
    /**
     * The digit-5 series restarts at 0 with attrLowerN5, so it covers two ranges, 0x2d to 0x3a and
     * 0 to 2.
     */
    public static final int attrLowerN5 = 0x00000000;
    public static final int attrLowerO = 0x00000001;
    public static final int attrLowerO0 = 0x00000022;
    public static final int attrLowerO1 = 0x00000000;
    public static final int attrLowerO3 = 0x00000004;
    public static final int attrLowerO4 = 0x00000007;
    public static final int attrLowerO5 = 0x00000001;
    public static final int attrLowerP = 0x00000002;
    public static final int attrLowerP0 = 0x00000023;
    public static final int attrLowerP2 = 0x00000000;
    public static final int attrLowerP3 = 0x00000005;
    public static final int attrLowerP4 = 0x00000008;
    public static final int attrLowerP5 = 0x00000002;
    public static final int attrLowerQ = 0x00000003;
    public static final int attrLowerQ0 = 0x00000025;
    public static final int attrLowerQ1 = 0x00000000;
    public static final int attrLowerQ2 = 0x00000001;
    public static final int attrLowerQ3 = 0x00000006;
    public static final int attrLowerQ4 = 0x00000009;
    public static final int attrLowerR = 0x00000004;
    public static final int attrLowerR0 = 0x00000026;
    public static final int attrLowerR1 = 0x00000001;
    public static final int attrLowerR3 = 0x00000007;
    public static final int attrLowerR4 = 0x0000000a;
    public static final int attrLowerS = 0x00000005;
    public static final int attrLowerS0 = 0x00000027;
    public static final int attrLowerS2 = 0x00000000;
    public static final int attrLowerS4 = 0x0000000b;
    public static final int attrLowerT = 0x00000006;
    /**
     * From here the values stay small (0 to 0x12), and many of the later constants are 0, 1 or 2.
     */
    public static final int attrLowerT1 = 0x00000000;
    public static final int attrLowerT2 = 0x00000001;
    public static final int attrLowerT3 = 0x00000000;
    public static final int attrLowerT4 = 0x0000000c;
    public static final int attrLowerU0 = 0x00000000;
    public static final int attrLowerU1 = 0x00000001;
    public static final int attrLowerU3 = 0x00000001;
    public static final int attrLowerU4 = 0x0000000d;
    public static final int attrLowerV = 0x00000000;
    public static final int attrLowerV0 = 0x00000001;
    public static final int attrLowerV1 = 0x00000002;
    public static final int attrLowerV2 = 0x00000000;
    public static final int attrLowerV3 = 0x00000002;
    public static final int attrLowerV4 = 0x0000000e;
    public static final int attrLowerW = 0x00000001;
    public static final int attrLowerW0 = 0x00000002;
    public static final int attrLowerW2 = 0x00000001;
    public static final int attrLowerW3 = 0x00000003;
    public static final int attrLowerW4 = 0x0000000f;
    public static final int attrLowerX = 0x00000002;
    public static final int attrLowerX0 = 0x00000003;
    public static final int attrLowerX1 = 0x00000000;
    public static final int attrLowerX2 = 0x00000002;
    public static final int attrLowerX3 = 0x00000004;
    public static final int attrLowerX4 = 0x00000010;
    public static final int attrLowerY = 0x00000003;
    public static final int attrLowerY0 = 0x00000004;
    public static final int attrLowerY1 = 0x00000001;
    public static final int attrLowerY3 = 0x00000005;
    public static final int attrLowerY4 = 0x00000011;
    public static final int attrLowerZ = 0x00000004;
    public static final int attrLowerZ0 = 0x00000005;
    public static final int attrLowerZ1 = 0x00000002;
    public static final int attrLowerZ2 = 0x00000000;
    public static final int attrLowerZ3 = 0x00000006;
    public static final int attrLowerZ4 = 0x00000012;
    /**
     * The arrays hold full resource IDs. For example 0x7f04010f splits into package 0x7f, type
     * 0x04 and entry 0x010f, and 0x010100d4 splits into package 0x01, type 0x01 and entry 0x00d4.
     * Each array is sorted ascending, and adding an ID anywhere but the end shifts the position of
     * every later entry. Java's final fixes only the reference, so any code can still overwrite an
     * element, and every reader of the field would see that change.
     */
    public static final int[] attrGroupA = new int[] {0x010100d4, 0x0101048f, 0x01010540, 0x7f04010f, 0x7f040126,
            0x7f0401d4, 0x7f0401d5, 0x7f04027d};
    /**
     * A short group of two adjacent app entries, 0x01d2 and 0x01d3.
     */
    public static final int[] attrGroupJ = new int[] {0x7f0401d2, 0x7f0401d3};
    /**
     * Holds only app IDs (package 0x7f, type 0x04), sorted from entry 0x0042 up to 0x02f5.
     */
    public static final int[] attrGroupM = new int[] {0x7f040042, 0x7f04004c, 0x7f04004e, 0x7f040162, 0x7f0401ff,
            0x7f04020d, 0x7f0402f5};
    /**
     * Eleven entries: the one framework ID sits at position 0 and the app IDs fill positions 1 to
     * 10. The pair 0x7f04024c and 0x7f04024f sits at positions 9 and 10 here.
     */
    public static final int[] attrGroupU = new int[] {0x01010440, 0x7f04004a, 0x7f040056, 0x7f040057, 0x7f040058,
            0x7f040059, 0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f04024c, 0x7f04024f};
    /**
     * The largest group after attrGroupG4, with 40 entries (positions 0 to 39). Six framework IDs
     * come first, and 0x7f04024c and 0x7f04024f fall at positions 35 and 36, so the same ID has a
     * different position in each array that holds it.
     */
    public static final int[] attrGroupF = new int[] {0x01010034, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f,
            0x010101e5, 0x7f04008a, 0x7f04008b, 0x7f04008d, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040093,
            0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009e, 0x7f04009f,
            0x7f0400a0, 0x7f0400a2, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9,
            0x7f0400aa, 0x7f04011b, 0x7f040157, 0x7f040165, 0x7f040169, 0x7f04023b, 0x7f04024c, 0x7f04024f,
            0x7f040254, 0x7f0402c4, 0x7f0402c7};
    /**
     * Seven app IDs, with a run of three consecutive entries, 0x009a to 0x009c.
     */
    public static final int[] attrGroupT0 = new int[] {0x7f040089, 0x7f04009a, 0x7f04009b, 0x7f04009c, 0x7f04024b,
            0x7f040263, 0x7f040264};
    /**
     * Sixteen app IDs and no framework IDs, including the consecutive run from entry 0x0127 to
     * 0x012d.
     */
    public static final int[] attrGroupB0 = new int[] {0x7f0400ae, 0x7f0400af, 0x7f0400d7, 0x7f040127, 0x7f040128,
            0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d, 0x7f04023d, 0x7f04023f, 0x7f04027e,
            0x7f0402d8, 0x7f0402d9, 0x7f0402e3};
    /**
     * Two consecutive app entries, 0x019b and 0x019c.
     */
    public static final int[] attrGroupS0 = new int[] {0x7f04019b, 0x7f04019c};
    /**
     * Starts with 0x7f040054, the same ID that makes up all of attrGroupN1.
     */
    public static final int[] attrGroupV0 = new int[] {0x7f040054, 0x7f040055};
    /**
     * Sixteen app IDs, sharing 0x7f04004a, 0x7f04004b and 0x7f04010f with attrGroupJ3 but at
     * different positions.
     */
    public static final int[] attrGroupY0 = new int[] {0x7f04004a, 0x7f04004b, 0x7f04005e, 0x7f04010f, 0x7f04011b,
            0x7f040135, 0x7f040136, 0x7f040157, 0x7f040163, 0x7f040200, 0x7f04022c, 0x7f04023b, 0x7f04024c,
            0x7f04024f, 0x7f040254, 0x7f0402f1};
    /**
     * A one-element array; its only entry is at position 0, while the same ID is at position 0 of
     * attrGroupV0 as well.
     */
    public static final int[] attrGroupN1 = new int[] {0x7f040054};
    /**
     * Two app IDs that are not adjacent, entries 0x0188 and 0x01d7.
     */
    public static final int[] attrGroupP1 = new int[] {0x7f040188, 0x7f0401d7};
    /**
     * Two framework IDs followed by a single app ID.
     */
    public static final int[] attrGroupS1 = new int[] {0x01010109, 0x01010200, 0x7f04014b};
    /**
     * Twenty entries: five framework IDs (0x010101b7 to 0x010101ba, then 0x010101e5) come before
     * fifteen app IDs.
     */
    public static final int[] attrGroupW1 = new int[] {0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5,
            0x7f04004a, 0x7f04004b, 0x7f0400e0, 0x7f04010f, 0x7f040164, 0x7f040166, 0x7f040167, 0x7f040168,
            0x7f04016a, 0x7f04016b, 0x7f04023b, 0x7f04024c, 0x7f04024f, 0x7f04027f, 0x7f040280};
    /**
     * Holds one framework ID at position 0 and then eight app IDs, ending with the consecutive
     * entries 0x0302 to 0x0304.
     */
    public static final int[] attrGroupP1Ids = new int[] {0x0101020d, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
            0x7f040233, 0x7f040302, 0x7f040303, 0x7f040304};
    /**
     * Begins with the same four consecutive framework IDs as attrGroupW1, 0x010101b7 to
     * 0x010101ba, which therefore take positions 0 to 3 in both arrays.
     */
    public static final int[] attrGroupY1 = new int[] {0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040178,
            0x7f040181, 0x7f040182, 0x7f040189, 0x7f04018a, 0x7f04018e};
    /**
     * Contains 0x7f0402f2, which is also the only entry of attrGroupM2.
     */
    public static final int[] attrGroupJ2 = new int[] {0x7f04007c, 0x7f0402f2};
    public static final int[] attrGroupM2 = new int[] {0x7f0402f2};
    /**
     * Only the pair 0x7f04024c and 0x7f04024f, which also appears in attrGroupU, attrGroupF,
     * attrGroupY0, attrGroupW1 and attrGroupG4.
     */
    public static final int[] attrGroupO2 = new int[] {0x7f04024c, 0x7f04024f};
    /**
     * attrGroupU2 below holds these same two IDs preceded by 0x01010034, so 0x0101057f is at
     * position 0 here but at position 1 there.
     */
    public static final int[] attrGroupR2 = new int[] {0x0101057f, 0x7f0401d6};
    public static final int[] attrGroupU2 = new int[] {0x01010034, 0x0101057f, 0x7f0401d6};
    /**
     * Twenty-one entries: three framework IDs and then app IDs, many of them in the consecutive
     * run 0x0181 to 0x0187.
     */
    public static final int[] attrGroupY2 = new int[] {0x010100d4, 0x010100dd, 0x0101011f, 0x7f04010f, 0x7f040151,
            0x7f040177, 0x7f040179, 0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f040181, 0x7f040182,
            0x7f040183, 0x7f040184, 0x7f040185, 0x7f040186, 0x7f040187, 0x7f04018b, 0x7f04018e, 0x7f040202};
    /**
     * One-element array holding a single app ID.
     */
    public static final int[] attrGroupUpper2 = new int[] {0x7f040174};
    /**
     * One-element array holding a single app ID.
     */
    public static final int[] attrGroupW2 = new int[] {0x7f04005a};
    /**
     * Ten app IDs from 0x00db to 0x00e5, with entry 0x00e0 not included, so positions after 0x00df
     * are shifted down by one compared with the entry numbers.
     */
    public static final int[] attrGroupYUpper2 = new int[] {0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400de,
            0x7f0400df, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3, 0x7f0400e4, 0x7f0400e5};
    /**
     * Eight entries, one framework ID at position 0 followed by seven app IDs.
     */
    public static final int[] attrGroupJ3 = new int[] {0x0101011f, 0x7f040023, 0x7f040034, 0x7f040047, 0x7f04004a,
            0x7f04004b, 0x7f04010f, 0x7f0401fd};
    /**
     * Twenty-five app IDs running from 0x0290 to 0x02a9 with entry 0x02a6 left out, so from 0x02a7
     * onward the position is the entry minus 0x0291 instead of minus 0x0290.
     */
    public static final int[] attrGroupS3 = new int[] {0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294,
            0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c,
            0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4,
            0x7f0402a5, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9};
    /**
     * Sixteen entries: twelve framework IDs, including the runs 0x01010095 to 0x01010098 and
     * 0x01010161 to 0x01010164, followed by four app IDs.
     */
    public static final int[] attrGroupUpperS3 = new int[] {0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f040140, 0x7f040149, 0x7f0402ab, 0x7f0402c6};
    /**
     * The largest group, with 59 entries (positions 0 to 58). Its three framework IDs are followed
     * by long runs of consecutive app entries such as 0x0064 to 0x006e, and 0x7f04024c and
     * 0x7f04024f sit here at positions 49 and 50.
     */
    public static final int[] attrGroupG4 = new int[] {0x0101000e, 0x0101009a, 0x01010150, 0x7f040064, 0x7f040065,
            0x7f040066, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d,
            0x7f04006e, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f040113,
            0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f04011d, 0x7f04011e, 0x7f04011f,
            0x7f040120, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156,
            0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b,
            0x7f04021c, 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04024c, 0x7f04024f, 0x7f040271, 0x7f040272,
            0x7f040273, 0x7f040274, 0x7f040275, 0x7f040287, 0x7f040288, 0x7f040289};
    /**
     * Begins with framework ID 0x01010034, which also opens attrGroupF and attrGroupU2, followed
     * by two adjacent app entries, 0x0119 and 0x011a.
     */
    public static final int[] attrGroupM5 = new int[] {0x01010034, 0x7f040119, 0x7f04011a};
}
