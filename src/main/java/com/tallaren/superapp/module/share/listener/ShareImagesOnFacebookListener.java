/*
 * Callbacks before image loading and after it, with the loaded bitmaps or null.
 */
package com.tallaren.superapp.module.share.listener;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ShareImagesOnFacebookListener {
	void onPrepareDownload();
	void onCompletedDownload(ArrayList<Bitmap> listImageDownload);
}
