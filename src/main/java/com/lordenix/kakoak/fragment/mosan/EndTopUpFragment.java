/*
 * Shows the end screen of a top-up, filled from the receiver phone, amount, route, description and
 * receiver name that newInstance packs into the arguments. When route is 2 it switches to the
 * success image, green "Congratulation!" text and a fixed title that replaces the description. One
 * button returns to HomeActivity and finishes the host; the other swaps a fresh TopUpFormFragment
 * into fragment_container to start over.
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

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

import java.util.Objects;

public class EndTopUpFragment extends BaseFragment {

    Button backToHomeButton;
    Button newTransactionButton;
    TextView receivePhoneText;
    TextView amountText;
    TextView receiveNameText;
    private ImageView successImage;
    private TextView successText, titleText;
    /**
     * Stays 0 when no arguments are present, which keeps the description-only layout.
     */
    int route;
    private String description;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; data arrives
     * through newInstance arguments instead.
     */
    public EndTopUpFragment() {
        // Required empty public constructor
    }


    /**
     * amount is unboxed by putDouble, so a null amount throws here.
     */
    public static EndTopUpFragment newInstance(String receivePhone, Double amount, int route, String des, String name) {

        Bundle args = new Bundle();
        args.putString("phone", receivePhone);
        args.putDouble("amount", amount);
        args.putInt("route", route);
        args.putString("des", des);
        args.putString("name", name);

        EndTopUpFragment fragment = new EndTopUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_end_top_up, container, false);

        receivePhoneText = view.findViewById(R.id.tv_receive_phone_pop_up);
        amountText = view.findViewById(R.id.tv_amount_pop_up);
        backToHomeButton = view.findViewById(R.id.btn_back_to_home_top_up);
        newTransactionButton = view.findViewById(R.id.btn_new_transaction_top_up);
        successImage = view.findViewById(R.id.img_success_top_up);
        successText = view.findViewById(R.id.tv_success_top_up);
        titleText = view.findViewById(R.id.tv_title_top_up);
        receiveNameText = view.findViewById(R.id.tv_receive_name_pop_up);

        if (getArguments() != null) {
            String phone = getArguments().getString("phone");
            // Missing keys give 0.0, and toString shows the double form: 12.5 gives "12.5" and 50
            // gives "50.0".
            Double amount = getArguments().getDouble("amount");
            route = getArguments().getInt("route");
            receivePhoneText.setText(phone);
            amountText.setText(amount.toString());
            description = getArguments().getString("des");
            receiveNameText.setText(getArguments().getString("name"));
        }
        // Shows the description, or null when there were no arguments; the route 2 branch below
        // overwrites it.
        titleText.setText(description);
        if (route == 2) {
            successImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_up_success));
            successText.setText("Congratulation!");
            successText.setTextColor(Color.parseColor("#00A400"));
            titleText.setText("Your Transaction is completed");
        }

        backToHomeButton.setOnClickListener(v -> goToHome(v));
        newTransactionButton.setOnClickListener(v -> startNewTransaction(v));

        return view;
    }

    private void goToHome(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // With CLEAR_TOP an existing HomeActivity in the task is brought forward with the
        // activities above it removed, and finish also closes the current screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        activity.finish();
    }

    private void startNewTransaction(View v) {
        // requireNonNull throws when the fragment is no longer attached; the replace swaps out
        // this fragment inside the host's fragment_container.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, TopUpFormFragment.newInstance()).commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        // Same layout that onCreateView inflates directly instead of going through BaseFragment.
        return R.layout.fragment_end_top_up;
    }

    @Override
    public String getFragmentName() {
        return "EndTopUpFragment";
    }
}
