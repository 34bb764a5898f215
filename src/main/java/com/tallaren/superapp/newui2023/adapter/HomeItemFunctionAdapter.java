/*
 * Fills the home function grid with HomeFunctionModel entries through BaseAdapter, which supplies
 * getItem, activity and layoutInflater. Each holder shows a title and an icon. One fixed id uses a
 * local string and drawable, and every other entry loads its icon with Glide. Taps are sent to the
 * HomeFunctionListener set with setListener. If no listener is set, taps do nothing.
 */
package com.tallaren.superapp.newui2023.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HolderFunctionHomeBinding;
import com.tallaren.superapp.newui.model.HomeFunctionModel;
import com.tallaren.superapp.newui2023.HomeFunctionListener;

public class HomeItemFunctionAdapter  extends BaseAdapter<BaseAdapter.ViewHolder, HomeFunctionModel> {
    private HomeFunctionListener listener;

    public HomeItemFunctionAdapter(Activity activity) {
        super(activity);
    }

    public void setListener(HomeFunctionListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderFunctionHomeBinding binding = HolderFunctionHomeBinding.inflate(layoutInflater, parent, false);
        // The activity is handed to the holder so the local title can be read with getString.
        return new HomeItemFunctionHolder(binding,activity);
    }
    @Override
    public int getItemViewType(int position) {

        // All entries share one layout, so there is a single view type.
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.bindData(getItem(position), position);
        // A new click listener is made on every bind. It looks the item up by the bound position
        // when clicked, so it relies on the adapter rebinding rows after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClickItemFunction(getItem(position));
                }
            }
        });
    }

    /**
     * This inner class is not static, so each holder holds a reference to its adapter.
     */
    public class HomeItemFunctionHolder extends BaseAdapter.ViewHolder{
        HolderFunctionHomeBinding binding;
        private Activity activity;
        public HomeItemFunctionHolder(@NonNull HolderFunctionHomeBinding binding, Activity activity) {
            super(binding.getRoot());
            this.binding = binding;
            this.activity= activity;
        }

        @Override
        public void bindData(Object data, int position) {
            // Data of any other type leaves the title and icon as the recycled holder last set
            // them.
            if (data instanceof HomeFunctionModel){
                HomeFunctionModel model = (HomeFunctionModel)data;
                // the "more" entry uses a local title and icon instead of the model's
                if (model.getId() == 162389){
                    binding.tvTitle.setText(activity.getString(AppResources.string.more_option_new));
                    binding.ivIcon.setImageResource(AppResources.drawable.ic_more_tab_home);
                }else {
                    binding.tvTitle.setText(model.getTitle());
                    // Glide uses the row's context, crops the image to fill the view and shows the
                    // placeholder while loading.
                    Glide.with(binding.getRoot().getContext())
                            .load(model.getIcon())
                            .centerCrop()
                            .placeholder(AppResources.drawable.placeholder)
                            .into(binding.ivIcon);
                }

            }


        }
    }

}
