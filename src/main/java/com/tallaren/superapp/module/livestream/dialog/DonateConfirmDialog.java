/*
 * Confirmation dialog for sending a star donation to the channel of a livestream. It is built from
 * a LivestreamModel and a Donate, shows a prompt with the channel name and star amount, and on
 * confirm calls HomeApi.sendStar. The reply is parsed as a BaseResponse, and the outcome is
 * reported through toasts on the owning LivestreamDetailActivity. The OnClickDonate listener,
 * which may be null, is told only when the reply code is 200.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.DialogDonateConfirmBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.module.livestream.model.Donate;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.HomeApi;

public class DonateConfirmDialog extends Dialog {
    /**
     * Used for inflation, strings, toasts and screen metrics, and kept by the network callback
     * after the dialog is dismissed.
     */
    private LivestreamDetailActivity activity;
    private DialogDonateConfirmBinding binding;
    private LivestreamModel live;
    private Donate donate;
    private OnClickDonate listener;

    public DonateConfirmDialog(LivestreamDetailActivity activity, LivestreamModel live, Donate donate, OnClickDonate listener) {
        super(activity);
        this.activity = activity;
        this.live = live;
        this.donate = donate;
        this.listener = listener;
        initView();
    }

    private void initView() {
        binding = DialogDonateConfirmBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These values are read once when the dialog is built, so the request sends what the
        // models held at that moment.
        String name = live.getChannel().getName();
        String channelId = live.getChannel().getId();
        String liveId = live.getId();
        int donateId = donate.getId();

        // The format takes the channel name and then the star amount, which is turned into a
        // string by appending an empty string.
        binding.tvMessage.setText(activity.getString(AppResources.string.do_you_want_to_donate, name, donate.getAmountStar() + ""));

        binding.btnCloseDialogDonateConfirm.setOnClickListener(v -> dismiss());
        binding.btnConfirmDonate.setOnClickListener(v -> {
            // The dialog closes at once, before the request finishes, so the result is shown as a
            // toast on the activity rather than in the dialog.
            dismiss();
            // Arguments in order are the localized donate title, the donate id as a string, the
            // channel id and the livestream id.
            HomeApi.getInstance().sendStar(activity.getString(AppResources.string.text_title_donate), donateId + "", channelId, liveId, new HttpCallBack() {
                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    activity.showToast(message);
                    dismiss();
                }

                @Override
                public void onSuccess(String msg) throws Exception {
                    // Gson returns null for an empty body, and then neither branch runs and no
                    // toast is shown.
                    BaseResponse response = new Gson().fromJson(msg, BaseResponse.class);
                    // Only code 200 counts as success. Any other code shows the server's message
                    // instead.
                    if (response != null && response.getCode() == 200) {
                        activity.showToast(activity.getString(AppResources.string.donate_success));
                        if(listener != null){
                            listener.onDonateSuccess();
                        }
                    } else if (response != null) {
                        activity.showToast(response.getMessage());
                    }
                }
            });
        });
        // Sizing happens after setContentView. For example, a screen 1080 px wide gives a dialog
        // 864 px wide, and the height follows the content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        params.width = (int) (screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface OnClickDonate {
        void onDonateSuccess();
    }
}
