/*
 * Gives typed access to the fifteen required child views of the
 * bottom_sheet_livestream_future_chat layout, whose root is a RelativeLayout. Among them are
 * paired Fake and Real variants of the send button, avatar, comment input and chat container, plus
 * a chat RecyclerView, several text views and a vote bar. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order and throws on the first one missing, so a returned instance
 * never holds a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetLivestreamFutureChatBinding implements ViewBinding {
    public final AppCompatImageView btnSendFake;
    public final AppCompatImageView btnSendReal;
    public final AppCompatTextView cmtNumber;
    public final CircleImageView imgAvatarFake;
    public final CircleImageView imgAvatarReal;
    /**
     * Bound as a plain AppCompatTextView, while inputCommentReal is an AppCompatEditText. Of the
     * two comment inputs, only the Real one has an editable-text type.
     */
    public final AppCompatTextView inputCommentFake;
    public final AppCompatEditText inputCommentReal;
    public final View line1;
    public final LinearLayout loutChatFake;
    /**
     * Bound as a RelativeLayout, while its counterpart loutChatFake is a LinearLayout. Code that
     * touches either one's layout params must use the matching type.
     */
    public final RelativeLayout loutChatReal;
    public final RecyclerView rcvChat;
    private final RelativeLayout rootView;
    public final TextView tvDisableChat;
    public final AppCompatTextView tvLiveChat;
    /**
     * A field named view. Inside the static bind method, the name view always means the method's
     * parameter, never this field.
     */
    public final View view;
    public final LinearLayout voteBar;

    /**
     * Arguments must come in exactly the order bind passes them. Several share a type (two
     * AppCompatImageViews, two CircleImageViews, three AppCompatTextViews, two Views, two
     * LinearLayouts), so swapping them would still compile but bind each field to the wrong view.
     */
    private BottomSheetLivestreamFutureChatBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, CircleImageView circleImageView, CircleImageView circleImageView2, AppCompatTextView appCompatTextView2, AppCompatEditText appCompatEditText, View view, LinearLayout linearLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, TextView textView, AppCompatTextView appCompatTextView3, View view2, LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.btnSendFake = appCompatImageView;
        this.btnSendReal = appCompatImageView2;
        this.cmtNumber = appCompatTextView;
        this.imgAvatarFake = circleImageView;
        this.imgAvatarReal = circleImageView2;
        this.inputCommentFake = appCompatTextView2;
        this.inputCommentReal = appCompatEditText;
        // The constructor parameter named view is the line1 view. The root-level view is stored
        // from view2, two lines below.
        this.line1 = view;
        this.loutChatFake = linearLayout;
        this.loutChatReal = relativeLayout2;
        this.rcvChat = recyclerView;
        this.tvDisableChat = textView;
        this.tvLiveChat = appCompatTextView3;
        this.view = view2;
        this.voteBar = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetLivestreamFutureChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Calls the inflater with false and attaches separately, so bind receives the inflated root
     * rather than the parent that an attaching inflate would return. viewGroup must be non-null
     * when attachToParent is true.
     */
    public static BottomSheetLivestreamFutureChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.bottom_sheet_livestream_future_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, id is updated to the resource being searched, so the exception below
     * names the first view not found. Example: if every view up to inputCommentReal is present but
     * line1 is absent, id was last set to line1 inside the condition, and that name appears in the
     * message.
     */
    public static BottomSheetLivestreamFutureChatBinding bind(View view) {
        View findChildViewById;
        View findChildViewById2;
        int id = AppResources.id.btnSendFake;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.btnSendReal;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = AppResources.id.cmtNumber;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = AppResources.id.imgAvatarFake;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (circleImageView != null) {
                        id = AppResources.id.imgAvatarReal;
                        CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, id);
                        if (circleImageView2 != null) {
                            id = AppResources.id.inputCommentFake;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView2 != null) {
                                id = AppResources.id.inputCommentReal;
                                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                // Because of &&, the line1 lookup and the id change happen only
                                // after inputCommentReal is found. An absent inputCommentReal is
                                // therefore reported under its own id.
                                if (appCompatEditText != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = AppResources.id.line1))) != null) {
                                    id = AppResources.id.loutChatFake;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = AppResources.id.loutChatReal;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = AppResources.id.rcvChat;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                // The field tvDisableChat is looked up under the
                                                // snake_case id tv_disable_chat, unlike the
                                                // camelCase ids of the other views.
                                                id = AppResources.id.tv_disable_chat;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = AppResources.id.tvLiveChat;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    // Same short-circuit pattern as above. The lookup of
                                                    // the id named view, and the id update, happen only
                                                    // once tvLiveChat is non-null.
                                                    if (appCompatTextView3 != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = AppResources.id.view))) != null) {
                                                        id = AppResources.id.voteBar;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout2 != null) {
                                                            // The bound view must itself be a RelativeLayout, or
                                                            // this cast throws ClassCastException.
                                                            return new BottomSheetLivestreamFutureChatBinding((RelativeLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView, circleImageView, circleImageView2, appCompatTextView2, appCompatEditText, findChildViewById, linearLayout, relativeLayout, recyclerView, textView, appCompatTextView3, findChildViewById2, linearLayout2);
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
        // Reached from any failed check. The message carries the resource name of the id that was
        // last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
