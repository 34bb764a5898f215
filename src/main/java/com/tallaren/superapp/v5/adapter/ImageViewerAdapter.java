/*
 * Binds a list of `ImageProfile` into rows with one image each. Drawing is delegated to
 * `ImageProfileBusiness.displayImageProfile`, and taps are reported by adapter position to an
 * optional `ImageClickListener`. The adapter keeps the caller's list object rather than its own,
 * and remembers its size in `oldSize`. `updateSize` and `setListImage` use size comparisons to
 * decide when a full refresh is needed.
 */
package com.tallaren.superapp.v5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.imageview.AspectImageView;

import java.util.List;

public class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.ImageViewerHolder> {
    private List<ImageProfile> listImage;
    private ImageClickListener imageClickListener;
    /**
     * Size of `listImage` when it was last checked, or 0 for a null list. Only the constructor and
     * `updateSize` write it.
     */
    private int oldSize;
    private Context context;
    private ImageProfileBusiness imageProfileBusiness;

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it are seen at the next bind
     * or `updateSize`.
     */
    public ImageViewerAdapter(List<ImageProfile> listImage,Context context, ImageProfileBusiness imageProfileBusiness) {
        super();
        this.listImage = listImage;
        this.imageProfileBusiness = imageProfileBusiness;
        if (listImage != null) {
            oldSize = listImage.size();
        } else {
            oldSize = 0;
        }
        this.context = context;
    }

    /**
     * Swaps lists only when both lists are non-null and their sizes differ. For example, replacing
     * 5 items with another 5 does nothing. `oldSize` is not touched here, so a later `updateSize`
     * may trigger one more refresh.
     */
    public void setListImage(List<ImageProfile> listImage) {
        if (listImage != null && this.listImage != null && this.listImage.size() != listImage.size()) {
            this.listImage = listImage;
            notifyDataSetChanged();
        }
    }
    public void updateSize() {
        // If a null list later gains items, the next call picks up the new size and redraws
        // everything.
        if(listImage != null && oldSize != listImage.size()) {
            oldSize = listImage.size();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ImageViewerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_image_viewer_simple_v5, parent, false);
        return new ImageViewerHolder(view, imageProfileBusiness);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewerHolder holder, int position) {
        // `position` stays within range because `getItemCount` reports the same list's size.
        holder.setElement(listImage.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list produces an empty grid instead of an exception.
        return listImage != null ? listImage.size() : 0;
    }

    public interface ImageClickListener {
        void imageClick(int position);
    }

    /**
     * This is an inner, non-static class so that holders can read the adapter's current
     * `imageClickListener`.
     */
    public class ImageViewerHolder extends BaseViewHolder {
        private AspectImageView imageView;
        private ImageProfileBusiness mImageProfileBusiness;

        public ImageViewerHolder(View itemView, ImageProfileBusiness mImageProfileBusiness) {
            super(itemView);
            this.mImageProfileBusiness = mImageProfileBusiness;
            imageView = itemView.findViewById(AppResources.id.img_image);
            // The listener is read when the click happens, so one set after holders exist still
            // receives taps. During pending removals, RecyclerView reports the position as
            // `NO_POSITION`.
            imageView.setOnClickListener(view -> {
                if (imageClickListener != null) {
                    imageClickListener.imageClick(getAdapterPosition());
                }
            });
        }

        @Override
        public void setElement(Object bin) {
            if (bin != null && bin instanceof ImageProfile) {
                ImageProfile image = (ImageProfile) bin;
                mImageProfileBusiness.displayImageProfile(imageView, image, true);
            }
        }
    }
}
