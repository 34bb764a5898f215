/*
 * Shows a callout subscription screen inside CallHistoryDetailActivity: the remain text, an
 * optional fake MO offer and the chosen free user, with buttons to pick or change that user.
 * onCreateView binds toolbar and body views, restores calloutData and freeUser, fills the views
 * and then wires clicks. Picking a user launches ChooseContactActivity with request code 38.
 * onActivityResult turns the returned contact into a confirm dialog whose positive button calls
 * sendCallOutFreeUser. calloutData and freeUser are the shared state: they are saved in
 * onSaveInstanceState, and loadCalloutData replaces calloutData.
 */
package com.lordenix.kakoak.fragment.call;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.call.CallManager;
import com.lordenix.kakoak.activity.CallHistoryDetailActivity;
import com.lordenix.kakoak.activity.ChooseContactActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.call.CallCalloutData;
import com.lordenix.kakoak.database.model.call.CallCalloutInfo;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.imageview.AspectImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class CallSubscriptionFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = CallSubscriptionFragment.class.getSimpleName();
	private CallHistoryDetailActivity activity;
	private ApplicationController app;
	private Resources resources;

	private ImageView backButton;
	private ImageView moreButton;
	private EllipsisTextView titleView;

	private TextView remainView;

	private TextView userFreeNameView;
	private TextView userFreeDescView;
	private TextView moreCalloutView;

	private TextView fakeMoDescView;
	private RoundTextView userFreeButton;
	private RoundTextView userChangeButton;
	private RoundTextView fakeMoButton;
	private LinearLayout fakeMoLayout;
	private AspectImageView bannerView;
	/**
	 * readArguments finishes the activity when this is still null after restoring.
	 */
	private CallCalloutData calloutData;
	/**
	 * Number of the chosen free user; null or empty switches bindUserFree to its "choose" state.
	 */
	private String freeUser;

	public CallSubscriptionFragment() {
	}

	public static CallSubscriptionFragment newInstance(CallCalloutData calloutData) {
		CallSubscriptionFragment fragment = new CallSubscriptionFragment();
		Bundle bundle = new Bundle();
		// The same key is written by onSaveInstanceState and read back in readArguments.
		bundle.putSerializable("FRAGMENT_CALLOUT_DATA", calloutData);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		// Throws ClassCastException unless the host is a CallHistoryDetailActivity, whose toolbar,
		// dialogs and flags this fragment uses.
		this.activity = (CallHistoryDetailActivity) activity;
		this.app = (ApplicationController) activity.getApplicationContext();
		this.resources = app.getResources();
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug(TAG,"onCreateView");
		View view = inflater.inflate(R.layout.fragment_call_subscription, container, false);
		// bindViews must come first because bindContent writes into those views. readArguments
		// must come before bindContent because bindContent reads calloutData and freeUser.
		bindViews(view, inflater, container);
		readArguments(savedInstanceState);
		bindContent();
		setClickListeners();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving freeUser lets readArguments restore the current choice instead of falling back to
		// the first entry of getFreeUsers.
		outState.putSerializable("FRAGMENT_CALLOUT_DATA", calloutData);
		outState.putString("FRAGMENT_CALLOUT_FREE_USER", freeUser);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.call_subscription_user_free_btn:
			case R.id.call_subscription_user_change_btn:
				Intent intent = new Intent(activity, ChooseContactActivity.class);
				intent.putExtra("action_type", 38);
				// Both the choose and change buttons open the contact picker with action_type and
				// request code 38, and the result comes back in onActivityResult.
				startActivityForResult(intent, 38);
				break;
			case R.id.ab_back_btn:
				activity.onBackPressed();
				break;
			case R.id.call_subscription_more_callout_view:
			case R.id.call_subscription_banner:
				// ServerConfig is initialised before it opens the more-callout site link.
				ServerConfig.init(activity);
				ServerConfig.openLink(app, activity, resources.getString(R.string.call_subscription_more_site));
				break;
			case R.id.call_subscription_user_free_name:
				// bindUserFree disables this view when no user is chosen, and this check also
				// skips an empty freeUser.
				if (!TextUtils.isEmpty(freeUser)) {
					ChatThread thread = app.getMessageManager().getThread(freeUser);
					app.getEventManagerInstance().openThread(thread, activity, true, false);
				}
				break;
			case R.id.call_subscription_fake_mo_button:
				// bindFakeMo hides the fake MO layout unless getFakeMoInfo is non-null with a
				// non-empty code.
				String code = calloutData.getFakeMoInfo().getFakeMoCode();
				String deeplinkMsg = calloutData.getFakeMoInfo().getFakeMoConfirm();
				DeepLinkHandler.handleDeepLink(app,activity,deeplinkMsg,null,code,"callSubscription");
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These activity flags are reset for every result, before the request code is checked.
		activity.setActivityForResult(false);
		activity.setDestroyPending(false);
		Logger.info(TAG, "onActivityResult: " + requestCode + " -- " + resultCode);
		// A null Intent, as when the picker returns no data, produces no dialog.
		if (requestCode == 38 && data != null) {
			String name = data.getStringExtra("contact_name");
			String number = data.getStringExtra("contact_number");
			showConfirmDialog(number, name);
		}
	}

	private void bindViews(View view, LayoutInflater inflater, ViewGroup container) {
		// The back, title and more views come from the activity's toolbar, not from the inflated
		// layout.
		View titleBar = activity.getToolBar();
		backButton = (ImageView) titleBar.findViewById(R.id.ab_back_btn);
		titleView = (EllipsisTextView) titleBar.findViewById(R.id.ab_title);
		moreButton = (ImageView) titleBar.findViewById(R.id.ab_more_btn);

		fakeMoLayout = (LinearLayout) view.findViewById(R.id.call_subscription_fake_mo_layout);
		fakeMoDescView = (TextView) view.findViewById(R.id.call_subscription_fake_mo_desc);
		fakeMoButton = (RoundTextView) view.findViewById(R.id.call_subscription_fake_mo_button);

		remainView = (TextView) view.findViewById(R.id.call_subscription_remain);
		userFreeButton = (RoundTextView) view.findViewById(R.id.call_subscription_user_free_btn);
		userChangeButton = (RoundTextView) view.findViewById(R.id.call_subscription_user_change_btn);
		userFreeNameView = (TextView) view.findViewById(R.id.call_subscription_user_free_name);
		userFreeDescView = (TextView) view.findViewById(R.id.call_subscription_user_free_desc);
		moreCalloutView = (TextView) view.findViewById(R.id.call_subscription_more_callout_view);
		bannerView = (AspectImageView) view.findViewById(R.id.call_subscription_banner);
	}

	/**
	 * Saved state takes priority over arguments. From the arguments, freeUser defaults to the
	 * first entry of getFreeUsers, so a list of A and B gives A, while a null or empty list leaves
	 * it null.
	 */
	private void readArguments(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			calloutData = (CallCalloutData) savedInstanceState.getSerializable("FRAGMENT_CALLOUT_DATA");
			freeUser = savedInstanceState.getString("FRAGMENT_CALLOUT_FREE_USER");
		} else if (getArguments() != null) {
			calloutData = (CallCalloutData) getArguments().getSerializable("FRAGMENT_CALLOUT_DATA");
			if (calloutData != null && calloutData.getFreeUsers() != null && !calloutData.getFreeUsers().isEmpty()) {
				freeUser = (String) calloutData.getFreeUsers().get(0);
			}
		}
		if (calloutData == null) {
			activity.finish();
		}
	}

	private void bindContent() {
		moreCalloutView.setText(ClipboardHelper.processText(resources.getString(R.string.call_subscription_more_callout)));
		titleView.setText(resources.getString(R.string.call_subscription_title));
		// The toolbar's more button is hidden on this screen.
		moreButton.setVisibility(View.GONE);
		remainView.setText(calloutData.getRemainText());

		bindFakeMo();
		bindUserFree();
	}

	/**
	 * The offer block is shown only when fake MO info exists with a non-empty code, and then it
	 * shows that info's description and button text.
	 */
	private void bindFakeMo() {
		if (calloutData.getFakeMoInfo() == null || TextUtils.isEmpty(calloutData.getFakeMoInfo().getFakeMoCode())) {
			fakeMoLayout.setVisibility(View.GONE);
		} else {
			CallCalloutInfo fakeMoInfo = calloutData.getFakeMoInfo();
			fakeMoLayout.setVisibility(View.VISIBLE);
			fakeMoDescView.setText(fakeMoInfo.getFakeMoDesc());
			fakeMoButton.setText(fakeMoInfo.getFakeMoButtonText());
		}
	}

	/**
	 * With no user chosen, the name view is disabled, shows the "no choose" text in the
	 * text_song_listen colour, and only the choose button is visible. With a user, it shows the
	 * description from calloutData and the change button. The name is formatted from the contact's
	 * name and number when the contact is known, otherwise the raw number is shown.
	 */
	private void bindUserFree() {
		if (TextUtils.isEmpty(freeUser)) {
			userFreeNameView.setEnabled(false);
			userFreeDescView.setVisibility(View.GONE);
			userFreeNameView.setText(resources.getString(R.string.call_subscription_user_free_no_choose));
			userFreeNameView.setTextColor(ContextCompat.getColor(activity, R.color.text_song_listen));
			userFreeButton.setVisibility(View.VISIBLE);
			userChangeButton.setVisibility(View.GONE);
		} else {
			userFreeNameView.setEnabled(true);
			userFreeDescView.setVisibility(View.VISIBLE);
			userFreeDescView.setText(calloutData.getUserFreeDesc());
			userFreeNameView.setTextColor(ContextCompat.getColor(activity, R.color.bg_kakoak));
			userFreeButton.setVisibility(View.GONE);
			userChangeButton.setVisibility(View.VISIBLE);
			ContactModel contact = app.getChatManager().getContact(freeUser);
			if (contact != null) {
				userFreeNameView.setText(String.format(resources.getString(R.string.call_subscription_user_free_name), contact.getName(), freeUser));
			} else {
				userFreeNameView.setText(freeUser);
			}
		}
	}

	private void setClickListeners() {
		backButton.setOnClickListener(this);
		userFreeButton.setOnClickListener(this);
		userChangeButton.setOnClickListener(this);
		moreCalloutView.setOnClickListener(this);
		userFreeNameView.setOnClickListener(this);
		bannerView.setOnClickListener(this);
		fakeMoButton.setOnClickListener(this);
	}

	private void sendCallOutFreeUser(String newFreeUser) {
		Logger.info(TAG, "sendCallOutFreeUser: " + newFreeUser);
		// Logs the number and shows a waiting dialog through the activity.
		activity.showDialogWithMessageRes(null, R.string.waiting);
	}

	/**
	 * With no current freeUser, the message uses the choose-user string. Otherwise it uses the
	 * change format from calloutData when that is non-empty, and falls back to the change-user
	 * string if String.format throws, for example on a malformed pattern.
	 */
	private void showConfirmDialog(String number, String name) {
		String mss;
		if (TextUtils.isEmpty(freeUser)) {
			mss = String.format(resources.getString(R.string.call_subscription_confirm_choose_user), number);
		} else if (TextUtils.isEmpty(calloutData.getChangeUserFormat())) {
			mss = String.format(resources.getString(R.string.call_subscription_confirm_change_user), number);
		} else {
			try {
				mss = String.format(calloutData.getChangeUserFormat(), number);
			} catch (Exception e) {
				Logger.error(TAG, "Exception", e);
				mss = String.format(resources.getString(R.string.call_subscription_confirm_change_user), number);
			}
		}
		// number is stored as the dialog tag, and onPositive casts its result back to String
		// before passing it on.
		new ConfirmDialog(activity, true).
				setTitle((String) null).
				setMessage(mss).setNegativeText(resources.getString(R.string.non_cancel)).
				setPositiveText(resources.getString(R.string.non_ok)).setTag((Object) number).setCallback(new DialogCallback2<Object>() {
			@Override
			public void onPositive(Object result) {
				sendCallOutFreeUser((String) result);
			}
		}).show();
	}

	/**
	 * Shows a loading dialog and asks CallManager for fresh callout data. On success it replaces
	 * calloutData and rebinds every view; freeUser is not derived again, so the current choice
	 * stays. On error it dismisses the dialog and toasts the message.
	 */
	public void loadCalloutData() {
		activity.showDialogWithMessageRes("", R.string.loading);
		CallManager.getInstance().loadCallout(new CallManager.CallLoadListener() {
			@Override
			public void onSuccess(CallCalloutData calloutData) {
				activity.dismissLoadingDialog();
				CallSubscriptionFragment.this.calloutData = calloutData;
				bindContent();
			}

			@Override
			public void onError(String message) {
				activity.dismissLoadingDialog();
				activity.showToastAsync(message, 1);
			}
		});
	}
}
