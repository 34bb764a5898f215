/*
 * Serializable body part of a news item; it declares no fields.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class NewsDetailModel implements Serializable {
}
