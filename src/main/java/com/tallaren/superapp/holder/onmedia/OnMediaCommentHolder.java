/*
 * Binds one FeedAction comment or reply to a list row. It works out the author's name and avatar,
 * draws the text with emoticons and tags, shows or hides the reply counter, time and action views,
 * and attaches click handlers that report to an OnMediaCommentHolderListener. setReplyFragment and
 * setOnClickTag should be called before setElement, because the bind reads isReplyFragment and
 * onClickTag while it fills the views. The click handlers read currentPos, isReplyFragment and the
 * listener field only when a tap happens, so the values current at tap time are the ones used. The
 * mFriend fields are scratch state that each bind overwrites.
 */
package com.tallaren.superapp.holder.onmedia;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.OnMediaCommentHolderListener;
import com.tallaren.superapp.ui.TagTextView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class OnMediaCommentHolder extends BaseViewHolder {
    private static final String TAG = "OnMediaCommentHolder";
    private ApplicationController mApp;
    private ContactBusiness mContactBusiness;
    private AvatarBusiness mAvatarBusiness;
    private Resources mRes;
    /**
     * Scratch values for the comment author. Each call to setViewHolderContent overwrites them,
     * and nothing outside that call reads them.
     */
    private PhoneNumber mFriendPhone;
    private String mFriendJid;
    private String mFriendName;
    private String myNumber;
    private String myName;
    private FeedBusiness mFeedBusiness;
    /**
     * Read inside the click lambdas when a tap happens, so setCurrentPos must be kept in step with
     * the row's adapter position.
     */
    private int currentPos;
    private ReengAccount account;
    private TextView mUsername;
    private TextView mUserTime;
    private ImageView mFeedsAvatar;
    private TextView mTvwAvatar;
    private TagTextView mContent;
    private TextView mTvwNumbLikeCmt;
    private TextView mTvwNumbCommentCmt;
    private AppCompatImageView mImgLikeCmt;
    private AppCompatImageView mImgCommentCmt;
    private View mSpaceReply;
    private View mLayoutLikeCmt;
    private View mLayoutCommentCmt;
    private OnMediaCommentHolderListener onMediaCmtHolderListener;
    private TagLordeNix.OnClickTag onClickTag;
    private TextView mTvwReply;
    private RoundTextView mTvwNumberReply;
    /**
     * True when the row sits inside the reply view. It hides the reply counter and the more
     * button, and stops taps on replies from opening the reply thread.
     */
    private boolean isReplyFragment;
    private View mLayoutAvatar;
    private AppCompatImageView ivMore;

    public OnMediaCommentHolder(View convertView, ApplicationController mContext) {
        super(convertView);
        this.mApp = mContext;
        mRes = mApp.getResources();
        mAvatarBusiness = mApp.getAvatarBusiness();
        mContactBusiness = mApp.getContactBusiness();
        mFeedBusiness = mApp.getFeedBusiness();
        // The current account is read once here and its name and number are copied into strings. A
        // later change to that account's name or number does not reach this holder.
        account = ((ApplicationController) mApp).getReengAccountBusiness().getCurrentAccount();
        myName = account.getName();
        myNumber = account.getJidNumber();
        mUsername = convertView.findViewById(R.id.tvw_comment_name);
        mUserTime = convertView.findViewById(R.id.tvw_comment_time);
        mFeedsAvatar = convertView.findViewById(R.id.img_comment_user);
        mLayoutAvatar = convertView.findViewById(R.id.layout_avatar_comment);
        mTvwAvatar = convertView.findViewById(R.id.tvw_comment_avatar);
        mContent = convertView.findViewById(R.id.tvw_comment_content);
        // Long comments are capped at ten visible lines.
        mContent.setMaxLines(10);
        mSpaceReply = convertView.findViewById(R.id.space_reply);
        mLayoutLikeCmt = convertView.findViewById(R.id.layout_like_cmt);
        mLayoutCommentCmt = convertView.findViewById(R.id.layout_comment_cmt);
        mImgLikeCmt = convertView.findViewById(R.id.img_like_cmt);
        mImgCommentCmt = convertView.findViewById(R.id.img_comment_cmt);
        mTvwNumbLikeCmt = convertView.findViewById(R.id.tvw_number_like_cmt);
        mTvwNumbCommentCmt = convertView.findViewById(R.id.tvw_number_comment_cmt);
        mTvwReply = convertView.findViewById(R.id.tvw_reply);
        mTvwNumberReply = convertView.findViewById(R.id.tvw_number_reply);
        ivMore = convertView.findViewById(R.id.ivMore);
    }

    /**
     * Fills every view from itemComment and then replaces all listeners. A recycled row therefore
     * never keeps handlers bound to an earlier item.
     */
    private void setViewHolderContent(final FeedAction itemComment) {
        final UserInfo userInfo = itemComment.getUserInfo();
        // A comment with no user info returns before anything is set. The row then keeps whatever
        // the previous bind put in its views.
        if (userInfo == null) {
            return;
        }
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        mFriendJid = userInfo.getMsisdn();
        // Type 0 takes the self, contact or stranger path. Any other type hides the text avatar
        // and loads the image through setAvatarOfficialOnMedia. Type 4 also gets a checkbox
        // drawable to the right of the name.
        if (userInfo.getUser_type() == 0) {
            mUsername.setCompoundDrawables(null, null, null, null);
            // The author is the signed-in user, so the cached own name and own avatar are used.
            if (mFriendJid.equals(myNumber)) {
                mFriendName = myName;
                mAvatarBusiness.setMyAvatar(mFeedsAvatar, mTvwAvatar, mTvwAvatar, account, null);
            } else {
                // Lookup in the device contacts. When a contact is found, the contact's name and
                // avatar win over the server-supplied user info.
                mFriendPhone = mContactBusiness.getPhoneNumberFromNumber(mFriendJid);
                if (mFriendPhone != null) {
                    mFriendName = mFriendPhone.getName();
                    mAvatarBusiness.setPhoneNumberAvatar(mFeedsAvatar, mTvwAvatar, mFriendPhone, avatarSize);
                } else {
                    //the stranger -> set avatar content
                    if (TextUtils.isEmpty(userInfo.getName())) {
                        mFriendName = Utilities.hidenPhoneNumber(mFriendJid);
                    } else {
                        mFriendName = userInfo.getName();
                    }
                    String avatarUrl;
                    // Non-LordeNix users use the avatar field as the URL unchanged. For LordeNix
                    // users, an avatar value of "0" gives an empty URL. Any other value is built
                    // into a URL from the avatar value, the msisdn and the avatar size.
                    if (!userInfo.isUserLordeNix()) {
                        avatarUrl = userInfo.getAvatar();
                    } else {
                        if ("0".equals(userInfo.getAvatar())) {
                            avatarUrl = "";
                        } else {
                            avatarUrl = mAvatarBusiness.getAvatarUrl(userInfo.getAvatar(), userInfo.getMsisdn(), avatarSize);
                        }
                    }
                    mAvatarBusiness.setAvatarOnMedia(mFeedsAvatar, mTvwAvatar, avatarUrl, userInfo.getMsisdn(), mFriendName, avatarSize);
                }
            }
        } else {
            mFriendName = userInfo.getName();
            mTvwAvatar.setVisibility(View.GONE);
            // load avatar official
            ImageLoaderManager.getInstance(mApp).setAvatarOfficialOnMedia(mFeedsAvatar,
                    userInfo.getAvatar(), avatarSize);
            if (userInfo.getUser_type() == 4) {
                mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkbox_selected, 0);
            } else {
                mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // name
        mUsername.setText(mFriendName);
        String content = itemComment.getComment();
        // An empty comment shows the connections_share_uppercase string. Only non-empty text is
        // routed through the emoticon renderer, which receives the content's hashCode.
        if (TextUtils.isEmpty(content)) {
            content = mRes.getString(R.string.connections_share_uppercase);
            mContent.setText(content);
        } else {
            // The tag-aware renderer is used only when the comment has a non-empty tag list. It
            // receives onClickTag as set before this bind.
            if (itemComment.getListTag() != null && !itemComment.getListTag().isEmpty()) {
                mContent.setEmoticonWithTag(mApp, content, content.hashCode(), content, itemComment.getListTag(), onClickTag);
            } else {
                mContent.setEmoticon(mApp, content, content.hashCode(), content);
            }
        }
//        handle reply comment
        if (!itemComment.isReplyCmt()) {
            mSpaceReply.setVisibility(View.GONE);
            // The counter shows one fewer than getNumberCmt. For example, 2 shows view_one_reply,
            // and 5 formats view_more_reply with 4. A value of 1 or less hides the counter.
            if (itemComment.getNumberCmt() > 1) {
                if (isReplyFragment) {
                    mTvwNumberReply.setVisibility(View.GONE);
                } else {
                    mTvwNumberReply.setVisibility(View.VISIBLE);
                    String strViewMore;
                    if (itemComment.getNumberCmt() == 2) {
                        strViewMore = mRes.getString(R.string.view_one_reply);
                    } else {
                        strViewMore = String.format(mRes.getString(R.string.view_more_reply), itemComment.getNumberCmt() - 1);
                    }
                    mTvwNumberReply.setText(strViewMore);
                }
            } else {
                mTvwNumberReply.setVisibility(View.GONE);
            }
//            handle time
            if (TextUtils.isEmpty(itemComment.getIdCmtLocal())) {
                // The relative time is worked out from the item timestamp, corrected by the delta
                // that FeedBusiness holds for server time.
                mUserTime.setText(TimeHelper.caculateTimeFeed(mApp, itemComment.getTimeStamp(),
                        mFeedBusiness.getDeltaTimeServer()));
                mLayoutLikeCmt.setVisibility(View.GONE);
                mLayoutCommentCmt.setVisibility(View.GONE);
                mTvwReply.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
            } else {
                mUserTime.setText(mRes.getString(R.string.om_posting_cmt));
                mTvwReply.setVisibility(View.GONE);
                mLayoutLikeCmt.setVisibility(View.GONE);
                mLayoutCommentCmt.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
            }
        } else {
//            Reply
            mSpaceReply.setVisibility(View.VISIBLE);
            mTvwNumberReply.setVisibility(View.GONE);
            // A reply always gets the relative time first. This is overwritten with om_posting_cmt
            // below when a local id is present.
            mUserTime.setText(TimeHelper.caculateTimeFeed(mApp, itemComment.getTimeStamp(),
                    mFeedBusiness.getDeltaTimeServer()));
            if (TextUtils.isEmpty(itemComment.getIdCmtLocal())) {
                // For a confirmed reply, the more button shows only in the reply view. The check
                // at the end of this block then hides it there as well.
                if (isReplyFragment) {
                    mLayoutLikeCmt.setVisibility(View.GONE);
                    mLayoutCommentCmt.setVisibility(View.GONE);
                    mTvwReply.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    mLayoutLikeCmt.setVisibility(View.GONE);
                    mLayoutCommentCmt.setVisibility(View.GONE);
                    mTvwReply.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                }
            } else {
                mUserTime.setText(mRes.getString(R.string.om_posting_cmt));
                mTvwReply.setVisibility(View.GONE);
                mLayoutLikeCmt.setVisibility(View.GONE);
                mLayoutCommentCmt.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
            }
        }
        // Runs after both branches, so inside the reply view the more button always ends up
        // hidden.
        if (isReplyFragment) {
            ivMore.setVisibility(View.GONE);
        }
//        handle like state and counters
        if (itemComment.getIsLike() == 1) {
            mImgLikeCmt.setImageResource(R.drawable.ic_v5_like_active);
        } else {
            mImgLikeCmt.setImageResource(R.drawable.ic_v5_like);
        }
        if (itemComment.getNumberLike() > 0) {
            mTvwNumbLikeCmt.setVisibility(View.VISIBLE);
            mTvwNumbLikeCmt.setText(String.valueOf(itemComment.getNumberLike()));
        } else {
            // INVISIBLE rather than GONE keeps the count's space, so the like icon does not shift
            // when the count drops to zero.
            mTvwNumbLikeCmt.setVisibility(View.INVISIBLE);
        }
        if (itemComment.getNumberCmt() > 0) {
            mTvwNumbCommentCmt.setVisibility(View.VISIBLE);
            mTvwNumbCommentCmt.setText(String.valueOf(itemComment.getNumberCmt()));
        } else {
            mTvwNumbCommentCmt.setVisibility(View.INVISIBLE);
        }
        if (itemComment.isReplyCmt()) {
            mLayoutCommentCmt.setVisibility(View.GONE);
        } else {
            mLayoutCommentCmt.setVisibility(View.GONE);
        }
        // The handlers below capture this itemComment and userInfo. Every bind replaces them, so
        // each handler acts on the row's current item. The third argument of onClickReply is true
        // only from tvw_reply and the comment icon.
        mSpaceReply.setOnClickListener(v -> {
            if (!isReplyFragment) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            }
        });
        mContent.setOnClickListener(v -> {
            if (!isReplyFragment && itemComment.isReplyCmt()) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            }
        });
        // Outside the reply view, a tap on a reply's avatar opens its thread. In every other case
        // the tap reports onAvatarClick with the author's user info.
        mLayoutAvatar.setOnClickListener(v -> {
            if (itemComment.isReplyCmt() && !isReplyFragment) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            } else
                onMediaCmtHolderListener.onAvatarClick(userInfo);
        });
        mUsername.setOnClickListener(v -> {
            if (itemComment.isReplyCmt() && !isReplyFragment) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            } else
                onMediaCmtHolderListener.onAvatarClick(userInfo);
        });
        // Long-click handlers return true even when they do nothing, which consumes the event so
        // no ordinary click follows. Only top-level comments are forwarded.
        mLayoutAvatar.setOnLongClickListener(v -> {
            if (!itemComment.isReplyCmt()) {
                if (onMediaCmtHolderListener != null) {
                    onMediaCmtHolderListener.onLongClickItem(itemComment);
                }
            }
            return true;
        });
        mContent.setOnLongClickListener(v -> {
            if (!itemComment.isReplyCmt()) {
                if (onMediaCmtHolderListener != null) {
                    onMediaCmtHolderListener.onLongClickItem(itemComment);
                }
            }
            return true;
        });

        mUsername.setOnLongClickListener(v -> {
            if (!itemComment.isReplyCmt()) {
                if (onMediaCmtHolderListener != null) {
                    onMediaCmtHolderListener.onLongClickItem(itemComment);
                }
            }
            return true;
        });

        mUserTime.setOnLongClickListener(v -> {
            if (!itemComment.isReplyCmt()) {
                if (onMediaCmtHolderListener != null) {
                    onMediaCmtHolderListener.onLongClickItem(itemComment);
                }
            }
            return true;
        });
        // A tap on the more button opens the same action as a long press, and only for top-level
        // comments.
        ivMore.setOnClickListener(view -> {
            if (!itemComment.isReplyCmt()) {
                if (onMediaCmtHolderListener != null) {
                    onMediaCmtHolderListener.onLongClickItem(itemComment);
                }
            }
        });

        // The like state is toggled on the model before the listener is told. For example, isLike
        // 0 with 3 likes becomes isLike 1 with 4 likes. This handler does not redraw the row
        // itself.
        mImgLikeCmt.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                if (itemComment.getIsLike() == 0) {
                    itemComment.setIsLike(1);
                    itemComment.setNumberLike(itemComment.getNumberLike() + 1);
                } else {
                    itemComment.setIsLike(0);
                    itemComment.setNumberLike(itemComment.getNumberLike() - 1);
                }
                onMediaCmtHolderListener.onClickLike(itemComment, currentPos);
            }
        });

        mTvwNumbLikeCmt.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                onMediaCmtHolderListener.onClickListLike(itemComment);
            }
        });

        mTvwNumbCommentCmt.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            }
        });

        mTvwReply.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, true);
            }
        });

        mImgCommentCmt.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, true);
            }
        });

        mTvwNumberReply.setOnClickListener(v -> {
            if (onMediaCmtHolderListener != null) {
                onMediaCmtHolderListener.onClickReply(itemComment, currentPos, false);
            }
        });
    }

    /**
     * Must be updated on each bind, because the click lambdas read this field when a tap happens
     * rather than when the row is bound.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    @Override
    public void setElement(Object object) {
        // Any element that is not a FeedAction fails here with a ClassCastException. Each bind
        // logs the item's toString.
        FeedAction itemComment = (FeedAction) object;
        Log.i(TAG, "comment; " + itemComment.toString());
        setViewHolderContent(itemComment);
    }

    /**
     * Read during setElement and handed to the tag renderer, so it must be set before the row is
     * bound.
     */
    public void setOnClickTag(TagLordeNix.OnClickTag onClickTag) {
        this.onClickTag = onClickTag;
    }

    public void setOnMediaCommentHolderListener(OnMediaCommentHolderListener onMediaCmtHolderListener) {
        this.onMediaCmtHolderListener = onMediaCmtHolderListener;
    }

    /**
     * Read both while binding (visibility of the counter and the more button) and inside the click
     * handlers.
     */
    public void setReplyFragment(boolean replyFragment) {
        isReplyFragment = replyFragment;
    }
}
