/*
 * Lets the signed-in user edit and post their profile status, up to 300 characters, with an
 * emoticon popup that inserts emoticons into the text box. onAttach caches the host
 * SettingActivity, resources and account business. onCreateView then finds the views, loads the
 * current status through drawDetail and wires listeners through setListener, in that order,
 * because the listeners use the views and popup built first. A text watcher enables the post
 * button only for a changed status within the limit, and updateStatus sends it through
 * ProfileRequestHelper. If the response arrives after onSaveInstanceState, the success toast and
 * finishing the screen wait until onResume.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.adapter.EmoticonsPagerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.emoticon.EmoticonManager;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.listeners.StatusEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.viewpagerindicator.TabPageIndicator;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Emoticon taps from the popup grid reach this fragment through emoClicked.
 */
public class EditStatusFragment extends Fragment implements BaseEmoGridAdapter.KeyClickListener {
	private static final String TAG = "EditStatusFragment";

	private ApplicationController mApplication;
	private Resources mRes;
	private SettingActivity mParentActivity;
	private ReengAccountBusiness mAccountBusiness;
	private EditText mEdtContent;
	private TextView mTvwPost;
	private TextView mTvwStatusCounter;
	private PopupWindow mEmoPopupWindow;
	private View mEmoPopupView;
	private ImageButton stickerStore;
	private ImageView emoticonDelete;
	/**
	 * Keyboard-area height from the last layout pass; a drop of more than 50 pixels from it is
	 * read as the keyboard closing.
	 */
	private int previousHeightDiffrence = 0;
	private DisplayMetrics displayMetrics;
	/**
	 * Height given to the emoticon popup; starts from the saved preference or keyboardHeightTmp,
	 * and is updated whenever a keyboard is measured.
	 */
	private int keyboardHeight;
	/**
	 * Fallback from the keyboard_height dimension, set in onAttach before findComponentViews reads
	 * the preference.
	 */
	private int keyboardHeightTmp;
	private View rootView;
	private TextView tvBack;
	private RoundedImageView mAvatar;
	private TextView tvName;
	/**
	 * Set by onSaveInstanceState; while true, onResponse records success in isUpdateSuccess
	 * instead of leaving the screen, and onResume acts on the pair and clears both.
	 */
	private boolean isSaveInstanceState = false;
	private boolean isUpdateSuccess = false;

	/**
	 * On each global layout pass, the screen height below the visible window frame is taken as the
	 * keyboard height. Example: screen 1920 px, frame bottom 1100 gives 820; if the next pass
	 * gives 0, the drop of 820 exceeds 50 and the popup is dismissed. mEmoPopupWindow is used
	 * without a null check, so this must run after setEmoticonFooterContent.
	 */
	private void checkKeyboardHeight() {
		displayMetrics = new DisplayMetrics();

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r); // r will be populated with the coordinates of your view that area still visible.
			WindowManager windowManager = (WindowManager) mParentActivity.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			int proximalHeight = displayMetrics.heightPixels - r.bottom;

			if (previousHeightDiffrence - proximalHeight > 50) {
				mEmoPopupWindow.dismiss();
			}
			previousHeightDiffrence = proximalHeight;

			// Differences of 100 or less are not taken as a keyboard, so a small gap below the
			// frame does not overwrite the stored height.
			if (proximalHeight > 100) {
				keyboardHeight = proximalHeight;
				InputMethodUtils.setIntPreferenceHeightPref(mParentActivity, "pref_keyboard_height", proximalHeight);
			}
		});
	}


	/**
	 * Post starts disabled; the text watcher is only added later in setListener, so loading the
	 * status here does not run it. The status goes through setInputEmoTextView so emoticon codes
	 * show as images, and the counter uses the stored string.
	 */
	private void drawDetail() {
		mTvwPost.setText(mRes.getString(AppResources.string.post));
		mTvwPost.setEnabled(false);
		ReengAccount account = mAccountBusiness.getCurrentAccount();
		if (account != null) {
			String currentContent = account.getStatus();
			if (currentContent != null) {
				setInputEmoTextView(currentContent, 0);
				mEdtContent.requestFocus();
			}
			drawStatusCounter(currentContent);
		}
		mApplication.getAvatarBusiness()
				.setMyAvatar(mAvatar, null, null, mApplication.getReengAccountBusiness()
						.getCurrentAccount(), null);
		tvName.setText(account.getName());
	}

	/**
	 * A null or empty status counts as 0. Example: "hello" formats status_counter with 5 and 300.
	 * The 300 must match the limit checked in afterTextChanged.
	 */
	private void drawStatusCounter(String currentContent) {
		int length = (TextUtils.isEmpty(currentContent)) ? 0 : currentContent.length();
		int limitStatusNumber = 300;
		mTvwStatusCounter.setText(String.format(mRes.getString(AppResources.string.status_counter), length, limitStatusNumber));
	}

	/**
	 * The popup view is inflated with container only for layout params, not attached, and kept for
	 * setEmoticonFooterContent. The sticker button and emoticon control row are hidden, leaving
	 * the emoticon pages and delete key. The keyboardHeight read at the end needs
	 * keyboardHeightTmp from onAttach.
	 */
	private void findComponentViews(View rootView, LayoutInflater mInflater, ViewGroup container) {
		tvBack = (TextView) rootView.findViewById(AppResources.id.tvBack);
		mTvwPost = (TextView) rootView.findViewById(AppResources.id.tvPost);
		tvBack.setPaintFlags(tvBack.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mTvwPost.setPaintFlags(mTvwPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mEdtContent = (EditText) rootView.findViewById(AppResources.id.edit_status_content);
		mTvwStatusCounter = (TextView) rootView.findViewById(AppResources.id.edit_status_counter);
		mEmoPopupView = mInflater.inflate(AppResources.layout.popup_chat_detail_emoticons, container, false);
		emoticonDelete = (ImageView) mEmoPopupView.findViewById(AppResources.id.emoticon_delete);
		stickerStore = (ImageButton) mEmoPopupView.findViewById(AppResources.id.sticker_more);
		mAvatar = (RoundedImageView) rootView.findViewById(AppResources.id.profile_avatar_circle);
		tvName = (TextView) rootView.findViewById(AppResources.id.tv_name);
		stickerStore.setVisibility(View.GONE);
		mEmoPopupView.findViewById(AppResources.id.layout_emoticon_control).setVisibility(View.GONE);
		mTvwPost.setVisibility(View.VISIBLE);
		mTvwPost.setTextColor(ContextCompat.getColorStateList(mApplication, AppResources.color.text_color_purple));
		mTvwPost.setAllCaps(true);
		mTvwPost.setTypeface(mTvwPost.getTypeface(), Typeface.BOLD);
		setHideKeboadWhenTouch(rootView);
		keyboardHeight = InputMethodUtils.getIntPreferenceHeightPref(mParentActivity, "pref_keyboard_height", keyboardHeightTmp);
	}


	/**
	 * @return new instance for fragment
	 */
	public static EditStatusFragment newInstance() {
		// The bundle stays empty; this fragment reads no arguments.
		EditStatusFragment f = new EditStatusFragment();
		Bundle args = new Bundle();
		f.setArguments(args);
		return f;
	}

	private void setBackListener() {
		tvBack.setOnClickListener(v -> mParentActivity.onBackPressed());
	}

	private void setButtonEmoticonListener() {
	}

	private void setButtonPostListener() {
		mTvwPost.setOnClickListener(v -> updateStatus());
	}

	/**
	 * The pager is bound to mEdtContent so emoticon pages work on the status box. The popup is
	 * built once with keyboardHeight as its height and not focusable, then dismissed so it starts
	 * hidden. The delete key sends a soft-keyboard DEL key-down to the box, deleting before the
	 * cursor as backspace would. A long press sends one delete and returns true to consume the
	 * click.
	 */
	private void setEmoticonFooterContent() {
		ViewPager viewPager = (ViewPager) mEmoPopupView.findViewById(AppResources.id.chat_detail_emoticons_pager);
		TabPageIndicator tabIndicator = (TabPageIndicator) mEmoPopupView.findViewById(AppResources.id.indicator);
		tabIndicator.setVisibility(View.GONE);
		viewPager.setAdapter(new EmoticonsPagerAdapter(mParentActivity, this, null, false, null, mEdtContent));
		if (mEmoPopupWindow == null) {
			mEmoPopupWindow = new PopupWindow(mEmoPopupView, ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight, false);
		}
		mEmoPopupWindow.dismiss();

		emoticonDelete.setOnClickListener(v -> {
			KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
					KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			mEdtContent.dispatchKeyEvent(event);
		});


		emoticonDelete.setOnLongClickListener(v -> {
			KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
					KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			mEdtContent.dispatchKeyEvent(event);
			return true;
		});

	}

	/**
	 * Recurses through the whole tree, so every view except an EditText hides the keyboard and
	 * popup when touched. Returning false lets the touch still reach the view's own handling.
	 * setOnTouchListener replaces any touch listener the view already had.
	 */
	private void setHideKeboadWhenTouch(View view) {
		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener((v, event) -> {
				InputMethodUtils.hideSoftKeyboard(mParentActivity);
				if (null != mEmoPopupWindow && mEmoPopupWindow.isShowing()) {
					mEmoPopupWindow.dismiss();
				}
				return false;
			});
		}
		//If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setHideKeboadWhenTouch(innerView);
			}
		}
	}

	/**
	 * The text is XML-escaped before emoticon codes become tags, so its own characters are not
	 * read as HTML; the tags render as images through the manager's ImageGetter. A cursor from 1
	 * to the length is kept, anything else goes to the end. Example: length 12 and cursor 20 gives
	 * 12. drawDetail passes 0, so its cursor always ends at the end.
	 */
	private void setInputEmoTextView(String contentLabel, int cursorPos) {
		Html.ImageGetter imgGetter = EmoticonManager.getInstance(mParentActivity).getImageGetter();

		Spanned contentSpan = TextHelper.fromHtml(EmoticonUtils.emoTextToTag(TextHelper.getInstant().escapeXml
				(contentLabel)), imgGetter, null);
		mEdtContent.setText(contentSpan);
		int length = mEdtContent.getText().length();
		if (cursorPos > 0 && cursorPos <= length) {
			mEdtContent.setSelection(cursorPos);
		} else {
			mEdtContent.setSelection(length);
		}

	}

	/**
	 * setEmoticonFooterContent must come before checkKeyboardHeight and setStatusContentListener,
	 * whose listeners call mEmoPopupWindow without a null check.
	 */
	private void setListener() {
		setButtonEmoticonListener();
		setEmoticonFooterContent();
		checkKeyboardHeight();
		setBackListener();
		setButtonPostListener();
		setStatusContentListener();
	}

	private void setStatusContentListener() {
		mEdtContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Raw text is trimmed before comparing with the stored status, so typing "hi "
				// over a stored "hi" keeps post disabled. Post is also disabled when both are
				// empty or the text exceeds 300. With no account, the button and counter are left
				// as they are.
				String content = EmoticonUtils.getRawTextFromSpan(mEdtContent.getText()).trim();
				ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
				if (mAccount == null) {
					return;
				}
				String currentContent = mAccount.getStatus();
				if ((TextUtils.isEmpty(content) && TextUtils.isEmpty(currentContent)) || content.length() > 300
						|| content.equals(currentContent)) {
					mTvwPost.setEnabled(false);
				} else {
					mTvwPost.setEnabled(true);
				}
				drawStatusCounter(content);
			}
		});

		mEdtContent.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				if (mEmoPopupWindow.isShowing()) {
					mEmoPopupWindow.dismiss();
				}
				InputMethodUtils.showSoftKeyboard(mParentActivity, mEdtContent);
			}
		});

		// Covers taps while the box already has focus, when the focus listener above does not fire
		// again.
		mEdtContent.setOnClickListener(v -> {
			if (mEmoPopupWindow.isShowing()) {
				mEmoPopupWindow.dismiss();
			}
			InputMethodUtils.showSoftKeyboard(mParentActivity, mEdtContent);
		});
	}

	/**
	 * Offline, only a toast is shown and nothing is sent, so no loading dialog is left open. Both
	 * callbacks hide the dialog. On error the code is logged and the user stays on the screen. On
	 * success, a StatusEvent is posted to EventBus in both branches; navigation waits for onResume
	 * if state was already saved.
	 */
	private void updateStatus() {
		String content = EmoticonUtils.getRawTextFromSpan(mEdtContent.getText()).trim();

		// The trimmed text is further processed by TextHelper.trimTextOnMedia before it is sent.
		content = TextHelper.trimTextOnMedia(content);
		if (!NetworkHelper.isConnectInternet(mParentActivity)) {
			mParentActivity.showToast(mRes.getString(AppResources.string.error_internet_disconnect), 0);
			return;
		}
		ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
		mParentActivity.showLoadingDialog("", AppResources.string.processing);
		ProfileRequestHelper.onResponseChangeStatusListener listener = new ProfileRequestHelper
				.onResponseChangeStatusListener() {
			@Override
			public void onError(int errorCode) {
				Log.d(TAG, "onError: " + errorCode);
				mParentActivity.hideLoadingDialog();
				mParentActivity.showToast(mRes.getString(AppResources.string.e490_illegal_state_exception), 0);
			}

			@Override
			public void onResponse() {
				mParentActivity.hideLoadingDialog();
				if (isSaveInstanceState) {
					isUpdateSuccess = true;
				} else {
					mParentActivity.showToast(mRes.getString(AppResources.string.update_info_ok), 0);
					InputMethodUtils.hideSoftKeyboard(mEdtContent, mParentActivity);
					mParentActivity.onBackPressed();
				}
				EventBus.getDefault().post(new StatusEvent(true));

			}
		};

		ProfileRequestHelper.getInstance(mApplication).setStatus(mAccount, content, listener);
	}


	/**
	 * Inserts the emoticon span, sized to the box's text size, at the selection start; any
	 * selected text is kept.
	 */
	@Override
	public void emoClicked(String category, String content, int resId) {
		Spanned spannedContent = EmoticonUtils.getSpanned(mParentActivity.getApplicationContext(), content,
				mEdtContent.getTextSize());
		int start = mEdtContent.getSelectionStart();
		mEdtContent.getText().insert(start, spannedContent);

	}

	@Override
	public void stickerClicked(StickerItem item) {

	}

	/**
	 * The cast means only a SettingActivity can host this fragment. Resources and keyboard_height
	 * are cached here because findComponentViews needs them.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mParentActivity = (SettingActivity) activity;
		mRes = mParentActivity.getResources();
		mApplication = (ApplicationController) mParentActivity.getApplicationContext();
		mAccountBusiness = mApplication.getReengAccountBusiness();
		keyboardHeightTmp = (int) mRes.getDimension(AppResources.dimen.keyboard_height);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(AppResources.layout.fragment_edit_status, container, false);
		findComponentViews(rootView, inflater, container);
		drawDetail();
		setListener();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * With a deferred success, this shows the toast and finishes the whole activity rather than
	 * going back; otherwise the keyboard opens for editing.
	 */
	@Override
	public void onResume() {
		mEdtContent.clearFocus();
		super.onResume();
		if (isSaveInstanceState && isUpdateSuccess) {
			isUpdateSuccess = false;
			isSaveInstanceState = false;
			mParentActivity.showToast(mRes.getString(AppResources.string.update_info_ok), 0);
			InputMethodUtils.hideSoftKeyboard(mEdtContent, mParentActivity);
			mParentActivity.finish();

		} else {
			InputMethodUtils.showSoftKeyboard(mParentActivity, mEdtContent);
		}
	}

	/**
	 * The flag stays set until onResume handles a deferred success, so any later response takes
	 * the deferred path.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		isSaveInstanceState = true;
		super.onSaveInstanceState(outState);
	}

	/**
	 * The popup is dismissed here so it does not stay shown once the screen is no longer visible.
	 */
	@Override
	public void onStop() {
		if (null != mEmoPopupWindow && mEmoPopupWindow.isShowing()) {
			mEmoPopupWindow.dismiss();
		}
		super.onStop();
	}

}
