/*
 * Gives typed, direct access to the fifteen child views of the choose-number layout. These include
 * app-specific widgets (a search view, an indexable recycler view, a progress view and a
 * horizontal list) alongside standard layouts and text views. The inflate overloads build the tree
 * from the layout resource and pass it to bind. bind performs fifteen lookups in a fixed sequence,
 * stops at the first one that returns null and throws a NullPointerException naming that id. Only
 * when all are present is the root cast to RelativeLayout and the binding built, so a returned
 * binding has no null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.HorizontalListView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;

public final class FragmentChooseNumberBinding implements ViewBinding {
    public final AppCompatImageView cbSelectAllContact;
    public final TextView chooseNumberBroadcastNote;
    public final ReengSearchView etGroupName;
    public final IndexableRecyclerView fragmentChooseNumberListview;
    public final ProgressLoading fragmentChooseNumberLoadingProgressbar;
    public final TextView fragmentChooseNumberNoteText;
    public final RelativeLayout fragmentChooseNumberSizeLayout;
    public final TextView fragmentChooseNumberSizeText;
    public final RelativeLayout layoutName;
    public final LinearLayout layoutPhoneChoose;
    public final HorizontalListView listviewHorizonChooseNumber;
    public final LinearLayout llBroadcastPrefixChange;
    public final LinearLayout llSelected;
    /**
     * This field is private, so callers reach the root only through getRoot; the public fields are
     * the children found under it.
     */
    private final RelativeLayout rootView;
    public final TextView tvGroupName;
    public final TextView tvNoteBroadcastPrefixChange;

    /**
     * Parameters are positional and several share a type: five TextViews, three RelativeLayouts
     * and three LinearLayouts. Reordering them here, or in the call inside bind, would swap views
     * silently with no compile error.
     */
    private FragmentChooseNumberBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, TextView textView, ReengSearchView reengSearchView, IndexableRecyclerView indexableRecyclerView, ProgressLoading progressLoading, TextView textView2, RelativeLayout relativeLayout2, TextView textView3, RelativeLayout relativeLayout3, LinearLayout linearLayout, HorizontalListView horizontalListView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.cbSelectAllContact = appCompatImageView;
        this.chooseNumberBroadcastNote = textView;
        this.etGroupName = reengSearchView;
        this.fragmentChooseNumberListview = indexableRecyclerView;
        this.fragmentChooseNumberLoadingProgressbar = progressLoading;
        this.fragmentChooseNumberNoteText = textView2;
        this.fragmentChooseNumberSizeLayout = relativeLayout2;
        this.fragmentChooseNumberSizeText = textView3;
        this.layoutName = relativeLayout3;
        this.layoutPhoneChoose = linearLayout;
        this.listviewHorizonChooseNumber = horizontalListView;
        this.llBroadcastPrefixChange = linearLayout2;
        this.llSelected = linearLayout3;
        this.tvGroupName = textView4;
        this.tvNoteBroadcastPrefixChange = textView5;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChooseNumberBinding bind(View view) {
        // Each step reassigns id before searching, so id is always the id of the most recent
        // lookup. When any check fails, control drops out of all the nested ifs to the single
        // throw, which reports that id.
        int id = AppResources.id.cbSelectAllContact;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = AppResources.id.choose_number_broadcast_note;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = AppResources.id.etGroupName;
                // The casts to the app's own view types assume the layout declares those exact
                // classes at these ids. A different class there fails with a ClassCastException,
                // not the missing-view message.
                ReengSearchView reengSearchView = (ReengSearchView) ViewBindings.findChildViewById(view, id);
                if (reengSearchView != null) {
                    id = AppResources.id.fragment_choose_number_listview;
                    IndexableRecyclerView indexableRecyclerView = (IndexableRecyclerView) ViewBindings.findChildViewById(view, id);
                    if (indexableRecyclerView != null) {
                        id = AppResources.id.fragment_choose_number_loading_progressbar;
                        ProgressLoading progressLoading = (ProgressLoading) ViewBindings.findChildViewById(view, id);
                        if (progressLoading != null) {
                            id = AppResources.id.fragment_choose_number_note_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = AppResources.id.fragment_choose_number_size_layout;
                                // This local holds the size layout; the root is cast only in the
                                // final call. In the constructor this value lands in the second
                                // RelativeLayout parameter, fragmentChooseNumberSizeLayout.
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = AppResources.id.fragment_choose_number_size_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = AppResources.id.layout_name;
                                        // This value goes to layoutName through the third
                                        // RelativeLayout parameter of the constructor.
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout2 != null) {
                                            id = AppResources.id.layout_phone_choose;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = AppResources.id.listview_horizon_choose_number;
                                                HorizontalListView horizontalListView = (HorizontalListView) ViewBindings.findChildViewById(view, id);
                                                if (horizontalListView != null) {
                                                    id = AppResources.id.llBroadcastPrefixChange;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        id = AppResources.id.llSelected;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout3 != null) {
                                                            id = AppResources.id.tvGroupName;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = AppResources.id.tvNoteBroadcastPrefixChange;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView5 != null) {
                                                                    // This line is reached only after all fifteen
                                                                    // lookups succeed. The argument order must match the
                                                                    // constructor exactly; for example, textView3
                                                                    // becomes fragmentChooseNumberSizeText and textView4
                                                                    // becomes tvGroupName.
                                                                    return new FragmentChooseNumberBinding((RelativeLayout) view, appCompatImageView, textView, reengSearchView, indexableRecyclerView, progressLoading, textView2, relativeLayout, textView3, relativeLayout2, linearLayout, horizontalListView, linearLayout2, linearLayout3, textView4, textView5);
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
        // getResourceName resolves id to its full name through the view's resources, and it throws
        // Resources.NotFoundException if those resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentChooseNumberBinding inflate(LayoutInflater layoutInflater) {
        // This is shorthand for inflating with no parent and no attaching, which leaves the root's
        // layout attributes with no parent to produce layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentChooseNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so layout parameters can be generated, with attachToRoot false.
        // The explicit addView below does the attaching, so attachToParent true with a null
        // viewGroup throws a NullPointerException there.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_choose_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
