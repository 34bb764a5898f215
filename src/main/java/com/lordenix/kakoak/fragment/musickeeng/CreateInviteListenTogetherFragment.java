/*
 * Shows a search box above a two-tab pager and feeds each edit of the box to whichever tab is
 * showing. onCreateView binds the views, builds the pager adapter before handing it to the
 * ViewPager, and registers this fragment as the search box's TextWatcher. On every text change the
 * text is normalized, the clear icon is shown only for a non-empty key, and the key goes to the
 * first or second child fragment depending on the current page. onDestroyView hides the keyboard
 * and releases the bindings, so the bound view fields are null after that.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.SearchTextNormalizer;
import com.tallaren.superapp.R;

public class CreateInviteListenTogetherFragment  extends Fragment implements TextWatcher {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.icDeleteSearch)
    AppCompatImageView ivDeleteSearch;
    private Unbinder unbinder;
    private FragmentPagerItemAdapter pagerAdapter;

    /**
     * Arguments are an empty bundle; the fragment reads nothing from it.
     */
    public static CreateInviteListenTogetherFragment newInstance() {
        Bundle args = new Bundle();
        CreateInviteListenTogetherFragment fragment = new CreateInviteListenTogetherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_create_invite_listen_together, container, false);
        // The Unbinder is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, rootView);

        setupPagerAdapter();
        // setupPagerAdapter must already have run, or the pager would get a null adapter.
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both tab fragments alive when switching, so the
        // one not showing still exists to receive searches later.
        viewPager.setOffscreenPageLimit(2);
        // Tab titles come from the page titles given in setupPagerAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // The fragment itself is the watcher, so onTextChanged runs on every edit, including
        // programmatic ones such as clearSearchText.
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });
        // Setting empty text fires onTextChanged, which hides this icon and sends an empty key to
        // the current tab.
        ivDeleteSearch.setOnClickListener(v -> clearSearchText(v));
        // OR-ing the underline flag keeps the paint flags the view already had.
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);
        return rootView;
    }

    private void clearSearchText(View view) {
        edtSearch.setText("");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only the second page receives the bundle with hide_appbar set to true; the first page gets
     * no arguments.
     */
    private void setupPagerAdapter() {
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_appbar", true);
        adapter.add(FragmentPagerItem.of(getString(R.string.top_hit_keeng), TopSongFragment.class));
        adapter.add(FragmentPagerItem.of(getString(R.string.music_from_your_device), UploadSongFragment.class ,bundle));
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), adapter.create());
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind, while edtSearch is still bound; after unbind the field is null.
        KeyboardHelper.hideKeyboard(edtSearch,getActivity());
        super.onDestroyView();
        // After unbind, every bound view field is null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick({R.id.tvCancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Cancel hands control to the host activity's back handling rather than dismissing
                // this fragment directly.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same normalized key drives both the clear icon and the search, so text that
        // normalizes to empty counts as no search.
        String key = SearchTextNormalizer.normalize(s.toString());
        if (key == null || key.isEmpty()) {
            ivDeleteSearch.setVisibility(View.GONE);
        } else {
            ivDeleteSearch.setVisibility(View.VISIBLE);
        }
        // Page 0 maps to index 0 of the child fragment list and search(key); any other page maps
        // to index 1 and onSearchTextChanged(key). For example, typing on the second tab sends the
        // key to the fragment at index 1, and only if it is an UploadSongFragment.
        if (viewPager.getCurrentItem() == 0) {
            Fragment fragment = getChildFragmentManager().getFragments().get(0);
            if (fragment != null && fragment instanceof TopSongFragment) {
                ((TopSongFragment) fragment).search(key);
            }
        }else {
            Fragment fragment = getChildFragmentManager().getFragments().get(1);
            if (fragment != null && fragment instanceof UploadSongFragment) {
                ((UploadSongFragment) fragment).onSearchTextChanged(key);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
