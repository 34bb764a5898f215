/*
 * Drives a top-up form in which the user picks or types a phone number and an amount, then goes
 * through a fixed chain: PIN bottom sheet, OTP request, OTP bottom sheet, top-up payment request,
 * and finally a result fragment. The PIN and OTP typed in the sheets are kept in the pin and otp
 * fields so that callApiTopUp can send them with the typed phone and amount. A horizontal list of
 * device contacts fills the phone field on tap, and a three-column grid of preset amounts fills
 * the amount field, with positionGlobal tracking the preset marked checked. Name and balance first
 * come from the locally stored account and are then replaced by the account-info request.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.adapter.mosan.ButtonGridTopUpAdapter;
import com.tallaren.superapp.adapter.mosan.UserTopUpAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.base.widget.GridSpacingItemDecoration;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.CommonApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.model.mosan.ValueButtonTopUp;
import com.tallaren.superapp.restful.mosan.ApiConfig;
import com.tallaren.superapp.restful.mosan.response.BaseResponse;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpFormFragment extends BaseFragment implements ButtonGridTopUpAdapter.ButtonGridTopUpAdapterEvents, AbsInterface.onUserClickTopUp , AbsInterface.bottomsheetEnterOtp {
    private ImageView btnBack, imgContact, imvAvatar;
    private TextView tv1, tvName, tvBalance;
    private EditText contentPhone, contentAmount;
    private TextInputLayout layoutPhone, layoutAmount;
    private Button btnButtonContinue;
    private RecyclerView recyclerView, gridButtonTopUp;
    private UserTopUpAdapter adapter;
    private ButtonGridTopUpAdapter buttonGridTopUpAdapter;
    private List<ValueButtonTopUp> list;
    /**
     * Index into list of the preset amount currently marked checked, or -1 when none is;
     * changePosition and the amount watcher both read and reset it.
     */
    private int positionGlobal = -1;
    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK carries the
     * chosen number under the "phone" extra.
     */
    private static final int REQ_DATA = 14;
    /**
     * Set by the PIN and OTP sheet listeners and read by callApiTopUp; both must already hold
     * values when the top-up request is built.
     */
    private String otp;
    private String pin;
    /**
     * Full name from a successful account-info response, passed to the result fragment; it stays
     * null if that request failed or has not returned yet.
     */
    private String name;

    public static TopUpFormFragment newInstance() {
        TopUpFormFragment fragment = new TopUpFormFragment();
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_top_up_form;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    /**
     * Requests account info and parses the raw JSON body with the app's Gson; on status 200 the
     * name view, balance view and name field are overwritten, and on any other status or on
     * failure the balance shows "0".
     */
    private void checkCurrentAccount() throws Exception {
        CommonApi.getInstance().getAccountInfor(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                tvBalance.setText("0");
            }

            @Override
            public void onSuccess(String message) throws Exception {
                MosanAccountInfoResponse infoResponse = ApplicationController.self().getGson().fromJson(message, MosanAccountInfoResponse.class);
                if (infoResponse.getStatus() == 200) {
                    tvName.setText(infoResponse.getAccountInfo().getFullName());
                    tvBalance.setText(String.valueOf(infoResponse.getAccountInfo().getBalance()));
                    name = infoResponse.getAccountInfo().getFullName();
                } else {
                    tvBalance.setText("0");
                }
            }
        });
    }

    /**
     * Reads the device contacts and returns them after the contact business has removed duplicate
     * phone numbers.
     */
    private ArrayList<PhoneNumber> getList() {
        ArrayList<PhoneNumber> result = ApplicationController.self().getContactBusiness().getListNumberFromDevice();
        ArrayList<PhoneNumber> listNumbers = ApplicationController.self().getContactBusiness().removeDuplicatePhone(result);

        return listNumbers;
    }

    /**
     * Rebuilds the list field with six preset amounts as strings; positionGlobal is an index into
     * this field, so it must stay the list the grid shows.
     */
    private List<ValueButtonTopUp> getListButton(){
        list = new ArrayList<>();
        list.add(new ValueButtonTopUp("0.25"));
        list.add(new ValueButtonTopUp("0.5"));
        list.add(new ValueButtonTopUp("1.0"));
        list.add(new ValueButtonTopUp("2.0"));
        list.add(new ValueButtonTopUp("5.0"));
        list.add(new ValueButtonTopUp("10.0"));
        return list;
    }

    /**
     * Binds the views, shows the local account first, fills both lists and wires the back button,
     * continue button and the two text watchers.
     */
    private void initView(View view) {
        btnBack = view.findViewById(AppResources.id.btnBack_top_up);
        layoutPhone = view.findViewById(AppResources.id.text_input_top_up_phone);
        layoutAmount = view.findViewById(AppResources.id.text_input_top_up_amount);
        contentPhone = view.findViewById(AppResources.id.top_up_phone_content);
        contentAmount = view.findViewById(AppResources.id.top_up_amount_content);
        recyclerView = view.findViewById(AppResources.id.rcv_user_top_up);
        gridButtonTopUp = view.findViewById(AppResources.id.rcv_grid_top_up);
        btnButtonContinue = view.findViewById(AppResources.id.btn_continue_top_up);
        imgContact = view.findViewById(AppResources.id.img_contact_form_top_up);
        imvAvatar = view.findViewById(AppResources.id.imvAvatar);
        tvName = view.findViewById(AppResources.id.tvName);
        tvBalance = view.findViewById(AppResources.id.tvBalance);
        tv1 = view.findViewById(AppResources.id.tv1);

        // Runs before checkCurrentAccount, so the local name and a "0" balance are visible until
        // the server response replaces them.
        loadUserInfo();
        adapter = new UserTopUpAdapter(this);

        buttonGridTopUpAdapter = new ButtonGridTopUpAdapter(this);

        // Horizontal contacts row; a tap reaches onUserTopUpClick through the adapter's listener,
        // which is this fragment.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setData(getList());
        getList();
        try {
            checkCurrentAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three columns, so the six presets form two rows of three.
        GridLayoutManager grid = new GridLayoutManager(requireContext(), 3);
        gridButtonTopUp.setLayoutManager(grid);
        gridButtonTopUp.addItemDecoration(new GridSpacingItemDecoration(3, 21, false));
        gridButtonTopUp.setAdapter(buttonGridTopUpAdapter);
        gridButtonTopUp.addItemDecoration(new GridSpacingItemDecoration(3, 21, false));
        buttonGridTopUpAdapter.setData(getListButton());

        // Clears the host activity's stack before forwarding back; the host must be a
        // MosanTopUpAcitivity for the cast to succeed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MosanTopUpAcitivity) getActivity()).clearStack();
                mActivity.onBackPressed();
            }
        });
        btnButtonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty amount stops the flow here with a toast; any typed amount opens
                // the PIN sheet.
                if (contentAmount.getText().toString().isEmpty() == true) {
                    Toast.makeText(getContext(), "Fill in information", Toast.LENGTH_SHORT).show();
                } else {
                    openBottomSheet();
                }
            }
        });
        contentPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hint and error are cleared when the field is empty or holds 8 to 11 characters;
                // other lengths leave them as they were.
                if (contentPhone.getText().toString().isEmpty() == true) {
                    layoutPhone.setHint("");
                    layoutPhone.setError("");
                } else if (contentPhone.getText().toString().length() >= 8 && contentPhone.getText().toString().length() <= 11) {
                    layoutPhone.setHint("");
                    layoutPhone.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A manually typed amount clears the selected preset button
                if (positionGlobal != -1) {
                    list.get(positionGlobal).setIscheck(false);
                }
                // Refreshing the old position redraws that button unchecked, and -1 then records
                // that no preset is selected.
                buttonGridTopUpAdapter.notifyItemChanged(positionGlobal);
                positionGlobal = -1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the PIN sheet; when the PIN is done it is stored in pin and the OTP request starts,
     * with any checked exception from callApiOtp rethrown as a RuntimeException.
     */
    private void openBottomSheet(){
        TopUpBottomSheetPinFragment fragmentPin = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pinCode) {
                pin = pinCode;
                try {
                    callApiOtp();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        fragmentPin.show(mActivity.getSupportFragmentManager(), fragmentPin.getTag());
    }
    /**
     * Builds signed headers through MosanAuthenHelper and sends the OTP request for the logged-in
     * account; a 200 status opens the OTP sheet, and any other status shows the server message
     * when one exists.
     */
    public void callApiOtp() throws Exception {
        Map<String, String> headers = MosanAuthenHelper.generate("4");
        // substring(1) drops the first character of the account's JID number, e.g. "0123" becomes
        // "123".
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        String accessToken = headers.get("security");
        String secApi = headers.get("secApi");
        String timestamp = headers.get("timestamp");
        // The timestamp header is required: a missing one throws NullPointerException and a
        // non-numeric one NumberFormatException, both before any request is sent.
        long test = Long.parseLong(Objects.requireNonNull(timestamp));
        ApiConfig.getMosan().sendOTP(msisdn, 4 ,accessToken, test, secApi).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mActivity.hideLoadingDialog();
                // A non-2xx HTTP response or an empty body only hides the loading dialog.
                if (response.isSuccessful() && response.body() != null){
                    if (response.body().getStatus() == 200){
                        openOtp();
                    }
                    else if (response.body().getStatus() != 200 && response.body() != null){
                        if (response.body().getMessage() != null){
                            mActivity.showToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mActivity.hideLoadingDialog();
                mActivity.showToast("Connection Error");
            }
        });
    }

    /**
     * Parses the typed amount as a double, e.g. "0.25" gives 0.25, and signs it together with the
     * trimmed phone, pin and otp; a non-numeric amount throws NumberFormatException before any
     * request is sent.
     */
    public void callApiTopUp() throws Exception {
        String value = contentAmount.getText().toString();
        double test = Double.parseDouble(value);
        Map<String, String> headers = MosanAuthenHelper.generateTopUp(contentPhone.getText().toString().trim(),
                test, pin, otp);
        // This msisdn is the logged-in account's number, derived as in callApiOtp, and it is also
        // what the result fragment receives.
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        String accessToken = headers.get("security");
        String secApi = headers.get("secApi");
        String timestamp = headers.get("timestamp");
        long test2 = Long.parseLong(Objects.requireNonNull(timestamp));
        ApiConfig.getMosan().paymentTopUp(msisdn,4, test, pin, otp , accessToken, test2, secApi).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                mActivity.hideLoadingDialog();
                // A non-2xx response ends with status 1 and the body's message, or "Connection
                // Error" when there is no body or no message.
                if (!response.isSuccessful()) {
                    if (response.body() != null && response.body().getMessage() != null) {
                        openEndTopUp(1, msisdn,response.body().getMessage());
                    } else {
                        openEndTopUp(1, msisdn,"Connection Error");
                    }

                } else {
                    // Status 200 in the body ends with status 2 and an empty message; any other
                    // status ends with status 1 and the server message.
                    if (response.body().getStatus() == 200) {
                        openEndTopUp(2, msisdn,"");
                    } else {
                        openEndTopUp(1, msisdn,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mActivity.hideLoadingDialog();
                mActivity.showToast("Connection Error");
            }
        });

    }

    /**
     * Puts the tapped contact's JID number into the phone field, which also fires the phone
     * watcher.
     */
    @Override
    public void onUserTopUpClick(int postion, PhoneNumber obj) {
        contentPhone.setText(obj.getJidNumber());
    }

    /**
     * Shows the stored account's name with a "0" balance, then sets the avatar through the avatar
     * business when the account has a last-change-avatar value, or a default drawable for
     * anonymous login.
     */
    public void loadUserInfo() {
        ApplicationController app = ApplicationController.self();
        ReengAccountBusiness mReengAccountBusiness = app.getReengAccountBusiness();
        if (mReengAccountBusiness != null
                && mReengAccountBusiness.getCurrentAccount() != null) {
            tvName.setText(mReengAccountBusiness.getCurrentAccount().getName());
            tvBalance.setText("0");
        }
        if (!app.getReengAccountBusiness().isAnonymousLogin()) {
            ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
            if (account != null) {
                String displayName = account.getName();
                if (!TextUtils.isEmpty(account.getLastChangeAvatar())) {
                    app.getAvatarBusiness().setMyAvatar(imvAvatar,tv1,tv1,account,null);
                }
            }
        } else {
            ImageBusiness.setResource(imvAvatar,
                    AppResources.drawable.ic_tab_home_avatar_default);
        }
        loadBalance();
    }
    private void loadBalance() {

    }

    /**
     * Unchecks and redraws the previous preset and stores the new index without setting the new
     * item's flag; e.g. choosing index 2 after index 0 clears item 0, refreshes row 0 and stores
     * 2.
     */
    @Override
    public void changePosition(int position) {
        if (positionGlobal != -1) {
            list.get(positionGlobal).setIscheck(false);
        }
        buttonGridTopUpAdapter.notifyItemChanged(positionGlobal);
        positionGlobal = position;
    }

    /**
     * Copies the preset's text, e.g. "0.5", into the amount field; that change also fires the
     * amount watcher.
     */
    @Override
    public void onClick(int pos, ValueButtonTopUp valueButtonTopUp) {
        contentAmount.setText(valueButtonTopUp.getValueButton());
    }

    /**
     * Only REQ_DATA results with RESULT_OK are used, and the "phone" extra then replaces the phone
     * field's text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DATA && resultCode == Activity.RESULT_OK) {
            String msisdn = data.getStringExtra("phone");
            contentPhone.setText(msisdn);
        }
    }

    /**
     * Same handling as the back button: the host activity's stack is cleared before back is
     * forwarded.
     */
    @Override
    public void onBackPressed() {
        ((MosanTopUpAcitivity) getActivity()).clearStack();
        mActivity.onBackPressed();
    }
    /**
     * Shows the OTP sheet with the typed phone under the "phone" argument; finishing it stores otp
     * and runs the top-up, while resend calls the host's callApiOtp only when the host is a
     * MosanTopUpAcitivity.
     */
    public void openOtp(){
        TopUpBottomSheetOtpFragment fragmentOtp = new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
            @Override
            public void onClickDoneOtp(String otpCode) {
                otp = otpCode;
                try {
                    callApiTopUp();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onClickResendOtp() {
                if (mActivity instanceof MosanTopUpAcitivity){
                    try {
                        ((MosanTopUpAcitivity) mActivity).callApiOtp();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("phone", contentPhone.getText().toString());
        fragmentOtp.setArguments(bundle);
        fragmentOtp.show(mActivity.getSupportFragmentManager(), fragmentOtp.getTag());

    }
    /**
     * Builds the result fragment from the account msisdn, the amount parsed again from the field,
     * the status (2 after a 200 body, 1 otherwise), the message and the cached name.
     */
    public void openEndTopUp(int status,String msisdn, String message){
        EndTopUpFragment endTopUpFragment = EndTopUpFragment.newInstance(msisdn, Double.parseDouble(contentAmount.getText().toString()), status ,message , name);
        mActivity.getSupportFragmentManager().l().r(AppResources.id.fragment_container,endTopUpFragment).i();
    }

    @Override
    public String getName() {
        return "TopUpFormFragment";
    }

    /**
     * Interface callback that only stores the PIN; the flow above sets the same field through the
     * PIN sheet's listener.
     */
    @Override
    public void onBottomsheetPinOnclick(String pinCode) {

        pin = pinCode;
    }

    /**
     * Interface callback that only stores the OTP; the OTP sheet listener sets the same field and
     * also starts the top-up.
     */
    @Override
    public void onBottomsheetOtpOnclick(String otpCode) {
        otp = otpCode;
    }
}
