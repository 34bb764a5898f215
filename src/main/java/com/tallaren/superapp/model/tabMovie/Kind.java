/*
 * Serializable type with no fields or methods, so its instances carry no state.
 */
package com.tallaren.superapp.model.tabMovie;

import java.io.Serializable;

public class Kind implements Serializable {
}
