/*
 * Binds a poll message into a RecyclerView chat row, with the same flow as the list-based holder:
 * setElement fills the shared fields, selects the read-more label, draws the stored-poll preview,
 * wires taps and sets the headline. Views are looked up and the VoteAdapter attached in the
 * constructor through initView, so binding can happen right after construction. The preview is
 * shown only when the thread maps this message's file id to its id and PollRequestHelper returns a
 * stored PollObject for that file id and thread; in every other case the preview container is
 * hidden. mEntry holds the bound message for the listeners to read at click time.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.VoteAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class PollRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private String TAG = MessageNotificationHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private Resources mRes;
    private LinkTextView mTvwContent;
    /**
     * Message bound by the latest setElement call; the click and long-click handlers read it when
     * they fire.
     */
    private ReengMessage mEntry;
    private SmartTextClickListener mSmartTextListener;
    private RecyclerView recPoll;
    private TextView tvPollOwner, tvPollStatus, tvPollName, tvPollMore, tvPollExpire, tvPollDetail;
    /**
     * Own account number captured in the constructor and used to detect polls created by this
     * user.
     */
    private String myNumber;
    private VoteAdapter voteAdapter;
    /**
     * Outer preview container; made visible only after a stored poll was found.
     */
    private View flPreviewPoll;

    public PollRecycleViewHolder(View view, ApplicationController app, SmartTextClickListener listenerMessage) {
        super(view);
        mSmartTextListener = listenerMessage;
        setContext(app);
        this.mApplication = app;
        mRes = app.getResources();
        myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        // View lookup runs during construction, so every cached view and the adapter exist before
        // setElement is called.
        initView(view);
    }

    /**
     * Passes a long press on to the interaction listener when one is present, and returns false so
     * other handlers still receive it.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(mEntry);
            }
            return false;
        }
    };

    public void initView(View convertView) {
        initBaseHolder(convertView);
        mTvwContent = (LinkTextView) convertView
                .findViewById(AppResources.id.message_text_content);
        recPoll = convertView.findViewById(AppResources.id.rec_poll);
        tvPollOwner = convertView.findViewById(AppResources.id.tv_poll_owner);
        tvPollStatus = convertView.findViewById(AppResources.id.tv_poll_status);
        tvPollName = convertView.findViewById(AppResources.id.tv_poll_name);
        tvPollMore = convertView.findViewById(AppResources.id.tvMorePoll);
        tvPollExpire = convertView.findViewById(AppResources.id.tv_expire);
        tvPollDetail = convertView.findViewById(AppResources.id.tvPollDetail);
        flPreviewPoll = convertView.findViewById(AppResources.id.pollView);
        // The holder is stored as the view's tag so the row can be linked back to this holder.
        convertView.setTag(this);
        setConvertView(convertView);

        voteAdapter = new VoteAdapter(mApplication);
        // Preview mode makes the adapter render the short in-chat version of the options.
        voteAdapter.setPreview(true);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(mRes.getDrawable(AppResources.drawable.xml_divider_item_decoration));
        recPoll.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recPoll.addItemDecoration(mDividerItemDecoration);
        // Nested scrolling is off so the option list does not scroll separately within the chat
        // list.
        recPoll.setNestedScrollingEnabled(false);
        recPoll.setAdapter(voteAdapter);
    }

    @Override
    public void setElement(Object entry) {
        mEntry = (ReengMessage) entry;
        initBaseValue(mEntry);
        setSameDate(mEntry);
        setContentMessageLayoutLongClick(mEntry);
        setNewMessage(mEntry);
        mTvwContent.setColorReadMore(AppResources.color.bg_kakoak);
        // Song id 1 picks the "see result" label and any other value the "vote" label; a closed
        // poll can still replace it inside drawPollPreview.
        if (mEntry.getSongId() == 1) {
            mTvwContent.setReadMore(AppResources.string.poll_see_result);
        } else {
            mTvwContent.setReadMore(AppResources.string.title_vote);
        }
        // Called before setContentVote so the text is set after the label has been settled.
        drawPollPreview();
        setListener();
        setContentVote();
    }

    private void drawPollPreview() {
        if (getThreadMessage() != null &&
                getThreadMessage().getPollLastId().get(mEntry.getFileId()) == mEntry.getId()) {
            int threadMessageId;
            if (getThreadMessage() != null)
                threadMessageId = getThreadMessage().getId();
            else
                threadMessageId = -1;
            // Looks up the locally stored poll for this file id and thread id; without it the
            // preview is hidden.
            PollObject pollObjectLocal = PollRequestHelper.getInstance(mApplication).getPollObjectLocal(mEntry.getFileId(), threadMessageId);
            if (pollObjectLocal != null) {
                flPreviewPoll.setVisibility(View.VISIBLE);
                voteAdapter.setPollObject(pollObjectLocal);
                voteAdapter.setThreadMessage(getThreadMessage());
                // The vote total covers every option, including those cut from the preview: 4, 1
                // and 1 votes give 6.
                int totalVote = 0;
                if (pollObjectLocal.getListItems() != null) {
                    for (PollItem item : pollObjectLocal.getListItems()) {
                        totalVote += item.getTotalVoted();
                    }
                }
                voteAdapter.setTotalVote(totalVote);

                // most voted options first; the preview shows at most three of them
                ArrayList<PollItem> listPoll;
                listPoll = pollObjectLocal.getListItems();
                // Reorders the list from getListItems in place by descending getMemberVoted size;
                // equal sizes compare as 0 and the stable sort keeps their original order.
                Collections.sort(listPoll, new Comparator<PollItem>() {
                    @Override
                    public int compare(final PollItem object1, final PollItem object2) {
                        if (object1.getMemberVoted().size() > object2.getMemberVoted().size()) {
                            return -1;
                        } else if (object1.getMemberVoted().size() < object2.getMemberVoted().size()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                // Seven options leave three in the preview and pass 7 - 3 = 4 to the "more
                // options" text; three or fewer hide that text.
                if (listPoll.size() > 3) {
                    tvPollMore.setVisibility(View.VISIBLE);
                    tvPollMore.setText(String.format(mRes.getString(AppResources.string.poll_view_more_option), listPoll.size() - 3));
                    // A new ArrayList is built from the sub-list so the adapter data is separate
                    // from the full option list.
                    listPoll = new ArrayList<>(listPoll.subList(0, 3));
                } else {
                    tvPollMore.setVisibility(View.GONE);
                }
                ArrayList<Object> listPollObject = new ArrayList<>();
                listPollObject.addAll(listPoll);
                voteAdapter.bindData(listPollObject);
                voteAdapter.notifyDataSetChanged();
                // If the creator is the own number the "you" string is used; otherwise the creator
                // number is passed as a one-element list to get a display name.
                if (Utilities.equals(pollObjectLocal.getCreator(), myNumber)) {
                    tvPollOwner.setText(String.format(mRes.getString(AppResources.string.poll_detail_creator), mRes.getString(AppResources.string.you)));
                } else {
                    ArrayList<String> arrName = new ArrayList<>();
                    arrName.add(pollObjectLocal.getCreator());
                    tvPollOwner.setText(String.format(mRes.getString(AppResources.string.poll_detail_creator),
                            mApplication.getContactBusiness().getListNameOfListNumber(arrName)));
                }
                // Non-positive expiry values hide the expiry line; a positive one is shown as a
                // grey label and an orange formatted time.
                if (pollObjectLocal.getExpireAt() <= 0) {
                    tvPollExpire.setVisibility(View.GONE);
                } else {
                    tvPollExpire.setVisibility(View.VISIBLE);
                    tvPollExpire.setText(Html.fromHtml(provideStr(mRes.getString(AppResources.string.poll_detail_notify_expire) + ": ",
                            TimeHelper.formatSeparatorTimeOfMessage(pollObjectLocal.getExpireAt(), mRes))));
                }
                // The map keys deduplicate voters across the shown options, so someone who chose
                // two options adds one to the count: voters A, A, B give 2.
                Map<String, String> mapMembers = new HashMap<>();
                ArrayList<Object> listItems = voteAdapter.getItems();
                for (int i = 0; i < listItems.size(); i++) {
                    Object obj = listItems.get(i);
                    if (obj instanceof PollItem) {
                        PollItem item = (PollItem) obj;
                        for (int j = 0; j < item.getMemberVoted().size(); j++) {
                            mapMembers.put(item.getMemberVoted().get(j), "");
                        }
                    }
                }
                // No voters means only the creation time is displayed; any voters add their count
                // to the formatted status.
                if (mapMembers.size() == 0) {
                    tvPollStatus.setText(TimeHelper.formatSeparatorTimeOfMessage(pollObjectLocal.getCreatedAt(), mRes));
                } else {
                    tvPollStatus.setText(String.format(mRes.getString(AppResources.string.poll_detail_status),
                            TimeHelper.formatSeparatorTimeOfMessage(pollObjectLocal.getCreatedAt(), mRes), String.valueOf(mapMembers.size())));
                }
                tvPollName.setText(pollObjectLocal.getTitle());

                // When close equals 1, the read-more label becomes "see result" and the detail
                // text uses the closed wording, overriding the earlier choice.
                if (pollObjectLocal.getClose() == 1) {
                    mTvwContent.setReadMore(AppResources.string.poll_see_result);
                    tvPollDetail.setText(mRes.getString(AppResources.string.poll_closed_view_result));
                } else
                    tvPollDetail.setText(mRes.getString(AppResources.string.poll_view_detail));
            } else {
                flPreviewPoll.setVisibility(View.GONE);
            }
        } else {
            flPreviewPoll.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an HTML snippet with a grey label and an orange value for Html.fromHtml to render.
     */
    private String provideStr(String name, String count) {
        return String.format("<font color=\"#6D6D6D\">%s </font> <font color=\"#f26522\">%s</font>", name, count);
    }

    private void setContentVote() {
        String title;
        // A poll-creation message gets a "created by" line; other message types use their content
        // unchanged.
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_create) {
            if (mApplication.getReengAccountBusiness().getJidNumber().equals(mEntry.getSender()))
                title = String.format(mApplication.getResources().getString(AppResources.string.poll_detail_creator),
                        mApplication.getResources().getString(AppResources.string.you));
            else {
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(mEntry.getSender());
                // Display name order: contact name, then the message's sender name, then the
                // sender number if the name is empty.
                String name = phoneNumber != null ? phoneNumber.getName() : mEntry.getSenderName();
                title = String.format(mApplication.getResources().getString(AppResources.string.poll_detail_creator),
                        TextUtils.isEmpty(name) ? mEntry.getSender() : name);
            }
        } else
            title = mEntry.getContent();

        // Read-more length is set to the title alone, leaving out the two trailing spaces added
        // next.
        mTvwContent.setLengthReadMore(title.length());
        mTvwContent.asyncSetText(title + "  ", true);
    }

    private void setListener() {
        // Tapping the detail text or the read-more link both call onPollDetail with the current
        // mEntry and false.
        tvPollDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onPollDetail(mEntry, false);
            }
        });
        mTvwContent.setOnReadMoreListener(new LinkTextView.OnReadMoreListener() {
            @Override
            public void onReadMore() {
                getMessageInteractionListener().onPollDetail(mEntry, false);
            }
        });
    }
}
