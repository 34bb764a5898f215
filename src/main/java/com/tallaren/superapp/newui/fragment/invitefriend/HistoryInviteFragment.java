/*
 * Shows the user's accepted invites for a month range picked by the user, loaded from the server
 * 20 rows per page. onCreateView calls initRecyclerView, which sends the first request with both
 * month strings still empty, then pickDate wires the start and end buttons to a month picker. Each
 * pick stores the text "M/YYYY" and the index of its slash, then filter checks the range and calls
 * historyInvite. historyInvite rebuilds the list, adapter and scroll listener from page 0. The
 * scroll listener calls historyLoadMore, which appends later pages to the same
 * listAcceptedContact. Tapping invite on a row calls inviteApi.
 */
package com.tallaren.superapp.newui.fragment.invitefriend;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentHistoryInviteBinding;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.newui.adapter.invitefriend.ContactAcceptedAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.model.AcceptedContact;
import com.tallaren.superapp.newui.restful.response.InviteHistoryResponse;
import com.tallaren.superapp.newui.restful.response.SentInviteResponse;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HistoryInviteFragment extends BaseFragmentNew{

    FragmentHistoryInviteBinding binding;
    /**
     * Hold the displayed "month/year" text, for example "3/2024"; both stay empty until picked,
     * and filter does nothing while either is empty.
     */
    private String monthStart = "";
    private String monthEnd = "";
    /**
     * Replaced by each openMonthPicker call, so the handlers in pickDate always act on the newest
     * dialog.
     */
    private MonthYearPickerDialogFragment dialogFragment;
    /**
     * Shared by both loaders: historyInvite replaces it and historyLoadMore appends to it, and the
     * adapter holds this same list, so notifyDataSetChanged shows the appended rows.
     */
    private ArrayList<AcceptedContact> listAcceptedContact;
    /**
     * Seed the picker; pickDate starts them from the current date, and every later pick from
     * either button overwrites them.
     */
    int monthSelected;
    int yearSelected;
    /**
     * Index of the slash in monthStart and monthEnd, used to split each string into month and
     * year.
     */
    int indexStart;
    int indexEnd;
    /**
     * Page index for requests: historyInvite resets it to 0 and historyLoadMore increments it
     * before each request.
     */
    int page = 0;
    ContactAcceptedAdapter contactAcceptedAdapter;

    @Override
    public ViewBinding setViewBinding() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistoryInviteBinding.inflate(inflater, container, false);
        initRecyclerView();
        pickDate();
        return binding.getRoot();
    }

    private void filter() {
        if (monthStart.equals("") == true || monthEnd.equals("") == true) {
            return;
        }
        // Passes when both dates are in the same year with the start month not after the end
        // month, or when the end year is exactly one more than the start year; for example 11/2023
        // to 2/2023 fails both tests and shows the start_month_first message.
        if ((Integer.parseInt(monthStart.substring(0, indexStart)) <= Integer.parseInt(monthEnd.substring(0, indexEnd)) && Integer.parseInt(monthStart.substring(indexStart + 1)) == Integer.parseInt(monthEnd.substring(indexEnd + 1))) || (Integer.parseInt(monthStart.substring(indexStart + 1)) - Integer.parseInt(monthEnd.substring(indexEnd + 1))) == -1) {
            if (Integer.parseInt(monthStart.substring(indexStart + 1)) == Integer.parseInt(monthEnd.substring(indexEnd + 1))) {
                // Same year: a gap of at most 3 months is allowed, so 1/2024 to 4/2024 (3) loads
                // and 1/2024 to 5/2024 (4) shows the limit message.
                if (Integer.parseInt(monthEnd.substring(0, indexEnd)) - Integer.parseInt(monthStart.substring(0, indexStart)) <= 3) {
                    historyInvite();
                } else {
                    Toast.makeText(mActivity, R.string.limit_3_months, Toast.LENGTH_SHORT).show();
                }
            } else if (Integer.parseInt(monthStart.substring(indexStart + 1)) - Integer.parseInt(monthEnd.substring(indexEnd + 1)) == -1) {
                // Across a year boundary the start month must exceed the end month by at least 9,
                // so 10/2023 to 1/2024 (9) loads and 9/2023 to 1/2024 (8) shows the limit message.
                if (Integer.parseInt(monthStart.substring(0, indexStart)) - Integer.parseInt(monthEnd.substring(0, indexEnd)) >= 9) {
                    historyInvite();
                } else {
                    Toast.makeText(mActivity, R.string.limit_3_months, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(mActivity, R.string.start_month_first, Toast.LENGTH_SHORT).show();
        }
    }

    private void historyInvite() {
        page = 0;
        // The page size of 20 matches the step of 20 that the scroll listener adds to
        // previousSize.
        UtilApi.getInstance(mActivity).getInvteHistory(page, 20, monthStart, monthEnd, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                // On failure only the base handler runs; the current list stays as it is.
                super.onFailure(message);
            }

            @Override
            public void onSuccess(String message) throws Exception {
                try {
                    InviteHistoryResponse response = new Gson().fromJson(message, InviteHistoryResponse.class);
                    if (response != null) {
                        switch (response.getCode()) {
                            case 200:
                                // A fresh list and adapter on each success, so rows from an
                                // earlier range are dropped, not merged.
                                listAcceptedContact = new ArrayList<>();
                                if (response.getData() != null) {
                                    listAcceptedContact.addAll(response.getData());
                                }
                                // A one-element array lets the anonymous listener change this
                                // count, because a captured local can't be reassigned. It starts
                                // at the size of the first page.
                                int[] previousSize = new int[]{listAcceptedContact.size()};
                                contactAcceptedAdapter = new ContactAcceptedAdapter(mActivity, listAcceptedContact);
                                contactAcceptedAdapter.setClickInvite(phoneNumber -> {
                                    inviteApi(phoneNumber);
                                    // The row is marked as invited as soon as the request is sent,
                                    // without waiting for the server's reply.
                                    contactAcceptedAdapter.updateInvitedContact(phoneNumber);
                                });
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                binding.rcvListAccepted.setAdapter(contactAcceptedAdapter);
                                binding.rcvListAccepted.setLayoutManager(linearLayoutManager);
                                binding.rcvListAccepted.addOnScrollListener(new OnEndlessScrollListener(8) {
                                    private boolean isAbleToLoadMore = true;
                                    @Override
                                    public void onLoadNextPage(View view) {
                                        super.onLoadNextPage(view);
                                        if (isAbleToLoadMore) {
                                            historyLoadMore();
                                            // historyLoadMore is asynchronous, so this count does
                                            // not yet include the page just requested. Example:
                                            // first page 20, so previousSize is 20; on the first
                                            // scroll the count is 20, not less, so previousSize
                                            // becomes 40; if page 1 returned 15 rows, the next
                                            // scroll sees 35 < 40 and stops later loads.
                                            if (linearLayoutManager.getItemCount() < previousSize[0]) {
                                                isAbleToLoadMore = false;
                                            } else {
                                                previousSize[0] += 20;
                                            }
                                        }
                                    }
                                });
                                break;
                            // Any code other than 200 is ignored and the list is left unchanged.
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void historyLoadMore() {
        // Pre-increment, so the first load-more after historyInvite asks for page 1.
        UtilApi.getInstance(mActivity).getInvteHistory(++page, 20, monthStart, monthEnd, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String message) throws Exception {
                try {
                    InviteHistoryResponse response = new Gson().fromJson(message, InviteHistoryResponse.class);
                    if (response != null) {
                        switch (response.getCode()) {
                            case 200:
                                if (response.getData() != null) {
                                    listAcceptedContact.addAll(response.getData());
                                    // New rows are appended only when data is present; a null data
                                    // field leaves the list and page count as they are.
                                    contactAcceptedAdapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // The first request goes out before any month is picked, with monthStart and monthEnd
        // still empty.
        historyInvite();
        final int[] attrs = new int[]{android.R.attr.listDivider};
        // Reads the theme's listDivider drawable and insets it by dimen15dp on the left and right;
        // the TypedArray is recycled only after the drawable has been read from it.
        TypedArray a = mActivity.obtainStyledAttributes(attrs);
        Drawable divider = a.getDrawable(0);
        int inset =  getResources().getDimensionPixelSize(R.dimen.dimen15dp);
        InsetDrawable insetDrawable = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDrawable);
        binding.rcvListAccepted.addItemDecoration(itemDecoration);
    }

    private void inviteApi(String phoneNumber) {
        UtilApi.getInstance(mActivity).inviteFriend(phoneNumber, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Shows a failure message after the base handler.
                Toast.makeText(mActivity, getString(R.string.invite_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String message) throws Exception {
                try {
                    SentInviteResponse response = new Gson().fromJson(message, SentInviteResponse.class);
                    if (response != null) {
                        switch (response.getCode()) {
                            // Only code 200 gives feedback: a success message and a logged invite
                            // event; other codes are silent.
                            case 200:
                                Toast.makeText(mActivity, getString(R.string.invite_sent_success), Toast.LENGTH_SHORT).show();
                                LogAppHelper.getInstance().logAppAction("EVENT_INVITE_SUCCESS", phoneNumber);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void openMonthPicker() {
        // The picker is seeded with the current monthSelected and yearSelected, an empty string
        // and an English locale.
        dialogFragment = MonthYearPickerDialogFragment
                .t(
                        monthSelected,
                        yearSelected,
                        "",
                        new Locale("en")
                );
        dialogFragment.show(mActivity.getSupportFragmentManager(), null);
    }

    @SuppressLint("SetTextI18n")
    private void pickDate() {
        Calendar c = Calendar.getInstance();
        yearSelected = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0). After a pick, monthSelected holds
        // selectedMonth + 1, and that value seeds the next opening instead.
        monthSelected = c.get(Calendar.MONTH);
        binding.btnMonthStart.setOnClickListener(view -> {
            // Must run before the callback is attached, because it replaces dialogFragment with a
            // new instance.
            openMonthPicker();
            dialogFragment.u((selectedYear, selectedMonth) -> {
                // Example: selectedMonth 9 and selectedYear 2023 give the text "10/2023".
                monthSelected = selectedMonth + 1;
                yearSelected = selectedYear;
                binding.tvMonthStart.setText(monthSelected + "/" + selectedYear);
                // Read back from the view, so monthStart always equals what is displayed.
                monthStart = binding.tvMonthStart.getText().toString();
                // Keeps the last slash found; with a single slash that is its index, such as 2 for
                // "10/2023" or 1 for "3/2024".
                for (int i = 0; i < monthStart.length(); i++) {
                    if (String.valueOf(monthStart.charAt(i)).equals("/")) {
                        indexStart = i;
                    }
                }
                // Each pick re-runs filter; it reloads only once both months are set and the range
                // passes.
                filter();
            });
        });
        binding.btnMonthEnd.setOnClickListener(view -> {
            openMonthPicker();
            dialogFragment.u((selectedYear, selectedMonth) -> {
                monthSelected = selectedMonth + 1;
                yearSelected = selectedYear;
                binding.tvMonthEnd.setText(monthSelected + "/" + selectedYear);
                monthEnd = binding.tvMonthEnd.getText().toString();
                for (int i = 0; i < monthEnd.length(); i++) {
                    if (String.valueOf(monthEnd.charAt(i)).equals("/")) {
                        indexEnd = i;
                    }
                }
                // Same flow as the start button, but it writes monthEnd and indexEnd.
                filter();
            });
        });
    }

}
