/*
 * Shows gallery media (images and videos) for picking, with per-item selection state, a badge for
 * pick order and a cap on how many items can be picked. The owner supplies the items through
 * setMediaData and the current picks through setMediaFileSelected; only the size of the picks list
 * is read, to decide whether the cap is reached. Each bind gives the holder its position and that
 * cap flag before setElement, which reads both to draw the item. getItemViewType picks one of two
 * holder classes that share the selection and thumbnail logic and differ only in how a video is
 * marked. Taps go back to the SelectImageListener, and the adapter never changes selection itself.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.databinding.ItemMediaViewerBinding;
import com.tallaren.superapp.databinding.ItemVideoImageViewerSmallSimpleBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.IImageBrowser;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class MediaViewerDirectoryAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Items to show; getItemCount treats a null list as empty.
     */
    private ArrayList<ImageInfo> mediaData;
    /**
     * Current picks. Only its size is used, compared with maxItemSelected in onBindViewHolder, so
     * it must be non-null once items bind.
     */
    private ArrayList<ImageInfo> mediaFileSelected;
    private final IImageBrowser.SelectImageListener mSelectImageListener;
    /**
     * Selection cap, set to 1 by both constructors. A cap of 1 is single-pick mode: the index
     * badge stays hidden and enabled state is left alone.
     */
    private int maxItemSelected;
    /**
     * Stays null with the two-argument constructor, so getItemViewType then always returns 0.
     */
    private Integer customItemSize = null;

    @Override
    public int getItemCount() {
        return mediaData == null ? 0 : mediaData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Use the small simple layout when the custom item size is below 120dp
        if (null != customItemSize && customItemSize < Utilities.dpToPx(120.0F)) {
            // Type 1 makes onCreateViewHolder build SimpleImageViewerDirectoryHolder; type 0
            // builds the full ImageViewerDirectoryHolder.
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewerDirectoryHolder) {
            ImageViewerDirectoryHolder imageHolder = (ImageViewerDirectoryHolder) holder;
            // Position and the cap flag are set before setElement because setElement and the click
            // listener read them. Example: with maxItemSelected 3 and three picks the flag is
            // true, so the unselected items render disabled.
            imageHolder.setHolderPosition(position);
            imageHolder.setSelectedMax(maxItemSelected == mediaFileSelected.size());
            imageHolder.setElement(mediaData.get(position));
        } else {
            // Any holder that is not the full type is cast to the simple type; onCreateViewHolder
            // only builds these two types.
            SimpleImageViewerDirectoryHolder holder1 = (SimpleImageViewerDirectoryHolder) holder;
            holder1.setHolderPosition(position);
            holder1.setSelectedMax(maxItemSelected == mediaFileSelected.size());
            holder1.setElement(mediaData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemMediaViewerBinding binding = ItemMediaViewerBinding.inflate(LayoutInflater.from(context));
            return new ImageViewerDirectoryHolder(binding);
        } else {
            ItemVideoImageViewerSmallSimpleBinding binding = ItemVideoImageViewerSmallSimpleBinding.inflate(LayoutInflater.from(context));
            return new SimpleImageViewerDirectoryHolder(binding);
        }
    }

    /**
     * No notify is called here, so rows already on screen keep their look until they are bound
     * again.
     */
    public void setMaxItemSelected(int maxItemSelected) {
        this.maxItemSelected = maxItemSelected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMediaData(ArrayList<ImageInfo> mediaData) {
        // Stores the given list reference and redraws every row.
        this.mediaData = mediaData;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMediaFileSelected(ArrayList<ImageInfo> mediaFileSelected) {
        // Redraws all rows because every row's cap flag depends on the size of this list.
        this.mediaFileSelected = mediaFileSelected;
        notifyDataSetChanged();
    }

    private class ImageViewerDirectoryHolder extends BaseViewHolder {
        private final ItemMediaViewerBinding binding;
        private boolean isSelectedMax;
        private int holderPosition;

        public ImageViewerDirectoryHolder(ItemMediaViewerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter's cap when the holder is created. In single-pick mode the index
            // badge starts hidden, and setElement never shows it while the cap stays 1.
            if (maxItemSelected == 1) {
                binding.tvIndexSelect.setVisibility(View.GONE);
            }
        }

        /**
         * Replaces any listener from an earlier bind. The item is captured now, but holderPosition
         * is read when the tap happens, so the tap reports the latest bound position. The first
         * argument is always null.
         */
        private void setListener(ImageInfo imageInfo) {
            binding.getRoot().setOnClickListener(v ->
            {
                if (mSelectImageListener != null) {
                    mSelectImageListener.onSelectImage(null, imageInfo, holderPosition);
                }
            });
        }

        @Override
        public void setElement(Object obj) {
            ImageInfo info = (ImageInfo) obj;

            binding.imgSelectedSimpleImg.setVisibility(View.GONE);

            // Selected items stay enabled, and so do all items while the cap is not reached; once
            // the cap is reached the remaining unselected items are disabled. Enabled state only
            // changes when more than one pick is allowed. Example: cap 3, three picks, an
            // unselected item takes the else branch and gets setEnabled(false) and
            // setSelected(false).
            if (!isSelectedMax || info.isSelected()) {
                binding.imgImage.setSelected(info.isSelected());
                if (maxItemSelected > 1) {
                    binding.imgImage.setEnabled(true);
                }
            } else {
                if (maxItemSelected > 1) {
                    binding.imgImage.setEnabled(false);
                }
                binding.imgImage.setSelected(info.isSelected());
            }
            // The badge shows the pick order from getIndexSelect only in multi-pick mode;
            // unselected items always hide it.
            if (info.isSelected()) {
                if (maxItemSelected > 1) {
                    binding.tvIndexSelect.setVisibility(View.VISIBLE);
                    binding.tvIndexSelect.setText(String.valueOf(info.getIndexSelect()));
                }
            } else {
                binding.tvIndexSelect.setVisibility(View.GONE);
            }
            String thumbPath = info.getImagePath();
            // A non-empty video content URI takes priority and loads a video thumbnail; otherwise
            // the gallery thumbnail is loaded from the image path.
            if (info.getVideoContentURI() != null && !TextUtils.isEmpty(info.getVideoContentURI())) {
                ImageLoaderManager.getInstance(context).displayThumbnailVideo(info.getVideoContentURI(), binding.imgImage);
            } else {
                ImageLoaderManager.getInstance(context).displayThumbleOfGallery(thumbPath, binding.imgImage);
            }
            setListener(info);
            // Videos show their length, formatted from seconds by TimeHelper, in the duration
            // strip; other items hide the strip.
            if (info.isVideo()) {
                binding.fileDurationView.setVisibility(View.VISIBLE);
                long duration = info.getDurationInSecond();
                binding.txtMediaDuration.setText(TimeHelper.getDuraionMediaFile(duration));
            } else {
                binding.fileDurationView.setVisibility(View.GONE);
            }
        }

        public void setHolderPosition(int holderPosition) {
            this.holderPosition = holderPosition;
        }

        public void setSelectedMax(boolean isSelecteMax) {
            this.isSelectedMax = isSelecteMax;
        }
    }

    /**
     * Follows the same binding rules as ImageViewerDirectoryHolder on the smaller layout, except
     * that a video is marked only by an icon and no duration is shown.
     */
    private class SimpleImageViewerDirectoryHolder extends BaseViewHolder {
        private final ItemVideoImageViewerSmallSimpleBinding binding;
        private boolean isSelectedMax;
        private int holderPosition;

        public SimpleImageViewerDirectoryHolder(ItemVideoImageViewerSmallSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (maxItemSelected == 1) {
                binding.tvIndexSelect.setVisibility(View.GONE);
            }
        }

        private void setListener(ImageInfo imageInfo) {
            binding.getRoot().setOnClickListener(v ->
            {
                if (mSelectImageListener != null) {
                    mSelectImageListener.onSelectImage(null, imageInfo, holderPosition);
                }
            });
        }

        @Override
        public void setElement(Object obj) {
            ImageInfo info = (ImageInfo) obj;

            binding.imgSelectedSimpleImg.setVisibility(View.GONE);

            if (!isSelectedMax || info.isSelected()) {
                binding.imgImage.setSelected(info.isSelected());
                if (maxItemSelected > 1) {
                    binding.imgImage.setEnabled(true);
                }
            } else {
                if (maxItemSelected > 1) {
                    binding.imgImage.setEnabled(false);
                }
                binding.imgImage.setSelected(info.isSelected());
            }
            if (info.isSelected()) {
                if (maxItemSelected > 1) {
                    binding.tvIndexSelect.setVisibility(View.VISIBLE);
                    binding.tvIndexSelect.setText(String.valueOf(info.getIndexSelect()));
                }
            } else {
                binding.tvIndexSelect.setVisibility(View.GONE);
            }
            String thumbPath = info.getImagePath();
            if (info.getVideoContentURI() != null && !TextUtils.isEmpty(info.getVideoContentURI())) {
                ImageLoaderManager.getInstance(context).displayThumbnailVideo(info.getVideoContentURI(), binding.imgImage);
            } else {
                ImageLoaderManager.getInstance(context).displayThumbleOfGallery(thumbPath, binding.imgImage);
            }
            setListener(info);
            if (info.isVideo()) {
                binding.imvVideoSign.setVisibility(View.VISIBLE);
            } else {
                binding.imvVideoSign.setVisibility(View.GONE);
            }
        }

        public void setHolderPosition(int holderPosition) {
            this.holderPosition = holderPosition;
        }

        public void setSelectedMax(boolean isSelecteMax) {
            this.isSelectedMax = isSelecteMax;
        }
    }

    /**
     * Starts with empty lists and single-pick mode. customItemSize stays null, so only the full
     * layout is used.
     */
    public MediaViewerDirectoryAdapter(Context context, IImageBrowser.SelectImageListener listener) {
        this.context = context;
        this.mSelectImageListener = listener;
        this.mediaData = new ArrayList<>();
        this.mediaFileSelected = new ArrayList<>();
        this.maxItemSelected = 1;
    }

    public MediaViewerDirectoryAdapter(Context context, int customItemSize, IImageBrowser.SelectImageListener listener) {
        this.context = context;
        this.mSelectImageListener = listener;
        this.mediaData = new ArrayList<>();
        this.mediaFileSelected = new ArrayList<>();
        this.maxItemSelected = 1;
        // Setting customItemSize lets getItemViewType switch to the small layout when the size is
        // under the 120dp threshold.
        this.customItemSize = customItemSize;
    }
}
