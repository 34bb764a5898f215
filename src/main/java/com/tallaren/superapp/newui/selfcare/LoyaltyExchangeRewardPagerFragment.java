/*
 * Runs one page of a loyalty-point exchange pager: the user either picks a listed package or types
 * or slides a number of points to convert into data, voice or SMS. newInstance injects the package
 * list and the conversion-rate model into fields. onCreateView then runs initView to wire the
 * views, loadData to read vasType from the arguments, and updateData to fill the list and set
 * visibility. The adapter receives this fragment as its listener; package picks and the submit
 * button reach onExchangePackage or onExchangePoint, which check the balance from
 * SCUtils.getCurrentLoyalty, confirm in a dialog and then call SelfcareApi.
 */
package com.tallaren.superapp.newui.selfcare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentPagerLoyaltyExchangeRewardBinding;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.adapter.LoyaltyExchangeRewardNewAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.model.SCExchangePointModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.HyperlinkListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoyaltyExchangeRewardPagerFragment extends BaseFragmentNew implements AbsInterface.OnExchangeRewardListener {

    /**
     * Assigned both in onCreateView and in setViewBinding, so it holds whichever inflation ran
     * last.
     */
    private FragmentPagerLoyaltyExchangeRewardBinding binding;
    private LoyaltyExchangeRewardNewAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Not stored in the arguments bundle, so it is only filled when the fragment is built through
     * newInstance. An empty list hides the RecyclerView and may reveal the free-form exchange
     * layout.
     */
    ArrayList<SCExchangePackageModel> packagesList = new ArrayList<>();
    /**
     * Conversion rates: the typed points are divided by getData, getVoice or getSms to preview the
     * amount. When null, no preview is shown and updateData hides the free-form layout.
     */
    private SCExchangePointModel currentExchange;

    /**
     * Starts at 1 and is replaced by the SCBundle type in loadData. 1 previews MB, 0 and -2
     * preview seconds, -1 previews SMS, and 2 with an empty list shows the empty state. It is also
     * passed as the unit to exchangePoint.
     */
    private int vasType = 1;

    /**
     * Sends the chosen unit and point count without further checks; onExchangePoint has already
     * checked the balance and rejected zero.
     */
    private void doExchangePoint(final int unit, final int point) {
        SelfcareApi.getInstance().exchangePoint(
                unit,
                point,
                new HttpCallBack() {

                    @Override
                    public void onFailure(
                            final String message) {
                        // A transport-level failure always shows the generic error, whatever the
                        // message.
                        super.onFailure(message);
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }

                    @Override
                    public void onSuccess(
                            final String response) throws Exception {
                        try {
                            JSONObject jsonResponse =
                                    new JSONObject(response);
                            // Success here is a "code" field of 200; a missing code becomes -1 and
                            // is treated as failure.
                            int resCode = jsonResponse.optInt("code", -1);
                            String message = jsonResponse.optString("message");
                            String desc = jsonResponse.optString("desc");
                            // Prefers message and falls back to desc only when message is empty
                            // and desc is not. For example, message "" and desc "X" gives "X",
                            // message "A" and desc "B" gives "A", and both empty gives "".
                            message = TextUtils.isEmpty(desc) || !TextUtils.isEmpty(message) ? message : desc;
                            if (resCode == 200) {
                                mActivity.showToast("Exchange point success!");
                                // Posts SCAccountEvent with the value 4 on the default EventBus,
                                // as the other successful point and package exchanges in this
                                // class also do.
                                EventBus.getDefault().post(new SCAccountEvent(
                                        4
                                ));
                            } else {
                                mActivity.showToast(message);
                            }
                        } catch (Exception ex) {
                            // Reached when the body is not valid JSON or a UI call throws; the
                            // error is logged and the generic error is toasted.
                            Log.e(
                                    TAG, "Exception",
                                    ex
                            );
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }
                    }
                }
        );
    }

    /**
     * Type 2 items go through exchangeVasPackage with a second argument of 0, and every other type
     * goes through exchangePackage with only the product code. The two endpoints report results
     * differently: responseCode 0 for one, code 200 for the other.
     */
    private void doExchangePackage(final SCExchangePackageModel item) {
        if (item.getType() == 2) {
            SelfcareApi.getInstance().exchangeVasPackage(
                    item.getProductCode(),
                    0,
                    item.getPoint(),
                    new HttpCallBack() {

                        @Override
                        public void onFailure(
                                final String message) {
                            super.onFailure(message);
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }

                        @Override
                        public void onSuccess(
                                final String response)
                                throws Exception {
                            try {
                                JSONObject jsonObject =
                                        new JSONObject(response);
                                int responseCode =
                                        jsonObject.optInt(
                                                "responseCode",
                                                -1
                                        );
                                // The VAS endpoint signals success with responseCode 0, not with
                                // code 200.
                                if (responseCode == 0) {
                                    mActivity.showToast(AppResources.string.text_exchange_package_success);
                                    EventBus.getDefault().post(new SCAccountEvent(
                                            4
                                    ));
                                } else if (responseCode == 408) {
                                    // A responseCode of 408 means the package is already
                                    // registered; confirming re-sends the request through
                                    // doExchangeVasPackage with a second argument of 1.
                                    DialogConfirm dialogConfirm = new DialogConfirm(
                                            mActivity,
                                            false
                                    );
                                    dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
                                    dialogConfirm.setMessage("Package already registered. Do you want to unregister it?");
                                    dialogConfirm.setUseHtml(true);
                                    dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
                                    dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
                                    dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                                        @Override
                                        public void onPositive(
                                                Object result) {
                                            LoyaltyExchangeRewardPagerFragment.
                                                    this.
                                                    doExchangeVasPackage(
                                                            item
                                                    );
                                        }
                                    });
                                    dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
                                        @Override
                                        public void onClickHyperLink(
                                                String url) {
                                            UrlConfigHelper.getInstance(mActivity);
                                            UrlConfigHelper.gotoWebViewOnMedia(
                                                    ApplicationController.self(),
                                                    mActivity,
                                                    url
                                            );
                                        }
                                    });
                                    dialogConfirm.setButtonTextColor(
                                            mActivity
                                                    .getResources()
                                                    .getColor(
                                                            AppResources.color.sc_primary
                                                    )
                                    );
                                    if (!dialogConfirm.isShowing()) {
                                        dialogConfirm.show();
                                    }
                                } else {
                                    // Any other response code gets the generic error; the server's
                                    // own text is not read on this path.
                                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                                }
                            } catch (Exception ex) {
                                Log.e(
                                        TAG, "Exception",
                                        ex
                                );
                                mActivity.showToast(AppResources.string.e601_error_but_undefined);
                            }
                        }
                    }
            );
        } else {
            // Non-VAS packages are identified by product code alone, and no point amount is sent.
            SelfcareApi.getInstance().exchangePackage(
                    item.getProductCode(),
                    new HttpCallBack() {

                        @Override
                        public void onFailure(
                                final String message) {
                            super.onFailure(message);
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }

                        @Override
                        public void onSuccess(
                                final String response) throws Exception {
                            try {
                                JSONObject jsonResponse =
                                        new JSONObject(response);
                                // Same parsing as in doExchangePoint: code 200 is success, and
                                // otherwise message, or desc when message is empty, is toasted.
                                int resCode = jsonResponse.optInt("code", -1);
                                String message = jsonResponse.optString("message");
                                String desc = jsonResponse.optString("desc");
                                message = TextUtils.isEmpty(desc) || !TextUtils.isEmpty(message) ? message : desc;
                                if (resCode == 200) {
                                    mActivity.showToast(AppResources.string.text_exchange_package_success);
                                    EventBus.getDefault().post(new SCAccountEvent(
                                            4
                                    ));
                                } else {
                                    mActivity.showToast(message);
                                }
                            } catch (Exception ex) {
                                Log.e(
                                        TAG, "Exception",
                                        ex
                                );
                                mActivity.showToast(AppResources.string.e601_error_but_undefined);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Called only from the confirm dialog shown for responseCode 408. It sends the same product
     * and points with a second argument of 1. Success shows an unregister toast and, unlike the
     * other exchanges, posts no EventBus event.
     */
    private void doExchangeVasPackage(
            final SCExchangePackageModel item) {
        SelfcareApi.getInstance().exchangeVasPackage(
                item.getProductCode(),
                1,
                item.getPoint(),
                new HttpCallBack() {

                    @Override
                    public void onFailure(
                            final String message) {
                        super.onFailure(message);
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }

                    @Override
                    public void onSuccess(
                            final String response)
                            throws Exception {
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(response);
                            // A missing responseCode becomes -1, which falls into the
                            // generic-error branch.
                            int responseCode = jsonObject.optInt(
                                    "responseCode",
                                    -1
                            );
                            if (responseCode == 0) {
                                mActivity.showToast("Unregister package success!");
                            } else {
                                mActivity.showToast(AppResources.string.e601_error_but_undefined);
                            }
                        } catch (Exception ex) {
                            Log.e(
                                    TAG, "Exception",
                                    ex
                            );
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                        }
                    }
                }
        );
    }

    /**
     * Any exception thrown while wiring is caught and only printed, which can leave the page
     * partly set up. Exceptions thrown later inside the listeners are not covered by this try.
     */
    private void initView() {
        try {
            adapter = new LoyaltyExchangeRewardNewAdapter(mActivity, this);
            // The layout manager, fixed size and disabled nested scrolling are set only when the
            // list has no item decorations; the adapter is attached either way.
            if (binding.recyclerView.getItemDecorationCount() <= 0) {
                layoutManager = new LinearLayoutManager(mActivity);
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setLayoutManager(layoutManager);
            }
            binding.recyclerView.setAdapter(adapter);

            // Retry after a loading error reruns only loadData, which re-reads vasType and toggles
            // visibility; it does not refill the adapter.
            binding.loadingView.setLoadingErrorListener(view -> loadData());

            binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View v) {
                    // A blank or whitespace-only field does nothing. Otherwise the trimmed text is
                    // parsed and passed to onExchangePoint with the page's vasType as the unit.
                    if (!binding.edtPoints
                            .getText()
                            .toString()
                            .isEmpty() && !binding.edtPoints
                            .getText()
                            .toString()
                            .trim()
                            .isEmpty()) {
                        int points = Integer.parseInt(binding.edtPoints
                                .getText()
                                .toString()
                                .trim());
                        onExchangePoint(
                                vasType,
                                points
                        );
                    }
                }
            });

            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(
                        SeekBar seekBar,
                        int progress,
                        boolean fromUser) {
                    // Only user drags copy progress into the field. The text watcher's own
                    // setProgress arrives with fromUser false, which stops the two listeners from
                    // feeding each other in a loop.
                    if (fromUser) {
                        binding.edtPoints.setText(String.valueOf(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(
                        SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(
                        SeekBar seekBar) {

                }
            });

            // The slider maximum is the current exchangeable balance cast to int, or 0 when there
            // is no loyalty data or no points. SeekBar clamps setProgress to this maximum, so a
            // typed value above the balance parks the thumb at the end while the field keeps the
            // larger number.
            if (SCUtils.getCurrentLoyalty() != null && SCUtils.getCurrentLoyalty().getExchangePoint() > 0) {
                binding.tvCurrentPoint.setText(SCUtils.getCurrentLoyalty().getExchangePoint() + " " + getString(
                        AppResources.string.points_v3)
                );
                binding.seekBar.setMax((int) SCUtils.getCurrentLoyalty().getExchangePoint());
            } else {
                binding.seekBar.setMax(0);
            }

            binding.edtPoints.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(
                        CharSequence s,
                        int start,
                        int before,
                        int count) {
                    // Reads the field again rather than using s; the value is trimmed before
                    // parsing.
                    String input = binding.edtPoints.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        // Drops one leading zero only when the text is longer than two characters,
                        // and only in the local copy, not in the field. For example, "007" becomes
                        // "07" and parses to 7, "05" stays "05" and parses to 5.
                        if (input.length() > 2) {
                            if (input.startsWith("0")) {
                                input = input.replaceFirst("0", "");
                            }
                        }
                        int inputInt = Integer.parseInt(input);
                        binding.seekBar.setProgress(inputInt);
                        if (currentExchange != null) {
                            if (vasType == 1) {
                                // The preview is points divided by the per-unit rate, truncated to
                                // an int. For example, 250 points with getData of 10 shows "25
                                // MB". Types outside 1, 0, -2 and -1 get no preview.
                                int result = (int) (inputInt / currentExchange.getData());
                                binding.edtValue.setText(result + " MB");
                            } else if (vasType == 0 || vasType == -2) {
                                int result = (int) (inputInt / currentExchange.getVoice());
                                binding.edtValue.setText(result + " S");
                            } else if (vasType == -1) {
                                int result = (int) (inputInt / currentExchange.getSms());
                                binding.edtValue.setText(result + " SMS");
                            }
                        }
                    } else {
                        // Clearing the field writes "0" back. That fires this watcher once more
                        // with "0", which parses to 0 and sets the slider to 0.
                        binding.edtPoints.setText("0");
                        binding.seekBar.setProgress(0);
                    }
                }

                @Override
                public void beforeTextChanged(
                        CharSequence s,
                        int start,
                        int count,
                        int after) {

                }

                @Override
                public void afterTextChanged(
                        Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an SCBundle stored under "DATA" when arguments exist. Types 1, 0 and -2 show the
     * list and show the free-form layout only when the list is empty. Type -1 hides the list and
     * always shows the layout. Other types leave visibility unchanged.
     */
    private void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            SCBundle data = (SCBundle) bundle.getSerializable("DATA");
            vasType = data.getType();
        }

        // isRefresh comes from the base class; when it is false the loading indicator starts, and
        // updateData later ends it with loadFinish or loadEmpty.
        if (!isRefresh) {
            binding.loadingView.loadBegin();
        }

        if (vasType == 1) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (packagesList != null
                    && packagesList.size()
                    > 0) {
                binding.layoutExchange.setVisibility(View.GONE);
            } else {
                binding.layoutExchange.setVisibility(View.VISIBLE);
            }
        } else if (vasType == 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (packagesList != null
                    && packagesList.size()
                    > 0) {
                binding.layoutExchange.setVisibility(View.GONE);
            } else {
                binding.layoutExchange.setVisibility(View.VISIBLE);
            }
        } else if (vasType == -1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutExchange.setVisibility(View.VISIBLE);
        } else if (vasType == -2) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (packagesList != null
                    && packagesList.size()
                    > 0) {
                binding.layoutExchange.setVisibility(View.GONE);
            } else {
                binding.layoutExchange.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The bundle travels as fragment arguments, but the package list and rate model are assigned
     * directly to fields.
     */
    public static LoyaltyExchangeRewardPagerFragment newInstance(
            final Bundle bundle,
            ArrayList<SCExchangePackageModel> packageModelList,
            SCExchangePointModel currentList) {
        final LoyaltyExchangeRewardPagerFragment fragment = new LoyaltyExchangeRewardPagerFragment();
        fragment.setArguments(bundle);
        fragment.packagesList = packageModelList;
        fragment.currentExchange = currentList;
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back press closes the whole host activity, not only this page.
        mActivity.finish();
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Order matters here. initView must create the adapter before updateData, which skips filling
     * a null adapter. loadData must set vasType from the arguments before updateData checks it for
     * 2. updateData runs last, so its visibility choices override those made by loadData.
     */
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        binding = FragmentPagerLoyaltyExchangeRewardBinding.inflate(
                inflater,
                container,
                false
        );
        initView();
        loadData();
        updateData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns silently when there is no loyalty data. A package that costs more than the balance
     * only shows the point error. Otherwise a confirm dialog shows the package's point cost with
     * the word "package", and OK leads to doExchangePackage.
     */
    @Override
    public void onExchangePackage(final SCExchangePackageModel item) {
        if (SCUtils.getCurrentLoyalty() == null) {
            return;
        }
        if (SCUtils.getCurrentLoyalty().getExchangePoint() < item.getPoint()) {
            mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error_point));
            return;
        }
        DialogConfirm dialogConfirm = new DialogConfirm(
                mActivity,
                false
        );
        dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
        dialogConfirm.setMessage(
                mActivity.getString(
                        AppResources.string.sc_exchange_reward_confirm,
                        item.getPoint(),
                        "package"
                ));
        dialogConfirm.setUseHtml(true);
        dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
        dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(
                    Object result) {
                doExchangePackage(item);
            }
        });
        dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
            @Override
            public void onClickHyperLink(
                    String url) {
                UrlConfigHelper.getInstance(mActivity);
                UrlConfigHelper.gotoWebViewOnMedia(
                        ApplicationController.self(),
                        mActivity,
                        url
                );
            }
        });
        dialogConfirm.setButtonTextColor(
                mActivity
                        .getResources()
                        .getColor(AppResources.color.sc_primary)
        );
        if (!dialogConfirm.isShowing()) {
            dialogConfirm.show();
        }
    }

    /**
     * Checks run in a fixed order: no loyalty data returns silently, a point count above the
     * balance shows the point error, and zero shows the general error. For example, with a balance
     * of 100, a request of 150 fails the first check and a request of 0 fails the second.
     */
    @Override
    public void onExchangePoint(
            final int type,
            final int point) {
        if (SCUtils.getCurrentLoyalty() == null) {
            return;
        }
        if (SCUtils.getCurrentLoyalty().getExchangePoint() < point) {
            mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error_point));
            return;
        }
        if (point == 0) {
            mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error));
            return;
        }
        // Type 0 gets "Second" with no leading space and -1 gets " SMS"; every other type,
        // including 1 and -2, gets " MB".
        String title = "";
        if (type == 0) {
            title = "Second";
        } else if (type == -1) {
            title = " SMS";
        } else {
            title = " MB";
        }
        DialogConfirm dialogConfirm = new DialogConfirm(
                mActivity,
                false
        );
        dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
        dialogConfirm.setMessage(
                mActivity.getString(
                        AppResources.string.sc_exchange_reward_confirm,
                        point,
                        title
                ));
        dialogConfirm.setUseHtml(true);
        dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
        dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(
                    Object result) {
                // The same type and point count shown in the dialog are sent, so the server
                // receives the unit used for the label.
                doExchangePoint(
                        type,
                        point
                );
            }
        });
        dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
            @Override
            public void onClickHyperLink(
                    String url) {
                UrlConfigHelper.getInstance(mActivity);
                UrlConfigHelper.gotoWebViewOnMedia(
                        ApplicationController.self(),
                        mActivity,
                        url
                );
            }
        });
        dialogConfirm.setButtonTextColor(
                mActivity
                        .getResources()
                        .getColor(AppResources.color.sc_primary)
        );
        if (!dialogConfirm.isShowing()) {
            dialogConfirm.show();
        }
    }

    @Override
    public ViewBinding setViewBinding() {
        // Inflates without a parent container and stores the result in binding as a side effect of
        // returning it.
        return binding = FragmentPagerLoyaltyExchangeRewardBinding.inflate(getLayoutInflater());
    }

    /**
     * Depends on adapter and binding already existing, and uses the current packagesList,
     * currentExchange and vasType. A non-empty list is pushed to the adapter and shown; otherwise
     * the list is hidden. With rates present, the free-form layout appears only when the list is
     * empty and vasType is not 2. Type 2 with an empty list shows the empty state and returns
     * before loadFinish. For example, vasType 1 with an empty list and rates present shows the
     * layout and finishes loading.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateData() {
        if (this.packagesList != null
                && this.packagesList.size() > 0) {
            if (adapter != null) {
                adapter.setItemsList(this.packagesList);
                // The whole list is rebound; the lint warning for this is suppressed by the method
                // annotation.
                adapter.notifyDataSetChanged();
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }

        if (currentExchange != null) {
            if (packagesList != null
                    && packagesList.size()
                    > 0) {
                binding.layoutExchange.setVisibility(View.GONE);
            } else if (vasType == 2) {
                binding.layoutExchange.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingView.loadEmpty();
                return;
            } else {
                binding.layoutExchange.setVisibility(View.VISIBLE);
            }
        } else {
            // Without rates the free-form layout stays hidden, even when the list is empty.
            binding.layoutExchange.setVisibility(View.GONE);
        }
        binding.loadingView.loadFinish();
    }
}
