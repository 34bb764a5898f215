/*
 * Holds typed references to the nine views of item_hmosan_history under a RelativeLayout root:
 * five RelativeLayout containers, a plain View with id line, and three text views. inflate
 * produces the tree, and bind resolves every child in a fixed order. The holder is built only when
 * all nine are found; otherwise bind throws a NullPointerException naming the first missing id.
 * Lookups search the whole subtree under the root, so how the containers are nested does not
 * affect which views are found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHmosanHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateTime;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mosanHistoryDate;

  @NonNull
  public final RelativeLayout please;

  @NonNull
  public final RelativeLayout transaction;

  @NonNull
  public final RelativeLayout transactionInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHmosanHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateTime, @NonNull View line, @NonNull TextView mosanHistoryDate,
      @NonNull RelativeLayout please, @NonNull RelativeLayout transaction,
      @NonNull RelativeLayout transactionInfo, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.line = line;
    this.mosanHistoryDate = mosanHistoryDate;
    this.please = please;
    this.transaction = transaction;
    this.transactionInfo = transactionInfo;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHmosanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHmosanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so layout params come from parent
    // while the later addView does the attaching.
    View root = inflater.inflate(AppResources.layout.item_hmosan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHmosanHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Nine lookups run in this order. If please, tvDate and tvValue are all absent, the break
      // comes at please, and tvDate and tvValue are never searched.
      id = AppResources.id.dateTime;
      RelativeLayout dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.mosan_history_date;
      TextView mosanHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (mosanHistoryDate == null) {
        break missingId;
      }

      id = AppResources.id.please;
      RelativeLayout please = ViewBindings.findChildViewById(rootView, id);
      if (please == null) {
        break missingId;
      }

      id = AppResources.id.transaction;
      RelativeLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = AppResources.id.transaction_info;
      RelativeLayout transactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All nine references are passed in field order. The constructor only assigns them, so this
      // is the single place where the holder's non-null fields are guaranteed.
      return new ItemHmosanHistoryBinding((RelativeLayout) rootView, dateTime, line,
          mosanHistoryDate, please, transaction, transactionInfo, tvDate, tvTitle, tvValue);
    }
    // Resolving the name needs the root's Resources. The failing id, such as tvTitle, appears in
    // the message in its full resource name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
