/*
 * Feeds a pager on the self-care home screen with three kinds of page. Position 0 shows the first
 * account's phone number and three balances. Position 1 shows three shortcut icons whose taps go
 * to the icon listener. Every other position shows the first OTT package. The page count comes
 * from two flags: Integer.MAX_VALUE when infinite looping is on, otherwise 3 once
 * setPackageOTTList or setOTT(true) has run, else 2. getView reads the data and listeners at bind
 * time, so the setters must run before the pager asks for pages.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.RecyclingPagerAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCPackageOTT;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

import java.util.ArrayList;
import java.util.List;

public class SCHomeInfoAdapter extends RecyclingPagerAdapter {
    static final String TAG = "SCHomeInfoAdapter";
    private Context context;
    /**
     * When true, getCount reports Integer.MAX_VALUE and getPosition wraps positions onto the data
     * list; false by default.
     */
    private boolean isInfiniteLoop;
    /**
     * Accounts for page 0; only the first element is ever shown. setDatas replaces this reference
     * without copying it.
     */
    private List<SCAccount> datas = new ArrayList<>();
    private AbsInterface.OnSCHomeListener onItemListener;
    private AbsInterface.OnMosanIconClickListener onMosanIconClickListener;
    /**
     * Adds the third page to getCount; set either directly through setOTT or as a side effect of
     * setPackageOTTList.
     */
    private boolean isOTT;
    private LayoutInflater inflater;

    public SCHomeInfoAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isInfiniteLoop = false;
    }

    /**
     * Wraps a raw pager position onto the account list while looping, e.g. position 7 with 3
     * accounts gives 1. With looping off the position passes through unchanged. With looping on
     * and an empty list, the modulo throws ArithmeticException.
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % datas.size() : position;
    }

    /**
     * Looping takes priority over the OTT flag, so with both set the count is still
     * Integer.MAX_VALUE.
     */
    @Override
    public int getCount() {
        // Infinite loop
        if(isInfiniteLoop) return Integer.MAX_VALUE;
        if(isOTT) return 3;
        return 2;
    }

    /**
     * Any failure gives null rather than an exception, such as an index past the end or a null
     * list from setDatas(null). In that case page 0 keeps its layout but gets no account text and
     * no click handler.
     */
    public SCAccount getItem(int position) {
        try {
            return datas.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public AbsInterface.OnMosanIconClickListener getOnMosanIconClickListener() {
        return onMosanIconClickListener;
    }

    /**
     * One holder class serves all three page layouts. Each layout fills only its own group of
     * fields and leaves the others null.
     */
    static class ViewHolder {
        public TextView tvAccount;
        public TextView tvPrepaid;
        public TextView tvMainTitle;
        public TextView tvMainData;
        public TextView tvPromotionTitle;
        public TextView tvPromotionData;
        public TextView tvDataTitle;
        public TextView tvData;
        public TextView tvMainBalance;
        public TextView tvPromotionBalance;
        public TextView tvDataBalance;

        public TextView tvPackageName;
        public TextView tvPackageExpire;
        public TextView tvCallName;
        public TextView tvCallValue;
        public TextView tvSmsName;
        public TextView tvSmsValue;

        public LinearLayout llQR;
        public LinearLayout llTopUp;
        public LinearLayout llTransfer;
        public ImageView imgQR;
        public ImageView imgTopUp;
        public ImageView imgTransfer;

    }
    ArrayList<SCPackageOTT> packageOTTList;

    public ArrayList<SCPackageOTT> getPackageOTTList() {
        return packageOTTList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // Account page: views are looked up once at inflation and then read back from the tag on
        // reuse.
        if(position == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(AppResources.layout.item_sc_home_info, container, false);
                holder = new ViewHolder();

                holder.tvAccount = (TextView) convertView.findViewById(AppResources.id.tvAccount);
                holder.tvPrepaid = (TextView) convertView.findViewById(AppResources.id.tvPrepaid);

                holder.tvMainTitle = (TextView) convertView.findViewById(AppResources.id.tvMain);
                holder.tvMainData = (TextView) convertView.findViewById(AppResources.id.tvMainData);
                holder.tvPromotionTitle = (TextView) convertView.findViewById(AppResources.id.tvPromotion);
                holder.tvPromotionData = (TextView) convertView.findViewById(AppResources.id.tvPromotionData);
                holder.tvDataTitle = (TextView) convertView.findViewById(AppResources.id.tvDataName);
                holder.tvData = (TextView) convertView.findViewById(AppResources.id.tvData);

                holder.tvMainBalance = (TextView) convertView.findViewById(AppResources.id.tvMainBalance);
                holder.tvPromotionBalance = (TextView) convertView.findViewById(AppResources.id.tvPromotionBalance);
                holder.tvDataBalance = (TextView) convertView.findViewById(AppResources.id.tvDataBalance);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Uses the raw position, so page 0 always shows datas.get(0) whatever the looping flag
            // says.
            SCAccount item = getItem(position);
            if(item != null) {
                holder.tvAccount.setText(SCUtils.formatPhoneNumber(item.getMsisdn()));

                // Each balance defaults to "0" and keeps that value when no entry with the
                // matching id is present.
                String balance_6 = "0", balance_1 = "0", balance_9 = "0";

                // Scans every balance entry. If an id appears twice, the later entry's value wins.
                if (item.getBalances() != null && item.getBalances().size() > 0) {
                    for (int i = 0; i < item.getBalances().size(); i++) {
                        SCAccount.BalanceModel bModel = item.getBalances().get(i);
                        // Id 1 feeds the main field, id 13 the data field and id 14 the promotion
                        // field. Any other id is ignored.
                        if (bModel.getId() == 1)
                            balance_1 = bModel.getBalance();
                        else if (bModel.getId() == 13)
                            balance_9 = bModel.getBalance();
                        else if (bModel.getId() == 14)
                            balance_6 = bModel.getBalance();
                    }
                }

                holder.tvMainData.setText(balance_1);
                // Only the values are shown; the three balance views are hidden on every bind.
                holder.tvMainBalance.setVisibility(View.GONE);
                holder.tvPromotionData.setText(balance_6);
                holder.tvPromotionBalance.setVisibility(View.GONE);
                holder.tvData.setText(balance_9);
                holder.tvDataBalance.setVisibility(View.GONE);
                holder.tvPrepaid.setText("");

                // The account click handler is attached only when an account exists, so an empty
                // page 0 does not respond to taps.
                convertView.setOnClickListener((view) -> {
                    if (onItemListener != null)
                        onItemListener.onAccountClick();
                });
            }

            return convertView;
        }

        // Shortcut page: unlike page 0, the holder's views are looked up again on every bind
        // instead of once at inflation.
        if(position == 1)
        {
            if(convertView == null) {
                convertView = inflater.inflate(AppResources.layout.item_sc_home_mosan, container, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.llTransfer = convertView.findViewById(AppResources.id.mosan_transfer);
            holder.llQR = convertView.findViewById(AppResources.id.mosan_qr);
            holder.llTopUp = convertView.findViewById(AppResources.id.mosan_topup);
            holder.imgQR = convertView.findViewById(AppResources.id.img_qr);
            holder.imgTopUp = convertView.findViewById(AppResources.id.img_top_up);
            holder.imgTransfer = convertView.findViewById(AppResources.id.img_transfer);
            // Each icon is resolved to a Drawable through the view's own context and handed to
            // Glide, which places it into its ImageView.
            Drawable qrDrawable = convertView.getContext().getResources().getDrawable(AppResources.drawable.icon_mosan_qr);
            Glide.with(convertView.getContext()).load(qrDrawable).into(holder.imgQR);
            Drawable topUpDrawable = convertView.getContext().getResources().getDrawable(AppResources.drawable.ic_mosan_top_up);
            Glide.with(convertView.getContext()).load(topUpDrawable).into(holder.imgTopUp);
            Drawable transferDrawable = convertView.getContext().getResources().getDrawable(AppResources.drawable.ic_mosan_transfer);
            Glide.with(convertView.getContext()).load(transferDrawable).into(holder.imgTransfer);

            // The listener is read at tap time, so one set after binding still receives these
            // taps.
            holder.llTopUp.setOnClickListener((view) -> {
                if (onMosanIconClickListener != null)
                    onMosanIconClickListener.onTopUClick();
            });
            holder.llTransfer.setOnClickListener((view) -> {
                if (onMosanIconClickListener != null)
                    onMosanIconClickListener.onTransferClick();
            });
            holder.llQR.setOnClickListener((view) -> {
                if (onMosanIconClickListener != null)
                    onMosanIconClickListener.onQRClick();
            });

            return convertView;
        }


        // Fallback for every position other than 0 and 1, which includes position 2 and, while
        // looping, every higher position.
        if(convertView == null) {
            convertView = inflater.inflate(AppResources.layout.item_sc_package_ott_use, container, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvPackageName = convertView.findViewById(AppResources.id.tvPackageName);
        holder.tvPackageExpire = convertView.findViewById(AppResources.id.tvPackageExpire);
        holder.tvCallName = convertView.findViewById(AppResources.id.tvCallName);
        holder.tvCallValue = convertView.findViewById(AppResources.id.tvCallValue);
        holder.tvSmsName = convertView.findViewById(AppResources.id.tvSmsName);
        holder.tvSmsValue = convertView.findViewById(AppResources.id.tvSmsValue);

        // Shows only the first package. The list must be non-null and non-empty, and callout and
        // smsout must be non-null, or this bind throws.
        SCPackageOTT packageOTT = packageOTTList.get(0);
        holder.tvPackageName.setText(packageOTT.getPackageName());
        holder.tvPackageExpire.setText(packageOTT.getPackageExpire());
        holder.tvCallName.setText(packageOTT.getCallout().getName());
        holder.tvCallValue.setText(packageOTT.getCallout().getValue());
        holder.tvSmsName.setText(packageOTT.getSmsout().getName());
        holder.tvSmsValue.setText(packageOTT.getSmsout().getValue());

        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public boolean isOTT() {
        return isOTT;
    }

    public void setDatas(List<SCAccount> datas) {
        this.datas = datas;
    }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public SCHomeInfoAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * Turning this on without setPackageOTTList makes a third page that needs packageOTTList when
     * it is bound.
     */
    public void setOTT(boolean ott) {
        isOTT = ott;
    }

    public void setOnClickListener(AbsInterface.OnSCHomeListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setOnMosanIconClickListener(AbsInterface.OnMosanIconClickListener onMosanIconClickListener) {
        this.onMosanIconClickListener = onMosanIconClickListener;
    }

    /**
     * Also sets isOTT, so getCount becomes 3 unless looping is on.
     */
    public void setPackageOTTList(ArrayList<SCPackageOTT> packageOTTList) {
        this.packageOTTList = packageOTTList;
        isOTT = true;
    }
}
