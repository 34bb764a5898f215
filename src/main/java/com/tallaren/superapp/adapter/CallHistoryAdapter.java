/*
 * Feeds a RecyclerView a mixed list of PhoneNumber entries and call history entries, and picks one
 * of three layouts for each row. getItemViewType sorts each element into a type.
 * onCreateViewHolder inflates the matching holder and attaches the click listener, and
 * onBindViewHolder hands the element to that holder. Both listeners are read only when a holder is
 * created, so setHolderHistorylistener and setRecyclerClickListener must run before the list is
 * first laid out; the name width is read again on every bind.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.call.CallHistoryHolder;
import com.tallaren.superapp.holder.contact.PhoneNumberViewHolder;
import com.tallaren.superapp.holder.contact.SectionViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class CallHistoryAdapter extends RecyclerView.Adapter {

  private static final String TAG = "CallHistoryAdapter";

  private ApplicationController mApplication;
  private LayoutInflater mLayoutInflater;
  private HolderHistoryListener mHolderHistoryListener;
  private RecyclerClickListener mRecyclerClickListener;
  private int nameWidth;

  /**
   * PhoneNumber objects and call history objects sit in one Object list, which is why each row is
   * classified with instanceof rather than by a field.
   */
  private ArrayList<Object> listItem;

  public interface HolderHistoryListener{
    void onActionCall(CallHistory history);
    void onActionVideo(CallHistory history);
  }

  public CallHistoryAdapter(ApplicationController application, ArrayList<Object> listItem) {
    mApplication = application;
    mLayoutInflater = (LayoutInflater) application.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    this.listItem = listItem;
  }

  public Object getItem(int i) {
    return listItem.get(i);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id follows the row slot rather than the element and
    // shifts whenever the list changes.
    return position;
  }

  @Override
  public int getItemCount() {
    return listItem.size();
  }

  @Override public int getItemViewType(int position) {
    // A PhoneNumber with a null contact id gets the section layout (3), one with a contact id gets
    // the contact row (1), and every other object is treated as call history (2).
    Object object = getItem(position);
    if (object instanceof PhoneNumber) {
      if (((PhoneNumber) object).getContactId() == null) {
        return 3;
      }
      return 1; //contact phone number
    }
    return 2; // is call history
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    Log.d(TAG, "onBindViewHolder: "+position);
    // Only call history holders take the name width; the other two holder types would fail this
    // cast.
    if (getItemViewType(position) == 2)
      ((CallHistoryHolder) holder).setNameWidth(nameWidth);
    ((BaseViewHolder) holder).setViewClick(position, getItem(position));
    ((BaseViewHolder) holder).setElement(getItem(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Log.d(TAG, "onCreateViewHolder");
    BaseViewHolder viewHolder;
    if (viewType==1){
      View view = mLayoutInflater.inflate(AppResources.layout.holder_contact_viewer, viewGroup, false);
      viewHolder = new PhoneNumberViewHolder(view,mApplication,null);
      ((PhoneNumberViewHolder) viewHolder).setType(5);
    }else if (viewType == 3){
      View view = mLayoutInflater.inflate(AppResources.layout.holder_contact_section, viewGroup, false);
      viewHolder = new SectionViewHolder(view,mApplication,null);
      ((SectionViewHolder) viewHolder).setType(5);
    }else{
      View view = mLayoutInflater.inflate(AppResources.layout.holder_call_history, viewGroup, false);
      // The history listener is captured here, so changing it later does not reach holders that
      // already exist.
      viewHolder = new CallHistoryHolder(view, mApplication,mHolderHistoryListener);
    }
    if (mRecyclerClickListener != null)
      viewHolder.setRecyclerClickListener(mRecyclerClickListener);
    return viewHolder;
  }

  public void setHolderHistorylistener(HolderHistoryListener listener){
    mHolderHistoryListener = listener;
  }

  public void setListData(ArrayList<Object> list){
    // Only swaps the reference; the RecyclerView shows the new rows once one of the adapter's
    // notify methods is called.
    listItem = list;
  }

  public void setNameWidth(int nameWidth) {
    this.nameWidth = nameWidth;
  }

  public void setRecyclerClickListener(RecyclerClickListener listener) {
    this.mRecyclerClickListener = listener;
  }
}
