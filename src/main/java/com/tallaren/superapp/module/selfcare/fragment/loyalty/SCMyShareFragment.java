/*
 * Lets the user send an amount to another phone number and request a password reset. Preset amount
 * views write fixed digit strings into the amount field, and a tap on the phone field's right-hand
 * icon opens ChooseContactActivity. A sticky SCRechargeEvent, delivered while the fragment is
 * started, can also fill the phone field. Submit checks three fields and calls
 * SelfcareApi.transferIshare, while the change-password link calls
 * WSSCRestful.resetPasswordIShare. Both handlers read errorCode and message from a JSON body, show
 * the message, and post SCAccountEvent(4) on EventBus only when errorCode is 200.
 */
package com.tallaren.superapp.module.selfcare.fragment.loyalty;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.event.SCRechargeEvent;
import com.tallaren.superapp.module.selfcare.fragment.SCBaseFragment;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SCMyShareFragment extends SCBaseFragment implements View.OnClickListener {
    View btnBack;
    TextView btnSubmit;
    TextView tvBalance;
    TextView tv5000;
    TextView tv10000;
    TextView tv20000;
    TextView tv50000;
    TextView tvDes;
    /**
     * The three layouts wrap the amount, phone and password inputs. edtValue, edtPhone and edtPass
     * are read from them in onCreateView, so those fields are unset until the view has been
     * created.
     */
    TextInputLayout tilValue;
    TextInputLayout tilPhone;
    TextInputLayout tilPass;
    TextView btnChangePass;
    private EditText edtValue;
    private ImageView imvBanner;
    private EditText edtPhone;
    private EditText edtPass;

    /**
     * The bundle goes through setArguments, so the framework keeps it when it recreates the
     * fragment.
     */
    public static SCMyShareFragment newInstance(Bundle bundle) {
        SCMyShareFragment fragment = new SCMyShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getName() {
        return "SCMyShareFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_my_share;
    }

    /**
     * Dispatches by view id. A preset writes its exact digit string, and onSubmit later sends that
     * text unchanged as the amount; for example, tapping tv20000 sends "20000". The back action is
     * skipped when no activity is attached.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.id.tv5000) {
            edtValue.setText("5000");
        } else if (view.getId() == AppResources.id.tv10000) {
            edtValue.setText("10000");
        } else if (view.getId() == AppResources.id.tv20000) {
            edtValue.setText("20000");
        } else if (view.getId() == AppResources.id.tv50000) {
            edtValue.setText("50000");
        } else if (view.getId() == AppResources.id.btnBack) {
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        } else if (view.getId() == AppResources.id.btnSubmit) {
            onSubmit();
        } else if (view.getId() == AppResources.id.tvChangePass) {
            doChangePassword();
        }
    }

    /**
     * Sends nothing from the form. Its response handling matches onSubmit: it shows the server
     * message, posts the account event on code 200, and shows a generic error on a parse failure
     * or a network error.
     */
    private void doChangePassword() {
        WSSCRestful wsSCRestful = new WSSCRestful(mActivity);
        wsSCRestful.resetPasswordIShare(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsO = new JSONObject(response);
                    // optInt falls back to -1 when errorCode is missing or not numeric, so a
                    // malformed body never takes the success branch.
                    int errCode = jsO.optInt("errorCode", -1);
                    String message = jsO.optString("message");
                    // The message is shown before the code is checked, so the server's text
                    // appears for both success and failure.
                    mActivity.showToast(message);
                    if (errCode == 200) {
                        // Other EventBus subscribers learn of the success through this event; the
                        // argument 4 is passed as is.
                        EventBus.getDefault().post(new SCAccountEvent(4));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root inflated from getResIdView, and every lookup below
        // searches inside it.
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        btnBack = viewRoot.findViewById(AppResources.id.btnBack);
        btnChangePass = viewRoot.findViewById(AppResources.id.tvChangePass);
        imvBanner = viewRoot.findViewById(AppResources.id.imvBanner);
        btnSubmit = viewRoot.findViewById(AppResources.id.btnSubmit);
        tvBalance = viewRoot.findViewById(AppResources.id.tvBalance);
        tv5000 = viewRoot.findViewById(AppResources.id.tv5000);
        tv10000 = viewRoot.findViewById(AppResources.id.tv10000);
        tv20000 = viewRoot.findViewById(AppResources.id.tv20000);
        tv50000 = viewRoot.findViewById(AppResources.id.tv50000);
        tvDes = viewRoot.findViewById(AppResources.id.tvDescription);
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tv5000.setOnClickListener(this);
        tv10000.setOnClickListener(this);
        tv20000.setOnClickListener(this);
        tv50000.setOnClickListener(this);
        btnChangePass.setOnClickListener(this);
        // OR-ing the flag adds the underline and keeps the paint flags that were already set.
        btnChangePass.setPaintFlags(btnChangePass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tilPhone = viewRoot.findViewById(AppResources.id.tilPhone);
        tilValue = viewRoot.findViewById(AppResources.id.tilValue);
        tilPass = viewRoot.findViewById(AppResources.id.tilPass);
        edtValue = tilValue.getEditText();
        edtPhone = tilPhone.getEditText();
        // The three EditTexts must be assigned before the touch listener below is created, because
        // that listener reads edtPhone.
        edtPass = tilPass.getEditText();
        loadData();
        // Tapping the right-hand drawable of the phone field opens the contact picker
        edtPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns the drawables in the order left, top, right,
                // bottom, so index 2 is the right-hand one.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its x is within the icon's width
                    // of the field's right edge. With getRight 1000 and an icon 60 wide, x must be
                    // at least 940.
                    if (event.getRawX() >= (edtPhone.getRight() - edtPhone.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        Intent intent = new Intent(mActivity, ChooseContactActivity.class);
                        intent.putExtra("action_type", 49);
                        mActivity.startActivity(intent, true);
                        // Returning true consumes the release so the field does not also handle
                        // it. Returning false below leaves normal text editing in place.
                        return true;
                    }
                }
                return false;
            }
        });
        return viewRoot;
    }

    private void loadData() {

    }

    /**
     * Because the subscription is sticky, an event posted while the fragment was stopped is
     * delivered at the next register in onStart. It runs on the main thread because it writes to
     * edtPhone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCRechargeEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getPhoneNumber())) {
                edtPhone.setText(event.getPhoneNumber());
            }
            // Removing the sticky event stops it from being delivered again at the next onStart
            // and overwriting the field. It is removed even when its phone number is empty.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Checks amount, then phone, then password, and returns at the first empty field with that
     * field's own toast, so a tap shows at most one message. The amount is sent as typed; the only
     * check here is that it is not empty.
     */
    private void onSubmit() {
        mActivity.hideKeyboard();
        if (TextUtils.isEmpty(edtValue.getText())) {
            ToastUtils.makeText(mActivity, mActivity.getString(AppResources.string.sc_please_select_an_amount));
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText())) {
            ToastUtils.makeText(mActivity, mActivity.getString(AppResources.string.sc_my_share_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(edtPass.getText())) {
            ToastUtils.makeText(mActivity, mActivity.getString(AppResources.string.sc_ishare_pass_validate));
            return;
        }
        String value = edtValue.getText().toString();
        String destNumber = edtPhone.getText().toString();
        String password = edtPass.getText().toString();
        // The arguments are passed in the order destination, amount, password.
        SelfcareApi.getInstance().transferIshare(destNumber, value, password, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    JSONObject jsO = new JSONObject(response);
                    int errCode = jsO.optInt("errorCode", -1);
                    String message = jsO.optString("message");
                    mActivity.showToast(message);
                    if (errCode == 200) {
                        EventBus.getDefault().post(new SCAccountEvent(4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // After the base class has handled the failure, the user sees the generic error
                // instead of the message passed in.
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop. EventBus rejects registering an
        // object that is already registered, so the pair must stay balanced across repeated start
        // and stop cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
