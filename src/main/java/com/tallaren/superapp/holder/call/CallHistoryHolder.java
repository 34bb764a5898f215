/*
 * Binds one call history entry to its row and forwards taps on the call, call-now and video
 * buttons to a HolderHistoryListener. setElement first runs drawAvatarAndName, which picks
 * contact, stranger or unknown number and decides whether video is offered. It then runs
 * drawHistoryDetail, which reads that decision and the video icon width to show labels, status
 * icon, count, time and the name's maximum width. The call-now listener is set once in the
 * constructor; the call and video listeners are set on every bind. setNameWidth supplies the width
 * budget the name is fitted into.
 */
package com.tallaren.superapp.holder.call;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.CallHistoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Utilities;

public class CallHistoryHolder extends BaseViewHolder implements
        View.OnClickListener {
    private static final String TAG = "CallHistoryHolder";
    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar;
    private TextView mTvwName;
    private TextView mTvwCallType;
    private TextView mTvwCallTypeVideo;
    private TextView mTvwCount;
    private TextView mTvwTime;
    private ImageView mImgStatus;
    private ImageView mImgActionVideo;
    private ImageView mImgActionCall;
    private ImageView btnCallNow;

    private Context mContext;
    private Resources mRes;
    /**
     * Entry from the last setElement. onClick passes it to the listener, so a tap reports the
     * entry currently bound.
     */
    private CallHistory mCallHistory;
    /**
     * Set by drawAvatarAndName and read by drawHistoryDetail, which is why setElement calls them
     * in that order.
     */
    private boolean isEnableVideo = false;
    private CallHistoryAdapter.HolderHistoryListener mListener;
    /**
     * Width of the video action icon in pixels, read from call_div_video on every bind.
     */
    private int icVideoWidth = 0;
    /**
     * Width budget for the name, from setNameWidth. It stays 0 until that is called, and
     * drawHistoryDetail subtracts from it.
     */
    private int nameWidth;

    public CallHistoryHolder(View itemView, Context context,
                             CallHistoryAdapter.HolderHistoryListener mListener) {
        super(itemView);
        this.mContext = context;
        this.mListener = mListener;
        this.mRes = context.getResources();
        this.mImgAvatar = (CircleImageView) itemView
                .findViewById(AppResources.id.holder_call_history_avatar);
        this.mTvwAvatar = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_avatar_text);
        this.mTvwName = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_name);
        this.mTvwCallType = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_type);
        this.mTvwCallTypeVideo = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_type_video);
        this.mTvwCount = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_count);
        this.mTvwTime = (TextView) itemView
                .findViewById(AppResources.id.holder_call_history_time);
        this.mImgStatus = (ImageView) itemView
                .findViewById(AppResources.id.holder_call_history_status);
        this.mImgActionVideo = (ImageView) itemView
                .findViewById(AppResources.id.holder_call_history_action_video);
        this.mImgActionCall = (ImageView) itemView
                .findViewById(AppResources.id.holder_call_history_action_call);
        this.btnCallNow = (ImageView) itemView
                .findViewById(AppResources.id.btnCallNow);
        btnCallNow.setOnClickListener(this);

    }

    private void drawAvatarAndName() {
        ApplicationController app = (ApplicationController) mContext
                .getApplicationContext();
        ContactBusiness contactBusiness = app.getContactBusiness();
        AvatarBusiness avatarBusiness = app.getAvatarBusiness();
        Resources res = app.getResources();
        int avatarSizeSmall = (int) res
                .getDimension(AppResources.dimen.avatar_small_size);
        icVideoWidth = (int) app.getResources().getDimension(AppResources.dimen.call_div_video);
        // Lookup order is saved contact first, then a known stranger, then the raw number as an
        // unknown non-contact.
        PhoneNumber phoneNumber = contactBusiness.getPhoneNumberFromNumber(mCallHistory.getFriendNumber());
        if (phoneNumber != null) {
            avatarBusiness.setPhoneNumberAvatar(mImgAvatar,
                    mTvwAvatar, phoneNumber, avatarSizeSmall);
            mTvwName.setText(phoneNumber.getName());
            // A contact gets the video action only when isReeng() is true for its number.
            isEnableVideo = phoneNumber.isReeng();
        } else {
            StrangerPhoneNumber strangerPhoneNumber = app.getStrangerBusiness()
                    .getExistStrangerPhoneNumberFromNumber(mCallHistory.getFriendNumber());

            if (strangerPhoneNumber != null) {
                // no friend name: show the masked phone number instead
                if (TextUtils.isEmpty(strangerPhoneNumber.getFriendName()))
                    mTvwName.setText(Utilities.hidenPhoneNumber(strangerPhoneNumber.getPhoneNumber()));
                else
                    mTvwName.setText(strangerPhoneNumber.getFriendName());
                avatarBusiness.setStrangerAvatar(mImgAvatar, mTvwAvatar,
                        strangerPhoneNumber, strangerPhoneNumber.getPhoneNumber(), null, null, avatarSizeSmall);
                isEnableVideo = false;
            } else {
                // Unknown numbers show the raw number as the name. nonContact may be null, and
                // then video is not offered.
                mTvwName.setText(mCallHistory.getFriendNumber());
                NonContact nonContact = app.getContactBusiness().getExistNonContact(mCallHistory.getFriendNumber());
                avatarBusiness.setUnknownNumberAvatar(mImgAvatar,
                        mTvwAvatar, nonContact, mCallHistory.getFriendNumber(), avatarSizeSmall);
                isEnableVideo = nonContact != null && nonContact.isReeng();
            }
        }
    }

    private void drawHistoryDetail() {
        Resources res = mContext.getResources();
        int iconRes;
        int maxwidthsName = 0;

        // call type 2 shows the call label, 3 the video call label
        if (mCallHistory.getCallType() == 2) {
            mTvwCallType.setVisibility(View.VISIBLE);
            mTvwCallTypeVideo.setVisibility(View.GONE);
        } else if (mCallHistory.getCallType() == 3) {
            mTvwCallTypeVideo.setVisibility(View.VISIBLE);
            mTvwCallType.setVisibility(View.GONE);
        } else {
            mTvwCallType.setVisibility(View.GONE);
            mTvwCallTypeVideo.setVisibility(View.GONE);
        }
        // The status icon depends on both the call direction and the call state.
        iconRes = Utilities.getIconCallInfor(mCallHistory.getCallDirection(),
                mCallHistory.getCallState());
        mImgStatus.setImageResource(iconRes);

        // call state 3 is drawn in red
        if (mCallHistory.getCallState() == 3) {
            mTvwName.setTextColor(ContextCompat.getColor(mContext,
                    AppResources.color.red));
        } else {
            mTvwName.setTextColor(ContextCompat.getColor(mContext,
                    AppResources.color.black));
        }

        if (isEnableVideo) {
            mImgActionVideo.setVisibility(View.VISIBLE);
        } else {
            mImgActionVideo.setVisibility(View.GONE);
        }
        // A count above 1 is shown in brackets, for example (3); a count of 0 or 1 hides the view.
        if (mCallHistory.getCount() > 1) {
            mTvwCount.setVisibility(View.VISIBLE);
            mTvwCount.setText(String.format("(%d)",
                    mCallHistory.getCount()));
            // measure(0, 0) measures with an unspecified spec, giving the text's natural width,
            // which is then taken from the name's budget.
            mTvwCount.measure(0, 0);
            maxwidthsName = mTvwCount.getMeasuredWidth();
        } else {
            mTvwCount.setVisibility(View.GONE);
        }
        if(!isEnableVideo){
            // without the video button the name may use its width
            maxwidthsName -= icVideoWidth;
        }
        // Example: with nameWidth 300 and a count view 40 wide, the result is 260 when video is
        // shown. With no video and icVideoWidth 50 it becomes 300 - (40 - 50) = 310, and with
        // neither count nor video it is 350.
        mTvwName.setMaxWidth(nameWidth - maxwidthsName);
        String time = TimeHelper.formatSeparatorTimeOfHistory(
                mCallHistory.getCallTime(), mContext.getResources());
        mTvwTime.setText(time);
    }

    @Override
    public void setElement(Object obj) {
        mCallHistory = (CallHistory) obj;
        drawAvatarAndName();
        drawHistoryDetail();
        // The call and video listeners are set again on each bind; setting the same listener again
        // just replaces it.
        mImgActionCall.setOnClickListener(this);
        mImgActionVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is ignored.
        if (null == mListener)
            return;
        // Dispatch is by view id: the video action reports onActionVideo, while both the call
        // action and btnCallNow report onActionCall.
        if (v.getId() == AppResources.id.holder_call_history_action_video) {
            mListener.onActionVideo(mCallHistory);
        } else if (v.getId() == AppResources.id.holder_call_history_action_call
                || v.getId() == AppResources.id.btnCallNow) {
            mListener.onActionCall(mCallHistory);
        }
    }

    /**
     * Call this before setElement, since drawHistoryDetail reads nameWidth when it sets the name's
     * maximum width.
     */
    public void setNameWidth(int nameWidth) {
        this.nameWidth = nameWidth;
    }
}
