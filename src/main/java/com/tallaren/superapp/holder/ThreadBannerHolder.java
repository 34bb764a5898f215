/*
 * Displays one banner row taken from a BannerLordeNix: a title, an emoticon-aware description and
 * a circular icon. initHolder inflates the layout, looks up the three views, tags the root with
 * this holder and hands it to setConvertView. setElemnts then casts the entry and fills the views
 * through drawDetail.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class ThreadBannerHolder extends AbsContentHolder {

    private Context mContext;
    private TextView mTvwTitle;
    private EllipsisTextView mTvwDesc;
    private CircleImageView mImgThreadAvatar;
    private BannerLordeNix mBanner;
    private ApplicationController mApplication;
    /**
     * Refers to this instance and becomes the root view's tag, so code holding the view can get
     * back to its holder.
     */
    private ThreadBannerHolder mHolder = this;

    public ThreadBannerHolder(Context context) {
        this.mContext = context;
        this.mApplication = (ApplicationController) context.getApplicationContext();
    }

    private void drawDetail() {
        mTvwTitle.setText(mBanner.getTitle());
        String desc = mBanner.getDesc();
        // The description must be non-null, since its hash code is taken and passed along with the
        // text itself.
        mTvwDesc.setEmoticon(mContext, desc, desc.hashCode(), desc);
        mApplication.getAvatarBusiness().setLogoOtherApp(mImgThreadAvatar, mBanner.getIcon());
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater inflater) {
        // The convertView argument is overwritten, so each call inflates a fresh view instead of
        // reusing the one passed in.
        convertView = inflater.inflate(AppResources.layout.holder_thread_banner_layout, parent, false);
        mImgThreadAvatar = (CircleImageView) convertView.findViewById(AppResources.id.thread_avatar);
        mTvwTitle = (TextView) convertView.findViewById(AppResources.id.thread_name);
        mTvwDesc = (EllipsisTextView) convertView.findViewById(AppResources.id.thread_last_content);
        convertView.setTag(mHolder);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // Any entry that is not a BannerLordeNix fails the cast. initHolder must already have run so
        // the views exist.
        mBanner = (BannerLordeNix) entry;
        drawDetail();
    }
}
