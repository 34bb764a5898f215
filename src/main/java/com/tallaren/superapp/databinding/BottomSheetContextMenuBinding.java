/*
 * Gives typed access to the views of the bottom_sheet_context_menu layout. Callers get an instance
 * from either inflate overload or from bind on a view that is already inflated; both inflate
 * overloads end in bind, so every path runs the same lookups. bind looks up nine required child
 * views in a fixed order and stops at the first one that is absent. As a result, every public
 * field of a returned instance is non-null and refers to a view inside the tree rooted at
 * getRoot().
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetContextMenuBinding implements ViewBinding {
    public final FrameLayout avatarFrame;
    public final View bottomSheetDivider;
    public final LinearLayout bottomSheetHeader;
    public final CircleImageView imageAvatar;
    public final AppCompatImageView imageCloseSheet;
    public final View reactionPopupAnchorView;
    public final RecyclerView recyclerMenu;
    /**
     * Private so the root is reached only through getRoot(). It is the same view that was passed
     * to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView textAvatar;
    public final EllipsisTextView tvContent;

    /**
     * Only bind calls this constructor, and only after all nine lookups have succeeded, so no
     * argument here is null.
     */
    private BottomSheetContextMenuBinding(LinearLayout linearLayout, FrameLayout frameLayout, View view, LinearLayout linearLayout2, CircleImageView circleImageView, AppCompatImageView appCompatImageView, View view2, RecyclerView recyclerView, TextView textView, EllipsisTextView ellipsisTextView) {
        this.rootView = linearLayout;
        this.avatarFrame = frameLayout;
        this.bottomSheetDivider = view;
        this.bottomSheetHeader = linearLayout2;
        this.imageAvatar = circleImageView;
        this.imageCloseSheet = appCompatImageView;
        this.reactionPopupAnchorView = view2;
        this.recyclerMenu = recyclerView;
        this.textAvatar = textView;
        this.tvContent = ellipsisTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent from which to build layout params for
     * the root. The view stays detached until the caller adds it somewhere.
     */
    public static BottomSheetContextMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with false, so the parent, when given, is used only to build
     * the root's layout params. addView then attaches it separately. Inflating with true would
     * return the parent rather than the new root, and bind would then search the wrong tree.
     * viewGroup must be non-null whenever attachToParent is true.
     */
    public static BottomSheetContextMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.bottom_sheet_context_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id is set to each resource before its lookup, so when any check fails it still holds the id
     * that was not found. Example: if avatar_frame is found but bottom_sheet_divider is not, id
     * was last set to bottom_sheet_divider and the exception message names that resource.
     */
    public static BottomSheetContextMenuBinding bind(View view) {
        View findChildViewById;
        View findChildViewById2;
        int id = AppResources.id.avatar_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // The id assignment sits inside the condition, and && short-circuits. id therefore moves
        // to bottom_sheet_divider only after avatarFrame has been found, which keeps the reported
        // id accurate.
        if (frameLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = AppResources.id.bottom_sheet_divider))) != null) {
            id = AppResources.id.bottom_sheet_header;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = AppResources.id.image_avatar;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (circleImageView != null) {
                    id = AppResources.id.image_close_sheet;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = AppResources.id.reaction_popup_anchor_view))) != null) {
                        id = AppResources.id.recycler_menu;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = AppResources.id.text_avatar;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = AppResources.id.tv_content;
                                EllipsisTextView ellipsisTextView = (EllipsisTextView) ViewBindings.findChildViewById(view, id);
                                if (ellipsisTextView != null) {
                                    // The bound view must itself be a LinearLayout, or this cast
                                    // throws ClassCastException even after every child lookup has
                                    // succeeded.
                                    return new BottomSheetContextMenuBinding((LinearLayout) view, frameLayout, findChildViewById, linearLayout, circleImageView, appCompatImageView, findChildViewById2, recyclerView, textView, ellipsisTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed null check above ends here. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
