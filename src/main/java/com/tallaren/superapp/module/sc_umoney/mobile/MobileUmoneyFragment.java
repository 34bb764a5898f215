/*
 * Lets the user top up a phone number, prefilling it with the current account's number and taking
 * role, card and account identifiers from the shared UMoneyStateProvider. As the amount is typed
 * it is reformatted in place and a drop-down offers suggested amounts. The dialogs chain:
 * showDialogAccept opens showDialogPin, whose confirm button calls loadTopUpUmoney to post a
 * TopUpRequest. A 200 reply opens the activity's fragment 5 with the returned data. A sticky
 * SCRechargeEvent delivered while the fragment is between onStart and onStop can replace the phone
 * number.
 */
package com.tallaren.superapp.module.sc_umoney.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.sc_umoney.UMoneyStateProvider;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.sc_umoney.network.UMoneyApi;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMap;
import com.tallaren.superapp.module.sc_umoney.network.model.Info;
import com.tallaren.superapp.module.sc_umoney.network.request.TopUpRequest;
import com.tallaren.superapp.module.sc_umoney.network.response.FieldMapResponse;
import com.tallaren.superapp.module.selfcare.event.SCRechargeEvent;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileUmoneyFragment extends Fragment implements View.OnClickListener {
    TabUmoneyActivity activity;
    EditText edtSdt;
    EditText edtDes;
    TextView tvTopUp,tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvAmount5, tvAmount6;
    LinearLayout llFrame;
    ImageView ivContact;
    AutoCompleteTextView edtAmount;
    ArrayAdapter adapterAmount;
    /**
     * Replaced in loadData by the provider's list, which is scanned for the roleID, pan and
     * accountID entries.
     */
    List<FieldMap> dataField = new ArrayList<>();
    /**
     * These identifiers stay empty strings unless loadData finds a matching field, and
     * loadTopUpUmoney sends them exactly as held.
     */
    String roleId = "";
    String panCode = "";
    String accountId = "";
    String serviceType = "";
    String subType = "";
    /**
     * Backs the amount drop-down and is rebuilt whenever the amount has one to three characters.
     */
    List<String> data = new ArrayList<>();
    private Info mInfo;
    UMoneyApi uMoneyApi;
    /**
     * Region code handed to the phone parser in checkInfo when the number is validated.
     */
    private String mCurrentRegionCode = "LA";
    private boolean checkSdt = false;
    private boolean checkAmount = false;
    /**
     * Arguments are an empty Bundle, so the fragment carries no state of its own through
     * recreation.
     */
    public static MobileUmoneyFragment newInstance() {
        Bundle args = new Bundle();
        MobileUmoneyFragment fragment = new MobileUmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first because loadData and initEvent both use the bound views.
        View view = inflater.inflate(R.layout.fragment_sc_umoney_mobile, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type,
        // and later dialogs and navigation depend on this reference.
        activity = (TabUmoneyActivity) getActivity();
        initView(view);
        loadData();
        initEvent();
        return view;
    }


    private void initView(View view) {
        tvTopUp = view.findViewById(R.id.tv_top_up);
        edtAmount = view.findViewById(R.id.edt_amount);
        edtSdt = view.findViewById(R.id.edt_sdt);
        edtDes = view.findViewById(R.id.edt_des);
        tvAmount1 = view.findViewById(R.id.tv_amount_1);
        tvAmount2 = view.findViewById(R.id.tv_amount_2);
        tvAmount3 = view.findViewById(R.id.tv_amount_3);
        tvAmount4 = view.findViewById(R.id.tv_amount_4);
        tvAmount5 = view.findViewById(R.id.tv_amount_5);
        tvAmount6 = view.findViewById(R.id.tv_amount_6);
        llFrame = view.findViewById(R.id.ll_frame);
        ivContact = view.findViewById(R.id.iv_contact);
    }

    private void loadData() {
        // The text is set before initEvent attaches the watchers, so the watcher's icon logic does
        // not fire here and the length check below repeats it.
        edtSdt.setText(ApplicationController.self().getReengAccountBusiness().getCurrentAccount().getJiNumberLao());
        uMoneyApi = new UMoneyApi(ApplicationController.self());
        dataField = UMoneyStateProvider.getInstance().getData();
        mInfo = UMoneyStateProvider.getInstance().getInfo();
        // Field names match case-insensitively, and if a name appears twice the later entry
        // overwrites the earlier value.
        if (dataField.size() > 0) {
            for (FieldMap fieldMap : dataField) {
                if (fieldMap.getFieldName().equalsIgnoreCase("roleID")) {
                    roleId = fieldMap.getValue();
                } else if (fieldMap.getFieldName().equalsIgnoreCase("pan")) {
                    panCode = fieldMap.getValue();
                } else if (fieldMap.getFieldName().equalsIgnoreCase("accountID")) {
                    accountId = fieldMap.getValue();
                }
            }
        }

        // Shows the complete icon only for a trimmed length of 9 to 13, while the watcher later
        // accepts from 8 characters.
        if(edtSdt.getText().toString().trim().length() > 8 && edtSdt.getText().toString().trim().length() < 14){
            edtSdt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sc_complete, 0);
        }
    }


    private void initEvent() {
        tvAmount1.setOnClickListener(this);
        tvAmount2.setOnClickListener(this);
        tvAmount3.setOnClickListener(this);
        tvAmount4.setOnClickListener(this);
        tvAmount5.setOnClickListener(this);
        tvAmount6.setOnClickListener(this);
        tvTopUp.setOnClickListener(this);
        ivContact.setOnClickListener(this);

        // Touching the frame hides the soft keyboard.
        InputMethodUtils.hideKeyboardWhenTouch(llFrame, activity);
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the selected state that checkInfo and checkMoney set to flag an error.
                edtAmount.setSelected(false);
                // Four or more characters count as a complete amount and show the tick icon;
                // shorter input removes any icon.
                if (s.toString().trim().length() >= 4) {
                    edtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sc_complete, 0);
                } else {
                    edtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Short input is read as a multiplier for suggestions: typing 5 offers 5000 and
                // 50000.
                if(s.length() >=1 && s.length() < 4){
                    data = getSuggestAmount(Integer.parseInt(s.toString()));
                    if(data != null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapterAmount = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data);
                                edtAmount.setAdapter(adapterAmount);
                                adapterAmount.notifyDataSetChanged();
                            }
                        });
                    }
                }

                // The listener is detached because setText below would call afterTextChanged again
                // and recurse without end.
                edtAmount.removeTextChangedListener(this);
                String result;
                try {
                    result = s.toString().trim();
                    // Empty input is left unformatted, but the listener must still be re-attached
                    // before returning.
                    if (TextUtils.isEmpty(result)) {
                        edtAmount.addTextChangedListener(this);
                        return;
                    }
                    // The cursor is shifted by the change in length: if formatting adds one
                    // separator to a 5-character string with the cursor at 5, it moves to 6.
                    int cursorIndex = edtAmount.getSelectionStart();
                    int oldLength = result.length();
                    String newString = TextHelper.formatTextDecemberUMoney(result);
                    edtAmount.setText(newString);
                    int newLength = edtAmount.getText().length();
                    cursorIndex = cursorIndex + (newLength - oldLength);
                    if (cursorIndex > 0 && cursorIndex <= newLength) {
                        edtAmount.setSelection(cursorIndex);
                    } else {
                        // If the shifted position falls outside the text, the cursor goes to just
                        // before the last character.
                        edtAmount.setSelection(newLength - 1);
                    }
                } catch (Exception ignored) {

                }
                // Reached after success or after an exception swallowed above, so formatting
                // failures never leave the field without its watcher.
                edtAmount.addTextChangedListener(this);
            }
        });
        edtSdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so the accepted range is 8 to 13 characters, spaces
                // included.
                if (s.length() >= 8 && s.length() < 14) {
                    edtSdt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sc_complete, 0);
                } else {
                    edtSdt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clicking either field clears its error highlight.
        edtSdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSdt.setSelected(false);
            }
        });
        edtAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtAmount.setSelected(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Validates in order: a non-empty number, a trimmed length of 8 to 13, an operator prefix
     * test, parser validity and a non-empty amount. The first failure focuses or flags the field,
     * shows a toast and returns false; true means every check passed.
     */
    private boolean checkInfo() {
        //kiem tra thong tin sdt
        if (TextUtils.isEmpty(edtSdt.getText().toString().trim())) {
            edtSdt.requestFocus();
            edtSdt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            edtSdt.setSelected(true);
            Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_phone_validate), Toast.LENGTH_LONG).show();
            return false;
        } else if (edtSdt.getText().toString().trim().length() < 8 || edtSdt.getText().toString().trim().length() >= 14) {
            edtSdt.requestFocus();
            edtSdt.setSelected(true);
            edtSdt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_phone), Toast.LENGTH_LONG).show();
            return false;
        } else {
            // Normalizes to international form: 2012345678 gains a leading 0 to give 02012345678,
            // and replacing that first 0 gives +8562012345678.
            String phoneNumber = edtSdt.getText().toString().trim();
            if (!phoneNumber.substring(0, 1).equals("0")) {
                phoneNumber = "0" + phoneNumber;
            }
            phoneNumber = phoneNumber.replaceFirst("0", "+856");
            if (!PhoneNumberHelper.getInstant().isViettelNumber(phoneNumber) && (!phoneNumber.contains("+856209") || !phoneNumber.contains("+856309") || !phoneNumber.contains("+856304"))) {
                Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_not_unitel), Toast.LENGTH_SHORT).show();
                return false;
            }

            // Parses the normalized number with libphonenumber against the LA region and rejects
            // it if the parse is not a valid number.
            PhoneNumberUtil phoneUtil = ApplicationController.self().getPhoneUtil();
            PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneUtil, phoneNumber, mCurrentRegionCode);
            if (!PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, phoneNumberProtocol)) {
                Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_not_unitel), Toast.LENGTH_SHORT).show();
                return false;
            }
            //end kiem tra thong tin sdt
            //kiem tra thong tin amount
            else if (TextUtils.isEmpty(edtAmount.getText().toString().trim())) {
                edtAmount.requestFocus();
                edtAmount.setSelected(true);
                edtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
                Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_amount_validate), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Bounds are inclusive: 3000 and 5000000 pass, while 2999 or 5000001 flag the amount field and
     * return false.
     */
    private boolean checkMoney(long money) {
        if (money < 3000 || money > 5000000) {
            edtAmount.requestFocus();
            edtAmount.setSelected(true);
            edtAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            Toast.makeText(ApplicationController.self(), activity.getResources().getString(R.string.u_The_minimum_topup_is_3_5), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Int arithmetic suffices because input is capped at three digits, so the largest value is 999
     * × 10000 = 9990000.
     */
    private List<String> getSuggestAmount(int amount) {
        List<String> listSuggestAmount = new ArrayList<>();
        listSuggestAmount.add("" + (amount * 1000));
        listSuggestAmount.add("" + (amount * 10000));
        return listSuggestAmount;
    }


    /**
     * Sticky delivery means an event posted before registration in onStart still reaches this
     * method once registered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCRechargeEvent notification) {
        if (notification != null) {
            // An event with an empty number leaves the field as it is but is still removed below.
            if (!TextUtils.isEmpty(notification.getPhoneNumber())) {
                edtSdt.setText(SCUtils.formatPhoneNumber(notification.getPhoneNumber()));
            }
            // Removing the sticky event stops it from being delivered again on the next onStart.
            EventBus.getDefault().removeStickyEvent(notification);
        }
    }

    /**
     * Builds the request from the current fields and the PIN typed into the dialog, then posts it
     * through uMoneyApi.
     */
    private void loadTopUpUmoney(String pin) {
        TopUpRequest uMoneyTopUpModel = new TopUpRequest();
        // Converts the formatted amount text back to a number, falling back to 0 when it cannot be
        // read.
        long moneyParse = (TextHelper.convertTextDecemberToLongUMoney(edtAmount.getText().toString().trim(), 0L));
        uMoneyTopUpModel.setAmount("" + moneyParse);
        uMoneyTopUpModel.setRoleId(roleId);
        uMoneyTopUpModel.setActionNote("1");
        uMoneyTopUpModel.setPanCode(panCode);
        uMoneyTopUpModel.setPinCode(pin);
        // Sends the receiver number as typed and trimmed, not the +856 form that checkInfo builds
        // for validation.
        uMoneyTopUpModel.setMsisdnReceiv(edtSdt.getText().toString().trim());
        uMoneyTopUpModel.setAccountId(accountId);
        // Without provider info the service and sub-type setters are never called.
        if(mInfo != null){
            uMoneyTopUpModel.setServiceType(mInfo.getServiceType()+"");
            uMoneyTopUpModel.setSubType(mInfo.getSubType()+"");
        }
        uMoneyApi.postTopup(new HttpCallBack() {
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // Any transport failure shows the same generic error toast.
                Toast.makeText(ApplicationController.self(), activity.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String json) throws Exception {
                Gson gson = new Gson();
                FieldMapResponse response = gson.fromJson(json, FieldMapResponse.class);
                // A null parse result shows nothing; a non-200 code shows the server's description
                // as a toast.
                if (response != null) {
                    if (response.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UMONEY_COMPLETE", response.getData());
                        // The completion screen reads the returned data from the bundle under the
                        // UMONEY_COMPLETE key.
                        activity.showFragment(5,bundle,false);
                    } else {
                        Toast.makeText(ApplicationController.self(), response.getDesc(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, uMoneyTopUpModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Confirmation summary: the tv_cancel view only closes the dialog, while tv_accept opens the
     * PIN dialog and then closes this one.
     */
    private void showDialogAccept() {
        final Dialog dialog = new Dialog(activity, R.style.SCDialogFullScreen);
        dialog.setContentView(R.layout.dialog_sc_umoney_accept);
        TextView acceptView = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView denyView = (TextView) dialog.findViewById(R.id.tv_accept);
        TextView tvSdt = (TextView) dialog.findViewById(R.id.tv_sdt);
        TextView tvAmount = (TextView) dialog.findViewById(R.id.tv_amount);
        TextView tvDes = (TextView) dialog.findViewById(R.id.tv_des);

        // Shows the trimmed number, the amount as formatted in the field with a LAK suffix, and
        // the description text.
        tvSdt.setText(": " + edtSdt.getText().toString().trim());
        tvAmount.setText(": " + edtAmount.getText().toString().trim()+" LAK");
        tvDes.setText(": " + edtDes.getText());

        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        denyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogPin();
                dialog.dismiss();
            }
        });

        // Not cancelable by back press or outside touch, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows support contact text with a single OK button whose listener does nothing.
     */
    private void showDialogForgetPin() {
        DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
        dialogConfirm.setLabel(activity.getString(R.string.Information_Umoney));
        dialogConfirm.setMessage(activity.getString(R.string.Please_dial_168_or_0309168168_to_get_support));
        dialogConfirm.setNegativeLabel("OK");
        dialogConfirm.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {

            }
        });
        dialogConfirm.show();
    }

    /**
     * PIN entry: tv_cancel closes the dialog, tv_next submits the top-up, and the forget link
     * opens the support dialog on top.
     */
    private void showDialogPin() {
        final Dialog dialog = new Dialog(activity, R.style.SCDialogFullScreen);
        dialog.setContentView(R.layout.dialog_sc_umoney_pin);
        TextView acceptView = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView denyView = (TextView) dialog.findViewById(R.id.tv_next);
        EditText pinView = (EditText) dialog.findViewById(R.id.edt_pin_code);
        TextView forgetPin = (TextView) dialog.findViewById(R.id.tv_forget_pin);
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        denyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PIN keeps the dialog open with a toast so the user can retry.
                if (pinView == null || TextUtils.isEmpty(pinView.getText())) {
                    pinView.requestFocus();
                    Toast.makeText(ApplicationController.self(), activity.getResources().getString(R.string.u_Please_input_your_password), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The trimmed PIN is passed straight into the request; the dialog closes after
                    // loadTopUpUmoney returns.
                    loadTopUpUmoney(pinView.getText().toString().trim());
                    dialog.dismiss();
                }

            }
        });

        forgetPin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDialogForgetPin();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
