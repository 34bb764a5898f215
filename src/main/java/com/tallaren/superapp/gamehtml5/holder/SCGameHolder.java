/*
 * Plain holder that adds nothing to BaseViewHolder beyond passing the item view up.
 */
package com.tallaren.superapp.gamehtml5.holder;

import android.view.View;

import com.tallaren.superapp.base.view.BaseViewHolder;

public class SCGameHolder extends BaseViewHolder {

    public SCGameHolder(View itemView) {
        super(itemView);
    }
}
