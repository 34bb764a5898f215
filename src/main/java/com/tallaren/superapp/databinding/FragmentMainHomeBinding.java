/*
 * Wraps the views of the fragment_main_home layout so callers can reach them through typed fields
 * instead of repeated lookups. Either inflate overload inflates the layout and hands the new root
 * to bind. bind finds each required child under that root in a fixed order and passes them all to
 * the private constructor. If any child is absent, bind throws before an instance exists, so an
 * instance is never left partly filled. Fields are assigned once and never change.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainHomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated layout root, which bind casts to RelativeLayout, so the layout's top element must
   * be a RelativeLayout or that cast throws ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * This and each public field after it hold a child view found by bind; none can be null, because
   * bind throws instead of constructing when a lookup returns null.
   */
  public final CircleImageView avatar;

  public final CircleImageView avatarWhite;

  public final androidx.appcompat.widget.AppCompatImageView btnBackSearch;

  public final androidx.appcompat.widget.AppCompatImageView btnClearText;

  public final androidx.appcompat.widget.AppCompatImageView btnNotification;

  public final androidx.appcompat.widget.AppCompatImageView btnSearch;

  public final CardView fabSupport;

  public final LoadingView loadingView;

  public final RecyclerView rcvList;

  public final RecyclerView searchData;

  public final ConstraintLayout searchLayout;

  public final LoadingView searchLoadingView;

  public final SwipeRefreshLayout srlSwipeRefreshData;

  public final androidx.appcompat.widget.AppCompatImageView supportImg;

  public final androidx.appcompat.widget.LinearLayoutCompat toolbar;

  public final ConstraintLayout toolbarFunction;

  public final ConstraintLayout toolbarSearch;

  public final EditText toolbarSearchText;

  public final AppCompatTextView tvAvatar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentMainHomeBinding(RelativeLayout rootView,
      CircleImageView avatar, CircleImageView avatarWhite,
      androidx.appcompat.widget.AppCompatImageView btnBackSearch,
      androidx.appcompat.widget.AppCompatImageView btnClearText,
      androidx.appcompat.widget.AppCompatImageView btnNotification,
      androidx.appcompat.widget.AppCompatImageView btnSearch, CardView fabSupport,
      LoadingView loadingView, RecyclerView rcvList,
      RecyclerView searchData, ConstraintLayout searchLayout,
      LoadingView searchLoadingView, SwipeRefreshLayout srlSwipeRefreshData,
      androidx.appcompat.widget.AppCompatImageView supportImg,
      androidx.appcompat.widget.LinearLayoutCompat toolbar,
      ConstraintLayout toolbarFunction, ConstraintLayout toolbarSearch,
      EditText toolbarSearchText, AppCompatTextView tvAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.btnBackSearch = btnBackSearch;
    this.btnClearText = btnClearText;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.fabSupport = fabSupport;
    this.loadingView = loadingView;
    this.rcvList = rcvList;
    this.searchData = searchData;
    this.searchLayout = searchLayout;
    this.searchLoadingView = searchLoadingView;
    this.srlSwipeRefreshData = srlSwipeRefreshData;
    this.supportImg = supportImg;
    this.toolbar = toolbar;
    this.toolbarFunction = toolbarFunction;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchText = toolbarSearchText;
    this.tvAvatar = tvAvatar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMainHomeBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout params for
    // the root, so the root's own layout attributes in the XML may not take effect until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentMainHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the root, not the parent, comes back and can
    // be given to bind; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(AppResources.layout.fragment_main_home, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent fails with a
    // NullPointerException at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainHomeBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Labeled block: any failed check breaks out to the code after it, while id still holds the ID
    // that was just looked up.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // missing and not an earlier one that was found.
      id = AppResources.id.avatar;
      // findChildViewById returns a generic type inferred from this declaration, so a view with
      // this ID but of another class throws ClassCastException here rather than returning null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.avatar_white;
      CircleImageView avatarWhite = ViewBindings.findChildViewById(rootView, id);
      if (avatarWhite == null) {
        break missingId;
      }

      id = AppResources.id.btn_back_search;
      androidx.appcompat.widget.AppCompatImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_clear_text;
      androidx.appcompat.widget.AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = AppResources.id.btn_notification;
      androidx.appcompat.widget.AppCompatImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = AppResources.id.btn_search;
      androidx.appcompat.widget.AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.fabSupport;
      CardView fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = AppResources.id.search_data;
      RecyclerView searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = AppResources.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AppResources.id.search_loading_view;
      LoadingView searchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingView == null) {
        break missingId;
      }

      id = AppResources.id.srl_swipe_refresh_data;
      SwipeRefreshLayout srlSwipeRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefreshData == null) {
        break missingId;
      }

      id = AppResources.id.support_img;
      androidx.appcompat.widget.AppCompatImageView supportImg = ViewBindings.findChildViewById(rootView, id);
      if (supportImg == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      androidx.appcompat.widget.LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_function;
      ConstraintLayout toolbarFunction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_search;
      ConstraintLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_search_text;
      EditText toolbarSearchText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchText == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; views are passed in the constructor's
      // parameter order, which must match its signature.
      return new FragmentMainHomeBinding((RelativeLayout) rootView, avatar, avatarWhite,
          btnBackSearch, btnClearText, btnNotification, btnSearch, fabSupport, loadingView, rcvList,
          searchData, searchLayout, searchLoadingView, srlSwipeRefreshData, supportImg, toolbar,
          toolbarFunction, toolbarSearch, toolbarSearchText, tvAvatar);
    }
    // For example, if avatar is found but avatar_white is not, the break leaves id set to
    // AppResources.id.avatar_white, and getResourceName turns it into a package:id/avatar_white
    // style name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
