/*
 * Binds mosan_home_dialog: a RelativeLayout root with seven required children, namely a
 * RecyclerView, a CircleImageView, two RelativeLayout containers and three TextView children. bind
 * resolves them in a fixed nested order and returns a binding only when every lookup succeeds,
 * otherwise throwing with the first missing ID's resource name. Both inflate overloads inflate the
 * layout and delegate to bind, so every path goes through the same checks.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MosanHomeDialogBinding implements ViewBinding {
    public final RecyclerView functions;
    public final CircleImageView imvAvatar;
    /**
     * This is one of two child RelativeLayout fields, alongside userInfo; both are distinct from
     * rootView, which is also a RelativeLayout.
     */
    public final RelativeLayout infoLayout;
    private final RelativeLayout rootView;
    public final TextView tv1;
    public final TextView tvBalance;
    public final TextView tvName;
    public final RelativeLayout userInfo;

    /**
     * Three parameters are TextView (tv1, tvBalance, tvName) and two are RelativeLayout. Swapping
     * them still compiles, so the argument order in bind must stay aligned with this signature.
     */
    private MosanHomeDialogBinding(RelativeLayout rootView, RecyclerView functions, CircleImageView imvAvatar, RelativeLayout infoLayout, TextView tv1, TextView tvBalance, TextView tvName, RelativeLayout userInfo) {
        this.rootView = rootView;
        this.functions = functions;
        this.imvAvatar = imvAvatar;
        this.infoLayout = infoLayout;
        this.tv1 = tv1;
        this.tvBalance = tvBalance;
        this.tvName = tvName;
        this.userInfo = userInfo;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static MosanHomeDialogBinding bind(View rootView) {
        // Lookup order is functions, imvAvatar, info_layout, tv1, tvBalance, tvName, user_info.
        // viewId is reassigned before each one so the throw can name the exact failing ID.
        int viewId = AppResources.id.functions;
        RecyclerView functions = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (functions != null) {
            viewId = AppResources.id.imvAvatar;
            CircleImageView imvAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imvAvatar != null) {
                viewId = AppResources.id.info_layout;
                RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (infoLayout != null) {
                    viewId = AppResources.id.tv1;
                    TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (tv1 != null) {
                        viewId = AppResources.id.tvBalance;
                        TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvBalance != null) {
                            viewId = AppResources.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvName != null) {
                                viewId = AppResources.id.user_info;
                                RelativeLayout userInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (userInfo != null) {
                                    // This is reached only after seven non-null lookups. Only then
                                    // is the root cast to RelativeLayout, so a wrong root type
                                    // surfaces after the children pass.
                                    return new MosanHomeDialogBinding((RelativeLayout) rootView, functions, imvAvatar, infoLayout, tv1, tvBalance, tvName, userInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvBalance is missing, functions, imvAvatar, infoLayout and tv1 are found and
        // discarded, viewId holds tvBalance, and tvName and user_info are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MosanHomeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MosanHomeDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false returns the dialog's own root with
        // parent-derived layout params; when attachToParent is true it is then added, which
        // requires a non-null viewGroup.
        View root = inflater.inflate(AppResources.layout.mosan_home_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
