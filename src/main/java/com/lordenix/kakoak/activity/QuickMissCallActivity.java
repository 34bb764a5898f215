/*
 * Shows a short-lived popup for one missed call whose number and time come from intent extras,
 * with the caller's name, avatar, minutes since the call, and buttons to chat or call back.
 * onCreate goes straight home when the intent carries flag 0x00100000 or app data is not ready;
 * otherwise it sets window flags, binds views, reads the extras and fills in the views. A
 * 15-second CountDownTimer started in onStart closes the popup unless the first touch cancels it.
 * The close, chat and call buttons and the timer clear the showing flag on callStateManager, and
 * onStop, once armed, reports the stop and releases the wake lock and window flags.
 */
package com.lordenix.kakoak.activity;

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

import com.lordenix.kakoak.api.AppState;
import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class QuickMissCallActivity extends BaseSlidingFragmentActivity implements View.OnClickListener {
    public static final String logTag = "QuickMissCallActivity";
    /**
     * Supplies screen on and lock state and tracks whether the popup is showing.
     */
    private AppState callStateManager;
    private String missCallNumber;
    private long missCallTime;
    private ApplicationController application;
    private ContactManager contactManager;
    private View rootView, headerLayout, emptyView;
    private ImageView closeButton;
    private CircleImageView avatarView;
    private TextView avatarTextView, nameView, stateView;
    private RoundTextView chatButton, callButton;
    private Handler handler;
    /**
     * Null while no countdown is pending; startAutoDismissTimer only creates one when this is
     * null.
     */
    private CountDownTimer autoDismissTimer = null;
    /**
     * answered is set to false in onCaptureImage and reported in onStop; touched makes only the
     * first touch cancel the timer; stopArmed decides whether onStop cleans up.
     */
    private boolean answered = false, touched = false, stopArmed = false;
    private Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "onCreate");
        application = (ApplicationController) getApplicationContext();
        callStateManager = application.getFileManager();
        contactManager = application.getChatManager();
        resources = getResources();

        setStatusBarBackground(true);
        // Launches whose flags include bit 0x00100000, or that arrive before app data is ready,
        // are sent home and the popup closed.
        if (((getIntent().getFlags() & 0x00100000) != 0) || !application.isDataReady()) {
            goHome();
        } else {
            // Window flags are set before the content view is attached.
            onToggleScreen();
            View rootView = LayoutInflater.from(this).inflate(R.layout.activity_quick_miss_call, null);
            setContentView(rootView);
            // A transparent window background lets whatever is behind show around the popup.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bindViews(rootView);
            onInviteRequested();
            onCaptureImage();
            setClickListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logTag, "onResume");
        // onStop can null the handler, so it is recreated; the elapsed-time text is refreshed on
        // every resume so the minute count stays current.
        if (handler == null) handler = new Handler();
        onSelectFromGallery();
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(logTag, "isStop: " + stopArmed);
        if (stopArmed) {
            cancelAutoDismissTimer();
            callStateManager.setQuickMissCallShowing(false);
            callStateManager.onQuickMissCallStopped(this, answered);
            handler = null;
            application.releaseWakeLock();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else {
            // When the popup started with the screen off or locked, the first stop only arms this
            // flag and the next stop does the cleanup.
            stopArmed = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startAutoDismissTimer();
        Logger.debug(logTag, "onStart");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch matters: the popup then stays until the user closes it or picks an
        // action.
        if (!touched) {
            touched = true;
            cancelAutoDismissTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Touch empty
            case R.id.quick_miss_call_root:
            // Tapping the backdrop or the close icon dismisses without calling closeQuickMissCall,
            // unlike the chat and call actions.
            case R.id.quick_miss_call_close:
                callStateManager.setQuickMissCallShowing(false);
                finish();
                break;
            case R.id.quick_miss_call_header_layout:
            case R.id.quick_miss_call_button_chat:
                openChat();
                break;
            case R.id.quick_miss_call_button_call:
                callContact();
                break;
            default:
                break;
        }
    }

    private void onToggleScreen() {
        // Both branches wake the screen and show over the lock screen; the area behind is dimmed
        // only when the screen is locked or off.
        if (!callStateManager.isScreenLocked() && callStateManager.isScreenOn()) {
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

    private void bindViews(View rootView) {
        this.rootView = rootView.findViewById(R.id.quick_miss_call_root);
        headerLayout = rootView.findViewById(R.id.quick_miss_call_header_layout);
        View buttonLayout = rootView.findViewById(R.id.quick_miss_call_button_layout);
        closeButton = rootView.findViewById(R.id.quick_miss_call_close);

        avatarView = rootView.findViewById(R.id.quick_miss_call_avatar);
        avatarTextView = rootView.findViewById(R.id.quick_miss_call_avatar_text);
        nameView = rootView.findViewById(R.id.quick_miss_call_friend_name);

        stateView = rootView.findViewById(R.id.quick_miss_call_state);
        chatButton = rootView.findViewById(R.id.quick_miss_call_button_chat);
        callButton = rootView.findViewById(R.id.quick_miss_call_button_call);

        emptyView = rootView.findViewById(R.id.quick_miss_call_button_empty);
        // Giving the button strip a listener makes it take taps between the buttons, so they do
        // not reach the root, whose click closes the popup; its id falls to the default case.
        buttonLayout.setOnClickListener(this);
    }

    private void onInviteRequested() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            boolean isScreenOf = data.getBoolean("screen_off");
            Logger.debug(logTag, "bgTransparent: true screen off: " + isScreenOf);
            // Cleanup is armed from the start only when the screen was on and unlocked at launch;
            // a missing time extra defaults to now, which reads as one minute.
            stopArmed = !isScreenOf && !callStateManager.isScreenLocked();
            missCallNumber = data.getString("miss_call_number");
            missCallTime = data.getLong("miss_call_time", TimeUtils.currentTime());
        }
    }

    private void onCaptureImage() {
        answered = false;
        int avatarSize = (int) resources.getDimension(R.dimen.avatar_small_size);
        ContactModel contact = contactManager.getContact(missCallNumber);
        AvatarLoader avatarManager = application.getGroupStore();

        if (contact != null) {
            nameView.setText(contact.getName());
            avatarManager.setContactAvatar(avatarView, avatarTextView, contact, avatarSize);
            // Contacts who are not app users lose the call button and its spacer, and the chat
            // button is relabelled for a free SMS.
            if (contact.isAppUser()) {
                callButton.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                chatButton.setText(resources.getString(R.string.chat));
            } else {
                callButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                chatButton.setText(resources.getString(R.string.quick_miss_free_sms));
            }

        } else {
            // Unknown numbers use a cached name if one exists, else the display form of the
            // number, or the raw number when nothing is cached; the call button is always shown
            // for them.
            AvatarInfo avatarInfo = application.getCacheManager().findByNumber(missCallNumber);

            if (avatarInfo != null) {
                if (TextUtils.isEmpty(avatarInfo.getName())) {
                    nameView.setText(ListUtils.getDisplayNumber(missCallNumber));
                } else {
                    nameView.setText(avatarInfo.getName());
                }
                avatarManager.setNonContactAvatar(avatarView, avatarTextView, avatarInfo, missCallNumber, null, null, avatarSize);
            } else {
                nameView.setText(missCallNumber);
                avatarManager.setNumberAvatar(avatarView, avatarTextView, missCallNumber, avatarSize);
            }

            callButton.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            chatButton.setText(resources.getString(R.string.chat));
        }
        onSelectFromGallery();
    }

    private void onSelectFromGallery() {
        long elapsed = (TimeUtils.currentTime() - missCallTime);
        // Example: 150000 ms elapsed gives 2, shown with the plural text; 90000 ms gives 1, and
        // anything under two minutes shows "1".
        int minutes = (int) elapsed / 60000;
        if (minutes <= 1) {
            stateView.setText(String.format(resources.getString(R.string.quick_miss_call_state), "1"));
        } else {
            stateView.setText(String.format(resources.getString(R.string.quick_miss_call_state_2), String.valueOf(minutes)));
        }
    }

    private void setClickListeners() {
        headerLayout.setOnClickListener(this);
        rootView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    private void goHome() {
        callStateManager.setQuickMissCallShowing(false);
        // The showing flag is cleared and the popup closed before a fresh HomeActivity task
        // replaces the current one.
        callStateManager.closeQuickMissCall(this, true);
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void callContact() {
        // The thread is found or created for the number and updated before the call is started
        // through the event manager.
        ChatThread thread = application.getMessageManager().findOrCreateThread(missCallNumber);
        application.getMessageManager().updateThread(thread, thread.getNumber());
        callStateManager.setQuickMissCallShowing(false);
        callStateManager.closeQuickMissCall(this, true);
        application.getEventManagerInstance().startCall(this, thread);
        finish();
    }

    private void openChat() {
        callStateManager.setQuickMissCallShowing(false);
        callStateManager.closeQuickMissCall(this, true);
        // The chat opens in a new cleared task with the thread id and THREAD_IS_GROUP set to 0.
        ChatThread thread = application.getMessageManager().findOrCreateThread(missCallNumber);
        Intent i = new Intent(getApplicationContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", thread.getId());
        bundle.putInt("THREAD_IS_GROUP", 0);
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void startAutoDismissTimer() {
        // Started only when no timer exists, so repeated onStart calls do not stack countdowns; on
        // finish the popup closes after 15 seconds, and ticks do nothing.
        if (autoDismissTimer == null)
            autoDismissTimer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long from) {
                }

                @Override
                public void onFinish() {
                    callStateManager.setQuickMissCallShowing(false);
                    finish();
                }
            }.start();
    }

    private void cancelAutoDismissTimer() {
        try {
            if (autoDismissTimer != null) {
                autoDismissTimer.cancel();
                // Nulling the field lets a later onStart start a fresh countdown.
                autoDismissTimer = null;
            }
        } catch (Exception e) {
            Logger.error(logTag, "Exception", e);
        }
    }
}
