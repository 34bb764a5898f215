/*
 * Shows one call history entry: the caller's avatar, name and number, the call, message,
 * video-call, block and profile actions, and a list of call details. The call id comes from the
 * arguments or, after recreation, from the saved state. It is handed to a
 * CallHistoryDetailViewModel, which holds the record, the contact and the details. The fragment
 * observes the ViewModel's loading, block and error LiveData and renders everything else directly
 * from its getters. The host must be a CallHistoryDetailActivity that also implements
 * DetailActionListener, which receives the message and profile taps.
 */
package com.lordenix.kakoak.fragment.call;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.activity.CallHistoryDetailActivity;
import com.lordenix.kakoak.adapter.CallDetailAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.app.databinding.CallHistoryDetailBinding;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.call.viewmodel.CallHistoryDetailViewModel;
import com.lordenix.kakoak.util.CommonUtils;
import com.tallaren.superapp.R;

public class CallHistoryDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key for the call id, used both for the fragment arguments and for the saved instance
     * state.
     */
    public static final String FRAGMENT_HISTORY_DETAIL_ID = "FRAGMENT_HISTORY_DETAIL_ID";
    private CallHistoryDetailBinding binding;
    private Resources resources;
    private CallHistoryDetailActivity detailActivity;
    private CallDetailAdapter adapter;
    public CallHistoryDetailViewModel viewModel;

    private DetailActionListener listener;

    public static CallHistoryDetailFragment newInstance(long callId) {
        CallHistoryDetailFragment fragment = new CallHistoryDetailFragment();
        Bundle args = new Bundle();
        args.putLong(FRAGMENT_HISTORY_DETAIL_ID, callId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment. The observers are added in onCreate with the
        // fragment as lifecycle owner, so each one is registered once per fragment instance, not
        // once per view.
        viewModel = ViewModelProviders.of(this).get(CallHistoryDetailViewModel.class);
        observeViewModel();
    }

    @Override
    public void onAttach(Activity activity) {
        detailActivity = (CallHistoryDetailActivity) activity;
        resources = ApplicationController.getInstance().getResources();
        try {
            listener = (DetailActionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the activity's toolbar, because this layout has its own back button, which onClick
        // routes to onBackPressed.
        detailActivity.getToolBar().setVisibility(View.GONE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_history_detail, container, false);
        loadArguments(savedInstanceState);
        bindContent();
        setClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Requests the call details on every resume, before the adapter is created or refilled
        // from viewModel.callDetails.
        viewModel.loadCallDetails();
        refreshAdapter();
        super.onResume();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id held by the ViewModel, so loadArguments can load the same record when the
        // fragment is recreated.
        outState.putLong(FRAGMENT_HISTORY_DETAIL_ID, viewModel.callId);
    }

    @Override
    public void onClick(View view) {
        // Every action needs both the call record and the contact; if either is missing, taps do
        // nothing.
        if (viewModel.callRecord == null || viewModel.contact == null) return;
        switch (view.getId()) {
            case R.id.rlCallAction:
                viewModel.callNumberProvider.makeCall(detailActivity, viewModel.getPhoneNumber());
                break;
            case R.id.rlMessageAction:
                listener.onMessageClick(viewModel.getPhoneNumber());
                break;
            case R.id.rlVideoCallAction:
                viewModel.callNumberProvider.callContact(viewModel.contact, detailActivity, false, true);
                break;
            // The new block state reaches the screen through the blockChanged observer, not
            // through this click handler.
            case R.id.rlBlockAction:
                viewModel.toggleBlock();
                break;
            case R.id.rlProfile:
                listener.onProfileClick(viewModel.getPhoneNumber());
                break;
            case R.id.ab_back_btn:
                detailActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    public interface DetailActionListener {
        void onMessageClick(String phoneNumber);

        void onProfileClick(String phoneNumber);
    }

    private void observeViewModel() {
        // loading drives the progress dialog, blockChanged drives the block icon and text, and
        // errorMessage shows a dialog. A null loading value dismisses the dialog, and a null value
        // for the other two is ignored.
        viewModel.loading.observe(this, status -> showProgress(status));
        viewModel.blockChanged.observe(this, isBlocked -> updateBlockButton(isBlocked));
        viewModel.errorMessage.observe(this, message -> showMessage(message));
    }

    private void showProgress(Boolean loading) {
        if (loading != null && loading)
            detailActivity.showLoadingDialog("", resources.getString(R.string.processing), true);
        else
            detailActivity.dismissLoadingDialog();
    }

    private void updateBlockButton(Boolean isBlocked) {
        if (isBlocked == null) return;
        binding.blockIcon.setImageResource(isBlocked ? R.drawable.ic_unblock_setting : R.drawable.ic_block_setting);
        binding.blockText.setText(isBlocked ? R.string.unblock : R.string.block);
    }

    private void showMessage(String message) {
        if (message == null) return;
        detailActivity.showDialog(message, null);
    }

    private void loadArguments(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments. A missing argument id becomes -1, and
        // when neither bundle exists no record is requested.
        if (savedInstanceState != null) {
            long id = savedInstanceState.getLong(FRAGMENT_HISTORY_DETAIL_ID);
            viewModel.loadCallRecord(id);
        } else if (getArguments() != null) {
            long id = getArguments().getLong(FRAGMENT_HISTORY_DETAIL_ID, -1);
            viewModel.loadCallRecord(id);
        }
    }

    /**
     * Binds from one of three sources, in this order: the profile model, then the contact's avatar
     * info, then only the phone number with its phone details. If the ViewModel has no call record
     * yet, nothing is bound, so the result depends on loadCallRecord having set one just before.
     */
    private void bindContent() {
        if (viewModel.callRecord == null) return;
        int avatarSize = (int) detailActivity.getResources().getDimension(R.dimen.avatar_small_size);
        boolean hasActionToContact = false;
        ContactModel profile = viewModel.getProfileInfo();
        if (profile != null) {
            viewModel.bindProfileAvatar(binding.avatarImage, binding.avatarText, profile, avatarSize);
            binding.nameText.setText(profile.getName());
            // The contact actions row is shown for app users and for active contacts, but only app
            // users also get the video-call action below. For example, an active contact who is
            // not an app user sees the row without the video call.
            hasActionToContact = profile.isAppUser();
            if (hasActionToContact || profile.isActive()) {
                binding.contactActionsLayout.setVisibility(View.VISIBLE);
                binding.contactActionsDivider.setVisibility(View.VISIBLE);
            } else {
                binding.contactActionsLayout.setVisibility(View.GONE);
                binding.contactActionsDivider.setVisibility(View.GONE);
            }
        } else {
            AvatarInfo contactItem = viewModel.getContactInfo();
            if (contactItem != null) {
                if (TextUtils.isEmpty(contactItem.getName()))
                    binding.nameText.setText(CommonUtils.formatName(contactItem.getName()));
                else
                    binding.nameText.setText(contactItem.getName());
                viewModel.bindAvatar(binding.avatarImage, binding.avatarText, contactItem, null, null, avatarSize);
            } else {
                // With neither a profile nor contact info, the number stands in as the name and
                // the current avatar is used. If the phone details are null, the actions row is
                // hidden.
                binding.nameText.setText(viewModel.getPhoneNumber());
                viewModel.bindCurrentAvatar(binding.avatarImage, binding.avatarText, avatarSize);
                ContactInfo contactInfo = viewModel.getPhoneDetails();
                hasActionToContact = (contactInfo != null && contactInfo.isAppUser());
                if (hasActionToContact || (contactInfo != null && contactInfo.isActive())) {
                    binding.contactActionsLayout.setVisibility(View.VISIBLE);
                    binding.contactActionsDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.contactActionsLayout.setVisibility(View.GONE);
                    binding.contactActionsDivider.setVisibility(View.GONE);
                }
            }
        }
        binding.phoneText.setText(viewModel.getPhoneNumber());
        binding.statusView.setVisibility(View.GONE);
        binding.videoCallAction.setVisibility(hasActionToContact ? View.VISIBLE : View.GONE);
        // The initial block icon and text come from isBlocked here, and later changes arrive
        // through updateBlockButton.
        binding.blockIcon.setImageResource(viewModel.isBlocked() ? R.drawable.ic_unblock_setting
                : R.drawable.ic_block_setting);
        binding.blockText.setText(viewModel.isBlocked() ? R.string.unblock : R.string.block);
    }

    private void initAdapter() {
        adapter = new CallDetailAdapter(ApplicationController.getInstance(), viewModel.callDetails);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(detailActivity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The first resume creates the adapter and attaches it to the list. Later resumes only swap in
     * the ViewModel's current details and redraw.
     */
    private void refreshAdapter() {
        if (adapter == null)
            initAdapter();
        else {
            adapter.setData(viewModel.callDetails);
            adapter.notifyDataSetChanged();
        }
    }

    private void setClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.profileAction.setOnClickListener(this);
        binding.callAction.setOnClickListener(this);
        binding.videoCallAction.setOnClickListener(this);
        binding.messageAction.setOnClickListener(this);
        binding.blockAction.setOnClickListener(this);
    }
}
