/*
 * Binds a received chat message that carries up to two action buttons, for a list adapter that
 * builds its rows through initHolder. Rendering branches on message type: deep_link takes its
 * button labels from the message, update_app shows one update button with fixed text, and every
 * other type is drawn as lucky-wheel help. The disableButton flag hides the button row in all
 * three branches. When clicked, the left button of a deep link whose host is "oa_survey" sends a
 * survey id to the rating callback. Other clicks go to the message interaction listener, and
 * deep-link clicks are also logged through the application's log service.
 */
package com.tallaren.superapp.holder.message;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReceivedDeepLinkHolder extends BaseMessageHolder {
    private SmartTextClickListener smartTextClickListener;
    private ApplicationController mApp;
    private LinearLayout mLlButton;
    private Button mBtnLeft, mBtnRight;
    private EmoTextViewListChat mTvwContent;
    private ReengMessage message;
    /**
     * Read at bind time by every draw method, so it must be set through setDisableButton before
     * setElemnts runs to take effect.
     */
    public boolean disableButton = false;
    private View.OnLongClickListener longClickListener;
    /**
     * Receives survey ids from the left button. While it is null, survey links follow the general
     * deep-link path instead.
     */
    ratingClick listener;

    /**
     * Callback for survey links. The id comes from the link's path or, when the path is empty,
     * from its "id" query parameter.
     */
    public interface ratingClick {
        void onRatingClick(String id);
    }

    /**
     * Constructor for normal chat rows. The application object is kept as mApp, which provides the
     * log service used when deep-link buttons are clicked.
     */
    public ReceivedDeepLinkHolder(ApplicationController app, MessageInteractionListener
            actionListener, SmartTextClickListener listener, ratingClick listenerr) {
        this.setContext(app);
        mApp = app;
        this.setMessageInteractionListener(actionListener);
        this.smartTextClickListener = listener;
        this.listener = listenerr;
    }

    /**
     * Quick-reply constructor: it sets only the context, the flag and the interaction listener, so
     * the smart-text and rating listeners stay null.
     */
    public ReceivedDeepLinkHolder(ApplicationController app, MessageInteractionListener
            actionListener, boolean isQuickReply) {
        this.setContext(app);
        this.isQuickReply = isQuickReply;
        this.setMessageInteractionListener(actionListener);
    }

    /**
     * Always inflates a new holder_deep_link_received layout and ignores the passed convertView.
     * It then tags the new view with this holder and stores it as the convert view.
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater
            inflater) {
        convertView = inflater.inflate(AppResources.layout.holder_deep_link_received,
                parent, false);
        super.initBaseHolder(convertView);
        mLlButton = (LinearLayout) convertView.findViewById(AppResources.id.btn_deep_link_layout);
        mBtnLeft = (Button) convertView.findViewById(AppResources.id.btn_deep_link_left);
        mBtnRight = (Button) convertView.findViewById(AppResources.id.btn_deep_link_right);
        mTvwContent = (EmoTextViewListChat) convertView.findViewById(AppResources.id.message_text_content);
        convertView.setTag(this);
        this.setConvertView(convertView);
    }

    /**
     * When both labels are empty, the message is asked to initDeepLinkInfo(false) before the
     * labels are read again. With no left label the whole row is hidden, even if a right label
     * exists. For example, left "Open" and right "" shows only the left button, unless buttons are
     * disabled.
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
     * The left button always shows the play text. The right button shows the sos text only while
     * the music state is 0.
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
     * Replaces the content text that setElemnts already set through setEmoticon with the fixed
     * update message, and keeps a single button.
     */
    private void drawUpdateAppDetail() {
        mLlButton.setVisibility(disableButton ? View.GONE : View.VISIBLE);
        mBtnRight.setVisibility(View.GONE);
        mBtnLeft.setText(mContext.getResources().getString(AppResources.string.update));
        mTvwContent.setText(mContext.getResources().getString(AppResources.string
                .message_content_update_app));
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        // Built on each bind. It reads the message field when pressed and only calls back if an
        // interaction listener is set.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                // Returning false leaves the long press unconsumed, so other handlers can still
                // respond to it.
                return false;
            }
        };
        setBaseElements(obj);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setEmoticon(message.getContent(), message.getId(), smartTextClickListener,
                longClickListener, message);

        // Only deep_link and update_app are matched explicitly. Any other type, whatever it is,
        // gets the lucky-wheel buttons.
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
        // The branch is chosen when the click happens, from the message type that is bound at that
        // moment.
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
                // Update clicks send a fixed update link and are not logged.
                getMessageInteractionListener().onDeepLinkClick(message, "exampleapp://update");
            } else {
                getMessageInteractionListener().onDeepLinkClick(message, getContext().getResources
                        ().getString(AppResources.string.deep_link_lucky_wheel));
            }
        });

        // For any type other than deep_link, the right button opens lucky-wheel help. This
        // includes update_app, whose right button is hidden by drawUpdateAppDetail.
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
     * Only stores the flag. The visible rows change when they are next bound.
     */
    public void setDisableButton(boolean disableButton) {
        this.disableButton = disableButton;
    }
}
