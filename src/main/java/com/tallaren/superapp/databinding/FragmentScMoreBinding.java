/*
 * Binds the fragment_sc_more layout to typed fields. inflate builds the view tree from that layout
 * resource and hands its root to bind, which finds eighteen child views by id and passes them,
 * with the root, to the private constructor. A caller that already holds an inflated view can call
 * bind directly. Any id that cannot be found stops the binding with a NullPointerException naming
 * that id, so an instance exists only when every field refers to a view that was found.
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

public final class FragmentScMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView imvCall;

  @NonNull
  public final AppCompatImageView imvFanpage;

  @NonNull
  public final AppCompatImageView imvFaq;

  @NonNull
  public final AppCompatImageView imvStore;

  @NonNull
  public final AppCompatImageView imvWeb;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutFanpage;

  @NonNull
  public final RelativeLayout layoutFaq;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutWeb;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFanpage;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeb;

  private FragmentScMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView imvCall,
      @NonNull AppCompatImageView imvFanpage, @NonNull AppCompatImageView imvFaq,
      @NonNull AppCompatImageView imvStore, @NonNull AppCompatImageView imvWeb,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutChat,
      @NonNull RelativeLayout layoutFanpage, @NonNull RelativeLayout layoutFaq,
      @NonNull RelativeLayout layoutStore, @NonNull RelativeLayout layoutWeb,
      @NonNull TextView tvCall, @NonNull TextView tvFanpage, @NonNull TextView tvFaq,
      @NonNull TextView tvStore, @NonNull TextView tvTitle, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvCall = imvCall;
    this.imvFanpage = imvFanpage;
    this.imvFaq = imvFaq;
    this.imvStore = imvStore;
    this.imvWeb = imvWeb;
    this.layoutBack = layoutBack;
    this.layoutChat = layoutChat;
    this.layoutFanpage = layoutFanpage;
    this.layoutFaq = layoutFaq;
    this.layoutStore = layoutStore;
    this.layoutWeb = layoutWeb;
    this.tvCall = tvCall;
    this.tvFanpage = tvFanpage;
    this.tvFaq = tvFaq;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvWeb = tvWeb;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters derived from
   * a parent, and the caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static FragmentScMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. Passing parent still
    // lets it build layout parameters that fit that parent, and the attachment is done by hand on
    // the next lines.
    View root = inflater.inflate(AppResources.layout.fragment_sc_more, parent, false);
    // The root is added as the parent's last child before any lookup runs, so it stays attached
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the same order as the constructor's parameters and returns a binding
   * only after all eighteen are found. It works on any inflated view whose tree holds these ids,
   * not only on one made by inflate.
   */
  @NonNull
  public static FragmentScMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below. The block can end in no other
    // way, because its last statement returns.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id of the view that
      // was null. For example, if btnBack, imvCall and imvFanpage are found but imvFaq is not, id
      // equals AppResources.id.imvFaq and the lookups from imvStore onward never run.
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.imvCall;
      AppCompatImageView imvCall = ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }

      id = AppResources.id.imvFanpage;
      AppCompatImageView imvFanpage = ViewBindings.findChildViewById(rootView, id);
      if (imvFanpage == null) {
        break missingId;
      }

      id = AppResources.id.imvFaq;
      AppCompatImageView imvFaq = ViewBindings.findChildViewById(rootView, id);
      if (imvFaq == null) {
        break missingId;
      }

      id = AppResources.id.imvStore;
      AppCompatImageView imvStore = ViewBindings.findChildViewById(rootView, id);
      if (imvStore == null) {
        break missingId;
      }

      id = AppResources.id.imvWeb;
      AppCompatImageView imvWeb = ViewBindings.findChildViewById(rootView, id);
      if (imvWeb == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_chat;
      RelativeLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = AppResources.id.layout_fanpage;
      RelativeLayout layoutFanpage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanpage == null) {
        break missingId;
      }

      id = AppResources.id.layout_faq;
      RelativeLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = AppResources.id.layout_store;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = AppResources.id.layout_web;
      RelativeLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = AppResources.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = AppResources.id.tvFanpage;
      TextView tvFanpage = ViewBindings.findChildViewById(rootView, id);
      if (tvFanpage == null) {
        break missingId;
      }

      id = AppResources.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = AppResources.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvWeb;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other class
      // makes this line throw ClassCastException after all lookups have succeeded.
      return new FragmentScMoreBinding((RelativeLayout) rootView, btnBack, imvCall, imvFanpage,
          imvFaq, imvStore, imvWeb, layoutBack, layoutChat, layoutFanpage, layoutFaq, layoutStore,
          layoutWeb, tvCall, tvFanpage, tvFaq, tvStore, tvTitle, tvWeb);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
