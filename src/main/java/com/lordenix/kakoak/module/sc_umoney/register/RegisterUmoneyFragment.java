/*
 * Shows a registration form prefilled from the current user profile, lets the user pick a document
 * type and a birth date, validates the input and sends a RegisterRequest through UmoneyApi.
 * onCreateView runs findViews, initData and setListeners in that order, because the later two use
 * the views found first. Several fields act as shared state: initData and the date picker write
 * dateCompact and birthYear, and the register click reads them when it validates and builds the
 * request. On a response with code 200, the returned session data replaces the one held by
 * UmoneyManager, and a dialog whose OK button finishes the activity is shown.
 */
package com.lordenix.kakoak.module.sc_umoney.register;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.google.gson.Gson;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.callback.ApiCallback;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.sc_umoney.UmoneyManager;
import com.lordenix.kakoak.module.sc_umoney.api.UmoneyApi;
import com.lordenix.kakoak.module.sc_umoney.api.model.SessionData;
import com.lordenix.kakoak.module.sc_umoney.api.request.RegisterRequest;
import com.lordenix.kakoak.module.sc_umoney.api.response.UmoneyInquiryResponse;
import com.lordenix.kakoak.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.tallaren.superapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterUmoneyFragment extends Fragment {

    TabUmoneyActivity tabActivity;
    TextView registerButton;
    Spinner typeSpinner;
    TextView dateView;
    TextView phoneView;
    EditText fullNameEdit;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    EditText paperNumEdit;
    LinearLayout frameLayout;
    /**
     * Holds the birthday as ddMMyyyy; for example, 5 March 1990 becomes "05031990", and this
     * string is sent unchanged as the request birthday. It stays "" until the profile birthday
     * parses or a date is picked.
     */
    String dateCompact = "";

    private int selectedTypeIndex = 0; /* 0-PPID | 1-PPRT | 2-FABO | 3-OTHE */
    private int currentYear = 0;
    /**
     * Only the age check in validateInput reads this value; the profile parse and onDateSet set
     * it.
     */
    private int birthYear = 0;

    UserProfile userProfile;

    private boolean isSubmitting = false;
    private boolean isVerified = false;

    /**
     * The order of this list must match the order of the spinner labels, because a spinner
     * position is used directly as an index here.
     */
    List<String> typeCodes = new ArrayList<>();

    /**
     * Starts at the current time and is not seeded from the profile birthday, so the first picker
     * opens on today; after a pick it holds the chosen date.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * None of these four formats sets a locale, so they use the device default; updateDateView
     * builds its own compact format with Locale.US.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat ft = new SimpleDateFormat("ddMMyyyy");
    SimpleDateFormat sdfISO = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");

    UmoneyApi umoneyApi;
    SessionData sessionData;

    /**
     * Attaches an empty arguments bundle; onCreateView reads nothing from it.
     */
    public static RegisterUmoneyFragment newInstance() {
        Bundle args = new Bundle();
        RegisterUmoneyFragment fragment = new RegisterUmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_umoney_register, container, false);
        tabActivity = (TabUmoneyActivity) getActivity();

        findViews(view);
        initData();
        setListeners();

        return view;
    }

    private void findViews(View view) {
        registerButton = view.findViewById(R.id.tv_register);
        typeSpinner = view.findViewById(R.id.spinner_type);
        dateView = view.findViewById(R.id.edt_date);
        phoneView = view.findViewById(R.id.tv_sdt);
        fullNameEdit = view.findViewById(R.id.edt_fullname);
        maleRadio = view.findViewById(R.id.rb_male);
        femaleRadio = view.findViewById(R.id.rb_female);
        paperNumEdit = view.findViewById(R.id.paper_num);
        frameLayout = view.findViewById(R.id.ll_frame);
    }

    private void initData(){
        // Reads the current user once; with no user, the phone, name, birthday and gender views
        // keep their layout defaults.
        umoneyApi = new UmoneyApi(ApplicationController.getInstance());

        userProfile = ApplicationController.getInstance().getAccountManager().getCurrentUser();

        if(userProfile != null) {
            phoneView.setText(userProfile.getPhoneNumber());
            fullNameEdit.setText(userProfile.getFullName());
            try {
                // Trace for a profile birthday of "1990-03-05": it displays "05/03/1990",
                // dateCompact becomes "05031990" and birthYear becomes 1990. A ParseException at
                // any step skips the remaining steps, so the fields set later keep their previous
                // values.
                Date date = sdfISO.parse(userProfile.getBirthday());
                String birthDay = sdf.format(date);
                dateView.setText(birthDay);

                date = sdf.parse(birthDay);
                dateCompact = ft.format(date);

                birthYear = Integer.parseInt(sdfYear.format(sdf.parse(birthDay)));
            }catch (ParseException e){
                e.printStackTrace();
            }

            // A gender of 1 checks the male button, and any other value checks the female button.
            if (userProfile.getGender() == 1) {
                maleRadio.setChecked(true);
            } else {
                femaleRadio.setChecked(true);
            }
        }

        List<String> typeSpinnerList = new ArrayList<>();
        typeSpinnerList.add(tabActivity.getResources().getString(R.string.u_Identity_Card));
        typeSpinnerList.add(tabActivity.getResources().getString(R.string.u_Passport));
        typeSpinnerList.add(tabActivity.getResources().getString(R.string.u_Family_Book));
        typeSpinnerList.add(tabActivity.getResources().getString(R.string.u_Others));

        typeCodes.add("PPID");
        typeCodes.add("PPRT");
        typeCodes.add("FABO");
        typeCodes.add("OTHE");

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(
                tabActivity, R.layout.item_sc_umoney_spinner, typeSpinnerList);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        // Captures the session once; every later register request sends this snapshot, even after
        // a success stores a new session in UmoneyManager.
        sessionData = UmoneyManager.getInstance().getSessionData();
    }

    private void setListeners(){

        registerButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Validation shows its own feedback, so an invalid form simply ends the click
                // here.
                boolean isValid = validateInput();
                if (!isValid) return;

                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.setRequestType(1);
                registerRequest.setFullName(fullNameEdit == null ? "" : fullNameEdit.getText().toString().trim());
                registerRequest.setBirthday(dateCompact);
                if(maleRadio != null && maleRadio.isChecked()) {
                    registerRequest.setGender(1);
                }else registerRequest.setGender(0);
                // Maps the spinner position to its code; for example, position 1 sends "PPRT".
                registerRequest.setPaperType(typeCodes.get(selectedTypeIndex));
                registerRequest.setPaperNumber(paperNumEdit == null ? "" : paperNumEdit.getText().toString().trim());
                registerRequest.setSessionData(sessionData);

                umoneyApi.register(new ApiCallback() {
                    @Override
                    public void onSuccess(String responseStr) throws Exception {
                        // If Gson returns null, nothing is shown to the user.
                        UmoneyInquiryResponse response = new Gson().fromJson(responseStr, UmoneyInquiryResponse.class);
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // A code of 200 stores the new session data before the dialog
                                // appears; this line expects getData() to be non-null.
                                UmoneyManager.getInstance().setSessionData(response.getData().getSessionData());

                                showSuccessDialog();
                            }else Toast.makeText(ApplicationController.getInstance(), response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // Shows the same generic error text whatever message arrives.
                        Toast.makeText(ApplicationController.getInstance(),
                                tabActivity.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                    }
                }, registerRequest);
            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTypeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in myCalendar, and dateSetListener receives
                // the chosen date.
                new DatePickerDialog(tabActivity, dateSetListener,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        KeyboardHelper.setupHideKeyboard(frameLayout, tabActivity);

        fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes the error icon once the trimmed text has at least 2 characters; a single
                // character leaves the icon in place, although it passes validation.
                if (s.toString().trim().length() > 1) {
                    fullNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        paperNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 1) {
                    paperNumEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fullNameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selected state that validateInput sets on a failure, so the field
                // stops looking marked after a tap.
                fullNameEdit.setSelected(false);
            }
        });

        paperNumEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paperNumEdit.setSelected(false);
            }
        });
    }

    /**
     * The picker's monthOfYear is zero-based, like Calendar.MONTH, so it is stored without
     * adjustment; birthYear is updated here so the age check sees the new date.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            birthYear = year;
            updateDateView();
        }
    };

    private void updateDateView() {
        dateView.setText(sdf.format(myCalendar.getTime()));
        // Locale.US keeps the digits ASCII, so the compact date does not depend on the device
        // language.
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
        dateCompact = dateFormat.format(myCalendar.getTime());
    }

    private boolean validateInput() {
        // Checks run in this order: age, then name, then document number. Only the first failure
        // is reported, and it returns false.
        long today = System.currentTimeMillis();
        currentYear = Integer.parseInt(sdfYear.format(today));

        // the user must be at least 16 years old (by year of birth)
        if(currentYear >= birthYear && currentYear - birthYear >= 16) {

        }else {
            Toast.makeText(ApplicationController.getInstance(),
                    tabActivity.getString(R.string.u_error_year), Toast.LENGTH_LONG).show();
            return false;
        }

        // An empty name gets the error icon, the selected state, focus and a toast.
        if (TextUtils.isEmpty(fullNameEdit.getText().toString().trim())) {
            fullNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            fullNameEdit.setSelected(true);
            fullNameEdit.requestFocus();
            Toast.makeText(ApplicationController.getInstance(),
                    tabActivity.getString(R.string.u_error_name_validate), Toast.LENGTH_LONG).show();
            return false;
        } else {
            // A name with a listed symbol gets the same marking as an empty name but no toast.
            if (hasSpecialChars(fullNameEdit.getText().toString().trim())) {
                fullNameEdit.requestFocus();
                fullNameEdit.setSelected(true);
                fullNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
                return false;
            }
        }

        if (TextUtils.isEmpty(paperNumEdit.getText())) {
            paperNumEdit.requestFocus();
            paperNumEdit.setSelected(true);
            paperNumEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
            Toast.makeText(ApplicationController.getInstance(),
            tabActivity.getString(R.string.u_error_idcard_validate), Toast.LENGTH_LONG).show();
            return false;
        } else {
            // A document number with a listed symbol is marked like the name, also without a
            // toast.
            if (hasSpecialChars(paperNumEdit.getText().toString().trim())) {
                paperNumEdit.requestFocus();
                paperNumEdit.setSelected(true);
                paperNumEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_validate, 0);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true if any character from the bracketed set appears anywhere in the input. Spaces
     * and hyphens are not in the set, so "Anna-Marie Lee" passes, while "O'Neil" and "A.B" fail
     * because of the apostrophe and the period.
     */
    private boolean hasSpecialChars(String inputString) {
        String sqlInjectString = "[$&+,:;=?@#|_%^!*()></'.~]";

        Pattern p = Pattern.compile(sqlInjectString);
        Matcher m = p.matcher(inputString);
        return m.find();
    }

    private void showSuccessDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(tabActivity, true);
        confirmDialog.setTitleText(tabActivity.getString(R.string.Information_Umoney));
        confirmDialog.setMessage(tabActivity.getString(R.string.Please_check_SMS_for_details));
        // Only a negative button is set. Its OK handler finishes the whole hosting activity, not
        // just this fragment.
        confirmDialog.setNegativeLabel("OK");
        confirmDialog.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                tabActivity.finish();
            }
        });
        confirmDialog.show();
    }
}
