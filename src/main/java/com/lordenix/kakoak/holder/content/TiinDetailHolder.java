/*
 * Shows one content row with a title, an optional description and a cover image, taking its values
 * from a HomeItem given directly or wrapped in a ContentItem. The constructors attach click
 * handlers once. bind then stores the current object, and those handlers read it at click time
 * along with the holder's current adapter position, so a recycled holder reports whatever it was
 * last bound to. The view-count and date labels are always hidden for this row.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.listener.ItemActionListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.tab_home.image.ImageLoader;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.tallaren.superapp.R;

public class TiinDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_total_view)
    TextView tvTotalView;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.button_option)
    View btnOption;

    /**
     * Last object given to bind, possibly of a type bind does not display; it is null until the
     * first bind, and clicks are ignored while it is null.
     */
    private Object data;

    public TiinDetailHolder(View view, Activity activity, ItemActionListener listener) {
        super(view);
        setClickListeners(listener);
    }

    public TiinDetailHolder(View view, Activity activity, ItemActionListener listener, int width) {
        super(view);
        setClickListeners(listener);
        // Zero or a negative width keeps the layout's own width, so the negative MATCH_PARENT and
        // WRAP_CONTENT constants cannot be passed this way; a positive value replaces the root's
        // width and requests a new layout pass.
        if (width > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = width;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }

    /**
     * Views absent from the layout are null and get no handler. Each handler forwards the stored
     * data at click time, not at registration, so rebinding needs no new listeners.
     */
    private void setClickListeners(ItemActionListener listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onItemClick(data, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onOptionClick(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    private void bindTiinData(HomeItem item) {
        if (tvTitle != null) tvTitle.setText(item.getTitle());

        // TextUtils.isEmpty treats null and an empty description alike, so both hide the label
        // instead of leaving an empty line.
        if (TextUtils.isEmpty(item.getDescription())) {
            if (tvDesc != null) tvDesc.setVisibility(View.GONE);
        } else {
            if (tvDesc != null) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(item.getDescription());
            }
        }

        // Hidden on every bind, since nothing here fills these labels.
        if (tvTotalView != null) tvTotalView.setVisibility(View.GONE);
        if (tvDatetime != null) tvDatetime.setVisibility(View.GONE);

        ImageLoader.loadImage(item.getCoverUrl(), ivCover);
    }

    @Override
    public void bind(Object data, int position) {
        this.data = data;
        // A ContentItem whose inner item is not a HomeItem, or any other type, leaves the views
        // unchanged while data is already replaced, so clicks then report the new object.
        if (data instanceof HomeItem) {
            bindTiinData((HomeItem) data);
        } else if (data instanceof ContentItem) {
            if (((ContentItem) data).getItem() instanceof HomeItem) {
                bindTiinData((HomeItem) ((ContentItem) data).getItem());
            }
        }
    }
}
