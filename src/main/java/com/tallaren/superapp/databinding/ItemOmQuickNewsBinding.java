/*
 * Binds the item_om_quick_news layout, whose root is a LinearLayout, to typed references for its
 * round thumbnail image and its title text. Callers can inflate the layout through either inflate
 * overload, or pass a view tree they already inflated to bind. Both routes end in bind, which
 * looks up each required child by id. If a child is absent, bind throws a NullPointerException
 * naming the first missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOmQuickNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgThumbQuickNews;

  @NonNull
  public final TextView tvwTitleQuickNews;

  /**
   * Same object as rootView, exposed publicly. bind fills it by casting the root rather than by a
   * lookup, because findChildViewById searches rootView's children and their descendants, not
   * rootView itself.
   */
  @NonNull
  public final LinearLayout viewQuickNews;

  private ItemOmQuickNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgThumbQuickNews, @NonNull TextView tvwTitleQuickNews,
      @NonNull LinearLayout viewQuickNews) {
    this.rootView = rootView;
    this.imgThumbQuickNews = imgThumbQuickNews;
    this.tvwTitleQuickNews = tvwTitleQuickNews;
    this.viewQuickNews = viewQuickNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOmQuickNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOmQuickNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // the addView below decides attachment. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(AppResources.layout.item_om_quick_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOmQuickNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after any break it names the view that was missing.
    missingId: {
      id = AppResources.id.img_thumb_quick_news;
      CircleImageView imgThumbQuickNews = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbQuickNews == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_quick_news;
      TextView tvwTitleQuickNews = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleQuickNews == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view message.
      LinearLayout viewQuickNews = (LinearLayout) rootView;

      return new ItemOmQuickNewsBinding((LinearLayout) rootView, imgThumbQuickNews,
          tvwTitleQuickNews, viewQuickNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvw_title_quick_news is absent, the thumbnail lookup succeeds and the
    // message ends with the full resource name of tvw_title_quick_news.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
