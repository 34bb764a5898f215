/*
 * Presents a bottom sheet that holds a four-column grid of home functions and routes each tapped
 * item to a screen, an event or a schema link. newInstance stores the item list, and setActivity
 * must also be called before the view is created, because the sizing and the adapter both use that
 * activity. onCreateView inflates the binding, and onViewCreated sizes the sheet and fills the
 * grid. The adapter reports taps back through onClickNextButton. The list and the activity are
 * kept only in fields, not in the arguments bundle.
 */
package com.tallaren.superapp.newui2023.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.databinding.BottomSheetMoreHomeBinding;
import com.tallaren.superapp.firebase.FirebaseRemoteConfigHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicActivity;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.newui.eventbus.GoToHomeExtraEvent;
import com.tallaren.superapp.newui.eventbus.NavigateVideoEvent;
import com.tallaren.superapp.newui.interfaces.onClickMoreListener;
import com.tallaren.superapp.newui.model.HomeFunctionModel;
import com.tallaren.superapp.newui.model.MoreDynamicModel;
import com.tallaren.superapp.newui2023.adapter.MoreDynamicAdapter;
import com.tallaren.superapp.restful.api.UtilApi;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import gamekey.GameKey;
import gamesession.GameSession;

public class BottomSheetButtonMoreFragment extends BottomSheetDialogFragment implements onClickMoreListener {
    public static final String TAG = "BottomSheetButtonMoreFragment";
    private BottomSheetMoreHomeBinding binding;
    private MoreDynamicAdapter adapter;
    private BaseSlidingFragmentActivity activity;

    private ArrayList<HomeFunctionModel> list;

    public static BottomSheetButtonMoreFragment newInstance(ArrayList<HomeFunctionModel> list) {
        BottomSheetButtonMoreFragment fragment = new BottomSheetButtonMoreFragment();
        fragment.setList(list);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure while sizing or filling the grid is caught and printed, so the sheet stays
        // open, possibly with an empty grid.
        try {
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.width = ScreenManager.getWidth(activity);
            // Integer division makes the height four fifths of the screen, rounded down: a 2341 px
            // screen gives 2341 / 5 = 468, then 4 * 468 = 1872 instead of 1872.8.
            int defaultHeight = ScreenManager.getHeight() / 5;
            params.height =  4 * defaultHeight;
            binding.getRoot().setLayoutParams(params);

            initAdapter();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated and initAdapter read the views after this returns.
        binding = BottomSheetMoreHomeBinding.inflate(inflater);
        return binding.getRoot();
    }


    /**
     * Needs both activity and list to be set. The adapter gets this fragment as its click
     * listener, so grid taps arrive in onClickNextButton.
     */
    private void initAdapter() {
        adapter = new MoreDynamicAdapter(activity, this);
        // Four columns, so seven items fill two rows as 4 + 3.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        binding.rcv.setLayoutManager(layoutManager);
        binding.rcv.setAdapter(adapter);
        adapter.setData(list);
    }

    private void onGameCupidClick() {
        try {
            GameKey.load("YOUR_GAME_KEY".getBytes(StandardCharsets.UTF_8));
            GameSession.open();
            SCUtils.getPhoneNumber();
            // always ends up in the catch block below
            throw null;
        } catch (Exception e) {
            Log.e("onGameCupidClick", e.getMessage());
        }
    }

    /**
     * Opens the self-care screen with TYPE 13 and then logs the open event; activity is not
     * checked for null here.
     */
    private void openMyLoyalty() {
        Intent intent = new Intent(activity, TabSelfCareActivity.class);
        intent.putExtra("TYPE", 13);
        activity.startActivity(intent);
        LogAppHelper.getInstance().logApp("EVENT_SC_OPEN_MYLOYALTY");
    }

    private void openLuckyWheel() {
        if (activity != null) {
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("TYPE", 21);
            activity.startActivity(intent);
        }
    }

    /**
     * Must be called before the sheet is shown, since onViewCreated, initAdapter, openMyLoyalty
     * and the 122 case all read this field.
     */
    public void setActivity(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
    }

    public void setList(ArrayList<HomeFunctionModel> list) {
        this.list = list;
    }

    private ArrayList<MoreDynamicModel> setData() {
        ArrayList<MoreDynamicModel> data = new ArrayList<>();
        data.add(0, new MoreDynamicModel(1, "Video", "", ""));
        data.add(1, new MoreDynamicModel(2, "Music", "", ""));
        data.add(2, new MoreDynamicModel(3, "Loyalty", "", ""));
        data.add(3, new MoreDynamicModel(4, "Selfcare", "", ""));
        data.add(4, new MoreDynamicModel(5, "Movie", "", ""));
        data.add(5, new MoreDynamicModel(6, "Cupid", "", ""));
        if (FirebaseRemoteConfigHelper.getConfigLuckyWheel()){
            data.add(6, new MoreDynamicModel(7, "LuckyWheel", "",""));
        }
        return data;
    }

    /**
     * Cases 1 to 6 close the sheet and return, so they never reach the schema link at the end.
     * Case 122 breaks instead, and any function code without a case skips the switch, so both of
     * those go on to openSchemaLink with the given schema.
     */
    @Override
    public void onClickNextButton(int function, String schema) {
        try {
            switch (function) {
                case 1:
                    dismiss();
                    EventBus.getDefault().q(new NavigateVideoEvent(3));
                    return;
                case 2:
                    dismiss();
                    // Uses the host from requireActivity rather than the activity field set by
                    // setActivity.
                    startActivity(new Intent(requireActivity(), HomeMusicActivity.class));
                    return;
                case 3:
                    dismiss();
                    openMyLoyalty();
                    return;
                case 4:
                    dismiss();
                    EventBus.getDefault().q(new NavigateVideoEvent(2));
                    return;
                case 5:
                    dismiss();
                    EventBus.getDefault().n(new GoToHomeExtraEvent("movie"));
                    return;
                case 6:
                    dismiss();
                    EventBus.getDefault().n(new GoToHomeExtraEvent("game"));
                    return;
                case 122://nhan khuyen mai chuc mung hap pham
                    dismiss();
                    // The schema string is shown as a toast here and is still passed to
                    // openSchemaLink after the break.
                    activity.showToast(schema);
                    UtilApi.getInstance(ApplicationController.self()).getPromotionHBD(new HttpCallBack() {
                        @Override
                        public void onSuccess(String string) throws Exception {

                        }
                    });
                    break;

            }
            // Reached only by case 122 and by codes without a case; an exception from here or from
            // any case is caught below and only printed.
            DeepLinkHelper.getInstance().openSchemaLink(activity,schema);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
