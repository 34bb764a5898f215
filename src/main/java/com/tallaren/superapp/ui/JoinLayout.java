/*
 * Pure geometry for drawing up to four pictures inside one square cell, where the Ceil argument is
 * the cell's side. Each public method takes a layout count (join) and a slot index (position),
 * then hands off to a helper for that count. offsetForcus gives where a slot's picture sits and
 * how much it is scaled, sizeCircleCrop gives three values per slot, and sizeCrop gives four
 * values per slot. All helpers derive their numbers from the same two ratios in SIZE_, so changing
 * those ratios moves all three outputs together. Nothing is stored between calls.
 */
package com.tallaren.superapp.ui;

public class JoinLayout {

    /**
     * SIZE_[0] (0.95) is the share of the cell used by a full-size picture, and SIZE_[1] (0.6) is
     * the scale given to the smaller pictures in the three- and four-picture layouts.
     */
    private static final float[] SIZE_ = {0.95f, 0.6f};
    /**
     * Multiplied by Ceil in sizeCircleCrop to give the variation value passed to each circle
     * helper; at 0 that value is 0 for any Ceil.
     */
    public static final float variationCircleCrop = 0.f;

    /**
     * Returns 4, the highest join value the two size dispatchers name explicitly.
     */
    public static int max() {
        return 4;
    }

    /**
     * Centers a square covering 95% of the cell: for Ceil 100 the side is 95 and both returned
     * margins are 2.5.
     */
    public static float[] getOffset(float Ceil) {
        float size = Ceil * SIZE_[0];
        float offset = (Ceil - size) / 2;
        return new float[]{offset, offset};
    }

    /**
     * Returns {x, y, scale} for one slot. Join 1 and join 2 have their own helpers; every other
     * value, including 0, 4 and negatives, falls through to the three-picture helper.
     */
    public static float[] offsetForcus(int join, int position, float Ceil) {
        switch (join) {
            case 1: {
                return offset1(position, Ceil);
            }
            case 2: {
                return offset2(position, Ceil);
            }
            default:
            case 3:
                return offset3(position, Ceil);
        }
    }

    /**
     * Ignores position: a single picture at the centered margin (2.5 for Ceil 100), scaled by
     * 0.95.
     */
    private static float[] offset1(int position, float Ceil) {
        float size = Ceil * SIZE_[0];
        float offset = (Ceil - size) / 2;
        return new float[]{offset, offset, SIZE_[0]};
    }

    /**
     * Shifts the centered picture a quarter of its side to the left for slot 0 and to the right
     * for slot 1. For Ceil 100 that gives x -21.25 and x 26.25, both with y 2.5; any other slot
     * gets the origin.
     */
    private static float[] offset2(int position, float Ceil) {
        float size = Ceil * SIZE_[0];
        float offset = (Ceil - size) / 2 + 0f;
        switch (position) {
            case 0: {
                return new float[]{offset - size / 4, offset, SIZE_[0]};
            }
            case 1: {
                return new float[]{offset + size / 4, offset, SIZE_[0]};
            }
            default: {
                return new float[]{0, 0, SIZE_[0]};
            }

        }
    }

    /**
     * Slot 0, and any unknown slot, keeps the left-shifted full-size picture, while slots 1 and 2
     * are scaled by 0.6 and stacked on the right. offsetTop halves the gap between a 0.6-scaled
     * picture and half the main picture: for Ceil 100 it is (60 - 47.5) / 2 = 6.25, so slot 1
     * lands at (43.75, -3.75) and slot 2 at (43.75, 43.75).
     */
    private static float[] offset3(int position, float Ceil) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        float offset = (Ceil - size1) / 2 + 0f;
        float offsetTop = (Ceil * ratio2 - Ceil * SIZE_[0] / 2) / 2;
        switch (position) {
            case 0: {

                return new float[]{offset - size1 / 4, offset, SIZE_[0]};
            }
            case 1: {
                return new float[]{offset + size1 / 2 - offsetTop, offset - offsetTop, ratio2};
            }
            case 2: {
                return new float[]{offset + size1 / 2 - offsetTop, offset + size1 / 2 - offsetTop, ratio2};
            }
            default: {
                return new float[]{offset - size1 / 4, offset, SIZE_[0]};
            }

        }
    }

    /**
     * Places four 0.6-scaled pictures in a 2x2 grid, using the same offsetTop of 6.25 as offset3
     * for Ceil 100. Slots 0 to 3 land at (-3.75, -3.75), (43.75, -3.75), (-3.75, 43.75) and
     * (43.75, 43.75); unknown slots reuse slot 0.
     */
    private static float[] offset4(int position, float Ceil) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        float offset = (Ceil - size1) / 2 + 0f;
        float offsetTop = (Ceil * ratio2 - SIZE_[0] * Ceil / 2) / 2;
        switch (position) {
            case 0: {
                return new float[]{offset - offsetTop, offset - offsetTop, ratio2};
            }
            case 1: {
                return new float[]{offset + size1 / 2 - offsetTop, offset - offsetTop, ratio2};
            }
            case 2: {
                return new float[]{offset - offsetTop, offset + size1 / 2 - offsetTop, ratio2};
            }
            case 3: {
                return new float[]{offset + size1 / 2 - offsetTop, offset + size1 / 2 - offsetTop, ratio2};
            }
            default: {
                return new float[]{offset - offsetTop, offset - offsetTop, ratio2};
            }
        }
    }


    /**
     * Returns three values per slot; for known slots the last one is half of 95% of the cell. Join
     * values other than 1, 2 and 3 go to the four-picture helper.
     */
    public static float[] sizeCircleCrop(int join, int position, float Ceil) {
        float variation = Ceil * variationCircleCrop;

        switch (join) {
            case 1: {
                return sizeCircleCrop1(position, Ceil, variation);
            }
            case 2: {
                return sizeCircleCrop2(position, Ceil, variation);
            }
            case 3: {
                return sizeCircleCrop3(position, Ceil, variation);
            }
            default:
            case 4: {
                return sizeCircleCrop4(position, Ceil, variation);
            }
        }
    }

    /**
     * One picture: all three values equal the radius, 47.5 for Ceil 100.
     */
    private static float[] sizeCircleCrop1(int position, float Ceil, float variation) {
        float radius = Ceil * SIZE_[0] / 2f;

        return new float[]{
                radius,
                radius,
                radius
        };
    }

    /**
     * Slot 0 puts x at three quarters of the 95-unit side (71.25 for Ceil 100); slot 1 and any
     * other slot put it at a quarter (23.75). Both use 47.5 for the second and third values.
     */
    private static float[] sizeCircleCrop2(int position, float Ceil, float variation) {
        float size = Ceil * SIZE_[0];
        switch (position) {
            case 0: {
                return new float[]{3 * size / 4, size / 2, size / 2};
            }
            case 1: {

                return new float[]{size / 4, size / 2, size / 2};

            }
            default: {

                return new float[]{size / 4, size / 2, size / 2};

            }
        }
    }

    private static float[] sizeCircleCrop3(int position, float Ceil, float variation) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        // Unlike offset3, this offsetTop is not halved: for Ceil 100 it is 12.5, and its half,
        // 6.25, matches offset3's shift.
        float offsetTop = (ratio2 * Ceil - Ceil * SIZE_[0] / 2f);
        // For Ceil 100, slot 1 gives (6.25, 53.75) and slot 2 gives (6.25, 6.25). An unknown slot
        // gets the full 95 as its last value instead of 47.5.
        switch (position) {
            case 0: {
                return new float[]{3 * size1 / 4, size1 / 2, size1 / 2};
            }
            case 1: {
                return new float[]{offsetTop / 2, offsetTop / 2 + size1 / 2, size1 / 2};
            }
            case 2: {
                return new float[]{offsetTop / 2, offsetTop / 2, size1 / 2};
            }
            default: {
                return new float[]{size1 / 2, size1 / 2, size1};
            }
        }
    }

    /**
     * For Ceil 100 the four slots sit at combinations of 6.25 and 53.75: slot 0 at (53.75, 53.75)
     * and slot 3 at (6.25, 6.25). Unknown slots get (47.5, 47.5, 95).
     */
    private static float[] sizeCircleCrop4(int position, float Ceil, float variation) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        float offsetTop = (ratio2 * Ceil - Ceil * SIZE_[0] / 2f);
        switch (position) {
            case 0: {
                float startPosition = offsetTop / 2 + size1 / 2;
                return new float[]{startPosition, startPosition, size1 / 2};
            }
            case 1: {
                return new float[]{offsetTop / 2, offsetTop / 2 + size1 / 2, size1 / 2};
            }
            case 2: {
                return new float[]{offsetTop / 2 + size1 / 2, offsetTop / 2, size1 / 2};
            }
            case 3: {
                return new float[]{offsetTop / 2, offsetTop / 2, size1 / 2};
            }
            default: {
                return new float[]{size1 / 2, size1 / 2, size1};
            }
        }
    }

    /**
     * Returns four values per slot, where the third and fourth are the first and second plus a
     * span. Join values other than 1, 2 and 3 use the four-picture helper.
     */
    public static float[] sizeCrop(int join, int position, float Ceil) {
        switch (join) {
            case 1: {
                return sizeCrop1(position, Ceil);
            }
            case 2: {
                return sizeCrop2(position, Ceil);
            }
            case 3: {
                return sizeCrop3(position, Ceil);
            }
            default:
            case 4: {
                return sizeCrop4(position, Ceil);
            }
        }
    }

    /**
     * The whole 95% square measured from the origin: {0, 0, 95, 95} for Ceil 100.
     */
    private static float[] sizeCrop1(int position, float Ceil) {
        float size = Ceil * SIZE_[0];
        return new float[]{0, 0, size, size};
    }

    /**
     * Every slot returns the same central strip, half as wide as it is tall: {23.75, 0, 71.25, 95}
     * for Ceil 100.
     */
    private static float[] sizeCrop2(int position, float Ceil) {
        float size1 = Ceil * SIZE_[0];

        switch (position) {
            case 0: {
                return new float[]{size1 / 4, 0, size1 / 4 + size1 / 2, size1};
            }
            case 1: {
                return new float[]{size1 / 4, 0, size1 / 4 + size1 / 2, size1};

            }
            default: {
                return new float[]{size1 / 4, 0, size1 / 4 + size1 / 2, size1};

            }
        }
    }

    /**
     * Slot 0 gets the central strip from sizeCrop2. Other slots get a square of side 47.5 starting
     * at the halved offsetTop: {6.25, 6.25, 53.75, 53.75} for Ceil 100.
     */
    private static float[] sizeCrop3(int position, float Ceil) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        float offsetTop = (ratio2 * Ceil - Ceil * SIZE_[0] / 2) / 2;
        switch (position) {
            case 0: {
                return new float[]{size1 / 4, 0, size1 / 4 + size1 / 2, size1};
            }
            case 1: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            case 2: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            default: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
        }
    }

    /**
     * Every slot returns the same 47.5-side square as the smaller slots of sizeCrop3.
     */
    private static float[] sizeCrop4(int position, float Ceil) {
        float size1 = Ceil * SIZE_[0];
        float ratio2 = SIZE_[1];
        float offsetTop = (ratio2 * Ceil - Ceil * SIZE_[0] / 2) / 2;
        switch (position) {
            case 0: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            case 1: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            case 2: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            case 3: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
            default: {
                return new float[]{offsetTop, offsetTop,
                        offsetTop + size1 / 2, offsetTop + size1 / 2};
            }
        }
    }

}
