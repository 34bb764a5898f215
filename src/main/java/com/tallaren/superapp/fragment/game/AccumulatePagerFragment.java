/*
 * Shows one category of accumulated-point items in a list and runs the exchange, conversion and
 * mission actions started from those rows. The category number comes from the creation arguments
 * or saved state under the "fragment" key, and it selects which items the shared point helper
 * returns. The fragment registers with that helper while attached, and each successful data-change
 * callback rebuilds or refreshes the list on the UI thread. Row clicks arrive through the adapter
 * listener and lead to confirmation dialogs, helper calls with loading dialogs, toasts and, for
 * some conversions, a repeat request with a one-time code.
 */
package com.tallaren.superapp.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.adapter.AccumulatePagerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.game.AccumulatePointItem;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.AccumulatePointHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogConvertSpointToVtPlus;
import com.tallaren.superapp.ui.dialog.DialogInputOtp;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.DividerItemDecoration;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AccumulatePagerFragment extends BaseRecyclerViewFragment
        implements AccumulatePointHelper.AccumulateDataChange, AccumulatePagerAdapter.ItemListener, BaseRecyclerViewFragment.EmptyViewListener {
    private static final String TAG = AccumulatePagerFragment.class.getSimpleName();

    // Atribute
    private int mType = 2;
    private ApplicationController mApplication;
    private ArrayList<AccumulatePointItem> pointItems = new ArrayList<>();
    private Resources mRes;
    private ListGamesActivity mParentActivity;
    private AccumulatePagerAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * The type is stored under the same "fragment" key that getData and onSaveInstanceState use,
     * so it survives re-creation.
     */
    public static AccumulatePagerFragment newInstance(int type) {
        AccumulatePagerFragment instance = new AccumulatePagerFragment();
        Bundle args = new Bundle();
        args.putInt("fragment", type);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The empty view starts hidden, so nothing is shown until setAdapter decides whether the list
     * is empty.
     */
    private void findViewComponent(LayoutInflater pInflater, View pRoot) {
        mRecyclerView = pRoot.findViewById(R.id.recycler_view);
        createView(pInflater, mRecyclerView, this);

        hideEmptyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);

        getData(savedInstanceState);

        findViewComponent(inflater, view);

        // The list is filled here only if the helper already has data; otherwise it stays empty
        // until onAccumulateDataChanged fires.
        drawDetail();// set adpater

        return view;
    }

    private void drawDetail() {
        if (AccumulatePointHelper.getInstance(mApplication).isReady()) {
            setAdapter();
        }
    }

    /**
     * Saved state wins over the creation arguments; if neither exists mType keeps its default of
     * 2.
     */
    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("fragment");
        } else if (getArguments() != null) {
            mType = getArguments().getInt("fragment");
        }
    }

    private void setItemListener() {
        mAdapter.setListener(this);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    @Override
    public void onRetryClick() {
    }

    @Override
    public void onAttach(Activity pActivity) {
        // The host must be a ListGamesActivity, or this cast throws; every dialog, toast and
        // loading call below goes through this reference.
        mParentActivity = (ListGamesActivity) pActivity;
        mApplication = (ApplicationController) pActivity.getApplicationContext();
        mRes = mApplication.getResources();

        // Registered here and removed in onDetach, so callbacks only reach a fragment that is
        // still attached.
        AccumulatePointHelper.getInstance(mApplication).addAccumulateListener(this);


        super.onAttach(pActivity);
    }

    @Override
    public void onDetach() {
        AccumulatePointHelper.getInstance(mApplication).removeAccumulateListener(this);

        super.onDetach();
    }

    @Override
    public void onAccumulateDataChanged(final boolean success) {
        // Failed loads are ignored and the current list stays as it is.
        if (!success) {

            return;
        }
        // The helper callback may arrive off the main thread, and the RecyclerView must be touched
        // on the UI thread.
        mParentActivity.runOnUiThread(new Runnable() {
            public void run() {
                setAdapter();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("fragment", mType);

        super.onSaveInstanceState(outState);
    }

    /**
     * The first call builds the adapter, layout manager, divider and animator once; later calls
     * only swap the list and notify, so decorations are not added twice.
     */
    private void setAdapter() {
        Log.i(TAG, "setAdapter ---------------> " + mType);
        pointItems = AccumulatePointHelper.getInstance(mApplication).getAccumulatePointItem(mType);
        // A null result from the helper is treated as an empty list, which then shows the empty
        // note.
        if (pointItems == null) {
            pointItems = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new AccumulatePagerAdapter(mApplication, pointItems);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mApplication, 1));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);

            setItemListener();
        } else {
            mAdapter.setListItem(pointItems);
            mAdapter.notifyDataSetChanged();
        }

        if (pointItems.isEmpty()) {
            showEmptyNote(mRes.getString(R.string.list_empty));
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void onExchangeClick(final AccumulatePointItem item) {
        // In category 1, items of type 1 go through the point-conversion dialog and all other
        // items get a plain confirmation before the exchange.
        if (mType == 1) {
            if (item.getType() == 1) {
                /*Đổi Spoint*/
                final String currentSPoint = AccumulatePointHelper.getInstance(mApplication).getTotalPoint();
                // A total of "0" stops here with a toast, before any dialog opens.
                if("0".equals(currentSPoint)) {
                    mParentActivity.showToast(R.string.accumulate_no_spoint);
                    return;
                }

                final DialogConvertSpointToVtPlus dialog = new DialogConvertSpointToVtPlus(mParentActivity, true);
                // The UK number format groups thousands with commas, which are then turned into
                // dots, so a total of "12345" is shown as "12.345".
                dialog.setMessage(String.format(mParentActivity.getString(R.string.accumulate_enter_spoint_des), NumberFormat.getNumberInstance(Locale.UK)
                        .format(Integer.valueOf(currentSPoint)).replaceAll(",", ".")));
                dialog.setLabel(mParentActivity.getString(R.string.accumulate_enter_spoint));
                dialog.setNegativeLabel(mParentActivity.getString(R.string.accumulate_cancel));
                dialog.setPositiveLabel(mParentActivity.getString(R.string.accumulate_exchange));
                dialog.setPositiveListener(new PositiveListener<String>() {
                    @Override
                    public void onPositive(String value) {
                        // The first request sends an empty code and transaction id; the server may
                        // answer with error 202 and a transaction id to ask for a code.
                        onConvertSpointToViettelPlus(item, value, "" , "");
                    }
                });
                dialog.show();
            } else {
                /*Đổi quà tặng các loại*/
                final DialogConfirm confirm = new DialogConfirm(
                        mParentActivity, true);
                confirm.setMessage(mRes.getString(R.string.msg_content_convert_point_to_gift));
                confirm.setNegativeLabel(mRes.getString(R.string.cancel));
                confirm.setPositiveLabel(mRes.getString(R.string.ok));
                confirm.setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        onProcessExchange(item);
                    }
                });
                confirm.show();
            }
        } else {
            /*Đổi quà tặng các loại*/
            onProcessExchange(item);
        }
    }

    /**
     * The loading dialog is hidden on success and in the two-argument error callback, which toasts
     * the server message or a generic error when the message is empty.
     */
    private void onProcessExchange(final AccumulatePointItem item) {
        mParentActivity.showLoadingDialog(null, R.string.waiting);
        AccumulatePointHelper.getInstance(mApplication).convertGiftPoint(item, new AccumulatePointHelper.GiftPointListener() {
            @Override
            public void onSuccess(String message) {
                mParentActivity.showToast(message, Toast.LENGTH_LONG);
                mParentActivity.hideLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String message, String otp) {
            }

            @Override
            public void onError(int errorCode, String message) {
                mParentActivity.hideLoadingDialog();
                if (!TextUtils.isEmpty(message))
                    mParentActivity.showToast(message, Toast.LENGTH_LONG);
                else{
                    mParentActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        });
    }

    /**
     * Shows a loading dialog and sends the amount with the optional code and transaction id; only
     * the three-argument error callback is acted on here.
     */
    private void onConvertSpointToViettelPlus(final AccumulatePointItem item, final String amountConvert, final String otp, final String transId) {
        mParentActivity.showLoadingDialog(null, R.string.waiting);

        AccumulatePointHelper.getInstance(mApplication).convertSpointToViettelPlus(amountConvert, item, otp, transId, new AccumulatePointHelper.GiftPointListener() {
            @Override
            public void onSuccess(String message) {
                mParentActivity.showToast(message, Toast.LENGTH_LONG);
                mParentActivity.hideLoadingDialog();
                // Adds the converted amount to the locally stored point value, e.g. stored "100"
                // plus converted "50" is saved as "150", so the display updates without a reload.
                int spointCurrent = Integer.valueOf(AccumulatePointHelper.getInstance(mApplication).getViettelPlusPoint()) + Integer.valueOf(amountConvert);
                AccumulatePointHelper.getInstance(mApplication).setViettelPlusPoint(String.valueOf(spointCurrent));
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onError(int errorCode, String message, String transId) {
                mParentActivity.hideLoadingDialog();
                // Error 202 without a transaction id is shown as a plain failure; with one, the
                // user is asked for a code.
                if (errorCode == 202) {
                    if (TextUtils.isEmpty(transId)) {
                        if (TextUtils.isEmpty(message)) {
                            mParentActivity.showToast(R.string.accumulate_exchange_vt_fail);
                        } else {
                            mParentActivity.showToast(message);
                        }
                    } else {
                        // Submitting calls this method again with the entered code and the same
                        // transaction id, so the 202 path can repeat until the server accepts or
                        // fails.
                        final DialogInputOtp dialog = new DialogInputOtp(mParentActivity, false) {
                            @Override
                            public void onCancel() {
                                dismiss();
                            }

                            @Override
                            public void onSubmitBuyOtp(String input) {
                                mParentActivity.showLoadingDialog("", R.string.loading);
                                onConvertSpointToViettelPlus(item, amountConvert, input, transId);
                                dismiss();
                            }

                            @Override
                            public void onResend() {

                            }
                        };
                        String confirmRegisterVt = getString(R.string.confirm_register_viettel_plus);
                        if (!TextUtils.isEmpty(confirmRegisterVt))
                            dialog.setTitle(confirmRegisterVt);
                        // On the first prompt no code has been sent yet, so a fixed explanation is
                        // shown; on later prompts the server message is shown instead.
                        if (TextUtils.isEmpty(otp)) {
                            dialog.showContentText(mRes.getString(R.string.text_content_dialog_otp_viettel_plus));
                        } else {
                            dialog.showContentText(message);
                        }
                        // The dialog can only be left through its cancel or submit actions.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        mParentActivity.showToast(message, Toast.LENGTH_LONG);
                    } else {
                        mParentActivity.showToast(R.string.accumulate_exchange_vt_fail);
                    }
                }
            }
        });
    }

    @Override
    public void onInstallAppClick(final AccumulatePointItem item) {
        AccumulatePointItem.ACTION action;

        // Items with item point 3 skip the mission flow and open an app through their deep link.
        if (item.getItemPoint() == 3) { // Sử dụng Deeplink
            Utilities.openApp(mParentActivity, item.getDeepLink());
            return;
        }

        // Mission status picks the step: "new" registers, "registed" confirms, and any other
        // status ends with a generic error toast.
        if ("new".equals(item.getMissionStatus()))
            action = AccumulatePointItem.ACTION.REGISTER;
        else if ("registed".equals(item.getMissionStatus()))
            action = AccumulatePointItem.ACTION.CONFIRM;
        else {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }

        // Confirming needs the app to be installed; if it is not, the user is sent to its store
        // page and nothing is logged.
        if (action == AccumulatePointItem.ACTION.CONFIRM && !Utilities.isAppInstalled(mApplication, item.getAppId())) {
            NavigateActivityHelper.navigateToPlayStore(mParentActivity, item.getAppId());
            return;
        }

        ArrayList<String> missionIds = new ArrayList<>();
        missionIds.add(item.getAppId());
        final AccumulatePointItem.ACTION finalAction = action;
        // The app id is sent as the only mission id for the chosen action.
        AccumulatePointHelper.getInstance(mApplication).logAccumulate(action, missionIds, new AccumulatePointHelper.LogAccumulateListener() {
            @Override
            public void onLogSuccess(String message) {
                mParentActivity.showToast(message);

                // After a successful registration the item is updated in place, so the next click
                // on it takes the confirm path; the user is then sent to the store to install the
                // app.
                if (finalAction == AccumulatePointItem.ACTION.REGISTER) {
                    item.setMissionStatus("registed");
                    item.setLabelButton("Nhận điểm");

                    mAdapter.notifyDataSetChanged();

                    NavigateActivityHelper.navigateToPlayStore(mParentActivity, item.getAppId());
                }
            }

            @Override
            public void onLogError(int errorCode, String message) {
                mParentActivity.showToast(message);
            }
        });
    }

    /**
     * Opening the link is left entirely to the deep-link helper.
     */
    @Override
    public void onDeepLinkClick(AccumulatePointItem item) {
        String deeplink = item.getDeepLink();
        DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, deeplink);
    }
}
