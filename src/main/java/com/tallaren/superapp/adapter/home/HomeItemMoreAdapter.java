/*
 * Shows ItemMoreHome entries as icon-and-title tiles, each built by the inner ItemMoreHolder. The
 * isFeature flag, fixed at construction, sets how many text lines every title gets. The click
 * listener is attached when holders are created, while the position and item are set on each bind.
 */
package com.tallaren.superapp.adapter.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.model.home.ItemMoreHome;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class HomeItemMoreAdapter extends RecyclerView.Adapter<HomeItemMoreAdapter.ItemMoreHolder> {
    /**
     * The constructor overwrites this initializer with its argument, so the list can be null, in
     * which case getItemCount returns 0.
     */
    private ArrayList<ItemMoreHome> listItem = new ArrayList<>();
    private ApplicationController mApp;
    private RecyclerClickListener listener;
    private boolean isFeature;

    public HomeItemMoreAdapter(ApplicationController app, ArrayList<ItemMoreHome> listItem, boolean isFeature) {
        this.mApp = app;
        this.listItem = listItem;
        this.isFeature = isFeature;
    }

    @Override
    public int getItemCount() {
        return listItem == null ? 0 : listItem.size();
    }

    public void setListener(RecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_home_holder, parent, false);
        ItemMoreHolder holder = new ItemMoreHolder(v);
        // A listener set after a holder has been created does not reach that holder.
        if (listener != null) {
            holder.setRecyclerClickListener(listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemMoreHolder holder, int position) {
        // setViewClick is refreshed on every bind, so recycled holders report their new position
        // and item.
        holder.setElement(listItem.get(position));
        holder.setViewClick(position, listItem.get(position));
    }

    public void setListItem(ArrayList<ItemMoreHome> listItem) {
        this.listItem = listItem;
    }

    /**
     * The class is inner rather than static so that the holder can read isFeature and mApp from
     * the adapter.
     */
    public class ItemMoreHolder extends BaseViewHolder {
        private CircleImageView ivItemHome;
        private TextView tvItemHome;

        public ItemMoreHolder(View itemView) {
            super(itemView);
            ivItemHome = itemView.findViewById(R.id.ivHomeItem);
            tvItemHome = itemView.findViewById(R.id.tvHomeItem);
            // Feature tiles allow two title lines; all other tiles allow one.
            if (isFeature) {
                tvItemHome.setLines(2);
            } else {
                tvItemHome.setLines(1);
            }
        }

        @Override
        public void setElement(Object obj) {
            ItemMoreHome item = (ItemMoreHome) obj;
            tvItemHome.setText(item.getTitle());
            // An empty image URL means the local drawable id is loaded with Glide; otherwise the
            // URL goes to ImageLoaderManager along with the resource id.
            if (TextUtils.isEmpty(item.getImgUrl())) {
                Glide.with(mApp)
                        .load(Integer.valueOf(item.getResId()))
                        .into(ivItemHome);
            } else {
                ImageLoaderManager.getInstance(mApp).displayImageBanner(item.getImgUrl(), ivItemHome, item.getResId());
            }
        }
    }
}
