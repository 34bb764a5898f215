/*
 * Shows a dialog with up to five radio options whose labels and visible count depend on an integer
 * type, preselects one option by index and reports the index of the checked option when the right
 * button is tapped. The factory methods pack the type, the initial index, a title resource and an
 * optional cancel-text resource into the arguments. onCreate reads the type and index, bindViews
 * labels the buttons and wires the confirm click, and onActivityCreated checks the initial option.
 * Indexes 0 to 4 map to radioOne through radioFive in both directions, so the value passed in and
 * the value reported use the same scale.
 */
package com.lordenix.kakoak.v5.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

public class DialogRadioSelect extends BaseDialogFragment {
    /**
     * Initial option index, from 0 for radioOne up to 4 for radioFive.
     */
    private int selectedValue;
    /**
     * Chooses the label set in bindViews: 0, 1, 3 and 4 have their own labels, and any other value
     * keeps the layout's labels and hides the fifth option.
     */
    private int selectionType;
    private AppCompatRadioButton radioOne;
    private AppCompatRadioButton radioTwo;
    private AppCompatRadioButton radioThree;
    private AppCompatRadioButton radioFour;
    private AppCompatRadioButton radioFive;
    private RadioGroup radioGroup;

    /**
     * title is a string resource id, later passed to titleView.setText.
     */
    public static DialogRadioSelect newInstance(int type, int selectedValue, int title) {
        Bundle args = new Bundle();
        args.putInt("type_key", type);
        args.putInt("value_key", selectedValue);
        args.putInt("title_key", title);
        DialogRadioSelect dialog = new DialogRadioSelect();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same as newInstance but also stores a string resource for the left button; only dialogs
     * built here carry that key, so only they relabel the left button in bindViews.
     */
    public static DialogRadioSelect newInstanceWithCancel(int type, int selectedValue, int title, int cancelText) {
        Bundle args = new Bundle();
        args.putInt("type_key", type);
        args.putInt("value_key", selectedValue);
        args.putInt("title_key", title);
        args.putInt("text_cancel_type_key", cancelText);
        DialogRadioSelect dialog = new DialogRadioSelect();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_radio_select_v5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        selectionType = args.getInt("type_key");
        selectedValue = args.getInt("value_key");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectCheckedOption();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        Bundle args = getArguments();
        // Testing containsKey, rather than relying on getInt's default, keeps the layout's cancel
        // text when no resource was supplied.
        if (args != null && args.containsKey("text_cancel_type_key") && leftButton != null) {
            leftButton.setText(args.getInt("text_cancel_type_key"));
        }
        radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroup);
        radioOne = (AppCompatRadioButton) getView().findViewById(R.id.radioOne);
        radioTwo = (AppCompatRadioButton) getView().findViewById(R.id.radioTwo);
        radioThree = (AppCompatRadioButton) getView().findViewById(R.id.radioThree);
        radioFour = (AppCompatRadioButton) getView().findViewById(R.id.radioFour);
        radioFive = (AppCompatRadioButton) getView().findViewById(R.id.radioFive);
        titleView.setText(getArguments().getInt("title_key"));

        if (selectionType == 0) {
            radioFive.setVisibility(View.GONE);
            radioOne.setText(R.string.off);
            radioTwo.setText(R.string.daily);
            radioThree.setText(R.string.weekly);
            radioFour.setText(R.string.monthly);
            // The last visible option gets a bottom margin: radioFour in type 0, which shows four
            // options, and radioTwo in type 1, which shows two.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioFour.getLayoutParams();
            params.bottomMargin = CommonUtils.getDimensionPixelSize(R.dimen.margin_5, getResources());
        } else if (selectionType == 1) {
            radioThree.setVisibility(View.GONE);
            radioFour.setVisibility(View.GONE);
            radioFive.setVisibility(View.GONE);
            radioOne.setText(R.string.bk_wifi_only);
            radioTwo.setText(R.string.bk_wifi_or_cellular);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioTwo.getLayoutParams();
            params.bottomMargin = CommonUtils.getDimensionPixelSize(R.dimen.margin_5, getResources());
        } else if (selectionType == 3) {
            radioOne.setText(R.string.lock_app_option_now);
            radioTwo.setText(R.string.lock_app_option_5_seconds);
            radioThree.setText(R.string.lock_app_option_10_seconds);
            radioFour.setText(R.string.lock_app_option_30_seconds);
            radioFive.setText(R.string.lock_app_option_minute);
        } else if (selectionType == 4) {
            radioFour.setVisibility(View.GONE);
            radioFive.setVisibility(View.GONE);
            radioOne.setText(R.string.setting_font_size_small);
            radioTwo.setText(R.string.setting_font_size_medium);
            radioThree.setText(R.string.setting_font_size_large);
        } else {
            radioFive.setVisibility(View.GONE);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is cleared after one report, so a second tap before the dialog is
                // gone sends nothing.
                if (listener != null) {
                    // Example: in type 1 with radioTwo checked the listener receives 1; with
                    // nothing checked the group returns -1 and the listener receives 0.
                    listener.onSelected(getValueForRadioId(radioGroup.getCheckedRadioButtonId()));
                    getDialog().cancel();
                    listener = null;
                }
            }
        });
    }

    /**
     * Turns selectedValue into a checked button; a value outside 0 to 4 leaves every option
     * unchecked, and confirming then reports 0.
     */
    private void selectCheckedOption() {
        switch (selectedValue) {
            case 0:
                radioOne.setChecked(true);
                break;
            case 1:
                radioTwo.setChecked(true);
                break;
            case 2:
                radioThree.setChecked(true);
                break;
            case 3:
                radioFour.setChecked(true);
                break;
            case 4:
                radioFive.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Inverse of selectCheckedOption; radioOne, -1 for no selection and any unknown id all map to
     * 0.
     */
    private int getValueForRadioId(int id) {
        switch (id) {
            case R.id.radioTwo:
                return 1;
            case R.id.radioThree:
                return 2;
            case R.id.radioFour:
                return 3;
            case R.id.radioFive:
                return 4;
            default:
                return 0;
        }
    }
}
