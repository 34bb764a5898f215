/*
 * Shows a bottom-sheet list of the app's languages and switches the app to the one the user taps.
 * onCreate runs getData, bindData and setOnShowDialog in that order. getData reads the string
 * array into the parallel keys and values lists. bindData inflates one row per entry and checks
 * the row whose key matches the current language. A tap stores the new locale through
 * LocaleManager, schedules HomeActivity to start about 100 ms later through AlarmManager, and ends
 * the process so the app comes back up in the new language.
 */
package com.tallaren.superapp.fragment.setting.dialog;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeLanguageDialog extends BottomSheetDialog {
    private Activity context;
    private View bottomSheet;
    /**
     * Language codes, kept index-aligned with values (display labels); addData appends to both
     * lists together so entry i of each describes the same row.
     */
    private ArrayList<String> keys;
    private ArrayList<String> values;

    LinearLayout listGroup;
    TextView tvTitle;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listGroup != null) {
                int index = listGroup.indexOfChild(v);
                // The row's position among listGroup's children picks the key, clamped into the
                // list's range; a view that is not a child gives -1, which becomes 0, the first
                // language.
                index = Math.min(Math.max(index, 0), keys.size() - 1);
                LocaleManager.setNewLocale(context, keys.get(index));
                // restart the app shortly after exiting so the new locale is applied
                Intent mStartActivity = new Intent(context, HomeActivity.class);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_CANCEL_CURRENT replaces any pending intent already registered under this
                // request code, so repeated taps leave a single scheduled restart.
                int mPendingIntentId = 123456;PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The alarm must be set before System.exit below, since nothing in this process
                // runs after exit; RTC fires at wall-clock time without waking the device.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
            }

            dismiss();
        }
    };


    public ChangeLanguageDialog(Activity context) {
        super(context);
        this.context = context;
    }


    /**
     * Creates each list on first use, then appends key and value in one step so both lists stay
     * the same length.
     */
    private void addData(String key, String value) {
        if (this.keys == null) {
            this.keys = new ArrayList<>();
        }

        if (this.values == null) {
            this.values = new ArrayList<>();
        }

        this.keys.add(key);
        this.values.add(value);
    }

    private void bindData() {
        if (this.keys != null && this.keys.size() > 0) {
            // An exact string match against each key decides the checked row, so a stored code
            // that differs in case or region from every key leaves no row checked.
            String lang = LocaleManager.getLanguage(context);
            for (int i = 0; i < this.keys.size(); i++){
                String key = this.keys.get(i);
                String value = this.values.get(i);
                // Inflated with no parent; the row's width and height come from the LayoutParams
                // passed to addView below.
                View child = LayoutInflater.from(context).inflate(AppResources.layout.layout_radio_button, null, false);
                child.setOnClickListener(mOnClickListener);
                ImageView radioButton = (ImageView) child.findViewById(AppResources.id.iv_check_box);
                TextView textView = (TextView) child.findViewById(AppResources.id.tv_check_box);
                textView.setText(value);
                if (lang.equals(key)) {
                    checkView(radioButton, textView);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listGroup.addView(child, params);
            }
        }
    }

    /**
     * Marks a row as selected by swapping in the check drawable and the selected text colour; rows
     * never passed here keep their layout defaults.
     */
    private void checkView(ImageView img, TextView tv) {
        img.setImageResource(AppResources.drawable.ic_official_mark);
        tv.setTextColor(ContextCompat.getColor(context, AppResources.color.videoColorSelect));
    }

    private void getData() {

        // each entry is "label;languageCode"
        String[] stringData = context.getResources().getStringArray(AppResources.array.setting_language);
        List<String> list = Arrays.asList(stringData);
        if (Utilities.notEmpty(list)) {
            for (String s : list) {
                // A limit of 2 keeps any later ';' inside the code part: "English;en" gives key
                // "en" and label "English". An entry without ';' yields a one-element array, so
                // c[1] throws.
                String[] c = s.split(";", 2);
                addData(c[1], c[0]);
            }
        }
    }

    private void setOnShowDialog() {
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Resources resources = getContext().getResources();
                if (bottomSheet != null && resources != null) {
                    // Resizes only when the sheet is wider than it is tall, which is the case in
                    // landscape.
                    if (bottomSheet.getWidth() > bottomSheet.getHeight()) {
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        // The peek height is the smaller of half the value ScreenManager.getWidth
                        // returns and the sheet's own height: with 1920 the limit is 960, so a
                        // 700-pixel sheet peeks at 700 and a 1200-pixel sheet at 960.
                        int dialogHeight = ScreenManager.getWidth(context) / 2;
                        if (bottomSheetBehavior != null) {
                            if (dialogHeight > bottomSheet.getHeight()) {
                                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                            } else {
                                bottomSheetBehavior.setPeekHeight(dialogHeight);
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.dialog_change_language);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // getData must run before bindData, which reads keys and values; setOnShowDialog comes
        // after setContentView so the bottom-sheet container can be found.
        getData();
        bindData();
        setOnShowDialog();
    }
}
