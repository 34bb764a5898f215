/*
 * Makes the base conversion helper available under the search utilities package, without adding
 * anything.
 */
package com.tallaren.superapp.module.search.utils;

public class ConvertHelper extends com.tallaren.superapp.base.utils.ConvertHelper {
}
