/*
 * Hosts the module's screens in one frame under a header with a name line and a phone/balance
 * line. On creation it binds the views, starts two independent API calls, then wires the back
 * button. The account-info reply chooses the first screen: code 200 with items shows home (id 3),
 * and anything else shows the check-register screen (id 1) with the code and description.
 * switchFragment maps the numeric ids to fragments, sets the header and swaps the frame's content.
 * UmoneyPhoneEvent updates the balance line while the activity is between onStart and onStop.
 */
package com.lordenix.kakoak.module.sc_umoney.main_umoney;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.callback.ApiCallback;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.module.sc_umoney.event.UmoneyPhoneEvent;
import com.lordenix.kakoak.module.sc_umoney.UmoneyManager;
import com.lordenix.kakoak.module.sc_umoney.api.UmoneyApi;
import com.lordenix.kakoak.module.sc_umoney.api.model.UmoneyItem;
import com.lordenix.kakoak.module.sc_umoney.api.response.UmoneyInquiryResponse;
import com.lordenix.kakoak.module.sc_umoney.api.response.UmoneyRegisterResponse;
import com.lordenix.kakoak.module.sc_umoney.check_register.CheckRegisterUMoneyFragment;
import com.lordenix.kakoak.module.sc_umoney.complete.CompleteUmoneyFragment;
import com.lordenix.kakoak.module.sc_umoney.home.HomeUmoneyFragment;
import com.lordenix.kakoak.module.sc_umoney.mobile.MobileUmoneyFragment;
import com.lordenix.kakoak.module.sc_umoney.register.RegisterUmoneyFragment;
import com.tallaren.superapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabUmoneyActivity extends BaseSlidingFragmentActivity {
    ImageView backButton;
    FrameLayout fragmentContainer;
    /**
     * The screen last chosen by switchFragment; onBackPressed decides by its type.
     */
    Fragment currentFragment;
    TextView nameText, phoneText;
    ProgressBar progressBar;
    UmoneyApi umoneyApi;
    String phoneNumber = "";
    /**
     * Cached from the account-info reply and shown as the header name on the home screen.
     */
    String customerName = "";
    UserProfile userProfile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umoney);
        // Views are bound first, because the later calls' callbacks and listeners use backButton
        // and progressBar.
        onInviteRequested();
        onToggleScreen();
        onCaptureImage();
    }


    private void onToggleScreen() {
        userProfile = ApplicationController.getInstance().getProfileManager().getUserProfile();
        umoneyApi = new UmoneyApi(ApplicationController.getInstance());
        umoneyApi.getAccountInfo(new ApiCallback() {
            @Override
            public void onSuccess(String msg) throws Exception {
                UmoneyInquiryResponse umoneyInquiryResponse = new Gson().fromJson(msg, UmoneyInquiryResponse.class);
                if (umoneyInquiryResponse != null) {
                    // A 200 reply with an empty item list fails this test and falls to the last
                    // branch, which shows screen 1 with code 200.
                    if (umoneyInquiryResponse.getCode() == 200 && umoneyInquiryResponse.getData().getItems().size() != 0) {
                        // The items are saved before switching, so the home case can look up the
                        // customer name from UmoneyManager.
                        UmoneyManager.getInstance().saveItems(umoneyInquiryResponse.getData().getItems());
                        for (UmoneyItem itemsBean : umoneyInquiryResponse.getData().getItems()) {
                            if (itemsBean.getKey().equalsIgnoreCase("phoneNumber")) {
                                phoneNumber = itemsBean.getValue();
                            } else if (itemsBean.getKey().equalsIgnoreCase("customerName")) {
                                customerName = itemsBean.getValue();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        switchFragment(3, null, true);
                    } else if (umoneyInquiryResponse.getCode() == 10116) {// ko active
                        progressBar.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putInt("code_info", umoneyInquiryResponse.getCode());
                        bundle.putString("desc_info", umoneyInquiryResponse.getDescription());
                        switchFragment(1, bundle, true);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("code_info", umoneyInquiryResponse.getCode());
                        bundle.putString("desc_info", umoneyInquiryResponse.getDescription());
                        progressBar.setVisibility(View.GONE);
                        switchFragment(1, bundle, true);
                    }

                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                // On error no screen is shown, so the frame stays empty and only the back button
                // acts.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ApplicationController.getInstance(), getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
            }
        });

        // Runs in parallel with the account call and does not affect which screen opens. A 200
        // reply stores its data in UmoneyManager, and code 77 shows a toast.
        umoneyApi.getRegisterInfo(new ApiCallback() {
            @Override
            public void onSuccess(String msg) throws Exception {
                UmoneyRegisterResponse umoneyRegisterResponse = new Gson().fromJson(msg, UmoneyRegisterResponse.class);
                if (umoneyRegisterResponse != null && umoneyRegisterResponse.getCode() == 200) {
                    UmoneyManager.getInstance().saveRegisterInfo(umoneyRegisterResponse.getData());
                } else if (umoneyRegisterResponse != null && umoneyRegisterResponse.getCode() == 77) {
                    Toast.makeText(ApplicationController.getInstance(), getString(R.string.This_subcriber_havent_activated), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Toast.makeText(ApplicationController.getInstance(), getString(R.string.e601_error_but_undefined), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onInviteRequested() {
        backButton = findViewById(R.id.iv_back);
        fragmentContainer = findViewById(R.id.frame_sc_umoney);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_sdt);
        progressBar = findViewById(com.facebook.share.R.id.progress_bar);

    }

    private void onCaptureImage() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Ids are 1 check-register (uses the bundle), 2 register, 3 home, 4 mobile and 5 complete
     * (uses the bundle). An unlisted id leaves currentFragment unchanged. Every case except home
     * hides the phone line.
     */
    public void switchFragment(int fragmentId, Bundle bundle, boolean b) {
        switch (fragmentId) {
            case 4:
                phoneText.setVisibility(View.GONE);
                nameText.setText(getResources().getString(R.string.u_Mobile));
                currentFragment = MobileUmoneyFragment.newInstance();
                break;
            case 5:
                phoneText.setVisibility(View.GONE);
                nameText.setText(getResources().getString(R.string.u_Mobile));
                currentFragment = CompleteUmoneyFragment.newInstance(bundle);
                break;
            case 2:
                phoneText.setVisibility(View.GONE);
                nameText.setText(getResources().getString(R.string.u_Register));
                currentFragment = RegisterUmoneyFragment.newInstance();
                break;
            case 1:
                phoneText.setVisibility(View.GONE);
                nameText.setText(getResources().getString(R.string.umoney));
                currentFragment = CheckRegisterUMoneyFragment.newInstance(bundle);
                break;
            case 3:
                phoneText.setVisibility(View.VISIBLE);
                // When home is opened before account info filled customerName, the first
                // "customerName" item saved in UmoneyManager is used instead. If there is none,
                // the name line is empty.
                if (TextUtils.isEmpty(customerName)) {
                    List<UmoneyItem> items = UmoneyManager.getInstance().getItems();
                    for (UmoneyItem itemsBean : items) {
                        if (itemsBean.getKey().equalsIgnoreCase("customerName")) {
                            customerName = itemsBean.getValue();
                            break;
                        }
                    }

                }
                nameText.setText(customerName);
                currentFragment = HomeUmoneyFragment.newInstance();
                break;
        }
        // Each case creates a new instance, so the contains check normally passes. replace drops
        // whatever the frame held, with no back-stack entry, so back navigation goes through
        // onBackPressed. commitAllowingStateLoss lets the API callbacks switch screens even after
        // state is saved. An exception is swallowed, and the previous screen stays.
        if (currentFragment != null && !getSupportFragmentManager().getFragments().contains(currentFragment)) {
            try {
                if (!currentFragment.isAdded())
                    getSupportFragmentManager().beginTransaction().disallowAddToBackStack().replace(R.id.frame_sc_umoney, currentFragment)
                            .commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with removal in onStop, so events posted while the
        // activity is stopped are not delivered by a plain post.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery also hands this method the last event posted with postSticky when it
     * registers. HomeUmoneyFragment uses a plain post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UmoneyPhoneEvent event) {
        // The null check covers an event arriving before the views are bound.
        if (phoneText != null) {
            phoneText.setVisibility(View.VISIBLE);
            // With balance "120000" and phone "123", the line reads "120000 - 123 Kip".
            String phoneNumber = event.getBalance() + " - " + event.getPhoneNumber() + " Kip";
            phoneText.setText(phoneNumber);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before either finishing or swapping the screen, so it does not stay
        // open over the result.
        KeyboardHelper.hideKeyboard(this);
        // Home, register, check-register or no screen finish the activity. The mobile and complete
        // screens return to home, which refetches the balance.
        if (currentFragment instanceof HomeUmoneyFragment || currentFragment instanceof RegisterUmoneyFragment || currentFragment instanceof CheckRegisterUMoneyFragment || currentFragment == null)
            finish();
        else
            switchFragment(3, null, false);
    }
}
