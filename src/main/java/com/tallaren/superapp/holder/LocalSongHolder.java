/*
 * Builds and fills one row of a local song list, keeping its text views and upload button so the
 * row can be refilled for another song. initView must run before showData, because showData writes
 * into the views that initView finds. The inflated row is tagged with this holder, so a caller can
 * get the holder back from a reused row with getTag. showData switches the button between two
 * looks depending on whether the song is uploaded. Each click on the button hands the song most
 * recently shown to the listener given at construction.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.LocalSongListAdapter;
import com.tallaren.superapp.database.model.LocalSongInfo;

public class LocalSongHolder {

    /**
     * Inflater and context come from the caller. The context is used for the button's string and
     * colour resources.
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private TextView mTvName;
    private TextView mTvSinger;
    private TextView mTvFileSize;
    private Button mBtnUpload;
    /**
     * The song currently bound to the row. The click handler reads it at click time rather than
     * capturing the argument.
     */
    private LocalSongInfo mLocalSongInfo;
    private LocalSongListAdapter.OnItemClicked mItemClickedListener;

    private View mConvertView;

    public View getConvertView() {
        return mConvertView;
    }

    public LocalSongHolder(Context context, LayoutInflater layoutInflater,
            LocalSongListAdapter.OnItemClicked itemClickedListener) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mItemClickedListener = itemClickedListener;
    }

    public void initView(ViewGroup parent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view to it. The caller decides where the returned row goes.
        View view = mLayoutInflater.inflate(R.layout.holder_local_song, parent, false);
        mTvName = (TextView) view.findViewById(R.id.title);
        mTvSinger = (TextView) view.findViewById(R.id.singer);
        mTvFileSize = (TextView) view.findViewById(R.id.file_size_tv);
        mBtnUpload = (Button) view.findViewById(R.id.btn_upload);
        ImageView ivThumb = (ImageView) view.findViewById(R.id.image_thumnail);
        // The thumbnail is set once here to a fixed music drawable. showData never changes it, so
        // every row shows the same icon.
        ivThumb.setImageResource(R.drawable.ic_onmedia_music);
        // Tagging the row with the holder lets a list adapter take the holder back from a recycled
        // view instead of finding the child views again.
        view.setTag(this);
        mConvertView = view;
    }

    public void showData(LocalSongInfo localSongInfo) {
        mLocalSongInfo = localSongInfo;
        mTvName.setText(localSongInfo.getName());
        mTvSinger.setText(localSongInfo.getSinger());
        mTvFileSize.setText(localSongInfo.getFileSizeStr());
        // Both branches set the text, text colour, background and file-size visibility. A reused
        // row therefore never keeps the previous song's uploaded or not-uploaded look.
        if (localSongInfo.isUploaded()) {
            mBtnUpload.setText(mContext.getResources().getString(R.string.try_play_music));
            mBtnUpload.setTextColor(ContextCompat.getColor(mContext, R.color.bg_stranger_music));
            mBtnUpload.setBackgroundResource(R.drawable.selector_rec_w_border_green);
            mTvFileSize.setVisibility(View.GONE);
        } else {
            mBtnUpload.setText(mContext.getResources().getString(R.string.text_button_upload));
            mTvFileSize.setVisibility(View.VISIBLE);
            mBtnUpload.setTextColor(ContextCompat.getColor(mContext, R.color.bg_kakoak));
            mBtnUpload.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
        }
        // A new listener replaces the old one on every call. It reads mLocalSongInfo when clicked,
        // so it always reports the song bound last.
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickedListener.onClicked(mLocalSongInfo);
            }
        });
    }

}
