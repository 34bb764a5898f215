/*
 * Binds the package section of the home list, placing a HomePage's package list in a horizontal
 * carousel and fixing the heading size. Unlike the other home holders, a tap on the title row
 * opens AllPackageForYouActivity directly instead of going through the HomeListener.
 */
package com.tallaren.superapp.newui2023.holder;

import android.content.Intent;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.ItemPackageForYouMainBinding;
import com.tallaren.superapp.newui.activity.AllPackageForYouActivity;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui.selfcare.adapter.PackageForYouAdapter;
import com.tallaren.superapp.newui2023.HomeListener;

public class HomePackageForYouHolder extends BaseAdapter.ViewHolder {

    private final ItemPackageForYouMainBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;

    public HomePackageForYouHolder(ItemPackageForYouMainBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        // Non-HomePage objects are ignored and the row keeps its previous content.
        if (object instanceof HomePage){
            PackageForYouAdapter adapter = new PackageForYouAdapter(activity);
            binding.rcvPackageList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            adapter.setPackageList(((HomePage) object).getListPackage());
            binding.rcvPackageList.setAdapter(adapter);
            // Multiplying 14 by scaledDensity and setting the size in pixels is the same as 14 sp;
            // at scaledDensity 3.0 the text is 42 px, and it still follows the user's font-scale
            // setting.
            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * activity.getResources().getDisplayMetrics().scaledDensity);
            // Uses the holder's activity as context, so the new screen opens on top of it.
            binding.rlTitle.setOnClickListener(view -> {
                Intent intent = new Intent(activity, AllPackageForYouActivity.class);
                activity.startActivity(intent);
            });
        }
    }
}
