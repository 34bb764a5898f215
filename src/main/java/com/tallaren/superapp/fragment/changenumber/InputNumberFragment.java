/*
 * First input step of changing the account number. It shows the current number, a region spinner
 * that starts on the account's own region, and a field for the new number. Pressing the keyboard's
 * Done action opens a confirmation dialog, and confirming asks the host ChangeNumberActivity to
 * generate a new auth code. Each spinner selection overwrites regionCode. getInputNumber and
 * getRegionCode expose the entered values. onAttach must have run before onCreateView, because
 * view setup reads mApp.
 */
package com.tallaren.superapp.fragment.changenumber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChangeNumberActivity;
import com.tallaren.superapp.adapter.RegionSpinnerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;

import java.util.ArrayList;

public class InputNumberFragment extends Fragment {
    Spinner spCountryCode;
    EditText editPhoneNumber;
    TextView tvCurrentNumber;
    private ChangeNumberActivity mActivity;
    private ApplicationController mApp;
    private RegionSpinnerAdapter mRegionAdapter;
    private ArrayList<Region> mRegions;
    private String regionCode;
    private String inputNumber;

    public static InputNumberFragment newInstance() {
        return new InputNumberFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a ChangeNumberActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (ChangeNumberActivity) getActivity();
        mApp = (ApplicationController) mActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_change_number, container, false);
        spCountryCode = rootView.findViewById(R.id.spCountryCode);
        editPhoneNumber = rootView.findViewById(R.id.edit_phone_number);
        tvCurrentNumber = rootView.findViewById(R.id.tvCurrentNumber);
        // setSpinnerView fills mRegions, and the selection listener indexes into that list, so it
        // is called first.
        setSpinnerView();
        setSpinnerItemSelectedListener();
        setListener();
        // Shows the account's current JID number, the one being replaced.
        tvCurrentNumber.setText(mApp.getReengAccountBusiness().getJidNumber());
        return rootView;
    }

    private void setListener() {
        editPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action opens the dialog. Returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showDialogConfirmChangeNumber();
                }
                return false;
            }
        });
    }

    private void setSpinnerItemSelectedListener() {
        spCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes mRegions, which is the same list given to the adapter, so the
                // two stay in step.
                regionCode = mRegions.get(position).getRegionCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setSpinnerView() {
        mRegions = mApp.getLoginBusiness().getAllRegions();
        // regionCode starts as the account's own region, so getRegionCode returns it even if the
        // user never touches the spinner.
        regionCode = mApp.getReengAccountBusiness().getRegionCode();
        // getPositionRegion gives the spinner position to preselect for that region code.
        int index = mApp.getLoginBusiness().getPositionRegion(regionCode);
        // map list region to spiner adapter
        mRegionAdapter = new RegionSpinnerAdapter(mApp, mRegions);
        spCountryCode.setAdapter(mRegionAdapter);
        spCountryCode.setSelection(index);
    }

    private void showDialogConfirmChangeNumber() {
        Resources res = mActivity.getResources();
        DialogConfirm dialog = new DialogConfirm(mActivity, true);
        dialog.setLabel(res.getString(R.string.title_popup_change_number));
        dialog.setMessage(res.getString(R.string.msg_popup_change_number));
        dialog.setUseHtml(true);
        dialog.setNegativeLabel(res.getString(R.string.cancel));
        dialog.setPositiveLabel(res.getString(R.string.confirm));
        dialog.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                // Only the positive button starts code generation, and it passes true here. The
                // resend path in InputOTPFragment passes false.
                mActivity.generateNewAuthCodeByServer(true);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public String getInputNumber() {
        // Reads the field afresh on each call and trims it; a blank field yields an empty string.
        inputNumber = editPhoneNumber.getText().toString().trim();
        return inputNumber;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
