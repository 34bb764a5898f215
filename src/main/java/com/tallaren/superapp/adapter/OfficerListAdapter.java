/*
 * Lists officer accounts in a RecyclerView, with one OfficerAccountViewHolder per entry, all
 * inflated from a single layout. The listener given to setRecyclerClickListener is attached to
 * each holder when it is created and receives the position and item at bind time. It must
 * therefore be set before rows are first created to reach every holder.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.contact.OfficerAccountViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class OfficerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<OfficerAccount> listOfficers;
    private LayoutInflater inflater;
    private RecyclerClickListener mRecyclerClickListener;
    private int typeHolderContact;

    public OfficerListAdapter(Context context, int typeHolderContact, ArrayList<OfficerAccount> listOfficers) {
        this.context = context;
        this.listOfficers = listOfficers;
        inflater = LayoutInflater.from(context);
        this.typeHolderContact = typeHolderContact;
    }

    /**
     * No bounds check is made, so position must lie within the list.
     */
    public Object getItem(int position) {
        return listOfficers.get(position);
    }

    /**
     * Ids are positions, so an entry's id changes when earlier entries are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (listOfficers == null) {
            return 0;
        }
        return listOfficers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building only OfficerAccountViewHolder instances.
        OfficerAccountViewHolder baseHolder = (OfficerAccountViewHolder) holder;
        //set recycler click listener
        if (mRecyclerClickListener != null) {
            baseHolder.setViewClick(position, getItem(position));
        }
        //set elements for holder
        baseHolder.setElement(getItem(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        view = inflater.inflate(AppResources.layout.holder_officer_viewer, parent, false);
        holder = new OfficerAccountViewHolder(view, context, null);
        //set recycler click listener
        if (mRecyclerClickListener != null) {
            ((BaseViewHolder) holder).setRecyclerClickListener(mRecyclerClickListener);
        }
        return holder;
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must refresh the adapter
     * afterwards.
     */
    public void setOfficerList(ArrayList<OfficerAccount> listOfficers) {
        this.listOfficers = listOfficers;
    }

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.mRecyclerClickListener = recyclerClickListener;
    }

}
