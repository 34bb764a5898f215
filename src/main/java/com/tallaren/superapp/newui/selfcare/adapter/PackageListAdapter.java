/*
 * Lists packages as rows with icon, name, policies, formatted price and a switch showing
 * registration. The switch never changes registration itself: any toggle is snapped back to the
 * package's isRegistered state. For unregistered packages a toggle opens details through the
 * OnRegisterClickListener, as taps on the icon and on the detail view also do. setPackages only
 * swaps the list reference, so the caller must notify afterwards.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ItemPackageSelfcareBinding;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.v5.widget.SwitchButton;

import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageHolder> {

    public static class PackageHolder extends RecyclerView.ViewHolder {
        ItemPackageSelfcareBinding binding;

        public PackageHolder(ItemPackageSelfcareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Context mContext;
    private List<SCPackage> packages;

    /**
     * Borrowed from PackagesAdapter; only onViewDetailClick is used here, for all three row
     * triggers.
     */
    private final PackagesAdapter.OnRegisterClickListener listener;

    public PackageListAdapter(Context context, PackagesAdapter.OnRegisterClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    public void setPackages(List<SCPackage> packages) {
        this.packages = packages;

    }


    @Override
    public void onBindViewHolder(@NonNull PackageHolder holder, @SuppressLint("RecyclerView") int position) {
        SCPackage scPackage = packages.get(position);
        holder.binding.tvTitlePackage.setText(scPackage.getName());
        holder.binding.tvDetailPackage.setText(scPackage.getPolicies());
        // The fee is formatted into the price_new string resource rather than concatenated.
        holder.binding.tvPricePackage.setText(mContext.getResources().getString(R.string.price_new, scPackage.getFee()));
        // The initial switch state mirrors isRegistered before the change listener is set.
        holder.binding.btnBuyNow.setChecked(scPackage.isRegistered());
        holder.binding.btnBuyNow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Registered packages are forced back on. Unregistered ones are forced back off
                // and open details, so for them the toggle acts as a detail button.
                if (scPackage.isRegistered()){
                    holder.binding.btnBuyNow.setChecked(true);
                }else {
                    holder.binding.btnBuyNow.setChecked(false);
                    if (listener!=null){
                        listener.onViewDetailClick(scPackage, position);
                    }
                }
            }
        });
        holder.binding.imgPackageSelfCare.setOnClickListener(v->listener.onViewDetailClick(scPackage, position));
        holder.binding.detail.setOnClickListener(v->listener.onViewDetailClick(scPackage, position));

        // The icon is center-cropped, then given 15 px rounded corners, with place_holder_round
        // shown while it loads.
        Glide.with(mContext).load(scPackage.getIconUrl()).transform(new CenterCrop(), new RoundedCorners(15)).placeholder(R.drawable.place_holder_round).into(holder.binding.imgPackageSelfCare);

    }




    @NonNull
    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageHolder(ItemPackageSelfcareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
