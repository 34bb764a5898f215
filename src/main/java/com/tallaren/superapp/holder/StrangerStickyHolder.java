/*
 * Shows a single banner image for a StrangerSticky entry and reports taps to a listener.
 * initHolder must run first: it inflates the banner, wires the click handler, tags the view with
 * this holder and registers it as the convert view. setElemnts then loads the entry's image URL
 * through the avatar business.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.StrangerSticky;
import com.tallaren.superapp.listeners.StrangerStickyInteractionListener;
import com.tallaren.superapp.util.Log;

public class StrangerStickyHolder extends AbsContentHolder {
    private static final String TAG = StrangerStickyHolder.class.getSimpleName();

    private ImageView mImgBanner;
    private Context mContext;
    private ApplicationController mApplication;
    private StrangerSticky mEntry;
    private StrangerStickyInteractionListener mListener;


    public StrangerStickyHolder(Context context, StrangerStickyInteractionListener listener) {
        super();
        mContext = context;
        this.mListener = listener;
        mApplication = ((ApplicationController) mContext.getApplicationContext());
    }

    private void drawHolderDetail() {
        Log.d(TAG, "drawHolderDetail");
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        mAvatarBusiness.setBannerGameImage(mImgBanner, mEntry.getImageUrl());

    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater inflater) {
        // The inflated root is cast to ImageView, so the layout's root element must be an
        // ImageView. The convertView argument is ignored and a new view is inflated on every call.
        mImgBanner = (ImageView) inflater.inflate(AppResources.layout.stranger_sticky_holder, parent, false);
        mImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both mListener and mEntry are read when the tap happens, so setListener and
                // later binds take effect without rewiring the view.
                mListener.onBannerClick(mEntry);
            }
        });
        mImgBanner.setTag(this);
        setConvertView(mImgBanner);
    }

    @Override
    public void setElemnts(Object entry) {
        mEntry = (StrangerSticky) entry;
        drawHolderDetail();
    }

    public void setListener(StrangerStickyInteractionListener listener) {
        mListener = listener;
    }
}
