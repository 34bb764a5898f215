/*
 * Second step of a money transfer: shows the amount, friend name and phone number, collects the
 * one-time code the user types, and submits it with the request id to
 * TransferMoneyBusiness.doConfirmPayment. The outcome comes back through onSuccess or onError. On
 * success it posts a transfer message into the chat thread with the friend, then returns to the
 * previous screen. Its state comes from the arguments set by newInstance, or from saved instance
 * state when there are no arguments. onAttach must have stored the activity and business objects
 * before onCreateView uses them.
 */
package com.tallaren.superapp.fragment.transfermoney;

import viewmodel.ViewModelCreationExtras;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.TransferMoneyActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.MySMSBroadcastReceiver;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.TransferMoneyBusiness;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.EllipsisTextView;

/**
 * Implements the transfer callbacks that receive the confirm result, and the SMS listener
 * interface whose methods take no action here.
 */
public class MoneyConfirmFragment extends Fragment implements TransferMoneyBusiness.RequestTransferCallback, MySMSBroadcastReceiver.OTPReceiveListener {

    /**
     * Bundle keys shared by newInstance, getDataAndDraw and onSaveInstanceState, so values written
     * by one are read back by the others.
     */
    private final static String REQUEST_ID = "requestId";
    private final static String PHONE_NUMBER = "PHONE_NUMBER";
    private final static String MONEY_AMOUNT = "MONEY_AMOUNT";
    private final static String MONEY_AMOUNT_STRING = "MONEY_AMOUNT_STRING";
    private TransferMoneyActivity mParentActivity;
    private ApplicationController mApplication;
    private String requestId;
    private String friendPhoneNumber;
    private TextView mTvNotice;
    private EditText mEdtOtp;
    private ImageView mAbBackBtn, mAbMoreBtn;
    private Button mBtnConfirm;
    private TextView mAbTitle;
    private Resources mRes;
    private Handler mHandler;
    private MessageBusiness mMessageBusiness;
    private TransferMoneyBusiness mTransferBusiness;
    private long moneyAmount;
    /**
     * Trimmed code text kept current by the text watcher and read when the confirm button is
     * clicked.
     */
    private String otpSMS;
    private String moneyAmountString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
            mParentActivity = (TransferMoneyActivity) activity;
            mApplication = (ApplicationController) mParentActivity.getApplication();
            mTransferBusiness = TransferMoneyBusiness.getInstance(mApplication);
            mMessageBusiness = mApplication.getMessageBusiness();
            mRes = mParentActivity.getResources();
        }
        super.onAttach(activity);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before listeners are attached and before data is drawn, because both
        // of those steps write to the fields it fills.
        View view = inflater.inflate(AppResources.layout.fragment_money_confirm, container, false);
        findComponentViews(view);
        setListeners();
        getDataAndDraw(savedInstanceState);
        // The SMS code observer is registered on the application each time the view is created.
        mApplication.registerSmsOTPObserver();
        return view;
    }

    private void findComponentViews(View view) {
        mTvNotice = view.findViewById(AppResources.id.confirm_text);
        mEdtOtp = view.findViewById(AppResources.id.otp_input);
        mBtnConfirm = view.findViewById(AppResources.id.confirm_button);

        // The action bar belongs to the host activity, so title and button changes made here stay
        // visible after this fragment's own view is gone.
        View mViewActionBar = mParentActivity.getmViewActionBar();
        mAbTitle = (EllipsisTextView) mViewActionBar.findViewById(AppResources.id.ab_title);
        mAbMoreBtn = mViewActionBar.findViewById(AppResources.id.ab_more_btn);
        mAbBackBtn = mViewActionBar.findViewById(AppResources.id.ab_back_btn);

        // Focus is requested 150 ms later, so it runs after the inflated view has been attached
        // rather than during inflation.
        mEdtOtp.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEdtOtp.requestFocus();
            }
        }, 150);

        InputMethodUtils.hideKeyboardWhenTouch(view, mParentActivity);
    }

    private void getDataAndDraw(Bundle savedInstanceState) {
        // Arguments win over saved state. newInstance always sets arguments, so the saved-state
        // branch is used only for instances created another way. If neither source is present, the
        // strings stay null and the amount stays 0.
        if (getArguments() != null) {
            requestId = getArguments().getString(REQUEST_ID);
            friendPhoneNumber = getArguments().getString(PHONE_NUMBER);
            moneyAmount = getArguments().getLong(MONEY_AMOUNT);
            moneyAmountString = getArguments().getString(MONEY_AMOUNT_STRING);
        } else {
            if (savedInstanceState != null) {
                requestId = savedInstanceState.getString(REQUEST_ID);
                friendPhoneNumber = savedInstanceState.getString(PHONE_NUMBER);
                moneyAmount = savedInstanceState.getLong(MONEY_AMOUNT);
                moneyAmountString = savedInstanceState.getString(MONEY_AMOUNT_STRING);
            }
        }
        String friendName = mMessageBusiness.getFriendName(friendPhoneNumber);

        // The format string takes three values in this order: the displayed amount text, the
        // friend name and the raw phone number.
        mTvNotice.setText(String.format(mApplication.getString(AppResources.string.confirm_transfer_money),
                moneyAmountString, friendName, friendPhoneNumber));

        drawActionBar(friendName);
    }

    private void drawActionBar(String friendName) {
        mAbTitle.setText(mRes.getString(AppResources.string.authentication));
        mAbMoreBtn.setVisibility(View.GONE);
    }

    private void setListeners() {
        mEdtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables confirm only when the trimmed code is non-empty. For example, "  " trims
                // to "" and disables the button, while " 1234 " becomes "1234" and enables it.
                otpSMS = mEdtOtp.getText().toString().trim();
                if (TextUtils.isEmpty(otpSMS)) {
                    mBtnConfirm.setEnabled(false);
                } else {
                    mBtnConfirm.setEnabled(true);
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until doConfirmPayment reports back through
                // onSuccess or onError, and both of those hide it.
                mParentActivity.showLoadingDialog("", AppResources.string.processing);
                mTransferBusiness.doConfirmPayment(MoneyConfirmFragment.this, requestId, otpSMS);
            }
        });

        mAbBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before navigating back so it does not stay open over the
                // previous screen.
                InputMethodUtils.hideSoftKeyboard(mEdtOtp, mParentActivity);
                mParentActivity.onBackPressed();
            }
        });

    }

    /**
     * Packs all four values into arguments, so they survive re-creation of the fragment without
     * relying on saved state.
     */
    public static MoneyConfirmFragment newInstance(String requestId, String phoneNumber, long money, String moneyString) {
        MoneyConfirmFragment moneyConfirmFragment = new MoneyConfirmFragment();

        Bundle bundle = new Bundle();
        bundle.putString(REQUEST_ID, requestId);
        bundle.putString(PHONE_NUMBER, phoneNumber);
        bundle.putLong(MONEY_AMOUNT, money);
        bundle.putString(MONEY_AMOUNT_STRING, moneyString);

        moneyConfirmFragment.setArguments(bundle);

        return moneyConfirmFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same keys the argument bundle uses, so getDataAndDraw can read either
        // source the same way.
        outState.putString(REQUEST_ID, requestId);
        outState.putString(PHONE_NUMBER, friendPhoneNumber);
        outState.putLong(MONEY_AMOUNT, moneyAmount);
        outState.putString(MONEY_AMOUNT_STRING, moneyAmountString);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showDialogSuccess(String message) {
        // The dialog is shown with id 1026, and the callback only navigates back when it receives
        // that same id.
        ClickListener.IconListener callBack = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                if (menuId == 1026) {
                    mParentActivity.onBackPressed();
                }
            }
        };
        String titleDialog = mRes.getString(AppResources.string.note_title);
        String okButton = getString(AppResources.string.ok);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, titleDialog, message, okButton, null, callBack, null, 1026);
    }

    @Override
    public boolean onOTPTimeOut() {
        return true;
    }

    @Override
    public boolean onOTPReceived(Intent intent) {
        return false;
    }

    @Override
    public ViewModelCreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onSuccess(String transactionID, String time) {
        mParentActivity.hideLoadingDialog();

        if (!TextUtils.isEmpty(friendPhoneNumber)) {
            ThreadMessage threadMessage = mMessageBusiness.findExistingOrCreateNewThread(friendPhoneNumber);
            // The sender is the account's own jid number, and the amount is the text shown to the
            // user rather than the numeric value.
            String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
            if (threadMessage != null) {
                mTransferBusiness.sendTransferMessage(threadMessage, myNumber, friendPhoneNumber, moneyAmountString, time, transactionID);
            }
        }
        mParentActivity.onBackPressed();
        mParentActivity.showToast(AppResources.string.transfer_money_success);
    }

    @Override
    public void onError(String message) {
        // Hides the loading dialog shown by the confirm click before the server message is
        // displayed.
        mParentActivity.hideLoadingDialog();

        mParentActivity.showError(message, "");
    }

}
