/*
 * Shows a list of PackageAVNO packages as cards. Each card has a title, minutes, number, price and
 * an action button labelled from the package's first deeplink item. A single holder type is
 * created and filled by setElement on every bind, and the action button reports the bound package
 * to the PackageAVNOListener given at construction. Card and button backgrounds are chosen as a
 * pair from the package's color index. setListItem only swaps the list reference, so the caller
 * has to notify the adapter for the change to show.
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
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.holder.BaseViewHolder;

import java.util.ArrayList;

public class AVNOAdapter extends RecyclerView.Adapter {

    /**
     * Application context used for inflating rows, taken from the hosting activity.
     */
    private final ApplicationController mApplication;
    private ArrayList<PackageAVNO> listItem;
    private final AVNOHelper.PackageAVNOListener listener;

    public AVNOAdapter(BaseSlidingFragmentActivity activity, ArrayList<PackageAVNO> listItem,
                       AVNOHelper.PackageAVNOListener listener) {
        // The cast assumes the activity's application is an ApplicationController; otherwise
        // construction throws ClassCastException.
        this.mApplication = (ApplicationController) activity.getApplication();
        this.listItem = listItem;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (listItem == null || listItem.isEmpty())
            return 0;
        return listItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AVNOHolder.
        AVNOHolder avnoHolder = (AVNOHolder) holder;
        avnoHolder.setElement(listItem.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating from the application context styles rows with the application theme rather
        // than the activity's.
        LayoutInflater inflater = LayoutInflater.from(mApplication);
        View view = inflater.inflate(AppResources.layout.holder_avno, parent, false);
        return new AVNOHolder(view);
    }

    public void setListItem(ArrayList<PackageAVNO> listItem) {
        this.listItem = listItem;
    }

    private class AVNOHolder extends BaseViewHolder {

        private final TextView tvTitle, tvMinutes, tvNumber, tvPrice, tvAction;
        private final View llBgHolder;

        public AVNOHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(AppResources.id.tvTitlePackage);
            tvMinutes = itemView.findViewById(AppResources.id.tvMinutes);
            tvNumber = itemView.findViewById(AppResources.id.tvNumber);
            tvPrice = itemView.findViewById(AppResources.id.tvPrice);
            tvAction = itemView.findViewById(AppResources.id.tvActionPackage);
            llBgHolder = itemView.findViewById(AppResources.id.llBgHolder);
        }

        @Override
        public void setElement(Object item) {
            PackageAVNO packageAVNO = (PackageAVNO) item;
            tvTitle.setText(packageAVNO.getTitle());
            tvMinutes.setText(packageAVNO.getMinutes());
            tvNumber.setText(packageAVNO.getNumbInString());
            tvPrice.setText(packageAVNO.getPrice());
            // Only the first deeplink item's label is used. When there are no items the button
            // text is not set here, so a recycled card keeps the label it already had.
            if (packageAVNO.getDeeplinkItems() != null && packageAVNO.getDeeplinkItems().size() > 0) {
                // The element is cast to DeeplinkItem, so the list must hold DeeplinkItem objects.
                String deeplink = ((DeeplinkItem) packageAVNO.getDeeplinkItems().get(0)).getLabel();
                tvAction.setText(deeplink);
            }

            // The click listener is replaced on every bind so it captures the package bound now
            // rather than one from an earlier position. The listener is used without a null check
            // when the button is tapped.
            tvAction.setOnClickListener(v -> listener.onClickAction(packageAVNO));

            // Color indexes 1 to 8 choose the matching numbered card and button drawables, and any
            // other value, such as 0 or 9, falls back to the unnumbered pair. Each case sets both
            // views, so a recycled card never mixes two styles.
            switch (packageAVNO.getIndexColor()) {
                case 1:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_1);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_1);
                    break;
                case 2:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_2);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_2);
                    break;
                case 3:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_3);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_3);
                    break;
                case 4:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_4);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_4);
                    break;
                case 5:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_5);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_5);
                    break;
                case 6:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_6);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_6);
                    break;
                case 7:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_7);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_7);
                    break;
                case 8:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail_8);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail_8);
                    break;
                default:
                    llBgHolder.setBackgroundResource(AppResources.drawable.bg_data_package_detail);
                    tvAction.setBackgroundResource(AppResources.drawable.bg_button_data_package_detail);
                    break;
            }

        }
    }
}
