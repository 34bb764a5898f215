/*
 * Binds the comment livestream layout: a warning row with an icon and text, a message list, an
 * unread marker, and an included reply-comment sub-layout that gets its own nested binding.
 * inflate creates the tree and calls bind. bind searches the children in a fixed order and binds
 * the included view through ViewReplyCommentLiveStreamBinding.bind as soon as it is found. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class FragmentCommentLivestreamBinding implements ViewBinding {
    public final AppCompatImageView ivWarning;
    public final ViewReplyCommentLiveStreamBinding layoutReplyComment;
    public final RelativeLayout layoutWarningSpam;
    /**
     * bind gives the same root object to both rootLayout and the public rootView field. getRoot
     * returns this private one.
     */
    private final RelativeLayout rootLayout;
    public final RelativeLayout rootView;
    public final RecyclerView rvMessage;
    public final TextView tvWarningSpam;
    public final RoundLinearLayout viewUnreadMsg;

    private FragmentCommentLivestreamBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, ViewReplyCommentLiveStreamBinding viewReplyCommentLiveStreamBinding, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView, RoundLinearLayout roundLinearLayout) {
        this.rootLayout = relativeLayout;
        this.ivWarning = appCompatImageView;
        this.layoutReplyComment = viewReplyCommentLiveStreamBinding;
        this.layoutWarningSpam = relativeLayout2;
        this.rootView = relativeLayout3;
        this.rvMessage = recyclerView;
        this.tvWarningSpam = textView;
        this.viewUnreadMsg = roundLinearLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentCommentLivestreamBinding bind(View view) {
        int id = AppResources.id.iv_warning;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.layout_reply_comment;
            View replyCommentView = ViewBindings.findChildViewById(view, id);
            if (replyCommentView != null) {
                // The nested bind runs before the remaining lookups, so any failure inside it
                // surfaces from this call, and the later views here are never checked.
                ViewReplyCommentLiveStreamBinding bind = ViewReplyCommentLiveStreamBinding.bind(replyCommentView);
                id = AppResources.id.layout_warning_spam;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    // The root is cast mid-sequence, after three lookups, so a root of another
                    // type fails here with a ClassCastException.
                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                    id = AppResources.id.rvMessage;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = AppResources.id.tv_warning_spam;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = AppResources.id.viewUnreadMsg;
                            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (roundLinearLayout != null) {
                                // relativeLayout2, which is the root, fills both the first and the
                                // fifth parameters. relativeLayout, the warning row, goes to
                                // layoutWarningSpam.
                                return new FragmentCommentLivestreamBinding(relativeLayout2, appCompatImageView, bind, relativeLayout, relativeLayout2, recyclerView, textView, roundLinearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCommentLivestreamBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCommentLivestreamBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is attached by hand only when requested, and the parent must then be non-null;
        // otherwise the view is returned unattached.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_comment_livestream, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
