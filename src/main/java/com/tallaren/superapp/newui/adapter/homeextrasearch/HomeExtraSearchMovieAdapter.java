/*
 * Shows movie search results as tiles with a name and a poster, and opens the movie detail screen
 * on tap. It binds rows like the game search adapter but sends the tap through
 * ApplicationController, so the detail screen opens only when isData() is true and the register
 * dialog is shown otherwise.
 */
package com.tallaren.superapp.newui.adapter.homeextrasearch;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemMovieSearchBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;

public class HomeExtraSearchMovieAdapter extends RecyclerView.Adapter<HomeExtraSearchMovieAdapter.HomeExtraSearchMovieViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so the owner must notify after changing it; a null list shows zero rows.
     */
    private final ArrayList<MovieMainHome> listItem;
    BaseSlidingFragmentActivity activity;
    /**
     * Overwritten by each onCreateViewHolder; every holder keeps its own binding, and that is what
     * binding reads.
     */
    ItemMovieSearchBinding binding;

    public HomeExtraSearchMovieAdapter(Context context, ArrayList<MovieMainHome> listItem, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.listItem = listItem;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return listItem == null ? 0 : listItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeExtraSearchMovieViewHolder holder, int position) {
        final MovieMainHome movie = listItem.get(position);
        holder.binding.nameHomeExtraItem.setText(movie.getName());

        // The portrait placeholder stays in the image view until Glide finishes loading the
        // poster.
        Glide.with(context).load(movie.getAvatar()).placeholder(AppResources.drawable.place_holder_portrait).centerCrop().into(holder.binding.imgHomeExtraItem);

        // Taps are taken on layout2. The listener captures this bind's movie, and its id is sent
        // to the detail screen under the key "idMovie".
        holder.binding.layout2.setOnClickListener(view -> {
            if (ApplicationController.self().isData()) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("idMovie", movie.getId());
                context.startActivity(intent);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });
    }

    @Override
    public HomeExtraSearchMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        binding = ItemMovieSearchBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeExtraSearchMovieViewHolder(binding);
    }

    public static class HomeExtraSearchMovieViewHolder extends RecyclerView.ViewHolder {
        ItemMovieSearchBinding binding;

        public HomeExtraSearchMovieViewHolder(ItemMovieSearchBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
