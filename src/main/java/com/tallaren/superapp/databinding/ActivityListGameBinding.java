/*
 * Connects the activity_list_game layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up thirteen child views by id, casts
 * each to its expected widget type, and passes them with the root to the private constructor.
 * Callers then reach the buttons, search box, lists, loading indicators, refresh layout and titles
 * through public final fields without lookups of their own. A binding exists only when every
 * lookup succeeded; the first id that is not found aborts bind with an exception naming it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class ActivityListGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final RecyclerView gameList;

    @NonNull
    public final RelativeLayout gameListTitle;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SwipyRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final RelativeLayout search;

    @NonNull
    public final RecyclerView searchItems;

    @NonNull
    public final LoadingView searchLoading;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvHot;

    private ActivityListGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnSearch, @NonNull EditText edSearch, @NonNull RecyclerView gameList,
            @NonNull RelativeLayout gameListTitle, @NonNull LoadingView loadingView,
            @NonNull SwipyRefreshLayout refreshLayout, @NonNull ScrollView scroll, @NonNull RelativeLayout search,
            @NonNull RecyclerView searchItems, @NonNull LoadingView searchLoading, @NonNull TextView title,
            @NonNull TextView tvHot) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.edSearch = edSearch;
        this.gameList = gameList;
        this.gameListTitle = gameListTitle;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.scroll = scroll;
        this.search = search;
        this.searchItems = searchItems;
        this.searchLoading = searchLoading;
        this.title = title;
        this.tvHot = tvHot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, which is the top of the inflated
        // tree.
        return rootView;
    }

    @NonNull
    public static ActivityListGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout params are generated for it;
        // the inflater is always told not to attach, and attaching, when asked for, is done by the
        // addView below.
        View root = inflater.inflate(AppResources.layout.activity_list_game, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor call and falling
        // through to the error path, with id still holding the id that was not found.
        missingId: {
            id = AppResources.id.btn_back;
            // Lookups run in a fixed order and stop at the first miss, so only the first absent
            // view is reported; if btn_back is found but btn_search is not, id ends as btn_search
            // and nothing after it is searched. A view that exists under the id but has another
            // type fails the cast with a ClassCastException instead of the missing-view message.
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = AppResources.id.btn_search;
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = AppResources.id.ed_search;
            EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = AppResources.id.game_list;
            RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) {
                break missingId;
            }

            id = AppResources.id.game_list_title;
            RelativeLayout gameListTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameListTitle == null) {
                break missingId;
            }

            id = AppResources.id.loading_view;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = AppResources.id.refresh_layout;
            SwipyRefreshLayout refreshLayout = (SwipyRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.id.scroll;
            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = AppResources.id.search;
            RelativeLayout search = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = AppResources.id.search_items;
            RecyclerView searchItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchItems == null) {
                break missingId;
            }

            id = AppResources.id.search_loading;
            LoadingView searchLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (searchLoading == null) {
                break missingId;
            }

            id = AppResources.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.id.tv_hot;
            TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all thirteen lookups pass, so a root
            // of another type fails here with a ClassCastException rather than the missing-view
            // message.
            return new ActivityListGameBinding((RelativeLayout) rootView, btnBack, btnSearch, edSearch, gameList,
                    gameListTitle, loadingView, refreshLayout, scroll, search, searchItems, searchLoading, title,
                    tvHot);
        }
        // getResourceName turns the numeric id into package:type/entry form, so the message reads
        // like "Missing required view with ID: <package>:id/tv_hot".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
