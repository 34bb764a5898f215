/*
 * Lists AppInfo entries in a RecyclerView, each row showing the app name, an optional description
 * and an icon loaded with Glide. Tapping a row passes the entry's package name to
 * MoreAppInteractHelper.openMoreApp along with the activity given to the constructor. The list is
 * held by reference and swapped without notification.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.MoreAppInteractHelper;
import com.tallaren.superapp.holder.AppInfo;
import com.tallaren.superapp.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ListAppAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument, which must be non-null for getItemCount.
     */
    private List<AppInfo> mListAppInfo = new ArrayList<>();
    private LayoutInflater inflater;
    private ApplicationController mApp;
    private BaseSlidingFragmentActivity mActivity;

    public ListAppAdapter(ArrayList<AppInfo> list, BaseSlidingFragmentActivity activity) {
        this.mActivity = activity;
        // The activity's Application has to be an ApplicationController for this cast.
        this.mApp = (ApplicationController) activity.getApplication();
        this.mListAppInfo = list;
        this.inflater = LayoutInflater.from(mApp);
    }

    @Override
    public int getItemCount() {
        return mListAppInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListAppViewHolder listAppViewHolder = (ListAppViewHolder) holder;
        AppInfo playingList = mListAppInfo.get(position);
        listAppViewHolder.setElement(playingList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.holder_app_view, parent, false);
        ListAppViewHolder viewHolder = new ListAppViewHolder(mApp, v);
        return viewHolder;
    }

    /**
     * Does not notify; the caller must notify the adapter after swapping.
     */
    public void setDataList(List<AppInfo> list){
        this.mListAppInfo = list;
    }

    private class ListAppViewHolder extends BaseViewHolder {
        private Context mContext;
        private AppInfo mEntry;
        private ImageView img_thumb;
        private TextView mTvwTitle;
        private LinearLayout mRoot;
        private TextView mTvwDes;

        public ListAppViewHolder(Context context, View v) {
            super(v);
            mContext = context;
            img_thumb = (ImageView) v.findViewById(R.id.img_app_avatar);
            mTvwTitle = (TextView) v.findViewById(R.id.tv_app_name);
            mTvwDes = (TextView) v.findViewById(R.id.tv_app_desc);
            mRoot = (LinearLayout) v.findViewById(R.id.root);

        }

        @Override
        public void setElement(Object obj) {
            this.mEntry = (AppInfo) obj;
            mTvwTitle.setText(mEntry.getName());
            // An empty description hides the field; VISIBLE is set explicitly because a reused row
            // may have been hidden.
            if(TextUtils.isEmpty(mEntry.getDesc())){
                mTvwDes.setVisibility(View.GONE);
            }else{
                mTvwDes.setVisibility(View.VISIBLE);
                mTvwDes.setText(mEntry.getDesc());
            }
            ApplicationController application = (ApplicationController) mContext.getApplicationContext();
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // keep the previous app's icon.
            if(TextUtils.isEmpty(mEntry.getUrlIcon())){
                Glide.with(application).clear(img_thumb);
            }else{
                Glide.with(application)
                        .load(mEntry.getUrlIcon())
                        .into(img_thumb);
            }

            // Set again on every bind and reading mEntry at click time, so it opens the package of
            // the entry most recently bound to this holder.
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String packageName = mEntry.getPacketName();
                    MoreAppInteractHelper.openMoreApp(mActivity, packageName);
                }
            });


        }
    }
}
