/*
 * Drives the chat screen's input area: a sliding drawer (CusKeyboardWidget) under the chat bar
 * that holds either the system soft keyboard's space or one of five panels (stickers, voicemail,
 * media preview, more options, official actions). Global-layout listeners measure the soft
 * keyboard and chat bar heights and turn them into a drawer top offset, which is stored in
 * ScreenStateInfo and reported to the message list through ChangeListMessageSizeListener.
 * Soft-keyboard shown/hidden events, drawer open/close callbacks and footer-button ids from
 * ChatFooterView all feed one shared set of flags that decide whether the drawer follows the soft
 * keyboard or stays open for a panel. The constructor only builds ScreenStateInfo, so
 * initKeyboardController must run before any other call. onResume/onPause pair the
 * OfficialActionManager registration, and freeController detaches the chat-bar and keyboard-state
 * listeners.
 */
package com.tallaren.superapp.ui;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.OfficialActionManager;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.LocationHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.FilePickerListener;
import com.tallaren.superapp.listeners.ICusKeyboard;
import com.tallaren.superapp.ui.chatviews.ChatFooterView;
import com.tallaren.superapp.ui.chatviews.ChatMediaView;
import com.tallaren.superapp.ui.chatviews.ChatMoreOptionView;
import com.tallaren.superapp.ui.chatviews.ChatStickerView;
import com.tallaren.superapp.ui.chatviews.ChatVoicemailView;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;
import com.tallaren.superapp.ui.chatviews.OfficialActionView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.NavigationBarProvider;

import java.util.ArrayList;

public class CusKeyboardController implements CusKeyboardWidget.OnDrawerOpenListener,
		CusKeyboardWidget.OnDrawerScrollListener, CusKeyboardWidget.OnDrawerCloseListener,
		View.OnClickListener, CusRelativeLayout.IKeyboardChanged, View.OnTouchListener, View.OnLongClickListener,
		TextView.OnEditorActionListener, ChatFooterView.KeyboardControllerCallback,
		ChatMediaView.OnMediaListener, ChatMoreOptionView.OnMoreOptionListener, ChatActivity.RequestPermissionResult,
		OfficialActionManager.OfficialActionCallback {
	private static final String TAG = CusKeyboardController.class.getSimpleName();
	/**
	 * Touch-gesture states for onTouch/onLongClick: DOWN on press, reset to DEFAULT once the
	 * finger moves past SCROLL_THRESHOLD, promoted to LONG_CLICK by the long-press callback, and
	 * turned into CLICK on release if still DOWN.
	 */
	private static final int STATE_DEFAULT = 0, STATE_DOWN = 1, STATE_CLICK = 2, STATE_LONG_CLICK = 3;
	// khi chatbar dang trong trang thai hide content, dong tay keyboard cua
	// chatbar va tien hanh show content
	private static final int SLIDE_OFF_CONTENT_AND_DONOTHING = 1;
	// khi chatbar dang trong trang thai show content, ba an content
	private static final int SLIDE_OFF_CONTENT_AND_CLOSE_CUSTOM_KEYBOARD = 2;
	// khi chatbar dang trong trang thai show content, user click chatinput
	private static final int SLIDE_OFF_CONTENT_AND_SHOW_SYSTEM_KEYBOARD = 3;

	/**
	 * Movement tolerance in view pixels before a press stops counting as a tap; e.g. down at
	 * (100,50) and move to (105,62) gives dy 12 > 10, so the state drops to DEFAULT and the
	 * release is not treated as a click.
	 */
	private static final float SCROLL_THRESHOLD = 10;
	/**
	 * The five panels inside the content container; makeSubContentViewInvisible keeps at most one
	 * of them visible at a time.
	 */
	private View mLayoutEmoticon, mLayoutVoice, mLayoutPreviewImage, mLayoutMoreOption, mLayoutOAAction;
	private LinearLayout mLayoutContaint;
	private MultiLineEdittextTag mChatInput;
	/**
	 * The container that finished sliding up last; set only in the slide-up animation's end
	 * callback, and startContentSlidingOffAnd acts only while it is null.
	 */
	private View mCurrentLayout = null;
	private CusKeyboardWidget mCusKeyboardWidget;
	private RelativeLayout mLayoutReply;
	private ImageView mImgReplyClear;
	private CusRelativeLayout mRootView;
	private ChatActivity mChatActivity;
	private Animation animationDown, animationUp;
	private ArrayList<View> subContentViews;
	/**
	 * needToShowCustomKeyBoardWhenSoftkeyboardHidding decides onSystemKeyboardHidden: false closes
	 * the drawer with the soft keyboard, true keeps it open because a panel has taken the soft
	 * keyboard's place. inProcessControlClick blocks touches and repeat clicks while a transition
	 * runs. isHidden tracks the drawer's last close/open callback.
	 */
	private boolean inProcessControlClick = false, needToShowCustomKeyBoardWhenSoftkeyboardHidding = false,
			isHiddenKeyboard = true, isHidden = true, isViettel, isStranger = false, refreshMediaView = false,
			mGsmMode = true;
	private int threadType, mThreadId;
	private int stateActor;
	private ApplicationController mApplication;
	private DisplayMetrics displayMetrics;
	private WindowManager wm;
	/**
	 * Pixel heights. The keyboard heights are the last measured soft keyboard size (landscape only
	 * on tablets). mContentHeight is the root view height, and mChatBarHeight the footer bar; with
	 * the drawer closed the message list gets mContentHeight - mChatBarHeight.
	 */
	private int mCurrentKeyboardHeight, mCurrentKeyboardLandscapeHeight, mContentHeight, mChatBarHeight;
	private Fragment mParentFragment;
	private ChatFooterView chatFooterView;
	private ChatStickerView chatStickerView;
	private ChatMediaView chatMediaView;
	private ChatVoicemailView chatVoicemailView;
	private ChatMoreOptionView chatMoreOptionView;
	private OfficialActionView chatOfficialActionView;
	private float mDownX, mDownY;
	/**
	 * Last id passed to showFooterView, -1 until the first call; notifyChangePageAdapter refreshes
	 * the media pager only when this is 4.
	 */
	private int currentFooterView = -1;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ICusKeyboard.ChangeListMessageSizeListener mChangeListMessageSizeListener;
	private BaseEmoGridAdapter.KeyClickListener keyClickListener;
	private ICusKeyboard.SendReengClickListener mSendReengClickListener;
	private ICusKeyboard.OpenCusKeyboarListener mOpenCusKeyboarListener;
	private ICusKeyboard.CloseCusKeyboarListener mCloseCusKeyboarListener;
	private FilePickerListener mFilePickerListener;
	private ScreenStateInfo mScreenStateInfo;
	private ViewTreeObserver.OnGlobalLayoutListener mChatBarLayoutListener;
	/**
	 * Main-thread handler used to delay opening the official-action panel.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Only prepares screen-state measurements; views, listeners and the footer are wired later by
	 * initKeyboardController.
	 */
	public CusKeyboardController(ApplicationController mApplication, BaseSlidingFragmentActivity activity) {
		this.mApplication = mApplication;
		mScreenStateInfo = new ScreenStateInfo(mApplication, activity);
	}

	/**
	 * dong custom widget theo khung chatbar
	 */
	private void closeCusKeyboardFolowRootView() {
		// Posted so the close runs after the current layout pass; the keep-open flag is cleared
		// before animateClose so the close is not undone by later keyboard events.
		mRootView.post(new Runnable() {
			@Override
			public void run() {
				if (mCusKeyboardWidget != null) {
					if (mCusKeyboardWidget.isOpened()) {
						needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
						mCusKeyboardWidget.animateClose();
					}
				}
			}
		});
	}

	/**
	 * handle a click on the chat input
	 */
	private void disableSystemKeyboard(MotionEvent motionEvent) {
		// The motion event is not used; a tap on the input just follows the normal chat-input
		// click path.
		onClickChatInputListener();
	}

	private void getChatBarHeight(View v) {
		// Starts from the dimension resource as an estimate; the chat-bar layout listener later
		// replaces it with the measured height and shifts the top offset by the difference.
		mChatBarHeight = (int) mChatActivity.getResources().getDimension(AppResources.dimen.emoticon_icon_height);
		Log.d(TAG, "init chatBar height from dimen: " + mChatBarHeight);
	}

	private void handleCamera() {
        // Registers this controller for the permission result first, so a refusal reaches
        // declined() and resets the footer; 1014 is the request code handed to the activity.
        mChatActivity.setPermissionResult(this);
        mChatActivity.dispatchTakePhotoIntent(1014);
	}

	/**
	 * Used for text entry on a phone in landscape, where there is no room for both: the drawer
	 * closes and every panel is hidden so only the soft keyboard remains.
	 */
	private void hideCustomKeyboardWhenShowSoftLangScape() {
		isHidden = true;
		Log.i(TAG, "hideCustomKeyboardWhenShowSoftLangScape");
		needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
		mCusKeyboardWidget.close();
		makeAllSubContentViewInvisible();
	}

	/**
	 * Called with the drawer widget as root, so the input, container, panels and reply bar are
	 * looked up inside it. The panels are added in a fixed order, and getOptionContentHeight
	 * reports the first visible one in that order. The reply bar starts hidden.
	 */
	private void init(View rootView) {
		animationDown = AnimationUtils.loadAnimation(mChatActivity, AppResources.anim.keyboard_slide_down);
		animationUp = AnimationUtils.loadAnimation(mChatActivity, AppResources.anim.keyboard_slide_up);
		mCusKeyboardWidget.setOnDrawerCloseListener(this);
		mCusKeyboardWidget.setTopOffset(mScreenStateInfo.getTopChatBarPopup());
		Log.d(TAG, "mCusKeyboardWidget.setTopOffset: " + mScreenStateInfo.getTopChatBarPopup());
		mCusKeyboardWidget.lock();
		mChatInput = (MultiLineEdittextTag) rootView
				.findViewById(AppResources.id.person_chat_detail_input_text);
		mChatInput.requestFocus();
		mChatInput.setOnEditorActionListener(this);
		setChatbarStateDefaultBtn();
		mLayoutContaint = (LinearLayout) rootView.findViewById(AppResources.id.content);
		subContentViews = new ArrayList<>();
		mLayoutEmoticon = mLayoutContaint.findViewById(AppResources.id.include_voice_sticker);
		mLayoutVoice = mLayoutContaint.findViewById(AppResources.id.include_voice_mail);
		mLayoutPreviewImage = mLayoutContaint.findViewById(AppResources.id.include_media_preview);
		mLayoutMoreOption = mLayoutContaint.findViewById(AppResources.id.include_more_option);
		mLayoutOAAction = mLayoutContaint.findViewById(AppResources.id.include_official_action);
		subContentViews.add(mLayoutEmoticon);
		subContentViews.add(mLayoutVoice);
		subContentViews.add(mLayoutPreviewImage);
		subContentViews.add(mLayoutMoreOption);
		subContentViews.add(mLayoutOAAction);
		mLayoutReply = (RelativeLayout) rootView.findViewById(AppResources.id.person_chat_detail_footer_reply);
		mImgReplyClear = (ImageView) mLayoutReply.findViewById(AppResources.id.person_chat_detail_footer_reply_clear);
		hideFooterReplyView();
	}

	private void initAndSetListeners() {
		// init must run first because it assigns mChatInput, subContentViews and mImgReplyClear,
		// which the later steps and the clear-reply click listener use. The dimen-based chat bar
		// height is read before its layout listener is registered, so the first real layout can
		// correct it.
		init(mCusKeyboardWidget);
		setListenerView();
		getChatBarHeight(mCusKeyboardWidget);
		registerKeyboardHeightChange(mRootView);
		registerChatBarHeightChange(mRootView);
		mRootView.addKeyboardStateChangedListener(this);
		mImgReplyClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hides the reply bar locally before telling the listener, so the bar disappears
				// even when no send listener is set.
				hideFooterReplyView();
				if (mSendReengClickListener != null) {
					mSendReengClickListener.onClearReplyClick();
				}
			}
		});
	}

	/**
	 * hide all content sub views
	 */
	private void makeAllSubContentViewInvisible() {
		// Guards calls made before init has built the panel list.
		if (subContentViews == null) {
			return;
		}
		for (View v : subContentViews) {
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides every panel, then shows the given one; visibleView must be non-null and should be one
	 * of the listed panels.
	 */
	private void makeSubContentViewInvisible(View visibleView) {
		if (subContentViews == null) {
			return;
		}
		for (View v : subContentViews) {
			v.setVisibility(View.GONE);
		}
		visibleView.setVisibility(View.VISIBLE);
	}

	private void notifyChangePageAdapter() {
		// Rebuilds the media pager only while the drawer is open and the media panel (id 4) was
		// the last selection; the voicemail progress layout is resized for the current orientation
		// in every case.
		if (chatMediaView != null && mCusKeyboardWidget.isOpened() && currentFooterView == 4) {
			chatMediaView.notifyChangePageAdapter();
		}
		if (chatVoicemailView != null) {
			chatVoicemailView.changeLayoutParamProgress(mScreenStateInfo.getScreenOrientation());
		}
	}

	private void onClickChatInputListener() {
		// Re-entry guard: a second tap is dropped until the running transition clears the flag
		// through setChatbarStateWhenDisableFinish.
		if (isInProcessControlClick()) {
			return;
		}
		setInProcessControlClick(true);
		setChatbarStateDisable();
		onSelectChatInput();
		if (mOpenCusKeyboarListener != null) {
			mOpenCusKeyboarListener.onClickCusKeyboard();
		}
	}

	private synchronized void onSelectChatInput() {
		Log.i(TAG, "onSelectChatInput");
		// With the drawer open, the current panel gives way to the soft keyboard; with it closed,
		// the drawer is opened first so it reserves the keyboard's space before the soft keyboard
		// appears.
		if (mCusKeyboardWidget.isOpened()) {
			startContentSlidingOffAnd(SLIDE_OFF_CONTENT_AND_SHOW_SYSTEM_KEYBOARD);
		} else {
			mCusKeyboardWidget.open();
			chatFooterView.manualShowSoftKeyboard();
		}
	}

	private void registerChatBarHeightChange(View rootView) {
		final RelativeLayout layoutCharbar = (RelativeLayout) rootView.findViewById(AppResources.id.person_chat_detail_footer_tool);
		// Runs on every layout pass but acts only when the bar height changed. Example: stored 48,
		// measured 96 after the input grows a line gives diff 48, so a top offset of 1000 becomes
		// 952. The list is resized to that offset if the drawer is open, otherwise to
		// mContentHeight - 96.
		mChatBarLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (mChatBarHeight != layoutCharbar.getHeight()) {
					Log.d(TAG, "registerChatbarHeightChange");
					int chatbarDiff = layoutCharbar.getHeight() - mChatBarHeight;
					mChatBarHeight = layoutCharbar.getHeight();
					int topChatBarPopup = mScreenStateInfo.getTopChatBarPopup() - chatbarDiff;
					mScreenStateInfo.setTopChatBatPopup(mChatActivity, topChatBarPopup, true);
					mCusKeyboardWidget.setTopOffset(mScreenStateInfo.getTopChatBarPopup());
					if (mChangeListMessageSizeListener != null) {
						if (isOpened()) {
							mChangeListMessageSizeListener.onChangeListMessageSize(mScreenStateInfo.getTopChatBarPopup());
						} else {
							mChangeListMessageSizeListener.onChangeListMessageSize(mContentHeight - mChatBarHeight);
						}
					}
				}
			}
		};

		layoutCharbar.getViewTreeObserver().addOnGlobalLayoutListener(mChatBarLayoutListener);
	}

	private void registerKeyboardHeightChange(final View rootView) {
		if (mScreenStateInfo != null) {
			// Seeds the content height from ScreenStateInfo so the first layout pass can detect a
			// change.
			mContentHeight = mScreenStateInfo.getContentHeightDefault();
		}
		// Every global layout of the root triggers a full re-measure in updateGUI; this listener
		// is kept only by the observer.
		ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				updateGUI(rootView);
			}
		};
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
	}

	private void setChatbarStateDefaultBtn() {
		// Ending the "disabled" state re-enables chat bar input.
		setChatbarStateWhenDisableFinish();
	}

	private void setListenerView() {
		mCusKeyboardWidget.setOnDrawerOpenListener(this);
		mCusKeyboardWidget.setOnDrawerCloseListener(this);
		mCusKeyboardWidget.setOnDrawerScrollListener(this);
	}

	private synchronized void showContentView() {
		// The loop only logs which panel is visible.
		for (View view : subContentViews) {
			if (view.getVisibility() == View.VISIBLE) {
				Log.i(TAG, view.getClass().getSimpleName() + " is visible");
			}
		}
		// This listener only runs if animationDown plays before startContentSlidingOffAndShow
		// replaces it. Here the container slides up immediately below.
		animationDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startContentSlidingOn(mLayoutContaint);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		Log.i(TAG, "showContentView startContentSlidingOn");
		startContentSlidingOn(mLayoutContaint);
	}

	private void showDialogGGPlayService() {
		// The dialog's action opens the Play Store page for the Google Play services package.
		ClickListener.IconListener callback = new ClickListener.IconListener() {
			@Override
			public void onIconClickListener(View view, Object entry, int menuId) {
				NavigateActivityHelper.navigateToPlayStore(mChatActivity, "com.google.android.gms");
			}
		};
		LocationHelper.getInstant(mApplication).showDialogGGPlayService(mChatActivity, callback);
	}

	private void showMediaPreview() {
		// A new media view is built when none exists or after setRefreshMediaView(true), and the
		// flag is then cleared. Otherwise only its pager is refreshed.
		if (chatMediaView == null || refreshMediaView) {
			chatMediaView = new ChatMediaView(mChatActivity, mLayoutPreviewImage, this);
			refreshMediaView = false;
		} else {
			notifyChangePageAdapter();
		}
		makeSubContentViewInvisible(mLayoutPreviewImage);
		// The drawer is opened and animated in only when closed; if it is already open, switching
		// the visible panel is enough.
		if (!mCusKeyboardWidget.isOpened()) {
			mCusKeyboardWidget.open();
			showContentView();
		}
	}

	private void showMoreOption() {
		Log.i(TAG, "showMoreOption");
		// Created once and reused; the panel view keeps its state between openings.
		if (chatMoreOptionView == null) {
			chatMoreOptionView = new ChatMoreOptionView(mApplication, mLayoutMoreOption, this);
		}
		makeSubContentViewInvisible(mLayoutMoreOption);
		if (!mCusKeyboardWidget.isOpened()) {
			Log.i(TAG, "showStickerView open mCusKeyboardWidget");
			mCusKeyboardWidget.open();
			showContentView();
		}
	}

	private void showOfficialAction() {
		if (chatOfficialActionView == null) {
			Log.d(TAG, "showOfficialAction init");
			chatOfficialActionView = new OfficialActionView(mChatActivity, mScreenStateInfo, mParentFragment, mThreadId);
			chatOfficialActionView.setChatOAActionView(mLayoutOAAction);
		}
		// Called on every opening so the action list reflects the latest data, not just on first
		// creation.
		chatOfficialActionView.showActionView();
		makeSubContentViewInvisible(mLayoutOAAction);
		if (!mCusKeyboardWidget.isOpened()) {
			mCusKeyboardWidget.open();
			showContentView();
		}
	}

	private void showStickerView() {
		Log.i(TAG, "showStickerView");
		if (chatStickerView == null) {
			chatStickerView = new ChatStickerView(mChatActivity, mLayoutEmoticon, keyClickListener, pageChangeListener,
					mChatInput, this.threadType);
		}
		makeSubContentViewInvisible(mLayoutEmoticon);
		if (!mCusKeyboardWidget.isOpened()) {
			Log.i(TAG, "showStickerView open mCusKeyboardWidget");
			mCusKeyboardWidget.open();
			showContentView();
		}
	}

	private void showVoiceRecord() {
		Log.d(TAG, "showVoiceRecord");
		// Dropped while another transition is in progress, as with taps on the input.
		if (isInProcessControlClick()) {
			return;
		}
		if (chatVoicemailView == null) {
			ChatVoicemailView.OnVoicemailListener listener = new ChatVoicemailView.OnVoicemailListener() {
				@Override
				public void onSendVoicemailMessage(String path, int duration, String name) {
					// Forwards the recorded file path, duration and name to the send listener.
					mSendReengClickListener.onSendVoicemail(path, duration, name);
				}
			};
			chatVoicemailView = new ChatVoicemailView(mChatActivity, listener, mScreenStateInfo);
			chatVoicemailView.setChatVoicemailView(mLayoutVoice);
		}
		// Unlike the other panels, the drawer is opened before the voicemail panel is made the
		// visible one.
		if (!mCusKeyboardWidget.isOpened()) {
			mCusKeyboardWidget.open();
			showContentView();
		}
		makeSubContentViewInvisible(mLayoutVoice);
	}

	/**
	 * close the custom keyboard or show the soft keyboard, depending on action
	 */
	private synchronized void startContentSlidingOffAnd(final int action) {
		Log.i(TAG, "startContentSlidingOffAnd");
		// Nothing happens while a slid-in container is recorded. The close action animates the
		// drawer shut only if open, and the show action raises the soft keyboard. Any action,
		// including SLIDE_OFF_CONTENT_AND_DONOTHING, ends by clearing the in-process flag.
		if (mCurrentLayout == null) {
			if (action == SLIDE_OFF_CONTENT_AND_CLOSE_CUSTOM_KEYBOARD) {
				if (mCusKeyboardWidget != null && mCusKeyboardWidget.isOpened()) {
					needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
					mCusKeyboardWidget.animateClose();
				}
			} else if (action == SLIDE_OFF_CONTENT_AND_SHOW_SYSTEM_KEYBOARD) {
				chatFooterView.manualShowSoftKeyboard();
			}
			setChatbarStateWhenDisableFinish();
		}
	}

	/**
	 * show content layout sau khi an custom keyboard hoac an soft keyboard
	 */
	private synchronized void startContentSlidingOffAndShow(final View contentLayout) {
		// The listener is reassigned on each call because animationDown is a shared instance; the
		// last listener set wins.
		animationDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (contentLayout != null) {
					startContentSlidingOn(contentLayout);
				} else {
					setChatbarStateWhenDisableFinish();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		// When a container is showing, it animates down and the new one slides up from the end
		// callback; with none showing, the slide-up starts at once. A null contentLayout only
		// clears the in-process flag.
		if (mCurrentLayout != null) {
			mCurrentLayout.startAnimation(animationDown);
		} else {
			if (contentLayout != null) {
				startContentSlidingOn(contentLayout);
			} else {
				setChatbarStateWhenDisableFinish();
			}
		}
	}

	/**
	 * hien khung content layout len va set chatbarState default
	 */
	private synchronized void startContentSlidingOn(final View onSlidingView) {
		// Same shared-animation rule as animationDown; the end callback records the container as
		// current and clears the in-process flag.
		animationUp.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mCurrentLayout = onSlidingView;
				Log.i(TAG, "startContentSlidingOn onAnimationEnd");
				setChatbarStateWhenDisableFinish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		if (onSlidingView != null) {
			onSlidingView.startAnimation(animationUp);
		} else {
			// With no view to animate, the flag is cleared immediately so input is not left
			// blocked.
			setChatbarStateWhenDisableFinish();
		}
	}

	private void updateGUI(View rootView) {
		Rect r = new Rect();
		// The visible frame shrinks by the soft keyboard, so its bottom edge locates the
		// keyboard's top.
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mChatActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenHeight = displayMetrics.heightPixels;
		int screenWidth = displayMetrics.widthPixels;
		// Skips layout passes where the display metrics do not yet match the stored orientation,
		// such as mid-rotation, so a stale frame is not measured.
		if (mScreenStateInfo.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			if (displayMetrics.heightPixels < displayMetrics.widthPixels) {
				return;
			}
		} else if (mScreenStateInfo.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
			if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
				return;
			}
		}
		Log.d(TAG, "trace0 r.bottom: " + r.bottom + " r.right: " + r.right + " widthScreen: " + screenWidth +
				" heightScreen: " + screenHeight);
		int bottomKB = r.bottom;
		int heightNvg = NavigationBarProvider.getInstance().getNavigationBarHeight(mChatActivity);
		// visible frame reported rotated: take the right edge instead of the bottom
		if (Math.abs(r.bottom - screenWidth) <= heightNvg
				&& Math.abs(r.right - screenHeight) <= heightNvg) {
			bottomKB = r.right;
		}
		// Keyboard height in pixels; e.g. screen height 2000 with frame bottom 1200 gives 800, and
		// 0 or less means no keyboard.
		int heightDifference = screenHeight - bottomKB;
		Log.i(TAG, "onGlobalLayout screenHeight = " + screenHeight + " screen: " + mScreenStateInfo.getScreenOrientation() +
				" rootView.getHeight(): " + rootView.getHeight());
		Log.i(TAG, "onGlobalLayout heightDifference = " + heightDifference + " r.bottom: " + r.bottom + " mCurrentKeyboardHeight: "
				+ mCurrentKeyboardHeight + " mCurrentKeyboardLandscapeHeight: " + mCurrentKeyboardLandscapeHeight);
		Log.d(TAG, "trace1 : heightDifference: " + heightDifference + " getScreenOrientation: " +
				(mScreenStateInfo.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT ? "PORTRAIT" : "LANSCAPE"));
		// Landscape branch: only tablets record a landscape keyboard height, so on phones a
		// landscape keyboard does not move the drawer offset here.
		if (screenHeight != 0 && screenWidth != 0 && screenWidth >= screenHeight) {
			// man hinh landscape, khong cong chieu cao keyboard vao content
			boolean isTaplet = DeviceHelper.isTablet(mApplication);
			if (isTaplet && heightDifference > 0 && heightDifference != mCurrentKeyboardLandscapeHeight) {
				// tablet and langscape show keyboard, lưu lại keyboard height
				// ở landscape mode
				mCurrentKeyboardLandscapeHeight = heightDifference;
				// The drawer top sits just above the chat bar at the shrunken root height; e.g.
				// root 1100 with bar 100 gives 1000, which is saved in ScreenStateInfo and in a
				// preference.
				int topOffset = rootView.getHeight() - mChatBarHeight;
				mScreenStateInfo.setTopChatBatPopup(mChatActivity, topOffset, true);
				Log.d(TAG, "setTopChatBatPopup: " + topOffset);
				// need delay for Handler to get context has new layout state
				rootView.postDelayed(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "registerKeyboardHeightChange.setTopOffset: " + mScreenStateInfo.getTopChatBarPopup());
						mCusKeyboardWidget.setTopOffset(mScreenStateInfo.getTopChatBarPopup());
						mCusKeyboardWidget.open();
						Log.d(TAG, "trace2 : mScreenStateInfo.getTopChatBarPopup(): " + mScreenStateInfo.getTopChatBarPopup());
						if (mChangeListMessageSizeListener != null) {
							mChangeListMessageSizeListener.onChangeListMessageSize(mScreenStateInfo.getTopChatBarPopup());
						}
					}
				}, 40);
				InputMethodUtils.setIntPreferenceHeightPref(mChatActivity,
						"pref_taplet_langscape_keyboard_offset_height", topOffset);
			}
			// Root height changes with the drawer closed resize the list to root height minus chat
			// bar, and mContentHeight is updated whether or not the drawer is open.
			if (rootView.getHeight() > 0 && mContentHeight != rootView.getHeight()) {
				if (mCusKeyboardWidget != null && !mCusKeyboardWidget.isOpened()) {
					int topOffset = rootView.getHeight() - mChatBarHeight;
					Log.d(TAG, "trace3 : mContentHeight: " + mContentHeight);
					if (mChangeListMessageSizeListener != null) {
						mChangeListMessageSizeListener.onChangeListMessageSize(topOffset);
					}
				}
				mContentHeight = rootView.getHeight();
				Log.d(TAG, "listMessage height : " + mContentHeight);
			}
		} else {
			// man hinh portrait, cong chieu cao keyboard vao content
			if (heightDifference > 0 && heightDifference != mCurrentKeyboardHeight) {
				// lưu lại keyboard height ở portrait mode
				mCurrentKeyboardHeight = heightDifference;
				int topOffset = rootView.getHeight() - mChatBarHeight;
				mScreenStateInfo.setTopChatBatPopup(mChatActivity, topOffset, true);
				Log.d(TAG, "setTopChatBatPopup: " + topOffset);
				// need delay for Handler to get context has new layout state
				rootView.postDelayed(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "registerKeyboardHeightChange.setTopOffset: " + mScreenStateInfo.getTopChatBarPopup());
						mCusKeyboardWidget.setTopOffset(mScreenStateInfo.getTopChatBarPopup());
						mCusKeyboardWidget.open();
						Log.d(TAG, "trace4 : mTopOffsetChatBatPopup: " + topOffset + "mChatBarHeight: " + mChatBarHeight);
						if (mChangeListMessageSizeListener != null) {
							mChangeListMessageSizeListener.onChangeListMessageSize(mScreenStateInfo.getTopChatBarPopup());
						}
					}
				}, 40);
				// Saved under a separate key from the tablet-landscape value.
				InputMethodUtils.setIntPreferenceHeightPref(mChatActivity, "pref_keyboard_offset_height", topOffset);
			}

			// Same content-height tracking as the landscape branch.
			if (rootView.getHeight() > 0 && mContentHeight != rootView.getHeight()) {
				if (mCusKeyboardWidget != null && !mCusKeyboardWidget.isOpened()) {
					int topOffset = rootView.getHeight() - mChatBarHeight;
					Log.d(TAG, "trace5 : mContentHeight: " + mContentHeight);
					if (mChangeListMessageSizeListener != null) {
						mChangeListMessageSizeListener.onChangeListMessageSize(topOffset);
					}
				}
				mContentHeight = rootView.getHeight();
				Log.d(TAG, "listMessage height : " + mContentHeight);
			}
		}
		Log.d(TAG, "set mContentHeight: " + mContentHeight);
	}

	@Override
	public void declined() {
		// The result may arrive off the UI thread, so the footer reset is posted to it.
		mChatActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				chatFooterView.resetFooterView();
			}
		});
	}

	/**
	 * Detaches the chat-bar layout listener and the keyboard-state listener; requires
	 * initKeyboardController to have run, since mRootView is used directly.
	 */
	public void freeController() {
		RelativeLayout layoutCharbar = (RelativeLayout) mRootView.findViewById(AppResources.id.person_chat_detail_footer_tool);
		if (mChatBarLayoutListener != null) {
			layoutCharbar.getViewTreeObserver().removeOnGlobalLayoutListener(mChatBarLayoutListener);
		}
		mRootView.removeKeyboardStateChangedListener(this);
	}

	public ChatFooterView getChatFooterView() {
		return chatFooterView;
	}

	@Override
	public int getOptionContentHeight() {
		// Returns the height of the first visible panel in subContentViews order, or 0 when none
		// is visible or init has not run.
		if (subContentViews == null) {
			return 0;
		}
		for (View view : subContentViews) {
			if (view.getVisibility() == View.VISIBLE) {
				return view.getHeight();
			}
		}
		return 0;
	}

	public void hideCusKeyboardWidget() {
		mCusKeyboardWidget.setVisibility(View.GONE);
	}

	@Override
	public void onManualHideSoftKeyboard() {

	}

	public void hideFooterReplyView() {
		mLayoutReply.setVisibility(View.GONE);
	}

	/**
	 * ẩn custom keyboad, footertop va soft keyboard key
	 */
	public synchronized void hideSoftAndCustomKeyboard() {
		// Clears the keep-open flag before closing, so a later soft-keyboard hide does not find a
		// stale request. Then the top footer is restored and every panel is hidden before the soft
		// keyboard is dismissed.
		isHidden = true;
		Log.i(TAG, "hideKeyboardController hide custom keyboard and show Top footer");
		needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
		mCusKeyboardWidget.close();
		chatFooterView.showTopFooter();
		makeAllSubContentViewInvisible(); // dong cac content
		Log.i(TAG, "hideKeyboardController hide soft keyboard");
		InputMethodUtils.hideSoftKeyboard(chatFooterView.getEdtTextInput(), mChatActivity);
	}

	public void initKeyboardController(ChatActivity activity, CusRelativeLayout rootView, CusKeyboardWidget
			cusKeyboardWidget,
									   ICusKeyboard.ChangeListMessageSizeListener changeListMessageSizeListener,
									   BaseEmoGridAdapter.KeyClickListener keyClickListener, boolean gsmMode, Fragment
											   parentFragment,
									   ViewPager.OnPageChangeListener pageChangeListener, FilePickerListener
											   mFilePickerListener, int threadType, int threadId, boolean isStranger) {
		// The widget, root and listeners are stored before anything that reads them. The footer
		// view is created before initAndSetListeners and setGsmMode, because setGsmMode forwards
		// to it.
		mChatActivity = activity;
		mCusKeyboardWidget = cusKeyboardWidget;
		mRootView = rootView;
		mChangeListMessageSizeListener = changeListMessageSizeListener;
		mGsmMode = gsmMode;
		this.keyClickListener = keyClickListener;
		this.mParentFragment = parentFragment;
		this.pageChangeListener = pageChangeListener;
		chatFooterView = new ChatFooterView(activity, cusKeyboardWidget, this, threadType, threadId, isStranger,
				rootView);
		this.mFilePickerListener = mFilePickerListener;
		this.threadType = threadType;
		this.mThreadId = threadId;
		long start = System.currentTimeMillis();
		initAndSetListeners();
		setGsmMode(gsmMode, threadType);
		Log.d(TAG, "Perform - initKeyboardController take  " + (System.currentTimeMillis() - start) +
				"ms rootView.getHeight() = " + rootView.getHeight());
	}

	public boolean isHidden() {
		return isHidden;
	}

	public boolean isInProcessControlClick() {
		return inProcessControlClick;
	}

	public boolean isOpened() {
		// Null-safe, so it can be asked before initKeyboardController.
		if (mCusKeyboardWidget == null) {
			return false;
		}
		return mCusKeyboardWidget.isOpened();
	}

	public boolean isRefreshMediaView() {
		return refreshMediaView;
	}

	public boolean isShowFooterReply() {
		// False before init, when the reply bar has not been found yet.
		return mLayoutReply != null && mLayoutReply.getVisibility() == View.VISIBLE;
	}

	public void notifyChangeRecentSticker(ArrayList<StickerItem> lstAdd) {
		if (chatStickerView != null) {
			chatStickerView.notifyChangeRecentSticker(lstAdd);
		}
	}

	@Override
	public void onBottomActionClick(int idAction) {
		mSendReengClickListener.onChatBarClickBottomAction(idAction);
	}

	@Override
	public void onButtonArrowPress() {
		// Clears the keep-open request, so the next soft-keyboard hide also closes the drawer.
		needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
	}

	@Override
	public void onChangedOfficialAction() {
        if (chatOfficialActionView != null) {
            // The panel is redrawn only while it is on screen; a hidden panel picks up the change
            // when showOfficialAction calls showActionView.
            View mLayoutOAAction = this.mLayoutOAAction;
            if (mLayoutOAAction != null && mLayoutOAAction.getVisibility() == View.VISIBLE) {
                chatOfficialActionView.showActionView();
            }
        }
	}

	@Override
	public void onChatBarClick() {
		if (mSendReengClickListener != null) {
			mSendReengClickListener.onChatBarClick();
		}
	}

	@Override
	public void onClick(View v) {
		// Only notifies the open listener; the drawer itself is not changed here.
		if (mOpenCusKeyboarListener != null) {
			mOpenCusKeyboarListener.onClickCusKeyboard();
		}
	}

	@Override
	public synchronized void onCusKeyboardClosed() {
		Log.d(TAG, " - onCusKeyboardClosed isHidden:" + isHidden);
		if (mChangeListMessageSizeListener != null) {
			// With the drawer closed, the list grows back to content height minus chat bar; e.g.
			// 1800 - 120 = 1680.
			mChangeListMessageSizeListener.onChangeListMessageSize(mContentHeight - mChatBarHeight);
		}
		setChatbarStateDefaultBtn();
		isHidden = true;
		if (mCloseCusKeyboarListener != null) {
			mCloseCusKeyboarListener.onCloseCusKeyboard();
		}
	}

	@Override
	public void onCusKeyboardOpened(String objectNumber) {
		Log.d(TAG, "onCusKeyboardOpened isHidden:" + isHidden);
		if (mChangeListMessageSizeListener != null) {
			// With the drawer open, the list ends at the drawer's top offset.
			mChangeListMessageSizeListener.onChangeListMessageSize(mScreenStateInfo.getTopChatBarPopup());
		}
		setChatbarStateDefaultBtn();
		if (mOpenCusKeyboarListener != null) {
			mOpenCusKeyboarListener.onOpenCusKeyboard();
		}
		isHidden = false;
	}

	@Override
	public synchronized void onCusKeyboardScrollEnded() {
		setChatbarStateWhenDisableFinish();
	}

	@Override
	public synchronized void onCusKeyboardScrollStarted() {
		setChatbarStateDisable();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.d(TAG, "onEditorAction actionId: " + actionId);
		// 4 matches EditorInfo.IME_ACTION_SEND and goes to the keyboard-send callback; 1010 hides
		// the soft keyboard and goes through the normal send-text callback. Returning true marks
		// both as handled.
		if (actionId == 4) {
			if (mSendReengClickListener != null) {
				mSendReengClickListener.onSendReengKeyboardClick();
			}
			return true;
		} else if (actionId == 1010) {
			InputMethodUtils.hideSoftKeyboard(mChatInput, mChatActivity);
			sendTextClickCallback();
			return true;
		}
		return false;
	}

	@Override
	public void onGetOfficialActionFail(int threadId) {
        // Reacts only to failures for this controller's thread and only when the panel is visible.
        if (mThreadId == threadId && chatOfficialActionView != null) {
            if (mLayoutOAAction != null && mLayoutOAAction.getVisibility() == View.VISIBLE) {
                chatOfficialActionView.showActionView();
            }
        }
	}

	@Override
	public boolean onLongClick(View v) {
		// Only a press still in the DOWN state becomes a long click, and returning false lets the
		// view's own long-press handling proceed. Otherwise the event is consumed. onTouch then
		// swallows the matching release.
		if (stateActor == STATE_DOWN) { // giu
			stateActor = STATE_LONG_CLICK;
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void onOpenPreviewMedia() {
		if (mSendReengClickListener != null) {
			mSendReengClickListener.onOpenPreviewMedia();
		}
	}

	public void onPause() {
		if (chatVoicemailView != null) {
			// A recording in progress is stopped and its file deleted, so backgrounding the screen
			// does not leave or send a partial voicemail.
			if (chatVoicemailView.isVoicemailRecording()) {
				chatVoicemailView.stopVoicemailRecording();
				chatVoicemailView.deleteRecordedFile();
			}
			chatVoicemailView.resetSendVoicemailUI();
		}
		if (chatFooterView != null) {
			chatFooterView.onPause();
		}
		// Paired with the registration in onResume.
		OfficialActionManager.getInstance(mApplication).removeOfficialActionListener(this);
	}

	public void onResume() {
		if (chatFooterView != null) {
			chatFooterView.onResume();
		}
		if (chatStickerView != null) {
			chatStickerView.onResume();
		}
		if (chatMediaView != null) {
			chatMediaView.onResume();
		}
		if (chatVoicemailView != null) {
			chatVoicemailView.onResume();
		}
		if (chatOfficialActionView != null) {
			chatOfficialActionView.onResume();
		}
		OfficialActionManager.getInstance(mApplication).addOfficialActionListener(this);
	}

	public void onScreenStateChange(Configuration newConfig, Handler handler) {
		Log.d(TAG, "onScreenStateChange: " + newConfig.orientation);
		Log.d(TAG, "trace6 : onScreenStateChange: " + newConfig.orientation);
		// The orientation is updated before the offset is reapplied and the list resized, so both
		// use the new orientation's values.
		mScreenStateInfo.changeOrientation(mChatActivity, newConfig.orientation, true);
		mCusKeyboardWidget.setTopOffset(mScreenStateInfo.getTopChatBarPopup());
		updateListMessageHeight();
		// 55 ms later the media pager and voicemail layout are refreshed, once the rotated layout
		// has been measured.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyChangePageAdapter();
			}
		}, 55);
	}

	@Override
	public void onSendContact() {
		mChatActivity.dispatchShareContactIntent();
	}

	@Override
	public void onSendImageMessage(String imgPath) {
		if (mSendReengClickListener != null) {
			mSendReengClickListener.onSendImage(imgPath);
		}
	}

	@Override
	public void onSendVideo(ImageInfo imageInfo) {
		if (mFilePickerListener != null) {
			// 104857600 bytes is 100 MiB; larger files are rejected with a toast showing the limit
			// in megabytes.
			if (imageInfo.getFileSize() > 104857600L) {
				mChatActivity.showToast(String.format(mChatActivity.getResources().getString(AppResources.string
						.video_size_limit), (int) FileHelper.getSizeInMbFromByte(104857600L)), Toast
						.LENGTH_SHORT);
				return;
			}
			// The extension is the text from the last dot; the comparison is case-sensitive, so
			// only lower-case .3gp and .mp4 pass.
			String videoFileExtension = imageInfo.getImagePath().substring(imageInfo.getImagePath().lastIndexOf("."));
			if ((!videoFileExtension.equals(".3gp")) && (!videoFileExtension.equals(".mp4"))) {
				mChatActivity.showToast(mChatActivity.getString(AppResources.string.err_video_format), Toast
						.LENGTH_SHORT);
				return;
			}
			mChatActivity.convertAndSendVideo(imageInfo);
		}
	}

	@Override
	public void onShareLocation() {
		// Checks run in order: OpenGL ES 2 support, then Google Play services, then both location
		// permissions. A missing permission asks for coarse location with request code 2, and
		// missing Play services shows the install dialog.
		if (!LocationHelper.getInstant(mApplication).checkSupportGLEV2()) {
			mChatActivity.showToast(mChatActivity.getResources().getString(AppResources.string
					.not_support_gle_v2), Toast.LENGTH_LONG);
			return;
		}
		if (LocationHelper.getInstant(mApplication).checkGooglePlayService()) {
			Log.i(TAG, "checkGooglePlayService-----ok");
			if (PermissionHelper.allowedPermission(mChatActivity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    PermissionHelper.allowedPermission(mChatActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
				mChatActivity.dispatchShareLocation();
			} else {
                PermissionHelper.requestPermissionWithGuide(mChatActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION, 2);
			}
		} else {
			showDialogGGPlayService();
		}
	}

	@Override
	public void onShowOfficialAction(int threadId) {
        // Only events for this thread open the panel; the 200 ms delay selects the footer button
        // first and then shows panel 11.
        if (mThreadId == threadId && chatFooterView != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatFooterView.handleClickOfficialAction();
                    showFooterView(11);
                }
            }, 200);
        }
	}

	public void onStop() {
		// Leaving the screen closes both the drawer and the soft keyboard.
		hideSoftAndCustomKeyboard();
	}

	@Override
	public void onSwitchButtonComplete(boolean isOpened) {
		if (mSendReengClickListener != null)
			mSendReengClickListener.onSwitchSendButtonComplete(isOpened);
	}

	@Override
	public void onSystemKeyboardHidden() {
		Log.i(TAG, "onSystemKeyboardHidden");
		isHiddenKeyboard = true;
		// In text mode the drawer follows the soft keyboard down. When a panel replaced the
		// keyboard, the flag is set and the drawer stays.
		if (!needToShowCustomKeyBoardWhenSoftkeyboardHidding) {
			// dong custom keyboard theo soft keyboard
			Log.i(TAG, "onSystemKeyboardHidden close custom keyboard follow soft keyboard");
			closeCusKeyboardFolowRootView();
		} else {
			Log.i(TAG, "onSystemKeyboardHidden is custom keyboard not opening");
		}
	}

	@Override
	public void onSystemKeyboardShown(int prefHeight, int id) {
		isHiddenKeyboard = false;
		Log.d(TAG, "onSystemKeyboardShown:  " + prefHeight + " - " + id);
		// Keeps the drawer open under the soft keyboard so the list does not jump, and hides the
		// panels so none show behind the keyboard.
		if (!mCusKeyboardWidget.isOpened()) {
			mCusKeyboardWidget.open();
		}
		chatFooterView.onSystemKeyboardShown();
		makeAllSubContentViewInvisible();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d(TAG + "[Rotate]", "onTouch: " + (event.getAction() & MotionEvent.ACTION_MASK));
		// Every touch is consumed while a transition runs, so the input cannot start a second one.
		if (isInProcessControlClick()) {
			Log.d(TAG + "[Rotate]", "onTouch: inProcessControlClick");
			return true;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A tap released while the drawer is closed takes the chat-input click path and is
				// consumed; with the drawer open, false lets the edit text handle it normally.
				// Cancel is handled like a release.
				if (stateActor == STATE_DOWN) {
					stateActor = STATE_CLICK;
					if (!isOpened()) {
						disableSystemKeyboard(event);
						return true;
					}
				} else if (stateActor == STATE_LONG_CLICK) {
					return true;
				}
				break;
			case MotionEvent.ACTION_DOWN:
				mDownX = event.getX();
				mDownY = event.getY();
				stateActor = STATE_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				if (stateActor == STATE_DOWN) {
					if (Math.abs(mDownX - event.getX()) > SCROLL_THRESHOLD
							|| Math.abs(mDownY - event.getY()) > SCROLL_THRESHOLD)
						stateActor = STATE_DEFAULT;
				}
				break;
		}
		return false;
	}

	@Override
	public void sendTextClickCallback() {
		if (mSendReengClickListener != null) {
			mSendReengClickListener.onSendReengClick();
		}
	}

	public void setChatbarStateDisable() {
		// Raises the in-process flag that blocks taps until a transition finishes.
		setInProcessControlClick(true);
	}

	public void setChatbarStateWhenDisableFinish() {
		// Ends the blocked state; called from animation ends, drawer callbacks and
		// startContentSlidingOffAnd.
		setInProcessControlClick(false);
	}

	public void setCloseCusKeyboarListener(ICusKeyboard.CloseCusKeyboarListener mCloseCusKeyboarListener) {
		this.mCloseCusKeyboarListener = mCloseCusKeyboarListener;
	}

	public void setGsmMode(boolean acsii, int threadType) {
		// The value is stored even when the footer does not exist yet; it is passed on again from
		// initKeyboardController.
		mGsmMode = acsii;
		if (chatFooterView != null) {
			chatFooterView.setGsmMode(acsii, threadType);
		} else {
			Log.i(TAG, "setGsmMode error chatFooterView = null");
		}
	}

	public void setInProcessControlClick(boolean inProcessControlClick) {
		this.inProcessControlClick = inProcessControlClick;
	}

	public void setOpenCusKeyboarListener(ICusKeyboard.OpenCusKeyboarListener mOpenCusKeyboarListener) {
		this.mOpenCusKeyboarListener = mOpenCusKeyboarListener;
	}

	public void setRefreshMediaView(boolean refreshMediaView) {
		this.refreshMediaView = refreshMediaView;
	}

	public void setSendReengClickListener(ICusKeyboard.SendReengClickListener mSendReengClickListener) {
		this.mSendReengClickListener = mSendReengClickListener;
	}

	public void setStranger(boolean isStranger) {
		this.isStranger = isStranger;
		if (chatFooterView != null) {
			chatFooterView.setStranger(isStranger);
		}
	}

	public void setViettel(boolean isViettel) {
		this.isViettel = isViettel;
		// Requires initKeyboardController to have run, because the footer is used directly.
		this.chatFooterView.setViettel(isViettel);
	}

	public void showCusKeyboardWidget() {
		mCusKeyboardWidget.setVisibility(View.VISIBLE);
	}

	public void showEditTextWhenSendEmo() {
		this.needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
	}

	public void showFooterPreviewImage() {
		chatFooterView.selectedButtonPreviewMedia();
	}

	/**
	 * reply chatbar
	 */
	public void showFooterReplyView(String friendName, String content, String msgId, String idNumberShareContact) {
		// The bar is made visible before MessageHelper draws into it with the current thread's
		// data, and the soft keyboard is then raised for the reply.
		mLayoutReply.setVisibility(View.VISIBLE);
		MessageHelper.drawReplyView(mApplication, mLayoutReply, friendName, content, msgId, idNumberShareContact, mApplication.getMessageBusiness().getThreadById(mThreadId));
		//auto show keyboard
		chatFooterView.hideMoreOptionAndShowKeyboard();
	}

	@Override
	public void showFooterView(int viewId) {
		Log.d(TAG, "showFooterView: " + viewId);
		// Each selection starts with the keep-open flag cleared. Ids 1, 4, 5 and 11 set it,
		// because their panels take the keyboard's place in the drawer. The other ids either
		// launch an action or show the text input.
		needToShowCustomKeyBoardWhenSoftkeyboardHidding = false;
		currentFooterView = viewId;
		boolean isTablet = DeviceHelper.isTablet(mApplication);
		switch (viewId) {
			case 3:
				handleCamera();
				break;
			case 4:
				needToShowCustomKeyBoardWhenSoftkeyboardHidding = true;
				showMediaPreview();
				break;
			case 9:
				mChatActivity.dispatchShareContactIntent();
				break;
			case 5:
				Log.i(TAG, "");
				needToShowCustomKeyBoardWhenSoftkeyboardHidding = true;
				showVoiceRecord();
				break;
			case 10:
				onShareLocation();
				break;
			case 1:
				needToShowCustomKeyBoardWhenSoftkeyboardHidding = true;
				showStickerView();
				break;
			case 7:
				showMoreOption();
				break;
			case 2:
				chatFooterView.showEditText();
				// Ids 2 and 8 show the text input; on a phone in landscape the drawer is also
				// closed so the soft keyboard has the screen.
				if (!isTablet && mScreenStateInfo.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
					hideCustomKeyboardWhenShowSoftLangScape();
				}
				break;
			case 12:
				mChatActivity.dispatchShareFile();
				break;
			case 8:
				chatFooterView.showEditText();
				if (!isTablet && mScreenStateInfo.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
					hideCustomKeyboardWhenShowSoftLangScape();
				}
				break;
			case 11:
				needToShowCustomKeyBoardWhenSoftkeyboardHidding = true;
				showOfficialAction();
				break;
			default:
				break;
		}
	}

	@Override
	public void showSoftKeyboardIfCustomKeyboardIsOpening() {
		// Raises the soft keyboard only when the drawer is already open to hold its space.
		if (mCusKeyboardWidget.isOpened()) {
			chatFooterView.showSoftKeyboard();
		}
	}

	public void updateListMessageHeight() {
		Log.d(TAG, "updateListMessageHeight:  ");
		if (mChangeListMessageSizeListener != null) {
			// Same sizing rule as the drawer callbacks: top offset when open, content height minus
			// chat bar when closed.
			if (mCusKeyboardWidget.isOpened()) {
				mChangeListMessageSizeListener.onChangeListMessageSize(mScreenStateInfo.getTopChatBarPopup());
			} else {
				mChangeListMessageSizeListener.onChangeListMessageSize(mContentHeight - mChatBarHeight);
			}
		}
	}

	@Override
	public void onChangeContentHeight(int mContentHeight) {

	}

	public void updateStateConnection(boolean isAvailable) {
		// Recomputes the list height from the current drawer state; the availability value itself
		// is not used.
		updateListMessageHeight();
	}

	public void onCreateView() {
	}
}
