/*
 * Fills the holder's ten view fields from ids under the given root view and nulls them on unbind.
 * Only the root layout is required; the others stay null when absent, which the holder's null
 * checks account for.
 */
package com.lordenix.kakoak.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VideoDetailHolder_ViewBinding implements Unbinder {
    private VideoDetailHolder target;

    public VideoDetailHolder_ViewBinding(VideoDetailHolder target, View source) {
        this.target = target;

        // Throws at construction when the layout lacks layout_root; the holder's width constructor
        // uses this field without a null check.
        target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
        // Optional lookups return null for a missing id and cast the found view to the given
        // class.
        target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
        target.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        // The option button and live marker use plain findViewById, since their fields are typed
        // View and need no cast.
        target.btnOption = source.findViewById(R.id.button_option);
        target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivLiveStream = source.findViewById(R.id.iv_live_stream);
    }

    @Override
    public void unbind() {
        VideoDetailHolder target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.tvTitle = null;
        target.tvDatetime = null;
        target.tvDuration = null;
        target.ivCover = null;
        target.tvTotalView = null;
        target.tvDesc = null;
        target.btnOption = null;
        target.ivAvatar = null;
        target.ivLiveStream = null;
    }
}
