/*
 * Builds and fills a list row that shows who a message event comes from and whether it was
 * delivered or seen, with its time. initHolder must run first: it inflates the layout, looks up
 * the two text views and tags the row with this holder. setElemnts then resolves the sender's
 * display name, with the lookup chosen by threadType, and writes the status line.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.helper.TimeHelper;

public class EventMessageHolder extends AbsContentHolder{
    private static final String TAG = "EventMessageHolder";
    /**
     * Refers to this same object; initHolder writes the view fields through it and stores it as
     * the row's tag.
     */
    private EventMessageHolder mHolder;
    private Context mContext;
    private Resources mRes;
    private ApplicationController mApplication;
    private TextView mTvwName;
    private TextView mTvwTime;
    /**
     * Thread kind given by the caller; setDetailView uses it to choose how the sender name is
     * looked up.
     */
    private int threadType;

    public EventMessageHolder(Context context, int threadType) {
        mContext = context;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        mRes = mContext.getResources();
        this.threadType = threadType;
        mHolder = this;

    }

    private void setDetailView(EventMessage entry) {
        String name = "";
        // threadType 1 resolves the sender as a group member through getFriendNameOfGroup.
        if(threadType == 1){
            name = mApplication.getMessageBusiness().getFriendNameOfGroup(entry.getSender());

        }else if (threadType == 4){
            String sender = "";
            if (!TextUtils.isEmpty(entry.getSender())){
                sender = entry.getSender().split("@")[0];
            }
            name = mApplication.getMessageBusiness().getFriendName(sender);

        }else {
            // Every other thread type passes the full sender string to getFriendName.
            name = mApplication.getMessageBusiness().getFriendName(entry.getSender());
        }
        mTvwName.setText(name);
        // Status 3 shows the delivered label, and every other status shows the seen label, each
        // followed by a space and the formatted time.
        if (entry.getStatus() == 3){
            mTvwTime.setText(mRes.getString(R.string.delivered) + " " + TimeHelper.formatTimeEventMessage(entry.getTime()));
        }else {
            mTvwTime.setText(mRes.getString(R.string.seen) + " " + TimeHelper.formatTimeEventMessage(entry.getTime()));

        }
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int itemType, LayoutInflater inflater) {
        // A fresh view is inflated on every call, so any convertView passed in is discarded, and
        // only setConvertView makes the new row available.
        convertView = inflater.inflate(R.layout.holder_event_message, parent, false);
        mHolder.mTvwName = (TextView) convertView.findViewById(R.id.event_message_name);
        mHolder.mTvwTime = (TextView) convertView.findViewById(R.id.event_message_time);
        // Tagging the row with this holder ties the view to it for later lookup.
        convertView.setTag(mHolder);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object ent) {
        // The element must be an EventMessage, since any other type throws ClassCastException on
        // this cast.
        setDetailView((EventMessage) ent);
    }
}
