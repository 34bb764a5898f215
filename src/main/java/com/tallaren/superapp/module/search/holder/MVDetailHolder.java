/*
 * Shows one music-video search result and passes taps on to a music listener. The constructor
 * stores the music image domain and, for view type 5, sets a fixed root width. bindData keeps the
 * SearchModel that both click methods later pass on.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.utils.ImageBusiness;
import com.tallaren.superapp.module.search.utils.SearchUtils;

public class MVDetailHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    TextView tvDescription;
    ImageView ivCover;
    TextView tvViewAll;
    View viewRoot;

    private SearchModel data;
    private SearchAllListener.OnAdapterClick listener;
    private String keySearch;

    private String domainImage;

    public MVDetailHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int viewType) {
        super(view);
        this.listener = listener;
        domainImage = UrlConfigHelper.getInstance(activity).getDomainKeengMusicImage();

        // Only view type 5 gets the width from SearchUtils.getWidthMV(); other types keep the
        // width set by their layout.
        if (viewType == 5) {
            int width = SearchUtils.getWidthMV();
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = width;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }

    public void bindData(Object item, int position, String keySearch) {
        this.keySearch = keySearch;
        if (item instanceof SearchModel) {
            data = (SearchModel) item;
            if (tvViewAll != null) {
                tvViewAll.setVisibility(View.GONE);
            }
            // Each view is null-checked, so a layout that lacks one is skipped instead of
            // throwing.
            if (tvTitle != null) {
                tvTitle.setText(data.getFullName());
            }
            if (tvDescription != null) {
                tvDescription.setText(data.getFullSinger());
                // The singer line is hidden when its text is null or empty.
                tvDescription.setVisibility(TextUtils.isEmpty(data.getFullSinger()) ? View.GONE : View.VISIBLE);
            }
            // The cover URL is the image domain and the model's image path joined by plain string
            // concatenation.
            ImageBusiness.setVideo(domainImage + data.getImage(), ivCover);
        }
    }

    public void onClickItem() {
        // Taps are ignored until a SearchModel is bound and unless the listener implements
        // OnClickBoxMusic.
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            ((SearchAllListener.OnClickBoxMusic) listener).onClickMusicItem(data);
        }
    }

    public void onClickItemMore() {
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            // onClickMenuMore belongs to the base listener but is called only when that listener
            // is also an OnClickBoxMusic.
            listener.onClickMenuMore(data);
        }
    }
}
