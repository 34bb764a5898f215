/*
 * Hosts the UMoney screens in a single frame and chooses the first screen from the server's
 * account info. onCreate binds the header views and then fires two independent requests:
 * getInfoUmoney caches the account fields in UMoneyStateProvider and opens either the home screen
 * or the check-register screen, while getTelecomInfo caches telecom info there. Child fragments
 * call showFragment with a numeric type to switch screens. The balance from HomeUmoneyFragment
 * returns through EventBus to onEvent, which fills the phone and balance line. onBackPressed
 * closes the activity from the entry screens and otherwise returns to home.
 */
package com.tallaren.superapp.module.sc_umoney.main_umoney;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.module.sc_umoney.UMoneyStateProvider;
import com.tallaren.superapp.module.sc_umoney.check_register.CheckRegisterUMoneyFragment;
import com.tallaren.superapp.module.sc_umoney.complete.CompleteUmoneyFragment;
import com.tallaren.superapp.module.sc_umoney.event.HomeUmoneyEvent;
import com.tallaren.superapp.module.sc_umoney.home.HomeUmoneyFragment;
import com.tallaren.superapp.module.sc_umoney.mobile.MobileUmoneyFragment;
import com.tallaren.superapp.module.sc_umoney.network.UMoneyApi;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMap;
import com.tallaren.superapp.module.sc_umoney.network.response.FieldMapResponse;
import com.tallaren.superapp.module.sc_umoney.network.response.InfoResponse;
import com.tallaren.superapp.module.sc_umoney.register.RegisterUmoneyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TabUmoneyActivity extends BaseSlidingFragmentActivity {
    ImageView ivBack;
    FrameLayout frameLayout;
    TextView tvName, tvSdt;
    /**
     * The fragment last chosen by showFragment. onBackPressed decides by its class whether to
     * finish, and null means no screen has been chosen yet.
     */
    Fragment currentFragment;
    ReengAccount mAccount;
    ProgressBar progressBar;
    UMoneyApi uMoneyApi;
    /**
     * Both are filled from the info response. currentName also has a fallback lookup in
     * showFragment type 3.
     */
    String currentPhone = "";
    String currentName = "";

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the header back arrow through the same logic as the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        ivBack = findViewById(AppResources.id.iv_back);
        frameLayout = findViewById(AppResources.id.frame_sc_umoney);
        tvName = findViewById(AppResources.id.tv_name);
        tvSdt = findViewById(AppResources.id.tv_sdt);
        progressBar = findViewById(AppResources.id.progress_bar);
    }

    private void loadData() {
        mAccount = ApplicationController.self().getReengAccountBusiness().getCurrentAccount();
        uMoneyApi = new UMoneyApi(ApplicationController.self());
        // Both callbacks may arrive in either order. Only this info callback hides the spinner and
        // chooses the first screen.
        uMoneyApi.getInfoUmoney(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                // On failure no fragment is shown, so the frame stays empty. INVISIBLE keeps the
                // spinner's layout space, whereas the success paths use GONE.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ApplicationController.self(), getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                FieldMapResponse fieldMapResponse = new Gson().fromJson(response, FieldMapResponse.class);
                if (fieldMapResponse != null) {
                    // A 200 response with an empty field list fails this test and falls through to
                    // the last branch, which opens the check-register screen with code 200.
                    if (fieldMapResponse.getCode() == 200 && fieldMapResponse.getData().getFieldMap().size() != 0) {
                        // The fields are stored before showFragment(3) runs, so that its name
                        // fallback can read them.
                        UMoneyStateProvider.getInstance().setData(fieldMapResponse.getData().getFieldMap());
                        for (FieldMap fieldMap : fieldMapResponse.getData().getFieldMap()) {
                            if (fieldMap.getFieldName().equalsIgnoreCase("phoneNumber")) {
                                currentPhone = fieldMap.getValue();
                            } else if (fieldMap.getFieldName().equalsIgnoreCase("customerName")) {
                                currentName = fieldMap.getValue();
                            }

                        }
                        progressBar.setVisibility(View.GONE);
                        showFragment(3, null, true);
                    } else if (fieldMapResponse.getCode() == 10116) {
                        progressBar.setVisibility(View.GONE);

                        Bundle bundle = new Bundle();
                        bundle.putInt("code_info", fieldMapResponse.getCode());
                        bundle.putString("desc_info", fieldMapResponse.getDesc());
                        showFragment(1, bundle, true);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("code_info", fieldMapResponse.getCode());
                        bundle.putString("desc_info", fieldMapResponse.getDesc());
                        progressBar.setVisibility(View.GONE);
                        showFragment(1, bundle, true);
                    }
                }
            }
        });
        uMoneyApi.getTelecomInfo(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Toast.makeText(ApplicationController.self(), getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                InfoResponse infoResponse = new Gson().fromJson(response, InfoResponse.class);
                // Only code 200 stores the data. Code 77 shows a not-activated toast, and any
                // other code is ignored.
                if (infoResponse != null && infoResponse.getCode() == 200) {
                    UMoneyStateProvider.getInstance().setInfo(infoResponse.getData());
                } else if (infoResponse != null && infoResponse.getCode() == 77) {
                    Toast.makeText(ApplicationController.self(), getString(AppResources.string.This_subcriber_havent_activated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        InputMethodUtils.hideSoftKeyboard(this);
        // The entry screens, and the state before any screen is chosen, close the activity. The
        // mobile and complete screens return to home through showFragment rather than by popping a
        // back stack.
        if (currentFragment instanceof HomeUmoneyFragment || currentFragment instanceof RegisterUmoneyFragment
                || currentFragment instanceof CheckRegisterUMoneyFragment || currentFragment == null) {
            finish();
        } else {
            showFragment(3, null, false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_umoney);
        initView();
        loadData();
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so onEvent only touches the views while the
        // activity is started. The sticky flag also delivers the last sticky HomeUmoneyEvent at
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HomeUmoneyEvent event) {
        // The null check skips the update if the views are not bound. For example, sdt "A" and
        // balance "1200" show as "A - 1200 Kip".
        if (tvSdt != null) {
            tvSdt.setVisibility(View.VISIBLE);
            tvSdt.setText(event.getSdt() + " - " + event.getBalance() + " Kip");
        }

    }

    /**
     * Sets the header and builds a new fragment for each type: 1 check-register with the given
     * bundle, 2 register, 3 home, 4 mobile, and 5 complete with the given bundle. An unknown type
     * keeps the previous currentFragment and header.
     */
    public void showFragment(int type, Bundle bundle, boolean addBackStack) {
        switch (type) {
            case 1:
                tvSdt.setVisibility(View.GONE);
                tvName.setText(getResources().getString(AppResources.string.umoney));
                currentFragment = CheckRegisterUMoneyFragment.newInstance(bundle);
                break;
            case 2:
                tvSdt.setVisibility(View.GONE);
                tvName.setText(getResources().getString(AppResources.string.u_Register));
                currentFragment = RegisterUmoneyFragment.newInstance();
                break;
            case 3:
                // Type 3 is the only screen that shows the phone and balance line, which onEvent
                // fills.
                tvSdt.setVisibility(View.VISIBLE);
                // If the info callback has not set currentName, the first customerName field
                // cached in UMoneyStateProvider is used instead.
                if (TextUtils.isEmpty(currentName)) {
                    for (FieldMap fieldMap : UMoneyStateProvider.getInstance().getData()) {
                        if (fieldMap.getFieldName().equalsIgnoreCase("customerName")) {
                            currentName = fieldMap.getValue();
                            break;
                        }
                    }
                }
                tvName.setText(currentName);
                currentFragment = HomeUmoneyFragment.newInstance();
                break;
            case 4:
                tvSdt.setVisibility(View.GONE);
                tvName.setText(getResources().getString(AppResources.string.u_Mobile));
                currentFragment = MobileUmoneyFragment.newInstance();
                break;
            case 5:
                tvSdt.setVisibility(View.GONE);
                tvName.setText(getResources().getString(AppResources.string.u_Mobile));
                currentFragment = CompleteUmoneyFragment.newInstance(bundle);
                break;
        }
        // The call chain on getSupportFragmentManager() runs with frame_sc_umoney and the fragment
        // only if the collection from t0() does not contain it and it is not already added.
        // Because every known type builds a new instance, these checks matter mainly when an
        // unknown type reuses the old fragment.
        if (currentFragment != null && !getSupportFragmentManager().t0().contains(currentFragment)) {
            // Exceptions from the call chain are caught and nothing is done with them. By this
            // point the header has already been changed above.
            try {
                if (!currentFragment.isAdded()) {
                    getSupportFragmentManager().l().n().r(AppResources.id.frame_sc_umoney, currentFragment).j();
                }
            } catch (Exception e) {
            }
        }
    }
}
