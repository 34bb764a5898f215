/*
 * Shows vouchers as cards, each with an image, name, points value and end date. Card taps go to
 * onVoucherClick on the listener given at construction. Each card's width and image size are fixed
 * when its holder is created, from the screen width.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.List;

public class SCVoucherAdapter extends BaseAdapter<BaseViewHolder> {

    /**
     * Holds the same context passed to the base class; it is used here to resolve the points
     * string resource.
     */
    private Context context;
    private List<VoucherSubMerchantModel> itemsList;
    private AbsInterface.OnVoucherListener listener;

    public SCVoucherAdapter(Context context, AbsInterface.OnVoucherListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<VoucherSubMerchantModel> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final VoucherSubMerchantModel data = itemsList.get(position);
        if (data != null) {
            holder.setText(R_2.id.tvName, data.getName());
            SCImageLoader.setImage(mContext, (ImageView) holder.getView(R_2.id.imvImage), data.getImage());
            // The point value is inserted as a format argument into the value_points_v2 string
            // resource.
            holder.setText(R_2.id.tvPoint, context.getString(R_2.string.value_points_v2,data.getPoint()));
            holder.setText(R_2.id.tvTimeRemain, data.getEndDate());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onVoucherClick(data);
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the root view layout parameters from the parent. The
        // sizing below reads and changes those parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_voucher, parent, false);
        ImageView imvImage = view.findViewById(R_2.id.imvImage);
        int width = ScreenManager.getWidth(mContext);
        ViewGroup.LayoutParams params = imvImage.getLayoutParams();
        ViewGroup.LayoutParams paramsHeader = view.getLayoutParams();

        // item takes 80% of the screen width, image keeps a 2:1 ratio
        int w = width * 8 / 10;
        params.width = w;
        params.height = w / 2;

        // Only the card's width is changed; its height comes from the inflated layout.
        paramsHeader.width = w;
        imvImage.setLayoutParams(params);
        imvImage.setLayoutParams(params);
        view.setLayoutParams(paramsHeader);

        return new BaseViewHolder(view);
    }

}
