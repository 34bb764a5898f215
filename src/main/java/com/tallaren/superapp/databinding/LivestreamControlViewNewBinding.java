/*
 * Binds the livestream_control_view_new layout: a RelativeLayout root with twelve required
 * children, namely four AppCompatImageView, four TextView, two DefaultTimeBar and two LinearLayout
 * views. bind looks them up in a fixed nested chain, and reaching the constructor means every one
 * was non-null, while any gap throws with that ID's resource name. Both inflate overloads inflate
 * the layout and delegate to bind, so callers get either a complete binding or an exception.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LivestreamControlViewNewBinding implements ViewBinding {
    public final AppCompatImageView btFullscreen;
    public final AppCompatImageView btnSetting;
    public final TextView exoDuration;
    public final AppCompatImageView exoPause;
    public final AppCompatImageView exoPlay;
    public final TextView exoPosition;
    public final DefaultTimeBar exoProgress;
    /**
     * This is a second DefaultTimeBar, bound from its own ID and distinct from exoProgress even
     * though the types match.
     */
    public final DefaultTimeBar livestreamTimeBar;
    private final RelativeLayout rootView;
    public final LinearLayout secControlvid1;
    public final LinearLayout secControlvid2;
    public final TextView tvLive;
    /**
     * This field is declared last, but it comes right after livestreamTimeBar in both the
     * constructor and bind's lookup order.
     */
    public final TextView position;

    /**
     * Several parameters share a type: four TextView, four AppCompatImageView and two
     * DefaultTimeBar. A swapped argument therefore still compiles but binds the wrong view, so the
     * order must match bind's call.
     */
    private LivestreamControlViewNewBinding(RelativeLayout rootView, AppCompatImageView btFullscreen, AppCompatImageView btnSetting, TextView exoDuration, AppCompatImageView exoPause, AppCompatImageView exoPlay, TextView exoPosition, DefaultTimeBar exoProgress, DefaultTimeBar livestreamTimeBar, TextView position, LinearLayout secControlvid1, LinearLayout secControlvid2, TextView tvLive) {
        this.rootView = rootView;
        this.btFullscreen = btFullscreen;
        this.btnSetting = btnSetting;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.livestreamTimeBar = livestreamTimeBar;
        this.position = position;
        this.secControlvid1 = secControlvid1;
        this.secControlvid2 = secControlvid2;
        this.tvLive = tvLive;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LivestreamControlViewNewBinding bind(View rootView) {
        // Each level sets viewId before its lookup and nests the next lookup inside its null
        // check. For example, if exo_play is absent, the four views found before it are dropped
        // and viewId still holds exo_play for the message.
        int viewId = AppResources.id.bt_fullscreen;
        AppCompatImageView btFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (btFullscreen != null) {
            viewId = AppResources.id.btn_setting;
            AppCompatImageView btnSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (btnSetting != null) {
                viewId = AppResources.id.exo_duration;
                TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (exoDuration != null) {
                    viewId = AppResources.id.exo_pause;
                    AppCompatImageView exoPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (exoPause != null) {
                        viewId = AppResources.id.exo_play;
                        AppCompatImageView exoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (exoPlay != null) {
                            viewId = AppResources.id.exo_position;
                            TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (exoPosition != null) {
                                viewId = AppResources.id.exo_progress;
                                DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, viewId);
                                if (exoProgress != null) {
                                    viewId = AppResources.id.livestream_time_bar;
                                    DefaultTimeBar livestreamTimeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, viewId);
                                    if (livestreamTimeBar != null) {
                                        viewId = AppResources.id.position;
                                        TextView position = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (position != null) {
                                            viewId = AppResources.id.sec_controlvid1;
                                            LinearLayout secControlvid1 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (secControlvid1 != null) {
                                                viewId = AppResources.id.sec_controlvid2;
                                                LinearLayout secControlvid2 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (secControlvid2 != null) {
                                                    viewId = AppResources.id.tv_live;
                                                    TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvLive != null) {
                                                        // This is reached only when all twelve lookups
                                                        // returned non-null. The RelativeLayout cast comes
                                                        // last, so a root of another type throws
                                                        // ClassCastException only after the children check
                                                        // has passed.
                                                        return new LivestreamControlViewNewBinding((RelativeLayout) rootView, btFullscreen, btnSetting, exoDuration, exoPause, exoPlay, exoPosition, exoProgress, livestreamTimeBar, position, secControlvid1, secControlvid2, tvLive);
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
        // This one throw serves every failed level. getResourceName turns the int ID left in
        // viewId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static LivestreamControlViewNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LivestreamControlViewNewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params and still returns the root for bind.
        View root = inflater.inflate(AppResources.layout.livestream_control_view_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
