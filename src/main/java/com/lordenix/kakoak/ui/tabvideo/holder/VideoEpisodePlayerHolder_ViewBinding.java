/*
 * Binds VideoEpisodePlayerHolder's fields and its root click to the inflated layout, and releases
 * them on unbind. Only layout_root is required. The cover, title and description are optional
 * lookups, which is why the holder null-checks them. unbind may run only once and throws on a
 * second call.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoEpisodePlayerHolder_ViewBinding implements Unbinder {
    private VideoEpisodePlayerHolder target;

    private View viewLayoutRoot;

    public VideoEpisodePlayerHolder_ViewBinding(final VideoEpisodePlayerHolder target, View source) {
        this.target = target;

        View view;
        // One view serves as both the viewRoot field and the click target. It is kept here so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
        target.viewRoot = view;
        viewLayoutRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem();
            }
        });
        // Optional lookups return null instead of throwing when the layout lacks the id.
        target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoEpisodePlayerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvDescription = null;

        viewLayoutRoot.setOnClickListener(null);
        viewLayoutRoot = null;
    }
}
