/*
 * Lists ItemInfo gift entries, each row showing the entry's title and a rounded action button
 * labelled from its deeplink label. Tapping the button passes the bound entry to the listener's
 * onClickGift.
 */
package com.tallaren.superapp.adapter.avno;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

public class AVNOGiftAdapter extends RecyclerView.Adapter {

    private final ApplicationController mApplication;
    /**
     * May be null, which counts as zero rows; setListItem replaces the reference without notifying
     * the adapter.
     */
    private ArrayList<ItemInfo> listItem;
    private final AVNOHelper.PackageAVNOListener listener;

    public AVNOGiftAdapter(BaseSlidingFragmentActivity activity, ArrayList<ItemInfo> listItem,
                               AVNOHelper.PackageAVNOListener listener) {
        // Assumes the activity's application is an ApplicationController.
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listItem = listItem;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (listItem == null || listItem.isEmpty())
            return 0;
        return listItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only AVNOGiftHolder is created, so the cast holds.
        AVNOGiftHolder avnoHolder = (AVNOGiftHolder) holder;
        avnoHolder.setElement(listItem.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mApplication);
        View view = inflater.inflate(AppResources.layout.holder_avno_gift, parent, false);
        return new AVNOGiftHolder(view);
    }

    public void setListItem(ArrayList<ItemInfo> listItem) {
        this.listItem = listItem;
    }

    private class AVNOGiftHolder extends BaseViewHolder {

        private final TextView tvContent;
        private final RoundTextView tvAction;

        public AVNOGiftHolder(View itemView) {
            super(itemView);

            tvContent = itemView.findViewById(AppResources.id.tvContent);
            tvAction = itemView.findViewById(AppResources.id.tvActionGift);
        }

        @Override
        public void setElement(Object item) {
            ItemInfo itemInfo = (ItemInfo) item;
            tvContent.setText(itemInfo.getTitle());
            tvAction.setText(itemInfo.getDeeplinkLabel());

            // The listener is set on each bind so the lambda captures the current entry; it is
            // used without a null check when the button is tapped.
            tvAction.setOnClickListener(v -> listener.onClickGift(itemInfo));
        }

    }

}
