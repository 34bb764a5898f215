/*
 * Holds one shared int constant, NUM_SIZE, whose value is 25.
 */
package com.tallaren.superapp.module.rVideo.utils;

public class Constants {
    public static final int NUM_SIZE = 25;
}
