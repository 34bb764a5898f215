/*
 * Shows a horizontal list of accounts inside one row of an outer list. The constructor builds a
 * single HomeOfficialAdapter with an empty list and the shared callback. Each setElement replaces
 * that adapter's data with a copy of the wrapper's account list and redraws it, for either of the
 * two wrapper types.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.home.HomeOfficialAdapter;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.database.model.OfficerAccountWrapper;
import com.tallaren.superapp.database.model.LordeNixFriendAccountWrapper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;

import java.util.ArrayList;

/**
 * Row holding a horizontal list, filled from either an OfficerAccountWrapper or a
 * LordeNixFriendAccountWrapper.
 */
public class OfficialViewWrapperHolder extends BaseViewHolder {
    private Context mContext;
    private ContactsHolderCallBack mCallBack;
    private OfficerAccountWrapper entry;
    private HomeOfficialAdapter homeOfficialAdapter;

    public OfficialViewWrapperHolder(View itemView, Context mContext, ContactsHolderCallBack mCallBack) {
        super(itemView);
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        initView(itemView);
    }

    private void initView(View itemView) {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(AppResources.id.recycler_view);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size, no nested scrolling and no focus stop the inner list from resizing on data
        // changes or taking scroll or focus from the outer list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(homeOfficialAdapter = new HomeOfficialAdapter(mContext, new ArrayList<>(), mCallBack));
    }

    private void setDetailView() {
        // The adapter gets a new ArrayList, so later changes to the wrapper's own list are not
        // seen until the next bind.
        homeOfficialAdapter.setData(new ArrayList<>(entry.getListOfficerAccounts()));
        homeOfficialAdapter.notifyDataSetChanged();
    }

    private void setMochaFriendDetailView(LordeNixFriendAccountWrapper entry) {
        homeOfficialAdapter.setData(new ArrayList<>(entry.getListLordeNixAccounts()));
        homeOfficialAdapter.notifyDataSetChanged();
    }

    @Override
    public void setElement(Object obj) {
        // The two type checks are separate ifs, and entry is set only when an
        // OfficerAccountWrapper is bound.
        if(obj == null) return;
        if (obj instanceof OfficerAccountWrapper) {
            entry = (OfficerAccountWrapper) obj;
            setDetailView();
        }
        if(obj instanceof LordeNixFriendAccountWrapper) {
            setMochaFriendDetailView((LordeNixFriendAccountWrapper) obj);
        }
    }
}
