/*
 * Binds regions to rows of the country picker, each with a flag image loaded from app assets, the
 * region name, and a check mark for the selected region. The list reference is shared with the
 * caller and setListData can swap it, after which the caller must notify the adapter. Every holder
 * created receives the click listener, and every bind passes the row position and region to the
 * holder through setViewClick.
 */
package com.tallaren.superapp.v5.login;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SelectCountryAdapter extends RecyclerView.Adapter {
    /**
     * Current rows. This may be the activity's full list or a filtered copy, and a null list
     * counts as empty.
     */
    private ArrayList<Region> listData;
    private BaseSlidingFragmentActivity activity;
    private RecyclerClickListener mRecyclerClickListener;

    public SelectCountryAdapter(ArrayList<Region> items, BaseSlidingFragmentActivity context, RecyclerClickListener listener) {
        listData = items;
        activity = context;
        mRecyclerClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply but does not attach, because
        // RecyclerView adds the row itself.
        LayoutInflater vi = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(AppResources.layout.holder_select_country, parent, false);
        CountryFlagHolder holder = new CountryFlagHolder(v);
        if (mRecyclerClickListener != null)
            holder.setRecyclerClickListener(mRecyclerClickListener);
        return holder;
    }

    /**
     * Fills the row, then gives the holder the position and region a click will report. The
     * position refers to the current listData, which may be filtered.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CountryFlagHolder) holder).setElement(listData.get(position));
        ((CountryFlagHolder) holder).setViewClick(position, listData.get(position));
    }

    @Override
    public int getItemCount() {
        return (null == listData) ? 0 : listData.size();
    }

    public ArrayList<Region> getListData() {
        return listData;
    }

    /**
     * Replaces the reference only; nothing is redrawn until the caller calls notifyDataSetChanged.
     */
    public void setListData(ArrayList<Region> listData) {
        this.listData = listData;
    }

    /**
     * Row view holder that holds the flag, name and check-mark views, found once at creation and
     * refilled on each bind.
     */
    public class CountryFlagHolder extends BaseViewHolder {
        private ImageView ivFlag;
        private TextView tvCountry;
        private Region region;
        private ImageView ivCheckDefault;

        public CountryFlagHolder(View view) {
            super(view);
            ivFlag = (ImageView) view.findViewById(AppResources.id.ivFlCountry);
            ivCheckDefault = (ImageView) view.findViewById(AppResources.id.ivCheckDefault);
            tvCountry = (TextView) view.findViewById(AppResources.id.tvCountry);
        }

        @Override
        public void setElement(Object element) {
            region = ((Region) element);
            // get flag image and set on flag ImageView
            String pathStore = "file:///android_asset/fl_country/" + region.getRegionCode().toLowerCase() + ".png";
            // Glide loads into the recycled view in the background; if the asset cannot be loaded,
            // the gray resource is shown instead.
            Glide.with(activity).load(Uri.parse(pathStore)).apply(new RequestOptions().error(AppResources.color.gray).fitCenter()).into(ivFlag);
            // get country name and set on textview country
            String countryName = region.getRegionName();
            tvCountry.setText(countryName);
            // show the check mark only for the selected region
            if(region.isSelected()){
                ivCheckDefault.setVisibility(View.VISIBLE);
            } else{
                // Reset on every bind because a recycled holder may still show the mark from a
                // selected region bound earlier.
                ivCheckDefault.setVisibility(View.GONE);
            }
        }
    }
}
