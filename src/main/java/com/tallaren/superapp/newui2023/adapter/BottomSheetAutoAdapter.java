/*
 * Shows a list of ItemContextMenu rows in a bottom sheet layout. Each row shows text and an
 * optional icon. The click listener is copied into each holder when the holder is created. So
 * setRecyclerClickListener must be called before the RecyclerView creates holders, or existing
 * rows keep the old listener. On binding, the holder first gets its position and item through
 * setViewClick, and only then has its views filled.
 */
package com.tallaren.superapp.newui2023.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.CallHistoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class BottomSheetAutoAdapter extends RecyclerView.Adapter {

    /**
     * The tag is taken from CallHistoryAdapter, so log lines from this adapter appear under that
     * class's name.
     */
    private static final String TAG = CallHistoryAdapter.class.getSimpleName();
    /**
     * Layouts are inflated through the application context, not the parent view's context.
     */
    private final LayoutInflater mLayoutInflater = (LayoutInflater) ApplicationController.self().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    /**
     * The list is kept by reference, so changes made by the caller show up only after the caller
     * notifies the adapter.
     */
    private final ArrayList<ItemContextMenu> listItem;
    private RecyclerClickListener mRecyclerClickListener;

    public BottomSheetAutoAdapter(ArrayList<ItemContextMenu> listItem) {
        this.listItem = listItem;
    }

    public Object getItem(int position) {
        // Positions at or beyond the list size, or a null list, yield null instead of throwing.
        return listItem != null && listItem.size() > position ? listItem.get(position) : null;
    }

    @Override
    public int getItemCount() {
        if (listItem != null) {
            return listItem.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        // The cast holds because onCreateViewHolder only ever creates the inner ViewHolder, which
        // extends BaseViewHolder.
        BaseViewHolder parent = (BaseViewHolder) holder;
        parent.setViewClick(position, getItem(position));
        ((ViewHolder) holder).setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        View view = this.mLayoutInflater.inflate(AppResources.layout.holder_bottom_sheet_menu, parent, false);
        BaseViewHolder holder = new ViewHolder(view);
        // A null listener is copied here too if none was set yet.
        holder.setRecyclerClickListener(mRecyclerClickListener);
        return holder;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.mRecyclerClickListener = recyclerClickListener;
    }

    private static class ViewHolder extends BaseViewHolder {
        private final AppCompatImageView mImgIcon;
        private final TextView mTvwMessage;


        public ViewHolder(View itemView) {
            super(itemView);
            mImgIcon = itemView.findViewById(AppResources.id.bottom_sheet_holder_icon);
            mTvwMessage = itemView.findViewById(AppResources.id.bottom_sheet_holder_text);

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void setElement(Object o) {
            try {
                ItemContextMenu model = (ItemContextMenu) o;
                mTvwMessage.setText(model.getText());
                // An image resource of -1 means the row has no icon. GONE is used instead of
                // INVISIBLE, so the text takes the freed space.
                if (model.getImageRes() != -1) {
                    mImgIcon.setVisibility(View.VISIBLE);
                    mImgIcon.setImageResource(model.getImageRes());
                } else {
                    mImgIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
