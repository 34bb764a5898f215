/*
 * Transfers balance to another phone number and can request a share-password change. The user
 * fills in amount, phone and password fields, and four shortcut views write fixed amounts into the
 * amount field. A tap on the phone field's right drawable opens a contact picker, and the chosen
 * number comes back as a sticky ContactSelectedEvent. One onClick dispatches every button by view
 * id. Both server calls parse a JSON reply, toast its message and, on errorCode 200, pass
 * SelfCareEvent(4) to EventBus.
 */
package com.lordenix.kakoak.module.selfcare.fragment.loyalty;

import android.content.Intent;
import android.graphics.Paint;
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
import com.lordenix.kakoak.base.utils.ToastUtil;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.event.ContactSelectedEvent;
import com.lordenix.kakoak.module.selfcare.event.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SCMyShareFragment extends SCBaseFragment implements View.OnClickListener {
    View backButton;
    TextView changePassView, submitButton, balanceView, amount5000View, amount10000View,
        amount20000View, amount50000View, descriptionView;
    private ImageView bannerView;
    TextInputLayout valueLayout, phoneLayout, passLayout;
    /**
     * These fields come from their TextInputLayouts through getEditText, and phoneInput is
     * dereferenced right after, so each layout needs an EditText child.
     */
    private EditText valueInput, phoneInput, passInput;

    public static SCMyShareFragment newInstance(Bundle bundle) {
        SCMyShareFragment fragment = new SCMyShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        backButton = view.findViewById(R.id.btnBack);
        changePassView = (TextView) view.findViewById(R.id.tvChangePass);
        bannerView = (ImageView) view.findViewById(R.id.imvBanner);
        submitButton = (TextView) view.findViewById(R.id.btnSubmit);
        balanceView = (TextView) view.findViewById(R.id.tvBalance);
        amount5000View = (TextView) view.findViewById(R.id.tv5000);
        amount10000View = (TextView) view.findViewById(R.id.tv10000);
        amount20000View = (TextView) view.findViewById(R.id.tv20000);
        amount50000View = (TextView) view.findViewById(R.id.tv50000);
        descriptionView = (TextView) view.findViewById(R.id.tvDescription);

        // All clickable views share this fragment as their listener and onClick tells them apart
        // by id, so a new button needs both a registration here and a case there.
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        amount5000View.setOnClickListener(this);
        amount10000View.setOnClickListener(this);
        amount20000View.setOnClickListener(this);
        amount50000View.setOnClickListener(this);
        changePassView.setOnClickListener(this);

        // Bitwise OR adds the underline while keeping the link's existing paint flags.
        changePassView.setPaintFlags(changePassView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        phoneLayout = (TextInputLayout) view.findViewById(R.id.tilPhone);
        valueLayout = (TextInputLayout) view.findViewById(R.id.tilValue);
        passLayout = (TextInputLayout) view.findViewById(R.id.tilPass);
        valueInput = valueLayout.getEditText();
        phoneInput = phoneLayout.getEditText();
        passInput = passLayout.getEditText();

        setupViews();
        phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom in that order, so index 2
                // is the right drawable.
                final int DRAWABLE_RIGHT = 2;

                // Only the finger lift is checked, so one tap opens the picker once; with a right
                // edge of 1000 and a 60px icon, a lift at raw X 940 or more counts as a hit.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on the right drawable opens the contact picker
                    if (event.getRawX() >= (phoneInput.getRight() - phoneInput
                        .getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        Intent intent = new Intent(activity, ChooseContactActivity.class);
                        intent.putExtra("action_type", 49);
                        activity.openActivity(intent, true);
                        // Returning true consumes this touch so that the EditText's own handling
                        // of it is skipped; other touches fall through with false.
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    private void submitTransfer() {
        activity.hideKeyboardDelayed();
        // Checks run in order amount, phone, password and stop at the first empty field with that
        // field's own toast; a value made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(valueInput.getText())) {
            ToastUtil.show(activity, activity.getString(R.string.sc_please_select_an_amount));
            return;
        }
        if (TextUtils.isEmpty(phoneInput.getText())) {
            ToastUtil.show(activity, activity.getString(R.string.sc_my_share_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(passInput.getText())) {
            ToastUtil.show(activity, activity.getString(R.string.sc_ishare_pass_validate));
            return;
        }

        // The amount is passed on as text without any parsing here, whether it was typed or set by
        // a shortcut.
        String amount = valueInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String pass = passInput.getText().toString();

        new SelfCareApi(activity).transferBalance(phone, amount, pass, new Response.Listener() {
            @Override public void onResponse(Object response) {
                onSubmitResponse((String) response);
            }

            public void onSubmitResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing errorCode reads as -1 and counts as failure; only 200 passes
                    // SelfCareEvent(4) to EventBus, and the message is toasted in every parsed
                    // case.
                    int errorCode = object.optInt("errorCode", -1);
                    String message = object.optString("message");
                    activity.showToast(message);
                    if (errorCode == 200) {
                        EventBus.a().f(new SelfCareEvent(4));
                    }
                } catch (Exception e) {
                    Logger.e(screenTag, "Exception", e);
                    activity.showToastResource(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                activity.showToastResource(R.string.e601_error_but_undefined);
            }
        });
    }

    /**
     * Uses no form fields; its reply is handled exactly like a transfer reply.
     */
    private void requestPassChange() {
        new SelfCareApi(activity).changeSharePassword(new Response.Listener() {
            @Override public void onResponse(Object response) {
                onSubmitResponse((String) response);
            }

            public void onSubmitResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int errorCode = object.optInt("errorCode", -1);
                    String message = object.optString("message");
                    activity.showToast(message);
                    if (errorCode == 200) {
                        EventBus.a().f(new SelfCareEvent(4));
                    }
                } catch (Exception e) {
                    Logger.e(screenTag, "Exception", e);
                    activity.showToastResource(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                activity.showToastResource(R.string.e601_error_but_undefined);
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                // The null check keeps a back click after detachment from failing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case R.id.btnSubmit: {
                submitTransfer();
                break;
            }
            case R.id.tv5000: {
                // Shortcut views overwrite whatever amount was typed with their fixed value.
                valueInput.setText("5000");
                break;
            }
            case R.id.tv10000: {
                valueInput.setText("10000");
                break;
            }
            case R.id.tv20000: {
                valueInput.setText("20000");
                break;
            }
            case R.id.tv50000: {
                valueInput.setText("50000");
                break;
            }
            case R.id.tvChangePass: {
                requestPassChange();
                break;
            }
            default:
                break;
        }
    }

    @Override public void onStart() {
        super.onStart();
        // This EventBus call comes after super in onStart, and its counterpart in onStop comes
        // before super, so the two stay paired across each start/stop cycle.
        EventBus.a().a(this);
    }

    @Override public void onStop() {
        EventBus.a().c(this);
        super.onStop();
    }

    /**
     * Sticky main-thread subscriber: a ContactSelectedEvent sent while the picker was in front can
     * still be delivered here afterwards, and the field update runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ContactSelectedEvent event) {
        if (event == null) {
            return;
        }
        // A null or empty phone number leaves the field as it was.
        if (!TextUtils.isEmpty(event.getPhoneNumber())) {
            phoneInput.setText(event.getPhoneNumber());
        }
        EventBus.a().g(event);
    }

    private void setupViews() {

    }

    @Override public String getScreenName() {
        return "SCMyShareFragment";
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_sc_my_share;
    }
}
