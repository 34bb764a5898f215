/*
 * Shows one song entry as a row with title, singer and thumbnail. initHolder inflates the row
 * layout and stores this holder as the view's tag. setElemnts keeps the entry, casts it to
 * MediaModel and fills the views. onClick hands the kept entry to the optional IconListener.
 * setHilight must come before setElemnts, because the title colour is picked during the bind.
 */
package com.tallaren.superapp.holder.onmedia;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.holder.AbsContentHolder;
import com.tallaren.superapp.listeners.ClickListener;

public class OnMediaSongItemHolder extends AbsContentHolder implements View.OnClickListener {
    private static final String TAG = "OnMediaSongItemHolder";
    private Context mContext;
    private Resources mRes;
    private TextView mTvwSong;
    private TextView mTvwSinger;
    private ImageView mImgThumb;
    private ClickListener.IconListener mCallBack;
    /**
     * A reference to this holder, stored as the inflated view's tag.
     */
    private OnMediaSongItemHolder mHolder;
    private Object entry;
    private boolean hilight;

    /**
     * Without a listener, onClick does nothing.
     */
    public OnMediaSongItemHolder(Context mContext) {
        this.mContext = mContext;
        this.mRes = mContext.getResources();
        this.mHolder = this;
    }

    public OnMediaSongItemHolder(Context mContext, ClickListener.IconListener listener) {
        this.mContext = mContext;
        this.mRes = mContext.getResources();
        this.mCallBack = listener;
        this.mHolder = this;
    }

    /**
     * init view of holder
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // Inflates a new row on every call without attaching it to parent. The convertView
        // argument is not used.
        View mView = inflater.inflate(R.layout.holder_onmedia_song_item, parent, false);
        mTvwSong = mView.findViewById(R.id.tvw_name_song);
        mTvwSinger = mView.findViewById(R.id.tvw_name_singer);
        mImgThumb = mView.findViewById(R.id.img_thumb);
        mView.setTag(mHolder);
        setConvertView(mView);
    }

    public boolean isHilight() {
        return hilight;
    }

    @Override
    public void onClick(View v) {
        if (mCallBack != null) {
            // Passes the clicked view, the last bound entry and the fixed code 1023.
            mCallBack.onIconClickListener(v, entry, 1023);
        }
    }

    /**
     * @param entry the MediaModel to show
     */
    @Override
    public void setElemnts(Object entry) {
        // The entry is kept so onClick can hand it back. It must be a MediaModel or the cast below
        // throws.
        this.entry = entry;
        MediaModel mediaModel = (MediaModel) entry;
        setHolderSong(mediaModel);
    }

    public void setHilight(boolean hilight) {
        this.hilight = hilight;
    }

    public void setHolderSong(MediaModel songEntry) {
        mTvwSong.setText(songEntry.getName());
        // The highlight flag picks bg_kakoak for the title. Otherwise the title uses the normal
        // song colour.
        if (isHilight())
            mTvwSong.setTextColor(ContextCompat.getColor(mContext, R.color.bg_kakoak));
        else
            mTvwSong.setTextColor(ContextCompat.getColor(mContext, R.color.text_song_name));
        if (songEntry.getSinger() != null)
            mTvwSinger.setText(songEntry.getSinger());
        else
            mTvwSinger.setText("");

        // A null image shows the content background colour as a placeholder. Otherwise the
        // thumbnail is loaded through AvatarBusiness.
        if (songEntry.getImage() != null) {
            ApplicationController applicationController = (ApplicationController) mContext.getApplicationContext();
            applicationController.getAvatarBusiness().setSongAvatar(mImgThumb, songEntry.getImage());
        } else
            mImgThumb.setImageResource(R.color.bg_onmedia_content_item);
    }

    /**
     * Switches to a two-line title with the singer hidden. Binding again does not undo this.
     */
    public void setViewVideo() {
        mTvwSong.setMaxLines(2);
        mTvwSinger.setVisibility(View.GONE);
    }
}
