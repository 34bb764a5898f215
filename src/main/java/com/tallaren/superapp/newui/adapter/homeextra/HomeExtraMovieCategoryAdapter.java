/*
 * Shows one movie category as a single list row: a featured first movie with poster, name and view
 * text above a horizontal list of the category's movies, which an inner adapter draws. The outer
 * adapter has a row only while the category holds movies. Scrolling near the end of the inner list
 * asks the registered IScrollListener for the next page. The caller must hand the results back
 * through addData, which appends them and clears the loading flag so the next page can be
 * requested.
 */
package com.tallaren.superapp.newui.adapter.homeextra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.CategoryMovieHomeExtraBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.adapter.homeextra.inneritem.HomeExtraMovieByCategoryAdapter;
import com.tallaren.superapp.newui.interfaces.IScrollListener;
import com.tallaren.superapp.newui.model.HomeExtraCategoryMovie;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class HomeExtraMovieCategoryAdapter extends RecyclerView.Adapter {

    public class HomeExtraCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryMovieHomeExtraBinding binding;

        public HomeExtraCategoryViewHolder(CategoryMovieHomeExtraBinding itemView) {
            super(itemView.getRoot());
            // The list inside each row scrolls horizontally; context comes from the enclosing
            // adapter because this holder is an inner class.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            binding = itemView;
            binding.rcvListHomeExtraItem.setFocusable(false);
            binding.rcvListHomeExtraItem.setLayoutManager(linearLayoutManager);
        }
    }

    private final Context context;
    private HomeExtraCategoryMovie listCategory;
    private HomeExtraMovieByCategoryAdapter homeExtraMovieByCategoryAdapter;
    private IScrollListener iScrollListener;
    BaseSlidingFragmentActivity activity;
    /**
     * isLeftData starts true and becomes false once a page brings back fewer than 5 items;
     * isLoading blocks a second request until addData answers the first.
     */
    private boolean isLeftData, isLoading;

    public HomeExtraMovieCategoryAdapter(Context context, HomeExtraCategoryMovie listCategory, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.listCategory = listCategory;
        this.activity = activity;
        this.isLeftData = true;
        this.isLoading = false;
        homeExtraMovieByCategoryAdapter = new HomeExtraMovieByCategoryAdapter(context, listCategory.getListItem(), activity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(ArrayList<MovieMainHome> items) {
        // New items go both to the inner adapter, which displays them, and to listCategory, whose
        // size sets the next page index.
        homeExtraMovieByCategoryAdapter.addMovies(items);
        listCategory.getListItem().addAll(items);
        // For example, a page of 3 items marks the category as exhausted, so no further pages are
        // requested.
        if (items.size() < 5) {
            isLeftData = false;
        }
        isLoading = false;
    }
    @Override
    public int getItemCount() {
        // The adapter has at most one row, and none when the category list is null or empty, so
        // binding never reads item 0 of an empty list.
        return listCategory.getListItem() != null && listCategory.getListItem().size() > 0 ? 1:0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeExtraCategoryViewHolder holder1 = (HomeExtraCategoryViewHolder) holder;
        // Forwards to the typed overload below; any holder not created by onCreateViewHolder would
        // fail this cast.
        onBindViewHolder(holder1,position);
    }

    public void setiScrollListener(IScrollListener iScrollListener) {
        this.iScrollListener = iScrollListener;
    }

    public void onBindViewHolder(HomeExtraCategoryViewHolder holder, int position) {
        HomeExtraCategoryMovie currentItem = listCategory;
        Glide.with(context)
                .load(currentItem.getListItem().get(0).getAvatar())
                .placeholder(AppResources.drawable.placeholder)
                .centerCrop()
                .into(holder.binding.ivFirstItem);
        holder.binding.tvNameFirstItem.setText(currentItem.getListItem().get(0).getName());
        holder.binding.layoutFirstItem.setOnClickListener(views -> {
            // The detail screen opens only when isData() is true; otherwise the registration
            // dialog is shown instead.
            if (ApplicationController.self().isData()) {
                Intent i = new Intent(context, MovieDetailActivity.class);
                i.putExtra("idMovie", currentItem.getListItem().get(0).getId());
                context.startActivity(i);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();

            }

        });
        // Series show the total episode count next to the shortened view count, while single
        // movies show only the views.
        if (currentItem.getListItem().get(0).getIsSeri() == 1) {
            holder.binding.tvViewNumberFirstItem.setText(context.getResources().getString(AppResources.string.movie_item_inspect,
                    currentItem.getListItem().get(0).getEpisodesTotal(),
                    Utilities.shortenLongNumber(currentItem.getListItem().get(0).getViewNumber())));

        } else {
            holder.binding.tvViewNumberFirstItem.setText(context.getResources().getString(AppResources.string.video_views,
                    Utilities.shortenLongNumber(currentItem.getListItem().get(0).getViewNumber())));
        }
        holder.binding.nameHomeExtraCategory.setText(currentItem.getName());
        holder.binding.rcvListHomeExtraItem.setAdapter(homeExtraMovieByCategoryAdapter);
        holder.binding.rcvListHomeExtraItem.addOnScrollListener(new OnEndlessScrollListener(3) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Ask for the next page of 5 items while more data may remain
                if (isLeftData && !isLoading && currentItem.getListItem().size() >= 5) {
                    // The page index is the current item count divided by 5: with 10 items this
                    // asks for page 2 of size 5. setiScrollListener must have been called before
                    // the user scrolls this far.
                    iScrollListener.onScrollListener(currentItem.getListItem().size() / 5, 5);
                    // Set after the request so later scroll events do nothing until addData resets
                    // it.
                    isLoading = true;
                }
            }
        });

    }

    @NonNull
    @Override
    public HomeExtraCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because the RecyclerView adds the row view to the
        // parent itself.
        CategoryMovieHomeExtraBinding binding = CategoryMovieHomeExtraBinding.inflate(LayoutInflater.from(context),parent,false);
        return new HomeExtraCategoryViewHolder(binding);
    }
}
