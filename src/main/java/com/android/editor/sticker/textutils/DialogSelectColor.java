/*
 * Shows a dialog with a grid of colors from StyleManager, marks the one matching the passed-in
 * color, and reports a different choice to the host. The host must implement TextStyleListener,
 * and onAttach stores it together with the context that readArguments needs later. onViewCreated
 * drives setup in a fixed order. First readArguments restores the color and labels from saved
 * state or fragment arguments and flags the matching item, then the views are looked up and
 * setupViews binds the adapter and click handler. onSaveInstanceState writes the same keys
 * readArguments reads, so a recreated dialog keeps its selection.
 */
package com.android.editor.sticker.textutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import resources.Layouts;
import resources.ViewIds;

import java.util.ArrayList;

import styling.ColorAdapter;
import styling.ColorItem;
import styling.StyleManager;
import styling.TextStyleListener;

public class DialogSelectColor extends DialogFragment {

  private Context context;
  private String titleLabel, yesLabel, noLabel;
  private TextView titleView;
  private GridView gridView;
  private TextStyleListener colorListener;
  /**
   * Color the dialog opened with, and clicking it again only dismisses. It stays 0 when neither
   * saved state nor arguments exist, and becomes Color.BLACK when a bundle lacks the key.
   */
  private int selectedColor;
  private ColorAdapter colorAdapter;
  /**
   * Replaced by StyleManager's list in markSelectedColor, and that list is the one the adapter is
   * built on.
   */
  private ArrayList<ColorItem> colors = new ArrayList<>();

  private void setupViews() {
    titleView.setText(titleLabel);
    setupAdapter();
    setupItemClick();
  }

  /**
   * Saved state wins over fragment arguments, so a recreated dialog ignores the original
   * arguments. With neither bundle the fields keep their defaults, and markSelectedColor runs in
   * every case.
   */
  private void readArguments(Bundle savedInstanceState) {

    if (savedInstanceState != null) {
      selectedColor = savedInstanceState.getInt("input_color", Color.BLACK);

      titleLabel = savedInstanceState.getString("dialog_title_label");
      yesLabel = savedInstanceState.getString("dialog_yes_label");
      noLabel = savedInstanceState.getString("dialog_no_label");

    } else if (getArguments() != null) {
      selectedColor = getArguments().getInt("input_color", Color.BLACK);

      titleLabel = getArguments().getString("dialog_title_label");
      yesLabel = getArguments().getString("dialog_yes_label");
      noLabel = getArguments().getString("dialog_no_label");
    }
    markSelectedColor();
  }

  private void setupAdapter() {
    colorAdapter = new ColorAdapter(context, colors);
    gridView.setAdapter(colorAdapter);
  }

  /**
   * Takes the color list from StyleManager and sets each item's selected flag to true only where
   * its color equals selectedColor exactly, so a flag left from an earlier opening is cleared.
   * Example: selectedColor Color.RED marks the red item and unmarks all others, and if no item
   * matches none is marked. Must run before setupAdapter, which wraps this list.
   */
  private void markSelectedColor() {
    colors = StyleManager.getInstance(context).getColors();
    for (ColorItem colorItem : colors)
      if (colorItem.getColor() == selectedColor) colorItem.setSelected(true);
      else colorItem.setSelected(false);
  }

  private void setupItemClick() {
    gridView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Only a color different from the current one is reported, and the dialog closes
            // either way. The null check covers a click arriving after onDetach.
            ColorItem colorItem = (ColorItem) parent.getItemAtPosition(position);
            if (colorListener != null && colorItem.getColor() != selectedColor)
              colorListener.onColorSelected(colorItem.getColor());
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
    // Fails at attach time when the host cannot receive callbacks, instead of the dialog doing
    // nothing on a click.
    if (context instanceof TextStyleListener) {
      colorListener = (TextStyleListener) context;
    } else {
      throw new IllegalStateException(context.getClass().getName()
          + " must implement " + TextStyleListener.class.getName());
    }
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Window features must be requested before content is set, and DialogFragment sets the content
    // after this method returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(Layouts.dialog_select_color, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    System.gc();
    Runtime.getRuntime().gc();
  }

  @Override
  public void onDetach() {
    // Dropping the host reference lets the item click handler skip the callback once detached.
    colorListener = null;
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Keys mirror the ones readArguments reads.
    outState.putInt("input_color", selectedColor);
    outState.putString("dialog_title_label", titleLabel);
    outState.putString("dialog_yes_label", yesLabel);
    outState.putString("dialog_no_label", noLabel);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int width = this.getDialog().getWindow().getDecorView().getWidth();
    new StringBuilder().append("width: ").append(width).append(" view: ").append(view.getWidth());
    // readArguments needs the context set in onAttach. It must also precede setupViews, because
    // the adapter uses the marked list and the title uses titleLabel.
    readArguments(savedInstanceState);
    titleView = (TextView) view.findViewById(ViewIds.dialog_title);
    gridView = (GridView) view.findViewById(ViewIds.dialog_grid_view);
    setupViews();
  }
}
