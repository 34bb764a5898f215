/*
 * Shows one suggestion as a news row and reports taps on it. bindData copies title, source,
 * description and a dd/MM created date from a SuggestionItem into whichever optional views exist,
 * and hides the ones whose text is empty. It then keeps the item so the click handlers can pass it
 * to the listener; both handlers do nothing until an item has been bound.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.model.SuggestionItem;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.tab_home.image.ImageLoader;
import com.tallaren.superapp.R;

public class NewsDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    private SearchCallbacks.SearchItemListener listener;
    private Activity activity;
    private SuggestionItem item;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_created_date)
    TextView tvCreatedDate;
    @BindView(R.id.tv_fixed_dot)
    TextView tvDot;
    @BindView(R.id.layout_root)
    View viewRoot;

    public NewsDetailHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener, int itemType) {
        super(view);

        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Objects that are not SuggestionItem are ignored, leaving the previous item and view contents
     * in place.
     */
    public void bindData(Object object, boolean searching, String keySearch) {
        if (object instanceof SuggestionItem) {
            this.item = (SuggestionItem) object;
            // 0 is the value of View.VISIBLE, used below as the dot's shown state.
            final int dotVisible = 0;

            if (tvTitle != null) {
                tvTitle.setText(item.getTitle());
            }

            if (tvSource != null) {
                tvSource.setText(item.getSource());
                tvSource.setVisibility(TextUtils.isEmpty(item.getSource()) ? View.GONE : View.VISIBLE);
            }

            if (tvDescription != null) {
                tvDescription.setText(item.getDescription());
                tvDescription.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
            }

            String datetime = null;
            if (tvCreatedDate != null) {
                // the created date is only shown when the item has no positive duration
                if (this.item.getDuration() > 0) {
                    datetime = null;
                } else {
                    String strdate = TimeFormatter.formatDate(this.item.getCreatedDate(), "dd/MM");
                    datetime = TimeFormatter.getDisplayDate(tvCreatedDate.getResources(), strdate);
                }
                // When the duration is positive, datetime stays null, so the text is cleared and
                // the next line hides the view.
                tvCreatedDate.setText(datetime);
                tvCreatedDate.setVisibility(TextUtils.isEmpty(datetime) ? View.GONE : View.VISIBLE);
            }

            if (tvDot != null) {
                // The dot appears only when both the label and the date text are non-empty; for
                // example an item with a label but a positive duration has a null datetime, so the
                // dot is hidden.
                tvDot.setVisibility(TextUtils.isEmpty(item.getLabel()) || TextUtils.isEmpty(datetime) ? View.GONE : dotVisible);
            }

            ImageLoader.loadCover(item.getImageUrl(), ivCover);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // Only listeners that also implement ItemClickCallback receive news taps; others are
        // ignored.
        if (listener instanceof SearchCallbacks.ItemClickCallback && this.item != null) {
            ((SearchCallbacks.ItemClickCallback)listener).onClickNewsItem(this.item);
        }
    }

    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
        // The check filters by MoreClickCallback, but the call itself goes through the
        // SearchItemListener type.
        if (listener instanceof SearchCallbacks.MoreClickCallback && this.item != null) {
            listener.onClickMenuMore(this.item);
        }
    }
}
