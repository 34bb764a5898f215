/*
 * Serializable streaming model that declares no fields or methods.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class StreamingModel implements Serializable {
}
