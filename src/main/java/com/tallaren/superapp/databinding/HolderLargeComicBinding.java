/*
 * Gives typed access to the holder_large_comic layout, whose root is a RelativeLayout. Either
 * inflate overload creates the tree and passes it to bind. bind collects the cover image, its
 * AspectRatioView container, the title layout and the title TextView. The root view doubles as
 * layoutRoot. Any missing child makes bind throw naming that view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeComicBinding implements ViewBinding {
    public final RoundedImageView ivCover;
    public final AspectRatioView layoutCover;
    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    public final RelativeLayout layoutRoot;
    public final RelativeLayout layoutTitle;
    private final RelativeLayout rootView;
    public final TextView tvTitle;

    private HolderLargeComicBinding(RelativeLayout relativeLayout, RoundedImageView roundedImageView, AspectRatioView aspectRatioView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView) {
        this.rootView = relativeLayout;
        this.ivCover = roundedImageView;
        this.layoutCover = aspectRatioView;
        this.layoutRoot = relativeLayout2;
        this.layoutTitle = relativeLayout3;
        this.tvTitle = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderLargeComicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root gets LayoutParams from viewGroup but is attached only if attachToParent is true,
     * which requires a non-null viewGroup.
     */
    public static HolderLargeComicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.holder_large_comic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order: iv_cover, layout_cover, layout_title, tv_title. id always
     * names the most recent one, so the exception reports the first ID that was not found.
     */
    public static HolderLargeComicBinding bind(View view) {
        int id = AppResources.id.iv_cover;
        // Must be declared as RoundedImageView or a subclass in the layout, or this cast throws
        // ClassCastException.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (roundedImageView != null) {
            id = AppResources.id.layout_cover;
            AspectRatioView aspectRatioView = (AspectRatioView) ViewBindings.findChildViewById(view, id);
            if (aspectRatioView != null) {
                // The root is cast after the two cover lookups but before the title ones. A root
                // of another class therefore fails with ClassCastException only once iv_cover and
                // layout_cover exist; if either of those is missing, NullPointerException comes
                // first.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = AppResources.id.layout_title;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout2 != null) {
                    id = AppResources.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // relativeLayout is passed twice, for rootView and layoutRoot.
                        // relativeLayout2 (layout_title) fills the constructor's relativeLayout3
                        // slot, which becomes layoutTitle.
                        return new HolderLargeComicBinding(relativeLayout, roundedImageView, aspectRatioView, relativeLayout, relativeLayout2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
