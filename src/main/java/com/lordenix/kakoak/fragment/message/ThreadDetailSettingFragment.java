/*
 * Drives the settings panel shown beside a chat. It looks up the thread by its id, then shows or
 * hides header rows and fills a member list according to the thread type: solo, group, official,
 * music room or broadcast. The host must be a ChatActivity that also implements
 * ThreadSettingListener. Navigation and contact actions go to that host, while server calls such
 * as leave, rename, kick, admin and private-group changes run in AsyncTask subclasses that show a
 * titled waiting dialog and map failing codes through ErrorCodeMapper. Listeners added in onResume
 * and removed in onPause feed thread changes back, and those callbacks repost to a Handler before
 * touching views.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bumptech.glide.load.engine.GlideException;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.activity.SearchMessageActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.ContactAdapter;
import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.ErrorCodeMapper;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.SettingBusiness;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.BlockAction;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MenuItem;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.message.MessageActionType;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.GroupAvatarListener;
import com.lordenix.kakoak.listener.click.IconClickListener;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.network.file.FileUploadListener;
import com.lordenix.kakoak.network.file.UploadItem;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DismissCallback;
import com.lordenix.kakoak.ui.dialog.InputDialog;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.PositiveListener;
import com.lordenix.kakoak.ui.image.ImageLoadCallbacks;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.c.z;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so one instance can be handed to the activity as its
 * group avatar listener, to dialogs and context menus as the icon click target, and to the message
 * manager and ListenerManager for thread and chat events.
 */
public class ThreadDetailSettingFragment extends Fragment implements View.OnClickListener, GroupAvatarListener,
		IconClickListener, ContactsLoadListener, ChatEventListener, ChatActionListener {
	private final String TAG = ThreadDetailSettingFragment.class.getSimpleName();
	/**
	 * Set from the "id" argument or saved state and written back in onSaveInstanceState, so it
	 * survives recreation even while thread is still null.
	 */
	private int threadId;
	private ChatActivity activity;
	private Resources resources;
	private ApplicationController app;
	/**
	 * Replaced on every loadThread call by a fresh lookup for threadId. It can be null when data
	 * is not ready or no thread has that id, which is why many handlers test it first.
	 */
	private ChatThread thread;
	/**
	 * Host activity cast in onAttach and cleared in onDetach; every navigation request made from
	 * this panel goes through it.
	 */
	private ThreadSettingListener listener;
	private ContactManager contactStore;
	private MessageManager threadStore;
	/**
	 * Points at this fragment only between onResume and onPause. It is the callback handed to the
	 * three confirm dialogs, so their result reaches onIconClickListener.
	 */
	private IconClickListener threadListener;
	/**
	 * Last list produced by LoadMembersTask; bindBroadcastView shows it at once, before a new load
	 * replaces it.
	 */
	private ArrayList<ContactModel> members;
	/**
	 * At most one member load is tracked: loadFriendList cancels the previous task before starting
	 * a new one, and onPause cancels it outright.
	 */
	private LoadMembersTask friendListTask;
	private LayoutInflater inflater;
	private ContactAdapter memberAdapter;
	private HeaderFooterAdapter headerFooterAdapter;
	private SharedPreferences prefs;
	/**
	 * When false, the non-admin part of the list is cut to five rows. The show full member footer
	 * sets it true, and every loadThread resets it to false.
	 */
	private boolean showAllMembers = false;
	/**
	 * Written by buildMemberList when it cut the list, and read by
	 * updateAdminAndFullMemberVisibility to show the footer text.
	 */
	private boolean showFullMemberButton = false;
	/**
	 * True only for a joined group (type 1) whose admin list is empty. It shows the make admin
	 * text, whose click promotes the current user.
	 */
	private boolean canManageAdmins = false;
	/**
	 * Set true in onResume; refreshIfResumed reloads only once this has happened.
	 */
	private boolean isResumed = false;
	/**
	 * Created in each onResume and nulled in onPause. Thread and contact callbacks post their view
	 * work on it.
	 */
	private Handler handler;
	private BlockListManager blockManager;
	private RelativeLayout backgroundLayout, silentLayout, groupProfileLayout,
			groupPrivateLayout, blockContactLayout, createPollLayout, soloContactLayout, addFriendLayout,
			documentLayout, leaveLayout, deleteAllMsgLayout, imageTogetherLayout, searchingLayout, hiddenThreadLayout,
			encryptMsgLayout;
	private ToggleButton silentCheckbox, groupPrivateCheckbox, blockCheckbox, encryptMsgToggle;
	private TextView adminsTitleText, makeAdminText, showFullMemberText, groupAvatarText, contactAvatarText,
			addFriendText, hiddenThreadText;
	private EllipsisTextView contactNameText, contactStatusText;
	private Button addFriendButton;
	private View headerView, footerView;
	private RecyclerView recyclerView;
	private ImageView backgroundImage, groupAvatarEditIcon, backButton, hiddenThreadIcon;
	private View groupAvatarView, groupNameView, groupAvatarContainer;
	private RoundedImageView contactAvatar;
	private CircleImageView threadAvatar;
	private TextView groupNameText;

	public ThreadDetailSettingFragment() {
		// Required empty public constructor
	}

	/**
	 * Stores the id under the "id" key, which onActivityCreated reads back ahead of any saved
	 * state.
	 */
	public static ThreadDetailSettingFragment newInstance(int threadId) {
		ThreadDetailSettingFragment fragment = new ThreadDetailSettingFragment();
		Bundle args = new Bundle();
		args.putInt("id", threadId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Lets the host hand over the thread directly. Later loads use the id kept here and fetch the
	 * thread again from the store.
	 */
	public void setThread(ChatThread thread) {
		this.thread = thread;
		this.threadId = thread.getId();
	}

	/**
	 * Reloads only after the first onResume, so a call made before the views are bound and the
	 * stores are set does nothing.
	 */
	public void refreshIfResumed() {
		if (isResumed) {
			loadThread();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs after onAttach, so activity is already set when it is used below.
		super.onCreate(savedInstanceState);
		prefs = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
		activity.setGroupAvatarListener(this);
		EventBus.a().a(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.i(TAG, "[perform] onCreateView");
		contactStore = app.getChatManager();
		threadStore = app.getMessageManager();
		if (savedInstanceState != null) {
			threadId = savedInstanceState.getInt("id");
			// An id of -1 in saved state skips the lookup.
			if (threadId != -1) {
				if (app.isDataReady()) {
					thread = threadStore.getThreadById(threadId);
				}
			}
		}
		View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
		// Views must be bound before setClickListeners, which dereferences every bound view.
		bindViews(view, container);
		setClickListeners();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger.i(TAG, "onActivityCreated: ");
		// Arguments win over saved state, so a fragment built by newInstance always keeps the id
		// it was created with.
		if (getArguments() != null) {
			this.threadId = getArguments().getInt("id");
		} else if (savedInstanceState != null) {
			this.threadId = savedInstanceState.getInt("id");
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		Logger.i(TAG, "onAttach");
		super.onAttach(activity);
		// This cast is not caught, so a host that is not a ChatActivity fails here with a plain
		// ClassCastException. The listener cast below is rethrown with a message.
		this.activity = (ChatActivity) activity;
		this.app = (ApplicationController) this.activity.getApplicationContext();
		this.blockManager = app.getGroupManager();
		try {
			listener = (ThreadSettingListener) activity;
		} catch (ClassCastException e) {
			Logger.e(TAG, "ClassCastException", e);
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onResume() {
		Logger.i(TAG, "onResume");
		super.onResume();
		// A new Handler is made on each resume; onPause drops the old one.
		handler = new Handler();
		this.threadListener = this;
		// The chat action listener is added on every resume, but the thread and chat event
		// listeners only when data is ready. When data becomes ready later, reloadThreadData adds
		// them.
		ListenerManager.getInstance().addListener((ChatActionListener) this);
		if (app.isDataReady()) {
			threadStore.addThreadListener(this);
			ListenerManager.getInstance().addListener((ChatEventListener) this);
			loadThread();
			showAllMembers = false;
		}
		isResumed = true;
	}

	@Override
	public void onPause() {
		Logger.i(TAG, "onPause");
		// Undoes onResume: removes the three listeners, drops the handler and cancels any member
		// load, so its onPostExecute does not run after the pause.
		ListenerManager.getInstance().removeListener((ChatActionListener) this);
		ListenerManager.getInstance().removeListener((ChatEventListener) this);
		threadStore.removeThreadListener(this);
		this.threadListener = null;
		this.handler = null;
		if (friendListTask != null) {
			friendListTask.cancel(true);
			friendListTask = null;
		}
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keeps the id so onCreateView and onActivityCreated can restore it after recreation.
		outState.putInt("id", threadId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.a().c(this);
	}

	@Override
	public void onDetach() {
		Logger.i(TAG, "onDetach");
		super.onDetach();
		listener = null;
	}



	@Override
	public void reloadThreadData() {
		// Does nothing while paused, since the handler is only present between onResume and
		// onPause.
		if (handler == null)
			return;
		// Adds the thread and chat event listeners that onResume skipped when data was not ready,
		// then reloads through the handler so the views are touched on the main thread.
		threadStore.addThreadListener(this);
		ListenerManager.getInstance().addListener((ChatEventListener) this);
		handler.post(new Runnable() {
			@Override
			public void run() {

				loadThread();
				showAllMembers = false;
			}
		});


	}

	@Override
	public void onThreadRefresh() {
		// Posts the reload on the handler made in onResume, so views are updated on that thread
		// whatever thread sends the refresh.
		handler.post(new Runnable() {

			@Override
			public void run() {
				loadThread();
			}
		});
	}

	@Override
	public void onContactsLoaded(final ArrayList<ContactModel> contacts) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Redraws the current rows with the new contact data first; loadThread then
				// rebuilds the member list for groups and broadcasts.
				if (memberAdapter != null)
					memberAdapter.notifyDataSetChanged();
				loadThread();
			}
		});
	}

	@Override
	public void onThreadStatusChanged(final ChatThread t, int threadChangeEvent) {
		// Events for other threads are ignored. The comparison reads thread.getId(), so it needs a
		// loaded thread.
		if (t.getId() != thread.getId())
			return;
		int event = threadChangeEvent;
		// Each code leads to a narrower refresh: 200 only the name, 201 the whole panel plus
		// members, 202 the private-group and document rows, 203 the group avatar. Any other code
		// is ignored.
		if (event == 200) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					groupNameText.setText(thread.getThreadName());
				}
			});
		} else if (event == 201) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					loadThread();
					loadFriendList();
					groupNameText.setText(thread.getThreadName());
				}
			});
		} else if (event == 202) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					updatePrivateGroupView();
					hideDocumentLayout();
				}
			});
		} else if (event == 203) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					updateGroupAvatar();
				}
			});
		}
	}

	@Override
	@TargetApi(11)
	public void onIconClickListener(View view, Object entry, final int menuId) {
		// Single dispatcher for menu and confirm ids. The confirm dialogs pass 129, 239 and 198,
		// the avatar menu passes 112 and 113, and showMemberMenu passes 197 to 202. For member
		// items, entry is the ContactModel, except 197, whose entry is the number string.
		if (menuId == 129) {
			// leave group
			new LeaveGroupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, thread);
		} else if (menuId == 239) {
			// delete all messages
			new DeleteAllMessagesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, thread);
		} else if (menuId == 200) {
			// change to member
			ContactModel model = (ContactModel) entry;
			// false demotes the member, while the 199 branch below passes true to promote them.
			new ChangeAdminTask(thread, model.getJidNumber(), false)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (menuId == 199) {
			// change to admin
			ContactModel model = (ContactModel) entry;
			new ChangeAdminTask(thread, model.getJidNumber(), true)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (menuId == 201) {
			// remove
			ContactModel model = (ContactModel) entry;
			new KickMemberTask(thread, model.getJidNumber()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (menuId == 202) {
			ContactModel model = (ContactModel) entry;
			onMemberClick(model);
		} else if (menuId == 203) {
			ContactModel model = (ContactModel) entry;
			// Asks the host to save the member's number as a contact, with no name.
			listener.addContact(model.getJidNumber(), null);
		} else if (menuId == 113) {
			this.listener.onCaptureImage();
		} else if (menuId == 112) {
			this.listener.onSelectFromGallery();
		} else if (menuId == 197) {
			// the entry of this menu item is the member's number
			String number = (String) entry;
			// removeBroadcastMembers takes a list, so the single number is wrapped in one.
			ArrayList<String> listRemove = new ArrayList<>();
			listRemove.add(number);
			threadStore.removeBroadcastMembers(listRemove, thread);
		} else if (menuId == 198) {
			new DeleteBroadcastTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, thread);
		}
	}

	@Override
	public void uploadAvatar(final String uri) {
		// With no network only a toast is shown and nothing is sent. Otherwise the image at uri is
		// uploaded for the group's server id, and the listener below handles the reply.
		if (NetworkUtils.isNetworkAvailable(app)) {
			FileUploadListener listener = new FileUploadListener() {
				@Override
				public void onProgress(UploadItem item, long bytesRead, long totalBytes, int responseStatus, long delta) {
				}

				@Override
				public void onUploadStarted(UploadItem item) {
					// The waiting dialog shown here is dismissed on completion and on failure
					// alike.
					activity.showDialogWithMessageRes("", R.string.waiting);
				}

				@Override
				public void onUploadComplete(UploadItem item, String response) {
					activity.dismissLoadingDialog();
					try {
						JSONObject responseObject = new JSONObject(response);
						// A reply without a code reads as 0, which falls through to the generic
						// failure toast.
						int code = responseObject.has("code") ? responseObject.getInt("code") : 0;

						// Code 200 is success. The returned avatar_date is saved on the thread
						// before setGroupAvatar runs. If avatar_date is absent, the thread is left
						// unchanged and setGroupAvatar gets an empty value, which skips the
						// download.
						if (code == 200) {
							String avatarDate = "";
							if (responseObject.has("avatar_date")) {
								avatarDate = responseObject.getString("avatar_date");
								thread.setGroupAvatar(avatarDate);
								app.getMessageManager().updateThread(thread);
							}
							setGroupAvatar(avatarDate);
						} else {
							// 403 gets the no-permission message; any other code, and any JSON
							// error caught below, gets the generic update failure toast.
							if (code == 403) {
								activity.showToastResAsync(R.string.e402_no_permission_admin);
							} else {
								activity.showToastResAsync(R.string.update_infor_fail);
							}
						}
					} catch (Exception ex) {
						Logger.e(TAG, "JSONException", ex);
						activity.showToastResAsync(R.string.update_infor_fail);
					}
				}

				@Override
				public void onUploadFailed(UploadItem item, int responseStatus, String responseString) {
					activity.dismissLoadingDialog();
					activity.showToastResAsync(R.string.update_infor_fail);
				}
			};
			app.getContactManager().uploadGroupAvatar(thread.getServerId(), uri, listener);
		} else {
			activity.showToastResAsync(R.string.update_fail_not_internet);
		}
	}

	/**
	 * method to set group avatar
	 * @param url: avatar date returned by the upload
	 */
	protected void setGroupAvatar(String url) {
		// Returns when the fragment is detached. Both outcomes of the avatar download send the
		// change notice, so a failed image fetch still records the change in the thread.
		if (activity == null)
			return;
		if (!TextUtils.isEmpty(url)) {
			String avatar = url;
			app.getGroupStore().downloadGroupAvatar(thread, url, new ImageLoadCallbacks.ImageLoadListener() {

				@Override
				public void onLoadFailed(String result, GlideException exception) {
					sendAvatarChangeMessage(avatar);
				}

				@Override
				public void onLoadStarted() {
				}

				@Override
				public void onLoadComplete(Bitmap resource) {
					sendAvatarChangeMessage(avatar);
				}
			});
		}

	}

	/**
	 * Method to send change avatar message to every member
	 * @param url: avatar value sent with the message
	 */
	private void sendAvatarChangeMessage(String url) {
		// Dismisses any loading dialog, then inserts a local notify message in the thread with the
		// current user's jid number and the given url. It then notifies thread observers so the
		// chat is redrawn.
		activity.dismissLoadingDialog();
		String myNumber = app.getAccountManager().getJidNumber();
		// The text is the change-avatar template filled with the string for "you".
		String chatContent = String
				.format(app.getResources().getString(R.string.msg_noti_change_avatar_group), app.getResources()
						.getString(R.string.you));
		Date currentTime = new Date();
		app.getMessageManager().insertNotifyMessage(app, thread, "packetId-leave-111", thread.getServerId(), myNumber,
				chatContent, z.b_2.groupAvatar, currentTime.getTime(), url,
				MessageActionType.MessageActionKind.changeAvatar.name());
		app.getMessageManager().notifyThreadChanged(thread);
	}

	/**
	 * method to initialize all views
	 * @param view: inflated layout
	 * @param container: container view
	 */
	private void bindViews(View view, ViewGroup container) {
		// Every view found here lives in headerView or footerView, except the RecyclerView.
		// setMemberList later attaches header and footer to the list, so they scroll together with
		// the member rows.
		resources = activity.getResources();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_message_setting, container, false);
		headerView = inflater.inflate(R.layout.header_detail_setting, container, false);

		showFullMemberText = (TextView) footerView.findViewById(R.id.message_setting_show_full_member);
		addFriendButton = (Button) headerView.findViewById(R.id.message_setting_add_friend_btn);
		groupProfileLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_group_profile);
		soloContactLayout = (RelativeLayout) headerView.findViewById(R.id.layout_info_contact_solo);
		addFriendLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_layout_add_friend);
		backgroundLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_background_layout);
		silentLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_slient_layout);
		blockContactLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_block_contact);
		createPollLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_create_poll);
		groupPrivateLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_group_private_layout);
		documentLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_group_document_layout);
		leaveLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_group_leave_layout);
		deleteAllMsgLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_delete_all_msg);
		searchingLayout = (RelativeLayout) headerView.findViewById(R.id.message_searching_layout);
		imageTogetherLayout = (RelativeLayout) headerView.findViewById(R.id.message_setting_image_together_layout);
		silentCheckbox = (ToggleButton) headerView.findViewById(R.id.message_setting_slient_checkbox);
		groupPrivateCheckbox = (ToggleButton) headerView.findViewById(R.id.message_setting_group_private_checkbox);
		blockCheckbox = (ToggleButton) headerView.findViewById(R.id.message_setting_block_checkbox);
		groupNameText = (TextView) headerView.findViewById(R.id.message_setting_group_name_text);
		adminsTitleText = (TextView) headerView.findViewById(R.id.message_setting_title_admins);
		makeAdminText = (TextView) headerView.findViewById(R.id.message_setting_title_make_admin);
		addFriendText = (TextView) headerView.findViewById(R.id.tvw_add_friend);
		backgroundImage = (ImageView) headerView.findViewById(R.id.message_setting_background_image);
		groupAvatarView = headerView.findViewById(R.id.message_setting_group_avatar);
		groupNameView = headerView.findViewById(R.id.message_setting_group_name);
		threadAvatar = (CircleImageView) headerView.findViewById(R.id.thread_avatar);
		contactAvatar = (RoundedImageView) headerView.findViewById(R.id.img_avatar_contact);
		groupAvatarEditIcon = (ImageView) headerView.findViewById(R.id.message_setting_group_avatar_edit);
		groupAvatarText = (TextView) headerView.findViewById(R.id.message_setting_group_avatar_text);
		contactAvatarText = (TextView) headerView.findViewById(R.id.tvw_avatar_contact);
		contactNameText = (EllipsisTextView) headerView.findViewById(R.id.tvw_contact_name);
		contactStatusText = (EllipsisTextView) headerView.findViewById(R.id.tvw_contact_status);
		backButton = (ImageView) headerView.findViewById(R.id.ab_back_btn);
		// Clears the background preview image.
		backgroundImage.setImageBitmap(null);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		hiddenThreadLayout = (RelativeLayout) headerView.findViewById(R.id.rlHiddenThread);
		hiddenThreadText = (TextView) headerView.findViewById(R.id.tvHiddenThread);
		hiddenThreadIcon = (ImageView) headerView.findViewById(R.id.ivHiddenThread);
		encryptMsgLayout = (RelativeLayout) headerView.findViewById(R.id.rlEncryptMsg);
		encryptMsgToggle = (ToggleButton) headerView.findViewById(R.id.tgbEncryptMsg);
		groupAvatarContainer = headerView.findViewById(R.id.rlAvatarGroup);

		// Lets each row take its pressed and focused state from its children, so touching an inner
		// toggle highlights the whole row.
		backgroundLayout.setAddStatesFromChildren(true);
		blockContactLayout.setAddStatesFromChildren(true);
		createPollLayout.setAddStatesFromChildren(true);
		soloContactLayout.setAddStatesFromChildren(true);
		silentLayout.setAddStatesFromChildren(true);
		groupPrivateLayout.setAddStatesFromChildren(true);
		// The search and hide-thread rows stay visible for every thread type; none of the type
		// binders change them.
		searchingLayout.setVisibility(View.VISIBLE);
		hiddenThreadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// One handler for all header and footer views; each id here matches a view registered in
		// setClickListeners.
		int viewId = view.getId();
		switch (viewId) {
			case R.id.layout_info_contact_solo:
				// Solo threads only. A saved contact opens its profile, a stranger with stored
				// info opens that card, and anyone else opens a message screen for the number.
				if (thread != null && thread.getThreadType() == 0) {
					String phone = thread.getSoloNumber();
					ContactModel friend = contactStore.getContactFromNumber(phone);
					if (friend != null) {
						listener.onProfileClick(friend.getContactId());
					} else if (thread.isStranger() && thread.getStrangerInfo() != null) {
						listener.onContactSelected(thread.getStrangerInfo(), null, null);
					} else {
						listener.onMessageClick(phone);
					}
				}
				break;
			case R.id.message_searching_layout:
				Intent intentSearching = new Intent(app, SearchMessageActivity.class);
				intentSearching.putExtra("thread_message_id", threadId);
				activity.startActivityForResult(intentSearching, 1001);
				break;
			case R.id.message_setting_add_friend_btn: {
				// A music room (type 3) opens the room's add-friend screen by server id. Every
				// other type hands the current member numbers to the host.
				if (thread.getThreadType() == 3) {
					listener.openAddFriend(thread.getServerId());
				} else {
					ArrayList<String> numbers = thread.getMemberNumbers();
					listener.onImagesSelected(numbers, thread);
				}
			}
			break;
			case R.id.message_setting_background_layout:
				activity.closeRightMenu();
				activity.pickBackground();
				break;
			case R.id.message_setting_create_poll:
				// Forwards to the host's send method with message type 1 and no message, file path
				// or forward flag.
				listener.onThreadMessageSent(thread, null, null, 1, false);
				break;
			case R.id.message_setting_image_together_layout:
				Intent intentImage = new Intent(app, PreviewImageActivity.class);
				intentImage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentImage.putExtra("thread_message_id", threadId);
				intentImage.putExtra("private", thread.getPrivateState());
				activity.startActivity(intentImage);
				break;

			// A ToggleButton has already flipped itself when its click arrives, so the checked
			// state is the new silent value. Notifications stay enabled while it is unchecked.
			case R.id.message_setting_slient_checkbox:
				SettingBusiness.getInstance(activity).setNotifyEnabled(thread.getId(), !silentCheckbox.isChecked());
				break;
			case R.id.message_setting_slient_layout:
				// A tap on the row does not flip the toggle, so the state is flipped by hand
				// before it is saved. The private-group and block rows use the same pattern.
				boolean newStateSilent = !silentCheckbox.isChecked();
				silentCheckbox.setChecked(newStateSilent);
				SettingBusiness.getInstance(activity).setNotifyEnabled(thread.getId(), !newStateSilent);
				break;
			case R.id.message_setting_group_private_layout:
				boolean newStateGroup = !groupPrivateCheckbox.isChecked();
				groupPrivateCheckbox.setChecked(newStateGroup);
				setPrivateGroup(newStateGroup);
				break;
			case R.id.message_setting_block_contact: {
				// The row is shown only by bindSoloView. msg is "1" for a stranger thread and "0"
				// otherwise, and is passed as the last argument of setBlockContact.
				boolean newStateBlock = !blockCheckbox.isChecked();
				blockCheckbox.setChecked(newStateBlock);
				if (thread.getThreadType() == 0) {
					String msg = "";
					if (thread.isStranger())
						msg = "1";
					else msg = "0";
					setBlockContact(thread.getSoloNumber(), newStateBlock, msg);
				}
			}
			break;
			case R.id.message_setting_group_private_checkbox:
				setPrivateGroup(groupPrivateCheckbox.isChecked());
				break;
			case R.id.message_setting_block_checkbox: {
				// The toggle has already flipped, so its state is the requested block value.
				boolean state = blockCheckbox.isChecked();
				if (thread.getThreadType() == 0) {
					String msg = "";
					if (thread.isStranger())
						msg = "1";
					else msg = "0";
					setBlockContact(thread.getSoloNumber(), state, msg);
				}
			}
			break;
			case R.id.message_setting_show_full_member:
				// Reruns the member load without the five-row cut.
				showAllMembers = true;
				loadFriendList();
				break;
			case R.id.message_setting_title_make_admin:
				// This text is visible only when canManageAdmins is true. It promotes the current
				// user.
				String myNumber = app.getAccountManager().getJidNumber();
				new ChangeAdminTask(thread, myNumber, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			case R.id.message_setting_delete_all_msg:
				confirmDeleteAllMsg();
				break;
			case R.id.message_setting_group_leave_layout:
				// A null thread counts as type 0, so the leave confirmation is shown.
				int threadType = thread != null ? thread.getThreadType() : 0;
				if (threadType == 4) {
					confirmDeleteBroadcast();
				} else {
					confirmLeaveGroup();
				}
				break;
			case R.id.ab_back_btn:
				activity.closeRightMenu();
				break;
			case R.id.message_setting_group_avatar:
				// Opens only for joined members, and in a private group only for admins.
				// updatePrivateGroupView applies the same rule to the edit icon.
				if (thread.isJoined() && (!thread.isPrivateGroup() || thread.isAdmin())) {
					openGroupAvatarDialog();
				}
				break;
			case R.id.message_setting_group_document_layout:
				listener.openChatFor(thread);
				break;
			case R.id.message_setting_group_name:
				if (thread == null)
					return;
				// Groups (type 1) can be renamed only while joined; broadcasts (type 4) can always
				// be renamed; other types ignore the tap.
				if (thread.getThreadType() == 1) {
					if (thread.isJoined()) {
						String title = resources.getString(R.string.title_rename_group);
						String hintText = thread.getThreadName();
						showRenameDialog(title, hintText);
					} else {
						String message = resources.getString(R.string.e416_not_allow_invite);
						activity.showToastAsync(message, Toast.LENGTH_LONG);
					}
				} else if (thread.getThreadType() == 4) {
					String title = resources.getString(R.string.title_rename_broadcast);
					String hintText = thread.getThreadName();
					showRenameDialog(title, hintText);
				}
				break;
			case R.id.rlHiddenThread:
				if (thread != null) {
					// A hidden thread (value 1) asks to unhide it. Otherwise the hide flow depends
					// on whether the PREF_PIN_HIDE_THREAD_CHAT preference holds a non-empty value.
					if (thread.getHiddenThread() == 1) {
						confirmUnhideThread();
					} else {
						openHideThreadSetting(!TextUtils.isEmpty(app.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "")));
					}
				}
				break;
			case R.id.rlEncryptMsg:
				if (thread != null) {
					// A tap on the row inverts the thread's stored setting. A tap on the toggle
					// itself uses the state the toggle has already flipped to.
					setEncryptMsg(thread.isEncryptEnabled() ? 0 : 1);
				}
				break;
			case R.id.tgbEncryptMsg:
				setEncryptMsg(encryptMsgToggle.isChecked() ? 1 : 0);
				break;
			default:
				break;
		}
	}

	private void setEncryptMsg(int enable) {
		// enable is 1 to turn encryption on and 0 to turn it off.
		if (thread == null) {
			activity.showToastResAsync(R.string.e601_error_but_undefined);
		}
		// With the IM client connected, the setting is saved and the toggle follows enable.
		// Without a connection, a toast is shown and the toggle is set to the opposite of enable,
		// which restores the state the user just left.
		if (app.getImClient().isConnected()) {
			boolean setValue = false;
			app.getMessageManager().setEncryptMessage(enable, thread);
			encryptMsgToggle.setChecked(enable == 1 ? true : setValue);
			activity.refreshMessages();
		} else {
			boolean setValue = false;
			activity.showToastResAsync(R.string.e604_error_connect_server);
			encryptMsgToggle.setChecked(enable != 1 ? true : setValue);
		}
	}

	private void confirmUnhideThread() {
		// Unhides only after the user confirms: it clears the hidden flag, saves the thread and
		// switches the row back to its hide label and icon.
		if (thread == null) {
			return;
		}
		ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
		confirmDialog.setLabel(activity.getString(R.string.confirm));
		confirmDialog.setMessage(String.format(activity.getString(R.string.msg_popup_unhide_thread_with), thread.getThreadName()));
		confirmDialog.setPositiveLabel(activity.getString(R.string.ok));
		confirmDialog.setNegativeLabel(activity.getString(R.string.cancel));
		confirmDialog.setPositiveListener(new PositiveListener<Object>() {

			@Override
			public void onPositive(Object result) {
				thread.setHiddenThread(0);
				app.getMessageManager().updateThread(thread);
				setHiddenThreadState(false);
			}
		});
		confirmDialog.show();
	}

	private void setHiddenThreadState(boolean isHidden) {
		// true shows the unhide label with the show icon; false shows the hide label with the hide
		// icon.
		if (isHidden) {
			hiddenThreadText.setText(activity.getString(R.string.unhide_thread));
			hiddenThreadIcon.setImageResource(R.drawable.ic_chat_setting_show_thread);
		} else {
			hiddenThreadIcon.setImageResource(R.drawable.ic_chat_hide_conversation_v6);
			hiddenThreadText.setText(activity.getString(R.string.hide_thread_chat));
		}
	}

	private void openHideThreadSetting(boolean hasPinCode) {
		Intent intent = new Intent(activity, SettingActivity.class);
		// When a PIN is stored, the settings screen opens directly with fragment value 22. Without
		// one, the user is asked first, and confirming opens the settings screen with fragment
		// value 21.
		if (hasPinCode) {
			intent.putExtra("fragment", 22);
			activity.openActivity(intent, true);
		} else {
			ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
			confirmDialog.setMessage(activity.getString(R.string.msg_popup_hide_thread_chat));
			confirmDialog.setPositiveLabel(activity.getString(R.string.set_pin));
			confirmDialog.setLabel(activity.getString(R.string.hide_thread_chat));
			confirmDialog.setNegativeLabel(activity.getString(R.string.cancel));
			confirmDialog.setPositiveListener(new PositiveListener<Object>() {

				@Override
				public void onPositive(Object result) {
					Intent intent = new Intent(activity, SettingActivity.class);
					intent.putExtra("fragment", 21);
					activity.openActivity(intent, true);
				}
			});
			confirmDialog.show();
		}
	}

	// setup set view
	private void setClickListeners() {
		// Every view registered here is dispatched by id in onClick, so a new row needs both an
		// entry here and a case there.
		groupNameView.setOnClickListener(this);
		groupAvatarView.setOnClickListener(this);
		backgroundLayout.setOnClickListener(this);
		soloContactLayout.setOnClickListener(this);
		createPollLayout.setOnClickListener(this);
		blockContactLayout.setOnClickListener(this);
		silentLayout.setOnClickListener(this);
		silentCheckbox.setOnClickListener(this);
		addFriendButton.setOnClickListener(this);
		makeAdminText.setOnClickListener(this);
		showFullMemberText.setOnClickListener(this);
		leaveLayout.setOnClickListener(this);
		deleteAllMsgLayout.setOnClickListener(this);
		imageTogetherLayout.setOnClickListener(this);
		searchingLayout.setOnClickListener(this);
		groupPrivateLayout.setOnClickListener(this);
		groupPrivateCheckbox.setOnClickListener(this);
		blockCheckbox.setOnClickListener(this);
		documentLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		hiddenThreadLayout.setOnClickListener(this);
		encryptMsgLayout.setOnClickListener(this);
		encryptMsgToggle.setOnClickListener(this);
	}

	private void loadThread() {
		// Fetches the manager references and the thread by id again on each call, so changes saved
		// elsewhere appear. With no thread for the id it returns before touching any view;
		// otherwise it resets the full-list flag and rebinds the whole panel.
		contactStore = app.getChatManager();
		threadStore = app.getMessageManager();
		thread = threadStore.findThreadById(threadId);
		if (thread == null) {
			return;
		}

		Logger.i(TAG, "setComponentViews setting");

		showAllMembers = false;
		updateViewsByType();
	}

	/**
	 * method to block contact
	 * @param contactNumber: phone number to block or unblock
	 * @param isBlock: action to block or not
	 * @param isOa: "1" or "0" flag of the thread, not used here
	 */
	private void setBlockContact(final String contactNumber, final boolean isBlock, String isOa) {
		// Sends a one-item request under a processing dialog, with 1 to block and 0 to unblock.
		ArrayList<BlockAction> listActions = new ArrayList<>();
		listActions.add(new BlockAction(contactNumber, isBlock ? 1 : 0));
		activity.showLoadingDialog("", resources.getString(R.string.processing), true);
		BlockApi.getInstance(app).setBlockNumbers(listActions, new BlockApi.BlockCallback() {
			@Override
			public void onSuccess(String jsonString) {
				activity.dismissLoadingDialog();
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					int code = jsonObject.optInt("code");
					// Code 200 updates the local block list and inserts a notice built from the
					// block or unblock success text and the thread name. Any other code, or a
					// parse error, shows the generic error dialog.
					if (code == 200) {
						String messageId = "";
						if (isBlock) {
							messageId = String.format(resources.getString(R.string.msg_block_success),
									thread.getThreadName());
							blockManager.addBlockNumber(contactNumber);
						} else {
							messageId = String.format(resources.getString(R.string.msg_unblock_success),
									thread.getThreadName());
							blockManager.removeBlockNumber(contactNumber);
						}
						String senderId = app.getAccountManager().getJidNumber();
						// The notice is created with the contact number, the current user's jid,
						// message type 1 and the current time, then inserted into the thread.
						ChatMessage message = threadStore.createNotifyMessage(messageId, contactNumber, senderId, thread,
								1, TimeUtils.getCurrentTime());
						// insert to thread
						threadStore.insertMessage(message, thread);
						updateContactBlocked(contactNumber);
					} else {
						String res = activity.getResources().getString(R.string.e601_error_but_undefined);
						activity.showDialog(res, null);
					}
				} catch (Exception ex) {
					Logger.d(TAG, "Exception", ex);
					String res = activity.getResources().getString(R.string.e601_error_but_undefined);
					activity.showDialog(res, null);
				}
			}

			@Override
			public void onError(int errorCode) {
				activity.dismissLoadingDialog();
				String message;
				// A transport error puts the checkbox back to its previous state. An error code of
				// -2 gets the disconnect message; anything else gets the generic one.
				if (errorCode == -2) {
					message = resources.getString(R.string.error_internet_disconnect);
				} else {
					message = resources.getString(R.string.e601_error_but_undefined);
				}
				blockCheckbox.setChecked(!isBlock);
				activity.showDialog(message, null);
			}
		});
	}

	/**
	 * method to check the blocked status of a number again
	 * @param number: phone number to check
	 */
	private void updateContactBlocked(String number) {
		app.getGroupManager().isBlocked(number);
	}

	/**
	 * method to decide which view to bind depends on type of thread
	 * Type: solo, group, official, music room, broadcast
	 */
	private void updateViewsByType() {
		// The silent toggle is the inverse of this thread's notify setting and is set for every
		// type. Known types then hand off to their binder; any other type hides every
		// type-specific row and shows an empty list.
		silentCheckbox.setChecked(!SettingBusiness.getInstance(activity).isNotifyEnabled(threadId));
		if (thread.getThreadType() == 0) {
			bindSoloView();
			clearExtraViews();
		} else if (thread.getThreadType() == 1) {
			bindGroupView();
			clearExtraViews();
		} else if (thread.getThreadType() == 2) {
			bindOfficialView();
			clearExtraViews();
		} else if (thread.getThreadType() == 3) {
			bindMusicRoomView();
		} else if (thread.getThreadType() == 4) {
			bindBroadcastView();
			clearExtraViews();
		} else {
			Logger.e(TAG, "invalid type thread chat: " + thread.getThreadType());
			groupProfileLayout.setVisibility(View.GONE);
			soloContactLayout.setVisibility(View.GONE);
			createPollLayout.setVisibility(View.GONE);
			silentLayout.setVisibility(View.GONE);
			backgroundLayout.setVisibility(View.GONE);
			blockContactLayout.setVisibility(View.GONE);
			groupPrivateLayout.setVisibility(View.GONE);
			documentLayout.setVisibility(View.GONE);
			addFriendLayout.setVisibility(View.GONE);
			adminsTitleText.setVisibility(View.GONE);
			makeAdminText.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			leaveLayout.setVisibility(View.GONE);
			deleteAllMsgLayout.setVisibility(View.GONE);
			imageTogetherLayout.setVisibility(View.GONE);
			encryptMsgLayout.setVisibility(View.GONE);
			ArrayList<ContactModel> admins = new ArrayList<ContactModel>();
			setMemberList(admins);
		}

		// The hide row follows the thread's hidden flag for every type.
		if (thread.getHiddenThread() == 1) {
			setHiddenThreadState(true);
		} else {
			setHiddenThreadState(false);
		}
	}

	/**
	 * When the thread is Solo type
	 * Bind all views and translating datas
	 */
	private void bindSoloView() {
		// Shows the contact header with the block, silent, background and shared-image rows, and
		// hides the group rows and footer.
		groupProfileLayout.setVisibility(View.GONE);
		soloContactLayout.setVisibility(View.VISIBLE);
		addFriendText.setText(resources.getString(R.string.add_friend_chat_solo));
		createPollLayout.setVisibility(View.GONE);
		silentLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);
		blockContactLayout.setVisibility(View.VISIBLE);
		groupPrivateLayout.setVisibility(View.GONE);
		documentLayout.setVisibility(View.GONE);
		adminsTitleText.setVisibility(View.GONE);
		makeAdminText.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		leaveLayout.setVisibility(View.GONE);
		deleteAllMsgLayout.setVisibility(View.GONE);
		imageTogetherLayout.setVisibility(View.VISIBLE);
		encryptMsgLayout.setVisibility(View.GONE);
		// The block toggle reflects the local block list for the solo number.
		boolean isBlock = app.getGroupManager().isBlocked(thread.getSoloNumber());
		blockCheckbox.setChecked(isBlock);
		int imageSize = (int) resources.getDimension(R.dimen.avatar_small_size);
		// Despite its name, myNumber holds the current account's public key, which the encryption
		// checks below require to be non-empty.
		String myNumber = app.getAccountManager().getCurrentAccount().getPublicKey();
		// get contact friend
		ContactModel contactFriend = app.getChatManager().getContactFromNumber(thread.getSoloNumber());
		if (contactFriend != null) {
			// The encryption row appears only when end-to-end is on for the account, the peer is
			// an app user, and both public keys are non-empty; the toggle then shows the thread's
			// setting.
			if (app.getAccountManager().isE2eEnabled()) {
				if (contactFriend.isAppUser()) {
					if (!TextUtils.isEmpty(myNumber) && !TextUtils.isEmpty(contactFriend.getPublicKey())) {
						encryptMsgLayout.setVisibility(View.VISIBLE);
						encryptMsgToggle.setChecked(thread.isEncryptEnabled());
					} else {
						encryptMsgLayout.setVisibility(View.GONE);
					}
				} else {
					encryptMsgLayout.setVisibility(View.GONE);
				}
			} else {
				encryptMsgLayout.setVisibility(View.GONE);
			}

			String stateMsg = contactFriend.getStatus();
			// An empty status falls back to the setting_profile text.
			if (stateMsg == null || TextUtils.isEmpty(stateMsg)) {
				contactStatusText.setText(resources.getString(R.string.setting_profile));
			} else {
				contactStatusText.setEmoticon(app, stateMsg, contactFriend.getStatusId(), contactFriend);
			}
			contactNameText.setText(contactFriend.getName());
			app.getGroupStore().setContactAvatar(contactAvatar, contactAvatarText, contactFriend, imageSize);
			if (contactFriend.isAppUser())
				addFriendLayout.setVisibility(View.VISIBLE);
			else
				addFriendLayout.setVisibility(View.GONE);
		} else {
			// With no saved contact, the data comes from the stranger's AvatarInfo, then
			// ContactInfo, then the bare number. A thread that has no ContactInfo shows "N/A" as
			// its status.
			String stateMsg = "N/A";
			ContactInfo contactInfo = app.getChatManager().getContactInfo(thread.getSoloNumber());
			String contentName;
			if (thread.isStranger()) {
				AvatarInfo avatar = thread.getStrangerInfo();
				if (avatar != null) {
					contentName = avatar.getName();
					app.getGroupStore().setStrangerAvatar(contactAvatar, contactAvatarText, avatar, thread.getSoloNumber(),
							contentName, null, imageSize);
				} else {
					contentName = thread.getSoloNumber();
					app.getGroupStore().setPhoneNumberAvatar(contactAvatar, contactAvatarText, thread.getSoloNumber(), imageSize);
				}
				addFriendLayout.setVisibility(View.GONE);
			} else {
				if (contactInfo != null) {
					contentName = contactInfo.getName();
					stateMsg = contactInfo.getStatus();
					if (contactInfo.isAppUser()) {
						addFriendLayout.setVisibility(View.VISIBLE);
					} else {
						addFriendLayout.setVisibility(View.GONE);
					}
					if (app.getAccountManager().isE2eEnabled()) {
						if (contactInfo.isAppUser()) {
							if (!TextUtils.isEmpty(myNumber) && !TextUtils.isEmpty(contactInfo.getPublicKey())) {
								encryptMsgLayout.setVisibility(View.VISIBLE);
								encryptMsgToggle.setChecked(thread.isEncryptEnabled());
							} else {
								encryptMsgLayout.setVisibility(View.GONE);
							}
						} else {
							encryptMsgLayout.setVisibility(View.GONE);
						}
					} else {
						encryptMsgLayout.setVisibility(View.GONE);
					}
				} else {
					contentName = thread.getSoloNumber();
					addFriendLayout.setVisibility(View.GONE);
				}
				app.getGroupStore().setPhoneNumberAvatar(contactAvatar, contactAvatarText, thread.getSoloNumber(), imageSize);
			}

			// ContactInfo's status wins whenever it exists, even for a stranger thread, where the
			// branch above never read it.
			stateMsg = contactInfo != null ? contactInfo.getStatus() : stateMsg;

			// A null name from the stranger info or ContactInfo falls back to the thread name.
			if (contentName == null) {
				contentName = thread.getThreadName();
			}
			if (stateMsg == null || TextUtils.isEmpty(stateMsg)) {
				contactStatusText.setText(resources.getString(R.string.setting_profile));
			} else {
				// Passes the status text's hash code where the contact branch passes a status id,
				// and the text itself where it passes the contact.
				contactStatusText.setEmoticon(app, stateMsg, stateMsg.hashCode(), stateMsg);
			}

			contactNameText.setText(contentName);
		}
		// Solo threads have no member rows. The empty list still builds the adapter and attaches
		// header and footer on the first bind.
		ArrayList<ContactModel> admins = new ArrayList<ContactModel>();
		setMemberList(admins);
	}

	/**
	 * When the thread is group type
	 * Bind all views and translating datas
	 */
	private void bindGroupView() {
		// Shows the group header and group actions. The admin title, leave row and invite button
		// are active only while the user is joined.
		groupProfileLayout.setVisibility(View.VISIBLE);
		soloContactLayout.setVisibility(View.GONE);
		createPollLayout.setVisibility(View.VISIBLE);
		silentLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);
		blockContactLayout.setVisibility(View.GONE);
		addFriendLayout.setVisibility(View.VISIBLE);
		deleteAllMsgLayout.setVisibility(View.VISIBLE);
		imageTogetherLayout.setVisibility(View.VISIBLE);
		groupAvatarView.setVisibility(View.VISIBLE);

		// Applies the admin-only private toggle and edit icon, and keeps the document row hidden.
		updatePrivateGroupView();
		hideDocumentLayout();
		showFullMemberText.setText(R.string.show_full_member);
		groupNameText.setText(thread.getThreadName());
		addFriendButton.setText(resources.getString(R.string.add_friend_chat_group));
		app.getGroupStore().setGroupAvatar(this.threadAvatar, groupAvatarContainer, thread);
		if (thread.isJoined()) {
			adminsTitleText.setVisibility(View.VISIBLE);
			adminsTitleText.setText(getAdminListTitle());
			leaveLayout.setVisibility(View.VISIBLE);
			addFriendButton.setEnabled(true);
			// Uses the flags left by the previous member load; onPostExecute of the new load
			// applies them again.
			updateAdminAndFullMemberVisibility();
		} else {
			adminsTitleText.setVisibility(View.GONE);
			leaveLayout.setVisibility(View.GONE);
			showFullMemberText.setVisibility(View.GONE);
			makeAdminText.setVisibility(View.GONE);
			addFriendButton.setEnabled(false);

		}
		footerView.setVisibility(View.VISIBLE);
		// Starts with an empty list so the header and footer are attached; LoadMembersTask fills
		// in the rows when it finishes.
		setMemberList(new ArrayList<ContactModel>());
		loadFriendList();
	}

	private String getAdminListTitle() {
		String adminsTitle;
		// Appends the admin count in brackets when the list exists. For example, three admins
		// gives the admin title followed by " (3)".
		if (thread.getAdminNumbers() != null) {
			adminsTitle = resources.getString(R.string.title_admin_list) + " (" +
					thread.getAdminNumbers().size() + ")";
		} else {
			adminsTitle = resources.getString(R.string.title_admin_list);
		}
		return adminsTitle;
	}

	private String getFriendListTitle() {
		int numberOfAdmins = 0;
		// Counts members minus admins plus one. For example, 10 member numbers with 2 admins gives
		// the friend list title followed by " (9)".
		if (thread.getAdminNumbers() != null) {
			numberOfAdmins = thread.getAdminNumbers().size();
		}
		return resources.getString(R.string.friend_list) + " ("
				+ (thread.getMemberNumbers().size() - numberOfAdmins + 1) + ")";
	}

	private void updatePrivateGroupView() {
		// Admins see the private toggle with its current state, and the edit icon always. Other
		// users never see the toggle, and see the edit icon only in a group that is not private.
		if (thread.isAdmin()) {
			groupPrivateLayout.setVisibility(View.VISIBLE);
			groupPrivateCheckbox.setChecked(thread.isPrivateGroup());
			groupAvatarEditIcon.setVisibility(View.VISIBLE);
		} else {
			groupPrivateLayout.setVisibility(View.GONE);
			if (thread.isPrivateGroup())
				groupAvatarEditIcon.setVisibility(View.GONE);
			else
				groupAvatarEditIcon.setVisibility(View.VISIBLE);
		}
	}

	private void hideDocumentLayout() {
		documentLayout.setVisibility(View.GONE);
	}

	/**
	 * When the thread is official type
	 * Bind all views and translating datas
	 */
	private void bindOfficialView() {
		// Official threads use the contact-style header with the thread name, the officials label
		// and the room's avatar; only the silent and background rows remain.
		groupProfileLayout.setVisibility(View.GONE);
		soloContactLayout.setVisibility(View.VISIBLE);
		createPollLayout.setVisibility(View.GONE);
		silentLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);
		blockContactLayout.setVisibility(View.GONE);
		groupPrivateLayout.setVisibility(View.GONE);
		documentLayout.setVisibility(View.GONE);
		addFriendLayout.setVisibility(View.GONE);
		adminsTitleText.setVisibility(View.GONE);
		makeAdminText.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		leaveLayout.setVisibility(View.GONE);
		deleteAllMsgLayout.setVisibility(View.GONE);
		imageTogetherLayout.setVisibility(View.GONE);
		contactNameText.setText(thread.getThreadName());
		contactStatusText.setText(resources.getString(R.string.menu_officials));
		int imageSize = (int) resources.getDimension(R.dimen.avatar_small_size);
		// Needs a Room for the thread's server id, whose avatar url is read right away.
		Room room = app.getSessionManager().getRoomById(thread.getServerId());
		app.getGroupStore().setRoomAvatar(contactAvatar, imageSize, room.getAvatarUrl(), room, false);
		setMemberList(new ArrayList<ContactModel>());
	}

	/**
	 * When the thread is MusicRoom type
	 * Bind all views and translating datas
	 */
	private void bindMusicRoomView() {
		// Like the official view, but with the add-friend row labelled for rooms and no background
		// row.
		groupProfileLayout.setVisibility(View.GONE);
		soloContactLayout.setVisibility(View.VISIBLE);
		addFriendLayout.setVisibility(View.VISIBLE);
		addFriendText.setText(resources.getString(R.string.add_friend_chat_group));
		addFriendButton.setText(resources.getString(R.string.add_friend_to_room));
		createPollLayout.setVisibility(View.GONE);
		silentLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.GONE);
		blockContactLayout.setVisibility(View.GONE);
		groupPrivateLayout.setVisibility(View.GONE);
		documentLayout.setVisibility(View.GONE);
		adminsTitleText.setVisibility(View.GONE);
		makeAdminText.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		leaveLayout.setVisibility(View.GONE);
		deleteAllMsgLayout.setVisibility(View.GONE);
		imageTogetherLayout.setVisibility(View.GONE);
		contactNameText.setText(thread.getThreadName());
		contactStatusText.setText(resources.getString(R.string.music_room));
		int imageSize = (int) resources.getDimension(R.dimen.avatar_small_size);
		Room room = app.getSessionManager().getRoomById(thread.getServerId());
		app.getGroupStore().setRoomAvatar(contactAvatar, imageSize, room.getAvatarUrl(), room, false);
		setMemberList(new ArrayList<ContactModel>());
		// loadFriendList starts a task only for types 1 and 4, so a music room's list stays empty.
		loadFriendList();
	}

	/**
	 * When the thread is broadcast type
	 * Bind all views and translating datas
	 */
	private void bindBroadcastView() {
		// Broadcasts reuse the group header with a fixed icon and no avatar edit, and list
		// recipients without any admin title.
		groupProfileLayout.setVisibility(View.VISIBLE);
		soloContactLayout.setVisibility(View.GONE);
		addFriendLayout.setVisibility(View.VISIBLE);
		addFriendText.setText(resources.getString(R.string.add_friend_chat_group));
		addFriendButton.setText(resources.getString(R.string.menu_add_friend));
		createPollLayout.setVisibility(View.GONE);
		silentLayout.setVisibility(View.VISIBLE);
		backgroundLayout.setVisibility(View.VISIBLE);
		blockContactLayout.setVisibility(View.GONE);
		groupPrivateLayout.setVisibility(View.GONE);
		documentLayout.setVisibility(View.GONE);
		adminsTitleText.setVisibility(View.GONE);
		makeAdminText.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
		leaveLayout.setVisibility(View.GONE);
		deleteAllMsgLayout.setVisibility(View.GONE);
		imageTogetherLayout.setVisibility(View.GONE);
		groupAvatarEditIcon.setVisibility(View.GONE);
		groupNameText.setText(thread.getThreadName());
		threadAvatar.setImageResource(R.drawable.ic_broadcast_group);
		groupAvatarText.setVisibility(View.GONE);
		// Shows the last loaded members at once; members is null on the first bind, which
		// setMemberList turns into an empty list.
		setMemberList(members);
		loadFriendList();
	}

	private void updateGroupAvatar() {
		// Only groups (type 1) redraw their avatar; the broadcast icon stays fixed.
		if (thread.getThreadType() == 1)
			app.getGroupStore().setGroupAvatar(threadAvatar, groupAvatarContainer, thread);
	}

	private void clearExtraViews() {
	}

	private void updateAdminAndFullMemberVisibility() {
		// Applies the two flags that buildMemberList computed.
		if (canManageAdmins) {
			makeAdminText.setVisibility(View.VISIBLE);
		} else {
			makeAdminText.setVisibility(View.GONE);
		}
		if (showFullMemberButton) {
			showFullMemberText.setVisibility(View.VISIBLE);
		} else {
			showFullMemberText.setVisibility(View.GONE);
		}
	}

	private void openGroupAvatarDialog() {
		ArrayList<MenuItem> listMenuItem = new ArrayList<MenuItem>();
		// Capture is listed before gallery. Ids 113 and 112 come back through onIconClickListener,
		// which forwards them to the host.
		MenuItem addMenuItem = new MenuItem(
				resources.getString(R.string.select_from_gallery),
				-1, null, 112);
		listMenuItem.add(new MenuItem(resources.getString(R.string.capture_image),
				-1, null, 113));
		listMenuItem.add(addMenuItem);
		DialogHelper.getInstance().showContextMenu(activity, null, listMenuItem, this);
	}

	private void showMemberMenu(ContactModel member) {
		// Broadcasts offer a profile for the user's own row or any saved contact, and removal for
		// anyone but the user. Other types always offer a profile, a kick for anyone but the user,
		// and make member or make admin depending on whether the number is already an admin.
		ArrayList<String> listAdmins = thread.getAdminNumbers();
		String managerNumber = member.getJidNumber();
		String myNumber = app.getAccountManager().getJidNumber();
		MenuItem changeAdminMenuItem, changeMemberMenuItem,
				deleteMenuItem, profileMenuItem, removeBroadcastItem;
		ArrayList<MenuItem> listMenms = new ArrayList<MenuItem>();
		changeAdminMenuItem = new MenuItem(
				resources.getString(R.string.make_admin),
				-1, member, 199);
		changeMemberMenuItem = new MenuItem(
				resources.getString(R.string.make_member),
				-1, member, 200);
		deleteMenuItem = new MenuItem(
				resources.getString(R.string.kick_member),
				-1, member, 201);
		profileMenuItem = new MenuItem(
				resources.getString(R.string.view_profile),
				-1, member, 202);
		// The remove item carries the number string rather than the model, which is why case 197
		// casts entry to String.
		removeBroadcastItem = new MenuItem(
				resources.getString(R.string.title_remove_member_broadcast),
				-1, member.getJidNumber(), 197);
		if (thread.getThreadType() == 4) {
			if ((!TextUtils.isEmpty(managerNumber) && !TextUtils.isEmpty(myNumber) && managerNumber
					.equals(myNumber)) || member.getContactId() != null) {
				// friend
				listMenms.add(profileMenuItem);
			}
			if (!TextUtils.isEmpty(managerNumber) && !TextUtils.isEmpty(myNumber) && !managerNumber
					.equals(myNumber)) {
				// stranger
				listMenms.add(removeBroadcastItem);
			}
		} else {
			listMenms.add(profileMenuItem);
			if (!managerNumber.equals(myNumber)) {
				listMenms.add(deleteMenuItem);
			}
			if (listAdmins.contains(managerNumber)) {
				listMenms.add(changeMemberMenuItem);
			} else {
				listMenms.add(changeAdminMenuItem);
			}
		}
		// A broadcast row that matches neither rule gets no menu.
		if (!listMenms.isEmpty()) {
			DialogHelper.getInstance().showContextMenu(activity, null, listMenms, this);
		}
	}

	private void setMemberList(ArrayList<ContactModel> listMems) {
		// A null or empty input becomes a new empty list.
		if (listMems == null || listMems.isEmpty()) {
			listMems = new ArrayList<ContactModel>();
		}
		// The first call builds the adapter, layout manager, header and footer, and the row
		// listeners. Later calls only swap the data, so headerView and footerView are attached
		// just once.
		if (memberAdapter == null) {
			memberAdapter = new ContactAdapter(app, listMems, null, 7);
			recyclerView.setLayoutManager(new LinearLayoutManager(activity));
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			headerFooterAdapter = new HeaderFooterAdapter(memberAdapter);
			recyclerView.setAdapter(headerFooterAdapter);
			HeaderFooterHelper.setHeaderView(recyclerView, headerView);
			HeaderFooterHelper.setFooterView(recyclerView, footerView);
			setMemberListeners();
		} else {
			memberAdapter.setListData(listMems);
			memberAdapter.notifyDataSetChanged();
		}

		// The admin title shows only when there are rows, the thread has admins, and it is not a
		// broadcast.
		if (listMems.size() != 0 && thread != null && thread.getAdminNumbers() != null
				&& !thread.getAdminNumbers().isEmpty()
				&& thread.getThreadType() != 4) {
			adminsTitleText.setVisibility(View.VISIBLE);
		} else {
			adminsTitleText.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the click listeners of the member list
	 */
	private void setMemberListeners() {
		memberAdapter.setClickListener(new ItemClickListener() {
			@Override
			public void onClick(View view, int position, Object obj) {
				ContactModel member = (ContactModel) obj;
				// Rows with a null item id, such as the title row from buildMemberList, ignore
				// taps and long presses.
				if (thread == null || member == null || member.getItemId() == null)
					return;
				// Admins, and anyone in a broadcast, get the member menu; other users go straight
				// to the member's profile or chat.
				if (thread.isAdmin()) {
					showMemberMenu(member);
				} else if (thread.getThreadType() == 4) {
					showMemberMenu(member);
				} else {
					onMemberClick(member);
				}
			}

			@Override
			public void onLongClick(View view, int pos, Object obj) {
				ContactModel member = (ContactModel) obj;
				if (thread == null || member == null || member.getItemId() == null)
					return;
				// A long press opens the menu only in broadcasts.
				if (thread.getThreadType() == 4)
					showMemberMenu(member);
			}
		});
		recyclerView.a(app.getRecyclerListener((RecyclerView.m) null));
	}

	private void setPrivateGroup(boolean state) {
		// Runs on the thread pool so the server call leaves the main thread free; a failure flips
		// the checkbox back.
		new PrivateGroupTask(thread, state).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void confirmDeleteAllMsg() {
		Logger.d(TAG, "confirmDeleteAllMsgGroup");
		String okText = resources.getString(R.string.ok);
		String cancelText = resources.getString(R.string.cancel);
		String title = resources.getString(R.string.delete_all_msg_in_group);
		String message = resources.getString(R.string.msg_delete_all_msg_in_group);
		// The confirmation comes back as id 239 through threadListener.
		DialogHelper.getInstance().showConfirmDialog(activity, title, message, okText, cancelText, threadListener, null,
				239);
	}

	private void confirmLeaveGroup() {
		String okText = resources.getString(R.string.ok);
		String cancelText = resources.getString(R.string.cancel);
		String title = resources.getString(R.string.title_leave_groupchat);
		String message = resources.getString(R.string.msg_leave_group);
		// The confirmation comes back as id 129, which starts LeaveGroupTask.
		DialogHelper.getInstance().showConfirmDialog(activity, title, message, okText, cancelText, threadListener, null,
				129);
	}

	private void confirmDeleteBroadcast() {
		String okText = resources.getString(R.string.ok);
		String cancelText = resources.getString(R.string.cancel);
		String title = resources.getString(R.string.title_delete_broadcast);
		String message = resources.getString(R.string.msg_delete_broadcast);
		// The confirmation comes back as id 198, which starts DeleteBroadcastTask.
		DialogHelper.getInstance().showConfirmDialog(activity, title, message, okText, cancelText, threadListener, null,
				198);
	}

	// ==== Interface=====
	public interface ThreadSettingListener {
		/**
		 * Used for strangers, with stored or cached AvatarInfo; this fragment always passes null
		 * for both strings.
		 */
		void onContactSelected(AvatarInfo avatarInfo, String msg, String keyword);

		void onImagesSelected(ArrayList<String> listNumber, ChatThread thread);

		void onProfileClick(String phoneNumber);

		void onMessageClick(String number);

		void onCaptureImage();

		void onSelectFromGallery();

		void addContact(String phone, String name);

		void openChatFor(ChatThread thread);

		void openAddFriend(String roomId);

		void onThreadDeleted(ChatThread thread);

		/**
		 * Called only by the create row, with a null message and file path, type 1 and no forward.
		 */
		void onThreadMessageSent(ChatThread thread, ChatMessage message, String filePath, int messageType, boolean isForward);
	}

	private void loadFriendList() {
		// Only groups and broadcasts load members. Each start cancels the running task, so only
		// the newest result reaches setMemberList.
		if (thread == null) {
			return;
		}
		if (thread.getThreadType() == 1) {
			// Groups refresh the admin title right away, before the rows arrive.
			adminsTitleText.setVisibility(View.VISIBLE);
			adminsTitleText.setText(getAdminListTitle());
			if (friendListTask != null) {
				friendListTask.cancel(true);
				friendListTask = null;
			}
			friendListTask = new LoadMembersTask(showAllMembers);
			friendListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else if (thread.getThreadType() == 4) {
			adminsTitleText.setVisibility(View.GONE);
			if (friendListTask != null) {
				friendListTask.cancel(true);
				friendListTask = null;
			}
			friendListTask = new LoadMembersTask(showAllMembers);
			friendListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private ArrayList<ContactModel> buildMemberList(boolean allMembers) {
		// Runs inside LoadMembersTask on a background thread, and writes canManageAdmins and
		// showFullMemberButton from there. Rows are: admins, then a title row, then the other
		// members. A thread the user has not joined gives an empty list and clears both flags.
		if (thread == null) {
			return new ArrayList<>();
		}
		if (!thread.isJoined()) {
			canManageAdmins = false;
			showFullMemberButton = false;
			return new ArrayList<>();
		}
		String myNumber = app.getAccountManager().getJidNumber();
		ArrayList<ContactModel> resultList = new ArrayList<>();
		ArrayList<String> admins = thread.getAdminNumbers();
		ArrayList<String> members = thread.getMemberNumbers();
		int threadType = thread.getThreadType();
		// Missing lists are treated as empty.
		admins = admins == null ? new ArrayList<String>() : admins;
		members = members == null ? new ArrayList<String>() : members;
		HashSet<String> adminSet = new HashSet<>(admins);
		HashSet<String> memberSet = new HashSet<>(members);
		// The sets drop duplicate numbers, and anyone in both lists appears once, in the admin
		// part. For groups the current user is also taken out of the member part.
		memberSet.removeAll(adminSet);
		if (threadType == 1) {
			memberSet.remove(myNumber);
		}
		if (!adminSet.isEmpty()) {
			resultList.addAll(contactStore.getContactsByNumbers(new ArrayList<String>(adminSet)));
			// canManageAdmins ends up true only for a group with no admins.
			canManageAdmins = false;
		} else {
			canManageAdmins = threadType == 1;
		}
		ArrayList<ContactModel> friendList = contactStore.getContactsByNumbers(new ArrayList<String>(memberSet));
		List<ContactModel> memberList = friendList;
		// A group user who is not an admin is put back as the first member with item id -2, so
		// that row counts toward the five-row cut.
		if (threadType == 1 && !thread.isAdmin()) {
			// entry for the current user
			ContactModel me = new ContactModel();
			me.setNumber(myNumber);
			me.setItemId("-2");
			friendList.add(0, me);
		}
		// Without allMembers, more than five members are cut to five and the show-full flag is
		// set. For example, 2 admins and 8 others gives 2 admin rows, a title row and 5 member
		// rows.
		if (!allMembers && friendList.size() > 5) {
			// subList is a view of friendList, so the title inserted below also goes into
			// friendList.
			memberList = friendList.subList(0, 5);
			showFullMemberButton = true;
		} else {
			showFullMemberButton = false;
		}
		if (!memberList.isEmpty()) {
			ContactModel groupTitle = new ContactModel();
			if (threadType == 4) {
				groupTitle.setName(resources.getString(R.string.list_members_broadcast));
			} else {
				groupTitle.setName(getFriendListTitle());
			}
			// A null item id marks the title row, which setMemberListeners ignores.
			groupTitle.setItemId(null);
			memberList.add(0, groupTitle);
			resultList.addAll(memberList);
		}
		return resultList;
	}

	private void onMemberClick(ContactModel member) {
		// Your own number opens your profile. A saved contact opens its profile, and a cached
		// stranger opens its card.
		String myNumber = app.getAccountManager().getJidNumber();
		String number = member.getJidNumber();
		if (myNumber != null && myNumber.equals(number)) {
			ChatNavigator.openMyProfile(activity);
		} else {
			if (member.getContactId() != null) {
				listener.onProfileClick(member.getContactId());
			} else {
				AvatarInfo avatar = app.getCacheManager().getStrangerByNumber(number);
				if (avatar != null) {
					listener.onContactSelected(avatar, null, null);
				} else {
					// Any other member is saved as a contact when no ContactInfo exists, then a
					// chat with the number is opened.
					ContactInfo checkContact = contactStore.getContactInfo(number);
					if (checkContact == null) {
						contactStore.saveContact(member, false);
					}

					listener.onMessageClick(number);
				}
			}
		}
	}

	@Override
	public void onStatusChanged(final String jid, boolean status) {
	}

	@Override
	public void onErrorCode(int errorCode) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHideThreadChatEvent(ThreadListFragmentRecycleView.HideThreadEvent event) {
		// Runs on the main thread through ThreadMode.MAIN. Type 2 marks the thread hidden and
		// shows a toast with its name. Type 0 marks it hidden and shows the PIN-setup dialog 200
		// ms later. Other types are ignored.
		if (event == null)
			return;

		if (event.type == 2) {
			if (thread != null) {
				thread.setHiddenThread(1);
				app.getMessageManager().updateThread(thread);
				activity.showErrorToast(String.format(activity.getString(R.string.hide_thread_success), thread.getThreadName()));
			}
		} else if (event.type == 0) {
			thread.setHiddenThread(1);
			app.getMessageManager().updateThread(thread);
			hiddenThreadText.postDelayed(new Runnable() {
				@Override
				public void run() {
					MessageDialog dialog = new MessageDialog(activity, true);
					dialog.setLabel(activity.getString(R.string.setup_successfull));
					dialog.setMessage(activity.getString(R.string.msg_setup_pin_success));
					dialog.setButtonLabel(activity.getString(R.string.permission_understood));
					dialog.show();
				}
			}, 200);
		}
	}

	/**
	 * Carries a thread id and a message. The subscriber below uses it to keep the encryption
	 * toggle in step with messages for this thread.
	 */
	public static class ThreadDetailEvent {

		private int threadId;
		private ChatMessage threadDetail;

		public ThreadDetailEvent(int threadId, ChatMessage threadDetail) {
			this.threadId = threadId;
			this.threadDetail = threadDetail;
		}

		public int getThreadId() {
			return threadId;
		}

		public ChatMessage getThreadDetail() {
			return threadDetail;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onThreadDetailSettingEvent(ThreadDetailEvent event) {
		// Events without a message, or for another thread id, are ignored.
		if (event == null || event.getThreadDetail() == null) {
			return;
		}
		if (event.getThreadId() == threadId) {
			// An enable_e2e message sets the toggle from its state, where 1 means on. A text
			// message with encrypted content turns the toggle on while the thread's stored setting
			// is still off.
			if (event.getThreadDetail().getMessageType() == MessageConstants.MessageType.enable_e2e) {
				encryptMsgToggle.setChecked(event.getThreadDetail().getState() == 1 ? true : false);
			} else if (event.getThreadDetail().getMessageType() == MessageConstants.MessageType.text &&
					!TextUtils.isEmpty(event.getThreadDetail().getEncryptedContent()) && !thread.isEncryptEnabled()) {
				encryptMsgToggle.setChecked(true);
			}
		}
	}

	@Override
	public void onDataCleared() {

	}

	private void showRenameDialog(String title, String hintText) {
		// Prefilled with the current name, all selected, rejecting empty input and capped at 30
		// characters; the keyboard is hidden when the dialog closes.
		new InputDialog(activity, true)
				.setCheckEmpty(true)
				.setSelectAll(true)
				.setLabel(title)
				.setMessage(null)
				.setOldContent(hintText)
				.setMaxLength(30)
				.setNegativeLabel(resources.getString(R.string.exit))
				.setPositiveLabel(resources.getString(R.string.save))
				.setPositiveListener(new PositiveListener() {
					@Override
					public void onPositive(Object result) {
						renameThread((String) result);
					}

					public void renameThread(String name) {
						// The trimmed name goes to RenameGroupTask for groups or to
						// renameBroadcast for broadcasts, and only while the network is available.
						name = name.trim();
						if (NetworkUtils.isNetworkAvailable(activity)) { // rename only when the network is available
							if (thread != null
									&& thread.getThreadType() == 1) {
								new RenameGroupTask(thread, name)
										.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							} else if (thread != null
									&& thread.getThreadType() == 4) {
								threadStore.renameBroadcast(name, thread);
							}
						} else {
							String message = resources
									.getString(R.string.error_internet_disconnect);
							activity.showDialog(message, null);
						}
					}
				}).setDismissListener(new DismissCallback() {
			@Override
			public void onDismiss() {
				activity.hideKeyboard();
			}
		}).show();
	}

	/**
	 * Loads the member list of the thread
	 */
	private class LoadMembersTask extends AsyncTask<Void, Void, ArrayList<ContactModel>> {
		/**
		 * Copied when the task is built, so a later change to showAllMembers does not affect a
		 * task that is already running.
		 */
		private boolean showAll = false;

		public LoadMembersTask(boolean showAll) {
			super();
			Logger.i(TAG, "GetFriendListAsyncTask: " + showAll);
			this.showAll = showAll;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<ContactModel> doInBackground(Void... params) {
			// Logs how long buildMemberList took, in milliseconds.
			long start = System.currentTimeMillis();
			ArrayList<ContactModel> list = buildMemberList(showAll);
			Logger.i(TAG, "GetFriendListAsynctask take: " + (System.currentTimeMillis() - start));
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<ContactModel> list) {
			super.onPostExecute(list);
			// Keeps the list in members for the next broadcast bind, then redraws and applies the
			// flags that buildMemberList set. A cancelled task does not reach this method.
			members = list;
			setMemberList(members);
			updateAdminAndFullMemberVisibility();
			Logger.i(TAG, "GetFriendListAsyncTask onPostExecute setting");
		}
	}

	private class PrivateGroupTask extends AsyncTask<Void, Void, ApiResponse> {
		/**
		 * The checkbox has already been flipped when this task runs, so a failure sets it back to
		 * !privateGroup.
		 */
		private boolean privateGroup;
		private String title;
		/**
		 * The task's own thread reference, captured at construction, hides the fragment field of
		 * the same name.
		 */
		private ChatThread thread;

		public PrivateGroupTask(ChatThread thread, boolean privateGroup) {
			this.thread = thread;
			this.privateGroup = privateGroup;
		}

		@Override
		protected ApiResponse doInBackground(Void... params) {
			return threadStore.setPrivateGroup(thread, privateGroup);
		}

		@Override
		protected void onPreExecute() {
			title = resources.getString(R.string.title_private_group);
			String message = resources.getString(R.string.processing);
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ApiResponse response) {
			activity.dismissLoadingDialog();
			// Any code other than 200 restores the checkbox and shows the mapped error under the
			// private-group title.
			int code = response.getCode();
			if (code != 200) {
				groupPrivateCheckbox.setChecked(!privateGroup);
				String message = resources.getString(ErrorCodeMapper.getErrorMessageRes(code));
				activity.showDialog(message, title);
			}
			super.onPostExecute(response);
		}
	}

	/**
	 * Leaves the group
	 */
	private class LeaveGroupTask extends AsyncTask<ChatThread, Void, ApiResponse> {
		private String message;
		private ChatThread leaveThread;
		private String title;

		public LeaveGroupTask() {
			// The strings are read when the task is built on the main thread, so onPreExecute only
			// shows them.
			title = resources.getString(R.string.title_leave_groupchat);
			message = resources.getString(R.string.msg_waiting);
		}

		@Override
		protected void onPreExecute() {
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected ApiResponse doInBackground(ChatThread... params) {
			// The thread comes from the execute arguments; onIconClickListener passes the
			// fragment's current thread.
			leaveThread = params[0];
			return threadStore.leaveGroup(leaveThread);
		}

		@Override
		protected void onPostExecute(ApiResponse response) {
			activity.dismissLoadingDialog();
			int code = response.getCode();
			// 200, 404, 415 and 416 all count as done. A leave notice is inserted locally, the
			// panel reloads and any pinned message is cleared. Any other code shows the mapped
			// error.
			if (code == 200 || code == 404
					|| code == 415
					|| code == 416) {
				String jidNumber = app.getAccountManager().getJidNumber();
				String name = resources.getString(R.string.msg_noti_leave);
				Date now = new Date();
				threadStore.insertNotifyMessage(app, leaveThread, "packetId-leave-111",
						leaveThread.getServerId(), jidNumber, name,
						z.b_2.leave, now.getTime(), null,
						MessageActionType.MessageActionKind.leave.name());
				// loadThread replaces the fragment's thread field, so the pin check below reads
				// the reloaded thread rather than leaveThread.
				loadThread();
				app.getCallLogManager().setNeedReload(false);
				// A non-null pin is set to an empty string, saved, and the thread is refreshed.
				if (thread.getPinMessage() != null) {
					thread.setPinMessage("");
					threadStore.updateThread(thread);
					threadStore.refreshThread(thread);
				}
			} else {
				String message = resources.getString(ErrorCodeMapper.getErrorMessageRes(code));
				activity.showDialog(message, title);
			}
			super.onPostExecute(response);
		}
	}

	/**
	 * Deletes the broadcast
	 */
	private class DeleteBroadcastTask extends AsyncTask<ChatThread, Void, Void> {
		private String message;
		private ChatThread thread;
		private String title;

		public DeleteBroadcastTask() {
			title = resources.getString(R.string.title_leave_groupchat);
			message = resources.getString(R.string.msg_waiting);
		}

		@Override
		protected void onPreExecute() {
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(ChatThread... params) {
			// Deletes the broadcast off the main thread; the task returns nothing to inspect.
			thread = params[0];
			threadStore.deleteBroadcast(thread);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			activity.dismissLoadingDialog();
			// Finishes the host activity, which closes the chat together with this panel.
			activity.finish();
			super.onPostExecute(result);
		}
	}

	/**
	 * Deletes all messages of the thread
	 */
	private class DeleteAllMessagesTask extends AsyncTask<ChatThread, Void, Void> {
		private String message;
		private ChatThread thread;
		private String title;

		public DeleteAllMessagesTask() {
			title = resources.getString(R.string.title_leave_groupchat);
			message = resources.getString(R.string.msg_waiting);
		}

		@Override
		protected void onPreExecute() {
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(ChatThread... params) {
			thread = params[0];
			// Clears every message of the thread off the main thread.
			threadStore.deleteAllMessages(thread);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			activity.dismissLoadingDialog();
			// Reports the cleared thread to the host only while the fragment is still attached.
			if (listener != null) {
				listener.onThreadDeleted(thread);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Rename Group
	 */
	private class RenameGroupTask extends AsyncTask<Void, Void, ApiResponse> {
		private String newName;
		private ChatThread thread;
		private String title;

		public RenameGroupTask(ChatThread thread, String newName) {
			this.newName = newName;
			this.thread = thread;
		}

		@Override
		protected ApiResponse doInBackground(Void... params) {
			// The new name was trimmed by showRenameDialog before reaching here.
			return threadStore.renameGroup(thread, newName);
		}

		@Override
		protected void onPreExecute() {
			title = resources.getString(R.string.title_rename_group);
			String message = resources.getString(R.string.processing);
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ApiResponse response) {
			activity.dismissLoadingDialog();
			int code = response.getCode();
			// Any code other than 200 shows the mapped error under the rename title.
			if (code != 200) {
				String message = resources.getString(ErrorCodeMapper.getErrorMessageRes(code));
				activity.showDialog(message, title);
			}
			super.onPostExecute(response);
		}
	}

	/**
	 * Promotes the member when adminState is true and demotes them otherwise; the dialog title
	 * follows the same choice.
	 */
	private class ChangeAdminTask extends AsyncTask<Void, Void, ApiResponse> {
		private String title = "";
		private ChatThread thread;
		/**
		 * Field initializers run inside the constructor, so this string is read when the task is
		 * built.
		 */
		private String message = resources.getString(R.string.msg_waiting);
		private String jidNumber;
		private boolean adminState;

		public ChangeAdminTask(ChatThread thread, String jidNumber, boolean adminState) {
			if (adminState) {
				title = resources.getString(R.string.title_make_admin_groupchat);
			} else {
				title = resources.getString(R.string.title_make_member_groupchat);
			}
			this.adminState = adminState;
			this.jidNumber = jidNumber;
			this.thread = thread;
		}

		@Override
		protected void onPreExecute() {
			activity.showTitledDialog(title, message);
			super.onPreExecute();
		}

		@Override
		protected ApiResponse doInBackground(Void... params) {
			// Sends the change for the member's jid number and the chosen admin state.
			return threadStore.changeAdmin(jidNumber, thread, adminState);
		}

		@Override
		protected void onPostExecute(ApiResponse response) {
			activity.dismissLoadingDialog();
			int code = response.getCode();
			// Any code other than 200 shows the mapped error under the title chosen in the
			// constructor.
			if (code != 200) {
				String message = resources.getString(ErrorCodeMapper.getErrorMessageRes(code));
				activity.showDialog(message, title);
			}
			super.onPostExecute(response);
		}
	}

	private class KickMemberTask extends AsyncTask<Void, Void, ApiResponse> {
		/**
		 * The kick title is used only for error dialogs; the waiting dialog in onPreExecute has no
		 * title.
		 */
		private String title = resources.getString(R.string.title_kick_member_groupchat);
		private ChatThread thread;
		private String message = resources.getString(R.string.msg_waiting);
		private String jidNumber;

		public KickMemberTask(ChatThread thread, String jidNumber) {
			this.thread = thread;
			this.jidNumber = jidNumber;
		}

		@Override
		protected void onPreExecute() {
			activity.showTitledDialog(null, message);
			super.onPreExecute();
		}

		@Override
		protected ApiResponse doInBackground(Void... params) {
			// Removes the member by jid number from the captured thread, off the main thread.
			return threadStore.kickMember(jidNumber, thread);
		}

		@Override
		protected void onPostExecute(ApiResponse response) {
			activity.dismissLoadingDialog();
			int code = response.getCode();
			if (code != 200) {
				String message = resources.getString(ErrorCodeMapper.getErrorMessageRes(code));
				activity.showDialog(message, title);
			}
			super.onPostExecute(response);
		}
	}
}
