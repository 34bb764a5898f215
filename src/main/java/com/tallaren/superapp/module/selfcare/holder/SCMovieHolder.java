package com.tallaren.superapp.module.selfcare.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.view.BaseViewHolder;

/**
 * Holds the nested RecyclerView that is looked up once by id at construction, and leaves it
 * package-visible for binding code in this package.
 */
public class SCMovieHolder extends BaseViewHolder {

    RecyclerView recyclerView;

    public SCMovieHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(AppResources.id.recycler_view);
    }
}
