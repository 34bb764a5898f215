/*
 * Shows one voucher's details, lets the user spend loyalty points to exchange it, and draws a QR
 * code once the user owns it. onCreate either loads the voucher from the server by user voucher id
 * or uses the item passed in the intent bundle. Both paths end in display, which fills the views
 * and shows the QR code when the item has a user voucher id. The loyalty balance is fetched
 * separately into loyaltyModel. The confirm dialog checks that balance before asking the view
 * model to exchange, and the observer set up in exchangeVoucher applies the result to the shared
 * item field.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityVoucherDetailBinding;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.newui.adapter.voucher.VoucherViewPagerAdapter;
import com.tallaren.superapp.newui.adapter.voucher.inneritem.StoreAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.customview.NotificationDialog;
import com.tallaren.superapp.newui.model.Store;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.response.ExchangeVoucherResponse;
import com.tallaren.superapp.newui.restful.response.VoucherDetailResponse;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.restful.api.SelfcareApi;

import qrmatrix.QrBitMatrix;
import qrencoder.QrMatrixEncoder;

import java.util.ArrayList;

public class VoucherDetailActivity extends BaseActivityNew {

    /**
     * Assigned only in getViewBinding; onCreate reads it right after super.onCreate, so it relies
     * on that assignment having happened by then.
     */
    private ActivityVoucherDetailBinding binding;
    /**
     * Set to this in onCreate and used only to reach the fragment manager for dialogs.
     */
    private BaseSlidingFragmentActivity activity;

    private String description;
    private ArrayList<Store> listStore;
    private VoucherViewPagerAdapter voucherViewPagerAdapter;
    /**
     * The voucher on screen, replaced by a server response or taken from the intent bundle; it
     * stays null if neither supplies one.
     */
    private VoucherSubMerchantModel item;
    public VoucherViewModel voucherViewModel;
    private SCLoyaltyModel loyaltyModel;
    /**
     * True when opened to view an owned voucher or after the user taps view on the success dialog;
     * it makes showQrCode scroll to the bottom.
     */
    private boolean isViewVoucher = false;
    /**
     * getStringExtra gives null when the extra is absent, which the TextUtils.isEmpty check in
     * onCreate treats as empty.
     */
    private String userVoucherId = "";
    private static final String TAG = "VoucherDetailActivity";

    private void backPress() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Registered once from onCreate, so each exchange result arrives here. On code 200 the first
     * exchange stores the returned data as the user voucher id, and curAmount goes up by one so
     * the remaining stock shrinks. For example, quantity 5 with curAmount 4 becomes 5 and display
     * disables the button. The loading dialog opened by the confirm step is hidden on every
     * branch.
     */
    private void exchangeVoucher() {
        voucherViewModel.exchangeVoucher.observe(this, response -> {
            if (response != null) {
                if (response.getCode() == 200) {
                    if(TextUtils.isEmpty(item.getUserVoucherId())){
                        item.setUserVoucherId(response.getData());
                        // display below draws the QR again as well, because the id is now set.
                        processQRCode();
                    }
                    item.setCurAmount(item.getCurAmount() + 1);
                    display(item);
                    notificationDialog(response.getDesc(), NotificationDialog.DialogType.VIEW_VOUCHER);
                } else {
                    notificationDialog(response.getDesc(), NotificationDialog.DialogType.FAILED);
                }
            } else {
                notificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED);
            }
            hideLoadingDialog();
        });
    }

    /**
     * Failure only logs, which leaves loyaltyModel null, and then the confirm dialog's continue
     * action does nothing.
     */
    private void getLoyalty() {
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Log.d("loyaltyFail", "onFailure: " + msg);
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                RestSCLoyaltyModel restSCLoyaltyModel = new Gson().fromJson(msg, RestSCLoyaltyModel.class);
                if(restSCLoyaltyModel != null && restSCLoyaltyModel.getData() != null){
                    loyaltyModel = restSCLoyaltyModel.getData();
                    // Also stores the balance globally through SCUtils, so other screens see the
                    // same loyalty data.
                    SCUtils.setCurrentLoyalty(restSCLoyaltyModel.getData());
                }

            }
        });
    }

    /**
     * Replaces item with the server's copy and redraws. The loading dialog shown in onCreate is
     * hidden on failure and when the response has code 200 and data.
     */
    private void handleApiGetDetailVoucher(String id) {
        SelfcareApi.getInstance().getVoucherDetail(id, new HttpCallBack() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                VoucherDetailResponse response = new Gson().fromJson(msg, VoucherDetailResponse.class);
                if (response != null && response.getData() != null && response.getCode() == 200){
                    item = response.getData();
                    display(item);
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * The continue action depends on the dialog type. The exchange-confirm type needs the exchange
     * points to cover the voucher's cost, for example 300 points against 250. VIEW_VOUCHER reveals
     * the QR code, and the other types just close.
     */
    private void notificationDialog(String msg, NotificationDialog.DialogType dialogType) {
        NotificationDialog notifyDialog = NotificationDialog.newInstance(new NotificationDialog.NotifyDialogListener() {

            @Override
            public void onClickClose() {
            }

            @Override
            public void onClickContinue() {
                if (dialogType == NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE) {
                    if(loyaltyModel != null && item != null){
                        if(loyaltyModel.getExchangePoint() >= item.getPoint()){
                            showLoadingDialog("", "");
                            // Results come back through the observer registered in
                            // exchangeVoucher.
                            voucherViewModel.exchangeVoucher(item.getId());
                        }else {
                            showToast(getString(R.string.point_not_enough));
                        }
                    }
                } else if (dialogType == NotificationDialog.DialogType.VIEW_VOUCHER) {
                        isViewVoucher = true;
                        showQrCode();
                }
            }
        }, msg, dialogType, false);
        notifyDialog.show(activity.getSupportFragmentManager(), "NotificationDialog");
    }

    /**
     * Encodes the text "<userVoucherId>, Voucher" into an 800 by 800 QR matrix and copies it pixel
     * by pixel into a bitmap for the image view.
     */
    private void processQRCode() {
        QrMatrixEncoder writer = new QrMatrixEncoder();
        String pin = item.getUserVoucherId() + ", Voucher";
        QrBitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(pin, BarcodeFormat.QR_CODE, 800, 800);
        } catch (WriterException e) {
            e.printStackTrace();
            bitMatrix = null;
        }
        int QrW = 0;
        int QrH = 0;
        if (bitMatrix != null) {
            QrW = bitMatrix.getWidth();
            QrH = bitMatrix.getHeight();
        }
        // Render the QR bit matrix into black and white ARGB pixels
        int[] pixels = new int[QrW * QrH];
        for (int y = 0; y < QrH; y++) {
            // Pixels are stored row by row, so row y begins at y times the width.
            int offset = y * QrW;
            for (int x = 0; x < QrW; x++)
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(QrW, QrH, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, QrW, 0, 0, QrW, QrH);
        if (binding.imgQrCode != null)
            binding.imgQrCode.setImageBitmap(bitmap);
    }

    /**
     * Shows the QR block and hides the button bar, so an owned voucher can't be exchanged again
     * from this view.
     */
    private void showQrCode() {
        binding.linerQrCode.setVisibility(View.VISIBLE);
        binding.constraintBtn.setVisibility(View.GONE);
        if (isViewVoucher) {
            // Posted so the scroll runs after the newly visible block is laid out, which lets
            // fullScroll reach the real bottom.
            binding.scrollView.post(new Runnable() {
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Refreshes only pager positions 0 and 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void changeData() {
        voucherViewPagerAdapter.notifyItemChanged(0);
        voucherViewPagerAdapter.notifyItemChanged(1);
    }

    /**
     * Draws the QR code whenever the item has any user voucher id, then fills the text and images.
     * Stock left is quantity minus curAmount. For example, 10 minus 10 gives 0, which shows out of
     * stock and disables the button.
     */
    public void display(VoucherSubMerchantModel item) {
        if (item.getUserVoucherId() != null){
            processQRCode();
            showQrCode();
        }
        if (item.getQuantity() - item.getCurAmount() > 0){
            binding.btnGetNow.setText(R.string.text_change_now);
            binding.btnGetNow.setEnabled(true);
        } else {
            binding.btnGetNow.setText(R.string.out_of_stock);
            binding.btnGetNow.setEnabled(false);
        }
        Glide.with(this)
                .load(item.getImage())
                .into(binding.voucherImage);
        binding.voucherName.setText(item.getName());
        binding.tvExpireDate.setText(getString(R.string.value_expiration, item.getEndDate()));
        binding.tvPoints.setText(getString(R.string.value_points, item.getPoint()));
        binding.tvPrice.setText(getString(R.string.value_price, item.getAmount() + item.getUnit()));
        binding.tvMerchantName.setText(getString(R.string.value_merchant_name, item.getMerchantName()));
        binding.tvDetail.setText(item.getDesc());
        // When subMerchants is null, the store list keeps whatever adapter it already had.
        if (item.getSubMerchants() != null){
            StoreAdapter storeAdapter = new StoreAdapter(this, item.getSubMerchants());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rcvStore.setAdapter(storeAdapter);
            binding.rcvStore.setLayoutManager(linearLayoutManager);
        }
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Store> getListStore() {
        return listStore;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigns the field as it returns, which is how binding gets its value.
        return binding = ActivityVoucherDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Wires the buttons. Get now opens the exchange-confirm dialog, and more opens the merchant's
     * voucher list using the current item's merchant id.
     */
    public void getVoucher() {
        binding.btnGetNow.setOnClickListener(view -> {
            notificationDialog(getString(R.string.exchange_voucher_msg), NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE);
        });

        binding.btnMore.setOnClickListener(view -> {
            Intent intent = new Intent(VoucherDetailActivity.this, VoucherByMerchantActivity.class);
            intent.putExtra("idMerchant", item.getIdMerchant());
            startActivity(intent);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        backPress();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lets the layout draw under the transparent status bar and switches the status bar icons
        // to the dark style.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity = this;
        voucherViewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        // Shown before the load path is chosen, so each path has to hide it.
        showLoadingDialog("", "");
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("data");
        isViewVoucher = intent.getBooleanExtra("isViewVoucher", false);
        userVoucherId = intent.getStringExtra("userVoucherId");

        // Runs on every layout pass and keeps the image height at half its width, for example 720
        // wide gives 360 high.
        binding.voucherImage.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int width = binding.voucherImage.getWidth()/2;
            ViewGroup.LayoutParams layoutParams = binding.voucherImage.getLayoutParams();
            layoutParams.height = width;
            binding.voucherImage.requestLayout();
        });

        // An owned voucher id from the intent takes priority. Otherwise a bundled item with a user
        // voucher id is reloaded from the server, and one without an id is shown as it stands.
        if(isViewVoucher && !TextUtils.isEmpty(userVoucherId)){
            handleApiGetDetailVoucher(userVoucherId);
        }else if (data != null) {
            item = (VoucherSubMerchantModel) data.getSerializable("itemVoucher");
            if(item != null && !TextUtils.isEmpty(item.getUserVoucherId())) {
                handleApiGetDetailVoucher(item.getUserVoucherId());
            } else if(item != null && TextUtils.isEmpty(item.getUserVoucherId())) {
                hideLoadingDialog();
                display(item);
            }
        }
        // The loyalty fetch is asynchronous. The observer and click listeners are set up right
        // after it, and the user can only start an exchange through those clicks.
        getLoyalty();
        exchangeVoucher();
        getVoucher();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setListStore(ArrayList<Store> listStore) {
        this.listStore = listStore;
    }
}
