/*
 * Shows a strip of filter thumbnails, each a preview bitmap drawn center-cropped. When the source
 * was not cropped and its orientation is 90 or 270, the preview is rotated first to match. Each
 * bind runs an entry animation on the thumbnail and writes the bound position into lastPosition. A
 * tap compares its own position with that value before telling the ImageFilterCallBack which
 * filter was picked. The list starts null, so getItemCount reports 0 until setList is called, and
 * the callback must be set before any tap.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.tallaren.superapp.databinding.ItemImageFilterBinding;
import com.tallaren.superapp.newui.interfaces.ImageFilterCallBack;
import com.tallaren.superapp.newui.model.ImageFilterItem;

import java.util.List;

public class ImageFilterAdapter extends RecyclerView.Adapter<ImageFilterAdapter.ImageFilterHolder> {
    /**
     * Static, so one value is shared by every instance of this adapter and outlives any single
     * instance; -1 means no position has been recorded yet.
     */
    private static int lastPosition = -1;
    private List<ImageFilterItem> list;
    /**
     * Overwritten on each onCreateViewHolder, so it refers only to the row inflated most recently;
     * each holder keeps its own binding.
     */
    private ItemImageFilterBinding binding;
    private Context context;
    private ImageFilterCallBack imageFilterCallBack;
    /**
     * Orientation in degrees; only 90 and 270 change the preview, and only when isCropped is
     * false.
     */
    private int fileImageOrientationInput;
    private boolean isCropped;

    public ImageFilterAdapter(Context context, int fileImageOrientationInput, boolean isCropped) {
        this.context = context;
        this.fileImageOrientationInput = fileImageOrientationInput;
        this.isCropped = isCropped;
    }

    @NonNull
    @Override
    public ImageFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemImageFilterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ImageFilterHolder(binding);
    }

    /**
     * Besides animating the view, this stores the position in the shared lastPosition, which the
     * click check in onBindViewHolder reads.
     */
    private void setAnimation(View viewToAnimate, int position) {
        ViewHelper.a(viewToAnimate, 0f);
        ViewPropertyAnimator.animate(viewToAnimate)
                .a(1f)
                .c(250)
                .e();
        lastPosition = position;
    }

    private void setUpPreviewImage(Bitmap bitmapBeforeCropped, AppCompatImageView thumb){
        Bitmap bitmapToDisplay = bitmapBeforeCropped;
        Matrix matrixRotate90 = new Matrix();
        matrixRotate90.postRotate(90f);
        Matrix matrixRotateMinus90 = new Matrix();
        matrixRotateMinus90.postRotate(-90f);

        // A cropped image is shown without rotation, whatever the input orientation.
        if(!isCropped){
            if (fileImageOrientationInput == 90) {
                // Rotating the full source rectangle swaps width and height, so a 400x300 bitmap
                // comes back as 300x400; the true flag turns on filtering for smoother pixels.
                bitmapToDisplay = Bitmap.createBitmap(bitmapBeforeCropped, 0, 0, bitmapBeforeCropped.getWidth(), bitmapBeforeCropped.getHeight(), matrixRotate90, true);
            } else if (fileImageOrientationInput == 270) {
                bitmapToDisplay = Bitmap.createBitmap(bitmapBeforeCropped, 0, 0, bitmapBeforeCropped.getWidth(), bitmapBeforeCropped.getHeight(), matrixRotateMinus90, true);
            }
        }
        // For any other orientation the original bitmap is shown unchanged.
        thumb.setImageBitmap(bitmapToDisplay);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageFilterHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageFilterItem imf = list.get(position);
        setUpPreviewImage(imf.image, holder.binding.thumbnail);
        setAnimation(holder.binding.thumbnail, position);
        holder.binding.thumbnail.setOnClickListener(v -> {
            // A tap calls back only when its position differs from the last recorded one, and then
            // records it, so a second tap on the same thumbnail makes no call.
            if (lastPosition != position) {
                imageFilterCallBack.onThumbnailClick(imf.filter);
                lastPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setImageFilterCallBack(ImageFilterCallBack imageFilterCallBack) {
        this.imageFilterCallBack = imageFilterCallBack;
    }

    public void setList(List<ImageFilterItem> list) {
        this.list = list;
    }

    public static class ImageFilterHolder extends RecyclerView.ViewHolder {
        private ItemImageFilterBinding binding;

        public ImageFilterHolder(ItemImageFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
