/*
 * Binds one song search result (title, singer line and cover) and passes taps on to an
 * OnClickBoxMusic listener. The constructor reads the music image domain once. bindData keeps the
 * SearchModel that both click methods pass on, and it does nothing for other item types, so the
 * previous item stays bound.
 */
package com.tallaren.superapp.module.search.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.utils.ImageBusiness;

public class MusicSongHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    TextView tvDescription;
    ImageView ivCover;
    View viewRoot;

    private SearchModel data;
    private SearchAllListener.OnAdapterClick listener;
    private String domainImage;

    public MusicSongHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int viewType) {
        super(view);
        this.listener = listener;
        domainImage = UrlConfigHelper.getInstance(activity).getDomainKeengMusicImage();
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Object item, int position, boolean isPlaying, String keySearch) {
        if (item instanceof SearchModel) {
            data = (SearchModel) item;
            if (tvTitle != null) {
                tvTitle.setText(data.getFullName());
            }
            if (tvDescription != null) {
                tvDescription.setText(data.getFullSinger());
                // The singer line is hidden when its text is empty, so the title stands alone.
                tvDescription.setVisibility(TextUtils.isEmpty(data.getFullSinger()) ? View.GONE : View.VISIBLE);

            }
            // The cover URL is built by plain concatenation of the image domain and the model's
            // image path.
            ImageBusiness.setSong(domainImage + data.getImage(), ivCover, 19);
        }
    }

    public void onClickItem() {
        // Both clicks are ignored before any SearchModel is bound or when the listener is not an
        // OnClickBoxMusic.
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            ((SearchAllListener.OnClickBoxMusic) listener).onClickMusicItem(data);
        }
    }

    public void onClickItemMore() {
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            listener.onClickMenuMore(data);
        }
    }
}
