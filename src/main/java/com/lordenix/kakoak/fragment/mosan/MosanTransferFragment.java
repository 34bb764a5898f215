/*
 * Shows the transfer form from fragment_mosan_transfer, with a back button, amount and content
 * inputs and a send button that bindViews looks up after BaseFragment creates the view. The
 * fragment itself handles clicks on both buttons, where btnBack forwards to the host's
 * onBackPressed. As a contact-picker listener it keeps the latest picked phone in selectedPhone.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordenix.kakoak.base.picker.ContactPicker;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

public class MosanTransferFragment extends BaseFragment implements View.OnClickListener, ContactPicker.OnContactPickedListener  {
    private ImageView backButton;
    private EditText amountInput;
    private EditText contentInput;
    private Button sendButton;
    /**
     * Null until a contact is picked through onPhoneSelected.
     */
    private String selectedPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        // Listeners are attached only after bindViews, because before that both button fields are
        // null.
        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return view;
    }

    private void bindViews(View view) {
        backButton = (ImageView)view.findViewById(R.id.btnBack);
        amountInput = (EditText)view.findViewById(R.id.money_amount);
        contentInput  = (EditText)view.findViewById(R.id.transfer_content);
        sendButton = (Button)view.findViewById(R.id.btn_send);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mosan_transfer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFragmentName() {
        return "MosanTransferFragment";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Back is delegated to the host, which decides what to close or pop.
                activity.onBackPressed();
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPhoneSelected(String phone) {
        // Each pick overwrites the previous one, so only the latest phone is kept.
        this.selectedPhone = phone;
    }
}
