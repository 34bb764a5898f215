/*
 * Supplies the pages of a ViewPager that shows emoji and sticker grids with an icon tab indicator.
 * Outside thread chat there is a single emoji page; in thread chat the page count follows the
 * icons list, with position 0 for recent stickers, position 1 for emoji and other positions for
 * sticker collections. Every page inflates the same layout and then shows or hides its grid, its
 * empty note and its download panel. Collections that are not downloaded get a panel whose button
 * opens StickerActivity. The delete button sends backspace key events into the given EditText, and
 * notifyChangeRecentAdapter refreshes the recent page kept from its last inflation.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.viewpagerindicator.IconIndicator;
import com.tallaren.superapp.ui.viewpagerindicator.IconPagerAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsPagerAdapter extends PagerAdapter implements IconPagerAdapter {

	private static final String TAG = "EmoticonsPagerAdapter";

	private static final int EMOJI_TAB_POSITION = 1;

	private static final int RECENT_STICKER_TAB_POSITION = 0;

	/**
	 * Position handled as the built-in default collection page; with the value 100, that page is
	 * only reached when the pager has more than 100 pages.
	 */
	private static final int DEFAULT_STICKER_TAB_POSITION = 100;

	/**
	 * Number of fixed pages placed before the collection pages; a collection page maps to
	 * stickerCollections index position minus this value, so position 3 reads index 1.
	 */
	private static final int PAGE_SIZE_DEFAULT = 2;
	private StickerBusiness stickerBusiness;

	/**
	 * The tab position fields are copied from the constants by setTabPositions in the constructor
	 * and are not changed afterwards.
	 */
	private int recentStickerTabPosition;

	private int emojiTabPosition;

	private int defaultStickerTabPosition;

	private int pageSizeDefault;

	private Resources mRes;

	/**
	 * Reassigned on every instantiateItem call, so it holds the download button of the most
	 * recently inflated page.
	 */
	private Button mBtnDownload;

	private Activity mActivity;

	private List<StickerCollection> stickerCollections;

	private EditText mEdtContent;

	private BaseEmoGridAdapter.KeyClickListener mListener;

	private ArrayList<IconIndicator> icons;
	/**
	 * Chooses between the single emoji page and the full tab set, and also drives getCount and
	 * getIconIndicator.
	 */
	boolean isThreadChat;

	private ApplicationController mApplicationController;

	/**
	 * Created once and reused whenever the recent page is recreated, so notifyChangeRecentAdapter
	 * can update the same instance.
	 */
	private RecentStickerGridAdapter recentStickerAdapter;

	/**
	 * Set to the root view each time the recent page is instantiated; notifyChangeRecentAdapter
	 * looks up its grid and empty note through it.
	 */
	private View stickerRecentLayout;

	public EmoticonsPagerAdapter(Activity _activity, BaseEmoGridAdapter.KeyClickListener listener,
			ArrayList<IconIndicator> _icons, boolean _isThreadChat,
							 List<StickerCollection> stickerCollections, EditText edtContent) {
		this.mActivity = _activity;
		mListener = listener;
		icons = _icons;
		isThreadChat = _isThreadChat;
		this.stickerCollections = stickerCollections;
		mRes = mActivity.getResources();
		this.mEdtContent = edtContent;
		mApplicationController = (ApplicationController) mActivity.getApplicationContext();
		stickerBusiness = mApplicationController.getStickerBusiness();
		// Must run here, before the pager calls instantiateItem, because the position fields start
		// at zero until it does.
		setTabPositions();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page object is the inflated view that instantiateItem returns, so it can be removed
		// directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Outside thread chat the icons list is ignored and only the emoji page exists.
		return isThreadChat ? icons.size() : 1;

	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}

	@Override
	public IconIndicator getIconIndicator(int index) {
		// Outside thread chat no indicator icons are supplied.
		return isThreadChat ? icons.get(index) : null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = mActivity.getLayoutInflater();
		// Inflated without a parent; the view is attached to the container at the end of this
		// method.
		View emoticonsView = inflater.inflate(AppResources.layout.emoticons_grid, null);
		final LinearLayout layoutEmo = (LinearLayout) emoticonsView.findViewById(AppResources.id.layout_emoticon_grid);
		ImageButton _btn_back_delete = (ImageButton) emoticonsView.findViewById(AppResources.id.btn_delete_emoticon);
		GridView mv_sticker = (GridView) emoticonsView.findViewById(AppResources.id.emoticons_grid);
		_btn_back_delete.setOnClickListener(onDeleteClick);
		// The long press sends one extra backspace through onDeleteLongClick.
		_btn_back_delete.setLongClickable(true);
		_btn_back_delete.setOnLongClickListener(onDeleteLongClick);
		View emoticonsLayout = emoticonsView.findViewById(AppResources.id.more_sticker_download);

		// Stored in the field so the download state branch further down can set its text and
		// enabled flag.
		mBtnDownload = (Button) emoticonsLayout.findViewById(AppResources.id.more_sticker_download_button);
		TextView mTextEmptyRecentSticker = (TextView) emoticonsView.findViewById(AppResources.id.text_note_empty);
		// A single emoji grid: the delete button is shown, and the download panel and empty note
		// are hidden.
		if (!isThreadChat) {
			EmoticonsGridAdapter em = new EmoticonsGridAdapter(mActivity.getApplicationContext(), mListener);
			_btn_back_delete.setVisibility(View.VISIBLE);
			mv_sticker.setAdapter(em);
			layoutEmo.setVisibility(View.VISIBLE);
			emoticonsLayout.setVisibility(View.GONE);
			mTextEmptyRecentSticker.setVisibility(View.GONE);
		} else {
			if (position == recentStickerTabPosition ) {
				stickerRecentLayout = emoticonsView;
				emoticonsLayout.setVisibility(View.GONE);
				mv_sticker.setNumColumns(4);
				// The grid adapter is built from the business list only the first time; later
				// inflations reuse it as refreshed by notifyChangeRecentAdapter.
				if (recentStickerAdapter == null) {
					recentStickerAdapter = new RecentStickerGridAdapter(mActivity.getApplicationContext(), mListener, mApplicationController.getStickerBusiness().getListRecentSticker());
				}

				// Emptiness is read from the current business list, not from the adapter, to
				// choose between the grid and the empty note.
				if(mApplicationController.getStickerBusiness().getListRecentSticker().isEmpty()){
					layoutEmo.setVisibility(View.GONE);
					mTextEmptyRecentSticker.setVisibility(View.VISIBLE);
				} else {
					mTextEmptyRecentSticker.setVisibility(View.GONE);
					layoutEmo.setVisibility(View.VISIBLE);
				}

				mv_sticker.setAdapter(recentStickerAdapter);
			} else if ( position == emojiTabPosition) {
					layoutEmo.setVisibility(View.VISIBLE);
					_btn_back_delete.setVisibility(View.VISIBLE);
					emoticonsLayout.setVisibility(View.GONE);
					mTextEmptyRecentSticker.setVisibility(View.GONE);
					mv_sticker.setNumColumns(5);
					EmoticonsGridAdapter em = new EmoticonsGridAdapter(mActivity.getApplicationContext(), mListener);
					mv_sticker.setAdapter(em);
			} else {
				_btn_back_delete.setVisibility(View.GONE);
				mTextEmptyRecentSticker.setVisibility(View.GONE);
				mv_sticker.setNumColumns(4);
				StickerCollection stickerCollection;
				if (position == defaultStickerTabPosition) {
					stickerCollection = stickerBusiness.getDefaultCollection();
					if (stickerCollection == null || !stickerCollection.isDownloaded()) {
						// fall back to a placeholder default collection marked as downloaded
						stickerCollection = new StickerCollection();
						stickerCollection.setServerId(-1);
						stickerCollection.setIsDefault(1);
						stickerCollection.setDownloaded(true);
					}
				} else {
					// Position 2 maps to index 0; the position must stay within the list after the
					// offset or get throws.
					stickerCollection = stickerCollections.get(position - pageSizeDefault);
				}

				// Downloaded collections show their sticker items looked up by server id; others
				// show the download panel.
				if (stickerCollection.isDownloaded()) {
					layoutEmo.setVisibility(View.VISIBLE);
					emoticonsLayout.setVisibility(View.GONE);
					MoreStickerGridAdapter moreStickerGridAdapter = new MoreStickerGridAdapter(mApplicationController, mListener);
					int collectionId = stickerCollection.getServerId();
					moreStickerGridAdapter.setListStickerItem(stickerBusiness.getListStickerItemByCollectionId(collectionId));
					mv_sticker.setAdapter(moreStickerGridAdapter);
				} else {
					layoutEmo.setVisibility(View.GONE);
					emoticonsLayout.setVisibility(View.VISIBLE);
					attachAndInitData(stickerCollection, emoticonsLayout);
					// While a download is in progress the button is disabled so it cannot be
					// started twice.
					if (stickerCollection.isDownloading()) {
						mBtnDownload.setText(AppResources.string.downloading);
						mBtnDownload.setEnabled(false);
					} else {
						mBtnDownload.setText(AppResources.string.free_download);
						mBtnDownload.setEnabled(true);
					}
				}
			}

		}
		// The same view is added and returned, which keeps isViewFromObject and destroyItem
		// consistent.
		container.addView(emoticonsView);
		return emoticonsView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity check, because each page object is its own view.
		return view == object;
	}

	// sends a backspace key event to the input field
	private OnClickListener onDeleteClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			mEdtContent.dispatchKeyEvent(event);
		}
	};

	/**
	 * Sends a single backspace per long press and returns true so the press is consumed.
	 */
	private OnLongClickListener onDeleteLongClick = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			mEdtContent.dispatchKeyEvent(event);
			return true;
		}
	};

	/**
	 * Fills the download panel with the collection name, its sticker count and its icon, and sets
	 * what the download button opens.
	 */
	private void attachAndInitData(final StickerCollection stickerCollection, View emoticonsLayout) {
		TextView title = (TextView) emoticonsLayout.findViewById(AppResources.id.more_sticker_name);
		TextView countSticker = (TextView) emoticonsLayout.findViewById(AppResources.id.more_sticker_amount);
		ImageView collectionIcon = (ImageView) emoticonsLayout.findViewById(AppResources.id.more_sticker_avatar);
		Button buttonDownload = (Button) emoticonsLayout.findViewById(AppResources.id.more_sticker_download_button);
		title.setText(stickerCollection.getCollectionName());
		// Store entries use the generic sticker icon and open StickerActivity without a collection
		// id.
		if (stickerCollection.isStickerStore()) {
			countSticker.setVisibility(View.VISIBLE);
			String amount = String.format(mRes.getString(AppResources.string.number_sticker_collection), stickerCollection.getNumberSticker());
				countSticker.setText(amount);
			collectionIcon.setImageResource(AppResources.drawable.ic_sticker_default);
			buttonDownload.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity.getApplicationContext(), StickerActivity.class);
					mActivity.startActivityForResult(intent, 1011);
				}
			});
		} else {
			countSticker.setVisibility(View.VISIBLE);
			// Only counts above one take the plural text, so 0 and 1 both use the singular string.
			if (stickerCollection.getNumberSticker() > 1) {
				countSticker.setText(stickerCollection.getNumberSticker() + " " + mRes.getString(AppResources.string.stickers_text));
			} else {
				countSticker.setText(stickerCollection.getNumberSticker() + " " + mRes.getString(AppResources.string.stickers_text_single));
			}

			String fullAvatarLink;
			// The icon URL is the API domain constant with the collection's icon path appended.
			fullAvatarLink = ConfigLocalized.DOMAIN_KAKOAK_API
					+ stickerCollection.getCollectionIconPath();
			Log.i(TAG, "fullAvatarLink " + fullAvatarLink);
			ImageLoaderManager.getInstance(mActivity).displayThumbnailOfImagePath(fullAvatarLink, collectionIcon);

			buttonDownload.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity.getApplicationContext(), StickerActivity.class);
					// Passes the server id so StickerActivity knows the collection; both branches
					// use request code 1011.
					intent.putExtra("sticker_collection_id", stickerCollection.getServerId());
					mActivity.startActivityForResult(intent, 1011);
				}
			});
		}

	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages,
		// which is how new icons or collections take effect.
		return POSITION_NONE;
	}

	/**
	 * Replaces the recent adapter's items and does nothing on a null list or before the recent
	 * page has first been inflated.
	 */
	public void notifyChangeRecentAdapter( ArrayList<StickerItem> listRecentSticker) {
		if(listRecentSticker == null){
			return;
		}
		if(recentStickerAdapter != null ) {
			recentStickerAdapter.setListStickerItem(listRecentSticker);
			recentStickerAdapter.notifyDataSetChanged();

			// Visibility is only changed for fewer than three items: 0 shows the empty note, while
			// 1 or 2 show the grid; with three or more the current visibility stays.
			if(listRecentSticker.size() < 3 && stickerRecentLayout != null){
				LinearLayout layoutEmo = (LinearLayout) stickerRecentLayout.findViewById(AppResources.id.layout_emoticon_grid);
				TextView mTextEmptyRecentSticker = (TextView) stickerRecentLayout.findViewById(AppResources.id.text_note_empty);
				if(listRecentSticker.isEmpty()){
					layoutEmo.setVisibility(View.GONE);
					mTextEmptyRecentSticker.setVisibility(View.VISIBLE);
				} else {
					mTextEmptyRecentSticker.setVisibility(View.GONE);
					layoutEmo.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Neither setter notifies the pager, so the caller must call notifyDataSetChanged afterwards.
	 */
	public void setIcons(ArrayList<IconIndicator> icons) {
		this.icons = icons;
	}

	public void setStickerCollections(List<StickerCollection> stickerCollections) {
		this.stickerCollections = stickerCollections;
	}

	private void setTabPositions( ) {
		recentStickerTabPosition = RECENT_STICKER_TAB_POSITION;
		defaultStickerTabPosition = DEFAULT_STICKER_TAB_POSITION;
		emojiTabPosition = EMOJI_TAB_POSITION;
		pageSizeDefault = PAGE_SIZE_DEFAULT;
	}
}
