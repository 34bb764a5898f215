/*
 * Screen for picking a transfer recipient. It loads contacts through the application controller's
 * contact business, shows them in a RecyclerView and narrows the list as the user types in the
 * search box. Tapping a contact, or pressing send with a typed number, starts
 * MosanTransferActivity. The chosen ContactModel goes under "user" and "contact" goes under
 * "transfer_method". The contact list is loaded in onCreateView before initViews, because the
 * adapter is built from it and filtering always reads the full list.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lordenix.kakoak.activity.MosanTransferActivity;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.listener.ContactPicker;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.database.model.ContactModel;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class TransferChooseContactFragment extends BaseFragment implements TextWatcher, View.OnClickListener, ContactPicker.ContactSelectListener {

    private Button sendButton;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private ContactAdapter adapter;
    /**
     * Full unfiltered list. filterContacts reads from it on every keystroke, so successive filters
     * never compound.
     */
    List<ContactModel> contacts;
    private EditText searchInput;
    ApplicationController applicationController;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Factory with an empty argument bundle, since this fragment reads no arguments.
     */
    public static TransferChooseContactFragment newInstance() {
        Bundle args = new Bundle();
        TransferChooseContactFragment fragment = new TransferChooseContactFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        applicationController = ApplicationController.getInstance();
        // Has to come before initViews, which hands this list to the adapter.
        contacts = loadContacts();
        assert rootView != null;
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_transfer_contact);
        backButton = view.findViewById(R.id.btnBack);
        sendButton = view.findViewById(R.id.btnSend);
        searchInput = view.findViewById(R.id.et_search);
        // setListeners later replaces this listener with the fragment itself, and onClick handles
        // btnBack the same way by calling onBackPressed.
        backButton.setOnClickListener(this::handleBack);
        adapter = new ContactAdapter(contacts, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Set up click listeners
        setListeners();
    }

    private void handleBack(View view) {
        activity.onBackPressed();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                activity.onBackPressed();
                break;
            }
            case R.id.btnSend: {
                Intent intent = new Intent(activity, MosanTransferActivity.class);
                ContactModel contactModel = new ContactModel();
                try {
                    // The parse only checks that the text is a whole number. Its value is
                    // discarded and the original text is stored, so "0771234" keeps its leading
                    // zero. Empty, non-numeric or longer-than-long input throws, and the handler
                    // returns without navigating.
                    Long.parseLong(searchInput.getText().toString());
                    contactModel.setPhoneNumber(searchInput.getText().toString());
                    contactModel.setName("");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", contactModel);
                bundle.putString("transfer_method", "contact");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onContactClick(int position, ContactModel contactModel) {
        Intent intent = new Intent(activity, MosanTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", contactModel);
        bundle.putString("transfer_method", "contact");

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onActionClick() {
        Toast.makeText(getContext(), "Transfer", Toast.LENGTH_LONG).show();
        super.onActionClick();
    }

    @Override
    public String getFragmentName() {
        return TransferChooseContactFragment.class.getSimpleName();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fetches the raw contact list and returns it after the contact business's processContacts
     * step; the result becomes the fragment's master list.
     */
    public ArrayList<ContactModel> loadContacts() {
        ArrayList<ContactModel> contacts = ApplicationController.getInstance().getContactBusiness().getListContacts();
        return ApplicationController.getInstance().getContactBusiness().processContacts(contacts);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Each edit refilters the master list against the whole current query.
        filterContacts(s.toString());
    }


    /**
     * Matches by case-insensitive substring on name or phone number, so "ann" matches a contact
     * named "Joanna". An empty query matches every contact, so clearing the box restores the full
     * list.
     */
    private void filterContacts(String query) {
        ArrayList<ContactModel> filteredContacts = new ArrayList<>();
        for (ContactModel contact : contacts) {
            if (contact.getName().toLowerCase().contains(query.toLowerCase()) ||
                    contact.getPhoneNumber().toLowerCase().contains(query.toLowerCase())) {
                filteredContacts.add(contact);
            }
        }
        // The adapter receives a new list each time, and the master list is left untouched.
        adapter.updateList(filteredContacts);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mosan_transfer_choose_contact;
    }
}
