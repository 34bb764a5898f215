/*
 * A serializable type that has no fields or methods of its own.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class RestNewsHot implements Serializable {
}
