/*
 * Binds the item_text_font layout, a ConstraintLayout root, to a CircleImageView (crv_text_font)
 * and an AppCompatTextView (tv_font). inflate builds the layout and passes it to bind. bind checks
 * the two ids in that order and throws, naming the first one missing. The fields are final and are
 * set once by the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTextFontBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView crvTextFont;

  public final AppCompatTextView tvFont;

  private ItemTextFontBinding(ConstraintLayout rootView, CircleImageView crvTextFont,
      AppCompatTextView tvFont) {
    this.rootView = rootView;
    this.crvTextFont = crvTextFont;
    this.tvFont = tvFont;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTextFontBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextFontBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; addView attaches it when
    // requested, so parent must be non-null then.
    View root = inflater.inflate(AppResources.layout.item_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextFontBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Example: if crv_text_font is present and tv_font is absent, the first check passes, the
      // second breaks, and the message names tv_font.
      id = AppResources.id.crv_text_font;
      CircleImageView crvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (crvTextFont == null) {
        break missingId;
      }

      id = AppResources.id.tv_font;
      // A view of another class under tv_font throws ClassCastException at this assignment rather
      // than being reported as missing.
      AppCompatTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemTextFontBinding((ConstraintLayout) rootView, crvTextFont, tvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
