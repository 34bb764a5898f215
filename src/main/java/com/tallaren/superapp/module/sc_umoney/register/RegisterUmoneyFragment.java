/*
 * Collects a user's name, birthday, gender and identity-paper details, checks them and sends a
 * UMoney registration through UMoneyApi. loadData prefills the form from the current ReengAccount
 * and pairs each spinner label with a paper code, and initEvent wires the listeners. A 200
 * response stores the returned field map in UMoneyStateProvider and opens a dialog whose OK closes
 * the host activity. The birthday is held three ways: as dd/MM/yyyy text on screen, as ddMMyyyy in
 * birthDay for the request, and as selectYear for the age check.
 */
package com.tallaren.superapp.module.sc_umoney.register;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.sc_umoney.UMoneyStateProvider;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.sc_umoney.network.UMoneyApi;
import com.tallaren.superapp.module.sc_umoney.network.model.Info;
import com.tallaren.superapp.module.sc_umoney.network.request.RegisterRequest;
import com.tallaren.superapp.module.sc_umoney.network.response.FieldMapResponse;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterUmoneyFragment extends Fragment {

    TextView tvRegister;

    Spinner viewType;

    TabUmoneyActivity activity;

    TextView tvDate;

    TextView tvSdt;

    EditText edtFullName;

    EditText edtPaperNum;

    LinearLayout llFrame;

    RadioButton rbMale, rbFemale;

    ReengAccount mAccount;

    UMoneyApi uMoneyApi;

    /**
     * Stays empty until loadData parses the account birthday or the date picker sets one, and is
     * sent as is.
     */
    String birthDay = "";

    Info infoModel;

    /**
     * Index into listPaperType; 0 matches the spinner's first item, so the first paper code is
     * used until the user picks another.
     */
    private int curentType = 0;

    private int currentYear = 0;

    /**
     * Only the year of the chosen birthday, set by loadData or by the date picker, and compared
     * with the current year in checkInfo.
     */
    private int selectYear = 0;

    private boolean checkFullName = false;

    private boolean checkCMND = false;

    /**
     * Paper codes sent to the server, kept in the same order as the spinner labels built in
     * loadData, so one index selects both.
     */
    List<String> listPaperType = new ArrayList<>();

    /**
     * Seeds the date picker; only the picker callback updates it, so the dialog opens on today's
     * date or on the last picked date, not on the prefilled account birthday.
     */
    final Calendar myCalendar = Calendar.getInstance();

    SimpleDateFormat formatShow = new SimpleDateFormat("dd/MM/yyyy");

    SimpleDateFormat formatToServer = new SimpleDateFormat("ddMMyyyy");

    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

    SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");

    /**
     * Runs the checks in a fixed order and returns at the first failure, so only one field is
     * flagged per tap. The failing field is focused, marked selected and given the error icon.
     */
    private boolean checkInfo() {
        long currentTime = System.currentTimeMillis();
        currentYear = Integer.parseInt(formatYear.format(currentTime));
        // Compares years only: with a selected year exactly 16 below the current one the check
        // passes even if that birthday has not yet come this year; a future year fails the first
        // condition.
        if (currentYear < selectYear || currentYear - selectYear < 16) {
            Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_year), Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        if (TextUtils.isEmpty(edtFullName.getText().toString().trim())) {
            edtFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            edtFullName.setSelected(true);
            edtFullName.requestFocus();
            Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_name_validate), Toast.LENGTH_LONG)
                    .show();
            return false;

        }
        // Symbol check on the trimmed name; unlike the empty check it sets the icon but shows no
        // toast.
        if (checkKyTu(edtFullName.getText().toString().trim())) {
            edtFullName.requestFocus();
            edtFullName.setSelected(true);
            edtFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            return false;
        }
        // The paper number must not be empty and, in the next check, must contain none of the
        // listed symbols, mirroring the two name checks.
        if (TextUtils.isEmpty(edtPaperNum.getText())) {
            edtPaperNum.requestFocus();
            edtPaperNum.setSelected(true);
            edtPaperNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            Toast.makeText(ApplicationController.self(), activity.getString(R.string.u_error_idcard_validate), Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        if (checkKyTu(edtPaperNum.getText().toString().trim())) {
            edtPaperNum.requestFocus();
            edtPaperNum.setSelected(true);
            edtPaperNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            return false;
        }
        return true;
    }

    /**
     * Returns true when the text contains at least one character from the class, anywhere in it.
     * For example "A.B" matches on '.', and a name with an apostrophe is rejected. Letters,
     * digits, spaces and '-' are not in the class.
     */
    private boolean checkKyTu(String AlphaNumericString) {
        String regex = "[$&+,:;=?@#|_%^!*()></'.~]";
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(AlphaNumericString);
        return matcher.find();
    }


    private void initEvent() {

        tvRegister.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Nothing is sent unless every field check passes.
                if (!checkInfo()) {
                    return;
                }

                // serviceCode is always 1 and gender is 1 only when the male button is checked;
                // the paper code is taken from listPaperType at the spinner's current index.
                RegisterRequest request = new RegisterRequest();
                request.setServiceCode(1);
                request.setName(edtFullName == null ? "" : edtFullName.getText().toString().trim());
                request.setBirthday(birthDay);
                if (rbMale != null) {
                    if (rbMale.isChecked()) {
                        request.setGender(1);
                    } else {
                        request.setGender(0);
                    }
                } else {
                    request.setGender(0);
                }
                request.setPaperType(listPaperType.get(curentType));
                request.setPaperNum(edtPaperNum != null ? edtPaperNum.getText().toString().trim() : "");
                // infoModel is the Info that UMoneyStateProvider held when loadData ran; later
                // changes in the provider are not picked up.
                request.setTransDesc(infoModel);
                uMoneyApi.registerUmoney(new HttpCallBack() {
                    @Override
                    public void onFailure(String s) {
                        // Any transport failure shows one generic error toast; the server's
                        // message is not shown here.
                        super.onFailure(s);
                        Toast.makeText(ApplicationController.self(), activity.getString(R.string.e601_error_but_undefined),
                                Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onSuccess(String s) throws Exception {
                        // A null parse result ends the callback with no feedback. Success is code
                        // 200 alone, and only then is the returned field map stored for later
                        // steps before the dialog opens.
                        FieldMapResponse fieldMapResponse = new Gson().fromJson(s, FieldMapResponse.class);
                        if (fieldMapResponse != null) {
                            if (fieldMapResponse.getCode() == 200) {
                                UMoneyStateProvider.getInstance().setData(fieldMapResponse.getData().getFieldMap());
                                showDialogConfirm();
                            } else {
                                Toast.makeText(ApplicationController.self(),
                                        fieldMapResponse.getDesc(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }, request);
            }
        });
        viewType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the position is stored; the code is looked up when the request is built.
                curentType = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at myCalendar's date; the chosen date comes back through the
                // date listener.
                new DatePickerDialog(activity, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        InputMethodUtils.hideKeyboardWhenTouch(llFrame, activity);
        edtFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error icon once the trimmed text is longer than one character, so a
                // single character keeps it. The selected state is reset only by the click
                // listener below.
                if (charSequence.toString().trim().length() > 1)
                    edtFullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtPaperNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().trim().length() > 1)
                    edtPaperNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping a field clears the selected state that checkInfo set on it.
        edtFullName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtFullName.setSelected(false);
            }
        });
        edtPaperNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtPaperNum.setSelected(false);
            }
        });
    }

    private void initView(View view) {
        tvRegister = (TextView) view.findViewById(R.id.tv_register);
        viewType = (Spinner) view.findViewById(R.id.spinner_type);
        tvDate = (TextView) view.findViewById(R.id.edt_date);
        tvSdt = (TextView) view.findViewById(R.id.tv_sdt);
        edtFullName = (EditText) view.findViewById(R.id.edt_fullname);
        rbMale = (RadioButton) view.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
        edtPaperNum = (EditText) view.findViewById(R.id.paper_num);
        llFrame = (LinearLayout) view.findViewById(R.id.ll_frame);
    }

    /**
     * Must run after initView and after activity is set, because it writes to the bound views and
     * builds the adapter from activity.
     */
    private void loadData() {
        uMoneyApi = new UMoneyApi(ApplicationController.self());
        mAccount = ApplicationController.self().getReengAccountBusiness().getCurrentAccount();
        if (mAccount != null) {
            tvSdt.setText(mAccount.getJiNumberLao());
            edtFullName.setText(mAccount.getName());
            try {
                // The account birthday is parsed as yyyy-MM-dd and re-shown as dd/MM/yyyy. That
                // text is parsed again to fill birthDay as ddMMyyyy and selectYear. A
                // ParseException leaves the date label, birthDay and selectYear unchanged.
                String date = formatShow.format(myFormat.parse(mAccount.getBirthdayString()));
                tvDate.setText(date);
                birthDay = formatToServer.format(formatShow.parse(date));
                selectYear = Integer.parseInt(formatYear.format(formatShow.parse(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Any gender value other than 1 checks the female button.
            if (mAccount.getGender() ==1) {
                rbMale.setChecked(true);
            } else {
                rbFemale.setChecked(true);
            }
        }
        // Labels shown in the spinner; their order must match the codes added to listPaperType
        // below.
        List<String> typelistPaperType = new ArrayList<>();
        typelistPaperType.add(activity.getResources().getString(R.string.u_Identity_Card));
        typelistPaperType.add(activity.getResources().getString(R.string.u_Passport));
        typelistPaperType.add(activity.getResources().getString(R.string.u_Family_Book));
        typelistPaperType.add(activity.getResources().getString(R.string.u_Others));

        listPaperType.add("PPID");
        listPaperType.add("PPRT");
        listPaperType.add("FABO");
        listPaperType.add("OTHE");
        ArrayAdapter<String> adapter
                = new ArrayAdapter<String>(activity, R.layout.item_sc_umoney_spinner,
                typelistPaperType);
        adapter
                .setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
        viewType.setAdapter(adapter);
        // Read once here and attached to every request from this screen.
        infoModel = UMoneyStateProvider.getInstance().getInfo();
    }

    /**
     * The dialog's only button is the negative one labelled OK, and it finishes the host activity,
     * ending the registration flow.
     */
    private void showDialogConfirm() {
        DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
        dialogConfirm.setLabel(activity.getString(R.string.Information_Umoney));
        dialogConfirm.setMessage(activity.getString(R.string.Please_check_SMS_for_details));
        dialogConfirm.setNegativeLabel("OK");
        dialogConfirm.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                activity.finish();

            }
        });
        dialogConfirm.show();
    }

    /**
     * Copies the picked date into myCalendar and selectYear, then refreshes the label and
     * birthDay.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectYear = year;
            updateLabel();
        }

    };


    private void updateLabel() {
        tvDate.setText(formatShow.format(myCalendar.getTime()));
        // Formats with Locale.US, while formatToServer in loadData uses the default locale; both
        // produce the ddMMyyyy pattern.
        birthDay = new SimpleDateFormat("ddMMyyyy", Locale.US).format(myCalendar.getTime());
    }

    public static RegisterUmoneyFragment newInstance() {

        Bundle args = new Bundle();

        RegisterUmoneyFragment fragment = new RegisterUmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host is cast before initView and loadData run because loadData and the listeners use
     * activity; initView comes first so loadData has views to fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_umoney_register, container,
                false);
        activity = (TabUmoneyActivity) getActivity();
        initView(view);
        loadData();
        initEvent();
        return view;
    }
}
