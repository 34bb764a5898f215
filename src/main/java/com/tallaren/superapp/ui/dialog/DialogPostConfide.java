/*
 * Full-screen dialog that offers ten mood suggestions in a two-column grid, lets the user mark
 * exactly one, and hands a longer text for that mood to a select callback when Done is tapped.
 * onCreateView inflates the layout and binds the views; onActivityCreated then fills the options
 * list, builds or refreshes the adapter, and attaches the Cancel and Done listeners. The options
 * list and selectedIndex are shared by the adapter's selection callback and the Done handler. A
 * separate onClick path reacts to negative and positive button ids and passes the short option
 * text instead.
 */
package com.tallaren.superapp.ui.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.SelectableItem;
import com.tallaren.superapp.ui.SpaceItemDecoration;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

import dm.LogUtil;

import nk.CancelCallback;
import nk.DismissListener;
import nk.SelectCallback;

import pa.SuggestionAdapter;

import s3.DensityUtils;

public class DialogPostConfide extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.txtTitleToolbar)
    AppCompatTextView tvTitleToolbar;
    @BindView(R.id.btnDone)
    RoundTextView btnDone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SuggestionAdapter adapter;
    private SelectCallback<String> selectCallback;
    private CancelCallback<String> cancelCallback;
    private DismissListener dismissListener;
    /**
     * -1 means nothing chosen yet; getSelectedText maps it to the default case, so Done with no
     * pick still returns the happy text.
     */
    private int selectedIndex = -1;
    private Unbinder unbinder;
    /**
     * Replaced with a fresh list by loadOptions, so the adapter must be given the new list
     * afterwards.
     */
    private ArrayList<SelectableItem> options = new ArrayList<>();


    /**
     * Arguments are an empty bundle; the dialog reads nothing from them.
     */
    public static DialogPostConfide newInstance() {
        Bundle args = new Bundle();
        DialogPostConfide fragment = new DialogPostConfide();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first call creates the adapter with this::onOptionSelected as its click callback. Later
     * calls reuse it and pass over the current options list before a full refresh.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new SuggestionAdapter((BaseSlidingFragmentActivity)getActivity(), options, this::onOptionSelected);

            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // The first argument 2 matches the grid's span count; spacing is 15dp converted to
            // pixels for the current density.
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(2, DensityUtils.dpToPx(getContext(),15.0F),false));
        } else {
            adapter.setItems(options);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupListeners() {
        tvCancel.setOnClickListener(this::onCancelClicked);
        btnDone.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Runs after every selection and always enables Done with the main colours; nothing here
     * disables it again.
     */
    private void updateDoneButton() {
            btnDone.setEnabled(true);
            btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text_7));
            btnDone.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color));
            btnDone.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_main_color), ContextCompat.getColor(getContext(), R.color.v5_main_color_press));
    }

    public DialogPostConfide setSelectCallback(SelectCallback<String> callback) {
        selectCallback = callback;
        return this;
    }

    @Override
    public void dismiss() {
        LogUtil.debug("DialogEditText", "dismiss");
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window settings are applied here, not in onCreateView, because the dialog window exists
        // by this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogV5Animation;
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(8192);
        getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));

        // Content must load before listeners are attached, and both need the views bound in
        // onCreateView.
        setupContent();
        setupListeners();
    }

    private void setupContent() {
        loadOptions();
        setupRecyclerView();
    }

    /**
     * List order fixes the index of each mood: 0 is happy through 9 is missing, matching the cases
     * in getSelectedText.
     */
    private void loadOptions() {
        SelectableItem option1 = new SelectableItem(getString(R.string.stranger_confide_suggest_happy));
        SelectableItem option2 = new SelectableItem(getString(R.string.stranger_confide_suggest_excited));
        SelectableItem option3 = new SelectableItem(getString(R.string.stranger_confide_suggest_wonderful));
        SelectableItem option4 = new SelectableItem(getString(R.string.stranger_confide_suggest_cool));
        SelectableItem option5 = new SelectableItem(getString(R.string.stranger_confide_suggest_crazy));
        SelectableItem option6 = new SelectableItem(getString(R.string.stranger_confide_suggest_sad));
        SelectableItem option7 = new SelectableItem(getString(R.string.stranger_confide_suggest_disappointed));
        SelectableItem option8 = new SelectableItem(getString(R.string.stranger_confide_suggest_angry));
        SelectableItem option9 = new SelectableItem(getString(R.string.stranger_confide_suggest_alone));
        SelectableItem option10 = new SelectableItem(getString(R.string.stranger_confide_suggest_missing));

        options = new ArrayList<>();

        options.add(option1);
        options.add(option2);
        options.add(option3);
        options.add(option4);
        options.add(option5);
        options.add(option6);
        options.add(option7);
        options.add(option8);
        options.add(option9);
        options.add(option10);
    }

    private void onOptionSelected(int position) {
        selectOption(position);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Dismisses with or without a callback; the callback receives the full text for selectedIndex,
     * not the short option label.
     */
    private void onDoneClicked(View view) {
        if (selectCallback != null) {
            selectCallback.onSelect(getSelectedText());
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * An in-range position updates selectedIndex first. Tapping the already selected item then
     * returns early, leaving the adapter and Done button untouched. Otherwise every item is
     * cleared and only the tapped one is marked. Example: taps on 2 then 5 leave only item 5
     * selected with selectedIndex 5. An out-of-range position skips the block but still refreshes
     * the grid and enables Done.
     */
    private void selectOption(int position) {
        if (options != null && position >= 0 && position < options.size()) {
            SelectableItem selectedOption = options.get(position);
            selectedIndex = position;

            if (selectedOption.isSelected()) {
                return;
            }

            for (SelectableItem option : options) {
                option.setSelected(false);
            }

            selectedOption.setSelected(true);
        }

        // Notify adapter of changes
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    /**
     * Returns the first item marked selected, or null when none is; selectOption keeps at most one
     * marked.
     */
    private SelectableItem getSelectedOption() {
        for (SelectableItem option : options) {
            if (option.isSelected()) {
                return option;
            }
        }
        return null;
    }



    /**
     * Maps the index to a longer string resource; any value outside 0 to 9, including -1, falls
     * back to the happy text.
     */
    private String getSelectedText() {
        String selectedText;
        switch (selectedIndex){
            case 0:
                selectedText = getString(R.string.stranger_confide_suggest_happy_full);
                break;
            case 1:
                selectedText = getString(R.string.stranger_confide_suggest_excited_full);
                break;
            case 2:
                selectedText = getString(R.string.stranger_confide_suggest_wonderful_full);
                break;
            case 3:
                selectedText = getString(R.string.stranger_confide_suggest_cool_full);
                break;
            case 4:
                selectedText = getString(R.string.stranger_confide_suggest_crazy_full);
                break;
            case 5:
                selectedText = getString(R.string.stranger_confide_suggest_sad_full);
                break;
            case 6:
                selectedText = getString(R.string.stranger_confide_suggest_disappointed_full);
                break;
            case 7:
                selectedText = getString(R.string.stranger_confide_suggest_angry_full);
                break;
            case 8:
                selectedText = getString(R.string.stranger_confide_suggest_alone_full);
                break;
            case 9:
                selectedText = getString(R.string.stranger_confide_suggest_missing_full);
                break;
            default:
                selectedText = getString(R.string.stranger_confide_suggest_happy_full);
                break;
        }
        return selectedText;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The cancel callback always receives null before the dialog closes.
            case R.id.dialog_button_negative:
                if (cancelCallback != null) {
                    cancelCallback.onCancel(null);
                }

                dismiss();
                break;
            // With a callback set but no option selected, neither branch dismisses, so the dialog
            // stays open; the callback gets the short label from the item.
            case R.id.dialog_button_positive:
                if (selectCallback != null) {
                    SelectableItem selectedOption = getSelectedOption();
                    if (selectedOption != null) {
                        selectCallback.onSelect(selectedOption.getText());
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreenV5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_post_confide_v5, container, false);
        // Views are bound before the toolbar and cancel texts are set; the unbinder is stored,
        // though nothing shown calls unbind.
        unbinder = ButterKnife.bind(this, view);
        tvTitleToolbar.setText(R.string.create_invite_confide);
        // OR-ing keeps the existing paint flags and adds underlining.
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);
        return view;
    }
}
