/*
 * Shows a money-transfer form for one receiver and runs the transfer through a PIN step, an OTP
 * step and a final transfer request against the Mosan API. When the view is created, the fragment
 * reads the receiver, description, amount and method from its arguments and fills the form. It
 * then shows the sender's name and avatar and starts two account lookups: one for the sender's
 * balance and one to confirm the receiver's name. Tapping send checks the fields and opens the PIN
 * dialog. A finished PIN requests an OTP, a successful OTP request opens the OTP dialog, and a
 * submitted OTP sends the transfer, whose callbacks hand off to the result screen. The pin, otp
 * and amount fields carry values between these asynchronous steps, so the transfer only has its
 * inputs after both dialogs have filled them.
 */
package com.tallaren.superapp.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.MosanResultActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.restful.mosan.ApiCollections;
import com.tallaren.superapp.restful.mosan.ApiConfig;
import com.tallaren.superapp.restful.mosan.response.BaseResponse;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;
import com.tallaren.superapp.util.Log;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the PIN and OTP listener interfaces so the dialogs built in setDialog can call back
 * into this fragment with the entered codes.
 */
public class TransferFormFragment extends BaseFragment implements View.OnClickListener,
        TextWatcher, AbsInterface.onPinComplete, AbsInterface.onOtpListener {

    private EditText content;
    private ImageView btnBack;
    private TextView userName, userPhone;
    private Button btnSend;
    /**
     * Receiver passed in the arguments; its jid number seeds receiverPhone before any lookup.
     */
    private PhoneNumber user;
    private String role;
    /**
     * receiverPhone starts as the raw jid number and is replaced by its formatNumber form once the
     * receiver lookup returns status 200; the transfer call and the result screen both use the
     * current value.
     */
    private String receiverPhone, receiverName;
    private EditText moneyAmount;
    private TextInputLayout layout_2;
    /**
     * Both dialogs are created by setDialog, once after a successful receiver lookup and again on
     * every send tap.
     */
    private PinDialog pinDialog;
    private OtpDialog otpDialog;
    /**
     * amount is set on the send tap, pin by pinCompleteClick and otp by onOtpClick;
     * sendTransferRequest reads all three.
     */
    String amount, otp, pin;
    Map<String, String> map;
    private ImageView imvUserAva;
    private ImageView imvAvatar;
    private TextView tvName, tvBalance, tv1;
    /**
     * amount1 and des prefill the form; method is only forwarded to the result screen.
     */
    private String amount1;
    private String des;
    private String method;

    @Override
    public String getName() {
        return "TransferFormFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_transfer_form;
    }

    /**
     * Fetches the sender's own account by sending an empty receiver and shows the returned full
     * name and balance in the header; every failure path shows a balance of 0.
     */
    private void checkAccount() throws Exception {
        String senderPhone = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        String service = "4";
        String receiver = "";
        Map<String, String> mapCheckAccount = MosanAuthenHelper.generateCheckAccount(receiver, service);
        String enable = mapCheckAccount.get("enable");
        // When the helper marks the service as disabled, no request is sent and the header keeps
        // the placeholders from loadUserInfo.
        if (enable != null && enable.equals("disable")) {
            mActivity.showToast(R.string.call_not_support);
            return;
        }
        String serviceBody = mapCheckAccount.get("msisdn");
        String security = mapCheckAccount.get("security");
        String secApi = mapCheckAccount.get("secApi");
        String timeStr = mapCheckAccount.get("timestamp");
        // A missing timestamp throws here; the exception reaches initView's catch, which also
        // means the receiver lookup in the same try block is never started.
        long timestamp = Long.parseLong(Objects.requireNonNull(timeStr));
        // The sender number is sent without a leading "+", so "+67077123456" becomes
        // "67077123456"; a number without "+" is sent as is.
        ApiConfig.getMosan().getAccountInfor(ApplicationController.self().getReengAccountBusiness().getJidNumber().startsWith("+")
                ? ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1) : ApplicationController.self().getReengAccountBusiness().getJidNumber(),
                4,
                receiver, 4, security, timestamp, secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(@NonNull Call<MosanAccountInfoResponse> call, @NonNull Response<MosanAccountInfoResponse> response) {
                // A non-2xx reply leaves the name as loadUserInfo set it and only resets the
                // balance.
                if (!response.isSuccessful()) {
                    tvBalance.setText("0");
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        tvName.setText(response.body().getAccountInfo().getFullName());
                        tvBalance.setText(response.body().getAccountInfo().getBalance() + "");
                    } else if (response.body().getStatus() != 200) {
                        tvBalance.setText("0");
                    }

                }
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                tvBalance.setText("0");
            }
        });

    }

    /**
     * Confirms the receiver's account. On status 200 it shows and stores the receiver's name and
     * formatted number and builds the dialogs; on any other outcome it greys out and disables the
     * send button and shows the error in the phone line.
     */
    private void checkUserTransferAccount(String receiver) throws Exception {
        // The loading dialog opened here is hidden on each exit: the disabled-service return and
        // both callbacks.
        mActivity.showLoadingDialog("", R.string.loading);
        String service = "4";
        Map<String, String> mapCheckAccount = MosanAuthenHelper.generateCheckAccount(receiver, service);
        String enable = mapCheckAccount.get("enable");
        if (enable != null && enable.equals("disable")) {
            mActivity.hideLoadingDialog();
            mActivity.showToast(R.string.call_not_support);
            return;
        }
        String serviceBody = mapCheckAccount.get("msisdn");
        String security = mapCheckAccount.get("security");
        String secApi = mapCheckAccount.get("secApi");
        String timeStr = mapCheckAccount.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(timeStr));
        ApiConfig.getMosan().getAccountInfor(ApplicationController.self().getReengAccountBusiness().getJidNumber().startsWith("+")
                        ? ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1) : ApplicationController.self().getReengAccountBusiness().getJidNumber(),
                4,
                serviceBody, 4, security, timestamp, secApi).enqueue(new Callback<MosanAccountInfoResponse>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(@NonNull Call<MosanAccountInfoResponse> call, @NonNull Response<MosanAccountInfoResponse> response) {
                mActivity.hideLoadingDialog();
                if (!response.isSuccessful()) {
                    // An unsuccessful response usually carries no parsed body
                    String message = response.body() != null ? response.body().getMessage() : "Connection error";
                    mActivity.showToast(message);
                    btnSend.setBackgroundResource(R.color.gray);
                    userName.setGravity(Gravity.CENTER);
                    userPhone.setText(message);
                    userPhone.setGravity(Gravity.CENTER);
                    btnSend.setEnabled(false);
                    return;
                }
                // A 2xx reply without a body is treated as an unknown number.
                if (response.body() == null) {
                    btnSend.setBackgroundResource(R.color.gray);
                    btnSend.setEnabled(false);
                    userName.setGravity(Gravity.CENTER);
                    userPhone.setText("Phone number not available.");
                    userPhone.setGravity(Gravity.CENTER);
                } else if (response.body().getStatus() == 200) {
                    userName.setText("Transfer to: " + response.body().getAccountInfo().getFullName());
                    userPhone.setText("Phone number: " + user.getJidNumber());
                    // For example, a jid of "+77123456" loses the "+" and gains the prefix, so the
                    // stored receiver is "67077123456".
                    receiverPhone = formatNumber(user.getJidNumber());
                    receiverName = response.body().getAccountInfo().getFullName();
                    // Builds the dialogs with the confirmed receiver number and name.
                    setDialog();
                } else {
                    mActivity.showToast(response.body().getMessage());
                    btnSend.setBackgroundResource(R.color.gray);
                    btnSend.setEnabled(false);
                    userName.setGravity(Gravity.CENTER);
                    userPhone.setText(response.body().getMessage());
                    userPhone.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                mActivity.hideLoadingDialog();
                mActivity.showToast("Connection error");
                btnSend.setBackgroundResource(R.color.gray);
                userName.setGravity(Gravity.CENTER);
                userName.setText("");
                userPhone.setGravity(Gravity.CENTER);
                btnSend.setEnabled(false);
            }
        });
    }

    // Strips a leading "+" and prefixes the "670" country code where it is missing
    private String formatNumber(String phone) {
        // An empty string is returned unchanged; a null phone would throw here.
        if (!phone.equals("")) {
            if (phone.startsWith("+")) {
                phone = phone.substring(1);
            }
            // A number that already starts with 670 still gets the prefix when it has 8 characters
            // or fewer: "6701234" becomes "6706701234", while "67077123456" is left alone.
            if (phone.startsWith("670")) {
                if (phone.length() <= 8)
                    phone = "670" + phone;
            } else {
                phone = "670" + phone;
            }
        }
        return phone;
    }

    /**
     * The type argument is 1 for a successful transfer and 2 for a failed one, as used by
     * sendTransferRequest; error becomes the result description.
     */
    private void gotoResult(int type, String error) {
        Intent intent = new Intent(mActivity, MosanResultActivity.class);
        intent.putExtra("MosanResult", type);
        intent.putExtra("MosanResultPhone", receiverPhone);
        intent.putExtra("MosanResultAmount", moneyAmount.getText().toString().trim());
        intent.putExtra("MosanResultDescription", error);
        intent.putExtra("MosanResultContent", content.getText().toString().trim());
        intent.putExtra("MosanResultName", receiverName);
        intent.putExtra("MosanTransferMethod", method);
        mActivity.startActivity(intent);
        // Finishing the hosting activity removes this form once the result screen is started.
        mActivity.finish();
    }

    /**
     * The views must be looked up before loadUserInfo and setListener use them, and before the
     * lookups whose callbacks write into them.
     */
    private void initView(View view) {
        btnBack = view.findViewById(R.id.btnBack);
        content = view.findViewById(R.id.transfer_content);
        layout_2 = view.findViewById(R.id.text_input_transfer_description);
        userName = view.findViewById(R.id.tv_transfer_name);
        userPhone = view.findViewById(R.id.tv_transfer_phone);
        imvUserAva = view.findViewById(R.id.img_transfer_user);
        moneyAmount = view.findViewById(R.id.money_amount_transfer);
        btnSend = view.findViewById(R.id.btn_send);
        content.setText(des);
        moneyAmount.setText(amount1);

        imvAvatar = view.findViewById(R.id.imvAvatar);
        tvName = view.findViewById(R.id.tvName);
        tvBalance = view.findViewById(R.id.tvBalance);
        tv1 = view.findViewById(R.id.tv1);
        loadUserInfo();
        setListener();
        // The two lookups share one try block, so an exception from the first skips the second.
        try {
            checkAccount();
            checkUserTransferAccount(receiverPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the soft keyboard open while the form is shown.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            // Argument reading is wrapped so that a bad cast or bundle error is logged instead of
            // thrown.
            if (getArguments() != null) {
                user = (PhoneNumber) getArguments().getSerializable("user");
                role = getArguments().getString("role");
                des = getArguments().getString("des");
                amount1 = getArguments().getString("amount");
                method = getArguments().getString("method");
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        // Requires a "user" argument; without it user is null and this line throws.
        receiverPhone = user.getJidNumber();
        initView(view);
        return view;
    }

    /**
     * The bundle keys must match those read in onCreateView.
     */
    public static TransferFormFragment newInstance(PhoneNumber user, String role, String des, String amount, String method) {
        Bundle args = new Bundle();
        TransferFormFragment fragment = new TransferFormFragment();
        args.putSerializable("user", user);
        args.putString("role", role);
        args.putString("des", des);
        args.putString("amount", amount);
        args.putString("method", method);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Puts the logged-in account's name and a placeholder balance of "0" in the header until
     * checkAccount answers. It shows the stored avatar only for a non-anonymous login with a
     * recorded avatar change, and uses the default image for an anonymous login.
     */
    public void loadUserInfo() {
        ApplicationController app = ApplicationController.self();
        ReengAccountBusiness mReengAccountBusiness = app.getReengAccountBusiness();
        if (mReengAccountBusiness != null && mReengAccountBusiness.getCurrentAccount() != null) {
            tvName.setText(mReengAccountBusiness.getCurrentAccount().getName());
            tvBalance.setText("0");
        }

        if (!app.getReengAccountBusiness().isAnonymousLogin()) {
            ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
            if (account != null && !TextUtils.isEmpty(account.getLastChangeAvatar()))
                app.getAvatarBusiness().setMyAvatar(imvAvatar, tv1, tv1, account, null);
        } else {
            ImageBusiness.setResource(imvAvatar, R.drawable.ic_tab_home_avatar_default);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Passes this fragment to both dialogs so PIN and OTP entries come back through
     * pinCompleteClick, onOtpClick and onResendOtpClick.
     */
    private void setDialog() {
        pinDialog = new PinDialog(this, getActivity(), receiverPhone, receiverName);
        otpDialog = new OtpDialog(this, getActivity());
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        content.addTextChangedListener(this);
        btnSend.setOnClickListener(this);
    }

    /**
     * The amount is checked before the description, and focus moves to the first empty field. Only
     * empty text is rejected, so whitespace-only input passes the check and is trimmed to an empty
     * value afterwards.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.btn_send) {
            if (moneyAmount.getText().toString().isEmpty()) {
                mActivity.showToast("Missing money");
                moneyAmount.requestFocus();
            } else if (content.getText().toString().isEmpty()) {
                mActivity.showToast("Missing content");
                content.requestFocus();
            } else {
                amount = moneyAmount.getText().toString().trim();
                // Recreating the dialogs on each tap gives every attempt dialogs built with the
                // current receiverPhone and receiverName.
                setDialog();
                // Hands the trimmed description and the amount stored for the later transfer call
                // to the PIN dialog.
                pinDialog.setData(content.getText().toString().trim(), amount);
                pinDialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                pinDialog.show();
            }
        }
    }

    /**
     * Stores the OTP for sendTransferRequest; the loading dialog shown here is hidden by the
     * transfer callbacks.
     */
    @Override
    public void onOtpClick(String otp) {
        this.otp = otp;
        mActivity.showLoadingDialog("", R.string.loading);
        try {
            sendTransferRequest(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A resend goes through the same sendOtp path as the first request after the PIN step.
     */
    @Override
    public void onResendOtpClick() {
        try {
            sendOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Changes the description field's hint depending on whether any text has been entered.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(content.getText().toString())) {
            layout_2.setHint("Fill in description");
        } else {
            layout_2.setHint("Description");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Asks the API to send an OTP to the sender's own number; on status 200 it switches from the
     * PIN dialog to the OTP dialog, otherwise it shows the server message or a generic error.
     */
    void sendOtp() throws Exception {
        ApiCollections mosan = ApiConfig.getMosan();
        Map<String, String> map = MosanAuthenHelper.generate("4");
        // Drops the first character of the jid number, so "+67077123456" is sent as "67077123456".
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        String service = "4";
        String security = map.get("security");
        String secApi = map.get("secApi");
        String timeStr = map.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(timeStr));
        mosan.sendOTP(msisdn, Integer.parseInt(service), security, timestamp, secApi).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                mActivity.hideLoadingDialog();
                if (!response.isSuccessful()) {
                    mActivity.showToast("Connection Error");
                    return;
                }
                // A 2xx reply with no body makes requireNonNull throw inside this callback.
                if (Objects.requireNonNull(response.body()).getStatus() == 200) {
                    // The order matters: any OTP dialog is closed while the PIN dialog is still
                    // open, then the OTP dialog is shown, and only then is the PIN dialog closed.
                    if (pinDialog.getDialog().isShowing()) otpDialog.close();
                    openOtp();
                    pinDialog.close();
                } else if (Objects.requireNonNull(response.body()).getStatus() != 200) {
                    if (response.body() != null && response.body().getMessage() != null)
                        mActivity.showToast(response.body().getMessage());
                    else {
                        mActivity.showToast("Connection Error");
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mActivity.hideLoadingDialog();
                mActivity.showToast("Error");
            }
        });
    }

    /**
     * Forces the keyboard open on the OTP dialog's window before showing it so the code can be
     * typed at once.
     */
    void openOtp() {
        otpDialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        otpDialog.show();
    }

    /**
     * Stores the PIN for the transfer and requests an OTP; sendOtp's callbacks hide the loading
     * dialog shown here.
     */
    @Override
    public void pinCompleteClick(String pin) {
        this.pin = pin;
        mActivity.showLoadingDialog("", R.string.loading);
        try {
            sendOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the signature inputs from the same receiver, trimmed description, amount, pin and otp
     * that go into the transfer call, so these values must not change between the two calls.
     */
    void sendTransferRequest(String amount) throws Exception {
        ApiCollections mosan = ApiConfig.getMosan();
        Map<String, String> map = MosanAuthenHelper.generateTransfer(receiverPhone, content.getText().toString().trim(), amount, pin, otp);
        String security = map.get("security");
        String secApi = map.get("secApi");
        String timeStr = map.get("timestamp");
        long timestamp = Long.parseLong(Objects.requireNonNull(timeStr));
        // Integer.parseInt throws before anything is sent if the amount is not a whole number in
        // int range, for example "10.5"; the exception goes to onOtpClick's catch.
        mosan.transfer(security, timestamp, ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1), receiverPhone,
                4, 4, content.getText().toString().trim(), Integer.parseInt(amount), pin, otp, secApi)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        mActivity.hideLoadingDialog();
                        // A non-2xx reply opens the failure result with the body's message, or an
                        // empty description when there is no body.
                        if (!response.isSuccessful())
                            gotoResult(2, response.body() != null ? response.body().getMessage() : "");
                        else {
                            // Only status 200 counts as success; any other status opens the
                            // failure result with the server's message.
                            if (Objects.requireNonNull(response.body()).getStatus() == 200)
                                gotoResult(1, "");
                            else
                                gotoResult(2, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        mActivity.hideLoadingDialog();
                        gotoResult(2, "");
                    }
                });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }
}
