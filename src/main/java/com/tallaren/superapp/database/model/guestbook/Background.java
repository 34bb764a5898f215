/*
 * Serializable type with no fields, so instances carry no data.
 */
package com.tallaren.superapp.database.model.guestbook;

import java.io.Serializable;

public class Background implements Serializable {
}
