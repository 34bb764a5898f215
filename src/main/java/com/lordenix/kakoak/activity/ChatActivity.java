/*
 * Hosts one chat thread between two side drawers: the centre container holds a
 * ThreadDetailFragment, the end drawer a ThreadDetailSettingFragment and the start drawer a
 * ThreadDetailInboxFragment, the side ones created on first slide or menu open. The thread comes
 * from new-intent extras, the launch intent or saved state. loadCurrentThread resolves it through
 * MessageManager, and navigateToThread detours through SettingActivity when the thread has a pin.
 * Pickers, camera, video, location, contact and document screens are started for results, and
 * handleActivityResult routes each request code back to the FilePickerListener,
 * GroupAvatarListener or detail fragment. The currentThread, threadId, threadType, arrayMessage
 * and pendingReengMessage fields carry state between these steps, so they are set before any
 * fragment is shown.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.CountManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactData2;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.DocumentData;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.DownloadCallback;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.listeners.GroupAvatarListener;
import com.lordenix.kakoak.listeners.ThreadEventListener2;
import com.lordenix.kakoak.fragment.message.ThreadDetailFragment;
import com.lordenix.kakoak.fragment.message.ThreadDetailInboxFragment;
import com.lordenix.kakoak.fragment.message.ThreadDetailSettingFragment;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.ActivityTracker;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.images.AvatarPaths;
import com.lordenix.kakoak.helper.images.ImageEntry;
import com.lordenix.kakoak.helper.video.VideoUploadParams;
import com.lordenix.kakoak.network.file.FileDownloadTask;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.choosefile.FileChooserDialog;
import com.lordenix.kakoak.ui.dialog.PermissionDialog;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the drawer listener and the fragment callback interfaces, so the detail, inbox and
 * setting fragments and MessageManager call straight back into this activity.
 */
public class ChatActivity extends BaseSlidingFragmentActivity implements DrawerLayout.DrawerListener,
		ChatActionListener2, ThreadEventListener2,
		ThreadDetailFragment.ThreadActionListener, ThreadDetailInboxFragment.ThreadSelectListener, ThreadDetailSettingFragment.ThreadSettingListener {
	private static final String TAG = "ChatActivity";
	private DrawerLayout drawerLayout;
	ApplicationController app;
	MessageManager threadRepository;
	ChatThread currentThread;
	/**
	 * A threadId of -1 means no stored thread was given; loadCurrentThread then falls back to
	 * newUserNumber or otherAppNumber. A threadType of 0 is treated as a one-to-one thread by
	 * refreshFriendStatus.
	 */
	int threadType, threadId;
	private ThreadDetailFragment detailFragment;
	private ThreadDetailSettingFragment settingFragment;
	private ContactManager contactManager;
	private UserAccount profileManager;
	private String newUserNumber = null;
	private String otherAppNumber = null;
	/**
	 * Only the launch intent's extras can supply this list. When it is non-null, the detail
	 * fragment is built from it instead of from a single message.
	 */
	private MessageList arrayMessage;
	private boolean isStranger = false;
	private boolean isFriend;
	/**
	 * Read in readArguments and written back in onSaveInstanceState; nothing else here reads it.
	 */
	private boolean backNormal;
	private ProgressLoading loadingView;
	private FrameLayout leftFrame;
	private FrameLayout rightFrame;
	/**
	 * drawerSliding, rightMenuRequested and drawerOpened together make onDrawerSlide prepare a
	 * drawer's fragment only once per opening.
	 */
	private boolean drawerSliding = false;
	private boolean rightMenuRequested = false;
	private boolean drawerOpened = false;
	private SharedPreferences prefs;
	private String videoPath;
	private FilePickerListener filePickerListener;
	private GroupAvatarListener avatarListener;
	private FailureListener failureListener;
	private FileDownloadTask downloadTask;
	/**
	 * Holds the message to show while the pin screen is up, so the 1042 result can open the thread
	 * with it.
	 */
	private ChatMessage pendingReengMessage;
	/**
	 * Once true, navigateToThread skips the pin check. It is set after SettingActivity returns
	 * RESULT_OK, or from the not_show_pin extra.
	 */
	private boolean notShowPin = false;
	/**
	 * Most UI and drawer methods return early when this is true.
	 */
	boolean destroyed = false;

	@Override
	public void onStart() {
		// A fresh Handler each start. onThreadSelected, onDetailRetry and onSpamWarning post to
		// it.
		handler4 = new Handler();
		// Registration is repeated in onCreate, onStart, onResume and onActivityResult because
		// onPause, onStop and onDestroy call clearThreadEventListener.
		app.getMessageManager().addThreadEventListener((ThreadEventListener2) this);
		super.onStart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		long begin = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		// Must run first: app and the managers stay null until it does, and the next line already
		// dereferences app.
		initServices();
		app.getMessageManager().addThreadEventListener((ThreadEventListener2) this);
		setContentView(R.layout.activity_chat_detail);
		setStatusBarBackground(true);
		// API 23 and up get dark status bar icons over the main colour. Below that, the same flag
		// is set, and from Lollipop the window is also told to draw the system bar background,
		// which setStatusBarColor needs in order to take effect.
		if (Build.VERSION.SDK_INT >= 23) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(ContextCompat.getColor(ChatActivity.this, R.color.v5_main_color));
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().setStatusBarColor(
						ContextCompat.getColor(ChatActivity.this, R.color.v5_main_color));
			}
		}
		Logger.info(TAG,
				"--------------------------[perform] -  set contentView take "
						+ (System.currentTimeMillis() - begin) + " ms");
		long time = System.currentTimeMillis();
		prefs = getSharedPreferences("com.viettel.reeng.app",
				MODE_PRIVATE);
		// findViews must run before setupDrawer, whose width calculation reads leftFrame and
		// rightFrame. It must also run before readArguments, which toggles loadingView.
		findViews();
		setupDrawer();
		Logger.info(TAG,
				"--------------------------[perform] -  findComponent take "
						+ (System.currentTimeMillis() - time) + " ms");
		long time2 = System.currentTimeMillis();
		// No explicit bundle here, so the launch extras win and savedInstanceState is read only
		// when the launch intent has no extras.
		readArguments(savedInstanceState, null);
		Logger.info(
				TAG,
				"--------------------------[perform] - getDataAndDisplayFragment take "
						+ (System.currentTimeMillis() - time2) + " ms");
	}

	private void initServices() {
		// The application object is cast to ApplicationController, so the app must be declared
		// with that class.
		app = (ApplicationController) getApplicationContext();
		threadRepository = app.getMessageManager();
		profileManager = app.getAccountManager();
		contactManager = app.getChatManager();
	}

	@Override
	public void onResume() {
		app.getMessageManager().addThreadEventListener((ThreadEventListener2) this);
		// Covers resuming without onStart having created the handler.
		if (handler4 == null) {
			handler4 = new Handler();
		}
		// The activity stays in ActivityTracker's list only between onResume and onPause.
		ActivityTracker.getInstance().addActivity(this);
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A rotation changes the screen width, so both drawer widths are recomputed.
		updateDrawerWidths();
	}

	@Override
	protected void onPause() {
		app.getMessageManager().clearThreadEventListener();
		Logger.debug(TAG, "onPause");
		ActivityTracker.getInstance().removeActivity(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Logger.debug(TAG, "onStop");
		app.getMessageManager().clearThreadEventListener();
		super.onStop();
		// Closing both drawers here means that coming back to the activity shows the chat rather
		// than a half-open menu.
		closeLeftMenu();
		closeRightMenu();
	}

	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy ");
		drawerLayout.b(this);
		super.onDestroy();
		app.getMessageManager().clearThreadEventListener();
		// Cancelling the download stops its callback from dismissing dialogs or calling sendFile
		// after the activity is gone.
		if (downloadTask != null) {
			downloadTask.cancel(true);
			downloadTask = null;
		}
		System.gc();
		System.runFinalization();
	}

	@Override
	public void onBackPressed() {
		Logger.debug(TAG, "onBackPressed");
		// When destroyed is set, the press goes straight to the default handling.
		if (destroyed) {
			super.onBackPressed();
			return;
		}
		// The checks run in order and at most one acts. A fragment that canSendMessage is
		// refreshed, an editing fragment is put into loading state, and a blocked fragment makes
		// the press do nothing. Only otherwise does navigateBack run.
		if (detailFragment == null) {
			Logger.info(TAG, "onBackPressed -> MessageDetailFragment == null");
			finish();
		} else if (detailFragment.canSendMessage()) {
			Logger.debug(TAG, "onBackPressed hideCusKeyboard");
			detailFragment.refreshView();
		} else if (detailFragment.isEditing()) {
			detailFragment.setLoading(true);
		} else if(!detailFragment.isBlocked()){
			navigateBack();
		}
	}

	public void navigateBack() {
		// At the root of the task, or when ChooseContactActivity is directly beneath,
		// onInfoUpdated is called instead of finish. If this activity is not in the stack at all,
		// it simply finishes.
		if (ActivityStack.getInstance().isRootActivity(
				getApplication(), ChatActivity.class.getName())) {
			onInfoUpdated();
		} else if (!ActivityStack.getInstance().isInStack(getApplication(),
				ChatActivity.class.getName())) {
			finish();
		} else {
			if (ActivityStack.getInstance().isPreviousActivity(getApplication(),
					ChooseContactActivity.class.getName())) {
				onInfoUpdated();
			} else {
				finish();
			}
		}
		// Runs on every path above, so pending edits to the thread are stored whichever way the
		// screen is left.
		if (currentThread != null && currentThread.hasChanged()) {
			threadRepository.saveThreadChanges(currentThread, currentThread.getId());
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys match those read in readArguments. notShowPin is not saved, so a recreated
		// activity asks for the pin again.
		outState.putInt("id", threadId);
		outState.putInt("THREAD_IS_GROUP", threadType);
		outState.putString("number_new_user", newUserNumber);
		outState.putBoolean("BUNDLE_BACK_NORMAL", backNormal);
		// The key is written only for a non-empty number; on restore, a missing key reads back as
		// null.
		if (!TextUtils.isEmpty(otherAppNumber)) {
			outState.putString("number_from_other_app", otherAppNumber);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.debug(TAG, "onNewIntent");
		// The new extras go in as the explicit bundle, which readArguments prefers over
		// getIntent(). getIntent() still returns the original intent because setIntent is not
		// called.
		readArguments(null, intent.getExtras());
	}

	@Override
	public void onDetailRetry() {
		if (destroyed) {
			return;
		}
		if (handler4 == null) {
			return;
		}
		// Posting defers the reload until the current callback returns. ensureDetailFragment does
		// nothing once a detail fragment exists.
		handler4.post(() -> ensureDetailFragment());
	}

	private void ensureDetailFragment() {
		if (detailFragment == null) {
			loadCurrentThread();
		}
	}

	@Override
	public void onThreadSelected(ChatThread thread) {
		// Picking the open thread again closes the drawer after 50 ms. When a different thread is
		// swapped in, the delay is 650 ms, so the drawer closes after the fragment replacement has
		// been started.
		int delay = 50;
		if (thread.getId() != threadId) {
			currentThread = thread;
			threadId = currentThread.getId();
			threadType = currentThread.getThreadType();
			// Without the centre container the fields change, but no fragment is replaced.
			if (findViewById(R.id.fragment_container) != null) {
				showThread(currentThread);
				updateSettingFragment(currentThread);
				delay = 650;
			}
		}
		if (handler4 == null) {
			handler4 = new Handler();
		}
		if (destroyed) {
			return;
		}
		handler4.postDelayed(() -> closeLeftMenu(), delay);
	}

	@Override
	public void onThreadOpened(ChatThread thread) {
		// Same switch as onThreadSelected, but without the thread-id comparison and without
		// closing the drawer.
		currentThread = thread;
		threadId = currentThread.getId();
		threadType = currentThread.getThreadType();
		Logger.debug(TAG, "replace fragment " + currentThread);
		if (findViewById(R.id.fragment_container) != null) {
			showThread(currentThread);
			updateSettingFragment(currentThread);
		}
	}

	@Override
	public void onProfileClick(String number) {
		Intent intent = new Intent(getApplicationContext(),
				ContactDetailActivity.class);
		Bundle bundle = new Bundle();
		// Detail type 1 passes the number under number_id; onMessageClick uses the same type with
		// the key number.
		bundle.putInt("CONTACT_DETAIL_TYPE", 1);
		bundle.putString("number_id", number);
		intent.putExtras(bundle);
		openActivity(intent, true);
	}

	@Override
	public void addContact(String phoneNumber, String name) {
		app.getChatManager().showAddContact(this, phoneNumber, name);
	}

	@Override
	public void onContactSelected(AvatarInfo contactInfo, String number, String name) {
		Intent intent = new Intent(getApplicationContext(),
				ContactDetailActivity.class);
		Bundle bundle = new Bundle();
		// With avatar info, type 3 carries its name, phone and last avatar change. Without it,
		// type 4 carries the raw name and number with lc_avatar fixed at "1".
		if (contactInfo != null) {
			bundle.putInt("CONTACT_DETAIL_TYPE", 3);
			bundle.putString("name", contactInfo.getName());
			bundle.putString("STRANGER_PHONE_NUMBER",
					contactInfo.getPhoneNumber());
			bundle.putString("lc_avatar", contactInfo.getLastChangeAvatar());
		} else {
			bundle.putInt("CONTACT_DETAIL_TYPE", 4);
			bundle.putString("name", name);
			bundle.putString("STRANGER_PHONE_NUMBER", number);
			bundle.putString("lc_avatar", "1");
		}
		intent.putExtras(bundle);
		openActivity(intent, true);
	}

	@Override
	public void onMessageClick(String number) {
		// An unknown number is first registered as a stranger whose name is the number, so the
		// detail screen has a contact to show.
		ContactModel contact = contactManager.getStranger(number);
		if (contact == null) {
			contact = new ContactModel(number, number);
			contactManager.addStranger(contact, false);
		}
		Intent intent = new Intent(getApplicationContext(),
				ContactDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("CONTACT_DETAIL_TYPE", 1);
		bundle.putString("number", number);
		intent.putExtras(bundle);
		openActivity(intent, true);
	}

	@Override
	public void onImagesSelected(ArrayList<String> list, ChatThread thread) {
		Intent intent = new Intent(getApplicationContext(),
				ChooseContactActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("list_member", list);
		// Thread type 1 uses action and request 22 with the thread id, type 4 uses 32, and any
		// other type uses 21 with thread_id -1. Results 21 and 22 go to handleThreadIntent and 32
		// to handleCreatedThread.
		if (thread.getThreadType() == 1) {
			bundle.putInt("action_type", 22);
			bundle.putInt("thread_id", thread.getId());
			intent.putExtras(bundle);
			openActivityForResult(intent, 22, true);
		} else if (thread.getThreadType() == 4) {
			bundle.putInt("action_type",
					32);
			bundle.putInt("thread_id", thread.getId());
			intent.putExtras(bundle);
			openActivityForResult(intent,
					32, true);
		} else {
			bundle.putInt("action_type",
					21);
			bundle.putInt("thread_id", -1);
			intent.putExtras(bundle);
			openActivityForResult(intent,
					21, true);
		}
	}

	@Override
	public void onHashtagClicked(String hashtag) {
		// Builds an email send intent with the clicked text as the only recipient address.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { hashtag });
		startActivity(emailIntent);
	}

	@Override
	public void onStickerSelected(int threadId, int stickerId, String adsUrl) {
		// Refreshes the detail view before another screen covers it.
		if (!destroyed && detailFragment != null && detailFragment.canSendMessage()) {
			detailFragment.refreshView();
		}
		// The sticker id travels under the extra id, and the ads URL under ab_status.
		Intent intent = new Intent(getApplicationContext(),
				MessageDetailActivity.class);
		intent.putExtra("ab_status", adsUrl);
		intent.putExtra("thread_id", threadId);
		intent.putExtra("id", stickerId);
		openActivity(intent, true);
	}

	@Override
	public void onEmailAction(String text) {
		try {
			// Opens the dialer prefilled with the text as a tel: number. Any failure to start it
			// ends in a toast instead of a crash.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + text));
			startActivity(intent);
		} catch (Exception ex) {
			Logger.error(TAG, "Exception", ex);
			showToastResAsync(R.string.permission_activity_notfound);
		}
	}

	@Override
	public void onMessageSelected(ChatMessage message) {
		Intent intent = new Intent(getApplicationContext(),
				ShareLocationActivity.class);
		// Input type 2 shows the message's stored location, while shareCurrentLocation uses type
		// 1. Both results come back as 1012.
		intent.putExtra("data_location_input_type",
				2);
		intent.putExtra("data_location_address", message.getLocationAddress());
		intent.putExtra("data_location_latitude", message.getLocationLatitude());
		intent.putExtra("data_location_longitude", message.getLocationLongitude());
		openActivityForResult(intent,
				1012, true);
	}

	@Override
	public void onCaptureImage() {
		// 1029 is the group-avatar capture path: the photo is stored under the avatar preference
		// key and later cropped.
		onFragmentAction(1029);
	}

	@Override
	public void onSelectFromGallery() {
		Intent intent = new Intent(getApplicationContext(),
				ImageBrowserActivity.class);
		// Simple single-image pick from the filesystem root. Result 1030 crops the first chosen
		// path as the group avatar.
		intent.putExtra("param_action", "action.SIMPLE_PICK");
		intent.putExtra("path_root", "/");
		intent.putExtra("accept_text", getResources().getString(R.string.action_done));
		intent.putExtra("show_take_and_gallery", 0);
		intent.putExtra("crop_size", 0);
		startActivityForResult(intent, 1030);
	}

	@Override
	public void openAddFriend(String number) {
		Intent intent = new Intent(getApplicationContext(),
				ChooseContactActivity.class);
		Bundle bundle = new Bundle();
		// Action 33 with an empty member list and the thread's server id; currentThread must be
		// set before this runs.
		bundle.putInt("action_type",
				33);
		bundle.putStringArrayList("list_member", new ArrayList<>());
		bundle.putString("data_room_id", currentThread.getServerId());
		intent.putExtras(bundle);
		openActivityForResult(intent, 33, true);
	}

	@Override
	public void onThreadMessageSent(ChatThread thread, ChatMessage
			message, String pollDetailId, int dataType, boolean requireUpdate) {
		// The message goes into the static pendingMessage before PollMessageActivity starts. The
		// poll id and update flag are added only for data type 2.
		pendingMessage = message;
		Intent intent = new Intent(getApplicationContext(), PollMessageActivity.class);
		intent.putExtra("thread_id", thread.getId());
		intent.putExtra("data_type", dataType);
		if (dataType == 2) {
			intent.putExtra("poll_detail_id", pollDetailId);
			intent.putExtra("poll_update", requireUpdate);
		}
		openActivity(intent, true);
	}

	@Override
	public void openChatFor(ChatThread thread) {
		// Document chooser scoped to the thread's server id. Result 1039 hands the chosen
		// DocumentData to the file picker listener.
		Intent intent = new Intent(this, ChooseDocumentActivity.class);
		intent.putExtra("group_id", thread.getServerId());
		openActivityForResult(intent, 1039, true);
	}

	@Override
	public void onThreadDeleted(ChatThread thread) {
		if (destroyed) {
			return;
		}
		// Only reloads the open detail fragment; the thread fields here are left unchanged.
		if (detailFragment != null) {
			detailFragment.reloadThread(false);
		}
	}

	/**
	 * Static, so the value outlives this activity instance and is shared by all of them.
	 */
	public static ChatMessage pendingMessage;

	/**
	 * Told when the camera or video capture cannot start or when a permission request is denied.
	 * It is set through playVideo.
	 */
	public static interface FailureListener {
		void onFailed();
	}

	public void setFilePickerListener(FilePickerListener filePickerListener) {
		// Must be given a non-null listener, since hashCode is called on it. Results 1012, 1014,
		// 1016, 1022, 1023, 1039 and video selection all dereference this field.
		Logger.debug(TAG, "mThreadId setFilePickerListener " + filePickerListener.hashCode());
		this.filePickerListener = filePickerListener;
	}

	public void setGroupAvatarListener(GroupAvatarListener l) {
		this.avatarListener = l;
	}

	private void readArguments(Bundle savedInstanceState, Bundle bundle) {
		// Precedence: an explicit bundle (from onNewIntent), then the launch extras, then
		// savedInstanceState. Only one source is read.
		Bundle bundleExtra = this.getIntent().getExtras();
		Uri uri = this.getIntent().getData();
		if (!TextUtils.isEmpty("")) {
			this.newUserNumber = uri.getQueryParameter("to");
			threadType = 0;
		} else if (bundle != null) {
			threadId = bundle.getInt("id");
			threadType = bundle.getInt("THREAD_IS_GROUP");
			newUserNumber = bundle.getString("number_new_user");
			otherAppNumber = bundle.getString("number_from_other_app");
			backNormal = bundle.getBoolean("BUNDLE_BACK_NORMAL");
			notShowPin = bundle.getBoolean("not_show_pin");
			// Only launch extras can carry a message list; the other sources clear it.
			arrayMessage = null;
		} else if (null != bundleExtra) {
			threadId = bundleExtra.getInt("id");
			threadType = bundleExtra.getInt("THREAD_IS_GROUP");
			newUserNumber = bundleExtra.getString("number_new_user");
			otherAppNumber = bundleExtra.getString("number_from_other_app");
			arrayMessage = (MessageList) bundleExtra
					.getSerializable("array_message");
			backNormal = bundleExtra.getBoolean("BUNDLE_BACK_NORMAL");
			notShowPin = bundleExtra.getBoolean("not_show_pin");
		} else if (null != savedInstanceState) {
			threadId = savedInstanceState.getInt("id");
			threadType = savedInstanceState.getInt("THREAD_IS_GROUP");
			newUserNumber = savedInstanceState.getString("number_new_user");
			otherAppNumber = savedInstanceState
					.getString("number_from_other_app");
			backNormal = savedInstanceState.getBoolean("BUNDLE_BACK_NORMAL");
			notShowPin = savedInstanceState.getBoolean("not_show_pin");
			arrayMessage = null;
		}
		// Until the app data is ready, the loading view shows and all three fragments are removed.
		// The thread is then loaded through onDetailRetry, which calls loadCurrentThread while no
		// detail fragment exists.
		if (!app.isDataReady()) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setEnabled(true);
			removeFragment(getSupportFragmentManager().findFragmentById(
					R.id.fragment_container));
			removeFragment(getSupportFragmentManager().findFragmentById(
					R.id.activity_slide_menu_right_frame));
			removeFragment(getSupportFragmentManager().findFragmentById(
					R.id.activity_slide_menu_left_frame));
		} else {
			loadCurrentThread();
		}
	}

	private void loadCurrentThread() {
		// The loading view is hidden first, so a later onInfoUpdated call leaves no spinner
		// behind.
		loadingView.setVisibility(View.GONE);
		loadingView.setEnabled(false);
		// With no id, a thread for newUserNumber is fetched through getOrCreateThread.
		if (threadId == -1 && newUserNumber != null) {
			currentThread = threadRepository.getOrCreateThread(newUserNumber);
			threadId = currentThread.getId();
		} else if (threadId == -1 && otherAppNumber != null) {
			UserProfile userProfile = profileManager.getUserProfile();
			// The number from another app is parsed with the user's region code, so a local-format
			// number gains a country code. It is then formatted as E.164 and normalised before any
			// lookup.
			Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper
					.getInstance().parsePhoneNumber(app.getPhoneNumberUtil(), otherAppNumber, userProfile.getRegionCode());
			if (phoneNumberProtocol != null) {
				otherAppNumber = PhoneNumberHelper.getInstance()
						.normalizeNumber(app.getPhoneNumberUtil().format(
								phoneNumberProtocol,
								PhoneNumberUtil.PhoneNumberFormat.E164));
				if (PhoneNumberHelper.getInstance().isValidPhoneNumber(
						app.getPhoneNumberUtil(), phoneNumberProtocol)) {
					// Internal numbers get a thread directly. Other numbers need a stored contact
					// that is an app user; every other case, like a failed parse or an invalid
					// number, calls onInfoUpdated.
					if (PhoneNumberHelper.getInstance().isInternalNumber(otherAppNumber)) {
						currentThread = threadRepository
								.getOrCreateThread(otherAppNumber);
						threadId = currentThread.getId();
					} else {
						ContactModel tmp = contactManager
								.getContact(otherAppNumber);
						if (tmp != null && tmp.isAppUser()) {
							currentThread = threadRepository
									.getOrCreateThread(otherAppNumber);
							threadId = currentThread.getId();
						} else {
							onInfoUpdated();
						}
					}
				} else {
					onInfoUpdated();
				}
			} else {
				onInfoUpdated();
			}
		} else if (threadId != -1) {
			// A stored id is looked up as is; if the lookup returns null, no fragment is shown.
			currentThread = threadRepository.getThreadById(threadId);
		} else {
			onInfoUpdated();
		}

		if (currentThread != null) {
			showThreadFragment();
		}
	}

	private void showThreadFragment() {
		if (arrayMessage != null) {
			openThreadWithMessages(currentThread, arrayMessage);
		} else {
			showThread(currentThread);
		}
	}

	private void refreshFriendStatus() {
		// Only one-to-one threads (type 0) are checked. isStranger changes only when the operator
		// check is on and the number's operator is internal; otherwise it keeps its previous
		// value. isFriend is true only for a stored contact that is an app user.
		if (threadType == 0) {
			String number = currentThread.getSoloNumber();
			ContactModel phoneNumber = contactManager
					.getContact(number);
			if (profileManager.isOperatorCheckEnabled()) {
				String operatorFiend = threadRepository
						.getOperator(number);
				Logger.warn(TAG, "operatorFiend: " + operatorFiend);
				if (PhoneNumberHelper.isInternalOperator(operatorFiend)) {
					if (phoneNumber == null) {
						isStranger = false;
					} else {
						isStranger = phoneNumber.isAppUser() ? false : true;
					}
				}
			}

			if (phoneNumber == null) {
				isFriend = false;
			} else {
				isFriend = phoneNumber.isAppUser();
			}
		} else {
			// Group and other thread types always get a normal keyboard state.
			isStranger = false;
			isFriend = false;
		}
		pushFriendStatus();
	}

	private void pushFriendStatus() {
		if (destroyed) {
			return;
		}
		if (detailFragment != null) {
			// Pushes the flags only to a detail fragment that already exists, which is why
			// openThreadDetail calls this after creating one.
			detailFragment.setKeyboardState(isStranger, isFriend);
		}
	}

	private void showThread(ChatThread thread) {
		// 1041 is the request code the pin screen answers with; on RESULT_OK, showThreadFragment
		// runs again with the pin check skipped.
		navigateToThread(thread, null, null, 1041);
	}

	private void openThreadWithMessages(ChatThread thread, MessageList
			arrayMessage) {
		navigateToThread(thread, null, arrayMessage, 1041);
	}

	// A thread with a pin asks for it in SettingActivity before it is shown
	private void navigateToThread(ChatThread thread, ChatMessage message, MessageList
			arrayMessage, int requestCode) {
		// Does nothing when the app data is not ready or no thread is given. The caller must retry
		// later.
		if (destroyed) {
			return;
		}
		if (!app.isDataReady() || thread == null) {
			return;
		}
		// The pin status is read from currentThread, which every caller sets to the thread
		// beforehand. The message and list are kept in fields, because the pin result at 1041 or
		// 1042 rebuilds the fragment from them.
		if (currentThread.getPinStatus() == 1 && !notShowPin) {
			this.arrayMessage = arrayMessage;
			this.pendingReengMessage = message;
			currentThread = thread;
			SettingActivity.start2(this, thread, requestCode);
		} else {
			openThreadDetail(thread, message, arrayMessage);
		}
	}

	private void openThreadDetail(ChatThread message, ChatMessage
			threadId, MessageList arrayMessage) {
		long time = System.currentTimeMillis();
		// The thread field is updated, but the local threadType shadows the field, so
		// this.threadType keeps whatever the caller set.
		this.threadId = message.getId();
		int threadType = message.getThreadType();
		// The old fragment is removed before the new one is placed in the same container.
		removeFragment(getSupportFragmentManager().findFragmentById(
				R.id.fragment_container));
		// A message list takes precedence; the single message is used only when no list is given,
		// and may be null.
		if (arrayMessage != null) {
			detailFragment = ThreadDetailFragment.newInstance(this.threadId, threadType,
					arrayMessage);
		} else {
			detailFragment = ThreadDetailFragment.newInstance(this.threadId, threadType,
					threadId);
		}
		replaceFragment(detailFragment, R.id.fragment_container, false, false);
		// Runs after the fragment exists, so pushFriendStatus reaches the new fragment.
		refreshFriendStatus();
		Logger.info(TAG,
				"Perform - displayMessageDetailFragment take "
						+ (System.currentTimeMillis() - time) + " ms");
	}

	private void updateSettingFragment(ChatThread thread) {
		if (destroyed) {
			return;
		}
		Fragment fragment = getSupportFragmentManager().findFragmentById(
				R.id.activity_slide_menu_right_frame);
		// Only updates a setting fragment that already exists. If there is none yet, onDrawerSlide
		// or openSettingMenu creates it later with the current threadId.
		if (fragment != null) {
			settingFragment = (ThreadDetailSettingFragment) fragment;
			settingFragment.setThread(thread);
		}
	}

	private void findViews() {
		// The drawer frames found here are the ones the drawer listener identifies by view id in
		// its callbacks.
		setToolBar(findViewById(R.id.tool_bar));
		loadingView = (ProgressLoading) findViewById(R.id.progress_loading);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftFrame = (FrameLayout) findViewById(R.id.activity_slide_menu_left_frame);
		rightFrame = (FrameLayout) findViewById(R.id.activity_slide_menu_right_frame);
	}

	private void setupDrawer() {
		// Sizes both drawer frames before the drawer is used.
		updateDrawerWidths();
		drawerLayout.a(this);
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		if (destroyed) {
			return;
		}
		// Slide events arrive many times per gesture; the flags let fragment setup happen once.
		// rightMenuRequested skips it when openRightMenu was called, since its callers prepare the
		// setting fragment themselves.
		if (drawerSliding || rightMenuRequested || drawerOpened) {
			return;
		}
		Logger.debug(TAG, "DrawerOpening");
		try {
			// The end drawer reuses an existing setting fragment and refreshes it, or creates one
			// for the current threadId. The start drawer only gets an inbox fragment if it has
			// none.
			if (drawerView.getId() == R.id.activity_slide_menu_right_frame) {
				Fragment fragment = getSupportFragmentManager()
						.findFragmentById(R.id.activity_slide_menu_right_frame);
				if (fragment == null) {
					Logger.debug(TAG, "replace fragment thread detail setting");
					settingFragment = ThreadDetailSettingFragment
							.newInstance(threadId);
					replaceFragment(settingFragment,
							R.id.activity_slide_menu_right_frame,
							false, false);
				} else {
					settingFragment = (ThreadDetailSettingFragment) fragment;
					settingFragment.refreshIfResumed();
				}
			} else if (drawerView.getId() == R.id.activity_slide_menu_left_frame) {
				if (getSupportFragmentManager().findFragmentById(
						R.id.activity_slide_menu_left_frame) == null) {
					Logger.debug(TAG, "replace fragment thread detail inbox");
					replaceFragment(
							ThreadDetailInboxFragment.newInstance(),
							R.id.activity_slide_menu_left_frame, false, false);
				}
			}
			// Set only after the setup succeeded. On an exception, drawerSliding stays false, so
			// the next slide event tries again.
			drawerSliding = true;
		} catch (Exception exception) {
			Logger.error(TAG, "Exception", exception);
			drawerSliding = false;
		}
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		if (destroyed) {
			return;
		}
		drawerSliding = false;
		drawerOpened = true;
		rightMenuRequested = false;
		Logger.debug(TAG, "onDrawerOpened id = " + drawerView.getId());
		// While one drawer is open, the other is locked closed.
		if (drawerView.getId() == R.id.activity_slide_menu_right_frame) {
			lockLeftMenu();
		} else if (drawerView.getId() == R.id.activity_slide_menu_left_frame) {
			lockRightMenu();
		}

		if (detailFragment != null) {
			detailFragment.refreshView();
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		if (destroyed) {
			return;
		}
		drawerSliding = false;
		drawerOpened = false;
		rightMenuRequested = false;
		Logger.debug(TAG, "onDrawerClosed id = " + drawerView.getId());
		// A detail fragment that canSendMessage keeps both drawers locked. Otherwise, the drawer
		// opposite the one just closed is unlocked again.
		if (detailFragment != null && detailFragment.canSendMessage()) {
			Logger.debug(TAG, "disable both side slide menu because cusKeyboard is opening");
			setSideMenusEnabled(false);
		} else {
			if (drawerView.getId() == R.id.activity_slide_menu_right_frame) {
				unlockLeftMenu();
			} else if (drawerView.getId() == R.id.activity_slide_menu_left_frame) {
				unlockRightMenu();
			}
		}
	}

	private void unlockRightMenu() {
		if (destroyed) {
			return;
		}
		// Gravity.END is the setting drawer.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
				Gravity.END);
	}

	private void unlockLeftMenu() {
		if (destroyed) {
			return;
		}
		// Gravity.START is the inbox drawer.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
				Gravity.START);
	}

	private void lockRightMenu() {
		if (destroyed) {
			return;
		}
		// LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops swipe gestures from opening it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
				Gravity.END);
	}

	private void lockLeftMenu() {
		if (destroyed) {
			return;
		}
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
				Gravity.START);
	}

	public void openRightMenu() {
		if (destroyed) {
			return;
		}
		// Set before opening so onDrawerSlide leaves the fragment setup to the caller.
		// onDrawerOpened and onDrawerClosed clear it.
		rightMenuRequested = true;
		if (drawerLayout.h(Gravity.END)) {
			Logger.debug(TAG, "right slide menu is visible");
		} else {
			Logger.debug(TAG, "right slide menu is invisible");
			drawerLayout.e(Gravity.END);
		}
	}

	public void closeRightMenu() {
		if (destroyed) {
			return;
		}
		// Acts only when the end drawer is reported open.
		if (drawerLayout.h(Gravity.END)) {
			drawerLayout.f(Gravity.END);
		}
	}

	public void closeLeftMenu() {
		if (destroyed) {
			return;
		}
		// Acts only when the start drawer is reported open; onThreadSelected and onStop call this.
		if (drawerLayout.h(Gravity.START)) {
			drawerLayout.f(Gravity.START);
		}
	}

	public void setSideMenusEnabled(boolean isEnabled) {
		if (destroyed) {
			return;
		}
		// true unlocks both drawers and false locks both closed; onDrawerClosed passes false while
		// the detail fragment canSendMessage.
		if (isEnabled) {
			unlockLeftMenu();
			unlockRightMenu();
		} else {
			lockLeftMenu();
			lockRightMenu();
		}
	}

	public void lockSideMenus() {
		if (destroyed) {
			return;
		}
		// Leaves the start drawer usable and keeps the end drawer locked closed.
		unlockLeftMenu();
		lockRightMenu();
	}

	public void pickSongForUpload(int actionCode, int threadId) {
		Intent songIntent = new Intent(getApplicationContext(), SearchSongActivity.class);
		// The action code doubles as the request code, so the result returns under whatever code
		// the caller chose. uploadSong is the only difference from pickSong.
		songIntent.putExtra("actionCode", actionCode);
		songIntent.putExtra("threadId", threadId);
		songIntent.putExtra("uploadSong", true);
		startActivityForResult(songIntent, actionCode);
	}

	public void pickSong(int actionCode, int threadId) {
		Intent intent = new Intent(getApplicationContext(), SearchSongActivity.class);
		intent.putExtra("actionCode", actionCode);
		intent.putExtra("threadId", threadId);
		startActivityForResult(intent, actionCode);
	}

	public void pickBackground() {
		Intent intent = new Intent(getApplicationContext(),
				ImageBrowserActivity.class);
		intent.putExtra("param_action", "action.SIMPLE_PICK");
		intent.putExtra("path_root", "assets:bgfull");
		intent.putExtra("accept_text", getResources().getString(R.string.action_done));
		intent.putExtra("pick_background", true);
		// Preselects the thread's own background, or the default white asset when it has none.
		// Result 1010 applies the chosen image.
		intent.putExtra("path_selected",
				TextUtils.isEmpty(currentThread.getBackground()) ? "assets:bgfull/bg_default_white.jpg" : currentThread.getBackground());
		intent.putExtra("gen_cache_file", true);
		intent.putExtra("thread_id", String.valueOf(currentThread.getId()));
		// setActivityForResult(true) here is reset to false at the start of handleActivityResult.
		setActivityForResult(true);
		startActivityForResult(intent,
				1010);
	}

	public void pickMultipleImages() {
		Intent multiIntent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
		multiIntent.putExtra("param_action", "action.MULTIPLE_PICK");
		multiIntent.putExtra("show_take_and_gallery", 0);
		// Up to 10 images. Result 1016 passes the paths to transferSelectedImages.
		multiIntent.putExtra("max_images", 10);
		setActivityForResult(true);
		startActivityForResult(multiIntent, 1016);
	}

	public void pickContactForThread() {
		Intent contactIntent = new Intent(getApplicationContext(), ChooseContactActivity.class);
		// Action 23 with the thread's type and id. Result 23 passes the chosen name and number to
		// transferSelectedContact.
		contactIntent.putExtra("action_type", 23);
		contactIntent.putExtra("thread_type", threadType);
		contactIntent.putExtra("thread_id", threadId);
		openActivityForResult(contactIntent,
				23, true);
	}

	public void checkFileAccess() {
		// Request 16 makes onRequestPermissionsResult create the app folders and then open the
		// picker once access is granted.
		if (PermissionHelper.isPermissionDenied(app, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			PermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 16);
		} else {
			openFilePicker();
		}
	}

	private void openFilePicker() {
		// KitKat uses the system document picker with any MIME type, and its result 1022 goes
		// through handleFileIntent. Otherwise, a FileChooserDialog filtered to office, PDF and
		// text names hands the file straight to sendFile.
		if (DeviceUtils.isKitkat()) {
			try {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.setType("*/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				setActivityForResult(true);
				startActivityForResult(intent, 1022);
			} catch (Exception e) {
				Logger.error(TAG, "Exception", e);
				showToastResAsync(R.string.e667_device_not_support_function);
			}
		} else {
			FileChooserDialog fileChooser = new FileChooserDialog(this);
			fileChooser
					.setListener(new FileChooserDialog.FileChooserListener() {
						@Override
						public void onFileNameEntered(
								Dialog source, File file, String path) {
						}

						@Override
						public void onFileSelected(Dialog source, File file) {
							source.hide();
							if (file.exists()) {
								String filePath = file.getAbsolutePath();
								String fileName = FileProviderHelper.getFileName(filePath);
								sendFile(filePath, fileName);
							} else {
								showToastResAsync(R.string.e668_file_not_found);
							}
						}
					});
			fileChooser
					.setFilter(".*doc|.*docx|.*xls|.*xlsx|.*ppt|.*pptx|.*pdf|.*txt");
			fileChooser.setFilterEnabled(true);
			fileChooser.show();
		}
	}

	public void onFragmentAction(int action) {
		// Permission request 4 belongs to chat photos and 14 to group-avatar capture (action
		// 1029). onRequestPermissionsResult maps them back to launchCamera(1014) and
		// launchCamera(1029).
		int requestId = 4;
		if (action == 1029) {
			requestId = 14;
		}
		if (PermissionHelper.isPermissionDenied(this, Manifest.permission.CAMERA)) {
			ArrayList<String> listPermissionsNeeded = new ArrayList<>();
			int storageState = PermissionHelper.checkPermissionState(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			boolean neverAskAgain = storageState == 3;
			boolean showWarning = storageState == 3;
			// Storage is added to the request unless its state is 1, and camera is always added
			// last. A state of 3 for either permission makes the warning dialog show first.
			if (storageState != 1) {
				listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (PermissionHelper.checkPermissionState(this, Manifest.permission.CAMERA) == 3) {
				// The preference defaults to true. The first time camera state 3 is seen,
				// neverAskAgain stays false and the dialog's grant just re-requests and clears the
				// flag. The next time, neverAskAgain is true, and the grant opens the app's system
				// settings page.
				if (prefs != null && !prefs.getBoolean("FirstRequest_" + Manifest.permission.CAMERA, true)) {
					neverAskAgain = true;
				}
				showWarning = true;
			}
			final boolean finalNeededStorage = neverAskAgain;
			final int finalRequestId = requestId;
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
			final ArrayList<String> finalPermissions = listPermissionsNeeded;
			String[] permissionRequest = finalPermissions.toArray(new String[0]);
			if (showWarning) {
				PermissionDialog.newInstance(requestId, true, (isGranted, indexOfGrantedPermission) -> {
					if (isGranted && finalNeededStorage) {
						dismissDialogFragment(PermissionDialog.TAG);
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivity(intent);
						// The permissions are also requested again right after the settings screen
						// is started.
						PermissionHelper.requestPermissionList(this, finalPermissions, finalRequestId);
					} else {
						PermissionHelper.requestPermissions(this, permissionRequest, finalRequestId);
						if (prefs != null) {
							prefs.edit().putBoolean("FirstRequest_" + Manifest.permission.CAMERA, false).apply();
						}
					}
				}).show(getSupportFragmentManager(), PermissionDialog.TAG);
			} else {
				PermissionHelper.requestPermissions(this, permissionRequest, requestId);
			}
		} else if (PermissionHelper.isPermissionDenied(app, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			PermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestId);
		} else {
			// Both permissions are held, so the capture starts with the caller's action as request
			// code.
			launchCamera(action);
		}
	}

	private void launchCamera(int action) {
		try {
			Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			AvatarPaths avatarPaths = AvatarPaths.getInstance(ChatActivity.this);
			File out = avatarPaths.createImageFile(getApplicationContext());
			// The output path goes into preferences under a key chosen by the action, since the
			// camera result carries no path. handleActivityResult reads it back for 1014 and 1029,
			// even if this activity was recreated meanwhile.
			if (action == 1029) {
				prefs.edit().putString("pref_avatar_group_image_path", out.getAbsolutePath()).apply();
			} else {
				prefs.edit().putString("pref_chat_image_path", out.getAbsolutePath()).apply();
			}
			// The camera app gets a FileProvider content Uri for the file rather than a raw path.
			in.putExtra(MediaStore.EXTRA_OUTPUT,
					FileProviderHelper.getUriForFile(app, out));
			setActivityForResult(true);
			setDestroyPending(true);
			startActivityForResult(in, action);
		} catch (ActivityNotFoundException exception) {
			Logger.error(TAG, "Exception", exception);
			showToastResAsync(R.string.permission_activity_notfound);
			if (failureListener != null) {
				failureListener.onFailed();
			}
		} catch (Exception e) {
			Logger.error(TAG, "Exception", e);
			showToastResAsync(R.string.prepare_photo_fail);
			if (failureListener != null) {
				failureListener.onFailed();
			}
		}
	}

	private void cropGroupAvatar(String filePath) {
		try {
			// The output name embeds the current milliseconds, for example
			// avatar_group<millis>.jpg under the app folder's .cpthumbs directory. The path is
			// stored in preferences because result 1018 only returns a success code.
			String outpath = String.valueOf(System
					.currentTimeMillis());
			File outprofile = new File(AppStorage.StoragePaths.APP_FOLDER + "/.cpthumbs",
					"/avatar_group" + outpath + ".jpg");
			prefs.edit().putString("avatar_group_crop", outprofile.toString()).apply();
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("image-path", filePath);
			intent.putExtra("image-output-path",
					outprofile.getPath());
			intent.putExtra("return-data", false);
			// Asks the crop screen for an oval mask and no inline bitmap; the image is written to
			// the output path instead.
			intent.putExtra("MASK_OVAL", true);
			startActivityForResult(intent, 1018);
		} catch (Exception e) {
			Logger.error(TAG, "Exception", e);
			showDialogWithTitleRes(R.string.file_not_found_exception, null);
		}
	}

	public void shareCurrentLocation() {
		Intent intent = new Intent(getApplicationContext(),
				ShareLocationActivity.class);
		intent.putExtra("data_location_input_type",
				1);
		openActivityForResult(intent,
				1012, true);
	}

	private void recordVideo(int requestCode) {
		try {
			Intent in = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			// The size limit is 104857600 bytes (100 × 1024 × 1024), the same bound
			// handleFileIntent applies. The duration limit is 15 seconds, and quality 1 is
			// MediaStore's high quality.
			in.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 104857600L);
			in.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (short) 15);
			in.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			setActivityForResult(true);
			startActivityForResult(in, requestCode);
			// Shown after the recorder has been started, with the limit converted through
			// toMegabytes.
			showToastAsync(String.format(
					getString(R.string.video_size_limit),
					(int) FileProviderHelper.toMegabytes(104857600L)
					), Toast.LENGTH_SHORT);
		} catch (ActivityNotFoundException exception) {
			Logger.error(TAG, "Exception", exception);
			showToastResAsync(R.string.permission_activity_notfound);
			if (failureListener != null) {
				failureListener.onFailed();
			}
		} catch (Exception e) {
			Logger.error(TAG, "Exception", e);
			// Only the generic failure path clears videoPath.
			videoPath = null;
			showToastResAsync(R.string.prepare_photo_fail);
			if (failureListener != null) {
				failureListener.onFailed();
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		Logger.debug(TAG, "onActivityResult requestCode = " + requestCode);
		// A permission dialog left over from onFragmentAction is dismissed once any result
		// arrives.
		dismissDialogFragment(PermissionDialog.TAG);
		// Result handlers read preferences, so they are reloaded if the field was never set.
		if (prefs == null) {
			prefs = getSharedPreferences("com.viettel.reeng.app",
					MODE_PRIVATE);
		}

		super.onActivityResult(requestCode, resultCode, data);
		// onPause cleared the thread listener when the other screen came up, so it is registered
		// again here.
		app.getMessageManager().addThreadEventListener((ThreadEventListener2) this);
		if (!app.isDataReady()) {
			// Waits for the app data to load before the result is handled
			new Thread() {
				@Override
				public void run() {
					// Polls every 200 ms, and an interrupt only logs. Because handleActivityResult
					// then runs on this background thread rather than the main thread, its UI work
					// happens off the main thread in this case.
					while (!app.isDataReady()) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							Logger.error(TAG, "InterruptedException", e);
						}
					}
					handleActivityResult(requestCode, resultCode, data);
				}
			}.start();

		} else {
			handleActivityResult(requestCode, resultCode, data);
		}
	}

	void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Undoes the flags the launchers set before startActivityForResult.
		setActivityForResult(false);
		setDestroyPending(false);
		// Any result other than OK ends here. Data may be null on this path. A cancelled 1002
		// still decrements the count, and cancelling the pin screen (1041 or 1042) finishes the
		// activity, so the locked thread is never shown.
		if (resultCode != RESULT_OK) {
			if (requestCode == 1002) {
				CountManager.getInstance(this).updateCount(-1);
			} else if (requestCode == 1041 || requestCode == 1042) {
				finish();
			}
			return;
		}
		switch (requestCode) {
		case 26:
			// A message forwarded from another screen. The target thread comes from the
			// thread_message extra, or from contact_number through getOrCreateThread.
			ChatMessage message = (ChatMessage) data.getSerializableExtra("reeng_message");
			if (data.hasExtra("thread_message")) {
				currentThread = (ChatThread) data.getSerializableExtra("thread_message");
			} else {
				String number = data.getStringExtra("contact_number");
				Logger.debug(TAG, "number: " + number);
				currentThread = threadRepository.getOrCreateThread(number);
			}
			this.threadId = currentThread.getId();
			this.threadType = currentThread.getThreadType();
			// The message is marked forwarded and routed with code 1042, so a pin detour returns
			// to openThreadDetail with pendingReengMessage.
			if (findViewById(R.id.fragment_container) != null && message != null) {
				message.setForwarded(true);
				navigateToThread(currentThread, message, null, 1042);
			}
			break;
		case 1001:
			// Only results whose action_type extra is 26 are handled; it follows the same
			// forwarding path as case 26.
			if (data != null
					&& data.getExtras().getInt("action_type", -1) == 26) {
				ChatMessage msgCreateEvent = (ChatMessage) data.getSerializableExtra("reeng_message");
				if (data.hasExtra("thread_message")) {
					currentThread = (ChatThread) data.getSerializableExtra("thread_message");
				} else {
					String number = data.getStringExtra("contact_number");
					Logger.debug(TAG, "number: " + number);
					currentThread = threadRepository.getOrCreateThread(number);
				}
				this.threadId = currentThread.getId();
				this.threadType = currentThread.getThreadType();
				if (findViewById(R.id.fragment_container) != null) {
					msgCreateEvent.setForwarded(true);
					navigateToThread(currentThread, msgCreateEvent, null, 1042);
				}
			}
			break;
		case 1002:
			CountManager.getInstance(this).updateCount(-1);
			break;
		case 1016: {
			if (data != null) {
				// Selected image paths go straight to the file picker listener; a missing list is
				// ignored.
				ArrayList<String> pathList = data.getStringArrayListExtra("data");
				if (pathList != null) {
					filePickerListener.transferSelectedImages(pathList);
				}
			}
			break;
		}
		case 1030: {
			if (data != null) {
				ArrayList<String> pathList = data.getStringArrayListExtra("data");
				// Only the first picked path is cropped as the group avatar. An empty pick shows
				// the file-not-found dialog.
				if (pathList != null && pathList.size() > 0) {
					cropGroupAvatar(pathList.get(0));
				} else {
					setActivityForResult(false);
					setDestroyPending(false);
					showDialogWithTitleRes(R.string.file_not_found_exception, null);
				}
			}
			setDestroyPending(false);
			setActivityForResult(false);
			break;
		}
		case 1014: {
			// The path saved by launchCamera(1014) is added to the media store before the photo is
			// handed on.
			String cameraPath = prefs.getString("pref_chat_image_path", "");
			Logger.debug(TAG, "ACTION_TAKE_PHOTO OK " + cameraPath);
			if (!TextUtils.isEmpty(cameraPath)) {
				FileProviderHelper.scanFile(app, cameraPath);
				filePickerListener.transferTakenPhoto(cameraPath);
			} else {
				showToastResAsync(R.string.prepare_photo_fail);
			}
			break;
		}
		case 1029: {
			// The path saved by launchCamera(1029) is cropped. The crop result at 1018 deletes
			// this original.
			String path = prefs.getString("pref_avatar_group_image_path", "");
			if (!TextUtils.isEmpty(path)) {
				cropGroupAvatar(path);
			} else {
				setActivityForResult(false);
				setDestroyPending(false);
				showToastResAsync(R.string.prepare_photo_fail);
			}
			break;
		}
		case 1015: {
			// data is dereferenced, so the recorder must return an intent with the video Uri.
			Uri uri = data.getData();
			videoPath = FileProviderHelper.getVideoPath(this, uri);
			Logger.debug(TAG, "ACTION_TAKE_VIDEO OK " + videoPath);
			if (videoPath == null || TextUtils.isEmpty(videoPath)) {
				showToastResAsync(R.string.prepare_photo_fail);
			} else {
				FileProviderHelper.scanFile(app, videoPath);
				ImageEntry entry = FileProviderHelper.getVideoEntry(app, videoPath);
				onVideoSelected(entry);
			}
			break;
		}
		case 1017: {
			if (data != null) {
				ArrayList<String> pathList = data.getStringArrayListExtra("data");
				if (pathList != null) {
					// Only the first path is kept and logged with its duration and size; nothing
					// is sent from here.
					videoPath = pathList.get(0);
					int duration = (int) data.getLongExtra("duration", 0);
					Logger.debug(TAG, "ACTION_PICK_VIDEO OK " + videoPath + " duration: " + duration);
					Logger.info("file size:", (int) new File(videoPath).length() + "");
				} else {
					showToastResAsync(R.string.prepare_photo_fail);
				}
			}
			break;
		}
		case 1018:
			if (data != null) {
				// The cropped path stored by cropGroupAvatar is applied and reported to the avatar
				// listener, which must be set. The captured original is deleted whether or not
				// data came back.
				String imagePath = prefs.getString("avatar_group_crop", "");
				AvatarUpdater.updateGroupAvatar(imagePath, "", "", false);
				avatarListener.onAvatarCropped(imagePath);
			}
			FileProviderHelper.deleteFile(getApplicationContext(), prefs.getString("pref_avatar_group_image_path", ""));
			break;
		case 1012: {
			// data is dereferenced directly; the location screen must return the address and
			// coordinates as strings.
			String address = data.getStringExtra("data_location_address");
			String latitude = data.getStringExtra("data_location_latitude");
			String longitude = data.getStringExtra("data_location_longitude");
			Logger.debug(TAG, "mThreadId transfer Share Location " + filePickerListener.hashCode());
			filePickerListener.transferShareLocation(address, latitude, longitude);
			break;
		}
		case 21:
		case 22:
			if (data != null) {
				// Results 21 and 22 from onImagesSelected switch to the thread named in the
				// result.
				handleThreadIntent(data);
			}
			break;

		case 23: {
			if (data != null) {
				// Result of pickContactForThread: the chosen name and number are sent through the
				// file picker listener.
				String name = data.getStringExtra("contact_name");
				String number = data.getStringExtra("contact_number");
				Logger.debug(TAG, "mThreadId transferSelectedContact " + filePickerListener.hashCode());
				filePickerListener.transferSelectedContact(name, number);
			}
			break;
		}

		case 31:
			if (data != null) {
				// Results 31 and 32 switch to a thread object passed back in the result.
				handleCreatedThread(data);
			}
			break;

		case 32:
			if (data != null) {
				handleCreatedThread(data);
			}
			break;

		case 1010: {
			if (data != null) {
				ArrayList<String> arrBgs = data.getStringArrayListExtra("data");
				// With apply-all, the path becomes the default background, and every thread except
				// type 3 is updated in one batch. Otherwise only currentThread is stored. The
				// apply-all choice is remembered either way.
				boolean applyAll = data.getBooleanExtra("CHANGE_BACKGROUND_APPLY_ALL", false);
				Logger.info(TAG, applyAll + "");
				if (arrBgs != null && arrBgs.size() > 0) {
					String path = arrBgs.get(0);
					if (path != null) {
						currentThread.setBackground(path);
						if (applyAll) {
							prefs.edit().putString("PREF_DEFAULT_BG_PATH",
									path).apply();
							ArrayList<ChatThread> changeBgAll = new ArrayList<>();
							List<ChatThread> threadList = threadRepository.getAllThreads();
							for (ChatThread change : threadList) {
								if (change.getThreadType() != 3) {
									change.setBackground(path);
									changeBgAll.add(change);
								}
							}
							threadRepository.updateThreads(changeBgAll);
						} else {
							threadRepository.updateThread(currentThread);
						}
						prefs.edit().putBoolean("PREF_APPLY_BACKGROUND_ALL", applyAll).apply();
						if (detailFragment != null) {
							// The open detail fragment is told of the new background image path.
							detailFragment.loadAvatar(path);
						}
					}
				}
			}
			break;
		}
		case 1022: {
			// The file picker result goes to handleFileIntent, which also handles a null intent.
			handleFileIntent(data);
			break;
		}
		case 1039: {
			if (data != null) {
				DocumentData value = (DocumentData) data.getSerializableExtra("document_data");
				// A null result intent shows an error toast instead of reaching the listener.
				filePickerListener.transferSelectedDocument(value);
			} else {
				showToastResAsync(R.string.e601_error_but_undefined);
			}
			break;
		}
		case 1038: {
			if (data != null) {
				MediaModel mediaModel = (MediaModel) data.getSerializableExtra("data");
				// Media and contact results reach the detail fragment only when one exists;
				// otherwise they are dropped.
				if (mediaModel != null && detailFragment != null) {
					detailFragment.onMediaSelected(mediaModel);
				}
			}
			break;
		}
		case 1040: {
			if (data != null) {
				ContactData2 contactData = (ContactData2) data.getExtras().getSerializable("data");
				if (contactData != null && detailFragment != null) {
					detailFragment.sendMessage(contactData);
				}
			}
			break;
		}
		case 1041: {
			// The pin was accepted, so the thread is shown again with the pin check skipped.
			notShowPin = true;
			showThreadFragment();
			break;
		}
		case 1042: {
			notShowPin = true;
			// Same as 1041, but reopens with the message and list kept by navigateToThread.
			openThreadDetail(currentThread, pendingReengMessage, arrayMessage);
			break;
		}
		default:
			break;
		}
	}

	private void handleFileIntent(Intent data) {
		if (data != null) {
			// Cloud Uris are downloaded first, and any earlier download is cancelled so only the
			// latest callback sends a file. The loading dialog is dismissed on success and on
			// error.
			if (FileProviderHelper.isCloudUri(data.getData())) {
				showDialogWithMessageRes(null, R.string.downloading);
				if (downloadTask != null) {
					downloadTask.cancel(true);
				}
				downloadTask = new FileDownloadTask(app, this, data.getData(),
						new DownloadCallback() {
					@Override
					public void onDownloaded(String fileName, String filePath) {
						dismissLoadingDialog();
						sendFile(filePath, fileName);
					}

					@Override
					public void onError(boolean result) {
						dismissLoadingDialog();
						showToastResAsync(R.string.e601_error_but_undefined);
					}
				});
				downloadTask.execute();
			} else {
				// Local Uris are turned into a path. An empty path or a missing file shows
				// file-not-found.
				String filePath = FileProviderHelper.getPathFromUri(
						this, data.getData());
				if (TextUtils.isEmpty(filePath)) {
					showToastResAsync(R.string.e668_file_not_found);
				} else {
					File f = new File(filePath);
					if (f.exists()) {
						// Files of 104857600 bytes or more are rejected, including a file of
						// exactly that size.
						if (f.length() >= 104857600L) {
							showToastResAsync(R.string.file_exceed_size);
						} else {
							String fileName = FileProviderHelper
									.getFileName(filePath);
							sendFile(filePath, fileName);
						}
					} else {
						showToastResAsync(R.string.e668_file_not_found);
					}
				}
			}
		} else {
			showToastResAsync(R.string.e601_error_but_undefined);
		}
	}

	private void sendFile(String filePath, String fileName) {
		// getExtension's result serves as the type for both the support check and the transfer
		// call.
		String mimeType = FileProviderHelper
				.getExtension(filePath);
		if (MessageConstants.FileTypeChecker.isSupported(mimeType)) {
			filePickerListener
					.transferSelectedFile(filePath, fileName, mimeType);
		} else {
			showToastResAsync(R.string.e666_not_support_function);
		}
	}

	private void handleThreadIntent(Intent data) {
		// Missing extras read as -1. findThreadById must find the thread, since the result is
		// dereferenced on the next lines.
		this.threadId = data.getIntExtra("thread_id", -1);
		this.threadType = data.getIntExtra("thread_type", -1);
		Serializable obj = data.getSerializableExtra("reeng_message");
		if (obj instanceof ChatMessage) {
			pendingReengMessage = (ChatMessage) obj;
		}
		currentThread = threadRepository.findThreadById(threadId);
		// The thread is marked opened before it is shown.
		currentThread.setOpened(true);
		Logger.debug(TAG, "replace fragment " + currentThread);
		if (findViewById(R.id.fragment_container) != null) {
			showThread(currentThread);
		}
		// The setting drawer is closed and its fragment pointed at the new thread, since this
		// result usually comes from a setting action.
		closeRightMenu();
		updateSettingFragment(currentThread);
	}

	private void handleCreatedThread(Intent data) {
		this.threadId = data.getIntExtra("thread_id", -1);
		this.threadType = data.getIntExtra("thread_type", -1);
		// Takes the thread object passed back in the result instead of looking it up; unlike
		// handleThreadIntent, it leaves the setting fragment untouched.
		currentThread = (ChatThread) data.getSerializableExtra("thread_message");
		Logger.debug(TAG, "getResultCreateBroadcast replace fragment " + currentThread);
		if (findViewById(R.id.fragment_container) != null) {
			showThread(currentThread);
		}
		closeRightMenu();
	}

	public void openSettingMenu() {
		if (destroyed) {
			return;
		}
		Fragment fragment = getSupportFragmentManager().findFragmentById(
				R.id.activity_slide_menu_right_frame);
		if (fragment == null) {
			// A setting fragment is created only when a detail fragment exists and has not saved
			// its state, so no replacement is attempted after a state save. The drawer is opened
			// in every case.
			if (detailFragment != null && !detailFragment.isStateSaved) {
				settingFragment = ThreadDetailSettingFragment.newInstance(threadId);
				replaceFragment(settingFragment, R.id.activity_slide_menu_right_frame,
						false, false);
			}
		} else {
			settingFragment = (ThreadDetailSettingFragment) fragment;
			settingFragment.refreshIfResumed();
		}
		openRightMenu();
	}

	public void openNewSettingMenu() {
		if (destroyed) {
			return;
		}
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_slide_menu_right_frame);
		if (fragment == null) {
			settingFragment = ThreadDetailSettingFragment.newInstance(threadId);
			// Unlike openSettingMenu, this creates the fragment without checking the detail
			// fragment, and under a tag.
			replaceFragmentWithTagLoss(settingFragment, R.id.activity_slide_menu_right_frame,
					false, false, "ThreadDetailSettingFragment");
		} else {
			settingFragment = (ThreadDetailSettingFragment) fragment;
			settingFragment.refreshIfResumed();
		}
		openRightMenu();
	}

	private void updateDrawerWidths() {
		if (destroyed) {
			return;
		}
		// Each drawer is the screen width minus 66 dp, or minus 100 px when the density is not
		// positive. For example, 1080 px at density 3 gives an offset of 198 and drawers 882 px
		// wide.
		final double density = getResources().getDisplayMetrics().density;
		int offset =  100;
		if (density > 0) {
			offset = (int) (66 * density);
		}
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels - offset;
		DrawerLayout.LayoutParams leftLayoutParams = (DrawerLayout.LayoutParams) leftFrame
				.getLayoutParams();
		DrawerLayout.LayoutParams rightLayoutParams = (DrawerLayout.LayoutParams) rightFrame
				.getLayoutParams();
		// The existing layout params objects are changed in place for both frames.
		leftLayoutParams.width = width;
		rightLayoutParams.width = width;
	}


	public void onVideoSelected(ImageEntry item) {
		// If the video folder's canonical path cannot be read, the output path stays empty.
		String outPath = "";
		try {
			File avatarFile = FileProviderHelper.getVideoFolder();
			outPath = avatarFile.getCanonicalPath();
		} catch (IOException e) {
			Logger.error(TAG, "Exception", e);
		}
		int videoSize = (int) new File(item.getPath()).length();
		Logger.info(TAG, "onSendVideo" + item.toString()
				+ " outPath: " + outPath);
		// Spaces are escaped with a backslash only in the upload parameters, so "/a b.mp4" becomes
		// "/a\ b.mp4". The listener still gets the raw path.
		VideoUploadParams params = new VideoUploadParams(item.getPath().replace(" ", "\\ "), outPath,
				item.getDuration(), videoSize, item.getResolution());
		filePickerListener.transferSelectedVideo(item.getPath(),
				FileProviderHelper.getVideoName(item.getPath()), item.getDuration(),
				0, params);
	}

	/**
	 * Created on the main thread in onStart, onResume or lazily, so posted work runs on that
	 * thread's looper.
	 */
	private Handler handler4;

	@Override
	public void onSpamWarning(int threadId, int stickerId, long adsId) {
		if (handler4 == null) {
			handler4 = new Handler();
		}
		// Posted so the toast is shown from the handler's thread.
		handler4.post(() -> showSpamNotice());
	}

	private void showSpamNotice() {
		showToastAsync(getResources().getString(R.string.notify_spam),
				Toast.LENGTH_LONG);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Logger.info(TAG, "onRequestPermissionsResult: " + requestCode
				+ " permissions " + Arrays.toString(permissions)
				+ " grantResults " + Arrays.toString(grantResults));
		// Every requested permission must be granted. Codes 4 and 14 restart the camera for chat
		// photos or group avatars, and 5 records video. Codes 9, 15, 16 and 17 create the app
		// folders, with 15 also refreshing the fragment popup and 16 opening the file picker.
		if (PermissionHelper.isAllGranted(grantResults)) {
			if (requestCode == 4) {
				launchCamera(1014);
			} else if (requestCode == 14) {
				launchCamera(1029);
			} else if (requestCode == 5) {
				recordVideo(1015);
			} else if (requestCode == 9) {
				app.createAppFolders();
			} else if (requestCode == 15) {
				app.createAppFolders();
				if (detailFragment != null) {
					detailFragment.refreshPopup();
				}
			} else if (requestCode == 16) {
				app.createAppFolders();
				openFilePicker();
			} else if (requestCode == 17) {
				app.createAppFolders();
			}
		} else {
			// Any denial tells failureListener, whatever the request code.
			if (failureListener != null) {
				failureListener.onFailed();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void playVideo(FailureListener failureListener) {
		// Only stores the failure listener; camera, video and permission failures later call it.
		this.failureListener = failureListener;
	}

	public void refreshMessages() {
		// Does nothing until a detail fragment has been shown.
		if (detailFragment != null) {
			detailFragment.reloadMessages();
		}
	}
}
