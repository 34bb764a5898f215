/*
 * Hosts a one-item outer list whose only page holds a ViewPager2 (pagerSelfcare) driven by a
 * PagerSelfCareAdapter. That inner adapter is built when the outer view holder is created. The
 * outer adapter caches the wallet flag, main balance, balance list and loyalty model so that a
 * newly built inner adapter starts from them. Public setters forward changes to the current inner
 * adapter, and most of them have no effect before it exists. Main balance is not set directly; it
 * is extracted from the balance list.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;

import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.databinding.LayoutPagerSelfcareBinding;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;

import java.util.List;

public class PagerSelfCareMainAdapter extends RecyclerView.Adapter<PagerSelfCareMainAdapter.PagerSelfCareMainViewHolder> {
    private final Context context;
    private final Activity activity;
    private final AbsInterface.OnItemPagerClickListener listenerMosan;
    private AbsInterface.OnSCHomeNewListener onSCHomeNewListener;
    /**
     * Replaced each time onCreateViewHolder runs, so setters always target the most recently
     * created inner adapter.
     */
    private PagerSelfCareAdapter adapter;
    private boolean usingMosan = false;
    /**
     * Only mainBalance is assigned in this class. It is read when a new inner adapter is built.
     */
    private String dataBalance, promotionBalance, mainBalance;
    @Nullable
    private List<SCAccount.BalanceModel> balanceModelList;
    private SCLoyaltyModel loyaltyModel;
    private int viewType;


    public PagerSelfCareMainAdapter(Context context, Activity activity, AbsInterface.OnItemPagerClickListener listenerMosan,
                                    AbsInterface.OnSCHomeNewListener onSCHomeNewListener, int viewType) {
        this.context = context;
        this.listenerMosan = listenerMosan;
        this.activity = activity;
        this.onSCHomeNewListener = onSCHomeNewListener;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public PagerSelfCareMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutPagerSelfcareBinding binding = LayoutPagerSelfcareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        PagerSelfCareMainViewHolder viewHolder = new PagerSelfCareMainViewHolder(binding);
        initRecyclerViewMainContainer(viewHolder.bindingSelfCare);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PagerSelfCareMainViewHolder holder, int position) {
        // Rebinding the outer page only refreshes the inner adapter's card, which then redraws
        // from the inner adapter's own fields.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Log.v("", "et balance success init");
    }

    private void initRecyclerViewMainContainer(LayoutPagerSelfcareBinding binding) {
        // The constructor takes the cached mainBalance and usingMosan, and the loyalty model and
        // list are pushed right after. A holder created after earlier setter calls therefore shows
        // the same data.
        adapter = new PagerSelfCareAdapter(activity, listenerMosan, mainBalance, onSCHomeNewListener, viewType, usingMosan);
        adapter.setLoyaltyModel(loyaltyModel);
        adapter.setBalanceModelList(balanceModelList);
        binding.pagerSelfcare.setAdapter(adapter);
        // Together with disabled clipping, this lets neighbouring pages stay built and draw into
        // the pager's padding.
        binding.pagerSelfcare.setOffscreenPageLimit(3);
        binding.pagerSelfcare.setClipToPadding(false);
        binding.pagerSelfcare.setClipChildren(false);

        CompositePageTransformer settingTransform = new CompositePageTransformer();
        binding.pagerSelfcare.setPageTransformer(settingTransform);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setUsingMosan(boolean isUsingMosan) {
        // The flag is cached even without an inner adapter, unlike the balance setters below.
        this.usingMosan = isUsingMosan;
        if (adapter != null) adapter.setUsingMosan(isUsingMosan);
    }

    public void setValueBalance(float balanceValues) {
        // The value, show and hide requests are not cached here, so calls made before the inner
        // adapter exists are lost.
        if (adapter != null) adapter.setBalance(balanceValues);
    }

    public void showValueBalance() {
        if (adapter != null) adapter.showBalance();
    }

    public void setHideBalance() {
        if (adapter != null) adapter.hideBalance();
    }

    public void setBalanceModelList(List<SCAccount.BalanceModel> balanceModelList) {
        // Both the cache and the forward happen only once an inner adapter exists. An earlier call
        // leaves balanceModelList unset for the adapter built later.
        if (adapter != null) {
            this.balanceModelList = balanceModelList;
            adapter.setBalanceModelList(balanceModelList);
            String mainBalanceAPI = "";
            if (balanceModelList.size() > 0) {
                // The first entry with id 1 supplies the main balance. For [id 2 "3", id 1
                // "7.25"], mainBalance becomes "7.25" and the card shows "$ 7.25".
                for (int i = 0; i < balanceModelList.size(); i++) {
                    SCAccount.BalanceModel balanceModel = balanceModelList.get(i);
                    if (balanceModel.getId() == 1) {
                        mainBalance = balanceModel.getBalance();
                        mainBalanceAPI = mainBalance;
                        break;
                    }
                }
            }
            // With no id 1 entry, or an empty balance string, the inner card keeps its previous
            // main balance.
            if (!TextUtils.isEmpty(mainBalanceAPI)) {
                adapter.setMainBalance(mainBalanceAPI);
            }
        }
    }

    public void setLoyaltyModel(SCLoyaltyModel loyaltyModel) {
        // Null models are ignored, so an existing model on the inner card is never cleared through
        // this method.
        if (loyaltyModel != null) {
            if (adapter != null) {
                this.loyaltyModel = loyaltyModel;
                adapter.setLoyaltyModel(loyaltyModel);
            }
        }
    }

    public static class PagerSelfCareMainViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPagerSelfcareBinding bindingSelfCare;

        public PagerSelfCareMainViewHolder(LayoutPagerSelfcareBinding binding) {
            super(binding.getRoot());
            this.bindingSelfCare = binding;
        }
    }
}
