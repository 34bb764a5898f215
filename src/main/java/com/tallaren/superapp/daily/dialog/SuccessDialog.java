/*
 * Shows a full-screen dialog for a completed daily task, filled from a DailyResponse. The
 * constructor sets up the window, binds the views, then fills them. Images are picked from
 * response.getImages() by key and loaded with Glide from domain plus the image path. Texts are
 * picked from response.getText() by id. show() displays the dialog and then passes a new
 * RefreshEvent to the default EventBus through q.
 */
package com.tallaren.superapp.daily.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.daily.event.RefreshEvent;
import com.tallaren.superapp.daily.resful.model.DailyResponse;
import com.tallaren.superapp.daily.resful.model.Image;
import com.tallaren.superapp.daily.resful.model.Text;

import org.greenrobot.eventbus.EventBus;

public class SuccessDialog {
    Dialog dialog;
    private ImageView imgSuccess, btnClose, btnYourResult, imgLogo;
    private TextView tvSuccess, tvDes, tvHurray;
    private ConstraintLayout layout_success;
    /**
     * Prefix joined to every image path, so it must be set before setData runs.
     */
    private String domain;
    private ApplicationController app;
    BaseSlidingFragmentActivity activity;

    /**
     * Order matters: setContentView must come before anhXa, or its findViewById calls find
     * nothing, and domain must be read before setData builds image paths. The transparent window
     * background lets the layout_success background, loaded later, show through.
     */
    @SuppressLint("SetTextI18n")
    public SuccessDialog(BaseSlidingFragmentActivity activity, DailyResponse response, ApplicationController app) {
        this.app = app;
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_success_daily);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setAttributes(wlp);

        domain = response.getDomain();
        anhXa();
        setData(response);
        setOnClick();
    }

    private void anhXa() {

        imgSuccess = dialog.findViewById(R.id.img_success);
        btnClose = dialog.findViewById(R.id.btn_close_success);
        btnYourResult = dialog.findViewById(R.id.btn_your_result);
        tvSuccess = dialog.findViewById(R.id.tv_sucessfull);
        tvDes = dialog.findViewById(R.id.tv_des);
        tvHurray = dialog.findViewById(R.id.tv_hurray);
        layout_success = dialog.findViewById(R.id.layout_success);
        imgLogo = dialog.findViewById(R.id.img_logo_daily);

    }

    @SuppressLint("DefaultLocale")
    private void setData(DailyResponse response) {

        Image imageSuccess = new Image(), imgBtnClose = new Image(),
                imgYourResult = new Image(), imgLogoDaily = new Image(), imgBackground = new Image();

        // Entries are matched by key and unknown keys are ignored. A repeated key keeps the later
        // entry, since each match overwrites the variable. A key that never appears leaves the
        // freshly built Image in place.
        for (int i = 0; i < response.getImages().size(); i++) {
            String name = response.getImages().get(i).getKey();
            switch (name) {
                case "btn_checked_result":
                    imageSuccess = response.getImages().get(i);
                    break;
                case "btn_close":
                    imgBtnClose = response.getImages().get(i);
                    break;
                case "btn_result":
                    imgYourResult = response.getImages().get(i);
                    break;
                case "bg_logo":
                    imgLogoDaily = response.getImages().get(i);
                    break;
                case "bg_dialog_result":
                    imgBackground = response.getImages().get(i);
                    break;
            }
        }
        setImage(imgSuccess, imageSuccess.getImg());
        setImage(btnClose, imgBtnClose.getImg());
        setImage(btnYourResult, imgYourResult.getImg());
        setImage(imgLogo, imgLogoDaily.getImg());

        // A CustomTarget is used because this drawable becomes the layout's background rather than
        // an ImageView's content; it is applied whenever Glide delivers it, possibly after the
        // dialog is already showing.
        Glide.with(dialog.getContext())
                .load(domain + imgBackground.getImg())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        layout_success.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        Text textSuccess = new Text(), textHurray = new Text();
        // Only ids 5 (hurray) and 6 (success) are used; as with images, a later duplicate id
        // replaces an earlier one.
        for (int i = 0; i < response.getText().size(); i++) {
            int id = response.getText().get(i).getId();
            switch (id) {
                case 5:
                    textHurray = response.getText().get(i);
                    break;
                case 6:
                    textSuccess = response.getText().get(i);
                    break;
            }
        }

        setText(tvSuccess, textSuccess);
        setText(tvHurray, textHurray);

        // The description reuses the hurray colour; Color.parseColor throws
        // IllegalArgumentException if the string is not a colour it recognises.
        tvDes.setTextColor(Color.parseColor(textHurray.getColor()));
        String point = response.getPoint();

        // The point string is inserted verbatim, so point "50" gives "You've got 50 Loyalty
        // exchange points."
        tvDes.setText(String.format("You've got %s Loyalty exchange points.", point));

    }

    /**
     * The path is appended to domain with no separator added, so the two must join into a valid
     * address as they stand.
     */
    private void setImage(ImageView imageView, String path) {
        Glide.with(dialog.getContext())
                .load(domain + path)
                .into(imageView);
    }

    private void setOnClick() {
        // dismiss closes quietly, while cancel also fires any OnCancelListener before dismissing.
        btnYourResult.setOnClickListener(view -> dialog.dismiss());
        btnClose.setOnClickListener(v -> dialog.cancel());

    }

    /**
     * The double size is cast to float, and single-argument setTextSize reads it as scaled pixels.
     */
    private void setText(TextView textView, Text text) {
        textView.setText(text.getDetail());
        textView.setTextColor(Color.parseColor(text.getColor()));
        textView.setTextSize((float) text.getSize());
    }

    /**
     * The isShowing check stops a repeated call from sending a second RefreshEvent.
     */
    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        EventBus.getDefault().q(new RefreshEvent());
    }
}
