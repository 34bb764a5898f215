/*
 * Transfer form that shows the signed-in user's name and balance, confirms the recipient passed in
 * the arguments, and sends money to them. On creation it reads the "user" ContactModel and the
 * prefilled description, amount and method, then fires two account lookups: one fills the user's
 * own header and one confirms the recipient and enables or disables sending. Pressing send shows a
 * TransferDialog. onTransferConfirm stores its value as otp and requests an OTP, and a 200 reply
 * swaps in a ConfirmDialog. onOtpSubmit stores the reference and posts the transfer, whose outcome
 * opens MosanResultActivity and finishes the host activity. Each request is signed with parameters
 * built by MosanAuthenHelper.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.MosanResultActivity;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.listener.ContactPicker;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.mosan.MosanAuthenHelper;
import com.lordenix.kakoak.restful.mosan.MosanApi;
import com.lordenix.kakoak.restful.mosan.MosanApiClient;
import com.lordenix.kakoak.restful.mosan.response.BaseResponse;
import com.lordenix.kakoak.restful.mosan.response.MosanAccountInfoResponse;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferFormFragment extends BaseFragment implements TextWatcher, View.OnClickListener, ContactPicker.OtpListener, ContactPicker.OnContactPickedListener {

    private ImageView backButton, userImageView;

    private EditText contentInput, amountInput;
    private TextInputLayout descriptionLayout;
    private TextView nameLabel, phoneLabel;
    private Button sendButton;
    private ContactModel recipient;
    /**
     * Starts as the contact's raw number and is replaced by normalizePhone's result once the
     * recipient lookup succeeds. submitTransfer and showResult send whatever value it holds at
     * that time.
     */
    private String recipientPhone;
    /**
     * initDialogs rebuilds both dialogs, so they carry the recipient phone and name current when
     * it runs.
     */
    private TransferDialog transferDialog;
    private ConfirmDialog confirmDialog;
    private String transferRole;
    private String transferDescription;
    private String initialAmount;
    private String transferMethod;
    /**
     * Trimmed amount captured when send is pressed and later passed to submitTransfer.
     */
    String amountValue;
    /**
     * Set only by a successful recipient lookup and null until then.
     */
    private String recipientName;
    /**
     * otp comes from onTransferConfirm and otpRef from onOtpSubmit. Both are sent with the
     * transfer, so both callbacks have to run before submitTransfer.
     */
    String otp, otpRef;
    private ImageView avatarView;
    private TextView nameText;
    private TextView balanceText;
    private TextView secondaryText;

    /**
     * Packs the argument keys that onCreateView reads. contactModel has to be non-null, because
     * its phone number is read unconditionally.
     */
    public static TransferFormFragment newInstance(ContactModel contactModel, String role, String des, String amount, String method) {
        Bundle args = new Bundle();
        TransferFormFragment fragment = new TransferFormFragment();
        args.putSerializable("user", contactModel);
        args.putString("role", role);
        args.putString("des", des);
        args.putString("amount", amount);
        args.putString("method", method);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        activity.prepareScreen();
        assert rootView != null;
        // A failure while reading the arguments is only logged.
        try {
            if (getArguments() != null) {
                recipient = (ContactModel) getArguments().getSerializable("user");
                transferRole = getArguments().getString("role");
                transferDescription = getArguments().getString("des");
                initialAmount = getArguments().getString("amount");
                transferMethod = getArguments().getString("method");
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }

        recipientPhone = recipient.getPhoneNumber();

        initViews(rootView);
        return rootView;
    }

    /**
     * Prefills the inputs from the arguments, then fills the header and starts the two lookups.
     * Both lookups share one try, so if building the self-account request throws, the recipient
     * lookup never starts.
     */
    private void initViews(View view) {
        backButton = view.findViewById(R.id.btnBack);
        contentInput = view.findViewById(R.id.transfer_content);
        descriptionLayout = view.findViewById(R.id.text_input_transfer_description);
        nameLabel = view.findViewById(R.id.tv_transfer_name);
        phoneLabel = view.findViewById(R.id.tv_transfer_phone);
        userImageView = view.findViewById(R.id.img_transfer_user);
        amountInput = view.findViewById(R.id.money_amount_transfer);
        sendButton = view.findViewById(R.id.btn_send);
        contentInput.setText(transferDescription);
        amountInput.setText(initialAmount);
        avatarView = view.findViewById(R.id.imvAvatar);
        nameText = view.findViewById(R.id.tvName);
        balanceText = view.findViewById(R.id.tvBalance);
        secondaryText = view.findViewById(R.id.tv1);
        loadAccountHeader();
        bindListeners();
        try {
            checkSelfAccount();
            lookupRecipient(recipientPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the cached profile with a placeholder balance of "0", which
     * checkSelfAccount overwrites when its lookup succeeds. A non-anonymous user's avatar loads
     * only when the profile has an avatar path, and an anonymous user gets the default avatar
     * drawable.
     */
    public void loadAccountHeader() {
        ApplicationController instance = ApplicationController.getInstance();
        UserAccount useraccount = instance.getUserAccount();
        if (useraccount != null && useraccount.getProfile() != null) {
            nameText.setText(useraccount.getProfile().getName());
            balanceText.setText("0");
        }
        if (!instance.getUserAccount().isAnonymous()) {
            UserProfile profile = instance.getUserAccount().getProfile();
            if (profile != null && !TextUtils.isEmpty(profile.getAvatarPath())) {
                instance.getAvatarBusiness().loadAvatar(
                        avatarView,
                        secondaryText,
                        secondaryText,
                        profile,
                        null
                );
            }
        } else {
            ImageLoader.displayImage(avatarView, R.drawable.ic_tab_home_avatar_default);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        contentInput.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                activity.onBackPressed();
                break;
            case R.id.btn_send:
                // Both fields are checked untrimmed, so whitespace-only input passes here and is
                // trimmed only afterwards; for example, " 50 " becomes amountValue "50".
                if (amountInput.getText().toString().isEmpty()) {
                    activity.showToast("Missing money");
                    amountInput.requestFocus();
                    return;
                }
                if (contentInput.getText().toString().isEmpty()) {
                    activity.showToast("Missing content");
                    contentInput.requestFocus();
                    return;
                }

                amountValue = amountInput.getText().toString().trim();
                // The dialogs are rebuilt on each press, so they use the recipient values resolved
                // by the lookup.
                initDialogs();
                transferDialog.setTransferInfo(contentInput.getText().toString().trim(), amountValue);
                transferDialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                transferDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The hint prompts for input while the description is empty and becomes a plain label once
        // text exists.
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            descriptionLayout.setHint("Fill in description");
        } else {
            descriptionLayout.setHint("Description");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_form;
    }

    @Override
    public String getFragmentName() {
        return TransferFormFragment.class.getSimpleName();
    }

    /**
     * Stores the value as otp, shows the loading dialog and requests an OTP. An exception while
     * building the request is only printed.
     */
    @Override
    public void onTransferConfirm(String otp) {
        this.otp = otp;
        activity.showLoadingDialog("", R.string.loading);
        try {
            requestOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the confirm dialog with the keyboard forced visible; requestOtp calls this after a
     * status 200 reply.
     */
    void dismissConfirm() {
        confirmDialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        confirmDialog.show();
    }

    /**
     * Stores the reference and submits the transfer using the amount captured at send time.
     */
    @Override
    public void onOtpSubmit(String ref) {
        otpRef = ref;
        activity.showLoadingDialog("", R.string.loading);
        try {
            submitTransfer(amountValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new OTP without showing the loading dialog, though the response handler still
     * hides it.
     */
    @Override
    public void onResendOtp() {
        try {
            requestOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs with MosanAuthenHelper.generate("4") and identifies the user by their phone number
     * minus its first character, so "+67077123456" becomes "67077123456". The "timestamp" entry
     * has to be present and numeric, otherwise the call throws before anything is sent.
     */
    void requestOtp() throws Exception {
        MosanApi service = MosanApiClient.getService();
        Map<String, String> params = MosanAuthenHelper.generate("4");
        String username = ApplicationController.getInstance().getUserAccount().getPhoneNumber().substring(1);
        String signature = params.get("security");
        String signatureApi = params.get("secApi");
        service.requestOtp(
                username,
                4,
                signature,
                Long.parseLong(Objects.requireNonNull(params.get("timestamp"))),
                signatureApi
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The loading dialog is hidden first on every response path.
                activity.hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus() == 200) {
                        // Success here means body status 200 inside a 2xx HTTP reply. The transfer
                        // dialog is then replaced by the confirm dialog.
                        if (transferDialog.getDialog().isShowing()) {
                            confirmDialog.dismiss();
                        }
                        dismissConfirm();
                        transferDialog.dismiss();
                    } else if (Objects.requireNonNull(response.body()).getStatus() != 200) {
                        if (response.body() == null || response.body().getMessage() == null) {
                            activity.showToast("Connection Error");
                        } else {
                            activity.showToast(response.body().getMessage());
                        }
                    }
                } else {
                    // A non-2xx HTTP reply shows a generic connection message.
                    activity.showToast("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                activity.hideLoadingDialog();
                // A network or conversion failure shows a generic error.
                activity.showToast("Error");
            }
        });
    }

    /**
     * The amount has to parse as an int. "50.5", or a value above Integer.MAX_VALUE, throws
     * NumberFormatException before the call is made, and onOtpSubmit only prints it. The recipient
     * is whatever recipientPhone holds, which is the normalized number after a successful lookup.
     */
    void submitTransfer(String amount) throws Exception {
        MosanApi service = MosanApiClient.getService();
        Map<String, String> params = MosanAuthenHelper.generateTransfer(
                recipientPhone,
                contentInput.getText().toString().trim(),
                amount,
                otp,
                otpRef
        );
        String signature = params.get("security");
        String signatureApi = params.get("secApi");
        service.transfer(
                signature,
                Long.parseLong(Objects.requireNonNull(params.get("timestamp"))),
                ApplicationController.getInstance().getUserAccount().getPhoneNumber().substring(1),
                recipientPhone,
                4,
                4,
                contentInput.getText().toString().trim(),
                Integer.parseInt(amount),
                otp,
                otpRef,
                signatureApi
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.hideLoadingDialog();
                // Success needs both a 2xx HTTP code and body status 200. Status 1 tells the
                // result screen the transfer succeeded, and 2 tells it the transfer failed.
                if (response.isSuccessful() && Objects.requireNonNull(response.body()).getStatus() == 200) {
                    showResult(1, "");
                } else {
                    // unsuccessful HTTP responses carry no body
                    showResult(2, response.body() != null ? response.body().getMessage() : "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                activity.hideLoadingDialog();
                // A network failure reports failure with an empty message.
                showResult(2, "");
            }
        });
    }

    /**
     * The amount and content are re-read from the inputs at this point. Finishing the host
     * activity keeps back navigation from returning to this form.
     */
    private void showResult(int status, String message) {
        Intent intent = new Intent(activity, MosanResultActivity.class);
        intent.putExtra("MosanResult", status);
        intent.putExtra("MosanResultPhone", recipientPhone);
        intent.putExtra("MosanResultAmount", amountInput.getText().toString().trim());
        intent.putExtra("MosanResultDescription", message);
        intent.putExtra("MosanResultContent", contentInput.getText().toString().trim());
        intent.putExtra("MosanResultName", recipientName);
        intent.putExtra("MosanTransferMethod", transferMethod);
        activity.startActivity(intent);
        activity.finish();
    }

    private void checkSelfAccount() throws Exception {
        ApplicationController.getInstance().getUserAccount().getPhoneNumber().substring(1);
        // An "enable" value of "disable" shows a not-supported toast and skips the request.
        Map<String, String>params = MosanAuthenHelper.generateCheckAccount("", "4");
        String enable = params.get("enable");
        if (enable != null && enable.equals("disable")) {
            activity.showToast(R.string.call_not_support);
            return;
        }
        String phone = params.get("msisdn");
        String signature = params.get("security");
        String signatureApi = params.get("secApi");
        long timestamp = Long.parseLong(Objects.requireNonNull(params.get("timestamp")));
        // Here the user id only loses a leading '+' when one is present, so "+67077123456" and
        // "67077123456" both become "67077123456". The third argument is empty, and the reply
        // fills the user's own header.
        MosanApiClient.getService().getAccountInfo(
                ApplicationController.getInstance().getUserAccount().getPhoneNumber().startsWith("+") ? ApplicationController.getInstance().getUserAccount().getPhoneNumber().substring(1) : ApplicationController.getInstance().getUserAccount().getPhoneNumber(),
                4,
                "",
                                4, signature, timestamp, signatureApi
        ).enqueue(new Callback<MosanAccountInfoResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            // A 200 body replaces the header name and balance with the account
                            // data. Any other outcome keeps the name and sets the balance to "0".
                            nameText.setText(response.body().getAccountInfo().getFullName());
                            balanceText.setText("" + response.body().getAccountInfo().getBalance());
                        } else if (response.body().getStatus() != 200) {
                            balanceText.setText("0");
                        }
                    }
                } else {
                    balanceText.setText("0");
                }
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                balanceText.setText("0");
            }
        });

    }

    /**
     * Shows the loading dialog and gates on the same "enable" flag. It then queries the recipient
     * using the "msisdn" value from the signed parameters in place of the raw phone.
     */
    private void lookupRecipient(String phone) throws Exception {
        activity.showLoadingDialog("", R.string.loading);
        Map<String, String> params = MosanAuthenHelper.generateCheckAccount(phone, "4");
        String enable = params.get("enable");
        if (enable != null && enable.equals("disable")) {
            activity.showToast(R.string.call_not_support);
            return;
        }
        phone = params.get("msisdn");
        String signature = params.get("security");
        String signatureApi = params.get("secApi");
        long timestamp = Long.parseLong(Objects.requireNonNull(params.get("timestamp")));
        MosanApiClient.getService().getAccountInfo(
                ApplicationController.getInstance().getUserAccount().getPhoneNumber().startsWith("+") ? ApplicationController.getInstance().getUserAccount().getPhoneNumber().substring(1) : ApplicationController.getInstance().getUserAccount().getPhoneNumber(),
                4,
                phone,
                4, signature, timestamp, signatureApi
        ).enqueue(new Callback<MosanAccountInfoResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {
                activity.hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            nameLabel.setText("Transfer to: " + response.body().getAccountInfo().getFullName());
                            phoneLabel.setText("Phone number: " + recipient.getPhoneNumber());
                            // Only a successful lookup normalizes recipientPhone and sets
                            // recipientName, then rebuilds the dialogs with them. The label still
                            // shows the contact's unnormalized number.
                            recipientPhone = TransferFormFragment.this.normalizePhone(recipient.getPhoneNumber());
                            recipientName = response.body().getAccountInfo().getFullName();
                            initDialogs();
                        } else {
                            // Any non-200 status greys out and disables send and puts the server
                            // message in the phone label, so no transfer can start for this
                            // recipient.
                            activity.showToast(response.body().getMessage());
                            sendButton.setBackgroundResource(R.color.gray);
                            sendButton.setEnabled(false);
                            nameLabel.setGravity(Gravity.CENTER);
                            phoneLabel.setText(response.body().getMessage());
                            phoneLabel.setGravity(Gravity.CENTER);

                        }
                    } else {
                        sendButton.setBackgroundResource(R.color.gray);
                        sendButton.setEnabled(false);
                        nameLabel.setGravity(Gravity.CENTER);
                        phoneLabel.setText(response.body().getMessage());
                        phoneLabel.setGravity(Gravity.CENTER);

                    }
                } else {
                    // unsuccessful HTTP responses carry no body
                    String message = response.body() != null ? response.body().getMessage() : "Connection error";
                    activity.showToast(message);
                    sendButton.setBackgroundResource(R.color.gray);
                    nameLabel.setGravity(Gravity.CENTER);
                    phoneLabel.setText(message);
                    phoneLabel.setGravity(Gravity.CENTER);
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                // A network failure also disables send and clears the name label.
                activity.hideLoadingDialog();
                activity.showToast("Connection error");
                sendButton.setBackgroundResource(R.color.gray);
                nameLabel.setGravity(Gravity.CENTER);
                nameLabel.setText("");
                phoneLabel.setGravity(Gravity.CENTER);
                sendButton.setEnabled(false);
            }
        });
    }

    /**
     * Called after a successful lookup and again on each send press; each call replaces both
     * dialogs.
     */
    private void initDialogs() {
        transferDialog = new TransferDialog(this, getActivity(), recipientPhone, recipientName);
        confirmDialog = new ConfirmDialog(this, getActivity());
    }


    /**
     * Returns an empty string unchanged. Otherwise it drops a leading '+' and prepends "670" when
     * that prefix is missing. A number already starting with "670" but at most eight characters
     * long gets the prefix again. So "77123456" and "+67077123456" both yield "67077123456", while
     * "6701234" yields "6706701234".
     */
    private String normalizePhone(String input) {
        if (!input.equals("")) {
            if (input.startsWith("+")) {
                input = input.substring(1);
            }
            if (!input.startsWith("670")) {
                input = "670" + input;
            } else {
                if (input.length() <= 8) {
                    input = "670" + input;
                }
            }
        }
        return input;
    }
}
