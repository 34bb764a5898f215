/*
 * Pages through images in a ViewPager, one zoomable PhotoView per page, each loaded with Glide.
 * Each entry of mListImage is a path that gets the configured image domain as a prefix, unless
 * setLoadLocal(true) has been called; then entries are loaded as they stand. A tap on or outside
 * the photo calls the ImageClickListener if one is set.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.ui.photoview.PhotoView;
import com.tallaren.superapp.ui.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class PreviewImageAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> mListImage;
    private ImageClickListener imageClickListener;
    /**
     * This is false by default, so entries are treated as paths under the image domain.
     */
    private boolean loadLocal;

    public PreviewImageAdapter(Context context, ArrayList<String> listImage) {
        super();
        mContext = context;
        mListImage = listImage;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return (arg0 == arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListImage.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, for
        // example after setListImage.
        return POSITION_NONE;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setListImage(ArrayList<String> listImage) {
        // This does not refresh the pager by itself.
        mListImage = listImage;
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        final PhotoView image = new PhotoView(container.getContext());
        String url = mListImage.get(position);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // When loading from the network, the path is prefixed with the domain from
        // UrlConfigHelper.
        if(!loadLocal){
            url = UrlConfigHelper.getInstance(mContext).getDomainImage() + url;
        }

        // The default image shows while loading and stays if the load fails.
        Glide.with(mContext).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_images_default)
                        .error(R.drawable.ic_images_default))
                .into(image);
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if (imageClickListener != null) {
                    imageClickListener.onClickImage();
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                if (imageClickListener != null) {
                    imageClickListener.onClickImage();
                }
            }
        });
        return image;
    }

    public interface ImageClickListener {
        void onClickImage();
    }

    /**
     * This affects only pages instantiated after the call.
     */
    public void setLoadLocal(boolean loadLocal) {
        this.loadLocal = loadLocal;
    }
}
