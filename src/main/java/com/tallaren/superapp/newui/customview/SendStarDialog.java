/*
 * Bottom-sheet dialog that shows a livestream channel's avatar and name, a three-column grid of
 * star packages and the user's star balance, and sends each package tap either to a recharge
 * dialog or to a donate confirmation. onCreate builds the views first, then starts two requests at
 * once: one fills the grid through the adapter and one reads the balance into currentStar. The
 * shared loading counter lets the two completions together hide the loading overlay. The balance
 * request runs again after a recharge or a donation succeeds, so later taps compare against the
 * refreshed value when that request succeeds.
 */
package com.tallaren.superapp.newui.customview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.DialogSendStarBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.module.livestream.adapter.LivestreamDonateAdapter;
import com.tallaren.superapp.module.livestream.dialog.DonateConfirmDialog;
import com.tallaren.superapp.module.livestream.dialog.RechargeStarDialog;
import com.tallaren.superapp.module.livestream.eventbus.DonateSuccessEvent;
import com.tallaren.superapp.module.livestream.model.Donate;
import com.tallaren.superapp.newui.activity.DonateTermsActivity;
import com.tallaren.superapp.newui.restful.response.CurrentStarNumberResponse;
import com.tallaren.superapp.newui.restful.response.ListDonateResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

public class SendStarDialog extends BottomSheetDialog {
    private final DialogSendStarBinding binding;
    private final LivestreamDetailActivity context;
    private final LivestreamModel livestream;
    /**
     * Package last tapped; it is handed to the confirmation dialog.
     */
    private Donate currentDonate;
    /**
     * Counts finished requests, and the overlay hides when it reaches 2. The balance callback caps
     * it at 2, while the package-list callback adds to it unconditionally.
     */
    int loading = 0;
    private ApplicationController app;
    long balance = 0;
    /**
     * Balance as the server returned it. A negative total is kept here even though the label shows
     * 0.
     */
    long currentStar = 0;
    private LivestreamDonateAdapter adapter;

    public SendStarDialog(LivestreamDetailActivity activity, LivestreamModel livestream) {
        super(activity);
        this.context = activity;
        this.livestream = livestream;
        binding = DialogSendStarBinding.inflate(LayoutInflater.from(activity));
    }

    /**
     * Fetches the star packages into the adapter. It must run after initView, which creates the
     * adapter.
     */
    private void getListStarPackage() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        HomeApi.getInstance().getListDonate(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // One of two counted completions. Whichever request finishes second brings the
                // counter to 2 and hides the overlay.
                loading++;
                if (loading == 2) {
                    binding.layoutLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Hides the overlay directly rather than through the counter, so the screen is
                // unblocked even while the balance request is still pending.
                binding.layoutLoading.setVisibility(View.GONE);
                context.showToast(context.getString(AppResources.string.error_message_default));
            }

            @Override
            public void onSuccess(String responseData) throws Exception {
                Gson gson = new Gson();
                ListDonateResponse response = gson.fromJson(responseData, ListDonateResponse.class);
                // A parsed response with null data is handled like a failure, with the overlay
                // hidden and the default error toast shown. On success the overlay is also hidden
                // directly, without waiting for the counter.
                if (response != null && response.getData() != null) {
                    adapter.setList(response.getData());
                    binding.layoutLoading.setVisibility(View.GONE);
                } else {
                    binding.layoutLoading.setVisibility(View.GONE);
                    context.showToast(context.getString(AppResources.string.error_message_default));
                }
            }
        });
    }

    /**
     * Binds the fixed views and all listeners, and creates the adapter, so it has to run before
     * any request fills the grid.
     */
    private void initView() {
        Glide.with(context).load(livestream.getChannel().getUrlImage())
                .placeholder(AppResources.drawable.ic_avatar_default)
                .centerCrop()
                .into(binding.streamerAvatar);
        // The channel name is formatted into a string resource and the result is parsed as HTML,
        // so markup in it renders as styling.
        binding.streamerName.setText(
                Html.fromHtml(activity.getResources().getString(AppResources.string.send_star_to_support, livestream.getChannel().getName())));
        this.adapter = new LivestreamDonateAdapter(context);
        ((SimpleItemAnimator) binding.rcvStarPackages.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setClickStarPackageListener(donate -> {
            this.currentDonate = donate;
            // Example: with a balance of 50, a 100-star package opens the recharge dialog and
            // closes this one. A 50-star package goes to confirmation, because an equal balance
            // counts as enough.
            if (currentStar < donate.getAmountStar()) {
                // Hiển thị dialog nạp thêm sao.
                RechargeStarDialog rechargeStarDialog = new RechargeStarDialog(context, livestream, new RechargeStarDialog.TopupSuceessListener() {
                    @Override
                    public void onSuccess() {
                        // Refreshes the balance held by this dialog after a top-up.
                        getUserStarNumber();
                    }
                });
                rechargeStarDialog.show();
                dismiss();
            } else {
                new DonateConfirmDialog(context, livestream, currentDonate, new DonateConfirmDialog.OnClickDonate() {
                    @Override
                    public void onDonateSuccess() {
                        // Re-reads the balance so the label and currentStar follow the server's
                        // figure after the donation, then creates a DonateSuccessEvent for
                        // EventBus.
                        getUserStarNumber();
                        EventBus.d().n(new DonateSuccessEvent());
                    }
                }).show();
            }
        });
        binding.rcvStarPackages.setAdapter(adapter);
        binding.rcvStarPackages.setLayoutManager(new GridLayoutManager(context, 3));
        // The empty listener makes the overlay clickable, so taps on it during loading are
        // consumed and do not reach the grid below.
        binding.layoutLoading.setOnClickListener(v -> {
        });
        binding.tvTerm.setOnClickListener(v -> {
            Intent intent = new Intent(context,DonateTermsActivity.class);
            context.startActivity(intent);
        });
        // Behaves like the path for a package the user cannot afford, but records no package.
        binding.btnRechargeStarDonate.setOnClickListener(v->{
            RechargeStarDialog rechargeStarDialog = new RechargeStarDialog(activity, livestream, new RechargeStarDialog.TopupSuceessListener() {
                @Override
                public void onSuccess() {
                    getUserStarNumber();
                }
            });
            rechargeStarDialog.show();
            dismiss();
        });
    }

    //Lấy số lượng sao của tài khoản hiện tại
    public void getUserStarNumber() {
        // Shows the overlay on every call, including refreshes after a recharge or a donation.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        HomeApi.getInstance().getUserStarNumber(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The cap keeps later refreshes at 2, so each refresh's completion hides the
                // overlay right away. Example: both first requests finish and the counter is 2,
                // then a refresh shows the overlay and its completion keeps 2 and hides it.
                if (loading < 2) {
                    loading++;
                }
                if (loading == 2) {
                    binding.layoutLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                context.showToast(context.getString(AppResources.string.error_message_default));
                // Clears the label but leaves currentStar at its last value, so later taps still
                // compare against the previous balance.
                binding.txtCurrentStar.setText("");
            }

            @Override
            public void onSuccess(String responseData) {
                Gson gson = new Gson();
                CurrentStarNumberResponse response = gson.fromJson(responseData, CurrentStarNumberResponse.class);
                if (response != null) {
                    currentStar = response.getData().getTotalStar();
                    // Negative totals display as 0 but are stored unchanged; for example, -5 shows
                    // 0 while currentStar holds -5.
                    if (currentStar >= 0) {
                        binding.txtCurrentStar.setText(currentStar + "");
                    } else {
                        binding.txtCurrentStar.setText("0");
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        app = ApplicationController.self();

        Window window = getWindow();
        // A transparent window background means only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Stretches the dialog to the full screen width.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        // The overlay is visible before either request starts, and loading counts their
        // completions.
        binding.layoutLoading.setVisibility(View.VISIBLE);
        // initView comes before the requests because the package callback writes into the adapter
        // created there.
        initView();
        getListStarPackage();
        getUserStarNumber();

    }
}
