/*
 * Declares an empty class with no fields or methods.
 */
package com.tallaren.superapp.newui.selfcare;

public class Note {}
