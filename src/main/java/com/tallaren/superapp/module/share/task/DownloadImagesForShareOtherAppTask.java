/*
 * Turns feed images into content Uris that another app can open when sharing. On a background
 * thread each image is read from its local file or downloaded, re-encoded as a JPEG in the
 * external cache directory, and exposed through FileProvider. The listener hears the start and
 * receives the Uri list on the main thread, so setListener must run before execute for the start
 * callback to fire.
 */
package com.tallaren.superapp.module.share.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.module.share.listener.ShareImagesOnOtherAppListener;
import com.tallaren.superapp.util.Utilities;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DownloadImagesForShareOtherAppTask extends AsyncTask<Void, Integer, ArrayList<Uri>> {
	private final String TAG = "DownloadImagesForShareOtherAppTask";
	private WeakReference<ApplicationController> application;
	private ShareImagesOnOtherAppListener listener;
	private ArrayList<FeedContent.ImageContent> list;

	public DownloadImagesForShareOtherAppTask(ApplicationController application, ArrayList<FeedContent.ImageContent> list) {
		this.application = new WeakReference<>(application);
		this.list = list;
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onPrepareDownload();
		}
	}

	public void setListener(ShareImagesOnOtherAppListener listener) {
		this.listener = listener;
	}

	@Override
	protected ArrayList<Uri> doInBackground(Void... params) {
		// Null rather than empty when any of the three checks fails, and the listener then
		// receives that null.
		ArrayList<Uri> result = null;
		if (Utilities.notNull(application) && Utilities.notEmpty(list) && application.get().isDataReady()) {
			result = new ArrayList<>();
			Bitmap bitmap;
			for (FeedContent.ImageContent item : list) {
				if (item != null) {
					if (!TextUtils.isEmpty(item.getFilePath())) {
						bitmap = ImageBusiness.getImageBitmapFromFile(item.getFilePath());
					} else {
						bitmap = ImageBusiness.downloadImageBitmap(item.getImageUrl(application.get()));
					}
					if (bitmap != null) {
						// Images are re-saved even when they came from a local file, so every Uri
						// points at a cache copy in JPEG format.
						File file = ImageHelper.saveBitmapToFile(bitmap, application.get().getExternalCacheDir() + "/cache_img_" + System.currentTimeMillis() + ".jpg", Bitmap.CompressFormat.JPEG);
						// Images that fail to load or save are left out, so the list can be
						// shorter than the input.
						if (file != null && file.isFile()) {
							// The authority must match a FileProvider declared in the manifest,
							// and the file must lie under that provider's configured paths, or
							// getUriForFile throws.
							result.add(FileProvider.getUriForFile(application.get(), "com.tallaren.superapp.provider", file));
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<Uri> result) {
		if (listener != null) {
			listener.onCompletedDownload(result);
		}
	}
}
