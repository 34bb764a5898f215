/*
 * Lets the user browse and search numbers that are open for registration, one page at a time, and
 * register a chosen number through an OTP step. onCreateView builds the list with a loading
 * footer, wires the listeners and loads page one. Scrolling down to the end loads the next page of
 * the browse list or of the search results, depending on whether the search field is shown.
 * Tapping a number checks that the current profile has an ID card number and image, requests an
 * OTP, shows a dialog for the code, and submits the code with a session token to register. The
 * scroll listener and the load methods share the loading flag, the noMoreResults flag and the two
 * page counters.
 */
package com.lordenix.kakoak.fragment.avno;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lordenix.kakoak.activity.AVNOActivity;
import com.lordenix.kakoak.adapter.callout.AvnoNumberAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.database.model.avno.AvnoNumber;
import com.lordenix.kakoak.database.model.avno.SessionInfo;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.OtpDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ListNumberAvailableFragment extends BaseRecyclerViewFragment {
    private static final String TAG = "ListNumberAvailableFragment";
    /**
     * Values read from the layout manager on each downward scroll. Their sum is compared against
     * totalItemCount to decide whether to fetch another page.
     */
    int visibleItemCount;
    int firstVisibleItem;
    int totalItemCount;
    private AVNOActivity activity;
    private ApplicationController application;
    private LayoutInflater inflater;
    private Resources resources;
    private AvnoNumberAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout loadMoreLayout;
    /**
     * Set while a request started by scrolling or searching is pending. The scroll listener starts
     * no new load while it is true.
     */
    private boolean loading = false;
    private int callBack;
    /**
     * Set when a page comes back empty, which stops any further loading on scroll. Each new call
     * to searchNumbers clears it again.
     */
    private boolean noMoreResults;
    private HeaderFooterAdapter headerAdapter;
    private TextView suggestText;
    /**
     * Page of the current search. A new search from the button or the keyboard resets it to 1, and
     * loadMoreSearchResults increments it.
     */
    private int searchPage = 1;
    private ReengSearchView searchView;
    private EllipsisTextView titleText;
    private ImageView searchIcon;
    private TextView searchButton;
    /**
     * Page of the unfiltered list. It starts at 1, grows by one before each further load, and
     * searching never resets it.
     */
    private int listPage = 1;
    /**
     * OTP dialog for the number being registered. It is replaced on each successful first OTP
     * request and reached from the registration callbacks.
     */
    private OtpDialog loadingDialog;
    /**
     * Session token sent with the OTP when registering. It is taken from the first OTP session
     * unless a resend has stored a newer one.
     */
    private String token; // Lưu token
    private boolean tokenRefreshed = false; // Flag để theo dõi việc refresh token

    /**
     * The callback value is stored in the arguments Bundle so it survives recreation of the
     * fragment; onCreateView reads it back.
     */
    public static ListNumberAvailableFragment newInstance(int callBack) {
        ListNumberAvailableFragment fragment = new ListNumberAvailableFragment();
        Bundle args = new Bundle();
        args.putInt("call_back", callBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast means the host must be an AVNOActivity; any other activity causes a
        // ClassCastException here.
        activity = (AVNOActivity) context;
        application = (ApplicationController) activity.getApplicationContext();
        resources = application.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, callBack keeps its default of 0.
        if (getArguments() != null) {
            callBack = getArguments().getInt("call_back");
        }
        View rootView = inflater.inflate(R.layout.fragment_list_number_avno, container, false);
        this.inflater = inflater;
        initViews(rootView);
        // setupRecyclerView must run before setupListeners, because the listeners attach to the
        // adapter and recycler view it creates. loadNumbers then fetches whatever page listPage
        // holds.
        setupRecyclerView(rootView, inflater, container);
        setupListeners();
        loadNumbers();
        Logger.debug(TAG, "onCreateView");
        return rootView;
    }

    /**
     * Fetches the page in listPage and appends it to the adapter, so page 2 follows page 1 and
     * earlier items are never replaced. An empty page sets noMoreResults and leaves the list
     * unchanged. On error only the spinners are hidden and a generic toast is shown.
     */
    private void loadNumbers() {
        AvnoHelper.getInstance(application).getAvailableNumbers(new AvnoHelper.ListCallback() {
            @Override
            public void onSuccess(ArrayList<AvnoNumber> response) {
                Logger.debug(TAG, "onSuccess: " + response.size());
                loadMoreLayout.setVisibility(View.GONE);
                loading = false;
                hideLoading();
                // The suggestion text, hidden in setupRecyclerView, appears after the first
                // answer.
                suggestText.setVisibility(View.VISIBLE);
                if (response.isEmpty()) {
                    noMoreResults = true;
                } else {
                    adapter.addItems(response);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                loadMoreLayout.setVisibility(View.GONE);
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        }, listPage);
    }

    /**
     * Sets up the action bar with the title visible and the search field hidden. Tapping the
     * search icon swaps the title for the field and the search button and forces the soft keyboard
     * open. This needs resources, which onAttach sets.
     */
    public void initViews(View rootView) {
        searchIcon = rootView.findViewById(R.id.img_search);
        searchButton = rootView.findViewById(R.id.btnSearch);
        searchView = rootView.findViewById(R.id.ab_search_view);
        searchView.setVisibility(View.GONE);
        // Cài đặt nút quay lại
        ImageView backButton = rootView.findViewById(R.id.ab_back_btn);
        titleText = rootView.findViewById(R.id.ab_title);
        titleText.setText(resources.getString(R.string.avno_title_select));
        titleText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleText.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                searchView.requestFocus();
                searchButton.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // The button colour only signals whether there is text. searchNumbers separately
                // ignores an empty or blank query.
                if (TextUtils.isEmpty(sequence)) {
                    searchButton.setTextColor(ContextCompat.getColor(activity, R.color.color_un_sub));
                } else {
                    searchButton.setTextColor(ContextCompat.getColor(activity, R.color.bg_kakoak));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to page 1 makes the new query replace the list instead of appending
                // to it.
                searchPage = 1;
                searchNumbers();
                activity.hideKeyboardDelayed();
            }
        });

    }

    private void setupListeners() {
        // A click runs the whole registration flow: profile check, first OTP request, OTP dialog,
        // then registration with the code and token.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int pos, Object item) {
                UserProfile profile = application.getAccountManager().getCurrentAccount();
                Logger.info(TAG, "số sim ảo hiện tại : " + profile.getAvnoNumber());
                // Registration needs both ID card fields. If either is empty, the user is offered
                // the profile editor and no OTP is requested.
                if (TextUtils.isEmpty(profile.getIdCardNumber()) || TextUtils.isEmpty(profile.getIdCardImage())) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, false);
                    dialog.setMessage(resources.getString(R.string.avno_update_cmnd));
                    dialog.setPositiveLabel(resources.getString(R.string.ok));
                    dialog.setNegativeLabel(resources.getString(R.string.cancel));
                    dialog.setPositiveListener(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object obj) {
                            ChatNavigator.openEditProfile(activity, true);
                        }
                    });
                    dialog.show();
                } else {
                    AvnoNumber number = (AvnoNumber) item;
                    Logger.info(TAG, "register AVNO : " + number);
                    // Rewrites the international prefix to the local form, for example "+84123"
                    // becomes "0123". Only this first OTP request uses the rewritten number.
                    String phone = number.getNumber().replace("+84", "0");
                    AvnoHelper.getInstance(application).requestOtp(phone, new AvnoHelper.ItemCallback() {
                        @Override
                        public void onSuccess(SessionInfo sessionInfo) {
                            // The dialog is an anonymous subclass whose callbacks carry out
                            // confirm, cancel and resend. It is stored in loadingDialog so the
                            // nested callbacks can reach it.
                            loadingDialog = new OtpDialog(activity) {
                                @Override
                                public void onConfirm(String otp) {
                                    activity.showDialogWithMessageRes("", R.string.loading);
                                    // Sử dụng token đã lưu thay vì lấy từ sessionInfo mỗi lần
                                    if (!tokenRefreshed) {
                                        token = sessionInfo.getToken();
                                    }
                                    AvnoHelper.getInstance(application).registerNumber(activity, number, otp, token, new AvnoHelper.RegisterCallback() {
                                        @Override
                                        public void onSuccess(String url) {
                                            activity.dismissLoadingDialog();
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            // The result dialog shows the returned url text as its
                                            // message, and closing it finishes the activity.
                                            ConfirmDialog dialog = new ConfirmDialog(activity, false);
                                            dialog.setMessage(url);
                                            dialog.setPositiveLabel(activity.getResources().getString(R.string.close));
                                            dialog.show();
                                            dialog.setPositiveListener(new DialogCallback2<Object>() {
                                                @Override
                                                public void onPositive(Object obj) {
                                                    activity.finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            activity.dismissLoadingDialog();
                                            // With code 0 the OTP dialog stays open, shows its
                                            // error and clears the input for another try. Any
                                            // other code shows the message and closes the dialog.
                                            if (code == 0) {
                                                if (loadingDialog != null) {
                                                    loadingDialog.showOtpError();
                                                    loadingDialog.resetOtpInput();
                                                }
                                            } else {
                                                showErrorDialog(message);
                                                dismiss();
                                            }
                                        }
                                    });
                                    // This runs right after the request is sent, not when it
                                    // answers. The next confirm therefore uses sessionInfo's token
                                    // again unless another resend succeeds first.
                                    tokenRefreshed = false; // Reset flag sau khi sử dụng
                                }

                                @Override
                                public void onCancelClick() {
                                    dismiss();
                                }

                                @Override
                                public void onResend() {
                                    if (loadingDialog != null) {
                                        // Restarts the dialog's countdown from 180 before the new
                                        // OTP is requested.
                                        loadingDialog.setCountdown(180);
                                        loadingDialog.startCountdown();
                                    }
                                    AvnoHelper.getInstance(application).requestOtp(number.getNumber(), new AvnoHelper.ItemCallback() {
                                        @Override
                                        public void onSuccess(SessionInfo sessionInfo) {
                                            // Cập nhật token mới khi resend OTP
                                            token = sessionInfo.getToken();
                                            tokenRefreshed = true; // Đánh dấu token đã được refresh
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            showErrorDialog(message);
                                        }
                                    });
                                }
                            };
                            // The dialog cannot be closed by touching outside it or by the back
                            // key, only through its own callbacks.
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                        }

                        @Override
                        public void onError(int code, String message) {
                            // loadingDialog may still hold the dialog from an earlier number,
                            // which is why it is dismissed here.
                            showErrorDialog(message);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onLongClick(View view, int pos, Object item) {

            }
        });
        // The scroll listener is wrapped by the application before it is registered. It does
        // nothing while the list is empty or when the scroll is not downward.
        recyclerView.a(application.wrapScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                    return;
                }

                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) ListNumberAvailableFragment.this.recyclerView.getLayoutManager();
                    if (layoutManager == null) return;

                    firstVisibleItem = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();

                    // For example, firstVisibleItem 15 plus visibleItemCount 5 reaches a
                    // totalItemCount of 20, so a load starts, provided none is pending and the
                    // last page was not empty.
                    if ((firstVisibleItem + visibleItemCount) >= totalItemCount &&
                            !loading && !noMoreResults) {
                        // Whether the search field is visible decides which list gets paged. Once
                        // the field is shown, scrolling always pages the search.
                        if (searchView.getVisibility() != View.VISIBLE) {
                            loadMoreNumbers();
                        } else {
                            Logger.debug(TAG, "onLoadMoreSearch");
                            loadMoreSearchResults();
                        }
                    }
                }
            }
        }));
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either an Enter key event or the IME Done action starts a fresh search from page
                // 1. Returning false leaves the field's default handling in place.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    searchPage = 1;
                    searchNumbers();
                }
                return false;
            }
        });
    }

    private void showErrorDialog(String message) {
        // Returns without showing anything if onAttach has not yet set activity.
        if (activity == null) return;
        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setMessage(message);
        dialog.setPositiveLabel(activity.getResources().getString(R.string.close));
        dialog.show();
    }

    /**
     * The item adapter starts empty and is wrapped in a HeaderFooterAdapter whose footer holds the
     * hidden load-more row. showLoading stays up until the first answer calls hideLoading.
     */
    public void setupRecyclerView(View rootView, LayoutInflater inflater, ViewGroup container) {
        recyclerView = rootView.findViewById(R.id.recycler_view_list_number_avno);
        setupEmptyView(inflater, recyclerView, null);
        suggestText = rootView.findViewById(R.id.tvw_lordenix_suggest);
        recyclerView.setLayoutManager(new LinearLayoutManager(application));
        View loadMoreView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = loadMoreView.findViewById(R.id.load_more_layout);
        loadMoreLayout.setVisibility(View.GONE);
        adapter = new AvnoNumberAdapter(application, new ArrayList<>());
        headerAdapter = new HeaderFooterAdapter(adapter);
        headerAdapter.addFooter(loadMoreView);
        recyclerView.setAdapter(headerAdapter);
        suggestText.setVisibility(View.GONE);
        showLoading();
    }

    private void loadMoreSearchResults() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        // loading is set before the request so the next scroll events cannot start a second load
        // for the same page.
        loading = true;
        searchPage++;
        searchNumbers();
    }

    private void loadMoreNumbers() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        loading = true;
        // The page is advanced before loadNumbers, which reads listPage when it builds the
        // request.
        listPage++;
        loadNumbers();
    }

    /**
     * A blank query returns without touching the list or the flags. Page 1 replaces the adapter's
     * items and sets the suggestion text to the query, while later pages append. An empty page 1
     * clears the list and shows the no-result text, and any empty page sets noMoreResults.
     */
    private void searchNumbers() {
        String query = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // The loading view is shown only for the first page; later pages show the footer row
        // instead.
        if (searchPage == 1) {
            showLoading();
        }
        loading = true;
        // Cleared so that a new query can page again after an earlier one ran out of results.
        noMoreResults = false;
        AvnoHelper.getInstance(application).searchNumbers(query, new AvnoHelper.ListCallback() {
            @Override
            public void onSuccess(ArrayList<AvnoNumber> response) {
                Logger.debug(TAG, "onSuccess: " + response.size());
                loading = false;
                loadMoreLayout.setVisibility(View.GONE);
                hideLoading();
                if (response.isEmpty()) {
                    if (searchPage == 1) {
                        suggestText.setText(String.format(resources.getString(R.string.avno_search_no_result), query));
                        // Setting the empty response clears the previous results, so stale numbers
                        // do not stay under the no-result text.
                        adapter.setItems(response);
                        adapter.notifyDataSetChanged();
                    }
                    noMoreResults = true;
                } else {
                    if (searchPage == 1) {
                        suggestText.setText(String.format(resources.getString(R.string.avno_search_result), query));
                        adapter.setItems(response);
                    } else {
                        adapter.addItems(response);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Both spinners are hidden, but the adapter's items and searchPage are left as
                // they were.
                hideLoading();
                loadMoreLayout.setVisibility(View.GONE);
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        }, searchPage);
    }
}
