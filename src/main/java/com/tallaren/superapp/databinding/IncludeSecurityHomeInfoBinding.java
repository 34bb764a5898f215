/*
 * Binds the security home info layout: a RelativeLayout root with a scan button, an icon, an info
 * LinearLayout, a vulnerability ProgressBar, a RecyclerView and title and description TextViews.
 * The inflate overloads create the view tree and hand it to bind. bind resolves seven children by
 * id in a fixed sequence and throws on the first one that is not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class IncludeSecurityHomeInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView buttonScan;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RelativeLayout layoutDeviceInfo;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final ProgressBar loadingVulnerability;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private IncludeSecurityHomeInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundTextView buttonScan, @NonNull AppCompatImageView icon,
            @NonNull RelativeLayout layoutDeviceInfo, @NonNull LinearLayout layoutInfo,
            @NonNull ProgressBar loadingVulnerability, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.buttonScan = buttonScan;
        this.icon = icon;
        this.layoutDeviceInfo = layoutDeviceInfo;
        this.layoutInfo = layoutInfo;
        this.loadingVulnerability = loadingVulnerability;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSecurityHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSecurityHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added manually below. That
        // step throws if attachToParent is true and parent is null.
        View root = inflater.inflate(AppResources.layout.include_security_home_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSecurityHomeInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the same error path, with id left at
        // the value that failed. For example, if tv_description is missing, id holds that id at
        // the break and the message names it, even though tv_title was never checked.
        missingId: {
            id = AppResources.id.button_scan;
            RoundTextView buttonScan = ViewBindings.findChildViewById(rootView, id);
            if (buttonScan == null) {
                break missingId;
            }

            id = AppResources.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No lookup here: layoutDeviceInfo is the root itself, so it is the same object
            // getRoot() returns. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout layoutDeviceInfo = (RelativeLayout) rootView;

            id = AppResources.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = AppResources.id.loading_vulnerability;
            ProgressBar loadingVulnerability = ViewBindings.findChildViewById(rootView, id);
            if (loadingVulnerability == null) {
                break missingId;
            }

            id = AppResources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeSecurityHomeInfoBinding((RelativeLayout) rootView, buttonScan, icon,
                    layoutDeviceInfo, layoutInfo, loadingVulnerability, recyclerView, tvDescription,
                    tvTitle);
        }
        // getResourceName turns the int id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
