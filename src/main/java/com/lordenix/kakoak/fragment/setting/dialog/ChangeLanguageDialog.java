/*
 * Shows a bottom sheet that lists the languages in the setting_language string array, with the
 * current one highlighted, and restarts the app in the language the user taps. onCreate builds two
 * parallel lists from the array, turns them into one tappable row each, and sizes the sheet when
 * it is shown. A tap saves the chosen language through LanguageHelper. It then schedules
 * HomeActivity to launch shortly afterwards in a fresh task and ends the process, so the next
 * launch starts under the new language.
 */
package com.lordenix.kakoak.fragment.setting.dialog;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.common.device.LanguageHelper;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeLanguageDialog extends BottomSheetDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_group)
    LinearLayout listGroup;
    /**
     * Parallel lists filled together by addLanguage, so index i in one matches index i in the
     * other and the row at child index i. They stay null until the first entry is added.
     */
    private ArrayList<String> languageNames;
    private ArrayList<String> languageCodes;

    /**
     * Shared by every row, so the tapped row is identified only by its position inside listGroup.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listGroup != null) {
                // Rows are added in list order, so the child index is the list index. An index of
                // -1 (view not in the group) becomes 0, and anything past the end becomes the last
                // entry.
                int selectedPosition = Math.max(listGroup.indexOfChild(v), 0);
                selectedPosition = Math.min(selectedPosition, languageNames.size() - 1);
                // The saved value is the text after the ';' in the array entry, the same part
                // populateLanguageList compares against the current language.
                LanguageHelper.setLanguage(activity, languageNames.get(selectedPosition));
                final Intent i = new Intent(activity, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_CANCEL_CURRENT cancels any earlier intent with this request code, so
                // repeated taps leave only the latest restart scheduled.
                final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 123456, i,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                final AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                // RTC fires on wall-clock time without waking the device, 100 ms from now, which
                // gives the process time to exit before HomeActivity is started.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                // The process ends here, so the dismiss below is reached only when listGroup is
                // null.
                System.exit(0);
            }
            dismiss();
        }
    };

    private Activity activity;
    private View bottomSheet;

    public ChangeLanguageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_language);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        // Order matters: the views must be bound before populateLanguageList adds rows to
        // listGroup, and the lists must be loaded before they are turned into rows.
        loadLanguages();
        populateLanguageList();
        setupBottomSheet();
    }

    private void loadLanguages() {
        List<String> languages = Arrays.asList(activity.getResources().getStringArray(R.array.setting_language));
        if (ListUtils.isNotEmpty(languages)) {
            for (final String language : languages) {
                // Each entry must contain a ';', or data[1] throws. The limit of 2 keeps any
                // further ';' inside the second part.
                String[] data = language.split(";", 2);
                // The first part goes into languageCodes and the second into languageNames.
                addLanguage(data[1], data[0]);
            }
        }
    }

    private void addLanguage(String language, String languageCode) {
        if (languageNames == null) {
            languageNames = new ArrayList<>();
        }
        if (languageCodes == null) {
            languageCodes = new ArrayList<>();
        }
        languageNames.add(language);
        languageCodes.add(languageCode);
    }

    private void populateLanguageList() {
        if (languageNames != null && languageNames.size() > 0) {
            String currentLanguage = LanguageHelper.getLanguage(activity);
            for (int i = 0; i < languageNames.size(); i++) {
                final String lang = languageNames.get(i);
                final String langCode = languageCodes.get(i);
                // Inflating with no parent drops the row's root layout params, so explicit
                // full-width params are passed to addView below.
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_radio_button, null, false);
                view.setOnClickListener(itemClickListener);
                ImageView checkBox = view.findViewById(R.id.iv_check_box);
                TextView tvCheckBox = view.findViewById(R.id.tv_check_box);
                // The row shows the first part of the entry, but selection is matched on the
                // second part.
                tvCheckBox.setText(langCode);
                if (currentLanguage.equals(lang)) {
                    markSelected(checkBox, tvCheckBox);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listGroup.addView(view, params);
            }
        }
    }

    private void markSelected(ImageView checkBox, TextView tvCheckBox) {
        checkBox.setImageResource(R.drawable.ic_checkbox_video);
        tvCheckBox.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.videoColorSelect));
    }

    private void setupBottomSheet() {
        // design_bottom_sheet is the container view that the support library's BottomSheetDialog
        // wraps the content in.
        bottomSheet = (View) findViewById(R.id.design_bottom_sheet);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Resources resources = getContext().getResources();
                // Runs only when the sheet is wider than it is tall. By the time onShow fires, the
                // sheet has been laid out, so its width and height are real.
                if (bottomSheet != null && resources != null && bottomSheet.getWidth() > bottomSheet.getHeight()) {
                    // Wide sheet: cap the peek height at half the screen height
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    int heightRatio = ScreenUtils.getScreenHeight(activity) / 2;
                    if (behavior != null) {
                        // Peek height is the smaller of the sheet height and half the screen
                        // height. For a 1080 px tall screen, a 400 px sheet peeks at 400 and a 700
                        // px sheet at 540.
                        if (heightRatio > bottomSheet.getHeight()) {
                            behavior.setPeekHeight(bottomSheet.getHeight());
                        } else {
                            behavior.setPeekHeight(heightRatio);
                        }
                    }
                }
            }
        });
    }
}
