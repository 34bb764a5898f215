/*
 * Supplies the five pages of a loyalty pager: data, free-talk, SMS and voice reward pages,
 * followed by an exchange-point history page. The constructor builds every page fragment once, and
 * createFragment only returns those instances by position. Each reward page gets its own Bundle
 * holding an SCBundle under the key "DATA", plus the shared point model; only the data and
 * free-talk pages also get their package lists.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallaren.superapp.module.selfcare.fragment.tallaren.LoyaltyHistoryExchangePointNewFragment;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.model.SCExchangePointModel;
import com.tallaren.superapp.newui.selfcare.LoyaltyExchangeRewardPagerFragment;

import java.util.ArrayList;

public class LoyaltyPagerNewAdapter extends FragmentStateAdapter {

    /**
     * Fragments built once by the constructor; createFragment hands back these same objects rather
     * than new ones.
     */
    LoyaltyExchangeRewardPagerFragment dataFragment;
    LoyaltyExchangeRewardPagerFragment freeTalkFragment;
    LoyaltyExchangeRewardPagerFragment smsFragment;
    LoyaltyExchangeRewardPagerFragment voiceFragment;
    LoyaltyExchangeRewardPagerFragment vasFragment;
    LoyaltyHistoryExchangePointNewFragment historyFragment;
    /**
     * The constructor overwrites these initial empty lists with whatever the caller passes,
     * including null.
     */
    ArrayList<SCExchangePackageModel> dataPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> freetalkPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> smsPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> voicePackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> vasPackage = new ArrayList<>();
    SCExchangePointModel exchangePointModel = new SCExchangePointModel();

    public LoyaltyPagerNewAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<SCExchangePackageModel> dataList, ArrayList<SCExchangePackageModel> freetalkList, ArrayList<SCExchangePackageModel> smsList, ArrayList<SCExchangePackageModel> voiceList, SCExchangePointModel model) {
        super(fragmentActivity);
        dataPackage = dataList;
        freetalkPackage = freetalkList;
        smsPackage = smsList;
        voicePackage = voiceList;
        exchangePointModel = model;

        // Each page gets a fresh Bundle so that the SCBundle values 1, 0, -1 and -2 stay separate
        // per page.
        Bundle bundleData = new Bundle();
        bundleData.putSerializable("DATA", new SCBundle(1));
        dataFragment = LoyaltyExchangeRewardPagerFragment.newInstance(bundleData, dataList, model);

        Bundle bundleFreeTalk = new Bundle();
        bundleFreeTalk.putSerializable("DATA", new SCBundle(0));
        freeTalkFragment = LoyaltyExchangeRewardPagerFragment.newInstance(bundleFreeTalk, freetalkList, model);

        Bundle bundleSMS = new Bundle();
        bundleSMS.putSerializable("DATA", new SCBundle(-1));
        // The SMS and voice pages get no package list, only their bundle and the point model.
        smsFragment = LoyaltyExchangeRewardPagerFragment.newInstance(bundleSMS, null, model);

        Bundle bundleVoice = new Bundle();
        bundleVoice.putSerializable("DATA", new SCBundle(-2));
        voiceFragment = LoyaltyExchangeRewardPagerFragment.newInstance(bundleVoice, null, model);

        historyFragment = LoyaltyHistoryExchangePointNewFragment.newInstance(1);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions map to pages in a fixed order, and any position outside 0 to 4 gets null.
        switch (position) {
            case 0:
                return dataFragment;
            case 1:
                return freeTalkFragment;
            case 2:
                return smsFragment;
            case 3:
                return voiceFragment;
            case 4:
                return historyFragment;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the switch in createFragment, which handles exactly positions 0 to 4.
        return 5;
    }
}
