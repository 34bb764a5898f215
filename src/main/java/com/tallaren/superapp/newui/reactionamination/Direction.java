/*
 * Names four sides plus a RANDOM choice as plain enum constants.
 */
package com.tallaren.superapp.newui.reactionamination;

public enum Direction {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM,
    RANDOM
}
