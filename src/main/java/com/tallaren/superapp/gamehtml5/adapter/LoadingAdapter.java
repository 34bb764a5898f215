/*
 * Always shows exactly one row, a loading view inflated from item_loading that needs no binding,
 * so the list it backs displays a single loading indicator.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.gamehtml5.holder.LoadingHolder;

public class LoadingAdapter extends RecyclerView.Adapter<LoadingHolder> {
    @Override
    public void onBindViewHolder(@NonNull LoadingHolder holder, int position) {

    }

    @NonNull
    @Override
    public LoadingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_loading, parent, false);
        return new LoadingHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one whatever else is happening.
        return 1;
    }
}
