/*
 * Shows the gifts a viewer can donate during a livestream, each with an image, a star price and a
 * name. setData replaces the backing list and addData appends to it, and both then refresh the
 * whole list. The chosen flag switches the cell background, and a tap hands the Gift to the
 * DonateListener.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.module.livestream.holder.LivestreamGiftHolder;
import com.tallaren.superapp.module.livestream.model.Gift;
import com.tallaren.superapp.module.livestream.socket.Listener;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class LivestreamGiftAdapter extends RecyclerView.Adapter<LivestreamGiftHolder> {
    Listener.DonateListener listener;
    List<Gift> gifts;

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<Gift> list) {
        // Items are appended to the same list object passed to setData, so setData has to come
        // first, and the caller's list grows as well.
        gifts.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Gift> gifts) {
        this.gifts = gifts;
        this.notifyDataSetChanged();
    }

    public void setListener(Listener.DonateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LivestreamGiftHolder holder, int position) {
        Gift gift = gifts.get(position);

        Glide.with(holder.itemView.getContext()).load(gift.getAvatar()).into(holder.getImgGift());
        holder.getTvPrice().setText(String.valueOf(gift.getAmountStar()));
        holder.getTvGiftName().setText(gift.getName());

        // Both the selected and the unselected background are set explicitly, so a recycled cell
        // never keeps an old highlight.
        if (gift.isChosen()) {
            holder.getGiftLayout().setBackgroundResource(R.drawable.layout_gift_selected);
        } else {
            holder.getGiftLayout().setBackgroundResource(R.drawable.layout_gift_unselected);
        }

        // The click handler is attached only when a row is bound, so rows bound before setListener
        // have no handler until they are bound again.
        if (listener != null) {
            holder.getGiftLayout().setOnClickListener(view -> listener.onDonateClick(gift));
        }
    }

    @NonNull
    @Override
    public LivestreamGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_livestream_gift, parent, false);
        return new LivestreamGiftHolder(view);
    }
}
