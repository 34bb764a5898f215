/*
 * Singleton that loads the signed-in user's avatar into an ImageView with Glide, or shows initials
 * when no avatar change is recorded. Avatar URLs join the image domain from UrlConfigHelper with a
 * download path. That path carries the verify value, the encoded phone number, the last-change
 * stamp and the encoded own number. The initials branch clears any Glide request on the view and
 * sets a bitmap from a ten-slot array indexed by position.
 */
package com.tallaren.superapp.newui.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;

public class ImageHelperNew {
    private static final String AVATAR_FULL = "/api/thumbnail/download-orginal?v=%1$s&ac=%2$s&t=%3$s&u=%4$s";
    private static final String AVATAR_THUMB = "/api/thumbnail/download?v=%1$s&ac=%2$s&t=%3$s&u=%4$s";
    private static final String AVATAR_URL = "https://graph.facebook.com/%s/picture?width=1000&height=1000";
    private static final String FILE_PATH = "file://";
    private static ImageHelperNew instance = null;
    private ApplicationController mApplication;
    /**
     * Ten slots, read by setAvatar at position modulo 10.
     */
    private Bitmap[] avatarBitmaps = new Bitmap[10];
    private RequestOptions[] displayAvatarOptions = new RequestOptions[10];
    private RequestOptions displayMyAvatarOptions = new RequestOptions()
            .dontAnimate()
            .dontTransform()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .format(DecodeFormat.DEFAULT)
            .skipMemoryCache(false);

    private ImageHelperNew() {
        mApplication = ApplicationController.self();
    }

    public static ImageHelperNew getInstance() {
        if (instance == null) {
            instance = new ImageHelperNew();
        }
        return instance;
    }

    /**
     * Clears any Glide request on the view first, so a late avatar load cannot overwrite the
     * bitmap set here. Position 5 picks slot 5 and position 13 picks slot 3. The default image and
     * text views are made visible only when tvAvatar is given, and any exception is logged rather
     * than thrown.
     */
    private void setAvatar( ImageView ivAvatar, TextView tvAvatar, ImageView ivDefaultAvatar, String name, int typeSize, int mode,int position) {
        try {
            if (tvAvatar != null) {
                tvAvatar.setText(name);
            }
            int pos;
            pos = position % 10;
            Glide.with(mApplication).clear(ivAvatar);
            ivAvatar.setImageBitmap(avatarBitmaps[pos]);
            if (tvAvatar != null) {
                ivDefaultAvatar.setVisibility(View.VISIBLE);
                tvAvatar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(ImageHelperNew.class.getSimpleName(), "setAvatar", e);
        }
    }

    /**
     * Returns an empty string unless both lastChange and phoneNumber are non-empty. Otherwise the
     * query fields v, ac, t and u take ad, the encoded phone, lastChange and the encoded own JID
     * number.
     */
    public String getAvatarUrl(String lastChange, String phoneNumber, String ad) {
        if (!TextUtils.isEmpty(lastChange) && !TextUtils.isEmpty(phoneNumber)) {
            String encodePhone = HttpHelper.EncoderUrl(phoneNumber);
            String encodeMyNumber = HttpHelper.EncoderUrl(mApplication.getReengAccountBusiness().getJidNumber());
            return String.format(UrlConfigHelper.getInstance(mApplication).getDomainImage() + AVATAR_FULL, ad, encodePhone, lastChange, encodeMyNumber);
        } else {
            return "";
        }
    }

    public void setMyAvatar( ImageView avatarView, ReengAccount myAccount, TextView tvAvatar, ImageView ivDefault,  int size) {
        String name = "";
        if (myAccount != null) {
            String myNumber = myAccount.getJidNumber();
            name = myAccount.getName().trim();
            String lastChange = myAccount.getLastChangeAvatar();
            if (myNumber != null && lastChange != null && lastChange.length() > 0) {
                // This branch is reached only when the account has a number and a non-empty
                // last-change value; ic_avatar_default shows while the image loads.
                String url = getAvatarUrl(lastChange, myNumber, myAccount.getAvatarVerify());
                Glide.with(mApplication).load(url).apply(displayMyAvatarOptions).placeholder(R_2.drawable.ic_avatar_default)
                            .centerCrop().into(avatarView);
            } else {
                String text = "";
                if (!TextUtils.isEmpty(name)) {
                    // Initials are the first character plus the character after each space, cut to
                    // the last two. For example, "Anna Maria Lee" gives "AML", then "ML". The i <
                    // length - 1 check prevents reading past the end, and trim has already removed
                    // trailing spaces.
                    text = "" + name.charAt(0);
                    for (int i = 0; i < name.length(); i++) {
                        if (String.valueOf(name.charAt(i)).equals(" ") && i < name.length() - 1) {
                            text += name.charAt(i+1);
                        }
                    }
                }
                if (text.length() > 2) {
                    text = text.substring(text.length() - 2);
                }
                setAvatar(avatarView, tvAvatar, ivDefault, text,  size, 1,5);
                Glide.with(mApplication).clear(avatarView);
            }
        } else {
            // A null account falls back to the bundled default avatar drawable.
            Glide.with(mApplication).load(R_2.drawable.ic_avatar_default)
                    .centerCrop().into(avatarView);
        }
    }
}
