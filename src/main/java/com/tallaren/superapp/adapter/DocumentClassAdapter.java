/*
 * Lists DocumentClass entries in a RecyclerView using DocumentClassHolder rows. The short
 * constructor sets only the context and inflater and leaves the list null until setListItems is
 * called; getItemCount reports 0 in that case. The OnDocumentListener is passed into each holder
 * when it is created. The RecyclerClickListener is attached at the same point, and it also decides
 * whether binding wires up row clicks.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.DocumentClassHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class DocumentClassAdapter extends RecyclerView.Adapter {
  private static final String TAG = "DocumentClassAdapter";
  private Context mContext;
  private LayoutInflater inflater;
  private RecyclerClickListener mRecyclerClickListener;
  private DocumentClassHolder.OnDocumentListener mListener;

  private ArrayList<DocumentClass> listItems;


  public DocumentClassAdapter(Context context, ArrayList<DocumentClass> listItems
  , DocumentClassHolder.OnDocumentListener listener){
    // Chains to the short constructor so the inflater exists before the list and listener are
    // stored.
    this(context);
    this.listItems = listItems;
    mListener = listener;
  }

  public DocumentClassAdapter(Context context){
    mContext = context;
    inflater = LayoutInflater.from(mContext);
  }

  public Object getItem(int i) {
    return listItems.get(i);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    return listItems == null? 0 : listItems.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    Log.d(TAG, "onBindViewHolder: "+position);
    ((BaseViewHolder) holder).setElement(getItem(position));
    // When no click listener is set, binding only fills the row and skips setViewClick.
    if (mRecyclerClickListener != null)
      ((BaseViewHolder) holder).setViewClick(position, getItem(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    View view = inflater.inflate(AppResources.layout.holder_document_class, viewGroup, false);
    BaseViewHolder viewHolder = new DocumentClassHolder(view,mContext,mListener);
    // The listener is attached only at creation, so setRecyclerClickListener has to be called
    // before the first holders are built for their clicks to be delivered.
    if(mRecyclerClickListener != null)
      viewHolder.setRecyclerClickListener(mRecyclerClickListener);
    return viewHolder;
  }


  public void setListItems(ArrayList<DocumentClass> items){
    // Only the reference changes; the caller must notify the adapter for the rows to refresh.
    this.listItems = items;
  }

  public void setRecyclerClickListener(RecyclerClickListener listener) {
    this.mRecyclerClickListener = listener;
  }
}
