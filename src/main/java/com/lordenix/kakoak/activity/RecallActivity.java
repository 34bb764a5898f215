/*
 * Shows a screen offering to call a number again, as a voice or a video call depending on a launch
 * extra. start packs the number and the call type into the intent. onCreate reads them back, sets
 * the title and fills the name, prompt and avatar through onToggleScreen. The two buttons either
 * leave the screen or open the message thread for the number and start the matching call type.
 * While created, the activity is registered on the default EventBus and closes itself when a
 * RecallEvent is posted.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.avatar.AvatarLoader;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RecallActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "RecallActivity";
    @BindView(R.id.ab_back_btn)
    ImageView abBackBtn;
    @BindView(R.id.ab_title)
    EllipsisTextView abTitle;
    @BindView(R.id.ab_more_btn)
    ImageView abMoreBtn;
    @BindView(R.id.ivCallAvatar)
    RoundedImageView ivCallAvatar;
    @BindView(R.id.tvCallName)
    TextView tvCallName;
    @BindView(R.id.tvCallLost)
    TextView tvCallLost;
    @BindView(R.id.tvCancel)
    RoundTextView tvCancel;
    @BindView(R.id.tvCallBack)
    RoundTextView tvCallBack;

    /**
     * The number and call type come from the launch extras in onCreate, and both are read again
     * when the call-back button is pressed.
     */
    private ApplicationController app;
    private String jidNumber;
    private boolean isCallVideo;

    /**
     * The extra keys here must match the ones read in onCreate. FLAG_ACTIVITY_NEW_TASK lets
     * callers start this screen from a non-activity context such as a service or the application.
     */
    public static void start(Context context, String jidNumber, boolean isCallVideo) {
        Intent intent = new Intent(context, RecallActivity.class);
        intent.putExtra("jidnumber", jidNumber);
        intent.putExtra("is_callvideo", isCallVideo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall);
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call for the same instance; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        app = (ApplicationController) getApplication();
        // Expects the extras written by start; when the boolean extra is absent the call type
        // defaults to false, which means voice.
        Bundle bundle = getIntent().getExtras();
        jidNumber = bundle.getString("jidnumber");
        isCallVideo = bundle.getBoolean("is_callvideo");
        if (isCallVideo) {
            abTitle.setText(getResources().getString(R.string.call_video));
        } else {
            abTitle.setText(getResources().getString(R.string.call));
        }
        // The more button is hidden, leaving only back in the action bar.
        abMoreBtn.setVisibility(View.GONE);
        onToggleScreen();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resolves the label and avatar URL for jidNumber, trying a saved contact first, then the
     * cached avatar info, then the contact info. For example, with no saved contact and a cached
     * entry whose name is empty, the label is the formatted phone number. When none of the three
     * is found, the label is the raw number and the URL stays null.
     */
    private void onToggleScreen() {
        int providerDrawableSize = (int) getResources().getDimension(R.dimen.avatar_small_size);
        ContactModel threadContactModel = app.getChatManager().getContact(jidNumber);
        AvatarLoader avatarLoader = app.getGroupStore();
        String statusName = jidNumber;
        String threadContactUrl = null;
        boolean contactKnow = false;
        if (threadContactModel != null) {
            statusName = threadContactModel.getName();
            // A saved contact yields a URL only when it reports an avatar; otherwise the URL stays
            // null while the contact's name is still used.
            contactKnow = threadContactModel.hasAvatar();
            if (contactKnow) {
                threadContactUrl = avatarLoader.getAvatarUrl(threadContactModel.getAvatarKey(),
                        jidNumber, providerDrawableSize);
            }
        } else {
            AvatarInfo avatarInfo = app.getCacheManager().getAvatarInfo(jidNumber);
            if (avatarInfo != null) {
                if (TextUtils.isEmpty(avatarInfo.getName())) {
                    statusName = ListUtils.formatPhoneNumber(jidNumber);
                } else {
                    statusName = avatarInfo.getName();
                }
                // Entries of type other_app_stranger already carry a URL and use it as it is.
                // Other types go through the avatar loader, which prefers the contact info's
                // avatar key when that info's state is 1.
                if (avatarInfo.getType() == AvatarInfo.ContactType.other_app_stranger) {
                    threadContactUrl = avatarInfo.getAvatarUrl();
                } else {
                    ContactInfo maxContactInfo = app.getChatManager().getContactInfo(jidNumber);
                    if (maxContactInfo != null && maxContactInfo.getState() == 1) {
                        threadContactUrl = avatarLoader.getAvatarUrl(maxContactInfo.getAvatarKey(), jidNumber, providerDrawableSize);
                    } else {// lay url tu avatarInfo
                        threadContactUrl = avatarLoader.getAvatarUrl(avatarInfo.getAvatarUrl(), jidNumber, providerDrawableSize);
                    }
                }
            } else {
                // With no cached entry, only a contact info whose state is 1 supplies an avatar,
                // and the label stays the raw number.
                ContactInfo maxContactInfo = app.getChatManager().getContactInfo(jidNumber);
                if (maxContactInfo != null && maxContactInfo.getState() == 1) {
                    threadContactUrl = avatarLoader.getAvatarUrl(maxContactInfo.getAvatarKey(), jidNumber, providerDrawableSize);
                }
            }
        }
        tvCallName.setText(statusName);
        // The resource is a format string whose placeholder receives the same label shown in
        // tvCallName.
        tvCallLost.setText(String.format(getResources().getString(R.string.suggest_call_again), statusName));
        app.getEventManager().loadAvatar(ivCallAvatar, threadContactUrl, null);
    }

    @OnClick({R.id.ab_back_btn, R.id.tvCancel, R.id.tvCallBack})
    public void onViewClicked(View view) {
        // Back and cancel share one path, so both leave the screen the same way.
        switch (view.getId()) {
            case R.id.ab_back_btn:
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvCallBack:
                // The thread for the number is passed to the call starter; video calls take an
                // extra false argument, while voice calls take only the thread.
                ChatThread thread = app.getMessageManager().getThread(jidNumber);
                if (isCallVideo) {
                    app.getEventManagerInstance().startVideoCall(this, thread, false);
                } else {
                    app.getEventManagerInstance().startCall(this, thread);
                }
                break;
        }
    }

    /**
     * Delivery on the main thread means finish runs on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecallEvent(RecallEvent event) {
        Logger.d(TAG, "onRecallEvent");
        finish();
    }

    /**
     * An empty marker event: posting an instance to the default EventBus makes each registered
     * RecallActivity finish.
     */
    public static class RecallEvent {
    }
}
