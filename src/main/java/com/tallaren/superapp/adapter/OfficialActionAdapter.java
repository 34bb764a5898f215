/*
 * Lists bot Action entries in a RecyclerView, each as a single title row. The adapter owns an
 * empty list until setActionList replaces it, and onCreateViewHolder hands each new holder the
 * listener current at that moment, so the listener must be set before rows are created. On bind
 * each holder receives its position and Action for click handling, then shows the action's
 * selected state and either a fixed back label from resources or the action's own title.
 */
package com.tallaren.superapp.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.bot.Action;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OfficialActionAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OfficialActionAdapter";
    private ApplicationController mApplication;
    /**
     * Never null after construction or after setActionList, which turns a null argument into an
     * empty list.
     */
    private ArrayList<Action> listData;
    private RecyclerClickListener mRecyclerClickListener;
    private LayoutInflater inflater;
    private Resources mRes;

    private boolean isRequesting = false;

    public OfficialActionAdapter(ApplicationController application) {
        this.mApplication = application;
        listData = new ArrayList<>();
        inflater = LayoutInflater.from(application);
        mRes = application.getResources();
    }

    @Override
    public int getItemCount() {
        if (listData == null) return 0;
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder");
        OfficialActionHolder actionHolder = (OfficialActionHolder) holder;
        // Click data is refreshed on every bind because recycled holders move between positions.
        actionHolder.setViewClick(position, listData.get(position));
        actionHolder.setElement(listData.get(position));
    }

    public Action getItem(int position) {
        return listData.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.holder_official_action, parent, false);
        BaseViewHolder holder = new OfficialActionHolder(view, mApplication);
        // The listener is passed as it is, even while still null; later calls to
        // setRecyclerClickListener change only the adapter field and do not reach holders already
        // created.
        holder.setRecyclerClickListener(mRecyclerClickListener);
        return holder;
    }

    public void setActionList(ArrayList<Action> listData) {
        // Replaces the list without notifying the RecyclerView; the caller must trigger a refresh.
        this.listData = listData == null ? new ArrayList<Action>() : listData;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        mRecyclerClickListener = listener;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    /**
     * Binds one Action to the title TextView found in the inflated holder_official_action layout.
     */
    private class OfficialActionHolder extends BaseViewHolder {
        private final String TAG = OfficialActionHolder.class.getSimpleName();
        private ApplicationController mApplication;
        private Resources res;
        private TextView mTvwTitle;
        private Action mAction;

        public OfficialActionHolder(View view, ApplicationController controller) {
            super(view);
            mApplication = controller;
            res = mApplication.getResources();

            initsComponent(view);
        }

        private void initsComponent(View view) {
            mTvwTitle = (TextView) view.findViewById(AppResources.id.holder_oa_action_title);
        }

        @Override
        public void setElement(Object element) {
            mAction = (Action) element;
            // The title's selected state follows the action, so the view can reflect which action
            // is selected.
            mTvwTitle.setSelected(mAction.isSelected());
            // Back actions ignore their own title and show the official_action_back string
            // instead.
            if (mAction.isActionBack()) {
                mTvwTitle.setText(res.getString(AppResources.string.official_action_back));
            } else {
                mTvwTitle.setText(mAction.getTitle());
            }
        }
    }

}
