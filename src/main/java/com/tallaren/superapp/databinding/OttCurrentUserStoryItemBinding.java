/*
 * Declares typed fields for the views of the ott_current_user_story_item layout: two circular
 * avatars, a more button, two ConstraintLayout sections, an uploading card, a StoryView and five
 * text views. It extends ViewDataBinding, so a subclass assigns the fields through the protected
 * constructor. The static inflate and bind methods only forward to ViewDataBinding with this
 * layout's resource ID. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the result is cast back to this abstract type.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

import storyview.ui.StoryView;

public abstract class OttCurrentUserStoryItemBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarWhite;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final ConstraintLayout loutCurrentUserStory;

  @NonNull
  public final ConstraintLayout loutNoStory;

  /**
   * Typed as a CardView despite its name, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final CardView pbUploadingStory;

  @NonNull
  public final StoryView storyView;

  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvStoryName;

  @NonNull
  public final AppCompatTextView tvStoryTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The twelve view arguments are taken in the same order as the fields. A subclass must pass them
   * in exactly this order, because several share a type and a swap would still compile.
   */
  protected OttCurrentUserStoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, CircleImageView avatarWhite,
      AppCompatImageView btnMore, ConstraintLayout loutCurrentUserStory,
      ConstraintLayout loutNoStory, CardView pbUploadingStory, StoryView storyView,
      AppCompatTextView tvAvatar, AppCompatTextView tvDesc, AppCompatTextView tvStoryName,
      AppCompatTextView tvStoryTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.btnMore = btnMore;
    this.loutCurrentUserStory = loutCurrentUserStory;
    this.loutNoStory = loutNoStory;
    this.pbUploadingStory = pbUploadingStory;
    this.storyView = storyView;
    this.tvAvatar = tvAvatar;
    this.tvDesc = tvDesc;
    this.tvStoryName = tvStoryName;
    this.tvStoryTime = tvStoryTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static OttCurrentUserStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload's inflateInternal call receives no
    // binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OttCurrentUserStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OttCurrentUserStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. The cast throws
    // ClassCastException when the binding made for this layout is of another class.
    return ((OttCurrentUserStoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ott_current_user_story_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static OttCurrentUserStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, otherwise the same as the overload above.
    return ((OttCurrentUserStoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ott_current_user_story_item, null, false, component));
  }

  public static OttCurrentUserStoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OttCurrentUserStoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The layout ID tells
    // ViewDataBinding which binding to build.
    return ((OttCurrentUserStoryItemBinding)ViewDataBinding.bind(component, view, R.layout.ott_current_user_story_item));
  }
}
