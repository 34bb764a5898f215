/*
 * Lists the accumulate items of one tab and handles taps on them. The tab is an int passed through
 * newInstance's "fragment" argument and kept across recreation by onSaveInstanceState; 1 is the
 * convert tab and 2 the list tab. Items come from AccumulateManager.getItems, read when the view
 * is created if the manager is loaded, and again whenever onDataChanged reports needRefresh. Item
 * clicks follow the item's deep link. Exchange clicks convert points or exchange them through an
 * amount dialog and an optional OTP step. Action clicks register or confirm the item code through
 * the manager, or open a link or a chat.
 */
package com.lordenix.kakoak.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.adapter.AccumulateListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.accumulate.AccumulateItem;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.AccumulateManager;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.InputDialog;
import com.lordenix.kakoak.ui.dialog.OtpDialog;
import com.lordenix.kakoak.ui.recyclerview.DividerItemDecoration;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AccumulatePagerFragment extends BaseRecyclerViewFragment
        implements AccumulateListAdapter.ItemListener,
        BaseRecyclerViewFragment.RecyclerRetryListener, AccumulateManager.DataListener {

    private static final String TAG = AccumulatePagerFragment.class.getSimpleName();

    private ApplicationController app;
    private ListGamesActivity activity;
    private Resources resources;

    // ! member view
    private RecyclerView recyclerView;
    private AccumulateListAdapter adapter;
    /**
     * Replaced on every refreshList with the manager's list for tabType; an empty list is
     * substituted for null, so it is never left null.
     */
    private ArrayList<AccumulateItem> items = new ArrayList<>();

    // ! param
    private int tabType = AccumulateTabType.LIST;

    public static AccumulatePagerFragment newInstance(int fragmentType) {
        AccumulatePagerFragment productFragment = new AccumulatePagerFragment();
        Bundle args = new Bundle();
        // The same key is read by restoreTabType and written by onSaveInstanceState.
        args.putInt("fragment", fragmentType);
        productFragment.setArguments(args);
        return productFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = (ListGamesActivity) activity;
        this.app = (ApplicationController) activity.getApplicationContext();
        this.resources = app.getResources();

        // Stays registered until onDetach, so list refreshes can arrive whenever this tab is
        // attached.
        AccumulateManager.getInstance(app).addDataListener(this);

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_recycle_view, container, false);

        // The tab type must be resolved before refreshList runs, because getItems is keyed by it.
        restoreTabType(savedInstanceState);
        setupRecyclerView(inflater, viewRoot);
        // Without loaded data the list stays empty, with its empty view hidden, until
        // onDataChanged(true) arrives.
        loadIfLoggedIn();

        return viewRoot;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persists the resolved tab type under the argument's key, so restoreTabType can prefer it
        // over the arguments.
        outState.putInt("fragment", tabType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        AccumulateManager.getInstance(app).removeDataListener(this);
        super.onDetach();
    }

    @Override
    public void onRetry() {
        // nothing
    }

    @Override
    public void onDataChanged(boolean needRefresh) {
        // Updates that do not request a refresh are ignored here; AccumulateFragment rewrites its
        // header for those.
        if (!needRefresh) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshList();
            }
        });
    }

    @Override
    public void onItemClick(AccumulateItem entry) {
        String protocol = entry.getProtocol();
        DeepLinkRouter.getInstance().handleDeepLink(activity, protocol);
    }

    @Override
    public void onExchangeClick(final AccumulateItem item) {
        // Only the convert tab asks first; any other tab converts the item immediately, with no
        // dialog.
        if (tabType == AccumulateTabType.CONVERT) {
            // Type 1 items take the amount-entry path; every other type gets a yes/no
            // confirmation.
            if (item.getType() == 1) {
                String sp = AccumulateManager.getInstance(app).getPoint();
                // A balance of exactly "0" stops before the dialog; any other string goes on to
                // Integer.valueOf, which needs a decimal integer.
                if ("0".equals(sp)) {
                    activity.showToastResAsync(R.string.accumulate_no_spoint);
                    return;
                }
                InputDialog mDialog = new InputDialog(activity, true);
                String message = String.format(activity.getString(R.string.accumulate_enter_spoint_des),
                        NumberFormat.getNumberInstance(Locale.UK).format(Integer.valueOf(sp)).replaceAll(",", "."));
                mDialog.setMessage(message);
                mDialog.setTitleText(activity.getString(R.string.accumulate_enter_spoint));
                mDialog.setNegativeText(activity.getString(R.string.accumulate_cancel));
                mDialog.setPositiveText(activity.getString(R.string.accumulate_exchange));
                mDialog.setPositiveListener(new DialogCallback2() {
                    @Override
                    public void onPositive(Object o) {
                        // The dialog's result is cast to String and sent unchanged as the amount;
                        // empty otp and extra data mark a first attempt.
                        String value = (String) o;
                        exchangeItem(item, value, "", "");

                    }
                });
                mDialog.show();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(activity, true);
                dialog.setMessage(resources.getString(R.string.msg_content_convert_point_to_gift));
                dialog.setNegativeText(resources.getString(R.string.cancel));
                dialog.setPositiveText(resources.getString(R.string.ok));
                dialog.setPositiveListener(new DialogCallback2<Object>() {
                    @Override
                    public void onPositive(Object o) {
                        convertItem(item);
                    }
                });
                dialog.show();
            }
        } else {
            convertItem(item);
        }
    }

    /**
     * Sends an exchange of value points for item. It is called first with empty otp and extraData,
     * then again from the OTP dialog with the entered code and the server's ref, so each OTP round
     * is a fresh call that shows the waiting dialog again.
     */
    private void exchangeItem(final AccumulateItem item, final String value, final String otp, final String extraData) {
        activity.showDialogWithMessageRes(null, R.string.waiting);
        AccumulateManager.getInstance(app).exchangeVtPlus(value, item, otp, extraData, new AccumulateManager.ExchangeCallback() {
            @Override
            public void onSuccess(String result) {
                activity.showToastAsync(result, Toast.LENGTH_LONG);
                activity.dismissLoadingDialog();
                // The new balance is computed locally, not fetched again: a balance of "100" plus
                // value "50" stores "150". Both strings must parse as integers.
                int d = Integer.valueOf(AccumulateManager.getInstance(app).getVtPlusPoint()) + Integer.valueOf(value);
                AccumulateManager.getInstance(app).setVtPlusPoint(String.valueOf(d));
            }

            @Override
            public void onError(int errorCode, String result) {
                //nothing
            }

            @Override
            public void onExchangeError(int errorCode, String result, final String ref) {
                activity.dismissLoadingDialog();
                // Code 202 is split on ref: without one, the result text, or a default when it is
                // empty, is shown; with one, an OTP dialog collects a code.
                if (errorCode == 202) {
                    if (TextUtils.isEmpty(ref)) {
                        if (TextUtils.isEmpty(result)) {
                            activity.showToastResAsync(R.string.accumulate_exchange_vt_fail);
                        } else {
                            activity.showErrorToast(result);
                        }
                    } else {


                        final OtpDialog mDialog = new OtpDialog(activity, false) {
                            @Override
                            public void onOtpEntered(String strButtonName) {
                                activity.showDialogWithMessageRes("", R.string.loading);
                                // The entered code goes as otp and ref as extraData, starting the
                                // exchange over.
                                exchangeItem(item, value, strButtonName, ref);
                                dismiss();
                            }

                            @Override
                            public void onNegativeClick() {
                                dismiss();
                            }

                            @Override
                            public void onResendClick() {

                            }
                        };

                        String buttonText = getString(R.string.confirm_register_viettel_plus);
                        if (!TextUtils.isEmpty(buttonText)) {
                            mDialog.setTitleText(buttonText);
                        }
                        // The first prompt, before any otp was sent, uses the fixed instruction
                        // text; a repeated prompt shows the server's result text instead.
                        if (TextUtils.isEmpty(otp)) {
                            mDialog.setMessage(resources.getString(R.string.text_content_dialog_otp_viettel_plus));
                        } else {
                            mDialog.setMessage(result);
                        }
                        // Cannot be dismissed by touch or back, so it closes only through
                        // onOtpEntered or onNegativeClick.
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setCancelable(false);
                        mDialog.show();
                    }
                } else {
                    // Any other error code only shows the result text, or a default when that text
                    // is empty.
                    if (!TextUtils.isEmpty(result)) {
                        activity.showToastAsync(result, Toast.LENGTH_LONG);
                    } else {
                        activity.showToastResAsync(R.string.accumulate_exchange_vt_fail);
                    }
                }
            }
        });
    }

    /**
     * Converts the item through the manager after showing the waiting dialog; both outcomes
     * dismiss it and show the result text, falling back to a generic error when the error text is
     * empty.
     */
    private void convertItem(final AccumulateItem item) {
        activity.showDialogWithMessageRes(null, R.string.waiting);
        AccumulateManager.getInstance(app).convertPoint(item, new AccumulateManager.ExchangeCallback() {
            @Override
            public void onSuccess(String result) {
                activity.showToastAsync(result, Toast.LENGTH_LONG);
                activity.dismissLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String result) {
                activity.dismissLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    activity.showToastAsync(result, Toast.LENGTH_LONG);
                } else {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onExchangeError(int errorCode, String result, String ref) {

            }
        });
    }

    @Override
    public void onActionClick(final AccumulateItem item) {
        // Action type 3 skips the status logic and opens the item's protocol as a link.
        if (item.getActionType() == 3) {
            ListUtils.openLink(activity, item.getProtocol());
            return;
        }

        AccumulateItem.Action action;
        // The status picks the action: "new" registers and "registed" confirms; any other status
        // only shows a generic error.
        if ("new".equals(item.getStatus())) {
            action = AccumulateItem.Action.REGISTER;
        } else if ("registed".equals(item.getStatus())) {
            action = AccumulateItem.Action.CONFIRM;
        } else {
            // không có action -> lỗi
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }

        // A confirm for a code that ListUtils.isValid rejects opens a chat with that code instead
        // of calling the API.
        if (action == AccumulateItem.Action.CONFIRM && !ListUtils.isValid(app, item.getCode())) {
            ChatNavigator.openChat(activity, item.getCode());
            return;
        }

        // gọi api
        ArrayList<String> listCodes = new ArrayList<>();
        // The manager takes a list of codes; here it always holds exactly one.
        listCodes.add(item.getCode());

        // Effectively final copy so the anonymous callback can read the chosen action.
        final AccumulateItem.Action currentAction = action;
        AccumulateManager.getInstance(app).requestAction(action, listCodes,
                new AccumulateManager.ConvertCallback() {
                    @Override
                    public void onSuccess(String message) {
                        activity.showErrorToast(message);
                        // After a successful register, the item is switched locally to "registed"
                        // with a new action label, so the next tap takes the confirm path; a chat
                        // with its code is then opened.
                        if (currentAction == AccumulateItem.Action.REGISTER) {
                            item.setStatus("registed");
                            item.setActionName("Nhận điểm");
                            adapter.notifyDataSetChanged();
                            ChatNavigator.openChat(activity, item.getCode());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        activity.showErrorToast(message);
                    }
                });
    }

    private void restoreTabType(Bundle savedInstanceState) {
        // Saved state wins over arguments; if neither exists, tabType keeps its default LIST.
        if (savedInstanceState != null) {
            this.tabType = savedInstanceState.getInt("fragment");
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                tabType = getArguments().getInt("fragment");
            }
        }
    }

    private void setupRecyclerView(LayoutInflater inflater, View viewRoot) {
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.recycler_view);
        // This fragment is passed as the retry listener for the base class's empty view.
        setupEmptyView(inflater, recyclerView, this);
        // Starts hidden; refreshList later chooses between the list and the empty message.
        hideEmptyView();
    }

    private void loadIfLoggedIn() {
        if (AccumulateManager.getInstance(app).isLoaded()) {
            refreshList();
        }
    }

    private void refreshList() {
        Logger.d(TAG, "setAdapter --------------->" + " " + tabType);
        items = AccumulateManager.getInstance(app).getItems(tabType);
        if (items == null) {
            items = new ArrayList<>();
        }
        // The first call sets up the layout manager, divider, animator and listeners once; later
        // calls only swap the data, so decorations are not stacked.
        if (adapter == null) {
            adapter = new AccumulateListAdapter(app, items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(app);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(app, 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            bindAdapterListeners();
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        // An empty result shows the list_empty text in place of the list.
        if (items.isEmpty()) {
            showEmptyMessage(resources.getString(R.string.list_empty));
        } else {
            hideEmptyView();
        }
    }

    private void bindAdapterListeners() {
        adapter.setItemListener(this);
        RecyclerView.m listener = app.getScrollListener(null);
        recyclerView.a(listener);
    }

    /**
     * These values must match the ints passed to newInstance by the tab adapter, since tabType is
     * compared against them.
     */
    private static class AccumulateTabType {
        public static final int LIST = 2;
        public static final int CONVERT = 1;
    }
}
