/*
 * Shows the details of a voucher passed in the launching intent, lets the user copy its code, and
 * on continue captures a bill photo with the device camera. The path of the file the camera writes
 * to is stored in shared preferences under "image_bill_voucher" before the camera launches, and it
 * is read back in onActivityResult. That path and the voucher's user voucher id are then forwarded
 * to TakePhotoVoucherActivity and this screen closes. binding is assigned in getViewBinding and
 * must exist before onCreate calls setContentView.
 */
package com.tallaren.superapp.newui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ActivityBillVoucherBinding;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.newui.adapter.voucher.inneritem.StoreAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.util.Log;

import java.io.File;

public class BillVoucherActivity extends BaseActivityNew {

    private ActivityBillVoucherBinding binding;

    /**
     * Created in onCreate only if still null; it carries the pending photo path from takePhoto to
     * onActivityResult.
     */
    private SharedPreferences mPref;

    /**
     * Read from the "detail_voucher" extra; when it is null, onCreate finishes before initView or
     * onClick run, so later code can use it without checks.
     */
    private VoucherSubMerchantModel model;

    private void initView() {
        if (model == null) return;
        Glide.with(this)
                .load(model.getImage())
                .placeholder(AppResources.drawable.place_holder_round)
                .centerCrop()
                .into(binding.image);
        binding.tvName.setText(model.getName());
        binding.tvEndTime.setText(getString(AppResources.string.expired_voucher) + ": " + model.getEndDate());
        binding.tvVoucherCode.setText(getString(AppResources.string.voucher_code) + " " + model.getCode());
        // Amount and unit are joined with no separator.
        binding.tvPrice.setText(model.getAmount() + model.getUnit());
        binding.tvPoint.setText(String.valueOf(model.getPoint()));
        binding.tvDescription.setText(model.getDesc());

        // The store list is built only when there are sub-merchants; otherwise the RecyclerView
        // keeps no adapter and shows nothing.
        if (model.getSubMerchants() != null) {
            StoreAdapter storeAdapter = new StoreAdapter(this, model.getSubMerchants());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rcvStore.setAdapter(storeAdapter);
            binding.rcvStore.setLayoutManager(layoutManager);
        }
    }

    private void onClick() {
        if (model == null) return;
        binding.imgCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled with the text_copy string and holds only the voucher code.
            ClipData clip = ClipData.newPlainText(getString(AppResources.string.text_copy), model.getCode());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            // The toast appears even when the clipboard service was unavailable and nothing was
            // copied.
            showToast(getString(AppResources.string.copy_to_clipboard));
        });
        binding.btnContinue.setOnClickListener(view -> takeAPhoto());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses are swallowed on this screen
            }
        });
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityBillVoucherBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1014 matches the camera launch in takePhoto; a cancelled capture or any
        // other code leaves the user on this screen.
        if (requestCode == 1014 && resultCode == Activity.RESULT_OK) {
            // Falls back to an empty path if takePhoto never stored one.
            String path = mPref.getString("image_bill_voucher", "");
            Intent intent = new Intent(this, TakePhotoVoucherActivity.class);
            intent.putExtra("photoPath", path);
            intent.putExtra("user_voucher_id", model.getUserVoucherId());
            startActivity(intent);
            // Finishing here means going back from the next screen does not return to this voucher
            // page.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        model = (VoucherSubMerchantModel) getIntent().getSerializableExtra("detail_voucher");
        if (model == null) {
            Toast.makeText(this, getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Created only after the model check, so a screen that finishes early never opens the
        // preferences.
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        }

        initView();
        onClick();
    }

    /**
     * Builds a file named "tmp" plus the current milliseconds with a ".jpg" suffix in the
     * ".cpthumbs" folder. It passes the file's URI as EXTRA_OUTPUT so the camera app writes the
     * full image there. The path is saved before the launch because the result intent does not
     * carry it.
     */
    private void takePhoto() {
        try {
            ApplicationController.self().getReengAccountBusiness().removeFileFromProfileDir();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileImage = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                    "tmp" + timeStamp + ".jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileHelper.fromFile(ApplicationController.self(), fileImage));
            cameraIntent.putExtra("return-data", true);
            mPref.edit().putString("image_bill_voucher", fileImage.toString()).apply();
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "Exception", e);
            showToast(AppResources.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e("TAG", "Exception", e);
            showToast(AppResources.string.prepare_photo_fail);
        }
    }

    /**
     * When camera permission was declined, this only requests it, with request code 4, and does
     * not open the camera in that branch.
     */
    public void takeAPhoto() {
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, 4);
        } else {
            takePhoto();
        }
    }
}
