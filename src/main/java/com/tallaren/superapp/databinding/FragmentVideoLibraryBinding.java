/*
 * Holds typed references to the views of the video library layout, whose root is a FrameLayout.
 * Either inflate overload reads the layout and passes its root to bind. bind looks up eleven child
 * views by id, in field order, and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when all eleven are found does bind call the private
 * constructor, so every public field is non-null and fixed for the life of the object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class FragmentVideoLibraryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, seen here as a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final RelativeLayout llItemCount;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final LinearLayout rootNotifyNoData;

  @NonNull
  public final SwipyRefreshLayout swipyRefreshLayoutVideo;

  @NonNull
  public final TextDrawableView tvAddFavorite;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextDrawableView tvListenAll;

  @NonNull
  public final TextView tvNoDataInfo;

  @NonNull
  public final TextView tvNoDataInfoTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentVideoLibraryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSave, @NonNull RelativeLayout llItemCount,
      @NonNull RecyclerView recyclerViewVideo, @NonNull LinearLayout rootNotifyNoData,
      @NonNull SwipyRefreshLayout swipyRefreshLayoutVideo, @NonNull TextDrawableView tvAddFavorite,
      @NonNull TextView tvCount, @NonNull TextDrawableView tvListenAll,
      @NonNull TextView tvNoDataInfo, @NonNull TextView tvNoDataInfoTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.llItemCount = llItemCount;
    this.recyclerViewVideo = recyclerViewVideo;
    this.rootNotifyNoData = rootNotifyNoData;
    this.swipyRefreshLayoutVideo = swipyRefreshLayoutVideo;
    this.tvAddFavorite = tvAddFavorite;
    this.tvCount = tvCount;
    this.tvListenAll = tvListenAll;
    this.tvNoDataInfo = tvNoDataInfo;
    this.tvNoDataInfoTitle = tvNoDataInfoTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have nothing to be resolved against
    // and are dropped; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies layout
    // params. Attaching is done below, which keeps root as the inflated layout rather than the
    // parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_video_library, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLibraryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivSave;
      // Only descendants of rootView are searched. The generic result is cast to the declared type
      // on assignment, so a view of an unrelated type under this id fails with ClassCastException
      // rather than giving null.
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llItemCount;
      RelativeLayout llItemCount = ViewBindings.findChildViewById(rootView, id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.rootNotifyNoData;
      LinearLayout rootNotifyNoData = ViewBindings.findChildViewById(rootView, id);
      if (rootNotifyNoData == null) {
        break missingId;
      }

      id = R.id.swipyRefreshLayoutVideo;
      SwipyRefreshLayout swipyRefreshLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (swipyRefreshLayoutVideo == null) {
        break missingId;
      }

      id = R.id.tvAddFavorite;
      TextDrawableView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavorite == null) {
        break missingId;
      }

      // Ids here mix snake and camel case, while the fields always take the camel form, so
      // tv_count fills tvCount and tv_listen_all fills tvListenAll.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_listen_all;
      TextDrawableView tvListenAll = ViewBindings.findChildViewById(rootView, id);
      if (tvListenAll == null) {
        break missingId;
      }

      id = R.id.tvNoDataInfo;
      TextView tvNoDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataInfo == null) {
        break missingId;
      }

      id = R.id.tvNoDataInfoTitle;
      TextView tvNoDataInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; binding a view of another type fails
      // here with ClassCastException, after every lookup has passed.
      return new FragmentVideoLibraryBinding((FrameLayout) rootView, ivSave, llItemCount,
          recyclerViewVideo, rootNotifyNoData, swipyRefreshLayoutVideo, tvAddFavorite, tvCount,
          tvListenAll, tvNoDataInfo, tvNoDataInfoTitle, tvSave);
    }
    // The name has the form package:type/entry, so a missing tvSave is reported as
    // "com.tallaren.superapp:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully bound object or this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
