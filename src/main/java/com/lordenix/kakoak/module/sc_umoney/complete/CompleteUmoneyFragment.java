/*
 * Shows the details of a finished transaction from a serializable UmoneyItemList passed under the
 * key "UMONEY_COMPLETE". onCreateView binds the views, then fills them by matching each item's
 * key, then wires the back button. The back button sends the hosting activity to its home screen
 * (id 3). That replaces this fragment and rebuilds the header.
 */
package com.lordenix.kakoak.module.sc_umoney.complete;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.module.sc_umoney.api.model.UmoneyItem;
import com.lordenix.kakoak.module.sc_umoney.api.model.UmoneyItemList;
import com.lordenix.kakoak.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.R;

public class CompleteUmoneyFragment extends Fragment {
    TextView backHomeButton;
    TabUmoneyActivity activity;
    String defaultText = "";
    TextView amountText, feeText, transactionIdText, transactionTypeText, descText, balanceText;
    /**
     * Holds the list read from the arguments; it is read once per view creation.
     */
    UmoneyItemList completeData;


    public static CompleteUmoneyFragment newInstance(Bundle bundle) {
        CompleteUmoneyFragment fragment = new CompleteUmoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sc_umoney_congratulation, container, false);
        activity = (TabUmoneyActivity) getActivity();
        bindViews(rootView);
        fillDetails();
        setListeners();
        return rootView;

    }

    private void fillDetails() {
        // A missing or null entry gives null, and every detail view then keeps its layout text.
        completeData = (UmoneyItemList) getArguments().getSerializable("UMONEY_COMPLETE");
        if (completeData != null) {
            // Keys are matched ignoring case, and items with other keys are skipped. If a key
            // repeats, the later value overwrites the earlier one. For example, an item ("amount",
            // "50000") shows as "  50000 LAK".
            for (UmoneyItem itemsBean : completeData.getItems()) {
                if (itemsBean.getKey().equalsIgnoreCase("serviceCode")) {
                    // The two leading spaces pad the value away from its label in the layout.
                    transactionTypeText.setText("  " + itemsBean.getValue());
                } else if (itemsBean.getKey().equalsIgnoreCase("amount")) {
                    amountText.setText("  " + itemsBean.getValue() + " LAK");
                } else if (itemsBean.getKey().equalsIgnoreCase("transactionID")) {
                    transactionIdText.setText("  " + itemsBean.getValue());
                } else if (itemsBean.getKey().equalsIgnoreCase("transactionFee")) {
                    feeText.setText("  " + itemsBean.getValue() + " LAK");
                } else if (itemsBean.getKey().equalsIgnoreCase("balance")) {
                    // Only amount, fee and balance get the currency suffix; the type and
                    // transaction id are shown bare.
                    balanceText.setText("  " + itemsBean.getValue() + " LAK");
                }
            }
        }
    }


    private void bindViews(View rootView) {
        backHomeButton = rootView.findViewById(R.id.tv_back_home);
        transactionIdText = rootView.findViewById(R.id.tv_transaction_id);
        amountText = rootView.findViewById(R.id.tv_amount);
        feeText = rootView.findViewById(R.id.tv_fee);
        descText = rootView.findViewById(R.id.tv_des);
        balanceText = rootView.findViewById(R.id.tv_balance);
        transactionTypeText = rootView.findViewById(R.id.tv_transaction_type);


    }


    private void setListeners() {
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 3 is the activity's home screen, which also makes the header's phone line
                // visible again.
                activity.switchFragment(3, null, true);
            }
        });
    }
}
