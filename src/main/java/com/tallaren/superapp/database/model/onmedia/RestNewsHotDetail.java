/*
 * A serializable type that declares no fields or methods of its own.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class RestNewsHotDetail implements Serializable {
}
