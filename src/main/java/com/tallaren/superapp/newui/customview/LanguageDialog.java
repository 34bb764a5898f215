/*
 * Lets the user choose Tetum, English or Chinese with radio buttons, saves the choice through
 * LocaleManager, and restarts the app so the new locale applies. When the dialog opens, the radio
 * button for the current language is checked. Confirming maps the checked button to a language
 * code, stores it, schedules a relaunch of HomeActivity through AlarmManager and ends the process.
 * The restart uses the context given to the one-argument constructor.
 */
package com.tallaren.superapp.newui.customview;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.databinding.DialogLanguageBinding;

public class LanguageDialog extends DialogFragment {
    private DialogLanguageBinding binding;
    /**
     * Used only by restartApp to build and schedule the relaunch.
     */
    private Context context;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public LanguageDialog(){}

    public LanguageDialog(Context context){
        this.context = context;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogLanguageBinding.inflate(inflater, container, false);

        // A language other than the three listed leaves every radio button unchecked.
        String lang = LocaleManager.getLanguage(requireActivity());
        if ("tet".equals(lang)) {
            binding.rbTetum.setChecked(true);
        } else if ("en".equals(lang)) {
            binding.rbEnglish.setChecked(true);
        } else if ("zh".equals(lang)) {
            binding.rbChinese.setChecked(true);
        }

        binding.rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbTetum.getId()){
                binding.rbTetum.setChecked(true);
            }
            else if (checkedId == binding.rbEnglish.getId()){
                binding.rbEnglish.setChecked(true);
            }
            else if (checkedId == binding.rbChinese.getId()){
                binding.rbChinese.setChecked(true);
            }
        });

        // Each row checks its radio button when tapped, so the whole row is a touch target.
        binding.linerTetum.setOnClickListener(v -> binding.rbTetum.setChecked(true));
        binding.linerEn.setOnClickListener(v -> binding.rbEnglish.setChecked(true));
        binding.linerChina.setOnClickListener(v -> binding.rbChinese.setChecked(true));

        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.btnConfirm.setOnClickListener(v -> {
            // Defaults to "en" when neither Tetum nor Chinese is checked; Chinese is tested last,
            // so it wins if both read as checked.
            String selectedLanguage = "en";
            if (binding.rbTetum.isChecked()){
                selectedLanguage = "tet";
            }
            if (binding.rbChinese.isChecked()){
                selectedLanguage = "zh";
            }

            LocaleManager.setNewLocale(requireContext(), selectedLanguage);
            restartApp();
        });

        return binding.getRoot();
    }

    /**
     * The relaunch intent clears the existing task. Request code 123456 with FLAG_CANCEL_CURRENT
     * replaces any earlier pending intent that has the same code. The RTC alarm fires 100 ms
     * later, after System.exit has ended the process, so the alarm is what brings the app back.
     */
    private void restartApp() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        System.exit(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
