/*
 * Serializable type with no fields or methods, so its instances carry no state.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;

public class AdSense implements Serializable {
}
