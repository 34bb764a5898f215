/*
 * A RecyclerView adapter that shows a list of ItemContextMenu entries as rows, each with an icon
 * and a text label. The constructor fixes the inflater and click listener, and setListItems
 * supplies the data. Every holder is built from the same layout and handed the same listener, and
 * binding copies the entry's image and text into the row.
 */
package com.tallaren.superapp.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class BottomChatOptionAdapter extends RecyclerView.Adapter {
	private LayoutInflater mLayoutInflater;
	private ArrayList<ItemContextMenu> listItems = new ArrayList<>();
	private RecyclerClickListener listener;

	public BottomChatOptionAdapter(ApplicationController app, RecyclerClickListener recyclerClickListener) {
		this.mLayoutInflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = recyclerClickListener;
	}

	@Override
	public int getItemCount() {
		// The list can be null because setListItems stores whatever it is given, and a null list
		// is counted as zero rows.
		if (listItems == null) return 0;
		return listItems.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		((BaseViewHolder) viewHolder).setElement(listItems.get(i));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The listener is attached once, when the holder is created, so a recycled holder keeps it
		// across every later bind.
		RecyclerView.ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(AppResources.layout.holder_bottom_chat_option, parent, false));
		((BaseViewHolder) holder).setRecyclerClickListener(listener);
		return holder;
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
	 * to it show on the next bind.
	 */
	public void setListItems(ArrayList<ItemContextMenu> listItems) {
		this.listItems = listItems;
	}

	private class ViewHolder extends BaseViewHolder {

		private ImageView mImgIcon;
		private TextView mTvwLabel;
		private ItemContextMenu mEntry;

		public ViewHolder(View view) {
			super(view);
			mImgIcon = (ImageView) view.findViewById(AppResources.id.holder_bottom_chat_option_icon);
			mTvwLabel = (TextView) view.findViewById(AppResources.id.holder_bottom_chat_option_label);
		}

		@Override
		public void setElement(Object obj) {
			mEntry = (ItemContextMenu) obj;
			mImgIcon.setImageResource(mEntry.getImageRes());
			mTvwLabel.setText(mEntry.getText());
			// Passes -1 instead of the adapter position, together with the bound entry object.
			setViewClick(-1, obj);
		}
	}
}
