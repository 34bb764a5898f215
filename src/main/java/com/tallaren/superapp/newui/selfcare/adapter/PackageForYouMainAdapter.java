/*
 * Wraps the package cards in a single outer row. The adapter reports one item when the list is
 * non-empty; that item's binding holds a horizontal RecyclerView backed by one
 * PackageForYouAdapter, and tapping the row title calls touchAllPackage. The inner adapter is
 * built once in the constructor from the given PackageClick and activity, and it is reused on
 * every bind.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.ItemPackageForYouMainBinding;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.util.List;

public class PackageForYouMainAdapter extends RecyclerView.Adapter<PackageForYouMainAdapter.PackageForYouMainHolder> {

    public interface PackageForYouMainAdapterInterface{
        void touchAllPackage();
    }

    private final PackageForYouAdapter adapter;

    private PackageForYouMainAdapterInterface listener;

    private List<SCPackage> list;

    private final Context context;

    public PackageForYouMainAdapter(Context context, PackageForYouAdapter.PackageClick packageClick, PackageForYouMainAdapterInterface listener, BaseSlidingFragmentActivity activity) {
        this.context = context;
        this.adapter = new PackageForYouAdapter(packageClick, activity);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list, otherwise exactly one however many packages there
        // are; 7 packages still give one row.
        return list ==null || list.size() == 0?0:1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<SCPackage> list) {
        this.list = list;
        notifyDataSetChanged();
        // A null or empty list hides the row through the outer count but leaves the inner
        // adapter's previous list in place.
        if(list != null && list.size() > 0){
            adapter.setPackageList(list);
            adapter.notifyDataSetChanged();
        }
    }

    public static class PackageForYouMainHolder extends RecyclerView.ViewHolder{

        ItemPackageForYouMainBinding binding;

        public PackageForYouMainHolder(ItemPackageForYouMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PackageForYouMainAdapter.PackageForYouMainHolder holder, int position) {
        // A new horizontal LinearLayoutManager is set on each bind, while the inner adapter
        // instance stays the same.
        holder.binding.rcvPackageList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.binding.rcvPackageList.setAdapter(adapter);
        holder.binding.rlTitle.setOnClickListener(v -> listener.touchAllPackage());
    }

    @NonNull
    @Override
    public PackageForYouMainAdapter.PackageForYouMainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageForYouMainHolder(ItemPackageForYouMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
