/*
 * Drives the chat screen's bottom input bar: it finds the bar's buttons and text field in a
 * supplied view, attaches click, focus and text listeners, and switches which buttons are visible
 * based on the thread type, the trimmed input text and the GSM flag. Panel requests travel one
 * way, to the host through KeyboardControllerCallback.showFooterView with one of the FUNCTION_
 * codes, while the list-function button opens the PopupHelper bottom option menu and dispatches
 * its action tags. Every text edit calls updateStateVoiceMailBtn, so the right-hand buttons always
 * follow the current text. The constructor must run with a view holding every looked-up id,
 * because listeners are attached there at once.
 */
package com.tallaren.superapp.ui.chatviews;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

/*
 * View bottom bar cua man hinh chat
 */
public class ChatFooterView implements TextWatcher {
    private static final String TAG = "ChatFooterView";
    public static final int STATUS_SEND_ALL_VISIBLE = 0;
    public static final int STATUS_SEND_REENG_VISIBLE = 1;
    public static final int STATUS_SEND_SMS_VISIBLE = 2;
    public static final int STATUS_SEND_ALL_GONE = -1;

    /**
     * Codes handed to KeyboardControllerCallback.showFooterView so the host knows which bottom
     * panel to show; each handler below picks exactly one.
     */
    public static final int FUNCTION_EMO = 1;
    public static final int FUNCTION_KEYBOARD = 2;
    public static final int FUNCTION_CAMERA = 3;
    public static final int FUNCTION_SEND_IMAGE = 4;
    public static final int FUNCTION_SEND_VOICE = 5;
    public static final int FUNCTION_MORE_OPTION = 7;
    public static final int FUNCTION_EDIT_TEXT = 8;
    public static final int FUNCTION_SEND_CONTACT = 9;
    public static final int FUNCTION_SEND_LOCATION = 10;
    public static final int FUNCTION_OFFICIAL_ACTION = 11;
    public static final int FUNCTION_SEND_FILE = 12;

    /**
     * Set once by the constructor; value 2, value 3 and any other value each get their own button
     * layout in the constructor, setVoicemailBtnActive and onSystemKeyboardShown.
     */
    private int threadType;
    /**
     * Only passed on to the bottom chat option popup.
     */
    private int threadId;

    private BaseSlidingFragmentActivity mActivity;
    /**
     * Input type read from the text field at construction, so reSetDefaultTypeInputChat can put it
     * back after other code changes it.
     */
    private int inType;
    /**
     * Raised by the swap animation's start callback and cleared by its end callback;
     * swapSendButtonPosition returns early while it is true, so a second long press during the 400
     * ms swap starts nothing.
     */
    private boolean isSwitchAnimationRunning = false;
    /**
     * Host that receives every panel request and keyboard notification from this bar.
     */
    private KeyboardControllerCallback mKeyboardControllerCallback;

    private ApplicationController mApp;

    /**
     * Tool row made visible by showEditText and showTopFooter, and used as the anchor view for the
     * bottom option popup.
     */
    private View mViewTopFooter;
    private ImageButton mBtnMore;
    private MultiLineEdittextTag mEdtTextInput;

    /**
     * Status send button
     */
    private ImageButton mBtnSendSms;
    /**
     * The V2 send buttons live inside mLayoutSendButtonV2 and are the only ones moved by the
     * long-click swap animation.
     */
    private ImageButton mBtnSendSmsV2;
    private ImageButton mBtnSendText;
    private ImageButton mBtnSendTextV2;


    private View rootView;
    private ImageButton mBtnKeyboardRight;
    private ImageButton mBtnListFunction;
    private ImageButton mBtnOfficialAction;
    private ImageButton mBtnKeyboardLeft;
    private View mViewRightCam;
    private ImageButton mBtnRightCamera;
    private ImageButton mBtnRightImage;
    private ImageButton mBtnRightVoice;
    private View mLayoutSendButtonV2;
    private ImageView btnEmoji;

    /**
     * When true a non-empty text shows mBtnSendSms, otherwise mBtnSendText; set through
     * setGsmMode, which re-evaluates the buttons immediately.
     */
    private boolean mGsmMode = false; // Co nen dung SMS hay ko?
    /**
     * Passed to the popup on each open, so setStranger affects only popups opened afterwards.
     */
    private boolean isStranger = false;
    private boolean isViettel;


    /**
     * Last value given to setKeyboardHeight, passed to the popup when the list-function button is
     * tapped; stays 0 until set.
     */
    private int keyboardHeight;

    /* ####################################################
     * #### CONSTRUCT                                 ####
     * ####################################################*/
    private ChatFooterView() {
    }

    /**
     * Looks up all child views in view by id, stores the host callback, records the input type,
     * wires listeners, then applies the thread-type layout: type 2 shows the list-function button
     * and camera group, type 3 hides list function, official action and the camera group, and any
     * other type shows the camera group and the list-function button.
     */
    public ChatFooterView(final BaseSlidingFragmentActivity activity,
                          View view, KeyboardControllerCallback keyboardCallback, int type, int id, boolean isViettel,
                          View rootView) {
        this.mActivity = activity;
        this.threadType = type;
        this.threadId = id;
        this.isViettel = isViettel;
        this.rootView = rootView;
        // The cast requires the activity's Application to be an ApplicationController, otherwise
        // construction fails with ClassCastException.
        mApp = (ApplicationController) activity.getApplication();
        mViewTopFooter = view.findViewById(R_2.id.person_chat_detail_footer_tool);
        mBtnMore = (ImageButton) view.findViewById(R_2.id.person_chat_emoticons_btn);
        mEdtTextInput = (MultiLineEdittextTag) view.findViewById(R_2.id.person_chat_detail_input_text);
        mBtnSendSms = (ImageButton) view.findViewById(R_2.id.person_chat_detail_send_sms_text);
        mBtnSendSmsV2 = (ImageButton) view.findViewById(R_2.id.person_chat_detail_send_sms_text_v2);
        mBtnSendText = (ImageButton) view.findViewById(R_2.id.person_chat_detail_send_reeng_text);
        mBtnSendTextV2 = (ImageButton) view.findViewById(R_2.id.person_chat_detail_send_reeng_text_v2);

        mBtnKeyboardRight = (ImageButton) view.findViewById(R_2.id.person_chat_keyboard);
        mBtnListFunction = (ImageButton) view.findViewById(R_2.id.person_chat_list_function);
        mBtnOfficialAction = (ImageButton) view.findViewById(R_2.id.person_chat_official_action);
        mBtnKeyboardLeft = (ImageButton) view.findViewById(R_2.id.person_chat_keyboard_roomchat);

        mViewRightCam = view.findViewById(R_2.id.right_image_chat_bar);
        mBtnRightCamera = (ImageButton) view.findViewById(R_2.id.right_camera);
        mBtnRightImage = (ImageButton) view.findViewById(R_2.id.right_image);
        mBtnRightVoice = (ImageButton) view.findViewById(R_2.id.right_voice);
        mLayoutSendButtonV2 = view.findViewById(R_2.id.right_chat_bar_layout);

        btnEmoji = (ImageView) view.findViewById(R_2.id.btn_emoji);

        this.mKeyboardControllerCallback = keyboardCallback;
        // Read before setViewListeners runs, so the stored type is the one from the layout.
        inType = mEdtTextInput.getInputType();
        setViewListeners();

        // This is the initial state only; later text changes recompute the same buttons through
        // updateStateVoiceMailBtn.
        if (type == 2) {
            mBtnListFunction.setVisibility(View.VISIBLE);
            mBtnOfficialAction.setVisibility(View.GONE);
            mViewRightCam.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mBtnOfficialAction.setVisibility(View.GONE);
            mBtnListFunction.setVisibility(View.GONE);
            mViewRightCam.setVisibility(View.GONE);
        } else {
            mViewRightCam.setVisibility(View.VISIBLE);
            drawIconListFunction();
        }
    }

    public ImageButton getBtnMore() {
        return mBtnMore;
    }

    public MultiLineEdittextTag getEdtTextInput() {
        return mEdtTextInput;
    }

    /* ######################################################
     * #### OVERRIDE                                     ####
     * ######################################################*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Runs on every edit, including programmatic setText, so the send or voice-mail buttons and
     * the popup's visibility always follow the latest text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateStateVoiceMailBtn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /* ######################################################
     * #### METHOD                                       ####
     * ######################################################*/

    private void drawIconListFunction() {
        // Leaves the list-function button as the one visible item of the keyboard, official-action
        // and list-function trio.
        mBtnKeyboardRight.setVisibility(View.GONE);
        mBtnOfficialAction.setVisibility(View.GONE);
        mBtnListFunction.setVisibility(View.VISIBLE);
        // The result of isShowBottomChatOption is not used here.
        PopupHelper popupHelper = PopupHelper.getInstance();
        popupHelper.isShowBottomChatOption();
    }


    /**
     * Clears the selected state of the emoji and image buttons and drops the text field's focus.
     */
    public void onPause() {
        resetStateOption();
        if (mEdtTextInput != null)
            mEdtTextInput.clearFocus();

    }

    public void onResume() {
    }

    /**
     * Called once from the constructor; both send buttons share handleSendText, and the emoji
     * ImageView and mBtnMore both open the emoticon panel.
     */
    private void setViewListeners() {
        mBtnMore.setOnClickListener(v -> handleSelectEmoticon());
        mBtnSendSms.setOnClickListener(v -> handleSendText());
        mBtnSendText.setOnClickListener(v -> handleSendText());

        // The keyboard is hidden before the popup toggles, and the popup receives rootView plus
        // the last keyboardHeight.
        mBtnListFunction.setOnClickListener(v -> {
            manualHideSoftKeyboard();
            handleSelectListFunction(rootView, keyboardHeight);
        });
        // Returns to typing: shows the keyboard after its delay, tells the host, hides this button
        // and restores the list-function button (type 2 directly, other types through
        // drawIconListFunction).
        mBtnKeyboardRight.setOnClickListener(v -> {
            Log.d(TAG, "setButtonKeyboardRightListener");
            manualShowSoftKeyboard();

            mKeyboardControllerCallback.showFooterView(FUNCTION_KEYBOARD);
            mBtnKeyboardRight.setVisibility(View.GONE);
            if (threadType == 2) {
                mBtnListFunction.setVisibility(View.VISIBLE);
                mBtnOfficialAction.setVisibility(View.GONE);
            } else
                drawIconListFunction();
        });
        // handleClickOfficialAction hides the keyboard and swaps this button for the right
        // keyboard button before the host is asked for the official-action panel.
        mBtnOfficialAction.setOnClickListener(v -> {
            resetStateOption();
            handleClickOfficialAction();
            mKeyboardControllerCallback.showFooterView(FUNCTION_OFFICIAL_ACTION);
        });
        // Left keyboard button: shows the keyboard, asks for the edit-text panel and swaps itself
        // back to the emoji button.
        mBtnKeyboardLeft.setOnClickListener(v -> {
            manualShowSoftKeyboard();
            mKeyboardControllerCallback.showFooterView(FUNCTION_EDIT_TEXT);
            mBtnKeyboardLeft.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.VISIBLE);
        });
        // Camera clears the emoji and image selection first, then only forwards FUNCTION_CAMERA.
        mBtnRightCamera.setOnClickListener(v -> {
            resetStateOption();
            handleSelectCamera();
        });
        mBtnRightImage.setOnClickListener(v -> {
            handleSelectImage();
        });
        mBtnRightVoice.setOnClickListener(v -> {
            openVoiceMail();
        });
        btnEmoji.setOnClickListener(v -> handleSelectEmoticon());

        setSendMessageButtonAction();
        setEditTextListener();
    }

    /**
     * Only forwards FUNCTION_CAMERA; callers decide whether to reset the selection first.
     */
    private void handleSelectCamera() {
        mKeyboardControllerCallback.showFooterView(FUNCTION_CAMERA);
    }

    /**
     * Does nothing when the storage permission check returns false; otherwise hides the keyboard
     * and, through selectedButtonPreviewMedia, marks the image button selected and requests the
     * image panel.
     */
    private void handleSelectImage() {
        if (PermissionHelper.checkPermissionStorage(mActivity)) {
            InputMethodUtils.hideSoftKeyboard(mEdtTextInput, mActivity);
            mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_IMAGE);
            selectedButtonPreviewMedia();
        }
    }

    /**
     * Swaps the list-function button for the right keyboard button so the user has a way back to
     * typing, asks the host for the voice panel, and posts the keyboard hide 80 ms later on the
     * keyboard button's message queue, after this call returns.
     */
    private void openVoiceMail() {
        resetStateOption();
        mBtnListFunction.setVisibility(View.GONE);
        mBtnKeyboardRight.setVisibility(View.VISIBLE);
        mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_VOICE);
        mBtnKeyboardRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                manualHideSoftKeyboard();
            }
        }, 80);
    }

    /**
     * Selection moves from the image button to the emoji button before the keyboard is hidden and
     * FUNCTION_EMO is requested.
     */
    private void handleSelectEmoticon() {
        mBtnRightImage.setSelected(false);
        mBtnMore.setSelected(true);
        showFooterMore();
    }

    /**
     * Manual call hide keyBoard
     */
    private void manualHideSoftKeyboard() {
        // Hides the system keyboard and then notifies the host, so the host learns of every hide
        // started by this bar.
        InputMethodUtils.hideSoftKeyboard(mEdtTextInput, mActivity);
        mKeyboardControllerCallback.onManualHideSoftKeyboard();
    }

    /**
     * Toggles the PopupHelper bottom option menu anchored to the tool row, with the host's current
     * option content height read at each call; the chosen item's action tag is dispatched below.
     */
    private void handleSelectListFunction(final View view, int keyboardHeight) {
        PopupHelper.getInstance().showOrHideBottomChatOption(view, mActivity, mViewTopFooter,
                threadType, threadId, isStranger, mKeyboardControllerCallback.getOptionContentHeight(),
                isViettel, new PositiveListener<ItemContextMenu>() {
                    @Override
                    public void onPositive(ItemContextMenu result) {
                        // Known tags map to local handlers, for example tag 102 clears selection
                        // and requests FUNCTION_SEND_CONTACT; unknown tags go to the host through
                        // onBottomActionClick.
                        switch (result.getActionTag()) {
                            case 101:
                                openVoiceMail();
                                break;

                            // The delayed hide is scheduled first, then handleSelectImage, which
                            // itself hides the keyboard right away when permission is granted.
                            case 109:
                                resetStateOption();
                                mBtnKeyboardRight.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        manualHideSoftKeyboard();
                                    }
                                }, 80);
                                handleSelectImage();
                                break;

                            case 100:
                                resetStateOption();
                                mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_LOCATION);
                                break;

                            // Tags 103 and 104 share one path; getObj must be a String or the cast
                            // throws ClassCastException.
                            case 103:
                                actionOptionMusicVideo((String) result.getObj());
                                break;
                            case 104:
                                actionOptionMusicVideo((String) result.getObj());
                                break;
                            case 102:
                                resetStateOption();
                                mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_CONTACT);
                                break;

                            case 110:
                                resetStateOption();
                                handleSelectCamera();
                                break;

                            // Tag 111 opens the image path and then closes the popup; tag 112 only
                            // closes it.
                            case 111:
                                handleSelectImage();
                                PopupHelper.getInstance().dismissBottomChat();
                                break;

                            case 112:
                                PopupHelper.getInstance().dismissBottomChat();
                                break;

                            case 107:
                                resetStateOption();
                                mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_FILE);
                                break;

                            default:
                                mKeyboardControllerCallback.onBottomActionClick(result.getActionTag());
                                break;

                        }
                    }
                }, new DismissListener() {
                    // Dismissal only logs; no button state is restored here.
                    @Override
                    public void onDismiss() {
                        Log.d(TAG, "onDismiss");
                    }
                }, keyboardHeight);
    }

    /**
     * setText fires onTextChanged, so a non-empty string switches the right side to a send button;
     * the cursor goes to the end, for example offset 5 for a 5-character string, and a null string
     * throws at url.length().
     */
    private void actionOptionMusicVideo(String url) {
        showEditText();
        mEdtTextInput.setText(url);
        mEdtTextInput.setSelection(url.length());
        showSoftKeyboard();
    }

    private void setSendMessageButtonAction() {
    }

    /**
     * The host sends, then reopens the system keyboard if a custom keyboard is showing; this
     * method does not clear the text, and for type 3 swaps the left keyboard button back to the
     * emoji button.
     */
    private void handleSendText() {
        mKeyboardControllerCallback.sendTextClickCallback();
        mKeyboardControllerCallback.showSoftKeyboardIfCustomKeyboardIsOpening();
        if (threadType == 3) {
            mBtnKeyboardLeft.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the soft keyboard; no option panel is opened here.
     */
    private void hideKeyboardAndOpenOptionChat() {
        InputMethodUtils.hideSoftKeyboard(mEdtTextInput, mActivity);
    }

    /**
     * Closes the bottom option popup on every call; the text is trimmed, so "  " counts as empty
     * and gives the voice-mail layout, while "hi" hides the camera group and shows the SMS or the
     * other send button according to mGsmMode, always enabled.
     */
    private void updateStateVoiceMailBtn() {
        PopupHelper.getInstance().hideBottomChatOption();
        String stringContent = mEdtTextInput.getText().toString().trim();
        if (!TextUtils.isEmpty(stringContent)) {
            mViewRightCam.setVisibility(View.GONE);

            if (mGsmMode) {
                setSendSmsBtnActive(true);
            } else {
                setSendReengBtnActive(true);
            }
        } else {
            setVoicemailBtnActive();
            if (threadType == 3) {
                mViewRightCam.setVisibility(View.GONE);
            } else {
                mViewRightCam.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Hides the three function buttons and shows mBtnSendText instead of mBtnSendSms; the flag
     * controls only whether the button is enabled.
     */
    private void setSendReengBtnActive(boolean active) {
        mBtnOfficialAction.setVisibility(View.GONE);
        mBtnListFunction.setVisibility(View.GONE);
        mBtnKeyboardRight.setVisibility(View.GONE);

        mBtnSendText.setVisibility(View.VISIBLE);
        mBtnSendSms.setVisibility(View.GONE);

        mBtnSendText.setEnabled(active);
    }

    /**
     * Mirror of setSendReengBtnActive with the SMS button shown; public, so other code can force
     * the SMS layout.
     */
    public void setSendSmsBtnActive(boolean active) {
        mBtnOfficialAction.setVisibility(View.GONE);
        mBtnListFunction.setVisibility(View.GONE);
        mBtnKeyboardRight.setVisibility(View.GONE);

        mBtnSendText.setVisibility(View.GONE);
        mBtnSendSms.setVisibility(View.VISIBLE);

        mBtnSendSms.setEnabled(active);
    }

    // Set nut phai
    private void setVoicemailBtnActive() {
        // Empty-text layout: both send buttons and the V2 group are hidden first, then type 3
        // re-shows mBtnSendText, so that type keeps a send button even with no text, while other
        // types show the list-function button.
        mBtnKeyboardRight.setVisibility(View.GONE);
        mBtnSendText.setVisibility(View.GONE);
        mBtnSendSms.setVisibility(View.GONE);

        mLayoutSendButtonV2.setVisibility(View.GONE);

        if (threadType == 2) {
            mBtnListFunction.setVisibility(View.VISIBLE);
            mBtnOfficialAction.setVisibility(View.GONE);
        } else if (threadType == 3) {
            mBtnListFunction.setVisibility(View.GONE);
            mBtnOfficialAction.setVisibility(View.GONE);
            mBtnSendText.setVisibility(View.VISIBLE);
        } else {
            mBtnListFunction.setVisibility(View.VISIBLE);
            mBtnOfficialAction.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when a V2 view is missing or neither V2 button is visible; otherwise the right
     * margin is the dimension truncated to int times 2 divided by the count in integer arithmetic,
     * so one visible button gives 2× and two give 1×, for example 12.5 → 12 → 24 or 12.
     */
    private void refreshSendBtnLayout() {
        if (mBtnSendSmsV2 == null || mBtnSendTextV2 == null || mLayoutSendButtonV2 == null)
            return;
        int button_gone = 0;
        if (mBtnSendTextV2.getVisibility() == View.VISIBLE)
            button_gone++;
        if (mBtnSendSmsV2.getVisibility() == View.VISIBLE)
            button_gone++;
        if (button_gone == 0)
            return;
        // The cast requires the V2 group's parent to use FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayoutSendButtonV2.getLayoutParams();
        int margin = (int) mActivity.getResources().getDimension(R_2.dimen.margin_right_send_layout) * (2 / button_gone);
        params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
        mLayoutSendButtonV2.setLayoutParams(params);
        mLayoutSendButtonV2.requestLayout();
    }


    /**
     * Shows the tool row and clears the emoji and image selection; it does not touch focus or the
     * keyboard.
     */
    public void showEditText() {
        Log.d(TAG, "showEditText");
        mViewTopFooter.setVisibility(View.VISIBLE);
        resetStateOption();
    }

    private void resetStateOption() {
        mBtnMore.setSelected(false);
        mBtnRightImage.setSelected(false);
    }

    /**
     * The keyboard is hidden and the host notified before the emoticon panel is requested.
     */
    private void showFooterMore() {
        manualHideSoftKeyboard();
        mKeyboardControllerCallback.showFooterView(FUNCTION_EMO);
    }


    /**
     * Public entry used by handleSelectImage to mark the image button selected and request the
     * image panel.
     */
    public void selectedButtonPreviewMedia() {
        mBtnRightImage.setSelected(true);
        mBtnMore.setSelected(false);
        mKeyboardControllerCallback.showFooterView(FUNCTION_SEND_IMAGE);
    }


    /**
     * Shows the tool row, recomputes the right-hand buttons from the current text, then clears
     * selection.
     */
    public void showTopFooter() {
        mViewTopFooter.setVisibility(View.VISIBLE);
        updateStateVoiceMailBtn();
        resetStateOption();
    }

    /**
     * Registers this object as the field's TextWatcher; both a tap and any gain of focus request
     * FUNCTION_EDIT_TEXT, and type 3 also swaps the left keyboard button back to the emoji button
     * on tap.
     */
    private void setEditTextListener() {
        mEdtTextInput.addTextChangedListener(this);
        mEdtTextInput.setOnClickListener(v -> {
            Log.d(TAG, "mEdtTextInput.setOnClickListener");
            mKeyboardControllerCallback.showFooterView(FUNCTION_EDIT_TEXT);

            if (threadType == 3) {
                mBtnKeyboardLeft.setVisibility(View.GONE);
                mBtnMore.setVisibility(View.VISIBLE);
            }
        });
        // Only a gain of focus reaches the host; losing focus does nothing.
        mEdtTextInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "mEdtTextInput.setOnFocusChangeListener: " + hasFocus);
                if (hasFocus) {
                    mKeyboardControllerCallback.showFooterView(FUNCTION_EDIT_TEXT);
                }
            }
        });
    }

    public void showSoftKeyboard() {
        manualShowSoftKeyboard();
    }

    /**
     * After 100 ms the field's focus is cleared and requested again, which makes the focus
     * listener fire with hasFocus true even if the field was already focused, so the host receives
     * FUNCTION_EDIT_TEXT before the keyboard is shown.
     */
    public void manualShowSoftKeyboard() {
        Log.d(TAG, "manualShowSoftKeyboard");
        showEditText();
        mEdtTextInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * request lai view
                 */
                mEdtTextInput.clearFocus();
                mEdtTextInput.requestFocus();
                InputMethodUtils.showSoftKeyboard(mActivity, mEdtTextInput);
            }
        }, 100);
    }

    public void setStranger(boolean stranger) {
        this.isStranger = stranger;
    }

    /**
     * Same button choice as updateStateVoiceMailBtn but it leaves the popup, the camera group and
     * the enabled state untouched.
     */
    public void onSystemKeyboardShown() {
        Log.i(TAG, "onSystemKeyboardShown");
        String textInput = mEdtTextInput.getText().toString().trim();
        if (TextUtils.isEmpty(textInput)) {
            mBtnKeyboardRight.setVisibility(View.GONE);
            mBtnSendSms.setVisibility(View.GONE);
            mBtnSendText.setVisibility(View.GONE);

            mLayoutSendButtonV2.setVisibility(View.GONE);

            if (threadType == 2) {
                mBtnListFunction.setVisibility(View.VISIBLE);
                mBtnOfficialAction.setVisibility(View.GONE);
            } else if (threadType == 3) {
                mBtnListFunction.setVisibility(View.GONE);
                mBtnOfficialAction.setVisibility(View.GONE);
                mBtnSendText.setVisibility(View.VISIBLE);
            } else {
                drawIconListFunction();
            }
        } else {
            mBtnListFunction.setVisibility(View.GONE);
            mBtnOfficialAction.setVisibility(View.GONE);
            mBtnKeyboardRight.setVisibility(View.GONE);
            if (mGsmMode) {
                mBtnSendSms.setVisibility(View.VISIBLE);
                mBtnSendText.setVisibility(View.GONE);
            } else {
                mBtnSendSms.setVisibility(View.GONE);
                mBtnSendText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the input type recorded in the constructor.
     */
    public void reSetDefaultTypeInputChat() {
        mEdtTextInput.setInputType(inType);
    }


    public void setSendBtnDefault(boolean sms) {
    }

    public void setViettel(boolean viettel) {
        isViettel = viettel;
    }

    /**
     * Stored for the next list-function tap; it does not resize an open popup.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * The host is notified at once, while focus and the keyboard follow after the 100 ms delay in
     * manualShowSoftKeyboard.
     */
    public void hideMoreOptionAndShowKeyboard() {
        manualShowSoftKeyboard();
        mKeyboardControllerCallback.onButtonArrowPress();
    }

    /**
     * Both casts need RelativeLayout parents, and it returns unchanged if either params object is
     * null; if the button to disable already has the larger left margin only the enabled and alpha
     * states change, otherwise the two margins are exchanged first, for example disable 0 and
     * enable 40 become 40 and 0.
     */
    private void swapButton(ImageButton sendDisableButton, ImageButton sendEnableButton) {
        RelativeLayout.LayoutParams paramEnAble = (RelativeLayout.LayoutParams) sendDisableButton.getLayoutParams();
        RelativeLayout.LayoutParams paramDisEnable = (RelativeLayout.LayoutParams) sendEnableButton.getLayoutParams();
        if (paramEnAble == null || paramDisEnable == null) {
            return;
        }
        if (paramEnAble.leftMargin > paramDisEnable.leftMargin) {
            sendEnableButton.setEnabled(true);
            sendEnableButton.setAlpha(1f);
            sendDisableButton.setAlpha(0.3f);
            sendDisableButton.setEnabled(false);
        } else { // chuyen bang margin
            int buffer = -1;
            buffer = paramEnAble.leftMargin;
            paramEnAble.leftMargin = paramDisEnable.leftMargin;
            paramDisEnable.leftMargin = buffer;
            sendDisableButton.setLayoutParams(paramEnAble);
            sendEnableButton.setLayoutParams(paramDisEnable);
            sendEnableButton.setEnabled(true);
            sendEnableButton.setAlpha(1f);
            sendDisableButton.setAlpha(0.3f);
            sendDisableButton.setEnabled(false);
        }
    }

    /**
     * Left margins are captured once and each frame moves each V2 button linearly toward the
     * other's start, for example text 0 and SMS 60 give 30 and 30 at half time and 60 and 0 at the
     * end; the set lasts 400 ms and runs on the V2 group.
     */
    private void swapSendButtonPosition() {
        if (isSwitchAnimationRunning)
            return;
        if (mBtnSendSmsV2 == null || mBtnSendTextV2 == null)
            return;
        final int textLeftMargin = ((RelativeLayout.LayoutParams) mBtnSendTextV2.getLayoutParams()).leftMargin;
        final int smsLeftMargin = ((RelativeLayout.LayoutParams) mBtnSendSmsV2.getLayoutParams()).leftMargin;
        Animation aSendText = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnSendTextV2.getLayoutParams();

                if (smsLeftMargin > textLeftMargin) {
                    params.leftMargin = (int) (textLeftMargin + (smsLeftMargin - textLeftMargin) * interpolatedTime);
                } else {
                    params.leftMargin = (int) (textLeftMargin - (textLeftMargin - smsLeftMargin) * interpolatedTime);
                }
                mBtnSendTextV2.setLayoutParams(params);
            }
        };
        Animation aSendSms = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnSendSmsV2.getLayoutParams();
                params.leftMargin = (int) (textLeftMargin * interpolatedTime);
                if (textLeftMargin > smsLeftMargin) {
                    params.leftMargin = (int) (smsLeftMargin + (textLeftMargin - smsLeftMargin) * interpolatedTime);
                } else {
                    params.leftMargin = (int) (smsLeftMargin - (smsLeftMargin - textLeftMargin) * interpolatedTime);
                }
                mBtnSendSmsV2.setLayoutParams(params);
            }
        };

        // Passing true makes the two animations share the set's interpolator.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(aSendText);
        animSet.addAnimation(aSendSms);
        animSet.setDuration(400);
        animSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isSwitchAnimationRunning = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isSwitchAnimationRunning = false;
                if (mKeyboardControllerCallback != null && mBtnSendSmsV2 != null && mBtnSendTextV2 != null) {
                    // Reports whether the SMS button ended to the left, for example SMS at 0 and
                    // text at 60 gives true.
                    boolean sms = mBtnSendSmsV2.getLeft() < mBtnSendTextV2.getLeft();
                    mKeyboardControllerCallback.onSwitchButtonComplete(sms);
                }
            }
        });
        if (mLayoutSendButtonV2 != null) {
            mLayoutSendButtonV2.startAnimation(animSet);
        }
    }

    public void setupSendBtnAvailable(int status) {

    }

    public void setGsmMode(boolean hasConnectSms, int type) {
        Log.i(TAG, "setGsmMode gsmMode = " + hasConnectSms);
        this.mGsmMode = hasConnectSms;
        updateStateVoiceMailBtn();
    }


    public void handleClickOfficialAction() {
        manualHideSoftKeyboard();
        mBtnOfficialAction.setVisibility(View.GONE);
        mBtnKeyboardRight.setVisibility(View.VISIBLE);
    }

    /**
     * Host contract: the bar only calls out through these methods and never reads the host's panel
     * state itself.
     */
    public interface KeyboardControllerCallback {

        /**
         * Receives true when the SMS V2 button ended left of the text V2 button after a swap.
         */
        public void onSwitchButtonComplete(boolean smsOnLeft);

        public void onButtonArrowPress();

        public void onManualHideSoftKeyboard();

        public void showFooterView(int type);

        public void onChatBarClick();

        public void sendTextClickCallback();

        public void showSoftKeyboardIfCustomKeyboardIsOpening();

        void onBottomActionClick(int cmd);

        /**
         * Read each time the popup is opened, so the popup height follows the host's current
         * value.
         */
        int getOptionContentHeight();
    }

    /**
     * Long press on the text V2 button: ignored while that button is hidden, otherwise it starts
     * the position swap and makes the text button active while the SMS button is disabled and
     * dimmed to 0.3.
     */
    static class SendTextV2LongClickListener implements View.OnLongClickListener {
        final ChatFooterView chatFooterView;

        SendTextV2LongClickListener(ChatFooterView chatFooterView) {
            this.chatFooterView = chatFooterView;
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true even here consumes the long press, so no click follows it.
            if (chatFooterView.mBtnSendTextV2.getVisibility() != View.VISIBLE) {
                return true;
            }

            // The enabled and alpha states below are applied even when the swap is skipped because
            // an animation is still running.
            chatFooterView.swapSendButtonPosition();
            chatFooterView.mBtnSendSmsV2.setEnabled(false);
            chatFooterView.mBtnSendSmsV2.setAlpha(0.3f);
            chatFooterView.mBtnSendTextV2.setEnabled(true);
            chatFooterView.mBtnSendTextV2.setAlpha(1f);
            return true;
        }
    }

    /**
     * Mirror of SendTextV2LongClickListener that makes the SMS V2 button the active one.
     */
    static class SendSmsV2LongClickListener implements View.OnLongClickListener {
        final ChatFooterView chatFooterView;

        SendSmsV2LongClickListener(ChatFooterView chatFooterView) {
            this.chatFooterView = chatFooterView;
        }

        @Override
        public boolean onLongClick(View view) {
            if (chatFooterView.mBtnSendSmsV2.getVisibility() != View.VISIBLE) {
                return true;
            }
            chatFooterView.swapSendButtonPosition();
            chatFooterView.mBtnSendTextV2.setEnabled(false);
            chatFooterView.mBtnSendTextV2.setAlpha(0.3f);
            chatFooterView.mBtnSendSmsV2.setEnabled(true);
            chatFooterView.mBtnSendSmsV2.setAlpha(1f);
            return true;
        }
    }


}
