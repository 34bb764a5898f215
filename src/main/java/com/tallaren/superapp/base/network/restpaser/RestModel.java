/*
 * Result type that adds no fields or methods to AbsResultData.
 */
package com.tallaren.superapp.base.network.restpaser;

public class RestModel extends AbsResultData {
}
