/*
 * Hosts the top-up form fragment and relays steps of its flow back into it: a session key triggers
 * an OTP request, and an OTP reference triggers the top-up submission, each shown behind a loading
 * dialog. Both relays cast whatever fragment sits in the container, so they need the top-up form
 * to be the one shown. Going back clears the whole fragment back stack before the default back
 * handling runs.
 */
package com.lordenix.kakoak.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.mosan.TopUpFormFragment;
import com.lordenix.kakoak.helper.mosan.MosanAuthenHelper;
import com.lordenix.kakoak.restful.mosan.MosanApiClient;
import com.lordenix.kakoak.restful.mosan.response.BaseResponse;
import com.tallaren.superapp.R;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MosanTopUpAcitivity extends BaseSlidingFragmentActivity {

    FragmentTransaction transaction;
    FragmentManager fragmentManager2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mosan);

        fragmentManager2 = getSupportFragmentManager();
        transaction = fragmentManager2.beginTransaction();
        // The form is added to the back stack, which onBackPressed clears through onToggleScreen.
        transaction.add(R.id.fragment_container, TopUpFormFragment.newInstance(), "TOP_UP_FRAGMENT").addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        onToggleScreen();

        super.onBackPressed();
    }

    public void onToggleScreen() {
        FragmentManager fm = getSupportFragmentManager();

        assert (fm != null);
        // Pops every entry, the first one included; the loop then pops once per entry still
        // reported, because popBackStack is asynchronous and the count may not reflect the first
        // call yet.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fm.popBackStack();
        }
    }

    public void onProfileClick(String otp_reference) {
        TopUpFormFragment frag = (TopUpFormFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The reference must be set before submitting, and exceptions from the submission are only
        // logged.
        frag.setOtpReference(otp_reference);
        int message = R.string.loading;
        showDialogWithMessageRes("", message);
        try {
            frag.submitTopUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMessageClick(String session) {
        TopUpFormFragment frag = (TopUpFormFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Stores the session key on the form before asking it to request an OTP.
        frag.setSessionKey(session);
        int message = R.string.loading;
        showDialogWithMessageRes("", message);
        try {
            frag.requestOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onInviteRequested() throws Exception {

        // The helper supplies the security, secApi and timestamp values sent with the request; a
        // missing timestamp makes requireNonNull throw to the caller.
        Map<String, String> authenMap = MosanAuthenHelper.generate("4");
        // Drops the first character of the stored phone number, so "0123" becomes "123".
        String msisdn = ApplicationController.getInstance().getAccountManager().getPhoneNumber().substring(1);
        String security = authenMap.get("security");
        String secApi = authenMap.get("secApi");
        long timeStamp = Long.parseLong(Objects.requireNonNull(authenMap.get("timestamp")));
        Call<BaseResponse> responseObj = MosanApiClient.getInstance().request(msisdn, 4, security, timeStamp, secApi);
        responseObj.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only an HTTP success whose body carries a status other than 200 shows
                        // the body message, and transport failures are ignored.
                        if (response.body().getStatus() != 200) {
                            MosanTopUpAcitivity.this.showErrorToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }
}
