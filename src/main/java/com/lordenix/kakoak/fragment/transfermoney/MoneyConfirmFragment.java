/*
 * Runs the second step of a money transfer. It shows the amount, the recipient's name and number,
 * takes a one-time code (typed or filled in from an incoming SMS) and sends it with the request id
 * to TransferManager.confirmTransfer. Its values come from the arguments built by newInstance, or
 * from the saved-state bundle under the same four keys when there are no arguments. onAttach must
 * run before the view is built, because it caches the activity, application and managers that view
 * setup uses. The result arrives through onTransferSuccess or onTransferError, and both close the
 * progress dialog that the confirm click opens.
 */
package com.lordenix.kakoak.fragment.transfermoney;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.TransferManager;
import com.lordenix.kakoak.activity.TransferMoneyActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.broadcast.MySMSBroadcastReceiver;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.tallaren.superapp.R;

public class MoneyConfirmFragment extends Fragment implements TransferManager.TransferConfirmListener, MySMSBroadcastReceiver.SmsCodeListener {
    /**
     * Server-side id of the pending transfer; confirmTransfer needs it together with the code.
     */
    private String requestId;
    private String phoneNumber;
    private long amount;
    private String amountText;
    private TextView confirmText;
    private EditText otpInput;
    private Button confirmButton;
    private TextView titleText;
    private ImageView moreButton;
    private ImageView backButton;
    private TransferMoneyActivity activity;
    private TransferManager transferManager;
    private Resources resources;
    private MessageManager contactManager;
    private ApplicationController app;
    /**
     * Trimmed code from the input field, refreshed on every text change; the confirm click sends
     * this value, not the raw field text.
     */
    private String otpValue;
    /**
     * Exists only between onResume and onPause; onCode posts field updates through it so they run
     * on the main thread that created it.
     */
    private Handler handler;

    /**
     * The four keys here must match those in onSaveInstanceState and loadArguments; renaming one
     * means changing all three places.
     */
    public static MoneyConfirmFragment newInstance(String requestId, String phoneNumber, long amount, String amountText) {
        MoneyConfirmFragment moneyConfirmFragment = new MoneyConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("requestId", requestId);
        bundle.putString("PHONE_NUMBER", phoneNumber);
        bundle.putLong("MONEY_AMOUNT", amount);
        bundle.putString("MONEY_AMOUNT_STRING", amountText);
        moneyConfirmFragment.setArguments(bundle);
        return moneyConfirmFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a TransferMoneyActivity; any other host activity throws
        // ClassCastException here.
        if (activity instanceof Activity) {
            this.activity = (TransferMoneyActivity) activity;
            this.app = (ApplicationController) this.activity.getApplication();
            this.transferManager = TransferManager.getInstance(this.app);
            this.contactManager = this.app.getMessageManager();
            resources = this.activity.getResources();
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_money_confirm, container, false);
        // Views are found first so the listeners have targets, and loadArguments comes last
        // because it writes into confirmText and the action-bar title.
        bindViews(rootView);
        bindListeners();
        loadArguments(savedInstanceState);

        // Called each time the view is created, so returning to this fragment restarts listening
        // for the code SMS.
        app.startSmsListener();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as newInstance so loadArguments can read either bundle the same way.
        outState.putString("requestId", requestId);
        outState.putString("PHONE_NUMBER", phoneNumber);
        outState.putLong("MONEY_AMOUNT", amount);
        outState.putString("MONEY_AMOUNT_STRING", amountText);
        super.onSaveInstanceState(outState);
    }

    private void bindListeners() {
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty, so typing "  " leaves the
                // confirm button disabled.
                otpValue = otpInput.getText().toString().trim();
                if (TextUtils.isEmpty(otpValue)) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog stays up until one of the two transfer callbacks dismisses it.
                activity.showDialogWithMessageRes("", R.string.processing);
                transferManager.confirmTransfer(MoneyConfirmFragment.this, requestId, otpValue);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard for the code field before navigating back.
                KeyboardHelper.hideKeyboard(otpInput, activity);
                activity.onBackPressed();
            }
        });
    }

    private void bindViews(View rootView) {
        confirmText = (TextView) rootView.findViewById(R.id.confirm_text);
        otpInput = (EditText) rootView.findViewById(R.id.otp_input);
        confirmButton = (Button) rootView.findViewById(R.id.confirm_button);
        // The title and the back and more buttons belong to the activity's action bar, not this
        // layout, so other fragments of the activity rebind the same views.
        View toggleScreen = activity.onToggleScreen();
        titleText = (EllipsisTextView) toggleScreen.findViewById(R.id.ab_title);
        moreButton = (ImageView) toggleScreen.findViewById(R.id.ab_more_btn);
        backButton = (ImageView) toggleScreen.findViewById(R.id.ab_back_btn);

        // Focus is requested 150 ms after binding rather than at once.
        otpInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                otpInput.requestFocus();
            }
        }, 150L);
        KeyboardHelper.hideKeyboardOnOutsideTouch(rootView, activity);
    }


    /**
     * The title is always the authentication string, whatever name is passed in.
     */
    private void showAuthTitle(String contactName) {
        titleText.setText(resources.getString(R.string.authentication));
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause means SMS codes are delivered only while the
        // fragment is in the foreground, which is also when handler is non-null.
        MySMSBroadcastReceiver.addListener(this);
        handler = new Handler();
    }

    @Override
    public void onPause() {
        super.onPause();
        MySMSBroadcastReceiver.removeListener(this);
        handler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadArguments(Bundle savedInstanceState) {
        // Arguments take priority; the saved-state bundle is read only when the fragment has no
        // arguments at all.
        if (getArguments() != null) {
            requestId = getArguments().getString("requestId");
            phoneNumber = getArguments().getString("PHONE_NUMBER");
            amount = getArguments().getLong("MONEY_AMOUNT");
            amountText = getArguments().getString("MONEY_AMOUNT_STRING");
        } else if(savedInstanceState != null) {
            requestId = savedInstanceState.getString("requestId");
            phoneNumber = savedInstanceState.getString("PHONE_NUMBER");
            amount = savedInstanceState.getLong("MONEY_AMOUNT");
            amountText = savedInstanceState.getString("MONEY_AMOUNT_STRING");
        }

        String name = contactManager.getContactName(phoneNumber);
        // The format string receives the amount text, the contact name and the phone number, in
        // that order.
        confirmText.setText(String.format(app.getString(R.string.confirm_transfer_money), amountText, name, phoneNumber));

        showAuthTitle(name);
    }
	
    @Override
    public void onTransferSuccess(String message, String tranId) {
        activity.dismissLoadingDialog();
        // A chat message is sent only when there is a phone number and an existing thread for it;
        // otherwise the transfer still ends as a success, with no message sent.
        if (!TextUtils.isEmpty(phoneNumber)) {
            ChatThread thread = contactManager.getThreadByPhoneNumber(phoneNumber);
            final String myName = app.getAccountManager().getUserName();
            // notify the receiver in the chat thread
            if (thread != null) {
                transferManager.sendTransferMessage(thread, myName, phoneNumber, amountText, tranId, message);
            }
        }
        // Leaves the screen first, then shows the success toast asynchronously.
        activity.onBackPressed();
        activity.showToastResAsync(R.string.transfer_money_success);
    }

    @Override
    public void onTransferError(String errorMsg) {
        activity.dismissLoadingDialog();
        // On error the fragment stays open, so the user can enter another code and confirm again.
        activity.showDialog(errorMsg, "");
    }

    @Override
    public boolean onCode(final String code) {
        // Setting the text fires afterTextChanged, which updates otpValue and enables the confirm
        // button just as typing would.
        handler.post(() -> {
            if (otpInput != null) {
                otpInput.setText(code);
                // Puts the cursor after the filled-in code.
                otpInput.setSelection(code.length());
            }
        });
        // Returns true once the update is posted, even if the field is gone by the time it runs.
        return true;
    }

    @Override
    public boolean onTimeout() {
        // A timeout changes nothing on screen; the user can still type the code by hand.
        return true;
    }
}
