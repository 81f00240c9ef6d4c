/*
 * Declares only constants and no behaviour: plain int values meant as positions, and int arrays of
 * ids, all read by other code through direct static field access. Nothing in the class ties a
 * given index constant to a given array. A value therefore means something only next to the array
 * that calling code pairs it with, and it must lie between 0 and that array's length minus one.
 * The index constants are compile-time constants copied into each class that reads them, while the
 * arrays are built once during class initialization and shared from then on. There are no methods
 * and no order in which anything must be called, and index values repeat and skip freely.
 */
package app.attributes;

// Styleable attribute id arrays and the indices of attributes within them.
public final class StyleableResourceIds {
    /**
     * A static final int initialized with a literal is a compile-time constant, so javac copies
     * the 3 into every class that reads attrIndexA0. Changing it here has no effect on such a
     * class until that class is recompiled too, and the same holds for every index constant below.
     * The value works only as a position: reading arr[attrIndexA0] needs arr.length of at least 4,
     * or the JVM throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexA0 = 3;
    public static final int attrIndexA1 = 1;
    /**
     * A4 is 8 and B4 is 9, one past N4 = 7, although A4 and B4 are declared first. Values follow
     * positions in some array, not the order of declaration, so a new constant takes its value
     * from its slot, not from where it sits in this list.
     */
    public static final int attrIndexA4 = 8;
    /**
     * Read by value, LowerB5 through LowerZ5 hold 0 to 24 and A5 adds 25, so together they cover 0
     * to 25 with no gap. Any array indexed by all of them needs at least 26 entries.
     * styleableAttrsA5 further down has exactly 26, so index 25 reads its last id, 2130969790, and
     * 26 would throw.
     */
    public static final int attrIndexA5 = 25;
    /**
     * By value, A6 through U6 run 34 to 54 in step with the alphabet, directly after LowerZ6 at
     * 33. An array read with these and with Lower7 to LowerC7 at 62 to 64 must hold at least 65
     * entries, since index 64 is its 65th slot.
     */
    public static final int attrIndexA6 = 34;
    /**
     * A0 through Z0 run 3 to 28, one step per letter, for example B0 = 4 and C0 = 5. LowerF0 to
     * LowerT0 reuse 3 to 17, so a bare value never tells which of these constants a caller meant.
     */
    public static final int attrIndexB0 = 4;
    /**
     * B2 and B3 are both 0, as are C1, C5, E3 and more below; 0 is simply the first slot of
     * whatever array each is used with. Equal values are therefore expected and do not show that
     * two constants name the same attribute, so a usage search must go by a constant's name, not
     * its number.
     */
    public static final int attrIndexB2 = 0;
    public static final int attrIndexB3 = 0;
    public static final int attrIndexB4 = 9;
    public static final int attrIndexB6 = 35;
    public static final int attrIndexC0 = 5;
    public static final int attrIndexC1 = 0;
    public static final int attrIndexC2 = 1;
    public static final int attrIndexC3 = 1;
    public static final int attrIndexC5 = 0;
    public static final int attrIndexC6 = 36;
    public static final int attrIndexD0 = 6;
    public static final int attrIndexD1 = 1;
    public static final int attrIndexD2 = 2;
    public static final int attrIndexD5 = 1;
    public static final int attrIndexD6 = 37;
    /**
     * The unsuffixed constants E through P count 0 to 11 one letter at a time (E = 0, F = 1, up to
     * P = 11). Their neighbours with digits use unrelated numbers, so constants that sort next to
     * each other here are not next to each other in any array.
     */
    public static final int attrIndexE = 0;
    public static final int attrIndexE0 = 7;
    public static final int attrIndexE1 = 2;
    public static final int attrIndexE2 = 3;
    public static final int attrIndexE3 = 0;
    public static final int attrIndexE5 = 2;
    public static final int attrIndexE6 = 38;
    public static final int attrIndexF = 1;
    public static final int attrIndexF0 = 8;
    public static final int attrIndexF2 = 4;
    public static final int attrIndexF3 = 1;
    public static final int attrIndexF5 = 3;
    public static final int attrIndexF6 = 39;
    public static final int attrIndexG = 2;
    public static final int attrIndexG0 = 9;
    public static final int attrIndexG2 = 5;
    public static final int attrIndexG3 = 2;
    public static final int attrIndexG4 = 0;
    public static final int attrIndexG5 = 4;
    public static final int attrIndexG6 = 40;
    public static final int attrIndexH = 3;
    public static final int attrIndexH0 = 10;
    public static final int attrIndexH2 = 6;
    public static final int attrIndexH4 = 1;
    public static final int attrIndexH5 = 5;
    public static final int attrIndexH6 = 41;
    public static final int attrIndexI = 4;
    public static final int attrIndexI0 = 11;
    public static final int attrIndexI2 = 7;
    public static final int attrIndexI3 = 0;
    public static final int attrIndexI4 = 2;
    public static final int attrIndexI5 = 6;
    public static final int attrIndexI6 = 42;
    public static final int attrIndexJ = 5;
    public static final int attrIndexJ0 = 12;
    public static final int attrIndexJ2 = 8;
    public static final int attrIndexJ3 = 1;
    public static final int attrIndexJ4 = 3;
    public static final int attrIndexJ5 = 7;
    public static final int attrIndexJ6 = 43;
    public static final int attrIndexK = 6;
    public static final int attrIndexK0 = 13;
    public static final int attrIndexK2 = 9;
    public static final int attrIndexK3 = 2;
    public static final int attrIndexK4 = 4;
    public static final int attrIndexK5 = 8;
    public static final int attrIndexK6 = 44;
    public static final int attrIndexL = 7;
    public static final int attrIndexL0 = 14;
    public static final int attrIndexL2 = 10;
    public static final int attrIndexL4 = 5;
    public static final int attrIndexL5 = 9;
    public static final int attrIndexL6 = 45;
    public static final int attrIndexM = 8;
    public static final int attrIndexM0 = 15;
    public static final int attrIndexM2 = 11;
    public static final int attrIndexM4 = 6;
    public static final int attrIndexM5 = 10;
    public static final int attrIndexM6 = 46;
    public static final int attrIndexN = 9;
    public static final int attrIndexN0 = 16;
    public static final int attrIndexN2 = 12;
    public static final int attrIndexN3 = 0;
    public static final int attrIndexN4 = 7;
    /**
     * M5 is 10, N5 is 12 and O5 is 14, so 11 and 13 are skipped in this run. Gaps like this are
     * allowed, because each value only has to match the slot it reads and an unused slot needs no
     * constant. Adding a constant for slot 11 would not require renumbering anything around it.
     */
    public static final int attrIndexN5 = 12;
    public static final int attrIndexN6 = 47;
    public static final int attrIndexO = 10;
    public static final int attrIndexO0 = 17;
    public static final int attrIndexO2 = 13;
    public static final int attrIndexO3 = 1;
    public static final int attrIndexO5 = 14;
    public static final int attrIndexO6 = 48;
    public static final int attrIndexP = 11;
    public static final int attrIndexP0 = 18;
    public static final int attrIndexP2 = 14;
    public static final int attrIndexP3 = 2;
    public static final int attrIndexP6 = 49;
    public static final int attrIndexQ0 = 19;
    public static final int attrIndexQ2 = 15;
    /**
     * Q5 and S5 are both 0, and T5 to Z5 follow with 1 to 7, reusing the values C5 to J5 already
     * hold. A shared suffix does not mean a shared sequence, so copying the next number from a
     * neighbouring declaration can give the wrong slot.
     */
    public static final int attrIndexQ5 = 0;
    public static final int attrIndexQ6 = 50;
    /**
     * R through Y count 1 to 8, and no unsuffixed constant holds 0 next to them, nor is there an
     * unsuffixed Q. Slot 0 of whatever array this run indexes therefore has no name in this class.
     */
    public static final int attrIndexR = 1;
    public static final int attrIndexR0 = 20;
    public static final int attrIndexR2 = 16;
    public static final int attrIndexR6 = 51;
    public static final int attrIndexS = 2;
    public static final int attrIndexS0 = 21;
    /**
     * R2 is 16 and S2 is 19, so slots 17 and 18 are skipped, and T2 carries on at 20. Right after,
     * V2, W2 and X2 restart at 0, 1 and 2, which is again a separate run under the same suffix.
     */
    public static final int attrIndexS2 = 19;
    public static final int attrIndexS5 = 0;
    public static final int attrIndexS6 = 52;
    public static final int attrIndexT = 3;
    public static final int attrIndexT0 = 22;
    public static final int attrIndexT2 = 20;
    public static final int attrIndexT5 = 1;
    public static final int attrIndexT6 = 53;
    public static final int attrIndexU = 4;
    public static final int attrIndexU0 = 23;
    public static final int attrIndexU1 = 0;
    public static final int attrIndexU5 = 2;
    public static final int attrIndexU6 = 54;
    public static final int attrIndexV = 5;
    public static final int attrIndexV0 = 24;
    public static final int attrIndexV1 = 1;
    public static final int attrIndexV2 = 0;
    public static final int attrIndexV4 = 0;
    public static final int attrIndexV5 = 3;
    /**
     * U6 is 54 and V6 is 57, so 55 and 56 have no constant, and W6 to Z6 continue at 58 to 61. The
     * length an array must reach follows the largest value actually used, here at least 62 for Z6,
     * not the number of constants in the run.
     */
    public static final int attrIndexV6 = 57;
    public static final int attrIndexW = 6;
    public static final int attrIndexW0 = 25;
    public static final int attrIndexW2 = 1;
    public static final int attrIndexW5 = 4;
    public static final int attrIndexW6 = 58;
    public static final int attrIndexX = 7;
    public static final int attrIndexX0 = 26;
    public static final int attrIndexX2 = 2;
    public static final int attrIndexX4 = 0;
    public static final int attrIndexX5 = 5;
    public static final int attrIndexX6 = 59;
    public static final int attrIndexY = 8;
    public static final int attrIndexY0 = 27;
    public static final int attrIndexY1 = 0;
    public static final int attrIndexY4 = 1;
    public static final int attrIndexY5 = 6;
    public static final int attrIndexY6 = 60;
    public static final int attrIndexZ0 = 28;
    public static final int attrIndexZ2 = 1;
    public static final int attrIndexZ4 = 2;
    public static final int attrIndexZ5 = 7;
    public static final int attrIndexZ6 = 61;
    /**
     * Taken by value, Lower1 at 29 follows Z0 = 28, and LowerB1 to LowerI1 go on through 37, while
     * LowerC0 to LowerE0 at 0 to 2 sit just below A0 = 3. Together these values cover 0 to 37, and
     * then 39 to 41 for LowerJ1 to LowerL1.
     */
    public static final int attrIndexLower1 = 29;
    public static final int attrIndexLower2 = 0;
    public static final int attrIndexLower3 = 2;
    /**
     * Lower6 to LowerZ6 run 8 to 33 in letter order, ending one below A6 = 34. Values 0 to 7 below
     * this run have no constant carrying this suffix.
     */
    public static final int attrIndexLower6 = 8;
    public static final int attrIndexLower7 = 62;
    public static final int attrIndexLowerB1 = 30;
    public static final int attrIndexLowerB2 = 1;
    public static final int attrIndexLowerB3 = 3;
    public static final int attrIndexLowerB5 = 0;
    public static final int attrIndexLowerB6 = 9;
    public static final int attrIndexLowerB7 = 63;
    public static final int attrIndexLowerC0 = 0;
    public static final int attrIndexLowerC1 = 31;
    public static final int attrIndexLowerC3 = 4;
    public static final int attrIndexLowerC5 = 1;
    public static final int attrIndexLowerC6 = 10;
    public static final int attrIndexLowerC7 = 64;
    public static final int attrIndexLowerD0 = 1;
    public static final int attrIndexLowerD1 = 32;
    public static final int attrIndexLowerD3 = 6;
    public static final int attrIndexLowerD5 = 2;
    public static final int attrIndexLowerD6 = 11;
    public static final int attrIndexLowerE0 = 2;
    public static final int attrIndexLowerE1 = 33;
    public static final int attrIndexLowerE3 = 7;
    public static final int attrIndexLowerE5 = 3;
    public static final int attrIndexLowerE6 = 12;
    /**
     * LowerE7 to LowerG7 hold 0 to 2, while Lower7, LowerB7 and LowerC7 hold 62 to 64. The same
     * digit suffix spans values sixty apart, so the suffix does not sort constants into groups by
     * array.
     */
    public static final int attrIndexLowerE7 = 0;
    public static final int attrIndexLowerF0 = 3;
    public static final int attrIndexLowerF1 = 34;
    public static final int attrIndexLowerF2 = 0;
    public static final int attrIndexLowerF3 = 8;
    public static final int attrIndexLowerF5 = 4;
    public static final int attrIndexLowerF6 = 13;
    public static final int attrIndexLowerF7 = 1;
    public static final int attrIndexLowerG0 = 4;
    public static final int attrIndexLowerG1 = 35;
    public static final int attrIndexLowerG2 = 1;
    public static final int attrIndexLowerG3 = 9;
    public static final int attrIndexLowerG5 = 5;
    public static final int attrIndexLowerG6 = 14;
    public static final int attrIndexLowerG7 = 2;
    public static final int attrIndexLowerH0 = 5;
    public static final int attrIndexLowerH1 = 36;
    public static final int attrIndexLowerH2 = 2;
    public static final int attrIndexLowerH5 = 6;
    public static final int attrIndexLowerH6 = 15;
    public static final int attrIndexLowerI0 = 6;
    public static final int attrIndexLowerI1 = 37;
    public static final int attrIndexLowerI3 = 0;
    public static final int attrIndexLowerI5 = 7;
    public static final int attrIndexLowerI6 = 16;
    public static final int attrIndexLowerJ0 = 7;
    /**
     * LowerI1 is 37 and LowerJ1 is 39, so 38 has no constant, and LowerK1 and LowerL1 follow at 40
     * and 41.
     */
    public static final int attrIndexLowerJ1 = 39;
    public static final int attrIndexLowerJ3 = 1;
    public static final int attrIndexLowerJ4 = 0;
    public static final int attrIndexLowerJ5 = 8;
    public static final int attrIndexLowerJ6 = 17;
    public static final int attrIndexLowerK0 = 8;
    public static final int attrIndexLowerK1 = 40;
    public static final int attrIndexLowerK3 = 2;
    public static final int attrIndexLowerK5 = 9;
    public static final int attrIndexLowerK6 = 18;
    /**
     * LowerL through LowerS count 0 to 7, and LowerV to LowerX restart at 0 to 2. These are two
     * short, separate runs among the unsuffixed lowercase names.
     */
    public static final int attrIndexLowerL = 0;
    public static final int attrIndexLowerL0 = 9;
    public static final int attrIndexLowerL1 = 41;
    public static final int attrIndexLowerL3 = 3;
    public static final int attrIndexLowerL5 = 10;
    public static final int attrIndexLowerL6 = 19;
    public static final int attrIndexLowerM = 1;
    public static final int attrIndexLowerM0 = 10;
    public static final int attrIndexLowerM3 = 4;
    public static final int attrIndexLowerM5 = 11;
    public static final int attrIndexLowerM6 = 20;
    public static final int attrIndexLowerN = 2;
    public static final int attrIndexLowerN0 = 11;
    public static final int attrIndexLowerN1 = 0;
    public static final int attrIndexLowerN3 = 5;
    public static final int attrIndexLowerN5 = 12;
    public static final int attrIndexLowerN6 = 21;
    public static final int attrIndexLowerO = 3;
    public static final int attrIndexLowerO0 = 12;
    public static final int attrIndexLowerO1 = 1;
    public static final int attrIndexLowerO3 = 6;
    public static final int attrIndexLowerO5 = 13;
    public static final int attrIndexLowerO6 = 22;
    public static final int attrIndexLowerP = 4;
    public static final int attrIndexLowerP0 = 13;
    public static final int attrIndexLowerP1 = 2;
    public static final int attrIndexLowerP3 = 7;
    public static final int attrIndexLowerP4 = 0;
    public static final int attrIndexLowerP5 = 14;
    public static final int attrIndexLowerP6 = 23;
    public static final int attrIndexLowerQ = 5;
    public static final int attrIndexLowerQ0 = 14;
    public static final int attrIndexLowerQ1 = 3;
    public static final int attrIndexLowerQ3 = 8;
    public static final int attrIndexLowerQ5 = 15;
    public static final int attrIndexLowerQ6 = 24;
    public static final int attrIndexLowerR = 6;
    public static final int attrIndexLowerR0 = 15;
    public static final int attrIndexLowerR1 = 4;
    public static final int attrIndexLowerR3 = 9;
    public static final int attrIndexLowerR5 = 16;
    public static final int attrIndexLowerR6 = 25;
    public static final int attrIndexLowerS = 7;
    public static final int attrIndexLowerS0 = 16;
    public static final int attrIndexLowerS1 = 5;
    /**
     * LowerS4 to LowerZ4 hold 0 to 7, one per letter. G4 to N4 above use the same 0 to 7, so these
     * two runs can only be told apart by name.
     */
    public static final int attrIndexLowerS4 = 0;
    public static final int attrIndexLowerS5 = 17;
    public static final int attrIndexLowerS6 = 26;
    public static final int attrIndexLowerT0 = 17;
    public static final int attrIndexLowerT1 = 6;
    public static final int attrIndexLowerT4 = 1;
    public static final int attrIndexLowerT5 = 18;
    public static final int attrIndexLowerT6 = 27;
    public static final int attrIndexLowerU3 = 0;
    public static final int attrIndexLowerU4 = 2;
    public static final int attrIndexLowerU5 = 19;
    public static final int attrIndexLowerU6 = 28;
    public static final int attrIndexLowerV = 0;
    public static final int attrIndexLowerV1 = 0;
    public static final int attrIndexLowerV3 = 1;
    public static final int attrIndexLowerV4 = 3;
    public static final int attrIndexLowerV5 = 20;
    public static final int attrIndexLowerV6 = 29;
    public static final int attrIndexLowerW = 1;
    public static final int attrIndexLowerW1 = 1;
    public static final int attrIndexLowerW4 = 4;
    public static final int attrIndexLowerW5 = 21;
    public static final int attrIndexLowerW6 = 30;
    public static final int attrIndexLowerX = 2;
    public static final int attrIndexLowerX0 = 0;
    public static final int attrIndexLowerX1 = 2;
    public static final int attrIndexLowerX4 = 5;
    public static final int attrIndexLowerX5 = 22;
    public static final int attrIndexLowerX6 = 31;
    public static final int attrIndexLowerY0 = 1;
    public static final int attrIndexLowerY3 = 0;
    public static final int attrIndexLowerY4 = 6;
    public static final int attrIndexLowerY5 = 23;
    public static final int attrIndexLowerY6 = 32;
    public static final int attrIndexLowerZ0 = 2;
    public static final int attrIndexLowerZ1 = 0;
    public static final int attrIndexLowerZ2 = 0;
    public static final int attrIndexLowerZ3 = 1;
    public static final int attrIndexLowerZ4 = 7;
    public static final int attrIndexLowerZ5 = 24;
    public static final int attrIndexLowerZ6 = 33;
    /**
     * Holds 29 ids in ascending order, so valid indices are 0 to 28: index 3 reads 2130968863 and
     * 28 reads the last, 2130969893. final fixes only the reference, and the elements stay
     * writable. Every reader shares this one array, so a write would be seen by all of them, and
     * callers have to treat the contents as read-only.
     */
    public static final int[] styleableAttrsA = new int[]{2130968652, 2130968659, 2130968660, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968906, 2130968931, 2130968932, 2130968966, 2130969082, 2130969089, 2130969095, 2130969096, 2130969100, 2130969120, 2130969143, 2130969284, 2130969444, 2130969515, 2130969534, 2130969535, 2130969681, 2130969685, 2130969880, 2130969893};
    /**
     * One element, so index 0 is the only valid position and reads 16842931; any index of 1 or
     * more throws ArrayIndexOutOfBoundsException. The same id is entry 0 of styleableAttrsO1,
     * styleableAttrsT2 and styleableAttrsC4, so one id can lead several arrays.
     */
    public static final int[] styleableAttrsB = new int[]{16842931};
    public static final int[] styleableAttrsC = new int[]{16843071};
    /**
     * Zero length, so no index is valid and a loop over it runs zero times. It is its own array
     * object: comparing it by == with another empty int array gives false, while Arrays.equals
     * gives true.
     */
    public static final int[] styleableAttrsD = new int[0];
    /**
     * Five of its six ids also appear in styleableAttrsA, but not always at the same position.
     * 2130968652 is entry 0 in both, whereas 2130969082 is entry 3 here and entry 13 there, so an
     * index worked out for one array is not valid for the other.
     */
    public static final int[] styleableAttrsE = new int[]{2130968652, 2130968659, 2130968800, 2130969082, 2130969685, 2130969893};
    public static final int[] styleableAttrsF = new int[]{2130968994, 2130969126};
    /**
     * Eight ids in ascending numeric order, with the smaller 16842994 first, so index 0 reads it
     * and index 7 reads 2130969631.
     */
    public static final int[] styleableAttrsG = new int[]{16842994, 2130968713, 2130968714, 2130969261, 2130969262, 2130969440, 2130969629, 2130969631};
    /**
     * Holds the same six values in the same order as styleableAttrsUpperQ4b, yet each initializer
     * creates its own array. The two are not == to each other, a write to one leaves the other
     * unchanged, and Arrays.equals on them returns true.
     */
    public static final int[] styleableAttrsH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableAttrsI = new int[]{16842960, 16843161};
    /**
     * Entry 0 here, 16843161, is entry 1 of styleableAttrsI and the only entry of
     * styleableAttrsUpperR4.
     */
    public static final int[] styleableAttrsJ = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] styleableAttrsK = new int[]{16842964, 16843919, 16844096, 2130968966, 2130968995, 2130969249, 2130969250, 2130969669};
    public static final int[] styleableAttrsT = new int[]{2130969663, 2130969664, 2130969666, 2130969667};
    public static final int[] styleableAttrsU = new int[]{2130969243, 2130969244, 2130969245};
    public static final int[] styleableAttrsY = new int[]{16843033, 2130969654, 2130969878, 2130969879};
    public static final int[] styleableAttrsZ = new int[]{16843074, 2130969874, 2130969875, 2130969876};
    /**
     * All seven ids ascend, so index 6 reads 16843667 and index 7 would throw.
     */
    public static final int[] styleableAttrsUpperA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Entry 0, 16842804, is also entry 0 of styleableAttrsUpperA, styleableAttrsLowerW0,
     * styleableAttrsUpperH3, styleableAttrsD7 and styleableAttrsI7, while the next entries differ
     * from array to array.
     */
    public static final int[] styleableAttrsUpperB = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130969027, 2130969058, 2130969067, 2130969173, 2130969252, 2130969795, 2130969850};
    /**
     * Most of its early ids climb by one, but 2130968591 is not in the list. So 2130968592 is at
     * index 15, although counting on from 2130968578 at index 2 would predict 16. Positions must
     * be read from the array, not computed from the ids.
     */
    public static final int[] styleableAttrsUpperC = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643, 2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968716, 2130968717, 2130968744, 2130968753, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968837, 2130968839, 2130968850, 2130968878, 2130968922, 2130968927, 2130968928, 2130968934, 2130968939, 2130968957, 2130968958, 2130968962, 2130968963, 2130968965, 2130969095, 2130969114, 2130969257, 2130969258, 2130969259, 2130969260, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969472, 2130969473, 2130969474, 2130969514, 2130969516, 2130969568, 2130969570, 2130969571, 2130969572, 2130969597, 2130969602, 2130969604, 2130969605, 2130969642, 2130969643, 2130969759, 2130969818, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825, 2130969826, 2130969827, 2130969838, 2130969839, 2130969906, 2130969907, 2130969909, 2130969910, 2130969945, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969};
    public static final int[] styleableAttrsUpperD = new int[]{2130968653, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130969097, 2130969098, 2130969347, 2130969451, 2130969943, 2130969944};
    public static final int[] styleableAttrsUpperQ = new int[]{16843065, 2130969087, 2130969121, 2130969388, 2130969620, 2130969623, 2130969918, 2130969921, 2130969923};
    public static final int[] styleableAttrsUpperZ = new int[]{2130968661, 2130968966, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969090, 2130969443, 2130969465, 2130969467, 2130969468};
    public static final int[] styleableAttrsLowerA0 = new int[]{16843072, 2130969137};
    public static final int[] styleableAttrsLowerB0 = new int[]{16843039, 16843040, 16843840, 2130968661, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969074, 2130969465, 2130969467, 2130969468, 2130969471, 2130969613, 2130969616};
    public static final int[] styleableAttrsLowerU0 = new int[]{2130968628};
    public static final int[] styleableAttrsLowerV0 = new int[]{16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
    public static final int[] styleableAttrsLowerW0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968984, 2130969088, 2130969101, 2130969106, 2130969585, 2130969613, 2130969616, 2130969625, 2130969840, 2130969855};
    public static final int[] styleableAttrsM1 = new int[]{2130968746, 2130968765, 2130968766, 2130968767, 2130969606, 2130969632, 2130969634};
    public static final int[] styleableAttrsU1 = new int[]{2130969122, 2130969124, 2130969125};
    public static final int[] styleableAttrsY1 = new int[]{2130968789, 2130968792};
    public static final int[] styleableAttrsB1 = new int[]{2130968790, 2130969335, 2130969607};
    public static final int[] styleableAttrsF1 = new int[]{2130968804, 2130968805, 2130968806, 2130968876, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969069, 2130969350, 2130969592, 2130969594, 2130969670, 2130969880, 2130969882, 2130969883, 2130969890, 2130969905};
    public static final int[] styleableAttrsG1 = new int[]{2130969181, 2130969182};
    public static final int[] styleableAttrsH1 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969166};
    public static final int[] styleableAttrsI1 = new int[]{16843015, 2130968711, 2130968718, 2130968719};
    /**
     * Its first 13 ids match styleableAttrsM1Upper, but that array then inserts 16843189 and
     * 16843190. From there on the two are offset: 16843551 is entry 13 here and entry 15 there.
     */
    public static final int[] styleableAttrsJ1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634, 2130968670, 2130968671, 2130968672, 2130968739, 2130968858, 2130968859, 2130968944, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969078, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969246, 2130969421, 2130969422, 2130969480, 2130969506, 2130969512, 2130969562, 2130969563, 2130969564, 2130969926, 2130969928, 2130969930, 2130969950};
    public static final int[] styleableAttrsK1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672, 2130968739, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968855, 2130968858, 2130968859, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969078, 2130969175, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969242, 2130969246};
    public static final int[] styleableAttrsL1 = new int[]{2130968861, 2130969511};
    /**
     * Besides those two extra ids, this array also holds 2130968854 and 2130968921, and it lacks
     * 2130969201 and 2130969224, which styleableAttrsJ1 contains. The offset between the two
     * arrays therefore changes along their length, and no fixed shift converts an index for one
     * into an index for the other.
     */
    public static final int[] styleableAttrsM1Upper = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634, 2130968670, 2130968671, 2130968672, 2130968739, 2130968854, 2130968858, 2130968859, 2130968921, 2130968944, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969078, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969246, 2130969421, 2130969422, 2130969480, 2130969506, 2130969512, 2130969564, 2130969928, 2130969930};
    public static final int[] styleableAttrsN1 = new int[]{2130969165, 2130969668};
    public static final int[] styleableAttrsO1 = new int[]{16842931, 2130969178, 2130969179, 2130969180, 2130969229, 2130969239, 2130969240};
    public static final int[] styleableAttrsP1 = new int[]{2130968641, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969385};
    public static final int[] styleableAttrsQ1 = new int[]{2130968639, 2130968640, 2130968669, 2130968812, 2130968949, 2130969073, 2130969641, 2130969862};
    /**
     * Index 0 is the only valid position. Its one id, 2130968966, is also entry 12 of
     * styleableAttrsA, entry 1 of styleableAttrsUpperZ, styleableAttrsS1 and styleableAttrsA4, and
     * entry 4 of styleableAttrsW1.
     */
    public static final int[] styleableAttrsR1 = new int[]{2130968966};
    public static final int[] styleableAttrsS1 = new int[]{2130968803, 2130968966, 2130969005, 2130969088, 2130969625, 2130969630};
    /**
     * styleableAttrsX1 holds only this array's first id, so index 0 reads 2130968673 in both,
     * while index 1 is valid here and throws on styleableAttrsX1.
     */
    public static final int[] styleableAttrsT1 = new int[]{2130968673, 2130968674};
    public static final int[] styleableAttrsW1 = new int[]{16842766, 2130968661, 2130968662, 2130968687, 2130968966, 2130968984, 2130969017, 2130969018, 2130969088, 2130969099, 2130969349, 2130969532, 2130969585, 2130969613, 2130969616, 2130969625, 2130969938};
    public static final int[] styleableAttrsX1 = new int[]{2130968673};
    public static final int[] styleableAttrsZ1 = new int[]{2130969154, 2130969253};
    public static final int[] styleableAttrsC2 = new int[]{2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065};
    public static final int[] styleableAttrsD2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969057, 2130969066, 2130969067, 2130969068, 2130969935};
    public static final int[] styleableAttrsE2 = new int[]{16843017, 16843264, 2130969070};
    public static final int[] styleableAttrsI2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableAttrsJ2 = new int[]{16843173, 16844052};
    public static final int[] styleableAttrsK2 = new int[]{2130968631, 2130968684, 2130968705, 2130968877, 2130968897, 2130969115, 2130969116, 2130969117, 2130969118, 2130969463, 2130969587, 2130969588, 2130969589, 2130969952};
    public static final int[] styleableAttrsL2 = new int[]{2130969465, 2130969467, 2130969468, 2130969471};
    public static final int[] styleableAttrsM2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969421, 2130969423, 2130969926, 2130969928, 2130969930};
    /**
     * Matches styleableAttrsP2 for its first 16 entries, then holds 2130969954 to 2130969958 where
     * P2 holds 2130969953 to 2130969957. So 2130969954 is entry 16 here but entry 17 in P2, and
     * 2130969958 appears only here.
     */
    public static final int[] styleableAttrsN2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969421, 2130969423, 2130969928, 2130969930, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958};
    public static final int[] styleableAttrsO2 = new int[]{2130968899, 2130968944, 2130969072, 2130969163, 2130969423, 2130969480, 2130969482, 2130969483, 2130969484, 2130969485, 2130969635, 2130969928};
    public static final int[] styleableAttrsP2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969421, 2130969423, 2130969928, 2130969930, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957};
    public static final int[] styleableAttrsQ2 = new int[]{2130969072, 2130969423, 2130969424, 2130969425, 2130969453, 2130969455, 2130969456, 2130969932, 2130969933, 2130969934, 2130969947, 2130969948, 2130969949};
    /**
     * Like styleableAttrsJ1 it begins with 16842948, but it lacks 2130969217, which J1 holds, so
     * the later entries sit at different indices in the two arrays.
     */
    public static final int[] styleableAttrsR2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968670, 2130968671, 2130968672, 2130968739, 2130968858, 2130968859, 2130969078, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969241, 2130969246, 2130969348, 2130969352, 2130969387, 2130969391};
    public static final int[] styleableAttrsS2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968932, 2130968937, 2130969382, 2130969624};
    public static final int[] styleableAttrsT2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableAttrsU2 = new int[]{2130969119, 2130969123};
    public static final int[] styleableAttrsV2 = new int[]{16843436, 16843437};
    public static final int[] styleableAttrsW2 = new int[]{2130968654, 2130968655, 2130968656, 2130968657};
    public static final int[] styleableAttrsX2 = new int[]{2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312};
    /**
     * Its single id, 16843296, is entry 2 of styleableAttrsQ4, so index 2 is valid there and
     * throws here.
     */
    public static final int[] styleableAttrsY2 = new int[]{16843296};
    public static final int[] styleableAttrsUpperA2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968885, 2130968966, 2130969100, 2130969102, 2130969103, 2130969104, 2130969107, 2130969108, 2130969585, 2130969613, 2130969616, 2130969671, 2130969672};
    public static final int[] styleableAttrsUpperU2 = new int[]{2130968745, 2130969606, 2130969634};
    public static final int[] styleableAttrsUpperY2 = new int[]{16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969450, 2130969569, 2130969970, 2130969971, 2130969972};
    public static final int[] styleableAttrsH3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969135, 2130969147, 2130969148, 2130969155, 2130969156, 2130969160};
    public static final int[] styleableAttrsS3 = new int[]{16843237, 2130968723, 2130968747, 2130968749, 2130968750, 2130968751, 2130969585, 2130969613, 2130969616, 2130969665, 2130969671, 2130969672};
    /**
     * Same contents as styleableAttrsX3 but a separate array. Its second id, 2130969939, is the
     * single entry of styleableAttrsUpperU4, and its first, 2130968718, is entry 2 of
     * styleableAttrsI1.
     */
    public static final int[] styleableAttrsT3 = new int[]{2130968718, 2130969939};
    public static final int[] styleableAttrsW3 = new int[]{2130968933, 2130968935, 2130968936, 2130968938};
    public static final int[] styleableAttrsX3 = new int[]{2130968718, 2130969939};
    /**
     * This pair appears as two adjacent entries, in this order, in several arrays such as
     * styleableAttrsLowerB0, styleableAttrsW1 and styleableAttrsUpperC4. Here they sit at 0 and 1,
     * while in styleableAttrsUpperC4 they sit at 7 and 8.
     */
    public static final int[] styleableAttrsUpperA3 = new int[]{2130969613, 2130969616};
    /**
     * Differs from styleableAttrsUpperH3 only in entry 0, so indices 1 and 2 read the same ids in
     * both arrays while index 0 does not.
     */
    public static final int[] styleableAttrsUpperD3 = new int[]{16843958, 16844159, 2130969252};
    public static final int[] styleableAttrsUpperH3 = new int[]{16842804, 16844159, 2130969252};
    public static final int[] styleableAttrsUpperL3 = new int[]{2130968791, 2130969164};
    public static final int[] styleableAttrsUpperM3 = new int[]{2130969443, 2130969682, 2130969881};
    public static final int[] styleableAttrsUpperQ3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleableAttrsUpperR3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968862, 2130969107, 2130969108, 2130969452, 2130969621, 2130969912};
    public static final int[] styleableAttrsUpperS3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969531, 2130969675};
    public static final int[] styleableAttrsUpperT3 = new int[]{2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397};
    public static final int[] styleableAttrsUpperU3 = new int[]{2130968633, 2130968634, 2130968944, 2130969420, 2130969422, 2130969480, 2130969562, 2130969563, 2130969564, 2130969928};
    public static final int[] styleableAttrsUpperV3 = new int[]{2130969454, 2130969457};
    public static final int[] styleableAttrsUpperW3 = new int[]{2130968637, 2130968898, 2130969175, 2130969398, 2130969421, 2130969626};
    public static final int[] styleableAttrsUpperX3 = new int[]{2130968914, 2130969176};
    public static final int[] styleableAttrsUpperY3 = new int[]{2130969792, 2130969793, 2130969794};
    public static final int[] styleableAttrsUpperZ3 = new int[]{16843093, 16843097, 16843173, 2130969306, 2130969613};
    /**
     * Shares its first two ids with styleableAttrsUpperZ, so indices 0 and 1 read equal values in
     * both. From index 2 on they differ, for example 2130969133 here against 2130969012 there.
     */
    public static final int[] styleableAttrsA4 = new int[]{2130968661, 2130968966, 2130969133, 2130969134, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969158, 2130969159, 2130969160, 2130969172, 2130969383};
    public static final int[] styleableAttrsB4 = new int[]{2130969081, 2130969142, 2130969384};
    public static final int[] styleableAttrsC4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968690, 2130968935, 2130968936, 2130968955, 2130968966, 2130969081, 2130969134, 2130969136, 2130969138, 2130969139, 2130969140, 2130969141, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969157, 2130969160, 2130969161, 2130969383, 2130969613, 2130969616, 2130969676, 2130969677, 2130969678, 2130969679, 2130969913};
    public static final int[] styleableAttrsD4 = new int[]{2130968788, 2130969791};
    public static final int[] styleableAttrsE4 = new int[]{2130968642, 2130968940, 2130968941, 2130968942, 2130969251, 2130969344, 2130969351, 2130969426, 2130969448, 2130969459, 2130969586, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969914, 2130969915, 2130969916};
    public static final int[] styleableAttrsF4 = new int[]{16843126, 16843465, 2130969462};
    public static final int[] styleableAttrsG4 = new int[]{2130969662};
    public static final int[] styleableAttrsH4 = new int[]{16842972, 16843551, 2130969217, 2130969421, 2130969950};
    public static final int[] styleableAttrsI4 = new int[]{2130969335};
    public static final int[] styleableAttrsK4 = new int[]{2130969389, 2130969942};
    public static final int[] styleableAttrsL4 = new int[]{2130969464, 2130969470};
    public static final int[] styleableAttrsM4 = new int[]{16842948, 16842987, 16842993, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969177, 2130969582, 2130969640, 2130969655};
    public static final int[] styleableAttrsN4 = new int[]{2130969128};
    public static final int[] styleableAttrsO4 = new int[]{2130968680};
    public static final int[] styleableAttrsQ4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968793, 2130968853, 2130968915, 2130969075, 2130969109, 2130969174, 2130969565, 2130969566, 2130969595, 2130969596, 2130969680, 2130969689, 2130969951};
    public static final int[] styleableAttrsR4 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
    public static final int[] styleableAttrsUpperC4 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969613, 2130969616, 2130969671, 2130969672};
    public static final int[] styleableAttrsUpperD4b = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969079, 2130969080, 2130969167, 2130969169, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969871, 2130969872, 2130969873, 2130969877, 2130969918, 2130969919, 2130969920, 2130969922};
    public static final int[] styleableAttrsUpperE4 = new int[]{2130969637, 2130969638, 2130969639};
    public static final int[] styleableAttrsUpperF4 = new int[]{16843039, 2130968612, 2130968635, 2130968658, 2130968661, 2130968662, 2130968966, 2130969345};
    public static final int[] styleableAttrsUpperO4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969515};
    public static final int[] styleableAttrsUpperP4 = new int[]{16842960, 2130968860};
    public static final int[] styleableAttrsUpperQ4b = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableAttrsUpperR4 = new int[]{16843161};
    public static final int[] styleableAttrsUpperS4 = new int[]{2130968916};
    public static final int[] styleableAttrsUpperT4 = new int[]{16843044, 16843045, 16843074, 2130969628, 2130969648, 2130969755, 2130969756, 2130969760, 2130969868, 2130969869, 2130969870, 2130969917, 2130969924, 2130969925};
    public static final int[] styleableAttrsUpperU4 = new int[]{2130969939};
    public static final int[] styleableAttrsUpperW4 = new int[]{16842754, 16842994, 16843087};
    /**
     * Its 26 ids rise one at a time from 2130969763, except that 2130969785 and 2130969787 are not
     * in the list. From index 22 on, a position can no longer be found by subtracting the first
     * id: 2130969786 is at 22, not 23.
     */
    public static final int[] styleableAttrsA5 = new int[]{2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969786, 2130969788, 2130969789, 2130969790};
    public static final int[] styleableAttrsUpperB5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969058, 2130969067, 2130969795, 2130969850};
    public static final int[] styleableAttrsUpperP5 = new int[]{2130969845};
    /**
     * Entry 0, 16842766, is also entry 0 of styleableAttrsW1, styleableAttrsUpperQ3 and
     * styleableAttrsUpperD4b, but entry 1 of styleableAttrsUpperR3.
     */
    public static final int[] styleableAttrsUpperR5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968996, 2130969083, 2130969084, 2130969085, 2130969086, 2130969091, 2130969092, 2130969093, 2130969094, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969508, 2130969509, 2130969510, 2130969528, 2130969529, 2130969530, 2130969613, 2130969616, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969686, 2130969687, 2130969688};
    public static final int[] styleableAttrsD7 = new int[]{16842804, 2130968982, 2130968983};
    public static final int[] styleableAttrsH7 = new int[]{16842927, 16843072, 2130968712, 2130968801, 2130968802, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969284, 2130969285, 2130969346, 2130969383, 2130969441, 2130969442, 2130969515, 2130969681, 2130969683, 2130969684, 2130969880, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969891, 2130969892};
    public static final int[] styleableAttrsI7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
    public static final int[] styleableAttrsJ7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969926};
    public static final int[] styleableAttrsK7 = new int[]{16842960, 2130968649, 2130968856, 2130968857, 2130968960, 2130969176, 2130969418, 2130969480, 2130969656, 2130969927, 2130969929};
    public static final int[] styleableAttrsL7 = new int[]{2130968860, 2130969578, 2130969579, 2130969580, 2130969581};
    public static final int[] styleableAttrsM7 = new int[]{16842752, 16842970, 2130969466, 2130969469, 2130969860};
    public static final int[] styleableAttrsN7 = new int[]{16842964, 2130968661, 2130968662};
    /**
     * Only index 0 is valid here. Its one id, 16842948, is entry 0 of styleableAttrsJ1,
     * styleableAttrsK1, styleableAttrsM1Upper, styleableAttrsR2 and styleableAttrsM4, and entry 1
     * of styleableAttrsS2.
     */
    public static final int[] styleableAttrsO7 = new int[]{16842948};
    /**
     * Three ascending ids, so indices 0 to 2 are valid. Its first, 16842960, is entry 0 here and
     * in styleableAttrsI, entry 1 of styleableAttrsUpperQ3 and entry 2 of styleableAttrsUpperR3:
     * one id, three different slots.
     */
    public static final int[] styleableAttrsP7 = new int[]{16842960, 16842994, 16842995};
}
