/*
 * Handles the top-up form: checks that the card code and phone number are both present, then
 * submits them with the current account's sub id. The card field can be typed, prefilled from a
 * SCQRScanEvent passed in the arguments, or filled by a sticky SCQRScanEvent subscriber that
 * strips USSD-style framing. The phone field is prefilled from SCUtils and can be replaced by a
 * SCRechargeEvent. Taps on each field's right-hand drawable open a camera/gallery menu for the
 * card or the contact picker for the phone. onStart and onStop pass the fragment to EventBus.d()
 * calls, and each subscriber hands its event back to the bus once applied.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.listeners.OnEditProfileListener;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.event.SCQRScanEvent;
import com.tallaren.superapp.module.selfcare.event.SCRechargeEvent;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Top-up form with a card code, typed or scanned, and a phone number, submitted through
 * topUpTallaren.
 */
public class SCRechargeFragment extends BaseFragment implements View.OnClickListener {

    private EditText edtSeries;
    private EditText edtPhone;

    private TextInputLayout tilSeries;
    private TextInputLayout tilPhone;

    private TextView btnSubmit;
    private ImageView btnBack;

    private OnEditProfileListener mListener;

    /**
     * Raw content of a scanned event received through the arguments.
     */
    private String seriesCardScan;

    /**
     * Opening the camera/gallery menu is the only action taken here.
     */
    private void doScanOCR() {
        showPopupChangeAvatar();
    }

    /**
     * The phone is formatted before the emptiness check, so the check applies to the formatted
     * value. The phone is checked first, so with both fields empty only the phone toast appears.
     */
    private void doSubmit() {
        mActivity.hideKeyboard();
        String inputPhone = SCUtils.formatPhoneNumber(edtPhone.getText().toString());
        String inputCardCode = edtSeries.getText().toString();
        String subId = SCUtils.getCurrentAccount().getSub_id();
        if (TextUtils.isEmpty(inputPhone)) {
            mActivity.showToast(AppResources.string.sc_valid_recharge_phone_input);
            return;
        } else if (TextUtils.isEmpty(inputCardCode)) {
            mActivity.showToast(AppResources.string.sc_valid_recharge_card_input);
            return;
        }

        if (!TextUtils.isEmpty(inputPhone) && !TextUtils.isEmpty(inputCardCode)) {
            SelfcareApi.getInstance().topUpTallaren(inputPhone, inputCardCode, subId, 1, new HttpCallBack() {
                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    try {
                        JSONObject object = new JSONObject(response);
                        // A missing code reads as -1 and takes the failure branch.
                        int code = object.optInt("code", -1);
                        String message = object.optString("message");
                        if (code == 200) {
                            mActivity.showToast(mActivity.getString(AppResources.string.sc_valid_recharge0));
                            // On success an SCAccountEvent(4) is posted before leaving the screen.
                            EventBus.d().q(new SCAccountEvent(4));

                            mActivity.onBackPressed();
                        } else {
                            // Shows the server's message; optString yields an empty string when
                            // the key is absent.
                            mActivity.showToast(message);
                        }
                    } catch (Exception e) {
                        // Malformed JSON lands here and produces the same generic toast as a
                        // network failure.
                        Log.e(TAG, "Exception", e);
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }
            });
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView(View rootView) {
        tilPhone = (TextInputLayout) rootView.findViewById(AppResources.id.tilPhone);
        tilSeries = (TextInputLayout) rootView.findViewById(AppResources.id.tilSeries);
        edtSeries = tilSeries.getEditText();
        edtPhone = tilPhone.getEditText();
        btnSubmit = (TextView) rootView.findViewById(AppResources.id.btnSubmit);
        btnBack = (ImageView) rootView.findViewById(AppResources.id.btnBack);
        btnSubmit.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // A tap on the right-hand drawable opens the card scan options
        edtSeries.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Index into getCompoundDrawables, which returns left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts when its raw x is at or past the right edge minus the drawable
                    // width. For example, right = 1000 and width 64 means rawX ≥ 936. Returning
                    // true consumes the release; otherwise the EditText handles the touch
                    // normally.
                    if (motionEvent.getRawX() >= (edtSeries.getRight() - edtSeries.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        doScanOCR();
                        return true;
                    }
                }
                return false;
            }
        });

        // A tap on the right-hand drawable opens the contact picker
        edtPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                final int DRAWABLE_RIGHT = 2;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getRawX() >= (edtPhone.getRight() - edtPhone.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        Intent intent = new Intent(mActivity, ChooseContactActivity.class);
                        // Tells ChooseContactActivity which action started it.
                        intent.putExtra("action_type", 49);
                        mActivity.startActivity(intent, true);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Unlike the sticky SCQRScanEvent handler, this path puts the scanned content into the field
     * unchanged.
     */
    private void loadData() {
        Bundle bundle = getArguments();
        Serializable serializable = bundle.getSerializable("DATA");
        if (serializable != null && serializable instanceof SCQRScanEvent) {
            seriesCardScan = ((SCQRScanEvent) serializable).getContent();
            if (!TextUtils.isEmpty(seriesCardScan)) {
                edtSeries.setText(seriesCardScan);
            }
        }
        // The phone is always prefilled, overwriting nothing typed yet since this runs during view
        // creation.
        edtPhone.setText(SCUtils.formatPhoneNumber(SCUtils.getPhoneNumber()));
    }

    public static SCRechargeFragment newInstance() {
        return new SCRechargeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView(rootView);
        loadData();
        return rootView;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_recharge;
    }

    @Override
    public String getName() {
        return "SCRechargeFragment";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.id.btnSubmit) {
            doSubmit();
        } else if (view.getId() == AppResources.id.btnBack) {
            mActivity.onBackPressed();
        }
    }


    /**
     * Builds a two-item menu: camera (action 113) and gallery (action 112). Either choice is
     * forwarded only when the host is a TabSelfCareActivity; other hosts ignore the tap.
     */
    private void showPopupChangeAvatar() {
        ArrayList<ItemContextMenu> listMenuProfile = new ArrayList<>();

        ItemContextMenu itemCameraV2 = new ItemContextMenu(getString(AppResources.string.camera),
                AppResources.drawable.ic_camera_profile_v5,
                null, 113);

        ItemContextMenu itemLibraryImage = new ItemContextMenu(getString(AppResources.string.select_from_gallery),
                AppResources.drawable.ic_library_image_v5,
                null, 112);

        listMenuProfile.add(itemCameraV2);
        listMenuProfile.add(itemLibraryImage);

        new BottomSheetMenu(mActivity, true)
                .setListItem(listMenuProfile)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onItemClick(int actionID, Object obj) {
                        switch (actionID) {
                            case 113: {
                                if (mActivity != null && mActivity instanceof TabSelfCareActivity) {
                                    ((TabSelfCareActivity) mActivity).takeAPhoto();
                                }
                                break;
                            }
                            case 112: {
                                if (mActivity != null && mActivity instanceof TabSelfCareActivity) {
                                    ((TabSelfCareActivity) mActivity).openGallery();
                                }
                                break;
                            }
                        }
                    }
                }).show();
    }

    /**
     * The fragment is passed to the bus after super.onStart() and passed back before
     * super.onStop(), mirroring the lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.d().s(this);
    }

    @Override
    public void onStop() {
        EventBus.d().w(this);
        super.onStop();
    }

    /**
     * Main-thread handler that overwrites the phone field with a formatted non-empty number, then
     * returns the event to the bus whether or not it was used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCRechargeEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getPhoneNumber())) {
                edtPhone.setText(SCUtils.formatPhoneNumber(event.getPhoneNumber()));
            }
            EventBus.d().u(event);
        }
    }

    /**
     * Main-thread handler that turns scanned content into a card code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCQRScanEvent event) {
        if (event != null) {
            String series = "";
            if (!TextUtils.isEmpty(event.getContent())) {
                series = event.getContent();
                // USSD-style content: keep the third '*'-separated part without '#'
                if (series.contains("*")) {
                    // For example, "*100*123456789#" splits into "", "100", "123456789#", and
                    // index 2 gives "123456789" once '#' is removed. Content with a '*' but fewer
                    // than three parts, such as "12*34", is kept whole apart from '#' removal.
                    String[] array = series.split("\\*");
                    if (array.length > 2) {
                        series = array[2];
                    }
                    series = series.replace("#", "");
                }
                // "%23" is the URL-encoded '#', so "12345%23" becomes "12345".
                if (series.contains("%23")) {
                    series = series.replace("%23", "");
                }
                edtSeries.setText(series);
            }
            // Empty content leaves the field untouched, but the event is still handed back.
            EventBus.d().u(event);
        }
    }
}
