/*
 * Shows a horizontal strip of images from path strings, loaded through ImageLoaderManager's
 * sticker network loader, with each item's remove icon hidden. The list comes from setListImage.
 * Clicks are reported to the RecyclerClickListener passed to the constructor, which every holder
 * receives when it is created. Binding passes the position and the path both to the click setup
 * and to setElement.
 */
package com.tallaren.superapp.adapter;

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
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class ListImageLixiAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ListImageLixiAdapter";
    private ApplicationController mApp;
    private LayoutInflater inflater;
    private RecyclerClickListener clickListener;
    private ArrayList<String> listImage;

    public ListImageLixiAdapter(ApplicationController application, RecyclerClickListener clickListener) {
        this.mApp = application;
        this.clickListener = clickListener;
        this.inflater = (LayoutInflater) LayoutInflater.from(mApp);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0 rows, so binding is never reached before
        // setListImage supplies data.
        if (listImage == null || listImage.isEmpty()) {
            return 0;
        }
        return listImage.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int p = position;
        String item = listImage.get(p);
        ListImageLixiViewHolder viewHolder = (ListImageLixiViewHolder) holder;
        // The path string itself is the click data for this position, the same value that is
        // displayed.
        viewHolder.setViewClick(position, listImage.get(position));
        viewHolder.setElement(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.item_image_horizontal, parent, false);
        BaseViewHolder baseViewHolder = new ListImageLixiViewHolder(view);
        baseViewHolder.setRecyclerClickListener(clickListener);
        return baseViewHolder;
    }

    public void setListImage(ArrayList<String> listImage) {
        // Stored by reference, with no notify call.
        this.listImage = listImage;
    }

    public class ListImageLixiViewHolder extends BaseViewHolder {
        ImageView mImgThumb;

        public ListImageLixiViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgThumb = itemView.findViewById(AppResources.id.img_thumb_onmedia);
            ImageView mImgClose = itemView.findViewById(AppResources.id.img_remove_img);
            // The shared item layout includes a remove icon; hiding it at creation keeps it hidden
            // every time the holder is reused.
            mImgClose.setVisibility(View.GONE);
        }

        @Override
        public void setElement(Object obj) {
            String path = (String) obj;
            ImageLoaderManager.getInstance(mApp).displayStickerNetwork(mImgThumb, path);
        }
    }
}
