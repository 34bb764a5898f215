/*
 * Shows picked images as horizontal gallery thumbnails, each with a remove icon. The adapter shows
 * one list that getListImg exposes and setListImg replaces. A tap on a remove icon deletes that
 * path from the list, refreshes every row, then tells the OnListImageChange listener. A caller
 * holding the list from getListImg sees those removals, since it is the same object.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ListImageOnMediaAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ListImageOnMediaAdapter";
    /**
     * Starts empty so getItemCount works before setListImg is called.
     */
    private ArrayList<String> listImg = new ArrayList<>();
    private ApplicationController mApp;
    private LayoutInflater mLayoutInflater;
    private OnListImageChange listener;

    public ListImageOnMediaAdapter(ApplicationController app, OnListImageChange listener) {
        this.mApp = app;
        mLayoutInflater = (LayoutInflater) mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listImg.size();
    }

    public ArrayList<String> getListImg() {
        return listImg;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = listImg.get(position);
        ViewImageHolder viewImageHolder = (ViewImageHolder) holder;
        viewImageHolder.setElement(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(AppResources.layout.item_image_horizontal, parent, false);
        return new ViewImageHolder(view);
    }

    public void setListImg(ArrayList<String> listImg) {
        // Replaces the reference without notifying; from then on the remove icon deletes from the
        // caller's list.
        this.listImg = listImg;
    }

    public interface OnListImageChange {
        /**
         * Called after the path is removed and the rows are refreshed, so the list from getListImg
         * already shows the new count.
         */
        void onRemoveImage();
    }

    class ViewImageHolder extends BaseViewHolder {
        private ImageView mImgThumb;
        private ImageView mImgClose;

        public ViewImageHolder(View itemView) {
            super(itemView);
            mImgThumb = itemView.findViewById(AppResources.id.img_thumb_onmedia);
            mImgClose = itemView.findViewById(AppResources.id.img_remove_img);
        }

        @Override
        public void setElement(Object obj) {
            final String filePath = (String) obj;
            Log.i(TAG, "setElement: " + filePath);
            ImageLoaderManager.getInstance(mApp).displayThumbleOfGallery(filePath, mImgThumb);

            mImgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops only the first equal path, so if a path appears twice,
                    // one tap removes one copy; notifyDataSetChanged then rebinds every row
                    // because the removed index is not tracked.
                    listImg.remove(filePath);
                    notifyDataSetChanged();
                    // The listener is optional; a null listener is skipped.
                    if (listener != null) {
                        listener.onRemoveImage();
                    }
                }
            });
        }
    }
}
