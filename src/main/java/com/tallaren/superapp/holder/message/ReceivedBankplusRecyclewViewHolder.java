/*
 * Shows a received payment-style message as a RecyclerView item, in a "pay" variant or a claim
 * variant chosen by the message's file path. Each constructor passes the item view to the base
 * holder and runs initView once, caching the child views. setElement, called per bind, stores the
 * message, binds the base elements, fills the content, description and amount in drawBPlusDetail
 * and sets the accept button handler.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;

public class ReceivedBankplusRecyclewViewHolder extends BaseMessageRecycleViewHolder {
    private final static String TAG = "ReceivedBankplusRecyclewViewHolder";

    private ApplicationController mApp;
    private Resources mRes;
    private EmoTextViewListChat mTvwContent;
    private TextView mTvwAmountMoney;
    private TextView mTvwDesc;
    private Button mBtnAccept;
    private View mViewLogo;
    private ReengMessage message;

    /**
     * The context must be the ApplicationController or the cast throws; its resources are kept for
     * string lookups.
     */
    public ReceivedBankplusRecyclewViewHolder(View itemView , Context context) {
        super(itemView);
        setContext(context);
        mApp = (ApplicationController) context;
        mRes = mApp.getResources();
        initView(itemView);
    }

    public ReceivedBankplusRecyclewViewHolder(View itemView , Context context, boolean isQuickReply) {
        // super(itemView) must come first; initView then caches the views that drawBPlusDetail
        // writes into.
        super(itemView);
        setContext(context);
        mApp = (ApplicationController) context;
        mRes = mApp.getResources();
        initView(itemView);
    }

    private void drawBPlusDetail() {
        // Sizes are applied as pixels; the amount gets argument 9, content 5, and the others 4.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                5));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));
        mTvwAmountMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 9));
        mBtnAccept.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));

        String defaultContent;
        // Only an exact "pay" shows the logo and hides the accept button; any other file path,
        // null included, shows the button and the claim default text.
        if ("pay".equals(message.getFilePath())) {
            defaultContent = mRes.getString(AppResources.string.bplus_holder_pay_received);
            mViewLogo.setVisibility(View.VISIBLE);
            mBtnAccept.setVisibility(View.GONE);
        } else {
            defaultContent = mRes.getString(AppResources.string.bplus_holder_claim_received);
            mViewLogo.setVisibility(View.GONE);
            mBtnAccept.setVisibility(View.VISIBLE);
        }

        // Message content replaces the default text unless it is null or empty.
        if (TextUtils.isEmpty(message.getContent())) {
            mTvwContent.setText(defaultContent);
        } else {
            mTvwContent.setText(message.getContent());
        }
        // The description resource is formatted with the message's video content URI value.
        mTvwDesc.setText(String.format(mRes.getString(AppResources.string.bplus_holder_desc), message
                .getVideoContentUri()));
        // The amount is read from the image URL field and formatted by
        // TextHelper.formatTextDecember.
        mTvwAmountMoney.setText(TextHelper.formatTextDecember(message.getImageUrl()));
    }

    private void setViewListener() {
        mBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener is set in these constructors, so it is checked before use; without
                // one the click is ignored.
                MessageInteractionListener listener = getMessageInteractionListener();
                if (listener != null) {
                    listener.onBplus(message);
                }
            }
        });
    }

    /**
     * Looks up the child views in the item view and tags the view with this holder.
     */
    public void initView(View convertView) {
        initBaseHolder(convertView);
        mTvwContent = (EmoTextViewListChat) convertView.findViewById(AppResources.id.message_text_content);
        mTvwAmountMoney = (TextView) convertView.findViewById(AppResources.id.tvw_amount_money);
        mTvwDesc = (TextView) convertView.findViewById(AppResources.id.tvw_content_send_money);
        mBtnAccept = (Button) convertView.findViewById(AppResources.id.btn_agree_bankplus);
        mViewLogo = convertView.findViewById(AppResources.id.view_logo_bplus);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object entry) {
        // The cast requires a ReengMessage; the field is stored before drawing, and the handler
        // reads it at click time.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        drawBPlusDetail();
        setViewListener();
    }
}
