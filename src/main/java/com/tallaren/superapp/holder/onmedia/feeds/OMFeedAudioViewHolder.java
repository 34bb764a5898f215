/*
 * Binds an audio feed item. setElement casts the object to FeedModelOnMedia, lets setBaseElements
 * fill the shared feed views, then shows the singer, loads a blurred cover and sends cover clicks
 * to the holder listener's onClickMediaItem. Last, setupButtonOpenKeeng shows a Play Store button
 * for a fixed package, but only when that package is not installed.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;

public class OMFeedAudioViewHolder extends OMFeedBaseViewHolder {
	private BaseSlidingFragmentActivity activity;
	private FeedModelOnMedia feedModel;
	private ImageView mIvCover;
	private TextView mTvwSinger;
	private View btnOpenKeeng;

	public OMFeedAudioViewHolder(View convertView, ApplicationController app, BaseSlidingFragmentActivity activity) {
		super(convertView, app);
		this.activity = activity;

		mTvwSinger = (TextView) convertView.findViewById(R.id.tvw_singer);
		mIvCover = (ImageView) convertView.findViewById(R.id.iv_cover);
		btnOpenKeeng = convertView.findViewById(R.id.button_open_keeng);
	}

	@Override
	public void setElement(Object obj) {
		feedModel = (FeedModelOnMedia) obj;
		setBaseElements(obj);

		// An empty singer hides the label with GONE and clears its text, so a recycled row does
		// not show the previous singer.
		if (!TextUtils.isEmpty(feedModel.getFeedContent().getSinger())) {
			mTvwSinger.setVisibility(View.VISIBLE);
			mTvwSinger.setText(feedModel.getFeedContent().getSinger());
		} else {
			mTvwSinger.setVisibility(View.GONE);
			mTvwSinger.setText("");
		}

		ImageBusiness.setImageBlur(mIvCover, feedModel.getFeedContent().getImageUrl());

		// A layout without the cover view is skipped rather than failing here.
		if (mIvCover != null) {
			mIvCover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (getOnMediaHolderListener() != null)
						getOnMediaHolderListener().onClickMediaItem(feedModel);
				}
			});
		}
		setupButtonOpenKeeng();
	}

	private void setupButtonOpenKeeng() {
		// When the layout has no such button or no activity was passed, the button is left as it
		// was inflated.
		if (btnOpenKeeng == null || activity == null) return;
		if (ViewUtils.appInstalledOrNot(activity, "com.vttm.keeng")) {
			btnOpenKeeng.setVisibility(View.GONE);
		} else {
			btnOpenKeeng.setVisibility(View.VISIBLE);
			btnOpenKeeng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NavigateActivityHelper.navigateToPlayStore(activity, "com.vttm.keeng");
				}
			});
		}
	}
}
