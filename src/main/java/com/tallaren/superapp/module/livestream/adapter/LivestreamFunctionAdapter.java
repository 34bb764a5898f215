/*
 * Shows the livestream chat functions, such as reactions and a gift entry, as a row of icons. Each
 * ChatFunction's function type is also its RecyclerView view type, and onBindViewHolder switches
 * on it to pick the drawable, while every type shares one holder layout. The chosen flag decides
 * whether the liked badge shows. A tap reports the function type to the ChatFunctionClickListener
 * given through setListener.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.module.livestream.holder.LivestreamFunctionHolder;
import com.tallaren.superapp.module.livestream.socket.Constants;
import com.tallaren.superapp.module.livestream.socket.Listener;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class LivestreamFunctionAdapter extends RecyclerView.Adapter<LivestreamFunctionHolder> {
    /**
     * The caller's list is held by reference, so changes the caller makes to it show up after a
     * notify.
     */
    private final List<Constants.ChatFunction> functions;
    private Listener.ChatFunctionClickListener listener;

    public LivestreamFunctionAdapter(List<Constants.ChatFunction> functions) {
        this.functions = functions;
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The function type is returned as the view type, and both the switch below and the click
        // callback read it through this method.
        return functions.get(position).getFunctionType();
    }

    public void setListener(Listener.ChatFunctionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LivestreamFunctionHolder holder, int position) {
        // Types 0 and 1 load the same icon. Type 2 loads an animated GIF through asGif and shows
        // the divider. A type outside 0 to 7 loads no icon.
        switch (getItemViewType(position)) {
            case 0: // unlike
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_like).into(holder.getImgFunction());
                break;
            case 1: // like
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_like).into(holder.getImgFunction());
                holder.getImgLiked().setVisibility(View.VISIBLE);
                break;
            case 2:
                Glide.with(holder.itemView.getContext()).asGif().load(R.drawable.gift).into(holder.getImgFunction());
                holder.getDivider().setVisibility(View.VISIBLE);
                break;
            case 3:
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_heart).into(holder.getImgFunction());
                break;
            case 4:
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_haha).into(holder.getImgFunction());
                break;
            case 5:
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_wow).into(holder.getImgFunction());
                break;
            case 6:
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_sad).into(holder.getImgFunction());
                break;
            case 7:
                Glide.with(holder.itemView.getContext()).load(R.drawable.ic_react_angry).into(holder.getImgFunction());
                break;
        }

        // This runs after the switch for every row, so the chosen flag, not the type-1 case, sets
        // the final visibility of the liked badge.
        if (functions.get(position).isChosen()) {
            holder.getImgLiked().setVisibility(View.VISIBLE);
        } else {
            holder.getImgLiked().setVisibility(View.GONE);
        }

        // The click reports the function type, not the position, so the listener learns which
        // function was tapped. setListener has to be called before a row is tapped.
        holder.itemView.setOnClickListener(view -> listener.onFunctionClick(getItemViewType(position)));
    }

    @NonNull
    @Override
    public LivestreamFunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every function uses the same holder layout.
        return new LivestreamFunctionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_livestream_function, parent, false));
    }
}
