/*
 * Backs a list of received chat messages for the quick reply screen, turning each ReengMessage
 * into a row through a message holder. getItemViewType maps the message type to a numeric view
 * type, and getView uses that number to create or reuse the matching holder class. getView then
 * sets grouping flags by comparing the message with its neighbours and binds it with setElemnts.
 * The flags mark whether the previous message falls in the same thirty minute section, whether the
 * sender changes before or after, and where unread messages begin. addItem appends a message only
 * when its id is not already present.
 */
package com.tallaren.superapp.adapter;

import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.holder.message.BaseMessageHolder;
import com.tallaren.superapp.holder.message.MessageNotificationHolder;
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
import com.tallaren.superapp.holder.message.ReceivedSearchRankHolder;
import com.tallaren.superapp.holder.message.ReceivedShareContactHolder;
import com.tallaren.superapp.holder.message.ReceivedShareLocationHolder;
import com.tallaren.superapp.holder.message.ReceivedShareVideoHolder;
import com.tallaren.superapp.holder.message.ReceivedTextHolder;
import com.tallaren.superapp.holder.message.ReceivedTransferMoneyHolder;
import com.tallaren.superapp.holder.message.ReceivedVoiceStickerHolder;
import com.tallaren.superapp.holder.message.ReceivedVoicemailHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class QuickReplyAdapter extends android.widget.BaseAdapter {
    private static final String TAG = QuickReplyAdapter.class.getSimpleName();
    /**
     * Thirty minutes in milliseconds, 30 × 60,000 = 1,800,000; two neighbouring messages whose
     * times are closer than this count as the same time section.
     */
    private static final long TIME_DIVIDE_THREAD_SECTION = 30 * DateUtils.MINUTE_IN_MILLIS;
    private ApplicationController applicationController;
    private ArrayList<ReengMessage> messages;
    private LayoutInflater inflater;
    private SmartTextClickListener mSmartTextListener;
    /**
     * Passed to several holders at construction and set again on every holder in getView.
     */
    private MessageInteractionListener mMessageInteractionListener;

    /**
     * The given list is kept by reference, so addItem also grows the caller's list.
     */
    public QuickReplyAdapter(ApplicationController applicationController, ArrayList<ReengMessage> messages, MessageInteractionListener mMessageInteractionListener) {
        this.applicationController = applicationController;
        this.messages = messages;
        this.mMessageInteractionListener = mMessageInteractionListener;
        // The inflater comes from the application context and is handed to each holder's
        // initHolder.
        this.inflater = LayoutInflater.from(applicationController);
    }

    /**
     * Inflates the secret-view layout with no parent and passes the current message count as the
     * only format argument to the have_some_new_message string.
     */
    private View showSecretMessageView(LayoutInflater inflater) {
        View v = inflater.inflate(AppResources.layout.quick_reply_secretview_in_pager, null);
        TextView txtChatSecretView = (TextView) v.findViewById(AppResources.id.txt_secretview);
        Resources res = applicationController.getResources();
        txtChatSecretView.setText(String.format(res.getString(AppResources.string.have_some_new_message), messages.size()));
        return v;
    }

    /**
     * Scans all messages; the first one with a matching id returns at once without changing
     * anything, so a duplicate never triggers a redraw.
     */
    public void addItem(ReengMessage currentReengMessage) {
        Log.i(TAG, "So phan tu " + messages.size());
        for (ReengMessage reengMessage : messages) {
            if (reengMessage.getId() == currentReengMessage.getId()) {
                Log.d(TAG, "currentReengMessage has in message");
                return;
            }
        }
        // Appending and notifying happen only for a new id, and the notify call is what makes the
        // list view rebuild its rows.
        messages.add(currentReengMessage);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ReengMessage getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell messages apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every value from getItemViewType to be below this count; the
        // largest value used here is 38, so 44 leaves room.
        return 44;
    }

    /**
     * Checks the message type in order and returns the first match. Several types share a number
     * and therefore a holder: text and watch_video both give 1, while notification,
     * notification_fake_mo, poll_action and any unlisted type give 12.
     */
    @Override
    public int getItemViewType(int position) {
        ReengMessage message = getItem(position);
        ReengMessageConstant.MessageType msgType = message.getMessageType();

        if (msgType == ReengMessageConstant.MessageType.text)
            return 1;
        if (msgType == ReengMessageConstant.MessageType.voicemail)
            return 3;
        if (msgType == ReengMessageConstant.MessageType.file) {
            return 38;
        }
        if (msgType == ReengMessageConstant.MessageType.image) {
            return 5;
        }
        if (msgType == ReengMessageConstant.MessageType.shareContact) {
            return 7;
        }
        if (msgType == ReengMessageConstant.MessageType.shareVideo) {
            return 9;
        }
        if (msgType == ReengMessageConstant.MessageType.voiceSticker) {
            return 11;
        }
        // An invite to share music uses the invite holder (15) only when getSize is non-zero; with
        // size 0 it is drawn as a notification row (12).
        if (msgType == ReengMessageConstant.MessageType.inviteShareMusic) {
            if (message.getSize() == 0) {
                return 12;
            } else {
                return 15;
            }
        }
        if (msgType == ReengMessageConstant.MessageType.actionShareMusic) {
            return 17;
        }

        if (msgType == ReengMessageConstant.MessageType.notification ||
                msgType == ReengMessageConstant.MessageType.notification_fake_mo ||
                msgType == ReengMessageConstant.MessageType.poll_action)
            return 12;
        if (msgType == ReengMessageConstant.MessageType.voiceSticker) {
            return 11;
        }
        if (msgType == ReengMessageConstant.MessageType.greeting_voicesticker) {
            return 20;
        }

        if (msgType == ReengMessageConstant.MessageType.shareLocation) {
            return 18;
        }
        if (msgType == ReengMessageConstant.MessageType.transferMoney) {
            return 24;
        }
        // These three types are drawn by ReceivedSearchRankHolder through case 25 in getView.
        if (msgType == ReengMessageConstant.MessageType.event_follow_room ||
                msgType == ReengMessageConstant.MessageType.fake_mo ||
                msgType == ReengMessageConstant.MessageType.poll_create) {
            return 25;
        }
        if (msgType == ReengMessageConstant.MessageType.restore) {
            return 22;
        }
        if (msgType == ReengMessageConstant.MessageType.crbt_gift) {
            return 27;
        }
        if (msgType == ReengMessageConstant.MessageType.deep_link
                || msgType == ReengMessageConstant.MessageType.luckywheel_help) {
            return 28;
        }
        // gift shares view type 11 with voiceSticker, so it is drawn by
        // ReceivedVoiceStickerHolder.
        if (msgType == ReengMessageConstant.MessageType.gift) {
            return 11;
        }
        if (msgType == ReengMessageConstant.MessageType.image_link) {
            return 29;
        }

        if (msgType == ReengMessageConstant.MessageType.call || msgType == ReengMessageConstant.MessageType.talk_stranger) {
            return 32;
        }
        if (msgType == ReengMessageConstant.MessageType.watch_video) {
            return 1;
        }
        if (msgType == ReengMessageConstant.MessageType.bank_plus) {
            return 36;
        }
        // Any type not matched above is shown as a notification row.
        return 12;
    }

    /**
     * Builds or recycles the holder for the row's view type, then works out grouping flags against
     * the previous and next messages before binding the message. The view returned is the holder's
     * convert view.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseMessageHolder mBaseMessageHolder;
        // Read once here and used for both neighbour comparisons below.
        final ReengMessage message = getItem(position);
        int type = getItemViewType(position);
        switch (type) {
            case 1://text
                // A null convertView means there is no recycled row, so a new holder is created
                // and initHolder inflates its layout; otherwise the holder stored as the view's
                // tag is reused. The cast holds because ListView only recycles a view into a row
                // of the same view type.
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedTextHolder(applicationController, mSmartTextListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedTextHolder) convertView.getTag();
                }
                break;
            case 3://voicemail
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedVoicemailHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedVoicemailHolder) convertView.getTag();
                }
                break;
            case 5://image
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedImageHolder(applicationController, mSmartTextListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedImageHolder) convertView.getTag();
                }
                break;
            case 7:// share contact
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedShareContactHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedShareContactHolder) convertView.getTag();
                }
                break;
            case 9:// share video
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedShareVideoHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedShareVideoHolder) convertView.getTag();
                }
                break;
            case 11:// voice sticker
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedVoiceStickerHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedVoiceStickerHolder) convertView.getTag();
                }
                break;
            case 12: //notification
                if (convertView == null) {
                    mBaseMessageHolder = new MessageNotificationHolder(applicationController, mSmartTextListener);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (MessageNotificationHolder) convertView.getTag();
                }
                break;
            case 15:
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedInviteMusicHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedInviteMusicHolder) convertView.getTag();
                }
                break;
            case 17:// incoming share music
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedActionMusicHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedActionMusicHolder) convertView.getTag();
                }
                break;
            case 18://receive location
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedShareLocationHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedShareLocationHolder) convertView.getTag();
                }
                break;
            case 20: // received greeting voice sticker
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedGreetingStickerHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedGreetingStickerHolder) convertView.getTag();
                }
                break;
            case 22: // restore
                if (convertView == null) {
                    // The restore row reuses the text holder but is built with the shorter
                    // constructor, without the extra true argument the other received holders get.
                    mBaseMessageHolder = new ReceivedTextHolder(applicationController, mSmartTextListener);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedTextHolder) convertView.getTag();
                }
                break;
            case 24: // transfer money
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedTransferMoneyHolder(applicationController, mSmartTextListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedTransferMoneyHolder) convertView.getTag();
                }
                break;
            case 25:// search rank
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedSearchRankHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedSearchRankHolder) convertView.getTag();
                }
                break;
            case 27://crbt gift
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedCrbtGiftHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedCrbtGiftHolder) convertView.getTag();
                }
                break;
            case 28:
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedDeepLinkHolder(applicationController, mMessageInteractionListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedDeepLinkHolder) convertView.getTag();
                }
                break;
            case 29://file & image fullscreen
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedFileFullScreenHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedFileFullScreenHolder) convertView.getTag();
                }
                break;
            case 32://call
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedCallHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedCallHolder) convertView.getTag();
                }
                break;
            case 36://bankplus
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedBankplusHolder(applicationController, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedBankplusHolder) convertView.getTag();
                }
                break;
            case 38:
                if (convertView == null) {
                    mBaseMessageHolder = new ReceivedFileHolder(applicationController, mSmartTextListener, true);
                    mBaseMessageHolder.initHolder(parent, convertView, position, inflater);
                } else {
                    mBaseMessageHolder = (ReceivedFileHolder) convertView.getTag();
                }
                break;
            default:
                // Every number getItemViewType can return has a case above; any other value
                // throws, with the type as the message.
                throw new IllegalArgumentException("" + type);
        }
        // Set on every bind, for new and recycled holders alike.
        mBaseMessageHolder.setMessageInteractionListener(mMessageInteractionListener);
        int positionMessage = position;
        // The first row has no predecessor, so it is treated as starting a new section with a new
        // sender.
        if (positionMessage <= 0) {
            mBaseMessageHolder.setSameDateWithPrevious(false);
            mBaseMessageHolder.setDifferSenderWithPrevious(true);
        } else {
            ReengMessage preMessage = messages.get(positionMessage - 1);
            // Counts as the same section when the absolute gap is under thirty minutes. A previous
            // message at 10:00 and this one at 10:20 differ by 1,200,000 ms, which is inside the
            // ±1,800,000 window, so the flag is true; a 40 minute gap gives false. The two-sided
            // check also covers a previous message with a later time.
            if (message.getTime() - preMessage.getTime() > -TIME_DIVIDE_THREAD_SECTION
                    && message.getTime() - preMessage.getTime() < TIME_DIVIDE_THREAD_SECTION)
                mBaseMessageHolder.setSameDateWithPrevious(true);
            else
                mBaseMessageHolder.setSameDateWithPrevious(false);

            // A message right after a notification always starts a new sender group. Otherwise the
            // group continues only when the sender matches and the time section is the same, which
            // is why this runs after setSameDateWithPrevious. equals is called on this message's
            // sender, so it must not be null.
            if (preMessage.getMessageType() == ReengMessageConstant.MessageType.notification &&
                    message.getMessageType() != ReengMessageConstant.MessageType.notification) {
                mBaseMessageHolder.setDifferSenderWithPrevious(true);
            } else if (message.getSender().equals(preMessage.getSender()) &&
                    mBaseMessageHolder.isSameDateWithPrevious()) {
                mBaseMessageHolder.setDifferSenderWithPrevious(false);
            } else {
                mBaseMessageHolder.setDifferSenderWithPrevious(true);
            }

            // Marks where unread messages begin: the previous message is not new and this one is.
            // The first row never reaches this check.
            if (!preMessage.isNewMessage() && message.isNewMessage()) {
                mBaseMessageHolder.setFirstNewMessage(true);
            } else {
                mBaseMessageHolder.setFirstNewMessage(false);
            }
        }
        // The last row has no successor, so it always ends its sender group. Other rows compare
        // the sender with the next message only, without the time check used for the previous one.
        if (position == messages.size() - 1) {// last messages
            mBaseMessageHolder.setDifferSenderWithAfter(true);
        } else if (message.getSender().equals(messages.get(position + 1).getSender())) {
            mBaseMessageHolder.setDifferSenderWithAfter(false);
        } else {
            mBaseMessageHolder.setDifferSenderWithAfter(true);
        }
        // Binding comes last, after all the flags above have been set on the holder.
        mBaseMessageHolder.setElemnts(message);
        return mBaseMessageHolder.getConvertView();
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must notify
     * for the list view to redraw; later addItem calls work on this new list.
     */
    public void setListItem(ArrayList<ReengMessage> items) {
        this.messages = items;
    }
}
