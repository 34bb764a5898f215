/*
 * Turns a thread's list of chat messages into rows for an Android list view, choosing one of 44
 * row layouts per message and binding it through a matching message holder. For each row, getView
 * asks getItemViewType for an id built from the message type and direction, then either creates
 * and inflates the holder for that id or takes it back from the recycled view's tag. It then sets
 * flags from the neighbouring messages (same time section, sender change, first unread) before
 * binding the message. notifyDataSetChanged recomputes the position of the latest message from
 * someone else, which getView reads for every row.
 */
package com.tallaren.superapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.constant.ReengMessageConstant.Direction;
import com.tallaren.superapp.database.constant.ReengMessageConstant.MessageType;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.holder.message.AdvertiseHolder;
import com.tallaren.superapp.holder.message.BannerMessageHolder;
import com.tallaren.superapp.holder.message.BaseMessageHolder;
import com.tallaren.superapp.holder.message.MessageNotificationHolder;
import com.tallaren.superapp.holder.message.PollHolder;
import com.tallaren.superapp.holder.message.ReceivedActionMusicHolder;
import com.tallaren.superapp.holder.message.ReceivedBankplusHolder;
import com.tallaren.superapp.holder.message.ReceivedCallHolder;
import com.tallaren.superapp.holder.message.ReceivedCrbtGiftHolder;
import com.tallaren.superapp.holder.message.ReceivedDeepLinkHolder;
import com.tallaren.superapp.holder.message.ReceivedFileFullScreenHolder;
import com.tallaren.superapp.holder.message.ReceivedFileHolder;
import com.tallaren.superapp.holder.message.ReceivedGreetingStickerHolder;
import com.tallaren.superapp.holder.message.ReceivedImageHolder;
import com.tallaren.superapp.holder.message.ReceivedInviteMusicHolder;
import com.tallaren.superapp.holder.message.ReceivedRatingMessageHolder;
import com.tallaren.superapp.holder.message.ReceivedSearchRankHolder;
import com.tallaren.superapp.holder.message.ReceivedShareContactHolder;
import com.tallaren.superapp.holder.message.ReceivedShareLocationHolder;
import com.tallaren.superapp.holder.message.ReceivedShareVideoHolder;
import com.tallaren.superapp.holder.message.ReceivedSuggestVoiceStickerHolder;
import com.tallaren.superapp.holder.message.ReceivedTextHolder;
import com.tallaren.superapp.holder.message.ReceivedTransferMoneyHolder;
import com.tallaren.superapp.holder.message.ReceivedVoiceStickerHolder;
import com.tallaren.superapp.holder.message.ReceivedVoicemailHolder;
import com.tallaren.superapp.holder.message.ReceivedWatchVideoHolder;
import com.tallaren.superapp.holder.message.SendActionMusicHolder;
import com.tallaren.superapp.holder.message.SendBankplusHolder;
import com.tallaren.superapp.holder.message.SendCallHolder;
import com.tallaren.superapp.holder.message.SendFileMessageHolder;
import com.tallaren.superapp.holder.message.SendImageHolder;
import com.tallaren.superapp.holder.message.SendInviteMusicHolder;
import com.tallaren.superapp.holder.message.SendSearchRankHolder;
import com.tallaren.superapp.holder.message.SendShareContactHolder;
import com.tallaren.superapp.holder.message.SendShareLocationHolder;
import com.tallaren.superapp.holder.message.SendShareVideoHolder;
import com.tallaren.superapp.holder.message.SendTextHolder;
import com.tallaren.superapp.holder.message.SendTransferMoneyHolder;
import com.tallaren.superapp.holder.message.SendVoiceStickerHolder;
import com.tallaren.superapp.holder.message.SendVoicemailHolder;
import com.tallaren.superapp.holder.message.SendWatchVideoHolder;
import com.tallaren.superapp.holder.message.SuggestShareMusicHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List adapter backed by a copy-on-write message list that the caller supplies through
 * setMessages. Listeners, the thread type and the rating settings are kept here and handed to
 * holders when they are created or bound.
 */
public class ThreadDetailAdapter extends BaseAdapter {
    /**
     * Width of a time section in milliseconds: 30 * 60 * 1000 = 1,800,000, which is 30 minutes.
     * Two neighbouring messages closer than this in either direction count as the same section in
     * getView.
     */
    public static final long TIME_DIVIDE_THREAD_SECTION = 30 * 60 * 1000;
    private static final String TAG = "ThreadDetailAdapter";
    public SmartTextClickListener mSmartTextListener;
    public MessageInteractionListener mMessageInteractionListener;
    public int mThreadType;
    /**
     * Passed to every holder through setShowInfo on each getView call.
     */
    public boolean isShowInfoMsg = true;
    public ApplicationController applicationController;
    /**
     * Stays null until setMessages is called, and getCount reports 0 while it is null. Because it
     * is a CopyOnWriteArrayList, the loop in clearNewMessage walks a snapshot, so other threads
     * can add messages during that loop without an exception.
     */
    public CopyOnWriteArrayList<ReengMessage> messages;
    public LayoutInflater layoutInflater;
    /**
     * Read by the poll branch of getItemViewType and handed to received image and file holders
     * when they are first created.
     */
    public ThreadMessage mThreadMessage;
    /**
     * Holds -1 when there is no such message. It is refreshed only in notifyDataSetChanged, so it
     * can lag behind the list until that is called.
     */
    private int mLastMessageOfOthersPostion = -1; // luu tin nhan cuoi cung cua
    // nguoi khac
    private boolean hasNewMessage;
    public TagLordeNix.OnClickTag onClickTag;
    /**
     * Given only to deep-link holders at the moment they are created; holders that are recycled
     * keep the value they were built with.
     */
    private ReceivedDeepLinkHolder.ratingClick startRating;
    /**
     * Passed to rating holders only when they are constructed, so a later setQuestionId affects
     * only holders created after it.
     */
    private int questionId;
    private String questionContent;
    /**
     * Rating click callback stored by setListener and given to newly created rating holders.
     */
    private ChatRatingOptionAdapter.onRatingClick listener;
    private String question;

    /**
     * Does not set the message list or the thread message. setMessages, and setThreadMessage where
     * polls or received media need it, must be called before the list can show anything.
     */
    public ThreadDetailAdapter(BaseSlidingFragmentActivity activity, int type, SmartTextClickListener onClickSmartText,
                               MessageInteractionListener messageListener, TagLordeNix.OnClickTag onClickTag) {
        mThreadType = type;
        layoutInflater = LayoutInflater.from(activity);
        applicationController = (ApplicationController) activity
                .getApplication();
        mSmartTextListener = onClickSmartText;
        mMessageInteractionListener = messageListener;
        this.onClickTag = onClickTag;
    }

    /**
     * Walks the list from the end and returns the index of the newest message that is not a
     * notification and whose sender differs from the account's own number. For example, with
     * [mine, theirs, mine, notification] it checks index 3 (notification), then index 2 (mine),
     * then returns 1. It returns -1 for a null or empty list.
     */
    private int findLastMessageOfOthers() {
        if (messages == null || messages.isEmpty()) return -1;
        // Any exception during the scan, for instance a message whose getSender returns null and
        // makes equals throw, ends the search with -1, so no row is marked as the last message of
        // others.
        try {
            String myNumber = applicationController.getReengAccountBusiness().getJidNumber();
            for (int i = messages.size() - 1; i >= 0; i--) {
                ReengMessage message = messages.get(i);
                if (message.getMessageType() != ReengMessageConstant.MessageType.notification &&
                        message.getMessageType() != ReengMessageConstant.MessageType.notification_fake_mo &&
                        !message.getSender().equals(myNumber)) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Clears the new flag on every message and redraws, but only if getView has flagged a first
     * new message since the adapter was created.
     */
    public void clearNewMessage() {
        if (hasNewMessage) {
            for (ReengMessage msg : messages) {
                msg.setNewMessage(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view asks for no rows before setMessages
        // has been called.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the message at the given index directly; it throws if the index is out of range
        // or the list is null.
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow a message when messages are inserted above
        // it.
        return position;
    }

    // view type ids; each one is matched by a case in getView
    @Override
    public int getItemViewType(int position) {
        // Maps the message type, plus the direction for most types, to a layout id from 0 to 43.
        // Ids must stay below getViewTypeCount, and each id picks the holder class that getView
        // builds or casts the recycled tag to.
        ReengMessage reengMessage = (ReengMessage) getItem(position);
        MessageType messageType = reengMessage.getMessageType();
        Direction direction = reengMessage.getDirection();
        // Types that depend on direction use a pair of ids, the send id for Direction.send and the
        // other id for every other direction.
        if (messageType == MessageType.text) {
            if (direction == Direction.send) {
                return 0;
            } else {
                return 1;
            }
        } else if (messageType == MessageType.file) {
            if (direction == Direction.send) {
                return 37;
            } else {
                return 38;
            }
        } else if (messageType == MessageType.image) {
            if (direction == Direction.send) {
                return 4;
            } else {
                return 5;
            }
        } else if (messageType == MessageType.voicemail) {
            if (direction == Direction.send) {
                return 2;
            } else {
                return 3;
            }
        } else if (messageType == MessageType.shareContact) {
            if (direction == Direction.send) {
                return 6;
            } else {
                return 7;
            }
        } else if (messageType == MessageType.shareVideo) {
            if (direction == Direction.send) {
                return 8;
            } else {
                return 9;
            }
        } else if (messageType == MessageType.voiceSticker) {
            if (direction == Direction.send) {
                return 10;
            } else {
                return 11;
            }
        } else if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo) {
            return 12;
        } else if (messageType == MessageType.poll_action || messageType == MessageType.poll_create) {
            if (mThreadMessage != null) {
                HashMap<String, Integer> pollIdLast = mThreadMessage.getPollLastId();
                if (pollIdLast.containsKey(reengMessage.getFileId())) {
                    int lastId = pollIdLast.get(reengMessage.getFileId());
                    if (lastId < reengMessage.getId()) {
                        pollIdLast.put(reengMessage.getFileId(), reengMessage.getId());
                    }
                } else {
                    pollIdLast.put(reengMessage.getFileId(), reengMessage.getId());
                }
            }
            return 42;
        } else if (messageType == MessageType.inviteShareMusic) {
            // A music invite whose size is 0 is drawn as a plain notification row instead of an
            // invite card.
            if (reengMessage.getSize() == 0) {
                return 12;
            }
            if (direction == Direction.send) {
                return 14;
            } else {
                return 15;
            }
        } else if (messageType == MessageType.actionShareMusic) {
            if (direction == Direction.send) {
                return 16;
            } else {
                return 17;
            }
        } else if (messageType == MessageType.suggestShareMusic) {
            // Suggested music, greeting voice stickers, crbt gifts, deep links, image links,
            // adverts, banners, voice sticker suggestions and ratings each use a single id
            // whatever the direction.
            return 13;
        } else if (messageType == MessageType.greeting_voicesticker) {
            return 20;
        } else if (messageType == MessageType.shareLocation) {
            if (direction == Direction.send) {
                return 19;
            } else {
                return 18;
            }
        } else if (messageType == MessageType.restore) {
            if (direction == Direction.send) {
                return 21;
            } else {
                return 22;
            }
        } else if (messageType == MessageType.transferMoney) {
            if (direction == Direction.send) {
                return 23;
            } else {
                return 24;
            }
        } else if (messageType == MessageType.event_follow_room || messageType == MessageType.fake_mo) {
            if (direction == Direction.send) {
                return 26;
            } else {
                return 25;
            }
        } else if (messageType == MessageType.crbt_gift) {
            return 27;
        } else if (messageType == MessageType.deep_link || messageType == MessageType.luckywheel_help) {
            return 28;
        } else if (messageType == MessageType.gift) {
            return 11;
        } else if (messageType == MessageType.image_link) {
            return 29;
        } else if (messageType == MessageType.advertise) {
            return 30;
        } else if (messageType == MessageType.call || messageType == MessageType.talk_stranger) {
            if (direction == Direction.send) {
                return 31;
            } else {
                return 32;
            }
        } else if (messageType == MessageType.watch_video) {
            if (direction == Direction.send) {
                return 33;
            } else {
                return 34;
            }
        } else if (messageType == MessageType.bank_plus) {
            // cho chuyen tien
            if (direction == Direction.send) {
                return 35;
            } else {
                return 36;
            }
        } else if (messageType == MessageType.lixi) {
            if (direction == Direction.send) {
                return 12;
            } else {
                return 39;
            }
        } else if (messageType == MessageType.message_banner) {
            return 40;
        } else if (messageType == MessageType.pin_message) {
            return 12;
        } else if (messageType == MessageType.suggest_voice_sticker) {
            return 41;
        } else if (messageType == MessageType.update_app) {
            return 28;
        } else if (messageType == MessageType.rating) {
            return 43;
        }
        return 12;
    }

    @Override
    public int getViewTypeCount() {
        // Must be larger than every id getItemViewType returns (0 to 43), because the list view
        // keeps a recycle bin per id and expects each id to be less than this count.
        return 44;
    }

    public CopyOnWriteArrayList<ReengMessage> getMessages() {
        return messages;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        BaseMessageHolder holder = null;
        // The id is worked out before the switch. The list view only hands back a convertView that
        // was made for the same id, which is what makes the cast of its tag in each case match the
        // holder class.
        int type = getItemViewType(position);
        ReengMessage message = messages.get(position);
        switch (type) {
            // Each case follows the same pattern: with no view to reuse, it creates the holder and
            // inflates its layout through initHolder; otherwise it takes the holder stored as the
            // recycled view's tag. The cast relies on the tag having been set to that holder class
            // when the view was inflated.
            case 0:
                if (convertView == null) {
                    holder = new SendTextHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                    holder.setOnClickTag(onClickTag);
                } else {
                    holder = (SendTextHolder) convertView.getTag();
                    // The tag click handler is set again on reused text holders, so they follow
                    // the adapter's current onClickTag.
                    holder.setOnClickTag(onClickTag);
                }
                break;
            case 1:
                if (convertView == null) {
                    holder = new ReceivedTextHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                    holder.setOnClickTag(onClickTag);
                } else {
                    holder = (ReceivedTextHolder) convertView.getTag();
                    holder.setOnClickTag(onClickTag);
                }
                break;
            case 2:
                if (convertView == null) {
                    holder = new SendVoicemailHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendVoicemailHolder) convertView.getTag();
                }
                break;
            case 3:
                if (convertView == null) {
                    holder = new ReceivedVoicemailHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedVoicemailHolder) convertView.getTag();
                }
                break;
            case 4:
                if (convertView == null) {
                    holder = new SendImageHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendImageHolder) convertView.getTag();
                }
                break;
            case 5:
                if (convertView == null) {
                    // Received image holders get the thread message at creation. A recycled one
                    // keeps whatever thread message was set when it was built.
                    holder = new ReceivedImageHolder(applicationController, mSmartTextListener, mThreadMessage);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedImageHolder) convertView.getTag();
                }
                break;
            case 6:
                if (convertView == null) {
                    holder = new SendShareContactHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendShareContactHolder) convertView.getTag();
                }
                break;
            case 7:
                if (convertView == null) {
                    holder = new ReceivedShareContactHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedShareContactHolder) convertView.getTag();
                }
                break;
            case 8:
                if (convertView == null) {
                    holder = new SendShareVideoHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendShareVideoHolder) convertView.getTag();
                }
                break;
            case 9:
                if (convertView == null) {
                    holder = new ReceivedShareVideoHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedShareVideoHolder) convertView.getTag();
                }
                break;
            case 10:
                if (convertView == null) {
                    holder = new SendVoiceStickerHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendVoiceStickerHolder) convertView.getTag();
                }
                break;
            case 37:
                if (convertView == null) {
                    holder = new SendFileMessageHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendFileMessageHolder) convertView.getTag();
                }
                break;
            case 38:
                if (convertView == null) {
                    holder = new ReceivedFileHolder(applicationController, mSmartTextListener, mThreadMessage);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedFileHolder) convertView.getTag();
                }
                break;
            case 11:
                if (convertView == null) {
                    holder = new ReceivedVoiceStickerHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedVoiceStickerHolder) convertView.getTag();
                }
                break;
            case 12:
                if (convertView == null) {
                    holder = new MessageNotificationHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (MessageNotificationHolder) convertView.getTag();
                }
                break;
            // Banner, suggestion, music, location, greeting, advert, crbt gift and search-rank
            // holders take the interaction listener in their constructor. It is also set again
            // below for every row.
            case 40:
                if (convertView == null) {
                    holder = new BannerMessageHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (BannerMessageHolder) convertView.getTag();
                }
                break;
            case 41:
                if (convertView == null) {
                    holder = new ReceivedSuggestVoiceStickerHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedSuggestVoiceStickerHolder) convertView.getTag();
                }
                break;
            case 43:
                if (convertView == null) {
                    // Rating holders capture the rating listener and the question id at creation.
                    // Values set later through setListener or setQuestionId reach only rating rows
                    // created afterwards.
                    holder = new ReceivedRatingMessageHolder(applicationController, mSmartTextListener, listener, questionId);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedRatingMessageHolder) convertView.getTag();
                }
                break;
            case 42:
                if (convertView == null) {
                    // Poll rows are drawn by a PollHolder that gets no thread message. The poll
                    // map in the thread message is updated in getItemViewType instead.
                    holder = new PollHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (PollHolder) convertView.getTag();
                }
                break;
            case 13:
                if (convertView == null) {
                    holder = new SuggestShareMusicHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SuggestShareMusicHolder) convertView.getTag();
                }
                break;
            case 14:
                if (convertView == null) {
                    holder = new SendInviteMusicHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendInviteMusicHolder) convertView.getTag();
                }
                break;
            case 15:
                if (convertView == null) {
                    holder = new ReceivedInviteMusicHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedInviteMusicHolder) convertView.getTag();
                }
                break;
            case 16:
                if (convertView == null) {
                    holder = new SendActionMusicHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendActionMusicHolder) convertView.getTag();
                }
                break;
            case 17:
                if (convertView == null) {
                    holder = new ReceivedActionMusicHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedActionMusicHolder) convertView.getTag();
                }
                break;
            case 18:
                if (convertView == null) {
                    holder = new ReceivedShareLocationHolder(applicationController,
                            mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedShareLocationHolder) convertView.getTag();
                }
                break;
            case 19:
                if (convertView == null) {
                    holder = new SendShareLocationHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendShareLocationHolder) convertView.getTag();
                }
                break;
            case 20:
                if (convertView == null) {
                    holder = new ReceivedGreetingStickerHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedGreetingStickerHolder) convertView.getTag();
                }
                break;
            // cho việc show tin nhắn khôi phuc tin nhắn
            case 21:
                // Sent restored messages reuse the text holder, but unlike case 0 they do not get
                // onClickTag set here.
                if (convertView == null) {
                    holder = new SendTextHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendTextHolder) convertView.getTag();
                }
                break;
            case 22:
                if (convertView == null) {
                    holder = new ReceivedTextHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    // If the recycled view's tag is not a ReceivedTextHolder, the cast throws and
                    // the row is rebuilt as a notification holder over that view, so the row still
                    // shows something.
                    try {
                        holder = (ReceivedTextHolder) convertView.getTag();
                    } catch (Exception e) {
                        holder = new MessageNotificationHolder(applicationController, mSmartTextListener);
                        holder.initHolder(parent, convertView, position, layoutInflater);
                    }
                }
                break;
            case 23:
                if (convertView == null) {
                    holder = new SendTransferMoneyHolder(applicationController, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendTransferMoneyHolder) convertView.getTag();
                }
                break;
            case 24:
                if (convertView == null) {
                    holder = new ReceivedTransferMoneyHolder(applicationController, mSmartTextListener, false);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedTransferMoneyHolder) convertView.getTag();
                }
                break;
            case 25:
                if (convertView == null) {
                    holder = new ReceivedSearchRankHolder(applicationController,
                            mMessageInteractionListener, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedSearchRankHolder) convertView.getTag();
                }
                break;
            case 26:
                if (convertView == null) {
                    holder = new SendSearchRankHolder(applicationController,
                            mMessageInteractionListener, mSmartTextListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendSearchRankHolder) convertView.getTag();
                }
                break;
            case 31:
                if (convertView == null) {
                    holder = new SendCallHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendCallHolder) convertView.getTag();
                }
                break;
            case 32:
                if (convertView == null) {
                    holder = new ReceivedCallHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedCallHolder) convertView.getTag();
                }
                break;
            case 33:
                if (convertView == null) {
                    holder = new SendWatchVideoHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendWatchVideoHolder) convertView.getTag();
                }
                break;
            case 34:
                if (convertView == null) {
                    holder = new ReceivedWatchVideoHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedWatchVideoHolder) convertView.getTag();
                }
                break;
            case 35:
                if (convertView == null) {
                    holder = new SendBankplusHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (SendBankplusHolder) convertView.getTag();
                }
                break;
            case 36:
                if (convertView == null) {
                    holder = new ReceivedBankplusHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedBankplusHolder) convertView.getTag();
                }
                break;
            case 30:
                if (convertView == null) {
                    holder = new AdvertiseHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (AdvertiseHolder) convertView.getTag();
                }
                break;
            case 29:
                if (convertView == null) {
                    holder = new ReceivedFileFullScreenHolder(applicationController);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedFileFullScreenHolder) convertView.getTag();
                }
                break;
            // deepLink
            case 28:
                if (convertView == null) {
                    // Deep-link holders receive the rating start callback when built, which serves
                    // both deep-link and update-app rows.
                    holder = new ReceivedDeepLinkHolder(applicationController,
                            mMessageInteractionListener, mSmartTextListener, startRating);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedDeepLinkHolder) convertView.getTag();
                }
                break;
            case 27:
                if (convertView == null) {
                    holder = new ReceivedCrbtGiftHolder(applicationController, mMessageInteractionListener);
                    holder.initHolder(parent, convertView, position, layoutInflater);
                } else {
                    holder = (ReceivedCrbtGiftHolder) convertView.getTag();
                }
                break;
            // Reached by ids with no case, such as 39 for received lixi. A new notification holder
            // is built on every call, even when a convertView is passed in.
            default:
                holder = new MessageNotificationHolder(applicationController, mSmartTextListener);
                holder.initHolder(parent, convertView, position, layoutInflater);
                break;
        }
        // These setters run for new and recycled holders alike, so state left in a reused holder
        // from its previous row is overwritten before binding.
        holder.setThreadType(this.mThreadType);
        holder.setMessageInteractionListener(this.mMessageInteractionListener);
        holder.setShowInfo(this.isShowInfoMsg);
        // The first row always starts a new time section and a new sender group. It is marked as
        // the first new message if the message itself is new.
        if (position <= 0) {
            holder.setSameDateWithPrevious(false);
            holder.setDifferSenderWithPrevious(true);
            if (message.isNewMessage()) {
                hasNewMessage = true;
                holder.setFirstNewMessage(true);
            } else {
                holder.setFirstNewMessage(false);
            }
        } else {
            ReengMessage previousMessage = messages.get(position - 1);
            // The message belongs to the previous row's section when the time gap is strictly
            // inside ±1,800,000 ms. For example, a previous time of 0 and a message time of
            // 1,200,000 give a gap of 1,200,000, which is the same section. A message time of
            // 2,400,000 is outside the window and so starts a new section, as does a gap of
            // exactly 1,800,000.
            if ((message.getTime() - previousMessage.getTime()) > -TIME_DIVIDE_THREAD_SECTION
                    && (message.getTime() - previousMessage.getTime()) < TIME_DIVIDE_THREAD_SECTION) {
                holder.setSameDateWithPrevious(true);
            } else {
                holder.setSameDateWithPrevious(false);
            }
            // A normal message that follows a notification always starts a new sender group, even
            // if the sender is the same.
            if (MessageType.containsNotification(previousMessage.getMessageType()) &&
                    !MessageType.containsNotification(message.getMessageType())) {
                holder.setDifferSenderWithPrevious(true);
            } else if (!message.getSender().equals(previousMessage.getSender()) ||
                    !holder.isSameDateWithPrevious()) {
                holder.setDifferSenderWithPrevious(true);
            } else { // nếu tin nhắn có cùng sender thì so sánh thêm sender_name
                // cũng phải bằng nhau
                if (TextUtils.isEmpty(message.getSender())) {
                    if (message.getSenderName() != null) {
                        if (!message.getSenderName().equals(previousMessage.getSenderName())) {
                            holder.setDifferSenderWithPrevious(true);
                        } else {
                            holder.setDifferSenderWithPrevious(false);
                        }
                    } else {
                        holder.setDifferSenderWithPrevious(false);
                    }
                } else {
                    holder.setDifferSenderWithPrevious(false);
                }
            }
            // Only the first row of a run of new messages gets the first-new marker. Recording
            // that one exists here lets clearNewMessage later reset the flags.
            if (!previousMessage.isNewMessage() && message.isNewMessage()) {
                holder.setFirstNewMessage(true);
                hasNewMessage = true;
            } else {
                holder.setFirstNewMessage(false);
            }
        }
        // The last row always counts as differing from the row after it.
        if (position == (messages.size() - 1)) {
            holder.setDifferSenderWithAfter(true);
        } else {
            ReengMessage nextMessage = messages.get(position + 1);
            // Only the sender is compared with the next row; time sections and notifications are
            // not considered here.
            if (message.getSender().equals(nextMessage.getSender())) {
                holder.setDifferSenderWithAfter(false);
            } else {
                holder.setDifferSenderWithAfter(true);
            }
        }
        // Compares the row with the cached index from the last notifyDataSetChanged, so exactly
        // one row at most is flagged.
        if (position == mLastMessageOfOthersPostion) {
            holder.setLastMessageOfOthers(true);
        } else {
            holder.setLastMessageOfOthers(false);
        }
        // Binding comes after all the layout flags have been set, so the holder can use them while
        // filling in the row.
        holder.setElemnts(message);
        // Logs how long building and binding this row took, in milliseconds, with its view type.
        long time = System.currentTimeMillis() - startTime;
        Log.d(TAG, "[perform] - threadDetailAdapter getView (type: " + type + ") take: " + time);
        // Returns the view the holder inflated or adopted. For reuse to work, initHolder must have
        // stored the holder as that view's tag.
        return holder.getConvertView();
    }

    @Override
    public void notifyDataSetChanged() {
        Log.d(TAG, "notifyDataSetChanged");
        mLastMessageOfOthersPostion = findLastMessageOfOthers();
        super.notifyDataSetChanged();
    }

    /**
     * Affects only rating holders created after this call.
     */
    public void setListener(ChatRatingOptionAdapter.onRatingClick onRatingClick) {
        this.listener = onRatingClick;
    }

    /**
     * Replaces the list reference without redrawing. Call notifyDataSetChanged afterwards so that
     * rows and the last-message-of-others position follow the new list.
     */
    public void setMessages(CopyOnWriteArrayList<ReengMessage> messages) {
        this.messages = messages;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setShowInfoMsg(boolean showInfo) {
        isShowInfoMsg = true;
    }

    /**
     * Affects only deep-link holders created after this call.
     */
    public void setStartRating(ReceivedDeepLinkHolder.ratingClick startRating) {
        this.startRating = startRating;
    }

    /**
     * Also used by getItemViewType to record the last poll message ids. Received image and file
     * holders created before this call keep the previous value.
     */
    public void setThreadMessage(ThreadMessage threadMessage) {
        this.mThreadMessage = threadMessage;
    }
}
