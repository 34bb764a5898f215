/*
 * Inflates or wraps the dialog_permission_setting_intro layout, whose LinearLayout root holds
 * eleven required children. These mix platform widgets with the app's EllipsisTextView and the
 * library CircleImageView. inflate creates the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and constructs the object only when all eleven are present. A
 * missing child stops the search and raises an exception naming that id, so every field of a
 * returned instance is a live view from the bound tree.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogPermissionSettingIntroBinding implements ViewBinding {
  /**
   * Root view, exposed as a LinearLayout through getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRequestPermissionLayout;

  /**
   * Three fields are EllipsisTextView; their lookups succeed only if the views under these ids
   * really are that class, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EllipsisTextView btnUnderstoodPermission;

  @NonNull
  public final EllipsisTextView dialogPermissionSettingsHeader;

  /**
   * Both divider fields are typed View, so any widget under those ids is accepted.
   */
  @NonNull
  public final View dividerViewChoose;

  @NonNull
  public final View dividerViewList;

  @NonNull
  public final LinearLayout headerPermissionLayout;

  /**
   * CircleImageView from the hdodenhof library; the view under item_permission_image must be that
   * class for bind to succeed.
   */
  @NonNull
  public final CircleImageView itemPermissionImage;

  @NonNull
  public final EllipsisTextView permissionChooseSubtitle;

  @NonNull
  public final TextView permissionChooseTitle;

  @NonNull
  public final LinearLayout permissionDescriptionLayout;

  @NonNull
  public final ListView permissionSettingListview;

  /**
   * Private constructor reached only from bind, which supplies eleven views it has already found.
   */
  private DialogPermissionSettingIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRequestPermissionLayout,
      @NonNull EllipsisTextView btnUnderstoodPermission,
      @NonNull EllipsisTextView dialogPermissionSettingsHeader, @NonNull View dividerViewChoose,
      @NonNull View dividerViewList, @NonNull LinearLayout headerPermissionLayout,
      @NonNull CircleImageView itemPermissionImage,
      @NonNull EllipsisTextView permissionChooseSubtitle, @NonNull TextView permissionChooseTitle,
      @NonNull LinearLayout permissionDescriptionLayout,
      @NonNull ListView permissionSettingListview) {
    this.rootView = rootView;
    this.btnRequestPermissionLayout = btnRequestPermissionLayout;
    this.btnUnderstoodPermission = btnUnderstoodPermission;
    this.dialogPermissionSettingsHeader = dialogPermissionSettingsHeader;
    this.dividerViewChoose = dividerViewChoose;
    this.dividerViewList = dividerViewList;
    this.headerPermissionLayout = headerPermissionLayout;
    this.itemPermissionImage = itemPermissionImage;
    this.permissionChooseSubtitle = permissionChooseSubtitle;
    this.permissionChooseTitle = permissionChooseTitle;
    this.permissionDescriptionLayout = permissionDescriptionLayout;
    this.permissionSettingListview = permissionSettingListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; calling it repeatedly gives the same object.
    return rootView;
  }

  @NonNull
  public static DialogPermissionSettingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionSettingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams match its type; attach stays false so
    // the inflater returns the layout root, which bind requires.
    View root = inflater.inflate(AppResources.layout.dialog_permission_setting_intro, parent, false);
    // Passing true with a null parent fails at addView, so attaching callers must provide a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not the parent, is searched, so ids outside this layout cannot stand in
    // for missing ones.
    return bind(root);
  }

  @NonNull
  public static DialogPermissionSettingIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Checks run in the order below, and the first miss breaks out with id holding that view's id.
    // If both header_permission_layout and permission_choose_title are absent,
    // header_permission_layout is reported because it is checked first.
    missingId: {
      id = AppResources.id.btn_request_permission_layout;
      // findChildViewById looks through the root's descendants and returns null when none has the
      // id; its generic return is cast on assignment.
      LinearLayout btnRequestPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissionLayout == null) {
        break missingId;
      }

      id = AppResources.id.btn_understood_permission;
      EllipsisTextView btnUnderstoodPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstoodPermission == null) {
        break missingId;
      }

      id = AppResources.id.dialog_permission_settings_header;
      EllipsisTextView dialogPermissionSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionSettingsHeader == null) {
        break missingId;
      }

      id = AppResources.id.divider_view_choose;
      View dividerViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewChoose == null) {
        break missingId;
      }

      id = AppResources.id.divider_view_list;
      View dividerViewList = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewList == null) {
        break missingId;
      }

      id = AppResources.id.header_permission_layout;
      LinearLayout headerPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPermissionLayout == null) {
        break missingId;
      }

      id = AppResources.id.item_permission_image;
      CircleImageView itemPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionImage == null) {
        break missingId;
      }

      id = AppResources.id.permission_choose_subtitle;
      EllipsisTextView permissionChooseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionChooseSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.permission_choose_title;
      TextView permissionChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionChooseTitle == null) {
        break missingId;
      }

      id = AppResources.id.permission_description_layout;
      LinearLayout permissionDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionLayout == null) {
        break missingId;
      }

      id = AppResources.id.permission_setting_listview;
      ListView permissionSettingListview = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingListview == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed; the cast requires the root itself to be a
      // LinearLayout.
      return new DialogPermissionSettingIntroBinding((LinearLayout) rootView,
          btnRequestPermissionLayout, btnUnderstoodPermission, dialogPermissionSettingsHeader,
          dividerViewChoose, dividerViewList, headerPermissionLayout, itemPermissionImage,
          permissionChooseSubtitle, permissionChooseTitle, permissionDescriptionLayout,
          permissionSettingListview);
    }
    // Turns the numeric id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind and both inflate overloads true to their
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
