/*
 * Binds a Content item, given directly or inside a TabHomeModel, to a row with a title, an
 * optional description and a cover image, while always hiding the view count and date.
 * initListener, called from both constructors, routes root and option-button clicks to the
 * OnClickContentTiin listener with the stored data and the adapter position at click time.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickContentTiin;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;

import butterknife.BindView;

public class TiinDetailHolder extends BaseAdapter.ViewHolder {
    @BindView(R2.id.viewRoot)
    View viewRoot;
    @BindView(R2.id.ivCover)
    ImageView ivCover;
    @BindView(R2.id.btnOption)
    View btnOption;
    @BindView(R2.id.tvTotalView)
    TextView tvTotalView;
    @BindView(R2.id.tvDatetime)
    TextView tvDatetime;

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;

    /**
     * Set by bindData before its type checks, so it holds even objects that bindDataHome never
     * renders.
     */
    private Object data;


    public TiinDetailHolder(View view, Activity act, OnClickContentTiin listener) {
        super(view);
        initListener(listener);
    }


    /**
     * A positive widthItem overrides the root's layout width in pixels; zero or a negative value
     * keeps the width from the layout.
     */
    public TiinDetailHolder(View view, Activity act, OnClickContentTiin listener, int widthItem) {
        super(view);
        initListener(listener);
        if (widthItem > 0) {
            ViewGroup.LayoutParams lpItem = viewRoot.getLayoutParams();
            lpItem.width = widthItem;
            viewRoot.setLayoutParams(lpItem);
            viewRoot.requestLayout();
        }
    }

    private void bindDataHome(Content content) {
        if (tvTitle != null) {
            tvTitle.setText(content.getName());
        }
        // The description shows only when getDescription is non-empty; otherwise tvDesc is set
        // GONE, and the VISIBLE branch undoes that on reused rows.
        if (TextUtils.isEmpty(content.getDescription())) {
            if (tvDesc != null) {
                tvDesc.setVisibility(View.GONE);
            }
        } else {
            if (tvDesc != null) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(content.getDescription());
            }
        }

        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }

        // The cover loads through the news image helper, using Content.getImage.
        ImageBusiness.setNews(content.getImage(), ivCover);
    }

    /**
     * Clicks are ignored while data or listener is null. Otherwise a root click maps to
     * onClickTiinItem and an option-button click to onClickMoreTiinItem.
     */
    private void initListener(OnClickContentTiin listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickTiinItem(data, getAdapterPosition());
                    }
                }

            });
        }
        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickMoreTiinItem(data, getAdapterPosition());
                    }
                }

            });
        }

    }

    @Override
    public void bindData(Object dt, int pos) {
        this.data = dt;
        // A TabHomeModel whose object is not a Content leaves every view unchanged.
        if (dt instanceof Content) {
            bindDataHome((Content) dt);
        } else if (dt instanceof TabHomeModel) {
            TabHomeModel tabModel = (TabHomeModel) dt;
            if (tabModel.getObject() instanceof Content) {
                bindDataHome((Content) tabModel.getObject());
            }
        }

    }
}
