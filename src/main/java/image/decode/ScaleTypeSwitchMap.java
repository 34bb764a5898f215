package image.decode;

import size.Scale;

/**
 * Maps Scale ordinals to 1 for FILL and 2 for FIT; other values stay 0.
 */
public abstract class ScaleTypeSwitchMap {
    public static final int[] switchMap;

    static {
        int[] ordinals = new int[Scale.values().length];
        ordinals[Scale.FILL.ordinal()] = 1;
        ordinals[Scale.FIT.ordinal()] = 2;
        switchMap = ordinals;
    }
}
