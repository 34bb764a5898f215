/*
 * Shows a bottom sheet where the user picks a star package to buy, either to top up their own
 * balance or, through the constructor that takes a LivestreamModel, as part of donating in a
 * livestream. initView starts three separate requests: a Mosan account check that sets
 * isUsingMosan, the package list that builds the grid adapter, and the current star balance that
 * reveals the content once it loads. A purchase starts from the package selected in the adapter,
 * or from a promotion's info dialog, and goes into VerificationRechargeDialog. Each successful
 * top-up reloads the balance and notifies the listener, and in donate mode it also closes this
 * sheet.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.CommonApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.DialogRechargeStarNewBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.livestream.adapter.PackageStarAdapter;
import com.tallaren.superapp.newui.restful.response.CurrentStarNumberResponse;
import com.tallaren.superapp.newui.restful.response.PackageStarRechargeResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.mosan.response.MosanAccountInfoResponse;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;

import java.util.List;

public class RechargeStarDialog extends BottomSheetDialog {
    private BaseSlidingFragmentActivity context;
    private DialogRechargeStarNewBinding binding;
    private PackageStarAdapter adapter;
    /**
     * isMosan holds the wallet button last tapped and starts false, so the other wallet is used
     * unless the Mosan button is tapped. isUsingMosan is set only by checkMosan's response and
     * stays false until that response arrives. isDonate is fixed by which constructor ran.
     */
    private boolean isMosan = false, isUsingMosan, isDonate;
    private TopupSuceessListener listener;
    private LivestreamModel model;

    /**
     * Top-up mode: model stays null, and the sheet stays open after a successful top-up.
     */
    public RechargeStarDialog(BaseSlidingFragmentActivity context, TopupSuceessListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.isDonate = false;
        initView();
    }

    /**
     * Donate mode: model is handed to every VerificationRechargeDialog, and a successful top-up
     * dismisses this sheet.
     */
    public RechargeStarDialog(BaseSlidingFragmentActivity context, LivestreamModel model, TopupSuceessListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.model = model;
        this.isDonate = true;
        initView();
    }

    private void initView() {
        binding = DialogRechargeStarNewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Packages are laid out three per row.
        binding.rcvStarRechargePackages.setLayoutManager(new GridLayoutManager(context, 3));
        checkMosan();
        // Content stays hidden behind the spinner until getUserStarNumber gets a non-null
        // response; if that request fails, the spinner remains.
        binding.layoutStarPackage.setVisibility(View.GONE);
        binding.progressLoadingStarPackage.setVisibility(View.VISIBLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // These requests are not chained, so their callbacks can arrive in any order; Buy now
        // returns early while the adapter is still null.
        getUserStarNumber();
        getPackageStarRecharge();
        onClick();
    }

    // Checks whether the user has a usable Mosan wallet account
    private void checkMosan() {
        CommonApi.getInstance().getAccountInfor(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                isUsingMosan = false;
            }

            @Override
            public void onSuccess(String res) throws Exception {
                MosanAccountInfoResponse response = ApplicationController.self().getGson().fromJson(res, MosanAccountInfoResponse.class);
                // The account counts as usable only when the body parses, has account info and
                // reports status 200; a failed request also leaves this false.
                isUsingMosan = response != null && response.getAccountInfo() != null && response.getStatus() == 200;
            }
        });
    }

    private void getPackageStarRecharge() {
        HomeApi.getInstance().getListRechargeStar(new HttpCallBack() {
            @Override
            public void onSuccess(String res) throws Exception {
                PackageStarRechargeResponse response = new Gson().fromJson(res, PackageStarRechargeResponse.class);
                if (response != null) {
                    List<PackageStarRechargeResponse.StarPackage> packages = response.getData();
                    // An empty list leaves adapter null, so Buy now does nothing.
                    if (!packages.isEmpty()) {
                        // Only the first package's flag decides the Mosan button: if package 0 has
                        // Mosan disabled, the button is hidden for every package.
                        if (!packages.get(0).isEnableMosan())
                            binding.btnMosanWallet.setVisibility(View.GONE);
                        adapter = new PackageStarAdapter(packages, context, new PackageStarAdapter.OnPackClickListener() {
                            @Override
                            public void onPackClick(PackageStarRechargeResponse.StarPackage starPackage) {
                                // Each tap on a package rewrites both price labels; for example, a
                                // Mosan price of 50 is shown as "50 " followed by the cents
                                // string.
                                binding.priceMosan.setText(starPackage.getPriceMosan()
                                        + " " + context.getString(AppResources.string.cents));
                                binding.priceWallet.setText(starPackage.getPriceWallet()
                                        + " " + context.getString(AppResources.string.cents));
                            }

                            @Override
                            public void onPromotionClick(PackageStarRechargeResponse.StarPackage starPackage) {
                                // Buying from the promotion dialog skips Buy now. It passes the
                                // isMosan currently selected without the isUsingMosan check that
                                // Buy now applies.
                                new PackStarInfoDialog(activity, starPackage, new PackStarInfoDialog.OnPackActionListener() {
                                    @Override
                                    public void onBuyNow(PackageStarRechargeResponse.StarPackage starPackage) {

                                        new VerificationRechargeDialog(activity, isMosan, isDonate, model, starPackage.getId(), new VerificationRechargeDialog.OnClickTopupStarListener() {
                                            @Override
                                            public void onTopupSuccess() {
                                                getUserStarNumber();
                                                if (listener != null) listener.onSuccess();
                                                if (isDonate) dismiss();
                                            }
                                        }).show();

                                    }
                                }).show();
                            }
                        });
                        // Until a package is tapped, the labels show the first package's prices.
                        binding.priceMosan.setText(packages.get(0).getPriceMosan()
                                + " " + context.getString(AppResources.string.cents));
                        binding.priceWallet.setText(packages.get(0).getPriceWallet()
                                + " " + context.getString(AppResources.string.cents));
                        binding.rcvStarRechargePackages.setAdapter(adapter);
                    }
                }
            }
        });
    }

    private void getUserStarNumber() {
        HomeApi.getInstance().getUserStarNumber(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                context.showToast(context.getString(AppResources.string.error_message_default));
                // On failure the balance is blanked and a toast shown, but the spinner keeps
                // covering the content.
                binding.txtTotalStarUser.setText("");
            }

            @Override
            public void onSuccess(String res) {
                CurrentStarNumberResponse response = new Gson().fromJson(res, CurrentStarNumberResponse.class);
                if (response != null) {
                    // Only a successful balance response swaps the spinner for the package layout.
                    binding.progressLoadingStarPackage.setVisibility(View.GONE);
                    binding.layoutStarPackage.setVisibility(View.VISIBLE);
                    long star = response.getData().getTotalStar();
                    // A negative total is shown as 0; for example, -5 is displayed as "0".
                    if (star >= 0) binding.txtTotalStarUser.setText(String.valueOf(star));
                    else binding.txtTotalStarUser.setText("0");
                }
            }
        });
    }

    private void onClick() {
        binding.btnMosanWallet.setOnClickListener(v -> {
            binding.btnMosanWallet.setBackgroundResource(AppResources.drawable.bg_btn_selected);
            binding.btnOtherWallet.setBackgroundResource(AppResources.drawable.bg_btn_unselected);
            isMosan = true;
        });

        binding.btnOtherWallet.setOnClickListener(v -> {
            binding.btnMosanWallet.setBackgroundResource(AppResources.drawable.bg_btn_unselected);
            binding.btnOtherWallet.setBackgroundResource(AppResources.drawable.bg_btn_selected);
            isMosan = false;
        });

        binding.btnBuyNow.setOnClickListener(v -> {
            // The package list has not loaded yet or came back empty, so the tap is ignored.
            if (adapter == null) {
                return;
            }
            PackageStarRechargeResponse.StarPackage starPackage = adapter.getSelectedPackage();
            if (starPackage == null) {
                context.showToast(context.getString(AppResources.string.please_choose_star_pack));
            } else {
                int packId = starPackage.getId();
                // The Mosan path needs the account check to have succeeded. Otherwise
                // NoWalletDialog offers to open an external link through ACTION_VIEW.
                if (isMosan) {
                    if (isUsingMosan)
                        verificationOTP(true, packId);
                    else
                        new NoWalletDialog(context, new NoWalletDialog.OnWalletActionListener() {
                            @Override
                            public void onConnectWallet() {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mosan.eu"));
                                ActivityUtils.startActivity(intent);
                            }
                        }).show();
                } else {
                    verificationOTP(false, packId);
                }
            }
        });
    }

    /**
     * Opens the verification dialog for the chosen package. The isMosan parameter shadows the
     * field, so each caller passes the wallet choice explicitly.
     */
    private void verificationOTP(boolean isMosan, int packId) {
        new VerificationRechargeDialog(context, isMosan, isDonate, model, packId, new VerificationRechargeDialog.OnClickTopupStarListener() {
            @Override
            public void onTopupSuccess() {
                // Refreshes the displayed balance before notifying the caller. Donate mode closes
                // the sheet, while top-up mode keeps it open for another purchase.
                getUserStarNumber();
                if (listener != null) listener.onSuccess();
                if (isDonate) dismiss();
            }
        }).show();
    }

    /**
     * Called after each successful top-up, whether it came from Buy now or from a promotion
     * purchase.
     */
    public interface TopupSuceessListener {
        void onSuccess();
    }
}
