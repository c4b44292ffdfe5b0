/*
 * Supplies the int resource ids that styled views hand to the platform when they read attributes
 * from XML or a theme, together with the positions of single attributes inside those id arrays. A
 * caller passes one int[] field to a call such as obtainStyledAttributes and then reads the
 * returned TypedArray at the index constants that share the array's prefix, because entry i of the
 * result belongs to entry i of the array passed in. A few fields at the top forward string
 * resource ids instead. The class has no methods, and every field is static final, set once when
 * the class initializes.
 */
package app.res;

/**
 * Attribute id arrays of styled views and the positions of single attributes within them.
 * Each array is named after its first and last attribute id; a name ending in
 * {@code _index_n} holds position n of the array with the same prefix.
 */
public final class ResourceIds {
    // Strings of the event and group helpers in app.chat.
    public static final int soon = co.pridalor.android.R.string.soon;
    public static final int eventDateWithTime = co.pridalor.android.R.string.event_date_with_time;
    public static final int eventDateRangeWithTime = co.pridalor.android.R.string.event_date_range_with_time;
    public static final int eventDateRange = co.pridalor.android.R.string.event_date_range;
    public static final int requestPending = co.pridalor.android.R.string.request_pending;
    public static final int requestToJoin = co.pridalor.android.R.string.request_to_join;
    /**
     * A field initialized with a constant int like this is a compile-time constant, so javac
     * copies the number into each class that reads it. A changed value here takes effect elsewhere
     * only after those classes are recompiled. This one names the last of the 24 entries of
     * attrs_0101011f_7f0404f3: position 23 holds 2130969843, the id its name ends in. Constants of
     * different arrays are interleaved through this list, which changes nothing, since each
     * constant stands alone.
     */
    public static final int attrs_0101011f_7f0404f3_index_23 = 23;
    /**
     * attrs_7f04012e_7f04050a has seven entries, so 6 is its last position; it holds 2130969866,
     * the id the array's name ends with. No constant here names position 1 of that array, which
     * holds 2130969080. That same id is the sole entry of attrs_7f0401f8 and sits at other
     * positions in several other arrays.
     */
    public static final int attrs_7f04012e_7f04050a_index_6 = 6;
    /**
     * attrs_010101b7_7f0402e9 has ten entries, and this class names each position from 0 to 9.
     * Positions 0 to 3 hold ids beginning 1684 and positions 4 to 9 hold ids beginning 2130, so
     * index 8 reads 2130969317 and index 9 reads the final 2130969321.
     */
    public static final int attrs_010101b7_7f0402e9_index_8 = 8;
    /**
     * attrs_01010095_7f0405b9 has 16 entries. Constants exist for positions 0 to 10, 12 and 14.
     * None names 11, 13 or 15, so reading those entries from a TypedArray means writing the bare
     * number. Index 2 reads 16842903.
     */
    public static final int attrs_01010095_7f0405b9_index_2 = 2;
    /**
     * Position 38 of the 72-entry attrs_0101000e_7f040553 holds 2130969109. Counting by rows of
     * its initializer: the first row holds positions 0 to 8 and each later full row eight more, so
     * the fifth row covers 33 to 40, and 2130969109 is its sixth value. Moving any id within that
     * array shifts each later position, and every constant from the moved id onward would then
     * point at a different attribute.
     */
    public static final int attrs_0101000e_7f040553_index_38 = 38;
    /**
     * An index counts positions, not the gap between ids. attrs_7f040120_7f040123 holds 2130968864
     * and 2130968867, three apart, yet the second is reached with index 1. Adding an id between
     * them would move the second to index 2, and index_1 would then read the new one.
     */
    public static final int attrs_7f040120_7f040123_index_0 = 0;
    public static final int attrs_010101b7_7f0402e9_index_9 = 9;
    public static final int attrs_01010095_7f0405b9_index_3 = 3;
    public static final int attrs_0101000e_7f040553_index_39 = 39;
    public static final int attrs_7f040120_7f040123_index_1 = 1;
    /**
     * A worked check of the naming: position 1 of attrs_7f04008d_7f04008e holds 2130968718, which
     * in hexadecimal is 0x7f04008e, the last part of the array's name. The array attrs_7f04008d
     * holds just the first of those two ids, so position 0 means the same attribute in both
     * arrays.
     */
    public static final int attrs_7f04008d_7f04008e_index_0 = 0;
    public static final int attrs_01010220_7f040511_index_0 = 0;
    /**
     * The len10 part tells this array apart from attrs_0101011f_7f0404da_len8, which starts with
     * the same id 16843039 and ends with the same id 2130969818. The two agree at position 0 only.
     * Position 1 is 2130968613 in the ten-entry array and 16843040 in the eight-entry one, so a
     * len10 constant applied to the len8 array reads a different attribute.
     */
    public static final int attrs_0101011f_7f0404da_len10_index_0 = 0;
    public static final int attrs_01010095_7f0405b9_index_4 = 4;
    public static final int attrs_0101000e_7f040553_index_40 = 40;
    public static final int attrs_7f04008d_7f04008e_index_1 = 1;
    public static final int attrs_01010220_7f040511_index_1 = 1;
    /**
     * attrs_010101e5_7f040545 has 13 entries; constants name positions 0 to 7, 11 and 12.
     * Positions 8 and 9 hold 2130969810 and 2130969818, and position 10 holds 2130969914; none of
     * those three has a constant here.
     */
    public static final int attrs_010101e5_7f040545_index_0 = 0;
    public static final int attrs_0101011f_7f0404da_len10_index_1 = 1;
    public static final int attrs_01010095_7f0405b9_index_5 = 5;
    public static final int attrs_0101000e_7f040553_index_41 = 41;
    /**
     * Position 3 of the 13-entry attrs_0101013f_7f04017a holds 2130968788, and this is the only
     * position of that array that this class names. Its first id, 16843071, is also the single
     * entry of attrs_0101013f.
     */
    public static final int attrs_0101013f_7f04017a_index_3 = 3;
    /**
     * attrs_7f040121_7f0404d0 has three entries and a constant for each. Position 2 holds
     * 2130969808, the id its name ends with, and position 1 holds 2130969507, the sole entry of
     * attrs_7f0403a3.
     */
    public static final int attrs_7f040121_7f0404d0_index_0 = 0;
    public static final int attrs_01010220_7f040511_index_2 = 2;
    public static final int attrs_010101e5_7f040545_index_1 = 1;
    public static final int attrs_0101011f_7f0404da_len10_index_2 = 2;
    public static final int attrs_01010095_7f0405b9_index_6 = 6;
    public static final int attrs_0101000e_7f040553_index_42 = 42;
    public static final int attrs_7f040121_7f0404d0_index_1 = 1;
    /**
     * attrs_0101000e_7f04063b has 17 entries, with constants for positions 0 to 12, 15 and 16.
     * Positions 13 and 14 hold 2130969810 and 2130969818 and have none. The same pair goes unnamed
     * in attrs_010101e5_7f040545, attrs_7f040174_7f040545, attrs_010100d4_7f0405ec and
     * attrs_0101000e_7f040553. The len10 array names both, and attrs_0101011f_7f0404f3 names just
     * position 21, which holds 2130969810.
     */
    public static final int attrs_0101000e_7f04063b_index_0 = 0;
    public static final int attrs_01010220_7f040511_index_3 = 3;
    public static final int attrs_010101e5_7f040545_index_2 = 2;
    public static final int attrs_0101011f_7f0404da_len10_index_3 = 3;
    public static final int attrs_01010095_7f0405b9_index_7 = 7;
    public static final int attrs_0101000e_7f040553_index_43 = 43;
    /**
     * All twelve positions of attrs_7f04006c_7f040643 have constants, 0 through 11, spread in
     * order down this list. Index 11 reads 2130970179, which is 0x7f040643, the id the array's
     * name ends in.
     */
    public static final int attrs_7f04006c_7f040643_index_0 = 0;
    public static final int attrs_7f040121_7f0404d0_index_2 = 2;
    public static final int attrs_0101000e_7f04063b_index_1 = 1;
    public static final int attrs_01010220_7f040511_index_4 = 4;
    public static final int attrs_010101e5_7f040545_index_3 = 3;
    public static final int attrs_0101011f_7f0404da_len10_index_4 = 4;
    public static final int attrs_01010095_7f0405b9_index_8 = 8;
    public static final int attrs_0101000e_7f040553_index_44 = 44;
    public static final int attrs_7f04006c_7f040643_index_1 = 1;
    /**
     * attrs_01010034_7f0405be has 42 entries, with constants for positions 0, 1 and 3 to 41.
     * Position 2, holding 16842904, has none. That same id is position 3 of
     * attrs_01010095_7f0405b9, where index_3 names it, so one attribute can have a constant in one
     * array and lack one in another.
     */
    public static final int attrs_01010034_7f0405be_index_0 = 0;
    public static final int attrs_0101000e_7f04063b_index_2 = 2;
    public static final int attrs_01010220_7f040511_index_5 = 5;
    public static final int attrs_010101e5_7f040545_index_4 = 4;
    public static final int attrs_0101011f_7f0404da_len10_index_5 = 5;
    public static final int attrs_01010095_7f0405b9_index_9 = 9;
    public static final int attrs_0101000e_7f040553_index_45 = 45;
    public static final int attrs_7f04006c_7f040643_index_2 = 2;
    public static final int attrs_01010034_7f0405be_index_1 = 1;
    /**
     * attrs_7f04012f_7f0405ee has 24 entries, each named from 0 to 23. Position 18 holds
     * 2130970075, which is also position 27 of attrs_7f04006b_7f0405e9_len29, so the same
     * attribute needs index 18 in one array and 27 in the other.
     */
    public static final int attrs_7f04012f_7f0405ee_index_0 = 0;
    public static final int attrs_0101000e_7f04063b_index_3 = 3;
    public static final int attrs_010101e5_7f040545_index_5 = 5;
    public static final int attrs_0101011f_7f0404da_len10_index_6 = 6;
    public static final int attrs_01010095_7f0405b9_index_10 = 10;
    public static final int attrs_0101000e_7f040553_index_46 = 46;
    public static final int attrs_7f04006c_7f040643_index_3 = 3;
    public static final int attrs_01010034_7f0405be_index_3 = 3;
    public static final int attrs_7f04012f_7f0405ee_index_1 = 1;
    public static final int attrs_0101000e_7f04063b_index_4 = 4;
    /**
     * attrs_010100d4_7f0405ec has 22 entries, with constants for 0 to 16 and 19 to 21. Its
     * positions 0, 6 and 7 hold the three ids of attrs_010100d4_7f040076, which reaches them at 0,
     * 1 and 2. A value read with index 6 here matches what index 1 reads from the three-entry
     * array.
     */
    public static final int attrs_010100d4_7f0405ec_index_0 = 0;
    public static final int attrs_010101e5_7f040545_index_6 = 6;
    public static final int attrs_0101011f_7f0404da_len10_index_7 = 7;
    public static final int attrs_01010095_7f0405b9_index_12 = 12;
    public static final int attrs_0101000e_7f040553_index_47 = 47;
    public static final int attrs_7f04006c_7f040643_index_4 = 4;
    public static final int attrs_01010034_7f0405be_index_4 = 4;
    public static final int attrs_7f04012f_7f0405ee_index_2 = 2;
    public static final int attrs_0101000e_7f04063b_index_5 = 5;
    public static final int attrs_010100d4_7f0405ec_index_1 = 1;
    public static final int attrs_010101e5_7f040545_index_7 = 7;
    public static final int attrs_0101011f_7f0404da_len10_index_8 = 8;
    public static final int attrs_01010095_7f0405b9_index_14 = 14;
    public static final int attrs_0101000e_7f040553_index_48 = 48;
    public static final int attrs_7f04006c_7f040643_index_5 = 5;
    public static final int attrs_01010034_7f0405be_index_5 = 5;
    public static final int attrs_7f04012f_7f0405ee_index_3 = 3;
    public static final int attrs_0101000e_7f04063b_index_6 = 6;
    public static final int attrs_010100d4_7f0405ec_index_2 = 2;
    public static final int attrs_010101e5_7f040545_index_11 = 11;
    public static final int attrs_0101011f_7f0404da_len10_index_9 = 9;
    public static final int attrs_0101000e_7f040553_index_49 = 49;
    public static final int attrs_7f04006c_7f040643_index_6 = 6;
    public static final int attrs_01010034_7f0405be_index_6 = 6;
    public static final int attrs_7f04012f_7f0405ee_index_4 = 4;
    public static final int attrs_0101000e_7f04063b_index_7 = 7;
    public static final int attrs_010100d4_7f0405ec_index_3 = 3;
    public static final int attrs_010101e5_7f040545_index_12 = 12;
    /**
     * attrs_7f0405b4 holds the single id 2130970036, so position 0 is its only slot and any other
     * index lies past the end of the TypedArray it produces.
     */
    public static final int attrs_7f0405b4_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_50 = 50;
    public static final int attrs_7f04006c_7f040643_index_7 = 7;
    public static final int attrs_01010034_7f0405be_index_7 = 7;
    public static final int attrs_7f04012f_7f0405ee_index_5 = 5;
    public static final int attrs_0101000e_7f04063b_index_8 = 8;
    public static final int attrs_010100d4_7f0405ec_index_4 = 4;
    public static final int attrs_0101000e_7f040553_index_51 = 51;
    public static final int attrs_7f04006c_7f040643_index_8 = 8;
    public static final int attrs_01010034_7f0405be_index_8 = 8;
    public static final int attrs_7f04012f_7f0405ee_index_6 = 6;
    public static final int attrs_0101000e_7f04063b_index_9 = 9;
    public static final int attrs_010100d4_7f0405ec_index_5 = 5;
    /**
     * attrs_01010107_7f04063d has 11 entries, with constants for 0 to 4 and 6 to 10. Position 5
     * holds 2130968776 and position 10 holds 2130970173. Those two ids make up
     * attrs_7f0400c8_7f04063d, whose constants reach them at 0 and 1, and 2130970173 alone makes
     * up attrs_7f04063d.
     */
    public static final int attrs_01010107_7f04063d_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_52 = 52;
    public static final int attrs_7f04006c_7f040643_index_9 = 9;
    public static final int attrs_01010034_7f0405be_index_9 = 9;
    public static final int attrs_7f04012f_7f0405ee_index_7 = 7;
    public static final int attrs_0101000e_7f04063b_index_10 = 10;
    public static final int attrs_010100d4_7f0405ec_index_6 = 6;
    public static final int attrs_01010107_7f04063d_index_1 = 1;
    /**
     * attrs_7f0403a3 holds the single id 2130969507, so its index 0 reads the same attribute that
     * index_1 reads from attrs_7f040121_7f0404d0.
     */
    public static final int attrs_7f0403a3_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_1 = 1;
    public static final int attrs_0101000e_7f040553_index_53 = 53;
    public static final int attrs_7f04006c_7f040643_index_10 = 10;
    public static final int attrs_01010034_7f0405be_index_10 = 10;
    public static final int attrs_7f04012f_7f0405ee_index_8 = 8;
    public static final int attrs_0101000e_7f04063b_index_11 = 11;
    public static final int attrs_010100d4_7f0405ec_index_7 = 7;
    public static final int attrs_01010107_7f04063d_index_2 = 2;
    public static final int attrs_0101000e_7f040553_index_2 = 2;
    public static final int attrs_0101000e_7f040553_index_54 = 54;
    public static final int attrs_7f04006c_7f040643_index_11 = 11;
    public static final int attrs_01010034_7f0405be_index_11 = 11;
    public static final int attrs_7f04012f_7f0405ee_index_9 = 9;
    public static final int attrs_0101000e_7f04063b_index_12 = 12;
    public static final int attrs_010100d4_7f0405ec_index_8 = 8;
    public static final int attrs_01010107_7f04063d_index_3 = 3;
    public static final int attrs_0101000e_7f040553_index_3 = 3;
    public static final int attrs_0101000e_7f040553_index_55 = 55;
    public static final int attrs_01010034_7f0405be_index_12 = 12;
    public static final int attrs_7f04012f_7f0405ee_index_10 = 10;
    public static final int attrs_0101000e_7f04063b_index_15 = 15;
    public static final int attrs_010100d4_7f0405ec_index_9 = 9;
    public static final int attrs_01010107_7f04063d_index_4 = 4;
    public static final int attrs_0101000e_7f040553_index_4 = 4;
    public static final int attrs_0101000e_7f040553_index_56 = 56;
    /**
     * attrs_01010139_7f040605 has nine entries, with constants for positions 1 to 8 only. Position
     * 0, holding 16843065, has none.
     */
    public static final int attrs_01010139_7f040605_index_1 = 1;
    public static final int attrs_01010034_7f0405be_index_13 = 13;
    public static final int attrs_7f04012f_7f0405ee_index_11 = 11;
    public static final int attrs_0101000e_7f04063b_index_16 = 16;
    public static final int attrs_010100d4_7f0405ec_index_10 = 10;
    public static final int attrs_01010107_7f04063d_index_6 = 6;
    public static final int attrs_7f04063d_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_5 = 5;
    public static final int attrs_0101000e_7f040553_index_57 = 57;
    public static final int attrs_01010139_7f040605_index_2 = 2;
    public static final int attrs_01010034_7f0405be_index_14 = 14;
    public static final int attrs_7f04012f_7f0405ee_index_12 = 12;
    public static final int attrs_010100d4_7f0405ec_index_11 = 11;
    public static final int attrs_01010107_7f04063d_index_7 = 7;
    public static final int attrs_0101000e_7f040553_index_6 = 6;
    public static final int attrs_0101000e_7f040553_index_58 = 58;
    public static final int attrs_01010139_7f040605_index_3 = 3;
    public static final int attrs_01010034_7f0405be_index_15 = 15;
    public static final int attrs_7f04012f_7f0405ee_index_13 = 13;
    public static final int attrs_7f04008d_index_0 = 0;
    public static final int attrs_010100d4_7f0405ec_index_12 = 12;
    public static final int attrs_01010107_7f04063d_index_8 = 8;
    public static final int attrs_7f040094_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_7 = 7;
    public static final int attrs_0101000e_7f040553_index_59 = 59;
    public static final int attrs_01010139_7f040605_index_4 = 4;
    public static final int attrs_01010034_7f0405be_index_16 = 16;
    public static final int attrs_7f04012f_7f0405ee_index_14 = 14;
    public static final int attrs_010100d4_7f0405ec_index_13 = 13;
    public static final int attrs_01010107_7f04063d_index_9 = 9;
    /**
     * attrs_7f04055b_7f040577 has 27 entries and a constant for each position from 0 to 26. Its
     * ids run from 2130969947 almost without gaps, but 2130969969 and 2130969972 are absent. So up
     * to position 21 an index equals the id minus 2130969947, while position 22 holds 2130969970,
     * 23 more than the first id, not 22.
     */
    public static final int attrs_7f04055b_7f040577_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_8 = 8;
    public static final int attrs_0101000e_7f040553_index_62 = 62;
    public static final int attrs_01010139_7f040605_index_5 = 5;
    public static final int attrs_01010034_7f0405be_index_17 = 17;
    public static final int attrs_7f04012f_7f0405ee_index_15 = 15;
    public static final int attrs_010100d4_7f0405ec_index_14 = 14;
    public static final int attrs_01010107_7f04063d_index_10 = 10;
    public static final int attrs_7f04055b_7f040577_index_1 = 1;
    public static final int attrs_0101000e_7f040553_index_9 = 9;
    public static final int attrs_0101000e_7f040553_index_63 = 63;
    public static final int attrs_01010139_7f040605_index_6 = 6;
    public static final int attrs_01010034_7f0405be_index_18 = 18;
    public static final int attrs_7f04012f_7f0405ee_index_16 = 16;
    public static final int attrs_010100d4_7f0405ec_index_15 = 15;
    public static final int attrs_7f04055b_7f040577_index_2 = 2;
    public static final int attrs_0101000e_7f040553_index_10 = 10;
    public static final int attrs_0101000e_7f040553_index_64 = 64;
    public static final int attrs_01010139_7f040605_index_7 = 7;
    public static final int attrs_01010034_7f0405be_index_19 = 19;
    public static final int attrs_7f04012f_7f0405ee_index_17 = 17;
    public static final int attrs_010100d4_7f0405ec_index_16 = 16;
    /**
     * attrs_7f040181_7f04018b has ten entries, each named 0 to 9. Its ids are consecutive from
     * 2130968961 except that 2130968966 is skipped, so position 5 holds 2130968967. The skipped id
     * appears instead at position 8 of attrs_010100d4_7f0405ec.
     */
    public static final int attrs_7f040181_7f04018b_index_0 = 0;
    public static final int attrs_7f04055b_7f040577_index_3 = 3;
    public static final int attrs_0101000e_7f040553_index_11 = 11;
    public static final int attrs_0101000e_7f040553_index_65 = 65;
    public static final int attrs_01010139_7f040605_index_8 = 8;
    public static final int attrs_01010034_7f0405be_index_20 = 20;
    public static final int attrs_7f04012f_7f0405ee_index_18 = 18;
    /**
     * attrs_01010109_7f04027c has three entries and constants for all three: two ids beginning
     * 1684 at positions 0 and 1, and 2130969212 at position 2.
     */
    public static final int attrs_01010109_7f04027c_index_0 = 0;
    public static final int attrs_010100d4_7f0405ec_index_19 = 19;
    public static final int attrs_7f040181_7f04018b_index_1 = 1;
    public static final int attrs_7f04055b_7f040577_index_4 = 4;
    public static final int attrs_0101000e_7f040553_index_12 = 12;
    public static final int attrs_0101000e_7f040553_index_66 = 66;
    public static final int attrs_01010034_7f0405be_index_21 = 21;
    public static final int attrs_7f04012f_7f0405ee_index_19 = 19;
    public static final int attrs_01010109_7f04027c_index_1 = 1;
    public static final int attrs_010100d4_7f0405ec_index_20 = 20;
    public static final int attrs_7f0400c8_7f04063d_index_0 = 0;
    public static final int attrs_7f040181_7f04018b_index_2 = 2;
    public static final int attrs_7f04055b_7f040577_index_5 = 5;
    public static final int attrs_0101000e_7f040553_index_13 = 13;
    public static final int attrs_0101000e_7f040553_index_67 = 67;
    public static final int attrs_01010034_7f0405be_index_22 = 22;
    public static final int attrs_7f04012f_7f0405ee_index_20 = 20;
    public static final int attrs_01010109_7f04027c_index_2 = 2;
    public static final int attrs_010100d4_7f0405ec_index_21 = 21;
    public static final int attrs_7f0400c8_7f04063d_index_1 = 1;
    public static final int attrs_7f040181_7f04018b_index_3 = 3;
    public static final int attrs_7f04055b_7f040577_index_6 = 6;
    public static final int attrs_0101000e_7f040553_index_14 = 14;
    public static final int attrs_0101000e_7f040553_index_68 = 68;
    public static final int attrs_01010034_7f0405be_index_23 = 23;
    public static final int attrs_7f04012f_7f0405ee_index_21 = 21;
    public static final int attrs_7f040181_7f04018b_index_4 = 4;
    public static final int attrs_7f04055b_7f040577_index_7 = 7;
    public static final int attrs_0101000e_7f040553_index_15 = 15;
    public static final int attrs_0101000e_7f040553_index_69 = 69;
    public static final int attrs_0101011f_7f0404f3_index_0 = 0;
    public static final int attrs_01010034_7f0405be_index_24 = 24;
    public static final int attrs_7f04012f_7f0405ee_index_22 = 22;
    /**
     * attrs_0101000e_7f040515 and attrs_7f0400ed_7f040515 both end with 2130969877 and both
     * contain 2130969807. That id sits at position 2 here and at position 4 in the other array,
     * and only this array has index constants.
     */
    public static final int attrs_0101000e_7f040515_index_0 = 0;
    /**
     * Position 0 of attrs_7f0404d2_7f0404da holds 2130969810 and position 1 holds 2130969818. In
     * attrs_0101011f_7f0404da_len10 the same two ids sit at 8 and 9, and in
     * attrs_0101000e_7f040553 at 60 and 61. An index constant's value says which attribute it
     * reads only when it is paired with its own array.
     */
    public static final int attrs_7f0404d2_7f0404da_index_0 = 0;
    public static final int attrs_7f040181_7f04018b_index_5 = 5;
    public static final int attrs_7f04055b_7f040577_index_8 = 8;
    public static final int attrs_0101000e_7f040553_index_16 = 16;
    public static final int attrs_0101000e_7f040553_index_70 = 70;
    public static final int attrs_0101011f_7f0404f3_index_1 = 1;
    public static final int attrs_01010034_7f0405be_index_25 = 25;
    public static final int attrs_7f04012f_7f0405ee_index_23 = 23;
    public static final int attrs_0101000e_7f040515_index_1 = 1;
    public static final int attrs_7f0404d2_7f0404da_index_1 = 1;
    public static final int attrs_7f040181_7f04018b_index_6 = 6;
    public static final int attrs_7f04055b_7f040577_index_9 = 9;
    public static final int attrs_0101000e_7f040553_index_17 = 17;
    public static final int attrs_0101000e_7f040553_index_71 = 71;
    public static final int attrs_0101011f_7f0404f3_index_2 = 2;
    public static final int attrs_01010034_7f0405be_index_26 = 26;
    public static final int attrs_0101000e_7f040515_index_2 = 2;
    public static final int attrs_7f040181_7f04018b_index_7 = 7;
    public static final int attrs_7f04055b_7f040577_index_10 = 10;
    public static final int attrs_0101000e_7f040553_index_18 = 18;
    public static final int attrs_0101011f_7f0404f3_index_3 = 3;
    public static final int attrs_01010034_7f0405be_index_27 = 27;
    /**
     * attrs_7f040306_7f040307 holds two consecutive ids, 2130969350 and 2130969351, named by index
     * 0 and index 1.
     */
    public static final int attrs_7f040306_7f040307_index_0 = 0;
    public static final int attrs_0101000e_7f040515_index_3 = 3;
    public static final int attrs_7f040181_7f04018b_index_8 = 8;
    public static final int attrs_7f04055b_7f040577_index_11 = 11;
    public static final int attrs_0101000e_7f040553_index_19 = 19;
    /**
     * attrs_01010034_7f04020a has three entries and constants for each. Its first id, 16842804,
     * also begins attrs_01010034_7f0405be, attrs_01010034_7f0405b9, attrs_01010034_7f040355 and
     * other arrays whose names start with 01010034, so index 0 reads the same attribute in each of
     * them.
     */
    public static final int attrs_01010034_7f04020a_index_0 = 0;
    public static final int attrs_0101011f_7f0404f3_index_4 = 4;
    public static final int attrs_01010034_7f0405be_index_28 = 28;
    public static final int attrs_7f040306_7f040307_index_1 = 1;
    /**
     * attrs_010104b6_7f040355 and attrs_01010034_7f040355 differ only at position 0. Positions 1
     * and 2 hold 16844159 and 2130969429 in both, so index 1 or 2 reads the same attribute from
     * either array.
     */
    public static final int attrs_010104b6_7f040355_index_0 = 0;
    public static final int attrs_7f040181_7f04018b_index_9 = 9;
    public static final int attrs_7f04055b_7f040577_index_12 = 12;
    public static final int attrs_0101000e_7f040553_index_20 = 20;
    public static final int attrs_01010034_7f04020a_index_1 = 1;
    public static final int attrs_0101011f_7f0404f3_index_5 = 5;
    public static final int attrs_01010034_7f0405be_index_29 = 29;
    /**
     * attrs_0101020d_7f04066d has ten entries, with constants for 1 to 4 and 6 to 9. Neither
     * position 0, holding 16843277, nor position 5, holding 2130969636, is named here.
     */
    public static final int attrs_0101020d_7f04066d_index_1 = 1;
    public static final int attrs_010104b6_7f040355_index_1 = 1;
    public static final int attrs_7f04055b_7f040577_index_13 = 13;
    public static final int attrs_0101000e_7f040553_index_21 = 21;
    public static final int attrs_01010034_7f04020a_index_2 = 2;
    public static final int attrs_0101011f_7f0404f3_index_6 = 6;
    public static final int attrs_01010034_7f0405be_index_30 = 30;
    public static final int attrs_0101020d_7f04066d_index_2 = 2;
    public static final int attrs_010104b6_7f040355_index_2 = 2;
    /**
     * attrs_7f040174_7f040545 has 11 entries, with constants for 0 to 6, 9 and 10. Positions 0 to
     * 6 are the consecutive ids 2130968948 to 2130968954. Five of them (948, 949, 951, 952 and
     * 954) are also positions 8 to 12 of attrs_0101013f_7f04017a, so there they need different
     * indices.
     */
    public static final int attrs_7f040174_7f040545_index_0 = 0;
    public static final int attrs_7f04055b_7f040577_index_14 = 14;
    public static final int attrs_0101000e_7f040553_index_22 = 22;
    /**
     * attrs_010100d4_7f040542 has nine entries and constants for each of 0 to 8. Position 3 holds
     * 2130969080, the same id that is the sole entry of attrs_7f0401f8.
     */
    public static final int attrs_010100d4_7f040542_index_0 = 0;
    public static final int attrs_0101011f_7f0404f3_index_7 = 7;
    public static final int attrs_01010034_7f0405be_index_31 = 31;
    public static final int attrs_0101020d_7f04066d_index_3 = 3;
    public static final int attrs_7f040174_7f040545_index_1 = 1;
    public static final int attrs_7f04055b_7f040577_index_15 = 15;
    public static final int attrs_0101000e_7f040553_index_23 = 23;
    public static final int attrs_010100d4_7f040542_index_1 = 1;
    public static final int attrs_0101011f_7f0404f3_index_8 = 8;
    public static final int attrs_01010034_7f0405be_index_32 = 32;
    public static final int attrs_0101020d_7f04066d_index_4 = 4;
    public static final int attrs_01010034_7f040355_index_0 = 0;
    public static final int attrs_7f040174_7f040545_index_2 = 2;
    public static final int attrs_7f04055b_7f040577_index_16 = 16;
    public static final int attrs_0101000e_7f040553_index_24 = 24;
    public static final int attrs_010100d4_7f040542_index_2 = 2;
    public static final int attrs_0101011f_7f0404f3_index_9 = 9;
    public static final int attrs_01010034_7f0405be_index_33 = 33;
    public static final int attrs_0101020d_7f04066d_index_6 = 6;
    public static final int attrs_01010034_7f040355_index_1 = 1;
    public static final int attrs_7f040174_7f040545_index_3 = 3;
    public static final int attrs_7f04055b_7f040577_index_17 = 17;
    public static final int attrs_0101000e_7f040553_index_25 = 25;
    public static final int attrs_010100d4_7f040542_index_3 = 3;
    public static final int attrs_0101011f_7f0404f3_index_10 = 10;
    public static final int attrs_01010034_7f0405be_index_34 = 34;
    public static final int attrs_0101020d_7f04066d_index_7 = 7;
    public static final int attrs_01010034_7f040355_index_2 = 2;
    public static final int attrs_7f040174_7f040545_index_4 = 4;
    public static final int attrs_7f04055b_7f040577_index_18 = 18;
    public static final int attrs_0101000e_7f040553_index_26 = 26;
    public static final int attrs_010100d4_7f040542_index_4 = 4;
    public static final int attrs_0101011f_7f0404f3_index_11 = 11;
    public static final int attrs_01010034_7f0405be_index_35 = 35;
    public static final int attrs_0101020d_7f04066d_index_8 = 8;
    public static final int attrs_7f040174_7f040545_index_5 = 5;
    public static final int attrs_7f04055b_7f040577_index_19 = 19;
    public static final int attrs_0101000e_7f040553_index_27 = 27;
    public static final int attrs_010100d4_7f040542_index_5 = 5;
    public static final int attrs_0101011f_7f0404f3_index_12 = 12;
    public static final int attrs_01010034_7f0405be_index_36 = 36;
    public static final int attrs_0101020d_7f04066d_index_9 = 9;
    public static final int attrs_7f040174_7f040545_index_6 = 6;
    public static final int attrs_7f04055b_7f040577_index_20 = 20;
    public static final int attrs_0101000e_7f040553_index_28 = 28;
    public static final int attrs_010100d4_7f040542_index_6 = 6;
    public static final int attrs_0101011f_7f0404f3_index_13 = 13;
    public static final int attrs_01010034_7f0405be_index_37 = 37;
    /**
     * attrs_7f04036a_7f0405dc has five entries and constants for each. Position 2 holds
     * 2130969630, an id that also appears in attrs_7f04002f_7f040486 and attrs_01010034_7f0405da
     * at other positions.
     */
    public static final int attrs_7f04036a_7f0405dc_index_0 = 0;
    public static final int attrs_7f040174_7f040545_index_9 = 9;
    public static final int attrs_7f04055b_7f040577_index_21 = 21;
    public static final int attrs_0101000e_7f040553_index_29 = 29;
    public static final int attrs_010100d4_7f040542_index_7 = 7;
    public static final int attrs_0101011f_7f0404f3_index_14 = 14;
    /**
     * The constants for attrs_01010034_7f0405be jump from index_37 to index_39. Position 37 holds
     * 2130969810 and is named, position 38 holds 2130969818 and is not, and position 39 holds
     * 2130969852.
     */
    public static final int attrs_01010034_7f0405be_index_39 = 39;
    /**
     * attrs_7f0402bc_7f0402c0 holds 2130969276 and 2130969280, four apart. Its index_1 reads the
     * second one, which attrs_7f0402bf_7f0402c2 does not contain.
     */
    public static final int attrs_7f0402bc_7f0402c0_index_0 = 0;
    public static final int attrs_010101b7_7f0402e9_index_0 = 0;
    public static final int attrs_7f04036a_7f0405dc_index_1 = 1;
    public static final int attrs_7f040174_7f040545_index_10 = 10;
    public static final int attrs_7f04055b_7f040577_index_22 = 22;
    public static final int attrs_0101000e_7f040553_index_30 = 30;
    public static final int attrs_010100d4_7f040542_index_8 = 8;
    public static final int attrs_0101011f_7f0404f3_index_15 = 15;
    public static final int attrs_01010034_7f0405be_index_40 = 40;
    public static final int attrs_7f0402bc_7f0402c0_index_1 = 1;
    public static final int attrs_010101b7_7f0402e9_index_1 = 1;
    public static final int attrs_7f04036a_7f0405dc_index_2 = 2;
    public static final int attrs_7f04055b_7f040577_index_23 = 23;
    public static final int attrs_0101000e_7f040553_index_31 = 31;
    public static final int attrs_0101011f_7f0404f3_index_16 = 16;
    public static final int attrs_01010034_7f0405be_index_41 = 41;
    public static final int attrs_010101b7_7f0402e9_index_2 = 2;
    public static final int attrs_7f04036a_7f0405dc_index_3 = 3;
    /**
     * Only positions 2 to 6 of the eight-entry attrs_0101011f_7f0404da_len8 are named. Index 2
     * reads 16843840, and index 6 reads 2130969810, which the len10 array of the same prefix keeps
     * at position 8.
     */
    public static final int attrs_0101011f_7f0404da_len8_index_2 = 2;
    public static final int attrs_7f04055b_7f040577_index_24 = 24;
    public static final int attrs_0101000e_7f040553_index_32 = 32;
    public static final int attrs_0101011f_7f0404f3_index_17 = 17;
    public static final int attrs_7f04012e_7f04050a_index_0 = 0;
    public static final int attrs_010101b7_7f0402e9_index_3 = 3;
    public static final int attrs_7f04036a_7f0405dc_index_4 = 4;
    public static final int attrs_0101011f_7f0404da_len8_index_3 = 3;
    public static final int attrs_7f04055b_7f040577_index_25 = 25;
    public static final int attrs_0101000e_7f040553_index_33 = 33;
    /**
     * attrs_7f04034c_7f04034e holds three consecutive ids, 2130969420 to 2130969422, so each index
     * equals the id minus 2130969420.
     */
    public static final int attrs_7f04034c_7f04034e_index_0 = 0;
    public static final int attrs_0101011f_7f0404f3_index_18 = 18;
    public static final int attrs_7f04012e_7f04050a_index_2 = 2;
    /**
     * attrs_7f04006e_7f040071 holds the four consecutive ids 2130968686 to 2130968689. Index 3
     * therefore reads 2130968689, the id its name ends in.
     */
    public static final int attrs_7f04006e_7f040071_index_0 = 0;
    public static final int attrs_010101b7_7f0402e9_index_4 = 4;
    public static final int attrs_0101011f_7f0404da_len8_index_4 = 4;
    public static final int attrs_7f04055b_7f040577_index_26 = 26;
    public static final int attrs_0101000e_7f040553_index_34 = 34;
    public static final int attrs_7f04034c_7f04034e_index_1 = 1;
    public static final int attrs_0101011f_7f0404f3_index_19 = 19;
    /**
     * attrs_7f0402bf_7f0402c2 holds 2130969279, 2130969281 and 2130969282. The missing 2130969280
     * sits in attrs_7f0402bc_7f0402c0, so index 1 here reads 2130969281.
     */
    public static final int attrs_7f0402bf_7f0402c2_index_0 = 0;
    public static final int attrs_7f04012e_7f04050a_index_3 = 3;
    public static final int attrs_7f04006e_7f040071_index_1 = 1;
    public static final int attrs_010101b7_7f0402e9_index_5 = 5;
    public static final int attrs_0101011f_7f0404da_len8_index_5 = 5;
    public static final int attrs_0101000e_7f040553_index_35 = 35;
    public static final int attrs_7f04034c_7f04034e_index_2 = 2;
    public static final int attrs_0101011f_7f0404f3_index_20 = 20;
    public static final int attrs_7f0402bf_7f0402c2_index_1 = 1;
    public static final int attrs_7f04012e_7f04050a_index_4 = 4;
    public static final int attrs_7f04006e_7f040071_index_2 = 2;
    public static final int attrs_010101b7_7f0402e9_index_6 = 6;
    public static final int attrs_0101011f_7f0404da_len8_index_6 = 6;
    public static final int attrs_01010095_7f0405b9_index_0 = 0;
    public static final int attrs_0101000e_7f040553_index_36 = 36;
    public static final int attrs_0101011f_7f0404f3_index_21 = 21;
    public static final int attrs_7f0402bf_7f0402c2_index_2 = 2;
    public static final int attrs_7f04012e_7f04050a_index_5 = 5;
    public static final int attrs_7f04006e_7f040071_index_3 = 3;
    public static final int attrs_010101b7_7f0402e9_index_7 = 7;
    public static final int attrs_01010095_7f0405b9_index_1 = 1;
    public static final int attrs_0101000e_7f040553_index_37 = 37;

    /**
     * attrs_7f04006b_7f0405e9_len29 and attrs_7f04006b_7f0405e9_len6 start with the same id
     * 2130968683 and end with the same id 2130970089, so only the len part of the name separates
     * them. They match at positions 0 and 1. After that, the sixth array's 2130969236 at position
     * 3 is position 13 here, and its 2130968875 at position 2 does not appear here at all.
     */
    public static final int[] attrs_7f04006b_7f0405e9_len29 = new int[]{2130968683, 2130968691, 2130968692, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
            2130968947, 2130968987, 2130969015, 2130969016, 2130969080, 2130969236, 2130969244, 2130969252,
            2130969253, 2130969257, 2130969277, 2130969304, 2130969449, 2130969631, 2130969695, 2130969712,
            2130969713, 2130969932, 2130969936, 2130970075, 2130970089};
    /**
     * A worked check of the naming: 16842931 is 0x010100b3 in hexadecimal. This id also opens
     * attrs_010100b3_7f040344, attrs_010100b3_01010181 and attrs_010100b3_7f0405f7, where index 0
     * reads the same attribute.
     */
    public static final int[] attrs_010100b3 = new int[]{16842931};
    public static final int[] attrs_0101013f = new int[]{16843071};
    /**
     * no_attrs and empty_attrs are both zero-length, and they are two separate array objects. A
     * read with either requests no attributes, so no index can be used on the result.
     */
    public static final int[] no_attrs = new int[0];
    public static final int[] attrs_7f04006b_7f0405e9_len6 = new int[]{2130968683, 2130968691, 2130968875, 2130969236, 2130969936, 2130970089};
    public static final int[] attrs_7f04021b_7f0402c4 = new int[]{2130969115, 2130969284};
    public static final int[] attrs_010100f2_7f040512 = new int[]{16842994, 2130968765, 2130968770, 2130969436, 2130969437, 2130969626, 2130969855, 2130969874};
    /**
     * attrs_0101011c_0101030d_alt holds the same six ids in the same order as this array, so an
     * index means the same attribute in both. They are still separate objects, and == between them
     * is false.
     */
    public static final int[] attrs_0101011c_0101030d = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * attrs_010100d0_01010199 and attrs_01010199_0101044b share 16843161, at position 1 here and
     * position 0 there. attrs_01010199 holds it alone at position 0.
     */
    public static final int[] attrs_010100d0_01010199 = new int[]{16842960, 16843161};
    public static final int[] attrs_01010199_0101044b = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] attrs_010100d4_7f040542 = new int[]{16842964, 16843919, 16844096, 2130969080, 2130969117, 2130969425, 2130969426, 2130969427,
            2130969922};
    public static final int[] attrs_7f040538_7f04053e = new int[]{2130969912, 2130969913, 2130969917, 2130969918};
    public static final int[] attrs_7f04034c_7f04034e = new int[]{2130969420, 2130969421, 2130969422};
    public static final int[] empty_attrs = new int[0];
    public static final int[] attrs_01010119_7f0405d9 = new int[]{16843033, 2130969899, 2130970072, 2130970073};
    public static final int[] attrs_01010142_7f0405d5 = new int[]{16843074, 2130970067, 2130970068, 2130970069};
    /**
     * All seven ids of attrs_01010034_01010393 begin with 1684, and they rise from 16842804 to
     * 16843667. No index constant in this class carries its prefix.
     */
    public static final int[] attrs_01010034_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * attrs_01010034_7f0405b9 has 22 entries and ends with 2130970041, the same last id as
     * attrs_01010095_7f0405b9. Its last four ids, 2130969199, 2130969208, 2130969981 and
     * 2130970041, are positions 12 to 15 of that array, where index_12 and index_14 name two of
     * them.
     */
    public static final int[] attrs_01010034_7f0405b9 = new int[]{16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969058, 2130969059, 2130969060, 2130969061, 2130969084, 2130969159,
            2130969199, 2130969208, 2130969335, 2130969429, 2130969981, 2130970041};
    /**
     * This array has more than a hundred entries, starting with two ids that begin 1684 and then a
     * long rising run of ids that begin 2130. No index constant in this class carries its prefix,
     * so a position in it has to be counted from the initializer.
     */
    public static final int[] attrs_01010057_7f040666 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968633, 2130968634, 2130968635, 2130968636, 2130968673,
            2130968733, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968774, 2130968775,
            2130968811, 2130968822, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894,
            2130968895, 2130968914, 2130968916, 2130968927, 2130968957, 2130969010, 2130969011, 2130969013,
            2130969021, 2130969026, 2130969065, 2130969066, 2130969069, 2130969070, 2130969071, 2130969252,
            2130969270, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969439, 2130969440,
            2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969660, 2130969661,
            2130969662, 2130969694, 2130969696, 2130969720, 2130969722, 2130969723, 2130969724, 2130969799,
            2130969802, 2130969803, 2130969804, 2130969886, 2130969887, 2130969945, 2130970004, 2130970006,
            2130970007, 2130970008, 2130970010, 2130970011, 2130970012, 2130970013, 2130970025, 2130970028,
            2130970095, 2130970096, 2130970099, 2130970100, 2130970181, 2130970205, 2130970206, 2130970207,
            2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214};
    public static final int[] attrs_7f04006c_7f040643 = new int[]{2130968684, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130969254, 2130969255,
            2130969527, 2130969638, 2130970178, 2130970179};
    public static final int[] attrs_01010139_7f040605 = new int[]{16843065, 2130969241, 2130969278, 2130969569, 2130969844, 2130969846, 2130970109, 2130970112,
            2130970117};
    public static final int[] attrs_7f04002f_7f040486 = new int[]{2130968623, 2130968693, 2130969080, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140,
            2130969141, 2130969142, 2130969245, 2130969559, 2130969630, 2130969652, 2130969654, 2130969655,
            2130969734};
    public static final int[] attrs_01010140_7f0402d2 = new int[]{16843072, 2130968931, 2130969298};
    public static final int[] attrs_0101011f_7f0404f3 = new int[]{16843039, 16843040, 16843840, 2130968693, 2130968719, 2130968720, 2130968721, 2130968722,
            2130968723, 2130968725, 2130968726, 2130968727, 2130968728, 2130969215, 2130969476, 2130969477,
            2130969478, 2130969652, 2130969654, 2130969655, 2130969658, 2130969810, 2130969818, 2130969843};
    public static final int[] attrs_7f04003f = new int[]{2130968639};
    public static final int[] attrs_7f040477_7f0404f2 = new int[]{2130969719, 2130969842};
    public static final int[] attrs_0101013f_7f04017a = new int[]{16843071, 16843072, 2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793,
            2130968948, 2130968949, 2130968951, 2130968952, 2130968954};
    public static final int[] attrs_01010108_7f0400ea = new int[]{16843016, 2130968808, 2130968809, 2130968810};
    public static final int[] attrs_01010034_7f0405be = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968814, 2130968815,
            2130968819, 2130968820, 2130968823, 2130968824, 2130968825, 2130968827, 2130968828, 2130968829,
            2130968830, 2130968831, 2130968832, 2130968833, 2130968838, 2130968839, 2130968840, 2130968842,
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969099,
            2130969242, 2130969258, 2130969262, 2130969741, 2130969810, 2130969818, 2130969852, 2130970031,
            2130970046};
    public static final int[] attrs_7f0400ed_7f040515 = new int[]{2130968813, 2130968834, 2130968835, 2130968836, 2130969807, 2130969875, 2130969877};
    public static final int[] attrs_7f0402bf_7f0402c2 = new int[]{2130969279, 2130969281, 2130969282};
    public static final int[] attrs_7f040120_7f040123 = new int[]{2130968864, 2130968867};
    public static final int[] attrs_7f040121_7f0404d0 = new int[]{2130968865, 2130969507, 2130969808};
    public static final int[] attrs_7f04012f_7f0405ee = new int[]{2130968879, 2130968880, 2130968881, 2130968955, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969134, 2130969210, 2130969532, 2130969777,
            2130969779, 2130969923, 2130970075, 2130970077, 2130970078, 2130970085, 2130970088, 2130970094};
    public static final int[] attrs_7f040306_7f040307 = new int[]{2130969350, 2130969351};
    public static final int[] attrs_010101a5_7f0402f3 = new int[]{16843173, 16843551, 16844359, 2130968640, 2130969331};
    public static final int[] attrs_01010107_7f0400c9 = new int[]{16843015, 2130968761, 2130968776, 2130968777};
    /**
     * attrs_010100c4_7f04064a, attrs_010100c4_7f040350, attrs_010100c4_7f04060c and
     * attrs_010100c4_7f0403e4 all begin with 16842948 and share a long run of ids from 2130969352
     * upward. They differ in places; for example, the 7f04060c array skips 2130969370 and
     * 2130969393, which this array contains. A count done on one of them does not carry over to
     * the others.
     */
    public static final int[] attrs_010100c4_7f04064a = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968645, 2130968648,
            2130968714, 2130968715, 2130968716, 2130968806, 2130968937, 2130968938, 2130969052, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969232, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
            2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969399, 2130969400, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
            2130969410, 2130969413, 2130969424, 2130969620, 2130969621, 2130969668, 2130969676, 2130969687,
            2130969714, 2130969715, 2130969716, 2130970120, 2130970122, 2130970124, 2130970186};
    public static final int[] attrs_010100c4_7f040350 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968714, 2130968715, 2130968716,
            2130968806, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968934, 2130968937,
            2130968938, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969232, 2130969343, 2130969352, 2130969353, 2130969354,
            2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405, 2130969406,
            2130969407, 2130969408, 2130969409, 2130969410, 2130969413, 2130969418, 2130969424};
    public static final int[] attrs_7f04016c_7f040453 = new int[]{2130968940, 2130969683};
    public static final int[] attrs_010100c4_7f04060c = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968645, 2130968648, 2130968714, 2130968715, 2130968716, 2130968806, 2130968933, 2130968937,
            2130968938, 2130969008, 2130969052, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969232, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969394, 2130969395,
            2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405, 2130969406, 2130969407,
            2130969408, 2130969409, 2130969410, 2130969413, 2130969424, 2130969620, 2130969621, 2130969668,
            2130969676, 2130969687, 2130969716, 2130970122, 2130970124};
    public static final int[] attrs_7f0402f2_7f040541 = new int[]{2130969330, 2130969921};
    public static final int[] attrs_010100b3_7f040344 = new int[]{16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969411, 2130969412};
    public static final int[] attrs_7f04005f_7f0403dd = new int[]{2130968671, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988,
            2130968989, 2130968990, 2130969565};
    public static final int[] attrs_7f04005d_7f0405c4 = new int[]{2130968669, 2130968670, 2130968711, 2130968887, 2130969057, 2130969214, 2130969885, 2130970052};
    /**
     * attrs_7f0401f8 holds just 2130969080. The same id is position 1 of attrs_7f04012e_7f04050a,
     * 3 of attrs_010100d4_7f040542, 4 of attrs_0101000e_7f04063b, 6 of
     * attrs_0101011f_7f0404da_len10 and 9 of attrs_010100d4_7f0405ec. One attribute therefore
     * takes index 0, 1, 3, 4, 6 or 9 depending on the array passed.
     */
    public static final int[] attrs_7f0401f8 = new int[]{2130969080};
    public static final int[] attrs_7f04012e_7f04050a = new int[]{2130968878, 2130969080, 2130969127, 2130969128, 2130969242, 2130969852, 2130969866};
    public static final int[] attrs_7f04008d_7f04008e = new int[]{2130968717, 2130968718};
    public static final int[] attrs_0101000e_7f04063b = new int[]{16842766, 2130968693, 2130968694, 2130968732, 2130969080, 2130969099, 2130969143, 2130969148,
            2130969242, 2130969256, 2130969530, 2130969703, 2130969741, 2130969810, 2130969818, 2130969852,
            2130970171};
    public static final int[] attrs_7f04008d = new int[]{2130968717};
    public static final int[] attrs_7f0402e3_7f040356 = new int[]{2130969315, 2130969430};
    /**
     * attrs_7f040270_7f040276 holds seven consecutive ids, 2130969200 to 2130969206. Here the
     * difference between the end ids, 6, equals the last index, which is true only because no id
     * in the range is skipped.
     */
    public static final int[] attrs_7f040270_7f040276 = new int[]{2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206};
    public static final int[] attrs_01010532_7f04061f = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969198, 2130969207, 2130969208, 2130969209,
            2130970143};
    public static final int[] attrs_01010109_7f04027c = new int[]{16843017, 16843264, 2130969212};
    /**
     * attrs_01010003_010100d1_len3 and attrs_01010003_010100d1_len2 start with 16842755 and end
     * with 16842961. The two-entry array leaves out the middle 16842960, so index 1 reads 16842960
     * from the first array and 16842961 from the second.
     */
    public static final int[] attrs_01010003_010100d1_len3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] attrs_01010003_010100d1_len2 = new int[]{16842755, 16842961};
    public static final int[] attrs_0101019d_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    /**
     * attrs_010101a5_01010514 and attrs_010101a5_7f0402f3 both begin with 16843173.
     * attrs_01010155_7f0404d2 holds that id at position 2 instead.
     */
    public static final int[] attrs_010101a5_01010514 = new int[]{16843173, 16844052};
    public static final int[] attrs_7f040042_7f04064c = new int[]{2130968642, 2130968729, 2130968754, 2130968956, 2130968978, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969649, 2130969755, 2130969761, 2130969773, 2130970188};
    /**
     * The seven ids of attrs_7f040384_7f04043a are positions 14 to 20 of attrs_0101011f_7f0404f3,
     * in the same order. An index from that larger array maps to this one by subtracting 14, so
     * attrs_0101011f_7f0404f3_index_17 there matches position 3 here, 2130969652.
     */
    public static final int[] attrs_7f040384_7f04043a = new int[]{2130969476, 2130969477, 2130969478, 2130969652, 2130969654, 2130969655, 2130969658};
    public static final int[] attrs_0101031f_7f04060c = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968980, 2130969213, 2130969620, 2130969622, 2130970120, 2130970122,
            2130970124};
    /**
     * attrs_0101031f_7f040652 and attrs_0101031f_7f040651 each have 21 entries and agree at
     * positions 0 to 15. From 16 on, the 7f040651 array holds 2130970189 to 2130970193 and this
     * one holds 2130970190 to 2130970194, so 2130970190 is position 16 here and position 17 there.
     */
    public static final int[] attrs_0101031f_7f040652 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968980, 2130969213, 2130969620, 2130969622, 2130970122, 2130970124, 2130970190,
            2130970191, 2130970192, 2130970193, 2130970194};
    public static final int[] attrs_7f040194_7f04060a = new int[]{2130968980, 2130969052, 2130969213, 2130969328, 2130969622, 2130969668, 2130969670, 2130969671,
            2130969672, 2130969673, 2130969879, 2130970122};
    public static final int[] attrs_0101031f_7f040651 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968980, 2130969213, 2130969620, 2130969622, 2130970122, 2130970124, 2130970189,
            2130970190, 2130970191, 2130970192, 2130970193};
    public static final int[] attrs_7f04027d_7f040649 = new int[]{2130969213, 2130969622, 2130969623, 2130969624, 2130969641, 2130969643, 2130969644, 2130970126,
            2130970127, 2130970128, 2130970183, 2130970184, 2130970185};
    public static final int[] attrs_010100c4_7f0403e4 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968714, 2130968715, 2130968716, 2130968806, 2130968937, 2130968938, 2130969232, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
            2130969385, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969413, 2130969424, 2130969529,
            2130969534, 2130969568, 2130969572};
    public static final int[] attrs_010100af_7f0404fa = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969016, 2130969024, 2130969554, 2130969850};
    public static final int[] attrs_010100b3_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrs_7f0402bc_7f0402c0 = new int[]{2130969276, 2130969280};
    /**
     * Both ids of attrs_010102ac_010102ad begin with 1684 and are consecutive, 16843436 and
     * 16843437.
     */
    public static final int[] attrs_010102ac_010102ad = new int[]{16843436, 16843437};
    public static final int[] attrs_7f04006e_7f040071 = new int[]{2130968686, 2130968687, 2130968688, 2130968689};
    public static final int[] attrs_7f040387_7f04038c = new int[]{2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
    public static final int[] attrs_01010220_7f040511 = new int[]{16843296, 16843916, 2130969870, 2130969871, 2130969872, 2130969873};
    public static final int[] attrs_010100d4_7f0405ec = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968693, 2130968694, 2130968966,
            2130969080, 2130969257, 2130969259, 2130969260, 2130969261, 2130969263, 2130969264, 2130969741,
            2130969810, 2130969818, 2130969924, 2130969925, 2130970092};
    public static final int[] attrs_0101000e_7f040515 = new int[]{16842766, 2130968812, 2130969807, 2130969877};
    public static final int[] attrs_0101020d_7f04066d = new int[]{16843277, 2130968993, 2130968994, 2130968995, 2130968997, 2130969636, 2130969721, 2130970219,
            2130970220, 2130970221};
    public static final int[] attrs_010101b7_7f0402e9 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969296, 2130969308, 2130969309, 2130969316,
            2130969317, 2130969321};
    public static final int[] attrs_010101e5_7f040545 = new int[]{16843237, 2130968790, 2130968814, 2130968816, 2130968817, 2130968818, 2130968819, 2130969741,
            2130969810, 2130969818, 2130969914, 2130969924, 2130969925};
    public static final int[] attrs_01010107_7f04063d = new int[]{16843015, 2130968761, 2130968764, 2130968766, 2130968767, 2130968776, 2130968805, 2130968821,
            2130969101, 2130969108, 2130970173};
    public static final int[] attrs_7f04053b_7f04053c = new int[]{2130969915, 2130969916};
    public static final int[] attrs_7f0401b9_7f0402f8 = new int[]{2130969017, 2130969022, 2130969023, 2130969025, 2130969336};
    public static final int[] attrs_7f0400c8_7f04063d = new int[]{2130968776, 2130970173};
    /**
     * attrs_7f0404d2_7f0404da holds just the two ids that several larger arrays place near their
     * ends without a constant. Its own constants index_0 and index_1 name them.
     */
    public static final int[] attrs_7f0404d2_7f0404da = new int[]{2130969810, 2130969818};
    public static final int[] attrs_7f0405c7_7f040603 = new int[]{2130970055, 2130970056, 2130970057, 2130970113, 2130970114, 2130970115};
    public static final int[] attrs_010104b6_7f040355 = new int[]{16843958, 16844159, 2130969429};
    public static final int[] attrs_01010034_7f040355 = new int[]{16842804, 16844159, 2130969429};
    public static final int[] attrs_7f040122_7f0402f1 = new int[]{2130968866, 2130969329};
    public static final int[] attrs_7f04036a_7f0405dc = new int[]{2130969450, 2130969452, 2130969630, 2130969933, 2130970076};
    public static final int[] attrs_0101000e_010101e0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrs_01010002_7f0405f6 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968641, 2130968941,
            2130969263, 2130969264, 2130969639, 2130969845, 2130970102};
    public static final int[] attrs_010100ae_7f040546 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969701, 2130969926};
    public static final int[] attrs_7f0403e5_7f0403ea = new int[]{2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578};
    public static final int[] attrs_7f040045_7f04060a = new int[]{2130968645, 2130968648, 2130969052, 2130969619, 2130969621, 2130969668, 2130969714, 2130969715,
            2130969716, 2130970122};
    public static final int[] attrs_7f04042a_7f04042d = new int[]{2130969642, 2130969645};
    public static final int[] attrs_7f04004c_7f0404fd = new int[]{2130968652, 2130968979, 2130969343, 2130969580, 2130969620, 2130969853};
    public static final int[] attrs_7f0401a6_7f040300 = new int[]{2130968998, 2130969344};
    public static final int[] attrs_7f04057a_7f04057c = new int[]{2130969978, 2130969979, 2130969980};
    public static final int[] attrs_01010155_7f0404d2 = new int[]{16843093, 16843097, 16843173, 2130969475, 2130969810};
    /**
     * attrs_7f040075_7f0403d6 begins with 2130968693, and attrs_01010034_7f040075 ends with that
     * same id. It is position 0 here and position 7 there.
     */
    public static final int[] attrs_7f040075_7f0403d6 = new int[]{2130968693, 2130969080, 2130969294, 2130969295, 2130969300, 2130969301, 2130969305, 2130969306,
            2130969307, 2130969319, 2130969320, 2130969321, 2130969334, 2130969558};
    public static final int[] attrs_7f040293_7f04043a = new int[]{2130969235, 2130969303, 2130969560, 2130969652, 2130969658};
    public static final int[] attrs_010100b3_7f0405f7 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968735, 2130969022, 2130969023, 2130969063,
            2130969080, 2130969235, 2130969295, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969318, 2130969321, 2130969322, 2130969558, 2130969810, 2130969818, 2130969927, 2130969928,
            2130969929, 2130969930, 2130970103};
    public static final int[] attrs_7f04011e_7f040578 = new int[]{2130968862, 2130969976};
    public static final int[] attrs_7f040060_7f0405fa = new int[]{2130968672, 2130969048, 2130969050, 2130969051, 2130969428, 2130969524, 2130969533, 2130969625,
            2130969634, 2130969647, 2130969754, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898,
            2130970104, 2130970105, 2130970106};
    public static final int[] attrs_01010176_7f040430 = new int[]{16843126, 16843465, 2130969648};
    public static final int[] attrs_7f040537 = new int[]{2130969911};
    public static final int[] attrs_010100dc_7f04064a = new int[]{16842972, 16843551, 2130969386, 2130969620, 2130970186};
    public static final int[] attrs_7f0403a3 = new int[]{2130969507};
    public static final int[] attrs_7f0403e2_7f040641 = new int[]{2130969570, 2130970177};
    public static final int[] attrs_7f040433_7f040439 = new int[]{2130969651, 2130969657};
    public static final int[] attrs_010100c4_7f04052c = new int[]{16842948, 16842987, 16842993, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969345, 2130969740, 2130969884, 2130969900};
    public static final int[] attrs_7f0402c6 = new int[]{2130969286};
    public static final int[] attrs_7f040094 = new int[]{2130968724};
    public static final int[] attrs_01010034_7f0405da = new int[]{16842804, 16843087, 16843088, 2130968999, 2130969002, 2130969080, 2130969211, 2130969243,
            2130969630, 2130969924, 2130969925, 2130970074};
    public static final int[] attrs_01010034_7f04064b = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968646, 2130968647,
            2130968674, 2130968868, 2130968930, 2130969001, 2130969216, 2130969235, 2130969243, 2130969265,
            2130969342, 2130969717, 2130969718, 2130969795, 2130969796, 2130969797, 2130969931, 2130969940,
            2130970172, 2130970187};
    public static final int[] attrs_7f040181_7f04018b = new int[]{2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969,
            2130968970, 2130968971};
    public static final int[] attrs_7f040174_7f040545 = new int[]{2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969810,
            2130969818, 2130969924, 2130969925};
    public static final int[] attrs_0101011f_7f0404da_len8 = new int[]{16843039, 16843040, 16843840, 2130968693, 2130968719, 2130968960, 2130969810, 2130969818};
    public static final int[] attrs_0101000e_7f040604 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969233, 2130969234, 2130969332, 2130969333,
            2130969571, 2130970053, 2130970054, 2130970058, 2130970059, 2130970060, 2130970064, 2130970065,
            2130970066, 2130970070, 2130970109, 2130970110, 2130970111, 2130970116};
    public static final int[] attrs_7f040519_7f04051b = new int[]{2130969881, 2130969882, 2130969883};
    public static final int[] attrs_0101011f_7f0404da_len10 = new int[]{16843039, 2130968613, 2130968649, 2130968690, 2130968693, 2130968694, 2130969080, 2130969525,
            2130969810, 2130969818};
    public static final int[] attrs_010100b2_7f04045f = new int[]{16842930, 16843126, 16843131, 16843362, 2130969695};
    public static final int[] attrs_010100d0_7f04016b = new int[]{16842960, 2130968939};
    /**
     * attrs_0101011c_0101030d_alt has the same contents as attrs_0101011c_0101030d, so an index
     * counted for one reads the same attribute from the other.
     */
    public static final int[] attrs_0101011c_0101030d_alt = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrs_01010199 = new int[]{16843161};
    public static final int[] attrs_7f0401ab = new int[]{2130969003};
    public static final int[] attrs_01010124_7f040607 = new int[]{16843044, 16843045, 16843074, 2130969854, 2130969893, 2130969943, 2130969944, 2130969946,
            2130970061, 2130970062, 2130970063, 2130970108, 2130970118, 2130970119};
    public static final int[] attrs_7f04063d = new int[]{2130970173};
    public static final int[] attrs_01010002_0101014f = new int[]{16842754, 16842994, 16843087};
    public static final int[] attrs_7f04055b_7f040577 = new int[]{2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
            2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962,
            2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969970, 2130969971,
            2130969973, 2130969974, 2130969975};
    public static final int[] attrs_01010095_7f0405b9 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969199, 2130969208, 2130969981, 2130970041};
    public static final int[] attrs_7f0405b4 = new int[]{2130970036};
    /**
     * attrs_0101000e_7f040553 has 72 entries: seven ids beginning 1684, then ids beginning 2130.
     * Constants name positions 0 to 59 and 62 to 71. Positions 60 and 61 hold 2130969810 and
     * 2130969818, the two ids of attrs_7f0404d2_7f0404da, and have no constant here.
     */
    public static final int[] attrs_0101000e_7f040553 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968743, 2130968744,
            2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752,
            2130968753, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969118,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969680, 2130969681, 2130969682,
            2130969698, 2130969699, 2130969700, 2130969810, 2130969818, 2130969903, 2130969904, 2130969905,
            2130969906, 2130969907, 2130969908, 2130969909, 2130969937, 2130969938, 2130969939};
    public static final int[] attrs_01010034_7f04020a = new int[]{16842804, 2130969097, 2130969098};
    /**
     * attrs_010100af_7f0405e7 has 30 entries. Positions 5 to 10 hold 2130968942 to 2130968947, the
     * same six ids that attrs_7f04006b_7f0405e9_len29 keeps at positions 3 to 8.
     */
    public static final int[] attrs_010100af_7f0405e7 = new int[]{16842927, 16843072, 2130968763, 2130968876, 2130968877, 2130968942, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968947, 2130969449, 2130969451, 2130969526, 2130969558, 2130969628,
            2130969629, 2130969695, 2130969932, 2130969934, 2130969935, 2130970075, 2130970079, 2130970080,
            2130970081, 2130970082, 2130970083, 2130970084, 2130970086, 2130970087};
    public static final int[] attrs_01010034_7f040075 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968693};
    public static final int[] attrs_01010320_7f040608 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970120};
    public static final int[] attrs_010100d0_7f04060b = new int[]{16842960, 2130968680, 2130968935, 2130968936, 2130969067, 2130969344, 2130969617, 2130969668,
            2130969901, 2130970121, 2130970123};
    public static final int[] attrs_7f04016b_7f040485 = new int[]{2130968939, 2130969730, 2130969731, 2130969732, 2130969733};
    public static final int[] attrs_01010000_7f0405c3 = new int[]{16842752, 16842970, 2130969653, 2130969656, 2130970051};
    /**
     * Each of these three ids also appears in attrs_010100d4_7f0405ec, at positions 0, 6 and 7.
     * Position 1 here holds 2130968693 and position 2 holds 2130968694, which is 0x7f040076, the
     * id the name ends in.
     */
    public static final int[] attrs_010100d4_7f040076 = new int[]{16842964, 2130968693, 2130968694};
    /**
     * attrs_010100c4 holds 16842948 alone, the id that opens the long arrays whose names start
     * with 010100c4. Index 0 reads the same attribute in all of them.
     */
    public static final int[] attrs_010100c4 = new int[]{16842948};
    /**
     * attrs_010100d0_010100f3 begins with 16842960, which also opens attrs_010100d0_01010199,
     * attrs_010100d0_7f04016b and attrs_010100d0_7f04060b. Its other two ids, 16842994 and
     * 16842995, are consecutive.
     */
    public static final int[] attrs_010100d0_010100f3 = new int[]{16842960, 16842994, 16842995};
}
