/*
 * Shows the result of a finished UMoney transaction. The host passes a FieldMapModel under the
 * "UMONEY_COMPLETE" argument key. onCreateView binds the text views, copies the recognised fields
 * into them and wires a button that sends the host TabUmoneyActivity back to its home screen.
 */
package com.tallaren.superapp.module.sc_umoney.complete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMap;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMapModel;

public class CompleteUmoneyFragment extends Fragment {
    TextView tvTransactionId, tvTransactionType, tvBackHome, tvAmount, tvFee, tvDes, tvBalance;
    TabUmoneyActivity activity;
    FieldMapModel fieldMapModel;
    String des = "";

    private void initEvent() {
        tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 makes showFragment build a fresh HomeUmoneyFragment, which requests the
                // balance again.
                activity.showFragment(3, null, true);
            }
        });
    }

    private void initView(View view) {
        tvBackHome = view.findViewById(AppResources.id.tv_back_home);
        tvTransactionId = view.findViewById(AppResources.id.tv_transaction_id);
        tvAmount = view.findViewById(AppResources.id.tv_amount);
        tvFee = view.findViewById(AppResources.id.tv_fee);
        tvDes = view.findViewById(AppResources.id.tv_des);
        tvBalance = view.findViewById(AppResources.id.tv_balance);
        tvTransactionType = view.findViewById(AppResources.id.tv_transaction_type);
    }

    private void loadData() {
        // Needs the arguments set through newInstance, and reads the model back with the key the
        // caller used when filling the bundle.
        fieldMapModel = (FieldMapModel) this.getArguments().getSerializable("UMONEY_COMPLETE");
        if (fieldMapModel != null) {
            // Field names match without regard to case, and names not listed are ignored. If a
            // name repeats, the last value wins. For example, a field amount with value 50000
            // shows as "  50000 LAK".
            for (FieldMap fieldMap : fieldMapModel.getFieldMap()) {
                if (fieldMap.getFieldName().equalsIgnoreCase("serviceCode")) {
                    tvTransactionType.setText("  " + fieldMap.getValue());
                } else if (fieldMap.getFieldName().equalsIgnoreCase("amount")) {
                    tvAmount.setText("  " + fieldMap.getValue() + " LAK");
                } else if (fieldMap.getFieldName().equalsIgnoreCase("transactionID")) {
                    tvTransactionId.setText("  " + fieldMap.getValue());
                } else if (fieldMap.getFieldName().equalsIgnoreCase("transactionFee")) {
                    tvFee.setText("  " + fieldMap.getValue() + " LAK");
                } else if (fieldMap.getFieldName().equalsIgnoreCase("balance")) {
                    tvBalance.setText("  " + fieldMap.getValue() + " LAK");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_sc_umoney_congratulation, container, false);
        // The cast requires this fragment to be hosted by TabUmoneyActivity, which the back-home
        // button needs.
        activity = (TabUmoneyActivity) getActivity();
        // initView must run first, because loadData writes to the views it looks up and initEvent
        // attaches a listener to one of them.
        initView(view);
        loadData();
        initEvent();
        return view;
    }

    /**
     * Attaches the caller's bundle unchanged; loadData expects it to hold the FieldMapModel under
     * "UMONEY_COMPLETE".
     */
    public static CompleteUmoneyFragment newInstance(Bundle bundle) {
        CompleteUmoneyFragment completeUmoneyFragment = new CompleteUmoneyFragment();
        completeUmoneyFragment.setArguments(bundle);
        return completeUmoneyFragment;
    }
}
