/*
 * Shows the individual calls behind one call history entry as a single-layout RecyclerView list.
 * onCreateViewHolder always builds a CallHistoryDetailHolder, and onBindViewHolder passes it the
 * CallHistoryDetail at that position. The holder fills four views: the formatted call time, the
 * text for the call type, and a status icon chosen from the call direction and state. The fourth
 * view is the duration. The call state also decides the icon tint and whether the duration is
 * shown.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.call.CallHistoryDetail;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class CallHistoryDetailAdapter extends RecyclerView.Adapter {
  private ApplicationController mApplication;
  private LayoutInflater mLayoutInflater;

  private ArrayList<CallHistoryDetail> listItem;

  public CallHistoryDetailAdapter(ApplicationController application, ArrayList<CallHistoryDetail> listItem) {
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
    // The position is used as the id, so ids are tied to row slots rather than to particular
    // calls.
    return position;
  }

  @Override
  public int getItemCount() {
    return listItem.size();
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((CallHistoryDetailHolder) holder).setElement(getItem(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    View view = mLayoutInflater.inflate(AppResources.layout.holder_call_history_detail, viewGroup, false);
    // The application object is handed to the holder as its Context, and the holder resolves its
    // strings, colors and icons through it.
    RecyclerView.ViewHolder viewHolder = new CallHistoryDetailHolder(view,mApplication);

    return viewHolder;
  }

  private class CallHistoryDetailHolder extends BaseViewHolder {
    private Context mContext;
    private TextView mTvwHours;
    private TextView mTvwStatus;
    private TextView mTvwDuration;
    private ImageView ivStatus;

    CallHistoryDetailHolder(View itemView, Context context) {
      super(itemView);
      mContext = context;
      mTvwHours = (TextView) itemView.findViewById(AppResources.id.holder_call_history_detail_hours);
      mTvwStatus = (TextView) itemView.findViewById(AppResources.id.holder_call_history_detail_status);
      mTvwDuration = (TextView) itemView.findViewById(AppResources.id.holder_call_history_detail_duration);
      ivStatus = (ImageView) itemView.findViewById(AppResources.id.holder_call_history_status);
    }
    @Override
    public void setElement(Object obj) {
      // The cast assumes every element is a CallHistoryDetail, which the typed list guarantees.
      CallHistoryDetail item = (CallHistoryDetail) obj;
      Resources res = mContext.getResources();
      mTvwHours.setText(TimeHelper.formatSeparatorTimeOfHistoryDetail(item.getCallTime(),res));
      mTvwStatus.setText(Utilities.getTextCallInfor(mContext.getResources(),(item.getCallType())));
      ivStatus.setImageResource(Utilities.getIconCallInfor(item.getCallDirection(),item.getCallState()));
      // The default tint is applied on every bind before the state check, because holders are
      // reused and a row tinted red for an earlier item would otherwise keep that color.
      ivStatus.setColorFilter(ContextCompat.getColor(mContext,AppResources.color.text_last_message));
      if (item.getCallState() == 3){
        ivStatus.setColorFilter(ContextCompat.getColor(mContext,AppResources.color.red));
      }
      // States 3, 4 and 5 hide the duration; any other state shows the duration in seconds as
      // formatted by secondsToTimerText.
      if(item.getCallState() != 5  &&
          item.getCallState() != 4 &&
          item.getCallState() != 3){
        mTvwDuration.setVisibility(View.VISIBLE);
        mTvwDuration.setText(Utilities
            .secondsToTimerText(item.getDuration()));
      } else {
        // INVISIBLE rather than GONE keeps the duration's space, so row layouts stay aligned
        // whether or not a duration is shown.
        mTvwDuration.setVisibility(View.INVISIBLE);
      }
    }
  }

  public void setListData(ArrayList<CallHistoryDetail> list){
    // Only the reference changes; the list redraws after the caller notifies the adapter.
    listItem = list;
  }

}
