/*
 * Lists favorite PhoneNumber contacts in a RecyclerView with a single row type, inflating one
 * layout per row and leaving binding and click handling to FavoriteHolder. The list and the click
 * listener are swapped in through setters, and neither setter notifies the view on its own.
 */
package com.tallaren.superapp.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.holder.contact.FavoriteHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class HomeContactFavoritesAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeContactFavoritesAdapter.class.getSimpleName();

    private ArrayList<PhoneNumber> listData;
    private final ApplicationController mApplication;
    private final LayoutInflater inflater;
    private RecyclerClickListener mListener;

    public HomeContactFavoritesAdapter(ApplicationController application, ArrayList<PhoneNumber> data) {
        this.mApplication = application;
        this.listData = data;
        // The inflater is built from the application object rather than from the parent's context.
        inflater = LayoutInflater.from(mApplication);
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind passes the position and item to the holder, so clicks report the current row.
        Object item = getItem(position);
        ((FavoriteHolder) holder).setElement(item);
        ((FavoriteHolder) holder).setViewClick(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.holder_contact_favorite, parent, false);
        // The listener is handed over when the holder is created, so setRecyclerClickListener must
        // be called before rows are created for those holders to receive it.
        viewHolder = new FavoriteHolder(view, mApplication);
        ((FavoriteHolder) viewHolder).setRecyclerClickListener(mListener);

        return viewHolder;
    }

    /**
     * Only the reference is replaced; the caller has to notify the adapter afterwards.
     */
    public void setData(ArrayList<PhoneNumber> listData) {
        this.listData = listData;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.mListener = listener;
    }
}
