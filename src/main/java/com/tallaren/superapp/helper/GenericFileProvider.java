/*
 * Empty subclass of FileProvider; all behaviour is inherited.
 */
package com.tallaren.superapp.helper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
