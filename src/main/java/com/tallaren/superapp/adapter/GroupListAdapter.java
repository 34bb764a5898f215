/*
 * Feeds a ListView with ThreadMessage items, filling each row through ThreadGroupHolder. Rows are
 * recycled by reading the holder back from the reused view's tag, and every row shares one view
 * type. The list is held by reference and swapped without notification.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.holder.AbsContentHolder;
import com.tallaren.superapp.holder.ThreadGroupHolder;
import com.tallaren.superapp.listeners.ClickListener;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ThreadMessage> listThreads;
    private LayoutInflater inflater;
    private ClickListener.IconListener mCallBack;
    private int typeHolderContact;

    public GroupListAdapter(Context context, int typeHolderContact, ClickListener.IconListener callBack, ArrayList<ThreadMessage> listThreads){
        super();
        this.context = context;
        this.listThreads = listThreads;
        this.inflater = LayoutInflater.from(context);
        this.typeHolderContact = typeHolderContact;
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        if(listThreads==null) return 0;
        return listThreads.size();
    }

    @Override
    public Object getItem(int position) {
        return listThreads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the thread in
        // it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A single type means any recycled view may be handed to any position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContentHolder holder;
        // A new holder builds its own view; a recycled view must carry a ThreadGroupHolder as its
        // tag, or the cast throws.
        if(convertView == null){
            holder = new ThreadGroupHolder(context);
            holder.initHolder(parent, convertView, position, inflater);
        }else{
            holder = (ThreadGroupHolder) convertView.getTag();
        }
        holder.setElemnts(getItem(position));
        // Both branches take the view from the holder, which is the view just filled.
        convertView = holder.getConvertView();
        return convertView;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged for the ListView to redraw.
     */
    public void setThreadList(ArrayList<ThreadMessage> listThreads){
        this.listThreads = listThreads;
    }

}
