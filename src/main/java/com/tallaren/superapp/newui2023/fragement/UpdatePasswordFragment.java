/*
 * Hosts a two-page password-update flow in a pager that cannot be swiped, so only code moves
 * between the pages. The first page is the OTP fragment and the second is the input fragment. An
 * UpdatePasswordEvent received over EventBus selects the page. The back button either leaves the
 * screen or returns to the first page and posts a CleanViewEvent. A layout listener infers whether
 * the soft keyboard is open and resizes a spacer view to match, shrinking it to 10 px while the
 * keyboard is up and restoring it to 140 dp when it closes.
 */
package com.tallaren.superapp.newui2023.fragement;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.newui.eventbus.UpdatePasswordEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePasswordFragment extends Fragment {
    private static final String TAG = UpdatePasswordFragment.class.getSimpleName();
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    private static final String NUMBER_JID_PARAM = "number_jid_param";

    public NonSwipeableViewPager pager;
    public TabLayout tabLayout;
    public View view;
    BaseSlidingFragmentActivity mActivity;
    RoundedImageView ivBack;
    private int height = 0;
    private String responseString = "";

    public UpdatePasswordFragment() {
    }

    public static UpdatePasswordFragment newInstance() {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseSlidingFragmentActivity; any other activity
        // throws ClassCastException here.
        mActivity = (BaseSlidingFragmentActivity) activity;
        mActivity.setTitle(getResources().getString(R.string.register).toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_new, container, false);
        pager = rootView.findViewById(R.id.pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        view = rootView.findViewById(R.id.view);
        ivBack = rootView.findViewById(R.id.ivBack);
        // Converts 140 dp to pixels, rounding to nearest; at density 2.625 this gives 367.5 + 0.5
        // = 368 px. This is the spacer height that hideKeyBoard restores.
        height = (int) (140 * getResources().getDisplayMetrics().density + 0.5f);

        // Must run after pager and tabLayout are looked up above, since it uses both.
        initTabLayout();

        // Runs on every layout pass for the life of the view, so the spacer is resized each time
        // the visible window frame changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();

                // A visible frame shrunk by more than 15% of the screen means the soft keyboard is shown
                int keypadHeight = screenHeight - r.bottom;
                // For example, with a 2000 px screen and r.bottom at 1200, keypadHeight is 800,
                // which exceeds 300, so the keyboard counts as shown.
                if (keypadHeight > screenHeight * 0.15) {
                    notifyKeyboardShown(UpdatePasswordFragment.this);
                } else {
                    notifyKeyboardHidden(UpdatePasswordFragment.this);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the OTP page, the first one added in createAdapterPage.
                if (pager.getCurrentItem() == 0) {
                    mActivity.onBackPressed();
                } else {
                    // From the input page, back returns to the OTP page instead of leaving, and
                    // the posted event lets subscribers reset their views.
                    pager.setCurrentItem(0);
                    EventBus.getDefault().post(new CleanViewEvent());
                }
            }
        });
        return rootView;
    }

    /**
     * The order of the add calls fixes the page indices (OTP = 0, Input = 1), which setPager and
     * the back button rely on; the first argument of each item is the title the tab layout shows.
     */
    private PagerAdapter createAdapterPage() {
        FragmentPagerItems.Creator pagerBuiler = new FragmentPagerItems.Creator(requireActivity());
        pagerBuiler.add(FragmentPagerItem.of("OTPUpdatePasswordFragment", OTPUpdatePasswordFragment.class, OTPUpdatePasswordFragment.argument()));
        pagerBuiler.add(FragmentPagerItem.of("InputUpdatePasswordFragment", InputUpdatePasswordFragment.class, InputUpdatePasswordFragment.argument()));
        return new FragmentPagerItemAdapter(getChildFragmentManager(), pagerBuiler.create());
    }

    private void initTabLayout() {
        pager.setAdapter(createAdapterPage());
        tabLayout.setupWithViewPager(pager);
        // With only two pages, a limit of 2 keeps both child fragments alive, so their state
        // survives moving between pages.
        pager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "ResponseString: " + responseString);
    }

    @Override
    public void onStart() {
        // EventBus throws if the same subscriber registers twice; since unregistering happens only
        // in onDestroy, onStart can run again while this fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    /**
     * Delivered on the main thread because it changes the pager; type 0 selects the OTP page and
     * any other value selects the input page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPager(UpdatePasswordEvent event) {
        if (event.getType() == 0) {
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static void notifyKeyboardShown(final UpdatePasswordFragment obj) {
        obj.showKeyBoard();
    }

    static void notifyKeyboardHidden(final UpdatePasswordFragment obj) {
        obj.hideKeyBoard();
    }

    /**
     * While the keyboard is up, the spacer spans the screen width but is only 10 px tall, freeing
     * vertical room for the pages.
     */
    private void showKeyBoard() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenManager.getWidth();
        layoutParams.height = 10;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Restores the spacer to the 140 dp height computed in onCreateView; any exception, such as
     * missing layout params, is printed rather than thrown out of the layout callback.
     */
    private void hideKeyBoard() {
        try {
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ScreenManager.getWidth();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
