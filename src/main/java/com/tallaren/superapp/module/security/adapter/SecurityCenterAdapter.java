/*
 * Builds the security center list, which has at most two rows, each holding its own nested
 * RecyclerView backed by a SecurityDetailAdapter. setScanVulnerability, setVulnerabilities and
 * setNewsModels fill the state that getItemCount and getItemViewType read. The three setters do
 * not refresh the list themselves. setListener's listener is passed to every nested adapter, so
 * clicks from both rows reach the same handler.
 */
package com.tallaren.superapp.module.security.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SecurityCenterAdapter extends RecyclerView.Adapter {
    private static final String TAG = "SecurityCenterAdapter";
    /**
     * View type constants that getItemViewType returns and onCreateViewHolder maps to layouts.
     */
    private final int TYPE_VULNERABILITY = 1;
    private final int TYPE_NEWS = 2;
    private final int TYPE_NO_VULNERABILITY = 3;
    /**
     * The lists are created on the first set call and then cleared and refilled, so the same list
     * objects are reused.
     */
    private ArrayList<Object> vulnerabilities;
    private ArrayList<Object> newsModels;
    private BaseSlidingFragmentActivity activity;
    private ApplicationController mApplication;
    private RecyclerClickListener listener;
    /**
     * When true, a vulnerability row is placed before the news row.
     */
    private boolean isScanVulnerability;

    public SecurityCenterAdapter(BaseSlidingFragmentActivity activity) {
        super();
        this.activity = activity;
        mApplication = (ApplicationController) activity.getApplication();
    }

    @Override
    public int getItemViewType(int position) {
        if (isScanVulnerability) {
            if (position == 0) {
                if (vulnerabilities == null || vulnerabilities.isEmpty()) {
                    return TYPE_NO_VULNERABILITY;
                } else {
                    return TYPE_VULNERABILITY;
                }
            } else if (position == 1) {
                return TYPE_NEWS;
            }
        } else {
            if (position == 0) {
                return TYPE_NEWS;
            }
        }
        // -1 is reached only for positions beyond getItemCount, and onCreateViewHolder inflates
        // holder_empty for it.
        return -1;
    }

    @Override
    public int getItemCount() {
        if (isScanVulnerability) {
            if (newsModels != null && !newsModels.isEmpty()) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (newsModels != null && !newsModels.isEmpty()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int typeView = getItemViewType(position);
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            switch (typeView) {
                case TYPE_NEWS:
                    // The divider is hidden on the first row, so news shows its line only when it
                    // follows the vulnerability row.
                    baseViewHolder.setVisible(AppResources.id.line, !(position == 0));
                    baseViewHolder.setText(AppResources.id.button_more, AppResources.string.security_news);
                    RecyclerView recyclerViewNews = (RecyclerView) baseViewHolder.getView(AppResources.id.recycler_view);
                    // Layout setup runs only when the nested list has no item decorations.
                    if (recyclerViewNews.getItemDecorationCount() <= 0) {
                        recyclerViewNews.setHasFixedSize(true);
                        recyclerViewNews.setNestedScrollingEnabled(false);
                        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(activity, RecyclerView
                                .VERTICAL, false);
                        recyclerViewNews.setLayoutManager(manager);
                    }
                    // A new nested adapter is built on every bind. It uses type 227 for news and
                    // 228 for vulnerabilities, and gets the shared list.
                    SecurityDetailAdapter newsAdapter = new SecurityDetailAdapter(activity, 227,
                            newsModels);
                    newsAdapter.setRecyclerClickListener(listener);
                    recyclerViewNews.setAdapter(newsAdapter);
                    break;
                case TYPE_VULNERABILITY:
                    baseViewHolder.setVisible(AppResources.id.line, !(position == 0));
                    baseViewHolder.setText(AppResources.id.button_more, AppResources.string.security_threat);
                    RecyclerView recyclerViewVulnerability = (RecyclerView) baseViewHolder.getView(AppResources.id.recycler_view);
                    if (recyclerViewVulnerability.getItemDecorationCount() <= 0) {
                        recyclerViewVulnerability.setHasFixedSize(true);
                        recyclerViewVulnerability.setNestedScrollingEnabled(false);
                        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(activity, RecyclerView
                                .VERTICAL, false);
                        recyclerViewVulnerability.setLayoutManager(manager);
                    }
                    SecurityDetailAdapter vulnerabilityAdapter = new
                            SecurityDetailAdapter(activity, 228, vulnerabilities);
                    vulnerabilityAdapter.setRecyclerClickListener(listener);
                    recyclerViewVulnerability.setAdapter(vulnerabilityAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // TYPE_NO_VULNERABILITY gets a plain layout with no nested list, and onBindViewHolder
        // leaves it unbound.
        if (viewType == TYPE_NEWS || viewType == TYPE_VULNERABILITY) {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_security_center, parent, false);
        } else if (viewType == TYPE_NO_VULNERABILITY) {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_security_no_vulnerability, parent, false);
        } else {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_empty, parent, false);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    /**
     * A null list makes addAll throw NullPointerException after the old contents were already
     * cleared.
     */
    public void setVulnerabilities(ArrayList<VulnerabilityModel> list) {
        if (vulnerabilities == null) {
            vulnerabilities = new ArrayList<>();
        } else {
            vulnerabilities.clear();
        }
        vulnerabilities.addAll(list);
    }

    public void setNewsModels(ArrayList<NewsModel> list) {
        if (newsModels == null) {
            newsModels = new ArrayList<>();
        } else {
            newsModels.clear();
        }
        newsModels.addAll(list);
    }

    public void setListener(RecyclerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the row count and view types only once the RecyclerView queries the adapter again,
     * which this method does not trigger.
     */
    public void setScanVulnerability(boolean scanVulnerability) {
        this.isScanVulnerability = scanVulnerability;
    }
}
