/*
 * Supplies a Spinner with items of any type T, using one RegionSpinnerHolder class for both the
 * closed spinner and its drop-down rows. Both paths create a holder when no view is recycled and
 * otherwise take it from the view's tag. The drop-down binds with setElemnts while the closed view
 * binds with setCustomView, so the two can look different.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.holder.RegionSpinnerHolder;

import java.util.ArrayList;
import java.util.List;

public class RegionSpinnerAdapter<T> extends android.widget.BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private Context mContext;

	public Resources mRes;
	private List<T> listRegions;

	/**
	 * Keeps the given list by reference.
	 */
	public RegionSpinnerAdapter(Context context, ArrayList<T> listRegions) {
		this.mContext = context;
		this.listRegions = listRegions;
		this.mLayoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return listRegions.size();
	}

	@Override
	public Object getItem(int i) {
		return listRegions.get(i);
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup viewGroup) {
		Object obj = getItem(position);
		RegionSpinnerHolder mholder;
		if (view == null) {
			mholder = new RegionSpinnerHolder(mContext);
			mholder.initHolder(viewGroup, view, position, mLayoutInflater);
		} else {
			mholder = (RegionSpinnerHolder) view.getTag();
		}
		mholder.setElemnts(obj);
		return mholder.getConvertView();
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		Object obj = getItem(position);
		RegionSpinnerHolder mholder;
		if (view == null) {
			mholder = new RegionSpinnerHolder(mContext);
			mholder.initHolder(viewGroup, view, position, mLayoutInflater);
		} else {
			mholder = (RegionSpinnerHolder) view.getTag();
		}
		// Unlike getDropDownView, the item shown in the closed spinner is bound through
		// setCustomView.
		mholder.setCustomView(obj);
		return mholder.getConvertView();
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged; the caller must notify for the spinner
	 * to refresh.
	 */
	public void setListRegions(List<T> listRegion){
		this.listRegions = listRegion;
	}

}
