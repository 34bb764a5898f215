/*
 * Binds a PhoneNumber to one contact list row, drawing either an avatar-only layout or a full row
 * with name, status and option icons, chosen by isOnlyShowAvatar() and the integer getType() from
 * BaseContactHolder. setElement is the entry point: it stores the entry and routes to
 * setAvatarView or setPhoneView, and both run setOptionView (select and block icons, enabled
 * state, click wiring) followed by setDetailView or setMyView (texts, state icon, avatar). Taps on
 * the avatar frame, block icon or invite text are forwarded to the IconListener with an action
 * code, using the entry bound last. Numbers passed to setSelectedList only mark rows as checked on
 * the next setElement call.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class PhoneNumberViewHolder extends BaseContactHolder implements OnClickListener {
    private static final String TAG = "PhoneNumberViewHolder";
    private Context mContext;
    private Resources mRes;
    private ApplicationController mApplication;
    private ClickListener.IconListener mCallBack;
    private View mConvertView;
    /**
     * Last bound model, read by onClick so taps act on whatever this recycled row currently shows;
     * null until setElement receives a non-null object, and reset to null if it later receives
     * null.
     */
    private PhoneNumber entry;
    private ImageView mImgSelect, mImgReengState, mImgBlock;
    private TextView mTvContactName, mTvwAvatar, mTvwInviteFriendText;
    private EllipsisTextView mTvStatus;
    private FrameLayout mFrAvatar;
    private RelativeLayout mRelContent;
    private LinearLayout mLlOption;
    private CircleImageView mImgAvatar;
    /**
     * Jid numbers that should appear selected; setSelectedList replaces this reference and may set
     * it to null, which setOptionView tolerates.
     */
    private ArrayList<String> mMemberThread = new ArrayList<>();
    private View mViewOptionMarginRight;
    /**
     * Read only in initView, so it must be assigned before initView runs; the three-argument
     * constructor leaves it false.
     */
    private boolean smallIcon;

    public PhoneNumberViewHolder(View v, Context context, ClickListener.IconListener listener) {
        super(v);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = listener;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        initView(v);
    }

    public PhoneNumberViewHolder(View v, Context context, ClickListener.IconListener listener, boolean smallIcon) {
        super(v);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = listener;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        // Set before initView because initView reads it to decide whether to shrink the row.
        this.smallIcon = smallIcon;
        initView(v);
    }

    private void initView(View v) {
        mConvertView = v;
        mImgSelect = (ImageView) v.findViewById(R.id.item_contact_view_checkbox);
        mImgAvatar = (CircleImageView) v.findViewById(R.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) v.findViewById(R.id.contact_avatar_text);
        mImgReengState = (ImageView) v.findViewById(R.id.item_contact_view_avatar_state);
        mImgBlock = (ImageView) v.findViewById(R.id.item_contact_view_block_img);
        mTvwInviteFriendText = (TextView) v.findViewById(R.id.item_contact_view_invite_friend_text);
        mTvContactName = (TextView) v.findViewById(R.id.item_contact_view_name_text);
        mTvStatus = (EllipsisTextView) v.findViewById(R.id.item_contact_view_status_text);
        mFrAvatar = (FrameLayout) v.findViewById(R.id.item_contact_view_avatar_frame);
        mRelContent = (RelativeLayout) v.findViewById(R.id.item_contact_view_content_layout);
        mLlOption = (LinearLayout) v.findViewById(R.id.item_contact_view_option_layout);
        mViewOptionMarginRight = v.findViewById(R.id.item_contact_view_option_margin_right);
        // Compact layout: the row becomes 50dp high, the avatar frame and image become 36dp
        // square, and the avatar and name text use 12 and 14. Values from Utilities.dpToPixels are
        // passed with COMPLEX_UNIT_PX, so setTextSize uses them as pixels without scaling them
        // again.
        if (smallIcon) {
            View rlContent = v.findViewById(R.id.rlContent);
            ViewGroup.LayoutParams params = rlContent.getLayoutParams();
            params.height = Utilities.dpToPixels(50, mContext.getResources());
            rlContent.setLayoutParams(params);
            int avatarSize = Utilities.dpToPixels(36, mContext.getResources());
            params = mFrAvatar.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            mFrAvatar.setLayoutParams(params);
            params = mImgAvatar.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            mImgAvatar.setLayoutParams(params);
            int avatarTextSize = Utilities.dpToPixels(12, mContext.getResources());
            int nameTextSize = Utilities.dpToPixels(14, mContext.getResources());
            mTvwAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, avatarTextSize);
            mTvContactName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        }
    }

    /**
     * Avatar-only mode hides the content and option areas but still runs setOptionView and
     * setDetailView, so the enabled state, selection and avatar image are bound even though the
     * text views are not shown.
     */
    private void setAvatarView(PhoneNumber entry) {
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.GONE);
        mLlOption.setVisibility(View.GONE);
        setOptionView(entry);
        setDetailView(entry);
    }

    /**
     * Fills the name, status text and colour, state icon and avatar according to getType().
     * hasViettelSupport is true only when a current account exists and its isViettel() returns
     * true, and it gates every entry.isViettel() branch below.
     */
    private void setDetailView(PhoneNumber entry) {
        String txtStatus = entry.getStatus();
        boolean hasViettelSupport = false;
        if (mApplication.getReengAccountBusiness().getCurrentAccount() != null) {
            hasViettelSupport = mApplication.getReengAccountBusiness().isViettel();
        }
        //check config nvlt
        boolean isNVLT = false;
        // Only a config value that parses to exactly 1 enables isNVLT. A non-numeric or null value
        // makes parseInt throw NumberFormatException, which is logged, and isNVLT stays false.
        try {
            int nvlt = Integer.parseInt(mApplication.getConfigBusiness().getContentConfigByKey("nvlt.enable"));
            if (nvlt == 1) {
                isNVLT = true;
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Exception", e);
        }
        // Fetched on every bind but shown only in the default branch, when isNVLT is true and the
        // entry passes the isViettel checks.
        String defaultViettel = mApplication.getConfigBusiness().getContentConfigByKey("default.status.notmocha");
        mViewOptionMarginRight.setVisibility(View.VISIBLE);
        // State icon: hidden for type 2. For other types it is hidden when contactId is not "-1"
        // and the entry is neither isReeng() nor isViettel() with support, and shown otherwise. So
        // a row with contactId "-1" shows it here, unless types 7 and 8 hide it further down.
        if (getType() == 2) {
            mImgReengState.setVisibility(View.GONE);
        } else if (!"-1".equals(entry.getContactId()) && !entry.isReeng() && !(hasViettelSupport && entry.isViettel())) {
            mImgReengState.setVisibility(View.GONE);
        } else {
            mImgReengState.setVisibility(View.VISIBLE);
        }
        mTvContactName.setText(entry.getName());
        // Types 2 and 4 show the jid number in gray. Type 3 hides the status yet still loads the
        // emoticon text into it. Types 6, 8 and 7 have their own branches, and every other type
        // falls to the final else.
        if (getType() == 4) {
            mTvStatus.setText(entry.getJidNumber());
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
            mTvwInviteFriendText.setVisibility(View.GONE);
        } else if (getType() == 2) {
            mTvStatus.setText(entry.getJidNumber());
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
            mTvwInviteFriendText.setVisibility(View.GONE);
        } else if (getType() == 3) {
            mTvStatus.setVisibility(View.GONE);
            mTvStatus.setEmoticon(mContext, txtStatus, entry.getIdInt(), entry);
            mTvwInviteFriendText.setVisibility(View.GONE);
        } else if (getType() == 6) {
            mTvwInviteFriendText.setVisibility(View.GONE);
            mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
            if ("-1".equals(entry.getContactId())) {//ngoai danh ba
                mTvStatus.setVisibility(View.INVISIBLE);
            } else if (entry.isReeng() && txtStatus != null && txtStatus.length() > 0) {
                mTvStatus.setEmoticon(mContext, txtStatus, entry.getIdInt(), entry);
                mTvStatus.setVisibility(View.VISIBLE);
            } else if (!entry.isReeng() && hasViettelSupport && entry.isViettel()) {
                mTvStatus.setText(mRes.getString(R.string.status_non_kakoak));
                mTvStatus.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setVisibility(View.INVISIBLE);
            }
        } else if (getType() == 8) {
            mTvStatus.setVisibility(View.GONE);
            mTvwInviteFriendText.setVisibility(View.GONE);
            mImgReengState.setVisibility(View.GONE);
        } else if (getType() == 7) {
            mTvStatus.setVisibility(View.INVISIBLE);
            mTvwInviteFriendText.setVisibility(View.GONE);
            mImgReengState.setVisibility(View.GONE);
            mTvContactName.setText(mApplication.getMessageBusiness().getFriendNameOfGroup(entry.getJidNumber()));
        } else {
            if ("-1".equals(entry.getContactId())) {//ngoai danh ba
                mTvStatus.setVisibility(View.INVISIBLE);
                mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                mTvwInviteFriendText.setVisibility(View.GONE);
            } else if (entry.isReeng()) {
                mTvwInviteFriendText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(txtStatus)) {
                    mTvStatus.setEmoticon(mContext, txtStatus, entry.getIdInt(), entry);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                } else {
                    mTvStatus.setVisibility(View.INVISIBLE);
                }
            } else if (hasViettelSupport && entry.isViettel()) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvwInviteFriendText.setVisibility(View.GONE);
                if (isNVLT) {
                    mTvStatus.setText(defaultViettel);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue));
                } else {
                    mTvStatus.setText(mRes.getString(R.string.status_non_kakoak));
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                }
            } else {
                mTvwInviteFriendText.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.INVISIBLE);
            }
        }
        if (getType() == 7) {
            mTvwInviteFriendText.setVisibility(View.GONE);
        }
        //set avatar
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, entry, avatarSize);
    }

    /**
     * Draws the row as the user's own entry: the name is the "you" string, and the status, invite
     * text, state icon and avatar initials are hidden. The avatar is loaded from the current
     * account rather than from the entry.
     */
    private void setMyView() {
        if (getType() == 5) {
            mViewOptionMarginRight.setVisibility(View.VISIBLE);
        } else {
            mViewOptionMarginRight.setVisibility(View.VISIBLE);
        }
        mImgReengState.setVisibility(View.GONE);
        mTvContactName.setText(mRes.getString(R.string.you));
        mTvStatus.setVisibility(View.GONE);
        mTvwInviteFriendText.setVisibility(View.GONE);
        mTvwAvatar.setVisibility(View.GONE);
        mApplication.getAvatarBusiness().setMyAvatar(mImgAvatar, mApplication.getReengAccountBusiness().getCurrentAccount());
    }

    /**
     * The select icon is visible only for type 2, where both it and the whole row follow
     * !isDisable(). Types 1 and 3 to 7 force the row enabled. Other types leave the row's enabled
     * state as the previous binding left it. The block icon is hidden for every type.
     */
    private void setOptionView(PhoneNumber entry) {
        boolean isAllowEnable = !entry.isDisable();
        switch (getType()) {
            case 1:
            case 7:
                mImgSelect.setVisibility(View.GONE);
                mImgBlock.setVisibility(View.GONE);
                mConvertView.setEnabled(true);
                break;
            case 2:
                mImgSelect.setVisibility(View.VISIBLE);
                mImgBlock.setVisibility(View.GONE);
                mImgSelect.setEnabled(isAllowEnable);
                mConvertView.setEnabled(isAllowEnable);
                break;
            case 3:
                mImgSelect.setVisibility(View.GONE);
                mImgBlock.setVisibility(View.GONE);
                mConvertView.setEnabled(true);
                break;
            case 4:
                mImgSelect.setVisibility(View.GONE);
                mImgBlock.setVisibility(View.GONE);
                mConvertView.setEnabled(true);
                break;
            case 5:
            case 6:
                mImgSelect.setVisibility(View.GONE);
                mImgBlock.setVisibility(View.GONE);
                mConvertView.setEnabled(true);
                break;
            default:
                mImgSelect.setVisibility(View.GONE);
                mImgBlock.setVisibility(View.GONE);
                break;
        }
        // Membership writes checked=true onto the model itself. Entries not in the list keep
        // whatever checked flag they already had, because nothing here clears it.
        if (mMemberThread != null && mMemberThread.contains(entry.getJidNumber())) {
            entry.setChecked(true);
        }
        mImgSelect.setSelected(entry.isChecked());
        // Applied for every type after the switch, so for type 2 it repeats the same !isDisable()
        // value.
        mImgSelect.setEnabled(!entry.isDisable());
        // Listeners are only added, never removed. A recycled view wired for one type keeps that
        // listener if it is rebound with another type, and onClick then acts on the new entry.
        if (getType() == 5) {
            mTvwInviteFriendText.setOnClickListener(this);
        } else if (getType() == 3) {
            mImgBlock.setOnClickListener(this);
        } else if (getType() == 1) {
            mFrAvatar.setOnClickListener(this);
            mTvwInviteFriendText.setOnClickListener(this);
        }
    }

    /**
     * Full row: all three areas are made visible before the option and detail binding.
     */
    private void setPhoneView(PhoneNumber entry) {
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);
        mLlOption.setVisibility(View.VISIBLE);

        setOptionView(entry);
        String myRoomServerId = mApplication.getReengAccountBusiness().getJidNumber();//myphone
        String friendRoomServerId = entry.getJidNumber();
        // In type 7, a row whose jid matches the logged-in account's own jid is drawn as "you"
        // through setMyView. A null own jid always takes the setDetailView path.
        if (getType() == 7 && myRoomServerId != null && myRoomServerId.equals(friendRoomServerId)) { // set sang style me
            setMyView();
        } else {
            setDetailView(entry);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before a non-null entry is bound or when no listener was supplied.
        // Otherwise the tapped view's id selects the code passed with the entry: 1005 for the
        // block icon, 106 for the avatar frame and 1013 for the invite text.
        if (mCallBack == null || entry == null) return;
        if (v.getId() == R.id.item_contact_view_block_img) {
            mCallBack.onIconClickListener(v, entry, 1005);
        } else if (v.getId() == R.id.item_contact_view_avatar_frame) {
            mCallBack.onIconClickListener(v, entry, 106);
        } else if (v.getId() == R.id.item_contact_view_invite_friend_text) {
            mCallBack.onIconClickListener(v, entry, 1013);
        }
    }

    @Override
    public void setElement(Object obj) {
        // A non-PhoneNumber object throws ClassCastException. Null clears entry but leaves the
        // views showing the previous binding.
        entry = (PhoneNumber) obj;
        if (entry == null) return;
        if (isOnlyShowAvatar()) {
            setAvatarView(entry);
        } else {
            setPhoneView(entry);
        }
    }

    /**
     * Stores the list reference as given; it affects rows only when setOptionView runs again on
     * the next setElement.
     */
    public void setSelectedList(ArrayList<String> list) {
        this.mMemberThread = list;
    }
}
