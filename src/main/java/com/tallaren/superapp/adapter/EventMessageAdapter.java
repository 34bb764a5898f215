/*
 * Backs a ListView of EventMessage rows for a thread of the given type. Each row view and its
 * EventMessageHolder are created once and then recycled through the view tag, with setElemnts
 * binding the current message on every call.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.holder.EventMessageHolder;

import java.util.ArrayList;

public class EventMessageAdapter extends android.widget.BaseAdapter {
	private ArrayList<EventMessage> listEventMessages;
	private LayoutInflater mLayoutInflater;
	private int threadType;
	private Context mContext;

	public EventMessageAdapter(Context context,ArrayList<EventMessage> lsEventMessages,int _threadType) {
		listEventMessages = lsEventMessages;
		threadType = _threadType;
		mContext = context;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Reads the current list, which setListEventMessages can swap.
		return listEventMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return listEventMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across list changes.
		return position;
	}

	/**
	 * Delegates to the base class, which gives every row the same view type.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);

	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public View getView(int position, View view, ViewGroup vg) {
		EventMessageHolder holder;
		View mConvertView = view;
		// A new holder inflates its row when there is no view to recycle.
		if (mConvertView == null) {
			holder = new EventMessageHolder(mContext,threadType);
			holder.initHolder(vg, mConvertView, position, mLayoutInflater);
		} else {
			// A recycled view is expected to carry its EventMessageHolder as tag.
			holder = (EventMessageHolder) mConvertView.getTag();
		}
		holder.setElemnts(getItem(position));
		// The holder's view is returned, which is the inflated row when no view was passed in.
		mConvertView = holder.getConvertView();
		return mConvertView;
	}

	/**
	 * No notifyDataSetChanged is called here, so the caller must trigger the refresh.
	 */
	public void setListEventMessages(ArrayList<EventMessage> listEventMessages) {
		this.listEventMessages = listEventMessages;
	}
}
