/*
 * Lists the image directories held by ImageBrowserActivity, one row per ImageDirectory. The
 * adapter keeps no copy of its own: every count and bind reads the activity's current list, so
 * rows follow whatever list the activity holds at that moment. Each row shows the directory name,
 * the number of files in it and a thumbnail of its first image. The thumbnail is a video thumbnail
 * when that image has a content URI, and a gallery thumbnail from its path otherwise. A tap
 * reports the directory and its position to the selection listener.
 */
package com.tallaren.superapp.adapter.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.IImageBrowser;

public class ImageDirectoryAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ImageDirectoryAdapter";
    private LayoutInflater inflater;
    private ImageBrowserActivity mImageBrowserActivity;
    private IImageBrowser.SelectImageDirectoryListener mSelectImageDirectoryListener;

    public ImageDirectoryAdapter(ImageBrowserActivity activity, IImageBrowser.SelectImageDirectoryListener selectImageDirectoryListener) {
        super();
        mImageBrowserActivity = activity;
        mSelectImageDirectoryListener = selectImageDirectoryListener;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows; otherwise the count is the size of
        // the activity's list.
        if (mImageBrowserActivity.getImageDirectoryList() == null ||
                (mImageBrowserActivity.getImageDirectoryList() != null && mImageBrowserActivity.getImageDirectoryList().isEmpty())) {
            return 0;
        }
        return mImageBrowserActivity.getImageDirectoryList().size();
    }

    /**
     * Binds the directory at this position in the activity's current list, so the list must not
     * shrink between getItemCount and this call.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ImageDirectoryHolder) viewHolder).setElement(mImageBrowserActivity.getImageDirectoryList().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(AppResources.layout.item_album_v5, viewGroup, false);
        return new ImageDirectoryHolder(view);
    }

    private class ImageDirectoryHolder extends BaseViewHolder {
        View itemView;
        AppCompatTextView directoryName;
        AppCompatTextView numberImage;
        AppCompatImageView imgFirstImage;

        public ImageDirectoryHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imgFirstImage = itemView.findViewById(AppResources.id.imgAlbum);
            directoryName = itemView.findViewById(AppResources.id.tvName);
            numberImage = itemView.findViewById(AppResources.id.tvCount);
        }

        @Override
        public void setElement(Object obj) {
            final ImageDirectory dir = (ImageDirectory) obj;
            directoryName.setText(dir.getParentName());
            // Appending "" turns the count into a String, so setText shows the number itself;
            // passing the int would make TextView treat it as a string resource id.
            numberImage.setText(dir.getListFile().size() + "");
            ImageInfo imageInfo = dir.getFirstImage();

            // With no first image, no thumbnail is requested for this row.
            if (imageInfo != null) {
                String path = imageInfo.getImagePath();
                // A non-empty video content URI takes priority. For example, a video entry with
                // both a path and a URI loads its video thumbnail, while a plain photo with an
                // empty URI loads from its path.
                if (imageInfo.getVideoContentURI() != null
                        && !TextUtils.isEmpty(imageInfo.getVideoContentURI())) {
                    ImageLoaderManager.getInstance(mImageBrowserActivity)
                            .displayThumbnailVideo(imageInfo.getVideoContentURI(), imgFirstImage);
                } else {
                    ImageLoaderManager
                            .getInstance(mImageBrowserActivity).displayThumbleOfGallery(path, imgFirstImage);
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectImageDirectoryListener != null) {
                        // getAdapterPosition is read when the tap happens, not at bind time, so
                        // the position sent is the row's current one even after items shift.
                        mSelectImageDirectoryListener.onSelectImageDirectory(dir, getAdapterPosition());
                    }
                }
            });
        }
    }
}
