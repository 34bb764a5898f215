/*
 * Shows an album of images in a RecyclerView, with one AlbumProfileHolder per item inflated from
 * item_album_image_profile. The constructor chosen fixes how items are read. The application-only
 * constructor sets isViewImageFromThread, so items must be String URLs, which are loaded through
 * ImageLoaderManager. The list constructor leaves that flag false, so items must be ImageProfile
 * objects, shown through the image-profile business in own-profile or friend form depending on
 * isMyProfile. Each set call copies the given list, and the click listener is attached to holders
 * as they are created.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class AlbumProfileAdapter extends RecyclerView.Adapter {
    private static final String TAG = "AlbumProfileAdapter";
    /**
     * Typed as Object so it can hold either URL strings or ImageProfile objects; the holder casts
     * each item according to the flags below.
     */
    private ArrayList<Object> mListImage = new ArrayList<>();
    private ApplicationController mApp;
    private RecyclerClickListener mRecyclerClickListener;
    private boolean isMyProfile;
    /**
     * When true, this flag takes precedence over isMyProfile in setElement.
     */
    private boolean isViewImageFromThread;
    private LayoutInflater inflater;

    public AlbumProfileAdapter(ApplicationController app, boolean isMyProfile) {
        this.mApp = app;
        this.isMyProfile = isMyProfile;
        inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Pairs this constructor with setListImageString; giving it ImageProfile items would make
        // the String cast in setElement fail.
        isViewImageFromThread = true;
    }

    public AlbumProfileAdapter(ArrayList<ImageProfile> listImage, ApplicationController app, boolean isMyProfile) {
        // Copies the given images, so later changes to the caller's list do not reach the adapter.
        mListImage = new ArrayList<>();
        mListImage.addAll(listImage);
        this.mApp = app;
        this.isMyProfile = isMyProfile;
        inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(AppResources.layout.item_album_image_profile, parent, false);
        AlbumProfileHolder holder = new AlbumProfileHolder(v);
        // Only holders created after setRecyclerClickListener receive the listener.
        if (mRecyclerClickListener != null) {
            holder.setRecyclerClickListener(mRecyclerClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumProfileHolder albumHolder = (AlbumProfileHolder) holder;
        albumHolder.setElement(mListImage.get(position));
        albumHolder.setViewClick(position, mListImage.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return (mListImage != null && !mListImage.isEmpty()) ? mListImage.size() : 0;
    }

    public void setListImage(ArrayList<ImageProfile> listImageProfile) {
        // Each call builds a fresh list instead of appending, so the previous images are dropped;
        // the change appears once the adapter is notified.
        mListImage = new ArrayList<>();
        mListImage.addAll(listImageProfile);
    }

    public void setListImageString(ArrayList<String> listImageProfile) {
        mListImage = new ArrayList<>();
        mListImage.addAll(listImageProfile);
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.mRecyclerClickListener = recyclerClickListener;
    }

    class AlbumProfileHolder extends BaseViewHolder {
        private AspectImageView imageView;

        public AlbumProfileHolder(View v) {
            super(v);
            imageView = (AspectImageView) v.findViewById(AppResources.id.item);
        }

        @Override
        public void setElement(Object obj) {
            // URL mode: the item is a String handed to displayDetailOfMessage with both boolean
            // options off.
            if (isViewImageFromThread) {
                String url = (String) obj;
                ImageLoaderManager imageLoaderManager = ImageLoaderManager
                        .getInstance(mApp);
                imageLoaderManager.displayDetailOfMessage(url,
                        imageView, false, false);
            } else if (isMyProfile) {
                // Own profile: displayImageProfile is called with true, while the friend branch
                // below passes false to displayImageProfileFriend.
                ImageProfile imageProfile = (ImageProfile) obj;
                mApp.getImageProfileBusiness().displayImageProfile(imageView,
                        imageProfile, true);
            } else {
                ImageProfile imageProfile = (ImageProfile) obj;
                mApp.getImageProfileBusiness().displayImageProfileFriend(imageView,
                        imageProfile, false);
            }
        }
    }
}
