/*
 * Gives typed access to the bottom_sheet_livestream_future_vote layout: a close image, a CardView
 * with a confirm text view, a text input, a RecyclerView and a name text view, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up the six children in order
 * and throws naming the first one absent, so a returned instance holds only non-null views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class BottomSheetLivestreamFutureVoteBinding implements ViewBinding {
    public final AppCompatImageView btnClose;
    /**
     * Typed as a CardView, not a button class. Its label is held separately in tvConfirm.
     */
    public final CardView btnConfirm;
    public final AppCompatEditText edtPredictNumber;
    public final RecyclerView rcv;
    private final LinearLayout rootView;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvVoteName;

    /**
     * Two AppCompatTextView parameters come last, tvConfirm before tvVoteName. Swapping them would
     * still compile but would bind each field to the other's view.
     */
    private BottomSheetLivestreamFutureVoteBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, CardView cardView, AppCompatEditText appCompatEditText, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.btnClose = appCompatImageView;
        this.btnConfirm = cardView;
        this.edtPredictNumber = appCompatEditText;
        this.rcv = recyclerView;
        this.tvConfirm = appCompatTextView;
        this.tvVoteName = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetLivestreamFutureVoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, if any, is used only for layout params during inflation, and attachment is done
     * by addView. That way bind always gets the new root. viewGroup must be non-null when
     * attachToParent is true.
     */
    public static BottomSheetLivestreamFutureVoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.bottom_sheet_livestream_future_vote, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id always holds the resource currently being searched, so when a lookup returns null the
     * exception reports that view. Example: with btnClose and btnConfirm present but
     * edtPredictNumber absent, the message names edtPredictNumber.
     */
    public static BottomSheetLivestreamFutureVoteBinding bind(View view) {
        int id = AppResources.id.btnClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.btnConfirm;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = AppResources.id.edtPredictNumber;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (appCompatEditText != null) {
                    id = AppResources.id.rcv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = AppResources.id.tvConfirm;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            id = AppResources.id.tvVoteName;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView2 != null) {
                                // The bound view must itself be a LinearLayout, or this cast fails
                                // after all six lookups have succeeded.
                                return new BottomSheetLivestreamFutureVoteBinding((LinearLayout) view, appCompatImageView, cardView, appCompatEditText, recyclerView, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
