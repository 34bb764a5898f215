/*
 * Hosts the top-up form fragment in a full-screen window and relays PIN and OTP bottom-sheet input
 * to it. onCreate puts a TopUpFormFragment into the fragment container. Each bottom-sheet callback
 * looks that fragment up again by container id, passes it the entered value, shows a loading
 * dialog and has the fragment run its API call. Back presses run clearStack before the default
 * handling. callApiOtp requests an OTP for the current account with generated signature headers.
 */
package com.tallaren.superapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.fragment.mosan.TopUpFormFragment;
import com.tallaren.superapp.helper.mosan.MosanAuthenHelper;
import com.tallaren.superapp.restful.mosan.ApiConfig;
import com.tallaren.superapp.restful.mosan.response.BaseResponse;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MosanTopUpAcitivity extends BaseSlidingFragmentActivity implements AbsInterface.bottomsheetEnterOtp  {
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // The draws-system-bar-backgrounds flag is what lets the transparent status bar colour
        // take effect, and the fullscreen layout flag lets content extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_mosan);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.c(AppResources.id.fragment_container, TopUpFormFragment.newInstance(), "TOP_UP_FRAGMENT").g(null).i();
    }
    public void clearStack() {
        FragmentManager fm = getSupportFragmentManager();
        fm.Z0(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Read after the inclusive call, so the loop repeats once for each entry counted at that
        // moment.
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fm.X0();
        }
    }
    @Override
    public void onBackPressed() {
        clearStack();
        super.onBackPressed();
    }
    @Override
    public void onBottomsheetPinOnclick(String value) {
        // The cast assumes the container still holds a TopUpFormFragment; another fragment type
        // throws ClassCastException, and an empty container gives null, which fails on the next
        // line.
        TopUpFormFragment fragment_top_up = (TopUpFormFragment) getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container);
        fragment_top_up.onBottomsheetPinOnclick(value);
        // The value reaches the fragment before the dialog and the API call, so the call can use
        // it; exceptions from the call are only printed.
        showLoadingDialog("", AppResources.string.loading);
        try {
            fragment_top_up.callApiOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBottomsheetOtpOnclick(String value) {
        TopUpFormFragment fragment_top_up = (TopUpFormFragment) getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container);
        fragment_top_up.onBottomsheetOtpOnclick(value);
        showLoadingDialog("", AppResources.string.loading);
        try {
            fragment_top_up.callApiTopUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callApiOtp() throws Exception {
        Map<String, String> headersHashMapGet = MosanAuthenHelper.generate("4");
        // substring(1) drops the JID's first character, so "+123" becomes "123"; an empty JID
        // throws.
        String jid_number = ApplicationController.self().getReengAccountBusiness().getJidNumber().substring(1);
        String signature = headersHashMapGet.get("security");
        String nonce = headersHashMapGet.get("secApi");
        // The timestamp entry must be present and numeric: requireNonNull throws on a missing key
        // and parseLong on non-digits, both before any request is sent.
        long timestamp = Long.parseLong(Objects.requireNonNull(headersHashMapGet.get("timestamp")));
        ApiConfig.getMosan().sendOTP(jid_number, 4, signature, timestamp, nonce).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A toast appears only for an HTTP-successful reply whose body has a status other
                // than 200; a 200 status, an empty body or an HTTP error shows nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus() != 200) {
                        showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
    public void nice() {

    }
}
