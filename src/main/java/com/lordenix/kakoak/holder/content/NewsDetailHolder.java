/*
 * Shows a news row and forwards item and option taps to a NewsActionListener. Both constructors
 * attach the click handlers, and the second can also force the root width. bind stores the item in
 * data and fills the row from a HomeItem, a HomeItem inside a ContentItem, or a SuggestionItem. It
 * loads the cover through the news variant of the image loader and hides category and date in
 * every branch.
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
import com.lordenix.kakoak.base.model.SuggestionItem;
import com.lordenix.kakoak.listener.NewsActionListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.tab_home.helper.ImageLoader;
import com.tallaren.superapp.R;

public class NewsDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.button_option)
    View btnOption;
    @BindView(R.id.layout_root)
    View viewRoot;

    /**
     * Read by the click handlers at tap time. It is null before the first bind, which makes taps
     * no-ops.
     */
    private Object data;

    /**
     * Neither constructor uses the activity argument.
     */
    public NewsDetailHolder(View itemView, Activity activity, final NewsActionListener listener) {
        super(itemView);
        bindListeners(listener);
    }

    public NewsDetailHolder(View itemView, Activity activity, final NewsActionListener listener, int widthDp) {
        super(itemView);
        bindListeners(listener);

        // A positive widthDp is stored in LayoutParams.width as it is, and the framework treats
        // that field as pixels. Zero or less keeps the layout width.
        if (widthDp > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = widthDp;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }

    private void bindListeners(final NewsActionListener listener) {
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

    /**
     * Only title, category, date and cover are set for a HomeItem. tvDesc is left as the previous
     * bind left it, since only the SuggestionItem branch sets it.
     */
    private void bindItem(HomeItem item) {
        if (tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }

        if (tvCategory != null) {
            tvCategory.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }

        ImageLoader.loadNewsImage(item.getImageUrl(), ivCover);
    }

    @Override
    public void bind(Object item, int position) {
        this.data = item;
        if (item instanceof HomeItem) {
            HomeItem homeItem = (HomeItem) item;
            bindItem(homeItem);
        } else if (item instanceof ContentItem) {
            ContentItem contentItem = (ContentItem) item;
            // A ContentItem that does not wrap a HomeItem is kept as data but changes no view.
            if (contentItem.getItem() instanceof HomeItem) {
                HomeItem homeItem = (HomeItem) contentItem.getItem();
                bindItem(homeItem);
            }
        } else if (item instanceof SuggestionItem) {
            SuggestionItem suggestionItem = (SuggestionItem) item;

            if (tvTitle != null) {
                tvTitle.setText(suggestionItem.getTitle());
            }

            // Here the null check sits inside each branch. An empty or null description hides the
            // view; otherwise the view is shown again in case a recycled row had hidden it.
            if (TextUtils.isEmpty(suggestionItem.getDescription())) {
                if (tvDesc != null) {
                    tvDesc.setVisibility(View.GONE);
                }
            } else {
                if (tvDesc != null) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(suggestionItem.getDescription());
                }
            }

            if (tvCategory != null) {
                tvCategory.setVisibility(View.GONE);
            }

            if (tvDatetime != null) {
                tvDatetime.setVisibility(View.GONE);
            }

            ImageLoader.loadNewsImage(suggestionItem.getImageUrl(), ivCover);
        }
    }
}
