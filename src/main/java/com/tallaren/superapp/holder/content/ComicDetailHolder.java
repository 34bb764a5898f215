/*
 * Shows a comic list item with a title and a cover drawn in one of two styles, built from a
 * Content or from a TabHomeModel wrapping one. The cover style depends on viewType, which
 * setViewType must set before bindData runs. The stored bound object is passed with the adapter
 * position to the OnClickContentComic listener when the root is clicked. An optional width resizes
 * the root view.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickContentComic;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;

public class ComicDetailHolder extends BaseAdapter.ViewHolder {
    View viewRoot;
    ImageView ivCover;
    TextView tvTitle;

    /**
     * Last bound object; root clicks are ignored until it is set.
     */
    private Object data;
    /**
     * Stays 0 until setViewType is called, which selects the grid cover.
     */
    private int viewType;

    public ComicDetailHolder(View view, Activity activity, OnClickContentComic listener) {
        super(view);
        initListener(listener);
    }

    private void bindDataHome(Content data) {
        if (tvTitle != null) {
            tvTitle.setText(data.getName());
        }
        // view type 26 shows the large comic cover, others the grid cover
        if (viewType == 26) {
            ImageBusiness.setCoverLargeComic(ivCover, data.getImage());
        } else {
            ImageBusiness.setCoverGridComic(ivCover, data.getImage());
        }
    }

    private void initListener(OnClickContentComic listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null) {
                        if (listener != null) {
                            listener.onClickComicItem(data, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Any other type is stored for clicks but leaves the views as they were.
     */
    @Override
    public void bindData(Object data, int position) {
        this.data = data;
        if (data instanceof Content) {
            bindDataHome((Content) data);
        } else if (data instanceof TabHomeModel) {
            if (((TabHomeModel) data).getObject() instanceof Content) {
                bindDataHome((Content) ((TabHomeModel) data).getObject());
            }
        }
    }

    /**
     * Returns this so it can be chained onto construction; call it before bindData.
     */
    public ComicDetailHolder setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Same as the other constructor, but a positive width overrides the root's layout width; zero
     * or a negative value keeps it.
     */
    public ComicDetailHolder(View view, Activity activity, OnClickContentComic listener, int width) {
        super(view);
        initListener(listener);

        if (width > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = width;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }
}
