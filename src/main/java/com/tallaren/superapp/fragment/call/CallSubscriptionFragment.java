/*
 * Shows the call subscription screen inside CallHistoryDetailActivity: the remaining time, an
 * optional fake MO offer, and the chosen free-call number, with buttons to pick or change that
 * number. onAttach stores the host activity and resources. onCreateView then finds the views,
 * loads the subscription and free number from saved state or arguments, draws them and wires the
 * clicks. Picking a contact goes to ChooseContactActivity; its result comes back through
 * onActivityResult to a confirm dialog. reloadData fetches a fresh subscription and redraws with
 * the same draw methods.
 */
package com.tallaren.superapp.fragment.call;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.CallHistoryDetailActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.CallHistoryHelper;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.call.CallSubscription;
import com.tallaren.superapp.database.model.call.CallSubscriptionFakeMo;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

public class CallSubscriptionFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "CallSubscriptionFragment";
    private ImageView mAbBack;
    private ImageView mAbMore;
    private EllipsisTextView mAbTitle;
    private LinearLayout mLlFakeMo;
    private TextView mTvwFakeMoDesc;
    private RoundTextView mBtnFakeMo;
    private RoundTextView mBtnChangeUserFree;
    private RoundTextView mBtnSetUserFree;
    private TextView mTvwRemain;
    private TextView mTvwUserFreeDesc;
    private TextView mTvwUserFreeName;
    private TextView mTvwMoreCallOut;
    private AspectImageView mImgBanner;
    private ApplicationController mApplication;
    private Resources mRes;
    private CallHistoryDetailActivity mParentActivity;
    /**
     * Phone number of the free-call user, or null/empty when none is chosen; every draw and click
     * branch tests it with TextUtils.isEmpty. It is restored from saved state, or else taken from
     * the first entry of the subscription's free numbers.
     */
    private String callOutFreeUser;
    /**
     * Subscription shown on screen, replaced by reloadData on success; the draw methods and the
     * fake MO click read it without a null check.
     */
    private CallSubscription callSubscription;

    /**
     * Builds the fragment with the subscription stored under the same "FRAGMENT_CALLOUT_DATA" key
     * that getData and onSaveInstanceState use; no free user is passed, so getData derives it from
     * the subscription.
     */
    public static CallSubscriptionFragment newInstance(CallSubscription callSubscription) {
        CallSubscriptionFragment fragment = new CallSubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_CALLOUT_DATA", callSubscription);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Redraws the whole screen from the current fields and hides the toolbar's more button; safe
     * to call again after callSubscription is replaced, as reloadData does.
     */
    private void drawDetail() {
        mTvwMoreCallOut.setText(TextHelper.fromHtml(mRes.getString(R.string.call_subscription_more_callout)));
        mAbTitle.setText(mRes.getString(R.string.call_subscription_title));
        mAbMore.setVisibility(View.GONE);
        mTvwRemain.setText(callSubscription.getRemainTime());
        drawFakeMoDetail();
        drawUserFreeDetail();
    }

    /**
     * The fake MO block is shown only when the subscription has a fake MO with a non-empty
     * command, since that command is what the button later sends.
     */
    private void drawFakeMoDetail() {
        if (callSubscription.getFakeMo() == null || TextUtils.isEmpty(callSubscription.getFakeMo().getCmd())) {
            mLlFakeMo.setVisibility(View.GONE);
            return;
        }
        CallSubscriptionFakeMo fakeMo = callSubscription.getFakeMo();
        mLlFakeMo.setVisibility(View.VISIBLE);
        mTvwFakeMoDesc.setText(fakeMo.getDesc());
        mBtnFakeMo.setText(fakeMo.getLabel());
    }

    /**
     * Switches between two states. With no free user, the name is disabled and greyed, the price
     * text is hidden and only the set button shows. Otherwise the name is enabled and coloured,
     * the change price shows and only the change button shows.
     */
    private void drawUserFreeDetail() {
        if (TextUtils.isEmpty(callOutFreeUser)) {
            mTvwUserFreeName.setEnabled(false);
            mTvwUserFreeDesc.setVisibility(View.GONE);
            mTvwUserFreeName.setText(mRes.getString(R.string.call_subscription_user_free_no_choose));
            mTvwUserFreeName.setTextColor(ContextCompat.getColor(mParentActivity, R.color.text_song_listen));
            mBtnSetUserFree.setVisibility(View.VISIBLE);
            mBtnChangeUserFree.setVisibility(View.GONE);
            return;
        }
        mTvwUserFreeName.setEnabled(true);
        mTvwUserFreeDesc.setVisibility(View.VISIBLE);
        mTvwUserFreeDesc.setText(callSubscription.getChangeSubPrice());
        mTvwUserFreeName.setTextColor(ContextCompat.getColor(mParentActivity, R.color.bg_kakoak));
        mBtnSetUserFree.setVisibility(View.GONE);
        mBtnChangeUserFree.setVisibility(View.VISIBLE);
        // A saved contact shows as name plus number through the format string; an unknown number
        // falls back to the bare number.
        PhoneNumber phoneNumberFromNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(callOutFreeUser);
        if (phoneNumberFromNumber != null) {
            mTvwUserFreeName.setText(String.format(mRes.getString(R.string.call_subscription_user_free_name), phoneNumberFromNumber.getName(), callOutFreeUser));
            return;
        }
        mTvwUserFreeName.setText(callOutFreeUser);
    }

    /**
     * Toolbar widgets come from the host activity's toolbar, not from the inflated layout, so
     * mParentActivity must already be set by onAttach.
     */
    private void findComponentViews(View view, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View mToolBarView = mParentActivity.getToolBarView();
        mAbBack = (ImageView) mToolBarView.findViewById(R.id.ab_back_btn);
        mAbTitle = (EllipsisTextView) mToolBarView.findViewById(R.id.ab_title);
        mAbMore = (ImageView) mToolBarView.findViewById(R.id.ab_more_btn);
        mLlFakeMo = (LinearLayout) view.findViewById(R.id.call_subscription_fake_mo_layout);
        mTvwFakeMoDesc = (TextView) view.findViewById(R.id.call_subscription_fake_mo_desc);
        mBtnFakeMo = (RoundTextView) view.findViewById(R.id.call_subscription_fake_mo_button);
        mTvwRemain = (TextView) view.findViewById(R.id.call_subscription_remain);
        mBtnSetUserFree = (RoundTextView) view.findViewById(R.id.call_subscription_user_free_btn);
        mBtnChangeUserFree = (RoundTextView) view.findViewById(R.id.call_subscription_user_change_btn);
        mTvwUserFreeName = (TextView) view.findViewById(R.id.call_subscription_user_free_name);
        mTvwUserFreeDesc = (TextView) view.findViewById(R.id.call_subscription_user_free_desc);
        mTvwMoreCallOut = (TextView) view.findViewById(R.id.call_subscription_more_callout_view);
        mImgBanner = (AspectImageView) view.findViewById(R.id.call_subscription_banner);
    }

    /**
     * Saved instance state wins over the arguments, so a recreated fragment keeps a free user
     * chosen earlier instead of resetting to the first free number.
     */
    private void getData(Bundle bundle) {
        if (bundle != null) {
            callSubscription = (CallSubscription) bundle.getSerializable("FRAGMENT_CALLOUT_DATA");
            callOutFreeUser = bundle.getString("FRAGMENT_CALLOUT_FREE_USER");
        } else if (getArguments() != null) {
            callSubscription = (CallSubscription) getArguments().getSerializable("FRAGMENT_CALLOUT_DATA");
            // Only the first free number is used; a null or empty list leaves callOutFreeUser
            // null, which the UI shows as "not chosen".
            if (callSubscription != null && callSubscription.getFreeNumbers() != null && !callSubscription.getFreeNumbers().isEmpty()) {
                callOutFreeUser = callSubscription.getFreeNumbers().get(0);
            }
        }
        // Without a subscription there is nothing to show, so the host activity is asked to
        // finish.
        if (callSubscription == null) {
            mParentActivity.finish();
        }
    }

    /**
     * Receives the number confirmed in the dialog and shows a waiting dialog.
     */
    private void sendCallOutFreeUser(String str) {
        Log.d(TAG, "sendCallOutFreeUser: " + str);
        mParentActivity.showLoadingDialog(null, R.string.waiting);
    }

    /**
     * One listener handles every view, including the toolbar back button; onClick tells them apart
     * by view id.
     */
    private void setClickListener() {
        mAbBack.setOnClickListener(this);
        mBtnSetUserFree.setOnClickListener(this);
        mBtnChangeUserFree.setOnClickListener(this);
        mTvwMoreCallOut.setOnClickListener(this);
        mTvwUserFreeName.setOnClickListener(this);
        mImgBanner.setOnClickListener(this);
        mBtnFakeMo.setOnClickListener(this);
    }

    /**
     * The message is chosen in three cases. With no current free user, it is the "choose" string.
     * Without a server template, it is the local "change" string. Otherwise the server's template
     * is filled with the number, for example "Change to %s?" with 0123 gives "Change to 0123?". A
     * template that String.format rejects falls back to the local "change" string.
     */
    private void showConfirmChangeNumber(final String str, String str2) {
        String format;
        if (TextUtils.isEmpty(callOutFreeUser)) {
            format = String.format(mRes.getString(R.string.call_subscription_confirm_choose_user), str);
        } else if (TextUtils.isEmpty(callSubscription.getChangeSubConfirm())) {
            format = String.format(mRes.getString(R.string.call_subscription_confirm_change_user), str);
        } else {
            try {
                format = String.format(callSubscription.getChangeSubConfirm(), new Object[]{str});
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                format = String.format(mRes.getString(R.string.call_subscription_confirm_change_user), str);
            }
        }
        // The number is passed as the dialog entry, so the positive listener gets it back and
        // forwards it to sendCallOutFreeUser.
        new DialogConfirm(mParentActivity, true).setLabel(null).setMessage(format).setNegativeLabel(mRes.getString(R.string.non_cancel)).setPositiveLabel(mRes.getString(R.string.non_ok)).setEntry(str).setPositiveListener((PositiveListener<Object>) entry -> sendCallOutFreeUser((String) entry)).show();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Resets the host's activity-for-result and take-photo flags on every result, whatever the
        // request code.
        mParentActivity.setActivityForResult(false);
        mParentActivity.setTakePhotoAndCrop(false);
        Log.d(TAG, "onActivityResult: " + i + " -- " + i2);
        // 38 is the request code used when starting ChooseContactActivity in onClick; a null
        // intent, as on cancel, shows no dialog.
        if (i == 38 && intent != null) {
            showConfirmChangeNumber(intent.getStringExtra("contact_number"), intent.getStringExtra("contact_name"));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be CallHistoryDetailActivity; any other host throws
        // ClassCastException here.
        mParentActivity = (CallHistoryDetailActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mRes = mApplication.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (view.getId() == R.id.call_subscription_user_free_btn || view.getId() == R.id.call_subscription_user_change_btn) {
            Intent intent = new Intent(mParentActivity, ChooseContactActivity.class);
            intent.putExtra("action_type", 38);
            startActivityForResult(intent, 38);
        } else if (view.getId() == R.id.call_subscription_banner || view.getId() == R.id.call_subscription_more_callout_view) {
            // Fetches the UrlConfigHelper instance with the activity before the static
            // gotoWebViewOnMedia call opens the more-info site.
            UrlConfigHelper.getInstance(mParentActivity);
            UrlConfigHelper.gotoWebViewOnMedia(mApplication, mParentActivity, mRes.getString(R.string.call_subscription_more_site));
        } else if (view.getId() == R.id.call_subscription_user_free_name) {
            // Tapping the name starts a call to the free user through a message thread, found or
            // created for that number; it does nothing while no number is chosen.
            if (!TextUtils.isEmpty(callOutFreeUser)) {
                ThreadMessage findExistingOrCreateNewThread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(callOutFreeUser);
                mApplication.getCallBusiness().handleStartCall(findExistingOrCreateNewThread, mParentActivity, true, false);
            }
        } else if (view.getId() == R.id.call_subscription_fake_mo_button) {
            // Passes the fake MO command and its confirm text to ReportHelper, which shows the
            // confirm and reconfirm dialogs for the subscription.
            String cmd = callSubscription.getFakeMo().getCmd();
            String confirm = callSubscription.getFakeMo().getConfirm();
            ReportHelper.showConfirmAndReconfirmSubscription(mApplication, mParentActivity, confirm, null, cmd, "callSubscription");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.i(TAG, "onCreateView");
        // Order matters: views must exist before getData and drawDetail fill them, and
        // setClickListener needs the found views.
        View inflate = layoutInflater.inflate(R.layout.fragment_call_subscription, viewGroup, false);
        findComponentViews(inflate, layoutInflater, viewGroup);
        getData(bundle);
        drawDetail();
        setClickListener();
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both values are stored under the keys getData reads first, so the chosen free user
        // outlives recreation.
        bundle.putSerializable("FRAGMENT_CALLOUT_DATA", callSubscription);
        bundle.putString("FRAGMENT_CALLOUT_FREE_USER", callOutFreeUser);
    }

    /**
     * Requests the current call-out remain data. Success hides the loading dialog, replaces the
     * subscription and redraws; error hides it and shows the message as a toast. callOutFreeUser
     * is kept as it is and is not taken again from the new free numbers.
     */
    public void reloadData() {
        mParentActivity.showLoadingDialog("", R.string.loading);
        CallHistoryHelper.getInstance().requestGetCallOutRemain(new CallHistoryHelper.GetCallOutRemainListener() {
            @Override
            public void onError(String str) {
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(str, 1);
            }

            @Override
            public void onSuccess(CallSubscription callSubscription2) {
                mParentActivity.hideLoadingDialog();
                callSubscription = callSubscription2;
                drawDetail();
            }
        });
    }
}
