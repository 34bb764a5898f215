/*
 * Presents a screen where the user spends loyalty points in one of two ways: converting a chosen
 * number of points into data, voice seconds or SMS, or redeeming a package picked from a
 * two-column grid. The screen kind comes from vasType, which loadData reads from the "DATA"
 * SCBundle argument before setting labels and starting the loading view. Package and rate data
 * arrive later through updateData, which fills the adapter, stores currentExchange and ends
 * loading. The seek bar and the points field mirror each other, and the field's watcher converts
 * points to a unit amount using currentExchange. Taps go through onExchangePoint or
 * onExchangePackage, which check the balance from SCUtils.getCurrentLoyalty, confirm in a dialog,
 * call SelfcareApi and post SCAccountEvent(4) on success.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.AlbumDetailGridItemDecoration;
import com.tallaren.superapp.base.widget.CustomGridLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.selfcare.adapter.SCExchangeRewardAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.model.SCExchangePointModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.HyperlinkListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The adapter is built with this fragment as its listener, so its callbacks land in
 * onExchangePackage and onExchangePoint below; the submit button also calls onExchangePoint
 * directly.
 */
public class SCExchangeRewardFragment extends BaseFragment implements AbsInterface.OnExchangeRewardListener {
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private View layout_back, layout_exchange;
    private ImageView btnBack;
    private TextView tvTitle, tvExchangePackageTitle, tvExchangePoint, tvCurrentPoint, btnSubmit;

    private SeekBar seekBar;
    private EditText edtPoints, edtValue;

    private LinearLayoutManager layoutManager;
    private SCExchangeRewardAdapter adapter;
    /**
     * Screen kind: 1 is data, 0 is freetalk, -1 is other (SMS) and 2 is the VAS package list. It
     * stays 1 until loadData reads the arguments, and it picks the labels, the unit in the value
     * field and which panels updateData shows.
     */
    private int vasType = 1;

    /**
     * Conversion rates set by updateData. While this is null, the points field still drives the
     * seek bar but no unit value is computed.
     */
    SCExchangePointModel currentExchange;
    /**
     * Replaced as a whole by updateData, which treats a null list the same as an empty one.
     */
    ArrayList<SCExchangePackageModel> packagesList = new ArrayList<>();

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_exchange_reward;
    }

    /**
     * Callers pass a Bundle holding an SCBundle under the key "DATA"; loadData reads its type to
     * set vasType.
     */
    public static SCExchangeRewardFragment newInstance(Bundle bundle) {
        SCExchangeRewardFragment f = new SCExchangeRewardFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public String getName() {
        return "SCPackageFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before loadData, because loadData writes titles and visibility into
        // the views that initView finds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds views and wires listeners inside one try block, so a failure part way through logs a
     * stack trace and leaves the later listeners unattached instead of crashing view creation.
     */
    private void initView(View view) {
        try {
            loadingView = view.findViewById(AppResources.id.loading_view);
            recyclerView = view.findViewById(AppResources.id.recycler_view);

            layout_back = view.findViewById(AppResources.id.layout_back);
            layout_back.setVisibility(View.GONE);
            btnBack = view.findViewById(AppResources.id.btnBack);
            tvTitle = view.findViewById(AppResources.id.tvTitle);
            layout_exchange = view.findViewById(AppResources.id.layout_exchange);
            tvExchangePackageTitle = view.findViewById(AppResources.id.tvExchangePackageTitle);
            tvExchangePoint = view.findViewById(AppResources.id.tvExchangePoint);
            tvCurrentPoint = view.findViewById(AppResources.id.tvCurrentPoint);
            seekBar = view.findViewById(AppResources.id.seekBar);
            edtPoints = view.findViewById(AppResources.id.edtPoints);
            edtValue = view.findViewById(AppResources.id.edtValue);
            btnSubmit = view.findViewById(AppResources.id.btnSubmit);

            adapter = new SCExchangeRewardAdapter(mActivity, this);

            // The two-column layout manager and spacing are added only when the RecyclerView has
            // no decoration yet, so the gap is never added twice. If a decoration is already
            // present, the existing layout manager is kept.
            if (recyclerView.getItemDecorationCount() <= 0) {
                layoutManager = new CustomGridLayoutManager(mActivity, 2);
                int spacing = mActivity.getResources().getDimensionPixelOffset(AppResources.dimen.padding_16);
                boolean includeEdge = true;
                recyclerView.addItemDecoration(new AlbumDetailGridItemDecoration(2, spacing, includeEdge));
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
            }
            recyclerView.setAdapter(adapter);

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.onBackPressed();
                }
            });

            // Retrying after a load error reruns loadData, which re-reads the arguments and
            // restarts the loading view; the separate retry button has an empty handler.
            loadingView.setLoadingErrorListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            loadingView.setBtnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or whitespace-only field is ignored. Otherwise the trimmed text is
                    // parsed and sent with the current vasType, so the unit follows the screen
                    // kind.
                    if (!edtPoints.getText().toString().isEmpty() && !edtPoints.getText().toString().trim().isEmpty()) {
                        int points = Integer.parseInt(edtPoints.getText().toString().trim());
                        onExchangePoint(vasType, points);
                    }
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user changes write the field. The text watcher's setProgress calls
                    // arrive with fromUser false, which stops the field and the bar from updating
                    // each other in a loop.
                    if (fromUser)
                        edtPoints.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The balance label and the seek bar limit come from the current loyalty record. With
            // no record or a zero balance the max is 0, so the bar always yields 0 and
            // onExchangePoint rejects a submit.
            if (SCUtils.getCurrentLoyalty() != null && SCUtils.getCurrentLoyalty().getExchangePoint() > 0) {
                tvCurrentPoint.setText(SCUtils.getCurrentLoyalty().getExchangePoint() + " " + getString(AppResources.string.points_v3));
                seekBar.setMax((int) SCUtils.getCurrentLoyalty().getExchangePoint());
            } else {
                seekBar.setMax(0);
            }
            edtPoints.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Reads the field itself rather than charSequence, trimmed. Each keystroke and
                    // each setText from the seek bar passes through here.
                    String input = edtPoints.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        // special case: remove first 0 in input
                        if (input.length() > 2 && input.startsWith("0"))
                            input = input.replaceFirst("0", "");

                        // Leading-zero removal applies only to inputs of three or more characters:
                        // "012" becomes "12", while "05" is left as it is and parses to 5 anyway.
                        // setProgress clamps to the seek bar range, so typing 500 with a 300-point
                        // balance puts the bar at 300 while the field still shows 500.
                        int val = Integer.parseInt(input);
                        seekBar.setProgress(val);
                        int res = 0;
                        // The unit value is points divided by the rate for the screen kind,
                        // truncated to an int. For example, 105 points at a data rate of 10 gives
                        // "10 MB". vasType 2 has no branch, so edtValue is left unchanged for it.
                        if (currentExchange != null) {
                            if (vasType == 1) { // data type
                                res = (int) (val / currentExchange.getData());
                                edtValue.setText(res + " MB");
                            } else if (vasType == 0) { // freetalk type
                                res = (int) (val / currentExchange.getVoice());
                                edtValue.setText(res + " S");
                            } else if (vasType == -1) { // other type
                                res = (int) (val / currentExchange.getSms());
                                edtValue.setText(res + " SMS");
                            }
                        }
                    } else {
                        // Clearing the field puts back "0". That setText re-enters this method
                        // with "0", which takes the branch above and sets progress 0 again.
                        edtPoints.setText("0");
                        seekBar.setProgress(0);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        // Only reads the arguments and updates labels; no request is made here, and the data comes
        // in through updateData.
        Bundle bundle = getArguments();
        if (bundle != null) {
            SCBundle scBundle = (SCBundle) bundle.getSerializable("DATA");
            // Without arguments, vasType keeps its previous value, which is 1 at first.
            vasType = scBundle.getType();
        }
        // isRefresh is inherited; when it is set, the loading view is not restarted.
        if (!isRefresh)
            loadingView.loadBegin();
        if (vasType == 1) {
            tvTitle.setText(mActivity.getString(AppResources.string.sc_data_package));
            tvExchangePackageTitle.setText(mActivity.getString(AppResources.string.sc_exchange_reward_data_package));
            tvExchangePoint.setText(mActivity.getString(AppResources.string.sc_exchange_reward_data));
            tvExchangePackageTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (vasType == 0) {
            tvTitle.setText(mActivity.getString(AppResources.string.sc_freetalk_package));
            tvExchangePackageTitle.setText(mActivity.getString(AppResources.string.sc_exchange_reward_freetalk_package));
            tvExchangePoint.setText(mActivity.getString(AppResources.string.sc_exchange_reward_voice));
            tvExchangePackageTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (vasType == -1) {
            tvTitle.setText(mActivity.getString(AppResources.string.sc_other_package));
            tvExchangePoint.setText(mActivity.getString(AppResources.string.sc_exchange_reward_sms));
            tvExchangePackageTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (vasType == 2) {
            tvTitle.setText(mActivity.getString(AppResources.string.vas_new));
            tvExchangePackageTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the points conversion; it runs only after the user confirms in onExchangePoint.
     */
    private void doExchangePoint(int type, int point) {
        SelfcareApi.getInstance().exchangePoint(type, point, new HttpCallBack() {
            @Override
            public void onSuccess(String json) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code", -1);
                    String message = jsonObject.optString("message");
                    String desc = jsonObject.optString("desc");
                    // The server's desc is used when message is empty, so a failure toast has text
                    // whenever either field is set.
                    if (!TextUtils.isEmpty(desc) && TextUtils.isEmpty(message)) {
                        message = desc;
                    }

                    // Code 200 is success and posts SCAccountEvent(4) on the default EventBus. Any
                    // other code, including the -1 default when code is missing, shows the server
                    // message.
                    switch (code) {
                        case 200:
                            mActivity.showToast("Exchange point success!");
                            EventBus.getDefault().post(new SCAccountEvent(4));
                            break;
                        default:
                            mActivity.showToast(message);
                            break;
                    }
                } catch (Exception e) {
                    // Unparseable JSON lands here and shows the generic error toast instead of
                    // propagating.
                    com.tallaren.superapp.util.Log.e(TAG, "Exception", e);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onFailure(String json) {
                super.onFailure(json);
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        });
    }

    private void doExchangePackage(SCExchangePackageModel item) {
        // Packages of type 2 go to the VAS endpoint, whose reply carries responseCode (0 is
        // success) instead of code (200 is success). Every other type uses exchangePackage with
        // only the product code.
        if (item.getType() != 2) {
            SelfcareApi.getInstance().exchangePackage(item.getProductCode(), new HttpCallBack() {
                @Override
                public void onSuccess(String json) throws Exception {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.optInt("code", -1);
                        String message = jsonObject.optString("message");
                        String desc = jsonObject.optString("desc");
                        if (!TextUtils.isEmpty(desc) && TextUtils.isEmpty(message)) {
                            message = desc;
                        }

                        switch (code) {
                            case 200:
                                mActivity.showToast(getString(AppResources.string.text_exchange_package_success));
                                EventBus.getDefault().post(new SCAccountEvent(4));
                                break;
                            default:
                                mActivity.showToast(message);
                                break;
                        }
                    } catch (Exception e) {
                        com.tallaren.superapp.util.Log.e(TAG, "Exception", e);
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }

                @Override
                public void onFailure(String json) {
                    super.onFailure(json);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            });
        } else {
            // Passes 0 as the second argument, while doExchangeVasPackage passes 1 for the same
            // product and point after the unregister prompt.
            SelfcareApi.getInstance().exchangeVasPackage(item.getProductCode(), 0, item.getPoint(), new HttpCallBack() {
                @Override
                public void onSuccess(String json) throws Exception {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.optInt("responseCode", -1);
                        switch (responseCode) {
                            case 0:
                                mActivity.showToast(getString(AppResources.string.text_exchange_package_success));
                                EventBus.getDefault().post(new SCAccountEvent(4));
                                break;
                            // On 408 the dialog text treats the package as already registered and
                            // offers to unregister it. Accepting calls doExchangeVasPackage with
                            // the same item.
                            case 408: {
                                DialogConfirm dialogConfirm = new DialogConfirm(mActivity, false);
                                dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
                                dialogConfirm.setMessage("Package already registered. Do you want to unregister it?");
                                dialogConfirm.setUseHtml(true);
                                dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
                                dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
                                dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                                    @Override
                                    public void onPositive(Object result) {
                                        doExchangeVasPackage(item);
                                    }
                                });
                                dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
                                    @Override
                                    public void onClickHyperLink(String link) {
                                        UrlConfigHelper.getInstance(mActivity);
                                        UrlConfigHelper.gotoWebViewOnMedia(ApplicationController.self(), mActivity, link);
                                    }
                                });
                                dialogConfirm.setButtonTextColor(mActivity.getResources().getColor(AppResources.color.sc_primary));
                                if (!dialogConfirm.isShowing())
                                    dialogConfirm.show();
                                break;
                            }
                            // Any other responseCode shows the generic error, because these
                            // replies are not read for message or desc.
                            default:
                                mActivity.showToast(AppResources.string.e601_error_but_undefined);
                                break;
                        }
                    } catch (Exception e) {
                        com.tallaren.superapp.util.Log.e(TAG, "Exception", e);
                        mActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }

                @Override
                public void onFailure(String json) {
                    super.onFailure(json);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            });
        }
    }

    /**
     * Sends the same product code and point as the VAS exchange, but with 1 as the second
     * argument. Success only shows a toast and posts no SCAccountEvent.
     */
    private void doExchangeVasPackage(SCExchangePackageModel item) {
        SelfcareApi.getInstance().exchangeVasPackage(item.getProductCode(), 1, item.getPoint(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int responseCode = jsonObject.optInt("responseCode", -1);
                    switch (responseCode) {
                        case 0:
                            mActivity.showToast("Unregister package success!");
                            break;
                        default:
                            mActivity.showToast(AppResources.string.e601_error_but_undefined);
                            break;
                    }
                } catch (Exception e) {
                    com.tallaren.superapp.util.Log.e(TAG, "Exception", e);
                    mActivity.showToast(AppResources.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onFailure(String json) {
                super.onFailure(json);
                mActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        });
    }

    @Override
    public void onExchangePackage(SCExchangePackageModel item) {
        // Without a loyalty record the tap is dropped silently.
        if (SCUtils.getCurrentLoyalty() == null) return;

        // The balance check comes before the dialog. For example, a 50-point package with a
        // 30-point balance only shows the not-enough-points toast.
        if (SCUtils.getCurrentLoyalty().getExchangePoint() < item.getPoint()) {
            mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error_point));
        } else {
            DialogConfirm dialogConfirm = new DialogConfirm(mActivity, false);
            dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
            // The confirm string is formatted with the package's point cost and the word
            // "package".
            dialogConfirm.setMessage(mActivity.getString(AppResources.string.sc_exchange_reward_confirm, item.getPoint(), "package"));
            dialogConfirm.setUseHtml(true);
            dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
            dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
            dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    doExchangePackage(item);
                }
            });
            dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
                @Override
                public void onClickHyperLink(String link) {
                    UrlConfigHelper.getInstance(mActivity);
                    UrlConfigHelper.gotoWebViewOnMedia(ApplicationController.self(), mActivity, link);
                }
            });
            dialogConfirm.setButtonTextColor(mActivity.getResources().getColor(AppResources.color.sc_primary));
            if (!dialogConfirm.isShowing())
                dialogConfirm.show();
        }
    }

    @Override
    public void onExchangePoint(int type, int point) {
        // The tap is dropped silently, as in onExchangePackage, when no loyalty record exists.
        if (SCUtils.getCurrentLoyalty() == null) return;

        // The balance check runs before the zero check. So 0 points reaches the zero error, while
        // 500 points with 300 available hits the balance error first.
        if (SCUtils.getCurrentLoyalty().getExchangePoint() < point) {
            mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error_point));
        } else {
            if (point == 0) {
                mActivity.showToast(getString(AppResources.string.sc_exchange_reward_error));
            } else {
                // Unit word for the dialog: 0 gives "Second", -1 gives " SMS", and every other
                // type, including 1 and 2, gives " MB".
                String strType = type == 0 ? "Second" : type == -1 ? " SMS" : " MB";
                DialogConfirm dialogConfirm = new DialogConfirm(mActivity, false);
                dialogConfirm.setLabel(mActivity.getString(AppResources.string.confirm));
                dialogConfirm.setMessage(mActivity.getString(AppResources.string.sc_exchange_reward_confirm, point, strType));
                dialogConfirm.setUseHtml(true);
                dialogConfirm.setNegativeLabel(mActivity.getString(AppResources.string.cancel));
                dialogConfirm.setPositiveLabel(mActivity.getString(AppResources.string.ok));
                dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        // The request uses the type and point captured at the tap, not the field's
                        // later content.
                        doExchangePoint(type, point);
                    }
                });
                dialogConfirm.setHyperLinkListener(new HyperlinkListener() {
                    @Override
                    public void onClickHyperLink(String link) {
                        UrlConfigHelper.getInstance(mActivity);
                        UrlConfigHelper.gotoWebViewOnMedia(ApplicationController.self(), mActivity, link);
                    }
                });
                dialogConfirm.setButtonTextColor(mActivity.getResources().getColor(AppResources.color.sc_primary));
                if (!dialogConfirm.isShowing())
                    dialogConfirm.show();
            }
        }
    }

    /**
     * Called from outside with the loaded packages and rates. It must run after initView, since
     * recyclerView and loadingView are used without null checks.
     */
    public void updateData(ArrayList<SCExchangePackageModel> items, SCExchangePointModel point) {
        packagesList = items;
        currentExchange = point;
        // A non-empty list fills the adapter and shows the grid; a null or empty list hides it.
        if (packagesList != null && packagesList.size() > 0) {
            if (adapter != null) {
                adapter.setItemsList(packagesList);
                adapter.notifyDataSetChanged();
            }
            if (tvExchangePackageTitle != null)
                tvExchangePackageTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (tvExchangePackageTitle != null)
                tvExchangePackageTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // On the VAS screen the list is the whole content, so an empty list shows the empty
            // state and returns before the points-panel step and loadFinish.
            if (vasType == 2) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.loadEmpty();
                return;
            }
        }

        // The points panel needs rates and is hidden on the VAS screen.
        if (currentExchange != null && vasType != 2) {
            if (tvExchangePoint != null)
                tvExchangePoint.setVisibility(View.VISIBLE);
            if (layout_exchange != null)
                layout_exchange.setVisibility(View.VISIBLE);
        } else {
            if (tvExchangePoint != null)
                tvExchangePoint.setVisibility(View.GONE);
            if (layout_exchange != null)
                layout_exchange.setVisibility(View.GONE);
        }

        // Ends loading on every path except the empty VAS case above.
        loadingView.loadFinish();
    }
}
