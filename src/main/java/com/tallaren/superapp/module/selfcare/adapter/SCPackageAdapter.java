/*
 * Shows purchasable packages as rows, each with a title and fee line, a short description, an icon
 * or a text avatar, and a buy button. The button's label and colour depend on the promotion flag.
 * Row taps go to onPackageClick and button taps go to onRegisterClick on the listener given at
 * construction. Elements are cast to SCPackage when bound, so the list set through setItemsList
 * must hold only that type.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

import java.util.ArrayList;

public class SCPackageAdapter<T> extends BaseAdapter<BaseViewHolder> {

    private ArrayList<T> data;
    private AbsInterface.OnPackageRegisterListener listener;
    private int type = 1;

    public SCPackageAdapter(Context context, AbsInterface.OnPackageRegisterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setItemsList(ArrayList<T> data) {
        this.data = data;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final SCPackage model = (SCPackage) data.get(position);
        if (model != null) {
            // An empty or null name gives an empty title with no fee shown. Otherwise the fee is
            // appended as "Name | Fee: <fee> $".
            holder.setText(R_2.id.tvName, TextUtils.isEmpty(model.getName()) ? "" : model.getName() + " | Fee: " + model.getFee() + " $");
            // Prefixing an empty string turns any value, null included, into its string form
            // before it is set.
            holder.setText(R_2.id.tvDescription, "" + model.getSortDesc());

            // With an icon URL, the image is loaded remotely and the text avatar is hidden.
            // Without one, SCUtils.getColorRandom(5) supplies a background resource and the name
            // is drawn over it. Both branches set tvText's visibility because holders are reused.
            if(!TextUtils.isEmpty(model.getIconUrl()))
            {
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(R_2.id.imvImage), model.getIconUrl());
                holder.getView(R_2.id.tvText).setVisibility(View.GONE);
            }
            else
            {
                holder.getView(R_2.id.tvText).setVisibility(View.VISIBLE);
                holder.setText(R_2.id.tvText, model.getName());
                holder.setImageResource(R_2.id.imvImage, SCUtils.getColorRandom(5));
                // Font size follows name length. Names over 6 characters are shortened through
                // getAvatarNameFromName and shown at 16sp. Names of 4 to 6 characters stay whole
                // at 13sp, and names of 3 or fewer stay whole at 16sp. For example, "Premium" (7)
                // is shortened, "Basic" (5) shows at 13sp and "Max" (3) at 16sp.
                if(model.getName().length() > 6) {
                    ((TextView)holder.getView(R_2.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    String nameShort = PhoneNumberHelper.getInstant().getAvatarNameFromName(model.getName());
                    holder.setText(R_2.id.tvText, nameShort);
                } else if(model.getName().length() > 3)
                {
                    ((TextView)holder.getView(R_2.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
                else
                {
                    ((TextView)holder.getView(R_2.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }


            holder.getView(R_2.id.btnBuy).setVisibility(View.VISIBLE);
            // Only an isPromotion value of exactly 1 gives the red promotion label. Any other
            // value, such as 0 or 2, gives the blue register label.
            if (model.getIsPromotion() == 1) {
                holder.setText(R_2.id.btnBuy, mContext.getString(R_2.string.sc_promotion_package));
                holder.getView(R_2.id.btnBuy).setBackground(mContext.getResources().getDrawable(R_2.drawable.bg_sc_button_red));
            } else {
                holder.setText(R_2.id.btnBuy, mContext.getString(R_2.string.sc_register));
                holder.getView(R_2.id.btnBuy).setBackground(mContext.getResources().getDrawable(R_2.drawable.bg_sc_button_blue_v2));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPackageClick(model);
                    }
                }
            });

            // The button view is passed together with the package, so the listener receives the
            // exact view that was tapped.
            holder.getView(R_2.id.btnBuy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRegisterClick(model, holder.getView(R_2.id.btnBuy));
                    }
                }
            });

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_package, null);
        return new BaseViewHolder(view);
    }
}
