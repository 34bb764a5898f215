/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.tallaren.superapp.model;

public class Divider {
}
