/*
 * Renders one contact row from either a ContactModel or a ContactEntry, and forwards row,
 * remove-button and avatar taps to a BlockContactAdapter.ContactActionListener. The constructor
 * binds the views and wires the click handlers once, choosing extra behaviour from its type
 * argument. bind then refills the same views for each item. Clicks report getAdapterPosition() at
 * tap time, and no tap is reported until setListener has been called.
 */
package com.lordenix.kakoak.v5.holder;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.entry.ContactEntry;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.holder.BaseViewHolder;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.adapter.BlockContactAdapter;
import com.tallaren.superapp.R;

import java.io.File;

public class BlockContactViewHolder extends BaseViewHolder {
    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvAvatar)
    AppCompatTextView tvAvatar;
    @BindView(R.id.tvFirst)
    AppCompatTextView tvFirst;
    @BindView(R.id.tvSecond)
    AppCompatTextView tvSecond;
    @BindView(R.id.btnRemove)
    RoundTextView btnRemove;
    @BindView(R.id.viewRoot)
    View viewRoot;

    /**
     * Set through setListener; while it is null, the remove, row and avatar handlers ignore taps.
     */
    private BlockContactAdapter.ContactActionListener listener;

    private ApplicationController appController;
    private int type;
    /**
     * Built only in the constructor's type 2 branch, and passed to each Glide load of a
     * ContactEntry avatar path.
     */
    private RequestOptions requestOptions;

    /**
     * Only stores the value: the constructor chose the button text and listeners from its own
     * argument, so calling this later changes neither.
     */
    public void setType(int type) {
        this.type = type;
    }

    public BlockContactViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        // Must run before the listener setup below, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);

        appController = ApplicationController.getInstance();

        btnRemove.setOnClickListener(this::onRemoveClicked);
        viewRoot.setOnClickListener(this::onRowClicked);
        // Archived list: unarchive button, avatar clicks and a consumed long press
        if (type == 2) {
            btnRemove.setText(R.string.unarchive);
            requestOptions = new RequestOptions()
                    .a(R.drawable.ic_avatar_default)
                    .b(R.drawable.ic_avatar_default)
                    .l()
                    .k()
                    .g()
                    .a(DiskCacheStrategy.d)
                    .a(DecodeFormat.DEFAULT)
                    .b(false);
            viewRoot.setOnLongClickListener(BlockContactViewHolder::onRowLongClicked);
            imgAvatar.setClickable(true);
            imgAvatar.setOnClickListener(this::onAvatarClicked);
            tvSecond.setVisibility(View.VISIBLE);
        }
    }

    private void onRemoveClicked(View v) {
        if (listener != null) {
            listener.onRemoveClick(getAdapterPosition());
        }
    }

    /**
     * Returns true so Android treats the long press as handled and passes it no further; it is
     * attached only for type 2.
     */
    private static boolean onRowLongClicked(View v) {
        return true;
    }

    private void onRowClicked(View v) {
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    private void onAvatarClicked(View v) {
        if (listener != null) {
            listener.onAvatarClick(getAdapterPosition());
        }
    }


    public void setListener(BlockContactAdapter.ContactActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        // ContactModel rows show name and phone number and leave tvSecond as it was; the group
        // store gets both avatar views and the v5_avatar_normal_size dimension in pixels.
        if (object != null && object instanceof ContactModel) {
            ContactModel model = (ContactModel) object;
            tvName.setText(model.getName());
            tvFirst.setText(model.getPhoneNumber());
            appController.getGroupStore().loadContactAvatar(imgAvatar, tvAvatar, model, ListUtils.getDimensionSize(R.dimen.v5_avatar_normal_size, appController.getResources()));
        } else if (object instanceof ContactEntry) {
            ContactEntry contactEntry = (ContactEntry) object;
            // The avatar type decides how the avatar path is loaded
            if (TextUtils.isEmpty(contactEntry.getAvatarPath()) || contactEntry.getAvatarType() == 4) {
                // An empty path or avatar type 4 shows the default drawable, and no file or URL
                // handling is tried.
                imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                Glide.b(appController).a(imgAvatar);
            } else {
                if (contactEntry.getAvatarType() == 0) {
                    Glide.b(appController)
                            .a(contactEntry.getAvatarPath())
                            .a(requestOptions)
                            .a(imgAvatar);
                } else if (contactEntry.getAvatarType() == 1) {
                    File f = new File(contactEntry.getAvatarPath());
                    if (f.exists()) {
                        Glide.b(appController)
                                .a("file://" + contactEntry.getAvatarPath())
                                .a(requestOptions)
                                .a(imgAvatar);
                    } else if (contactEntry.getAvatarPath().contains("http://")) {
                        Glide.b(appController)
                                .a(contactEntry.getAvatarPath())
                                .a(requestOptions)
                                .a(imgAvatar);
                    } else {
                        imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                        Glide.b(appController).a(imgAvatar);
                    }
                } else if (contactEntry.getAvatarType() == 3) {
                    // Type 3 hands the raw path to the group store instead of Glide; any type
                    // other than 0 to 4 leaves the image view as it was.
                    appController.getGroupStore().loadAvatar(imgAvatar, contactEntry.getAvatarPath());
                } else if (contactEntry.getAvatarType() == 2) {
                    Glide.b(appController)
                            .a(contactEntry.getAvatarPath())
                            .a(requestOptions)
                            .a(imgAvatar);
                }
            }
            tvName.setText(contactEntry.getName());
            // Date and time come from the same timestamp, joined by one space.
            tvFirst.setText(TimeUtils.formatDate(contactEntry.getTime()) + " " + TimeUtils.formatTime(contactEntry.getTime()));
            // tvSecond is made visible only in the constructor's type 2 branch; otherwise its
            // visibility comes from the layout.
            tvSecond.setText(contactEntry.getDescription());
        }
    }
}
