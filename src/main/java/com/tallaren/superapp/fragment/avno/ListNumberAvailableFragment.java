/*
 * Shows a pageable list of virtual numbers the user can pick, first as server suggestions and then
 * as search results, and runs the purchase of a picked number through an OTP dialog. onCreateView
 * builds the toolbar, the list with its loading footer, and the listeners, in that order, then
 * loads suggestion page 1. Scrolling to the bottom loads the next page of whichever mode is
 * active; the search view's visibility decides the mode. Tapping a number first checks that both
 * ID card images are on the account, then requests an OTP, opens the input dialog, and submits the
 * code with the OTP session id.
 */
package com.tallaren.superapp.fragment.avno;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.adapter.avno.AVNONumberAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.avno.NumberAVNO;
import com.tallaren.superapp.database.model.avno.ResultOtp;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogInputOtp;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Suggestions and search share one adapter and the isLoading and listEnd flags, and each mode
 * keeps its own page counter, so switching modes reuses the same list and paging state.
 */
public class ListNumberAvailableFragment extends BaseRecyclerViewFragment {


    private static final String TAG = ListNumberAvailableFragment.class.getSimpleName();

    private AVNOActivity mActivity;
    private ApplicationController mApplication;
    private Resources mRes;
    private LayoutInflater inflater;

    private RecyclerView mRecyclerListNumber;
    private ImageView mImgSearch;
    private ReengSearchView mViewSearch;
    private TextView mTvwSearch, mTvwLordeNixSuggest;
    private EllipsisTextView mTvwTitle;
    private HeaderAndFooterRecyclerViewAdapter wrapperAdapter;
    private LinearLayout mLoadmoreFooterView;
    private AVNONumberAdapter avnoNumberAdapter;

    /**
     * Set once a page comes back empty; the scroll listener then stops asking for more pages until
     * a new search clears it.
     */
    private boolean listEnd;
    /**
     * Guards against overlapping page requests: the scroll listener ignores the bottom while a
     * request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Scratch values written by the scroll listener on each downward scroll to test whether the
     * last row is visible.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * Both counters are 1-based; page 1 of a search replaces the list, while later pages append to
     * it.
     */
    private int pageSearch = 1, pageSuggest = 1;
    /**
     * Read from the "call_back" argument in onCreateView.
     */
    private int callBackSuccess;
    /**
     * Session id sent with the OTP when buying; set from the first OTP response on submit, or from
     * a resend response.
     */
    private String sectionIdOtp;

    /**
     * True once a resend has stored a fresh session id, so the next submit keeps that id instead
     * of the first response's id; cleared after each submit.
     */
    private boolean isResend = false;

/**
 * Kept as a field so the OTP callbacks, including those of a later OTP request, can reach and
 * close the dialog that is currently open.
 */
private DialogInputOtp dialogInputOtp;

    /**
     * Fetches suggestion page pageSuggest and always appends it, so earlier pages stay in the
     * list. An empty page sets listEnd to stop further paging.
     */
    private void getListNumberSuggest() {

        AVNOHelper.getInstance(mApplication).getSuggestNumberAVNO(new AVNOHelper.GetListNumberAVNOLIstener() {
            @Override
            public void onError(int code, String message) {
                // On error the footer and progress are hidden and a generic error toast is shown.
                hideEmptyView();
                mLoadmoreFooterView.setVisibility(View.GONE);
                mActivity.showToast(R.string.e601_error_but_undefined);
            }

            @Override
            public void onSuccess(ArrayList<NumberAVNO> list) {
                Log.i(TAG, "onSuccess: " + list.size());
                mLoadmoreFooterView.setVisibility(View.GONE);
                isLoading = false;
                hideEmptyView();
                // The label above the list is only made visible once results have arrived.
                mTvwLordeNixSuggest.setVisibility(View.VISIBLE);
                if (list.isEmpty()) {
                    listEnd = true;
                } else {
                    avnoNumberAdapter.addListItem(list);
                    avnoNumberAdapter.notifyDataSetChanged();
                }
            }
        }, pageSuggest);

    }

    /**
     * Searches for the trimmed text of the search view at page pageSearch; blank input does
     * nothing, not even showing progress. Only page 1 shows the full progress view, because later
     * pages already show the footer set by onLoadMoreSearch.
     */
    private void handleSearchNumber() {
        final String searchKey = mViewSearch.getText().toString().trim();

        if (!TextUtils.isEmpty(searchKey)) {

            if (pageSearch == 1) {
                showProgressLoading();
            }
            isLoading = true;
            // A new request reopens paging; an empty reply below sets listEnd again.
            listEnd = false;

            AVNOHelper.getInstance(mApplication).searchNumberAVNO(searchKey,
                    new AVNOHelper.GetListNumberAVNOLIstener() {
                        @Override
                        public void onError(int code, String message) {
                            hideEmptyView();
                            mLoadmoreFooterView.setVisibility(View.GONE);
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }

                        @Override
                        public void onSuccess(ArrayList<NumberAVNO> list) {
                            Log.i(TAG, "onSuccess: " + list.size());
                            isLoading = false;
                            mLoadmoreFooterView.setVisibility(View.GONE);
                            hideEmptyView();
                            // An empty reply on page 1 means nothing matched: the list is cleared
                            // (set to the empty list) and the label shows the no-result text with
                            // the key. On a later page it only marks the end.
                            if (list.isEmpty()) {
                                if (pageSearch == 1) {
                                    mTvwLordeNixSuggest.setText(String.format(mRes.getString(R.string.avno_search_no_result), searchKey));
                                    avnoNumberAdapter.setListItem(list);
                                    avnoNumberAdapter.notifyDataSetChanged();
                                }
                                listEnd = true;
                            } else {
                                // Page 1 replaces any suggestions or older results; e.g. searching
                                // after scrolling suggestions to page 3 shows only the new
                                // matches, while page 2 of the search is appended below page 1.
                                if (pageSearch == 1) {
                                    mTvwLordeNixSuggest.setText(String.format(mRes.getString(R.string.avno_search_result), searchKey));
                                    avnoNumberAdapter.setListItem(list);
                                } else {
                                    avnoNumberAdapter.addListItem(list);
                                }
                                avnoNumberAdapter.notifyDataSetChanged();
                            }
                        }
                    }, pageSearch);
        }
    }

    /**
     * The callback value is stored in the arguments bundle under "call_back" and read back in
     * onCreateView.
     */
    public static ListNumberAvailableFragment newInstance(int callBackSuccess) {
        ListNumberAvailableFragment fragment = new ListNumberAvailableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("call_back", callBackSuccess);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the footer and marks loading before bumping the page, so the scroll listener cannot
     * fire a second request for the same page.
     */
    private void onLoadMoreSearch() {
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        isLoading = true;
        pageSearch++;
        handleSearchNumber();
    }

    private void onLoadMoreSuggest() {
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        isLoading = true;
        pageSuggest++;
        getListNumberSuggest();
    }

    /**
     * Wires the number click to the purchase flow, bottom-of-list paging to the active mode, and
     * the keyboard search action. It needs the adapter, recycler and search view, so it must run
     * after setToolbar and setViewComponent.
     */
    private void setViewListener() {
        avnoNumberAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {

                ReengAccount currentAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
                Log.d(TAG, "số sim ảo hiện tại : " + currentAccount.getAvnoNumber());
                // Buying needs both ID card images on the current account; if either is empty, a
                // confirm dialog offers to open the profile instead, and no OTP is requested.
                if (TextUtils.isEmpty(currentAccount.getAvnoICBack()) || TextUtils.isEmpty(currentAccount.getAvnoICFront())) {
                    DialogConfirm dialogConfirm = new DialogConfirm(mActivity, false);
                    dialogConfirm.setMessage(mRes.getString(R.string.avno_update_cmnd));
                    dialogConfirm.setPositiveLabel(mRes.getString(R.string.ok));
                    dialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
                    dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            NavigateActivityHelper.navigateToMyProfile(mActivity, true);
                        }
                    });
                    dialogConfirm.show();
                } else {
                    final NumberAVNO registerAVNO = (NumberAVNO) object;
                    Log.d(TAG, "register AVNO : " + registerAVNO);
                    String phoneNumber = registerAVNO.getNumber();
                    // The OTP request uses the local form of the number, e.g. "+84912345678"
                    // becomes "0912345678"; registerAVNO itself keeps the original value.
                    phoneNumber = phoneNumber.replace("+84", "0");
                    AVNOHelper.getInstance(mApplication).createOtpBuyPackgeAVNO(phoneNumber,
                            new AVNOHelper.GetResultOtpAVNOListener() {
                        @Override
                        public void onGetResultOtpAVNOError(int code, String message) {
                            // Shows the server message and closes any OTP dialog still open from
                            // an earlier selection.
                            showDialogConfirmResult(message);
                            if (dialogInputOtp != null) {
                                dialogInputOtp.dismiss();
                            }
                        }

                        @Override
                        public void onGetResultOtpAVNOSuccess(ResultOtp resultOtp) {
                            // Each successful OTP request builds a new dialog, whose overridden
                            // callbacks handle cancel, resend and submit. resultOtp from this
                            // first response stays captured for the submit path.
                            dialogInputOtp = new DialogInputOtp(mActivity) {
                                @Override
                                public void onCancel() {
                                    this.dismiss();
                                }

                                @Override
                                public void onResend() {
                                    // Resend restarts the dialog's countdown at 180 before the new
                                    // OTP is requested, so the timer restarts even if that request
                                    // later fails.
                                    if (dialogInputOtp != null) {
                                        dialogInputOtp.setTime(180);
                                        dialogInputOtp.initCoundownTimer();
                                    }
                                    AVNOHelper.getInstance(mApplication).createOtpBuyPackgeAVNO(registerAVNO.getNumber(),
                                            new AVNOHelper.GetResultOtpAVNOListener() {
                                                @Override
                                                public void onGetResultOtpAVNOError(int code, String message) {
                                                    showDialogConfirmResult(message);
                                                }

                                                @Override
                                                public void onGetResultOtpAVNOSuccess(ResultOtp resultOtp) {
                                                    // The new session id replaces the stored one and
                                                    // isResend makes the next submit keep it rather than
                                                    // the first response's id.
                                                    ListNumberAvailableFragment.this.sectionIdOtp = resultOtp.getSession_id();
                                                    isResend = true;
                                                }
                                            });
                                }

                                @Override
                                public void onSubmitBuyOtp(String otpCode) {
                                    mActivity.showLoadingDialog("", R.string.loading);
                                    // nếu người dùng k ấn gửi lại mà ấn đồng ý luôn thì không cần truyền sectionId (gán lại sectionId của lần nhập otp đầu)
                                    if (!isResend) {
                                        // Without a resend, the session id comes from the first
                                        // OTP response captured when this dialog was built.
                                        ListNumberAvailableFragment.this.sectionIdOtp = resultOtp.getSession_id();
                                    }
                                    AVNOHelper.getInstance(mApplication).buyVituralNumberByOtpCode(mActivity, registerAVNO, otpCode,
                                            sectionIdOtp,
                                            new AVNOHelper.RegisterAVNOListener() {
                                                @Override
                                                public void onError(int code, String message) {
                                                    mActivity.hideLoadingDialog();
                                                    // Code 0 keeps the dialog open for another try,
                                                    // clearing the typed code and showing the resend
                                                    // content; any other code shows the message and
                                                    // closes the dialog.
                                                    if (code == 0) {
                                                        if (dialogInputOtp != null) {
                                                            dialogInputOtp.clearTextOtp();
                                                            dialogInputOtp.showContentResent();
                                                        }
                                                    } else {
                                                        showDialogConfirmResult(message);
                                                        dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onSuccess(String message) {
                                                    // A completed purchase closes the OTP dialog and
                                                    // shows the result; pressing close there finishes
                                                    // the hosting activity.
                                                    mActivity.hideLoadingDialog();
                                                    if (dialogInputOtp != null) {
                                                        dialogInputOtp.dismiss();
                                                    }
                                                    DialogConfirm dialogConfirmResult = new DialogConfirm(mActivity, false);
                                                    dialogConfirmResult.setMessage(message);
                                                    dialogConfirmResult.setPositiveLabel(mActivity.getResources().getString(R.string.close));
                                                    dialogConfirmResult.show();
                                                    dialogConfirmResult.setPositiveListener(new PositiveListener<Object>() {
                                                        @Override
                                                        public void onPositive(Object result) {
                                                            mActivity.finish();
                                                        }
                                                    });
                                                }
                                            });
                                    // Cleared right after the purchase request is sent, not in its
                                    // callbacks, so a later submit without a new resend would take
                                    // the first response's session id again.
                                    isResend = false;
                                }
                            };
                            // The OTP dialog can only be left through its own cancel, submit or
                            // failure handling, not by tapping outside or pressing back.
                            dialogInputOtp.setCanceledOnTouchOutside(false);
                            dialogInputOtp.setCancelable(false);
                            dialogInputOtp.show();
                        }
                    });
                }
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });

        mRecyclerListNumber.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Paging only happens on a downward scroll over a non-empty list.
                if (avnoNumberAdapter.getListItem() == null || avnoNumberAdapter.getListItem().isEmpty()) {
                    return;
                }
                if (dy <= 0) {
                    // Scroll up
                    return;
                }
                // Scroll down
                LinearLayoutManager gridLayoutManager =
                        (LinearLayoutManager) mRecyclerListNumber.getLayoutManager();
                if (gridLayoutManager == null) {
                    return;
                }
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

                // Loads more only when the last row is on screen, e.g. 5 visible rows starting at
                // position 15 with 20 items gives 20, which is not below 20, so the next page is
                // requested unless a load is running or listEnd is set.
                if ((visibleItemCount + pastVisiblesItems) < totalItemCount || isLoading || listEnd) {
                    return;
                }

                // A visible search view means search mode, so paging continues the search;
                // otherwise it continues the suggestions.
                if (mViewSearch.getVisibility() != View.VISIBLE) {
                    onLoadMoreSuggest();
                } else {
                    Log.i(TAG, "onLoadMoreSearch");
                    onLoadMoreSearch();
                }
            }
        }));


        mViewSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the Enter key or the IME done action starts a fresh search from page 1;
                // returning false leaves the event unconsumed, so the default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    pageSearch = 1;
                    handleSearchNumber();
                }
                return false;
            }
        });

    }

    /**
     * Shows a message with a single close button; returns without a dialog when the fragment has
     * no activity attached.
     */
    private void showDialogConfirmResult(String message) {
        if (mActivity == null) {
            return;
        }

        DialogConfirm dialogConfirmResult = new DialogConfirm(mActivity, false);
        dialogConfirmResult.setMessage(message);
        dialogConfirmResult.setPositiveLabel(mActivity.getResources().getString(R.string.close));
        dialogConfirmResult.show();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    /**
     * The host must be an AVNOActivity, since the cast throws otherwise; the application and its
     * resources are cached here for use by the later view setup and callbacks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (AVNOActivity) activity;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {

        // Arguments are optional; without them callBackSuccess stays 0.
        if (getArguments() != null) {
            callBackSuccess = getArguments().getInt("call_back");
        }

        View rootView = inflater.inflate(R.layout.fragment_list_number_avno, container, false);
        this.inflater = inflater;
        // Order matters: setToolbar creates the search view and setViewComponent the adapter and
        // footer, both of which setViewListener and getListNumberSuggest use.
        setToolbar(rootView);
        setViewComponent(rootView, inflater, container);
        setViewListener();
        getListNumberSuggest();

        Log.i(TAG, "onCreateView");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    /**
     * The search view starts hidden with the title shown; tapping the search icon swaps them,
     * shows the search button, focuses the field and forces the soft keyboard open.
     */
    public void setToolbar(View view) {
        mImgSearch = (ImageView) view.findViewById(R.id.img_search);
        mTvwSearch = (TextView) view.findViewById(R.id.btnSearch);
        mViewSearch = (ReengSearchView) view.findViewById(R.id.ab_search_view);
        mViewSearch.setVisibility(View.GONE);
        ImageView imgBack = (ImageView) view.findViewById(R.id.ab_back_btn);

        mTvwTitle = (EllipsisTextView) view.findViewById(R.id.ab_title);
        mTvwTitle.setText(mRes.getString(R.string.avno_title_select));
        mTvwTitle.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvwTitle.setVisibility(View.GONE);

                mViewSearch.setVisibility(View.VISIBLE);
                mViewSearch.requestFocus();

                mTvwSearch.setVisibility(View.VISIBLE);
                mImgSearch.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        });

        mViewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search button's colour reflects whether there is any text, as a cue that a
                // search can run.
                if (TextUtils.isEmpty(charSequence)) {
                    mTvwSearch.setTextColor(ContextCompat.getColor(mActivity, R.color.color_un_sub));
                } else {
                    mTvwSearch.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search button starts a fresh search from page 1 and hides the keyboard.
        mTvwSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageSearch = 1;
                handleSearchNumber();
                mActivity.hideKeyboard();
            }
        });

    }

    /**
     * Builds the list with a linear layout and wraps the number adapter so the load-more view can
     * sit as a footer. The adapter starts empty, and the progress view stays up until the first
     * suggestions arrive or fail.
     */
    public void setViewComponent(android.view.View view, android.view.LayoutInflater inflater, android.view.ViewGroup container) {

        mRecyclerListNumber = (RecyclerView) view.findViewById(R.id.recycler_view_list_number_avno);
        createView(inflater, mRecyclerListNumber, null);
        mTvwLordeNixSuggest = (TextView) view.findViewById(R.id.tvw_lordenix_suggest);
        mRecyclerListNumber.setLayoutManager(new LinearLayoutManager(mApplication));

        // The footer view is inflated once and kept hidden; only its load_more_layout child is
        // toggled while a page loads.
        View headerView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLoadmoreFooterView = (LinearLayout) headerView.findViewById(R.id.load_more_layout);
        mLoadmoreFooterView.setVisibility(View.GONE);

        avnoNumberAdapter = new AVNONumberAdapter(mApplication, new ArrayList<NumberAVNO>());
        wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(avnoNumberAdapter);
        wrapperAdapter.addFooterView(headerView);
        mRecyclerListNumber.setAdapter(wrapperAdapter);

        // The label above the list stays hidden until the first suggestion page returns.
        mTvwLordeNixSuggest.setVisibility(View.GONE);
        showProgressLoading();
    }
}
