/*
 * Renders a received rating question in a chat list row, with the question text above a
 * single-column list of selectable answers. The constructor stores the context, the listeners and
 * the question id. initHolder must then inflate the row and create the answer list before
 * setElemnts is called. Each bind parses the message content into the question, the answers and an
 * accept flag, then builds a fresh ChatRatingOptionAdapter that receives the click listener
 * together with that flag.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.ChatRatingOptionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.model.chat.RatingAnswer;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ReceivedRatingMessageHolder extends BaseMessageHolder {

    public final static String TAG = "ReceivedRatingMessageHolder";
    private SmartTextClickListener mSmartTextListener;
    private ApplicationController mApp;
    private int widthImgNews, heightImgNews;

    private ImageView mImgLargeEmo;
    private View viewPreviewUrl;
    private TextView mTvwTitle;
    private TextView mTvwDesc;
    private TextView mTvwSite;
    private AspectImageView mImgThumb;

    private TextView messageContent;

    private LinearLayout llActionChangeNumber;

    private RoundTextView btnChat;
    private RoundTextView btnSave;
    private RoundTextView btnSync;
    private CardView cardView;
    private RecyclerView options;
    private ReengMessage message;
    private ChatRatingOptionAdapter adapter;
    private String question;
    private List<RatingAnswer> ratingAnswers;
    private int questionId;
    ChatRatingOptionAdapter.onRatingClick listener;


    public ReceivedRatingMessageHolder(Context context, SmartTextClickListener listener,
                                       ChatRatingOptionAdapter.onRatingClick listenerClick,
                                       int questionId) {
        this.mSmartTextListener = listener;
        setContext(context);
        // The cast throws ClassCastException unless the context passed in is the application
        // object itself.
        mApp = (ApplicationController) context;
        widthImgNews = mApp.getResources().getDimensionPixelOffset(R.dimen.width_button_send_gift);
        // The height keeps a 1.77 width-to-height ratio, rounded to whole pixels, so a 354 px
        // width gives 200 px.
        heightImgNews = Math.round(widthImgNews / 1.77f);
        this.listener = listenerClick;
        this.questionId = questionId;
    }

    @Override
    public void initHolder(ViewGroup parent, View view, int position, LayoutInflater inflater) {
        // The view argument is overwritten by a fresh inflation, so each call produces a new row
        // view.
        view = inflater.inflate(R.layout.holder_rating_message, parent, false);
        initBaseHolder(view);
        mImgLargeEmo = (ImageView) view.findViewById(R.id.message_detail_file_item_content);
        viewPreviewUrl = view.findViewById(R.id.view_preview_url);
        mTvwTitle = (TextView) view.findViewById(R.id.tvw_title_preview_url);
        mTvwDesc = (TextView) view.findViewById(R.id.tvw_desc_preview_url);
        mTvwSite = (TextView) view.findViewById(R.id.tvw_site_preview_url);
        mImgThumb = (AspectImageView) view.findViewById(R.id.img_thumb_preview_url);

        llActionChangeNumber = view.findViewById(R.id.llActionChangeNumber);
        btnChat = view.findViewById(R.id.btnChatNew);
        btnSave = view.findViewById(R.id.btnSaveContact);
        btnSync = view.findViewById(R.id.btnSync);
        cardView = view.findViewById(R.id.card_view);
        options = view.findViewById(R.id.rating_option);
        messageContent = view.findViewById(R.id.message_text_content_v2);
        // A span count of one makes the grid a single column, so the answers stack one per row.
        options.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, R.drawable.divider_default);
        options.addItemDecoration(dividerItemDecoration);

        // The list is created once per row and reused on every bind; setElemnts calls clear on it,
        // so binding before initHolder would throw.
        ratingAnswers = new ArrayList<>();
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void setElemnts(Object object) {
        this.message = (ReengMessage) object;
        setBaseElements(object);
        String requestContent = message.getContent();
        // The list is emptied first so that answers parsed for a previously bound message do not
        // remain.
        ratingAnswers.clear();
        // content format: question "AnswerList" answers "AnswerList" acceptFlag
        String[] contentSplit = requestContent.split("AnswerList");
        // For example, "Rate usAnswerList1::star::Good@@2::star::BadAnswerList1" splits into "Rate
        // us", the answer part and "1". The content must be non-null because split is called on
        // it, and content without "AnswerList" becomes the question as a whole.
        question = contentSplit[0];
        // A missing second part, or one that is exactly the text "null", leaves the answer list
        // empty.
        if (contentSplit.length > 1 && !contentSplit[1].equals("null")) {
            // Entries are separated by "@@" and hold id, type and content separated by "::".
            // "1::star::Good" becomes id 1, type "star" and content "Good", and any fields after
            // the third are ignored.
            String[] ratingSplit = contentSplit[1].split("@@");
            for (String s : ratingSplit) {
                String[] fields = s.split("::");
                // Short entries are skipped instead of failing, for example the empty piece
                // between two adjacent "@@" separators.
                if (fields.length < 3) {
                    continue;
                }
                int answerId;
                try {
                    // Whitespace around the id is trimmed. An id that is still not an integer
                    // drops only that entry.
                    answerId = Integer.parseInt(fields[0].trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                RatingAnswer answer = new RatingAnswer();
                answer.setId(answerId);
                answer.setType(fields[1]);
                answer.setContent(fields[2]);
                ratingAnswers.add(answer);
            }
        }
        // The flag is true only when a third part exists and equals "1". If that part is absent,
        // "0" or any other text, the flag is false, and parts after the third are ignored.
        boolean isAccept = contentSplit.length > 2 && contentSplit[2].equals("1");
        Log.d(TAG, question);
        // The question id comes from the constructor, not from the message content.
        adapter = new ChatRatingOptionAdapter(ratingAnswers, questionId);
        adapter.setListener(listener, isAccept);
        options.setAdapter(adapter);
        llActionChangeNumber.setVisibility(View.GONE);
        messageContent.setText(question);
    }
}
