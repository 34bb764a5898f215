package com.tallaren.superapp.base.holder;

import android.view.View;

import com.tallaren.superapp.base.listener.BaseListener;

/**
 * Holder of the media lists, keeping the click listener of the adapter that made it.
 */
public class BaseHolder extends BaseViewHolder {
    protected BaseListener.OnClickMedia listener;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(View itemView, BaseListener.OnClickMedia listener) {
        super(itemView);
        this.listener = listener;
    }
}
