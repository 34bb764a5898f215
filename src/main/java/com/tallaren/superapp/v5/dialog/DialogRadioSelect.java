/*
 * Shows a single-choice dialog with up to five radio buttons, whose labels and visible count
 * depend on a type code, and passes the picked position to a listener. The factory methods pack
 * the type, the preselected position, a title resource and an optional cancel-label resource into
 * the fragment arguments. onCreate reads the type and default position, initView finds the views,
 * fits the buttons to the type and wires the confirm button, and onActivityCreated then checks the
 * default button. Positions run from 0 for the top button to 4 for the bottom one.
 */
package com.tallaren.superapp.v5.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

public class DialogRadioSelect extends BaseDialogFragment {
    public static final String TAG = "Dialog radio select ";
    public static final int AUTO_BACKUP_TYPE = 0;
    public static final int BACKUP_VIA_NETWORK_TYPE = 1;
    public static final int TURN_OFF_NOTIFICATION_TYPE = 2;
    public static final int TIME_LOCK_APP_TYPE = 3;
    public static final int FONT_SIZE_TYPE = 4;
    private static final String TYPE_KEY = "type_key";
    private static final String VALUE_KEY = "value_key";
    private static final String TITLE_KEY = "title_key";
    private static final String ID_CANCEK_KEY = "text_cancel_type_key";

    private int type;
    private int valueDefault;
    private RadioGroup radioGroup;

    private AppCompatRadioButton radioOne, radioTwo, radioThree, radioFour, radioFive;

    /**
     * Turns a checked button id into its position, for example radioThree gives 2. radioOne, an
     * unknown id and the -1 that RadioGroup returns when nothing is checked all give 0.
     */
    private int getValueByIdRadio(int idRadio) {
        if (idRadio == AppResources.id.radioTwo) {
            return 1;
        } else if (idRadio == AppResources.id.radioThree) {
            return 2;
        } else if (idRadio == AppResources.id.radioFour) {
            return 3;
        } else if (idRadio == AppResources.id.radioFive) {
            return 4;
        }
        return 0;
    }

    public static DialogRadioSelect newInstance(int type, int valueDefault, int title) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putInt(VALUE_KEY, valueDefault);
        args.putInt(TITLE_KEY, title);
        DialogRadioSelect dialog = new DialogRadioSelect();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same as the three-argument factory, but also stores a string resource id that initView puts
     * on the left button in place of its default text.
     */
    public static DialogRadioSelect newInstance(int type, int valueDefault, int title, int idResText) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putInt(VALUE_KEY, valueDefault);
        args.putInt(TITLE_KEY, title);
        args.putInt(ID_CANCEK_KEY, idResText);
        DialogRadioSelect dialog = new DialogRadioSelect();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getResId() {
        return AppResources.layout.dialog_radio_select_v5;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the four-argument factory stores this key, so dialogs made with the other factory
        // keep the left button's existing text.
        if (getArguments() != null && getArguments().containsKey(ID_CANCEK_KEY)) {
            TextView btnLeft = this.btnLeft;
            if (btnLeft != null) {
                btnLeft.setText(getArguments().getInt(ID_CANCEK_KEY));
            }
        }
        radioGroup = getView().findViewById(AppResources.id.radioGroup);
        radioOne = getView().findViewById(AppResources.id.radioOne);
        radioTwo = getView().findViewById(AppResources.id.radioTwo);
        radioThree = getView().findViewById(AppResources.id.radioThree);
        radioFour = getView().findViewById(AppResources.id.radioFour);
        radioFive = getView().findViewById(AppResources.id.radioFive);
        // Unlike the check above, this assumes arguments are present, which holds when either
        // factory built the dialog.
        tvTitle.setText(getArguments().getInt(TITLE_KEY));
        // This reads the type that onCreate stored, so it relies on onCreate having run first.
        // Each branch hides the unused bottom buttons and relabels the rest.
        if (type == AUTO_BACKUP_TYPE) {
            radioFive.setVisibility(View.GONE);
            radioOne.setText(AppResources.string.off);
            radioTwo.setText(AppResources.string.daily);
            radioThree.setText(AppResources.string.weekly);
            radioFour.setText(AppResources.string.monthly);
            ((LinearLayout.LayoutParams) radioFour.getLayoutParams()).bottomMargin =
                    Utilities.dpToPixel(AppResources.dimen.margin_5, getResources());
        } else if (type == BACKUP_VIA_NETWORK_TYPE) {
            radioThree.setVisibility(View.GONE);
            radioFour.setVisibility(View.GONE);
            radioFive.setVisibility(View.GONE);
            radioOne.setText(AppResources.string.bk_wifi_only);
            radioTwo.setText(AppResources.string.bk_wifi_or_cellular);
            ((LinearLayout.LayoutParams) radioTwo.getLayoutParams()).bottomMargin =
                    Utilities.dpToPixel(AppResources.dimen.margin_5, getResources());
        } else if (type == TIME_LOCK_APP_TYPE) {
            radioOne.setText(AppResources.string.lock_app_option_now);
            radioTwo.setText(AppResources.string.lock_app_option_5_seconds);
            radioThree.setText(AppResources.string.lock_app_option_10_seconds);
            radioFour.setText(AppResources.string.lock_app_option_30_seconds);
            radioFive.setText(AppResources.string.lock_app_option_minute);
        } else if (type == FONT_SIZE_TYPE) {
            radioFour.setVisibility(View.GONE);
            radioFive.setVisibility(View.GONE);
            radioOne.setText(AppResources.string.setting_font_size_small);
            radioTwo.setText(AppResources.string.setting_font_size_medium);
            radioThree.setText(AppResources.string.setting_font_size_large);
        } else {
            radioFive.setVisibility(View.GONE);
        }


        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the listener after the first report means a second tap does nothing, so
                // the choice is reported at most once.
                if (selectListener != null) {
                    selectListener.dialogRightClick(getValueByIdRadio(radioGroup.getCheckedRadioButtonId()));
                    getDialog().cancel();
                    selectListener = null;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView has found the buttons, which setDefault needs.
        setDefault();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(TYPE_KEY);
        valueDefault = getArguments().getInt(VALUE_KEY);
    }

    /**
     * The type constants are used here only as the numbers 0 to 4, meaning button positions. So a
     * default of 3 checks radioFour, whatever the dialog's type. A value outside 0 to 4 leaves
     * every button unchecked, and confirming then reports 0.
     */
    private void setDefault() {
        switch (valueDefault) {
            case AUTO_BACKUP_TYPE:
                radioOne.setChecked(true);
                break;
            case BACKUP_VIA_NETWORK_TYPE:
                radioTwo.setChecked(true);
                break;
            case TURN_OFF_NOTIFICATION_TYPE:
                radioThree.setChecked(true);
                break;
            case TIME_LOCK_APP_TYPE:
                radioFour.setChecked(true);
                break;
            case FONT_SIZE_TYPE:
                radioFive.setChecked(true);
                break;
            default:
                break;
        }
    }
}
