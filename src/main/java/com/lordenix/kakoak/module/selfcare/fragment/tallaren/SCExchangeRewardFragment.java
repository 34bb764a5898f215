/*
 * Shows a points-exchange screen whose mode (data, voice or SMS) comes from the AccountTabData
 * stored under "DATA" in the fragment arguments. onCreateView binds the views and listeners, then
 * updateHeader reads the mode and sets the titles. setRewards, called from outside, later fills
 * the package grid and shows the free-amount exchange area once a RewardRate exists. There are two
 * exchange paths: a fixed package tapped in the adapter, or a point amount typed or slid in. Each
 * checks the cached SelfCareUtils balance, asks for confirmation, then sends a SelfCareApi request
 * whose JSON reply becomes a toast; on code 200 it also hands SelfCareEvent type 4 to the default
 * EventBus.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomGridLayoutManager;
import com.lordenix.kakoak.base.widget.SpaceItemDecoration;
import com.lordenix.kakoak.module.selfcare.adapter.ExchangeRewardAdapter;
import com.lordenix.kakoak.module.selfcare.listener.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.listener.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.ExchangePackage;
import com.lordenix.kakoak.module.selfcare.model.RewardRate;
import com.lordenix.kakoak.module.selfcare.network.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Exchanges loyalty points for data packages, voice seconds or SMS.
 */
public class SCExchangeRewardFragment extends BaseFragment implements AccountActionHandler.ExchangeItemListener {
    private View layoutBack;
    private ImageView btnBack;
    private TextView titleView;
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ExchangeRewardAdapter adapter;

    /**
     * Views of the free-amount area; setRewards shows pointView and exchangeLayout only while a
     * rate is set.
     */
    private TextView packageTitleView;
    private TextView pointView;
    private View exchangeLayout;
    private TextView currentPointView;
    private SeekBar seekBar;
    private EditText pointsInput;
    private EditText valueInput;
    private TextView submitButton;

    // 1 = data, 0 = voice, -1 = SMS
    private int rewardType = 1;

    /**
     * setRewards replaces this list outright, so it can become null if the caller passes null.
     */
    ArrayList<ExchangePackage> rewards = new ArrayList<>();
    /**
     * Divisors for the live value estimate; while this is null the text watcher never writes
     * valueInput.
     */
    RewardRate rate;
    /**
     * The arguments must carry an AccountTabData under "DATA", because updateHeader casts and
     * dereferences that entry directly.
     */
    public static SCExchangeRewardFragment newInstance(Bundle bundle) {
        SCExchangeRewardFragment fragment = new SCExchangeRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because updateHeader writes to titleView, packageTitleView,
        // pointView and loadingView.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(root);
        updateHeader();
        return root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_exchange_reward;
    }

    @Override
    public String getTrackingName() {
        return "SCPackageFragment";
    }

    /**
     * Looks up the views, sets up the grid and wires the listeners. The seek bar and the points
     * field keep each other in step, and the bar's maximum is the cached point balance.
     */
    private void bindViews(View root) {
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);

        layoutBack = root.findViewById(R.id.layout_back);
        layoutBack.setVisibility(View.GONE);
        btnBack = root.findViewById(R.id.btnBack);
        titleView = root.findViewById(R.id.tvTitle);


        exchangeLayout = root.findViewById(R.id.layout_exchange);
        packageTitleView = root.findViewById(R.id.tvExchangePackageTitle);

        pointView = root.findViewById(R.id.tvExchangePoint);
        currentPointView = root.findViewById(R.id.tvCurrentPoint);

        seekBar = root.findViewById(R.id.seekBar);
        pointsInput = root.findViewById(R.id.edtPoints);
        valueInput = root.findViewById(R.id.edtValue);
        submitButton = root.findViewById(R.id.btnSubmit);


        adapter = new ExchangeRewardAdapter(activity, this);
        // A fresh view has no decorations, so the layout manager and spacing are set once per
        // view; a view that already has them does not get a second spacing decoration.
        if (recyclerView.getItemDecorationCount() <= 0) {
            // Two columns; SpaceItemDecoration is given the same span count of 2 and 16dp spacing.
            layoutManager = new CustomGridLayoutManager(activity, 2);
            recyclerView.addItemDecoration(new SpaceItemDecoration(2, activity.getResources().getDimensionPixelOffset(R.dimen.padding_16), true));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Tapping the error state reruns updateHeader, which shows loading again unless
        // isDataLoaded is set and reapplies the titles for the mode.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHeader();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pointText = pointsInput.getText().toString();
                // An empty field counts as 0 points, which showExchangeConfirm then rejects with
                // the error toast.
                int points = TextUtils.isEmpty(pointText) ? 0 : Integer.parseInt(pointText);
                showExchangeConfirm(rewardType, points);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The text watcher's own setProgress also reports here with fromUser false, so
                // this check stops the bar and the field from rewriting each other.
                if (fromUser) {
                    pointsInput.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });

        // The maximum is the balance cast to int: 1250 points gives a range of 0 to 1250. With no
        // cached account, or a zero balance, the bar cannot move and the balance label keeps its
        // layout text.
        if (SelfCareUtils.getAccountInfo() != null && SelfCareUtils.getAccountInfo().getPoints() > 0) {
            currentPointView.setText(SelfCareUtils.getAccountInfo().getPoints() + " points");
            seekBar.setMax((int) SelfCareUtils.getAccountInfo().getPoints());
        } else {
            seekBar.setMax(0);
        }

        pointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the field itself rather than the callback's CharSequence; by onTextChanged
                // both already hold the new text.
                String pointStr = pointsInput.getText().toString().trim();
                if (!TextUtils.isEmpty(pointStr)) {
                    // drop one leading zero from longer input
                    int point = Integer.parseInt((pointStr.length() > 2 && pointStr.startsWith("0")) ? pointStr.replaceFirst("0", "") : pointStr);
                    // SeekBar clamps the progress to its range, so typing more than the balance
                    // moves the bar to its end while the field keeps the typed number.
                    seekBar.setProgress(point);

                    // The estimate is points divided by the current mode's rate, truncated to int.
                    // For example, 500 points at a data rate of 10 shows "50 MB", and 505 points
                    // still shows "50 MB".
                    if (rate != null) {
                        if (rewardType == 1) {
                            int value = (int) (point / rate.getDataRate());
                            valueInput.setText(value + " MB");
                        } else if (rewardType == 0) {
                            int value = (int) (point / rate.getVoiceRate());
                            valueInput.setText(value + " S");
                        } else if (rewardType == -1) {
                            int value = (int) (point / rate.getSmsRate());
                            valueInput.setText(value + " SMS");
                        }
                    }

                } else {
                    // Clearing the field only resets the bar; valueInput keeps the last estimate.
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Called by the owner once packages and rate arrive, and it overrides the visibility that
     * updateHeader set for the mode. A non-empty list shows the grid even in SMS mode, and an
     * empty or null list hides it. A null rate hides the free-amount area, and in every case the
     * loading view switches to success.
     */
    public void setRewards(ArrayList<ExchangePackage> rewards, RewardRate rate) {
        this.rewards = rewards;
        this.rate = rate;

        // set adapter
        if (this.rewards != null && this.rewards.size() > 0) {
            adapter.setItems(this.rewards);
            adapter.notifyDataSetChanged();

            packageTitleView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            packageTitleView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        if (this.rate != null) {
            pointView.setVisibility(View.VISIBLE);
            exchangeLayout.setVisibility(View.VISIBLE);
        } else {
            pointView.setVisibility(View.GONE);
            exchangeLayout.setVisibility(View.GONE);
        }



        loadingView.showLoadSuccess();
    }

    private void updateHeader() {
        // The mode is re-read on every call, including the retry from the error view.
        AccountTabData data = (AccountTabData) getArguments().getSerializable("DATA");
        rewardType = data.getType();

        // isDataLoaded is inherited; the spinner shows only while it is false, and setRewards
        // later switches it to success.
        if (!isDataLoaded) {
            loadingView.showLoading();
        }
        if (rewardType == 1) {
            titleView.setText(activity.getString(R.string.sc_data_package));
            packageTitleView.setText(activity.getString(R.string.sc_exchange_reward_data_package));
            pointView.setText(activity.getString(R.string.sc_exchange_reward_data));

            packageTitleView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (rewardType == 0) {
            titleView.setText(activity.getString(R.string.sc_freetalk_package));
            packageTitleView.setText(activity.getString(R.string.sc_exchange_reward_freetalk_package));
            pointView.setText(activity.getString(R.string.sc_exchange_reward_voice));

            packageTitleView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (rewardType == -1) {
            titleView.setText(activity.getString(R.string.sc_other_package));
            pointView.setText(activity.getString(R.string.sc_exchange_reward_sms));

            packageTitleView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fixed-package path, called by the adapter with the tapped package. It does nothing while no
     * account is cached. A balance below the package price shows the error toast; otherwise only
     * OK in the confirm dialog sends the request.
     */
    @Override
    public void onExchangeItemClick(final ExchangePackage item) {
        if (SelfCareUtils.getAccountInfo() == null) return;

        if (SelfCareUtils.getAccountInfo().getPoints() < item.getPoints()) {
            activity.showToast(getString(R.string.sc_exchange_reward_error_point));
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setTitleText(activity.getString(R.string.confirm));
        // The confirm string takes a point count and a unit word; here the unit word is the
        // literal "package".
        dialog.setMessageText(activity.getString(R.string.sc_exchange_reward_confirm, item.getPoints(), "package"));
        dialog.setShowNegative(true);
        dialog.setNegativeLabel(activity.getString(R.string.cancel));
        dialog.setPositiveLabel(activity.getString(R.string.ok));
        dialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object o) {
                requestExchangePackage(item);
            }
        });
        // Cancel triggers no action from this fragment.
        dialog.setNegativeListener(new DialogCallback() {
        });
        dialog.setButtonColor(activity.getResources().getColor(R.color.sc_primary));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Sends only the package code. The reply is read as a JSON string with optional "code",
     * "message" and "desc" fields.
     */
    private void requestExchangePackage(ExchangePackage item) {
        new SelfCareApi(activity).exchangePackage(item.getCode(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse(((String) response));
            }

            public void handleResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    String msg = json.optString("message");
                    String desc = json.optString("desc");

                    // A non-empty message always wins, and desc is used only when message is
                    // empty. For example, {"message":"","desc":"Not enough"} shows "Not enough",
                    // while both empty shows an empty toast.
                    if (TextUtils.isEmpty(desc) || !TextUtils.isEmpty(msg)) {
                        desc = msg;
                    }

                    // Only code 200 counts as success, and a missing code defaults to -1 and takes
                    // the failure branch. Type 4 is the event type SCLoyaltyFragment reloads its
                    // data on.
                    if (code == 200) {
                        activity.showToast("Exchange package success!");
                        EventBus.getDefault().f(new SelfCareEvent(4));
                    } else {
                        activity.showToast(desc);
                    }
                } catch (Exception e) {
                    // Reached when the reply is not valid JSON; the user sees the generic
                    // undefined-error message.
                    Logger.error(tag, "Exception", e);
                    activity.showError(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError(R.string.e601_error_but_undefined);
            }
        });
    }

    /**
     * Free-amount path, called from the submit button with the current mode. The balance is
     * checked before zero, so 900 points against a balance of 500 gives the balance error. 0
     * points always passes the balance check and gets the zero-amount error.
     */
    public void showExchangeConfirm(final int type, final int points) {
        if (SelfCareUtils.getAccountInfo() == null) return;

        if (SelfCareUtils.getAccountInfo().getPoints() < points) {
            activity.showToast(getString(R.string.sc_exchange_reward_error_point));
            return;
        }

        if (points == 0) {
            activity.showToast(getString(R.string.sc_exchange_reward_error));
            return;
        }

        // Unit word for the confirm message; any type other than 0 or -1 falls back to " MB".
        String typeName = " MB";
        if (type == 0) typeName = "Second";
        if (type == -1) typeName = " SMS";

        ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setTitleText(activity.getString(R.string.confirm));
        dialog.setMessageText(activity.getString(R.string.sc_exchange_reward_confirm, points, typeName));
        dialog.setShowNegative(true);
        dialog.setNegativeLabel(activity.getString(R.string.cancel));
        dialog.setPositiveLabel(activity.getString(R.string.ok));
        dialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object o) {
                requestExchangePoint(type, points);
            }
        });
        dialog.setNegativeListener(new DialogCallback() {
        });
        dialog.setButtonColor(activity.getResources().getColor(R.color.sc_primary));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Handles the reply in the same way as requestExchangePackage, but sends the mode and the
     * point amount instead of a package code and shows its own success toast.
     */
    private void requestExchangePoint(int type, int points) {
        new SelfCareApi(activity).exchangePoint(type, points, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse(((String) response));
            }

            public void handleResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code", -1);
                    String msg = json.optString("message");
                    String desc = json.optString("desc");

                    if (TextUtils.isEmpty(desc) || !TextUtils.isEmpty(msg)) {
                        desc = msg;
                    }

                    if (code == 200) {
                        activity.showToast("Exchange point success!");
                        EventBus.getDefault().f(new SelfCareEvent(4));
                    } else {
                        activity.showToast(desc);
                    }
                } catch (Exception e) {
                    Logger.error(tag, "Exception", e);
                    activity.showError(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.showError(R.string.e601_error_but_undefined);
            }
        });
    }
}
