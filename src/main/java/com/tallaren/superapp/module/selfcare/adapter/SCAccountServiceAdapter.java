/*
 * Lists subscribed packages; each row shows a name, an optional start or expiry line, an icon and
 * a buy button. Row taps and buy-button taps go to the listener with the row's package. When a
 * package has no icon URL, the icon area shows a placeholder image with the package name or a
 * shortened form of it, sized by name length. setItemsList supplies the list, which is used by
 * reference.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

import java.util.ArrayList;

public class SCAccountServiceAdapter extends BaseAdapter<BaseViewHolder> {

    private ArrayList<SCPackage> data;
    private AbsInterface.OnPackageListener listener;

    public SCAccountServiceAdapter(Context context, AbsInterface.OnPackageListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    public void setItemsList(ArrayList<SCPackage> itemsList) {
        this.data = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final SCPackage model = data.get(position);
        if (model != null) {
            holder.setText(AppResources.id.tvName, TextUtils.isEmpty(model.getName()) ? "" : model.getName());
            // With no effect date the description line is hidden; otherwise packages of VAS type 3
            // show it as a start date and all other types as an expiry date.
            if (TextUtils.isEmpty(model.getEffectDate())) {
                holder.getView(AppResources.id.tvDescription).setVisibility(View.GONE);
            } else {
                holder.getView(AppResources.id.tvDescription).setVisibility(View.VISIBLE);
                if (model.getVasType() == 3) {
                    holder.setText(AppResources.id.tvDescription, mContext.getString(AppResources.string.sc_start_date, model.getEffectDate()));
                } else {
                    holder.setText(AppResources.id.tvDescription, mContext.getString(AppResources.string.sc_expire_date, model.getEffectDate()));
                }
            }
            // A remote icon hides the text overlay; without one, the overlay is shown over an
            // image resource from SCUtils.getColorRandom(5).
            if (!TextUtils.isEmpty(model.getIconUrl())) {
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), model.getIconUrl());
                holder.getView(AppResources.id.tvText).setVisibility(View.GONE);
            } else {
                holder.getView(AppResources.id.tvText).setVisibility(View.VISIBLE);
                holder.setText(AppResources.id.tvText, model.getName());
                holder.setImageResource(AppResources.id.imvImage, SCUtils.getColorRandom(5));
                // Text depends on name length: more than 6 characters shows the text from
                // getAvatarNameFromName at 16sp, 4 to 6 characters shows the full name at 13sp,
                // and 3 or fewer shows it at 16sp, so a 5-character name appears whole at 13sp.
                if (model.getName().length() > 6) {
                    ((TextView) holder.getView(AppResources.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    String iconText = PhoneNumberHelper.getInstant().getAvatarNameFromName(model.getName());
                    holder.setText(AppResources.id.tvText, iconText);
                } else if (model.getName().length() > 3) {
                    ((TextView) holder.getView(AppResources.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    ((TextView) holder.getView(AppResources.id.tvText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // Packages of VAS type 2 get no buy button; both branches set visibility because row
            // views are reused.
            if (model.getVasType() == 2) {
                holder.getView(AppResources.id.btnBuy).setVisibility(View.GONE);
            } else {
                holder.getView(AppResources.id.btnBuy).setVisibility(View.VISIBLE);
            }
            // Listeners are attached again on each bind so a reused view reports the package it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onPackageClick(model);
                }
            });
            // The buy button reports onUnRegisterPackageClick with the same package.
            holder.getView(AppResources.id.btnBuy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUnRegisterPackageClick(model);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_sevice, null);
        return new BaseViewHolder(v);
    }
}
