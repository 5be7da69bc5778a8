/*
 * Defines the integer ids of the animations, groups of ids used for touch, random and special
 * reactions, predicates that classify an id, and the frame file names of each animation. An id is
 * also the position of its frame list: dumpAnimsMain appends 41 lists in ascending id order, so
 * after a call on an empty list, element n holds the frames named "an_..." for id n. The
 * predicates test an id against a single constant, the ANIMATION_TALK array or the piano range,
 * and keep no state of their own. All members are static, so every caller shares the same
 * constants and arrays.
 */
package com.selvoro.talking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members, so nothing here needs an instance.
 */
public class Animations {

    /**
     * Every frame file name in dumpAnimsMain starts with this letter, then the animation id and an
     * underscore; for example id 30 gives a30_0.png.
     */
    public static final String ANIMATION_ID = "a";

    /**
     * Id 0 is the first frame list added, 51 frames from a0_00 to a0_50, and isWaitAnimation
     * matches only this value.
     */
    public static final int ANIMATION_WAIT = 0;

    // external intent extra
    public static final String EXTRA_ANIMATION = "Animation";

    // invalid animation id
    public static final int NO_ANIMATION = -1;

    /**
     * Id 1 maps to the longest list, 111 frames numbered with three digits, a1_000 to a1_110.
     */
    public static final int ANIMATION_START = 1;
    /**
     * First of 14 consecutive piano ids; each of ids 15 to 28 has exactly three frames.
     */
    public static final int ANIMATION_PIANO_START = 15;
    /**
     * Id 14 is not in ANIMATION_TALK, so isTalkAnimation(14) is false even though its 31 frames
     * come right after the talk ids 10 to 13.
     */
    public static final int ANIMATION_TALK_REPEAT_FOLLOW = 14;
    /**
     * Id 11 is also the second entry of ANIMATION_TALK, so isTalkAnimation returns true for it.
     */
    public static final int ANIMATION_TALK_REPEAT = 11;
    /**
     * Matches the number of lists dumpAnimsMain appends, ids 0 to 40, so valid ids run from 0 to
     * ANIMATION_COUNT - 1; adding an animation means keeping this value equal to the list count.
     */
    public static final int ANIMATION_COUNT = 41;
    /**
     * Id 30, the only id isListenAnimation accepts; its list has ten frames, a30_0 to a30_9.
     */
    public static final int ANIMATION_LISTEN = 30;
    /**
     * Not an animation id: at 100 it is above ANIMATION_COUNT, so it does not index a frame list.
     */
    public static final int ANIMATION_INTERVAL = 100;

    /**
     * The talk ids are 10 to 13, stored in the order 13, 11, 10, 12; isTalkAnimation ignores this
     * order. Each of these ids has 15 frames.
     */
    public static final int[] ANIMATION_TALK = new int[]{13, 11, 10, 12};
    // touch animations
    public static final int[] ANIMATION_TOUCH = new int[]{
            2,
            3,
            4,
            5,
            34,
            35
    };
    /**
     * Shares ids 6 to 9 with ANIMATION_RANDOM and adds 33, the 50-frame list a33_00 to a33_49.
     */
    public static final int[] ANIMATION_TOUCH_ICON = new int[]{
            6,
            7,
            8,
            9,
            33
    };

    /**
     * Takes 6 to 9 from ANIMATION_TOUCH_ICON and 34 and 35 from ANIMATION_TOUCH, so it contains no
     * id of its own, and an id can belong to more than one group.
     */
    public static final int[] ANIMATION_RANDOM = new int[]{
            6,
            7,
            8,
            9,
            34,
            35
    };

    /**
     * Ids 37 to 40 in an order that is not ascending; their lists hold 21, 10, 11 and 84 frames
     * for ids 37, 40, 38 and 39.
     */
    public static final int[] ANIMATION_TOUCH_SPECIAL1 = new int[]{
            37,
            40,
            38,
            39
    };

    /**
     * Ids 31 and 32, each with 21 frames.
     */
    public static final int[] ANIMATION_TOUCH_SPECIAL2 = new int[]{
            31,
            32
    };

    /**
     * Compares with ANIMATION_WAIT only. NO_ANIMATION (-1) gives false here, as it does in every
     * other predicate in this class.
     */
    static boolean isWaitAnimation(int animation) {
        return animation == ANIMATION_WAIT;
    }

    static boolean isListenAnimation(int animation) {
        return (ANIMATION_LISTEN == animation);
    }

    /**
     * Linear scan of the four talk ids that stops at the first match. For example, 12 is found at
     * the fourth entry and returns true, while 14 is compared against all four and returns false.
     */
    static boolean isTalkAnimation(int animation) {
        boolean val = false;
        for (final int talkAnim : ANIMATION_TALK) {
            if (talkAnim == animation) {
                val = true;
                // The talk ids are distinct, so stopping early skips comparisons without changing
                // the result.
                break;
            }
        }
        return val;
    }

    // piano animations occupy ids 15 to 28
    static boolean isPianoAnimation(int animation) {
        // Both bounds are inclusive: 15 and 28 return true, while 14 and 29 return false. The
        // upper bound is an offset from ANIMATION_PIANO_START, so changing the start shifts the
        // whole 14-id block.
        return animation >= ANIMATION_PIANO_START && animation <= ANIMATION_PIANO_START + 13;
    }

    /**
     * Appends one frame list per id, 0 to 40 in ascending order, to the caller's list without
     * clearing it, so a list's index equals its id only if the argument starts empty; a second
     * call appends 41 more lists. A null argument throws NullPointerException at the first add.
     * Each entry comes from Arrays.asList and is fixed-size, so add or remove on it throws
     * UnsupportedOperationException.
     */
    static void dumpAnimsMain(ArrayList<List<String>> allAnimationImages) {
        // Id 0, ANIMATION_WAIT: 51 frames with two-digit numbers, 00 to 50.
        allAnimationImages.add(Arrays.asList("a0_00.png", "a0_01.png", "a0_02.png", "a0_03.png", "a0_04.png",
                "a0_05.png", "a0_06.png", "a0_07.png", "a0_08.png", "a0_09.png", "a0_10.png", "a0_11.png", "a0_12.png",
                "a0_13.png", "a0_14.png", "a0_15.png", "a0_16.png", "a0_17.png", "a0_18.png", "a0_19.png", "a0_20.png",
                "a0_21.png", "a0_22.png", "a0_23.png", "a0_24.png", "a0_25.png", "a0_26.png", "a0_27.png", "a0_28.png",
                "a0_29.png", "a0_30.png", "a0_31.png", "a0_32.png", "a0_33.png", "a0_34.png", "a0_35.png", "a0_36.png",
                "a0_37.png", "a0_38.png", "a0_39.png", "a0_40.png", "a0_41.png", "a0_42.png", "a0_43.png", "a0_44.png",
                "a0_45.png", "a0_46.png", "a0_47.png", "a0_48.png", "a0_49.png", "a0_50.png"));
        // Id 1, ANIMATION_START: 111 frames, and the only list numbered with three digits, 000 to
        // 110.
        allAnimationImages.add(Arrays.asList("a1_000.png", "a1_001.png", "a1_002.png", "a1_003.png", "a1_004.png",
                "a1_005.png", "a1_006.png", "a1_007.png", "a1_008.png", "a1_009.png", "a1_010.png", "a1_011.png",
                "a1_012.png", "a1_013.png", "a1_014.png", "a1_015.png", "a1_016.png", "a1_017.png", "a1_018.png",
                "a1_019.png", "a1_020.png", "a1_021.png", "a1_022.png", "a1_023.png", "a1_024.png", "a1_025.png",
                "a1_026.png", "a1_027.png", "a1_028.png", "a1_029.png", "a1_030.png", "a1_031.png", "a1_032.png",
                "a1_033.png", "a1_034.png", "a1_035.png", "a1_036.png", "a1_037.png", "a1_038.png", "a1_039.png",
                "a1_040.png", "a1_041.png", "a1_042.png", "a1_043.png", "a1_044.png", "a1_045.png", "a1_046.png",
                "a1_047.png", "a1_048.png", "a1_049.png", "a1_050.png", "a1_051.png", "a1_052.png", "a1_053.png",
                "a1_054.png", "a1_055.png", "a1_056.png", "a1_057.png", "a1_058.png", "a1_059.png", "a1_060.png",
                "a1_061.png", "a1_062.png", "a1_063.png", "a1_064.png", "a1_065.png", "a1_066.png", "a1_067.png",
                "a1_068.png", "a1_069.png", "a1_070.png", "a1_071.png", "a1_072.png", "a1_073.png", "a1_074.png",
                "a1_075.png", "a1_076.png", "a1_077.png", "a1_078.png", "a1_079.png", "a1_080.png", "a1_081.png",
                "a1_082.png", "a1_083.png", "a1_084.png", "a1_085.png", "a1_086.png", "a1_087.png", "a1_088.png",
                "a1_089.png", "a1_090.png", "a1_091.png", "a1_092.png", "a1_093.png", "a1_094.png", "a1_095.png",
                "a1_096.png", "a1_097.png", "a1_098.png", "a1_099.png", "a1_100.png", "a1_101.png", "a1_102.png",
                "a1_103.png", "a1_104.png", "a1_105.png", "a1_106.png", "a1_107.png", "a1_108.png", "a1_109.png",
                "a1_110.png"));
        // Ids 2 and 3, the first two ANIMATION_TOUCH entries, have 31 frames each.
        allAnimationImages.add(Arrays.asList("a2_00.png", "a2_01.png", "a2_02.png", "a2_03.png", "a2_04.png",
                "a2_05.png", "a2_06.png", "a2_07.png", "a2_08.png", "a2_09.png", "a2_10.png", "a2_11.png", "a2_12.png",
                "a2_13.png", "a2_14.png", "a2_15.png", "a2_16.png", "a2_17.png", "a2_18.png", "a2_19.png", "a2_20.png",
                "a2_21.png", "a2_22.png", "a2_23.png", "a2_24.png", "a2_25.png", "a2_26.png", "a2_27.png", "a2_28.png",
                "a2_29.png", "a2_30.png"));
        allAnimationImages.add(Arrays.asList("a3_00.png", "a3_01.png", "a3_02.png", "a3_03.png", "a3_04.png",
                "a3_05.png", "a3_06.png", "a3_07.png", "a3_08.png", "a3_09.png", "a3_10.png", "a3_11.png", "a3_12.png",
                "a3_13.png", "a3_14.png", "a3_15.png", "a3_16.png", "a3_17.png", "a3_18.png", "a3_19.png", "a3_20.png",
                "a3_21.png", "a3_22.png", "a3_23.png", "a3_24.png", "a3_25.png", "a3_26.png", "a3_27.png", "a3_28.png",
                "a3_29.png", "a3_30.png"));
        // Id 4 uses unpadded numbers, a4_0 to a4_30. Sorting by name would put a4_10 before a4_2,
        // so the frame order comes from this explicit list rather than from sorting names.
        allAnimationImages.add(Arrays.asList("a4_0.png", "a4_1.png", "a4_2.png", "a4_3.png", "a4_4.png",
                "a4_5.png", "a4_6.png", "a4_7.png", "a4_8.png", "a4_9.png", "a4_10.png", "a4_11.png", "a4_12.png",
                "a4_13.png", "a4_14.png", "a4_15.png", "a4_16.png", "a4_17.png", "a4_18.png", "a4_19.png", "a4_20.png",
                "a4_21.png", "a4_22.png", "a4_23.png", "a4_24.png", "a4_25.png", "a4_26.png", "a4_27.png", "a4_28.png",
                "a4_29.png", "a4_30.png"));
        // Id 5: 61 frames, 00 to 60.
        allAnimationImages.add(Arrays.asList("a5_00.png", "a5_01.png", "a5_02.png", "a5_03.png", "a5_04.png",
                "a5_05.png", "a5_06.png", "a5_07.png", "a5_08.png", "a5_09.png", "a5_10.png", "a5_11.png", "a5_12.png",
                "a5_13.png", "a5_14.png", "a5_15.png", "a5_16.png", "a5_17.png", "a5_18.png", "a5_19.png", "a5_20.png",
                "a5_21.png", "a5_22.png", "a5_23.png", "a5_24.png", "a5_25.png", "a5_26.png", "a5_27.png", "a5_28.png",
                "a5_29.png", "a5_30.png", "a5_31.png", "a5_32.png", "a5_33.png", "a5_34.png", "a5_35.png", "a5_36.png",
                "a5_37.png", "a5_38.png", "a5_39.png", "a5_40.png", "a5_41.png", "a5_42.png", "a5_43.png", "a5_44.png",
                "a5_45.png", "a5_46.png", "a5_47.png", "a5_48.png", "a5_49.png", "a5_50.png", "a5_51.png", "a5_52.png",
                "a5_53.png", "a5_54.png", "a5_55.png", "a5_56.png", "a5_57.png", "a5_58.png", "a5_59.png",
                "a5_60.png"));
        // Ids 6 to 9 belong to both ANIMATION_TOUCH_ICON and ANIMATION_RANDOM, and their lengths
        // differ: 46, 71, 51 and 63 frames.
        allAnimationImages.add(Arrays.asList("a6_00.png", "a6_01.png", "a6_02.png", "a6_03.png", "a6_04.png",
                "a6_05.png", "a6_06.png", "a6_07.png", "a6_08.png", "a6_09.png", "a6_10.png", "a6_11.png", "a6_12.png",
                "a6_13.png", "a6_14.png", "a6_15.png", "a6_16.png", "a6_17.png", "a6_18.png", "a6_19.png", "a6_20.png",
                "a6_21.png", "a6_22.png", "a6_23.png", "a6_24.png", "a6_25.png", "a6_26.png", "a6_27.png", "a6_28.png",
                "a6_29.png", "a6_30.png", "a6_31.png", "a6_32.png", "a6_33.png", "a6_34.png", "a6_35.png", "a6_36.png",
                "a6_37.png", "a6_38.png", "a6_39.png", "a6_40.png", "a6_41.png", "a6_42.png", "a6_43.png", "a6_44.png",
                "a6_45.png"));
        allAnimationImages.add(Arrays.asList("a7_00.png", "a7_01.png", "a7_02.png", "a7_03.png", "a7_04.png",
                "a7_05.png", "a7_06.png", "a7_07.png", "a7_08.png", "a7_09.png", "a7_10.png", "a7_11.png", "a7_12.png",
                "a7_13.png", "a7_14.png", "a7_15.png", "a7_16.png", "a7_17.png", "a7_18.png", "a7_19.png", "a7_20.png",
                "a7_21.png", "a7_22.png", "a7_23.png", "a7_24.png", "a7_25.png", "a7_26.png", "a7_27.png", "a7_28.png",
                "a7_29.png", "a7_30.png", "a7_31.png", "a7_32.png", "a7_33.png", "a7_34.png", "a7_35.png", "a7_36.png",
                "a7_37.png", "a7_38.png", "a7_39.png", "a7_40.png", "a7_41.png", "a7_42.png", "a7_43.png", "a7_44.png",
                "a7_45.png", "a7_46.png", "a7_47.png", "a7_48.png", "a7_49.png", "a7_50.png", "a7_51.png", "a7_52.png",
                "a7_53.png", "a7_54.png", "a7_55.png", "a7_56.png", "a7_57.png", "a7_58.png", "a7_59.png", "a7_60.png",
                "a7_61.png", "a7_62.png", "a7_63.png", "a7_64.png", "a7_65.png", "a7_66.png", "a7_67.png", "a7_68.png",
                "a7_69.png", "a7_70.png"));
        allAnimationImages.add(Arrays.asList("a8_00.png", "a8_01.png", "a8_02.png", "a8_03.png", "a8_04.png",
                "a8_05.png", "a8_06.png", "a8_07.png", "a8_08.png", "a8_09.png", "a8_10.png", "a8_11.png", "a8_12.png",
                "a8_13.png", "a8_14.png", "a8_15.png", "a8_16.png", "a8_17.png", "a8_18.png", "a8_19.png", "a8_20.png",
                "a8_21.png", "a8_22.png", "a8_23.png", "a8_24.png", "a8_25.png", "a8_26.png", "a8_27.png", "a8_28.png",
                "a8_29.png", "a8_30.png", "a8_31.png", "a8_32.png", "a8_33.png", "a8_34.png", "a8_35.png", "a8_36.png",
                "a8_37.png", "a8_38.png", "a8_39.png", "a8_40.png", "a8_41.png", "a8_42.png", "a8_43.png", "a8_44.png",
                "a8_45.png", "a8_46.png", "a8_47.png", "a8_48.png", "a8_49.png", "a8_50.png"));
        allAnimationImages.add(Arrays.asList("a9_00.png", "a9_01.png", "a9_02.png", "a9_03.png", "a9_04.png",
                "a9_05.png", "a9_06.png", "a9_07.png", "a9_08.png", "a9_09.png", "a9_10.png", "a9_11.png", "a9_12.png",
                "a9_13.png", "a9_14.png", "a9_15.png", "a9_16.png", "a9_17.png", "a9_18.png", "a9_19.png", "a9_20.png",
                "a9_21.png", "a9_22.png", "a9_23.png", "a9_24.png", "a9_25.png", "a9_26.png", "a9_27.png", "a9_28.png",
                "a9_29.png", "a9_30.png", "a9_31.png", "a9_32.png", "a9_33.png", "a9_34.png", "a9_35.png", "a9_36.png",
                "a9_37.png", "a9_38.png", "a9_39.png", "a9_40.png", "a9_41.png", "a9_42.png", "a9_43.png", "a9_44.png",
                "a9_45.png", "a9_46.png", "a9_47.png", "a9_48.png", "a9_49.png", "a9_50.png", "a9_51.png", "a9_52.png",
                "a9_53.png", "a9_54.png", "a9_55.png", "a9_56.png", "a9_57.png", "a9_58.png", "a9_59.png", "a9_60.png",
                "a9_61.png", "a9_62.png"));
        // Ids 10 to 13 form ANIMATION_TALK and each has 15 frames, 00 to 14, so every talk id
        // plays for the same number of frames.
        allAnimationImages.add(Arrays.asList("a10_00.png", "a10_01.png", "a10_02.png", "a10_03.png", "a10_04.png",
                "a10_05.png", "a10_06.png", "a10_07.png", "a10_08.png", "a10_09.png", "a10_10.png", "a10_11.png",
                "a10_12.png", "a10_13.png", "a10_14.png"));
        allAnimationImages.add(Arrays.asList("a11_00.png", "a11_01.png", "a11_02.png", "a11_03.png", "a11_04.png",
                "a11_05.png", "a11_06.png", "a11_07.png", "a11_08.png", "a11_09.png", "a11_10.png", "a11_11.png",
                "a11_12.png", "a11_13.png", "a11_14.png"));
        allAnimationImages.add(Arrays.asList("a12_00.png", "a12_01.png", "a12_02.png", "a12_03.png", "a12_04.png",
                "a12_05.png", "a12_06.png", "a12_07.png", "a12_08.png", "a12_09.png", "a12_10.png", "a12_11.png",
                "a12_12.png", "a12_13.png", "a12_14.png"));
        allAnimationImages.add(Arrays.asList("a13_00.png", "a13_01.png", "a13_02.png", "a13_03.png", "a13_04.png",
                "a13_05.png", "a13_06.png", "a13_07.png", "a13_08.png", "a13_09.png", "a13_10.png", "a13_11.png",
                "a13_12.png", "a13_13.png", "a13_14.png"));
        // Id 14, ANIMATION_TALK_REPEAT_FOLLOW: 31 frames.
        allAnimationImages.add(Arrays.asList("a14_00.png", "a14_01.png", "a14_02.png", "a14_03.png", "a14_04.png",
                "a14_05.png", "a14_06.png", "a14_07.png", "a14_08.png", "a14_09.png", "a14_10.png", "a14_11.png",
                "a14_12.png", "a14_13.png", "a14_14.png", "a14_15.png", "a14_16.png", "a14_17.png", "a14_18.png",
                "a14_19.png", "a14_20.png", "a14_21.png", "a14_22.png", "a14_23.png", "a14_24.png", "a14_25.png",
                "a14_26.png", "a14_27.png", "a14_28.png", "a14_29.png", "a14_30.png"));
        // Ids 15 to 28, the piano block, each hold three unpadded frames, _0 to _2. These 14 adds
        // must stay contiguous so that isPianoAnimation's range lines up with their positions.
        allAnimationImages.add(Arrays.asList("a15_0.png", "a15_1.png", "a15_2.png"));
        allAnimationImages.add(Arrays.asList("a16_0.png", "a16_1.png", "a16_2.png"));
        allAnimationImages.add(Arrays.asList("a17_0.png", "a17_1.png", "a17_2.png"));
        allAnimationImages.add(Arrays.asList("a18_0.png", "a18_1.png", "a18_2.png"));
        allAnimationImages.add(Arrays.asList("a19_0.png", "a19_1.png", "a19_2.png"));
        allAnimationImages.add(Arrays.asList("a20_0.png", "a20_1.png", "a20_2.png"));
        allAnimationImages.add(Arrays.asList("a21_0.png", "a21_1.png", "a21_2.png"));
        allAnimationImages.add(Arrays.asList("a22_0.png", "a22_1.png", "a22_2.png"));
        allAnimationImages.add(Arrays.asList("a23_0.png", "a23_1.png", "a23_2.png"));
        allAnimationImages.add(Arrays.asList("a24_0.png", "a24_1.png", "a24_2.png"));
        allAnimationImages.add(Arrays.asList("a25_0.png", "a25_1.png", "a25_2.png"));
        allAnimationImages.add(Arrays.asList("a26_0.png", "a26_1.png", "a26_2.png"));
        allAnimationImages.add(Arrays.asList("a27_0.png", "a27_1.png", "a27_2.png"));
        allAnimationImages.add(Arrays.asList("a28_0.png", "a28_1.png", "a28_2.png"));
        // Id 29 has a single frame and sits between the piano block and ANIMATION_LISTEN.
        allAnimationImages.add(Arrays.asList("a29_0.png"));
        // Id 30, ANIMATION_LISTEN: ten frames.
        allAnimationImages.add(Arrays.asList("a30_0.png", "a30_1.png", "a30_2.png", "a30_3.png", "a30_4.png",
                "a30_5.png", "a30_6.png", "a30_7.png", "a30_8.png", "a30_9.png"));
        // Ids 31 and 32 make up ANIMATION_TOUCH_SPECIAL2.
        allAnimationImages.add(Arrays.asList("a31_00.png", "a31_01.png", "a31_02.png", "a31_03.png", "a31_04.png",
                "a31_05.png", "a31_06.png", "a31_07.png", "a31_08.png", "a31_09.png", "a31_10.png", "a31_11.png",
                "a31_12.png", "a31_13.png", "a31_14.png", "a31_15.png", "a31_16.png", "a31_17.png", "a31_18.png",
                "a31_19.png", "a31_20.png"));
        allAnimationImages.add(Arrays.asList("a32_00.png", "a32_01.png", "a32_02.png", "a32_03.png", "a32_04.png",
                "a32_05.png", "a32_06.png", "a32_07.png", "a32_08.png", "a32_09.png", "a32_10.png", "a32_11.png",
                "a32_12.png", "a32_13.png", "a32_14.png", "a32_15.png", "a32_16.png", "a32_17.png", "a32_18.png",
                "a32_19.png", "a32_20.png"));
        // Id 33 is in ANIMATION_TOUCH_ICON only: 50 frames, 00 to 49.
        allAnimationImages.add(Arrays.asList("a33_00.png", "a33_01.png", "a33_02.png", "a33_03.png", "a33_04.png",
                "a33_05.png", "a33_06.png", "a33_07.png", "a33_08.png", "a33_09.png", "a33_10.png", "a33_11.png",
                "a33_12.png", "a33_13.png", "a33_14.png", "a33_15.png", "a33_16.png", "a33_17.png", "a33_18.png",
                "a33_19.png", "a33_20.png", "a33_21.png", "a33_22.png", "a33_23.png", "a33_24.png", "a33_25.png",
                "a33_26.png", "a33_27.png", "a33_28.png", "a33_29.png", "a33_30.png", "a33_31.png", "a33_32.png",
                "a33_33.png", "a33_34.png", "a33_35.png", "a33_36.png", "a33_37.png", "a33_38.png", "a33_39.png",
                "a33_40.png", "a33_41.png", "a33_42.png", "a33_43.png", "a33_44.png", "a33_45.png", "a33_46.png",
                "a33_47.png", "a33_48.png", "a33_49.png"));
        // Ids 34 and 35 are in both ANIMATION_TOUCH and ANIMATION_RANDOM, with 21 and 31 frames.
        allAnimationImages.add(Arrays.asList("a34_00.png", "a34_01.png", "a34_02.png", "a34_03.png", "a34_04.png",
                "a34_05.png", "a34_06.png", "a34_07.png", "a34_08.png", "a34_09.png", "a34_10.png", "a34_11.png",
                "a34_12.png", "a34_13.png", "a34_14.png", "a34_15.png", "a34_16.png", "a34_17.png", "a34_18.png",
                "a34_19.png", "a34_20.png"));
        allAnimationImages.add(Arrays.asList("a35_00.png", "a35_01.png", "a35_02.png", "a35_03.png", "a35_04.png",
                "a35_05.png", "a35_06.png", "a35_07.png", "a35_08.png", "a35_09.png", "a35_10.png", "a35_11.png",
                "a35_12.png", "a35_13.png", "a35_14.png", "a35_15.png", "a35_16.png", "a35_17.png", "a35_18.png",
                "a35_19.png", "a35_20.png", "a35_21.png", "a35_22.png", "a35_23.png", "a35_24.png", "a35_25.png",
                "a35_26.png", "a35_27.png", "a35_28.png", "a35_29.png", "a35_30.png"));
        // Id 36 has one frame and appears in none of the id arrays.
        allAnimationImages.add(Arrays.asList("a36_0.png"));
        // Ids 37 to 39 belong to ANIMATION_TOUCH_SPECIAL1.
        allAnimationImages.add(Arrays.asList("a37_00.png", "a37_01.png", "a37_02.png", "a37_03.png", "a37_04.png",
                "a37_05.png", "a37_06.png", "a37_07.png", "a37_08.png", "a37_09.png", "a37_10.png", "a37_11.png",
                "a37_12.png", "a37_13.png", "a37_14.png", "a37_15.png", "a37_16.png", "a37_17.png", "a37_18.png",
                "a37_19.png", "a37_20.png"));
        allAnimationImages.add(Arrays.asList("a38_00.png", "a38_01.png", "a38_02.png", "a38_03.png", "a38_04.png",
                "a38_05.png", "a38_06.png", "a38_07.png", "a38_08.png", "a38_09.png", "a38_10.png"));
        // Id 39: 84 frames, 00 to 83, the longest list after id 1.
        allAnimationImages.add(Arrays.asList("a39_00.png", "a39_01.png", "a39_02.png", "a39_03.png", "a39_04.png",
                "a39_05.png", "a39_06.png", "a39_07.png", "a39_08.png", "a39_09.png", "a39_10.png", "a39_11.png",
                "a39_12.png", "a39_13.png", "a39_14.png", "a39_15.png", "a39_16.png", "a39_17.png", "a39_18.png",
                "a39_19.png", "a39_20.png", "a39_21.png", "a39_22.png", "a39_23.png", "a39_24.png", "a39_25.png",
                "a39_26.png", "a39_27.png", "a39_28.png", "a39_29.png", "a39_30.png", "a39_31.png", "a39_32.png",
                "a39_33.png", "a39_34.png", "a39_35.png", "a39_36.png", "a39_37.png", "a39_38.png", "a39_39.png",
                "a39_40.png", "a39_41.png", "a39_42.png", "a39_43.png", "a39_44.png", "a39_45.png", "a39_46.png",
                "a39_47.png", "a39_48.png", "a39_49.png", "a39_50.png", "a39_51.png", "a39_52.png", "a39_53.png",
                "a39_54.png", "a39_55.png", "a39_56.png", "a39_57.png", "a39_58.png", "a39_59.png", "a39_60.png",
                "a39_61.png", "a39_62.png", "a39_63.png", "a39_64.png", "a39_65.png", "a39_66.png", "a39_67.png",
                "a39_68.png", "a39_69.png", "a39_70.png", "a39_71.png", "a39_72.png", "a39_73.png", "a39_74.png",
                "a39_75.png", "a39_76.png", "a39_77.png", "a39_78.png", "a39_79.png", "a39_80.png", "a39_81.png",
                "a39_82.png", "a39_83.png"));
        // Id 40 is the last of the ANIMATION_COUNT lists; it is also in ANIMATION_TOUCH_SPECIAL1,
        // where it is listed second.
        allAnimationImages.add(Arrays.asList("a40_0.png", "a40_1.png", "a40_2.png", "a40_3.png", "a40_4.png",
                "a40_5.png", "a40_6.png", "a40_7.png", "a40_8.png", "a40_9.png"));
    }

}
