/*
 * Holds typed references to the views of the layout_chatbar_live_stream layout: send, like and
 * share icons, the comment input, avatar views and their containers, so callers need no repeated
 * view lookups. An instance comes from inflate, which inflates the layout resource and then always
 * goes through bind, or from bind on a view that is already inflated. bind resolves ten children
 * by ID in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first view it could not find. All fields are final, so the references stay
 * fixed for the life of the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

public final class LayoutChatbarLiveStreamBinding implements ViewBinding {
    public final AppCompatImageView btnSend;
    public final View buttonFixed;
    public final TagsCompletionView etComment;
    public final CircleImageView ivAvatar;
    public final AppCompatImageView ivLike;
    public final AppCompatImageView ivShare;
    public final ConstraintLayout layoutComment;
    /**
     * Root of the inflated layout, returned by getRoot; bind stores the same object in
     * viewComment, so both fields point at one view.
     */
    private final RoundRelativeLayout rootView;
    public final RelativeLayout spaceFake;
    public final TextView tvAvatar;
    public final FrameLayout viewAvatar;
    /**
     * Not found by ID: bind passes the cast root view here, so this is identical to getRoot().
     */
    public final RoundRelativeLayout viewComment;

    private LayoutChatbarLiveStreamBinding(RoundRelativeLayout rootView2, AppCompatImageView btnSend2, View buttonFixed2, TagsCompletionView etComment2, CircleImageView ivAvatar2, AppCompatImageView ivLike2, AppCompatImageView ivShare2, ConstraintLayout layoutComment2, RelativeLayout spaceFake2, TextView tvAvatar2, FrameLayout viewAvatar2, RoundRelativeLayout viewComment2) {
        this.rootView = rootView2;
        this.btnSend = btnSend2;
        this.buttonFixed = buttonFixed2;
        this.etComment = etComment2;
        this.ivAvatar = ivAvatar2;
        this.ivLike = ivLike2;
        this.ivShare = ivShare2;
        this.layoutComment = layoutComment2;
        this.spaceFake = spaceFake2;
        this.tvAvatar = tvAvatar2;
        this.viewAvatar = viewAvatar2;
        this.viewComment = viewComment2;
    }

    @Override
    public RoundRelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and is not attached;
     * use the three-argument form when the target parent is known.
     */
    public static LayoutChatbarLiveStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutChatbarLiveStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, so inflate returns the layout root for bind rather than
        // the parent; when attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(AppResources.layout.layout_chatbar_live_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChatbarLiveStreamBinding bind(View rootView2) {
        // id is reassigned before each lookup so the exception at the end names the view that was
        // not found; for example, if etComment is absent, btnSend and button_fixed resolve, id
        // still holds etComment, and the message reports it. findChildViewById searches beneath
        // the root, not the root itself, and each cast throws ClassCastException if the view found
        // has another type.
        int id = AppResources.id.btnSend;
        AppCompatImageView btnSend2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (btnSend2 != null) {
            id = AppResources.id.button_fixed;
            View buttonFixed2 = ViewBindings.findChildViewById(rootView2, id);
            if (buttonFixed2 != null) {
                id = AppResources.id.etComment;
                TagsCompletionView etComment2 = (TagsCompletionView) ViewBindings.findChildViewById(rootView2, id);
                if (etComment2 != null) {
                    id = AppResources.id.ivAvatar;
                    CircleImageView ivAvatar2 = (CircleImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (ivAvatar2 != null) {
                        id = AppResources.id.ivLike;
                        AppCompatImageView ivLike2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (ivLike2 != null) {
                            id = AppResources.id.ivShare;
                            AppCompatImageView ivShare2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (ivShare2 != null) {
                                id = AppResources.id.layout_comment;
                                ConstraintLayout layoutComment2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                if (layoutComment2 != null) {
                                    id = AppResources.id.spaceFake;
                                    RelativeLayout spaceFake2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (spaceFake2 != null) {
                                        id = AppResources.id.tvAvatar;
                                        TextView tvAvatar2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (tvAvatar2 != null) {
                                            id = AppResources.id.viewAvatar;
                                            FrameLayout viewAvatar2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                            if (viewAvatar2 != null) {
                                                // The root is cast to RoundRelativeLayout twice,
                                                // once for rootView and once for viewComment; a root
                                                // of any other type fails here with
                                                // ClassCastException.
                                                return new LayoutChatbarLiveStreamBinding((RoundRelativeLayout) rootView2, btnSend2, buttonFixed2, etComment2, ivAvatar2, ivLike2, ivShare2, layoutComment2, spaceFake2, tvAvatar2, viewAvatar2, (RoundRelativeLayout) rootView2);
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
        // Reached only when some lookup returned null; getResourceName turns the saved numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
