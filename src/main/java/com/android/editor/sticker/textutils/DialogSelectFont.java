/*
 * Shows a dialog listing fonts from StyleManager and reports a newly chosen font to the host; the
 * sample content and current font are passed to FontAdapter as given. onAttach requires a
 * TextStyleListener host and keeps the context. onViewCreated then calls readArguments, which
 * fetches the manager, restores font, title and content from saved state or arguments, and loads
 * the font list. After that the views are found and setupViews binds the adapter and click
 * handler. onSaveInstanceState stores the same three keys, so recreation restores the same state.
 */
package com.android.editor.sticker.textutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import resources.Layouts;
import resources.ViewIds;

import java.util.ArrayList;

import styling.FontAdapter;
import styling.StyleManager;
import styling.TextStyleListener;

public class DialogSelectFont extends DialogFragment {

  private Context context;
  private String titleLabel, content;
  private TextView titleView;
  private ListView listView;
  private TextStyleListener fontListener;
  private FontAdapter fontAdapter;
  /**
   * Obtained in readArguments and shared with FontAdapter.
   */
  StyleManager fontManager;
  /**
   * Null when neither bundle supplies it, and then any non-null font counts as a change.
   */
  private String selectedFont;
  private ArrayList<String> fonts = new ArrayList<>();

  private void setupViews() {
    titleView.setText(titleLabel);
    setupAdapter();
    setupItemClick();
  }

  /**
   * Saved state takes precedence over arguments. The font list is loaded in every case, so the
   * adapter always receives the manager's list.
   */
  private void readArguments(Bundle savedInstanceState) {
    fontManager = StyleManager.getInstance(context);

    if (savedInstanceState != null) {
      selectedFont = savedInstanceState.getString("input_font");
      titleLabel = savedInstanceState.getString("dialog_title_label");
      content = savedInstanceState.getString("input_content");
    } else if (getArguments() != null) {
      selectedFont = getArguments().getString("input_font");
      titleLabel = getArguments().getString("dialog_title_label");
      content = getArguments().getString("input_content");
    }

    fonts = fontManager.getFonts();
  }

  private void setupAdapter() {
    // content and selectedFont go to the adapter as read, and either may be null.
    fontAdapter = new FontAdapter(context, fonts, fontManager, content, selectedFont);
    listView.setAdapter(fontAdapter);
  }

  private void setupItemClick() {
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reports only a non-null font that differs from selectedFont by equals, so picking
            // the current font or a null row just closes the dialog. Example: with selectedFont
            // null, a row "Serif" triggers onFontSelected("Serif").
            String font = (String) parent.getItemAtPosition(position);
            if (fontListener != null && font != null && !font.equals(selectedFont))
              fontListener.onFontSelected(font);
            dismiss();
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
    // Throws at attach time when the host cannot take the callback.
    if (context instanceof TextStyleListener) {
      fontListener = (TextStyleListener) context;
    } else {
      throw new IllegalStateException(context.getClass().getName()
          + " must implement " + TextStyleListener.class.getName());
    }
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Must come before the content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(Layouts.dialog_select_font, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    System.gc();
    Runtime.getRuntime().gc();
  }

  @Override
  public void onDetach() {
    // Nulling the listener lets the click handler skip the callback once detached.
    fontListener = null;
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString("input_font", selectedFont);
    outState.putString("dialog_title_label", titleLabel);
    outState.putString("input_content", content);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // readArguments needs the context from onAttach. It must run before setupViews, which uses
    // fonts, content and selectedFont.
    readArguments(savedInstanceState);
    titleView = (TextView) view.findViewById(ViewIds.dialog_title);
    listView = (ListView) view.findViewById(ViewIds.dialog_list_view);
    setupViews();
  }
}
