package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

/**
 * Row holder that shows one element and reports clicks on its row to a RecyclerClickListener.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected RecyclerClickListener recyclerClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setElement(Object obj);

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Rows that can be selected in a selection mode show it here; others ignore it.
     */
    public void setSelectMode(boolean selectMode) {
    }

    public RecyclerClickListener getRecyclerClickListener() {
        return recyclerClickListener;
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Binds a click and a long click of the row to the listener, with the position and object given
     * here at bind time.
     */
    public void setViewClick(final int position, final Object object) {
        itemView.setOnClickListener(v -> {
            if (recyclerClickListener != null) recyclerClickListener.onClick(v, position, object);
        });
        itemView.setOnLongClickListener(v -> {
            if (recyclerClickListener == null) return false;
            recyclerClickListener.onLongClick(v, position, object);
            return true;
        });
    }
}
