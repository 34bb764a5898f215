/*
 * Search result row holder whose view fields are filled by TiinDetailHolder_ViewBinding through
 * the BindView and OnClick annotations. The constructor keeps only the listener; the activity and
 * screenWidth arguments are not stored.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.tallaren.superapp.R;

public class TiinDetailHolder extends RecyclerViewHelper.BaseViewHolder {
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
    /**
     * Bound to the tv_fixed_dot view; the binding leaves it null when the layout has no such view.
     */
    @BindView(R.id.tv_fixed_dot)
    TextView tvDot;
    @BindView(R.id.layout_root)
    View viewRoot;
    private SearchCallbacks.SearchItemListener listener;

    public TiinDetailHolder(View itemView, Activity activity, SearchCallbacks.SearchItemListener listener, int screenWidth) {
        super(itemView);
        this.listener = listener;
    }


    public void bindData(Object item, boolean isShowAll, String tvNote) {
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
    }

    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
    }
}
