/*
 * Full-screen dialog for sending money to a friend, with pay and claim tabs, the friend's name and
 * avatar, an amount field and a description field. The friend's jid and name must be set before
 * the dialog is shown, because onCreate reads them once through drawDetail. drawStateTab sets the
 * tab colours, the description hint, the guide text and the receiver label from currentTab. While
 * the user types, the amount field is reformatted in place and the cursor is kept at the same
 * place relative to the text. dismiss hides the keyboard and then notifies the optional
 * DismissListener.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.BPlusResult;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.TextHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

public class DialogTransferBankPlus extends Dialog implements View.OnClickListener, TextWatcher {
    private static final String TAG = "DialogTransferBankPlus";
    /**
     * Tab codes stored in currentTab; drawStateTab treats any value other than TAB_PAY as the
     * claim tab.
     */
    public static final int TAB_PAY = 1;
    public static final int TAB_CLAIM = 2;
    private BaseSlidingFragmentActivity activity;
    private Resources mRes;
    private PositiveListener<BPlusResult> positiveListener;
    private NegativeListener<String> negativeListener;
    private TextView mTabPay, mTabClaim, mAbCancel;
    private ImageView mAbSend;
    private CircleImageView mImgAvatar;
    private TextView mTvwFriendName, mTvwGuide;
    private EditText mEdtInputAmount;
    private EditText mEdtInputDesc;
    private TextView mTvwReveivedLabel;
    private int currentTab;
    private String friendName;
    private String friendJid;
    /**
     * Optional; told after the dialog has closed.
     */
    private DismissListener dismissListener;

    public DialogTransferBankPlus(BaseSlidingFragmentActivity activity, boolean has_cancel) {
        super(activity, AppResources.style.DialogFullscreen);
        this.activity = activity;
        this.currentTab = TAB_PAY;
        this.mRes = this.activity.getResources();
        // has_cancel decides whether back and outside touches can cancel the dialog.
        this.setCancelable(has_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(AppResources.layout.dialog_transfer_bank_plus);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        findComponentViews();
        // drawDetail runs before setListener, so the initial friend and tab display is drawn
        // before any input listener is attached.
        drawDetail();
        setListener();
    }

    public DialogTransferBankPlus setFriendJid(String jid) {
        this.friendJid = jid;
        return this;
    }

    public DialogTransferBankPlus setFriendName(String name) {
        this.friendName = name;
        return this;
    }

    public DialogTransferBankPlus setPositiveListener(PositiveListener<BPlusResult> listener) {
        this.positiveListener = listener;
        return this;
    }

    public DialogTransferBankPlus setNegativeListener(NegativeListener listener) {
        this.negativeListener = listener;
        return this;
    }

    private void findComponentViews() {
        View mViewParent = findViewById(AppResources.id.transfer_bplus_parent);

        mAbCancel = findViewById(AppResources.id.transfer_bplus_cancel);
        mAbSend = findViewById(AppResources.id.transfer_bplus_send);

        //tab
        mTabPay = findViewById(AppResources.id.transfer_bplus_tab_pay);
        mTabClaim = findViewById(AppResources.id.transfer_bplus_tab_claim);
        mImgAvatar = findViewById(AppResources.id.transfer_bplus_friend_avatar);
        mTvwFriendName = findViewById(AppResources.id.transfer_bplus_friend_name);
        mEdtInputAmount = findViewById(AppResources.id.transfer_bplus_input_amount);
        mEdtInputDesc = findViewById(AppResources.id.transfer_bplus_input_desc);
        mTvwGuide = findViewById(AppResources.id.transfer_bplus_text_guide);
        mTvwReveivedLabel = findViewById(AppResources.id.transfer_bplus_received_text);
        // Returning false hides the keyboard without consuming the touch, so child views still
        // receive it.
        mViewParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftKeyboard(activity);
                return false;
            }
        });
    }

    private void setListener() {
        this.mAbCancel.setOnClickListener(this);
        this.mAbSend.setOnClickListener(this);
        this.mTabPay.setOnClickListener(this);
        this.mTabClaim.setOnClickListener(this);
        this.mEdtInputAmount.addTextChangedListener(this);
    }

    public DialogTransferBankPlus setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    private void drawDetail() {
        mTvwFriendName.setText(friendName);
        ApplicationController application = (ApplicationController) this.activity.getApplicationContext();
        int avatarSize = (int) application.getResources().getDimension(AppResources.dimen.avatar_small_size);
        // A jid with no matching contact falls back to the unknown-number avatar built from the
        // jid itself.
        PhoneNumber phoneNumber = application.getContactBusiness().getPhoneNumberFromNumber(friendJid);
        if (phoneNumber != null) {
            application.getAvatarBusiness().setPhoneNumberAvatar(this.mImgAvatar, null, phoneNumber, avatarSize);
        } else {
            application.getAvatarBusiness().setUnknownNumberAvatar(this.mImgAvatar, null, friendJid, avatarSize);
        }

        drawStateTab();
    }

    private void drawStateTab() {
        // The selected tab gets the bg_kakoak colour and the other gets text_ab_desc, and the
        // hint, guide and label texts follow the same tab.
        if (currentTab == TAB_PAY) {
            mTabPay.setTextColor(ContextCompat.getColor(this.activity, AppResources.color.bg_kakoak));
            mTabClaim.setTextColor(ContextCompat.getColor(this.activity, AppResources.color.text_ab_desc));
            mEdtInputDesc.setHint(mRes.getString(AppResources.string.bplus_hint_desc_pay));
            mTvwGuide.setText(mRes.getString(AppResources.string.bplus_guide_pay));
            mTvwReveivedLabel.setText(mRes.getString(AppResources.string.bplus_receiver_pay));
        } else {
            mTabPay.setTextColor(ContextCompat.getColor(this.activity, AppResources.color.text_ab_desc));
            mTabClaim.setTextColor(ContextCompat.getColor(this.activity, AppResources.color.bg_kakoak));
            mEdtInputDesc.setHint(mRes.getString(AppResources.string.bplus_hint_desc_claim));
            mTvwGuide.setText(mRes.getString(AppResources.string.bplus_guide_claim));
            mTvwReveivedLabel.setText(mRes.getString(AppResources.string.bplus_receiver_claim));
        }
    }

    private void changeStatusBar(int color) {
        Window window = getWindow();
        if (window != null) {
            // setStatusBarColor only takes effect when the window draws its system bar backgrounds
            // and the translucent status flag is off, so both flags are changed before the colour
            // is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), color));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");

        // Hides the keyboard for each field and then for the activity, so it closes whichever view
        // holds focus.
        InputMethodUtils.hideSoftKeyboard(mEdtInputAmount, activity);
        InputMethodUtils.hideSoftKeyboard(mEdtInputDesc, activity);

        InputMethodUtils.hideSoftKeyboard(activity);

        super.dismiss();

        // Runs after super.dismiss, so the listener sees the dialog already closed.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detached first because setText below would call afterTextChanged again and recurse
        // without end.
        mEdtInputAmount.removeTextChangedListener(this);
        try {
            String input = editable.toString().trim();
            int originalCursorPosition = mEdtInputAmount.getSelectionStart();
            int originalLength = input.length();
            // The cursor is measured before formatting; the change in length is added to it
            // afterwards. For example, if formatting turns a 4-character input into 5 characters
            // while the cursor sits at 4, the cursor moves to 5 and stays just after the same
            // digit.
            input = TextHelper.formatTextDecember(input);
            mEdtInputAmount.setText(input);
            int lengthDifference = mEdtInputAmount.getText().length() - originalLength;
            originalCursorPosition = originalCursorPosition + lengthDifference;
            // A shifted position that is 0 or less, or past the end, falls back to one before the
            // end of the text.
            if (originalCursorPosition > 0 && originalCursorPosition <= mEdtInputAmount.getText().length()) {
                mEdtInputAmount.setSelection(originalCursorPosition);
            } else {
                mEdtInputAmount.setSelection(mEdtInputAmount.getText().length() - 1);
            }

        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        // Reattached outside the try so the watcher stays active even when formatting throws.
        mEdtInputAmount.addTextChangedListener(this);
    }
}
