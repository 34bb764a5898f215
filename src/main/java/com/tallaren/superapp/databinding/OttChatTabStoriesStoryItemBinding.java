/*
 * Declares the typed view fields of the ott_chat_tab_stories_story_item layout as a data-binding
 * class, so it extends ViewDataBinding rather than implementing ViewBinding. Its static inflate
 * and bind methods do no view lookup themselves. They forward to ViewDataBinding with this
 * layout's resource ID and cast the result back to this abstract type. The fields are filled
 * through the protected constructor by a subclass such as OttChatTabStoriesStoryItemBindingImpl.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaren.superapp.R;

import storyview.ui.StoryView;

public abstract class OttChatTabStoriesStoryItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout layoutStoryView;

  @NonNull
  public final View relativeLayoutDash2;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StoryView storyView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The seven view
   * arguments must arrive in this parameter order, because three pairs share a type and a swap
   * would still compile.
   */
  protected OttChatTabStoriesStoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout layoutStoryView,
      View relativeLayoutDash2, RelativeLayout root, StoryView storyView,
      AppCompatTextView tvName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.layoutStoryView = layoutStoryView;
    this.relativeLayoutDash2 = relativeLayoutDash2;
    this.root = root;
    this.storyView = storyView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static OttChatTabStoriesStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the view comes from inflateInternal with this layout's
    // ID.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OttChatTabStoriesStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OttChatTabStoriesStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this abstract type throws ClassCastException if the binding produced for this
    // layout ID is of another class.
    return ((OttChatTabStoriesStoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ott_chat_tab_stories_story_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static OttChatTabStoriesStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, otherwise the same as the overload above.
    return ((OttChatTabStoriesStoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ott_chat_tab_stories_story_item, null, false, component));
  }

  public static OttChatTabStoriesStoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OttChatTabStoriesStoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one. The layout ID tells
    // ViewDataBinding which binding to build, and the cast fails if the result is another class.
    return ((OttChatTabStoriesStoryItemBinding)ViewDataBinding.bind(component, view, R.layout.ott_chat_tab_stories_story_item));
  }
}
