/*
 * Binds either a SearchQuery search result or a MediaModel top-song entry to a song row that shows
 * name, singer and thumbnail. setElement picks the branch by runtime type, and anything that is
 * not a SearchQuery is cast to MediaModel. A search result's image is joined to the music image
 * domain from UrlConfigHelper, while a MediaModel image is passed on as given. Either way, a click
 * hands the original object to onSongClick.
 */
package com.tallaren.superapp.holder.message.typing;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.message.TypingMessageAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.holder.BaseViewHolder;

public class TypingSongHolder extends BaseViewHolder {

    private ApplicationController mApplication;
    private ImageView mImgThumb;
    private TextView mTvwSongName;
    private TextView mTvwSongSinger;
    private TypingMessageAdapter.TypingMessageListener mListener;

    public TypingSongHolder(ApplicationController application, View view,
                            TypingMessageAdapter.TypingMessageListener listener) {
        super(view);
        mApplication = application;
        mListener = listener;

        mImgThumb = (ImageView) view.findViewById(AppResources.id.holder_typing_song_thumb);
        mTvwSongName = (TextView) view.findViewById(AppResources.id.holder_typing_song_name);
        mTvwSongSinger = (TextView) view.findViewById(AppResources.id.holder_typing_song_singer);
    }

    @Override
    public void setElement(Object object) {
        // Any other non-null type fails the MediaModel cast with ClassCastException. A null object
        // skips instanceof, is cast as null, and then fails on the first getter.
        if (object instanceof SearchQuery) {
            setViewSearchSong((SearchQuery) object);
        } else setViewTopSong((MediaModel) object);

        getItemView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener captures object, so each bind installs a fresh listener that
                // reports the object bound at that time.
                mListener.onSongClick(object);
            }
        });
    }

    private void setViewSearchSong(SearchQuery entry) {
        mTvwSongName.setText(entry.getFullName());
        // A null singer is shown as empty text so a recycled row does not keep the previous song's
        // singer.
        if (entry.getFullSinger() != null) mTvwSongSinger.setText(entry.getFullSinger());
        else mTvwSongSinger.setText("");

        String domainKeengMusicImage = UrlConfigHelper.getInstance(mApplication).getDomainKeengMusicImage();
        // This stays null unless both the image path and the domain are non-empty, and it is
        // joined by plain concatenation with no separator added. When it is null, setSongAvatar
        // receives null.
        String urlImageSong = null;
        if (!TextUtils.isEmpty(entry.getImage()) && !TextUtils.isEmpty(domainKeengMusicImage)) {
            urlImageSong = domainKeengMusicImage + entry.getImage();
        }
        mApplication.getAvatarBusiness().setSongAvatar(mImgThumb, urlImageSong);
    }

    private void setViewTopSong(MediaModel entry) {
        mTvwSongName.setText(entry.getName());
        if (entry.getSinger() != null) mTvwSongSinger.setText(entry.getSinger());
        else mTvwSongSinger.setText("");

        mApplication.getAvatarBusiness().setSongAvatar(mImgThumb, entry.getImage());
    }
}
