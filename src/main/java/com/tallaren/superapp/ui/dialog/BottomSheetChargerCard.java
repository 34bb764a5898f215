/*
 * A bottom-sheet dialog that collects a card number and serial and passes them to a
 * ChargerCardListener. onCreate sets the layout and widens the window, then finds the views, then
 * registers this dialog as the click listener on the charge button, both payment rows and the
 * close label, in that order. The mobile-card payment row and the payment title change depending
 * on whether the account business reports Vietnam. The entry fields are validated before the
 * listener gets the values: an empty field causes a toast instead.
 */
package com.tallaren.superapp.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class BottomSheetChargerCard extends BottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "BottomSheetChargerCard";

    private ApplicationController mApplication;
    private EditText mEdtCardNumber;
    private EditText mEdtCardSeri;
    private RoundTextView mBtnCharger;
    private RoundLinearLayout mViewPaymentVisa;
    private RoundLinearLayout mViewPaymentCardMobile;
    private TextView mTvwPaymentCard;
    private RelativeLayout mViewCard;
    private LinearLayout mViewSelectPayment;
    private BaseSlidingFragmentActivity activity;
    private ChargerCardListener mCallBack;
    private TextView mTvwTitle;
    private TextView mTvwClose;

    /**
     * z goes straight to setCancelable, so false stops back-press and outside taps from closing
     * the sheet. The cast to ApplicationController throws ClassCastException if the application
     * object is of another type.
     */
    public BottomSheetChargerCard(@NonNull BaseSlidingFragmentActivity context, boolean z) {
        super(context);
        activity = context;
        mApplication = (ApplicationController) context.getApplicationContext();
        setCancelable(z);
    }

    /**
     * Must run after setContentView, because the dialog's findViewById only searches its content
     * view. If it runs earlier every field is null, and setViewListener then throws
     * NullPointerException.
     */
    private void findComponentViews() {
        mEdtCardNumber = findViewById(R.id.edt_card_number);
        mEdtCardSeri = findViewById(R.id.edt_card_seri);
        mBtnCharger = findViewById(R.id.btn_charger);
        mTvwPaymentCard = findViewById(R.id.tvPaymentCard);
        mViewCard = findViewById(R.id.layout_card);
        mViewSelectPayment = findViewById(R.id.view_select_payment);
        mViewPaymentVisa = findViewById(R.id.round_visa);
        mViewPaymentCardMobile = findViewById(R.id.round_card_mobile);
        mTvwTitle = findViewById(R.id.tvw_info_card_title);
        mTvwClose = findViewById(R.id.tvw_close_charger_card);

        // In Vietnam the mobile-card row is shown with the visa title. Elsewhere the row is set to
        // GONE, so it takes no space, and the non-Vietnam title is used.
        if (mApplication.getReengAccountBusiness().isVietnam()) {
            mViewPaymentCardMobile.setVisibility(View.VISIBLE);
            mTvwPaymentCard.setText(mApplication.getResources().getString(R.string.title_avno_visa));
        } else {
            mTvwPaymentCard.setText(mApplication.getResources().getString(R.string.title_avno_visa_not_vn));
            mViewPaymentCardMobile.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Checks run in a fixed order. If both fields are empty there is one combined toast and both
     * fields are marked. Otherwise only the first empty field is reported. Example: number "123"
     * and serial "" fall to the third branch and show the empty-serial toast. Text is not trimmed,
     * so "  " counts as filled. With no listener set, valid input does nothing.
     */
    private void onClickChargerButton() {
        String number = mEdtCardNumber.getText().toString();
        String seri = mEdtCardSeri.getText().toString();
        if (TextUtils.isEmpty(number) && TextUtils.isEmpty(seri)) {
            activity.showToast(R.string.avno_toast_empty_card_info);
            setViewClickChangeBackgroundError(mEdtCardNumber);
            setViewClickChangeBackgroundError(mEdtCardSeri);
        } else if (TextUtils.isEmpty(number)) {
            activity.showToast(R.string.avno_toast_empty_card_number);
            setViewClickChangeBackgroundError(mEdtCardNumber);
        } else if (TextUtils.isEmpty(seri)) {
            activity.showToast(R.string.avno_toast_empty_card_seri);
            setViewClickChangeBackgroundError(mEdtCardSeri);
        } else {
            if (mCallBack != null) {
                mCallBack.onClickBtnCharger(number, seri);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_charger_card);
        Window window = getWindow();
        if (window != null) {
            // Full width with content height. Setting this after setContentView keeps the sheet
            // from shrinking to the layout's measured width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Views must be found before listeners are attached, because setViewListener dereferences
        // all four fields.
        findComponentViews();
        setViewListener();
    }

    private void setViewClickChangeBackgroundError(View view) {
    }

    private void setViewListener() {
        mBtnCharger.setOnClickListener(this);
        mViewPaymentVisa.setOnClickListener(this);
        mViewPaymentCardMobile.setOnClickListener(this);
        mTvwClose.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained after the constructor. A later call replaces the earlier
     * listener, and null clears it.
     */
    public BottomSheetChargerCard setListener(ChargerCardListener listener) {
        this.mCallBack = listener;
        return this;
    }

    /**
     * Receives the raw, untrimmed field text. Both strings are non-empty when onClickChargerButton
     * calls it.
     */
    public interface ChargerCardListener {
        void onClickBtnCharger(String cardNumber, String cardSeri);
    }
}
