/*
 * Singleton that gives each distinct aspect ratio an integer type number, in first-seen order, and
 * maps a type back to its ratio. For example, getType(1.0) on an empty map returns 0 and
 * getType(0.5) returns 1, after which getAspectRatio(1) returns 0.5.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.utils;

import java.util.HashMap;
import java.util.Map;

public class TypeUtils {

    private static TypeUtils ourInstance;
    private int typeNumber = 0;
    private Map<Double, Integer> doubleIntegerMap = new HashMap<>();

    public static TypeUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new TypeUtils();
        }
        return ourInstance;
    }

    private TypeUtils() {
    }

    /**
     * Scans every entry for a matching type. An unknown type, or a stored ratio that is NaN, zero
     * or negative, falls back to 16/9 (about 1.778).
     */
    public double getAspectRatio(int type) {
        Double ratio = 0d;
        for (Map.Entry<Double, Integer> entry : doubleIntegerMap.entrySet()) {
            if (entry.getValue() == type) {
                ratio = entry.getKey();
                break;
            }
        }

        return ratio != null && !ratio.isNaN() && ratio > 0d ? ratio : 16d / 9d;
    }

    public int getType(double ratio) {
        // Keys are exact Double values, so two ratios that differ in the last bit get separate
        // type numbers.
        Integer value = doubleIntegerMap.get(ratio);
        if (value == null || value == -1) {
            doubleIntegerMap.put(ratio, typeNumber);
            return typeNumber++;
        }
        return value;
    }

}
