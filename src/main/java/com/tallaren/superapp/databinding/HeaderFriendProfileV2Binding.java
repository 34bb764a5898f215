/*
 * Wraps the header_friend_profile_v2 layout, including two nested layouts that have their own
 * binding classes. bind searches the root's descendants for nineteen ids in the order the fields
 * are declared. For vFriendProfile and vPicProfile it hands the found view to
 * ViewFriendProfileBinding.bind and ViewAlbumProfileBinding.bind and keeps the returned bindings
 * rather than the views. The root is cast to ConstraintLayout and the private constructor is
 * called only after every lookup succeeds; the first missing id raises a NullPointerException
 * naming it. Both inflate overloads end in bind, and getRoot returns the cast root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HeaderFriendProfileV2Binding implements ViewBinding {

    /**
     * Must be the app's RoundTextView under id btnFriend; another widget type fails the implicit
     * cast in bind.
     */
    @androidx.annotation.NonNull
    public final RoundTextView btnFriend;

    /**
     * A descendant ConstraintLayout found by id, distinct from rootView although of the same
     * class.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clProfileInfo;

    @androidx.annotation.NonNull
    public final FrameLayout flAvatar;

    @androidx.annotation.NonNull
    public final AppCompatImageView icHeaderOption;

    /**
     * Found by id img_profile_sex. Ids in this layout mix camelCase and snake_case, so a field
     * name does not always match the spelling of its id.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView imgProfileSex;

    /**
     * RoundedImageView from the roundedimageview library, found by id ivAvatar.
     */
    @androidx.annotation.NonNull
    public final RoundedImageView ivAvatar;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivHeaderBack;

    @androidx.annotation.NonNull
    public final LinearLayout llProfileAction;

    /**
     * The four rl fields are RelativeLayouts found by ids rlCall, rlFavorite, rlListen and rlMsg,
     * looked up in that order.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlCall;

    @androidx.annotation.NonNull
    public final RelativeLayout rlFavorite;

    @androidx.annotation.NonNull
    public final RelativeLayout rlListen;

    @androidx.annotation.NonNull
    public final RelativeLayout rlMsg;

    /**
     * AppCompatTextView fields: tvAvatar comes from id tvAvatar, and the age and name fields from
     * tvw_profile_age and tvw_profile_name.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView tvAvatar;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvwProfileAge;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvwProfileName;

    /**
     * EllipsisTextView found by tvw_profile_status, the last plain lookup before the nested
     * bindings.
     */
    @androidx.annotation.NonNull
    public final EllipsisTextView tvwProfileStatus;

    /**
     * Binding built for the child found by id vFriendProfile; the views inside it are reached
     * through this object, not through fields of this class.
     */
    @androidx.annotation.NonNull
    public final ViewFriendProfileBinding vFriendProfile;

    /**
     * Built by ViewAlbumProfileBinding.bind on the view found by id vPicProfile; only the binding
     * is stored.
     */
    @androidx.annotation.NonNull
    public final ViewAlbumProfileBinding vPicProfile;

    /**
     * Typed as plain View, so any widget under viewDividerProfile passes. It is the last id bind
     * checks.
     */
    @androidx.annotation.NonNull
    public final View viewDividerProfile;

    /**
     * Declared after the public fields but passed first to the constructor; it is the same view
     * object handed to bind.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, with twenty parameters whose order must match the single call in bind. Several
     * share a type (four RelativeLayouts, three AppCompatImageViews, three AppCompatTextViews), so
     * swapping two of them would still compile and bind the wrong views.
     */
    private HeaderFriendProfileV2Binding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundTextView btnFriend, @androidx.annotation.NonNull ConstraintLayout clProfileInfo, @androidx.annotation.NonNull FrameLayout flAvatar, @androidx.annotation.NonNull AppCompatImageView icHeaderOption, @androidx.annotation.NonNull AppCompatImageView imgProfileSex, @androidx.annotation.NonNull RoundedImageView ivAvatar, @androidx.annotation.NonNull AppCompatImageView ivHeaderBack, @androidx.annotation.NonNull LinearLayout llProfileAction, @androidx.annotation.NonNull RelativeLayout rlCall, @androidx.annotation.NonNull RelativeLayout rlFavorite, @androidx.annotation.NonNull RelativeLayout rlListen, @androidx.annotation.NonNull RelativeLayout rlMsg, @androidx.annotation.NonNull AppCompatTextView tvAvatar, @androidx.annotation.NonNull AppCompatTextView tvwProfileAge, @androidx.annotation.NonNull AppCompatTextView tvwProfileName, @androidx.annotation.NonNull EllipsisTextView tvwProfileStatus, @androidx.annotation.NonNull ViewFriendProfileBinding vFriendProfile, @androidx.annotation.NonNull ViewAlbumProfileBinding vPicProfile, @androidx.annotation.NonNull View viewDividerProfile) {
        this.rootView = rootView;
        this.btnFriend = btnFriend;
        this.clProfileInfo = clProfileInfo;
        this.flAvatar = flAvatar;
        this.icHeaderOption = icHeaderOption;
        this.imgProfileSex = imgProfileSex;
        this.ivAvatar = ivAvatar;
        this.ivHeaderBack = ivHeaderBack;
        this.llProfileAction = llProfileAction;
        this.rlCall = rlCall;
        this.rlFavorite = rlFavorite;
        this.rlListen = rlListen;
        this.rlMsg = rlMsg;
        this.tvAvatar = tvAvatar;
        this.tvwProfileAge = tvwProfileAge;
        this.tvwProfileName = tvwProfileName;
        this.tvwProfileStatus = tvwProfileStatus;
        this.vFriendProfile = vFriendProfile;
        this.vPicProfile = vPicProfile;
        this.viewDividerProfile = viewDividerProfile;
    }

    @androidx.annotation.NonNull
    public static HeaderFriendProfileV2Binding bind(@androidx.annotation.NonNull View view) {
        // Declared ahead of the chain because it is assigned inside an if condition further down
        // rather than on its own line.
        View friendProfileView;
        // i holds the id of the current lookup; a null result falls through to the throw with i
        // unchanged.
        int i = AppResources.id.btnFriend;
        RoundTextView btnFriend = ViewBindings.findChildViewById(view, i);
        if (btnFriend != null) {
            i = AppResources.id.clProfileInfo;
            ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(view, i);
            if (clProfileInfo != null) {
                i = AppResources.id.flAvatar;
                FrameLayout flAvatar = ViewBindings.findChildViewById(view, i);
                if (flAvatar != null) {
                    i = AppResources.id.icHeaderOption;
                    AppCompatImageView icHeaderOption = ViewBindings.findChildViewById(view, i);
                    if (icHeaderOption != null) {
                        i = AppResources.id.img_profile_sex;
                        AppCompatImageView imgProfileSex = ViewBindings.findChildViewById(view, i);
                        if (imgProfileSex != null) {
                            i = AppResources.id.ivAvatar;
                            RoundedImageView ivAvatar = ViewBindings.findChildViewById(view, i);
                            if (ivAvatar != null) {
                                i = AppResources.id.ivHeaderBack;
                                AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(view, i);
                                if (ivHeaderBack != null) {
                                    i = AppResources.id.llProfileAction;
                                    LinearLayout llProfileAction = ViewBindings.findChildViewById(view, i);
                                    if (llProfileAction != null) {
                                        i = AppResources.id.rlCall;
                                        RelativeLayout rlCall = ViewBindings.findChildViewById(view, i);
                                        if (rlCall != null) {
                                            i = AppResources.id.rlFavorite;
                                            RelativeLayout rlFavorite = ViewBindings.findChildViewById(view, i);
                                            if (rlFavorite != null) {
                                                i = AppResources.id.rlListen;
                                                RelativeLayout rlListen = ViewBindings.findChildViewById(view, i);
                                                if (rlListen != null) {
                                                    i = AppResources.id.rlMsg;
                                                    RelativeLayout rlMsg = ViewBindings.findChildViewById(view, i);
                                                    if (rlMsg != null) {
                                                        i = AppResources.id.tvAvatar;
                                                        AppCompatTextView tvAvatar = ViewBindings.findChildViewById(view, i);
                                                        if (tvAvatar != null) {
                                                            i = AppResources.id.tvw_profile_age;
                                                            AppCompatTextView tvwProfileAge = ViewBindings.findChildViewById(view, i);
                                                            if (tvwProfileAge != null) {
                                                                i = AppResources.id.tvw_profile_name;
                                                                AppCompatTextView tvwProfileName = ViewBindings.findChildViewById(view, i);
                                                                if (tvwProfileName != null) {
                                                                    i = AppResources.id.tvw_profile_status;
                                                                    EllipsisTextView tvwProfileStatus = ViewBindings.findChildViewById(view, i);
                                                                    // The condition short-circuits. If tvwProfileStatus
                                                                    // is null, i is still tvw_profile_status and the
                                                                    // message names that id. Only when it is non-null
                                                                    // does i become vFriendProfile before that view is
                                                                    // looked up, so a missing vFriendProfile is reported
                                                                    // under its own id.
                                                                    if (tvwProfileStatus != null && (friendProfileView = ViewBindings.findChildViewById(view, (i = AppResources.id.vFriendProfile))) != null) {
                                                                        // The nested bind runs before vPicProfile and
                                                                        // viewDividerProfile are checked, so anything it
                                                                        // throws comes ahead of a missing-id error for those
                                                                        // two.
                                                                        ViewFriendProfileBinding friendProfileBinding = ViewFriendProfileBinding.bind(friendProfileView);
                                                                        i = AppResources.id.vPicProfile;
                                                                        View picProfileView = ViewBindings.findChildViewById(view, i);
                                                                        if (picProfileView != null) {
                                                                            // Same pattern for the second nested layout: the
                                                                            // view found by vPicProfile is bound, and only the
                                                                            // binding is kept.
                                                                            ViewAlbumProfileBinding picProfileBinding = ViewAlbumProfileBinding.bind(picProfileView);
                                                                            i = AppResources.id.viewDividerProfile;
                                                                            View viewDividerProfile = ViewBindings.findChildViewById(view, i);
                                                                            if (viewDividerProfile != null) {
                                                                                // The root cast comes last, so a root that is not a
                                                                                // ConstraintLayout throws ClassCastException only
                                                                                // after all nineteen lookups and both nested binds
                                                                                // have succeeded.
                                                                                return new HeaderFriendProfileV2Binding((ConstraintLayout) view, btnFriend, clProfileInfo, flAvatar, icHeaderOption, imgProfileSex, ivAvatar, ivHeaderBack, llProfileAction, rlCall, rlFavorite, rlListen, rlMsg, tvAvatar, tvwProfileAge, tvwProfileName, tvwProfileStatus, friendProfileBinding, picProfileBinding, viewDividerProfile);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HeaderFriendProfileV2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so layout_ attributes on the root element are not applied as
        // LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderFriendProfileV2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so viewGroup only supplies LayoutParams and the optional
        // addView below does the attaching. When z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(AppResources.layout.header_friend_profile_v2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so when z is true a missing id throws with the view already
        // inside viewGroup.
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received and cast.
        return rootView;
    }
}
