/*
 * RecyclerView holder for a received chat message with up to two action buttons. Both constructors
 * call initView on the supplied row view, and setElement then binds a message. After the base
 * elements, text sizes and emoticon content are set, the message type decides the drawing:
 * deep_link uses labels stored on the message, update_app shows one fixed update button, and any
 * other type gets lucky-wheel buttons. The click handlers are reattached on each bind. They read
 * the bound message when clicked and send survey links to the rating callback and other actions to
 * the interaction listener, logging deep-link actions through the application's log service.
 */
package com.tallaren.superapp.holder.message;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;

public class ReceivedDeepLinkRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private SmartTextClickListener smartTextClickListener;
    private ApplicationController mApp;
    private LinearLayout mLlButton;
    private Button mBtnLeft, mBtnRight;
    private EmoTextViewListChat mTvwContent;
    private ReengMessage message;
    /**
     * Checked by all three draw methods during setElement, so set it before binding for it to
     * affect a row.
     */
    public boolean disableButton = false;
    private View.OnLongClickListener longClickListener;
    /**
     * Receives survey ids from the left button. If it is null, survey links are handled like
     * ordinary deep links.
     */
    ratingClick listener;

    /**
     * Callback given the id of a survey link, taken from its path or from its "id" query
     * parameter.
     */
    public interface ratingClick {
        void onRatingClick(String id);
    }

    /**
     * Stores the smart-text and rating listeners and keeps the application object as mApp for
     * click logging. initView runs last, so the views are ready before the first setElement.
     */
    public ReceivedDeepLinkRecycleViewHolder(View convertView,ApplicationController app, MessageInteractionListener
            actionListener, SmartTextClickListener listener, ratingClick listenerr) {
        super(convertView);
        this.setContext(app);
        mApp = app;
        this.setMessageInteractionListener(actionListener);
        this.smartTextClickListener = listener;
        this.listener = listenerr;
        initView(convertView);
    }

    /**
     * Quick-reply variant: the smart-text and rating listeners are left null, and the views are
     * looked up the same way.
     */
    public ReceivedDeepLinkRecycleViewHolder(View convertView,ApplicationController app, MessageInteractionListener
            actionListener, boolean isQuickReply) {
        super(convertView);
        this.setContext(app);
        this.isQuickReply = isQuickReply;
        this.setMessageInteractionListener(actionListener);
        initView(convertView);
    }

    /**
     * Labels missing on both sides trigger initDeepLinkInfo(false) on the message, and the labels
     * are then read again. An empty left label hides the button row regardless of the right label.
     * A left label alone shows one button, and both labels show both buttons.
     */
    private void drawDeepLinkDetail() {
        if (TextUtils.isEmpty(message.getDeepLinkLeftLabel()) && TextUtils.isEmpty(message
                .getDeepLinkRightLabel())) {
            message.initDeepLinkInfo(false);
        }
        if (TextUtils.isEmpty(message.getDeepLinkLeftLabel())) {
            mLlButton.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(message.getDeepLinkRightLabel())) {
            mLlButton.setVisibility(disableButton ? View.GONE : View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mBtnLeft.setText(message.getDeepLinkLeftLabel());
        } else {
            mLlButton.setVisibility(disableButton ? View.GONE : View.VISIBLE);
            mBtnRight.setVisibility(View.VISIBLE);
            mBtnLeft.setText(message.getDeepLinkLeftLabel());
            mBtnRight.setText(message.getDeepLinkRightLabel());
        }
    }

    /**
     * The play text always goes on the left button. The sos button is visible only when the music
     * state equals 0.
     */
    private void drawLuckyWheelHelpDetail() {
        mLlButton.setVisibility(disableButton ? View.GONE : View.VISIBLE);
        mBtnLeft.setText(getContext().getResources().getString(AppResources.string.lucky_wheel_play));
        if (message.getMusicState() == 0) {
            mBtnRight.setVisibility(View.VISIBLE);
            mBtnRight.setText(getContext().getResources().getString(AppResources.string.lucky_wheel_sos));
        } else {
            mBtnRight.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the content that setElement already set through setEmoticon with the fixed update
     * text, and leaves only the left button.
     */
    private void drawUpdateAppDetail() {
        mLlButton.setVisibility(disableButton ? View.GONE : View.VISIBLE);
        mBtnRight.setVisibility(View.GONE);
        mBtnLeft.setText(mContext.getResources().getString(AppResources.string.update));
        mTvwContent.setText(mContext.getResources().getString(AppResources.string
                .message_content_update_app));
    }

    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        // Created again on each bind. It forwards the long press only when an interaction listener
        // exists.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                // Returns false so the long press is not consumed and other handling can still
                // run.
                return false;
            }
        };
        setBaseElements(obj);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setEmoticon(message.getContent(), message.getId(), smartTextClickListener,
                longClickListener, message);

        // Types other than deep_link and update_app fall through to the lucky-wheel layout.
        if (message.getMessageType() == ReengMessageConstant.MessageType.deep_link) {
            drawDeepLinkDetail();
        } else if (message.getMessageType() == ReengMessageConstant.MessageType.update_app) {
            drawUpdateAppDetail();
        } else {
            drawLuckyWheelHelpDetail();
        }
        setButtonClickListener();
    }

    private void setButtonClickListener() {
        mBtnLeft.setOnClickListener(v -> {
            if (message.getMessageType() == ReengMessageConstant.MessageType.deep_link) {
                Uri uri = Uri.parse(message.getDeepLinkLeftAction());
                if ("oa_survey".equals(uri.getHost()) && listener != null) {
                    String id = uri.getPath() != null && !uri.getPath().isEmpty() ? uri.getPath() : uri.getQueryParameter("id");
                    listener.onRatingClick(id);
                } else {
                    getMessageInteractionListener().onDeepLinkClick(message, message.getDeepLinkLeftAction());
                    mApp.getLogApi().logBanner(message.getDeepLinkLeftAction(), LogApi.TypeService.BUTTON_DEEPLINK_CHAT, null);
                }
            } else if (message.getMessageType() == ReengMessageConstant.MessageType.update_app) {
                // Sends a fixed update link. Unlike deep-link clicks, this click is not logged.
                getMessageInteractionListener().onDeepLinkClick(message, "exampleapp://update");
            } else {
                // Other message types send the lucky-wheel deep link from string resources.
                getMessageInteractionListener().onDeepLinkClick(message, getContext().getResources
                        ().getString(AppResources.string.deep_link_lucky_wheel));
            }
        });

        // Deep links send and log the right-hand action. All other types call lucky-wheel help,
        // including update_app rows, where this button is hidden.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getMessageType() == ReengMessageConstant.MessageType.deep_link) {
                    getMessageInteractionListener().onDeepLinkClick(message, message
                            .getDeepLinkRightAction());
                    mApp.getLogApi().logBanner(message.getDeepLinkRightAction(), LogApi
                            .TypeService.BUTTON_DEEPLINK_CHAT, null);
                } else {
                    getMessageInteractionListener().onLuckyWheelHelpClick(message);
                }
            }
        });
    }

    /**
     * Stores the flag only, and it takes effect when the row is next bound.
     */
    public void setDisableButton(boolean disableButton) {
        this.disableButton = disableButton;
    }

    /**
     * Sets up the base holder views first, then finds the button row, both buttons and the content
     * view, tags the view with this holder and stores it as the convert view.
     */
    public void initView(View view) {
        super.initBaseHolder(view);
        mLlButton = (LinearLayout) view.findViewById(AppResources.id.btn_deep_link_layout);
        mBtnLeft = (Button) view.findViewById(AppResources.id.btn_deep_link_left);
        mBtnRight = (Button) view.findViewById(AppResources.id.btn_deep_link_right);
        mTvwContent = (EmoTextViewListChat) view.findViewById(AppResources.id.message_text_content);
        view.setTag(this);
        this.setConvertView(view);
    }
}
