/*
 * Shows the user's vouchers in three tabs (available, used, expired), one fragment each, in a
 * ViewPager linked to a TabLayout. The order of the addFragment calls fixes the tab order and
 * titles. A VoucherViewModel is obtained with this activity as its owner, so it outlives
 * configuration changes.
 */
package com.tallaren.superapp.newui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.databinding.ActivityMyVoucherListBinding;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.fragment.voucherdetail.AvailbleVoucherFragment;
import com.tallaren.superapp.newui.fragment.voucherdetail.ExpiredVoucherFragment;
import com.tallaren.superapp.newui.fragment.voucherdetail.UsedVoucherFragment;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;

public class MyVoucherListActivity extends BaseActivityNew {

    private ActivityMyVoucherListBinding binding;
    private VoucherViewModel voucherViewModel;
    private ViewPagerDetailAdapter adapter;
    private AvailbleVoucherFragment availbleVoucherFragment;
    private UsedVoucherFragment usedVoucherFragment;
    private ExpiredVoucherFragment expiredVoucherFragment;

    private int page = 0;
    private int size = 10;


    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityMyVoucherListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Transparent status bar with dark icons, content drawn behind it
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Activity-scoped: any fragment that asks this activity's provider for VoucherViewModel
        // gets the same instance.
        voucherViewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        adapter = new ViewPagerDetailAdapter(getSupportFragmentManager());


        // Each fragment receives its own fixed string argument, passed through unchanged.
        availbleVoucherFragment = AvailbleVoucherFragment.newInstance("Available100");
        usedVoucherFragment = UsedVoucherFragment.newInstance("Used100");
        expiredVoucherFragment = ExpiredVoucherFragment.newInstance("Expired100");
        // Page indexes follow call order: available 0, used 1, expired 2, with titles taken from
        // string resources.
        adapter.addFragment(availbleVoucherFragment, getString(AppResources.string.text_available));
        adapter.addFragment(usedVoucherFragment, getString(AppResources.string.text_used));
        adapter.addFragment(expiredVoucherFragment, getString(AppResources.string.text_expired));
        // setupWithViewPager reads tab titles from the pager adapter's page titles and follows the
        // adapter set on the next line.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        // Opens on the available tab, index 0.
        binding.viewPager.setCurrentItem(0);
        // A limit of 2 with three pages keeps every fragment alive from any tab, so switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        adapter.notifyDataSetChanged();
        binding.btnBack.setOnClickListener(view -> finish());

    }
}
