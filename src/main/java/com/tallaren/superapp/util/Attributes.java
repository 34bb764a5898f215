/*
 * A two-value Mode enum, Single or Multiple, nested in Attributes.
 */
package com.tallaren.superapp.util;

public class Attributes {
    public enum Mode {
        Single,
        Multiple
    }
}
