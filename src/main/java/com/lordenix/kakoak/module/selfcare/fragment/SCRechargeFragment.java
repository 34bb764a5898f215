/*
 * Collects a phone number and a series value and submits them as a recharge through SelfCareApi.
 * The phone field starts with the user's own number. The series field is pre-filled from a
 * PhoneNumberEvent argument. Taps on each field's right-hand icon open a contact chooser or a
 * camera/gallery choice. Sticky ContactSelectedEvent and PhoneNumberEvent handlers fill the fields
 * in later. On submit, the fields are checked, the account's serial code is added, and the JSON
 * reply is turned into a toast, with the screen closing on success.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.ChooseContactActivity;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.events.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.events.PhoneNumberEvent;
import com.lordenix.kakoak.module.selfcare.events.ContactSelectedEvent;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.ui.dialog.ListDialog;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SCRechargeFragment extends BaseFragment implements View.OnClickListener {

    private TextInputLayout phoneLayout;
    private TextInputLayout seriesLayout;
    private EditText phoneEdit;
    private EditText seriesEdit;
    private TextView submitButton;
    private ImageView backButton;
    /**
     * Series text taken from a PhoneNumberEvent argument, used only to fill seriesEdit.
     */
    private String prefillValue;

    public static SCRechargeFragment newInstance() {
        SCRechargeFragment fragment = new SCRechargeFragment();
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_recharge;
    }

    @Override
    public String getName() {
        return "SCRechargeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // bindViews must run first, because readArguments writes into the edit texts that it looks
        // up.
        bindViews(v);
        readArguments();
        return v;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews(final View v) {
        phoneLayout = (TextInputLayout) v.findViewById(R.id.tilPhone);
        seriesLayout = (TextInputLayout) v.findViewById(R.id.tilSeries);

        // Both edit texts are reached through their TextInputLayouts rather than through their own
        // ids.
        seriesEdit = seriesLayout.getEditText();
        phoneEdit = phoneLayout.getEditText();

        submitButton = (TextView) v.findViewById(R.id.btnSubmit);
        backButton = (ImageView) v.findViewById(R.id.btnBack);

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // a tap on the right-hand drawable opens the picker
        seriesEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableRight = null;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable. A release within that
                    // drawable's width of the field's right edge counts as a tap on it. For
                    // example, a right edge of 1000 and a 64-px icon accept x ≥ 936.
                    drawableRight = seriesEdit.getCompoundDrawables()[2];
                    if (event.getRawX() >= (seriesEdit.getRight() - drawableRight.getBounds().width())) {
                        showSeriesPicker();
                        // Returning true consumes the release, so the field does not also treat it
                        // as a normal tap. Other events return false, and editing works as usual.
                        return true;
                    }
                }

                return false;
            }
        });
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableRight = null;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    drawableRight = phoneEdit.getCompoundDrawables()[2];
                    if (event.getRawX() >= (phoneEdit.getRight() - drawableRight.getBounds().width())) {
                        // The phone icon opens ChooseContactActivity with action_type 49. The
                        // ContactSelectedEvent handler below is what writes a picked number into
                        // the phone field.
                        Intent chooseContIntent = new Intent(activity, ChooseContactActivity.class);
                        chooseContIntent.putExtra("action_type", 49);
                        activity.openActivity(chooseContIntent, true);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * A PhoneNumberEvent under "DATA" pre-fills the series, and any other or missing value is
     * ignored. The phone field is always set to the user's own formatted number.
     */
    private void readArguments() {
        Bundle b = getArguments();
        Serializable s = b.getSerializable("DATA");
        if (s != null && s instanceof PhoneNumberEvent) {
            prefillValue = ((PhoneNumberEvent) s).getValue();
            if (!TextUtils.isEmpty(prefillValue)) {
                seriesEdit.setText(prefillValue);
            }
        }

        phoneEdit.setText(SelfCareUtils.formatPhone(SelfCareUtils.getMyPhoneNumber()));
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons and dispatches by view id.
        switch (v.getId()) {
            case R.id.btnSubmit:
                submitRecharge();
                break;
            case R.id.btnBack:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().a(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().c(this);
        super.onStop();
    }

    /**
     * sticky = true means the latest event of this type is delivered even when it was posted
     * before this subscriber was registered. An empty number leaves the phone field unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ContactSelectedEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getPhoneNumber())) {
                phoneEdit.setText(SelfCareUtils.formatPhone(event.getPhoneNumber()));
            }
            //remove data sticky on event bus
            EventBus.getDefault().g(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PhoneNumberEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getValue())) {
                String cnn = event.getValue();

                // A code with '*' keeps its third '*'-separated part without '#'. For example,
                // "*100*123456789#" splits into "", "100" and "123456789#", giving "123456789".
                // With two or fewer parts, the whole value is kept and only '#' is removed.
                if (cnn.contains("*")) {
                    String arr[] = cnn.split("\\*");
                    if (arr.length > 2) {
                        cnn = arr[2];
                    }

                    cnn = cnn.replace("#","");
                }

                // "%23" is the URL-encoded '#'. It is removed even when the value has no '*'.
                if (cnn.contains("%23")) {
                    cnn = cnn.replace("%23", "");
                }

                seriesEdit.setText(cnn);
            }

            //remove data sticky on event bus
            EventBus.getDefault().g(event);
        }
    }

    /**
     * The phone is checked before the series, so with both fields empty only the phone message
     * appears. The phone text is formatted before the emptiness check.
     */
    private void submitRecharge() {
        activity.hideKeyboardDelayed();

        String phone = SelfCareUtils.formatPhone(phoneEdit.getText().toString());
        String series = seriesEdit.getText().toString();
        // serialCode comes from the stored account and is sent with every recharge. It is not
        // checked here.
        String serialCode = SelfCareUtils.getAccount().getSerialCode();


        if (TextUtils.isEmpty(phone)) {
            activity.showToastResAsync(R.string.sc_valid_recharge_phone_input);
            return;
        } else if (TextUtils.isEmpty(series)) {
            activity.showToastResAsync(R.string.sc_valid_recharge_card_input);
            return;
        }

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(series)) {
            SelfCareApi selfCareApi = new SelfCareApi(activity);
            selfCareApi.recharge(phone, series, serialCode, 1, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code", -1);
                        String scMessage = jsonObject.optString("message");
                        // Success shows sc_valid_recharge0 and leaves the screen. Any other code
                        // shows the server's "message", which optString returns as "" when the
                        // field is absent.
                        if (code == 200) {
                            activity.showErrorToast(activity.getString(R.string.sc_valid_recharge0));
                            EventBus.getDefault().f(new SelfCareEvent(4));
                            activity.onBackPressed();

                        } else {
                            activity.showErrorToast(scMessage);
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "Exception", ex);
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures show the same generic string as a parse failure, not the
                    // Volley message.
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            });
        }
    }

    private void showSeriesPicker() {
        showSourceDialog();
    }

    /**
     * The menu ids 112 and 113 are the option values the listener switches on: 112 calls
     * onSelectFromGallery and 113 calls onCaptureImage. Both calls happen only when the host is
     * TabSelfCareActivity. Otherwise picking an item does nothing.
     */
    private void showSourceDialog() {
        ArrayList<MenuItem2> menuItems = new ArrayList<MenuItem2>();

        MenuItem2 item1 = new MenuItem2(getString(R.string.camera), R.drawable.ic_camera_profile_v5, null, 113);
        MenuItem2 item2 = new MenuItem2(getString(R.string.select_from_gallery), R.drawable.ic_library_image_v5, null, 112);

        menuItems.add(item1);
        menuItems.add(item2);

        ListDialog dialog = new ListDialog(activity, true);
        dialog.setListItem(menuItems)
                .setListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int option, Object item) {
                        switch (option) {
                            case 112: {
                                //use library
                                if (activity != null && activity instanceof TabSelfCareActivity) {
                                    ((TabSelfCareActivity) activity).onSelectFromGallery();
                                }
                            }
                            break;
                            case 113: {
                                //use camera
                                if (activity != null && activity instanceof TabSelfCareActivity) {
                                    ((TabSelfCareActivity) activity).onCaptureImage();
                                }
                            }
                            break;
                        }
                    }
                })
                .show();
    }

}
