/*
 * Binds one social-feed entry (a FeedModelOnMedia) to the shared parts of a feed card. These parts
 * are the poster header, an optional second "who acted" row, the status text, the media preview,
 * the like/comment/share counters and a promotional deeplink banner. Subclasses bind views first
 * with initCommonView and, when they have a media block, initViewMediaHolder. Then they call
 * setBaseElements for each item. setBaseElements pulls the current account and business helpers
 * from the ApplicationController and routes the feed through the private setters. Every click is
 * forwarded to the OnMediaHolderListener set on the holder, which is read when the click happens.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.onmedia.ListUserActionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.ui.TagTextView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.widget.CustomTypefaceSpan;

import java.util.ArrayList;

/**
 * Abstract base for the feed card holders; it keeps the bound feed in feedModel and resolves all
 * pixel sizes once in the constructor so rebinding does no dimension lookups.
 */
public abstract class OMFeedBaseViewHolder extends BaseViewHolder {
    private static final String TAG = OMFeedBaseViewHolder.class.getSimpleName();
    private View mViewFeedUserInfo, viewLike, viewShare, viewComment;
    private ImageView mImgUserAvatar;
    private TextView mTvwUserAvatar;
    private TagTextView mTvwUserStatus;
    private TagTextView mTvwUserComment;
    private UserInfo userInfo;
    private AppCompatTextView mTvwUserName;
    private AppCompatTextView mTvwUserAction;
    private AppCompatTextView mTvwUserStateName;
    private AppCompatTextView mTvwUserStateAction;
    private AppCompatTextView mTvwUserTime;
    private AppCompatTextView mTvwVTF;
    private ImageView mTvwDot;
    private AppCompatTextView mTvwNumbLike;
    private ImageView mImgMoreOption;
    private TagLordeNix.OnClickTag onClickTag;
    private String myPhoneNumber;
    private String myName;
    private ImageView mImgLike, mImgComment, mImgShare;
    private OnMediaHolderListener onMediaHolderListener;
    private int maxLength;
    private RelativeLayout mLayoutStatus, mLayoutUserInfo;
    private View mLayoutUserState, mViewMediaItem, mViewDivider;
    private UserInfo mUserFeedAction;
    private ImageView mImgThumb;
    private AppCompatTextView mTvwTitle;
    private AppCompatTextView mTvwSite;
    private AppCompatTextView mTvwNumberStatus;
    private AppCompatTextView mTvwNumberShare;
    private View mViewRefDeeplink;
    private RoundTextView mTvwRef;
    private AppCompatTextView mTvwDesRef;
    private AppCompatTextView mTvwSubDesRef;
    /**
     * Thumbnail target sizes in pixels, passed to ImageLoaderManager so news, song and video
     * images are requested at the size the card draws them.
     */
    private int widthImgNews, heightImgNews, sizeImgSong, widthImgVideo, heightImgVideo;
    private ApplicationController mApplication;
    private Resources mRes;
    private FeedBusiness mFeedBusiness;
    private AvatarBusiness mAvatarBusiness;
    private ContactBusiness mContactBusiness;
    private ReengAccount account;
    private View mViewListUserAction;
    private AppCompatTextView mTvwTotalUserAction, mTvwTimeViewListUserAction;
    private RecyclerView mRecyclerViewUserAction;
    private ListUserActionAdapter mListUserActionAdapter;
    /**
     * The feed currently bound; it is protected so subclasses can read the same item after
     * setBaseElements, and click listeners read this field when clicked rather than a copy.
     */
    protected FeedModelOnMedia feedModel;
    /**
     * When true, setBaseElements hides the secondary user-state row as its last step, after that
     * row's visibility and click listener have already been set.
     */
    private boolean hideTopAction = false;
    /**
     * Pixel size of the small avatar, used for every avatar load and avatar URL this holder
     * builds.
     */
    private int size;

    /**
     * Reads screen and dimension values once per holder; it needs an ApplicationController whose
     * resources and screen width are already available.
     */
    public OMFeedBaseViewHolder(View view, ApplicationController applicationController) {
        super(view);
        mApplication = applicationController;
        mRes = applicationController.getResources();
        size = (int) mRes.getDimension(R.dimen.avatar_small_size);
        widthImgNews = mRes.getDimensionPixelOffset(R.dimen.width_thumb_news);
        heightImgNews = mRes.getDimensionPixelOffset(R.dimen.height_thumb_news);
        sizeImgSong = mRes.getDimensionPixelSize(R.dimen.size_thumb_song);
        // video thumbnail width is capped at 800px, height keeps a 16:9 ratio
        widthImgVideo = mApplication.getWidthPixels()
                - mRes.getDimensionPixelOffset(R.dimen.margin_more_content_20);
        // Example: if the screen width minus the margin is 720, width stays 720 and height becomes
        // round(720 * 9 / 16) = 405; a 1080 result is clamped to 800, giving 450.
        if (widthImgVideo > 800)
            widthImgVideo = 800;
        heightImgVideo = Math.round(widthImgVideo * 9f / 16f);
    }

    /**
     * Binds the optional media preview views; a layout without them yields null references, which
     * setViewMediaItem checks before each use.
     */
    public void initViewMediaHolder(View view) {
        mImgThumb = view.findViewById(R.id.img_media_item);
        mTvwTitle = view.findViewById(R.id.tvw_media_item_title);
        mTvwSite = view.findViewById(R.id.tvw_site);
        mViewMediaItem = view.findViewById(R.id.feed_content);
    }

    /**
     * Must run before setBaseElements, because the binding code reads these fields. Each view can
     * be null when a subclass layout omits it; the optional ones are null-checked later, but the
     * user header views are used directly by setLayoutStatus.
     */
    public void initCommonView(View rootView) {
        mTvwNumbLike = rootView.findViewById(R.id.tvw_number_like);
        mImgLike = rootView.findViewById(R.id.img_like_feed);
        mImgShare = rootView.findViewById(R.id.img_share_feed);
        mImgComment = rootView.findViewById(R.id.img_comment_feed);
        mTvwNumberStatus = rootView.findViewById(R.id.tvw_number_comment);
        mTvwNumberShare = rootView.findViewById(R.id.tvw_number_share);
        mViewDivider = rootView.findViewById(R.id.view_divider_om);
        viewLike = rootView.findViewById(R.id.layout_like);
        viewShare = rootView.findViewById(R.id.layout_share);
        viewComment = rootView.findViewById(R.id.layout_comment);
        //share feed user info
        mImgUserAvatar = rootView.findViewById(R.id.img_onmedia_avatar);
        mTvwUserAvatar = rootView.findViewById(R.id.tvw_onmedia_avatar);
        mTvwUserName = rootView.findViewById(R.id.tvw_onmedia_user);
        mTvwUserAction = rootView.findViewById(R.id.tvw_onmedia_user_action);
        mTvwUserTime = rootView.findViewById(R.id.tvw_onmedia_time);
        mTvwUserStatus = rootView.findViewById(R.id.tvw_status);
        mTvwUserComment = rootView.findViewById(R.id.tvw_comment_feed);
        mImgMoreOption = rootView.findViewById(R.id.img_more_option);
        mViewFeedUserInfo = rootView.findViewById(R.id.view_feed_user_info);
        mLayoutStatus = rootView.findViewById(R.id.layout_user_status);
        mLayoutUserInfo = rootView.findViewById(R.id.layout_user_info);
        mTvwVTF = rootView.findViewById(R.id.tvw_onmedia_vtf);
        mTvwDot = rootView.findViewById(R.id.tvw_onmedia_dot);
        mLayoutUserState = rootView.findViewById(R.id.layout_user_state);
        mTvwUserStateName = rootView.findViewById(R.id.tvw_user_state);
        mTvwUserStateAction = rootView.findViewById(R.id.tvw_user_state_action);
        mViewRefDeeplink = rootView.findViewById(R.id.layout_ref_deeplink_onmedia);
        mTvwDesRef = rootView.findViewById(R.id.tvw_des_deeplink);
        mTvwSubDesRef = rootView.findViewById(R.id.tvw_sub_des_deeplink);
        mTvwRef = rootView.findViewById(R.id.tvw_deeplink_onmedia);
        //list User Action
        mViewListUserAction = rootView.findViewById(R.id.view_list_action);
        mRecyclerViewUserAction = rootView.findViewById(R.id.recyclerview_list_action);
        mTvwTotalUserAction = rootView.findViewById(R.id.tvw_total_action);
        mTvwTimeViewListUserAction = rootView.findViewById(R.id.tvw_onmedia_time_user_action);
        // A new adapter is created on every call and attached with a horizontal
        // LinearLayoutManager; setNormalLayoutUserInfo later fills it for feeds whose user type is
        // not 0.
        mListUserActionAdapter = new ListUserActionAdapter(mApplication);
        if (mRecyclerViewUserAction != null) {
            mRecyclerViewUserAction.setLayoutManager(
                    new LinearLayoutManager(mApplication, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewUserAction.setAdapter(mListUserActionAdapter);
        }
    }

    /**
     * Decides whether the promotional banner shows, in order: movie or audio feeds hide it;
     * missing description, label or deeplink hides it; a package name that is installed hides it;
     * a package not installed shows it with a store action; otherwise it shows with a deeplink
     * action.
     */
    private void setupLayoutRefDeepLink(FeedModelOnMedia feed) {
        if (mViewRefDeeplink == null) return;
        if (OnMediaHelper.isFeedViewMovie(feed) || OnMediaHelper.isFeedViewAudio(feed)) {
            mViewRefDeeplink.setVisibility(View.GONE);
            return;
        }
        FeedContent feedContent = feed.getFeedContent();
        if (feedContent == null || TextUtils.isEmpty(feedContent.getDescDeeplink())
                || TextUtils.isEmpty(feedContent.getLeftLabel())
                || TextUtils.isEmpty(feedContent.getLeftDeeplink())) {
            mViewRefDeeplink.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(feedContent.getPackageAndroid())) {
            // Clearing the left deeplink changes the shared FeedContent, so later code reading
            // that item sees an empty deeplink for an app already installed.
            if (Utilities.isAppInstalled(mApplication, feedContent.getPackageAndroid())) {
                mViewRefDeeplink.setVisibility(View.GONE);
                feedContent.setLeftDeeplink("");
            } else {
                processDeepLinkFeed(feedContent, false);
            }
        } else {
            // No package name means the banner opens the deeplink itself instead of the store.
            processDeepLinkFeed(feedContent, true);
        }

    }

    /**
     * Fills and shows the banner; clickDeepLink picks the target at click time: true sends the
     * left deeplink to onDeepLinkClick, false sends the package name to openPlayStore. The
     * sub-description row is hidden when its text is empty.
     */
    private void processDeepLinkFeed(final FeedContent feedContent, final boolean clickDeepLink) {
        mViewRefDeeplink.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(feedContent.getSubDescDeeplink())){
            mTvwSubDesRef.setVisibility(View.GONE);
        }else {
            mTvwSubDesRef.setVisibility(View.VISIBLE);
            mTvwSubDesRef.setText(feedContent.getSubDescDeeplink());
        }
        mTvwDesRef.setText(feedContent.getDescDeeplink());
        mTvwRef.setText(feedContent.getLeftLabel());
        mTvwRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickDeepLink) {
                    // The listener is fetched through getOnMediaHolderListener at click time, so
                    // one set after binding still receives the event.
                    getOnMediaHolderListener().onDeepLinkClick(feedModel, feedContent.getLeftDeeplink());
                } else {
                    getOnMediaHolderListener().openPlayStore(feedModel, feedContent.getPackageAndroid());
                }
            }
        });
    }

    /**
     * Main bind entry for subclasses; the argument must be a FeedModelOnMedia or the cast throws.
     * The order is: user header, counters, deeplink banner, user click listeners, status text
     * size, media block, more-option click, then hideTopAction.
     */
    protected void setBaseElements(Object object) {
        feedModel = (FeedModelOnMedia) object;
        userInfo = feedModel.getUserInfo();
        mContactBusiness = mApplication.getContactBusiness();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
        // Name and JID of the signed-in account are cached here; isMyComment compares feed numbers
        // against this JID to show the account's own name and avatar.
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        myName = account.getName();
        myPhoneNumber = account.getJidNumber();
        maxLength = mRes.getInteger(R.integer.max_length_name_onmedia);
        // Empty defaults keep the type checks below false when the feed has no content, since each
        // comparison is written as a literal.equals(value).
        String type = "";
        String subType = "";
        if (feedModel.getFeedContent() != null) {
            type = feedModel.getFeedContent().getItemType();
            subType = feedModel.getFeedContent().getItemSubType();
        }
        // The header block appears only when the feed carries a user; setLayoutStatus and
        // setVisibleMoreOption both read feedModel.getUserInfo() and feedModel.getFeedContent(),
        // so they run only in this branch.
        if (userInfo != null) {
            if (mViewFeedUserInfo != null)
                mViewFeedUserInfo.setVisibility(View.VISIBLE);
            setLayoutStatus();
            setVisibleMoreOption();
        } else {
            if (mViewFeedUserInfo != null)
                mViewFeedUserInfo.setVisibility(View.GONE);
        }
        setupLayoutLikeShareComment(feedModel);
        setupLayoutRefDeepLink(feedModel);
        // Must run after setLayoutStatus, because the user-state row gets its listener only if
        // setLayoutStatus left it visible.
        setUserClickListener();

        // A default status size is applied first; status-only feeds below replace it with a larger
        // size, so this call must stay before that branch.
        if (mTvwUserStatus != null) {
            mTvwUserStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRes.getDimension(R.dimen.kakoak_text_size_level_2_5));
            mTvwUserStatus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onLongClickStatus(feedModel);
                    return false;
                }
            });
        }
        //load view media or not
        if (OnMediaHelper.isFeedViewAudio(feedModel) || ("video".equals(type)
                || "audio".equals(type) || "news".equals(type) ||
                ("social".equals(type) && "social_link".equals(subType)))) {
            // Audio feeds and video, audio, news and social_link content get the media block.
            // profile_status and social_status content hide it, show the divider and enlarge the
            // status text. Other types leave those views as they were.
            setViewMediaItem();
        } else if ("profile_status".equals(type) ||
                ("social".equals(type) && "social_status".equals(subType))) {
            if (mViewMediaItem != null)
                mViewMediaItem.setVisibility(View.GONE);
            if (mViewDivider != null)
                mViewDivider.setVisibility(View.VISIBLE);
            if (mTvwUserStatus != null)
                mTvwUserStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRes.getDimension(R.dimen.kakoak_text_size_level_5));
        }
        if (mImgMoreOption != null) {
            mImgMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onClickMoreOption(feedModel);
                }
            });
        }
        // Applied last so it overrides the visibility setLayoutStatus chose for the row.
        if (hideTopAction && mLayoutUserState != null) {
            mLayoutUserState.setVisibility(View.GONE);
        }

    }

    /**
     * True for the four profile update item types; it calls equals on the item type, so the feed
     * must have content with a non-null item type.
     */
    protected boolean isFeedFromProfile(FeedModelOnMedia feed) {
        String feedType = feed.getFeedContent().getItemType();
        return (feedType.equals("profile_album")
                || feedType.equals("profile_cover")
                || feedType.equals("profile_avatar")
                || feedType.equals("profile_status"));
    }

    /**
     * True only for type "social" with subtype "social_status"; it needs non-null content, type
     * and subtype.
     */
    protected boolean isFeedSocialStatus(FeedModelOnMedia feed) {
        String stringType = feed.getFeedContent().getItemType();
        String stringSubType = feed.getFeedContent().getItemSubType();
        return stringType.equals("social")
                && stringSubType.equals("social_status");
    }

    /**
     * Avatar and header clicks open the content's own user (mUserFeedAction) when it has a number,
     * otherwise the feed user; a user without a number produces no callback.
     */
    private void setUserClickListener() {
        if (mImgUserAvatar != null) {
            mImgUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMediaHolderListener != null) {
                        if (mUserFeedAction != null && !TextUtils.isEmpty(mUserFeedAction.getMsisdn())) {
                            onMediaHolderListener.onClickUser(mUserFeedAction);
                        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getMsisdn())) {
                            onMediaHolderListener.onClickUser(userInfo);
                        }
                    }
                }
            });
        }
        if (mLayoutUserInfo != null) {
            mLayoutUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null) {
                        if (mUserFeedAction != null && !TextUtils.isEmpty(mUserFeedAction.getMsisdn())) {
                            onMediaHolderListener.onClickUser(mUserFeedAction);
                        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getMsisdn())) {
                            onMediaHolderListener.onClickUser(userInfo);
                        }
                    }
                }
            });
        }
        // Visibility is checked when binding, so the row gets its listener only when
        // setLayoutStatus showed it. The listener always opens the feed user, who is the one named
        // in that row.
        if (mLayoutUserState != null && mLayoutUserState.getVisibility() == View.VISIBLE) {
            mLayoutUserState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null && userInfo != null) {
                        onMediaHolderListener.onClickUser(userInfo);
                    }
                }
            });
        }
    }

    /**
     * mUserFeedAction is the user attached to the feed content, while userInfo is the feed's own
     * user. When both exist, the two-user layout runs; otherwise the header shows only the feed
     * user.
     */
    private void setLayoutStatus() {
        Log.i(TAG, "setLayoutStatus: " + feedModel.getFeedContent().getUrl());
        mUserFeedAction = feedModel.getFeedContent().getUserInfo();
        // The comment line starts hidden and only the COMMENT branch of
        // setLayoutStatusWith2UserInfo can show it again, so a recycled holder never keeps an
        // older comment.
        mTvwUserComment.setVisibility(View.GONE);
        if (mUserFeedAction != null) {
            mLayoutUserState.setVisibility(View.VISIBLE);
            Log.i(TAG, "setLayoutStatus: mUserFeedAction != null" + feedModel.getFeedContent().getUrl());
            setLayoutStatusWith2UserInfo();
        } else {
            mLayoutUserState.setVisibility(View.GONE);
            Log.i(TAG, "setLayoutStatus: mUserFeedAction null" + feedModel.getFeedContent().getUrl());
            setNormalLayoutUserInfo(userInfo, false);
        }
    }

    /**
     * The user-state row names the feed user with an action word taken from the like, comment or
     * share action type. Other action types hide the row. The main header is then filled for the
     * content's user with the item-type wording.
     */
    private void setLayoutStatusWith2UserInfo() {
        // set layout user state
        if (userInfo != null) {
            if (feedModel.getActionType() == FeedModelOnMedia.ActionLogApp.COMMENT ||
                    feedModel.getActionType() == FeedModelOnMedia.ActionLogApp.LIKE
                    || feedModel.getActionType() == FeedModelOnMedia.ActionLogApp.SHARE) {
                String phoneNumber = userInfo.getMsisdn();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Name priority: the signed-in account's own name, then the device contact
                    // name, then the name on the feed, then Utilities.hidenPhoneNumber of the
                    // number when that name is empty.
                    if (isMyComment(phoneNumber)) {
                        setTextActionType(myName, mTvwUserStateName, mTvwUserStateAction, false);
                    } else {
                        PhoneNumber contact = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
                        String userNumber;
                        if (contact != null) {
                            userNumber = contact.getName();
                            setTextActionType(userNumber, mTvwUserStateName, mTvwUserStateAction, false);
                        } else {
                            userNumber = userInfo.getName();
                            if (TextUtils.isEmpty(userNumber))
                                userNumber = Utilities.hidenPhoneNumber(phoneNumber);
                            setTextActionType(userNumber, mTvwUserStateName, mTvwUserStateAction, false);
                        }
                    }
                } else {
                    Log.d(TAG, "sao lai vao day dc @@ phoneNumber null");
                }

                // Only COMMENT actions show the feed's user status as a comment line; tags, when
                // present, go through setEmoticonWithTag so they render with the onClickTag
                // handler.
                if (feedModel.getActionType() == FeedModelOnMedia.ActionLogApp.COMMENT) {
                    String status = feedModel.getUserStatus();
                    if (TextUtils.isEmpty(status)) {
                        mTvwUserComment.setVisibility(View.GONE);
                    } else {
                        mTvwUserComment.setVisibility(View.VISIBLE);
                        if (feedModel.getListTag() != null && !feedModel.getListTag().isEmpty()) {
                            // The status hashCode is passed alongside the text, so identical
                            // status strings share the same key in the TagTextView call.
                            mTvwUserComment.setEmoticonWithTag(mApplication, status, status.hashCode(), status,
                                    feedModel.getListTag(), onClickTag);
                        } else {
                            mTvwUserComment.setEmoticon(mApplication, status, status.hashCode(), status);
                        }
                    }
                } else {
                    mTvwUserComment.setVisibility(View.GONE);
                }
            } else {
                mLayoutUserState.setVisibility(View.GONE);
            }
        }
        // Called whether or not userInfo is null, so the content's user is always drawn in the
        // main header for the two-user case.
        setNormalLayoutUserInfo(mUserFeedAction, true);
    }

    /**
     * Fills the main header for one user; isLayout2UserInfo picks item-type wording (true) or
     * action-type wording (false) in setTextActionType. A null user hides the whole user-info view
     * instead.
     */
    private void setNormalLayoutUserInfo(UserInfo user, boolean isLayout2UserInfo) {
        if (user != null) {
            mViewFeedUserInfo.setVisibility(View.VISIBLE);
            // User type 0 gets the personal header: no action list, no VTF label or dot, no name
            // drawable, and avatar and name resolved from account, contacts or the feed. Any other
            // type goes to the action list and setViewAvatarOA.
            if (user.getUser_type() == 0) {
                mViewListUserAction.setVisibility(View.GONE);
                mLayoutStatus.setVisibility(View.VISIBLE);
                mTvwVTF.setVisibility(View.GONE);
                mTvwDot.setVisibility(View.GONE);
                mTvwUserName.setCompoundDrawables(null, null, null, null);
                String phoneNumber = user.getMsisdn();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (isMyComment(phoneNumber)) {
                        setTextActionType(myName, mTvwUserName, mTvwUserAction, isLayout2UserInfo);
                        mAvatarBusiness.setMyAvatar(mImgUserAvatar, mTvwUserAvatar, mTvwUserAvatar, account, null);
                    } else {
                        PhoneNumber contact = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
                        if (contact != null) {
                            String name = contact.getName();
                            setTextActionType(name, mTvwUserName, mTvwUserAction, isLayout2UserInfo);
                            mAvatarBusiness.setPhoneNumberAvatar(mImgUserAvatar, mTvwUserAvatar, contact, size);
                        } else {
                            String name;
                            name = user.getName();

                            if (TextUtils.isEmpty(name))
                                name = Utilities.hidenPhoneNumber(phoneNumber);
                            setTextActionType(name, mTvwUserName, mTvwUserAction, isLayout2UserInfo);
                            String avatarUrl;
                            // For a user where isUserLordeNix() is true, an avatar value of "0"
                            // yields an empty URL and any other value is turned into a URL by
                            // AvatarBusiness. For other users the avatar field is used as the URL
                            // directly.
                            if (user.isUserLordeNix()) {
                                avatarUrl = "0".equals(user.getAvatar()) ? "" : mAvatarBusiness.getAvatarUrl(user.getAvatar(), user.getMsisdn(), size);
                            } else {
                                avatarUrl = user.getAvatar();
                            }
                            mAvatarBusiness.setAvatarOnMedia(mImgUserAvatar, mTvwUserAvatar, avatarUrl,
                                    user.getMsisdn(), name, size);
                        }
                    }
                } else {
                    Log.d(TAG, "sao lai vao day dc @@ phoneNumber null");
                }
            } else {
                Log.i(TAG, "userInfo.getUser_type(): " + user.getUser_type());
                // For non-zero user types the horizontal list shows the content's acting users. An
                // empty or missing list hides the list view, and the total-count line keeps its
                // previous state.
                ArrayList<UserInfo> listUser = feedModel.getFeedContent().getListUserAction();
                if (listUser == null || listUser.isEmpty()) {
                    mViewListUserAction.setVisibility(View.GONE);
                } else {
                    mViewListUserAction.setVisibility(View.VISIBLE);
                    mListUserActionAdapter.setListUserInfo(listUser);
                    mListUserActionAdapter.setListener(getOnMediaHolderListener());
                    mListUserActionAdapter.notifyDataSetChanged();
                    // Example: totalAction 5 uses the plural string formatted with "5", 1 uses the
                    // singular string, and 0 or less hides the count line.
                    int totalAction = feedModel.getFeedContent().getTotalAction();
                    if (totalAction > 0) {
                        mTvwTotalUserAction.setVisibility(View.VISIBLE);
                        String total = "";
                        if (totalAction > 1) {
                            total = String.format(mRes.getString(R.string.title_peoples_interested), String.valueOf(totalAction));
                        } else {
                            total = String.format(mRes.getString(R.string.title_people_interested), String.valueOf(totalAction));
                        }
                        mTvwTotalUserAction.setText(total);
                    } else {
                        mTvwTotalUserAction.setVisibility(View.GONE);
                    }
                }
                // Runs even when the action list is hidden, so the official-style header is always
                // drawn for non-zero user types.
                setViewAvatarOA(user, isLayout2UserInfo);
            }

            //set status
            if(isFeedFromProfile(feedModel)){
                // Profile feeds show the content description as status. Social feeds show the
                // content status with content tags. All others show the feed's user status with
                // feed tags. Empty text hides the status view in each case.
                String status = feedModel.getFeedContent().getDescription();
                if (!TextUtils.isEmpty(status)) {
                    mTvwUserStatus.setVisibility(View.VISIBLE);
                    mTvwUserStatus.setEmoticon(mApplication, status, status.hashCode(), status);
                } else {
                    mTvwUserStatus.setVisibility(View.GONE);
                }

            }else if(feedModel.getFeedContent().getItemType().equals("social")){
                // The item type is compared with "social".equals-style only on the content side
                // here: getItemType().equals("social") needs a non-null item type.
                String status = feedModel.getFeedContent().getContentStatus();
                Log.i(TAG, "status type:" + status);
                if (!TextUtils.isEmpty(status)) {
                    mTvwUserStatus.setVisibility(View.VISIBLE);
                    if (feedModel.getFeedContent().getContentListTag() != null && !feedModel.getFeedContent().getContentListTag().isEmpty()) {
                        mTvwUserStatus.setEmoticonWithTag(mApplication, status, status.hashCode(), status,
                                feedModel.getFeedContent().getContentListTag(), onClickTag);
                    } else {
                        mTvwUserStatus.setEmoticon(mApplication, status, status.hashCode(), status);
                    }
                } else {
                    mTvwUserStatus.setVisibility(View.GONE);
                }
            }else{
                Log.i(TAG, "setNormalLayoutUserInfo: "  + feedModel.getFeedContent().getUrl() + " usersts: " + feedModel.getUserStatus());
                String userStatus = feedModel.getUserStatus();
                if(!TextUtils.isEmpty(feedModel.getUserStatus())){
                    mTvwUserStatus.setVisibility(View.VISIBLE);
                    if (feedModel.getListTag() != null && !feedModel.getListTag().isEmpty()) {
                        mTvwUserStatus.setEmoticonWithTag(mApplication, userStatus, userStatus.hashCode(), userStatus,
                                feedModel.getListTag(), onClickTag);
                    } else {
                        mTvwUserStatus.setEmoticon(mApplication, userStatus, userStatus.hashCode(), userStatus);
                    }
                }else{
                    mTvwUserStatus.setVisibility(View.GONE);
                }
            }

            // The two-user case is timed by the content stamp and the single-user case by the feed
            // timestamp. Both go through TimeHelper with the server time offset from FeedBusiness
            // so they follow server time.
            long currentTime = 0;
            if (mUserFeedAction != null) {
                currentTime = feedModel.getFeedContent().getStamp();
            } else {
                currentTime = feedModel.getTimeStamp();
            }
            // The same relative time text goes to both the header and the action-list time views,
            // so whichever layout is visible shows it.
            mTvwUserTime.setText(TimeHelper.caculateTimeFeed(mApplication, currentTime, mFeedBusiness.getDeltaTimeServer()));
            mTvwTimeViewListUserAction.setText(TimeHelper.caculateTimeFeed(mApplication, currentTime, mFeedBusiness.getDeltaTimeServer()));
        } else {
            mViewFeedUserInfo.setVisibility(View.GONE);
            Log.d(TAG, "sao lai vao day dc @@ user null: " + feedModel.getFeedContent().getUrl());
        }
    }

    /**
     * Builds the header text as the name in the medium font, followed by a space and the action
     * phrase in the regular font. When no phrase applies, the name alone is shown. The separate
     * actionView is always hidden.
     */
    private void setTextActionType(String name, TextView textView, TextView actionView, boolean isLayout2UserInfo) {
        String type = "";
        // Two-user mode picks the phrase from the item type: profile updates, a social video
        // publish, or following a channel. Otherwise the phrase comes from the feed's action type.
        if (isLayout2UserInfo) {
            FeedContent feedContent = feedModel.getFeedContent();
            if (feedContent.getItemType().equals("profile_album")) {
                type = mRes.getString(R.string.onmedia_update_album);
            } else if (feedContent.getItemType().equals("profile_avatar")) {
                type = mRes.getString(R.string.onmedia_update_avatar);
            } else if (feedContent.getItemType().equals("profile_cover")) {
                type = mRes.getString(R.string.onmedia_update_cover);
            } else if (feedContent.getItemType().equals("profile_status")) {
                type = mRes.getString(R.string.onmedia_update_status);
            } else if ("social".equals(feedModel.getFeedContent().getItemType())
                    && "social_publish_video".equals(feedModel.getFeedContent()
                    .getItemSubType())) {
                type = mRes.getString(R.string.onmedia_publish_video);
            } else if (OnMediaHelper.isFeedViewChannel(feedContent) && FeedModelOnMedia.ActionLogApp.FOLLOW.equals(feedModel.getActionType())) {
                type = mRes.getString(R.string.onmedia_follow_channel);
            }
        } else {
            switch (feedModel.getActionType()) {
                case LIKE:
                    type = mRes.getString(R.string.connections_cung_thich);
                    break;
                case COMMENT:
                    type = mRes.getString(R.string.connections_feed_comment);
                    break;
                case SHARE:
                    // A share only gets a phrase for profile feeds, and a post only for
                    // social_publish_video; other shares and posts show the bare name.
                    if (isFeedFromProfile(feedModel)) {
                        type = mRes.getString(R.string.connections_cung_chia_se);
                    }
                    break;
                case POST:
                    if ("social".equals(feedModel.getFeedContent().getItemType())
                            && "social_publish_video".equals(feedModel.getFeedContent()
                            .getItemSubType())) {
                        type = mRes.getString(R.string.onmedia_publish_video);
                    }
                    break;
                default:
                    break;
            }
        }
        actionView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(type)) {
            Typeface tvUserNameTypeFace = ResourcesCompat.getFont(mApplication, R.font.sf_ui_text_medium);
            Typeface tvUserActionTypeFace = ResourcesCompat.getFont(mApplication, R.font.sf_ui_text_regular);

            // Example: name "An" and phrase "liked" give "An liked"; the medium span covers 0 to 2
            // and the regular span covers 3 to 8, skipping the space at index 2.
            SpannableStringBuilder userNameSpan = new SpannableStringBuilder(name + " " + type);
            // The name must be non-null, since its length sets the span bounds;
            // EXCLUSIVE_INCLUSIVE lets text appended at a span's end take that span's font.
            userNameSpan.setSpan(new CustomTypefaceSpan("", tvUserNameTypeFace), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            userNameSpan.setSpan(new CustomTypefaceSpan("", tvUserActionTypeFace), name.length() + 1,
                    name.length() + 1 + type.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(userNameSpan);
        } else {
            Typeface tvUserNameTypeFace = ResourcesCompat.getFont(mApplication, R.font.sf_ui_text_medium);
            SpannableStringBuilder userNameSpan = new SpannableStringBuilder(name);
            userNameSpan.setSpan(new CustomTypefaceSpan("", tvUserNameTypeFace), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(userNameSpan);
        }
    }

    /**
     * Compares by exact string, so a number in a different format from the account JID counts as
     * someone else; myPhoneNumber must already be set by setBaseElements.
     */
    private boolean isMyComment(String phoneNumber) {
        return myPhoneNumber.equals(phoneNumber);
    }

    /**
     * Header for non-zero user types. Type 3 shows the VTF label and dot. Type 4 shows a check
     * drawable after the name. Other types show neither. The name is taken from the feed user
     * as-is, with no contact lookup.
     */
    private void setViewAvatarOA(UserInfo user, boolean isLayout2UserInfo) {
        mLayoutStatus.setVisibility(View.VISIBLE);
        if (user.getUser_type() == 3) {
            mTvwVTF.setVisibility(View.VISIBLE);
            mTvwDot.setVisibility(View.VISIBLE);
            mTvwUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (user.getUser_type() == 4) {
            mTvwUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkbox_selected, 0);
            mTvwVTF.setVisibility(View.GONE);
            mTvwDot.setVisibility(View.GONE);
        } else {
            mTvwVTF.setVisibility(View.GONE);
            mTvwDot.setVisibility(View.GONE);
            mTvwUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        setTextActionType(user.getName(), mTvwUserName, mTvwUserAction, isLayout2UserInfo);
        // Official avatars are loaded straight from the user's avatar URL through
        // ImageLoaderManager rather than AvatarBusiness.
        ImageLoaderManager.getInstance(mApplication).setAvatarOfficialOnMedia(mImgUserAvatar, user.getAvatar(), size);
    }

    /**
     * Video content returns at once, leaving the media views and their listeners as the subclass
     * set them. For other types, the block, thumbnail, title and site each open the item through
     * onClickMediaItem.
     */
    private void setViewMediaItem() {
        if ("video".equals(feedModel.getFeedContent().getItemType())) {
            return;
        }

        if (mViewMediaItem != null) {
            mViewMediaItem.setVisibility(View.VISIBLE);
            mViewMediaItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onClickMediaItem(feedModel);
                }
            });
        }
        FeedContent feedContent = feedModel.getFeedContent();
        String imageUrl = feedContent.getImageUrl();
        String type = feedContent.getItemType();
        String subType = feedContent.getItemSubType();
        String name = feedContent.getItemName();
        String site = feedContent.getSite();
        if (mImgThumb != null) {
            // Without an image, news and social_link items drop the thumbnail and allow one title
            // line, while other types keep the thumbnail view visible with two lines.
            if (TextUtils.isEmpty(imageUrl)) {
                if (type.equals("news") ||
                        (type.equals("social") &&
                                subType.equals("social_link"))) {
                    if (mTvwTitle != null)
                        mTvwTitle.setMaxLines(1);
                    mImgThumb.setVisibility(View.GONE);
                } else {
                    if (mTvwTitle != null)
                        mTvwTitle.setMaxLines(2);
                    mImgThumb.setVisibility(View.VISIBLE);
                }
            } else {
                // With an image, the request size depends on the type: audio feeds use the square
                // song size, video the capped 16:9 size, and news or social_link the news size
                // with a line count from resources. Any other type loads with no size.
                mImgThumb.setVisibility(View.VISIBLE);
                if (mTvwTitle != null)
                    mTvwTitle.setMaxLines(2);
                if (OnMediaHelper.isFeedViewAudio(feedModel)) {
                    ImageLoaderManager.getInstance(mApplication).setImageFeedsSong(mImgThumb, imageUrl,
                            sizeImgSong, sizeImgSong);
                } else if ("video".equals(type)) {
                    ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThumb, imageUrl, widthImgVideo, heightImgVideo);
                } else if (type.equals("news") ||
                        (type.equals("social") &&
                                subType.equals("social_link"))) {
                    int maxLine = mRes.getInteger(R.integer.max_line_title_onmedia);
                    if (mTvwTitle != null)
                        mTvwTitle.setMaxLines(maxLine);
                    ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThumb, feedContent.getImageUrl(), widthImgNews, heightImgNews);
                } else {
                    Log.i(TAG, "type moi: " + type);
                    ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThumb, imageUrl);
                }
            }

            mImgThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onClickMediaItem(feedModel);
                }
            });
        }
        //set title
        if (TextUtils.isEmpty(name)) {
            // An empty item name falls back to the site, so the title is never left blank while a
            // site exists.
            name = site;
        }
        if (mTvwTitle != null) {
            mTvwTitle.setText(name);
            mTvwTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onClickMediaItem(feedModel);
                }
            });
        }
        if (mTvwSite != null) {
            mTvwSite.setText(site);
            mTvwSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null)
                        onMediaHolderListener.onClickMediaItem(feedModel);
                }
            });
        }
    }

    /**
     * Tag click handler passed to TagTextView when status or comment text has tags; set it before
     * binding, since the value is read during setBaseElements.
     */
    public void setOnClickTag(TagLordeNix.OnClickTag onClickTag) {
        this.onClickTag = onClickTag;
    }

    public TagLordeNix.OnClickTag getOnClickTag() {
        return onClickTag;
    }

    public ApplicationController getApplication() {
        return mApplication;
    }

    /**
     * May return null; in-holder click callbacks check the field first, but the deeplink banner
     * and the user-action adapter use this value unchecked.
     */
    public OnMediaHolderListener getOnMediaHolderListener() {
        return onMediaHolderListener;
    }

    public void setOnMediaHolderListener(OnMediaHolderListener onMediaHolderListener) {
        this.onMediaHolderListener = onMediaHolderListener;
    }

    /**
     * The result feeds hideMoreOption: the button is visible on the signed-in user's own feeds and
     * on audio, movie, news, video, audio, image and social_link items. It is gone for all other
     * feeds.
     */
    private void setVisibleMoreOption() {
        boolean isVisible = true;
        // Requires a non-null feed user with a non-null number; setBaseElements only calls this
        // when the feed user exists.
        if (feedModel.getUserInfo().getMsisdn().equals(mApplication.getReengAccountBusiness().getJidNumber())) {
            isVisible = false;
        } else {
            String type = feedModel.getFeedContent().getItemType();
            String subType = feedModel.getFeedContent().getItemSubType();
            if (OnMediaHelper.isFeedViewAudio(feedModel) || OnMediaHelper.isFeedViewMovie(feedModel) ||
                    "news".equals(type) || "video".equals(type)
                    || "audio".equals(type) || "image".equals(type)
                    || ("social".equals(type) && "social_link"
                    .equals(subType))) {
                isVisible = false;
            }
        }

        hideMoreOption(isVisible);
    }

    /**
     * true sets the button GONE and false sets it VISIBLE; a layout without the button ignores the
     * call.
     */
    protected void hideMoreOption(boolean hide) {
        if (mImgMoreOption != null) {
            mImgMoreOption.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Writes shortened counters and the like icon state (isLike 1 means active), then wires like,
     * share and comment clicks. A null feed or feed content leaves everything as it was.
     */
    protected void setupLayoutLikeShareComment(final FeedModelOnMedia feedModel) {
        // This is an early return, so a feed without content keeps the counters and listeners from
        // the previous item bound to this holder.
        if (feedModel == null || feedModel.getFeedContent() == null) return;
        if (mTvwNumbLike != null)
            mTvwNumbLike.setText(Utilities.shortenLongNumber(feedModel.getFeedContent().getCountLike()));
        if (mTvwNumberStatus != null)
            mTvwNumberStatus.setText(Utilities.shortenLongNumber(feedModel.getFeedContent().getCountComment()));
        if (mTvwNumberShare != null)
            mTvwNumberShare.setText(Utilities.shortenLongNumber(feedModel.getFeedContent().getCountShare()));
        if (mImgLike != null) {
            // The like area only gets its click listener when the like icon exists in the layout,
            // unlike share and comment which depend only on their own container.
            if (feedModel.getIsLike() == 1) {
                mImgLike.setImageResource(R.drawable.ic_v5_heart_active);
            } else {
                mImgLike.setImageResource(R.drawable.ic_v5_heart_normal);
            }
            if (viewLike != null) {
                viewLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMediaHolderListener != null) {
                            onMediaHolderListener.onClickLikeFeed(feedModel);
                        }
                    }
                });
            }
        }
        if (viewShare != null) {
            viewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null) {
                        onMediaHolderListener.onClickShareFeed(feedModel);
                    }
                }
            });
        }

        if (viewComment != null) {
            viewComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaHolderListener != null) {
                        onMediaHolderListener.onClickCommentFeed(feedModel);
                    }
                }
            });
        }
    }

    public Resources getRes() {
        return mRes;
    }

    /**
     * Call before setBaseElements; the flag is only read at the end of that method.
     */
    public void setHideTopAction(boolean hideTopAction) {
        this.hideTopAction = hideTopAction;
    }
}
