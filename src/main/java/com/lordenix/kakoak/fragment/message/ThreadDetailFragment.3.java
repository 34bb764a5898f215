/*
 * Runs one chat thread screen. drawThreadDetail is the hub: it asks ConfigManager to draw the
 * thread, binds the avatar loader, updates state and footers, chooses between marking read,
 * refreshing and fetching older messages, and then restores any media attached to the thread. The
 * thread's media item plays in an embedded VideoView with a control bar that hides itself three
 * seconds after it is shown, and a full-screen mode that stretches the player and turns the screen
 * to landscape. Callbacks from managers, the media player, dialogs and other listeners all arrive
 * on this fragment and share its fields, chiefly thread, threadType, handler, alertDialog and the
 * playback flags.
 */
package com.lordenix.kakoak.fragment.message;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.bumptech.glide.Glide;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.AudioMessageView;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ConfigManager;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.permission.PermissionListener;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChatStateListener;
import com.lordenix.kakoak.listener.ComposerEvents;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.ThreadEventListener2;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.notification.NotificationHelper2;
import com.lordenix.kakoak.ui.ConnectivityView;
import com.lordenix.kakoak.ui.DialogHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerUtil;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener,
        ChatListeners.ChatEventListener,
        MusicRoomManager.ChatRoomListener,
        OfficerStore.ActionCallback,
        MessageAdapter2.MessageAdapterListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener, ThreadScrollListener, ChannelEventListener, AppManager.IconClickListener, ContactsLoadListener, ChatStateListener, FilePickerListener,
        ComposerEvents.ComposerTextListener,
        ComposerEvents.ComposerStickerListener, ComposerEvents.ComposerMediaListener, ComposerEvents.ComposerLocationListener, ChatActionListener2, KeyguardListener, ThreadEventListener2,
        NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver, PermissionListener.PermissionCallback, DialogHelper.DialogListener, MediaPlayerUtil.PlayerEventListener {
    public static final String TAG;
    private static int counter;
    private ChatActivity chatActivity;
    private Resources resources;
    /**
     * Message list of the open thread; updateThreadState passes its size to updateLoadMore and
     * returns early while it is null.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private MultiLineEdittextTag messageInput;
    /**
     * Created on demand in scrollToBottom when still null; a Handler built with no Looper argument
     * binds to the calling thread's looper.
     */
    private Handler handler;
    private String myId;
    private String abStatus;
    private String contactNumber;
    private String secondaryText;
    private String lastTypedText;
    private String draftMessage;
    private String threadKey;
    private int threadId;
    /**
     * Chooses the code path throughout: 0 runs the unknown-contact and stranger checks, 1 and 4
     * sync group info, 3 draws as a room and never shows the load-more button.
     */
    private int threadType;
    private int chatScreenCategory;
    private int keyboardHeight;
    private int listPosition;
    private NotificationHelper2 notificationHelper;
    private LinearLayout actionBarLayout;
    private LinearLayout actionBarLayoutThread;
    private LinearLayout acceptFooter;
    private TextView addContactTitle;
    private TextView addContactThread;
    private TextView avatarInitials;
    private EllipsisTextView nameText;
    private ProgressLoading loadingView;
    private ConnectivityView connectivityController;
    private PermissionListener avatarLoader;
    /**
     * Gates every refreshMessages and loadMessages call in loadMoreOrDetail; when false those
     * steps are skipped but a fetch task can still start.
     */
    private boolean canLoadMore;
    private View threadView;
    private View loadMoreButtonView;
    private View videoFooter;
    private View footerAcceptStrangerView;
    private Button sendButton;
    private Room mediaItem;
    private View videoContainer;
    private View controlBar;
    private VideoView videoView;
    private ImageView playButton;
    private TextView durationText;
    private ProgressLoading loadingView2;
    private TextView musicTitleText;
    private ImageView coverImage;
    private PopupWindow popupWindow;
    private int lastStickerType;
    private int lastStickerId;
    /**
     * Replaced with a new task each time loadMoreOrDetail takes its fetch branch.
     */
    private ContactSyncTask queryTask;
    private ImageView fullScreenToggle;
    private String durationString;
    private CountDownTimer hideBarTimer;
    /**
     * Playback position in milliseconds to resume from; 0 means start from the beginning, and
     * onCompletion resets it to 0.
     */
    private int seekPosition;
    /**
     * Shared by the three error-dialog methods, so while one of their dialogs is showing the
     * others return without building a new one.
     */
    AlertDialog alertDialog;
    private SharedPreferences preferences;
    private ThreadActionListener listener;
    private AppManager.IconClickListener contactListener;
    private ChatThread thread;
    private AudioMessageView messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private UserAccount chatManager;
    private ContactManager contactHelper;
    private boolean editLongMode = false;
    private boolean hasMoreMessages = false;
    /**
     * Drives the action bar rather than any loading indicator: true shows the action bar,
     * add-contact title and send button in updateActionBar.
     */
    private boolean isLoading = false;
    /**
     * Set true only when loadMoreOrDetail takes its first, already-loaded branch.
     */
    private boolean hasNoMessages;
    boolean videoPrepared;
    /**
     * When true, onPrepared returns before starting playback; updateMediaPlayback sets it when the
     * thread holds a saved position above 0.
     */
    private boolean hasMedia;
    /**
     * True from the moment showControlBar starts the hide timer until the timer finishes while the
     * video is playing.
     */
    boolean hideBarRunning;
    /**
     * Set by enterFullScreen; updateOrientation reads it to pick landscape (true) or portrait
     * (false).
     */
    private boolean editing;
    private int savedOrientation;
    private boolean clickEnabled;
    /**
     * Rescheduled 10 seconds ahead by each scrollToBottom call.
     */
    Runnable autoScrollRunnable;
    /**
     * Compared with the MediaPlayer error code in onError to pick which error dialog to show.
     */
    int pendingCount;
    private Runnable progressRunnable;
    OfficerStore.FollowRoomCallback followRoomListener;

    public interface ThreadActionListener {
        // handle thread related events
        void onStickerSelected(int catId, int itemId, String filePath);

        void onContactSelected(AvatarInfo contact, String phone, String username);

        void onThreadMessageSent(ChatThread thread, ChatMessage message, String smsBody, int delayMs, boolean isStranger);

        void onMessageSelected(ChatMessage message);

        void onImagesSelected(ArrayList<String> imagesLocalPath, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void addContact(String number, String username);

        void onProfileClick(String userId);

        void onMessageClick(String number);

        void onHashtagClicked(String tag);

        void onEmailAction(String email);
    }

    /**
     * Searches the message list off the main thread through findMessageInRange, and if a message
     * comes back, plays it via playVideoMessage with true on the main thread.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int count;

        @Override
        protected ChatMessage doInBackground(Void... voids) {
            return loadMessageInBackground(voids);
        }

        @Override
        protected void onPostExecute(ChatMessage chatMessage) {
            onMessageLoaded(chatMessage);
        }

        /**
         * Keeps a reference to the caller's list, not a copy, so the background search sees later
         * additions made to it.
         */
        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        protected ChatMessage loadMessageInBackground(Void... voids) {
            return messageManager.findMessageInRange(messages, startIndex, count);
        }

        protected void onMessageLoaded(ChatMessage chatMessage) {
            // onPostExecute delegates here, so the base AsyncTask hook is called from this method
            // instead.
            super.onPostExecute(chatMessage);
            if (chatMessage != null) {
                playVideoMessage(chatMessage, true);
            }
        }
    }

    /**
     * Dismisses only a popup that exists and is showing; calling it at other times does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void resetPositions() {
        // Both sticker markers are set to -2 together.
        lastStickerType = -2;
        lastStickerId = -2;
    }

    @Override
    public void onKeyguardGone() {
        Logger.debug(TAG, "onKeyguardGone");
        // Redraws only after the application reports its data ready, so unlocking the screen
        // before loading finishes does not draw the thread.
        if (appController.isDataReady()) {
            redrawThread();
        }
    }

    /**
     * Does not move the list itself: it hides the connectivity banner, once through runOnUiThread
     * and once through the handler, then re-arms autoScrollRunnable.
     */
    @Override
    public void scrollToBottom(boolean smooth) {
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideConnectivityBanner();
            }
        });

        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideConnectivityBanner();
            }
        });
        // Removing before posting keeps a single pending run, timed 10 seconds after the most
        // recent call.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 10000);
    }

    /**
     * Handles a successful leave (the log tag reads onResponseLeaveRoomChat): the thread's
     * messages are deleted before the thread record, then the activity moves on to its invite
     * flow.
     */
    @Override
    public void clearInput() {
        Logger.debug(TAG, "onResponseLeaveRoomChat");
        chatActivity.dismissLoadingDialog();
        messageManager.removeThreadMessages(thread);
        messageManager.removeThread(thread);
        chatActivity.onInviteRequested();
    }

    /**
     * Mirrors the success path by also calling onInviteRequested, after a generic error toast.
     */
    @Override
    public void onErrorLeave(int responseCode, String msg) {
        // show error
        chatActivity.dismissLoadingDialog();
        chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
        chatActivity.onInviteRequested();
        Logger.debug(TAG, "onErrorLeave");
    }

    /**
     * Clears the saved position on both the thread and the field, so the next prepare starts at 0,
     * and leaves the control bar showing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        setMediaPlaying(false);
        thread.setMediaPosition(0);
        seekPosition = 0;
        controlBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returning true marks the error as handled, so the player does not go on to call
     * onCompletion; a code equal to pendingCount with extra 0 gets the first dialog, any other
     * pair gets the generic one.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == pendingCount && extra == 0) {
            hideEmptyView();
        } else {
            Logger.debug(TAG, "onError" + what + "/" + extra);
            showError();
        }
        return true;
    }

    /**
     * Despite its name, shows a modal dialog with the video_load_fail_support text whose Ok button
     * closes the activity.
     */
    private void hideEmptyView() {
        Logger.debug(TAG, "showError2");
        // Guard shared with the other two dialog methods, so one error dialog at a time.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(chatActivity);
        dialog.setMessage("" + getString(R.string.video_load_fail_support));
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chatActivity.finish();
            }
        });
        dialog.setIcon(R.mipmap.ic_launcher);
        alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Same flow as hideEmptyView, with the video_load_fail_support2 text; Ok closes the activity.
     */
    private void showError() {
        Logger.debug(TAG, "showError");
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(chatActivity);
        dialog.setMessage("" + getString(R.string.video_load_fail_support2));
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chatActivity.finish();
            }
        });
        dialog.setIcon(R.mipmap.ic_launcher);
        alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Same text as showError, but Ok resets the player and keeps the screen open.
     */
    private void showErrorWithoutFinish() {
        Logger.debug(TAG, "showErrorWithoutFinish");
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(chatActivity);
        dialog.setMessage("" + getString(R.string.video_load_fail_support2));
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetPlayer();
            }
        });
        dialog.setIcon(R.mipmap.ic_launcher);
        alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Marks the video prepared, then starts it only when no saved media is pending (hasMedia
     * false): the cover is hidden, duration text filled, and progress updates and the control bar
     * timer started.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.debug(TAG, "onPrepared");
        videoPrepared = true;
        if (hasMedia) {
            return;
        }
        coverImage.setVisibility(View.GONE);
        mp.start();
        durationString = TimeUtils.formatDuration(videoView.getDuration());
        setMediaPlaying(true);
        durationText.setText(durationString);
        loadingView2.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        // For a saved position such as 45000, pending progress updates are cancelled before
        // seekTo(45000); scheduleVideoProgress then restarts them from the new point.
        if (seekPosition == 0) {
            thread.setMediaPosition(0);
        } else {
            handler.removeCallbacks(progressRunnable);
            videoView.seekTo(seekPosition);
        }
        scheduleVideoProgress();
        showControlBar();
    }

    /**
     * Shows the bar and restarts the 3-second hide timer, creating it on first use; start is
     * reached in both branches, so each call grants a full 3 seconds.
     */
    private void showControlBar() {
        controlBar.setVisibility(View.VISIBLE);
        if (hideBarTimer == null) {
            initCountDownHideBar();
        } else {
            if (hideBarRunning) {
                hideBarTimer.cancel();
                Logger.debug(TAG, "cdHide.cancel");
            }
        }
        hideBarTimer.start();
        hideBarRunning = true;
        Logger.debug(TAG, "cdHide.start");
    }

    /**
     * Single-shot timer: tick interval and total are both 3000 ms, so onTick is empty and onFinish
     * does the work.
     */
    private void initCountDownHideBar() {
        Logger.debug(TAG, "initCountDownHideBar");
        hideBarTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Logger.debug(TAG, "onFinish");
                // If the video is paused or stopped when the timer ends, the bar stays visible and
                // hideBarRunning stays true.
                if (videoView != null && videoView.isPlaying()) {
                    hideBarRunning = false;
                    controlBar.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Order matters: editing is set before updateOrientation, which reads it to choose landscape.
     */
    private void enterFullScreen() {
        chatActivity.hideKeyboardDelayed();
        chatActivity.setSideMenusEnabled(false);
        showControlBar();
        chatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        chatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        editing = true;
        updateOrientation();
        fullScreenToggle.setImageResource(R.drawable.ic_toogle_video_small);
        // stretch the video container over the whole screen
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        // Long side as width and short side as height fit the landscape orientation requested just
        // above; margins are cleared so the container covers the screen.
        params.width = appController.getScreenLongSide();
        params.height = appController.getScreenShortSide();
        params.leftMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;
        params.rightMargin = 0;
        Logger.debug(TAG, "VideoPlayerActivity.fullScreen() p " + appController.getScreenShortSide() + "/ " + appController.getScreenLongSide());
        videoContainer.setLayoutParams(params);
        videoContainer.requestLayout();
        videoFooter.setVisibility(View.GONE);
    }

    /**
     * Requests landscape in full screen and portrait otherwise; with auto-rotate on
     * (ACCELEROMETER_ROTATION 1, 0 when the setting is absent) it locks the sensor variant for one
     * second, then hands rotation back to the full sensor.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void updateOrientation() {
        //rotate screen
        if (editing) {
            // The activity's requested orientation is copied only when savedOrientation is not
            // already UNSPECIFIED.
            if (savedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                savedOrientation = chatActivity.getRequestedOrientation();
            }
            if (Settings.System.getInt(chatActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                    && savedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                chatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // give the sensor back control once the rotation is done
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        chatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }, 1000);
            } else {
                chatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (Settings.System.getInt(chatActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                chatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        chatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }, 1000);
            } else {
                // With auto-rotate off, the orientation captured when full screen was entered is
                // restored.
                chatActivity.setRequestedOrientation(savedOrientation);
            }
        }
    }

    /**
     * A call acts only when clickEnabled is true and then clears it; a call that finds it false
     * just sets it, so consecutive calls alternate between acting and re-arming.
     */
    @Override
    public void OnClickUser(String name, String urlHash) {
        Logger.debug(TAG, "OnclickUser: " + name + " enableclick: " + clickEnabled);
        if (clickEnabled) {
            clickEnabled = false;
            // name must be non-null here, since equals is called on it.
            if (name.equals(myId)) {
                ChatNavigator.openMyProfile(chatActivity);
            } else {
                // find the user among our contacts
                ContactModel entry = contactHelper.getContact(name);
                if (entry != null) {
                    listener.onProfileClick(entry.getUserId());
                } else {
                    // retrieve the user from cache
                    AvatarInfo contact = appController.getCacheManager().findUser(name);
                    if (contact != null) {
                        listener.onContactSelected(contact, null, null);
                    } else if (threadType == 1) {
                        listener.onMessageClick(name);
                    } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(urlHash)) {
                        listener.onContactSelected(null, name, urlHash);
                    } else {
                        listener.onMessageClick(name);
                    }
                }
            }
        } else {
            clickEnabled = true;
        }
    }

    /**
     * Only hides the loading view.
     */
    @Override
    public void onResume2() {
        hideLoading();
    }

    /**
     * Applies the new sender names to the thread and saves it on a pool thread, then on the main
     * thread notifies listeners; the callback redraws this thread by id after one second when the
     * ids match.
     */
    @Override
    public void onSenderNamesLoaded(boolean updated, final HashMap<String, String> updateNames, final HashMap<String, String> names) {
        if (thread != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    return doThreadPrefix(voids);
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    onPrefixDone(aVoid);
                }

                protected Void doThreadPrefix(Void... voids) {
                    ActionBus.getInstance(appController).applySenderNames(updateNames, names, thread);
                    messageManager.saveThread(thread);
                    return null;
                }

                protected void onPrefixDone(Void aVoid) {
                    super.onPostExecute(aVoid);
                    messageManager.notifyThreadUpdated(thread, updateNames, new ActionBus.UpdateListener() {
                        @Override
                        public void onUpdateThreadChat(int threadId) {
                            Logger.debug(TAG, "-------PREFIX----- onUpdateThreadChat: " + threadId + " current: " + ThreadDetailFragment.this.threadId);
                            if (threadId == ThreadDetailFragment.this.threadId) {
                                if (handler != null) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawThreadDetail(true);
                                        }
                                    }, 1000);
                                }
                            }
                            // The loading dialog is dismissed for any thread id the callback
                            // reports, and the toast only appears when some names changed.
                            chatActivity.dismissLoadingDialog();
                            if (!updateNames.isEmpty()) {
                                chatActivity.showErrorToast(resources.getString(R.string.change_prefix_update_success));
                            }
                        }
                    });
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onMessagesUpdated(HashSet<ChatThread> set) {
        if (set.contains(threadId)) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageAction(final ChatMessage message, MessageConstants.Kind action) {
        // Delegates every action kind to MessageManager along with the activity and the open
        // thread.
        messageManager.handleMessageAction(chatActivity, message, action, thread);
    }

    /**
     * Sets isLoading according to thread type and contact state, starts any group sync, then
     * refreshes the load-more button through updateLoadMore; it returns early while thread or
     * messages is null.
     */
    private void updateThreadState() {
        if (thread == null || messages == null) {
            return;
        }
        if (threadType == 0) {
            if (messageManager.isUnknownContact(thread)) {
                contactHelper.updateNonContact(contactNumber);
                // For an unknown number the number is recorded as a non-contact, and the action
                // bar is shown unless the thread is marked stranger.
                this.isLoading = !thread.isStranger();
            } else {
                this.isLoading = false;
            }
        } else if (threadType == 1) {
            // The group is synced until the callback sets the flag; calls before that callback
            // arrives sync again.
            if (!thread.isGroupSynced()) {
                contactHelper.syncGroup(contactHelper.getGroupInfo(thread.getServerId()), new BlockApi.BlockCallback() {
                    @Override
                    public void onCompleted() {
                        thread.setGroupSynced(true);
                    }
                });
            }
            this.isLoading = false;
        } else if (threadType == 4) {
            // Type 4 resyncs on every call and passes no completion callback.
            contactHelper.syncGroup(contactHelper.getGroupInfo(thread.getServerId()), (BlockApi.BlockCallback) null);
            this.isLoading = false;
        } else {
            this.isLoading = false;
        }
        updateLoadMore(messages.size());
    }

    /**
     * The accept footer shows only for a type-0 stranger thread whose stranger info is an
     * other_app_stranger still in not_accept; every other case hides it.
     */
    private void updateStrangerFooter() {
        if (thread == null) {
            footerAcceptStrangerView.setVisibility(View.GONE);
            Logger.debug(TAG, "setVisibleFooterAcceptStranger thread null");
            return;
        }
        if (thread.getThreadType() == 0 && thread.isStranger()) {
            if (thread.getStrangerInfo() != null && thread.getStrangerInfo().getContactType() == AvatarInfo.ContactType.other_app_stranger && thread.getStrangerInfo().getAcceptState() == AvatarInfo.AcceptState.not_accept) {
                footerAcceptStrangerView.setVisibility(View.VISIBLE);
            } else {
                footerAcceptStrangerView.setVisibility(View.GONE);
            }
        } else {
            footerAcceptStrangerView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: 9 messages hides the button and updates the action bar; 10 messages with more
     * remaining on a non-room thread shows it and leaves the action bar as it was.
     */
    private void updateLoadMore(int count) {
        if (threadType != 3 && !thread.isAllMessagesLoaded() && count >= 10) {
            loadMoreButtonView.setVisibility(View.VISIBLE);
        } else {
            loadMoreButtonView.setVisibility(View.GONE);
            updateActionBar();
        }
    }

    /**
     * Hiding does not call hideActionButtons; only the showing branch touches the action buttons.
     */
    private void updateActionBar() {
        if (isLoading) {
            actionBarLayout.setVisibility(View.VISIBLE);
            addContactTitle.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            showActionButtons();
        } else {
            actionBarLayout.setVisibility(View.GONE);
            addContactTitle.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four paths: already loaded (mark read or refresh), room refresh, fetch with a
     * ContactSyncTask, or plain refresh/unread load.
     */
    private void loadMoreOrDetail(boolean createNew) {
        // Reset first so the flag reflects only the branch taken on this call.
        hasNoMessages = false;
        if (thread == null) {
            return;
        }
        Logger.debug(TAG, "[check_unread] checkLoadMoreOrLoadDetail: isHuman " + createNew + " isLoadDetail: " + thread.isDetailLoaded());
        int unread = thread.getUnreadCount();
        // drawThreadDetail passes false, so any thread with its detail loaded ends here and the
        // later checks are skipped.
        if (!createNew && thread.isDetailLoaded()) {
            hasNoMessages = true;
            if (unread > 0) {
                messageManager.markAsRead(thread, thread.getMessages());
                hideNameText();
                if (canLoadMore) {
                    loadMessages(unread);
                }
            } else {
                if (canLoadMore) {
                    ThreadDetailFragment.this.refreshMessages();
                }
            }
            updateAcceptFooter();
            return;
        }
        // Reached only with createNew true, since a loaded thread with createNew false returned
        // above.
        if (threadType == 3 && thread.isDetailLoaded()) {
            hideNameText();
            ThreadDetailFragment.this.refreshMessages();
            return;
        }
        // A visible load-more button also sends the call into the fetch branch, even when the
        // detail is already loaded.
        if (!thread.isDetailLoaded() || loadMoreButtonView.getVisibility() == View.VISIBLE) {
            if (canLoadMore) {
                ThreadDetailFragment.this.refreshMessages();
            }
            queryTask = new ContactSyncTask();
            if (!thread.isDetailLoaded()) {
                // load at least 20 messages, or all unread ones if there are more
                int max = unread > 20 ? unread : 20;
                int increaseSize = max - thread.getMessages().size();
                increaseSize = increaseSize < 0 ? 0 : increaseSize;
                queryTask.setIncreaseSize(increaseSize);
            } else {
                // Once the detail is loaded each fetch adds 10 messages.
                queryTask.setIncreaseSize(10);
            }
            queryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (canLoadMore) {
                if (unread > 0 && thread.isDetailLoaded()) {
                    loadMessages(unread);
                } else {
                    ThreadDetailFragment.this.refreshMessages();
                }
            }
        }
    }

    /**
     * Changes the footer only for type-0 threads; for other types it leaves its visibility as it
     * was.
     */
    private void updateAcceptFooter() {
        if (thread != null && thread.getThreadType() == 0) {
            if (hasMoreMessages) {
                acceptFooter.setVisibility(View.VISIBLE);
            } else {
                acceptFooter.setVisibility(View.GONE);
            }
        }
    }

    private void redrawThread() {
        drawThreadDetail(false);
    }

    /**
     * reload true redraws by thread id, used after sender names change; false draws the thread
     * object itself, and room threads (type 3) draw with the media item and follow callback.
     */
    private void drawThreadDetail(boolean reload) {
        Logger.info(TAG, "drawThreadDetail: ");
        ConfigManager config = ConfigManager.getInstance(appController);
        if (threadType == 3) {
            config.drawRoomThread(thread, mediaItem, followRoomListener);
        } else {
            if (reload) {
                config.drawThreadById(thread.getId());
            } else {
                config.drawThread(thread);
            }
        }
        if (messageManager.shouldAlertStranger(thread)) {
            chatActivity.showToastResAsync(R.string.alert_stranger_chat);
        }
        connectivityController.setStranger(thread != null && thread.isStranger());
        // True only when the thread has its detail loaded and unread messages are waiting.
        refreshView(thread != null & thread.isDetailLoaded() & thread.getUnreadCount() > 0);

        // The loader is built once and rebound on every draw to the current thread, view and
        // input.
        if (avatarLoader == null) {
            avatarLoader = new PermissionListener(appController);
        }
        avatarLoader.bind(chatActivity, thread, threadView, messageInput, this);
        updateGroupIntro(thread);
        updateThreadState();
        updateStrangerFooter();

        setThreadTitle(null);
        hideActionButtons();

        // Clears the system notification for this thread now that it is on screen.
        NotificationHelper2.cancelNotification(threadId);

        contactListener = this;
        resumePendingPlayback();

        // Runs after state and footers are updated, because updateLoadMore and loadMoreOrDetail
        // both depend on them.
        loadMoreOrDetail(false);
        updateMediaPlayback();
        onDestroyView2();
    }

    /**
     * Restores the thread's media: with a saved position above 0 it shows the cover, title and
     * control bar without starting playback; otherwise it posts playMedia.
     */
    private void updateMediaPlayback() {
        // Returns when the saved position is 0 or there is no media; a negative position leaves
        // hasMedia unchanged, and when it is false the else branch posts playMedia with that
        // position.
        if (thread.getMediaPosition() == 0 || thread.getMediaModel() == null) {
            return;
        }
        if (thread.getMediaPosition() > 0) {
            hasMedia = true;
        }

        if (hasMedia) {
            if (thread.getMediaModel() != null) {
                coverImage.setVisibility(View.VISIBLE);
                Glide.with(appController).load(thread.getMediaModel().getImage()).into(coverImage);
            }
            seekPosition = thread.getMediaPosition();
            // Example: name "A" and singer "B" give "A - B"; an empty singer leaves just "A".
            String songInfo = TextUtils.isEmpty(thread.getMediaModel().getSinger()) ? thread.getMediaModel().getName()
                    : thread.getMediaModel().getName() + " - " + thread.getMediaModel().getSinger();
            musicTitleText.setText(songInfo);
            videoContainer.setVisibility(View.VISIBLE);
            loadingView2.setVisibility(View.GONE);
            videoView.requestFocus();
            controlBar.setVisibility(View.VISIBLE);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playMedia(thread.getMediaModel(), thread.getMediaPosition());
                }
            });
        }
    }

    /**
     * Posts to the UI thread so it can be called from background callbacks.
     */
    private void notifyMessagesChanged() {
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Refreshes the views, the adapter and the message list in that order on the UI thread; from a
     * background thread the log below can print before that work runs.
     */
    private void notifyChangeAndSetSelection() {
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThreadDetailFragment.this.refreshAll();
                messageAdapter.notifyDataSetChanged();
                ThreadDetailFragment.this.refreshMessages();
            }
        });
        Logger.debug(TAG, "end notifyChangeAndSetSelection");
    }
}
