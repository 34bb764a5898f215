/*
 * Binds the header_my_profile layout to typed references rooted at a ConstraintLayout. Inflate
 * builds the tree and hands its root to bind. Bind resolves each required child by id and wraps
 * two included sections in their own binding classes. Lookup stops at the first absent id and
 * throws; otherwise the private constructor stores every reference, so no field holds null.
 * Callers reach the nested sections' views through vPicProfile and viewPostContent rather than
 * through fields of this class.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final AppCompatImageView imgProfileSex;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEditStatus;

  @NonNull
  public final ConstraintLayout llEditStatus;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvEditStatus;

  @NonNull
  public final AppCompatTextView tvwProfileAge;

  @NonNull
  public final AppCompatTextView tvwProfileName;

  @NonNull
  public final EllipsisTextView tvwProfileStatus;

  /**
   * A binding object rather than a view: its root is the view found under the vPicProfile id, and
   * its own children are reached through it.
   */
  @NonNull
  public final ViewAlbumProfileBinding vPicProfile;

  /**
   * Plain View; bind does no cast for it, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewDividerProfile;

  @NonNull
  public final ViewPostContentSocialBinding viewPostContent;

  /**
   * Receives the two nested bindings already built, so by the time an instance exists their
   * lookups have completed too.
   */
  private HeaderMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull AppCompatImageView imgProfileSex,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivEditStatus,
      @NonNull ConstraintLayout llEditStatus, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvEditStatus, @NonNull AppCompatTextView tvwProfileAge,
      @NonNull AppCompatTextView tvwProfileName, @NonNull EllipsisTextView tvwProfileStatus,
      @NonNull ViewAlbumProfileBinding vPicProfile, @NonNull View viewDividerProfile,
      @NonNull ViewPostContentSocialBinding viewPostContent) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.imgProfileSex = imgProfileSex;
    this.ivAvatar = ivAvatar;
    this.ivEditStatus = ivEditStatus;
    this.llEditStatus = llEditStatus;
    this.tvAvatar = tvAvatar;
    this.tvEditStatus = tvEditStatus;
    this.tvwProfileAge = tvwProfileAge;
    this.tvwProfileName = tvwProfileName;
    this.tvwProfileStatus = tvwProfileStatus;
    this.vPicProfile = vPicProfile;
    this.viewDividerProfile = viewDividerProfile;
    this.viewPostContent = viewPostContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root rather than the parent, which is what bind
    // must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.header_my_profile, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.flAvatar;
      // A null result means either that the id is absent or that rootView has no children to
      // search. If the id belongs to a view of another type, the cast throws ClassCastException
      // instead of reaching the error path.
      FrameLayout flAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.img_profile_sex;
      AppCompatImageView imgProfileSex = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfileSex == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditStatus;
      AppCompatImageView ivEditStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditStatus == null) {
        break missingId;
      }

      id = R.id.llEditStatus;
      ConstraintLayout llEditStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditStatus == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      AppCompatTextView tvAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvEditStatus;
      AppCompatTextView tvEditStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditStatus == null) {
        break missingId;
      }

      id = R.id.tvw_profile_age;
      AppCompatTextView tvwProfileAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileAge == null) {
        break missingId;
      }

      id = R.id.tvw_profile_name;
      AppCompatTextView tvwProfileName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileName == null) {
        break missingId;
      }

      id = R.id.tvw_profile_status;
      EllipsisTextView tvwProfileStatus = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwProfileStatus == null) {
        break missingId;
      }

      id = R.id.vPicProfile;
      View vPicProfile = ViewBindings.findChildViewById(rootView, id);
      if (vPicProfile == null) {
        break missingId;
      }
      // This is built right after its view is found, so any exception from
      // ViewAlbumProfileBinding.bind propagates before the later ids are checked and does not pass
      // through the missing-id message below.
      ViewAlbumProfileBinding binding_vPicProfile = ViewAlbumProfileBinding.bind(vPicProfile);

      id = R.id.viewDividerProfile;
      View viewDividerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerProfile == null) {
        break missingId;
      }

      id = R.id.viewPostContent;
      View viewPostContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPostContent == null) {
        break missingId;
      }
      // Same pattern as vPicProfile: the found view becomes the root handed to the nested binding.
      ViewPostContentSocialBinding binding_viewPostContent = ViewPostContentSocialBinding.bind(viewPostContent);

      // The two included sections are passed as binding objects, not raw views; the root cast
      // requires the layout's root to be a ConstraintLayout.
      return new HeaderMyProfileBinding((ConstraintLayout) rootView, flAvatar, imgProfileSex,
          ivAvatar, ivEditStatus, llEditStatus, tvAvatar, tvEditStatus, tvwProfileAge,
          tvwProfileName, tvwProfileStatus, binding_vPicProfile, viewDividerProfile,
          binding_viewPostContent);
    }
    // For example, if tvEditStatus is the first id not found, the break after its lookup leaves id
    // set to it, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
