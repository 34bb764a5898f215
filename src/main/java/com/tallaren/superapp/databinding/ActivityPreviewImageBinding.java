/*
 * Binds the preview-image layout, whose root is a RelativeLayout, to typed view references. Both
 * inflate overloads end in bind, which looks up eleven required child ids in order and throws,
 * naming the first one missing. Two fields hold the root itself under different names: getRoot's
 * private rootView_ and the public layoutPreviewImage. The public field rootView is not the root
 * at all but the child view whose id is root_view, and the constructor's parameter names are
 * crossed to match.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.PreviewPager;

public final class ActivityPreviewImageBinding implements ViewBinding {
  /**
   * The layout's root; the trailing underscore keeps it apart from the public rootView field,
   * which is a different view.
   */
  private final RelativeLayout rootView_;

  public final AppCompatImageView abClose;

  public final AppCompatImageView abDownloadBtn;

  public final LinearLayout abPreviewImage;

  public final AppCompatImageView abPreviewImageBackBtn;

  public final TextView abPreviewImageCounter;

  public final TextView abPreviewImageTitle;

  public final TextView abTitle;

  public final RelativeLayout absActionBar;

  public final AppCompatImageView imgAbShare;

  /**
   * The same object as rootView_, filled by casting the root rather than by an id lookup.
   */
  public final RelativeLayout layoutPreviewImage;

  public final PreviewPager previewImageViewPager;

  /**
   * The child view with id root_view, typed as plain View because bind does no cast on it; it is
   * not the object getRoot returns.
   */
  public final View rootView;

  /**
   * The parameter named rootView is the layout root and goes into rootView_, while the parameter
   * named rootView_ is the root_view child and goes into the public rootView. Swapping these two
   * arguments in bind would silently exchange the views.
   */
  private ActivityPreviewImageBinding(RelativeLayout rootView,
      AppCompatImageView abClose, AppCompatImageView abDownloadBtn,
      LinearLayout abPreviewImage, AppCompatImageView abPreviewImageBackBtn,
      TextView abPreviewImageCounter, TextView abPreviewImageTitle,
      TextView abTitle, RelativeLayout absActionBar,
      AppCompatImageView imgAbShare, RelativeLayout layoutPreviewImage,
      PreviewPager previewImageViewPager, View rootView_) {
    this.rootView_ = rootView;
    this.abClose = abClose;
    this.abDownloadBtn = abDownloadBtn;
    this.abPreviewImage = abPreviewImage;
    this.abPreviewImageBackBtn = abPreviewImageBackBtn;
    this.abPreviewImageCounter = abPreviewImageCounter;
    this.abPreviewImageTitle = abPreviewImageTitle;
    this.abTitle = abTitle;
    this.absActionBar = absActionBar;
    this.imgAbShare = imgAbShare;
    this.layoutPreviewImage = layoutPreviewImage;
    this.previewImageViewPager = previewImageViewPager;
    this.rootView = rootView_;
  }

  /**
   * Returns the root as RelativeLayout, narrower than the View type declared by ViewBinding.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static ActivityPreviewImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout parameters, and any attaching
    // happens below, so bind always receives the layout's own root instead of the parent.
    View root = inflater.inflate(AppResources.layout.activity_preview_image, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a RelativeLayout, because it is cast for layoutPreviewImage and for
   * the constructor, and another class fails with ClassCastException.
   */
  public static ActivityPreviewImageBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.id.ab_close;
      AppCompatImageView abClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (abClose == null) {
        break missingId;
      }

      id = AppResources.id.ab_download_btn;
      AppCompatImageView abDownloadBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (abDownloadBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_preview_image;
      LinearLayout abPreviewImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (abPreviewImage == null) {
        break missingId;
      }

      id = AppResources.id.ab_preview_image_back_btn;
      AppCompatImageView abPreviewImageBackBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (abPreviewImageBackBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_preview_image_counter;
      TextView abPreviewImageCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abPreviewImageCounter == null) {
        break missingId;
      }

      id = AppResources.id.ab_preview_image_title;
      TextView abPreviewImageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abPreviewImageTitle == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      TextView abTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = AppResources.id.abs__action_bar;
      RelativeLayout absActionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (absActionBar == null) {
        break missingId;
      }

      id = AppResources.id.img_ab_share;
      AppCompatImageView imgAbShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAbShare == null) {
        break missingId;
      }

      // No id lookup here, so id keeps img_ab_share's value. That value is never reported from
      // this step, because nothing here can break out.
      RelativeLayout layoutPreviewImage = (RelativeLayout) rootView;

      id = AppResources.id.preview_image_view_pager;
      PreviewPager previewImageViewPager = (PreviewPager) ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewPager == null) {
        break missingId;
      }

      // Looked up without a cast, so any view class carrying this id is accepted.
      id = AppResources.id.root_view;
      View rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The first argument becomes the root returned by getRoot and the last becomes the public
      // rootView child, matching the constructor's crossed names.
      return new ActivityPreviewImageBinding((RelativeLayout) rootView, abClose, abDownloadBtn,
          abPreviewImage, abPreviewImageBackBtn, abPreviewImageCounter, abPreviewImageTitle,
          abTitle, absActionBar, imgAbShare, layoutPreviewImage, previewImageViewPager, rootView_);
    }
    // Reached only by a break, so id names the first absent view, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
