/*
 * Drives the emoji and sticker picker: a ViewPager fed by an EmoticonsPagerAdapter, a
 * TabPageIndicator with tab icons, and a badge TextView that counts new stickers. The constructor
 * captures the views and the application's business objects, then sets the badge.
 * initViewPagerController loads the sticky sticker collections, builds the icons and adapter, and
 * binds the pager and indicator. refreshViewPager later reloads the same data into the existing
 * adapter and restores a saved position. Key clicks and the EditText pass through to the adapter.
 */
package com.tallaren.superapp.controllers;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.adapter.EmoticonsPagerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.ui.viewpagerindicator.IconIndicator;
import com.tallaren.superapp.ui.viewpagerindicator.TabPageIndicator;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EmojiAndStickerController {
	private final static String TAG = "EmojiAndStickerController";
	private Activity mActivity;

	private ViewPager mViewPager;
	private TabPageIndicator mIndicator;
	private TextView mTvNewSticker;
	private int threadType;
	private ApplicationController mApplicationController;
	private StickerBusiness mStickerBusiness;
    private ReengAccountBusiness reengAccountBusiness;

	private EmoticonsPagerAdapter pagerAdapter;
	/**
	 * Tab icons handed to the adapter; a fresh list replaces this one on every init or refresh.
	 */
	ArrayList<IconIndicator> icons = new ArrayList<>();

	private BaseEmoGridAdapter.KeyClickListener mKeyClickListener;

	private EditText mEdtContent;
	private List<StickerCollection> allStickerCollection;


	public EmojiAndStickerController(Activity context, BaseEmoGridAdapter.KeyClickListener clickListener,
									ViewPager viewPager, TabPageIndicator mIndicator,
									TextView mTvNewSticker,
									EditText edtContent, int threadType) {
		this.mActivity = context;
		this.mViewPager = viewPager;
		this.mIndicator = mIndicator;
		this.mTvNewSticker = mTvNewSticker;
		this.mKeyClickListener = clickListener;
		this.mEdtContent = edtContent;
		this.threadType = threadType;
		mApplicationController = (ApplicationController) context.getApplication();
		mStickerBusiness = mApplicationController.getStickerBusiness();
      reengAccountBusiness = mApplicationController.getReengAccountBusiness();
		setNewTextView();
	}

	/**
	 * Builds icons in tab order: index 0 is recent stickers, index 1 is emoticons, then one per
	 * collection, so collection i sits at index i + 2 and three collections give five entries.
	 * Null or empty data yields only the first two. Store collections get the default sticker
	 * drawable; others use the API domain plus the collection's icon path for both the normal and
	 * selected states.
	 */
	private ArrayList<IconIndicator> getListIcon(List<StickerCollection> data) {
		ArrayList<IconIndicator> list = new ArrayList<>();
		list.add(new IconIndicator(AppResources.drawable.ic_sticker_recent_icon,
				AppResources.drawable.ic_sticker_recent_icon_selected));
		list.add(new IconIndicator(AppResources.drawable.ic_emotion_icon, AppResources.drawable.ic_emotion_icon_selected)); //icon emotion
		if (data != null && !data.isEmpty()) {
			int size = data.size();
			for (int i = 0; i < size; i++) {
				StickerCollection stickerCollection = data.get(i);
				String fullAvatarLink = ConfigLocalized.DOMAIN_KAKOAK_API + stickerCollection.getCollectionIconPath();
				Log.i(TAG, "fullAvatarLink " + fullAvatarLink);
				if (stickerCollection.isStickerStore()) {
					list.add(new IconIndicator(AppResources.drawable.ic_sticker_default, null, 0));
				} else {
					list.add(new IconIndicator(fullAvatarLink, fullAvatarLink));
				}
			}
		}
		return list;
	}

	private void setNewTextView() {
		int numberNewSticker = mStickerBusiness.getStickersNew().size();
		Log.i(TAG, "setNewTextView " + numberNewSticker);
		// Badge rule: 0 hides it, 1 to 9 shows the number, and 10 or more shows "9+", so 12 new
		// stickers display as 9+.
		if (numberNewSticker < 1) {
			mTvNewSticker.setVisibility(View.GONE);
		} else {
			mTvNewSticker.setVisibility(View.VISIBLE);
			if (numberNewSticker >= 10) {
				mTvNewSticker.setText("9+");
			} else {
				mTvNewSticker.setText("" + numberNewSticker);
			}
		}
	}

	public void initViewPagerController() {
		allStickerCollection = mStickerBusiness.getListStickyStickerCollection();
		icons = getListIcon(allStickerCollection);
		pagerAdapter = new EmoticonsPagerAdapter(mActivity,
				mKeyClickListener, icons, true, allStickerCollection,
				mEdtContent);

		mViewPager.setAdapter(pagerAdapter);
		// The indicator binds only after the adapter is set, so it can read the adapter's pages;
		// notifyDataSetChanged then updates its tabs.
		mIndicator.setViewPager(mViewPager);
		mIndicator.notifyDataSetChanged();

		// The indicator and the pager both start at index 0, the recent-sticker tab.
		mIndicator.setCurrentItem(0);
		mViewPager.setCurrentItem(0);
	}

	/**
	 * Both notify methods do nothing until initViewPagerController has created the adapter.
	 */
	public void notifyChangeRecentSticker(ArrayList<StickerItem> listRecent) {
		if (pagerAdapter != null)
			pagerAdapter.notifyChangeRecentAdapter(listRecent);
	}

	public void notifyDataSetChanged() {
		if (pagerAdapter != null)
			pagerAdapter.notifyDataSetChanged();
	}

	public void refreshViewPager() {
		Log.i(TAG, "refreshViewPager");
		// The reload and adapter updates are posted to the UI thread; pagerAdapter is used without
		// a null check, so initViewPagerController must run first.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				allStickerCollection = mStickerBusiness.getListStickyStickerCollection();
				icons = getListIcon(allStickerCollection);
				pagerAdapter.setStickerCollections(allStickerCollection);
				pagerAdapter.setIcons(icons);
				pagerAdapter.notifyDataSetChanged();
				mIndicator.notifyDataSetChanged();
				int positionCurrent = mApplicationController.getStickerBusiness().getPositionStickerWhenResume();
				// Only a positive saved position moves the selection; 0 or less leaves the current
				// page as it is.
				if (positionCurrent > 0) {
					mIndicator.setCurrentItem(positionCurrent);
					mViewPager.setCurrentItem(positionCurrent);
				}
			}
		});
		// Runs at once on the calling thread rather than inside the posted Runnable, so the badge
		// can change before the pager refreshes.
		setNewTextView();
	}



}
