/*
 * Shows a list of OfficerAccount rows in a RecyclerView using two row kinds: an entry whose
 * officer type is -2 becomes an empty divider row, and every other entry becomes an
 * OfficialViewHolder bound to the account. getItemViewType and onBindViewHolder test the same
 * officer type, so the holder class built in onCreateViewHolder matches the cast made when
 * binding. The click listener reaches holders only if it is set before they are created and bound.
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
import com.tallaren.superapp.holder.contact.OfficialViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class OfficerListNewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied; null is allowed and counts as an empty list.
     */
    private ArrayList<OfficerAccount> listOfficers;
    private LayoutInflater inflater;
    private RecyclerClickListener mRecyclerClickListener;

    public OfficerListNewAdapter(Context context, ArrayList<OfficerAccount> listOfficers) {
        this.context = context;
        this.listOfficers = listOfficers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so the methods that index into the list are never reached
        // then.
        if (listOfficers == null) return 0;
        return listOfficers.size();
    }

    @Override
    public int getItemViewType(int position) {
        OfficerAccount officerAccount = listOfficers.get(position);
        // Officer type -2 maps to view type 1, which onCreateViewHolder turns into the divider
        // holder; every other officer type maps to 0.
        if (officerAccount.getOfficerType() == -2) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (listOfficers.get(position).getOfficerType() == -2 ) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.setElement(getItem(position));
        } else {
            OfficialViewHolder officialViewHolder = (OfficialViewHolder) holder;
            // Click data carries the row position, so it is set again on every bind as holders are
            // recycled; it is skipped when no listener was set.
            if (mRecyclerClickListener != null) {
                officialViewHolder.setViewClick(position, getItem(position));
            }
            officialViewHolder.setElement(getItem(position));
        }
    }

    public Object getItem(int position) {
        return listOfficers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the slot in the list, not the account in it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 1) {
            View view = inflater.inflate(AppResources.layout.holder_fake_divider, parent, false);
            // Divider rows show no data, so binding does nothing.
            holder = new BaseViewHolder(view) {
                @Override
                public void setElement(Object element) {

                }
            };
        } else {
            View view = inflater.inflate(AppResources.layout.holder_official, parent, false);
            holder = new OfficialViewHolder(view, context, null, true);
            if (mRecyclerClickListener != null) {
                holder.setRecyclerClickListener(mRecyclerClickListener);
            }
        }

        return holder;
    }

    /**
     * Only swaps the reference; the RecyclerView is not notified here, so the caller has to
     * trigger a refresh.
     */
    public void setOfficerList(ArrayList<OfficerAccount> listOfficers) {
        this.listOfficers = listOfficers;
    }

    public void setRecyclerClickListener(RecyclerClickListener mRecyclerClickListener) {
        this.mRecyclerClickListener = mRecyclerClickListener;
    }
}
