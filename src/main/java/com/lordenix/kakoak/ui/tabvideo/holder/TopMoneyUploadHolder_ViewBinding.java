/*
 * Connects TopMoneyUploadHolder's annotated fields and its row click to the inflated views, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the holder.
 * The row click goes through ButterKnife's debouncing listener to onViewClicked. unbind may run
 * only once: it clears the holder's view fields and the click listener, and a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class TopMoneyUploadHolder_ViewBinding implements Unbinder {
    private TopMoneyUploadHolder target;

    private View viewRootItem;

    public TopMoneyUploadHolder_ViewBinding(final TopMoneyUploadHolder target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type. The layout
        // must therefore contain all four views and the root item.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_item, "method 'onViewClicked'");
        viewRootItem = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap leads to a
        // single repository update and listener call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TopMoneyUploadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvPosition = null;

        viewRootItem.setOnClickListener(null);
        viewRootItem = null;
    }
}
