/*
 * Lists the device's phone contacts so the user can invite them, and also invites a number typed
 * by hand. onCreateView first calls initRecyclerView, which creates listContact and an adapter
 * bound to it, then wires the phone-number button, then getContactData fills that same list from
 * the contacts provider and sorts it. Both the row tap and the button go through inviteApi, which
 * reports the server result with a toast.
 */
package com.tallaren.superapp.newui.fragment.invitefriend;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.FragmentInviteBinding;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.newui.adapter.invitefriend.ContactAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.model.Contact;
import com.tallaren.superapp.newui.restful.response.SentInviteResponse;
import com.tallaren.superapp.restful.api.UtilApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class InviteFragment extends BaseFragmentNew {

    private FragmentInviteBinding binding;
    private ContactAdapter contactAdapter;
    /**
     * Created in initRecyclerView and filled by getContactData; the adapter holds this same list.
     */
    private ArrayList<Contact> listContact;

    @Override
    public ViewBinding setViewBinding() {
        // onCreateView inflates its own binding and reassigns this field, so that later view is
        // the one the rest of the class uses.
        return binding = FragmentInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInviteBinding.inflate(inflater, container, false);
        // Must come before getContactData, which adds to the listContact created here; otherwise
        // the add throws and the catch swallows it.
        initRecyclerView();
        inviteByPhoneNumber();
        getContactData();
        return binding.getRoot();
    }

    private void getContactData() {
        try {
            String[] projection = new String[] {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
            };
            // No selection and no sort order: every phone row is returned, so a contact with
            // several numbers gives several list entries.
            Cursor cursor = mActivity.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection,
                            null,
                            null,
                            null);
            if (cursor != null) {
                int indexName = cursor.getColumnIndex(projection[0]);
                int indexPhoneNumber = cursor.getColumnIndex(projection[1]);
                int indexAvatarUri = cursor.getColumnIndex((projection[2]));

                String name;
                String phoneNumber;
                String avatarUri;
                Bitmap bitmapAvatar;
                Contact contact;

                while (cursor.moveToNext()) {//false khi da duyet het
                    name = cursor.getString(indexName);
                    phoneNumber = cursor.getString(indexPhoneNumber);
                    avatarUri = cursor.getString(indexAvatarUri);
                    // Decoded for every row on the calling thread; the result is null when the
                    // contact has no photo.
                    bitmapAvatar = getAvatarFromUri(avatarUri);

                    contact = new Contact(name, phoneNumber, bitmapAvatar);

                    listContact.add(contact);
                }

                cursor.close();
                // Sorted once after all rows are added, using Contact's own compareTo.
                Collections.sort(listContact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap getAvatarFromUri(String uri) {
        if (uri != null) {
            try {
                return MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), Uri.parse(uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached when the uri is null or decoding throws IOException; the contact is then built
        // without an avatar.
        return null;
    }

    private void initRecyclerView() {
        listContact = new ArrayList<>();
        contactAdapter = new ContactAdapter(mActivity, listContact);
        contactAdapter.setClickInvite(phoneNumber -> {
            inviteApi(phoneNumber);
            // The row is marked as invited right after the request is sent, not after the reply.
            contactAdapter.updateInvitedContact(phoneNumber);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.rcvListContact.setAdapter(contactAdapter);
        binding.rcvListContact.setLayoutManager(linearLayoutManager);
    }

    private void inviteApi(String phoneNumber) {
        UtilApi.getInstance(mActivity).inviteFriend(phoneNumber, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Shows a failure message after the base handler.
                Toast.makeText(mActivity, getString(R.string.invite_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String message) throws Exception {
                try {
                    SentInviteResponse response = new Gson().fromJson(message, SentInviteResponse.class);
                    if (response != null) {
                        // Only code 200 shows success and logs the invite event; other codes give
                        // no feedback.
                        switch (response.getCode()) {
                            case 200:
                                Toast.makeText(mActivity, getString(R.string.invite_sent_success), Toast.LENGTH_SHORT).show();
                                LogAppHelper.getInstance().logAppAction("EVENT_INVITE_SUCCESS", phoneNumber);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void inviteByPhoneNumber() {
        binding.btnInviteNumber.setOnClickListener(view -> {
            // Sent exactly as typed; an empty field still goes to inviteApi.
            String phoneNumber = binding.edtPhoneNumber.getText().toString();
            inviteApi(phoneNumber);
        });
    }
}
