/*
 * Shows package offers as cards with name, fee and short description, and decides what happens
 * when Buy or Detail is tapped. With a PackageClick listener, both taps go to it. Without one, Buy
 * opens a confirm dialog and Detail starts TabSelfCareActivity. From the confirm dialog a purchase
 * either goes to doRegisterPackage, which calls registerPackageTallaren, or enters a Mosan chain:
 * showDialogPin, then genOtpPaymentMosan with showDialogOtp, then paymentStepOne, which may reopen
 * the PIN or OTP sheet depending on the response code. The list is held by reference and
 * setPackageList does not notify, so callers refresh the adapter themselves.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ItemPackageForYouBinding;
import com.tallaren.superapp.fragment.mosan.MosanOtpListener;
import com.tallaren.superapp.fragment.mosan.MosanPinListener;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetOtpFragment;
import com.tallaren.superapp.fragment.mosan.TopUpBottomSheetPinFragment;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPaymentMosan;
import com.tallaren.superapp.newui.customview.LoadingDialogNew;
import com.tallaren.superapp.newui.eventbus.PaymentMosanEvent;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.home.base.DialogListenerDefaults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import transformation.RoundedCornerTransform;

public class PackageForYouAdapter extends RecyclerView.Adapter<PackageForYouAdapter.PackageForYouHolder> {

    /**
     * Hosts every dialog, toast, loading indicator and activity start the adapter triggers; its
     * support fragment manager shows the confirm dialog and both bottom sheets.
     */
    private BaseSlidingFragmentActivity activity;

    /**
     * Reference to the caller's list, not a copy; null counts as empty in getItemCount and must
     * not reach onBindViewHolder.
     */
    private List<SCPackage> packageList;

    /**
     * Lets the host take over Buy and Detail taps; position is the adapter position captured when
     * the row was bound.
     */
    public interface PackageClick {
        void onDetailClick(SCPackage scPackage, int position, Bundle bundle);
        void onPackageClick(SCPackage scPackage, int position);
    }

    /**
     * When null, the adapter handles taps itself: Buy goes through buyPackage and Detail launches
     * TabSelfCareActivity.
     */
    private PackageClick listener;

    /**
     * The list starts null, so the adapter reports zero items until setPackageList is called and a
     * refresh follows.
     */
    @SuppressLint("NotifyDataSetChanged")
    public PackageForYouAdapter(PackageClick listener, BaseSlidingFragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Builds an adapter with no PackageClick listener: the field stays null, so Buy and Detail
     * always use the built-in confirm dialog and activity launch.
     */
    @SuppressLint("NotifyDataSetChanged")
    public PackageForYouAdapter(BaseSlidingFragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before buying; the id passed to the right-button callback decides
     * between direct registration and the Mosan payment path.
     */
    private void buyPackage(SCPackage scPackage, int position) {
            DialogConfirm dialogConfirm = DialogConfirm.newInstance(activity.getString(R.string.confirm_buy_package), activity.getString(R.string.confirm_buy_package_description), 2, R.string.no, R.string.yes);
            dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onResend() {
                    DialogListenerDefaults.onResend(this);
                }

                @Override
                public void onClickClose() {
                    DialogListenerDefaults.onClickClose(this);
                }

                // The left button starts nothing, so declining leaves no request in flight.
                @Override
                public void dialogLeftClick() {
                }

                @Override
                public void dialogRightClick(int id) {
                    // R.id.rb_plusa selects doRegisterPackage, and any other id goes to the Mosan
                    // branch; in both branches the dialog is dismissed only after the next step
                    // has been started.
                    if (id == R.id.rb_plusa) {
                        doRegisterPackage(scPackage, position);
                        dialogConfirm.dismiss();
                    }else {
                        // Accounts not using Mosan are sent to a web page through UrlConfigHelper
                        // instead of the PIN sheet.
                        if(!ApplicationController.self().getReengAccountBusiness().isUsingMosan()){
                            UrlConfigHelper.gotoWebViewOnLordeNix(ApplicationController.self(), activity, "https://wallet.example/wallet-app/wallet.html");
                        }else{
                            showDialogPin(scPackage);
                        }
                        dialogConfirm.dismiss();
                    }
                }

                @Override
                public void onDismiss() {
                    DialogListenerDefaults.onDismiss(this);
                }
            });

            dialogConfirm.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Shows a loading dialog, registers the package through SelfcareApi and dismisses the dialog
     * in both the failure and the success callback.
     */
    private void doRegisterPackage(SCPackage scPackage, int position) {
        LoadingDialogNew loadingDialog = new LoadingDialogNew(activity);
        loadingDialog.show();
        if (scPackage != null) {
            SelfcareApi.getInstance().registerPackageTallaren(1, scPackage.getVasType(), scPackage.getVasCode(), "", scPackage.getShortCode(), new HttpCallBack() {
                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(String s) throws Exception {
                    loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A reply without a code becomes -1 and falls into the failure toast; only
                        // 200 counts as registered.
                        int code = jsonObject.optInt("code", -1);
                        if (code == 200) {
                            activity.showToast(activity.getString(R.string.sc_register_success, scPackage.getName()));
                            // Broadcasts SCAccountEvent(4) on the default EventBus, then logs
                            // EVENT_SC_BUY_PACKAGES with the package's vas code.
                            EventBus.getDefault().post(new SCAccountEvent(4));
                            LogAppHelper.getInstance().logAppAction("EVENT_SC_BUY_PACKAGES", scPackage.getVasCode());
                        } else {
                            activity.showToast(activity.getString(R.string.sc_register_fail));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    /**
     * Keeps the inflated item binding so onBindViewHolder reaches the views without lookups.
     */
    public static class PackageForYouHolder extends RecyclerView.ViewHolder {

        ItemPackageForYouBinding binding;

        public PackageForYouHolder(ItemPackageForYouBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Swaps the reference without notifying; PackageForYouMainAdapter.setList calls
     * notifyDataSetChanged right after this.
     */
    public void setPackageList(List<SCPackage> packages) {
        packageList = packages;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PackageForYouHolder holder, int position) {
        // Both click lambdas below capture this package and the bind-time position.
        SCPackage scPackage = packageList.get(position);
        RoundedCornerTransform transform = new RoundedCornerTransform(10, 10, RoundedCornerTransform.Corner.TOP);

        holder.binding.tvPackageName.setText(scPackage.getName());
        // The fee follows a dollar sign and a space, so a fee of 5 shows as "$ 5".
        holder.binding.tvPackagePrice.setText("$ " + scPackage.getFee());
        holder.binding.tvDesc.setText(scPackage.getSortDesc());

        // The listener wins when present; otherwise the purchase goes through the adapter's own
        // confirm dialog.
        holder.binding.btnBuy.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPackageClick(scPackage, position);
            } else buyPackage(scPackage, position);
        });

        // The bundle carries the package under DATA and its vas type under KEY_FROM_SOURCE. The
        // same bundle goes to the listener, or is added as extras to the TabSelfCareActivity
        // intent together with TYPE 5.
        holder.binding.btnDetail.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", scPackage);
            bundle.putInt("KEY_FROM_SOURCE", scPackage.getVasType());
            if (listener != null) {
                listener.onDetailClick(scPackage, position, bundle);
            } else {
                Intent intent = new Intent(activity, TabSelfCareActivity.class);
                intent.putExtra("TYPE", 5);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

        });
    }

    @NonNull
    @Override
    public PackageForYouHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageForYouHolder(ItemPackageForYouBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Requests an OTP and toasts the server message only when the status is 200; other statuses
     * show nothing, and failures are left to HttpCallBack's default onFailure.
     */
    private void genOtpPaymentMosan() {
        SelfcareApi.getInstance().genOtpMosan(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (baseResponse.getStatus() == 200) {
                    activity.showToast(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Sends the payment with package, PIN and OTP behind the activity's loading dialog, then
     * routes on the returned response code. The loading dialog is hidden after every success
     * branch and on failure.
     */
    private void paymentStepOne(String pin, SCPackage scPackage, String otp) {
        activity.showLoadingDialog(false);
        SelfcareApi.getInstance().paymentMosanStep1(new HttpCallBack() {
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                activity.showToast(activity.getString(R.string.e500_internal_server_error));
                activity.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                RestSCPaymentMosan restSCPaymentMosan = ApplicationController.self().getGson().fromJson(response, RestSCPaymentMosan.class);
                // A response code of "00000" posts PaymentMosanEvent on the default EventBus and
                // shows the server description.
                if (restSCPaymentMosan.getData() != null && restSCPaymentMosan.getData().getResponseCode().equals("00000")) {
                    EventBus.getDefault().post(new PaymentMosanEvent());
                    activity.showToast(restSCPaymentMosan.getData().getResponseDescription());
                } else if (restSCPaymentMosan.getData() != null && (restSCPaymentMosan.getData().getResponseCode().equals("10155") || restSCPaymentMosan.getData().getResponseCode().equals("10156"))) {
                    showDialogPin(scPackage);
                    activity.showToast(restSCPaymentMosan.getData().getResponseDescription());
                } else if (restSCPaymentMosan.getData() != null &&
                        ((restSCPaymentMosan.getData().getResponseCode().equals("10000") || restSCPaymentMosan.getData().getResponseCode().equals("10001")) ||
                                (restSCPaymentMosan.getData().getResponseCode().equals("10002") || restSCPaymentMosan.getData().getResponseCode().equals("10003")) ||
                                (restSCPaymentMosan.getData().getResponseCode().equals("10004") || restSCPaymentMosan.getData().getResponseCode().equals("10005")) ||
                                (restSCPaymentMosan.getData().getResponseCode().equals("10006") || restSCPaymentMosan.getData().getResponseCode().equals("10007")) ||
                                restSCPaymentMosan.getData().getResponseCode().equals("10008"))) {
                    // For codes "10000" to "10008" the entered PIN is kept and only the OTP sheet
                    // reopens, so the user re-enters just the OTP.
                    activity.showToast(restSCPaymentMosan.getData().getResponseDescription());
                    showDialogOtp(pin, scPackage);
                } else if (restSCPaymentMosan.getData() != null) {
                    // Any other code only shows its description.
                    activity.showToast(restSCPaymentMosan.getData().getResponseDescription());
                } else {
                    // A reply with no data object falls back to the generic server-error text.
                    activity.showToast(activity.getString(R.string.e500_internal_server_error));
                }
                activity.hideLoadingDialog();

            }
        }, scPackage, String.valueOf(pin), otp);
    }

    /**
     * Each OTP entry calls paymentStepOne again with the PIN held in this closure; resend only
     * calls genOtpPaymentMosan.
     */
    private void showDialogOtp(String pin, SCPackage scPackage) {
        TopUpBottomSheetOtpFragment topUpBottomSheetOtpFragment = new TopUpBottomSheetOtpFragment(new MosanOtpListener() {
            @Override
            public void onClickDoneOtp(String otp) {
                paymentStepOne(pin, scPackage, otp);
            }

            @Override
            public void onClickResendOtp() {
                genOtpPaymentMosan();
            }
        });
        topUpBottomSheetOtpFragment.show(activity.getSupportFragmentManager(), topUpBottomSheetOtpFragment.getTag());
    }

    /**
     * Once the PIN is entered, an OTP is requested and the OTP sheet opens at once, without
     * waiting for that request's reply. The PIN is passed on through closures and is never stored
     * in a field.
     */
    private void showDialogPin(SCPackage scPackage) {
        TopUpBottomSheetPinFragment topUpBottomSheetPinFragment = new TopUpBottomSheetPinFragment(new MosanPinListener() {
            @Override
            public void onClickDonePin(String pin) {
                genOtpPaymentMosan();
                showDialogOtp(pin, scPackage);
            }
        });
        topUpBottomSheetPinFragment.show(activity.getSupportFragmentManager(), topUpBottomSheetPinFragment.getTag());
    }
}
