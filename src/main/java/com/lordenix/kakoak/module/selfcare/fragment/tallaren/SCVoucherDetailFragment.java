/*
 * Shows one reward voucher, passed as a Serializable RewardItem under "DATA", and lets the user
 * exchange a typed quantity of it. onAttach keeps the host activity and its application,
 * onCreateView reads the voucher, binds the views with ButterKnife and fills them in bindVoucher,
 * and onDestroyView releases that binding. The action button opens a numeric input dialog whose
 * positive result goes through onQuantityEntered to exchangeVoucher, which checks the remaining
 * stock locally before sending the request. A successful exchange posts SelfCareEvent(4) and fills
 * the views again.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.listener.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.RewardItem;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.utils.ImageLoader;
import com.lordenix.kakoak.ui.dialog.InputDialog2;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCVoucherDetailFragment extends Fragment {
    private final static String TAG = SCVoucherDetailFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.ab_back_btn)
    ImageView abBackBtn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleBar)
    TextView tvTitleBar;
    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    @BindView(R.id.ivVoucher)
    RoundedImageView ivVoucher;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvAction)
    RoundTextView tvAction;
    @BindView(R.id.ivBgVoucher)
    ImageView ivBgVoucher;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Set in onAttach by casting getActivity(), so the host must be a BaseSlidingFragmentActivity.
     */
    private BaseSlidingFragmentActivity activity;
    private ApplicationController appController;
    private SelfCareApi voucherApi;
    private RewardItem voucher;


    public static SCVoucherDetailFragment newInstance(Bundle bundle) {
        SCVoucherDetailFragment fragment = new SCVoucherDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        appController = (ApplicationController) activity.getApplication();
        voucherApi = new SelfCareApi(appController);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_voucher_detail, container, false);
        Bundle bundle = getArguments();
        // A missing bundle or missing "DATA" entry leaves voucher null, which leads to an error
        // toast and a back navigation.
        voucher = bundle != null ? (RewardItem) bundle.getSerializable("DATA") : null;
        if(voucher == null) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            activity.onBackPressed();
        }
        // Binding has to come before bindVoucher, which writes to the injected views.
        unbinder = ButterKnife.bind(this, view);

        bindVoucher();
        if (activity != null) {
            // Only a TabSelfCareActivity host gets onInviteRequested; any other host skips it.
            if (activity instanceof TabSelfCareActivity) {
                ((TabSelfCareActivity) activity).onInviteRequested();
            }
        }

        return view;
    }

    private void bindVoucher() {
        tvVoucher.setText(voucher.getName());
        tvTitle.setText(voucher.getName());
        // The point value gets a fixed suffix, so 50 is shown as "50 points".
        tvPoint.setText(voucher.getPoint() + " points");
        tvDate.setText(voucher.getDate());
        tvLocation.setText(voucher.getLocation());
        tvDetail.setText(voucher.getDescription());
        // The same image URL is loaded into both the background image and the voucher image.
        ImageLoader.loadImage(activity, ivBgVoucher, voucher.getImageUrl());
        ImageLoader.loadImage(activity, ivVoucher, voucher.getImageUrl());
        // The name text and the voucher image are hidden after being filled, leaving the title,
        // background and detail fields visible.
        tvVoucher.setVisibility(View.GONE);
        ivVoucher.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //call unbind
        unbinder.unbind();
    }


    @OnClick({R.id.ab_back_btn, R.id.tvAction})
    public void onViewClicked(View view) {
        // One handler serves both the back button and the action button, chosen by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
            case R.id.tvAction:
                if (voucher != null) {
                    InputDialog2 inputDialog = new InputDialog2(activity, true);
                    inputDialog.setCancelableOnTouchOutside(true);
                    inputDialog.setAutoShowKeyboard(true);
                    inputDialog.setHint("Enter the voucher quantity");
                    inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputDialog.setLabel(getString(R.string.sc_voucher_exchange));
                    inputDialog.setNegativeLabel(getString(R.string.cancel));
                    inputDialog.setPositiveLabel(getString(R.string.buy));
                    // Method references send the entered text to onQuantityEntered and the
                    // dismissal to onDialogDismissed, which hides the keyboard after a delay.
                    inputDialog.setPositiveListener(this::onQuantityEntered)
                            .setOnDismissListener(this::onDialogDismissed);
                    inputDialog.show();
                }
                break;
        }
    }

    private void onQuantityEntered(String text) {
        // The text is parsed as a decimal int, so "3" asks for three vouchers.
        int quantity = Integer.parseInt(text);
        exchangeVoucher(voucher, quantity);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        activity.hideKeyboardDelayed();
    }

    private void exchangeVoucher(RewardItem reward, int i) {
        // Stock is checked before any request: with 5 remaining, 6 shows the error toast and
        // returns, while 5 goes on to the server.
        if(i > reward.getRemainQuantity()) {
            activity.showErrorToast(activity.getString(R.string.sc_exchange_reward_error_voucher));
            return;
        }
        new SelfCareApi(activity).exchangeVoucher(reward.getId(), i, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleExchangeResult(response);
            }

            public void handleExchangeResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "code" becomes -1 and goes to the failure branch.
                    int code = object.optInt("code", -1);
                    String message = object.optString("message");
                    String desc = object.optString("desc");
                    // message wins whenever it is non-empty, and desc is kept only when message is
                    // empty and desc is not; for example, message "" with desc "Out of stock"
                    // shows "Out of stock", and message "Failed" shows "Failed" whatever desc
                    // holds.
                    if (TextUtils.isEmpty(desc) || !TextUtils.isEmpty(message)) {
                        desc = message;
                    }

                    if (code == 200) {

                        activity.showErrorToast("Buy voucher success!");
                        // Posts SelfCareEvent(4) so subscribers learn of the exchange, then
                        // refills this screen from the same RewardItem.
                        EventBus.getDefault().post(new SelfCareEvent(4));
                        bindVoucher();

                    } else {
                        activity.showErrorToast(desc);
                    }
                } catch (Exception ex) {
                    Logger.error(TAG, "Exception", ex);
                    // A reply that is not valid JSON gets logged and shows the generic
                    // undefined-error toast.
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure shows the same generic error, whatever the status code.
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        });
    }
}
