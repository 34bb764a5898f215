/*
 * Dialog showing the name and promotion text of one star recharge package, with cancel and buy
 * buttons. Buy passes the same StarPackage given to the constructor to
 * OnPackActionListener.onBuyNow and then closes. Cancel, the back key and a touch outside only
 * close it.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.DialogPromotionInfoBinding;
import com.tallaren.superapp.newui.restful.response.PackageStarRechargeResponse;

public class PackStarInfoDialog extends Dialog {
    private BaseSlidingFragmentActivity activity;
    private DialogPromotionInfoBinding binding;
    private PackageStarRechargeResponse.StarPackage starPackage;
    private OnPackActionListener listener;

    public PackStarInfoDialog(BaseSlidingFragmentActivity activity, PackageStarRechargeResponse.StarPackage starPackage, OnPackActionListener listener) {
        super(activity);
        this.activity = activity;
        this.starPackage = starPackage;
        this.listener = listener;
        initView();
    }

    private void initView() {
        binding = DialogPromotionInfoBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // A transparent window background lets the layout's rounded shape show without the default
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtNamePackRecharge.setText(starPackage.getName());
        // A null promotion text is shown as an empty string, so the view keeps no stale or
        // placeholder text.
        binding.txtInfoPackRecharge.setText(starPackage.getPromotionText() == null ? "" : starPackage.getPromotionText());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.btnCancelInfoPack.setOnClickListener(v -> dismiss());

        // The listener is called first and the dialog is dismissed afterwards. With a null
        // listener the button just closes the dialog.
        binding.btnBuyPack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyNow(starPackage);
            }
            dismiss();
        });
    }

    /**
     * Receives the package that was shown, so the caller need not track which package opened the
     * dialog.
     */
    public interface OnPackActionListener {
        void onBuyNow(PackageStarRechargeResponse.StarPackage starPackage);
    }
}
