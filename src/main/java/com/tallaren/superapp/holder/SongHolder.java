/*
 * Fills one song row from whichever of three model types is bound: a search result, a listed song
 * or a local song. setElement checks the object's runtime type and hands it to one private binder.
 * Each binder writes the title, the singer line and the image into views that the constructor
 * looks up once. Only the local-song binder touches the action button, switching its label and
 * colors on the upload flag.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.helper.GlideHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class SongHolder extends BaseViewHolder {
    private static final String TAG = SongHolder.class.getSimpleName();
    private AppCompatTextView mTvwTitle, mTvwSinger;
    private RoundedImageView mImgDetail;
    private RoundTextView tvBtn;
    private Context mContext;
    private Resources mRes;
    private ClickListener.IconListener mCallBack;
    /**
     * Last object passed to setElement, stored whatever its type, including types no binder
     * handles.
     */
    private Object entry;

    public SongHolder(View convertView, Context mContext, ClickListener.IconListener mCallBack) {
        super(convertView);
        this.mContext = mContext;
        this.mRes = mContext.getResources();
        this.mCallBack = mCallBack;

        // Views are resolved once and reused on every bind, so the item layout must contain all
        // four ids.
        mTvwTitle = convertView.findViewById(AppResources.id.tvName);
        mTvwSinger = convertView.findViewById(AppResources.id.tvSinger);
        mImgDetail = convertView.findViewById(AppResources.id.ivAvatar);
        tvBtn = convertView.findViewById(AppResources.id.btn);

    }

    private void bindDataMusicUpload(LocalSongInfo entry) {
        mTvwTitle.setText(entry.getName());
        mTvwSinger.setText(entry.getSinger());
        mImgDetail.setImageResource(AppResources.drawable.ic_music_upload_v5);
        // Uploaded songs get the listen label in white on the main color; others get the upload
        // label in the text color on the cancel color. Both branches set the text and both colors,
        // so a recycled row never keeps the other state's look.
        if (entry.isUploaded()) {
            tvBtn.setText(mContext.getResources().getString(AppResources.string.listen_top_song));
            tvBtn.setTextColor(ContextCompat.getColor(mContext, AppResources.color.white));
            tvBtn.setBackgroundColorRound(ContextCompat.getColor(mContext, AppResources.color.v5_main_color));
        } else {
            tvBtn.setText(mContext.getResources().getString(AppResources.string.text_button_upload));
            tvBtn.setBackgroundColorRound(ContextCompat.getColor(mContext, AppResources.color.v5_cancel));
            tvBtn.setTextColor(ContextCompat.getColor(mContext, AppResources.color.v5_text));
        }
    }

    private void setViewHolderSearch(SearchQuery entry) {

        mTvwTitle.setText(entry.getFullName());
        if (entry.getFullSinger() != null) {
            mTvwSinger.setText(entry.getFullSinger());
        } else {
            mTvwSinger.setText("");
        }
        ApplicationController mApp = (ApplicationController) mContext.getApplicationContext();

        String domainImage = UrlConfigHelper.getInstance(mContext).getDomainKeengMusicImage();
        String imageUrl = null;
        // The URL is built only when both the image path and the domain are non-empty, e.g. domain
        // "D/" and image "s.jpg" give "D/s.jpg"; otherwise null is passed to the avatar loader.
        if (!TextUtils.isEmpty(entry.getImage()) && !TextUtils.isEmpty(domainImage)) {
            imageUrl = domainImage + entry.getImage();
        }
        GlideHelper.getInstance(mApp).setSongAvatar(mImgDetail, imageUrl);
    }

    private void setViewHolderTop(MediaModel entry) {
        mTvwTitle.setText(entry.getName());
        if (entry.getSinger() != null) {
            mTvwSinger.setText(entry.getSinger());
        } else {
            mTvwSinger.setText("");
        }
        ApplicationController mApp = (ApplicationController) mContext.getApplicationContext();
        // Unlike search results, the model's image value goes to the loader as it is, with no
        // domain prefix.
        GlideHelper.getInstance(mApp).setSongAvatar(mImgDetail, entry.getImage());
        entry.isMonopoly();

    }

    @Override
    public void setElement(Object obj) {
        entry = obj;
        // An object of none of the three types is stored in entry but leaves the views showing
        // their previous content.
        if (obj instanceof SearchQuery) {
            setViewHolderSearch((SearchQuery) obj);
        } else if (obj instanceof MediaModel) {
            setViewHolderTop((MediaModel) obj);
        } else if (obj instanceof LocalSongInfo) {
            bindDataMusicUpload((LocalSongInfo) obj);
        }
    }
}
