/*
 * Shows a song-search screen with two tabs: top hits and music from the device. A search box sits
 * above the tabs. onCreateView builds the pager adapter, links the tabs to the pager and registers
 * this fragment as the box's text watcher. On each edit, the text is normalized by
 * SearchHelper.convertQuery and the clear icon is shown or hidden. The query then goes to
 * whichever page is currently selected. The soft keyboard is hidden when the view is torn down.
 */
package com.tallaren.superapp.fragment.musickeeng;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.SearchHelper;

public class CreateInviteListenTogetherFragment extends Fragment implements TextWatcher {
    public static final String TAB_POSITION_START = "position_start";
    AppCompatEditText edtSearch;
    AppCompatImageView ivDeleteSearch;
    TabLayout tabLayout;
    ViewPager viewPager;
    AppCompatTextView tvCancel;
    int tabSelected;

    private FragmentPagerItemAdapter viewPagerAdapter;

    /**
     * Creates the fragment with an empty argument bundle; nothing is read from arguments in this
     * class.
     */
    public static CreateInviteListenTogetherFragment newInstance() {
        Bundle args = new Bundle();
        CreateInviteListenTogetherFragment fragment = new CreateInviteListenTogetherFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Page order matters: index 0 is the top-hits page and index 1 is the device-music page, and
     * onTextChanged relies on that order. Only the device page receives the hide_appbar flag. The
     * adapter uses the child fragment manager, so both pages are nested inside this fragment. It
     * must run before viewPager.setAdapter.
     */
    private void setupAdapter() {
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_appbar", true);
        adapter.add(FragmentPagerItem.of(getString(R.string.top_hit_keeng), TopSongFragment.class));
        adapter.add(FragmentPagerItem.of(getString(R.string.music_from_your_device), UploadSongFragment.class, bundle));
        viewPagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), adapter.create());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_invite_listen_together, container, false);
        setupAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive while the user swipes, so
        // onTextChanged can still find either page by its index.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        edtSearch.addTextChangedListener(this);

        // Returning false leaves the editor action to the default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // Setting empty text fires onTextChanged again, which hides this icon and sends an empty
        // query to the current page.
        ivDeleteSearch.setOnClickListener(v -> edtSearch.setText(""));
        // The OR adds underlining and keeps the existing paint flags.
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard while the search box is still attached, before the base class tears
        // down the view.
        InputMethodUtils.hideSoftKeyboard(edtSearch, getActivity());
        super.onDestroyView();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchQuery = SearchHelper.convertQuery(s.toString());
        // A null or empty normalized query hides the clear icon; any other text shows it.
        if(searchQuery!=null && !searchQuery.isEmpty()){
            ivDeleteSearch.setVisibility(View.VISIBLE);
        }else {
            ivDeleteSearch.setVisibility(View.GONE);
        }
        // Reads the page from the child fragment list by pager index, assuming that list follows
        // the same order as the pages. The instanceof check skips the call if the fragment at that
        // index is of another type.
        if (viewPager.getCurrentItem() == 0) {
            Fragment page = (Fragment) getChildFragmentManager().getFragments().get(0);
            if (page != null && page instanceof TopSongFragment) {
                ((TopSongFragment) page).actionSearchOnlineSuggest(searchQuery);
            }
        } else {
            Fragment page = (Fragment) getChildFragmentManager().getFragments().get(1);
            if (page != null && page instanceof UploadSongFragment) {
                ((UploadSongFragment) page).actionSearchSong(searchQuery);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onViewClick(View view) {
        view.getId();
    }
}
