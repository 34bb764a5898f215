/*
 * Binds a news entry to a list row from one of three shapes: a Content, a TabHomeModel wrapping a
 * Content, or a NewsModel. Content sets the title and cover and hides the category and date;
 * NewsModel does the same and also fills the description from getShapo. The constructor wires root
 * and option-button clicks through initListener, which forwards the stored data field with the
 * adapter position at click time.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickContentNews;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;

import butterknife.BindView;

public class NewsDetailHolder extends BaseAdapter.ViewHolder {
    @BindView(R2.id.viewRoot)
    View viewRoot;
    @BindView(R2.id.ivCover)
    ImageView ivCover;
    @BindView(R2.id.btnOption)
    View btnOption;
    @BindView(R2.id.tvCategory)
    TextView tvCategory;
    @BindView(R2.id.tvDatetime)
    TextView tvDatetime;

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;

    /**
     * Holds the raw object from the latest bindData, which both click handlers forward unchanged.
     * It stays null until the first bind, and while null, clicks never reach the listener.
     */
    private Object data;


    public NewsDetailHolder(View view, Activity act, OnClickContentNews listener) {
        super(view);
        initListener(listener);
    }


    /**
     * A positive widthItem replaces the root's layout width in pixels; zero or less leaves the
     * inflated width untouched.
     */
    public NewsDetailHolder(View view, Activity act, OnClickContentNews listener, int widthItem) {
        super(view);
        initListener(listener);
        if (widthItem > 0) {
            ViewGroup.LayoutParams lpItem = viewRoot.getLayoutParams();
            lpItem.width = widthItem;
            viewRoot.setLayoutParams(lpItem);
            viewRoot.requestLayout();
        }
    }

    private void bindDataHome(Content content) {
        if (tvTitle != null) {
            tvTitle.setText(content.getName());
        }

        // Category and date are hidden on every Content bind, so they never show for Content
        // items.
        if (tvCategory != null) {
            tvCategory.setVisibility(View.GONE);
        }

        if (tvDatetime != null) {
            tvDatetime.setVisibility(View.GONE);
        }

        ImageBusiness.setNews(content.getImage(), ivCover);
    }

    /**
     * A root click calls onClickNewsItem and an option-button click calls onClickMoreNewsItem.
     * Each checks data and listener for null at click time, because data is only set later, by
     * bindData.
     */
    private void initListener(OnClickContentNews listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickNewsItem(data, getAdapterPosition());
                    }
                }

            });
        }
        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickMoreNewsItem(data, getAdapterPosition());
                    }
                }

            });
        }

    }

    @Override
    public void bindData(Object dt, int pos) {
        this.data = dt;
        if (dt instanceof Content) {
            bindDataHome((Content) dt);
        } else if (dt instanceof TabHomeModel) {
            TabHomeModel tabModel = (TabHomeModel) dt;
            if (tabModel.getObject() instanceof Content) {
                bindDataHome((Content) tabModel.getObject());
            }
        } else if (dt instanceof NewsModel) {
            NewsModel model = (NewsModel) dt;
            if (tvTitle != null) {
                tvTitle.setText(model.getTitle());
            }
            // A null or empty getShapo value hides the description. A non-empty value sets the
            // text and makes the view VISIBLE, restoring it on a reused row that had hidden it.
            if (TextUtils.isEmpty(model.getShapo())) {
                if (tvDesc != null) {
                    tvDesc.setVisibility(View.GONE);
                }
            } else {
                if (tvDesc != null) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(model.getShapo());
                }
            }
            if (tvCategory != null) {
                tvCategory.setVisibility(View.GONE);
            }
            if (tvDatetime != null) {
                tvDatetime.setVisibility(View.GONE);
            }
            // Both paths load the cover through ImageBusiness.setNews, using getImage from
            // whichever model was bound.
            ImageBusiness.setNews(model.getImage(), ivCover);
        }

    }
}
