/*
 * Runs the top-up form screen: it shows the account's name and balance, a horizontal list of
 * recent contacts, a three-column grid of preset amounts, and phone and amount fields. On binding
 * it loads the profile locally and then asks the top-up API for account info, which replaces the
 * name and balance and records accountName. Continue with a non-empty amount opens the PIN sheet.
 * The public methods setSessionKey, setOtpReference, requestOtp, showOtpSheet and submitTopUp
 * carry the rest of the flow. submitTopUp reads sessionKey and otpReference, so both need setting
 * first. The amount grid and amount field share selectedIndex and the amounts list to keep one
 * selection.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lordenix.kakoak.activity.MosanTopUpAcitivity;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.adapter.topup.AmountAdapter;
import com.lordenix.kakoak.adapter.topup.ContactAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.picker.ContactPicker;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.GridSpacingItemDecoration;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.mosan.MosanAuthenHelper;
import com.lordenix.kakoak.model.topup.AmountModel;
import com.lordenix.kakoak.module.tab_home.image.ImageLoader;
import com.lordenix.kakoak.restful.mosan.MosanApiClient;
import com.lordenix.kakoak.restful.mosan.response.BaseResponse;
import com.lordenix.kakoak.restful.mosan.response.MosanAccountInfoResponse;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpFormFragment extends BaseFragment implements AmountAdapter.SelectionListener, ContactPicker.ContactListener {
    private ImageView backButton;
    private Button continueButton;
    private RecyclerView userRecycler;
    private RecyclerView gridRecycler;
    
    private ContactAdapter userAdapter;
    private AmountAdapter gridAdapter;
    private List<AmountModel> amounts;
    /**
     * Index into amounts of the highlighted preset, or -1 when none is selected; typing in the
     * amount field resets it to -1.
     */
    private int selectedIndex = -1;
    
    private EditText phoneEdit, amountEdit;
    private TextInputLayout phoneInputLayout, amountInputLayout;
    private ImageView contactImage;
    
    private ImageView avatarImage;
    private TextView avatarLabel;
    private TextView nameView;
    private TextView balanceView;
    /**
     * Stored by setSessionKey and read when signing and sending the top-up.
     */
    private String sessionKey;
    /**
     * Stored by setOtpReference and sent with the top-up request.
     */
    private String otpReference;
    /**
     * Set only by a 200 response to the account-info call, so it stays null if that call has not
     * succeeded yet.
     */
    private String accountName;
    
    public static TopUpFormFragment newInstance() {
        return new TopUpFormFragment();
    }

    /**
     * Behaves the same as the on-screen back button: it toggles the host screen, then performs a
     * normal back press.
     */
    @Override
    public void handleBack() {
    
        ((MosanTopUpAcitivity)getActivity()).onToggleScreen();
        activity.onBackPressed();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view; only wiring happens here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
       
        return view;
    }
    
    private void bindViews(View view) {
        this.backButton = view.findViewById(R.id.btnBack_top_up);
        this.phoneInputLayout = view.findViewById(R.id.text_input_top_up_phone);
        this.amountInputLayout = view.findViewById(R.id.text_input_top_up_amount);
        this.phoneEdit = view.findViewById(R.id.top_up_phone_content);
        this.amountEdit = view.findViewById(R.id.top_up_amount_content);
        this.userRecycler = view.findViewById(R.id.rcv_user_top_up);
        this.gridRecycler = view.findViewById(R.id.rcv_grid_top_up);
        this.continueButton = view.findViewById(R.id.btn_continue_top_up);
        this.contactImage = view.findViewById(R.id.img_contact_form_top_up);
        this.avatarImage = view.findViewById(R.id.imvAvatar);
        this.nameView = view.findViewById(R.id.tvName);
        this.balanceView = view.findViewById(R.id.tvBalance);
        this.avatarLabel = view.findViewById(R.id.tv1);

        // Must run after the findViewById calls above, since it writes to nameView, balanceView
        // and the avatar views.
        refreshAccountInfo();

        this.userAdapter = new ContactAdapter(this);
        this.gridAdapter = new AmountAdapter(this);
        
        LinearLayoutManager userManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        userRecycler.setLayoutManager(userManager);
        userRecycler.setAdapter(userAdapter);
        userAdapter.setItems(getRecentContacts());

        // Logs the name and number of each recent contact for debugging.
        for (ContactModel contact : getRecentContacts()) {
            Logger.debug("Number", "\n" + contact.getName() + "-----" + contact.getNumber());
        }
        
        // Exceptions from building the signed request are printed so the rest of the form still
        // gets set up.
        try {
            checkAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Three columns, so the six preset amounts form two rows.
        GridLayoutManager gridManager = new GridLayoutManager(requireContext(), 3);
        gridRecycler.setLayoutManager(gridManager);
        gridRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 21, false));
        gridRecycler.setAdapter(gridAdapter);
        gridRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 21, false));
        gridAdapter.setItems(buildAmountOptions());
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MosanTopUpAcitivity)getActivity()).onToggleScreen();
                activity.onBackPressed();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the amount is checked; an empty phone field still opens the PIN sheet.
                if(amountEdit.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Fill in information", Toast.LENGTH_SHORT).show();
                }else {
                    showPinSheet();
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the hint and error when the field is empty or holds 8 to 11 characters.
                // Any other length leaves both as they were, so typing "0912" changes nothing.
                if(phoneEdit.getText().toString().isEmpty()) {
                    phoneInputLayout.setHint("");
                    phoneInputLayout.setError("");
                }else if(phoneEdit.getText().toString().length() >= 8 && phoneEdit.getText().toString().length() <= 11) {
                    phoneInputLayout.setHint("");
                    phoneInputLayout.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the amount text drops the grid highlight. That includes the
                // setText in onAmountChosen, which fires this watcher as well.
                if(selectedIndex != -1) {
                    amounts.get(selectedIndex).setSelected(false);
                }
                gridAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = -1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    
    /**
     * Fills the header from the locally stored profile: the display name, and a balance of "0"
     * until checkAccount replaces it. A custom avatar is loaded only when the profile has a
     * non-empty avatar URL; the default flag shows the bundled default image.
     */
    public void refreshAccountInfo() {
        ApplicationController app = ApplicationController.getInstance();

        UserAccount account = app.getAccountManager();
        if (account != null && account.getProfile() != null) {
            nameView.setText(account.getProfile().getDisplayName());

            balanceView.setText("0");
        }

        if (!app.getAccountManager().hasDefaultAvatar()) {
            UserProfile profile = app.getAccountManager().getProfile();
            if (profile != null) {
                String name = profile.getDisplayName();
                if (!TextUtils.isEmpty(profile.getAvatarUrl())) {
                    app.getGroupStore().loadAvatar(avatarImage, avatarLabel, avatarLabel, profile, null);
                }
            }
        } else {
            ImageLoader.display(avatarImage, R.drawable.ic_tab_home_avatar_default);
        }
        refreshPlaceholder();
    }
    
    /**
     * The PIN sheet reports back to the activity, not to this fragment.
     */
    private void showPinSheet() {
        TopUpBottomSheetPinFragment pinFragment = new TopUpBottomSheetPinFragment();
        pinFragment.show(getActivity().getSupportFragmentManager(), pinFragment.getTag());
    }
    
    /**
     * Keeps the list in the amounts field, so selection callbacks index the same objects that are
     * handed to the adapter.
     */
    private List<AmountModel> buildAmountOptions() {
        this.amounts = new ArrayList<>();
        amounts.add(new AmountModel("0.25"));
        amounts.add(new AmountModel("0.5"));
        amounts.add(new AmountModel("1.0"));
        amounts.add(new AmountModel("2.0"));
        amounts.add(new AmountModel("5.0"));
        amounts.add(new AmountModel("10.0"));

        return amounts;
    }
    
    /**
     * Takes all contacts from the chat manager and keeps the ones its filterRecent returns.
     */
    private ArrayList<ContactModel> getRecentContacts() {
        ArrayList<ContactModel> currentTabCalls = ApplicationController.getInstance().getChatManager().getContacts();
        return ApplicationController.getInstance().getChatManager().filterRecent(currentTabCalls);
    }

    /**
     * Unmarks and redraws the previous selection, then records the new position; the new item's
     * selected flag is not set here.
     */
    @Override
    public void onSelectionChanged(int position) {
        if(selectedIndex != -1) {
            amounts.get(selectedIndex).setSelected(false);
        }
        gridAdapter.notifyItemChanged(selectedIndex);
        selectedIndex = position;
    }

    @Override
    public void onAmountChosen(int position, AmountModel amount) {
        // Copies the preset's text, such as "0.5", into the amount field.
        amountEdit.setText(amount.getAmount());
    }

    @Override
    public void onContactChosen(int position, ContactModel contact) {
        phoneEdit.setText(contact.getName());
    }

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    /**
     * Status 1 is passed on failure and 2 on success by submitTopUp. The amount field is parsed
     * again here, so non-numeric text throws NumberFormatException. The end screen replaces this
     * fragment in the activity's container.
     */
    public void showEndScreen(int status, String phone, String message) {
        EndTopUpFragment endTopUpFragment = EndTopUpFragment.newInstance(phone, Double.parseDouble(amountEdit.getText().toString()), status, message, accountName);
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, endTopUpFragment)
                .commit();
    }

    public void setSessionKey(String key) {
        this.sessionKey = key;
    }

    public void showOtpSheet() {
        TopUpBottomSheetOtpFragment fragment = new TopUpBottomSheetOtpFragment();
        Bundle args = new Bundle();
        // Passes the entered phone as the "phone" argument of the OTP sheet.
        args.putString("phone", phoneEdit.getText().toString());
        fragment.setArguments(args);
        fragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Signs the request with the entered phone, the amount, sessionKey and otpReference, then
     * sends it with the account's own number. An HTTP error gives status 1, with the server
     * message or "Connection Error". A successful call with status 200 gives status 2, and any
     * other status gives 1 with the body's message. A network failure only shows a toast and never
     * reaches the end screen.
     */
    public void submitTopUp() throws Exception {
        double amount = Double.parseDouble(amountEdit.getText().toString());

        final String phone = phoneEdit.getText().toString().trim();
        final Map<String, String> data = MosanAuthenHelper.generateTopUp(
                phone,
                amount,
                sessionKey,
                otpReference);

        // Drops the first character of the account phone, so "+1234" becomes "1234".
        final String customerMsisdn = ApplicationController.getInstance().getAccountManager().getPhone().substring(1);
        String security = data.get("security");
        String secApi = data.get("secApi");
        // Throws if the helper's map has no timestamp, and NumberFormatException if it is not
        // numeric.
        long timestamp = Long.parseLong(Objects.requireNonNull(data.get("timestamp")));

        MosanApiClient.getInstance().topUp(
                customerMsisdn,
                4,
                amount,
                sessionKey,
                otpReference,
                security,
                timestamp,
                secApi).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The loading dialog is dismissed first on every response path.
                activity.dismissLoadingDialog();
                if(!response.isSuccessful()) {
                    if(response.body() != null && response.body().getMessage() != null) {
                        showEndScreen(1, customerMsisdn, response.body().getMessage());
                    }else {
                        showEndScreen(1, customerMsisdn, "Connection Error");
                    }
                }else {
                    assert response.body() != null;
                    if(response.body().getStatus() == 200) {
                        showEndScreen(2, customerMsisdn, "");
                    }else {
                        showEndScreen(1, customerMsisdn, response.body().getMessage());
                    }
                }
            }
            
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                activity.dismissLoadingDialog();
                activity.showErrorToast("Connection Error");
            }
        });
    }
    
    /**
     * Asks the API to send an OTP to the account's number, signed for service "4". A 200 status
     * opens the OTP sheet, and any other status with a message shows that message as a toast. An
     * HTTP error, or a body with no message, only dismisses the loading dialog.
     */
    public void requestOtp() throws Exception {
        final String serviceId = "4";
        final Map<String, String> data = MosanAuthenHelper.generate(serviceId);

        final String customerMsisdn = ApplicationController.getInstance().getAccountManager().getPhone().substring(1);
        String security = data.get("security");
        String secApi = data.get("secApi");
        long timestamp = Long.parseLong(Objects.requireNonNull(data.get("timestamp")));

        MosanApiClient.getInstance()
                .sendOtp(
                customerMsisdn,
                4,
        security,
                        timestamp,
                        secApi)
                .enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.dismissLoadingDialog();
                if(response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    showOtpSheet();
                }else if(response.isSuccessful() && response.body() != null && response.body().getStatus() != 200
                        && response.body().getMessage() != null) {
                    activity.showErrorToast(response.body().getMessage());
                }
            }
            
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                activity.dismissLoadingDialog();
                activity.showErrorToast("Connection Error");
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // 14: contact pick request
        if (requestCode == 14 && activity.RESULT_OK == resultCode) {
            // Request code 14 carries the chosen number in the "phone" extra, which is copied into
            // the phone field.
            final String phone = data.getStringExtra("phone");
    
            phoneEdit.setText(phone);
        }
    }
    
    /**
     * Builds signed parameters and, unless the helper's "enable" value is "disable", fetches
     * account info for the account's phone. The phone loses a leading "+" only if it has one, so
     * "+1234" becomes "1234" and "1234" is kept. A 200 status fills the name, balance and
     * accountName; any other outcome, including a network failure, sets the balance to "0".
     */
    private void checkAccount() throws Exception {
        Map<String, String> data = MosanAuthenHelper.generateCheckAccount("", "4");

        String enable = data.get("enable");
        if (enable != null && enable.equals("disable")) {
            // With the service disabled no request is sent and the balance keeps its placeholder.
            activity.showToastResAsync(R.string.call_not_support);
            return;
        }

        String customerMsisdn = data.get("msisdn");
        String security = data.get("security");
        String secApi = data.get("secApi");
        long timestamp = Long.parseLong(Objects.requireNonNull(data.get("timestamp")));

        String msisdn = ApplicationController.getInstance().getAccountManager().getPhone()
                .startsWith("+")
                ? ApplicationController.getInstance().getAccountManager().getPhone().substring(1)
                : ApplicationController.getInstance().getAccountManager().getPhone();

        MosanApiClient.getInstance().getAccountInfo(msisdn, 4, "", 4, security, timestamp, secApi)
                .enqueue(new Callback<MosanAccountInfoResponse>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(Call<MosanAccountInfoResponse> call, Response<MosanAccountInfoResponse> response) {

                        if(response.isSuccessful()) {
                            // An assert does not stop a null body here, since Android runs with
                            // assertions disabled.
                            assert response.body() != null;
                            if(response.body().getStatus() == 200) {
                                nameView.setText(response.body().getAccountInfo().getFullName());
                                balanceView.setText(response.body().getAccountInfo().getBalance() + "");
                                accountName = response.body().getAccountInfo().getFullName();
                            }else if(response.body().getStatus() != 200) {
                                balanceView.setText("0");
                            }
                        }else {
                            balanceView.setText("0");
                        }
                    }

                    @Override
                    public void onFailure(Call<MosanAccountInfoResponse> call, Throwable t) {
                        balanceView.setText("0");
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // The layout the base class inflates for this screen.
        return R.layout.fragment_top_up_form;
    }

    private void refreshPlaceholder() {
    }



    @Override
    public String getScreenName() {
        // Fixed name this screen reports through getScreenName.
        return "TopUpFormFragment";
    }
}
