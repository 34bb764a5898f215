/*
 * Shows ImageInfo entries as preview images, keeping the items in ArrayAdapter's storage and
 * loading each image path through ImageLoaderManager.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;

import java.util.ArrayList;

public class MediaPreviewAdapter extends ArrayAdapter<ImageInfo> {

    private LayoutInflater mInflater;

    public MediaPreviewAdapter(Context context, ArrayList<ImageInfo> threads) {
        super(context, AppResources.layout.item_preview_media, threads);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder h;

        // A new row keeps its ImageView in a Holder tag, so recycled rows skip the findViewById
        // lookup.
        if (v == null) {
            v = mInflater.inflate(AppResources.layout.item_preview_media, parent, false);
            h = new Holder();
            h.imageView = (ImageView) v.findViewById(AppResources.id.item_image_preview);
            v.setTag(h);
        } else {
            h = (Holder) v.getTag();
        }
        String item = getItem(position).getImagePath();
        // An empty or null path skips loading, so a recycled row keeps whatever image it already
        // showed.
        if (!TextUtils.isEmpty(getItem(position).getImagePath())) {
            ImageLoaderManager.getInstance(getContext()).displayDetailOfMessage(item, h.imageView, false);
        }
        return v;
    }

    /**
     * Static, so a Holder keeps no reference to the adapter.
     */
    private static class Holder {
        public ImageView imageView;
    }
}
