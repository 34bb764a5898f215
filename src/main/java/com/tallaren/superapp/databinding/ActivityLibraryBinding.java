/*
 * Binds the activity_library layout, whose root is a ConstraintLayout, and exposes its named views
 * as non-null fields. inflate builds the tree and hands the root to bind. bind looks up each child
 * id in order, throws with the resource name of the first one absent, and otherwise constructs the
 * binding. The field main is the root itself, so main and getRoot() return the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivityLibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final LinearLayout llToolBar;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvToolbarName;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so only bind creates instances; the arguments bind passes must stay in this
     * parameter order.
     */
    private ActivityLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
                                   @NonNull LinearLayout llToolBar, @NonNull ConstraintLayout main,
                                   @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvToolbarName,
                                   @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llToolBar = llToolBar;
        this.main = main;
        this.tabLayout = tabLayout;
        this.tvToolbarName = tvToolbarName;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is inflated unattached; when attachToParent is true it is added through
        // parent.addView, so parent must then be non-null.
        View root = inflater.inflate(AppResources.layout.activity_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root that contains every id checked below; otherwise it throws
     * before any binding exists.
     */
    @NonNull
    public static ActivityLibraryBinding bind(@NonNull View rootView) {
        // Declared outside the block so the failing id survives the break and can be turned into a
        // name below.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            id = AppResources.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = AppResources.id.ll_tool_bar;
            LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            // Cast from the root instead of looked up, so this step cannot break the block; a root
            // of any other type throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = AppResources.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.id.tv_toolbar_name;
            AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarName == null) {
                break missingId;
            }

            id = AppResources.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root is cast again for the private field; it is the same object as main.
            return new ActivityLibraryBinding((ConstraintLayout) rootView, btnBack, llToolBar, main, tabLayout,
                    tvToolbarName, viewPager2);
        }
        // For example, if tab_layout is absent, id is still AppResources.id.tab_layout when the
        // break happens, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
