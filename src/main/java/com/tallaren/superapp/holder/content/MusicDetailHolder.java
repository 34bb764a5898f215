/*
 * Fills one recycled list row for a music item and forwards taps to an OnClickContentMusic
 * listener. bindData stores the item and binds either a home-tab Content (direct or wrapped in a
 * TabHomeModel) or a search result, showing title, optional singer line and cover art while hiding
 * the view count and date line. The constructors attach click handlers that read the stored item
 * at tap time and look up the image domain that search results need.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.OnClickContentMusic;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.module.tab_home.utils.ImageBusiness;

import butterknife.BindView;

public class MusicDetailHolder extends BaseAdapter.ViewHolder {
    /**
     * Image domain from UrlConfigHelper, prefixed only to search-result image paths; Content
     * images are used as given.
     */
    private String domainImage;
    /**
     * Last bound object in its original form, read by the click handlers and passed back to the
     * listener.
     */
    protected Object data;

    @BindView(R_2.id.viewRoot)
    View viewRoot;
    @BindView(R_2.id.ivCover)
    ImageView ivCover;
    @BindView(R_2.id.tvTitle) TextView tvTitle;
    @Nullable @BindView(R_2.id.tvDesc) TextView tvDesc;
    @Nullable @BindView(R_2.id.tvDatetime) TextView tvDatetime;
    @Nullable @BindView(R_2.id.tvTotalView) TextView tvTotalView;
    @Nullable @BindView(R_2.id.btnOption) View btnOption;

    /**
     * Listeners are attached before the domain lookup; they only read data when tapped, so the
     * order does not matter here.
     */
    public MusicDetailHolder(View itemView, Activity activity, final OnClickContentMusic listener) {
        super(itemView);
        initListener(listener);
        this.domainImage = UrlConfigHelper.getInstance(activity).getDomainKeengMusicImage();
    }

    @Override
    public void bindData(Object data, int position) {
        // Other types, or a TabHomeModel not holding a Content, are stored but leave the views as
        // the previous bind set them.
        this.data = data;
        if (data instanceof Content) {
            bindDataHome((Content) data);
        } else if (data instanceof TabHomeModel) {
            TabHomeModel tabHomeModel = (TabHomeModel) data;
            if (tabHomeModel.getObject() instanceof Content) {
                bindDataHome((Content) tabHomeModel.getObject());
            }
        } else if (data instanceof SearchModel) {
            SearchModel searchModel = (SearchModel) data;
            if (tvTitle != null) {
                tvTitle.setText(searchModel.getFullName());
            }
            if (tvDesc != null) {
                // An empty singer field hides the line instead of leaving blank space in the row.
                if (TextUtils.isEmpty(searchModel.getFullSinger())) {
                    tvDesc.setVisibility(View.GONE);
                } else {
                    tvDesc.setText(searchModel.getFullSinger());
                    tvDesc.setVisibility(View.VISIBLE);
                }
            }
            if (tvTotalView != null) {
                tvTotalView.setVisibility(View.GONE);
            }
            if (tvDatetime != null) {
                tvDatetime.setVisibility(View.GONE);
            }
            // The search result's image is treated as a path and joined to domainImage by plain
            // string concatenation, with no separator added.
            ImageBusiness.setMusic(domainImage+searchModel.getImage(), ivCover);
        }
    }

    /**
     * Home items get the singer line when present; view count and date are always hidden for them.
     */
    private void bindDataHome(Content dataToBind) {
        if (tvTitle != null) {
            tvTitle.setText(dataToBind.getName());
        }
        if (tvDesc != null) {
            if (TextUtils.isEmpty(dataToBind.getSingerName())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(dataToBind.getSingerName());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
        if (tvTotalView != null) {
            tvTotalView.setVisibility(View.GONE);
        }
        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }
        ImageBusiness.setMusic(dataToBind.getImage(), ivCover);
    }

    /**
     * Both handlers share one guard: nothing is sent until a non-null item has been bound and a
     * listener was given; the adapter position is read at tap time.
     */
    private void initListener(final OnClickContentMusic listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (data != null && listener != null) {
                        listener.onClickMusicItem(data, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (data != null && listener != null) {
                        listener.onClickMoreMusicItem(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    public MusicDetailHolder(View itemView, Activity activity, final OnClickContentMusic listener, int width) {
        super(itemView);
        initListener(listener);
        this.domainImage = UrlConfigHelper.getInstance(activity).getDomainKeengMusicImage();
        // A positive width overrides the root view's layout width; 0 or less keeps the layout's
        // own width.
        if (width > 0) {
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = width;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }
}
