/*
 * View holder that binds its ButterKnife-annotated fields to the given item view when constructed.
 */
package com.tallaren.superapp.base;

import android.view.View;

import butterknife.ButterKnife;

import com.tallaren.superapp.base.view.BaseViewHolder;

public class BaseHolder extends BaseViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
