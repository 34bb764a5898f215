/*
 * Shows a list of AgencyHistory records in a RecyclerView, one row per record, and reports the
 * record whose select button is tapped to the listener given at construction. onCreateViewHolder
 * inflates one item_agency_history row, and onBindViewHolder hands the record at that position to
 * the holder. The holder fills in the time stamp, the number with the name, the amount with its
 * unit, and a colour avatar built from the number. The adapter and its holders share one list
 * reference, and setListItem only swaps that reference, so the caller must tell the RecyclerView
 * to refresh.
 */
package com.tallaren.superapp.adapter.avno;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.AgencyHistory;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

public class AgencyHistoryAdapter extends RecyclerView.Adapter {

    private final ApplicationController mApplication;
    private final BaseSlidingFragmentActivity activity;
    /**
     * The caller's list is held as it is and not copied, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private ArrayList<AgencyHistory> listItem;

    /**
     * May be null, so the click handler checks it before each call.
     */
    private final AgencyHistoryListener listener;

    public interface AgencyHistoryListener {
        void onSelectHistory(AgencyHistory item);
    }

    public AgencyHistoryAdapter(BaseSlidingFragmentActivity activity, ArrayList<AgencyHistory> listItem, AgencyHistoryListener listener) {
        this.activity = activity;
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listItem = listItem;
        this.listener = listener;
    }

    /**
     * Replaces the reference without calling any notify method, so the rows on screen stay stale
     * until the caller notifies the adapter.
     */
    public void setListItem(ArrayList<AgencyHistory> listItem) {
        this.listItem = listItem;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position from a
        // null list.
        return listItem != null && !listItem.isEmpty() ? listItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AgencyHistoryHolder) holder).setElement(listItem.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(activity).inflate(AppResources.layout.item_agency_history, parent, false);
        return new AgencyHistoryHolder(v);
    }

    private class AgencyHistoryHolder extends BaseViewHolder {

        TextView tvTime, tvName, tvAmount;
        RoundTextView btnSelect;
        CircleImageView ivTime;

        public AgencyHistoryHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(AppResources.id.tvTime);
            tvName = (TextView) view.findViewById(AppResources.id.tvName);
            tvAmount = (TextView) view.findViewById(AppResources.id.tvAmount);
            btnSelect = (RoundTextView) view.findViewById(AppResources.id.btnSelect);
            ivTime = (CircleImageView) view.findViewById(AppResources.id.ivTime);
        }

        @Override
        public void setElement(Object object) {

            final AgencyHistory item = (AgencyHistory) object;
            tvTime.setText(item.getTimeStamp());
            // For example, number "0100" and name "An" show as "0100 (An)".
            String strName = item.getMsisdn() + " (" + item.getName() + ")";
            tvName.setText(strName);
            String amount = item.getAmount() + " " + item.getUnit();
            tvAmount.setText(amount);
            // The click listener is set again on every bind, so a recycled row reports the record
            // it shows now, not the one it was first bound to.
            btnSelect.setOnClickListener(view -> {
                if (listener != null) listener.onSelectHistory(item);
            });

            // The avatar is requested on every bind, with the record's number passed to the
            // application's avatar helper.
            ivTime.setImageBitmap(mApplication.getAvatarBusiness().getBitmapColorAvatar(item.getMsisdn()));
        }
    }


}
