/*
 * A registration form screen that collects a portrait photo and two Cccd photos, three dates, a
 * hand-drawn signature and a province and district. Each photo comes from the camera or the
 * gallery, chosen in a bottom sheet. The shared field photo records which of the three image slots
 * the next activity result fills, and img_uri carries the camera's output location from takeAPhoto
 * to onActivityResult. onCreate reads binding, so getViewBinding must already have assigned it,
 * and only then are the click listeners and spinners wired up.
 */
package com.tallaren.superapp.newui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.databinding.ActivityRegisterInfoBinding;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RegisterInfoActivity extends BaseActivityNew {
    /**
     * The district adapter is rebuilt from the selected province in the province spinner's
     * listener and then set on the district spinner.
     */
    private ArrayAdapter<CharSequence> provinceAdapter, districtAdapter;
    private ActivityRegisterInfoBinding binding;
    private String selectedProvince, selectedDistrict;

    /**
     * Image slot for the next photo result: 1 is the portrait, 2 the front Cccd and 3 the behind
     * Cccd. showPopupChangeAvatar sets it, and onActivityResult moves it from 1 to 2 and from 2 to
     * 3 after a successful result, so repeated taps on btnTakePhoto fill the slots in order and
     * then stay on slot 3.
     */
    int photo;
    /**
     * MediaStore row created in takeAPhoto; the camera writes the full image there, and
     * onActivityResult loads it back from this URI rather than from the result intent.
     */
    Uri img_uri;
    /**
     * These codes let onActivityResult tell a camera result from a gallery pick.
     */
    private final int REQUEST_CODE_TAKE = 1000, REQUEST_CODE_PICK = 1001;

    /**
     * Starting at 1 makes the first btnTakePhoto tap target the portrait slot.
     */
    public RegisterInfoActivity() {
        photo = 1;
    }

    /**
     * Fills the province spinner from a resource array and, on each selection, sets an adapter on
     * the district spinner.
     */
    private void chooseProvinceDistrict() {
        provinceAdapter = ArrayAdapter.createFromResource(this,
                R.array.array_province, R.layout.layout_spinner_province_district);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnProvince.setAdapter(provinceAdapter);
        binding.spnProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint({"ResourceType", "NonConstantResourceId"})
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedProvince = binding.spnProvince.getSelectedItem().toString();
                switch (adapterView.getId()) {
                    case R.id.spn_province:
                        // Only the item text "Province" rebuilds the district list, from the
                        // default districts array; any other province keeps whatever adapter
                        // districtAdapter already holds.
                        switch (selectedProvince) {
                            case "Province":
                                districtAdapter = ArrayAdapter.createFromResource(adapterView.getContext(),
                                        R.array.array_default_districts, R.layout.layout_spinner_province_district);
                                break;
                        }
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.spnDistrict.setAdapter(districtAdapter);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Tapping an image that is already shown reopens the camera or gallery choice for that exact
     * slot, because the fixed number passed here overrides the running photo counter.
     */
    private void editPhotos() {
        binding.imgPortraitPhoto.setOnClickListener(view -> showPopupChangeAvatar(1));
        binding.imgFrontCccd.setOnClickListener(view -> showPopupChangeAvatar(2));
        binding.imgBehindCccd.setOnClickListener(view -> showPopupChangeAvatar(3));
    }

    /**
     * Each date button writes only into its own EditText.
     */
    private void onClickPickDate() {
        binding.dpBirthday.setOnClickListener(view -> pickDate(binding.edtBirthday));
        binding.dpIssueDate.setOnClickListener(view -> pickDate(binding.edtIssueDate));
        binding.dpExpireDate.setOnClickListener(view -> pickDate(binding.edtExpireDate));
    }

    /**
     * The picked image comes back in onActivityResult as data.getData() under REQUEST_CODE_PICK.
     */
    private void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PICK, true);
    }

    /**
     * The parameter is applied as the dialog window's gravity, for example Gravity.CENTER. The
     * window fills the screen width, wraps its content height and has a transparent background. If
     * the dialog has no window, the method returns without showing anything.
     */
    private void openSignatureDialog(int size) {
        final Dialog dialogSignature = new Dialog(this);
        dialogSignature.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSignature.setContentView(R.layout.dialog_signature);
        Window window = dialogSignature.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = size;
        window.setAttributes(windowAttributes);
        dialogSignature.setCancelable(true);
        SignaturePad cvSignature = dialogSignature.findViewById(R.id.cv_signature);
        Button btnReset = (Button) dialogSignature.findViewById(R.id.btn_reset);
        Button btnAccept = (Button) dialogSignature.findViewById(R.id.btn_accept_signature);
        btnReset.setOnClickListener(v -> cvSignature.d());
        // The preview is scaled to 1.4 on every tap, but the bitmap is copied and the dialog
        // closed only when the pad returns a non-null bitmap; otherwise the dialog stays open.
        btnAccept.setOnClickListener(view -> {
            binding.imgSignature.setScaleY(1.4f);
            binding.imgSignature.setScaleX(1.4f);
            if (cvSignature.getSignatureBitmap() != null) {
                binding.imgSignature.setImageBitmap(cvSignature.getSignatureBitmap());
                dialogSignature.dismiss();
            }
        });
        dialogSignature.show();
    }

    /**
     * The dialog opens on today's date. The picker's month is zero-based, and so is Calendar.set,
     * so the formatted text is correct: a picked month index of 0 with day 7 prints as 07/01/
     * followed by the year.
     */
    private void pickDate(EditText edt) {
        final Calendar cal = Calendar.getInstance();
        final int day = cal.get(Calendar.DATE);
        final int month = cal.get(Calendar.MONTH);
        final int year = cal.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            cal.set(year1, month1, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            edt.setText(simpleDateFormat.format(cal.getTime()));
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * The slot is stored before the menu shows so that the later activity result knows which image
     * to fill. The ids 113 and 112 given to the menu items are the same values the listener
     * switches on to start the camera or the gallery.
     */
    private void showPopupChangeAvatar(int photo) {
        this.photo = photo;
        ArrayList<ItemContextMenu> listItem = new ArrayList<>();
        ItemContextMenu itemCamera = new ItemContextMenu(getResources().getString(R.string.camera),
                R.drawable.ic_camera_profile_v5, null, 113);
        ItemContextMenu itemGallery = new ItemContextMenu(getResources().getString(R.string.select_from_gallery),
                R.drawable.ic_library_image_v5, null, 112);
        listItem.add(itemCamera);
        listItem.add(itemGallery);
        BottomSheetMenu dialog = new BottomSheetMenu(this, true);
        dialog.setListItem(listItem).setListener((value, entry) -> {
            switch (value) {
                case 113:
                    takeAPhoto();
                    break;
                case 112:
                    openGallery();
                    break;
                default:
                    break;
            }
        }).show();
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    private void signature() {
        binding.signature.setOnClickListener(view -> {
            openSignatureDialog(Gravity.CENTER);
        });
    }

    /**
     * If camera permission is declined, this only asks for it with request code 4 and does not
     * start the camera, so the user must tap again. Otherwise it inserts an empty MediaStore image
     * entry and passes its URI as EXTRA_OUTPUT, so the camera saves the picture into that entry.
     */
    private void takeAPhoto() {
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, 4);
        } else {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.TITLE, "New picture");
            cv.put(MediaStore.Images.Media.DESCRIPTION, "From the camera");
            img_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, img_uri);
            startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE, true);
        }
    }

    /**
     * Reuses the current counter, so this button walks through the slots instead of choosing one.
     */
    private void takePhoto() {
        binding.btnTakePhoto.setOnClickListener(view -> {
            showPopupChangeAvatar(photo);
        });
    }

    /**
     * Stores the inflated binding in the field that onCreate and every listener use.
     */
    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityRegisterInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Results other than RESULT_OK are ignored. A camera result reads img_uri, because with
     * EXTRA_OUTPUT the image is in that entry; a gallery result reads the URI from the returned
     * intent. After slot 1 or 2 is filled the counter moves on and the matching edit button is
     * shown; slot 3 does not move the counter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_TAKE)) {
            if (photo == 1) {
                binding.imgPortraitPhoto.setImageURI(img_uri);
                binding.btnEditPortrait.setVisibility(View.VISIBLE);
                photo = 2;
            } else if (photo == 2) {
                binding.imgFrontCccd.setImageURI(img_uri);
                binding.btnEditFront.setVisibility(View.VISIBLE);
                photo = 3;
            } else if (photo == 3) {
                binding.imgBehindCccd.setImageURI(img_uri);
                binding.btnEditBehind.setVisibility(View.VISIBLE);

            }
        } else if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_PICK)) {
            if (photo == 1) {
                binding.imgPortraitPhoto.setImageURI(data.getData());
                binding.btnEditPortrait.setVisibility(View.VISIBLE);
                photo = 2;
            } else if (photo == 2) {
                binding.imgFrontCccd.setImageURI(data.getData());
                binding.btnEditFront.setVisibility(View.VISIBLE);
                photo = 3;
            } else if (photo == 3) {
                binding.imgBehindCccd.setImageURI(data.getData());
                binding.btnEditBehind.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws behind a transparent status bar with light-status-bar (dark) icons, then wires every
     * form control.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        onClickPickDate();
        takePhoto();
        editPhotos();
        signature();
        chooseProvinceDistrict();
    }

}
