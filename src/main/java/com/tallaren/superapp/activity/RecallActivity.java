/*
 * Shows a call-back prompt for one number with its name, avatar and a suggest-again message,
 * titled for voice or video by the is_callvideo extra. start() builds the launching intent with
 * the two extras onCreate reads. The call-back button starts a voice or video call on the existing
 * solo thread, while cancel and the back arrow both go back. The activity stays registered on the
 * default EventBus from onCreate to onDestroy and finishes when a RecallActivityEvent is posted.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RecallActivity extends BaseSlidingFragmentActivity {

    private static final String TAG = RecallActivity.class.getSimpleName();
    private ApplicationController mApp;
    private boolean isCallVideo;
    private String jidFriend;

    ImageView abBackBtn;
    EllipsisTextView abTitle;
    ImageView abMoreBtn;
    RoundedImageView ivCallAvatar;
    TextView tvCallName;
    TextView tvCallLost;
    RoundTextView tvCancel;
    RoundTextView tvCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_recall);

        abBackBtn = findViewById(AppResources.id.ab_back_btn);
        abTitle = findViewById(AppResources.id.ab_title);
        abMoreBtn = findViewById(AppResources.id.ab_more_btn);
        ivCallAvatar = findViewById(AppResources.id.ivCallAvatar);
        tvCallName = findViewById(AppResources.id.tvCallName);
        tvCallLost = findViewById(AppResources.id.tvCallLost);
        tvCancel = findViewById(AppResources.id.tvCancel);
        tvCallBack = findViewById(AppResources.id.tvCallBack);


        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mApp = (ApplicationController) getApplication();

        Bundle bundle = getIntent().getExtras();
        // These keys must match the ones written by start().
        jidFriend = bundle.getString("jidnumber");
        isCallVideo = bundle.getBoolean("is_callvideo");
        if (isCallVideo) {
            abTitle.setText(getResources().getString(AppResources.string.call_video));
        } else {
            abTitle.setText(getResources().getString(AppResources.string.call));
        }
        abMoreBtn.setVisibility(View.GONE);

        drawAvatarAndName();

        tvCancel.setOnClickListener(view -> onBackPressed());
        abBackBtn.setOnClickListener(view -> onBackPressed());
        tvCallBack.setOnClickListener(view -> {
            // Only looks up an existing solo thread, without creating one; the activity stays open
            // after starting the call until a RecallActivityEvent or a back action closes it.
            ThreadMessage mCurrentThreadMessage = mApp.getMessageBusiness().findExistingSoloThread(jidFriend);
            if(isCallVideo){
                mApp.getCallBusiness().checkAndStartVideoCall(this, mCurrentThreadMessage, false);
            }else {
                mApp.getCallBusiness().checkAndStartCall(this, mCurrentThreadMessage);
            }
        });
    }

    private void drawAvatarAndName() {
        // Resolves the name and avatar URL by contact, then stranger, then raw number; avatar
        // stays null when no source applies, for example a contact for which isReeng is false.
        NonContact nonContact = null;
        String avatar = null;
        String name = null;
        int dimen = (int) getResources().getDimension(AppResources.dimen.avatar_small_size);
        PhoneNumber mPhoneNumber = mApp.getContactBusiness().getPhoneNumberFromNumber(jidFriend);
        AvatarBusiness mAvatarBusiness = mApp.getAvatarBusiness();
        if (mPhoneNumber != null) {
            name = mPhoneNumber.getName();
            if (mPhoneNumber.isReeng()) {
                avatar = mAvatarBusiness.getAvatarUrl(mPhoneNumber.getLastChangeAvatar(), jidFriend, dimen);
            }
        } else {
            StrangerPhoneNumber strangerPhoneNumber = mApp.getStrangerBusiness()
                    .getExistStrangerPhoneNumberFromNumber(jidFriend);
            if (strangerPhoneNumber != null) {
                if (TextUtils.isEmpty(strangerPhoneNumber.getFriendName())) {
                    name = (Utilities.hidenPhoneNumber(jidFriend));
                } else {
                    name = (strangerPhoneNumber.getFriendName());
                }
                // Strangers of type other_app_stranger carry a ready URL; other strangers prefer a
                // non-contact record in state 1 and otherwise build the URL from the stranger's
                // stored avatar value.
                if (strangerPhoneNumber.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    avatar = strangerPhoneNumber.getFriendAvatarUrl();
                } else {
                    nonContact = mApp.getContactBusiness().getExistNonContact(jidFriend);
                    if (nonContact != null && nonContact.getState() == 1) {
                        avatar = mAvatarBusiness.getAvatarUrl(nonContact.getLAvatar(), jidFriend, dimen);
                    } else {
                        avatar = mAvatarBusiness.getAvatarUrl(strangerPhoneNumber.getFriendAvatarUrl(), jidFriend, dimen);
                    }
                }
            } else {
                name = (jidFriend);
                nonContact = mApp.getContactBusiness().getExistNonContact(jidFriend);
                if (nonContact != null && nonContact.getState() == 1) {
                    avatar = mAvatarBusiness.getAvatarUrl(nonContact.getLAvatar(), jidFriend, dimen);
                }
            }
        }
        tvCallName.setText(name);
        // The suggest-again text embeds the same name shown above it, so a masked number appears
        // masked here too.
        tvCallLost.setText(String.format(getResources().getString(AppResources.string.suggest_call_again), name));
        mApp.getImageProfileBusiness().displayAvatarCallImage(ivCallAvatar, avatar, null);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecallEvent(RecallActivityEvent event) {
        Log.i(TAG, "onRecallEvent");
        finish();
    }

    /**
     * Carries no data; posting one closes this screen.
     */
    public static class RecallActivityEvent {
    }

    public static void start(Context context, String number, boolean isCallVideo) {
        Intent intent = new Intent(context, RecallActivity.class);
        intent.putExtra("jidnumber", number);
        intent.putExtra("is_callvideo", isCallVideo);
        // NEW_TASK is required when context is not an activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
