/*
 * Shows a list of deep-link features, each with a name and an image, and passes the tapped
 * SCDeeplink to an OnDeeplinkListener. The caller supplies the list through setItemsList.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCDeeplink;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class SCHomeFeaturesAdapter extends BaseAdapter<BaseViewHolder> {

    private List<SCDeeplink> itemsList;
    private AbsInterface.OnDeeplinkListener listener;

    public SCHomeFeaturesAdapter(Context context, AbsInterface.OnDeeplinkListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return (itemsList != null) ? itemsList.size() : 0;
    }

    /**
     * Only stores the reference; the caller has to notify the adapter to redraw.
     */
    public void setItemsList(List<SCDeeplink> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SCDeeplink data = itemsList.get(position);
        // A null entry skips filling the name and image, yet its tap still reaches the listener,
        // with null as the argument.
        if (data != null) {
            holder.setText(AppResources.id.tvName, data.getName());
            SCImageLoader.setImage(mContext, ( ImageView ) holder.getView(AppResources.id.imvImage), data.getImagineUrl());
        }
        // The click handler is rebuilt on every bind, so a recycled view always reports its
        // current item; a null listener turns taps into no-ops.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeepLinkClick(data);
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout parameters come from the RecyclerView's
        // defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_home_feature, null);
        return new BaseViewHolder(view);
    }
}
