/*
 * Base for grid adapters of emoticon cells. It inflates or reuses an emoticons_item view for each
 * cell and keeps references to that view's image and layout in fields for the subclass to fill.
 * The cell count is tracked separately from the path array, so subclasses built without paths set
 * it through setCount. KeyClickListener carries sticker clicks, and emoticon clicks with a short
 * name, text and id.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.util.Log;

public abstract class BaseEmoGridAdapter extends BaseAdapter {
	private static final String TAG = "BaseEmoGridAdapter";
	protected String[] paths;
	/**
	 * Reported by getCount; after construction it is not tied to paths.length, so it can differ
	 * from the array size.
	 */
	int count;
	Context mContext;
	ImageView image;
	View emoLayout;
	KeyClickListener mListener;

	public interface KeyClickListener {
		public void stickerClicked(StickerItem sticker);

		void emoClicked(String shortName, String emo, int id);
	}

	protected View getBaseView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled view is reused as is; a new one is inflated only when none is offered, which
		// requires mContext to be set.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(AppResources.layout.emoticons_item, null);
		}
		// Looked up on every call, so these fields point at the view returned most recently, and a
		// subclass must use them before the next getBaseView call.
		image = (ImageView) view.findViewById(AppResources.id.item);
		emoLayout = view.findViewById(AppResources.id.layout_emo_item);
		return view;
	}

	public BaseEmoGridAdapter() {

	}

	public BaseEmoGridAdapter(String[] paths) {
		this.paths = paths;
		// The count starts as the array length; for example, five paths give five cells.
		this.count = paths.length;
	}

	@Override
	public int getCount() {
		Log.i(TAG, "count = " + count);
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the path at the position; with the no-argument constructor, paths stays null
		// unless a subclass sets it.
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
