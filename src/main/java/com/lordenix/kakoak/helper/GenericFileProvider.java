/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.lordenix.kakoak.helper;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
