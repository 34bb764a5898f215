/*
 * A holder with no views or behaviour of its own; it only passes its view to the base ViewHolder.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;

import com.tallaren.superapp.adapter.BaseAdapter;

public class LiveStreamChannelContentHolder extends BaseAdapter.ViewHolder {
    public LiveStreamChannelContentHolder(View view) {
        super(view);
    }
}
