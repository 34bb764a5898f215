/*
 * Gives typed, non-null access to the root RelativeLayout of layout ab_message_detail and to 31
 * views found beneath it. Either inflate overload builds the tree from that layout, optionally
 * adds it to a parent, and passes the root to bind. bind can also be called on a view inflated
 * elsewhere. It fetches the views one ID at a time in a fixed order and either builds the binding
 * through the private constructor or throws NullPointerException naming the first ID it could not
 * find. Every public field here is a descendant of the root found by search; none is the root
 * itself.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.v5.widget.ripple.RoundRectView;

public final class AbMessageDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the passed view, so the layout's root must
     * be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under ab_avatar, the first lookup in bind, so when several IDs are missing this one is
     * reported ahead of the rest.
     */
    @NonNull
    public final CircleImageView abAvatar;

    @NonNull
    public final AppCompatImageView abBackBtn;

    @NonNull
    public final LinearLayout abBackLayout;

    /**
     * Typed as plain View, so bind accepts any view class under ab_more_ll, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View abMoreLl;

    @NonNull
    public final LinearLayout abProfileChatLayout;

    @NonNull
    public final TextView abStatusText;

    /**
     * Typed as EllipsisTextView, so the view under ab_title must be that class or a subclass; a
     * plain TextView there would fail the cast during bind.
     */
    @NonNull
    public final EllipsisTextView abTitle;

    @NonNull
    public final AppCompatImageView imgRoomStar;

    /**
     * ivDouble1 through ivTriple3 are nine AppCompatImageView fields, each found by its own ID and
     * each required: a layout lacking any one of them makes bind throw even when the others are
     * present.
     */
    @NonNull
    public final AppCompatImageView ivDouble1;

    @NonNull
    public final AppCompatImageView ivDouble2;

    @NonNull
    public final AppCompatImageView ivQuadruple1;

    @NonNull
    public final AppCompatImageView ivQuadruple2;

    @NonNull
    public final AppCompatImageView ivQuadruple3;

    @NonNull
    public final AppCompatImageView ivQuadruple4;

    @NonNull
    public final AppCompatImageView ivTriple1;

    @NonNull
    public final AppCompatImageView ivTriple2;

    @NonNull
    public final AppCompatImageView ivTriple3;

    /**
     * Assigned once in the constructor and final, like every field here, so if the view under
     * layout_ab_button is later replaced in the tree, this reference still points at the old view.
     */
    @NonNull
    public final LinearLayout layoutAbButton;

    /**
     * llAvatarDouble, llAvatarQuadruple and llAvatarTriple are found independently of the image
     * views; bind searches the whole tree for each ID and does not check which container any image
     * view sits in.
     */
    @NonNull
    public final LinearLayout llAvatarDouble;

    @NonNull
    public final LinearLayout llAvatarQuadruple;

    @NonNull
    public final LinearLayout llAvatarTriple;

    @NonNull
    public final LinearLayout llQuadruple1;

    @NonNull
    public final LinearLayout llQuadruple2;

    @NonNull
    public final LinearLayout llTriple2;

    /**
     * The four message_menu_* fields are framework ImageButton, not an AppCompat type, so the
     * layout must supply ImageButton or a subclass for each of them.
     */
    @NonNull
    public final ImageButton messageMenuAddFriend;

    @NonNull
    public final ImageButton messageMenuAttach;

    @NonNull
    public final ImageButton messageMenuCall;

    @NonNull
    public final ImageButton messageMenuVideoCall;

    /**
     * Typed as RoundRectView, so the lookup for rlAvatarGroup casts to that class and any other
     * view type under this ID fails in bind.
     */
    @NonNull
    public final RoundRectView rlAvatarGroup;

    @NonNull
    public final TextView tvMoreAvatar;

    /**
     * Last field and last lookup in bind, so it is reported as missing only when all 30 earlier
     * IDs were found.
     */
    @NonNull
    public final TextView userUnknownName;

    /**
     * Private and called only from bind's success path, so every instance holds 31 non-null child
     * views plus the root. Many neighbouring parameters share a type, so a swapped argument in
     * bind would still compile; the order must match the call there.
     */
    private AbMessageDetailBinding(@NonNull RelativeLayout rootView,
                                   @NonNull CircleImageView abAvatar, @NonNull AppCompatImageView abBackBtn,
                                   @NonNull LinearLayout abBackLayout, @NonNull View abMoreLl,
                                   @NonNull LinearLayout abProfileChatLayout, @NonNull TextView abStatusText,
                                   @NonNull EllipsisTextView abTitle, @NonNull AppCompatImageView imgRoomStar,
                                   @NonNull AppCompatImageView ivDouble1, @NonNull AppCompatImageView ivDouble2,
                                   @NonNull AppCompatImageView ivQuadruple1,
                                   @NonNull AppCompatImageView ivQuadruple2,
                                   @NonNull AppCompatImageView ivQuadruple3,
                                   @NonNull AppCompatImageView ivQuadruple4, @NonNull AppCompatImageView ivTriple1,
                                   @NonNull AppCompatImageView ivTriple2, @NonNull AppCompatImageView ivTriple3,
                                   @NonNull LinearLayout layoutAbButton, @NonNull LinearLayout llAvatarDouble,
                                   @NonNull LinearLayout llAvatarQuadruple,
                                   @NonNull LinearLayout llAvatarTriple, @NonNull LinearLayout llQuadruple1,
                                   @NonNull LinearLayout llQuadruple2, @NonNull LinearLayout llTriple2,
                                   @NonNull ImageButton messageMenuAddFriend,
                                   @NonNull ImageButton messageMenuAttach, @NonNull ImageButton messageMenuCall,
                                   @NonNull ImageButton messageMenuVideoCall,
                                   @NonNull RoundRectView rlAvatarGroup, @NonNull TextView tvMoreAvatar,
                                   @NonNull TextView userUnknownName) {
        this.rootView = rootView;
        this.abAvatar = abAvatar;
        this.abBackBtn = abBackBtn;
        this.abBackLayout = abBackLayout;
        this.abMoreLl = abMoreLl;
        this.abProfileChatLayout = abProfileChatLayout;
        this.abStatusText = abStatusText;
        this.abTitle = abTitle;
        this.imgRoomStar = imgRoomStar;
        this.ivDouble1 = ivDouble1;
        this.ivDouble2 = ivDouble2;
        this.ivQuadruple1 = ivQuadruple1;
        this.ivQuadruple2 = ivQuadruple2;
        this.ivQuadruple3 = ivQuadruple3;
        this.ivQuadruple4 = ivQuadruple4;
        this.ivTriple1 = ivTriple1;
        this.ivTriple2 = ivTriple2;
        this.ivTriple3 = ivTriple3;
        this.layoutAbButton = layoutAbButton;
        this.llAvatarDouble = llAvatarDouble;
        this.llAvatarQuadruple = llAvatarQuadruple;
        this.llAvatarTriple = llAvatarTriple;
        this.llQuadruple1 = llQuadruple1;
        this.llQuadruple2 = llQuadruple2;
        this.llTriple2 = llTriple2;
        this.messageMenuAddFriend = messageMenuAddFriend;
        this.messageMenuAttach = messageMenuAttach;
        this.messageMenuCall = messageMenuCall;
        this.messageMenuVideoCall = messageMenuVideoCall;
        this.rlAvatarGroup = rlAvatarGroup;
        this.tvMoreAvatar = tvMoreAvatar;
        this.userUnknownName = userUnknownName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than the parent;
        // parent still supplies layout params for that root.
        View root = inflater.inflate(AppResources.layout.ab_message_detail, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, because the inflater was told not to
        // attach.
        return bind(root);
    }

    @NonNull
    public static AbMessageDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Labeled block: each failed lookup breaks out past the return, so the code after the
        // block runs only on failure, and id then holds the failing ID.
        missingId: {
            id = AppResources.id.ab_avatar;
            // findChildViewById walks the root's children and their subtrees and returns the first
            // match; the root itself is never matched, and a root that is not a ViewGroup yields
            // null for every ID.
            CircleImageView abAvatar = ViewBindings.findChildViewById(rootView, id);
            if (abAvatar == null) {
                break missingId;
            }

            id = AppResources.id.ab_back_btn;
            AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (abBackBtn == null) {
                break missingId;
            }

            id = AppResources.id.ab_back_layout;
            LinearLayout abBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (abBackLayout == null) {
                break missingId;
            }

            id = AppResources.id.ab_more_ll;
            View abMoreLl = ViewBindings.findChildViewById(rootView, id);
            if (abMoreLl == null) {
                break missingId;
            }

            id = AppResources.id.ab_profile_chat_layout;
            LinearLayout abProfileChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (abProfileChatLayout == null) {
                break missingId;
            }

            id = AppResources.id.ab_status_text;
            TextView abStatusText = ViewBindings.findChildViewById(rootView, id);
            if (abStatusText == null) {
                break missingId;
            }

            id = AppResources.id.ab_title;
            EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
            if (abTitle == null) {
                break missingId;
            }

            id = AppResources.id.img_room_star;
            AppCompatImageView imgRoomStar = ViewBindings.findChildViewById(rootView, id);
            if (imgRoomStar == null) {
                break missingId;
            }

            id = AppResources.id.ivDouble1;
            AppCompatImageView ivDouble1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDouble1 == null) {
                break missingId;
            }

            id = AppResources.id.ivDouble2;
            AppCompatImageView ivDouble2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDouble2 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple1;
            AppCompatImageView ivQuadruple1 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple1 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple2;
            AppCompatImageView ivQuadruple2 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple2 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple3;
            AppCompatImageView ivQuadruple3 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple3 == null) {
                break missingId;
            }

            id = AppResources.id.ivQuadruple4;
            AppCompatImageView ivQuadruple4 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuadruple4 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple1;
            AppCompatImageView ivTriple1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple1 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple2;
            AppCompatImageView ivTriple2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple2 == null) {
                break missingId;
            }

            id = AppResources.id.ivTriple3;
            AppCompatImageView ivTriple3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTriple3 == null) {
                break missingId;
            }

            id = AppResources.id.layout_ab_button;
            LinearLayout layoutAbButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbButton == null) {
                break missingId;
            }

            id = AppResources.id.llAvatarDouble;
            LinearLayout llAvatarDouble = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarDouble == null) {
                break missingId;
            }

            id = AppResources.id.llAvatarQuadruple;
            LinearLayout llAvatarQuadruple = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarQuadruple == null) {
                break missingId;
            }

            id = AppResources.id.llAvatarTriple;
            LinearLayout llAvatarTriple = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarTriple == null) {
                break missingId;
            }

            id = AppResources.id.llQuadruple1;
            LinearLayout llQuadruple1 = ViewBindings.findChildViewById(rootView, id);
            if (llQuadruple1 == null) {
                break missingId;
            }

            id = AppResources.id.llQuadruple2;
            LinearLayout llQuadruple2 = ViewBindings.findChildViewById(rootView, id);
            if (llQuadruple2 == null) {
                break missingId;
            }

            id = AppResources.id.llTriple2;
            LinearLayout llTriple2 = ViewBindings.findChildViewById(rootView, id);
            if (llTriple2 == null) {
                break missingId;
            }

            id = AppResources.id.message_menu_add_friend;
            ImageButton messageMenuAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (messageMenuAddFriend == null) {
                break missingId;
            }

            id = AppResources.id.message_menu_attach;
            ImageButton messageMenuAttach = ViewBindings.findChildViewById(rootView, id);
            if (messageMenuAttach == null) {
                break missingId;
            }

            id = AppResources.id.message_menu_call;
            ImageButton messageMenuCall = ViewBindings.findChildViewById(rootView, id);
            if (messageMenuCall == null) {
                break missingId;
            }

            id = AppResources.id.message_menu_video_call;
            ImageButton messageMenuVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (messageMenuVideoCall == null) {
                break missingId;
            }

            id = AppResources.id.rlAvatarGroup;
            RoundRectView rlAvatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatarGroup == null) {
                break missingId;
            }

            id = AppResources.id.tvMoreAvatar;
            TextView tvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreAvatar == null) {
                break missingId;
            }

            id = AppResources.id.user_unknown_name;
            TextView userUnknownName = ViewBindings.findChildViewById(rootView, id);
            if (userUnknownName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; all are non-null here because
            // each null case has already left the block.
            return new AbMessageDetailBinding((RelativeLayout) rootView, abAvatar, abBackBtn,
                    abBackLayout, abMoreLl, abProfileChatLayout, abStatusText, abTitle, imgRoomStar,
                    ivDouble1, ivDouble2, ivQuadruple1, ivQuadruple2, ivQuadruple3, ivQuadruple4,
                    ivTriple1, ivTriple2, ivTriple3, layoutAbButton, llAvatarDouble,
                    llAvatarQuadruple, llAvatarTriple, llQuadruple1, llQuadruple2, llTriple2,
                    messageMenuAddFriend, messageMenuAttach, messageMenuCall, messageMenuVideoCall,
                    rlAvatarGroup, tvMoreAvatar, userUnknownName);
        }
        // getResourceName yields a package:type/entry string; for example, a missing tvMoreAvatar
        // produces a message ending in <package>:id/tvMoreAvatar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
