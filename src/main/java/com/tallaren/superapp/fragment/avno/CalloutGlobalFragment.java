/*
 * Shows the user's number, name, avatar and balance area, plus a list of active packages, all
 * filled from one request made through AVNOHelper.getInfoAVNOV4 with this fragment as the
 * listener. onAttach must run before onCreateView, because it caches the host activity, the
 * application and its resources, and the view setup and request use them. onCreateView registers
 * on EventBus, builds the adapter over listPackage, starts the request and hides the scroll
 * content. The success callback then reveals the content, sets the header and balance widgets and
 * swaps in the package list, while the error callback shows a toast. An AVNOManagerMessage event
 * repeats the request, and the EventBus registration is dropped in onDestroyView.
 */
package com.tallaren.superapp.fragment.avno;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.adapter.avno.CallOutGlobalAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.FakeMOItem;
import com.tallaren.superapp.database.model.avno.InfoAVNO;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalloutGlobalFragment extends Fragment implements AVNOHelper.GetInfoAVNOListener, AVNOHelper.PackageListener {
    /**
     * Used as the log tag, and also passed to ReportHelper as the source tag for the confirm flow.
     */
    private static final String TAG = "CalloutGlobalFragment";

    CircleImageView ivAvatar;
    TextView tvAvatarName, tvName, tvNumberAVNO, tvAccountBalance;
    LinearLayout llInfoUser, llInfoBalance;
    RelativeLayout rlBalanceTopUp;
    RoundTextView tvTopUp, tvActive, tvTransferMoney;
    FrameLayout frameAvatar;
    RecyclerView rvInfoPackage;
    AspectImageView ivBgAVNO, ivBgCallOut;
    View dividerCenter;
    NestedScrollView viewParent;
    /**
     * Set by casting in onAttach, so the host must be an AVNOActivity or the cast throws.
     */
    private AVNOActivity mActivity;
    private Resources mRes;
    private ApplicationController mApplication;
    /**
     * Starts empty so the adapter has a list before any data arrives; each success callback
     * replaces it with a new list.
     */
    private ArrayList<PackageAVNO> listPackage = new ArrayList<>();
    private CallOutGlobalAdapter adapter;

    public CalloutGlobalFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments is non-null even though no arguments are stored.
     */
    public static CalloutGlobalFragment newInstance() {
        CalloutGlobalFragment calloutGlobalFragment = new CalloutGlobalFragment();
        Bundle args = new Bundle();
        calloutGlobalFragment.setArguments(args);
        return calloutGlobalFragment;
    }

    /**
     * Wires the shared action bar: back goes through the activity's back handling, the title is
     * fixed and the more button is hidden.
     */
    private void setToolbar(View parentView) {
        ImageView ivBack = parentView.findViewById(R.id.ab_back_btn);
        ivBack.setOnClickListener(v -> mActivity.onBackPressed());
        EllipsisTextView mTvwTitle = parentView.findViewById(R.id.ab_title);
        mTvwTitle.setText(mRes.getString(R.string.title_kakoak_callout));
        ImageView ivMore = parentView.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    /**
     * Shows the loading dialog before the request; both listener callbacks hide it, so each call
     * is closed by either onGetInfoAVNOSuccess or onGetInfoAVNOError. Runs on view creation and
     * again for every AVNOManagerMessage.
     */
    public void getDataAVNO() {
        Log.i(TAG, "getDataAVNO");
        mActivity.showLoadingDialog("", R.string.loading);
        AVNOHelper.getInstance(mApplication).getInfoAVNOV4(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cached for the callbacks and the toolbar, which all go through this AVNOActivity
        // reference.
        mActivity = (AVNOActivity) activity;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avno_manager, container, false);
        // EventBus throws when an already registered subscriber registers again, and onCreateView
        // can run more than once for one fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rvInfoPackage.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new CallOutGlobalAdapter(mActivity, listPackage, this);
        rvInfoPackage.setAdapter(adapter);

        getDataAVNO();
        rvInfoPackage.setNestedScrollingEnabled(false);
        // INVISIBLE keeps the layout space but hides the content until a non-null result arrives;
        // a null result leaves it hidden.
        viewParent.setVisibility(View.INVISIBLE);
        setToolbar(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so reload events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetInfoAVNOSuccess(InfoAVNO infoAVNO) {
        // Hidden before the null check, so the dialog also closes when the result is null.
        mActivity.hideLoadingDialog();

        if (infoAVNO == null) {
            return;
        }

        viewParent.setVisibility(View.VISIBLE);
        // Falls back to the account's jid number when the response carries no number.
        if (!TextUtils.isEmpty(infoAVNO.getAvnoNumber())) {
            tvNumberAVNO.setText(infoAVNO.getAvnoNumber());
        } else {
            tvNumberAVNO.setText(mApplication.getReengAccountBusiness().getJidNumber());
        }
        tvName.setText(mApplication.getReengAccountBusiness().getUserName());

        // The balance and top-up row is dropped only when there is no balance and getTopUp is not
        // 1. For example, balance "" and top-up 0 gives the callout background with no row.
        // Balance "" and top-up 1 gives the row with the balance block invisible and the top-up
        // button shown.
        if (TextUtils.isEmpty(infoAVNO.getBalanceAccount()) && infoAVNO.getTopUp() != 1) {
            rlBalanceTopUp.setVisibility(View.GONE);
            ivBgAVNO.setVisibility(View.GONE);
            ivBgCallOut.setVisibility(View.VISIBLE);
            dividerCenter.setVisibility(View.GONE);
        } else {
            rlBalanceTopUp.setVisibility(View.VISIBLE);
            ivBgAVNO.setVisibility(View.VISIBLE);
            ivBgCallOut.setVisibility(View.GONE);
            dividerCenter.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(infoAVNO.getBalanceAccount())) {
                llInfoBalance.setVisibility(View.VISIBLE);
                tvAccountBalance.setText(infoAVNO.getBalanceAccount());
            } else {
                // INVISIBLE rather than GONE keeps the row's layout stable when only the button is
                // present.
                llInfoBalance.setVisibility(View.INVISIBLE);
            }

            // Transfer takes precedence: when getTransferMoney is 1, the top-up button is hidden
            // whatever getTopUp says.
            if (infoAVNO.getTransferMoney() == 1) {
                tvTopUp.setVisibility(View.GONE);
                tvTransferMoney.setVisibility(View.VISIBLE);
            } else {
                tvTransferMoney.setVisibility(View.GONE);
                if (infoAVNO.getTopUp() == 1) {
                    tvTopUp.setText(mRes.getString(R.string.avno_title_button_charger));
                    tvTopUp.setVisibility(View.VISIBLE);
                } else {
                    tvTopUp.setVisibility(View.INVISIBLE);
                }
            }
        }


        mApplication.getAvatarBusiness().setMyAvatar(ivAvatar, tvAvatarName, null, mApplication.getReengAccountBusiness().getCurrentAccount(), null);

        // Only state 0 shows the activate button; any other value hides it.
        if (infoAVNO.getActiveState() == 0) {
            tvActive.setVisibility(View.VISIBLE);
        } else {
            tvActive.setVisibility(View.GONE);
        }

        // Copies the response list into a fresh list and hands it to the adapter with setListItem,
        // so the adapter no longer holds the list it was built with.
        listPackage = new ArrayList<>(infoAVNO.getListPackageActive());
        adapter.setListItem(listPackage);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInfoAVNOError(int code, String message) {
        mActivity.hideLoadingDialog();
        mActivity.showToast(message);
    }

    @Override
    public void onClickDeeplink(DeeplinkItem deeplinkItem) {
        DeepLinkHelper.getInstance().openSchemaLink(mActivity, deeplinkItem.getUrl());
    }

    @Override
    public void onClickFakeMO(FakeMOItem fakeMOItem) {
        // Pulls the command, the message content and the confirmation text from the item and hands
        // them to ReportHelper's confirm-and-reconfirm subscription flow.
        String cmd = fakeMOItem.getCmd();
        String smsIn = fakeMOItem.getContent();
        String description = fakeMOItem.getConfirmFakeMO();
        ReportHelper.showConfirmAndReconfirmSubscription(mApplication, mActivity, smsIn, description, cmd, TAG);
    }

    /**
     * Delivered on the main thread because getDataAVNO touches the loading dialog and the
     * callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVNOManagerMessage(AVNOActivity.AVNOManagerMessage message) {
        Log.i(TAG, "onAVNOManagerMessage");
        getDataAVNO();
    }
}
