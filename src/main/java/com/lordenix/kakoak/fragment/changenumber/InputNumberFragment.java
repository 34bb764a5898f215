/*
 * First input step of the change-number flow. It shows the account's current number, a
 * country-code spinner preselected from the account's country, and a field for the new number. The
 * host ChangeNumberActivity reads the user's choices through getPhoneInput and getCountryCode.
 * Pressing Done on the keyboard opens a confirmation dialog whose positive button asks the
 * activity to request an OTP. View fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ChangeNumberActivity;
import com.lordenix.kakoak.adapter.AmountSpinnerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Country;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class InputNumberFragment extends Fragment {
    private ChangeNumberActivity activity;
    private ApplicationController app;
    private AmountSpinnerAdapter countryAdapter;

    @BindView(R.id.spCountryCode)
    Spinner spCountryCode;
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.tvCurrentNumber)
    TextView tvCurrentNumber;
    private ArrayList<Country> countries;
    private String countryCode;

    private String phoneNumber;
    Unbinder unbinder;

    public static InputNumberFragment newInstance() {
        InputNumberFragment fragment = new InputNumberFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than ChangeNumberActivity throws ClassCastException here; activity and
        // app are used by every later step.
        activity = ((ChangeNumberActivity) getActivity());
        app = (ApplicationController) activity.getApplication();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_change_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The spinner's adapter and country must be set before the editor wiring and the
        // current-number text, and countryCode is seeded from the account before the selection
        // listener takes over.
        setupCountrySpinner();
        setupSpinnerListener();
        setupEditorAction();
        tvCurrentNumber.setText(app.getAccountManager().getPhoneNumber());
        return view;
    }

    private void setupEditorAction() {
        editPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId== EditorInfo.IME_ACTION_DONE) {
                    showChangeDialog();
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs after the dialog opens.
                return false;
            }
        });
    }

    private void showChangeDialog() {
        Resources res = activity.getResources();
        ConfirmDialog mConfirmDialog = new ConfirmDialog(activity, true);
        mConfirmDialog.setTitle(res.getString(R.string.title_popup_change_number));
        mConfirmDialog.setMessage(res.getString(R.string.msg_popup_change_number));
        mConfirmDialog.setUseHtml(true);
        mConfirmDialog.setNegativeLabel(res.getString(R.string.cancel));
        mConfirmDialog.setPositiveLabel(res.getString(R.string.confirm));
        mConfirmDialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                // The resend path in InputOTPFragment makes the same call with false.
                activity.requestOtp(true);
            }
        });
        mConfirmDialog.show();
    }

    private void setupCountrySpinner() {
        countries = app.getSettingsManager().getCountries();
        countryCode = app.getAccountManager().getCountryCode();
        // The listener indexes countries by spinner position, so this position and the adapter
        // must follow the order of the same countries list.
        int position = app.getSettingsManager().getCountryPosition(countryCode);
        countryAdapter = new AmountSpinnerAdapter<>(app, countries);
        spCountryCode.setAdapter(countryAdapter);
        spCountryCode.setSelection(position);
    }

    private void setupSpinnerListener() {
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Keeps countryCode in step with the spinner; it holds the account's code until
                // the user picks another entry.
                countryCode = countries.get(position).getCountryCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Reads the field on each call and trims surrounding whitespace; an empty field yields an
     * empty string.
     */
    public String getPhoneInput() {
        phoneNumber = editPhoneNumber.getText().toString().trim();
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binder throws IllegalStateException if unbind runs a
        // second time.
        unbinder.unbind();
    }
}
