/*
 * Final screen of a wallet transfer, showing success or failure with the receiver's phone, name,
 * amount and message. newInstance stores seven values under fixed keys, onCreate copies them into
 * fields, and onCreateView takes the base class's view and passes it to init, which fills the
 * views and wires both buttons to onClick. init reads those fields, so onCreate must run before
 * onCreateView, and the fragment lifecycle ensures that order. A result of 2 turns the screen into
 * a failure view, and the method value decides where "new transaction" goes.
 */
package com.tallaren.superapp.fragment.mosan;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.MosanScanActivity;
import com.tallaren.superapp.activity.MosanTransferChooseContactActivity;
import com.tallaren.superapp.base.fragment.BaseFragment;

public class MosanResultFragment extends BaseFragment implements View.OnClickListener {
    private ImageView imageView;
    private TextView tv_result,tv_result_description;
    private Button btnNewTran,btnBack;
    /**
     * A value of 2 means failure; any other value, including the 0 that getInt yields when the key
     * is absent, shows success.
     */
    private int result;
    private TextView tvPhone,tvAmount;
    String phone,amount,des,content,name,method;
    private TextView tvPhoneNumber,tvAmountValue,tvName,tvContent;

    @SuppressLint("SetTextI18n")
    private void init(View view) {
        imageView = view.findViewById(R.id.img_success_top_up);
        tv_result = view.findViewById(R.id.tv_success_top_up);
        tv_result_description = view.findViewById(R.id.tv_title_top_up);
        btnNewTran = view.findViewById(R.id.btn_new_transaction_top_up);
        btnBack = view.findViewById(R.id.btn_back_to_home_top_up);
        tvPhone = view.findViewById(R.id.tv_receive_phone_pop_up);
        tvAmount = view.findViewById(R.id.tv_amount_pop_up);
        tvName = view.findViewById(R.id.receiver_name);
        tvPhoneNumber = view.findViewById(R.id.receiver_phone);
        tvAmountValue = view.findViewById(R.id.receiver_amount);
        tvContent = view.findViewById(R.id.receiver_content);

        tvPhoneNumber.setText(phone);
        // The amount is an already formatted string with " USD" appended, so "10" shows "10 USD".
        tvAmountValue.setText(amount+" USD");
        tvName.setText(name);
        tvContent.setText(content);

        // The success image loads first and is replaced below when result is 2, so every other
        // result keeps it.
        Glide.with(mActivity).load(R.drawable.ic_transfer_success).into(imageView);

        tvPhone.setText(phone);
        tvAmount.setText(amount+"USD");

        if(result==2){
            Glide.with(mActivity).load(R.drawable.ic_transfer_fail).into(imageView);
            tv_result.setText("Sorry");
            tv_result.setTextColor(Color.parseColor("#FF3B30"));
            // A null or empty des falls back to a generic message, so the failure text is never
            // blank.
            if(des!=null&&!des.isEmpty()){
                tv_result_description.setText(des);
            }else{
                tv_result_description.setText("Something Went Wrong");
            }
            // The new-transaction button becomes a retry, but onClick still routes it by method in
            // the same way.
            btnNewTran.setText("Try again");
            tv_result_description.setTextColor(Color.parseColor("#FF3B30"));
        }

        initListener();
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        btnNewTran.setOnClickListener(this);
    }

    /**
     * Keys must match the ones onCreate reads; method is compared with "contact" in onClick, and
     * any other non-null value leads to the scan screen.
     */
    public static MosanResultFragment newInstance(int result, String phone,String amount,String des,String content,String name,String method){
        MosanResultFragment fragment = new MosanResultFragment();
        Bundle args = new Bundle();
        args.putInt("MosanTransferResult",result);
        args.putString("MosanResultPhone",phone);
        args.putString("MosanResultAmount",amount);
        args.putString("MosanResultDescription",des);
        args.putString("MosanResultContent",content);
        args.putString("MosanResultName",name);
        args.putString("MosanTransferMethod",method);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getName() {
        return "MosanResultFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_mosan_result;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_new_transaction_top_up) {
            Intent intent;
            // method must not be null here, or equals throws; "contact" restarts contact selection
            // and anything else opens the scanner.
            if(method.equals("contact")){
                intent = new Intent(mActivity, MosanTransferChooseContactActivity.class);
            }else{
                intent = new Intent(mActivity,MosanScanActivity.class);
            }
            // CLEAR_TOP clears whatever sits above an existing instance of the target, and
            // finishing the host removes this result screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            mActivity.finish();
        }
        else if(v.getId()==R.id.btn_back_to_home_top_up){
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            mActivity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            result = getArguments().getInt("MosanTransferResult");
            phone = getArguments().getString("MosanResultPhone");
            amount = getArguments().getString("MosanResultAmount");
            des = getArguments().getString("MosanResultDescription");
            content = getArguments().getString("MosanResultContent");
            name = getArguments().getString("MosanResultName");
            method = getArguments().getString("MosanTransferMethod");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view, and init must run only after it, because init looks up
        // every child by id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        init(view);
        return view;
    }
}
