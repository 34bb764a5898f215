/*
 * Loads feed images into bitmaps on a background thread and hands them to a listener. Through
 * AsyncTask, onPreExecute signals the listener on the main thread, doInBackground reads or
 * downloads each image, and onPostExecute delivers the list on the main thread. The listener is
 * read only when those callbacks run, so setListener must be called before execute for the start
 * callback to fire.
 */
package com.tallaren.superapp.module.share.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.module.share.listener.ShareImagesOnFacebookListener;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DownloadImagesForShareFacebookTask extends AsyncTask<Void, Integer, ArrayList<Bitmap>> {
	private final String TAG = "DownloadImagesForShareFacebookTask";
	private WeakReference<ApplicationController> application;
	private ShareImagesOnFacebookListener listener;
	private ArrayList<FeedContent.ImageContent> list;

	public DownloadImagesForShareFacebookTask(ApplicationController application, ArrayList<FeedContent.ImageContent> list) {
		this.application = new WeakReference<>(application);
		this.list = list;
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onPrepareDownload();
		}
	}

	public void setListener(ShareImagesOnFacebookListener listener) {
		this.listener = listener;
	}

	@Override
	protected ArrayList<Bitmap> doInBackground(Void... params) {
		// Stays null unless all three checks below pass, so the listener can receive null rather
		// than an empty list.
		ArrayList<Bitmap> result = null;
		if (Utilities.notNull(application) && Utilities.notEmpty(list) && application.get().isDataReady()) {
			result = new ArrayList<>();
			Bitmap bitmap;
			for (FeedContent.ImageContent item : list) {
				if (item != null) {
					// A local file path wins over the URL; images that fail to load are dropped,
					// so the result can be shorter than the input list.
					if (!TextUtils.isEmpty(item.getFilePath())) {
						bitmap = ImageBusiness.getImageBitmapFromFile(item.getFilePath());
					} else {
						bitmap = ImageBusiness.downloadImageBitmap(item.getImageUrl(application.get()));
					}
					if (bitmap != null) {
						result.add(bitmap);
					}
				}
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<Bitmap> result) {
		if (listener != null) {
			listener.onCompletedDownload(result);
		}
	}
}
