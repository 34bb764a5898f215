/*
 * Shows a captured voucher bill photo, lets the user retake it with the external camera, and
 * uploads it for the voucher id passed in the launching intent. The photo path first comes from
 * the intent extra. After a retake it comes from a shared preference that is written just before
 * the camera starts, because onActivityResult reads the path from there and not from the result
 * intent. Submitting shows a loading dialog, calls the upload API and reports the outcome in a
 * notification dialog. Closing a success dialog finishes the activity.
 */
package com.tallaren.superapp.newui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityTakePhotoVoucherBinding;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.customview.NotificationDialog;
import com.tallaren.superapp.newui.restful.response.BIllVoucherResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Log;

import java.io.File;

public class TakePhotoVoucherActivity extends BaseActivityNew {
    /**
     * Assigned only in getViewBinding, so setContentView in onCreate relies on that method having
     * run first.
     */
    private ActivityTakePhotoVoucherBinding binding;
    private SharedPreferences mPref;
    /**
     * Path of the image shown and uploaded; it is replaced whenever a retake succeeds.
     */
    String photoPath = "";
    String user_voucher_id;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityTakePhotoVoucherBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1014 is the request code used in takePhoto; a cancelled capture keeps the previous
        // photoPath and image.
        if (requestCode == 1014 && resultCode == RESULT_OK) {
            photoPath = mPref.getString("image_bill_voucher", "");
            // Reloads the new file into the image view; the click listeners are set again,
            // replacing the earlier ones.
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        // không đen thanh trạng thái
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        photoPath = getIntent().getStringExtra("photoPath");

        // Must be set before any retake, since takePhoto writes and onActivityResult reads the
        // image_bill_voucher key through it.
        if (mPref == null) mPref = getSharedPreferences("com.viettel.reeng.app",
                Context.MODE_PRIVATE);

        user_voucher_id = getIntent().getStringExtra("user_voucher_id");

        initData();
    }

    /**
     * Called from onCreate and after every successful retake, so it both refreshes the preview and
     * binds the buttons.
     */
    private void initData() {
        Glide.with(this)
                .load(photoPath)
                .placeholder(AppResources.drawable.place_holder_portrait)
                .centerCrop()
                .into(binding.image);

        binding.btnReTake.setOnClickListener(v -> {
            takeAPhoto();
        });

        binding.btnSubmit.setOnClickListener(v -> {
            // The loading dialog stays up until the upload callback runs; onSuccess hides it.
            showLoadingDialog("", "");
            uploadBill();
        });

        binding.btnBack.setOnClickListener(v -> finish());
    }

    public void takeAPhoto() {
        //Kiêm tra quyền camera
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, 4);
        } else {
            takePhoto();
        }
    }


    private void takePhoto() {
        try {
            ApplicationController tMusicApp = ApplicationController.self();
            // The profile folder is emptied before each capture, so an earlier temporary file
            // there is not kept.
            tMusicApp.getReengAccountBusiness().removeFileFromProfileDir(); // xóa toàn bộ ảnh trong thư mục profile.

            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The millisecond timestamp gives each capture its own name, tmp<millis>.jpg, inside
            // the .cpthumbs folder.
            File path = new File(Config.Storage.REENG_STORAGE_FOLDER + "/" + ".cpthumbs",
                    "tmp" + timeStamp + ".jpg");
            i.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileHelper.fromFile(ApplicationController.self(), path));
            i.putExtra("return-data", true);
            // The target path is saved before launching, because the camera writes to this file
            // and onActivityResult reads the path back from the preference.
            mPref.edit().putString("image_bill_voucher", path.toString()).apply();
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            // mở camera ngoài
            startActivityForResult(i, 1014);
        } catch (ActivityNotFoundException anfe) {
            // Raised when no app can handle the capture intent.
            Log.e("TAG", "Exception", anfe);
            showToast(AppResources.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e("TAG", "Exception", e);
            showToast(AppResources.string.prepare_photo_fail);
        }
    }

    private void uploadBill() {
        SelfcareApi.getInstance().uploadImageBillVoucher(user_voucher_id, photoPath,
                new HttpCallBack() {
                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        notificationDialog(getString(AppResources.string.error), NotificationDialog.DialogType.FAILED);
                    }

                    @Override
                    public void onSuccess(String response) throws Exception {
                        hideLoadingDialog();

                        // Gson returns null for an empty response body, which the null check below
                        // handles.
                        BIllVoucherResponse billVoucherResponse = new Gson().fromJson(response,
                                BIllVoucherResponse.class);

                        // Success needs both code 200 and non-null data. Any other code, or
                        // missing data, shows photo_sent_failed. A null parse result shows the
                        // undefined-error message.
                        if (billVoucherResponse != null) {
                            if (billVoucherResponse.getCode() == 200 && billVoucherResponse.getData() != null) {
                                notificationDialog(getString(AppResources.string.photo_sent_successfully), NotificationDialog.DialogType.SUCCESSFULLY);
                            } else {
                                notificationDialog(getString(AppResources.string.photo_sent_failed), NotificationDialog.DialogType.FAILED);
                            }
                        } else {
                            notificationDialog(getString(AppResources.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED);
                        }
                    }
                });
    }

    /**
     * Continue does nothing. Close finishes the activity only for a success dialog, so after a
     * failure the user stays on the screen to retake or resubmit.
     */
    private void notificationDialog(String message, NotificationDialog.DialogType dialogType) {
        NotificationDialog dialog =
                NotificationDialog.newInstance(new NotificationDialog.NotifyDialogListener() {
                    @Override
                    public void onClickContinue() {
                    }

                    @Override
                    public void onClickClose() {
                        if (dialogType == NotificationDialog.DialogType.SUCCESSFULLY) finish();
                    }
                }, message, // lấy nội dung thông báo
                        dialogType,  // loại thông báo
                        false
                );
        dialog.show(getSupportFragmentManager(), "NotificationDialog");
    }
}
