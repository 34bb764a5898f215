/*
 * Picks a pseudo-random int below max, logs it, and raises values under min to min.
 */
package com.tallaren.superapp.newui.reactionamination;

import com.tallaren.superapp.base.utils.Log;

import java.util.Random;

public class RandomUtil {

    public static int generateRandomBetween(int min, int max) {
        int abs = max;
        // For example, with min 2 and max 5 the remainder is 0 to 4, so 0 and 1 return 2. A max of
        // 0 throws ArithmeticException.
        int random = new Random().nextInt(Integer.MAX_VALUE - 1) % abs;
        Log.d("RandomUtil", "Random reaction emoji: " + random);
        return random >= min ? random : min;
    }
}
