/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import java.io.Serializable;

public class UserAccountInfo implements Serializable {
}
