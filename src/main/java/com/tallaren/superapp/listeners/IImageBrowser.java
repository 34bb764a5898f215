/*
 * Groups two image-browser selection callbacks as nested interfaces inside a class that declares
 * nothing else. Nested member interfaces are implicitly static, so neither needs an IImageBrowser
 * instance.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.helper.images.ImageInfo;

public class IImageBrowser {
    public interface SelectImageDirectoryListener {
        void onSelectImageDirectory(ImageDirectory directory, int position);
    }

    public interface SelectImageListener {
        void onSelectImage(ImageDirectory directory, ImageInfo imageInfo, int position);
    }
}
