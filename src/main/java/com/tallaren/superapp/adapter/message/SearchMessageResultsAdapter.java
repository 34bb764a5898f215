/*
 * Fills list rows for message search results, each showing a sender name, the message text with
 * the search match in bold, a formatted time and an avatar. Callers pass the result list with
 * setData, the thread with setThreadMessage and the query with setSearchTag. getView reads all
 * three for every row, so they should be set before the list is drawn. The sender name and the
 * avatar both branch on the thread's type and look up contacts through the application's business
 * objects. Avatar taps go to the listener until onDestroy clears it.
 */
package com.tallaren.superapp.adapter.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TimeHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;

public class SearchMessageResultsAdapter extends BaseAdapter {
    private static final String TAG = "SearchMessageResultsAdapter";
    private LayoutInflater inflater;
    private Resources mRes;
    /**
     * Starts as an empty list and is never null after construction, because setData ignores null.
     */
    private ArrayList<ReengMessage> datas = new ArrayList<ReengMessage>();
    private ApplicationController mApplication;
    private Context mContext;
    private ThreadMessage mThreadMessage;
    /**
     * An empty tag means no bolding, and the content is shown as it is.
     */
    private String mSearchTag = "";
    private SearchMessageClickListener mMessageInteractionListener;

    public SearchMessageResultsAdapter(Context context, SearchMessageClickListener listener) {
        inflater = LayoutInflater.from(context);
        mRes = context.getResources();
        mContext = context;
        // The cast requires the application context to be an ApplicationController; any other type
        // throws ClassCastException here.
        mApplication = (ApplicationController) context.getApplicationContext();
        mMessageInteractionListener = listener;
    }

    /**
     * Keeps the caller's list reference and does not notify the list, so the caller must call
     * notifyDataSetChanged to redraw. A null argument is ignored and the previous results stay.
     */
    public void setData(ArrayList<ReengMessage> datas) {
        if (datas != null) {
            this.datas = datas;
        }
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public ReengMessage getItem(int position) {
        // Out-of-range positions return null, which setViewholderData treats as nothing to draw.
        return (position >= 0 && position < datas.size()) ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated. The holder is stored in the
        // view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_search_message_result, parent,
                    false);
            holder = new ViewHolder();
            holder.setName((TextView) convertView
                    .findViewById(R.id.thread_name));
            holder.setLastTime((TextView) convertView
                    .findViewById(R.id.thread_last_time));
            holder.setContent((TextView) convertView
                    .findViewById(R.id.thread_last_content));
            holder.setAvatar((CircleImageView) convertView
                    .findViewById(R.id.message_row_receiver_avatar));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReengMessage message = getItem(position);
        setViewholderData(holder, message);
        return convertView;
    }

    private void setViewholderData(ViewHolder holder, ReengMessage message) {
        // When this returns early, a recycled row keeps whatever it showed before.
        if (holder == null || message == null || mApplication == null) {
            return;
        }
        String threadName = getSenderName(message);
        holder.getName().setText(threadName);
        holder.getLastTime().setText("");
        // The plain text is set first so it stays when setTitleTextView finds no match; on a match
        // it is replaced with the bolded version.
        holder.getContent().setText(message.getContent());
        setTitleTextView(holder.getContent(), message.getContent(), mSearchTag);
        long time = message.getTime();
        // The current time is taken for each row, so the label is formatted relative to the moment
        // of binding.
        long nowTime = new Date().getTime();
        holder.getLastTime().setVisibility(View.VISIBLE);
        holder.getLastTime().setText(TimeHelper.formatCommonTime(time, nowTime, mRes));
        setFriendAvatar(holder.getAvatar(), message, mThreadMessage);
    }

    /**
     * Starts from the raw sender and prefers the stored sender name when it is not empty. For
     * received messages the name is then refined by thread type, and for sent messages the current
     * account's name is used. Example for type 1: sender "123" is not a contact and the
     * non-contact nickname is "Bo", giving "123 (Bo)". With no nickname but a sender name "Ann",
     * the result is "123 (Ann)".
     */
    private String getSenderName(ReengMessage message) {
        String senderName = message.getSender();
        if (!TextUtils.isEmpty(message.getSenderName())) {
            senderName = message.getSenderName();
        }
        // Any exception from the lookups below is swallowed, and the last name assigned before it
        // is returned.
        try {
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                // If no thread was set, this call throws and the catch keeps the name chosen
                // above.
                int typeThread = mThreadMessage.getThreadType();
                if (typeThread == 3) {
                    String officialNumber = message.getSender();
                    String keyId = message.getSenderName();
                    String officialDefaultName = mThreadMessage.getThreadName();
                    senderName = mApplication.getMessageBusiness().getFriendNameOfRoom(officialNumber, keyId, officialDefaultName);
                } else if (typeThread == 1) {
                    PhoneNumber contact = mApplication.getContactBusiness().getPhoneNumberFromNumber(message.getSender());
                    if (contact != null) {
                        senderName = contact.getName();
                    } else {
                        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(message.getSender());
                        if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                            senderName = message.getSender() + " (" + nonContact.getNickName() + ")";
                        } else if (!TextUtils.isEmpty(message.getSenderName())) {
                            senderName = message.getSender() + " (" + message.getSenderName() + ")";
                        } else {
                            senderName = message.getSender();
                        }
                    }
                } else if (typeThread == 0) {
                    // In type 0 the name is looked up from the thread's solo number, not from the
                    // message sender.
                    String friendNumber = mThreadMessage.getSoloNumber();
                    String timelineName = mApplication.getMessageBusiness().getFriendName(friendNumber);
                    if (TextUtils.isEmpty(timelineName)) {
                        // Returns the fallback chosen at the top when no friend name is found.
                        return senderName;
                    } else {
                        senderName = timelineName;
                    }
                }
            } else if (message.getDirection() == ReengMessageConstant.Direction.send) {
                ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
                if (account != null) {
                    if (!TextUtils.isEmpty(account.getName())) {
                        senderName = account.getName();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return senderName;
    }

    /**
     * Dropping the listener makes avatar taps after teardown do nothing, since each click handler
     * checks for null.
     */
    public void onDestroy() {
        mMessageInteractionListener = null;
    }

    /**
     * Caches one row's child views. They are set once in getView and read on every bind.
     */
    private static class ViewHolder {
        private TextView tvName;
        private TextView tvLastTime;
        private TextView tvContent;
        private CircleImageView imvAvatar;

        public ViewHolder() {
        }

        public TextView getName() {
            return tvName;
        }

        public void setName(TextView threadName) {
            this.tvName = threadName;
        }

        public TextView getLastTime() {
            return tvLastTime;
        }

        public void setLastTime(TextView lastTime) {
            this.tvLastTime = lastTime;
        }

        public TextView getContent() {
            return tvContent;
        }

        public void setContent(TextView content) {
            this.tvContent = content;
        }

        public CircleImageView getAvatar() {
            return imvAvatar;
        }

        public void setAvatar(CircleImageView imvAvatar) {
            this.imvAvatar = imvAvatar;
        }

    }

    // Bolds the first case-insensitive match of the search text inside the content.
    private void setTitleTextView(TextView content, String contentString, String sessearch) {
        // Empty content returns without touching the view, so the text set earlier stays.
        if (TextUtils.isEmpty(contentString)) return;
        if (!TextUtils.isEmpty(sessearch)) {
            int endBackground = sessearch.length();
            // Both strings are lowercased so the match ignores case. For example, "Hello World"
            // searched with "WOR" gives begin 6, and indices 6 to 9, "Wor", are bolded. The bounds
            // check keeps the span inside the original string, because lowercasing can change a
            // string's length for some characters.
            int begin = contentString.toLowerCase().indexOf(sessearch.toLowerCase());
            if (begin >= 0 && begin + endBackground <= contentString.length()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(contentString);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, begin, begin + endBackground, 0);
                content.setText(builder);
            }
        } else {
            content.setText(contentString);
        }
    }

    /**
     * Stores the query only; the caller must refresh the list for rows to re-bold.
     */
    public void setSearchTag(String searchTag) {
        this.mSearchTag = searchTag;
    }

    /**
     * Both the sender-name and avatar lookups read this thread. Without it, names fall back to the
     * message's own fields and no avatar is set.
     */
    public void setThreadMessage(ThreadMessage threadMessage) {
        this.mThreadMessage = threadMessage;
    }

    /**
     * Chooses the avatar loader by thread type. Type 2 loads by the thread's server id. Type 3
     * with no sender number uses the message's avatar URL, or else the officer avatar for the
     * server id; with a number it loads a member avatar at thumbnail size. Other types use the
     * contact when found, otherwise a stranger or unknown-number avatar.
     */
    protected void setFriendAvatar(CircleImageView avatarImageView, final ReengMessage message, ThreadMessage mThreadMessage) {
        if(mThreadMessage == null || message == null) return;
        if (mContext == null) return;
        // The small avatar size is used by every branch except the type 3 member avatar, which
        // uses the thumbnail size.
        int sizeAvatar = (int) mContext.getResources().getDimension(
                R.dimen.avatar_small_size);
        PhoneNumber contact = mApplication.getContactBusiness().getPhoneNumberFromNumber(message.getSender());
        String userNumber = message.getSender();
        int typeThread = this.mThreadMessage.getThreadType();
        if (typeThread == 2) {
            String roomId = mThreadMessage.getServerId();
            mApplication.getAvatarBusiness().setOfficialThreadAvatar(avatarImageView, sizeAvatar,
                    roomId, null, false);
        } else if (typeThread == 3) {
            if (TextUtils.isEmpty(userNumber)) {
                String avatarUrl;
                if (!TextUtils.isEmpty(message.getSenderAvatar())) {
                    avatarUrl = message.getSenderAvatar();
                } else {
                    avatarUrl = mApplication.getOfficerBusiness().getOfficerAvatarByServerId(
                            mThreadMessage.getServerId());
                }
                mApplication.getAvatarBusiness().setOfficialThreadAvatar(avatarImageView, avatarUrl, sizeAvatar);
            } else {
                int sizeThum = (int) mContext.getResources().getDimension(R.dimen.avatar_thumbnail_size);
                String senderNumber = message.getSender();
                String senderName = message.getSenderName();
                mApplication.getAvatarBusiness().setMemberRoomChatAvatar(avatarImageView, null,
                        senderNumber, senderName, contact, sizeThum, message.getSenderAvatar());
            }
        } else if (typeThread == 1) {
            if (contact != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(avatarImageView,
                        null, contact, sizeAvatar);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatarGroup(avatarImageView,
                        null, message.getSender(), message.getSenderAvatar(), sizeAvatar);
            }
        } else {
            if (contact != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(avatarImageView,
                        null, contact, sizeAvatar);
            } else if (mThreadMessage.isStranger()) {
                mApplication.getAvatarBusiness().setStrangerAvatar(avatarImageView,
                        null, mThreadMessage.getStrangerPhoneNumber(), message.getSender(), message.getSender(), null, sizeAvatar);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatar(avatarImageView, null, message.getSender(), sizeAvatar);
            }

        }
        // A click listener is set on every bind, so a recycled row never keeps the previous row's
        // handler. Type 2 rows and rows without a sender number get a handler that only logs.
        final String number = userNumber;
        if (typeThread != 2 && !TextUtils.isEmpty(number)) {
            avatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMessageInteractionListener != null)
                        mMessageInteractionListener.onFriendAvatarClick(number, message.getSenderName());
                }
            });
        } else {
            avatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "khong lam gi");
                }
            });
        }
    }
    /**
     * Receives the sender number and stored sender name when an avatar is tapped.
     */
    public interface SearchMessageClickListener {
        void onFriendAvatarClick(String number, String name);
    }
}
