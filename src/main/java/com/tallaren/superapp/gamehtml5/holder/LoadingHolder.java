/*
 * Row holder for a loading indicator that calls showLoading as soon as it is built, so the row
 * shows progress without any bind step.
 */
package com.tallaren.superapp.gamehtml5.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.LoadingView;

public class LoadingHolder extends RecyclerView.ViewHolder {
    LoadingView loadingView;

    public LoadingHolder(View itemView) {
        super(itemView);
        loadingView = itemView.findViewById(R.id.loading);
        loadingView.showLoading();
    }
}
