/*
 * Connects a banner header holder to its layout. The constructor looks up the required cover image
 * and the header root view, keeps the root, and attaches a debouncing click listener that forwards
 * to the holder's onViewClicked. unbind may run once: it clears the target first, so a second call
 * throws. It then nulls the cover field and detaches the listener, so the views no longer hold the
 * holder.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class StrangerMusicFragment$StrangerMusicHeaderHolder_ViewBinding implements Unbinder {
    private StrangerMusicFragment.StrangerMusicHeaderHolder target;

    private View rootItemView;

    public StrangerMusicFragment$StrangerMusicHeaderHolder_ViewBinding(
            final StrangerMusicFragment.StrangerMusicHeaderHolder target, View source) {
        this.target = target;

        View view;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.root_item_stranger_music_header, "method 'onViewClicked'");
        rootItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StrangerMusicFragment.StrangerMusicHeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;

        rootItemView.setOnClickListener(null);
        rootItemView = null;
    }
}
