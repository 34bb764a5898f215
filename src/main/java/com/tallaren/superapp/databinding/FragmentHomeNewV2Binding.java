/*
 * Inflates the layout resource fragment_home_new_v2 and gathers typed references to 42 of its
 * descendant views, plus the root ConstraintLayout, into one immutable holder. Control runs
 * inflate, then bind, then the private constructor: inflate builds the view tree, bind finds each
 * required child by id and fails fast if any is absent, and the constructor only stores what bind
 * found. Callers then reach views through the public final fields instead of repeated findViewById
 * calls. The holder keeps no state beyond these references, and nothing in it changes after
 * construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the top view through getRoot. Instances come only
 * from the static bind and inflate methods because the constructor is private, so every instance
 * has passed the full lookup in bind.
 */
public final class FragmentHomeNewV2Binding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. It stays private and is exposed only through
   * getRoot, whose return type is narrowed to ConstraintLayout. bind casts to that type, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here down is final and annotated non-null. bind only reaches the
   * constructor after each lookup has returned a view, so none of these references is null on any
   * instance.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView9;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarWhite;

  @NonNull
  public final AppCompatImageView btnBackSearch;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final AppCompatImageView btnNotification;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout ctlData;

  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final ConstraintLayout ctlInfo;

  @NonNull
  public final ConstraintLayout ctlMain;

  @NonNull
  public final CardView fabSupport;

  @NonNull
  public final AppCompatImageView imgData;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView imgWallet;

  @NonNull
  public final LinearLayout layoutGamezone;

  @NonNull
  public final LinearLayout layoutLoyalty;

  @NonNull
  public final LinearLayout layoutLucky;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout llMyLoyalty;

  @NonNull
  public final LinearLayout llNoSearch;

  /**
   * loadingView and searchLoadingView share the app's LoadingView type but come from separate ids,
   * loading_view and search_loading_view. They are two distinct views in the tree.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rcvBanner;

  @NonNull
  public final RecyclerView rcvFunc;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerView searchData;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LoadingView searchLoadingView;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefreshData;

  @NonNull
  public final AppCompatImageView supportImg;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final EditText toolbarSearchText;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvKs;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumData;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPoint;

  /**
   * Plain field assignment with no checks or side effects. The null checks happen earlier, in
   * bind, which is the only caller. The parameter order must match both the argument list in bind
   * and the field assignments below. Adding a view to the layout means adding a field, a
   * parameter, an assignment and a lookup together.
   */
  private FragmentHomeNewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView9,
      @NonNull AppCompatTextView appCompatTextView, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarWhite, @NonNull AppCompatImageView btnBackSearch,
      @NonNull AppCompatImageView btnClearText, @NonNull AppCompatImageView btnNotification,
      @NonNull AppCompatImageView btnSearch, @NonNull ConstraintLayout ctlData,
      @NonNull ConstraintLayout ctlHeader, @NonNull ConstraintLayout ctlInfo,
      @NonNull ConstraintLayout ctlMain, @NonNull CardView fabSupport,
      @NonNull AppCompatImageView imgData, @NonNull AppCompatImageView imgInfo,
      @NonNull AppCompatImageView imgWallet, @NonNull LinearLayout layoutGamezone,
      @NonNull LinearLayout layoutLoyalty, @NonNull LinearLayout layoutLucky,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutVideo,
      @NonNull LinearLayout llMyLoyalty, @NonNull LinearLayout llNoSearch,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rcvBanner,
      @NonNull RecyclerView rcvFunc, @NonNull RecyclerView rcvList,
      @NonNull RecyclerView searchData, @NonNull ConstraintLayout searchLayout,
      @NonNull LoadingView searchLoadingView, @NonNull SwipeRefreshLayout srlSwipeRefreshData,
      @NonNull AppCompatImageView supportImg, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout toolbarFunction, @NonNull ConstraintLayout toolbarSearch,
      @NonNull EditText toolbarSearchText, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvKs, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNumData, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPoint) {
    this.rootView = rootView;
    this.appCompatImageView9 = appCompatImageView9;
    this.appCompatTextView = appCompatTextView;
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.btnBackSearch = btnBackSearch;
    this.btnClearText = btnClearText;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.ctlData = ctlData;
    this.ctlHeader = ctlHeader;
    this.ctlInfo = ctlInfo;
    this.ctlMain = ctlMain;
    this.fabSupport = fabSupport;
    this.imgData = imgData;
    this.imgInfo = imgInfo;
    this.imgWallet = imgWallet;
    this.layoutGamezone = layoutGamezone;
    this.layoutLoyalty = layoutLoyalty;
    this.layoutLucky = layoutLucky;
    this.layoutMore = layoutMore;
    this.layoutVideo = layoutVideo;
    this.llMyLoyalty = llMyLoyalty;
    this.llNoSearch = llNoSearch;
    this.loadingView = loadingView;
    this.rcvBanner = rcvBanner;
    this.rcvFunc = rcvFunc;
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
    this.tvKs = tvKs;
    this.tvName = tvName;
    this.tvNumData = tvNumData;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
  }

  /**
   * Returns the same root view instance on every call. This is the view a fragment would hand back
   * as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The layout's root gets no parent-derived layout
   * params, and nothing is attached. Equivalent to calling the three-argument overload with null
   * and false.
   */
  @NonNull
  public static FragmentHomeNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view. With a null parent and false, the tree is inflated standalone.
   */
  @NonNull
  public static FragmentHomeNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach. Passing
    // parent still lets the inflater build layout params for the root from parent. Inflating with
    // attach set to true would make inflate return parent rather than the layout's root, and bind
    // would then look up ids and cast the wrong view.
    View root = inflater.inflate(AppResources.layout.fragment_home_new_v2, parent, false);
    // Attaching happens here by hand, after inflation, so root stays the layout's own root view.
    // The binding is still built from root, not from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the lookup and its failure on a missing id apply to
    // freshly inflated views as well as to views supplied from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any already-built view, for example one a fragment system has inflated itself.
   * rootView must be a ConstraintLayout and must contain every id below, or the method throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static FragmentHomeNewV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id, which is reported in the exception below.
    int id;
    // A labelled block used as a structured goto. A break missingId jumps straight past the return
    // to the error code after the block. Normal completion of the block is impossible, because its
    // last statement returns. So the code after it runs only when a lookup fails.
    missingId: {
      // Each lookup first stores the id in the shared variable and then searches under rootView.
      // If the search returns null, id still holds the id that failed. For example, if
      // avatar_white is absent, the break happens with id equal to AppResources.id.avatar_white,
      // and the message names that resource.
      id = AppResources.id.appCompatImageView9;
      // ViewBindings.findChildViewById returns the generic type the assignment asks for. A view
      // with this id but of an incompatible class would fail with a ClassCastException here rather
      // than the missing-view error.
      AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView9 == null) {
        break missingId;
      }

      id = AppResources.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = AppResources.id.avatar;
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
      AppCompatImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_clear_text;
      AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = AppResources.id.btn_notification;
      AppCompatImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = AppResources.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.ctl_data;
      ConstraintLayout ctlData = ViewBindings.findChildViewById(rootView, id);
      if (ctlData == null) {
        break missingId;
      }

      id = AppResources.id.ctl_header;
      ConstraintLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = AppResources.id.ctl_info;
      ConstraintLayout ctlInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlInfo == null) {
        break missingId;
      }

      id = AppResources.id.ctl_main;
      ConstraintLayout ctlMain = ViewBindings.findChildViewById(rootView, id);
      if (ctlMain == null) {
        break missingId;
      }

      id = AppResources.id.fabSupport;
      CardView fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = AppResources.id.img_data;
      AppCompatImageView imgData = ViewBindings.findChildViewById(rootView, id);
      if (imgData == null) {
        break missingId;
      }

      id = AppResources.id.img_info;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = AppResources.id.img_wallet;
      AppCompatImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields. Only the first missing view is reported,
      // so a layout missing several ids shows one error per fix.
      id = AppResources.id.layout_gamezone;
      LinearLayout layoutGamezone = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamezone == null) {
        break missingId;
      }

      id = AppResources.id.layout_loyalty;
      LinearLayout layoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyalty == null) {
        break missingId;
      }

      id = AppResources.id.layout_lucky;
      LinearLayout layoutLucky = ViewBindings.findChildViewById(rootView, id);
      if (layoutLucky == null) {
        break missingId;
      }

      id = AppResources.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_my_loyalty;
      LinearLayout llMyLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (llMyLoyalty == null) {
        break missingId;
      }

      id = AppResources.id.ll_no_search;
      LinearLayout llNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearch == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_banner;
      RecyclerView rcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rcvBanner == null) {
        break missingId;
      }

      id = AppResources.id.rcv_func;
      RecyclerView rcvFunc = ViewBindings.findChildViewById(rootView, id);
      if (rcvFunc == null) {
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
      AppCompatImageView supportImg = ViewBindings.findChildViewById(rootView, id);
      if (supportImg == null) {
        break missingId;
      }

      // The id toolbar is looked up like any other child. Its declared type here,
      // LinearLayoutCompat, must match the element used in the layout.
      id = AppResources.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.tv_ks;
      AppCompatTextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_num_data;
      AppCompatTextView tvNumData = ViewBindings.findChildViewById(rootView, id);
      if (tvNumData == null) {
        break missingId;
      }

      id = AppResources.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last of the 42 required lookups. Reaching the line after this check means every local
      // variable above is non-null.
      id = AppResources.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The explicit cast narrows the View parameter to ConstraintLayout. If the caller passed a
      // root of another type, this throws ClassCastException after all lookups have already
      // succeeded.
      return new FragmentHomeNewV2Binding((ConstraintLayout) rootView, appCompatImageView9,
          appCompatTextView, avatar, avatarWhite, btnBackSearch, btnClearText, btnNotification,
          btnSearch, ctlData, ctlHeader, ctlInfo, ctlMain, fabSupport, imgData, imgInfo, imgWallet,
          layoutGamezone, layoutLoyalty, layoutLucky, layoutMore, layoutVideo, llMyLoyalty,
          llNoSearch, loadingView, rcvBanner, rcvFunc, rcvList, searchData, searchLayout,
          searchLoadingView, srlSwipeRefreshData, supportImg, toolbar, toolbarFunction,
          toolbarSearch, toolbarSearchText, tvAvatar, tvKs, tvName, tvNumData, tvPhone, tvPoint);
    }
    // Turns the numeric id back into its resource name for a readable message. The name usually
    // takes the form package:type/entry. Resources.getResourceName throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, carrying the resource name of the
    // first id that was not found. No binding object is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
