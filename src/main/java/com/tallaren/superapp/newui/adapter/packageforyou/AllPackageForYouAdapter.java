/*
 * Lists self-care packages, each with its name, a price prefixed with "$ ", a short description, a
 * buy button and a detail button. Buy passes the package and its row position to the PackageClick
 * listener. Detail first puts the package (serialized under "DATA") and its VAS type (under
 * "KEY_FROM_SOURCE") into a Bundle, then passes the package, position and Bundle on. Both buttons
 * do nothing while the listener is null.
 */
package com.tallaren.superapp.newui.adapter.packageforyou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.databinding.ItemAllPackageForYouBinding;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.util.ArrayList;

import transformation.RoundedCornerTransform;

public class AllPackageForYouAdapter extends RecyclerView.Adapter<AllPackageForYouAdapter.AllPackageForYouViewHolder> {
    private final Context context;
    private ArrayList<SCPackage> mList;
    private PackageClick listener;

    public AllPackageForYouAdapter(Context context, ArrayList<SCPackage> mList, PackageClick listener) {
        this.context = context;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllPackageForYouViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context passed to the constructor, not with the parent's
        // context.
        ItemAllPackageForYouBinding binding = ItemAllPackageForYouBinding.inflate(LayoutInflater.from(context),
                parent, false);

        return new AllPackageForYouViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllPackageForYouViewHolder holder, int position) {
        SCPackage scPackage = mList.get(position);
        RoundedCornerTransform transform = new RoundedCornerTransform(10, 10, RoundedCornerTransform.Corner.TOP);

        holder.binding.tvPackageName.setText(scPackage.getName());
        // The fee is joined to the prefix as returned, with no number formatting.
        holder.binding.tvPackagePrice.setText("$ " + scPackage.getFee());
        holder.binding.tvDesc.setText(scPackage.getSortDesc());
        holder.binding.btnBuy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPackageClick(scPackage, position);
            }
        });
        holder.binding.btnDetail.setOnClickListener(v -> {
            // A new Bundle is built on each tap, so each detail request carries only the package
            // that was tapped.
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", scPackage);
            bundle.putInt("KEY_FROM_SOURCE", scPackage.getVasType());
            if (listener != null) {
                listener.onDetailClick(scPackage, position, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read with no null check.
        return mList.size();
    }

    /**
     * Only the reference is replaced and no notify is sent, so the rows change only after the
     * caller notifies the adapter.
     */
    public void setmList(ArrayList<SCPackage> mList) {
        this.mList = mList;
    }

    public static class AllPackageForYouViewHolder extends RecyclerView.ViewHolder {

        ItemAllPackageForYouBinding binding;

        public AllPackageForYouViewHolder(ItemAllPackageForYouBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface PackageClick {
        void onPackageClick(SCPackage scPackage, int position);

        void onDetailClick(SCPackage scPackage, int position, Bundle bundle);
    }
}
