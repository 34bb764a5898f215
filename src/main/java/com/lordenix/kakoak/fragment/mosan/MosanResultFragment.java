/*
 * Shows the result of a transfer using the values newInstance packs and onCreate reads back:
 * result code, receiver phone, amount, description, content, name and transfer method. bindViews
 * fills the receiver fields and the pop-up phone and amount, loads the success image through
 * Glide, and when result is 2 switches to the failure image, red "Sorry" text, the description or
 * a fallback message, and a "Try again" label. onClick either returns to HomeActivity or reopens
 * the contact or scan activity chosen by method, finishing the host in both cases.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.activity.MosanScanActivity;
import com.lordenix.kakoak.activity.MosanTransferChooseContactActivity;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class MosanResultFragment extends BaseFragment implements View.OnClickListener {
    private TextView receiverNameView, receiverPhoneView, receiverAmountView, receiverContentView;
    private ImageView statusImage;
    private TextView statusText, messageText, phoneText, amountText;
    private Button newTransactionButton, backToHomeButton;
    /**
     * Defaults to 0 without arguments, so the success presentation is shown.
     */
    private int result;
    String phone;
    String amount;
    String description;
    String content;
    String name;

    public MosanResultFragment() {
    }

    String method;

    /**
     * Every value travels through the arguments bundle so it is still there when the framework
     * recreates the fragment.
     */
    public static MosanResultFragment newInstance(int result, String receivePhone, String amount, String description, String content, String name, String method) {
        MosanResultFragment mosanResultFragment = new MosanResultFragment();

        Bundle b = new Bundle();
        b.putInt("MosanTransferResult", result);
        b.putString("MosanResultPhone", receivePhone);
        b.putString("MosanResultAmount", amount);
        b.putString("MosanResultDescription", description);
        b.putString("MosanResultContent", content);
        b.putString("MosanResultName", name);
        b.putString("MosanTransferMethod", method);
        mosanResultFragment.setArguments(b);
        return mosanResultFragment;
    }

    @Override
    public String getFragmentName() {
        return "MosanResultFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mosan_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            result = getArguments().getInt("MosanTransferResult");
            phone = getArguments().getString("MosanResultPhone");
            amount = getArguments().getString("MosanResultAmount");
            description = getArguments().getString("MosanResultDescription");
            content = getArguments().getString("MosanResultContent");
            name = getArguments().getString("MosanResultName");
            method = getArguments().getString("MosanTransferMethod");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from BaseFragment, which this class supplies with getLayoutId.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void bindViews(View view) {
        statusImage = view.findViewById(R.id.img_success_top_up);
        statusText = view.findViewById(R.id.tv_success_top_up);
        messageText = view.findViewById(R.id.tv_title_top_up);
        newTransactionButton = view.findViewById(R.id.btn_new_transaction_top_up);
        backToHomeButton = view.findViewById(R.id.btn_back_to_home_top_up);
        phoneText = view.findViewById(R.id.tv_receive_phone_pop_up);
        amountText = view.findViewById(R.id.tv_amount_pop_up);
        receiverNameView = view.findViewById(R.id.receiver_name);
        receiverPhoneView = view.findViewById(R.id.receiver_phone);
        receiverAmountView = view.findViewById(R.id.receiver_amount);
        receiverContentView = view.findViewById(R.id.receiver_content);

        receiverPhoneView.setText(phone);
        // Amount strings are shown with a currency suffix, for example "10" becomes "10 USD" here
        // and "10USD" in the pop-up below.
        receiverAmountView.setText(amount + " USD");
        receiverNameView.setText(name);
        receiverContentView.setText(content);

        // The success image is loaded first and is replaced by the failure image in the result 2
        // branch.
        Glide.with(activity).load(Integer.valueOf(R.drawable.ic_transfer_success)).into(statusImage);
        phoneText.setText(phone);
        amountText.setText(amount + "USD");

        if (result == 2) {
            Glide.with(activity).load(Integer.valueOf(R.drawable.ic_transfer_fail)).into(statusImage);
            statusText.setText("Sorry");
            statusText.setTextColor(Color.parseColor("#FF3B30"));
            // A null or empty description falls back to the fixed "Something Went Wrong" text.
            if (description != null && !description.isEmpty())
                messageText.setText(description);
            else
                messageText.setText("Something Went Wrong");
            newTransactionButton.setText("Try again");
            messageText.setTextColor(Color.parseColor("#FF3B30"));
        }
        setClickListeners();
    }

    private void setClickListeners() {
        backToHomeButton.setOnClickListener(this);
        newTransactionButton.setOnClickListener(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_to_home_top_up: {
                // CLEAR_TOP brings an existing HomeActivity forward with everything above it
                // removed, and finish closes the current screen.
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                activity.finish();
            }
            break;
            case R.id.btn_new_transaction_top_up: {
                Intent intent;
                Logger.info("!@#", method);
                // method must be non-null here; "contact" reopens contact selection, and any other
                // value opens the scan screen.
                if (method.equals("contact")) {
                    intent = new Intent(activity, MosanTransferChooseContactActivity.class);
                } else {
                    intent = new Intent(activity, MosanScanActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                activity.finish();
            }

            // Clicks on other views are ignored.
            break;
            default:
        }
    }
}
