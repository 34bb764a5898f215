/*
 * Holds a feed row that displays nothing: setElement ignores its argument and leaves the inflated
 * view untouched.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.view.View;

import com.tallaren.superapp.app.ApplicationController;

public class ItemInvisibleHolder extends OMFeedBaseViewHolder {

	public ItemInvisibleHolder(View convertView, ApplicationController app) {
		super(convertView, app);
	}

	@Override
	public void setElement(Object obj) {
	}
}
