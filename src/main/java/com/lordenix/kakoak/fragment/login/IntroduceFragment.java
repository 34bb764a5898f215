/*
 * Shows a swipeable introduction pager with a circle indicator and a submit button inside the
 * login flow. The attached activity must be a LoginActivity that also implements OnSubmitListener.
 * A submit click, or an icon event of type 135, hands the stored phone and country code to that
 * listener's addContact. A submit click also disables the button until the next onStart enables it
 * again, which blocks repeat submissions while the fragment stays on screen.
 */
package com.lordenix.kakoak.fragment.login;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.adapter.IntroPagerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.ui.viewpagerindicator.CirclePageIndicator;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class IntroduceFragment extends Fragment implements AppManager.IconClickListener {
    private static final String TAG = IntroduceFragment.class.getSimpleName();
    private ViewPager viewPager;
    private IntroPagerAdapter adapter;
    private CirclePageIndicator indicator;
    private Resources resources;
    private String[] titles, contents;
    private int[] icons;
    private View submitButton;
    private LoginActivity loginActivity;
    /**
     * Nothing in this class reassigns phone or countryCode, so addContact always receives an empty
     * phone and "TL".
     */
    private String phone = "";
    private String countryCode = "TL";

    private OnSubmitListener submitListener;
    private AppManager.IconClickListener iconClickListener;
    private ApplicationController applicationController;

    public IntroduceFragment() {
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is null after onDetach, so a click at that point only disables the
            // button.
            if (submitListener != null) {
                submitListener.addContact(phone, countryCode);
            }
            submitButton.setEnabled(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast to LoginActivity comes before the try. A host of another class therefore fails
        // with a plain ClassCastException, not the logged message below.
        loginActivity = (LoginActivity) activity;
        applicationController = (ApplicationController) loginActivity.getApplicationContext();
        resources = loginActivity.getResources();

        try {
            // A LoginActivity that lacks OnSubmitListener is logged and rethrown, so attaching
            // fails.
            submitListener = (OnSubmitListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the Resources taken from the activity in onAttach; initPages reads whichever
        // value was set last.
        resources = getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduce, container, false);
        bindViews(view);
        // initPages uses the pager and indicator found by bindViews, so bindViews must run first.
        initPages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // iconClickListener refers to this fragment only between onResume and onPause.
        iconClickListener = this;
    }

    @Override
    public void onStart() {
        // Re-enables the button after a submit click whenever the fragment starts again; the null
        // check covers a start with no bound view.
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        iconClickListener = null;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        submitListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void bindViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(submitClickListener);
    }

    private void initPages() {
        titles = resources.getStringArray(R.array.intro_titles);
        contents = resources.getStringArray(R.array.intro_contents);
        // The three icons are fixed and are handed to the adapter together with the title and
        // content arrays from resources.
        icons = new int[3];
        icons[0] = R.drawable.ic_empty_chat;
        icons[1] = R.drawable.ic_empty_call;
        icons[2] = R.drawable.ic_lordenix_intro_v6;
        adapter = new IntroPagerAdapter(loginActivity, titles, contents, icons);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onIconClickListener(View view, Object object, int type) {
        // Only type 135 is acted on. It makes the same addContact call as a submit click but
        // leaves the button enabled.
        if (type == 135) {
            if (submitListener != null) {
                submitListener.addContact(phone, countryCode);
            }
        }
    }


    /**
     * Implemented by the host activity; onAttach fails without it.
     */
    public interface OnSubmitListener {
        void addContact(String phone, String countryCode);
    }
}
