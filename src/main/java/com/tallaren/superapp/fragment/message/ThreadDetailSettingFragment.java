/*
 * Builds and drives the settings screen shown beside a chat thread, adapting its rows to the
 * thread type: one-to-one (0), group (1), official account (2), room (3) and broadcast (4). The
 * thread is looked up by the id passed in the arguments, `drawView` then picks a per-type layout,
 * and the member list is built on a background thread by `GetFriendListAsyncTask`, which feeds
 * `setAdapter`. User choices from confirm dialogs and context menus come back as numeric menu ids
 * through `onIconClickListener`, which starts the matching AsyncTask or listener call. Listener
 * registration and the shared `mHandler` live only between `onResume` and `onPause`, so posted UI
 * work needs the fragment to be resumed.
 */
package com.tallaren.superapp.fragment.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.GlideException;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.activity.SearchMessageActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.PhoneNumberAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.BlockContactBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.business.XMPPCode;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.BlockContactModel;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.FragmentThreadDetailSettingBinding;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.message.MessageConstants;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.ThreadDetailSettingListener;
import com.tallaren.superapp.network.file.UploadListener;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.newui.activity.WarehouseActivity;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.restful.response.StateNotificationResponse;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.json.JSONObject;

/**
 * Implements the contact, group-config, init-data, icon-click and thread-setting callbacks itself.
 * It registers for them in onResume or onDataReady and unregisters in onPause, so these callbacks
 * reach it only while it is resumed.
 */
@SuppressLint("StringFormatInvalid")
public class ThreadDetailSettingFragment extends Fragment implements ContactChangeListener, ConfigGroupListener,
      InitDataListener, ClickListener.IconListener, ThreadDetailSettingListener {

  private final String TAG = ThreadDetailSettingFragment.class.getSimpleName();
  /**
   * Set in onAttach by casting the host activity; hosting this fragment in any activity other than
   * ChatActivity fails with a ClassCastException there.
   */
  private ChatActivity mParentActivity;
  private ApplicationController mApplication;
  private Resources mRes;
  /**
   * Reloaded from MessageBusiness on every setComponentViews call, so it can be null when the
   * stored id no longer resolves; most handlers assume it is non-null.
   */
  private ThreadMessage mThreadMessage;
  /**
   * Key into MessageBusiness; read from the "id" argument in onActivityCreated, restored from
   * saved state in onCreateView, and replaced by changeThread.
   */
  private int mThreadId;

  private ContactBusiness mContactBusiness;
  private MessageBusiness mMessageBusiness;
  private BlockContactBusiness mBlockBusines;
  private LayoutInflater mLayoutInflater;

  /**
   * The host activity seen through OnFragmentInteractionListener; set in onAttach and cleared in
   * onDetach, so navigation calls made after detach would hit null.
   */
  private OnFragmentInteractionListener mListener;
  /**
   * Created in onResume and nulled in onPause; onDataReady checks it for null, and the listener
   * callbacks that post through it are only registered while it exists.
   */
  private Handler mHandler;
  /**
   * Points at this fragment only while resumed; the confirm dialogs receive it as their click
   * listener, so a dialog opened after onPause gets a null listener.
   */
  private ClickListener.IconListener mIconListener;
  /**
   * Last member list delivered by GetFriendListAsyncTask; setDetailViewBroadcast reuses it so the
   * old list shows until the new task finishes.
   */
  private ArrayList<PhoneNumber> mListFriends;
  /**
   * Holds the single in-flight member-list task; refreshListFriend and onPause cancel it before
   * replacing or dropping it, so a stale result never reaches setAdapter.
   */
  private GetFriendListAsyncTask getFriendAsyncTask;

  /**
   * When true the next member-list load shows every member instead of the first five; set by the
   * show-full-member row and reset to false whenever the screen is redrawn from scratch.
   */
  private boolean isShowFullMember = false;
  /**
   * Written by getGroupFriendList on the background thread and read by drawStateAdmin on the main
   * thread to decide whether the show-full-member row is visible.
   */
  private boolean showTitleFullMember = false;
  private boolean showTitleMakeAdminMe = false;
  /**
   * Becomes true after the first onResume and is never reset, letting setFragmentType redraw only
   * once the views and dependencies exist.
   */
  private boolean isReady = false;

  /**
   * Created lazily by the first setAdapter call and then reused; only its data list is swapped
   * afterwards.
   */
  private PhoneNumberAdapter mAdapter;
  private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
  private SharedPreferences mPref;
  /**
   * View binding inflated in onCreateView; every view method here dereferences it, so none may run
   * before onCreateView.
   */
  private FragmentThreadDetailSettingBinding threadChatInfoBinding;

  public ThreadDetailSettingFragment() {
    // Required empty public constructor
  }

  /**
   * The int is stored under "id", the same key onActivityCreated reads and onSaveInstanceState
   * writes, so the thread id survives recreation.
   */
  public static ThreadDetailSettingFragment newInstance(int param1) {
    ThreadDetailSettingFragment fragment = new ThreadDetailSettingFragment();
    Bundle args = new Bundle();
    args.putInt("id", param1);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Toggles official-account notifications on the server: it sends "1" when notifyOA is currently
   * false and "0" when it is true. The local flag flips only after a 200 response, and the label
   * follows the same mapping as setDetailViewOfficial (notifyOA true shows the off-notification
   * text). A failure or non-200 code leaves the flag unchanged and shows a server-error toast.
   */
  private void blockAndUnblockNotifyOA() {
    PhoneApi.getInstance().blockAndUnblockNotification(mThreadMessage.getServerId(),
          !mThreadMessage.isNotifyOA() ? "1" : "0", new HttpCallBack() {
            @Override
            public void onFailure(String onFailure) {
              super.onFailure(onFailure);
              mParentActivity.showToast(
                    ThreadDetailSettingFragment.this.getString(AppResources.string.e500_internal_server_error));
            }

            @Override
            public void onSuccess(String responseBody) throws Exception {
              // The body is parsed with the application Gson; a body that is not valid JSON throws
              // from onSuccess, which is declared to allow it.
              BaseResponse response = mApplication.getGson().fromJson(responseBody, BaseResponse.class);
              if (response.getCode() == 200) {
                mThreadMessage.setNotifyOA(!mThreadMessage.isNotifyOA());
                if (!mThreadMessage.isNotifyOA()) {
                  threadChatInfoBinding.appCompatTextView4.setText(
                        ThreadDetailSettingFragment.this.getString(AppResources.string.on_notification));
                } else {
                  threadChatInfoBinding.appCompatTextView4.setText(
                        ThreadDetailSettingFragment.this.getString(AppResources.string.off_notification));
                }
              } else {
                mParentActivity.showToast(
                      ThreadDetailSettingFragment.this.getString(AppResources.string.e500_internal_server_error));
              }
            }
          });
  }

  /**
   * Opens a confirm dialog whose positive choice is reported with menu id 239; onIconClickListener
   * maps 239 to DeleteAllMsgGroupAsynctask for the current thread.
   */
  private void confirmDeleteAllMsgGroup() {
    Log.i(TAG, "confirmDeleteAllMsgGroup");
    String title = mRes.getString(AppResources.string.ok);
    String negative = mRes.getString(AppResources.string.cancel);
    String msg = mRes.getString(AppResources.string.delete_all_msg_in_group);
    String ok = mRes.getString(AppResources.string.msg_delete_all_msg_in_group);
    PopupHelper.getInstance()
          .showDialogConfirm(mParentActivity, msg, ok, title, negative, mIconListener, null,
                239);
  }

  /**
   * Same dialog pattern with menu id 198, which onIconClickListener turns into
   * DeleteBroadcastAsynctask; that task deletes the thread and finishes the activity.
   */
  private void confirmDeleteBroadcast() {
    String title = mRes.getString(AppResources.string.ok);
    String negative = mRes.getString(AppResources.string.cancel);
    String msg = mRes.getString(AppResources.string.title_delete_broadcast);
    String ok = mRes.getString(AppResources.string.msg_delete_broadcast);
    PopupHelper.getInstance()
          .showDialogConfirm(mParentActivity, msg, ok, title, negative, mIconListener, null,
                198);
  }

  /**
   * Same dialog pattern with menu id 129, handled in onIconClickListener by LeaveGroupAsynctask.
   */
  private void confirmLeaveGroup() {
    String title = mRes.getString(AppResources.string.ok);
    String negative = mRes.getString(AppResources.string.cancel);
    String msg = mRes.getString(AppResources.string.title_leave_groupchat);
    String ok = mRes.getString(AppResources.string.msg_leave_group);
    PopupHelper.getInstance()
          .showDialogConfirm(mParentActivity, msg, ok, title, negative, mIconListener, null,
                129);
  }

  private void drawActionBlock(String number) {
    BlockContactBusiness mBlockContactBusiness = mApplication.getBlockContactBusiness();
    boolean isBlock = mBlockContactBusiness.isBlockNumber(number);
  }

  /**
   * Reflects the showTitleFullMember flag set by getGroupFriendList, so it must run after a list
   * load to be current; GetFriendListAsyncTask.onPostExecute calls it for that reason.
   */
  private void drawStateAdmin() {
    if (showTitleFullMember) {
      threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.VISIBLE);
    } else {
      threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.GONE);
    }
  }

  /**
   * Dispatches on thread type. Types 0, 1, 2 and 4 each draw their own detail view plus the
   * thumbnail background, and type 3 draws the room view without it. Any other type logs an error,
   * hides the admin title and shows an empty list. The hidden-thread label and the shared-media
   * count are set first, whatever the type.
   */
  private void drawView() {
    setupToolbar();
    setViewHiddenThread(mThreadMessage.getHiddenThread() == 1);
    threadChatInfoBinding.tvCountAllSendMedia.setText(String.valueOf(mMessageBusiness.getTotalDocumentSettingThread(mThreadId)));

    if (mThreadMessage.getThreadType() == 0) {
      setDetailViewPerson();
      drawThumbBackground();
    } else if (mThreadMessage.getThreadType() == 1) {
      setDetailViewGroup();
      drawThumbBackground();
    } else if (mThreadMessage.getThreadType() == 2) {
      setDetailViewOfficial();
      drawThumbBackground();
    } else if (mThreadMessage.getThreadType() == 3) {
      setDetailViewRoom();
    } else if (mThreadMessage.getThreadType() == 4) {
      setDetailViewBroadcast();
      drawThumbBackground();
    } else {
      Log.e(TAG, "invalid type thread chat: " + mThreadMessage.getThreadType());
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
      setAdapter(new ArrayList<PhoneNumber>());
    }
  }

  // mo dialog sua contact
  private void editContact(String mContactId) {

    // Without WRITE_CONTACTS it asks for the permission with request code 6 and stops; the user
    // has to tap again once it is granted.
    if (PermissionHelper.declinedPermission(mParentActivity, Manifest.permission.WRITE_CONTACTS)) {
      PermissionHelper.requestPermissionWithGuide(mParentActivity, Manifest.permission.WRITE_CONTACTS,
            6);
    } else {
      // The observer action and the activity request code are both 1003, so the contact-change
      // observer and the result handler can tell this edit apart from other contact flows.
      ContentObserverBusiness.getInstance(mParentActivity).setAction(1003);
      Intent intent = new Intent(Intent.ACTION_EDIT);
      // Builds the system contact URI by appending the contact id to the Contacts content URI, so
      // an id such as "42" yields ".../contacts/42".
      Uri uri = Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + mContactId);
      intent.setData(uri);
      // Asks the system contacts editor to close itself after saving, so control returns here
      // instead of staying in the contacts app.
      intent.putExtra("finishActivityOnSaveCompleted", true);
      mParentActivity.setActivityForResult(true);
      mParentActivity.startActivityForResult(intent, 1003,
            true);
    }

  }

  /**
   * Must run before anything reads mRes; the AsyncTask inner classes read mRes in their field
   * initializers, so they can only be constructed after onCreateView has called this.
   */
  private void findComponentViews() {
    mRes = mParentActivity.getResources();
    mLayoutInflater =
          (LayoutInflater) mParentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Builds the rows for the member list: resolved admins first, then an optional self row, then a
   * header row followed by the members. Runs inside GetFriendListAsyncTask, so it also sets the
   * two title flags that drawStateAdmin reads later. For a thread not yet joined it returns an
   * empty list and clears both flags; a null thread returns empty without touching them.
   */
  private ArrayList<PhoneNumber> getGroupFriendList(boolean full) {
    if (mThreadMessage == null) {
      return new ArrayList<>();
    }
    if (!mThreadMessage.isJoined()) {
      showTitleMakeAdminMe = false;
      showTitleFullMember = false;
      return new ArrayList<>();
    }

    // Own number, used both to drop oneself from the group member set and to build the self row
    // for non-admins.
    String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
    ArrayList<PhoneNumber> result = new ArrayList<>();
    ArrayList<String> adminlist = mThreadMessage.getAdminNumbers();
    ArrayList<String> memberList = mThreadMessage.getPhoneNumbers();
    int type = mThreadMessage.getThreadType();
    List<PhoneNumber> friendNames;
    HashSet<String> admins = new HashSet<>();
    HashSet<String> members = new HashSet<>();
    if (adminlist == null) {
      adminlist = new ArrayList<>();
    }
    if (memberList == null) {
      memberList = new ArrayList<>();
    }
    // Hash sets drop duplicate numbers, so a number listed twice in the thread appears once.
    admins.addAll(adminlist);
    members.addAll(memberList);

    // Removes admins from the member set, so each person shows in exactly one section. Example:
    // admins {A, B}, members {A, B, C, D, me} give members {C, D, me}, and for a group (type 1)
    // removing own number leaves {C, D}.
    members.removeAll(admins);
    if (type == 1) {
      members.remove(myNumber);
    }

    // Admins are resolved through ContactBusiness and appended with no header row. When the group
    // has no admins, showTitleMakeAdminMe is raised for groups only.
    if (!admins.isEmpty()) {
      ArrayList<String> phoneNumbers = new ArrayList<>(admins);
      friendNames = mContactBusiness.getListPhoneNumbersFromMemberGroup(phoneNumbers);
      result.addAll(friendNames);
      showTitleMakeAdminMe = false;
    } else {
      showTitleMakeAdminMe = (type == 1);
    }

    ArrayList<String> phoneNumberList = new ArrayList<>(members);
    friendNames = mContactBusiness.getListPhoneNumbersFromMemberGroup(phoneNumberList);
    // A non-admin group member gets a row for themselves at position 0. The contact id "-2" is
    // non-null, so the click handler in setItemListViewListener treats it as a real entry rather
    // than a header.
    if (type == 1) {
      if (!mThreadMessage.isAdmin()) {
        // the current user is listed first among the members
        PhoneNumber presentation = new PhoneNumber();
        presentation.setJidNumber(myNumber);
        presentation.setContactId("-2");
        friendNames.add(0, presentation);
      }
    }

    List<PhoneNumber> tempFriends = friendNames;
    // Truncation example: 7 members with full false show the first 5 and raise showTitleFullMember
    // so drawStateAdmin reveals the show-all row; with full true, or 5 or fewer members, every row
    // is shown and the flag is cleared.
    if (!full && friendNames.size() > 5) {
      tempFriends = friendNames.subList(0, 5); // only the first 5 members
      showTitleFullMember = true;
    } else {
      showTitleFullMember = false;
    }

    // The header row carries a null contact id, which is exactly what the click handlers test for
    // to ignore it; broadcasts use their own header string and other types use getTitleMember.
    if (!tempFriends.isEmpty()) {
      PhoneNumber phoneNumber1 = new PhoneNumber();
      if (type == 4) {
        phoneNumber1.setName(mRes.getString(AppResources.string.list_members_broadcast));
      } else {
        phoneNumber1.setName(getTitleMember());
      }
      phoneNumber1.setContactId(null);
      tempFriends.add(0, phoneNumber1);
      result.addAll(tempFriends);
    }

    return result;
  }

  /**
   * Appends the admin count in parentheses, so 3 admin numbers give "<title> (3)"; with a null
   * admin list the bare title is returned.
   */
  private String getTitleAdmin() {
    String title = mRes.getString(AppResources.string.title_admin_list);
    if (mThreadMessage.getAdminNumbers() != null) {
      title = title + " (" + mThreadMessage.getAdminNumbers().size() + ")";
    }
    return title;
  }

  private void drawThumbBackground() {
  }

  /**
   * Count shown in the member header: phone numbers minus admins plus one. For example, 6 phone
   * numbers and 2 admins give "(5)". It assumes getPhoneNumbers() is non-null.
   */
  private String getTitleMember() {
    int sizeAdmin = 0;
    if (mThreadMessage.getAdminNumbers() != null) {
      sizeAdmin = mThreadMessage.getAdminNumbers().size();
    }
    String title = mRes.getString(AppResources.string.friend_list) + " ("
          + (mThreadMessage.getPhoneNumbers().size() - sizeAdmin + 1) + ")";
    return title;
  }

  /**
   * Shows a rename dialog limited to 30 characters with the old name preselected. On save the
   * input is trimmed and, if online, a group (type 1) is renamed through RenameGroupAsynctask on
   * the thread pool and a broadcast (type 4) through MessageBusiness.renameBroadcast. Other thread
   * types do nothing, and offline use only shows a connection error.
   */
  private void handleChangeThreadName(String title, String oldGroupname) {
    final DialogEditText mDialogRename =
          new DialogEditText(mParentActivity, true).setCheckEnable(true)
                .setSelectAll(true)
                .setLabel(title)
                .setMessage(null)
                .setOldContent(oldGroupname)
                .setMaxLength(30)
                .setNegativeLabel(mRes.getString(AppResources.string.exit))
                .setPositiveLabel(mRes.getString(AppResources.string.save))
                .setPositiveListener(new PositiveListener<String>() {
                  @Override
                  public void onPositive(String result) {
                    String newName = result.trim();
                    if (NetworkHelper.isConnectInternet(mParentActivity)) {
                      if (mThreadMessage != null && mThreadMessage.getThreadType() == 1) {
                        RenameGroupAsynctask renameGroupAsynctask =
                              new RenameGroupAsynctask(mThreadMessage, newName);
                        renameGroupAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                      } else if (mThreadMessage != null && mThreadMessage.getThreadType() == 4) {
                        mMessageBusiness.renameBroadcast(newName, mThreadMessage);
                      }
                    } else {
                      mParentActivity.showError(
                            mRes.getString(AppResources.string.error_internet_disconnect), null);
                    }
                  }
                });
    // Hides the soft keyboard when the dialog closes so it does not stay open over the settings
    // screen.
    mDialogRename.setDismissListener(new DismissListener() {
      @Override
      public void onDismiss() {
        mParentActivity.hideKeyboard();
      }
    });
    mDialogRename.show();
  }

  /**
   * Posts a local group-avatar notice once the new avatar is handled. The text is the
   * change-avatar string formatted with the localized word for "you", stamped with the current
   * time and carrying the new url. notifyChangeGroupAvatar then tells the other avatar listeners.
   */
  private void notifyChangeAvatar(String url) {
    mParentActivity.hideLoadingDialog();
    String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
    String content = String.format(mApplication.getResources().getString(AppResources.string.msg_noti_change_avatar_group),
          mApplication.getResources().getString(AppResources.string.you));
    Date now = new Date();
    mApplication.getMessageBusiness()
          .insertNewMessageNotifyGroup(mApplication, mThreadMessage, "packetId-leave-111",
                mThreadMessage.getServerId(), myNumber, content, ReengMessagePacket.SubType.groupAvatar,
                now.getTime(), url, MessageConstants.NOTIFY_TYPE.changeAvatar.name());
    mApplication.getMessageBusiness().notifyChangeGroupAvatar(mThreadMessage);
  }

  // mode 1 enables encryption, 0 disables it
  private void processEncryptMsg(int mode) {
    if (mThreadMessage == null) {
      mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
    }
    if (mApplication.getXmppManager().isAuthenticated()) {
      MessageBusiness messageBusiness = mApplication.getMessageBusiness();
      messageBusiness.sendMessageEnableEncrypt(mode, mThreadMessage);
      mParentActivity.checkThreadEncrypt();
    } else {
      mParentActivity.showToast(AppResources.string.e604_error_connect_server);
    }
  }

  /**
   * Chooses the profile screen for a member row in this order: own number opens my profile, a row
   * with a contact id opens contact detail, a known stranger opens stranger detail, and anything
   * else opens non-contact detail. In that last case a NonContact record is first inserted if none
   * exists, so the detail screen has data to show.
   */
  private void processGotoProfile(PhoneNumber phoneItemClick) {
    String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
    String itemNumber = phoneItemClick.getJidNumber();
    if (myNumber != null && myNumber.equals(itemNumber)) {
      NavigateActivityHelper.navigateToMyProfile(mParentActivity);
    } else {
      if (phoneItemClick.getId() != null) {
        mListener.navigateToContactDetailActivity(phoneItemClick.getId());
      } else {
        StrangerPhoneNumber strangerPhoneNumber =
              mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(itemNumber);
        if (strangerPhoneNumber != null) {
          mListener.navigateToStrangerDetail(strangerPhoneNumber, null, null);
        } else {
          NonContact nonContact = mContactBusiness.getExistNonContact(itemNumber);
          if (nonContact == null) {
            mContactBusiness.insertNonContact(phoneItemClick, false);
          }
          mListener.navigateToNonContactDetailActiviy(itemNumber);
        }
      }
    }
  }

  /**
   * With a PIN already set it opens SettingActivity on fragment 22 directly. Otherwise it explains
   * the PIN requirement and, on confirm, opens fragment 21 to set one. The caller treats any
   * non-empty stored PIN preference as havePin.
   */
  private void processHideThread(boolean havePin) {
    Intent intentSetting = new Intent(mParentActivity, SettingActivity.class);
    if (havePin) {
      intentSetting.putExtra("fragment", 22);
      mParentActivity.startActivity(intentSetting, true);
    } else {
      DialogConfirm dialogConfirm = new DialogConfirm(mParentActivity, true);
      dialogConfirm.setMessage(mParentActivity.getString(AppResources.string.msg_popup_hide_thread_chat));
      dialogConfirm.setPositiveLabel(mParentActivity.getString(AppResources.string.set_pin));
      dialogConfirm.setLabel(mParentActivity.getString(AppResources.string.hide_thread_chat));
      dialogConfirm.setNegativeLabel(mParentActivity.getString(AppResources.string.cancel));
      dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
        @Override
        public void onPositive(Object result) {
          Intent intentSetPin = new Intent(mParentActivity, SettingActivity.class);
          intentSetPin.putExtra("fragment", 21);
          mParentActivity.startActivity(intentSetPin, true);
        }
      });

      dialogConfirm.show();
    }
  }

  /**
   * Asks for confirmation, then clears the hidden flag, persists the thread and switches the row
   * label back to "hide".
   */
  private void processUnHideThread() {
    if (mThreadMessage == null) {
      return;
    }

    DialogConfirm dialogConfirm = new DialogConfirm(mParentActivity, true);
    dialogConfirm.setLabel(mParentActivity.getString(AppResources.string.confirm));
    dialogConfirm.setMessage(String.format(mParentActivity.getString(AppResources.string.msg_popup_unhide_thread_with), mThreadMessage.getThreadName()));
    dialogConfirm.setPositiveLabel(mParentActivity.getString(AppResources.string.ok));
    dialogConfirm.setNegativeLabel(mParentActivity.getString(AppResources.string.cancel));
    dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
      @Override
      public void onPositive(Object result) {
        mThreadMessage.setHiddenThread(0);
        mApplication.getMessageBusiness().updateThreadMessage(mThreadMessage);
        setViewHiddenThread(false);
      }
    });
    dialogConfirm.show();
  }


  /**
   * Only groups (1) and broadcasts (4) load members. Each call cancels any running load first, so
   * only the newest request can update the list. The isShowFullMember value is captured when the
   * task is created, so later flag changes do not affect a task already running.
   */
  private void refreshListFriend() {
    if (mThreadMessage == null) {
      return;
    }
    if (mThreadMessage.getThreadType() == 1) {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.VISIBLE);
      threadChatInfoBinding.messageSettingTitleAdmins.setText(getTitleAdmin());
      if (getFriendAsyncTask != null) {
        getFriendAsyncTask.cancel(true);
        getFriendAsyncTask = null;
      }
      getFriendAsyncTask = new GetFriendListAsyncTask(isShowFullMember);
      getFriendAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else if (mThreadMessage.getThreadType() == 4) {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
      if (getFriendAsyncTask != null) {
        getFriendAsyncTask.cancel(true);
        getFriendAsyncTask = null;
      }
      getFriendAsyncTask = new GetFriendListAsyncTask(isShowFullMember);
      getFriendAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

  }

  /**
   * Sends a single-number block or unblock request while a loading dialog shows. A response code
   * of -2 maps to a no-internet error and every other failure to a generic error. On a 200 JSON
   * code it updates the local block list, toggles the call, video and search icons, and inserts a
   * local notice message into the thread. The isStranger argument is not read here.
   */
  private void setActionBlock(final String number, final boolean block,
                              final String isStranger) {
    final ArrayList<BlockContactModel> bean = new ArrayList<>();
    BlockContactModel model = new BlockContactModel(number, block ? 1 : 0);
    bean.add(model);
    mParentActivity.showLoadingDialog("", mRes.getString(AppResources.string.processing),
          true);

    ContactRequestHelper.getInstance(mApplication)
          .handleBlockNumbers(bean, new ContactRequestHelper.onResponseBlockContact() {
            @Override
            public void onError(int responseCode) {
              mParentActivity.hideLoadingDialog();
              String msg;
              if (responseCode == -2) { // khong co internet
                msg = mRes.getString(AppResources.string.error_internet_disconnect);
              } else {
                msg = mRes.getString(AppResources.string.e601_error_but_undefined);
              }
              mParentActivity.showError(msg, null);
            }

            @Override
            public void onResponse(String s) {
              mParentActivity.hideLoadingDialog();
              try {
                JSONObject jsonObject = new JSONObject(s);
                // optInt yields 0 when "code" is absent, so a body without a code falls through to
                // the generic error branch.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                  String message;
                  if (block) {
                    message = String.format(
                          mRes.getString(AppResources.string.msg_block_success),
                          mThreadMessage.getThreadName());
                    mBlockBusines.addBlockNumber(number);

                    threadChatInfoBinding.goToCallIv.setVisibility(View.INVISIBLE);
                    threadChatInfoBinding.goToVideoCallIv.setVisibility(View.INVISIBLE);
                    threadChatInfoBinding.gotoSearchMessage.setVisibility(View.INVISIBLE);
                  } else {
                    message = String.format(
                          mRes.getString(AppResources.string.msg_unblock_success),
                          mThreadMessage.getThreadName());
                    mBlockBusines.removeBlockNumber(number);
                    threadChatInfoBinding.goToCallIv.setVisibility(View.VISIBLE);
                    threadChatInfoBinding.goToVideoCallIv.setVisibility(View.VISIBLE);
                    threadChatInfoBinding.gotoSearchMessage.setVisibility(View.VISIBLE);

                  }
                  ReengMessage notifyMessage =
                        mMessageBusiness.insertMessageNotify(message, number,
                              mApplication.getReengAccountBusiness().getJidNumber(),
                              mThreadMessage, 1,
                              TimeHelper.getCurrentTime());
                  mMessageBusiness.notifyNewMessage(notifyMessage, mThreadMessage);
                  drawActionBlock(number);
                } else {
                  String msg = mParentActivity.getResources().getString(
                        AppResources.string.e601_error_but_undefined);
                  mParentActivity.showError(msg, null);
                }
              } catch (Exception e) {
                Log.i(TAG, "Exception", e);
                String msg = mParentActivity.getResources().getString(
                      AppResources.string.e601_error_but_undefined);
                mParentActivity.showError(msg, null);
              }
            }
          });
  }

  /**
   * The first call builds the adapter, layout manager and header/footer wrapper and attaches the
   * click listener once; later calls only swap the data and refresh. A null list is replaced by an
   * empty one.
   */
  private void setAdapter(ArrayList<PhoneNumber> mListFriends) {
    if (mListFriends == null || mListFriends.isEmpty()) {
      mListFriends = new ArrayList<>();
    }
    if (mAdapter == null) {
      mAdapter = new PhoneNumberAdapter(mApplication, mListFriends, null, 7);
      threadChatInfoBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
      threadChatInfoBinding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
      mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
      threadChatInfoBinding.mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
      setItemListViewListener();
    } else {
      mAdapter.setListPhoneNumbers(mListFriends);
      mAdapter.notifyDataSetChanged();
    }

    // The admin title is shown only when the list has rows, the thread has at least one admin and
    // it is not a broadcast. The group view therefore hides it on its initial empty call until the
    // member task delivers rows.
    if ((mListFriends.size() != 0) && (mThreadMessage != null) && mThreadMessage.getAdminNumbers() != null && !mThreadMessage.getAdminNumbers()
          .isEmpty()
          && (mThreadMessage.getThreadType() != 4)) {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.VISIBLE);
    } else {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
    }
  }

  private void setAvatarGroupViews() {
    if (mThreadMessage.getThreadType() == 1) {
      mApplication.getAvatarBusiness().setGroupThreadAvatar(threadChatInfoBinding.ivAvatarInHeader, null, mThreadMessage);
    }

  }

  private void setClassDetail() {
  }

  /**
   * Entry point for a full redraw: it refetches the thread by mThreadId, so edits made elsewhere
   * show up. It returns without drawing when the id no longer resolves, and it resets the show-all
   * flag so members go back to the first five.
   */
  private void setComponentViews() {
    mContactBusiness = mApplication.getContactBusiness();
    mMessageBusiness = mApplication.getMessageBusiness();
    mThreadMessage = mMessageBusiness.getThreadById(mThreadId);
    if (mThreadMessage == null) {
      return;
    }
    Log.d(TAG, "setComponentViews setting");
    isShowFullMember = false;
    drawView();
  }

  /**
   * Broadcast layout: hides group-only rows, keeps delete-all and the notification row, and shows
   * the previous member list at once while refreshListFriend loads a new one.
   */
  private void setDetailViewBroadcast() {
    threadChatInfoBinding.messageSettingAddFriendBtn.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingDeleteAllMsg.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingBackgroundLayout.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingCreatePoll.setVisibility(View.GONE);
    threadChatInfoBinding.ivChangeAva.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingGroupLeaveLayout.setVisibility(View.GONE);
    threadChatInfoBinding.viewGroup.setVisibility(View.GONE);
    threadChatInfoBinding.tvwGroupNumber.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingSilentLayout.setVisibility(View.VISIBLE);
    threadChatInfoBinding.appCompatTextView4.setVisibility(View.VISIBLE);
    threadChatInfoBinding.tvwContactType.setText(AppResources.string.thread_broadcast);
    threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.GONE);

    threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingBlockContact.setVisibility(View.GONE);
    setAdapter(mListFriends);
    refreshListFriend();
  }

  /**
   * Group layout: shows add-member, delete-all, background and poll rows, and hides call and
   * search icons. The participant count is phone numbers plus one, so 4 numbers show "5" followed
   * by the participants string.
   */
  @SuppressLint("SetTextI18n")
  private void setDetailViewGroup() {

    threadChatInfoBinding.messageSettingAddFriendBtn.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingDeleteAllMsg.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingBackgroundLayout.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingCreatePoll.setVisibility(View.VISIBLE);
    threadChatInfoBinding.ivChangeAva.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingBlockContact.setVisibility(View.GONE);
    threadChatInfoBinding.abEditBtn.setText(AppResources.string.text_edit_name);
    threadChatInfoBinding.tvwGroupNumber.setText((mThreadMessage.getPhoneNumbers().size() + 1) + getString(AppResources.string.text_group_participants));

    threadChatInfoBinding.goToCallIv.setVisibility(View.GONE);
    threadChatInfoBinding.goToVideoCallIv.setVisibility(View.GONE);
    threadChatInfoBinding.gotoSearchMessage.setVisibility(View.GONE);
    // The mute label reads the silent-thread store through a fresh SettingBusiness instance, so it
    // reflects the stored setting at draw time.
    if (new SettingBusiness(mApplication).checkExistInSilentThread(mThreadId)) {
      threadChatInfoBinding.tvMuteStatus.setText(AppResources.string.unmute_status);
    } else {
      threadChatInfoBinding.tvMuteStatus.setText(AppResources.string.mute);
    }

    setPrivateDetail();
    setClassDetail();
    threadChatInfoBinding.messageSettingShowFullMember.setText(AppResources.string.show_full_member);

    threadChatInfoBinding.tvwContactName.setText(mThreadMessage.getThreadName());
    mApplication.getAvatarBusiness().setGroupThreadAvatar(
            threadChatInfoBinding.ivAvatarInHeader,
            null,
            mThreadMessage
    );


    // Admin title and show-all state are only shown to joined members, which matches
    // getGroupFriendList returning an empty list for non-members.
    if (mThreadMessage.isJoined()) {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.VISIBLE);
      threadChatInfoBinding.messageSettingTitleAdmins.setText(getTitleAdmin());
      drawStateAdmin();
    } else {
      threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
      threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.GONE);
    }
    setAdapter(new ArrayList<PhoneNumber>());
    refreshListFriend();
  }

  /**
   * Official-account layout: hides group, block and call controls, fetches the notification state
   * from the server and sets the avatar from the officer account when it is known locally. The
   * notification row starts in its previous state and is shown or hidden only when the request
   * returns.
   */
  private void setDetailViewOfficial() {

    threadChatInfoBinding.messageSettingAddFriendBtn.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingDeleteAllMsg.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingBackgroundLayout.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingCreatePoll.setVisibility(View.GONE);
    threadChatInfoBinding.ivChangeAva.setVisibility(View.GONE);
    threadChatInfoBinding.abEditBtn.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingBlockContact.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingGroupLeaveLayout.setVisibility(View.GONE);
    threadChatInfoBinding.viewGroup.setVisibility(View.GONE);
    threadChatInfoBinding.tvwGroupNumber.setVisibility(View.GONE);
    PhoneApi.getInstance().getStateNotification(mThreadMessage.getServerId(), new HttpCallBack() {
      @Override
      public void onFailure(String onFailure) {
        super.onFailure(onFailure);
        threadChatInfoBinding.messageSettingSilentLayout.setVisibility(View.GONE);
      }

      @Override
      public void onSuccess(String responseBody) throws Exception {
        StateNotificationResponse stateNotificationResponse = mApplication.getGson().fromJson(responseBody, StateNotificationResponse.class);
        if (stateNotificationResponse.getCode() == 200 && stateNotificationResponse.getData() != null) {
          threadChatInfoBinding.messageSettingSilentLayout.setVisibility(View.VISIBLE);
          threadChatInfoBinding.appCompatTextView4.setVisibility(View.VISIBLE);
          // Server status "1" sets notifyOA true with the off-notification label, and any other
          // status sets it false with the on-notification label; blockAndUnblockNotifyOA uses the
          // same mapping.
          if (stateNotificationResponse.getData().getStatus().equals("1")) {
            threadChatInfoBinding.appCompatTextView4.setText(getString(AppResources.string.off_notification));
            mThreadMessage.setNotifyOA(true);
          } else {
            threadChatInfoBinding.appCompatTextView4.setText(getString(AppResources.string.on_notification));
            mThreadMessage.setNotifyOA(false);
          }
        } else {
          threadChatInfoBinding.messageSettingSilentLayout.setVisibility(View.GONE);
        }
      }
    });
    threadChatInfoBinding.tvwContactType.setText(AppResources.string.thread_official);

    threadChatInfoBinding.goToCallIv.setVisibility(View.GONE);
    threadChatInfoBinding.goToVideoCallIv.setVisibility(View.GONE);

    threadChatInfoBinding.tvwContactName.setText(mThreadMessage.getThreadName());
    int avatarSize = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
    OfficerAccount mAccount = mApplication.getOfficerBusiness().getOfficerAccountByServerId(mThreadMessage.getServerId());
    if (mAccount != null) {
      mApplication.getAvatarBusiness().setOfficialThreadAvatar(threadChatInfoBinding.ivAvatarInHeader,
              avatarSize, mAccount.getServerId(), mAccount, false);
    }
    setAdapter(new ArrayList<PhoneNumber>());
  }

  /**
   * One-to-one layout: sets block and mute labels, then resolves name and avatar for the solo
   * number. The call, video and search icons become invisible when the number is blocked.
   */
  private void setDetailViewPerson() {
    threadChatInfoBinding.messageSettingAddFriendBtn.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingDeleteAllMsg.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingBackgroundLayout.setVisibility(View.VISIBLE);
    threadChatInfoBinding.messageSettingCreatePoll.setVisibility(View.GONE);
    threadChatInfoBinding.ivChangeAva.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingGroupLeaveLayout.setVisibility(View.GONE);
    threadChatInfoBinding.viewGroup.setVisibility(View.GONE);
    threadChatInfoBinding.tvwGroupNumber.setVisibility(View.GONE);
    threadChatInfoBinding.messageSettingSilentLayout.setVisibility(View.VISIBLE);
    threadChatInfoBinding.appCompatTextView4.setVisibility(View.VISIBLE);

    threadChatInfoBinding.tvwContactType.setText(AppResources.string.text_private);
    threadChatInfoBinding.messageSettingShowFullMember.setVisibility(View.GONE);
    if (mBlockBusines.isBlockNumber(mThreadMessage.getSoloNumber())) {
      threadChatInfoBinding.tvBlockStatus.setText(AppResources.string.unblock);
    } else {
      threadChatInfoBinding.tvBlockStatus.setText(AppResources.string.block);
    }

    if (new SettingBusiness(mApplication).checkExistInSilentThread(mThreadId)) {
      threadChatInfoBinding.tvMuteStatus.setText(AppResources.string.unmute_status);
    } else {
      threadChatInfoBinding.tvMuteStatus.setText(AppResources.string.mute);
    }

    threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
    int avatarSize = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
    String myPrekey = mApplication.getReengAccountBusiness().getCurrentAccount().getPreKey();
    PhoneNumber mPhoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(mThreadMessage.getSoloNumber());

    boolean canEncryptMsg = false;
    boolean hasStatus = false;
    // A saved contact shows the raw solo number as its name with the contact avatar; the
    // encryption and status flags worked out here are not read later in this method.
    if (mPhoneNumber != null) {
      if (mApplication.getReengAccountBusiness().isE2eEnable() &&
              mPhoneNumber.isReeng() && !TextUtils.isEmpty(myPrekey)) {
        canEncryptMsg = !TextUtils.isEmpty(mPhoneNumber.getPreKey());
      }
      String state = mPhoneNumber.getStatus();
      if (state != null) {
        hasStatus = !TextUtils.isEmpty(state);
      }

      threadChatInfoBinding.tvwContactName.setText(mThreadMessage.getSoloNumber());
      mApplication.getAvatarBusiness().setPhoneNumberAvatar(threadChatInfoBinding.ivAvatarInHeader,
              null, mPhoneNumber, avatarSize);
      boolean isReeng = mPhoneNumber.isReeng();
    } else {
      // Without a contact, a stranger thread uses the stranger record's friend name and avatar, or
      // the bare number when there is none. A non-stranger uses the NonContact nickname when one
      // exists, else the number. A still-null name finally falls back to the thread name.
      NonContact mNonContact = mApplication.getContactBusiness().getExistNonContact(mThreadMessage.getSoloNumber());
      String statusMessage = "N/A";
      String friendName;
      if (mThreadMessage.isStranger()) { // người lạ
        StrangerPhoneNumber strangerPhoneNumber = mThreadMessage.getStrangerPhoneNumber();
        if (strangerPhoneNumber != null) {
          friendName = strangerPhoneNumber.getFriendName();
          mApplication.getAvatarBusiness().setStrangerAvatar(
                  threadChatInfoBinding.ivAvatarInHeader, null,
                  strangerPhoneNumber,
                  mThreadMessage.getSoloNumber(), friendName, null, avatarSize);
        } else {
          friendName = mThreadMessage.getSoloNumber();

          mApplication.getAvatarBusiness().setUnknownNumberAvatar(
                  threadChatInfoBinding.ivAvatarInHeader, null, mThreadMessage.getSoloNumber(), avatarSize);
        }
      } else {
        if (mNonContact != null) {
          friendName = mNonContact.getNickName();
          statusMessage = mNonContact.getStatus();
          canEncryptMsg = mNonContact.isReeng();
          if (mApplication.getReengAccountBusiness().isE2eEnable() &&
                  mNonContact.isReeng() && !TextUtils.isEmpty(myPrekey)) {
            canEncryptMsg = !TextUtils.isEmpty(mNonContact.getPreKey());
          }
        } else {
          friendName = mThreadMessage.getSoloNumber();//number
        }
        mApplication.getAvatarBusiness().setUnknownNumberAvatar(
                threadChatInfoBinding.ivAvatarInHeader, null, mThreadMessage.getSoloNumber(), avatarSize);
      }

      if (mNonContact != null) {
        statusMessage = mNonContact.getStatus();
      }
      if (friendName == null) friendName = mThreadMessage.getThreadName();
      if (statusMessage != null) {
        hasStatus = !TextUtils.isEmpty(statusMessage);
      }
      threadChatInfoBinding.tvwContactName.setText(friendName);
    }

    if (mBlockBusines.isBlockNumber(mThreadMessage.getSoloNumber())) {
      threadChatInfoBinding.goToCallIv.setVisibility(View.INVISIBLE);
      threadChatInfoBinding.goToVideoCallIv.setVisibility(View.INVISIBLE);
      threadChatInfoBinding.gotoSearchMessage.setVisibility(View.INVISIBLE);
    }
    setAdapter(new ArrayList<PhoneNumber>());

  }

  /**
   * Room layout: hides the admin title, clears the list and then calls refreshListFriend, which
   * loads nothing for type 3.
   */
  private void setDetailViewRoom() {

    threadChatInfoBinding.messageSettingTitleAdmins.setVisibility(View.GONE);
    int avatarSize = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
    OfficerAccount mAccount = mApplication.getOfficerBusiness().getOfficerAccountByServerId(mThreadMessage.getServerId());
    setAdapter(new ArrayList<PhoneNumber>());

    refreshListFriend();
  }

  /**
   * Rows with a null contact id are headers and are ignored. A tap opens the member context menu
   * for admins and for broadcasts; other users go straight to the profile. A long press opens the
   * menu only in broadcasts.
   */
  private void setItemListViewListener() {
    mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
      @Override
      public void onClick(View view, int position, Object object) {
        PhoneNumber phoneItemClick = (PhoneNumber) object;
        if (mThreadMessage == null || phoneItemClick == null
              || phoneItemClick.getContactId() == null) {
          // item giới thiệu
        } else {

          if (mThreadMessage.isAdmin()) {
            showPopupContextMenu(phoneItemClick);
          } else if (mThreadMessage.getThreadType() == 4) {
            showPopupContextMenu(phoneItemClick);
          } else {
            processGotoProfile(phoneItemClick);
          }

        }
      }

      @Override
      public void onLongClick(View view, int position, Object object) {
        PhoneNumber phoneItemClick = (PhoneNumber) object;
        if (mThreadMessage == null || phoneItemClick == null
              || phoneItemClick.getContactId() == null) {
          // item giới thiệu
        } else {
          if (mThreadMessage.getThreadType() == 4) {
            showPopupContextMenu(phoneItemClick);
          }
        }
      }
    });
  }

  private void setPrivateDetail() {
    boolean isAdmin = mThreadMessage.isAdmin();

    if (isAdmin) {

    } else {
      if (mThreadMessage.isPrivateThread()) {

      }
    }
  }

  /**
   * Runs the private-group change on the thread pool; PrivateGroupAsyncTask shows progress and
   * reports non-200 codes.
   */
  private void setPrivateGroup(boolean isPrivate) {
    PrivateGroupAsyncTask task = new PrivateGroupAsyncTask(mThreadMessage, isPrivate);
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * The label flips between "unhide" and "hide" according to the thread's hidden flag; drawView
   * and processUnHideThread keep it in sync.
   */
  private void setViewHiddenThread(boolean isHiding) {
    if (isHiding) {
      threadChatInfoBinding.appCompatTextViewHide.setText(mParentActivity.getString(AppResources.string.unhide_thread));
    } else {
      threadChatInfoBinding.appCompatTextViewHide.setText(mParentActivity.getString(AppResources.string.hide_thread_chat));
    }
  }

  /**
   * Wires every clickable row once per view creation. Most handlers read mThreadMessage without a
   * null check, so they rely on setComponentViews having loaded a thread.
   */
  private void setViewListeners() {
    threadChatInfoBinding.rlHiddenThread.setOnClickListener(view -> {
      if (mThreadMessage != null) {
        if (mThreadMessage.getHiddenThread() == 1) {
          processUnHideThread();
        } else {
          // Treats any non-empty stored PIN as present and passes that to processHideThread.
          processHideThread(!TextUtils.isEmpty(mApplication.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "")));
        }
      }
    });
    threadChatInfoBinding.messageSettingAddFriendBtn.setOnClickListener(view -> {
      // Rooms (type 3) invite by server id; every other type opens the friend chooser with the
      // current member numbers.
      if (mThreadMessage.getThreadType() == 3) {
        mListener.navigateToInvite(mThreadMessage.getServerId());
      } else {
        ArrayList<String> phoneNumbers = mThreadMessage.getPhoneNumbers();
        mListener.navigateToChooseFriendsActivity(phoneNumbers, mThreadMessage);
      }
    });
    threadChatInfoBinding.messageSettingDeleteAllMsg.setOnClickListener(view -> confirmDeleteAllMsgGroup());
    threadChatInfoBinding.messageSettingBackgroundLayout.setOnClickListener(view -> mParentActivity.dispatchSetBackgroundIntent());
    threadChatInfoBinding.messageSettingCreatePoll.setOnClickListener(view ->
          mListener.navigateToPollActivity(mThreadMessage, null, null, 1, false));
    threadChatInfoBinding.abEditBtn.setOnClickListener(view -> {
      if (mThreadMessage.getThreadType() == 1) {
        if (mThreadMessage.isJoined()) {
          handleChangeThreadName(mRes.getString(AppResources.string.title_rename_group), mThreadMessage.getThreadName());
        } else {
          mParentActivity.showToast(mRes.getString(AppResources.string.e416_not_allow_invite), 1);
        }
      } else if (mThreadMessage.getThreadType() == 4) {
        handleChangeThreadName(mRes.getString(AppResources.string.title_rename_broadcast), mThreadMessage.getThreadName());
      } else if (mThreadMessage.getThreadType() == 0) {
        // For one-to-one threads, lookup failures are logged and treated as "not found". A saved
        // contact with no NonContact record opens the system editor, while an existing NonContact
        // opens the add-contact flow.
        PhoneNumber mPhoneNumber;
        try {
          mPhoneNumber = mContactBusiness.getPhoneNumberFromNumber(mThreadMessage.getSoloNumber());
        } catch (Exception e) {
          Log.e("mPhoneNumber", e.getMessage());
          mPhoneNumber = null;
        }
        NonContact mNonContact;
        try {
          mNonContact = mContactBusiness.getExistNonContact(mThreadMessage.getSoloNumber());
        } catch (Exception e) {
          Log.e("mNonContact", e.getMessage());
          mNonContact = null;
        }
        if (mPhoneNumber != null && mNonContact == null) {
          Log.d(TAG, "mPhoneNumber" + mPhoneNumber.getJidNumber());
          editContact(mPhoneNumber.getContactId());
        } else if (mNonContact != null) {
          mApplication.getContactBusiness()
                .navigateToAddContact(mParentActivity, mThreadMessage.getSoloNumber(), null);
        }
      }
    });
    threadChatInfoBinding.ivAvatarInHeader.setOnClickListener(view -> {
      // Avatar change needs membership and, in a private group, admin rights. In a one-to-one
      // thread it is allowed only when the solo number is one's own; any other one-to-one thread
      // returns silently.
      if (mThreadMessage.isJoined() && (!mThreadMessage.isPrivateThread() || mThreadMessage.isAdmin())) {
        if (mThreadMessage.getThreadType() == 0
              && !mThreadMessage.getSoloNumber().equals(mApplication.getReengAccountBusiness().getJidNumber())) {
          return;
        }
        showPopupUploadImage();
        return;
      }
      mParentActivity.showToast("You are not an admin!");
    });
    threadChatInfoBinding.messageSettingBlockContact.setOnClickListener(view -> {
      // Only one-to-one threads with a connection toggle blocking. The status label and toast
      // change at once, before the server replies in setActionBlock.
      if (mThreadMessage.getThreadType() == 0 && NetworkHelper.isConnectInternet(mApplication)) {
        String isStranger;
        if (mThreadMessage.isStranger()) {
          isStranger = "1";
        } else {
          isStranger = "0";
        }
        if (!mBlockBusines.isBlockNumber(mThreadMessage.getSoloNumber())) {
          setActionBlock(mThreadMessage.getSoloNumber(), true, isStranger);
          threadChatInfoBinding.tvBlockStatus.setText(AppResources.string.unblock);
          mParentActivity.showToast("Blocked");
        } else {
          setActionBlock(mThreadMessage.getSoloNumber(), false, isStranger);
          threadChatInfoBinding.tvBlockStatus.setText(AppResources.string.block);
          mParentActivity.showToast("Unblocked");
        }
      }
    });
    threadChatInfoBinding.messageSettingGroupLeaveLayout.setOnClickListener(view -> {
      // A null thread counts as type 0 here, so it takes the leave-group confirmation path.
      if ((mThreadMessage != null ? mThreadMessage.getThreadType() : 0) == 4) {
        confirmDeleteBroadcast();
      } else {
        confirmLeaveGroup();
      }
    });
    threadChatInfoBinding.loutOpenAllSendMediaHeader.setOnClickListener(view -> {
      Intent intent = new Intent(mApplication, WarehouseActivity.class);
      intent.putExtra("thread_id", mThreadId);
      mParentActivity.startActivity(intent);
    });
    // Official accounts toggle notifications on the server. Other types toggle the local
    // silent-thread entry, and the label switches as soon as the store is updated.
    threadChatInfoBinding.messageSettingSilentLayout.setOnClickListener(view -> {
      if (mThreadMessage.getThreadType() == 2) {
        blockAndUnblockNotifyOA();
      } else if (!new SettingBusiness(mApplication).checkExistInSilentThread(mThreadId)) {
        SettingBusiness.getInstance(mParentActivity).updateSilentThread(mThreadMessage.getId(), true);
        threadChatInfoBinding.appCompatTextView4.setText(getString(AppResources.string.on_notification));
      } else {
        SettingBusiness.getInstance(mParentActivity).updateSilentThread(mThreadMessage.getId(), false);
        threadChatInfoBinding.appCompatTextView4.setText(getString(AppResources.string.off_notification));
      }
    });
    threadChatInfoBinding.messageSettingShowFullMember.setOnClickListener(view -> {
      isShowFullMember = true;
      refreshListFriend();
    });
    threadChatInfoBinding.messageSearchingLayout.setOnClickListener(view -> {
      Intent intent = new Intent(mApplication, SearchMessageActivity.class);
      intent.putExtra("thread_message_id", mThreadId);
      mParentActivity.startActivityForResult(intent, 1001);
    });
    threadChatInfoBinding.gotoSearchMessage.setOnClickListener(view -> {
      Intent intent = new Intent(mApplication, SearchMessageActivity.class);
      intent.putExtra("thread_message_id", mThreadId);
      mParentActivity.startActivityForResult(intent, 1001);
    });
    threadChatInfoBinding.btnBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    threadChatInfoBinding.goToCallIv.setOnClickListener(view -> {
      if (mThreadMessage == null) {
        return;
      }
      if (mThreadMessage.getThreadType() == 1) {
        ToastUtils.showToast(mParentActivity, "This function is not supported");
      } else {
        mApplication.getCallBusiness().checkAndStartCall(mParentActivity, mThreadMessage.getSoloNumber());
      }
    });
    threadChatInfoBinding.goToVideoCallIv.setOnClickListener(view ->
          mApplication.getCallBusiness().checkAndStartVideoCall(mParentActivity, mThreadMessage, false));
    // Chooses mode 0 for an encrypted thread and 1 otherwise, then processEncryptMsg sends it.
    threadChatInfoBinding.rlEncryptMsg.setOnClickListener(view -> {
      if (mThreadMessage != null) {
        if (mThreadMessage.isEncryptThread()) {
          processEncryptMsg(0);
        } else {
          processEncryptMsg(1);
        }
      }
      mParentActivity.showToast("Success");
    });
  }

  private void setupToolbar() {
    mThreadMessage.getThreadType();
  }

  /**
   * Builds the member context menu. In a broadcast (type 4): view-profile for oneself or a saved
   * contact, and remove-member for anyone else, whose entry is the bare number string read by menu
   * case 197. In groups: view-profile always, kick for anyone but oneself, and make-member or
   * make-admin according to the admin list.
   */
  private void showPopupContextMenu(PhoneNumber phoneNumber) {
    ArrayList<String> adminList = mThreadMessage.getAdminNumbers();
    String jidNumberClick = phoneNumber.getJidNumber();
    String myJidNumber = mApplication.getReengAccountBusiness().getJidNumber();
    ArrayList<ItemContextMenu> listHideMenu = new ArrayList<>();
    ItemContextMenu makeAdmin = new ItemContextMenu(
          mRes.getString(AppResources.string.make_admin), -1, phoneNumber,
          199);
    ItemContextMenu removeAdmin = new ItemContextMenu(
          mRes.getString(AppResources.string.make_member), -1, phoneNumber,
          200);
    ItemContextMenu kickMemberGroup = new ItemContextMenu(
          mRes.getString(AppResources.string.kick_member), -1, phoneNumber,
          201);
    ItemContextMenu viewProfile = new ItemContextMenu(
          mRes.getString(AppResources.string.view_profile), -1, phoneNumber, 202);
    ItemContextMenu removeMemberBroadcast = new ItemContextMenu(
          mRes.getString(AppResources.string.title_remove_member_broadcast), -1, phoneNumber.getJidNumber(),
          197);

    if (mThreadMessage.getThreadType() == 4) {
      if ((!TextUtils.isEmpty(jidNumberClick)
            && !TextUtils.isEmpty(myJidNumber) && jidNumberClick.equals(myJidNumber))
            || phoneNumber.getId() != null) {
        listHideMenu.add(viewProfile);
      }
      if ((!TextUtils.isEmpty(jidNumberClick)
            && !TextUtils.isEmpty(myJidNumber) && !jidNumberClick.equals(myJidNumber))) {
        listHideMenu.add(removeMemberBroadcast);
      }
    } else {
      listHideMenu.add(viewProfile);
      if (!jidNumberClick.equals(myJidNumber)) {
        listHideMenu.add(kickMemberGroup);
      }
      if (adminList.contains(jidNumberClick)) {
        listHideMenu.add(removeAdmin);
      } else {
        listHideMenu.add(makeAdmin);
      }
    }
    if (!listHideMenu.isEmpty()) {
      PopupHelper.getInstance().showContextMenu(mParentActivity, null, listHideMenu, this);
    }
  }

  /**
   * Offers camera capture (id 113) above gallery pick (id 112); onIconClickListener forwards both
   * to the host activity.
   */
  private void showPopupUploadImage() {
    ArrayList<ItemContextMenu> listHideMenu = new ArrayList<>();
    ItemContextMenu changeAvatarLib = new ItemContextMenu(
          mRes.getString(AppResources.string.select_from_gallery), -1, null, 112
    );
    listHideMenu.add(new ItemContextMenu(mRes.getString(AppResources.string.capture_image), -1,
          null, 113));
    listHideMenu.add(changeAvatarLib);
    PopupHelper.getInstance().showContextMenu(mParentActivity, null, listHideMenu, this);
  }

  /**
   * Swaps the thread without redrawing; call setFragmentType afterwards to refresh the views.
   */
  public void changeThread(ThreadMessage threadMessage) {
    mThreadMessage = threadMessage;
    mThreadId = threadMessage.getId();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    Log.d(TAG, "onActivityCreated: ");
    if (this.getArguments() != null) {
      mThreadId = this.getArguments().getInt("id");
    } else if (savedInstanceState != null) {
      mThreadId = savedInstanceState.getInt("id");
    }
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    Log.d(TAG, "onAttach");
    super.onAttach(activity);
    // Caches the host, application and block business before onCreate, which already uses
    // mParentActivity for preferences and the detail callback.
    mParentActivity = (ChatActivity) activity;
    mApplication = (ApplicationController) mParentActivity.getApplicationContext();
    mBlockBusines = mApplication.getBlockContactBusiness();
    try {
      // The host must implement OnFragmentInteractionListener; the exception is rethrown with a
      // clearer message so attaching to a wrong host fails fast.
      mListener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      Log.e(TAG, "ClassCastException", e);
      throw new ClassCastException(
            activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onConfigGroupChange(ThreadMessage threadMessage, int action) {
    if (threadMessage.getId() != mThreadMessage.getId()) {
      return;
    }
    if (action == 200) {
      mHandler.post(new Runnable() {

        @Override
        public void run() {
        }
      });

    } else if (action == 201) {
      mHandler.post(new Runnable() {

        @Override
        public void run() {
          setComponentViews();
          refreshListFriend();
        }
      });
    } else if (action == 202) {
      mHandler.post(new Runnable() {

        @Override
        public void run() {
          setPrivateDetail();
          setClassDetail();
        }
      });
    } else if (action == 203) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          setAvatarGroupViews();
        }
      });
    }
  }

  @Override
  public void onContactChange() {
    mHandler.post(new Runnable() {

      @Override
      public void run() {
        setComponentViews();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Opens the app's private preferences file and registers this fragment as the activity's
    // detail-setting callback, so transferGroupAvatar can be reached from the host.
    mPref = mParentActivity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    mParentActivity.setDetailSettingCallBack(this);
    // register for EventBus events
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    Log.d(TAG, "[perform] onCreateView");
    mContactBusiness = mApplication.getContactBusiness();
    mMessageBusiness = mApplication.getMessageBusiness();

    // Restores the thread only when data is ready; otherwise setComponentViews loads it later in
    // onResume or onDataReady.
    if (savedInstanceState != null) {
      mThreadId = savedInstanceState.getInt("id");
      if (mThreadId != -1 && mApplication.isDataReady()) {
        mThreadMessage = mMessageBusiness.findThreadByThreadId(mThreadId);
      }
    }

    threadChatInfoBinding = FragmentThreadDetailSettingBinding.inflate(LayoutInflater.from(mParentActivity), container, false);
    findComponentViews();
    setViewListeners();
    return threadChatInfoBinding.getRoot();
  }

  @Override
  public void onDataReady() {
    if (mHandler == null) {
      return;
    }
    mMessageBusiness.addConfigGroupListener(ThreadDetailSettingFragment.this);
    ListenerHelper.getInstance().addContactChangeListener(ThreadDetailSettingFragment.this);

    mHandler.post(new Runnable() {
      @Override
      public void run() {
        setComponentViews();
        isShowFullMember = false;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Huy event
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    Log.d(TAG, "onDetach");
    super.onDetach();
    mListener = null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHideThreadChatEvent(ThreadListFragmentRecycleView.HideThreadChatEvent event) {
    if (event == null) {
      return;
    }

    if (event.type == 2) {
      if (mThreadMessage != null) {
        mThreadMessage.setHiddenThread(1);
        mApplication.getMessageBusiness().updateThreadMessage(mThreadMessage);
        mParentActivity.showToast(
              String.format(mParentActivity.getString(AppResources.string.hide_thread_success), mThreadMessage.getThreadName())
        );
      }
    } else if (event.type == 0) {
      mThreadMessage.setHiddenThread(1);
      mApplication.getMessageBusiness().updateThreadMessage(mThreadMessage);
      threadChatInfoBinding.appCompatTextViewHide.postDelayed(new Runnable() {
        @Override
        public void run() {
          DialogMessage dialogMessage = new DialogMessage(mParentActivity, true);
          dialogMessage.setLabel(mParentActivity.getString(AppResources.string.setup_successfull));
          dialogMessage.setMessage(mParentActivity.getString(AppResources.string.msg_setup_pin_success));
          dialogMessage.setLabelButton(mParentActivity.getString(AppResources.string.permission_understood));
          dialogMessage.show();
        }
      }, 200);
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void onIconClickListener(View view, Object entry, int menuId) {
    switch (menuId) {
      case 112:
        mListener.openGalleryChangeGroupAvatar();
        break;
      case 113:
        mListener.takePhotoChangeGroupAvatar();
        break;
      case 129:
        new LeaveGroupAsynctask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
              mThreadMessage);
        break;
      case 239:
        new DeleteAllMsgGroupAsynctask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
              mThreadMessage);
        break;
      case 199:
        new MakeAdminGroupAsyncTask(mThreadMessage, ((PhoneNumber) entry).getJidNumber(), true)
              .executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        break;
      case 200:
        new MakeAdminGroupAsyncTask(mThreadMessage, ((PhoneNumber) entry).getJidNumber(), false)
              .executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        break;
      case 201:
        new KickMemberGroupAsyncTask(mThreadMessage, ((PhoneNumber) entry).getJidNumber())
              .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        break;
      case 203:
        mListener.addNewContact(((PhoneNumber) entry).getJidNumber(), null);
        break;
      case 202:
        PhoneNumber phoneNumber = (PhoneNumber) entry;
        processGotoProfile(phoneNumber);
        break;
      case 197:
        String numberRemove = (String) entry;
        ArrayList<String> dataRemove = new ArrayList<>();
        dataRemove.add(numberRemove);
        mMessageBusiness.removeBroadcast(dataRemove, mThreadMessage);
        break;
      case 198:
        DeleteBroadcastAsynctask deleteBroadcastAsynctask =
              new DeleteBroadcastAsynctask();
        deleteBroadcastAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
              mThreadMessage);
        break;

      default:
        break;
    }
  }

  @Override
  public void onPause() {
    Log.d(TAG, "onPause");
    ListenerHelper.getInstance().removeInitDataListener(ThreadDetailSettingFragment.this);
    ListenerHelper.getInstance().removeContactChangeListener(this);
    mMessageBusiness.removeConfigGroupListener(this);
    mIconListener = null;
    mHandler = null;
    if (getFriendAsyncTask != null) {
      getFriendAsyncTask.cancel(true);
      getFriendAsyncTask = null;
    }
    super.onPause();
  }

  @Override
  public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {

        if (mAdapter != null) {
          mAdapter.notifyDataSetChanged();
        }
        setComponentViews();
      }
    });
  }

  @Override
  public void onResume() {
    Log.d(TAG, "onResume");
    super.onResume();
    mHandler = new Handler();
    mIconListener = this;
    ListenerHelper.getInstance().addInitDataListener(ThreadDetailSettingFragment.this);
    if (mApplication.isDataReady()) {
      mMessageBusiness.addConfigGroupListener(ThreadDetailSettingFragment.this);
      ListenerHelper.getInstance().addContactChangeListener(ThreadDetailSettingFragment.this);
      setComponentViews();
      isShowFullMember = false;
    }
    isReady = true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt("id", mThreadId);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onThreadDetailSettingEvent(ThreadDetailSettingEvent event) {
    if (event == null || event.getReengMessage() == null) {
      return;
    }
    if (event.getIdThread() == mThreadId) {
      ReengMessage idItem = event.getReengMessage();
      if (idItem.getMessageType() != ReengMessageConstant.MessageType.enable_e2e
            && idItem.getMessageType() == ReengMessageConstant.MessageType.text
            && !TextUtils.isEmpty(idItem.getPreKeyTmp())) {
        boolean isEncryptThread = mThreadMessage.isEncryptThread();
      }
    }

  }

  /**
   * Reloads the group avatar from the new url; both load success and load failure call
   * notifyChangeAvatar, so the group notice is posted even when the image fails to load. An empty
   * url skips all of it.
   */
  protected void onUploadAvatarGroupSuccess(final String url) {
    if (mParentActivity == null) {
      return;
    }
    if (!TextUtils.isEmpty(url)) {
      GlideImageLoader.ImageLoadingListener listener = new GlideImageLoader.ImageLoadingListener() {
        @Override
        public void onLoadingComplete(Bitmap bitmap) {
          notifyChangeAvatar(url);
        }

        @Override
        public void onLoadingFailed(String imageUri, GlideException e) {
          notifyChangeAvatar(url);
        }

        @Override
        public void onLoadingStarted() {
        }
      };
      mApplication.getAvatarBusiness().loadGroupAvatarUrl(mThreadMessage, url, listener);
    }
  }

  /**
   * Redraws only after the first onResume, since before that the handler and listeners are not set
   * up; pairs with changeThread.
   */
  public void setFragmentType() {
    if (isReady == true) {
      setComponentViews();
    }
  }

  //upload group avatar
  @Override
  public void transferGroupAvatar(String linkImage) {
    // Needs a connection and a loaded thread, otherwise it only shows a no-internet toast. Upload
    // progress is shown through the activity's loading dialog.
    if (NetworkHelper.isConnectInternet(mApplication) && mThreadMessage != null) {
      UploadListener listener = new UploadListener() {
        @Override
        public void onUploadStarted(UploadRequest request) {
          mParentActivity.showLoadingDialog("", AppResources.string.waiting);
        }

        @Override
        public void onProgress(UploadRequest uploadRq, long uploadedBytes, long totalBytes,
                               int progress,
                               long speed) {
        }

        @Override
        public void onUploadFailed(final UploadRequest request, int responseCode,
                                   String stateResponse) {
          mParentActivity.hideLoadingDialog();
          mParentActivity.showToast(AppResources.string.update_infor_fail);
        }

        @Override
        public void onUploadComplete(final UploadRequest request, String stateResponse) {
          mParentActivity.hideLoadingDialog();
          try {
            JSONObject responseObject = new JSONObject(stateResponse);
            // A missing "code" leaves 0, which takes the generic failure branch. 200 stores the
            // returned avatar value on the thread and persists it before the success path; 403
            // reports missing admin rights.
            int code = 0;
            if (responseObject.has("code")) {
              code = responseObject.getInt("code");
            }
            if (code == 200) {
              String url = "";
              if (responseObject.has("avatar_date")) {
                url = responseObject.getString("avatar_date");
                mThreadMessage.setGroupAvatar(url);
                mApplication.getMessageBusiness().updateThreadMessage(mThreadMessage);
              }
              onUploadAvatarGroupSuccess(url);
            } else if (code == 403) {
              mParentActivity.showToast(AppResources.string.e402_no_permission_admin);
            } else {
              mParentActivity.showToast(AppResources.string.update_infor_fail);
            }
          } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
            mParentActivity.showToast(AppResources.string.update_infor_fail);
          }
        }
      };
      mApplication.getTransferFileBusiness().uploadAvatarGroup(mThreadMessage.getServerId(),
            linkImage, listener);
    } else {
      mParentActivity.showToast(AppResources.string.update_fail_not_internet);
    }
  }

  @Override
  public void initListContactComplete(int type) {

  }

  @Override
  public void onConfigRoomChange(String roomId, boolean isWelcome) {

  }

  @Override
  public void onRosterChange() {

  }

  /**
   * Navigation and media actions this fragment delegates to its host; onAttach requires the host
   * activity to implement it.
   */
  public interface OnFragmentInteractionListener {
    void navigateToContactDetailActivity(String contactId);

    void navigateToStrangerDetail(StrangerPhoneNumber strangerPhoneNumber,
                                  String stateEx, String lastChangeAvatar);

    void navigateToOfficialDetail(String serverId);

    void navigateToNonContactDetailActiviy(String number);

    void navigateToInvite(String roomId);

    void notifyGetListMemberThread(ArrayList<PhoneNumber> entries);

    void navigateToChooseFriendsActivity(ArrayList<String> phoneNumbers,
                                         ThreadMessage threadMessage);

    void openGalleryChangeGroupAvatar();

    void addNewContact(String newNumber, String oldName);

    void takePhotoChangeGroupAvatar();

    void notifyReloadMessage(ThreadMessage threadMessage);

    void navigateToChooseDocument(ThreadMessage threadMessage);

    void navigateToPollActivity(ThreadMessage threadMessage, ReengMessage message, String abstractThreadMessage, int pollView, boolean canVote);

  }

  /**
   * Deletes every message in the thread off the main thread while a loading dialog shows, then
   * asks the host to reload the message list if it is still attached.
   */
  private class DeleteAllMsgGroupAsynctask
        extends AsyncTask<ThreadMessage, Void, Void> {
    private ThreadMessage threadMessage;
    /**
     * Field initializers read mRes when the task is constructed, so it must be created after
     * findComponentViews has run.
     */
    private String title = mRes.getString(AppResources.string.title_leave_groupchat);
    private String msgWait = mRes.getString(AppResources.string.msg_waiting);

    @Override
    protected void onPreExecute() {
      mParentActivity.showLoadingDialog(title, msgWait);
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(ThreadMessage... params) {
      threadMessage = params[0];
      mMessageBusiness.deleteAllMsgGroupInThreadMessage(threadMessage);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      mParentActivity.hideLoadingDialog();
      if (mListener != null) {
        mListener.notifyReloadMessage(threadMessage);
      }
      super.onPostExecute(result);
    }

  }

  /**
   * Deletes the whole broadcast thread in the background and then finishes the host activity,
   * since the chat no longer exists.
   */
  private class DeleteBroadcastAsynctask
        extends AsyncTask<ThreadMessage, Void, Void> {
    private ThreadMessage threadMessage;
    private String title = mRes.getString(AppResources.string.title_leave_groupchat);
    private String msgWait = mRes.getString(AppResources.string.msg_waiting);

    @Override
    protected void onPreExecute() {
      mParentActivity.showLoadingDialog(title, msgWait);
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(ThreadMessage... params) {
      threadMessage = params[0];
      mMessageBusiness.deleteThreadMessage(threadMessage);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      mParentActivity.hideLoadingDialog();
      mParentActivity.finish();
      super.onPostExecute(result);
    }

  }

  /**
   * Runs getGroupFriendList off the main thread with the show-full value captured at construction.
   * A cancelled task does not reach onPostExecute, so only the latest load updates the list.
   */
  private class GetFriendListAsyncTask extends AsyncTask<Void, Void, ArrayList<PhoneNumber>> {
    private boolean isShowFull = false;

    public GetFriendListAsyncTask(boolean isShowFull) {
      Log.d(TAG, "GetFriendListAsyncTask: " + isShowFull);
      this.isShowFull = isShowFull;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected ArrayList<PhoneNumber> doInBackground(Void... params) {
      long time = System.currentTimeMillis();
      ArrayList<PhoneNumber> temp = getGroupFriendList(isShowFull);
      Log.d(TAG, "GetFriendListAsynctask take: " + (System.currentTimeMillis() - time));
      return temp;
    }

    @Override
    protected void onPostExecute(ArrayList<PhoneNumber> members) {
      super.onPostExecute(members);
      // Stores the result for later reuse by the broadcast view, applies it to the adapter and
      // then updates the show-all row from the flag the background run set.
      mListFriends = members;
      setAdapter(mListFriends);
      drawStateAdmin();
      Log.d(TAG, "GetFriendListAsyncTask onPostExecute setting");
    }
  }

  /**
   * Leaves the group through MessageBusiness and treats codes 200, 404, 415 and 416 as having
   * left. In that case it inserts a local leave notice, redraws the screen, tells the music
   * business the user left and clears any pinned message. Other codes show the mapped error text.
   */
  private class LeaveGroupAsynctask
        extends AsyncTask<ThreadMessage, Void, XMPPResponseCode> {
    private ThreadMessage threadMessage;
    private String title = mRes.getString(AppResources.string.title_leave_groupchat);
    private String msgWait = mRes.getString(AppResources.string.msg_waiting);

    @Override
    protected void onPreExecute() {
      mParentActivity.showLoadingDialog(title, msgWait);
      super.onPreExecute();
    }

    @Override
    protected XMPPResponseCode doInBackground(ThreadMessage... params) {
      threadMessage = params[0];
      return mMessageBusiness.leaveGroup(threadMessage);
    }

    @Override
    protected void onPostExecute(XMPPResponseCode result) {
      mParentActivity.hideLoadingDialog();
      int resultCode = result.getCode();
      if (resultCode == 200 || resultCode == 404
            || resultCode == 415
            || resultCode == 416) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        String content = mRes.getString(AppResources.string.msg_noti_leave);
        Date now = new Date();
        mMessageBusiness.insertNewMessageNotifyGroup(mApplication, threadMessage,
              "packetId-leave-111", threadMessage.getServerId(), myNumber, content,
              ReengMessagePacket.SubType.leave, now.getTime(), null,
              MessageConstants.NOTIFY_TYPE.leave.name());
        setComponentViews();
        mApplication.getMusicBusiness().onLeaveMusic(false);
        if (mThreadMessage.getPinMessage() != null) {
          mThreadMessage.setPinMessage("");
          mMessageBusiness.updateThreadMessage(mThreadMessage);
          mMessageBusiness.notifyPinMessageUpdate(mThreadMessage);
        }
      } else {
        mParentActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resultCode)), title);
      }
      super.onPostExecute(result);
    }
  }

  /**
   * Promotes or demotes one member according to isMakeAdmin; the dialog title is chosen to match.
   * Only a non-200 code gives visible feedback here, and list updates arrive through the
   * group-config callback.
   */
  private class MakeAdminGroupAsyncTask
        extends AsyncTask<Void, Void, XMPPResponseCode> {
    private String title = "";
    private String msgWait = mRes.getString(AppResources.string.msg_waiting);
    private boolean isMakeAdmin;
    private String number;
    private ThreadMessage threadMessage;

    public MakeAdminGroupAsyncTask(ThreadMessage threadMessage, String number, boolean isMakeAdmin) {
      if (isMakeAdmin) {
        title = mRes.getString(AppResources.string.title_make_admin_groupchat);
      } else {
        title = mRes.getString(AppResources.string.title_make_member_groupchat);
      }
      this.isMakeAdmin = isMakeAdmin;
      this.number = number;
      this.threadMessage = threadMessage;
    }

    @Override
    protected void onPreExecute() {
      mParentActivity.showLoadingDialog(title, msgWait);
      super.onPreExecute();
    }

    @Override
    protected XMPPResponseCode doInBackground(Void... params) {
      return mMessageBusiness
            .makeAdminGroup(number, threadMessage, isMakeAdmin);
    }

    @Override
    protected void onPostExecute(XMPPResponseCode result) {
      mParentActivity.hideLoadingDialog();
      int resultCode = result.getCode();
      if (resultCode != 200) {
        mParentActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resultCode)), title);
      }
      super.onPostExecute(result);
    }
  }

  /**
   * Removes one member by number through MessageBusiness; a non-200 code shows the mapped error.
   */
  private class KickMemberGroupAsyncTask
        extends AsyncTask<Void, Void, XMPPResponseCode> {
    private String title = mRes.getString(AppResources.string.title_kick_member_groupchat);
    private String msgWait = mRes.getString(AppResources.string.msg_waiting);
    private ThreadMessage threadMessage;
    private String number;

    public KickMemberGroupAsyncTask(ThreadMessage threadMessage, String number) {
      super();
      this.threadMessage = threadMessage;
      this.number = number;
    }

    @Override
    protected void onPreExecute() {
      mParentActivity.showLoadingDialog(null, msgWait);
      super.onPreExecute();
    }

    @Override
    protected XMPPResponseCode doInBackground(Void... params) {
      return mMessageBusiness.kickMemberGroup(number, threadMessage);
    }

    @Override
    protected void onPostExecute(XMPPResponseCode result) {
      mParentActivity.hideLoadingDialog();
      int resultCode = result.getCode();
      if (resultCode != 200) {
        mParentActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resultCode)), title);
      }
      super.onPostExecute(result);
    }
  }

  /**
   * Sets or clears private mode on the group; the title is read in onPreExecute, and a non-200
   * code shows the mapped error.
   */
  private class PrivateGroupAsyncTask extends AsyncTask<Void, Void, XMPPResponseCode> {
    private String title;
    private boolean isPrivate;
    private ThreadMessage threadMessage;

    public PrivateGroupAsyncTask(ThreadMessage threadMessage, boolean isPrivate) {
      this.isPrivate = isPrivate;
      this.threadMessage = threadMessage;
    }

    @Override
    protected void onPreExecute() {
      title = mRes.getString(AppResources.string.title_private_group);
      mParentActivity.showLoadingDialog(title, mRes.getString(AppResources.string.processing));
      super.onPreExecute();
    }

    @Override
    protected XMPPResponseCode doInBackground(Void... params) {
      return mMessageBusiness.makeGroupPrivate(threadMessage, isPrivate);
    }

    @Override
    protected void onPostExecute(XMPPResponseCode result) {
      mParentActivity.hideLoadingDialog();
      int resultCode = result.getCode();
      if (resultCode != 200) {
        mParentActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resultCode)), title);
      }
      super.onPostExecute(result);
    }
  }

  /**
   * Renames the group in the background. A non-200 code shows the mapped error, while the header
   * name and the changed-name toast are applied whatever code comes back.
   */
  private class RenameGroupAsynctask
        extends AsyncTask<Void, Void, XMPPResponseCode> {
    private String title;
    private String groupName;
    private ThreadMessage threadMessage;

    public RenameGroupAsynctask(ThreadMessage threadMessage, String groupName) {
      this.groupName = groupName;
      this.threadMessage = threadMessage;
    }

    @Override
    protected void onPreExecute() {
      title = mRes.getString(AppResources.string.title_rename_group);
      mParentActivity.showLoadingDialog(title, mRes.getString(AppResources.string.processing));
      super.onPreExecute();
    }

    @Override
    protected XMPPResponseCode doInBackground(Void... params) {
      return mMessageBusiness.renameGroup(threadMessage, groupName);
    }

    @Override
    protected void onPostExecute(XMPPResponseCode result) {
      mParentActivity.hideLoadingDialog();
      int resultCode = result.getCode();
      if (resultCode != 200) {
        mParentActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resultCode)), title);
      }
      threadChatInfoBinding.tvwContactName.setText(groupName);
      ToastUtils.showToast(mParentActivity, "Group name changed");
      super.onPostExecute(result);
    }
  }

  /**
   * EventBus payload naming a thread id and message; onThreadDetailSettingEvent ignores it unless
   * the id matches the displayed thread and the message is non-null.
   */
  public static class ThreadDetailSettingEvent {
    private int idThread;
    private ReengMessage reengMessage;

    public ThreadDetailSettingEvent(int idThread, ReengMessage reengMessage) {
      this.idThread = idThread;
      this.reengMessage = reengMessage;
    }

    public int getIdThread() {
      return idThread;
    }

    public ReengMessage getReengMessage() {
      return reengMessage;
    }
  }
}
