/*
 * Callbacks before image loading and after it, with shareable Uris or null.
 */
package com.tallaren.superapp.module.share.listener;

import android.net.Uri;

import java.util.ArrayList;

public interface ShareImagesOnOtherAppListener {
	void onPrepareDownload();
	void onCompletedDownload(ArrayList<Uri> listImageDownload);
}
