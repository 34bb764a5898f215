/*
 * Keeps typed references to the views of the fragment_avno_manager_new layout so callers can use
 * them without looking each one up again. Both inflate overloads build the layout and pass its
 * root to bind. bind finds eighteen child views by id, in the order the fields are declared, casts
 * the root to NestedScrollView and hands everything to the private constructor. A caller that
 * already has an inflated hierarchy can call bind directly. bind either returns a binding whose
 * view fields are all non-null or throws, so a half-filled binding is never handed out.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAvnoManagerNewBinding implements ViewBinding {
  /**
   * This is the top view of the layout. It stays private and is reached through getRoot, which
   * returns it as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final AspectImageView imgFirstImage;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfoPackage;

  @NonNull
  public final LinearLayout llInfoUser;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvInfoPackage;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final RoundTextView tvActive;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberAVNO;

  @NonNull
  public final RoundTextView tvTopUp;

  @NonNull
  public final View viewDividerPayAs;

  @NonNull
  public final View viewDividerPlan;

  /**
   * This field is not looked up by id. bind fills it with the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView viewParent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * already found under the root.
   */
  private FragmentAvnoManagerNewBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameAvatar, @NonNull AspectImageView imgFirstImage,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llInfoPackage,
      @NonNull LinearLayout llInfoUser, @NonNull LinearLayout llPackage,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rvInfoPackage,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvAccountBalance, @NonNull RoundTextView tvActive,
      @NonNull TextView tvAvatarName, @NonNull TextView tvName, @NonNull TextView tvNumberAVNO,
      @NonNull RoundTextView tvTopUp, @NonNull View viewDividerPayAs,
      @NonNull View viewDividerPlan, @NonNull NestedScrollView viewParent) {
    this.rootView = rootView;
    this.frameAvatar = frameAvatar;
    this.imgFirstImage = imgFirstImage;
    this.ivAvatar = ivAvatar;
    this.llInfoPackage = llInfoPackage;
    this.llInfoUser = llInfoUser;
    this.llPackage = llPackage;
    this.llPrice = llPrice;
    this.rvInfoPackage = rvInfoPackage;
    this.rvPackage = rvPackage;
    this.rvPrice = rvPrice;
    this.tvAccountBalance = tvAccountBalance;
    this.tvActive = tvActive;
    this.tvAvatarName = tvAvatarName;
    this.tvName = tvName;
    this.tvNumberAVNO = tvNumberAVNO;
    this.tvTopUp = tvTopUp;
    this.viewDividerPayAs = viewDividerPayAs;
    this.viewDividerPlan = viewDividerPlan;
    this.viewParent = viewParent;
  }

  /**
   * This meets the ViewBinding contract with a narrower return type, so callers get the
   * NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when the parent's params matter.
   */
  @NonNull
  public static FragmentAvnoManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvnoManagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so this call returns the layout's own root and not the parent, and bind needs
    // that root to cast and search.
    View root = inflater.inflate(AppResources.layout.fragment_avno_manager_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any view whose hierarchy comes from this layout. The root must be a
   * NestedScrollView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentAvnoManagerNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of the labelled block to the throw below and skips the return.
    // id is reassigned before every lookup, so at that point it holds the id that was not found.
    // For example, if frameAvatar and img_first_image are found but ivAvatar is not, id equals
    // AppResources.id.ivAvatar when the block exits.
    missingId: {
      id = AppResources.id.frameAvatar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The typed local relies on a generic cast, so a view of the wrong class fails here with
      // ClassCastException instead of returning null.
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_first_image;
      AspectImageView imgFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstImage == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.llInfoPackage;
      LinearLayout llInfoPackage = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPackage == null) {
        break missingId;
      }

      id = AppResources.id.llInfoUser;
      LinearLayout llInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (llInfoUser == null) {
        break missingId;
      }

      id = AppResources.id.llPackage;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = AppResources.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = AppResources.id.rvInfoPackage;
      RecyclerView rvInfoPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoPackage == null) {
        break missingId;
      }

      id = AppResources.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = AppResources.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvActive;
      RoundTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatarName;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberAVNO;
      TextView tvNumberAVNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAVNO == null) {
        break missingId;
      }

      id = AppResources.id.tvTopUp;
      RoundTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = AppResources.id.viewDividerPayAs;
      View viewDividerPayAs = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPayAs == null) {
        break missingId;
      }

      id = AppResources.id.viewDividerPlan;
      View viewDividerPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPlan == null) {
        break missingId;
      }

      // The root also serves as viewParent. The cast throws ClassCastException if the layout's top
      // view is not a NestedScrollView.
      NestedScrollView viewParent = (NestedScrollView) rootView;

      // This is reached only when all eighteen lookups found a view.
      return new FragmentAvnoManagerNewBinding((NestedScrollView) rootView, frameAvatar,
          imgFirstImage, ivAvatar, llInfoPackage, llInfoUser, llPackage, llPrice, rvInfoPackage,
          rvPackage, rvPrice, tvAccountBalance, tvActive, tvAvatarName, tvName, tvNumberAVNO,
          tvTopUp, viewDividerPayAs, viewDividerPlan, viewParent);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, keeps every public field non-null
    // for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
