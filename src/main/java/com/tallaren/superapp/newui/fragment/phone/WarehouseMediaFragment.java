/*
 * Shows a chat thread's pictures, documents and links as three pages of a ViewPager, with three
 * round tab labels that both follow and drive the selected page. onCreateView runs initView,
 * initEvent and loadData in that order. Views must be found before listeners are attached, and
 * loadData needs viewPager and tvTitle to exist. The thread id comes from the arguments bundle
 * filled by newInstance and is handed to each child page. The host activity must be a
 * BaseSlidingFragmentActivity, because it is cast and then used for the toolbar, back navigation
 * and the keyboard.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class WarehouseMediaFragment extends Fragment {
    private BaseSlidingFragmentActivity mActivity;
    private AppCompatImageView btnBack;
    private ViewPager viewPager;
    private RoundTextView tabImage;
    private RoundTextView tabFile;
    private RoundTextView tabLink;
    private TextView tvTitle;
    private ThreadMessage mThreadMessage;
    /**
     * Read from the "thread_id" argument in loadData; it stays 0 when no arguments were set, and
     * that 0 is still passed to every page.
     */
    private int threadId;

    /**
     * Stores the id under "thread_id", the same key loadData reads back.
     */
    public static WarehouseMediaFragment newInstance(int threadId) {
        WarehouseMediaFragment fragment = new WarehouseMediaFragment();
        Bundle args = new Bundle();
        args.putInt("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_warehouse_media, container, false);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mActivity = (BaseSlidingFragmentActivity) getActivity();
        initView(rootView);
        initEvent();
        loadData();
        return rootView;
    }

    private void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.view_pager);
        tabImage = rootView.findViewById(R.id.tab_image);
        tabFile = rootView.findViewById(R.id.tab_file);
        tabLink = rootView.findViewById(R.id.tab_link);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The back button and title are looked up on the toolbar view fetched before the custom view is set
        View view = mActivity.getToolBarView();
        // Replaces the toolbar content with the media action bar layout, inflated with a null
        // parent so no parent layout params are applied.
        mActivity.setCustomViewToolBar(inflater.inflate(R.layout.ab_warehouse_media, null));
        btnBack = view.findViewById(R.id.btn_back);
        tvTitle = view.findViewById(R.id.tv_title);
        mActivity.hideKeyboard();

    }

    private void initEvent() {
        btnBack.setOnClickListener(v -> mActivity.onBackPressed());
        // Starts with the first tab highlighted to match page 0, which loadData selects.
        setColorTab(tabImage, true);
        setColorTab(tabFile, false);
        setColorTab(tabLink, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Page indices follow the order pages are added in loadData: 0 pictures, 1
                // documents, 2 links; any other index leaves the colours unchanged.
                if (i == 0) {
                    setColorTab(tabImage, true);
                    setColorTab(tabFile, false);
                    setColorTab(tabLink, false);

                } else if (i == 1) {
                    setColorTab(tabImage, false);
                    setColorTab(tabFile, true);
                    setColorTab(tabLink, false);
                } else if (i == 2) {
                    setColorTab(tabImage, false);
                    setColorTab(tabFile, false);
                    setColorTab(tabLink, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Clicks only move the pager; the highlight then changes through onPageSelected rather
        // than here.
        tabImage.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tabFile.setOnClickListener(v -> viewPager.setCurrentItem(1));
        tabLink.setOnClickListener(v -> viewPager.setCurrentItem(2));
    }

    /**
     * A selected tab gets the orange background and the others light grey; text is white in both
     * cases.
     */
    private void setColorTab(RoundTextView rootView, boolean check) {
        if (check)
            rootView.setBackgroundColorRound(ContextCompat.getColor(ApplicationController.self(), R.color.new_ui_orange));
        else
            rootView.setBackgroundColorRound(Color.LTGRAY);
        rootView.setTextColor(Color.WHITE);

    }

    private void loadData() {
        // Without arguments threadId keeps its default 0 and mThreadMessage stays null.
        if (getArguments() != null) {
            threadId = getArguments().getInt("thread_id");

            mThreadMessage = ApplicationController.self().getMessageBusiness().getThreadById(threadId);
        }

        // The child fragment manager makes the three pages owned by this fragment rather than by
        // the activity.
        ViewPagerDetailAdapter adapter = new ViewPagerDetailAdapter(getChildFragmentManager());
        adapter.addFragment(PictureFragment.newInstance(threadId), getString(R.string.mc_picture));
        adapter.addFragment(FileFragment.newInstance(threadId), getString(R.string.document));
        adapter.addFragment(LinkFragment.newInstance(threadId), getString(R.string.link));
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive from any position, so switching
        // tabs does not recreate a page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // The title is set only when the thread was found; otherwise it keeps whatever the toolbar
        // layout shows.
        if (mThreadMessage != null) {
            tvTitle.setText(ApplicationController.self().getMessageBusiness().getThreadName(mThreadMessage));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the keyboard again every time the fragment starts, not only when its view is first
        // created.
        mActivity.hideKeyboard();
    }

}
