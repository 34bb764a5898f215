/*
 * Binds the parts shared by every chat message row: the common views are looked up once in
 * initBaseHolder, and setBaseElements then runs a fixed sequence of setters for each bound
 * message. That sequence covers the reply preview, click and long-click handlers, date separator,
 * sender name, avatar, bubble colours, time and delivery status, the retry, report and reply
 * buttons, the unread marker, text sizes and reactions. The setters share state written earlier in
 * the same sequence: initBaseValue fills messageType, phoneNumber and threadMessage, setReplyView
 * sets isNoReply for the bubble colour, and setSenderNameOfGroupOrRoomChat sets senderName for the
 * avatar and its click handler. Thread type and the show-info flag come from setters the caller
 * must use before binding. Every user action is forwarded to the MessageInteractionListener.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.constant.ReengMessageConstant.Direction;
import com.tallaren.superapp.database.constant.ReengMessageConstant.MessageType;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.GlideHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.AbsContentHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jivesoftware.smack.packet.ReengMessagePacket;

/**
 * Subclasses must call initBaseHolder with their row view before setBaseElements, because the
 * setters dereference the views found there. mTvwTime, mTvwSeparatorDate, mVwBorderMessageLayout,
 * mVwSeparatorLayout and mViewUnreadBookMark are used without null checks, so every row layout
 * bound through this class needs those ids.
 */
public abstract class BaseMessageHolder extends AbsContentHolder {
    private static final String TAG = "BaseMessageHolder";
    /**
     * Recomputed by checkIsImage on every bind, so it always describes the message bound most
     * recently.
     */
    private boolean isImage;

    private View mLayoutImgAvatar;
    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar;
    private View mLayoutMessageStatus;
    private View mLayoutImgAvatarSend;
    private CircleImageView mImgAvatarSend;
    private TextView mTvwAvatarSend;
    private TextView mTvwSeparatorDate;
    private View mVwBorderMessageLayout;
    private View mVwSeparatorLayout;
    /**
     * Made visible only by setNewMessage, and only when isFirstNewMessage holds; otherwise it is
     * hidden on each bind.
     */
    private View mViewUnreadBookMark;// bookmark tin chưa đọc
    private TextView mTvwTime;
    private ImageButton mIbnRetry, mIbnReply, mIbnReport;
    private TextView mTvwSenderName;
    /**
     * Null for layouts without the message_sms_notice id; only the restore and default paths of
     * setStatusOfMessage check for that.
     */
    public TextView mTvwStatus;
    private View mViewReply;
    private View rowView;
    private ReengMessageConstant.MessageType messageType;
    private MessageInteractionListener mMessageInteractionListener;
    /**
     * When true, received messages that open a new sender or date group hide their avatar instead
     * of loading it (see setSameAvatar).
     */
    protected boolean isQuickReply = false;
    private ApplicationController mApplication;
    private ThreadMessage threadMessage;
    private int mThreadType;
    /**
     * Set by the caller through setShowInfo; when true, setStatusOfMessage forces the time label
     * visible instead of hiding it.
     */
    private boolean isShowInfo = false;
    /**
     * Starts true and is rewritten by setReplyView on each bind; setBackgroundDrawable reads it,
     * so a large emoji gets a transparent bubble only when no reply preview is shown.
     */
    private boolean isNoReply = true;
    /**
     * Written only when setSenderNameOfGroupOrRoomChat shows a name, and never cleared, so on
     * other binds it keeps the last value written; setFriendAvatar and the avatar click handler
     * read it.
     */
    private String senderName;
    /**
     * Looked up from the sender in initBaseValue; null means no contact entry was found, and the
     * name and avatar code then falls back to the raw sender value.
     */
    private PhoneNumber phoneNumber;
    private int paddingReaction;
    public TagLordeNix.OnClickTag onClickTag;

    /**
     * Cancels any Glide request still targeting the receiver avatar view, so a recycled row cannot
     * later receive an avatar requested for an earlier message.
     */
    private void cancelDisplayAvatar() {
        if (mImgAvatar != null) {
            Glide.with(mApplication).clear(mImgAvatar);
        }
    }

    /**
     * Only the image type counts; image_link does not set the flag.
     */
    private void checkIsImage(ReengMessage message) {
        isImage = message.getMessageType() == ReengMessageConstant.MessageType.image;
    }

    /**
     * Picks the normal and pressed colours of the bubble from direction, thread type, sender, chat
     * mode and the large-emoji flag. The two halves of the outer if choose the same colours for
     * the same inputs, so a colour change made in one half usually needs the same change in the
     * other. Colours are applied only when the border view is a RoundLinearLayout; any other view
     * keeps its layout background.
     */
    private void setBackgroundDrawable(ReengMessage message) {
        // These types draw their own content without a coloured bubble, so the method leaves their
        // background untouched.
        if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.notification_fake_mo
                || messageType == ReengMessageConstant.MessageType.voiceSticker
                || messageType == ReengMessageConstant.MessageType.suggestShareMusic
                || messageType == ReengMessageConstant.MessageType.gift
                || messageType == ReengMessageConstant.MessageType.image_link
                || messageType == ReengMessageConstant.MessageType.poll_action
                || messageType == ReengMessageConstant.MessageType.image) {
            return;
        } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic
                && message.getSize() == 0) {
            // An inviteShareMusic message of size zero is also left alone, matching the same
            // size-zero check in setSameAvatar and setStatusOfMessage.
            return;
        }

        // True for the first message of a new sender or date group, read from the inherited
        // position checks.
        if (isDifferSenderWithPrevious() || !isSameDateWithPrevious()) {
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                // In thread type 3, a received message with an empty sender gets the star-room
                // colours; the code's own comment marks these as system messages.
                if (mThreadType == 3) {
                    if (TextUtils.isEmpty(message.getSender())) {// tin nhắn hệ thống
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_star_room),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_star_room_press));
                        }
                    } else {
                        // Chat mode 2 always uses the normal received colours, even when the
                        // message is a large emoji.
                        if (message.getChatMode() == 2) {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                        ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                            }
                        } else {
                            // A large emoji with no reply preview gets transparent normal and
                            // pressed colours, so the emoji shows with no bubble. This relies on
                            // setReplyView having already set isNoReply for this message.
                            if (message.isLargeEmo() && isNoReply) {
                                if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                    ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                            ContextCompat.getColor(mContext, AppResources.color.transparent));
                                }
                            } else {
                                if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                    ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                            ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                                }
                            }
                        }
                    }
                } else {
                    if (message.getChatMode() == 2) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                        }
                    } else {
                        if (message.isLargeEmo() && isNoReply) {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                        ContextCompat.getColor(mContext, AppResources.color.transparent));
                            }
                        } else {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                        ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                            }
                        }
                    }
                }
            } else {
                // Sent messages never use the star-room colours; only chat mode and the
                // large-emoji rule change them.
                if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send),
                                ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send_selected));
                    }
                } else {
                    if (message.isLargeEmo() && isNoReply) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                    ContextCompat.getColor(mContext, AppResources.color.transparent));
                        }
                    } else {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send_selected));
                        }
                    }
                }
            }
        } else {
            // Messages that continue the previous sender's group on the same date; the colour
            // choice below repeats the branch above case for case.
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                if (mThreadType == 3) {
                    if (TextUtils.isEmpty(message.getSender())) {// tin nhắn hệ thống
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_star_room),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_star_room_press));
                        }
                    } else {
                        if (message.getChatMode() == 2) {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                        ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                            }
                        } else {
                            if (message.isLargeEmo() && isNoReply) {
                                if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                    ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                            ContextCompat.getColor(mContext, AppResources.color.transparent));
                                }
                            } else {
                                if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                    ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                            ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                                }
                            }
                        }
                    }
                } else {
                    if (message.getChatMode() == 2) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                        }
                    } else {
                        if (message.isLargeEmo() && isNoReply) {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                        ContextCompat.getColor(mContext, AppResources.color.transparent));
                            }
                        } else {
                            if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                                ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received),
                                        ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_received_selected));
                            }
                        }
                    }
                }
            } else {
                if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send),
                                ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send_selected));
                    }
                } else {
                    if (message.isLargeEmo() && isNoReply) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.transparent),
                                    ContextCompat.getColor(mContext, AppResources.color.transparent));
                        }
                    } else {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send),
                                    ContextCompat.getColor(mContext, AppResources.color.bg_color_bubble_send_selected));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a single click handler on the bubble that forwards to the listener callback matching
     * the message type. Types not listed here, such as lixi or the poll types, do nothing when
     * tapped. A null listener at click time also makes the tap do nothing.
     */
    private void setContentMessageLayoutClick(ReengMessage reengMessage) {
        mVwBorderMessageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the type from the captured message rather than the messageType field,
                // because the field is overwritten when this holder is bound to another message.
                final ReengMessageConstant.MessageType messageType = reengMessage.getMessageType();
                if (getMessageInteractionListener() != null) {
                    if (messageType == ReengMessageConstant.MessageType.text) {
                        getMessageInteractionListener().textContentClickCallBack(reengMessage);
                    } else if (messageType == ReengMessageConstant.MessageType.voicemail) {
                        getMessageInteractionListener().voicemailContentClickCallBack(reengMessage);
                    } else if (messageType == ReengMessageConstant.MessageType.image) {
                        getMessageInteractionListener().imageContentClickCallBack(reengMessage);
                    } else if (messageType == ReengMessageConstant.MessageType.file) {
                        // The file callback is given false as its second argument for a tap on the
                        // bubble.
                        getMessageInteractionListener().fileContentClickCallBack(reengMessage, false);
                    } else if (messageType == ReengMessageConstant.MessageType.shareContact) {
                        getMessageInteractionListener().shareContactClickCallBack(reengMessage);
                    } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic) {
                        // Music invites go through the text callback, as do the system messages
                        // handled just below.
                        getMessageInteractionListener().textContentClickCallBack(reengMessage);
                    } else if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo) {
                        // nếu là msg hệ thống, cho xử lý như 1 tin nhắn text
                        getMessageInteractionListener().textContentClickCallBack(reengMessage);
                    } else if (messageType == MessageType.voiceSticker) {
                        // Voice stickers and shared videos also pass the row's convert view to
                        // their callbacks.
                        getMessageInteractionListener().voiceStickerClickCallBack(reengMessage, getConvertView());
                    } else if (messageType == MessageType.shareVideo) {
                        getMessageInteractionListener().videoContentClickCallBack(reengMessage, getConvertView());
                    } else if (messageType == MessageType.shareLocation) {
                        getMessageInteractionListener().shareLocationClickCallBack(reengMessage);
                    } else if (messageType == MessageType.gift) {
                        getMessageInteractionListener().gifContentClickCallBack(reengMessage);
                    } else if (messageType == MessageType.image_link) {
                        // An image_link tap is handled by the same callback as a plain image.
                        getMessageInteractionListener().imageContentClickCallBack(reengMessage);
                    } else if (messageType == MessageType.watch_video) {
                        // watch_video passes true as the second argument of onWatchVideoClick.
                        getMessageInteractionListener().onWatchVideoClick(reengMessage, true);
                    }
                }
            }
        });
    }

    /**
     * The reply button is shown only for a received text or image message in thread type 1 whose
     * status is neither 2 nor 6; in every other case it is hidden. Layouts without the button skip
     * all of this.
     */
    private void setReplyButtonListener(final ReengMessage message) {
        if (mIbnReply == null)
            return;
        // nếu là tin nhắn nhận
        if (message.getDirection() == ReengMessageConstant.Direction.received) {
            // nếu là msg text hoặc ảnh
            if ((messageType == ReengMessageConstant.MessageType.text || messageType == MessageType.image) &&
                    mThreadType == 1) {
                if (message.getStatus() == 2
                        || message.getStatus() == 6) {
                    mIbnReply.setVisibility(View.GONE);
                } else {
                    mIbnReply.setVisibility(View.VISIBLE);
                }
            } else {
                mIbnReply.setVisibility(View.GONE);
            }
        } else {
            mIbnReply.setVisibility(View.GONE);
        }
        // The click handler is replaced on each bind even while hidden, so a recycled row always
        // replies to its current message.
        mIbnReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().replyClickCallBack(message);
            }
        });
    }

    /**
     * Shows the quoted-message preview and records the result in isNoReply for
     * setBackgroundDrawable. Only text messages can show it, and only when the reply is a valid
     * text reply of subtype text or a valid image reply of subtype image. Any other case hides the
     * preview and sets isNoReply to true.
     */
    private void setReplyView(ReengMessage message) {
        if (mViewReply == null) {
            isNoReply = true;
            return;
        }

        // reply directly to the message
        if (messageType == MessageType.text) {
            ReplyMessage replyMessage = message.getReplyMessage();
            if (replyMessage != null
                    && ((replyMessage.isValidReplyText() && replyMessage.getSubType() == ReengMessagePacket.SubType.text)
                    || (replyMessage.isValidReplyImage() && replyMessage.getSubType() == ReengMessagePacket.SubType.image))) {
                // Set before drawing, because setBaseElements runs setBackgroundDrawable after
                // this method and reads the flag.
                isNoReply = false;
                mViewReply.setVisibility(View.VISIBLE);
                // The last boolean tells the drawing helper whether the outer message was sent by
                // this user, so the preview can be styled for the sent or the received side.
                MessageHelper.drawReplyViewBubble(mApplication, mViewReply, replyMessage,
                        threadMessage, message.getDirection() == ReengMessageConstant.Direction.send, mMessageInteractionListener
                );
                return;
            }
        }

        isNoReply = true;
        mViewReply.setVisibility(View.GONE);
    }

    /**
     * The report button is shown only for a received message with a non-empty sender in thread
     * type 3. Sent messages, other thread types and messages with an empty sender hide it. Tapping
     * it forwards the message to reportClickCallBack.
     */
    private void setReportButtonListener(final ReengMessage message) {
        if (mIbnReport == null)
            return;
        // nếu là tin nhắn nhận và đang chat trong phòng
        if (message.getDirection() == ReengMessageConstant.Direction.send
                || mThreadType != 3) {
            mIbnReport.setVisibility(View.GONE);
        } else {
            // nếu là tin nhắn hệ thống
            if (TextUtils.isEmpty(message.getSender())) {
                mIbnReport.setVisibility(View.GONE);
            } else {
                mIbnReport.setVisibility(View.VISIBLE);
            }
        }
        mIbnReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().reportClickCallBack(message);
            }
        });
    }

    /**
     * Controls the retry button and the tap behaviour of the time label and the status layout.
     * Status 2 is the state in which retry is offered. In that state the retry button shows, and
     * the time label shows with the hour, except in thread type 3 where it stays hidden.
     */
    private void setRetryButtonListener(final ReengMessage message) {
        // tin nhắn hệ thống hoặc 1 tin nhắn gì đó, không cho bấm lại
        if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo
                || messageType == MessageType.inviteShareMusic || messageType == MessageType.suggestShareMusic
                || messageType == MessageType.image_link || messageType == MessageType.poll_create
                || messageType == MessageType.poll_action || messageType == MessageType.restore) {
            // The button is hidden before returning, and this path checks for a missing button
            // itself, because the null check below comes after this early return.
            if (mIbnRetry != null)
                mIbnRetry.setVisibility(View.GONE);
            return;
        }
        if (mIbnRetry == null)
            return;
        Direction direction = message.getDirection();
        // A received shared video never offers retry, whatever its status.
        if (messageType == MessageType.shareVideo && direction == Direction.received) {
            mIbnRetry.setVisibility(View.GONE);
            return;
        }
        if (message.getStatus() == 2) {
            mIbnRetry.setVisibility(View.VISIBLE);
            if (mThreadType == 3) {
                mTvwTime.setVisibility(View.GONE);
            } else {
                mTvwTime.setVisibility(View.VISIBLE);
                mTvwTime.setText(message.getHour());
            }
        } else {
            mIbnRetry.setVisibility(View.GONE);
        }

        mIbnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at click time, not at bind time, so the tap acts on the status
                // the message object has when it is tapped.
                if (message.getStatus() == 2) {
                    getMessageInteractionListener().retryClickCallBack(message);
                }
            }
        });
        // Tapping the time label retries a message in status 2 and otherwise opens the message
        // info callback; the status layout below behaves the same way.
        mTvwTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getStatus() == 2) {
                    getMessageInteractionListener().retryClickCallBack(message);
                } else {
                    getMessageInteractionListener().onInfoMessageCallBack();
                }
            }
        });
        if (mLayoutMessageStatus != null) {
            mLayoutMessageStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (message.getStatus() == 2) {
                        getMessageInteractionListener().retryClickCallBack(message);
                    } else {
                        getMessageInteractionListener().onInfoMessageCallBack();
                    }
                }
            });
        }
    }

    /**
     * Decides whether the avatar shows beside a message. Some types exit early: a sent lixi,
     * system notifications, poll actions, enable_e2e and empty music invites cancel any pending
     * avatar load. suggestShareMusic and pin_message leave the avatar exactly as it was. After
     * that, the sender and date grouping decides: a continuation hides the avatar, and the first
     * message of a group loads it.
     */
    private void setSameAvatar(ReengMessage message) {
        if (messageType == MessageType.lixi && message.getDirection() == ReengMessageConstant.Direction.send) {
            cancelDisplayAvatar();
            return;
        } else if (messageType == MessageType.suggestShareMusic) {
            // Unlike the branches around it, these two types do not even cancel a pending avatar
            // load.
            return;
        } else if (messageType == MessageType.pin_message) {
            return;
        } else if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo
                || messageType == MessageType.poll_action || messageType == MessageType.enable_e2e) {
            cancelDisplayAvatar();
            return;
        } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic
                && message.getSize() == 0) {
            cancelDisplayAvatar();
            return;
        }
        // Layouts without the receiver avatar views skip the grouping logic entirely.
        if (mLayoutImgAvatar == null || mTvwAvatar == null) {
            return;
        }

        // A continuation is a message from the same sender as the previous one on the same date.
        if (!isDifferSenderWithPrevious() && isSameDateWithPrevious()) {
            if (message.getDirection() == Direction.received) {
                // Even inside a group, the first unread message shows the avatar again, since the
                // unread marker breaks the visual run.
                if (isFirstNewMessage()) {
                    mImgAvatar.setVisibility(View.VISIBLE);
                    mLayoutImgAvatar.setVisibility(View.VISIBLE);
                    setFriendAvatar(message.getSender(), message);
                } else {
                    cancelDisplayAvatar();
                    mTvwAvatar.setVisibility(View.GONE);
                    mImgAvatar.setVisibility(View.GONE);
                    mLayoutImgAvatar.setVisibility(View.GONE);
                }
            } else {// send
                // Sent continuations hide the send-side avatar views; a sent message that opens a
                // new group falls into the else below, which changes nothing for sent messages.
                mTvwAvatarSend.setVisibility(View.GONE);
                mImgAvatarSend.setVisibility(View.GONE);
                mLayoutImgAvatarSend.setVisibility(View.GONE);
            }
        } else {
            // nếu tin nhắn nhận: sender khác tin cũ, diff date so voi tin cu
            if (message.getDirection() == Direction.received) {
                if (mImgAvatar != null) {
                    // In quick-reply mode, received messages never show an avatar, even at the
                    // start of a group.
                    if (isQuickReply) {
                        cancelDisplayAvatar();
                        mTvwAvatar.setVisibility(View.GONE);
                        mImgAvatar.setVisibility(View.GONE);
                        mLayoutImgAvatar.setVisibility(View.GONE);
                    } else {
                        mImgAvatar.setVisibility(View.VISIBLE);
                        mLayoutImgAvatar.setVisibility(View.VISIBLE);
                        setFriendAvatar(message.getSender(), message);
                    }
                }
            }
        }
    }

    /**
     * Shows the sender name above a received message that changes sender or is the first unread
     * one, and hides it for the rest of a run. Thread type 3 asks the message business for the
     * room member's name. Thread type 1 builds the name from contacts, and other thread types hide
     * the label. Sent messages and a null thread leave the label as it was. Runs before
     * setSameAvatar because setFriendAvatar passes senderName on.
     */
    private void setSenderNameOfGroupOrRoomChat(ReengMessage message) {
        if (threadMessage == null) {
            return;
        }
        if (message.getDirection() == ReengMessageConstant.Direction.received && mTvwSenderName != null) {
            if (isDifferSenderWithPrevious() || isFirstNewMessage()) {
                if (mThreadType == 3) {// chat o phong chat
                    mTvwSenderName.setVisibility(View.VISIBLE);
                    senderName = mApplication.getMessageBusiness().getFriendNameOfRoom(message.getSender(),
                            message.getSenderName(), threadMessage.getThreadName());
                    mTvwSenderName.setText(senderName);
                } else if (mThreadType == 1) {// chat o nhom
                    mTvwSenderName.setVisibility(View.VISIBLE);
                    // Name priority in thread type 1: the contact's name first, then "sender
                    // (nickname)" from a non-contact entry, then "sender (senderName)" from the
                    // message, then the bare sender. For example, sender S with non-contact
                    // nickname N and no contact entry gives "S (N)".
                    if (phoneNumber != null) {
                        senderName = phoneNumber.getName();
                    } else {
                        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(
                                message.getSender());
                        if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                            senderName = message.getSender() + " (" + nonContact.getNickName() + ")";
                        } else if (!TextUtils.isEmpty(message.getSenderName())) {
                            senderName = message.getSender() + " (" + message.getSenderName() + ")";
                            Log.i(TAG, "senderName: " + senderName);
                        } else {
                            senderName = message.getSender();
                        }
                    }
                    mTvwSenderName.setText(senderName);
                } else {
                    mTvwSenderName.setVisibility(View.GONE);
                }
            } else {
                mTvwSenderName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the time label and, for sent messages only, the status text. The status text appears
     * only on the message that isLastSendMsg accepts, and is hidden on every other one. The
     * mapping is: status 2 shows fail, 6 shows sent for text and sending for other types, 1 shows
     * sent, 3 shows delivery, 8 shows seen and 7 shows sending. Any other status hides the text.
     * Received messages leave the status text untouched.
     */
    private void setStatusOfMessage(ReengMessage message) {
        if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo
                || messageType == MessageType.suggestShareMusic || messageType == MessageType.image_link
                || messageType == MessageType.poll_action) {
            return;
        } else if (messageType == MessageType.inviteShareMusic && message.getSize() == 0) {
            return;
        }

        // Thread type 3 never shows the time label.
        if (mThreadType == 3) {
            mTvwTime.setVisibility(View.GONE);// ẩn luôn trường hiển thị
        } else {
            // The hour is always written, but visibility is only forced: isShowInfo makes the
            // label visible, and a message that is not force-shown hides it. A force-shown message
            // with isShowInfo false keeps whatever visibility the label already had.
            mTvwTime.setText(message.getHour());
            if (isShowInfo) {
                mTvwTime.setVisibility(View.VISIBLE);
            } else if (!message.isForceShow()) {
                mTvwTime.setVisibility(View.GONE);
            }
        }

        // Restore messages hide the status text and skip the rest.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            if (mTvwStatus != null) {
                mTvwStatus.setVisibility(View.GONE);
            }
            return;
        }

        Direction direction = message.getDirection();
        if (direction.equals(Direction.received)) {
            if (message.getMessageType() != MessageType.file) {
                message.getStatus();
            }
        } else {// hiển thị văn bản trạng thái đã nhận, đã xem...
            // For sent messages outside thread type 3, the label is made visible here, undoing the
            // hide applied above. Only statuses 8 and the default case then re-apply the
            // isShowInfo and force-show rule. For example, a sent message in status 1 with
            // isShowInfo false always shows its time.
            if (mThreadType == 3) {
                mTvwTime.setVisibility(View.GONE);// ẩn luôn trường hiển thị
            } else {
                mTvwTime.setVisibility(View.VISIBLE);
            }
            switch (message.getStatus()) {
                case 2:
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(AppResources.string.status_fail);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    message.getMessageType();
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        if (message.getMessageType() == MessageType.text) {
                            mTvwStatus.setText(AppResources.string.status_sent);
                        } else {
                            mTvwStatus.setText(AppResources.string.status_sending);
                        }
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(AppResources.string.status_sent);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(AppResources.string.status_delivery);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    // Status 8 repeats the time rule from the top of the method, so a seen message
                    // can hide its time again after the forced show above.
                    if (mThreadType == 3) {
                        mTvwTime.setVisibility(View.GONE);// ẩn luôn trường
                        // hiển thị
                    } else if (isShowInfo) {
                        mTvwTime.setVisibility(View.VISIBLE);
                    } else if (!message.isForceShow()) {
                        mTvwTime.setVisibility(View.GONE);
                    }
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(AppResources.string.status_seen);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(AppResources.string.status_sending);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                // Unknown statuses hide the status text, when the view exists, and apply the
                // normal time visibility rule.
                default:
                    if (mTvwStatus != null) {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    if (isShowInfo) {
                        mTvwTime.setVisibility(View.VISIBLE);
                    } else if (!message.isForceShow()) {
                        mTvwTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public MessageInteractionListener getMessageInteractionListener() {
        return mMessageInteractionListener;
    }

    protected PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public View getRowView() {
        return rowView;
    }

    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    public int getThreadType() {
        return mThreadType;
    }

    protected View getViewBorderMessageLayout() {
        return mVwBorderMessageLayout;
    }

    /**
     * Looks up every shared view once per row view; ids missing from a given layout leave their
     * fields null. The avatar, reply, report, retry, status-layout and sender-name code checks for
     * those nulls. The views listed in the class comment have no such checks.
     */
    protected void initBaseHolder(View convertView) {
        rowView = convertView;
        // initViewBase
        mLayoutMessageStatus = rowView.findViewById(AppResources.id.layout_message_status);
        mLayoutImgAvatar = rowView.findViewById(AppResources.id.message_row_receiver_avatar_layout);
        mImgAvatar = (CircleImageView) rowView.findViewById(AppResources.id.message_row_receiver_avatar);
        mTvwAvatar = (TextView) rowView.findViewById(AppResources.id.message_row_receiver_avatar_text);
        mLayoutImgAvatarSend = rowView.findViewById(AppResources.id.layout_avatar_send);
        mImgAvatarSend = rowView.findViewById(AppResources.id.message_row_send_avatar);
        mTvwAvatarSend = rowView.findViewById(AppResources.id.message_row_send_avatar_text);
        mTvwSeparatorDate = rowView.findViewById(AppResources.id.message_separator_date);
        mVwBorderMessageLayout = rowView.findViewById(AppResources.id.message_received_border_bgr);
        mVwSeparatorLayout = rowView.findViewById(AppResources.id.message_separator_layout);
        mViewUnreadBookMark = rowView.findViewById(AppResources.id.rlUnreadBookMark);
        mTvwTime = (TextView) rowView.findViewById(AppResources.id.message_time);
        mIbnRetry = rowView.findViewById(AppResources.id.message_retry);
        mIbnReply = rowView.findViewById(AppResources.id.message_reply);
        mIbnReport = rowView.findViewById(AppResources.id.message_report);
        mTvwSenderName = rowView.findViewById(AppResources.id.textview_sender_name);
        mTvwStatus = rowView.findViewById(AppResources.id.message_sms_notice);
        mViewReply = rowView.findViewById(AppResources.id.message_reply_layout);
        // Read once per row from dimension resources.
        paddingReaction = mContext.getResources().getDimensionPixelOffset(AppResources.dimen.margin_more_content_2);
    }

    /**
     * Loads the per-message state that the later setters read. getContext() is cast to
     * ApplicationController, so the holder must be created with that application object as its
     * context. The phone number and thread are looked up fresh for every bind, so nothing carries
     * over from the previous message.
     */
    public void initBaseValue(ReengMessage data) {
        messageType = data.getMessageType();
        mApplication = (ApplicationController) getContext();
        phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(data.getSender());
        threadMessage = mApplication.getMessageBusiness().getThreadById(data.getThreadId());
    }

    /**
     * Valid only after setBaseElements has run for the current message.
     */
    public boolean isImage() {
        return isImage;
    }

    public boolean isNoReply() {
        return isNoReply;
    }

    /**
     * The order of calls here is part of the contract. initBaseValue must come first. setReplyView
     * must run before setBackgroundDrawable, which reads isNoReply. setSenderNameOfGroupOrRoomChat
     * must run before setSameAvatar, which passes senderName to setFriendAvatar. The argument must
     * be a ReengMessage, or the cast throws ClassCastException.
     */
    protected void setBaseElements(Object object) {
        ReengMessage message = (ReengMessage) object;
        Log.d(TAG, "setBaseElements: " + message.getPacketId());
        initBaseValue(message);
        setReplyView(message);
        setContentMessageLayoutClick(message);
        setContentMessageLayoutLongClick(message);
        checkIsImage(message);
        setSameDate(message);
        setSenderNameOfGroupOrRoomChat(message);
        setSameAvatar(message);
        setBackgroundDrawable(message);
        setStatusOfMessage(message);
        setRetryButtonListener(message);
        setReportButtonListener(message);
        setReplyButtonListener(message);
        // This branch only logs for notifications and changes no views.
        if (message.getMessageType() == MessageType.notification || message.getMessageType() == MessageType.notification_fake_mo) {
            if (isFirstNewMessage()) {
                Log.i(TAG, "notification new msg");
            } else {
                Log.i(TAG, "notification not new msg");
            }
        }
        // Runs after setSameDate, so the first unread message shows the date separator and its
        // text even when setSameDate had hidden it for a same-date message.
        setNewMessage(message);
        // Text sizes are reapplied in pixels on every bind from MessageHelper.getTextSizeChat, so
        // a changed chat text size takes effect when rows are rebound.
        mTvwSeparatorDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 4));
        mTvwTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 1));
        if (mTvwSenderName != null)
            mTvwSenderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        if (mTvwStatus != null)
            mTvwStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 2));
        // Reactions come last; setReactionVisible also writes the reaction flag on the message,
        // and setReactionClickListener uses the same thread-type rule.
        setReactionVisible(message);
        setReactionClickListener(message);
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver the bubble's normal
     * click after it; the listener runs only when one is set.
     */
    protected void setContentMessageLayoutLongClick(ReengMessage message) {
        mVwBorderMessageLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                return true;
            }
        });
    }

    /**
     * Loads the receiver avatar according to thread type. Type 2 uses the official thread avatar
     * by server id. Type 3 uses an official or officer avatar when the number is empty, and the
     * room-member avatar with senderName otherwise. Type 1 uses the contact avatar or the
     * unknown-number group avatar. Any other type tries the contact, then the stranger, then the
     * unknown-number avatar. A null thread loads nothing.
     */
    protected void setFriendAvatar(final String number, ReengMessage message) {
        int sizeRecAvatar = (int) mContext.getResources().getDimension(
                AppResources.dimen.avatar_small_size);
        if (threadMessage == null) {
            return;
        }
        if (mThreadType == 2) {// official room
            mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar, sizeRecAvatar, threadMessage.getServerId(), null, false);
        } else if (mThreadType == 3) {
            if (TextUtils.isEmpty(number)) {// tin nhắn hệ thống
                mTvwAvatar.setVisibility(View.GONE);
                String avatar;
                if (!TextUtils.isEmpty(message.getSenderAvatar())) {
                    avatar = message.getSenderAvatar();
                } else {
                    // Without a sender avatar on the message, the avatar registered for the
                    // thread's server id is used instead.
                    avatar = mApplication.getOfficerBusiness().getOfficerAvatarByServerId(threadMessage.getServerId());
                }
                mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar, avatar, sizeRecAvatar);
            } else {// chat room
                // Room members use the thumbnail dimension instead of the small avatar size used
                // by the other branches.
                int sizeMesAvatar = (int) mContext.getResources().getDimension(
                        AppResources.dimen.avatar_thumbnail_size);
                mApplication.getAvatarBusiness().setMemberRoomChatAvatar(mImgAvatar, mTvwAvatar,
                        message.getSender(), senderName, phoneNumber, sizeMesAvatar, message.getSenderAvatar());
            }
        } else if (mThreadType == 1) {// sender la group
            if (phoneNumber != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber,
                        sizeRecAvatar);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatarGroup(mImgAvatar, mTvwAvatar,
                        number, message.getSenderAvatar(), sizeRecAvatar);
            }
        } else {// sender thuong
            if (phoneNumber != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber,
                        sizeRecAvatar);
            } else if (threadMessage.isStranger()) {
                mApplication.getAvatarBusiness().setStrangerAvatar(mImgAvatar, mTvwAvatar,
                        threadMessage.getStrangerPhoneNumber(), message.getSender(), message.getSender(),
                        null, sizeRecAvatar);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatar(mImgAvatar, mTvwAvatar, number,
                        sizeRecAvatar);
            }
        }

        // Tapping the avatar opens the friend only outside thread type 2 and when the number is
        // not empty; otherwise a no-op handler replaces any handler left from an earlier bind.
        if (mThreadType != 2 && !TextUtils.isEmpty(number)) {
            mImgAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getMessageInteractionListener() != null) {
                        getMessageInteractionListener().onFriendAvatarClick(number, senderName);
                    }
                }
            });
        } else {
            mImgAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "khong lam gi");
                }
            });
        }
    }

    public void setMessageInteractionListener(MessageInteractionListener mMessageInteractionListener) {
        this.mMessageInteractionListener = mMessageInteractionListener;
    }

    /**
     * The first unread message shows the date separator with its formatted time plus the unread
     * bookmark; every other message only hides the bookmark and leaves the separator as
     * setSameDate set it.
     */
    protected void setNewMessage(ReengMessage data) {
        if (isFirstNewMessage()) {
            mVwSeparatorLayout.setVisibility(View.VISIBLE);
            String dateStringForDisplay = TimeHelper.formatSeparatorTimeOfMessage(data.getTime(),
                    getContext().getResources());
            mTvwSeparatorDate.setText(dateStringForDisplay);
            mViewUnreadBookMark.setVisibility(View.VISIBLE);
        } else {
            mViewUnreadBookMark.setVisibility(View.GONE);
        }
    }

    public void setOnClickTag(TagLordeNix.OnClickTag onClickTag) {
        this.onClickTag = onClickTag;
    }

    /**
     * Wires reaction taps for thread types 0 and 1 only, the same types for which
     * setReactionVisible shows reactions. Tapping the list opens the reaction list. Tapping the
     * icon adds a reaction when getStateMyReaction is -1, the value for which the default icon is
     * shown, and opens the list otherwise. A long press on the icon opens the reaction picker.
     */
    public void setReactionClickListener(ReengMessage reengMessage) {
        if (mThreadType != 1
                && mThreadType != 0) {
            return;
        }
        if (rowView == null)
            return;
        // The reaction layout is looked up on each call rather than cached, so layouts without it
        // return here.
        View viewReaction = rowView.findViewById(AppResources.id.layout_reaction_parent);
        if (viewReaction == null)
            return;
        View imgReaction = viewReaction.findViewById(AppResources.id.img_message_reaction);
        View containerReaction = viewReaction.findViewById(AppResources.id.layout_list_reaction);
        containerReaction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().onOpenListReaction(reengMessage, containerReaction);
                }
            }
        });
        if (imgReaction != null) {
            imgReaction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getMessageInteractionListener() != null) {
                        if (reengMessage.getStateMyReaction() == -1) {
                            getMessageInteractionListener().onClickReaction(reengMessage, imgReaction);
                        } else {
                            getMessageInteractionListener().onOpenListReaction(reengMessage, imgReaction);
                        }
                    }
                }
            });

            imgReaction.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getMessageInteractionListener() != null) {
                        getMessageInteractionListener().onOpenViewReaction(viewReaction, reengMessage);
                    }
                    // Returning true keeps the long press from also firing the icon's click
                    // handler.
                    return true;
                }
            });
        }
    }

    /**
     * Shows the reaction bar when the inherited isLastMessageOfOthers check passes or the message
     * has any reaction. Counts are sorted by count descending, ties by reaction type ascending. Up
     * to three icons are filled so that the most used sits in the highest visible slot. The number
     * beside them is the sum of all counts, not just the ones shown. Example: counts [0,3,0,3,1]
     * give pairs (1,3),(3,3),(4,1), so slot 3 shows love, slot 2 surprise, slot 1 sad, and the
     * number is " 7".
     */
    public void setReactionVisible(ReengMessage message) {
        if (rowView == null || message == null)
            return;
        View viewReaction = rowView.findViewById(AppResources.id.layout_reaction_parent);
        if (viewReaction == null)
            return;
        if (mThreadType != 1
                && mThreadType != 0) {
            // The flag is written onto the message itself, true for thread types 0 and 1 and false
            // otherwise.
            message.setReactionType(false);
            viewReaction.setVisibility(View.GONE);
            return;
        } else {
            message.setReactionType(true);
        }
        ArrayList<Pair<Integer, Integer>> listReaction = getReactionNumber(message);
        if (listReaction != null && !listReaction.isEmpty()) {
            // most used reactions first, ties by reaction type
            Collections.sort(listReaction, new Comparator<Pair<Integer, Integer>>() {
                @Override
                public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
                    // Null pairs compare as equal, so they keep no particular place in the order.
                    if (o1 == null || o2 == null)
                        return 0;
                    if (o1.second.equals(o2.second)) {
                        return o1.first - o2.first;
                    } else {
                        return o2.second - o1.second;
                    }
                }
            });
        }

        boolean isDisplayReaction = false;
        boolean isShowLayout = false;
        if (listReaction != null && !listReaction.isEmpty()) {
            isDisplayReaction = true;
        }
        if (isLastMessageOfOthers()) {
            viewReaction.setVisibility(View.VISIBLE);
            isShowLayout = true;
        } else if (isDisplayReaction) {
            viewReaction.setVisibility(View.VISIBLE);
            isShowLayout = true;
        } else {
            viewReaction.setVisibility(View.GONE);
            isShowLayout = false;
        }
        // From here on, the layout is visible.
        if (!isShowLayout)
            return;

        LinearLayout containerReaction = (LinearLayout) viewReaction.findViewById(AppResources.id.layout_list_reaction);
        ImageView imgReaction = (ImageView) viewReaction.findViewById(AppResources.id.img_message_reaction);
        View viewBackgroundReaction = viewReaction.findViewById(AppResources.id.layout_img_reaction);
        if (viewBackgroundReaction != null) {
            viewBackgroundReaction.setElevation(mApplication.getResources().getDimension(
                    AppResources.dimen.margin_more_content_1));
        }
        if (isDisplayReaction) {
            if (imgReaction != null) {
                // Any value other than -1 is treated as this user's own reaction type and shown in
                // the icon; -1 shows the default reaction icon.
                if (message.getStateMyReaction() != -1) {
                    Glide.with(mApplication).load(getImageId(message.getStateMyReaction())).into(
                            imgReaction);
                } else {
                    Glide.with(mApplication).load(AppResources.drawable.ic_reaction).into(imgReaction);
                }
            }

            if (containerReaction != null) {
                containerReaction.setVisibility(View.VISIBLE);
                ImageView imgReactionItem1 = (ImageView) viewReaction.findViewById(AppResources.id.img_reaction_1);
                ImageView imgReactionItem2 = (ImageView) viewReaction.findViewById(AppResources.id.img_reaction_2);
                ImageView imgReactionItem3 = (ImageView) viewReaction.findViewById(AppResources.id.img_reaction_3);
                TextView tvReactionNumber = (TextView) viewReaction.findViewById(AppResources.id.tv_reaction_number);
                // If any of the three slots or the count view is missing, the whole list is hidden
                // instead of being shown partly filled.
                if (imgReactionItem1 == null || imgReactionItem2 == null || imgReactionItem3 == null || tvReactionNumber == null) {
                    containerReaction.setVisibility(View.GONE);
                    return;
                }

                containerReaction.setElevation(mApplication.getResources().getDimension(
                        AppResources.dimen.margin_more_content_1));

                int sizeReaction = listReaction.size();
                if (sizeReaction == 1) {
                    imgReactionItem2.setVisibility(View.GONE);
                    imgReactionItem3.setVisibility(View.GONE);
                    imgReactionItem1.setVisibility(View.VISIBLE);
                    imgReactionItem1.setImageResource(getImageId(listReaction.get(0).first));
                } else if (sizeReaction == 2) {
                    imgReactionItem3.setVisibility(View.GONE);
                    imgReactionItem1.setVisibility(View.VISIBLE);
                    imgReactionItem2.setVisibility(View.VISIBLE);
                    imgReactionItem2.setImageResource(getImageId(listReaction.get(0).first));
                    imgReactionItem1.setImageResource(getImageId(listReaction.get(1).first));
                } else if (sizeReaction >= 3) {
                    imgReactionItem1.setVisibility(View.VISIBLE);
                    imgReactionItem2.setVisibility(View.VISIBLE);
                    imgReactionItem3.setVisibility(View.VISIBLE);
                    imgReactionItem3.setImageResource(getImageId(listReaction.get(0).first));
                    imgReactionItem2.setImageResource(getImageId(listReaction.get(1).first));
                    imgReactionItem1.setImageResource(getImageId(listReaction.get(2).first));
                }
                tvReactionNumber.setVisibility(View.VISIBLE);
                tvReactionNumber.setText(" " + getTotalReaction(listReaction));
            }
        } else {
            // The bar is shown only because of isLastMessageOfOthers: just the default icon
            // appears and the count list is hidden.
            if (imgReaction != null) {
                Glide.with(mApplication).load(AppResources.drawable.ic_reaction).into(imgReaction);
            }
            if (containerReaction != null) {
                containerReaction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the separator when the inherited same-date check passes; otherwise shows it with the
     * message time formatted by TimeHelper.
     */
    protected void setSameDate(ReengMessage data) {
        if (isSameDateWithPrevious()) {
            mVwSeparatorLayout.setVisibility(View.GONE);
        } else {
            mVwSeparatorLayout.setVisibility(View.VISIBLE);
            String dateStringForDisplay = TimeHelper.formatSeparatorTimeOfMessage(data.getTime(),
                    getContext().getResources());
            mTvwSeparatorDate.setText(dateStringForDisplay);
        }
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    public void setThreadType(int mThreadType) {
        this.mThreadType = mThreadType;
    }

    /**
     * Delegates to GlideHelper with the requested pixel size.
     */
    protected void showThumbnailOfImage(ReengMessage message, RoundedImageView imgContent, int width, int height) {
        GlideHelper.getInstance(mApplication).displayImageThreadChat(imgContent, message, width, height);
    }

    /**
     * Maps a reaction index, the position in the message's reaction list, to its icon; unknown
     * values fall back to the like icon, the same as 0.
     */
    private int getImageId(int reactionType) {
        switch (reactionType) {
            case 0:
                return AppResources.drawable.ic_reaction_like;
            case 1:
                return AppResources.drawable.ic_reaction_love;
            case 2:
                return AppResources.drawable.ic_reaction_smile;
            case 3:
                return AppResources.drawable.ic_reaction_surprise;
            case 4:
                return AppResources.drawable.ic_reaction_sad;
            case 5:
                return AppResources.drawable.ic_reaction_huh;
            default:
                return AppResources.drawable.ic_reaction_like;
        }
    }

    /**
     * Turns the message's per-type count list into (type, count) pairs, where the type is the list
     * index and only counts above zero are kept. Returns null for a null message or a null or
     * empty list. It can also return an empty list when every count is zero, which is why callers
     * check for both null and empty.
     */
    private ArrayList<Pair<Integer, Integer>> getReactionNumber(ReengMessage message) {
        if (message == null) {
            return null;
        }
        ArrayList<Pair<Integer, Integer>> listPair = null;
        ArrayList<Integer> listReaction = message.getListReaction();
        if (listReaction != null && !listReaction.isEmpty()) {
            listPair = new ArrayList<>();
            for (int i = 0; i < listReaction.size(); i++) {
                if (listReaction.get(i) > 0) {
                    listPair.add(new Pair<>(i, listReaction.get(i)));
                }
            }
        }
        return listPair;
    }

    /**
     * Sums the counts of all pairs, not only the up to three icons on screen; gives 0 for a null
     * or empty list.
     */
    private int getTotalReaction(ArrayList<Pair<Integer, Integer>> list) {
        int total = 0;
        if (list == null || list.isEmpty())
            return total;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).second;
        }
        return total;
    }
}
