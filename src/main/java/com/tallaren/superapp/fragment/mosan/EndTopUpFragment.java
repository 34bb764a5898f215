/*
 * Shows the closing screen of a top-up: it reads the recipient phone, amount, name, a route code
 * and a title text from its arguments, fills the summary views and offers two exits. newInstance
 * packs the values into the argument bundle, and onCreateView reads them back under the same keys,
 * so the two must stay in step. Route 2 swaps in the success icon, heading and colour, while any
 * other route keeps the layout's own look with the passed title. The buttons either restart
 * HomeActivity or swap a fresh top-up form into the host's container.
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.base.fragment.BaseFragment;

import java.util.Objects;

public class EndTopUpFragment extends BaseFragment {
    private String des;
    int mRoute;
    TextView tvAmount,tvPhone,tvName;
    Button btnBackHome,btnNewTrans;

    private TextView tvSucess;
    private ImageView imgTitle;
    private TextView tvTitle;


    /**
     * Keys must match the ones read in onCreateView, and amount is stored as a primitive double.
     */
    public static EndTopUpFragment newInstance(String phone, Double amount,int route,String des,String name) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putDouble("amount", amount);
        args.putInt("route",route);
        args.putString("des",des);
        args.putString("name",name);
        EndTopUpFragment fragment = new EndTopUpFragment();
        fragment.setArguments(args);
        return  fragment;

    }

    @Override
    public String getName() {
        return "EndTopUpFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_end_top_up;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_top_up,container,false);
        tvPhone = view.findViewById(R.id.tv_receive_phone_pop_up);
        tvAmount = view.findViewById(R.id.tv_amount_pop_up);
        btnBackHome = view.findViewById(R.id.btn_back_to_home_top_up);
        btnNewTrans = view.findViewById(R.id.btn_new_transaction_top_up);
        imgTitle = view.findViewById(R.id.img_success_top_up);
        tvSucess = view.findViewById(R.id.tv_success_top_up);
        tvTitle = view.findViewById(R.id.tv_title_top_up);
        tvName = view.findViewById(R.id.tv_receive_name_pop_up);

        if(getArguments()!=null){
            String phone = getArguments().getString("phone");
            // getDouble returns 0.0 when the key is absent, so the amount then reads "0.0";
            // Double.toString prints five as "5.0", not "5".
            Double amount = getArguments().getDouble("amount");
            mRoute = getArguments().getInt("route");
            tvPhone.setText(phone);
            tvAmount.setText(amount.toString());
            des = getArguments().getString("des");
            tvName.setText(getArguments().getString("name"));
        }

        // This runs even without arguments, in which case des is still null and the title shows no
        // text.
        tvTitle.setText(des);

        // Route 2 is the success case, and its fixed heading overwrites the des title set just
        // above.
        if(mRoute==2){
            imgTitle.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_up_success));
            tvSucess.setText("Congratulation!");
            tvSucess.setTextColor(Color.parseColor("#00A400"));
            tvTitle.setText("Your Transaction is completed");
        }

        btnBackHome.setOnClickListener(v->{
            Intent i = new Intent(mActivity, HomeActivity.class);
            // CLEAR_TOP pops any activities above an existing HomeActivity, and finishing this
            // host keeps it off the stack.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            mActivity.finish();
        });

        btnNewTrans.setOnClickListener(v->{
            FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            TopUpFormFragment topUpFormFragment = TopUpFormFragment.newInstance();
            // replace drops whatever is in fragment_container, and with no addToBackStack, Back
            // will not return to this screen.
            fragmentTransaction.replace(R.id.fragment_container,topUpFormFragment).commit();
        });
        return view;
    }



}
