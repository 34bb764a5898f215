/*
 * Lists saving detail entries, one holder_saving_detail_of_item row each, showing the recipient,
 * price, time, duration and an image. The getToUser value is looked up through
 * getContactBusiness() and replaced by the contact's name when one exists.
 * SavingHistoryDetailAdapter uses it as the inner list of each row and builds a new instance on
 * every bind.
 */
package com.tallaren.superapp.module.saving.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.holder.BaseViewHolder;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.module.saving.model.SavingDetailModel;

import java.util.List;

public class SavingDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = SavingDetailAdapter.class.getSimpleName();

    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;
    private BaseSlidingFragmentActivity activity;
    private List<SavingDetailModel.Details> data;
    private ApplicationController mApplication;

    /**
     * The activity's Application is cast to ApplicationController once here, so construction
     * throws a ClassCastException if the application is of any other class.
     */
    public SavingDetailAdapter(BaseSlidingFragmentActivity activity, List<SavingDetailModel.Details> list) {
        this.activity = activity;
        this.data = list;
        mApplication = (ApplicationController) activity.getApplication();
    }

    /**
     * Bounds-checked lookup that returns null for a null list or a position outside 0..size-1.
     */
    public SavingDetailModel.Details getItem(int position) {
        if (data != null && data.size() > position && position >= 0) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows, so an empty-layout row only appears for a null
        // entry inside the list.
        if (data != null && !data.isEmpty()) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SavingDetailModel.Details item = getItem(position);
        if (item == null) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        final SavingDetailModel.Details item = getItem(position1);
        int viewType = getItemViewType(position1);
        if (item != null && holder instanceof BaseViewHolder) {
            BaseViewHolder vh = (BaseViewHolder) holder;
            if (viewType == TYPE_NORMAL) {
                // A contact lookup runs on every bind. If no contact matches or its name is empty,
                // the raw getToUser() value is shown instead.
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(item.getToUser());
                if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber.getName())) {
                    vh.setText(AppResources.id.tv_user, phoneNumber.getName());
                } else {
                    vh.setText(AppResources.id.tv_user, item.getToUser());
                }
                // Price, time and duration are shown exactly as the model supplies them, with no
                // formatting here.
                vh.setText(AppResources.id.tv_price, item.getPrice());
                vh.setText(AppResources.id.tv_time_detail, item.getTimeDetail());
                vh.setText(AppResources.id.tv_duration, item.getDuration());

                ImageView imageView = vh.getView(AppResources.id.icon);
                if (imageView != null) {
                    // Glide is tied to the activity's lifecycle, and the launcher icon is shown
                    // while the image loads and when loading fails.
                    Glide.with(activity)
                            .load(item.getImageUrl())
                            .apply(new RequestOptions()
                                    .placeholder(AppResources.mipmap.ic_launcher)
                                    .error(AppResources.mipmap.ic_launcher))
                            .into(imageView);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every view type other than TYPE_NORMAL inflates the empty layout.
        if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(activity).inflate(AppResources.layout.holder_saving_detail_of_item, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(AppResources.layout.holder_empty, parent, false);
        }
        return new BaseViewHolder(view);
    }
}
