/*
 * Shows exchangeable reward packages from a list of SCExchangePackageModel in rows inflated from
 * item_sc_home_package. Each row gets a name and points line, a short description and an image
 * loaded through SCImageLoader. Its exchange button hands that row's model to the
 * OnExchangeRewardListener given at construction.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.List;

public class SCExchangeRewardAdapter extends BaseAdapter<BaseViewHolder> {
    private List<SCExchangePackageModel> itemsList;
    /**
     * May be null. Clicks are then ignored.
     */
    private AbsInterface.OnExchangeRewardListener mListener;

    public SCExchangeRewardAdapter(Context context, AbsInterface.OnExchangeRewardListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<SCExchangePackageModel> itemsList) {
        // Stores the reference without refreshing, so the caller must notify the adapter after
        // setting a new list.
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SCExchangePackageModel model = itemsList.get(position);
        // A null entry in the list is skipped and leaves the row's views as they were.
        if (model != null) {
            // For a product named "Gold" worth 50 points, this shows "Gold = 50 " followed by the
            // points_v3 string.
            holder.setText(R_2.id.tvName, model.getProductName() + " = " + model.getPoint() + " " + mContext.getString(R_2.string.points_v3));
            holder.setText(R_2.id.tvInfo, model.getSortDesc());
            SCImageLoader.setImage(mContext, (ImageView) holder.getView(R_2.id.imvImage), model.getImagePath());
            // A new click listener is set on every bind, replacing any earlier one on a recycled
            // button, so a tap always reports the model currently bound to that row.
            holder.getView(R_2.id.btnExchange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onExchangePackage(model);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_home_package, null);
        return new BaseViewHolder(v);
    }
}
