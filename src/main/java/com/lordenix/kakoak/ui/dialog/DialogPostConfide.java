/*
 * Shows a full-screen dialog with a two-column grid of ten mood suggestions, lets the user pick
 * one, and hands a longer text for that pick to the positive callback when Done is tapped. Views
 * are bound in onCreateView, then onActivityCreated sizes the window, fills the list, builds or
 * refreshes the adapter and wires the Cancel and Done listeners, so the views must exist before
 * that step runs. Taps on grid cells go through onSuggestionClick to selectSuggestion, which keeps
 * at most one item flagged and records its position in selectedIndex. getSelectedText maps that
 * position back to a full string in the same order that loadSuggestions builds the list.
 */
package com.lordenix.kakoak.ui.dialog;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.SelectableItemAdapter;
import com.lordenix.kakoak.database.model.SuggestionItem;
import com.lordenix.kakoak.ui.GridSpacingItemDecoration;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class DialogPostConfide extends DialogFragment implements View.OnClickListener {
    /**
     * Receives the full text of the chosen suggestion; when it is null, Done and the positive
     * branch of onClick just close the dialog.
     */
    private DialogCallback2<String> positiveCallback;
    private NegativeListener<String> negativeCallback;

    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.txtTitleToolbar)
    AppCompatTextView tvTitleToolbar;
    @BindView(R.id.btnDone)
    RoundTextView btnDone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order matters: each position here is the selectedIndex that getSelectedText turns into a
     * full string.
     */
    private ArrayList<SuggestionItem> suggestions = new ArrayList<>();

    private Unbinder unbinder;

    private SelectableItemAdapter adapter;
    /**
     * -1 means nothing has been picked yet; selectSuggestion sets it to a list position from 0 to
     * 9.
     */
    private int selectedIndex = -1;

    private DismissCallback dismissCallback;

    /**
     * The arguments bundle is empty; all configuration goes through the setters after
     * construction.
     */
    public static DialogPostConfide newInstance() {
        Bundle bundle = new Bundle();
        DialogPostConfide fragment = new DialogPostConfide();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public DialogPostConfide setPositiveCallback(DialogCallback2<String> callback) {
        this.positiveCallback = callback;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style plus the fullscreen theme make the dialog cover the screen, not float
        // as a box.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreenV5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_post_confide_v5, container, false);
        // Fills the @BindView fields through the generated DialogPostConfide_ViewBinding; every
        // view access below depends on this call.
        unbinder = ButterKnife.bind(this, rootView);

        tvTitleToolbar.setText(R.string.create_invite_confide);

        // Adds underline to whatever paint flags the view already has instead of replacing them.
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Window settings are applied here, not in onCreateView, because getDialog().getWindow()
        // is only ready once the dialog has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogV5Animation;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, a light status bar is requested and the status bar colour is
            // set to white to match the dialog.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), com.brirodor.R.color.white));
        }

        // The grid is filled before the listeners are attached, so Done can never run against an
        // empty list.
        refreshSuggestions();
        bindClickListeners();
    }

    @Override
    public void dismiss() {
        Logger.debug("DialogEditText", "dismiss");
        // The dismiss callback fires after the fragment is dismissed and only when one has been
        // set.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a callback set, the dialog closes only when an item is selected; with none
            // selected it stays open and nothing is reported.
            case R.id.dialog_button_positive:
                if (positiveCallback != null) {
                    SuggestionItem selectedItem = findSelectedItem();
                    if (selectedItem != null) {
                        positiveCallback.onPositive(selectedItem.getText());
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_button_negative:
                if (negativeCallback != null) {
                    // The negative listener always receives null, and the dialog closes whether or
                    // not a listener is set.
                    negativeCallback.onNegative(null);
                }
                dismiss();
                break;
        }
    }

    private void bindClickListeners() {
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        btnDone.setOnClickListener(v -> onDoneClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Reports the current pick even when selectedIndex is still -1, in which case getSelectedText
     * falls back to the happy text; the state-loss-tolerant dismiss avoids a crash if state was
     * already saved.
     */
    private void onDoneClick(View view) {
        if (positiveCallback != null) {
            positiveCallback.onPositive(getSelectedText());
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    private String getSelectedText() {
        // Cases follow loadSuggestions order, so tapping the sixth cell gives index 5 and the sad
        // full text; any index outside 0 to 9, including -1, falls to the happy text.
        switch (selectedIndex) {
            case 0:
                return getString(R.string.stranger_confide_suggest_happy_full);
            case 1:
                return getString(R.string.stranger_confide_suggest_excited_full);
            case 2:
                return getString(R.string.stranger_confide_suggest_wonderful_full);
            case 3:
                return getString(R.string.stranger_confide_suggest_cool_full);
            case 4:
                return getString(R.string.stranger_confide_suggest_crazy_full);
            case 5:
                return getString(R.string.stranger_confide_suggest_sad_full);
            case 6:
                return getString(R.string.stranger_confide_suggest_disappointed_full);
            case 7:
                return getString(R.string.stranger_confide_suggest_angry_full);
            case 8:
                return getString(R.string.stranger_confide_suggest_alone_full);
            case 9:
                return getString(R.string.stranger_confide_suggest_missing_full);
            default:
                return getString(R.string.stranger_confide_suggest_happy_full);
        }
    }

    private void refreshSuggestions() {
        loadSuggestions();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        if (adapter == null) {
            // The first call creates the adapter, which requires the host activity to be a
            // BaseSlidingFragmentActivity; clicks report the adapter position back to
            // onSuggestionClick.
            adapter = new SelectableItemAdapter(((BaseSlidingFragmentActivity) getActivity()), suggestions, position -> onSuggestionClick(position));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Two columns with 15dp gaps, matching the span count of 2 given to the grid layout
            // manager; false leaves the outer edges without spacing.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, com.ashokvarma.bottomnavigation.utils.Utils.dp2px(getContext(), 15), false));
        } else {
            // loadSuggestions always replaces the list object, so the adapter must be handed the
            // new list or it would keep drawing the old one.
            adapter.setItems(suggestions);
            adapter.notifyDataSetChanged();
        }

    }

    private void onSuggestionClick(int index) {
        selectSuggestion(index);
    }

    private void loadSuggestions() {

        SuggestionItem suggestionItem1 = new SuggestionItem(getString(R.string.stranger_confide_suggest_happy));
        SuggestionItem suggestionItem2 = new SuggestionItem(getString(R.string.stranger_confide_suggest_excited));
        SuggestionItem suggestionItem3 = new SuggestionItem(getString(R.string.stranger_confide_suggest_wonderful));
        SuggestionItem suggestionItem4 = new SuggestionItem(getString(R.string.stranger_confide_suggest_cool));
        SuggestionItem suggestionItem5 = new SuggestionItem(getString(R.string.stranger_confide_suggest_crazy));

        SuggestionItem suggestionItem6 = new SuggestionItem(getString(R.string.stranger_confide_suggest_sad));
        SuggestionItem suggestionItem7 = new SuggestionItem(getString(R.string.stranger_confide_suggest_disappointed));
        SuggestionItem suggestionItem8 = new SuggestionItem(getString(R.string.stranger_confide_suggest_angry));
        SuggestionItem suggestionItem9 = new SuggestionItem(getString(R.string.stranger_confide_suggest_alone));
        SuggestionItem suggestionItem10 = new SuggestionItem(getString(R.string.stranger_confide_suggest_missing));

        // A fresh list means every item starts unselected, so any earlier pick is dropped on
        // reload.
        suggestions = new ArrayList<>();
        suggestions.add(suggestionItem1);
        suggestions.add(suggestionItem2);
        suggestions.add(suggestionItem3);
        suggestions.add(suggestionItem4);
        suggestions.add(suggestionItem5);

        suggestions.add(suggestionItem6);
        suggestions.add(suggestionItem7);
        suggestions.add(suggestionItem8);
        suggestions.add(suggestionItem9);
        suggestions.add(suggestionItem10);
    }

    private void selectSuggestion(int selectedIndex) {
        if (suggestions != null && selectedIndex >= 0 && selectedIndex < suggestions.size()) {
            SuggestionItem selectedItem = suggestions.get(selectedIndex);
            // The index is stored before the already-selected check, so tapping the current pick
            // again keeps it as the index.
            this.selectedIndex = selectedIndex;
            if (selectedItem.isSelected()) {
                //already selected nothing to do
                return;
            } else {
                // Clearing every flag before setting one keeps the selection single: picking index
                // 3 after index 0 leaves only index 3 flagged.
                for (SuggestionItem suggestionItem : suggestions) {
                    suggestionItem.setSelected(false);
                }

                selectedItem.setSelected(true);
            }
        }

        // Runs even for an out-of-range index, so the grid redraws and Done becomes active after
        // any cell tap.
        adapter.notifyDataSetChanged();
        enableDoneButton();
    }

    private SuggestionItem findSelectedItem() {
        // Returns the first flagged item, or null when none is flagged, which selectSuggestion
        // keeps to at most one.
        for (SuggestionItem item : suggestions) {
            if (item.isSelected()) {
                return item;
            }
        }

        return null;
    }

    private void enableDoneButton() {
        // Also swaps text and background colours, with a separate pressed colour, so the button
        // looks active.
        btnDone.setEnabled(true);
        btnDone.setTextColor(ContextCompat.getColor(getContext(), R.color.v5_text_7));
        btnDone.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.v5_main_color));
        btnDone.setBackgroundColorAndPress(ContextCompat.getColor(getContext(), R.color.v5_main_color),
                ContextCompat.getColor(getContext(), R.color.v5_main_color_press));
    }
}
