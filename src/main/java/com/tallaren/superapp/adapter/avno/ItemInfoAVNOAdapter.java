/*
 * Shows ItemInfo entries as rows with a title, a description, an optional deeplink button and a
 * divider. onCreateViewHolder inflates one holder_item_info_avno row, and onBindViewHolder passes
 * the entry at that position to the holder. The button appears only when the entry has both a link
 * and a label, and tapping it opens the link through DeepLinkHelper from the activity. The divider
 * is hidden for entries flagged as last, so the list itself must carry that flag.
 */
package com.tallaren.superapp.adapter.avno;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

public class ItemInfoAVNOAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ItemInfoAVNOAdapter";
    private final ApplicationController mApplication;
    private final BaseSlidingFragmentActivity activity;

    /**
     * Held by reference and not copied; setListItem swaps it without notifying, so the caller must
     * refresh the RecyclerView itself.
     */
    private ArrayList<ItemInfo> listItem;

    public ItemInfoAVNOAdapter(BaseSlidingFragmentActivity activity, ArrayList<ItemInfo> listItem) {
        this.activity = activity;
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listItem = listItem;
    }

    public void setListItem(ArrayList<ItemInfo> listItem) {
        this.listItem = listItem;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted against a null list.
        return listItem != null && !listItem.isEmpty() ? listItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemInfoAVNOHolder) holder).setElement(listItem.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_item_info_avno, parent, false);
        return new ItemInfoAVNOHolder(v);
    }

    class ItemInfoAVNOHolder extends BaseViewHolder {

        private final TextView mTvwTitle;
        private final TextView mTvwDesc;
        private final RoundTextView mBtnDeeplink;
        private final View viewDivider;

        public ItemInfoAVNOHolder(View view) {
            super(view);
            mTvwTitle = (TextView) view.findViewById(AppResources.id.tvTitleInfo);
            mTvwDesc = (TextView) view.findViewById(AppResources.id.tvDescInfo);
            mBtnDeeplink = (RoundTextView) view.findViewById(AppResources.id.btnDeeplink);
            viewDivider = view.findViewById(AppResources.id.view_divider_info);
        }

        @Override
        public void setElement(Object object) {
            ItemInfo item = (ItemInfo) object;
            mTvwTitle.setText(item.getTitle());

            mTvwDesc.setText(item.getDesc());
            // Both the link and the label must be non-empty, and TextUtils.isEmpty treats null as
            // empty. For example, an entry with a link but an empty label hides the button.
            if (TextUtils.isEmpty(item.getDeeplink()) || TextUtils.isEmpty(item.getDeeplinkLabel())) {
                mBtnDeeplink.setVisibility(View.GONE);
            } else {
                mBtnDeeplink.setVisibility(View.VISIBLE);
                mBtnDeeplink.setText(item.getDeeplinkLabel());
            }

            // The divider follows the entry's own flag rather than its position, so an entry that
            // is last in the list but not flagged still shows a divider.
            if (item.isLastItem()) {
                viewDivider.setVisibility(View.GONE);
            } else viewDivider.setVisibility(View.VISIBLE);
            // The listener is set on every bind, even when the button is hidden, and it opens the
            // link of the entry this row currently shows.
            mBtnDeeplink.setOnClickListener(view -> DeepLinkHelper.getInstance().openSchemaLink(activity, item.getDeeplink()));
        }
    }


}
