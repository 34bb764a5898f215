/*
 * Shows a text-entry dialog whose confirm button stays disabled until the trimmed input is
 * non-empty and differs from the starting text. On confirm it sends that trimmed text with a
 * TextAction to the host. onAttach requires the host to implement TextStyleListener. onViewCreated
 * restores text, action, labels and hint, finds the views, fills the editor and only then attaches
 * listeners, and onResume posts a task that makes the field focusable and shows the soft keyboard.
 * Every dismissal, confirmed or not, ends with onTextEditorDismissed on the host, and
 * onSaveInstanceState stores the current trimmed text and the action's ordinal.
 */
package com.android.editor.sticker.textutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import resources.Layouts;
import resources.ViewIds;

import styling.TextStyleListener;

import editing.TextAction;

public class DialogTextEditor extends DialogFragment implements View.OnClickListener {

  private String noLabel, yesLabel, hint;
  /**
   * Baseline for the text watcher. readArguments overwrites it, with null when the bundle lacks
   * the key.
   */
  private String initialText = "";
  private EditText editText;
  private Button noButton, yesButton;
  private TextStyleListener textListener;
  /**
   * Restored from an ordinal, so the enum's constant order must match between save and restore.
   */
  private TextAction action;

  /**
   * Selection and focus are posted so they run after the current pass, once the field holds the
   * text. Select-all lets typing replace the whole text.
   */
  private void setupEditor(String text) {
    editText.setHint(hint);
    editText.setText(text);
    editText.post(new Runnable() {
      @Override
      public void run() {
        editText.selectAll();
        editText.requestFocus();
      }
    });
    yesButton.setText(yesLabel);
    noButton.setText(noLabel);
  }

  private void readArguments(Bundle savedInstanceState) {

    // After recreation initialText becomes the trimmed text saved at that moment, so the confirm
    // button compares against that, not the text first passed in.
    if (savedInstanceState != null) {
      initialText = savedInstanceState.getString("input_string");
      // Falls back to ordinal 0, the first constant, when the key is missing. An ordinal outside
      // TextAction's range throws ArrayIndexOutOfBoundsException.
      action = TextAction.values()[savedInstanceState.getInt("input_action", 0)];

      yesLabel = savedInstanceState.getString("dialog_yes_label");
      noLabel = savedInstanceState.getString("dialog_no_label");
      hint = savedInstanceState.getString("dialog_hint");

    } else if (getArguments() != null) {
      initialText = getArguments().getString("input_string");
      action = TextAction.values()[getArguments().getInt("input_action", 0)];

      yesLabel = getArguments().getString("dialog_yes_label");
      noLabel = getArguments().getString("dialog_no_label");
      hint = getArguments().getString("dialog_hint");
    }
  }

  /**
   * Disabling also drops focus and any pending IME composition. In both cases the confirm button
   * is left disabled, so after onResume it stays off until the watcher sees a qualifying edit.
   */
  private void setInputEnabled(boolean enabled) {
    if (!enabled) {
      editText.clearFocus();
      editText.clearComposingText();
    }
    editText.setFocusableInTouchMode(enabled);
    editText.setFocusable(enabled);
    yesButton.setEnabled(false);
  }

  private void bindListeners() {
    noButton.setOnClickListener(this);
    yesButton.setOnClickListener(this);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace-only input or a whitespace-padded copy of the baseline doesn't
        // count. Example: with baseline "Hi", the text "Hi " disables, "Hi!" enables and "   "
        // disables.
        String text = s.toString().trim();
        if (text.length() > 0 && !text.equals(initialText)) {
          yesButton.setEnabled(true);
        } else {
          yesButton.setEnabled(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof TextStyleListener) {
      textListener = (TextStyleListener) context;
    } else {
      throw new IllegalStateException(context.getClass().getName()
          + " must implement " + TextStyleListener.class.getName());
    }
  }

  @Override
  public void onClick(View view) {
    // Both buttons dismiss, but only yes reports. It sends the same trimmed text the watcher
    // checked, before dismiss leads to onDismiss.
    if (view.getId() == ViewIds.no_button) {
      dismiss();
    } else if (view.getId() == ViewIds.yes_button) {
      if (textListener != null)
        textListener.onTextEdited(editText.getText().toString().trim(), action);

      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(Layouts.dialog_text_editor, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    System.gc();
    Runtime.getRuntime().gc();
  }

  @Override
  public void onDetach() {
    textListener = null;
    super.onDetach();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (textListener != null) textListener.onTextEditorDismissed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted so the field is made focusable and focused after resume finishes, before the keyboard
    // is requested for it.
    editText.post(new Runnable() {
      @Override
      public void run() {
        setInputEnabled(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the live editor text rather than initialText, so unconfirmed edits survive recreation.
    // This needs the view to exist.
    outState.putString("input_string", editText.getText().toString().trim());
    outState.putInt("input_action", action.ordinal());

    outState.putString("dialog_yes_label", yesLabel);
    outState.putString("dialog_no_label", noLabel);
    outState.putString("dialog_hint", hint);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments are read first so setupEditor has the text, labels and hint.
    readArguments(savedInstanceState);
    editText = (EditText) view.findViewById(ViewIds.edit_text);
    noButton = (Button) view.findViewById(ViewIds.no_button);
    yesButton = (Button) view.findViewById(ViewIds.yes_button);
    setupEditor(initialText);
    // Attached after setText so filling the editor does not fire the watcher, and the confirm
    // button keeps its layout state until the user types.
    bindListeners();
  }
}
