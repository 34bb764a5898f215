/*
 * Shows a tab strip (data, free talk, VAS) above a horizontal grid of packages, all as the single
 * item of a RecyclerView. Callers hand in the three package lists through the setters and pick a
 * tab with setCurrentTab. That call forces a rebind, and onBindViewHolder then loads the chosen
 * list into the shared inner PackageListAdapter, highlights the selected label and switches
 * between the grid and the empty view. The tab labels call setCurrentTab again, so every tab
 * switch goes back through binding. The view-all controls open TabSelfCareActivity with TYPE and
 * DATA extras.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.LayoutPagerPackageBinding;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.io.Serializable;
import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter {
    public static final int TAB_DATA = 1;
    public static final int TAB_FREE_TALK = 2;
    public static final int TAB_VAS = 3;

    /**
     * Created once in the constructor and reattached on every bind, so package clicks always reach
     * the listener given to the constructor; only its package list changes per tab.
     */
    private final PackageListAdapter adapter;
    private final Context mContext;
    private List<SCPackage> listData;
    private List<SCPackage> listFreeTalk;
    private List<SCPackage> listVAS;
    /**
     * Starts at TAB_DATA. A value other than 1, 2 or 3 matches no switch case, so the inner
     * adapter keeps its previous list and the labels keep their previous styling.
     */
    private int currentTab;

    public PackagesAdapter(Context mContext, OnRegisterClickListener listener) {
        this.mContext = mContext;
        this.adapter = new PackageListAdapter(mContext, listener);
        this.currentTab = TAB_DATA;
    }

    /**
     * Does nothing when mContext is null. The Serializable cast throws ClassCastException before
     * the activity starts if data does not implement Serializable.
     */
    private void doSelfCareDetail(int type, Object data) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, TabSelfCareActivity.class);
            intent.putExtra("TYPE", type);
            intent.putExtra("DATA", (Serializable) data);
            mContext.startActivity(intent);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public List<SCPackage> getListData() {
        return listData;
    }

    public List<SCPackage> getListFreeTalk() {
        return listFreeTalk;
    }

    public List<SCPackage> getListVAS() {
        return listVAS;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Hands off to the typed overload below; the cast holds because onCreateViewHolder only
        // ever returns PackagesViewHolder.
        onBindViewHolder((PackagesViewHolder) holder, position);
    }

    /**
     * Because getItemCount is 1, notifyDataSetChanged rebinds the one panel, and that rebind
     * reapplies the tab's list and styling.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        notifyDataSetChanged();
    }

    /**
     * The setters only store the reference and do not notify, so a new list appears only after the
     * next bind, for example after a later setCurrentTab call.
     */
    public void setListData(List<SCPackage> listData) {
        this.listData = listData;
    }

    public void setListFreeTalk(List<SCPackage> listFreeTalk) {
        this.listFreeTalk = listFreeTalk;
    }

    public void setListVAS(List<SCPackage> listVAS) {
        this.listVAS = listVAS;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(PackagesViewHolder holder, int position) {
        // A new three-row horizontal layout manager is installed on every bind. Its
        // checkLayoutParams override resizes each child to nine tenths of the grid's width and
        // then accepts the params, so on a 1080 px wide grid every cell becomes 972 px and the
        // next column peeks in.
        holder.binding.packages.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                lp.width = getWidth() * 9 / 10;
                return true;
            }
        });
        holder.binding.packages.setAdapter(adapter);
        // Detail type 10 opens the full package list for the given tab
        switch (currentTab) {
            case TAB_DATA:
                adapter.setPackages(listData);
                holder.binding.data.setBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.drawable.bg_white_shadow_corner_new));
                holder.binding.data.setTextColor(mContext.getResources().getColor(R.color.main_color_new));
                holder.binding.free.setBackgroundDrawable(null);
                holder.binding.free.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                holder.binding.vas.setBackgroundDrawable(null);
                holder.binding.vas.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                // An empty or null list shows the empty view and hides the grid and the button.
                // The button's listener from an earlier bind is left in place, but it cannot be
                // clicked while the button is gone.
                if (listData == null || listData.size() == 0) {
                    holder.binding.packages.setVisibility(View.GONE);
                    holder.binding.btnViewAll.setVisibility(View.GONE);
                    holder.binding.emptyData.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.packages.setVisibility(View.VISIBLE);
                    holder.binding.btnViewAll.setVisibility(View.VISIBLE);
                    holder.binding.emptyData.setVisibility(View.GONE);
                    // The lambda captures the tab constant, not currentTab, so the bundle always
                    // matches the tab that was bound when the listener was set.
                    holder.binding.btnViewAll.setOnClickListener(view -> doSelfCareDetail(10, new SCBundle(TAB_DATA)));
                }
                break;
            case TAB_FREE_TALK:
                adapter.setPackages(listFreeTalk);
                holder.binding.free.setBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.drawable.bg_white_shadow_corner_new));
                holder.binding.free.setTextColor(mContext.getResources().getColor(R.color.main_color_new));
                holder.binding.data.setBackgroundDrawable(null);
                holder.binding.data.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                holder.binding.vas.setBackgroundDrawable(null);
                holder.binding.vas.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                if (listFreeTalk == null || listFreeTalk.size() == 0) {
                    holder.binding.packages.setVisibility(View.GONE);
                    holder.binding.btnViewAll.setVisibility(View.GONE);
                    holder.binding.emptyData.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.packages.setVisibility(View.VISIBLE);
                    holder.binding.btnViewAll.setVisibility(View.VISIBLE);
                    holder.binding.emptyData.setVisibility(View.GONE);
                    holder.binding.btnViewAll.setOnClickListener(view -> doSelfCareDetail(10, new SCBundle(TAB_FREE_TALK)));
                }
                break;
            case TAB_VAS:
                adapter.setPackages(listVAS);
                holder.binding.vas.setBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.drawable.bg_white_shadow_corner_new));
                holder.binding.vas.setTextColor(mContext.getResources().getColor(R.color.main_color_new));
                holder.binding.data.setBackgroundDrawable(null);
                holder.binding.data.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                holder.binding.free.setBackgroundDrawable(null);
                holder.binding.free.setTextColor(mContext.getResources().getColor(R.color.color_231A_60));
                if (listVAS == null || listVAS.size() == 0) {
                    holder.binding.packages.setVisibility(View.GONE);
                    holder.binding.btnViewAll.setVisibility(View.GONE);
                    holder.binding.emptyData.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.packages.setVisibility(View.VISIBLE);
                    holder.binding.btnViewAll.setVisibility(View.VISIBLE);
                    holder.binding.emptyData.setVisibility(View.GONE);
                    holder.binding.btnViewAll.setOnClickListener(view -> doSelfCareDetail(10, new SCBundle(TAB_VAS)));
                }
                break;
        }
        // Unlike btnViewAll, this always opens the data tab, whichever tab is selected.
        holder.binding.tvSeeAll.setOnClickListener(view -> doSelfCareDetail(10, new SCBundle(TAB_DATA)));
        holder.binding.data.setOnClickListener(view -> setCurrentTab(TAB_DATA));
        holder.binding.free.setOnClickListener(view -> setCurrentTab(TAB_FREE_TALK));
        holder.binding.vas.setOnClickListener(view -> setCurrentTab(TAB_VAS));
        // Runs after setPackages in every branch so the grid redraws with the list chosen for the
        // current tab.
        adapter.notifyDataSetChanged();
    }

    @Override
    public PackagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutPagerPackageBinding binding = LayoutPagerPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackagesViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A fixed single item: the whole panel is one view holder, and content changes come only
        // from rebinding it.
        return 1;
    }

    /**
     * Wraps the inflated layout binding so onBindViewHolder can reach the tab labels, grid,
     * buttons and empty view directly.
     */
    public static class PackagesViewHolder extends RecyclerView.ViewHolder {
        LayoutPagerPackageBinding binding;

        public PackagesViewHolder(LayoutPagerPackageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Passed into PackageListAdapter; this class never calls either method itself, it only
     * forwards the listener.
     */
    public interface OnRegisterClickListener {
        void onRegisterClick(SCPackage object, int position);
        void onViewDetailClick(SCPackage object, int position);
    }
}
