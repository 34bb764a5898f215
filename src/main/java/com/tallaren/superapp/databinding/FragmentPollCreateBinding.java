/*
 * Gives typed access to the fragment_poll_create layout: two EditTexts, a circular avatar image
 * with a TextView, two image views, three LinearLayouts and a ListView under a RelativeLayout
 * root. The inflate methods inflate the layout and call bind. bind looks up all ten children by id
 * in a fixed order and returns a binding only if each one is found. Otherwise it throws a
 * NullPointerException naming the first absent id, so no partly filled binding can exist.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class FragmentPollCreateBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, reached through getRoot; it is also the view that bind
   * searches under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText createVoteAddOptionEdt;

  @NonNull
  public final AppCompatImageView createVoteAddOptionImg;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout must declare that
   * class at this id or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView createVoteAvatar;

  @NonNull
  public final TextView createVoteAvatarText;

  @NonNull
  public final EditText createVoteLabelEdt;

  @NonNull
  public final LinearLayout createVoteLabelLayout;

  @NonNull
  public final AppCompatImageView createVoteMultiCheckbox;

  @NonNull
  public final LinearLayout createVoteMultiLayout;

  @NonNull
  public final LinearLayout createVotePostLayout;

  @NonNull
  public final ListView listView;

  /**
   * Being private, instances come only from bind, which passes every view after checking it for
   * null. The fields are final and never reassigned.
   */
  private FragmentPollCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText createVoteAddOptionEdt, @NonNull AppCompatImageView createVoteAddOptionImg,
      @NonNull CircleImageView createVoteAvatar, @NonNull TextView createVoteAvatarText,
      @NonNull EditText createVoteLabelEdt, @NonNull LinearLayout createVoteLabelLayout,
      @NonNull AppCompatImageView createVoteMultiCheckbox, @NonNull LinearLayout createVoteMultiLayout,
      @NonNull LinearLayout createVotePostLayout, @NonNull ListView listView) {
    this.rootView = rootView;
    this.createVoteAddOptionEdt = createVoteAddOptionEdt;
    this.createVoteAddOptionImg = createVoteAddOptionImg;
    this.createVoteAvatar = createVoteAvatar;
    this.createVoteAvatarText = createVoteAvatarText;
    this.createVoteLabelEdt = createVoteLabelEdt;
    this.createVoteLabelLayout = createVoteLabelLayout;
    this.createVoteMultiCheckbox = createVoteMultiCheckbox;
    this.createVoteMultiLayout = createVoteMultiLayout;
    this.createVotePostLayout = createVotePostLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent. That root is added to the parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_poll_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id name order, from create_vote_add_option_edt to list_view, and each stores
    // its id first. The first null lookup breaks here with that id kept. So if both
    // create_vote_add_option views exist but create_vote_avatar does not, the exception names
    // create_vote_avatar and the later ids are never searched.
    missingId: {
      id = AppResources.id.create_vote_add_option_edt;
      EditText createVoteAddOptionEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (createVoteAddOptionEdt == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_add_option_img;
      AppCompatImageView createVoteAddOptionImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createVoteAddOptionImg == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_avatar;
      CircleImageView createVoteAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (createVoteAvatar == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_avatar_text;
      TextView createVoteAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createVoteAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_label_edt;
      EditText createVoteLabelEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (createVoteLabelEdt == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_label_layout;
      LinearLayout createVoteLabelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createVoteLabelLayout == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_multi_checkbox;
      AppCompatImageView createVoteMultiCheckbox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createVoteMultiCheckbox == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_multi_layout;
      LinearLayout createVoteMultiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createVoteMultiLayout == null) {
        break missingId;
      }

      id = AppResources.id.create_vote_post_layout;
      LinearLayout createVotePostLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createVotePostLayout == null) {
        break missingId;
      }

      id = AppResources.id.list_view;
      // Last lookup; reaching the return below means all ten views were found and cast.
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentPollCreateBinding((RelativeLayout) rootView, createVoteAddOptionEdt,
          createVoteAddOptionImg, createVoteAvatar, createVoteAvatarText, createVoteLabelEdt,
          createVoteLabelLayout, createVoteMultiCheckbox, createVoteMultiLayout,
          createVotePostLayout, listView);
    }
    // Reached only through a break; the numeric id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
