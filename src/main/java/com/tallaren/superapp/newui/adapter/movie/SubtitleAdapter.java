/*
 * Lists subtitle tracks in a RecyclerView and draws each track title in white when its row equals
 * the position given at construction, or in gray otherwise. A tap on a title passes that track's
 * source and its row position to the caption listener. The listener must be registered through
 * setOnCaptionClick before any tap, because the click handler calls it without a null check.
 */
package com.tallaren.superapp.newui.adapter.movie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.MovieSubtitleItemBinding;
import com.tallaren.superapp.newui.interfaces.OnCaptionClickListener;
import com.tallaren.superapp.newui.model.MovieSubModel;

import java.util.ArrayList;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleHolder> {

    private ArrayList<MovieSubModel> listSub;
    private final Context mContext;
    /**
     * The highlighted row index is assigned only in the constructor, so the highlight never moves
     * while the adapter lives; a value outside 0..size-1 leaves every row gray.
     */
    private int currentPosition;
    private OnCaptionClickListener onCaptionClick;

    public void setOnCaptionClick(OnCaptionClickListener onCaptionClick) {
        this.onCaptionClick = onCaptionClick;
    }

    public SubtitleAdapter(ArrayList<MovieSubModel> list, int position, Context context) {
        // The caller's list is kept as is, so later edits to it show up only after the
        // RecyclerView is notified.
        this.listSub = list;
        this.mContext = context;
        this.currentPosition = position;
    }

    @NonNull
    @Override
    public SubtitleAdapter.SubtitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubtitleAdapter.SubtitleHolder(
                MovieSubtitleItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleAdapter.SubtitleHolder holder, int position) {
        MovieSubModel movieSubModel = listSub.get(position);
        // Both branches set a color because a recycled holder otherwise keeps the color of the row
        // it showed before.
        if (position == currentPosition) {
            holder.binding.subtitleTv.setTextColor(mContext.getResources().getColor(AppResources.color.white));
        } else {
            holder.binding.subtitleTv.setTextColor(mContext.getResources().getColor(AppResources.color.gray));
        }
        holder.binding.subtitleTv.setText(movieSubModel.getTitle());
        // The lambda captures the position and model of this bind, so a tap reports the row as it
        // was when last bound.
        holder.binding.subtitleTv.setOnClickListener(v -> {
            onCaptionClick.onCaptionClick(movieSubModel.getSource(), position);
        });
    }

    @Override
    public int getItemCount() {
        return listSub.size();
    }

    public static class SubtitleHolder extends RecyclerView.ViewHolder {
        private final MovieSubtitleItemBinding binding;

        public SubtitleHolder(MovieSubtitleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
