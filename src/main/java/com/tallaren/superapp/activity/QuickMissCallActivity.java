/*
 * Shows a small overlay for one missed call, read from the launching intent, with the caller's
 * name, avatar, minutes since the call and buttons to chat or call back. onCreate either redirects
 * to HomeActivity or builds the screen in the order setFlagWindow, inflate, findComponentViews,
 * getData, drawDetail, setViewListener, so the number and time are loaded before drawing reads
 * them. A 15 second CountDownTimer started in onStart closes the overlay unless the user touches
 * the screen first. The close, chat, call and timeout paths each call setShowQuickReply(false) on
 * the shared ApplicationStateManager before finishing, and onStop releases the wake lock and
 * window flags.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ApplicationStateManager;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TimeHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class QuickMissCallActivity extends BaseSlidingFragmentActivity implements View.OnClickListener {
	public final static String TAG = QuickMissCallActivity.class.getSimpleName();
	public final static String BG_TRANSPARENT = "bgTranparent";
	/**
	 * Intent extra keys read by getData: the caller's number, the call time in milliseconds on the
	 * same clock as TimeHelper.getCurrentTime, and whether the screen was off at launch.
	 */
	public final static String MISS_CALL_NUMBER = "miss_call_number";
	public final static String MISS_CALL_TIME = "miss_call_time";
	public final static String SCREEN_OFF = "screen_off";
	/**
	 * Auto-dismiss delay in milliseconds for the countdown started in onStart.
	 */
	private final static int TIME_DEFAULT = 15000;
	private ApplicationController mApplication;
	private ApplicationStateManager mAppStateManager;
	private ContactBusiness mContactBusiness;
	private Resources mRes;
	private String missCallFriendNumber;
	private long timeCall;
	// component views
	private View parentView, mViewHeader, mViewBtnEmpty;
	private ImageView mImgClose;
	private RoundTextView mBtnChat, mBtnCallBack;
	private CircleImageView mImgAvatar;
	private TextView mTvwAvatar, mTvwFriendName, mTvwMissCallState;
	private Handler mHandler;
	private CountDownTimer countDownTimer = null;
	/**
	 * Reset to false by drawDetail and passed to applicationEnterBackground in onStop.
	 */
	private boolean isTouchQuickReply = false;
	/**
	 * disableCountdown latches after the first touch so later touches skip the cancel; isStop
	 * decides whether onStop tears down, and getData sets its first value.
	 */
	private boolean disableCountdown = false,isStop=false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The first touch of any kind, even one that lands on a button, cancels the auto-dismiss
		// timer so the overlay stays until the user acts.
		if (!disableCountdown) {
			disableCountdown = true;
			cancelCountDown();
		}
		return super.dispatchTouchEvent(ev);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		// Tapping the root background or the close icon dismisses the overlay; the header and the
		// chat button both open the conversation.
		if (v.getId() == AppResources.id.quick_miss_call_root || v.getId() == AppResources.id.quick_miss_call_close) {
			mAppStateManager.setShowQuickReply(false);
			finish();
		} else if (v.getId() == AppResources.id.quick_miss_call_header_layout || v.getId() == AppResources.id.quick_miss_call_button_chat) {
			navigateToChatDetail();
		} else if (v.getId() == AppResources.id.quick_miss_call_button_call) {
			navigateToCall();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG,"onCreate");
		mApplication = (ApplicationController) getApplicationContext();
		mAppStateManager = mApplication.getAppStateManager();
		mContactBusiness = mApplication.getContactBusiness();
		mRes = getResources();
		changeStatusBar(true);
		// When reopened from the recent-apps list the intent still carries the old missed-call
		// extras, so the overlay is not rebuilt from them.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 || !mApplication.isDataReady()) {
			// Launched from history or data not ready yet: go to the home screen instead
			navigateToHome();
		} else {
			setFlagWindow();
			LayoutInflater inflater = LayoutInflater.from(this);
			View viewInflate = inflater.inflate(AppResources.layout.activity_quick_miss_call, null);
			setContentView(viewInflate);
			// A transparent window background leaves only the inflated card visible over whatever
			// lies behind it.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			findComponentViews(viewInflate);
			// getData must run before drawDetail, which looks up missCallFriendNumber and uses
			// timeCall.
			getData();
			drawDetail();
			setViewListener();
		}
	}

	/**
	 * Nulling the timer lets startCountDown build a fresh one on a later onStart, since it only
	 * checks for null.
	 */
	private void cancelCountDown() {
		try {
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
		} catch (Exception exception) {
			Log.e(TAG, "Exception", exception);
		}
	}

	/**
	 * cập nhật ảnh và tên của bạn nhận tin nhắn
	 */
	private void drawDetail() {
		// Picks the name, avatar and button set by where the number is known: a saved contact, a
		// known stranger, or neither.
		isTouchQuickReply = false;
		int dimenAvatar = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
		PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(missCallFriendNumber);
		AvatarBusiness avatarBusiness = mApplication.getAvatarBusiness();
		if (phoneNumber != null) {// contact
			mTvwFriendName.setText(phoneNumber.getName());
			avatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber,dimenAvatar);
			// Only contacts for which isReeng is true keep the call-back button and the plain chat
			// label; other contacts lose the call-back button and its spacer, and the chat button
			// is labelled as free SMS.
			if (phoneNumber.isReeng()) {
				mBtnCallBack.setVisibility(View.VISIBLE);
				mViewBtnEmpty.setVisibility(View.VISIBLE);
				mBtnChat.setText(mRes.getString(AppResources.string.chat));
			} else {
				mBtnCallBack.setVisibility(View.GONE);
				mViewBtnEmpty.setVisibility(View.GONE);
				mBtnChat.setText(mRes.getString(AppResources.string.quick_miss_free_sms));
			}
		} else {// non contact
			StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness()
					.getExistStrangerPhoneNumberFromNumber(missCallFriendNumber);
			if (strangerPhoneNumber != null) {
				// A stranger with no stored name is shown through Utilities.hidenPhoneNumber,
				// while a number unknown to both lookups is shown as it is.
				if (TextUtils.isEmpty(strangerPhoneNumber.getFriendName())) {
					mTvwFriendName.setText(Utilities
							.hidenPhoneNumber(missCallFriendNumber));
				} else {
					mTvwFriendName.setText(strangerPhoneNumber.getFriendName());
				}
				avatarBusiness.setStrangerAvatar(mImgAvatar, mTvwAvatar, strangerPhoneNumber, missCallFriendNumber, null, null,dimenAvatar);
			} else {
				mTvwFriendName.setText(missCallFriendNumber);
				avatarBusiness.setUnknownNumberAvatar(mImgAvatar, mTvwAvatar, missCallFriendNumber,dimenAvatar);

			}
			// Non-contacts always keep the call-back button and spacer, unlike contacts for which
			// isReeng is false.
			mBtnCallBack.setVisibility(View.VISIBLE);
			mViewBtnEmpty.setVisibility(View.VISIBLE);
			mBtnChat.setText(mRes.getString(AppResources.string.chat));
		}
		drawStateAndTime();
	}

	private void drawStateAndTime() {
		// Whole minutes since the call, rounded down: 90000 ms gives 1 and shows the first string
		// with "1"; 150000 ms gives 2 and uses the second string with "2"; less than a minute also
		// shows "1".
		int minutes = (int) (TimeHelper.getCurrentTime() - timeCall) / 60000;
		if (minutes <= 1) {
			mTvwMissCallState.setText(String.format(mRes.getString(AppResources.string.quick_miss_call_state), "1"));
		} else {
			mTvwMissCallState.setText(String.format(mRes.getString(AppResources.string.quick_miss_call_state_2), String.valueOf(minutes)));
		}
	}

	private void findComponentViews(View viewInflate) {
		parentView = viewInflate.findViewById(AppResources.id.quick_miss_call_root);
		mViewHeader = viewInflate.findViewById(AppResources.id.quick_miss_call_header_layout);
		// The button row gets this listener only to take its taps: its id matches no branch in
		// onClick, so a tap on it is consumed with no action.
		View mViewBtn = viewInflate.findViewById(AppResources.id.quick_miss_call_button_layout);
		mImgClose = viewInflate.findViewById(AppResources.id.quick_miss_call_close);
		mImgAvatar = viewInflate.findViewById(AppResources.id.quick_miss_call_avatar);
		mTvwAvatar = viewInflate.findViewById(AppResources.id.quick_miss_call_avatar_text);
		mTvwFriendName = viewInflate.findViewById(AppResources.id.quick_miss_call_friend_name);
		mTvwMissCallState = viewInflate.findViewById(AppResources.id.quick_miss_call_state);
		mBtnChat = viewInflate.findViewById(AppResources.id.quick_miss_call_button_chat);
		mBtnCallBack = viewInflate.findViewById(AppResources.id.quick_miss_call_button_call);
		mViewBtnEmpty = viewInflate.findViewById(AppResources.id.quick_miss_call_button_empty);
		mViewBtn.setOnClickListener(this);
	}

	private void getData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			boolean screenOff = bundle.getBoolean(SCREEN_OFF);
			Log.i(TAG, "bgTransparent: true screen off: " + screenOff);
			// With the screen off or on the screen locker, isStop starts false so the first onStop
			// only arms it and the next one tears down; otherwise the first onStop tears down.
			if (screenOff || mAppStateManager.isScreenLocker()) {
				isStop = false;
			} else {
				isStop = true;
			}
			missCallFriendNumber = bundle.getString(MISS_CALL_NUMBER);
			// A missing time falls back to now, so the text reads one minute; with no extras at
			// all the number stays null and timeCall stays 0.
			timeCall = bundle.getLong(MISS_CALL_TIME, TimeHelper.getCurrentTime());
		}
	}

	private void navigateToCall() {
		// Creates the thread if none exists, and marks all its messages read before the call
		// starts.
		ThreadMessage mCurrentThreadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(missCallFriendNumber);
		mApplication.getMessageBusiness().markAllMessageIsReadAndCheckSendSeen(mCurrentThreadMessage,mCurrentThreadMessage.getAllMessages());
		mAppStateManager.setShowQuickReply(false);
		mAppStateManager.applicationEnterForeground(QuickMissCallActivity.this, true);
		mApplication.getCallBusiness().checkAndStartCall(QuickMissCallActivity.this, mCurrentThreadMessage);
		finish();
	}

	private void navigateToChatDetail() {
		mAppStateManager.setShowQuickReply(false);
		mAppStateManager.applicationEnterForeground(QuickMissCallActivity.this, true);
		ThreadMessage mCurrentThreadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(missCallFriendNumber);
		Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putInt("id", mCurrentThreadMessage.getId());
		mBundle.putInt("THREAD_IS_GROUP", 0);
		intent.putExtras(mBundle);
		// NEW_TASK with CLEAR_TASK starts the chat in a fresh task with no earlier activities
		// beneath it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	private void navigateToHome() {
		mAppStateManager.setShowQuickReply(false);
		mAppStateManager.applicationEnterForeground(QuickMissCallActivity.this, true);
		Intent intentHome = new Intent(getApplicationContext(), HomeActivity.class);
		intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intentHome);
		finish();
	}

	private void setFlagWindow() {
		// Both branches add the same three flags; the dim behind the window is cleared only when
		// the screen is on and not on the locker, and added otherwise.
		if (!mAppStateManager.isScreenLocker() && mAppStateManager.isScreenOn()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
					| WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	private void setViewListener() {
		mViewHeader.setOnClickListener(this);
		parentView.setOnClickListener(this);
		mImgClose.setOnClickListener(this);
		mBtnChat.setOnClickListener(this);
		mBtnCallBack.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG,"onResume");
		if (mHandler == null) {
			mHandler = new Handler();
		}
		// Refreshes the minutes text so it stays current each time the overlay returns to the
		// foreground.
		drawStateAndTime();
	}

	private void startCountDown() {
		// The null guard keeps repeated onStart calls from stacking timers.
		if (countDownTimer == null) {
			// Ticks every second but only onFinish acts: after 15 seconds it dismisses the overlay
			// the same way the close button does.
			countDownTimer = new CountDownTimer(TIME_DEFAULT, 1000) {
				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					mAppStateManager.setShowQuickReply(false);
					finish();
				}
			}.start();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		startCountDown();
		Log.i(TAG,"onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(TAG,"isStop: "+isStop);
		// Teardown cancels the timer, moves the app state to background, releases the wake lock
		// and clears the lock-screen and screen-on window flags; when isStop was false this stop
		// only arms it for the next one.
		if (isStop) {
			cancelCountDown();
			mAppStateManager.setShowQuickReply(false);
			mAppStateManager.applicationEnterBackground(QuickMissCallActivity.this, isTouchQuickReply);
			mHandler = null;
			mApplication.wakeLockRelease();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		}else isStop=true;
	}
}
