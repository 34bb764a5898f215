/*
 * Binds a MediaBoxItem into a list row laid out like a message thread. The row shows a title, a
 * description, a time or a featured label, a type label, an "N" marker for new items, header and
 * footer separators, and an avatar image picked by item type. The constructor looks up the views
 * once and hides the avatar group. setElement runs on every bind: it writes the text fields, then
 * calls setViewFirstLast for the separators and drawIconMediaBox for the image. Because each bind
 * sets both states of every toggled view, a recycled row takes no leftovers from its previous
 * item.
 */
package com.tallaren.superapp.holder;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.image.ImageBusinessLoader;
import com.tallaren.superapp.database.model.message.MediaBoxItem;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class MediaBoxHolder extends BaseViewHolder {
	/**
	 * The application context is taken from the activity. It is used as the Glide context and for
	 * colour lookups, so image loads are not tied to the activity.
	 */
	private ApplicationController mApp;
	private CircleImageView mImgThreadAvatar;
	private View rlAvatarGroup;
	private ImageView mImgStatus;
	private TextView mTvwThreadType;
	private TextView mTvwAvatar;
	private TextView mTvwThreadName;
	private TextView mTvwUnreadMsg;
	private ImageView mImgSong;
	private EllipsisTextView mTvwLastContent;
	private TextView mTvwLastTime;
	private ImageView mCbxDelete;
	private View mCheckboxLayout;
	private ImageView mImgWatchVideo;
	private Resources res;
	private BaseSlidingFragmentActivity activity;
	private ImageView mIvIconPin;
	private View viewFirstItem, viewLastItem;
	private ImageView ivSetting;
	private TextView tvTitle;

	public MediaBoxHolder(View view, BaseSlidingFragmentActivity act) {
		super(view);
		this.activity = act;
		mApp = (ApplicationController) activity.getApplication();
		res = activity.getResources();
		mImgThreadAvatar = view.findViewById(R.id.thread_avatar);
		rlAvatarGroup =  view.findViewById(R.id.rlAvatarGroup);
		// The avatar group is hidden once, at construction, and setElement never shows it again.
		// It stays hidden for every item this holder binds.
		rlAvatarGroup.setVisibility(View.GONE);

		mImgStatus = view.findViewById(R.id.thread_last_status);
		mTvwThreadType = view.findViewById(R.id.thread_holder_type);
		mTvwAvatar = view.findViewById(R.id.contact_avatar_text);
		mTvwThreadName = view.findViewById(R.id.thread_name);
		mTvwUnreadMsg = view.findViewById(R.id.thread_number_unread);
		mImgSong = view.findViewById(R.id.thread_song_ic);
		mTvwLastContent = view.findViewById(R.id.thread_last_content);
		mTvwLastTime = view.findViewById(R.id.thread_last_time);
		mCbxDelete = view.findViewById(R.id.holder_checkbox);
		mCheckboxLayout = view.findViewById(R.id.holder_checkbox_layout);
		mImgWatchVideo = view.findViewById(R.id.thread_watch_video);
		mIvIconPin = view.findViewById(R.id.ivIconPin);
		viewFirstItem = view.findViewById(R.id.viewFirstItem);
		viewLastItem = view.findViewById(R.id.viewLastItem);
		ivSetting = view.findViewById(R.id.ivSetting);
		tvTitle = view.findViewById(R.id.tvTitleMediaBox);
	}

	/**
	 * Each known type ("music", "movie", "news", "video") maps to its own drawable, and any other
	 * type, including null, maps to the generic thumb. With an empty or null image URL, Glide
	 * loads that drawable directly. Otherwise the URL is loaded with the drawable as both
	 * placeholder and error image. For example, type "news" with an empty img shows ic_func_news,
	 * and type "podcast" with a URL shows that URL over ic_mediabox_thumb.
	 */
	private void drawIconMediaBox(final MediaBoxItem itemE) {
		String type = itemE.getType();
		String imgUrl = itemE.getImg();
		if ("music".equals(type)) {//Nhac
			int iconRes = R.drawable.ic_func_music;
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(mApp).load(iconRes).into(mImgThreadAvatar);
			} else {
				ImageBusinessLoader.loadImageNormal(imgUrl, iconRes, iconRes, mImgThreadAvatar);
			}
		} else if ("movie".equals(type)) {//phim
			int iconRes = R.drawable.ic_func_movie;
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(mApp).load(iconRes).into(mImgThreadAvatar);
			} else {
				ImageBusinessLoader.loadImageNormal(imgUrl, iconRes, iconRes, mImgThreadAvatar);
			}
		} else if ("news".equals(type)) {//news
			int iconRes = R.drawable.ic_func_news;
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(mApp).load(iconRes).into(mImgThreadAvatar);
			} else {
				ImageBusinessLoader.loadImageNormal(imgUrl, iconRes, iconRes, mImgThreadAvatar);
			}
		} else if ("video".equals(type)) {//video
			int iconRes = R.drawable.ic_func_video;
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(mApp).load(iconRes).into(mImgThreadAvatar);
			} else {
				ImageBusinessLoader.loadImageNormal(imgUrl, iconRes, iconRes, mImgThreadAvatar);
			}
		} else {
			int iconRes = R.drawable.ic_mediabox_thumb;
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(mApp).load(iconRes).into(mImgThreadAvatar);
			} else {
				ImageBusinessLoader.loadImageNormal(imgUrl, iconRes, iconRes, mImgThreadAvatar);
			}
		}
	}

	/**
	 * Uses the item's own header title and falls back to the title_media_box string when that
	 * title is null or empty.
	 */
	private String getTitleHeader(MediaBoxItem itemE){
		String strTitle = itemE.getTitleHeader();
		if (TextUtils.isEmpty(strTitle)){
			strTitle = res.getString(R.string.title_media_box);
		}
		return strTitle;
	}

	/**
	 * There are four cases. A lone item (both first and last) shows the header and the footer. A
	 * middle item hides both. A first-only item shows just the header. A last-only item shows just
	 * the footer. The header text is written only when the header is made visible.
	 */
	private void setViewFirstLast(MediaBoxItem itemE){
		if (itemE.isFirstItem() && itemE.isLastItem()) {
			viewFirstItem.setVisibility(View.VISIBLE);
			viewLastItem.setVisibility(View.VISIBLE);
			tvTitle.setText(getTitleHeader(itemE));
		} else if (!itemE.isFirstItem() && !itemE.isLastItem()) {
			viewLastItem.setVisibility(View.GONE);
			viewFirstItem.setVisibility(View.GONE);
		} else {
			if (itemE.isFirstItem()) {
				viewFirstItem.setVisibility(View.VISIBLE);
				tvTitle.setText(getTitleHeader(itemE));
				viewLastItem.setVisibility(View.GONE);
			} else if (itemE.isLastItem()) {
				viewLastItem.setVisibility(View.VISIBLE);
				viewFirstItem.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setElement(final Object element) {
		final MediaBoxItem itemE = (MediaBoxItem) element;
		mTvwLastContent.setText(itemE.getDesc());
		mTvwThreadName.setText(itemE.getTitle());
		// Pinned items show the featured label in place of a time. Other items format their time
		// against the current clock through TimeHelper.
		if(itemE.isPin()){
			mTvwLastTime.setText(activity.getString(R.string.featured));
		}else {
			mTvwLastTime.setText(TimeHelper.formatCommonTime(itemE.getTime(), System.currentTimeMillis(), res));
		}
		mTvwThreadType.setText(itemE.getTitleType());
		// The type label colour is reapplied on every bind along with its text.
		mTvwThreadType.setTextColor(ContextCompat.getColor(mApp, R.color.bg_kakoak));

		setViewFirstLast(itemE);

		// New items get a bold title and a visible "N" badge. Old items reset both, so a recycled
		// row does not stay bold.
		if(itemE.isNewItem()){
			mTvwThreadName.setTypeface(null, Typeface.BOLD);
			mTvwUnreadMsg.setVisibility(View.VISIBLE);
			mTvwUnreadMsg.setText("N");
		}else {
			mTvwUnreadMsg.setVisibility(View.GONE);
			mTvwThreadName.setTypeface(null, Typeface.NORMAL);
		}

		ivSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		// The avatar is drawn last, after all text and separator state is set.
		drawIconMediaBox(itemE);
	}
}
