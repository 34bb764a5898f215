/*
 * Lets the user pick a transfer recipient, either from the phone's contacts or by typing a number,
 * and then opens MosanTransferActivity for that recipient. onCreateView loads the contacts into
 * contactModels before initView builds the list adapter over them. Each edit in the search field
 * re-filters that full list by name or number. Tapping a row, or pressing send with a numeric
 * entry, starts the transfer screen with a "user" PhoneNumber and "transfer_method" set to
 * "contact".
 */
package com.tallaren.superapp.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.MosanTransferActivity;
import com.tallaren.superapp.adapter.mosan.MosanUserSearchAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.database.model.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class TransferChooseContactFragment extends BaseFragment implements View.OnClickListener, AbsInterface.onUserSearchClick, TextWatcher {

    private RecyclerView recyclerViewContactVertical;
    private ImageView btnBack;
    private Button btnSend;
    private MosanUserSearchAdapter mosanUserSearchAdapter;
    ApplicationController mApplication;
    /**
     * The full, unfiltered contact list, loaded once in onCreateView. filter always scans this
     * list rather than the adapter's current rows, so shortening the query brings back entries
     * that an earlier query hid.
     */
    List<PhoneNumber> contactModels;
    private EditText mSearch;

    /**
     * Matches case-insensitively on a substring of either the name or the JID number. For example,
     * "an" keeps "Anna" and "Johan". Empty text keeps every entry, because contains("") is true.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<PhoneNumber> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (PhoneNumber s : contactModels) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text.toLowerCase()) || s.getJidNumber().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        mosanUserSearchAdapter.filter(filterdNames);
    }


    @Override
    public String getName() {
        return "TransferChooseContactFragment";
    }

    private void initView(View view) {
        recyclerViewContactVertical = view.findViewById(AppResources.id.rcv_transfer_contact);
        btnBack = view.findViewById(AppResources.id.btnBack);
        btnSend = view.findViewById(AppResources.id.btnSend);
        mSearch = view.findViewById(AppResources.id.et_search);
        // setButtonListener later replaces this listener with the fragment itself. Both listeners
        // call mActivity.onBackPressed.
        btnBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
        });


        // The adapter is built over contactModels, so getContacts must have filled that list
        // before initView runs.
        mosanUserSearchAdapter = new MosanUserSearchAdapter(contactModels, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerViewContactVertical.setLayoutManager(linearLayoutManager);
        recyclerViewContactVertical.setAdapter(mosanUserSearchAdapter);

        // This runs last because it needs btnSend and mSearch to be bound already.
        setButtonListener();
    }

    public TransferChooseContactFragment() {
        // Required empty public constructor
    }

    public static TransferChooseContactFragment newInstance() {
        Bundle args = new Bundle();
        TransferChooseContactFragment fragment = new TransferChooseContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setButtonListener() {
        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        mSearch.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so each keystroke re-filters the whole list.
        filter(editable.toString());
    }

    /**
     * Reads the numbers stored on the device, then passes them through removeDuplicatePhone so
     * each number appears only once.
     */
    public ArrayList<PhoneNumber> getContacts() {
        ArrayList<PhoneNumber> data = ApplicationController.self().getContactBusiness().getListNumberFromDevice();
        data = ApplicationController.self().getContactBusiness().removeDuplicatePhone(data);
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mApplication = ApplicationController.self();
        // This must come before initView, which hands contactModels to the adapter.
        contactModels = getContacts();
        initView(view);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // The toast is shown first, then the back press is handed on to the base class.
        Toast.makeText(getContext(), "Transfer", Toast.LENGTH_LONG).show();
        super.onBackPressed();


    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_mosan_transfer_choose_contact;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btnBack) {
            mActivity.onBackPressed();
        } else if (v.getId() == AppResources.id.btnSend) {
            // The send path turns the typed text into a PhoneNumber that has an empty name.
            Intent intent = new Intent(mActivity, MosanTransferActivity.class);
            PhoneNumber user = new PhoneNumber();
            try {
                // Only accept numeric input as a phone number
                Long.parseLong(mSearch.getText().toString());
                user.setJidNumber(mSearch.getText().toString());
                user.setName("");
            } catch (Exception e) {
                e.printStackTrace();
                // A rejected entry is logged and the method returns, so no activity opens and the
                // user gets no message.
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putString("transfer_method", "contact");
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void onUserTransferClick(int position, PhoneNumber account) {
        Intent intent = new Intent(mActivity, MosanTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", account);
        bundle.putString("transfer_method", "contact");
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void onUserTopUpClick(int position) {

    }
}
