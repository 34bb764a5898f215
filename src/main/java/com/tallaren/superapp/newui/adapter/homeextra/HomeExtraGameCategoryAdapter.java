/*
 * Wraps one game category as a single row that holds a title and a horizontal RecyclerView of that
 * category's games. The category is fixed at construction, and getItemCount always reports one
 * row. Each bind builds a fresh HomeExtraGameByCategoryAdapter over the category's item list and
 * attaches it to the inner list. The inner list's horizontal LinearLayoutManager is set once, when
 * the view holder is created.
 */
package com.tallaren.superapp.newui.adapter.homeextra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.CategoryGameHomeExtraBinding;
import com.tallaren.superapp.newui.adapter.homeextra.inneritem.HomeExtraGameByCategoryAdapter;
import com.tallaren.superapp.newui.interfaces.IScrollListener;
import com.tallaren.superapp.newui.model.HomeExtraCategoryGame;

public class HomeExtraGameCategoryAdapter extends RecyclerView.Adapter<HomeExtraGameCategoryAdapter.HomeExtraCategoryViewHolder> {
    private final Context context;
    private final HomeExtraCategoryGame listCategory;

    private IScrollListener iScrollListener;
    private HomeExtraGameByCategoryAdapter homeExtraGameByCategoryAdapter;
    private CategoryGameHomeExtraBinding binding;
    private boolean isLeftData;
    private boolean isLoading;
    BaseSlidingFragmentActivity activity;
    /**
     * The category is kept as given, with no copy; changes to its item list show only after a
     * rebind builds a new inner adapter.
     */
    public HomeExtraGameCategoryAdapter(Context context, HomeExtraCategoryGame listCategory, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.listCategory = listCategory;
        this.isLeftData = true;
        this.isLoading = false;
        this.activity = activity;
    }


    @NonNull
    @Override
    public HomeExtraCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field holds the most recently inflated row; with a single row there is
        // normally one holder.
        binding = CategoryGameHomeExtraBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeExtraCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraCategoryViewHolder holder, int position) {
        // position is ignored, because the adapter always shows the one category from the
        // constructor.
        HomeExtraCategoryGame data = listCategory;
        // A new inner adapter on each bind keeps the inner list in step with the category's
        // current items.
        homeExtraGameByCategoryAdapter = new HomeExtraGameByCategoryAdapter(context, data.getListItem(), activity);
        holder.binding.nameHomeExtraCategory.setText(data.getName());
        holder.binding.rcvListHomeExtraItem.setAdapter(homeExtraGameByCategoryAdapter);
    }



    @Override
    public int getItemCount() {
        // Always one row: the single category passed to the constructor.
        return 1;
    }

    /**
     * An inner, non-static class, so it can use the outer adapter's context to build the layout
     * manager.
     */
    public class HomeExtraCategoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryGameHomeExtraBinding binding;
        public HomeExtraCategoryViewHolder(CategoryGameHomeExtraBinding binding) {
            super(binding.getRoot());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            this.binding = binding;
            // The inner list does not take focus itself.
            binding.rcvListHomeExtraItem.setFocusable(false);
            binding.rcvListHomeExtraItem.setLayoutManager(linearLayoutManager);
        }
    }

}
