/*
 * Transfer form screen that binds the back button, amount field, content field and send button
 * from the base class's view, and stores a PIN delivered through the pinComplete callback.
 * onCreateView must call init before setting the send listener, because the button field is only
 * assigned there.
 */
package com.tallaren.superapp.fragment.mosan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.interfaces.AbsInterface;

public class MosanTransferFragment extends BaseFragment implements View.OnClickListener, AbsInterface.onPinComplete {

    private ImageView btnBack;
    private EditText moneyValue;
    private EditText transferContent;
    private Button btnSend;

    private String otp;
    private String pin;

    private void init(View view) {
        btnBack = view.findViewById(R.id.btnBack);
        moneyValue = view.findViewById(R.id.money_amount);
        transferContent = view.findViewById(R.id.transfer_content);
        btnSend = view.findViewById(R.id.btn_send);
    }


    public static MosanTransferFragment newInstance(String phone,String fullName){
        MosanTransferFragment fragment = new MosanTransferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "MosanTransferFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_mosan_transfer;
    }

    @Override
    public void onClick(View v) {
        // Only the back-button id is handled here, and it hands off to the host activity's back
        // handling.
        if(v.getId() == R.id.btnBack){
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views come from the base class, and init relies on them being inflated first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        init(view);
        btnSend.setOnClickListener(this);
        return view;
    }

    @Override
    public void pinCompleteClick(String pin) {
        // This keeps the last PIN received, and a later callback overwrites it.
        this.pin = pin;
    }
}
