/*
 * Shows one package in detail: its description, its member numbers as contact rows that offer an
 * audio call, and an optional add-number button whose label comes from the package's first
 * deeplink item. newInstance stores the package as a Serializable under "package". onCreateView
 * reads it back and, if it is missing, shows an error toast and goes back without drawing.
 * AddNumberMessage events from EventBus append a number to the package's own list and rebuild the
 * rows. onViewClicked opens the first deeplink item's URL.
 */
package com.tallaren.superapp.fragment.avno;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageAVNODetailFragment extends Fragment {
    private static final String TAG = "PackageAVNODetailFragment";

    /**
     * Taken from getActivity in onAttach and cast, so the host must extend
     * BaseSlidingFragmentActivity.
     */
    private BaseSlidingFragmentActivity activity;
    private Resources mRes;
    private ApplicationController mApp;
    RecyclerView rvNumber;
    RoundTextView tvAddNumber;
    TextView tvDescPackage;
    /**
     * Typed Object because HomeContactsAdapter takes Object items; here it holds one PhoneNumber
     * per package number, in the package's order.
     */
    private ArrayList<Object> listPhoneNumbers = new ArrayList<>();
    private HomeContactsAdapter mAdapter;

    /**
     * Set only from the arguments in onCreateView; when it stays null, drawing and the toolbar are
     * skipped.
     */
    private PackageAVNO packageAVNO;

    public PackageAVNODetailFragment() {
        // Required empty public constructor
    }

    /**
     * The "package" key must match the one read in onCreateView.
     */
    public static PackageAVNODetailFragment newInstance(PackageAVNO packageAVNO) {
        PackageAVNODetailFragment fragment = new PackageAVNODetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("package", packageAVNO);
        fragment.setArguments(args);
        return fragment;
    }

    private void drawDetail() {
        // Each number is resolved against the contacts. A number with no contact becomes a
        // PhoneNumber built from the number string alone, with contact id "-1". For example,
        // "0123" with no contact gives PhoneNumber("0123", "0123") and id "-1".
        for (String numberStr : packageAVNO.getListNumber()) {
            PhoneNumber phone = mApp.getContactBusiness().getPhoneNumberFromNumber(numberStr);
            if (phone == null) {
                phone = new PhoneNumber(numberStr, numberStr);
                phone.setContactId("-1");
            }
            listPhoneNumbers.add(phone);
        }
        tvDescPackage.setText(packageAVNO.getDesc());
        rvNumber.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new HomeContactsAdapter(mApp, listPhoneNumbers, true);
        mAdapter.setShowCallAVNO(true);
        mAdapter.setClickListener(new ContactsHolderCallBack() {
            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void onItemLongClick(Object item) {

            }

            @Override
            public void onSectionClick(Object item) {

            }

            @Override
            public void onVideoCall(Object contact) {

            }

            // Audio call is the only row action handled; it passes the tapped item to
            // HomeContactsHelper.
            @Override
            public void onAudioCall(Object contact) {
                HomeContactsHelper.getInstance(mApp).handleCallContactsClick(activity, contact);
            }

            @Override
            public void onAvatarClick(Object item) {

            }

            @Override
            public void onSocialCancel(Object item) {

            }

            @Override
            public void onActionLabel(Object item) {

            }
        });
        rvNumber.setAdapter(mAdapter);
        rvNumber.setNestedScrollingEnabled(false);

        // The button shows only when a first deeplink item exists and its next label is non-empty.
        // Element 0 is cast to DeeplinkItem on each access.
        if (packageAVNO.getDeeplinkItems() != null
                && packageAVNO.getDeeplinkItems().size() > 0
                && !TextUtils.isEmpty(((DeeplinkItem) packageAVNO.getDeeplinkItems().get(0)).getNextLabel())) {
            tvAddNumber.setVisibility(View.VISIBLE);
            tvAddNumber.setText(((DeeplinkItem) packageAVNO.getDeeplinkItems().get(0)).getNextLabel());
        } else {
            tvAddNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity rather than the context parameter; both are the host once attached.
        activity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_avno, container, false);
        // Registration happens before the argument check, so the early-return path is registered
        // too and is still unregistered in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            // A failed cast is logged and leaves packageAVNO null, which the check below handles.
            try {
                packageAVNO = (PackageAVNO) getArguments().getSerializable("package");
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }

        // With no package, the fragment shows a toast, goes back and returns the inflated but
        // empty view.
        if (packageAVNO == null) {
            activity.showToast(R.string.e601_error_but_undefined);
            activity.onBackPressed();
            return view;
        }

        drawDetail();
        setToolbar(view);

        return view;
    }

    private void setToolbar(View parentView) {
        ImageView ivBack = parentView.findViewById(R.id.ab_back_btn);
        ivBack.setOnClickListener(v -> activity.onBackPressed());
        EllipsisTextView mTvwTitle = parentView.findViewById(R.id.ab_title);
        mTvwTitle.setText(mRes.getString(R.string.avno_your_package));
        ImageView ivMore = parentView.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked() {
        // Same guard as the button's visibility in drawDetail, but keyed on a non-empty URL
        // instead of the label.
        if (packageAVNO.getDeeplinkItems() != null
                && packageAVNO.getDeeplinkItems().size() > 0
                && !TextUtils.isEmpty(((DeeplinkItem) packageAVNO.getDeeplinkItems().get(0)).getUrl())) {
            DeepLinkHelper.getInstance().openSchemaLink(activity, ((DeeplinkItem) packageAVNO.getDeeplinkItems().get(0)).getUrl());
        }
    }

    /**
     * EventBus event that carries one number to add to the package shown.
     */
    public static class AddNumberMessage {
        String number;

        public AddNumberMessage(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNumberMessage(AddNumberMessage message) {
        Log.i(TAG, "onAddNumberMessage: " + message.getNumber());

        // Appends to the package object's own list, so the number stays in packageAVNO for this
        // fragment's later rebuilds.
        ArrayList<String> listPhoneNumbersStr = packageAVNO.getListNumber();
        listPhoneNumbersStr.add(message.getNumber());

        // Rebuilds all rows from the updated strings. Unlike drawDetail, numbers with no contact
        // are not given contact id "-1" here.
        listPhoneNumbers = new ArrayList<>();
        for (String numberStr : listPhoneNumbersStr) {
            PhoneNumber phone = mApp.getContactBusiness().getPhoneNumberFromNumber(numberStr);
            if (phone == null) {
                phone = new PhoneNumber(numberStr, numberStr);
            }

            listPhoneNumbers.add(phone);
        }


        // Swaps the adapter's data for the new list, then refreshes every row.
        mAdapter.setData(listPhoneNumbers);
        mAdapter.notifyDataSetChanged();
    }
}
