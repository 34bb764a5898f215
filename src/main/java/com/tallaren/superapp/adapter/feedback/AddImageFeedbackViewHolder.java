/*
 * Holds the grid tile that offers to add an image; binding ignores the object it is given.
 */
package com.tallaren.superapp.adapter.feedback;

import android.view.View;

import com.tallaren.superapp.holder.BaseViewHolder;

public class AddImageFeedbackViewHolder extends BaseViewHolder {

    public AddImageFeedbackViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setElement(Object obj) {
        // Copies the view's current width into its layout height so the tile is square, then asks
        // for a redraw.
        getItemView().getLayoutParams().height = getItemView().getWidth();
        getItemView().invalidate();
    }
}
