/*
 * Holds direct references to the views of the holder_tab_home_quick_contact_detail layout, so
 * callers can reach each one without searching the tree again. Either inflate overload inflates
 * the layout and hands its root to bind. bind can also be called directly on a tree that was
 * already inflated from this layout. bind looks up twenty-five children by id in a fixed order and
 * throws on the first one that is absent; otherwise it passes them all, with the root, to the
 * private constructor. Every field is final and set once, so if views are later replaced in the
 * tree, the fields keep pointing at the old ones.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout it came from.
 */
public final class HolderTabHomeQuickContactDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot, whose return type
   * is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contactAvatarText;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDouble1;

  @NonNull
  public final AppCompatImageView ivDouble2;

  @NonNull
  public final AppCompatImageView ivQuadruple1;

  @NonNull
  public final AppCompatImageView ivQuadruple2;

  @NonNull
  public final AppCompatImageView ivQuadruple3;

  @NonNull
  public final AppCompatImageView ivQuadruple4;

  @NonNull
  public final AppCompatImageView ivTriple1;

  @NonNull
  public final AppCompatImageView ivTriple2;

  @NonNull
  public final AppCompatImageView ivTriple3;

  @NonNull
  public final RelativeLayout layoutCover;

  /**
   * Refers to the same object as rootView rather than to a separate child, because bind fills it
   * by casting the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  @NonNull
  public final LinearLayout llAvatarDouble;

  @NonNull
  public final LinearLayout llAvatarQuadruple;

  @NonNull
  public final LinearLayout llAvatarTriple;

  @NonNull
  public final LinearLayout llQuadruple1;

  @NonNull
  public final LinearLayout llQuadruple2;

  @NonNull
  public final LinearLayout llTriple2;

  @NonNull
  public final CardView rlAvatarGroup;

  @NonNull
  public final RoundedImageView threadAvatar;

  @NonNull
  public final RoundTextView threadNumberUnread;

  @NonNull
  public final TextView tvMoreAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks and only stores references.
   */
  private HolderTabHomeQuickContactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contactAvatarText, @NonNull CircleImageView ivCover,
      @NonNull AppCompatImageView ivDouble1, @NonNull AppCompatImageView ivDouble2,
      @NonNull AppCompatImageView ivQuadruple1, @NonNull AppCompatImageView ivQuadruple2,
      @NonNull AppCompatImageView ivQuadruple3, @NonNull AppCompatImageView ivQuadruple4,
      @NonNull AppCompatImageView ivTriple1, @NonNull AppCompatImageView ivTriple2,
      @NonNull AppCompatImageView ivTriple3, @NonNull RelativeLayout layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull FrameLayout layoutThreadAvatar,
      @NonNull LinearLayout llAvatarDouble, @NonNull LinearLayout llAvatarQuadruple,
      @NonNull LinearLayout llAvatarTriple, @NonNull LinearLayout llQuadruple1,
      @NonNull LinearLayout llQuadruple2, @NonNull LinearLayout llTriple2,
      @NonNull CardView rlAvatarGroup, @NonNull RoundedImageView threadAvatar,
      @NonNull RoundTextView threadNumberUnread, @NonNull TextView tvMoreAvatar,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.ivCover = ivCover;
    this.ivDouble1 = ivDouble1;
    this.ivDouble2 = ivDouble2;
    this.ivQuadruple1 = ivQuadruple1;
    this.ivQuadruple2 = ivQuadruple2;
    this.ivQuadruple3 = ivQuadruple3;
    this.ivQuadruple4 = ivQuadruple4;
    this.ivTriple1 = ivTriple1;
    this.ivTriple2 = ivTriple2;
    this.ivTriple3 = ivTriple3;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.llAvatarDouble = llAvatarDouble;
    this.llAvatarQuadruple = llAvatarQuadruple;
    this.llAvatarTriple = llAvatarTriple;
    this.llQuadruple1 = llQuadruple1;
    this.llQuadruple2 = llQuadruple2;
    this.llTriple2 = llTriple2;
    this.rlAvatarGroup = rlAvatarGroup;
    this.threadAvatar = threadAvatar;
    this.threadNumberUnread = threadNumberUnread;
    this.tvMoreAvatar = tvMoreAvatar;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTabHomeQuickContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into LayoutParams,
    // so a caller that adds the view later must supply params itself if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTabHomeQuickContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's LayoutParams; passing true would make inflate return the parent, and bind would
    // then be handed the wrong view.
    View root = inflater.inflate(R.layout.holder_tab_home_quick_contact_detail, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static HolderTabHomeQuickContactDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, and success returns from inside it, so
    // the code after the block runs only when a view is missing; id then still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.contact_avatar_text;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // nothing has this id; because the result is cast to the declared type, a view with the
      // right id but another class fails with ClassCastException instead of the missing-view
      // error.
      AppCompatTextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDouble1;
      AppCompatImageView ivDouble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble1 == null) {
        break missingId;
      }

      id = R.id.ivDouble2;
      AppCompatImageView ivDouble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble2 == null) {
        break missingId;
      }

      id = R.id.ivQuadruple1;
      AppCompatImageView ivQuadruple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple1 == null) {
        break missingId;
      }

      id = R.id.ivQuadruple2;
      AppCompatImageView ivQuadruple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple2 == null) {
        break missingId;
      }

      id = R.id.ivQuadruple3;
      AppCompatImageView ivQuadruple3 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple3 == null) {
        break missingId;
      }

      id = R.id.ivQuadruple4;
      AppCompatImageView ivQuadruple4 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuadruple4 == null) {
        break missingId;
      }

      id = R.id.ivTriple1;
      AppCompatImageView ivTriple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple1 == null) {
        break missingId;
      }

      id = R.id.ivTriple2;
      AppCompatImageView ivTriple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple2 == null) {
        break missingId;
      }

      id = R.id.ivTriple3;
      AppCompatImageView ivTriple3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple3 == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      RelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The root is not looked up by id, so id keeps the value from layout_cover; if bind is
      // handed a view that is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // The lookup order only decides which id is named when several views are missing: the first
      // null ends the search, so later absent views go unreported.
      id = R.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatarDouble;
      LinearLayout llAvatarDouble = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarDouble == null) {
        break missingId;
      }

      id = R.id.llAvatarQuadruple;
      LinearLayout llAvatarQuadruple = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarQuadruple == null) {
        break missingId;
      }

      id = R.id.llAvatarTriple;
      LinearLayout llAvatarTriple = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTriple == null) {
        break missingId;
      }

      id = R.id.llQuadruple1;
      LinearLayout llQuadruple1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple1 == null) {
        break missingId;
      }

      id = R.id.llQuadruple2;
      LinearLayout llQuadruple2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuadruple2 == null) {
        break missingId;
      }

      id = R.id.llTriple2;
      LinearLayout llTriple2 = ViewBindings.findChildViewById(rootView, id);
      if (llTriple2 == null) {
        break missingId;
      }

      id = R.id.rlAvatarGroup;
      CardView rlAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarGroup == null) {
        break missingId;
      }

      id = R.id.thread_avatar;
      RoundedImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = R.id.thread_number_unread;
      RoundTextView threadNumberUnread = ViewBindings.findChildViewById(rootView, id);
      if (threadNumberUnread == null) {
        break missingId;
      }

      id = R.id.tvMoreAvatar;
      TextView tvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast again here, and both casts yield the same object, so getRoot and
      // layoutRoot return the same view.
      return new HolderTabHomeQuickContactDetailBinding((RelativeLayout) rootView, contactAvatarText,
          ivCover, ivDouble1, ivDouble2, ivQuadruple1, ivQuadruple2, ivQuadruple3, ivQuadruple4,
          ivTriple1, ivTriple2, ivTriple3, layoutCover, layoutRoot, layoutThreadAvatar,
          llAvatarDouble, llAvatarQuadruple, llAvatarTriple, llQuadruple1, llQuadruple2, llTriple2,
          rlAvatarGroup, threadAvatar, threadNumberUnread, tvMoreAvatar, tvTitle, tvViewAll);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so if tv_view_all is
    // the only absent view, the message ends in id/tv_view_all.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
