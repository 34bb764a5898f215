/*
 * Fills one feed card with a title, a description, a background image, like, comment and share
 * counts, an optional line naming the user behind the item, and a button row chosen by the item's
 * subtype. The constructor looks up every view once and caches account data and sizes. setElement
 * stores the item in the shared feed field, picks which button layout is visible, then runs
 * setLayoutLikeComment, setButtonDeeplink and setViewUserAction, all of which read that field.
 * Each click handler reads feed when it fires, so it reports whichever item was bound last, and
 * forwards to the listener provided by the base holder.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class OMFeedTotalViewHolder extends OMFeedBaseViewHolder {
    private static final String TAG = "OMFeedTotalViewHolder";

    private View itemView;
    private ApplicationController mApplication;
    private FeedModelOnMedia feed;
    private Resources mRes;
    /**
     * Target size for the background image load; width is the screen width capped at 720 px and
     * height keeps a 6.15:1 ratio.
     */
    private int width, height;
    private String myPhoneNumber;
    /**
     * Read once in the constructor; myName and myPhoneNumber are copies taken at that moment, used
     * to recognise and label the user's own items.
     */
    private ReengAccount account;
    private String myName;

    private ContactBusiness mContactBusiness;
    /**
     * Maximum name length taken from an integer resource and passed to TextHelper when a name is
     * bolded.
     */
    private int maxLength;

    private View mBtnShareFb, mBtnRotateWheel;
    private AspectImageView mImgBackground;
    private TextView mTvwTitle, mTvwDes;
    private TextView mTvwNumbLike, mTvwNumberStatus, mTvwNumberShare;
    private ImageView mImgLike;
    private View viewLike, viewShare, viewComment;
    private View mLayoutButtonNormal, mLayoutButtonDeeplink;
    private TextView mBtnLeft, mBtnRight;
    private View viewUserState;
    private TextView mTvwUserState, mTvwUserStateAction;
    private View mViewDivider;

    public OMFeedTotalViewHolder(View itemView, ApplicationController app) {
        super(itemView, app);
        this.itemView = itemView;
        this.mApplication = app;
        mRes = mApplication.getResources();
        mContactBusiness = mApplication.getContactBusiness();
        // The current account is dereferenced straight away, so a null account makes construction
        // throw.
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        myName = account.getName();
        myPhoneNumber = account.getJidNumber();
        maxLength = mRes.getInteger(R_2.integer.max_length_name_onmedia);
        width = Math.round(app.getWidthPixels());
        // Example: a 1080 px screen is capped to 720, giving height round(720 / 6.15) =
        // round(117.07) = 117; a 480 px screen keeps 480 and gets round(78.05) = 78.
        if (width > 720) width = 720;
        height = Math.round(width / 6.15f);
        mBtnShareFb = itemView.findViewById(R_2.id.layout_share_fb);
        mBtnRotateWheel = itemView.findViewById(R_2.id.layout_go_to_lucky_wheel);
        mImgBackground = itemView.findViewById(R_2.id.img_background_feed);
        mTvwTitle = itemView.findViewById(R_2.id.title_horoscope);
        mTvwDes = itemView.findViewById(R_2.id.desc_horo);

        mTvwNumbLike = itemView.findViewById(R_2.id.tvw_number_like);
        mImgLike = itemView.findViewById(R_2.id.img_like_feed);
        mTvwNumberStatus = itemView.findViewById(R_2.id.tvw_number_comment);
        mTvwNumberShare = itemView.findViewById(R_2.id.tvw_number_share);

        viewLike = itemView.findViewById(R_2.id.layout_like);
        viewShare = itemView.findViewById(R_2.id.layout_share);
        viewComment = itemView.findViewById(R_2.id.layout_comment);

        mLayoutButtonNormal = itemView.findViewById(R_2.id.layout_button_normal);
        mLayoutButtonDeeplink = itemView.findViewById(R_2.id.layout_button_deeplink);

        mBtnLeft = itemView.findViewById(R_2.id.btn_left_deeplink);
        mBtnRight = itemView.findViewById(R_2.id.btn_right_deeplink);

        viewUserState = itemView.findViewById(R_2.id.layout_user_state);
        mTvwUserState = itemView.findViewById(R_2.id.tvw_user_state);
        mTvwUserStateAction = itemView.findViewById(R_2.id.tvw_user_state_action);

        mViewDivider = itemView.findViewById(R_2.id.view_divider_om);
    }

    @Override
    public void setElement(Object obj) {
        // The cast throws ClassCastException for any other type, and getItemSubType() must be
        // non-null for the equals chain below.
        feed = (FeedModelOnMedia) obj;
        mTvwTitle.setText(feed.getFeedContent().getItemName());
        mTvwDes.setText(feed.getFeedContent().getDescription());
        mViewDivider.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgBackground, feed.getFeedContent().getBackgroundUrl(), width, height);
        // The subtype decides which button row shows. "horoscope" and "luckywheel" both use the
        // normal row with one of two buttons. "deeplink" uses the deeplink row, and
        // setButtonDeeplink may hide it again. Any other subtype is logged and both rows are
        // hidden.
        if (feed.getFeedContent().getItemSubType().equals("horoscope")) {
            mLayoutButtonNormal.setVisibility(View.VISIBLE);
            mLayoutButtonDeeplink.setVisibility(View.GONE);

            // Both the share button and the wheel button call the same onClickButtonTotal, so the
            // listener must tell them apart from the feed content.
            mBtnShareFb.setVisibility(View.VISIBLE);
            mBtnRotateWheel.setVisibility(View.GONE);
        } else if (feed.getFeedContent().getItemSubType().equals("luckywheel")) {
            mLayoutButtonNormal.setVisibility(View.VISIBLE);
            mLayoutButtonDeeplink.setVisibility(View.GONE);

            mBtnShareFb.setVisibility(View.GONE);
            mBtnRotateWheel.setVisibility(View.VISIBLE);
        } else if (feed.getFeedContent().getItemSubType().equals("deeplink")) {
            mLayoutButtonNormal.setVisibility(View.GONE);
            mLayoutButtonDeeplink.setVisibility(View.VISIBLE);
        } else {
            Log.i(TAG, "subtype \"" + feed.getFeedContent().getItemSubType() + "\" not define");
            mLayoutButtonNormal.setVisibility(View.GONE);
            mLayoutButtonDeeplink.setVisibility(View.GONE);
        }
        // setButtonDeeplink has to run after the subtype chain because it can override the
        // deeplink row's visibility set above.
        setLayoutLikeComment();
        setButtonDeeplink();
        setViewUserAction();

        mBtnShareFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnMediaHolderListener() != null)
                    getOnMediaHolderListener().onClickButtonTotal(itemView, feed);
            }
        });
        mBtnRotateWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnMediaHolderListener() != null)
                    getOnMediaHolderListener().onClickButtonTotal(itemView, feed);
            }
        });
    }

    /**
     * Compares against the account number cached at construction; a null msisdn simply gives
     * false.
     */
    private boolean isMyComment(String msisdn) {
        Log.i(TAG, "msisdn: " + msisdn);
        return myPhoneNumber.equals(msisdn);
    }

    /**
     * Does nothing unless the subtype is "deeplink". A button shows only when both its label and
     * its link are non-empty. Example: left label set but left link empty, right label and link
     * set, so the left button is GONE, the right is VISIBLE and the row stays visible. When
     * neither pair is complete, the whole row is hidden at the end.
     */
    private void setButtonDeeplink() {
        if (!feed.getFeedContent().getItemSubType().equals("deeplink")) return;
        String leftLabel = feed.getFeedContent().getLeftLabel();
        String rightLabel = feed.getFeedContent().getRightLabel();
        final String leftDeeplink = feed.getFeedContent().getLeftDeeplink();
        final String rightDeeplink = feed.getFeedContent().getRightDeeplink();
        mLayoutButtonDeeplink.setVisibility(View.VISIBLE);
        if ((!TextUtils.isEmpty(leftLabel) && !TextUtils.isEmpty(leftDeeplink))
                || (!TextUtils.isEmpty(rightLabel) && !TextUtils.isEmpty(rightDeeplink))) {
            if (!TextUtils.isEmpty(leftLabel) && !TextUtils.isEmpty(leftDeeplink)) {
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(leftLabel);
                mBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getOnMediaHolderListener().onDeepLinkClick(feed, leftDeeplink);
                    }
                });
            } else {
                mBtnLeft.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(rightLabel) && !TextUtils.isEmpty(rightDeeplink)) {
                mLayoutButtonDeeplink.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.VISIBLE);
                mBtnRight.setText(rightLabel);
                mBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getOnMediaHolderListener().onDeepLinkClick(feed, rightDeeplink);
                    }
                });
            } else {
                mBtnRight.setVisibility(View.GONE);
            }
            return;
        }
        // Reached only when no button has both a label and a link, so the row is hidden instead of
        // showing empty.
        mLayoutButtonDeeplink.setVisibility(View.GONE);
    }

    private void setLayoutLikeComment() {
        if (feed == null || feed.getFeedContent() == null) return;
        String mLikeNumber, mCommentNumber, mShareNumber;
        // Counts are converted to short display text by Utilities.shortenLongNumber before being
        // set.
        mLikeNumber = Utilities.shortenLongNumber(feed.getFeedContent().getCountLike());
        mCommentNumber = Utilities.shortenLongNumber(feed.getFeedContent().getCountComment());
        mShareNumber = Utilities.shortenLongNumber(feed.getFeedContent().getCountShare());
        mTvwNumbLike.setText(mLikeNumber);
        mTvwNumberStatus.setText(mCommentNumber);
        mTvwNumberShare.setText(mShareNumber);
        if (mImgLike != null) {
            // Only an isLike value of exactly 1 shows the active heart; any other value shows the
            // normal one.
            if (feed.getIsLike() == 1) {
                mImgLike.setImageResource(R_2.drawable.ic_v5_heart_active);
            } else {
                mImgLike.setImageResource(R_2.drawable.ic_v5_heart_normal);
            }
            // The like click handler is attached only when the like icon exists, because it is
            // nested inside that check.
            if (viewLike != null) {
                viewLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnMediaHolderListener() != null) {
                            getOnMediaHolderListener().onClickLikeFeed(feed);
                        }
                    }
                });
            }
        }
        if (viewShare != null) {
            viewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnMediaHolderListener() != null) {
                        getOnMediaHolderListener().onClickShareFeed(feed);
                    }
                }
            });
        }
        if (viewComment != null) {
            viewComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnMediaHolderListener() != null) {
                        getOnMediaHolderListener().onClickCommentFeed(feed);
                    }
                }
            });
        }
    }

    /**
     * Builds the HTML name text and an optional action label. The profile-update path picks a
     * label from the item type ("profile_album", "profile_avatar", "profile_cover",
     * "profile_status"); an unmatched type leaves the label empty and the name unbolded. Otherwise
     * the label comes from the feed's action type.
     */
    private void setTextActionType(String nameStatus, TextView tvwName, TextView tvwAction,
                                   boolean isProfileUpdate) {
        String action = "";
        String status = nameStatus;
        if (isProfileUpdate) {
            FeedContent content = feed.getFeedContent();
            if (content.getItemType().equals("profile_album")) {
                action = mRes.getString(R_2.string.onmedia_update_album);
                status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
            } else if (content.getItemType().equals("profile_avatar")) {
                action = mRes.getString(R_2.string.onmedia_update_avatar);
                status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
            } else if (content.getItemType().equals("profile_cover")) {
                action = mRes.getString(R_2.string.onmedia_update_cover);
                status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
            } else if (content.getItemType().equals("profile_status")) {
                action = mRes.getString(R_2.string.onmedia_update_status);
                status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
            }
        } else {
            // LIKE and COMMENT bold the name with the length cap and add a label. SHARE bolds
            // without the cap and adds a label only for feeds that isFeedFromProfile accepts. POST
            // bolds the name with no label. Any other action type keeps the raw name and no label.
            switch (feed.getActionType()) {
                case LIKE:
                    status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
                    action = mRes.getString(R_2.string.connections_cung_thich);
                    break;
                case COMMENT:
                    status = TextHelper.textBoldWithHTMLWithMaxLength(nameStatus, maxLength);
                    action = mRes.getString(R_2.string.connections_feed_comment);
                    break;
                case SHARE:
                    status = TextHelper.textBoldWithHTML(nameStatus);
                    if (isFeedFromProfile(feed)) {
                        action = mRes.getString(R_2.string.connections_cung_chia_se);
                    }
                    break;
                case POST:
                    status = TextHelper.textBoldWithHTML(nameStatus);
                    break;
            }
        }
        // The name always goes through fromHtml, whether or not it was bolded above.
        tvwName.setText(TextHelper.fromHtml(status));
        // An empty label hides the action view, so no stray spacing shows beside the name.
        if (!TextUtils.isEmpty(action)) {
            tvwAction.setVisibility(View.VISIBLE);
            tvwAction.setText(action);
        } else {
            tvwAction.setVisibility(View.GONE);
        }
    }

    /**
     * The user line is shown only when the item has user info with user type 0 and a non-empty
     * msisdn. The name is chosen in order: the user's own name when the number matches the
     * account, then the contact-book name, then the name from the feed, then the masked number
     * when that name is empty.
     */
    private void setViewUserAction() {
        UserInfo userInfo = feed.getUserInfo();
        if (userInfo == null || userInfo.getUser_type() != 0 || TextUtils.isEmpty(userInfo.getMsisdn())) {
            viewUserState.setVisibility(View.GONE);
            return;
        }
        viewUserState.setVisibility(View.VISIBLE);
        if (isMyComment(userInfo.getMsisdn())) {
            setTextActionType(myName,
                    mTvwUserState,
                    mTvwUserStateAction,
                    false);
            return;
        }
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(userInfo.getMsisdn());
        if (phone != null) {
            setTextActionType(phone.getName(),
                    mTvwUserState,
                    mTvwUserStateAction,
                    false);
        } else {
            setTextActionType(TextUtils.isEmpty(userInfo.getName()) ? Utilities.hidenPhoneNumber(userInfo.getMsisdn()) : userInfo.getName(),
                    mTvwUserState,
                    mTvwUserStateAction,
                    false);
        }
    }
}
