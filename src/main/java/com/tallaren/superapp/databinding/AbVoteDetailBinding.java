/*
 * Binds the vote-detail action bar, giving typed handles to an agree text, a status text, a back
 * button, a title and a detail layout under a RelativeLayout root. bind finds four of them by id
 * and uses the root as the detail layout. The inflate overloads only inflate the layout and then
 * hand it to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class AbVoteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abAgreeText;

  @NonNull
  public final AppCompatImageView abBackBtn;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout abDetail;

  @NonNull
  public final TextView abStatusText;

  @NonNull
  public final EllipsisTextView abTitle;

  private AbVoteDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView abAgreeText,
      @NonNull AppCompatImageView abBackBtn, @NonNull RelativeLayout abDetail,
      @NonNull TextView abStatusText, @NonNull EllipsisTextView abTitle) {
    this.rootView = rootView;
    this.abAgreeText = abAgreeText;
    this.abBackBtn = abBackBtn;
    this.abDetail = abDetail;
    this.abStatusText = abStatusText;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no layout parameters from a container, and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root rather than parent, so bind
    // always gets the layout root. parent is dereferenced below whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ab_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbVoteDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. If ab_agree_text
    // and ab_back_btn are found but ab_status_text is not, id is ab_status_text at the throw.
    missingId: {
      id = AppResources.id.ab_agree_text;
      TextView abAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (abAgreeText == null) {
        break missingId;
      }

      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken directly. No id
      // is assigned, and a later failure still reports the right one.
      RelativeLayout abDetail = (RelativeLayout) rootView;

      id = AppResources.id.ab_status_text;
      TextView abStatusText = ViewBindings.findChildViewById(rootView, id);
      if (abStatusText == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      return new AbVoteDetailBinding((RelativeLayout) rootView, abAgreeText, abBackBtn, abDetail,
          abStatusText, abTitle);
    }
    // getResourceName returns the package:type/entry form, which is added after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
