/*
 * Binds one row of a settings list to either a PhoneNumber or a NoteMessageItem. The constructor
 * finds the row's views and wires the remove button, the row and, for type 2, the avatar to the
 * ItemListener; each click reports the holder's current adapter position. Type 2 also relabels the
 * button as unarchive, shows the second text line and builds the Glide options used for note
 * avatars. setElement then fills the name, detail text and avatar according to the object's class.
 */
package com.tallaren.superapp.v5.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.message.NoteMessageItem;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.adapter.SettingListAdapter;

import java.io.File;

public class BlockContactViewHolder extends BaseViewHolder {
    RoundedImageView imgAvatar;
    AppCompatTextView tvName;
    AppCompatTextView tvAvatar;
    AppCompatTextView tvFirst;
    AppCompatTextView tvSecond;
    RoundTextView btnRemove;
    View viewRoot;

    private SettingListAdapter.ItemListener itemListener;
    private ApplicationController mApplication;
    private RequestOptions displayGroupAvatarOptions;
    private int type;

    public BlockContactViewHolder(View convertView, int type) {
        super(convertView);
        this.type = type;
        imgAvatar = (RoundedImageView) convertView.findViewById(R.id.imgAvatar);
        tvName = (AppCompatTextView) convertView.findViewById(R.id.tvName);
        tvAvatar = (AppCompatTextView) convertView.findViewById(R.id.tvAvatar);
        tvFirst = (AppCompatTextView) convertView.findViewById(R.id.tvFirst);
        tvSecond = (AppCompatTextView) convertView.findViewById(R.id.tvSecond);
        btnRemove = (RoundTextView) convertView.findViewById(R.id.btnRemove);
        viewRoot = convertView.findViewById(R.id.viewRoot);
        mApplication = ApplicationController.self();
        // Clicks are ignored until setItemListener supplies a listener. The position is read at
        // click time, so it follows later inserts and removals in the adapter.
        btnRemove.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.removeItem(getAdapterPosition());
            }
        });

        viewRoot.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.itemClick(getAdapterPosition());
            }
        });

        // The Glide options are built only on this path; for other types displayGroupAvatarOptions
        // stays null.
        if (type == 2) {
            btnRemove.setText(R.string.unarchive);
            displayGroupAvatarOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_avatar_default)
                    .error(R.drawable.ic_avatar_default)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.DEFAULT)
                    .skipMemoryCache(false);
            // Returning true consumes long presses on the row for this type.
            viewRoot.setOnLongClickListener(v -> true);
            imgAvatar.setClickable(true);
            imgAvatar.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.avatarClickListener(getAdapterPosition());
                }
            });
            tvSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setElement(Object obj) {
        // A PhoneNumber shows its name and jid number, and the avatar business fills imgAvatar and
        // tvAvatar at the v5_avatar_normal_size dimension.
        if (obj != null && obj instanceof PhoneNumber) {
            PhoneNumber item = (PhoneNumber) obj;
            tvName.setText(item.getName());
            tvFirst.setText(item.getJidNumber());
            mApplication.getAvatarBusiness().setPhoneNumberAvatar(imgAvatar, tvAvatar, item,
                    Utilities.dpToPixel(R.dimen.v5_avatar_normal_size, mApplication.getResources()));
        } else if (obj instanceof NoteMessageItem) {
            NoteMessageItem note = (NoteMessageItem) obj;
            // Avatar choice by thread type: an empty avatar string or type 4 gets the default
            // image, and types 0 and 2 load the string directly. Type 1 tries a local file first
            // and then an http address, while type 3 goes through the avatar business. Any other
            // type leaves the image from the previous bind in place.
            if (!TextUtils.isEmpty(note.getThread_avatar()) && note.getThread_type() != 4) {
                if (note.getThread_type() == 0) {
                    Glide.with(mApplication).load(note.getThread_avatar()).apply(displayGroupAvatarOptions).into(imgAvatar);
                } else if (note.getThread_type() == 1) {
                    File imageFile = new File(note.getThread_avatar());
                    if (imageFile.exists()) {
                        Glide.with(mApplication).load("file://" + note.getThread_avatar()).apply(displayGroupAvatarOptions).into(imgAvatar);
                    } else if (note.getThread_avatar().contains("http://")) {
                        Glide.with(mApplication).load(note.getThread_avatar()).apply(displayGroupAvatarOptions).into(imgAvatar);
                    } else {
                        imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                        // Clearing cancels any Glide request still pending on this recycled view,
                        // so an earlier row's image cannot arrive later and replace the default.
                        Glide.with(mApplication).clear(imgAvatar);
                    }
                } else if (note.getThread_type() == 3) {
                    mApplication.getAvatarBusiness().setNoteMessageAvatar(imgAvatar, note.getThread_avatar());
                } else if (note.getThread_type() == 2) {
                    Glide.with(mApplication).load(note.getThread_avatar()).apply(displayGroupAvatarOptions).into(imgAvatar);
                }
            } else {
                imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                Glide.with(mApplication).clear(imgAvatar);
            }
            tvName.setText(note.getThread_name());
            // tvFirst shows the time of day followed by the message date, separated by a space.
            tvFirst.setText(TimeHelper.formatTimeInDay(note.getTimestamp()) + " " + TimeHelper.getDateOfMessage(note.getTimestamp()));
            tvSecond.setText(note.getContent());
        }
    }

    public void setItemListener(SettingListAdapter.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Only updates the field; the listeners, label and options that the constructor set up for the
     * original type are not redone.
     */
    public void setType(int type) {
        this.type = type;
    }
}
