/*
 * Declares an empty class with no fields or methods.
 */
package com.tallaren.superapp.module.rVideo.fragment;

public class RHomeVideoFragment {
}
