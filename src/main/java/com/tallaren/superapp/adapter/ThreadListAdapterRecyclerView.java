/*
 * Shows a mixed list of thread messages, phone numbers, banners and media boxes in one
 * RecyclerView. getItemViewType maps each item's class to a code, and onCreateViewHolder inflates
 * the matching layout and holder. The adapter keeps the select mode, pin icon flag and story list
 * as shared state, and onBindViewHolder pushes them into each holder before setElement renders the
 * item. Only setStories refreshes the view; setThreadList, setSelectMode and setShowIconPin just
 * store their values, so the caller must notify the adapter for them to show.
 */
package com.tallaren.superapp.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.MediaBoxItem;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.MediaBoxHolder;
import com.tallaren.superapp.holder.ThreadBannerViewHolder;
import com.tallaren.superapp.holder.ThreadMessageViewHolder;
import com.tallaren.superapp.holder.contact.PhoneNumberViewHolder;
import com.tallaren.superapp.holder.contact.SectionViewHolder;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ThreadListAdapterRecyclerView extends RecyclerView.Adapter {
    private static final String TAG = "ThreadListAdapterRecyclerView";
    private LayoutInflater inflater;
    private ArrayList<Object> listData;
    private int typeHolderContact;
    private Resources mRes;
    private ClickListener.IconListener mCallBack;
    private BaseSlidingFragmentActivity activity;
    private RecyclerClickListener mRecyclerClickListener;
    private boolean isSelectMode = false;
    private ApplicationController mApplication;
    private ArrayList<OttStoryModelResponse> stories;
    private boolean showIconPin;

    public ThreadListAdapterRecyclerView(BaseSlidingFragmentActivity activity, int type, ClickListener.IconListener mCallBack) {
        this.activity = activity;
        this.mApplication = (ApplicationController) activity.getApplication();
        listData = new ArrayList<>();
        // Layouts are inflated with the application context, so they use the application theme
        // rather than the activity's.
        inflater = LayoutInflater.from(mApplication);
        this.typeHolderContact = type;
        this.mCallBack = mCallBack;
        mRes = mApplication.getResources();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 0 for ThreadMessage, 1 for a PhoneNumber with a contact id, 3 for one
        // without, 2 for BannerLordeNix, 4 for MediaBoxItem and -1 otherwise. They must match the
        // branches in onCreateViewHolder.
        Object object = getItem(position);
        if (object instanceof ThreadMessage) {
            return 0;
        } else if (object instanceof PhoneNumber) {
            if (((PhoneNumber) object).getContactId() == null) {
                // A phone number without a contact id is drawn as a section header, while one with
                // a contact id is drawn as a contact row.
                return 3;
            }
            return 1;
        } else if (object instanceof BannerLordeNix) {
            return 2;
        } else if (object instanceof MediaBoxItem) {
            return 4;
        }
        // Any other class falls into the final else of onCreateViewHolder, the same branch as a
        // banner, so it gets a ThreadBannerViewHolder.
        return -1;
    }

    public ArrayList<Object> getListData() {
        return listData;
    }

    public boolean getSelectMode() {
        return isSelectMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("123123", "data: " + getItemViewType(position));
        Log.i(TAG, "onBindViewHolder");
        BaseViewHolder item = (BaseViewHolder) holder;
        // Select mode, pin flag and stories are pushed on every bind because holders are recycled
        // across positions and would otherwise keep values from an earlier bind.
        item.setViewClick(position, listData.get(position));
        item.setSelectMode(isSelectMode);
        if (holder instanceof ThreadMessageViewHolder) {
            ThreadMessageViewHolder threadMessageViewHolder = (ThreadMessageViewHolder) holder;
            threadMessageViewHolder.setShowIconPin(showIconPin);
            // This hands over the current story list, so a holder created before setStories was
            // called still gets the latest stories.
            threadMessageViewHolder.setStories(stories);
        }
        item.setElement(listData.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        if (viewType == 0) {
            view = inflater.inflate(AppResources.layout.holder_thread_layout, parent, false);
            holder = new ThreadMessageViewHolder(view, mApplication, this.stories, this.activity);

        } else if (viewType == 3) {
            view = inflater.inflate(AppResources.layout.holder_contact_section, parent, false);
            // The contact type given to the constructor decides how the section and contact
            // holders render.
            holder = new SectionViewHolder(view, mApplication, null);
            ((SectionViewHolder) holder).setType(typeHolderContact);
        } else if (viewType == 4) {
            view = inflater.inflate(AppResources.layout.holder_media_box, parent, false);
            holder = new MediaBoxHolder(view, activity);
        } else if (viewType == 1) {
            view = inflater.inflate(AppResources.layout.holder_contact_viewer, parent, false);
            holder = new PhoneNumberViewHolder(view, mApplication, mCallBack);
            ((PhoneNumberViewHolder) holder).setType(typeHolderContact);
        } else {
            view = inflater.inflate(AppResources.layout.holder_thread_banner_layout, parent, false);
            holder = new ThreadBannerViewHolder(view, mApplication);
        }
        // The listener is read when a holder is created, so setRecyclerClickListener must be
        // called before rows are created; holders that already exist keep the listener they were
        // given.
        holder.setSelectMode(isSelectMode);
        holder.setRecyclerClickListener(mRecyclerClickListener);
        return holder;
    }

    public void setRecyclerClickListener(RecyclerClickListener mRecyclerClickListener) {
        this.mRecyclerClickListener = mRecyclerClickListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.isSelectMode = selectMode;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStories(ArrayList<OttStoryModelResponse> stories) {
        this.stories = stories;
        // This is the only setter that refreshes every row.
        notifyDataSetChanged();
    }

    public void setThreadList(ArrayList<Object> listData) {
        // The reference is stored without notifying the adapter, so the caller must refresh it.
        this.listData = listData;
    }

    public void setShowIconPin(boolean showIconPin) {
        // The flag takes effect only when rows are next bound.
        this.showIconPin = showIconPin;
    }
}
