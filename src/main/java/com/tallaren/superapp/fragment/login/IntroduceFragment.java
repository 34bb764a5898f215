/*
 * Shows the introduction carousel on the login screen and a register button that hands off to the
 * host activity. onAttach stores the host as a LoginActivity and as an
 * OnFragmentDetectPhoneNumberListener, and throws ClassCastException if it is not one.
 * onCreateView looks up the views first, then builds the pager from two resource string arrays and
 * a fixed list of three drawables. The register button and an icon click with menu id 135 both
 * pass the SIM-detected phone and the region code to navigateToSetRegisterScreen. The button
 * disables itself after a click, and onStart enables it again, so it works again when the user
 * comes back.
 */
package com.tallaren.superapp.fragment.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.adapter.IntroViewPagerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.viewpagerindicator.CirclePageIndicator;
import com.tallaren.superapp.util.Log;

public class IntroduceFragment extends Fragment implements ClickListener.IconListener {
    private static final String TAG = IntroduceFragment.class.getSimpleName();
    private LoginActivity mLoginActivity;
    private ApplicationController mApplication;
    private Resources mRes;
    private ClickListener.IconListener mClickHandler;

    private View mBtnRegister;
    private IntroViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;

    //phone number verify
    private String mPhoneDetectBySim = "";
    /**
     * Region code sent along with the phone number. Nothing in this class changes it, so every
     * navigation passes this starting value.
     */
    private String mCurrentRegionCode = "TL";

    /**
     * Set in onAttach and cleared in onDetach. The null checks in the click paths skip navigation
     * while the fragment is detached.
     */
    private OnFragmentDetectPhoneNumberListener listener;
    private static final String REQUEST_TAG = "requestAutoDetect";

    private int[] mImages;
    private String[] mTitles;
    private String[] mIntros;

    /**
     * Must run before initViewPager, which reads mViewPager and mCirclePageIndicator.
     */
    private void findComponent(View view) {
        mViewPager = view.findViewById(AppResources.id.view_pager);
        mCirclePageIndicator = view.findViewById(AppResources.id.indicator);
        mBtnRegister = view.findViewById(AppResources.id.btnSubmit);
        mBtnRegister.setOnClickListener(registerClickListener);
    }

    /**
     * The adapter gets titles, contents and images as separate arrays. The titles and contents
     * come from resources, while the images are hard-coded here.
     */
    private void initViewPager() {
        mTitles = mRes.getStringArray(AppResources.array.intro_titles);
        mIntros = mRes.getStringArray(AppResources.array.intro_contents);
        mImages = new int[]{AppResources.drawable.ic_empty_chat, AppResources.drawable.ic_empty_call,
                AppResources.drawable.ic_lordenix_intro_v6};
        mAdapter = new IntroViewPagerAdapter(mLoginActivity, mTitles, mIntros, mImages);
        mViewPager.setAdapter(mAdapter);
        // Bound after setAdapter, so the indicator attaches to a pager that already has its
        // adapter.
        mCirclePageIndicator.setViewPager(mViewPager);
    }

    public IntroduceFragment() {
        // Required empty public constructor
    }

    /**
     * The phone is kept only in a field, so a fragment rebuilt through the empty constructor
     * starts with the default empty string.
     */
    public static IntroduceFragment newInstance(String phoneDetectBySim) {
        IntroduceFragment fragment = new IntroduceFragment();
        fragment.setPhoneDetectBySim(phoneDetectBySim);
        return fragment;
    }

    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.navigateToSetRegisterScreen(mPhoneDetectBySim, mCurrentRegionCode);
            }
            // Disabling after the hand-off blocks repeat taps from starting a second navigation.
            // onStart turns the button back on.
            mBtnRegister.setEnabled(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLoginActivity = (LoginActivity) activity;
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mRes = mLoginActivity.getResources();
        try {
            // A host that does not implement the interface fails here at attach time, not later at
            // the first click.
            listener = (OnFragmentDetectPhoneNumberListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRes = getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(AppResources.layout.fragment_introduce, container, false);
        findComponent(rootView);
        initViewPager();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        // mBtnRegister is null until onCreateView has run, so the check guards an onStart that
        // comes before the view exists.
        if (mBtnRegister != null) {
            mBtnRegister.setEnabled(true);
        }
        super.onStart();
    }

    public void setPhoneDetectBySim(String phoneDetectBySim) {
        mPhoneDetectBySim = phoneDetectBySim;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mClickHandler refers to this fragment only between onResume and onPause.
        mClickHandler = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        mClickHandler = null;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            // Only this menu id starts navigation. Every other id is ignored.
            case 135:
                if (listener != null) {
                    listener.navigateToSetRegisterScreen(mPhoneDetectBySim, mCurrentRegionCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only navigateToSetRegisterScreen is called from this class.
     */
    public interface OnFragmentDetectPhoneNumberListener {
        void navigateToNextScreen();
        void displayPersonalInfo();
        void navigateToSetRegisterScreen(String phone, String currentRegionCode);
    }
}
