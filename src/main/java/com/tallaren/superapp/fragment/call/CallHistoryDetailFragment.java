/*
 * Shows one call-history entry: a header with the other party's name, number and avatar, a row of
 * action buttons, and a list of that entry's call records. The host must be a
 * CallHistoryDetailActivity that implements OnFragmentInteractionListener. onAttach caches the
 * host, onCreate gets the CallHistoryDetailViewModel and registers its loading, block and error
 * callbacks, onCreateView reads the history id, draws the header and wires clicks, and onResume
 * reloads the records into the RecyclerView. The history id moves through the arguments and
 * saved-state bundles under one key, and every value the screen shows is read from the view model.
 */
package com.tallaren.superapp.fragment.call;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.CallHistoryDetailActivity;
import com.tallaren.superapp.adapter.CallHistoryDetailAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.databinding.FragmentCallHistoryDetailBinding;
import com.tallaren.superapp.fragment.call.viewmodel.CallHistoryDetailViewModel;
import com.tallaren.superapp.util.Utilities;

public class CallHistoryDetailFragment extends Fragment implements View.OnClickListener {
    private FragmentCallHistoryDetailBinding binding;
    /**
     * Assigned in onCreate; it is null before then.
     */
    public CallHistoryDetailViewModel viewModel;
    private CallHistoryDetailActivity mParentActivity;
    private Resources mRes;
    /**
     * Created on the first onResume by changeAdapter and reused on every later resume.
     */
    private CallHistoryDetailAdapter mAdapter;

    private OnFragmentInteractionListener mListener;

    /**
     * The first call builds and attaches the adapter. Later calls pass the current
     * viewModel.historyDetails and redraw every row, so onResume must run updateListHistory before
     * this.
     */
    private void changeAdapter() {
        if (this.mAdapter == null) {
            setAdapter();
        } else {
            mAdapter.setListData(viewModel.historyDetails);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void drawDetail() {
        // With no history loaded, the header keeps its layout defaults.
        if (viewModel.callHistory == null) return;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int size = (int) mParentActivity.getResources().getDimension(R.dimen.avatar_small_size);
        PhoneNumber phoneNumber = viewModel.getPhoneNumberFromNumber();
        boolean isReeng = false;

        if (phoneNumber != null) {
            //trong db - reeng
            viewModel.setPhoneNumberAvatar(binding.ivAvatar, binding.tvAvatar, phoneNumber, size);
            binding.tvName.setText(phoneNumber.getName());
            isReeng = phoneNumber.isReeng();
            // If either flag is true, both the free-call and message icons are shown; otherwise
            // both are hidden.
            if (isReeng || phoneNumber.isViettel()) {
                binding.ivFreeCallAction.setVisibility(View.VISIBLE);
                binding.ivMessageAction.setVisibility(View.VISIBLE);
            } else {
                binding.ivFreeCallAction.setVisibility(View.GONE);
                binding.ivMessageAction.setVisibility(View.GONE);
            }
        } else {
            //coi stranger trong db k
            StrangerPhoneNumber strangerPhoneNumber = viewModel.getExistStrangerPhoneNumberFromNumber();
            if (strangerPhoneNumber != null) {
                //co trong db
                if (TextUtils.isEmpty(strangerPhoneNumber.getFriendName()))
                    binding.tvName.setText(Utilities.hidenPhoneNumber(viewModel.getFriendNumber()));
                else
                    binding.tvName.setText(strangerPhoneNumber.getFriendName());
                viewModel.setStrangerAvatar(binding.ivAvatar, binding.tvAvatar, strangerPhoneNumber, null, null, size);
            } else {
                //K co trong db
                binding.tvName.setText(viewModel.getFriendNumber());
                viewModel.setUnknownNumberAvatar(binding.ivAvatar, binding.tvAvatar, size);
                NonContact nonContact = viewModel.getExistNonContact();
                if (nonContact != null && nonContact.isReeng())
                    isReeng = true;
                // When no NonContact exists, and in the stranger branch, the free-call and message
                // icons are left unchanged and keep their current visibility.
                if (nonContact != null) {
                    if (isReeng || nonContact.isViettel()) {
                        binding.ivFreeCallAction.setVisibility(View.VISIBLE);
                        binding.ivMessageAction.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivFreeCallAction.setVisibility(View.GONE);
                        binding.ivMessageAction.setVisibility(View.GONE);
                    }
                }
            }
        }
        binding.tvPhoneNumber.setText(viewModel.getFriendNumber());
        // Hidden in every branch.
        binding.ivCallOutAction.setVisibility(View.GONE);
        // Example: a number found only as a stranger never sets isReeng, so the video-call row is
        // hidden.
        binding.rlVideoCallAction.setVisibility(isReeng ? View.VISIBLE : View.GONE);

        // This sets the initial block icon and label; later changes arrive through isBlockLive in
        // setUpObserver.
        binding.ivBlockAction.setImageResource(viewModel.isBlockNumber() ?
                R.drawable.ic_unblock_setting : R.drawable.ic_block_setting);
        binding.tvBlockAction.setText(viewModel.isBlockNumber() ?
                R.string.unblock : R.string.block);
    }

    private void getData(Bundle savedInstanceState) {
        // The saved bundle takes priority, so a recreated fragment uses the id written in
        // onSaveInstanceState. A missing arguments key yields -1, while a missing saved key yields
        // getLong's default of 0.
        if (savedInstanceState != null) {
            viewModel.setHistoryId(savedInstanceState.getLong("FRAGMENT_HISTORY_DETAIL_ID"));
        } else if (getArguments() != null) {
            viewModel.setHistoryId(getArguments().getLong("FRAGMENT_HISTORY_DETAIL_ID", -1));
        }
    }

    /**
     * The only place the arguments key is set; use this instead of the bare constructor.
     */
    public static CallHistoryDetailFragment newInstance(long historyId) {
        CallHistoryDetailFragment fragment = new CallHistoryDetailFragment();
        Bundle args = new Bundle();
        args.putLong("FRAGMENT_HISTORY_DETAIL_ID", historyId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setAdapter() {
        // The adapter gets the application context, not the hosting activity.
        mAdapter = new CallHistoryDetailAdapter(ApplicationController.self(), viewModel.historyDetails);
        binding.rvCallHistoryDetail.setLayoutManager(new LinearLayoutManager(mParentActivity));
        binding.rvCallHistoryDetail.setItemAnimator(new DefaultItemAnimator());
        // dat adapter cho recyclerview
        binding.rvCallHistoryDetail.setAdapter(mAdapter);
    }

    private void setClickListener() {
        binding.abBackBtn.setOnClickListener(this);
        binding.rlProfile.setOnClickListener(this);
        binding.rlCallAction.setOnClickListener(this);
        binding.rlVideoCallAction.setOnClickListener(this);
        binding.rlMessageAction.setOnClickListener(this);
        binding.rlBlockAction.setOnClickListener(this);
    }

    /**
     * All three callbacks are bound to this fragment as owner. A null loading flag counts as false
     * and hides the dialog; a null block value or null error is ignored.
     */
    private void setUpObserver() {
        viewModel.showLoadingLive.h(this, flag -> {
            if (flag != null && flag) {
                mParentActivity.showLoadingDialog("", mRes.getString(R.string.processing), true);
            } else {
                mParentActivity.hideLoadingDialog();
            }
        });
        viewModel.isBlockLive.h(this, is -> {
            if (is == null) return;
            binding.ivBlockAction.setImageResource(is ?
                    R.drawable.ic_unblock_setting : R.drawable.ic_block_setting);
            binding.tvBlockAction.setText(is ?
                    R.string.unblock : R.string.block);
        });
        viewModel.errorMessageLive.h(this, error -> {
            if (error == null) {
                return;
            }
            mParentActivity.showError(error, null);
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // This cast is outside the try, so a host that is not a CallHistoryDetailActivity fails
        // with a plain ClassCastException; only the listener cast gets the explanatory message.
        mParentActivity = (CallHistoryDetailActivity) activity;
        mRes = ApplicationController.self().getResources();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        // Until both callHistory and threadMessage are set, every button does nothing, back
        // included.
        if (viewModel.callHistory == null || viewModel.threadMessage == null) return;
        if (view.getId() == R.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (view.getId() == R.id.rlProfile) {
            mListener.navigateToFriendProfile(viewModel.getFriendNumber());
        } else if (view.getId() == R.id.rlCallAction) {
            viewModel.callBusiness.checkAndStartCall(mParentActivity, viewModel.getFriendNumber());
        } else if (view.getId() == R.id.rlVideoCallAction) {
            // Video calls start from the thread, while voice calls at 179 start from the bare
            // number.
            viewModel.callBusiness.handleStartCall(viewModel.threadMessage, mParentActivity, false, true);
        } else if (view.getId() == R.id.rlMessageAction) {
            mListener.navigateToChatActivity(viewModel.getFriendNumber());
        } else if (view.getId() == R.id.rlBlockAction) {
            // The block toggle reports back through showLoadingLive, isBlockLive and
            // errorMessageLive, not through a return value.
            viewModel.setActionBlock();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setUpObserver, which reads the live values on viewModel.
        viewModel = X_2.a(this).b(CallHistoryDetailViewModel.class);
        setUpObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Relies on mParentActivity, which is set in onAttach.
        mParentActivity.getToolBarView().setVisibility(View.GONE);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_history_detail, container, false);
        // The id has to be loaded before drawDetail reads the view model, and the listeners can
        // only be attached once the binding is inflated.
        getData(savedInstanceState);
        drawDetail();
        setClickListener();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Only the listener is released; mParentActivity keeps its reference.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the list when the user returns to this screen.
        viewModel.updateListHistory();
        changeAdapter();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that getData reads first on recreation.
        outState.putLong("FRAGMENT_HISTORY_DETAIL_ID", viewModel.historyId);
    }

    /**
     * Navigation the host performs for the profile and message buttons; each method receives the
     * friend's number.
     */
    public interface OnFragmentInteractionListener {
        void navigateToChatActivity(String phone);

        void navigateToFriendProfile(String phone);
    }
}
