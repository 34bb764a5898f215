/*
 * Shows a list of ItemContextMenu options, each as text with an optional icon, in a light or dark
 * row layout chosen once by the constructor flag. onCreateViewHolder gives each new BaseViewHolder
 * the current RecyclerClickListener. onBindViewHolder then gives the holder the position and the
 * item, used both for click handling and for filling its views.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.CallHistoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class LivestreamOptionsAdapter extends RecyclerView.Adapter {
    private static final String TAG = CallHistoryAdapter.class.getSimpleName();

    private final ArrayList<ItemContextMenu> listItem;
    private final LayoutInflater mLayoutInflater;
    private RecyclerClickListener mRecyclerClickListener;
    private boolean isDark = false;

    public LivestreamOptionsAdapter(final ArrayList<ItemContextMenu> list, boolean isDark) {
        // The inflater comes from the app-wide ApplicationController, not from the parent view's
        // context.
        mLayoutInflater = (LayoutInflater) ApplicationController.self().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listItem = list;
        this.isDark = isDark;
    }

    public Object getItem(int position) {
        // A null list, or a position at or past the list size, returns null instead of throwing.
        if (listItem != null && listItem.size() > position) {
            return listItem.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return listItem != null ? listItem.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow the row order.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs the position, then passes the same item to setViewClick for the click callback and
        // to setElement for display.
        Log.d(TAG, "onBindViewHolder: " + position);
        ((BaseViewHolder) holder).setViewClick(position, getItem(position));
        ((ViewHolder) holder).setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        // Both layouts are inflated for each new holder. isDark decides which one the holder
        // wraps, and the other view is dropped.
        View lightThemeView = mLayoutInflater.inflate(R.layout.holder_livestream_options, parent, false);
        View darkThemeView = mLayoutInflater.inflate(R.layout.holder_livestream_options_dark, parent, false);
        BaseViewHolder baseViewHolder;
        if (isDark) {
            baseViewHolder = new ViewHolder(darkThemeView);
        } else {
            baseViewHolder = new ViewHolder(lightThemeView);
        }
        // The listener is copied into each holder when it is created, so setRecyclerClickListener
        // must be called before rows are created. Later calls do not reach holders that already
        // exist.
        baseViewHolder.setRecyclerClickListener(mRecyclerClickListener);
        return baseViewHolder;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        mRecyclerClickListener = recyclerClickListener;
    }

    private static class ViewHolder extends BaseViewHolder {
        private final TextView mTvwMessage;
        private final AppCompatImageView mImgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgIcon = itemView.findViewById(R.id.bottom_sheet_holder_icon);
            mTvwMessage = itemView.findViewById(R.id.bottom_sheet_holder_text);
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public void setElement(final Object element) {
            // A null element, or one that is not an ItemContextMenu, throws here before any view
            // is touched. The exception is caught and printed, and the row's views stay as they
            // were.
            try {
                ItemContextMenu itemContextMenu = (ItemContextMenu) element;

                mTvwMessage.setText(itemContextMenu.getText());
                // An image resource of -1 marks an option with no icon, so the icon is hidden with
                // GONE.
                if (itemContextMenu.getImageRes() != -1) {
                    mImgIcon.setVisibility(View.VISIBLE);
                    mImgIcon.setImageResource(itemContextMenu.getImageRes());
                } else {
                    mImgIcon.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
