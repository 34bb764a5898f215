/*
 * Displays PackageAVNO entries in a RecyclerView using two row layouts, chosen by each entry's
 * status. getItemViewType maps the status to a view type. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder recomputes the type to cast the holder back before
 * filling it. Package rows show a register or cancel button and pass button and row taps to the
 * OnClickActionPackage listener. Pay-as-you-go rows only display price, title, description and an
 * icon, and handle no taps.
 */
package com.tallaren.superapp.adapter.avno;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

public class PackageAVNONewAdapter extends RecyclerView.Adapter {

    private static final String TAG = "PackageAVNONewAdapter";

    /**
     * May be null; every click handler checks it before calling, so with a null listener the rows
     * simply ignore taps.
     */
    private final AVNOHelper.OnClickActionPackage listener;

    private final ApplicationController mApplication;

    private final Resources mRes;

    /**
     * Not final, so setListItem can swap it; it may also be null, which getItemCount reports as
     * zero rows.
     */
    private ArrayList<PackageAVNO> listItem;

    public PackageAVNONewAdapter(ApplicationController application, ArrayList<PackageAVNO> listItem,
            final AVNOHelper.OnClickActionPackage listener) {
        this.mApplication = application;
        this.listItem = listItem;
        this.mRes = application.getResources();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0, so RecyclerView never asks getItemViewType
        // or onBindViewHolder for any position.
        if (listItem != null && !listItem.isEmpty()) {
            return listItem.size();
        }
        return 0;
    }

    // Statuses 0 and 1 are shown as packages, any other status as a pay-as-you-go rate
    @Override
    public int getItemViewType(int position) {
        PackageAVNO packageAVNO = listItem.get(position);
        if (packageAVNO.getStatus() == 1
                || packageAVNO.getStatus() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position instead of inspecting the holder. The cast
        // matches because RecyclerView supplies a holder created for getItemViewType(position);
        // for example, status 1 gives type 0 and therefore a PackageAVNOHolderNew.
        if (getItemViewType(position) == 0) {
            PackageAVNOHolderNew packageAVNOHolderNew = (PackageAVNOHolderNew) holder;
            packageAVNOHolderNew.setElement(listItem.get(position));
        } else {
            PayAsGoHolder payAsGoHolder = (PayAsGoHolder) holder;
            payAsGoHolder.setElement(listItem.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        if (viewType == 0) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // and leaves attaching the view to RecyclerView.
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_avno_package_new, parent, false);
            holder = new PackageAVNOHolderNew(view);
        } else {
            view = LayoutInflater.from(mApplication).inflate(AppResources.layout.holder_avno_pay_as_go, parent, false);
            holder = new PayAsGoHolder(view);
        }

        return holder;
    }

    /**
     * Only replaces the reference and notifies no observers, so rows on screen change only when
     * the adapter is told to refresh.
     */
    public void setListItem(ArrayList<PackageAVNO> listItem) {
        this.listItem = listItem;
    }

    /**
     * Inner rather than static, because it reads mRes, mApplication and listener from the adapter.
     */
    class PackageAVNOHolderNew extends BaseViewHolder {

        TextView tvTitlePackage;
        TextView tvDescPackage;
        RoundTextView btnPackage;
        ImageView ivThumbPrice;
        View content;

        public PackageAVNOHolderNew(View itemView) {
            super(itemView);
            tvTitlePackage = itemView.findViewById(AppResources.id.tvTitlePackage);
            tvDescPackage = itemView.findViewById(AppResources.id.tvDescPackage);
            btnPackage = itemView.findViewById(AppResources.id.btnPackage);
            ivThumbPrice = itemView.findViewById(AppResources.id.ivThumbPrice);
            content = itemView.findViewById(AppResources.id.llContent);
        }

        @Override
        public void setElement(Object object) {
            PackageAVNO packageAVNO = (PackageAVNO) object;
            tvTitlePackage.setText(packageAVNO.getTitle());
            tvDescPackage.setText(packageAVNO.getDesc());
            // Status 1 shows a gray cancel button and status 0 a register button in the bg_kakoak
            // colours; the price thumbnail is hidden in every branch.
            if (packageAVNO.getStatus() == 1) {
                btnPackage.setText(mRes.getString(AppResources.string.cancel));
                btnPackage.setVisibility(View.VISIBLE);
                ivThumbPrice.setVisibility(View.GONE);

                // The first colour is the normal background and the second is the pressed
                // background.
                btnPackage.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.gray),
                        ContextCompat.getColor(mApplication, AppResources.color.gray_light));
            } else if (packageAVNO.getStatus() == 0) {
                btnPackage.setText(mRes.getString(AppResources.string.register));
                btnPackage.setVisibility(View.VISIBLE);
                ivThumbPrice.setVisibility(View.GONE);
                btnPackage.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak_focus));
            } else {
                btnPackage.setVisibility(View.INVISIBLE);
                ivThumbPrice.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind so the lambdas capture the item now shown;
            // otherwise a recycled holder would report the item it showed before.
            btnPackage.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickActionPackage(packageAVNO);
                }
            });

            // A tap on the row body goes to onClickContentPackage and a tap on the button goes to
            // onClickActionPackage, both with the same item.
            content.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickContentPackage(packageAVNO);
                }
            });
        }
    }

    /**
     * Static, so it cannot reach the adapter's listener, and these rows register no click
     * handlers.
     */
    static class PayAsGoHolder extends BaseViewHolder {

        TextView tvTitlePayAsGo;
        TextView tvPrice;
        TextView tvDescPayAsGo;
        ImageView ivThumbPrice;

        public PayAsGoHolder(View itemView) {
            super(itemView);
            tvTitlePayAsGo = itemView.findViewById(AppResources.id.tvTitlePayAsGo);
            tvPrice = itemView.findViewById(AppResources.id.tvPrice);
            tvDescPayAsGo = itemView.findViewById(AppResources.id.tvDesPayAsGo);
            ivThumbPrice = itemView.findViewById(AppResources.id.ivThumbPrice);
        }

        /**
         * Makes every view visible again before filling in the text, because a recycled holder may
         * have been hidden by the last branch of setElement.
         */
        private void drawView(PackageAVNO packageAVNO) {
            tvDescPayAsGo.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTitlePayAsGo.setVisibility(View.VISIBLE);
            ivThumbPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(packageAVNO.getPrice());
            tvTitlePayAsGo.setText(packageAVNO.getTitle());
            tvDescPayAsGo.setText(packageAVNO.getDesc());
        }

        @Override
        public void setElement(Object object) {
            PackageAVNO packageAVNO = (PackageAVNO) object;
            // Status -1 is drawn with the call icon and -2 with the SMS icon. Any other status
            // leaves the row blank, and INVISIBLE rather than GONE keeps the row's space.
            if (packageAVNO.getStatus() == -1) {
                drawView(packageAVNO);
                ivThumbPrice.setImageResource(AppResources.drawable.ic_avno_price_call);
            } else if (packageAVNO.getStatus() == -2) {
                drawView(packageAVNO);
                ivThumbPrice.setImageResource(AppResources.drawable.ic_avno_price_sms);
            } else {
                ivThumbPrice.setVisibility(View.INVISIBLE);
                tvDescPayAsGo.setVisibility(View.INVISIBLE);
                tvPrice.setVisibility(View.INVISIBLE);
                tvTitlePayAsGo.setVisibility(View.INVISIBLE);
            }
        }
    }
}
