/*
 * Hosts a five-page, non-swipeable login and registration flow and reshapes a header view while
 * the soft keyboard is open. Phone number, region code and source come from the arguments that
 * newInstance builds, or from saved state, and are passed into each page's arguments when the
 * adapter is built, so getData must run before initTabLayout. A global layout listener compares
 * the visible window frame with the root height on every layout pass to guess the keyboard state.
 * The back icon leaves the activity from page 0 and otherwise returns to page 0.
 */
package com.tallaren.superapp.fragment.login;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.newui.eventbus.CleanViewEvent;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;
import com.tallaren.superapp.util.Log;

import org.greenrobot.eventbus.EventBus;

public class LoginNewFragment extends Fragment implements ClickListener.IconListener {
    private static final String TAG = LoginNewFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance, getData and onSaveInstanceState, so a value written under
     * one key is read back under the same key.
     */
    private static final String PHONE_NUMBER_PARAM = "param1";
    private static final String REGION_CODE_PARAM = "param2";
    private static final String NUMBER_JID_PARAM = "number_jid_param";

    private String mCurrentNumberJid;
    /**
     * Starting region code, and also the fallback that getData restores when the incoming code is
     * null or empty.
     */
    private String mCurrentRegionCode = "TL";

    private LoginActivity mLoginActivity;
    private ApplicationController mApplication;

    private String fromSource;

    public NonSwipeableViewPager pager;
    public TabLayout tabLayout;
    private boolean isRegisterDone = false;

    private String responseString = "";
    private String numberInput;
    public View view;
    private ImageView ivBack;
    /**
     * Full header height in pixels, computed once in onCreateView and restored by hideKeyBoard.
     */
    private int height = 0;

    public LoginNewFragment() {
    }

    /**
     * Pages are added in a fixed order, so adapter index 0 is RegisterFragment, which the back
     * icon relies on. The child fragment manager nests the pages inside this fragment, and each
     * page gets its arguments from the current fields, so later changes to those fields do not
     * reach pages already built.
     */
    private PagerAdapter createAdapterPage() {
        FragmentPagerItems.Creator pages = new FragmentPagerItems.Creator(requireActivity());
        pages.add(FragmentPagerItem.of(RegisterFragment.class.getSimpleName(), RegisterFragment.class,
                RegisterFragment.argument(numberInput, mCurrentRegionCode, fromSource)));

        pages.add(FragmentPagerItem.of(LoginFragment.class.getSimpleName(), LoginFragment.class,
                LoginFragment.argument(numberInput, mCurrentRegionCode, 200)));

        pages.add(FragmentPagerItem.of(LoginPasswordFragment.class.getSimpleName(), LoginPasswordFragment.class,
                LoginPasswordFragment.argument(numberInput, mCurrentRegionCode)));

        pages.add(FragmentPagerItem.of(LoginResgisterPasswordFragment.class.getSimpleName(), LoginResgisterPasswordFragment.class,
                LoginResgisterPasswordFragment.argument(numberInput)));

        pages.add(FragmentPagerItem.of(LoginForgotPasswordFragment.class.getSimpleName(), LoginForgotPasswordFragment.class,
                LoginForgotPasswordFragment.argument(numberInput)));


        return new FragmentPagerItemAdapter(getChildFragmentManager(), pages.create());


    }

    private void getData(Bundle savedInstanceState) {
        // Arguments win: when they exist, saved state is ignored, and mCurrentNumberJid is only
        // ever restored from saved state.
        Bundle args = getArguments();
        if (args != null) {
            numberInput = getArguments().getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = getArguments().getString(REGION_CODE_PARAM);
            fromSource = getArguments().getString("POSITION");
        } else if (savedInstanceState != null) {

            numberInput = savedInstanceState.getString(PHONE_NUMBER_PARAM);
            mCurrentRegionCode = savedInstanceState.getString(REGION_CODE_PARAM);
            mCurrentNumberJid = savedInstanceState.getString(NUMBER_JID_PARAM);
            fromSource = savedInstanceState.getString("POSITION");
        }
        if (TextUtils.isEmpty(mCurrentRegionCode)) {
            mCurrentRegionCode = "TL";
        }
    }

    /**
     * Position is stored under the same key that getData reads into fromSource, which is then
     * handed to RegisterFragment.
     */
    public static LoginNewFragment newInstance(String param1, String param2, String Position) {
        LoginNewFragment fragment = new LoginNewFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_PARAM, param1);
        args.putString(REGION_CODE_PARAM, param2);
        args.putString("POSITION", Position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having already stored mLoginActivity, since the fragment lifecycle
        // attaches before it creates.
        mLoginActivity.hideLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getData(savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_login_new, container, false);
        pager = rootView.findViewById(R.id.pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        view = rootView.findViewById(R.id.view);
        ivBack = rootView.findViewById(R.id.ivBack);
        float scale = getResources().getDisplayMetrics().density;
        // Converts 140 dp to pixels with rounding. At density 2.0 this gives 140 × 2 + 0.5 =
        // 280.5, which becomes 280.
        height = (int) (140 * scale + 0.5f);

        initTabLayout();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Counts the keyboard as open when the hidden strip is over 15% of the root
                // height. With a root height of 2000, r.bottom 1200 gives 800 > 300, so the
                // keyboard is open. r.bottom 1900 gives 100, so it is closed.
                if (keypadHeight > (screenHeight * 0.15)) {
                    // keyboard is opened
                    showKeyBoard();

                } else {
                    // keyboard is closed
                    hideKeyBoard();
                }
            }
        });

        ivBack.setOnClickListener(view -> {
            // From the first page, back goes to the activity. From any later page it jumps
            // straight to page 0, skipping any pages in between, and hands a CleanViewEvent to the
            // default EventBus through n.
            if (pager.getCurrentItem() == 0) {
                mLoginActivity.onBackPressed();
            } else {
                pager.setCurrentItem(0);
                EventBus.getDefault().n(new CleanViewEvent());
            }

        });
        return rootView;
    }

    /**
     * Squeezes the header to 10 px tall at full screen width, leaving more room for the pages
     * while typing.
     */
    private void showKeyBoard() {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ScreenManager.getWidth();
            layoutParams.height = 10;
            view.setLayoutParams(layoutParams);
        }


    }

    /**
     * Restores the header to its 140 dp height. Because the listener fires on every layout pass,
     * this runs repeatedly while the keyboard stays closed.
     */
    private void hideKeyBoard() {
        try {
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ScreenManager.getWidth();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabLayout() {
        PagerAdapter pagerAdapter = createAdapterPage();
        // The adapter must be set before setupWithViewPager so the tabs are built from its pages.
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // A limit of 5 on each side with only five pages keeps every page alive, so each page's
        // state survives switching.
        pager.setOffscreenPageLimit(5);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a LoginActivity and throws ClassCastException for any
        // other host.
        mLoginActivity = (LoginActivity) activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mLoginActivity.setTitle(getResources().getString(R.string.register).toUpperCase());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that getData reads back when the fragment has no arguments.
        outState.putString(PHONE_NUMBER_PARAM, numberInput);
        outState.putString(REGION_CODE_PARAM, mCurrentRegionCode);
        outState.putString(NUMBER_JID_PARAM, mCurrentNumberJid);
        outState.putString("POSITION", fromSource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onIconClickListener(View view, Object object, int position) {

    }


}
