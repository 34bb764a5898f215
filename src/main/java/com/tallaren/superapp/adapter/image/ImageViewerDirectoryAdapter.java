/*
 * Shows the images and videos of one directory as selectable tiles, reading the item list live
 * from ImageBrowserActivity. The selection limit comes from the activity, can be replaced through
 * setMaxItemSelected, and is read by the holders both when they are built and on every bind.
 * Before each bind the adapter tells the holder whether the selected count has reached that limit.
 * In multi-pick mode this disables unselected tiles and shows each selected tile's selection
 * index. Padding views appear on the first three and last three positions. File size and duration
 * appear only when the activity asks to show videos. Taps go to the SelectImageListener with the
 * tile's position.
 */
package com.tallaren.superapp.adapter.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.IImageBrowser;

public class ImageViewerDirectoryAdapter extends RecyclerView.Adapter {

    private LayoutInflater infalter;
    private ImageBrowserActivity mImageBrowserActivity;
    private IImageBrowser.SelectImageListener mSelectImageListener;
    private String action;
    private boolean isShowVideo = false;

    /**
     * Package-private so the inner holders can read it; setMaxItemSelected changes it after
     * construction.
     */
    int maxItemSelected;


    public ImageViewerDirectoryAdapter(ImageBrowserActivity activity,
                                       IImageBrowser.SelectImageListener selectImageListener) {
        super();
        mImageBrowserActivity = activity;
        infalter = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The action and the show-video flag are read once here, so later changes in the activity
        // are not seen by this adapter.
        action = activity.getAction();
        isShowVideo = activity.getParamShowVideo();
        mSelectImageListener = selectImageListener;
        maxItemSelected = mImageBrowserActivity.getMaxImages();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero tiles; otherwise the count is the size of
        // the activity's list.
        if (mImageBrowserActivity.getListImage() == null ||
                (mImageBrowserActivity.getListImage() != null && mImageBrowserActivity.getListImage().isEmpty())) {
            return 0;
        }
        return mImageBrowserActivity.getListImage().size();
    }

    public int getMaxItemSelected() {
        return maxItemSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ImageViewerDirectoryHolder imageViewerHolder = ((ImageViewerDirectoryHolder) viewHolder);

        // This must run before setElement, which reads isSelectedMax. For example, with a limit of
        // 3 and 3 images selected, the flag is true, so every unselected tile bound now is
        // disabled.
        imageViewerHolder.setSelectedMax((maxItemSelected == mImageBrowserActivity.getCountSelected()));

        imageViewerHolder.setElement(mImageBrowserActivity.getListImage().get(position));

        /** Handle for padding top and padding bottom **/
        if (position <= 2) {
            imageViewerHolder.setPaddingTop(View.VISIBLE);
            imageViewerHolder.setPaddingBottom(View.GONE);
        } else {
            // The top check runs first, so with 5 items positions 0 to 2 get top padding and only
            // 3 and 4 get bottom padding. With 10 items, 0 to 2 get top, 7 to 9 get bottom, and 3
            // to 6 get neither.
            if (position >= getItemCount() - 3) {
                imageViewerHolder.setPaddingTop(View.GONE);
                imageViewerHolder.setPaddingBottom(View.VISIBLE);
            } else {
                imageViewerHolder.setPaddingTop(View.GONE);
                imageViewerHolder.setPaddingBottom(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = infalter.inflate(AppResources.layout.item_image_viewer_v5, viewGroup, false);
        return new ImageViewerDirectoryHolder(view);
    }

    private class ImageViewerDirectoryHolder extends BaseViewHolder {

        AppCompatImageView imgSelectedSimple;
        AppCompatTextView tvwFileSizeInMB;
        AppCompatTextView tvwFileDurationInSecond;
        AppCompatTextView tvIndexSelected;
        View viewPaddingBottom;
        View viewPaddingTop;

        private View convertView;

        private ImageView imgQueue;
        private boolean isSelectedMax;

        public ImageViewerDirectoryHolder(View convertView) {
            super(convertView);
            this.convertView = convertView;
            imgQueue = convertView
                    .findViewById(AppResources.id.img_image);
            imgSelectedSimple = convertView.findViewById(AppResources.id.img_selected_simple_img);
            tvwFileSizeInMB = convertView.findViewById(AppResources.id.txt_media_size);
            tvwFileDurationInSecond = convertView.findViewById(AppResources.id.txt_media_duration);
            tvIndexSelected = convertView.findViewById(AppResources.id.tvIndexSelect);

            viewPaddingBottom = convertView.findViewById(AppResources.id.viewPaddingBottom);
            viewPaddingTop = convertView.findViewById(AppResources.id.viewPaddingTop);

            // In single-pick mode the index label is hidden once, when the holder is built. A
            // later setMaxItemSelected call does not change this for holders that already exist.
            if (maxItemSelected == 1)
                tvIndexSelected.setVisibility(View.GONE);
        }

        private void setListener(final ImageInfo imageInfo) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectImageListener != null) {
                        // The first argument is always null here, and the position is taken at tap
                        // time, so it matches the tile's current place in the list.
                        mSelectImageListener.onSelectImage(null, imageInfo, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void setElement(Object obj) {
            final ImageInfo imageInfo = (ImageInfo) obj;

            // view select
            imgSelectedSimple.setVisibility(View.GONE);

            if (action.equals("action.SIMPLE_PICK")) {

            }

            // Once the limit is reached, unselected tiles are disabled, but only when more than
            // one item may be picked. With a limit of 1 the enabled state is left alone, so
            // another image can still be tapped. In both branches the selected state follows the
            // item.
            if (isSelectedMax && !imageInfo.isSelected()) {
                if (maxItemSelected > 1)
                    imgQueue.setEnabled(false);
                imgQueue.setSelected(imageInfo.isSelected());
            } else {
                imgQueue.setSelected(imageInfo.isSelected());
                if (maxItemSelected > 1)
                    imgQueue.setEnabled(true);
            }

            // A selected item shows its 1-based order only in multi-pick mode. Unselected items
            // always hide the label, which clears what a recycled holder showed before.
            if (imageInfo.isSelected()) {
                // case select multiple
                if (maxItemSelected > 1) {
                    tvIndexSelected.setVisibility(View.VISIBLE);
                    tvIndexSelected.setText(String.valueOf(imageInfo.getIndexSelect()));
                }
            } else {
                tvIndexSelected.setVisibility(View.GONE);
            }

            // view image
            String path = imageInfo.getImagePath();
            // A non-empty video content URI selects the video thumbnail loader; otherwise the
            // gallery thumbnail is loaded from the image path.
            if (imageInfo.getVideoContentURI() != null
                    && !TextUtils.isEmpty(imageInfo.getVideoContentURI())) {
                ImageLoaderManager.getInstance(mImageBrowserActivity)
                        .displayThumbnailVideo(imageInfo.getVideoContentURI(), imgQueue);
            } else {
                ImageLoaderManager
                        .getInstance(mImageBrowserActivity).displayThumbleOfGallery(path, imgQueue);
            }

            // set listener
            setListener(imageInfo);

            //show file info
            if (isShowVideo) {
                tvwFileDurationInSecond.setVisibility(View.VISIBLE);
                tvwFileSizeInMB.setVisibility(View.VISIBLE);
                // The size in bytes is divided by 1024 twice as a double. For example, 3,145,728
                // bytes gives 3.0, which is passed to the file_size_in_mb format string.
                tvwFileSizeInMB.setText(String.format(
                        mImageBrowserActivity.getString(AppResources.string.file_size_in_mb),
                        (double) imageInfo.getFileSize() / 1024 / 1024));
                long duration = imageInfo.getDurationInSecond();
                // The duration in seconds is turned into display text by TimeHelper.
                tvwFileDurationInSecond.setText(TimeHelper.getDuraionMediaFile(duration));
            } else {
                tvwFileDurationInSecond.setVisibility(View.GONE);
                tvwFileSizeInMB.setVisibility(View.GONE);
            }
        }

        /**
         * Takes a View visibility constant such as View.VISIBLE or View.GONE, as passed from
         * onBindViewHolder.
         */
        public void setPaddingBottom(int visibility) {
            viewPaddingBottom.setVisibility(visibility);
        }

        public void setPaddingTop(int visibility) {
            viewPaddingTop.setVisibility(visibility);
        }

        /**
         * Set by onBindViewHolder before each bind, to true when the selected count equals the
         * limit.
         */
        public void setSelectedMax(boolean selected) {
            this.isSelectedMax = selected;
        }
    }

    /**
     * The new limit takes effect on the next bind of each tile. The index-label hiding done in the
     * holder constructor keeps the old limit for existing holders.
     */
    public void setMaxItemSelected(int value) {
        maxItemSelected = value;
    }
}
