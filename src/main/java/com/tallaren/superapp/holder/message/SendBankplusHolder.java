/*
 * Builds and fills a sent Bankplus transfer bubble for list adapters that call initHolder and then
 * setElemnts. initHolder inflates its own layout and caches the content, amount, description,
 * accept-button and logo views. setElemnts stores the message and redraws those views. The
 * message's generic fields are reused for this card: the file path picks pay or claim wording, the
 * content is the headline, the video content URI fills the description and the image URL carries
 * the amount.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.ui.EmoTextViewListChat;

public class SendBankplusHolder extends BaseMessageHolder {
    private static final String TAG = SendBankplusHolder.class.getSimpleName();
    private ApplicationController mApp;
    private Resources mRes;
    private View mViewLogo;
    private EmoTextViewListChat mTvwContent;
    private TextView mTvwDesc;
    private TextView mTvwAmountMoney;
    private Button mBtnAccept;
    private ReengMessage message;

    /**
     * The context must be the ApplicationController instance, or the cast throws
     * ClassCastException. Resources are read from it once and reused on every bind.
     */
    public SendBankplusHolder(Context context) {
        setContext(context);
        mApp = (ApplicationController) context;
        mRes = mApp.getResources();
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater inflater) {
        // The convertView argument is ignored and replaced by a freshly inflated
        // holder_bankplus_send layout, so each call builds a new row.
        convertView = inflater.inflate(AppResources.layout.holder_bankplus_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = convertView.findViewById(AppResources.id.message_text_content);
        mTvwAmountMoney = convertView.findViewById(AppResources.id.tvw_amount_money);
        mTvwDesc = convertView.findViewById(AppResources.id.tvw_content_send_money);
        mBtnAccept = convertView.findViewById(AppResources.id.btn_agree_bankplus);
        mViewLogo = convertView.findViewById(AppResources.id.view_logo_bplus);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    private void drawBPlusDetail() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwAmountMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 9));
        // Every bind in this holder hides the accept button.
        mBtnAccept.setVisibility(View.GONE);
        String type;
        // Only a file path of exactly "pay" selects the pay label and shows the logo. Any other
        // value, including null, takes the claim label and hides the logo.
        if ("pay".equals(message.getFilePath())) {
            type = mRes.getString(AppResources.string.bplus_holder_pay_send);
            mViewLogo.setVisibility(View.VISIBLE);
        } else {
            type = mRes.getString(AppResources.string.bplus_holder_claim_send);
            mViewLogo.setVisibility(View.GONE);
        }

        // An empty or null content falls back to the pay or claim label chosen above.
        if (TextUtils.isEmpty(message.getContent()))
            mTvwContent.setText(type);
        else
            mTvwContent.setText(message.getContent());
        // The video content URI value is the only format argument given to the description
        // template.
        mTvwDesc.setText(String.format(mRes.getString(AppResources.string.bplus_holder_desc), message.getVideoContentUri()));
        // The amount is stored in the image URL field and passes through formatTextDecember before
        // display.
        mTvwAmountMoney.setText(TextHelper.formatTextDecember(message.getImageUrl()));
    }

    @Override
    public void setElemnts(Object object) {
        message = (ReengMessage) object;
        setBaseElements(object);
        drawBPlusDetail();
    }
}
