/*
 * Supplies a ViewPager with one zoomable PhotoView page per ImageProfile in the list. Each page is
 * built fresh in instantiateItem, added to the container at full size, filled through
 * ImageProfileBusiness and removed again in destroyItem. The isViewMyImage flag picks between the
 * own-profile display call and the friend call with a thumbnail. A tap on the photo or beside it
 * is passed to the optional ImageClickListener.
 */
package com.tallaren.superapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.common.utils.image.ImageUtils;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.ui.photoview.PhotoView;
import com.tallaren.superapp.ui.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class PreviewImageProfileAdapter extends PagerAdapter {
	private ApplicationController mApp;
	private ImageUtils mImageLoaderManager;
	private ImageProfileBusiness imageProfileBusiness;
	private ArrayList<ImageProfile> listImages;
	private ImageClickListener listener;
	private String domanFile;
	/**
	 * Defaults to false and is read only when a page is created, so it should be set before the
	 * pager builds its pages; pages already built keep the display call they were created with.
	 */
	private boolean isViewMyImage;

	public PreviewImageProfileAdapter(ApplicationController mApp, ArrayList<ImageProfile> listImages) {
		this.mApp = mApp;
		this.mImageLoaderManager = mApp.getApplicationComponent().providesImageUtils();
		this.domanFile = UrlConfigHelper.getInstance(mApp).getDomainImage();
		this.listImages = listImages;
		this.imageProfileBusiness = mApp.getImageProfileBusiness();
	}

	@Override
	public int getCount() {
		return listImages.size();
	}

	public void setImageClickListener(ImageClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Only swaps the reference; the pager does not refresh until notifyDataSetChanged is called.
	 */
	public void setListImage(ArrayList<ImageProfile> listImages) {
		this.listImages = listImages;
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		PhotoView img = new PhotoView(container.getContext());
		final ImageProfile imageProfile = listImages.get(position);
		container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (isViewMyImage) {
			imageProfileBusiness.displayImageProfile(img, imageProfile, false);
		} else {
			imageProfileBusiness.displayImageProfileFriendWithThumb(img, imageProfile);
		}

		// Both callbacks report the same event, so a tap on the image and a tap on the area around
		// it are handled alike; nothing happens while no listener is set.
		img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				if (listener != null)
					listener.onClickImage();
			}

			@Override
			public void onOutsidePhotoTap() {
				if (listener != null)
					listener.onClickImage();
			}
		});
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object returned by instantiateItem, so an identity
		// comparison is enough.
		return view == object;
	}

	public void setViewMyImage(boolean isViewMyImage) {
		this.isViewMyImage = isViewMyImage;
	}

	/**
	 * interface listener click image
	 */
	public interface ImageClickListener {
		void onClickImage();
	}
}
