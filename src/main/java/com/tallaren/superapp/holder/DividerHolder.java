/*
 * Feed row that only acts as a separator: it has nothing to bind, so it shows just its inflated
 * layout.
 */
package com.tallaren.superapp.holder;

import android.view.View;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedBaseViewHolder;

public class DividerHolder extends OMFeedBaseViewHolder {

    public DividerHolder(View itemView, ApplicationController app) {
        super(itemView, app);

    }

    @Override
    public void setElement(Object element) {

    }

}
