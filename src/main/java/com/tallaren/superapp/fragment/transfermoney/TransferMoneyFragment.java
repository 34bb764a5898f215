/*
 * First step of a money transfer: the user types an amount for a friend whose phone number comes
 * from the arguments. On click, the text is parsed by TransferMoneyBusiness, checked against a
 * minimum, and sent with doGenOtpRequest to request a one-time code. The request result arrives in
 * onSuccess, which hands the returned id, phone number, parsed amount and displayed text to the
 * activity, so it can open MoneyConfirmFragment. Input and request errors are shown as dialogs.
 * The parsed amount is kept in a field between the click and the callback.
 */
package com.tallaren.superapp.fragment.transfermoney;

import viewmodel.ViewModelCreationExtras;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tallaren.superapp.business.TransferMoneyBusiness;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.DecimalTextWatcher;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.util.Log;

public class TransferMoneyFragment extends Fragment implements InitDataListener, TransferMoneyBusiness.RequestGenOtpCallback {

    private static final String TAG = TransferMoneyFragment.class.getSimpleName();
    private final static String PHONE_NUMBER = "PHONE_NUMBER";
    /**
     * Smallest accepted amount. validateMoneyAmount rejects anything below it, so 0 fails and 1
     * passes.
     */
    private static final long MIN_TRANSFER_THRESHOLD = 1L;
    private static final long MAX_TRANSFER_THRESHOLD = 300000L;
    /**
     * Passed as the error code of the validation dialogs.
     */
    private static final String MIN_TRANSFER_THRESHOLD_TEXT = "0";
    private static final String MAX_TRANSFER_THRESHOLD_TEXT = "300,000";
    private TransferMoneyActivity mParentActivity;
    private ApplicationController mApplication;
    private String mFriendPhoneNumber;
    private EditText mEdtMoneyAmount;
    private ImageView mAbBackBtn, mAbMoreBtn;
    private Button mBtnTransferMoney;
    private EllipsisTextView mAbTitle;
    private Resources mRes;
    private TransferMoneyBusiness transferMoneyBusiness;
    /**
     * Parsed amount stored on click and read again in onSuccess, where it is passed on next to the
     * raw text.
     */
    private long moneyAmount;
    private String friendName;
    private TextView mTvwHeader;
    private TextView mTvwHeader2;

    public static TransferMoneyFragment newInstance(String friendPhoneNumber) {
        TransferMoneyFragment transferMoneyFragment = new TransferMoneyFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER, friendPhoneNumber);

        transferMoneyFragment.setArguments(bundle);

        return transferMoneyFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so a number restored here replaces the one read from
        // arguments after the screen has already been drawn.
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            mFriendPhoneNumber = savedInstanceState.getString(PHONE_NUMBER);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof Activity) {
            mParentActivity = (TransferMoneyActivity) activity;
            mApplication = (ApplicationController) mParentActivity.getApplication();
            mRes = mParentActivity.getResources();
            transferMoneyBusiness = TransferMoneyBusiness.getInstance(mApplication);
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_transfer_money, container, false);
        // The cast requires the application context to be an ApplicationController.
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        findComponentViews(view, inflater, container);
        setListener();
        getDataAndDraw(savedInstanceState);
        return view;
    }

    private void findComponentViews(View view, LayoutInflater inflater, ViewGroup container) {
        mEdtMoneyAmount = view.findViewById(AppResources.id.money_amount_content);
        mBtnTransferMoney = view.findViewById(AppResources.id.btn_transfer_money);

        View mActionBar = mParentActivity.getmViewActionBar();
        mAbTitle = mActionBar.findViewById(AppResources.id.ab_title);
        mAbMoreBtn = mActionBar.findViewById(AppResources.id.ab_more_btn);
        mAbBackBtn = mActionBar.findViewById(AppResources.id.ab_back_btn);

        mTvwHeader = view.findViewById(AppResources.id.text_note_enter_money);
        mTvwHeader2 = view.findViewById(AppResources.id.text_note_enter_money_2);

        // DecimalTextWatcher formats the amount as it is typed. If text is already present, the
        // cursor is moved to its end.
        mEdtMoneyAmount.addTextChangedListener(new DecimalTextWatcher(mEdtMoneyAmount));
        String moneyAmountText = mEdtMoneyAmount.getText().toString();
        if (!TextUtils.isEmpty(moneyAmountText)) {
            mEdtMoneyAmount.setSelection(moneyAmountText.length());
        }

        mEdtMoneyAmount.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEdtMoneyAmount.requestFocus();
            }
        }, 150);

        InputMethodUtils.hideKeyboardWhenTouch(view, mParentActivity);
    }

    private void getDataAndDraw(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mFriendPhoneNumber = getArguments().getString(PHONE_NUMBER);
        }

        drawActionbar();

        // The friend name fills the placeholder of the second header. The first header is always
        // hidden.
        friendName = mApplication.getMessageBusiness().getFriendName(mFriendPhoneNumber);

        mTvwHeader.setVisibility(View.GONE);

        mTvwHeader2.setText(String.format(mRes.getString(AppResources.string.enter_money_to_transfer), friendName));
    }

    private void drawActionbar() {
        mAbTitle.setText(AppResources.string.transfer_money_subscribe);
        mAbMoreBtn.setVisibility(View.GONE);
    }

    private void setListener() {
        mBtnTransferMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input after trimming shows a dialog and never reaches parsing or the
                // request.
                String moneyAmountText = mEdtMoneyAmount.getText().toString().trim();
                if (TextUtils.isEmpty(moneyAmountText)) {
                    String errorInputEmpty = mRes.getString(AppResources.string.error_transfer_input_empty);
                    showDialogError(errorInputEmpty, MIN_TRANSFER_THRESHOLD_TEXT, 1024);
                } else {
                    try {
                        // Parsing can throw NumberFormatException. That error is logged and routed
                        // through onError with a generic message, which also hides the loading
                        // dialog if one is showing.
                        moneyAmount = transferMoneyBusiness.getMoneyAmountFromText(moneyAmountText);
                        if (validateMoneyAmount(moneyAmount)) {
                            mParentActivity.showLoadingDialog("", AppResources.string.processing);
                            // The amount is sent as its decimal string, for example 1500 becomes
                            // "1500". The loading dialog stays up until onSuccess or onError runs.
                            transferMoneyBusiness.doGenOtpRequest(TransferMoneyFragment.this, mFriendPhoneNumber, String.valueOf(moneyAmount), null);
                        }
                    } catch (NumberFormatException enfe) {
                        Log.e(TAG, "Exception", enfe);
                        onError(mRes.getString(AppResources.string.e601_error_but_undefined));
                    }
                }
            }
        });

        mAbBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
    }

    /**
     * Only the lower bound is checked, and a failure shows the same message used for empty input.
     * It returns true for amounts of 1 and above; otherwise it shows the dialog and returns false.
     */
    private boolean validateMoneyAmount(long moneyAmount) {
        if (moneyAmount < MIN_TRANSFER_THRESHOLD) {
            String errorMinAmount = mRes.getString(AppResources.string.error_transfer_input_empty);
            showDialogError(errorMinAmount, MIN_TRANSFER_THRESHOLD_TEXT, 1024);
        } else {
            return true;
        }

        return false;
    }

    @Override
    public ViewModelCreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public void onDataReady() {
        // Re-reads the phone number from arguments and redraws with the freshly loaded friend
        // data.
        getDataAndDraw(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onActivityCreated reads back.
        outState.putString(PHONE_NUMBER, mFriendPhoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void showDialogError(String message, String errorCode, int errorType) {
        // Ids 1024 and 1025 both write the entry value they receive back into the amount field.
        // The dialog is shown with the errorType passed in, so the matching id arrives here.
        ClickListener.IconListener callBack = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                if (menuId == 1024) {
                    mEdtMoneyAmount.setText((String) entry);
                } else if (menuId == 1025) {
                    mEdtMoneyAmount.setText((String) entry);
                }
            }
        };
        String titleDialog = mRes.getString(AppResources.string.note_title);
        String negative = mRes.getString(AppResources.string.ok);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, titleDialog, message, negative,
                null, callBack, errorCode, errorType);
    }

    @Override
    public void onSuccess(String s) {
        mParentActivity.hideLoadingDialog();

        InputMethodUtils.hideSoftKeyboard(mEdtMoneyAmount, mParentActivity);

        // The local text shadows the field. The activity receives both the parsed value in
        // this.moneyAmount and the formatted text as currently displayed.
        String moneyAmount = mEdtMoneyAmount.getText().toString();
        // The string returned by the request is forwarded as the request id that
        // MoneyConfirmFragment later submits with the code.
        mParentActivity.navigateToMoneyConfirmFragment(s, mFriendPhoneNumber, this.moneyAmount, moneyAmount);
    }

    @Override
    public void onError(String s) {
        mParentActivity.hideLoadingDialog();

        mParentActivity.showError(s, "");
    }

    /**
     * Same signature as the navigation call made on TransferMoneyActivity in onSuccess: request
     * id, phone number, parsed amount, then displayed amount text.
     */
    public interface OnFragmentInteractionListener {
        void navigateToMoneyConfirmFragment(String requestId, String phoneNumber, long moneyAmount, String moneyAmountText);
    }
}
