/*
 * Decides which image each avatar view shows and loads it with Glide. The choice runs from a real
 * photo URL, to one of ten solid colour tiles, to a fixed drawable. Contact, stranger,
 * non-contact, room member, group thread and own-account avatars are covered, plus a few banner
 * and logo views. Most entry points resolve an avatar token and a phone number, then call
 * getAvatarUrl to build a signed server URL. They either load it with a shared RequestOptions from
 * displayAvatarOptions or fall back to avatarBitmaps, picked by getColorByPhoneNumber or by a
 * numeric id modulo 10. The constructor runs init(), which fills the contact lookup, the
 * resources, the colour tiles and then the options that use those tiles. Own-avatar paths also
 * write downloaded bitmaps to local storage and record the path on the current account.
 */
package com.tallaren.superapp.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.GroupAvatarHelper;
import com.tallaren.superapp.helper.GroupAvatarInfo;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class AvatarBusiness {
    /**
     * Log tag used by every log call in this class except the "TAGAVATAR" debug lines in
     * loadAvatar.
     */
    private static final String TAG = "AvatarBusiness";
    private ApplicationController mApplication;
    private ContactBusiness mContactBusiness;
    /**
     * Format for the thumbnail download path, appended to the image domain; the four positional
     * slots are the verify string, the encoded owner number, the avatar token and the encoded
     * current user number, in that order.
     */
    private static final String AVATAR_THUMB = "/api/thumbnail/download?v=%1$s&ac=%2$s&t=%3$s&u=%4$s";
    /**
     * Same four slots as AVATAR_THUMB but pointing at the original-size download; getAvatarUrl
     * picks between the two by requested pixel size.
     */
    private static final String AVATAR_FULL = "/api/thumbnail/download-orginal?v=%1$s&ac=%2$s&t=%3$s&u=%4$s";
    private Resources mRes;
    private RequestOptions displayImageOption;
    /**
     * One Glide option set per colour index 0 to 9, each using the matching colour tile as
     * placeholder and error image, so a failed photo still shows the contact's colour.
     */
    private RequestOptions[] displayAvatarOptions = new RequestOptions[10];
    private RequestOptions displayAvatarFullScreenOptions;
    private RequestOptions displayGroupAvatarOptions;
    private RequestOptions displayAvatarRoomOptions;
    /**
     * Ten tile colours; index i here is paired with avatar[i], avatarBitmaps[i] and
     * displayAvatarOptions[i], so the three arrays must keep the same length as this one.
     */
    private String[] avatarDefaultColor = new String[]{"#93D0AC", "#FFED46", "#FFCC99", "#82D554",
            "#F38AA5", "#B98215", "#CB95C3", "#007DB6", "#01B199", "#f68d76"};
    /**
     * Gradient drawables built from avatarDefaultColor, used as Glide placeholders and error
     * images.
     */
    private Drawable avatar[] = new Drawable[10];
    /**
     * 50x50 bitmaps painted from the matching drawable, set directly on views when no photo URL
     * exists.
     */
    private Bitmap[] avatarBitmaps = new Bitmap[10];
    private RequestOptions displayStrangerMusicBannerOption;
    private RequestOptions displayWatchVideoOption;
    private RequestOptions displayLogoOtherAppOption;
    private RequestOptions displayAvatarOfficialOptions;
    private RequestOptions displayMusicOptions;
    private RequestOptions displayMyAvatarOptions;
    /**
     * Format for a public Facebook Graph profile picture request at 1000x1000; the single slot
     * takes the Facebook id.
     */
    private static final String AVATAR_URL = "https://graph.facebook.com/%s/picture?width=1000&height=1000";
    /**
     * Phone numbers whose room-member avatar load failed once; setMemberRoomChatAvatar checks it
     * to skip the network on later binds, and nothing in this class removes entries, so a number
     * stays on its colour tile for the life of this instance.
     */
    private HashSet<String> failAvatarInRooms = new HashSet<>();
    /**
     * Scheme prefix prepended to absolute file paths so Glide loads them as local files.
     */
    private static final String FILE_PATH = "file://";

    /**
     * Holds the application and runs init() at once, so every field is ready before any public
     * method is called.
     */
    public AvatarBusiness(ApplicationController mApplication) {
        this.mApplication = mApplication;
        init();
    }

    /**
     * Builds all ten colour tiles: each colour becomes a two-stop gradient with both stops equal,
     * which renders flat, then is drawn into a 50x50 bitmap so the same colour is available as a
     * Drawable and as a Bitmap.
     */
    private void initAvatarColor() {
        for (int i = 0; i < 10; i++) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(avatarDefaultColor[i]), Color.parseColor(avatarDefaultColor[i])});
            gradientDrawable.setSize(50, 50);
            avatar[i] = gradientDrawable;
            Bitmap tempBitmap = Bitmap.createBitmap(50, 50,
                    Constants.IMAGE_CACHE.BITMAP_CONFIG);
            Canvas canvas = new Canvas(tempBitmap);
            // Bounds must be set before draw, otherwise the drawable paints nothing onto the
            // canvas.
            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);
            avatarBitmaps[i] = tempBitmap;
        }
    }

    /**
     * Twelve default game avatars; getAvatarIndex hashes into this array, so its length defines
     * the index range 0 to 11.
     */
    int[] avatarGame = {R.drawable.ic_avatar_default_game_1, R.drawable.ic_avatar_default_game_2,
            R.drawable.ic_avatar_default_game_3, R.drawable.ic_avatar_default_game_4,
            R.drawable.ic_avatar_default_game_5, R.drawable.ic_avatar_default_game_6,
            R.drawable.ic_avatar_default_game_7, R.drawable.ic_avatar_default_game_8,
            R.drawable.ic_avatar_default_game_9, R.drawable.ic_avatar_default_game_10,
            R.drawable.ic_avatar_default_game_11, R.drawable.ic_avatar_default_game_12};


    /**
     * Colours must be built before the option sets, because initDisplayImageOptions reads
     * avatar[i] for placeholders; swapping the calls would leave those placeholders null.
     */
    private void initData() {
        initAvatarColor();
        initDisplayImageOptions();
    }

    /**
     * Creates every reusable RequestOptions once; all of them disable animation and transforms,
     * center-crop, and keep the memory cache on, differing only in placeholder, error image and
     * disk cache strategy.
     */
    private void initDisplayImageOptions() {
        for (int i = 0; i < 10; i++) {
            displayAvatarOptions[i] = new RequestOptions().placeholder(avatar[i])
                    .error(avatar[i]).dontAnimate().dontTransform()
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        }
        // Room member avatars use colour index 3 as fallback and DiskCacheStrategy.NONE, so they
        // are fetched again rather than read from the disk cache.
        displayAvatarRoomOptions = new RequestOptions().placeholder(avatar[3])
                .error(avatar[3]).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        displayLogoOtherAppOption = new RequestOptions().placeholder(R.drawable.ic_thread_lordenix_gray)
                .error(R.drawable.ic_thread_lordenix_gray).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        displayImageOption = new RequestOptions().placeholder(R.color.gray)
                .error(R.color.gray).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        displayAvatarOfficialOptions = new RequestOptions().placeholder(R.drawable.ic_thread_lordenix)
                .error(R.drawable.ic_thread_lordenix).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        displayMusicOptions = new RequestOptions().placeholder(R.drawable.ic_keeng)
                .error(R.drawable.ic_keeng).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        // Own avatar has an error image but no placeholder, so the view keeps its previous content
        // while the load is in flight.
        displayMyAvatarOptions = new RequestOptions()
                .error(avatar[3]).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        displayGroupAvatarOptions = new RequestOptions().placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        // Full-screen options have neither placeholder nor error image.
        displayAvatarFullScreenOptions = new RequestOptions().dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        displayStrangerMusicBannerOption = new RequestOptions().placeholder(R.drawable.ic_stranger_music_wait)
                .error(R.drawable.ic_stranger_music_wait).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        displayWatchVideoOption = new RequestOptions().placeholder(R.color.bg_onmedia_content_item)
                .error(R.color.bg_onmedia_content_item).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
    }

    /**
     * Empty URL sets a light gray resource and then clears Glide's request for the view, so no
     * earlier load can later overwrite the gray.
     */
    public void setBannerGameImage(ImageView imageView, String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl))
            Glide.with(mApplication).load(avatarUrl).apply(displayImageOption).into(imageView);
        else {
            imageView.setImageResource(R.color.gray_light);
            Glide.with(mApplication).clear(imageView);
        }
    }

    /**
     * Core per-person loader used by the contact, unknown-number and displayAvatarContact paths. A
     * photo is tried only when a phone number and a non-empty avatar token are both given; then
     * the URL comes from getAvatarUrl and the fallback colour from the phone number. Otherwise the
     * tile is avatarId % 10 (id 23 gives tile 3). The text view always receives avatarName first
     * and is shown or hidden by the load outcome. Any exception is logged and swallowed.
     */
    private void setAvatar(ImageView avatarImageView, TextView avatarTextView,
                           String avatarName, String phoneNumber,
                           String lastChangeAvatar, int size, int gender, int avatarId) {
        try {
            if (avatarTextView != null) avatarTextView.setText(avatarName);
            String imageUrl = "";
            int index = 0;
            if (phoneNumber != null && lastChangeAvatar != null && lastChangeAvatar.length() > 0) {
                //load anh
                imageUrl = getAvatarUrl(lastChangeAvatar, phoneNumber, size);
                index = getColorByPhoneNumber(phoneNumber);
                // Decode size is forced to the requested square so Glide does not decode larger
                // than the view needs.
                RequestOptions options = displayAvatarOptions[index].override(size, size);
                new GlideImageLoader(
                        avatarImageView,
                        new GlideImageLoader.SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted() {
                            }

                            @Override
                            public void onLoadingFailed(GlideException glideException) {
                                // On failure the initials or digits stay visible over the colour
                                // error image.
                                if (avatarTextView != null)
                                    avatarTextView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingComplete() {
                                // On success the photo replaces the text, so the text view is
                                // hidden.
                                if (avatarTextView != null)
                                    avatarTextView.setVisibility(View.GONE);
                            }
                        }
                ).load(imageUrl, options);
            } else {
                //load color bitmap chosen by avatarId
                int colorIndex = avatarId % 10;
                // Clearing first cancels any pending photo load for a recycled view, which could
                // otherwise finish later and replace the colour tile.
                Glide.with(mApplication).clear(avatarImageView);
                avatarImageView.setImageBitmap(avatarBitmaps[colorIndex]);
                if (avatarTextView != null) avatarTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, "setAvatar", e);
        }
    }

    /**
     * The placeholder game avatar is chosen from the current user's number, not from the image, so
     * every image loaded here for one user shares the same placeholder.
     */
    public void setAvatarUrl(ImageView avatarImageView, String imageUrl) {
        int index = getAvatarIndex(
                ApplicationController.self().getReengAccountBusiness().getJidNumber());
        RequestOptions options = new RequestOptions().placeholder(avatarGame[index])
                .error(avatarGame[index]).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        Glide.with(mApplication).load(imageUrl).apply(options).into(avatarImageView);
    }

    /**
     * Result is always 0 to 11; for example a hashCode of -25 gives -25 % 12 = -1, and Math.abs
     * yields 1. A null number throws.
     */
    private int getAvatarIndex(String phoneNumber) {
        return Math.abs(phoneNumber.hashCode() % avatarGame.length);
    }

    public void setSongAvatar(ImageView avatarImageView, String imageUrl) {
        Glide.with(mApplication).load(imageUrl).apply(displayMusicOptions).into(avatarImageView);
    }

    /**
     * Only the contact's primary phone entry is read; when it is absent the token and number stay
     * null, so setAvatar goes straight to the colour tile with the fixed id 4, giving tile 4, and
     * text "AA".
     */
    public void setContactAvatar(ImageView imgAvatar, TextView textAvatar,
                                 Contact contact, int avatarSize) {
        PhoneNumber phoneNumber = contact.getPhoneNumberReeng();
        String lastChangeAvatar = null;
        String phoneNumberEdit = null;
        int gender = 1;
        if (phoneNumber != null) {
            lastChangeAvatar = phoneNumber.getLastChangeAvatar();
            phoneNumberEdit = phoneNumber.getJidNumber();
            gender = phoneNumber.getGender();
        }
        setAvatar(imgAvatar, textAvatar, "AA", phoneNumberEdit,
                lastChangeAvatar, avatarSize, gender, 4);
    }

    /**
     * Fills the two image slots of the double layout; with one entry the second slot gets null and
     * so shows the default drawable, and entries past the second are ignored.
     */
    private void setAvatarGroupDouble(View llAvatarDouble, ArrayList<Object> lstAvatarUrl) {
        ImageView imgAvatar1 = llAvatarDouble.findViewById(R.id.ivDouble1);
        ImageView imgAvatar2 = llAvatarDouble.findViewById(R.id.ivDouble2);
        Object avatarUrl1 = null;
        Object avatarUrl2 = null;

        if (lstAvatarUrl != null && !lstAvatarUrl.isEmpty()) {
            if (lstAvatarUrl.size() == 1) {
                avatarUrl1 = lstAvatarUrl.get(0);
            } else {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
            }
        }

        setAvatarGroupItem(avatarUrl1, imgAvatar1);
        setAvatarGroupItem(avatarUrl2, imgAvatar2);
    }

    /**
     * Only String entries are loaded as URLs; null and any other object type, including the null
     * padding added by getListAvatarMember, show ic_avatar_default.
     */
    private void setAvatarGroupItem(Object avatarUrl, ImageView imageView) {
        if (avatarUrl != null && avatarUrl instanceof String) {
            Glide.with(mApplication).load((String) avatarUrl).into(imageView);

        } else {
            Glide.with(mApplication).load(R.drawable.ic_avatar_default).into(imageView);
        }
    }

    /**
     * Fills four slots from the first four entries, leaving later slots null when the list is
     * shorter; the overflow label is shown only when isFullAvatar is true, independent of list
     * size.
     */
    private void setAvatarGroupQuadruple(View llAvatarQuadruple, ArrayList<Object> lstAvatarUrl, boolean isFullAvatar) {
        ImageView imgAvatar1 = llAvatarQuadruple.findViewById(R.id.ivQuadruple1);
        ImageView imgAvatar2 = llAvatarQuadruple.findViewById(R.id.ivQuadruple2);
        ImageView imgAvatar3 = llAvatarQuadruple.findViewById(R.id.ivQuadruple3);
        ImageView imgAvatar4 = llAvatarQuadruple.findViewById(R.id.ivQuadruple4);
        Object avatarUrl1 = null;
        Object avatarUrl2 = null;
        Object avatarUrl3 = null;
        Object avatarUrl4 = null;

        if (lstAvatarUrl != null && !lstAvatarUrl.isEmpty()) {
            if (lstAvatarUrl.size() == 1) {
                avatarUrl1 = lstAvatarUrl.get(0);
            } else if (lstAvatarUrl.size() == 2) {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
            } else if (lstAvatarUrl.size() == 3) {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
                avatarUrl3 = lstAvatarUrl.get(2);
            } else {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
                avatarUrl3 = lstAvatarUrl.get(2);
                avatarUrl4 = lstAvatarUrl.get(3);
            }
        }
        setAvatarGroupItem(avatarUrl1, imgAvatar1);
        setAvatarGroupItem(avatarUrl2, imgAvatar2);
        setAvatarGroupItem(avatarUrl3, imgAvatar3);
        setAvatarGroupItem(avatarUrl4, imgAvatar4);
        View tvMoreAvatar = llAvatarQuadruple.findViewById(R.id.tvMoreAvatar);
        if (isFullAvatar) {
            tvMoreAvatar.setVisibility(View.VISIBLE);
        } else {
            tvMoreAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Three-slot variant: the first three entries are used, extra entries are ignored, and missing
     * ones show the default drawable.
     */
    private void setAvatarGroupTriple(View llAvatarTriple, ArrayList<Object> lstAvatarUrl) {
        ImageView imgAvatar1 = llAvatarTriple.findViewById(R.id.ivTriple1);
        ImageView imgAvatar2 = llAvatarTriple.findViewById(R.id.ivTriple2);
        ImageView imgAvatar3 = llAvatarTriple.findViewById(R.id.ivTriple3);

        Object avatarUrl1 = null;
        Object avatarUrl2 = null;
        Object avatarUrl3 = null;

        if (lstAvatarUrl != null && !lstAvatarUrl.isEmpty()) {
            if (lstAvatarUrl.size() == 1) {
                avatarUrl1 = lstAvatarUrl.get(0);
            } else if (lstAvatarUrl.size() == 2) {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
            } else {
                avatarUrl1 = lstAvatarUrl.get(0);
                avatarUrl2 = lstAvatarUrl.get(1);
                avatarUrl3 = lstAvatarUrl.get(2);
            }
        }

        setAvatarGroupItem(avatarUrl1, imgAvatar1);
        setAvatarGroupItem(avatarUrl2, imgAvatar2);
        setAvatarGroupItem(avatarUrl3, imgAvatar3);
    }

    /**
     * With a known PhoneNumber the normal phone path is used. Otherwise the member is loaded by
     * jid with room options, unless that jid already failed before, in which case its colour tile
     * and name initials are shown at once. An empty token becomes "1" so getAvatarUrl still
     * produces a non-empty URL and a request is attempted.
     */
    public void setMemberRoomChatAvatar(ImageView imgAvatar,
                                        TextView textAvatar, String memberJid, String memberName,
                                        PhoneNumber member, int sizeImage, String lastChange) {
        if (member != null) {
            setPhoneNumberAvatar(imgAvatar, textAvatar, member, sizeImage);
        } else {
            if (failAvatarInRooms != null && failAvatarInRooms.contains(memberJid)) {
                int colorIndex = getColorByPhoneNumber(memberJid);
                imgAvatar.setImageBitmap(avatarBitmaps[colorIndex]);
                if (textAvatar != null) {
                    textAvatar.setVisibility(View.VISIBLE);
                    textAvatar.setText(
                            PhoneNumberHelper.getInstant().getAvatarNameFromName(memberName)
                    );
                }
                // Clear runs after the bitmap is set here, cancelling any earlier request that
                // could replace the tile.
                Glide.with(mApplication).clear(imgAvatar);
                return;
            }

            // Text is hidden before the request so the initials do not flash over a photo that
            // loads from cache.
            if (textAvatar != null) textAvatar.setVisibility(View.GONE);

            if (TextUtils.isEmpty(lastChange)) {
                lastChange = "1";
            }

            String url = getAvatarUrl(lastChange, memberJid, sizeImage);
            RequestOptions options = displayAvatarRoomOptions.override(sizeImage, sizeImage);
            new GlideImageLoader(imgAvatar, new GlideImageLoader.SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted() {
                }

                @Override
                public void onLoadingFailed(GlideException glideException) {
                    if (textAvatar != null) {
                        textAvatar.setVisibility(View.VISIBLE);
                        textAvatar.setText(PhoneNumberHelper.getInstant()
                                .getAvatarNameFromName(memberName));
                    }
                    // Recording the failure makes the next bind for this jid take the early-return
                    // branch above.
                    if (failAvatarInRooms != null) failAvatarInRooms.add(memberJid);
                }

                @Override
                public void onLoadingComplete() {
                    if (textAvatar != null) textAvatar.setVisibility(View.GONE);
                }
            }).load(url, options);
        }
    }

    /**
     * Looks up the stored non-contact for the number and delegates to the NonContact overload.
     */
    public void setUnknownNumberAvatar(ImageView contactImg, TextView contactTextAvatar, String phoneNumber, int sizeImage) {
        Log.i(TAG, "setUnknownNumberAvatar: " + phoneNumber);
        NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
        setUnknownNumberAvatar(contactImg, contactTextAvatar, nonContact, phoneNumber, sizeImage);
    }

    /**
     * State 4 shows the fixed default avatar via setAvatarSystemBlock; only state 1 supplies an
     * avatar token. The label is the last three characters of the number, for example "0912345678"
     * gives "678", or the whole number when shorter. A null number leaves the views untouched.
     * Colour id 5 is passed, but setAvatar uses it only when no photo is attempted.
     */
    public void setUnknownNumberAvatar(ImageView contactImg, TextView contactTextAvatar, NonContact nonContact,
                                       String phoneNumber, int sizeImage) {
        if (nonContact != null && nonContact.getState() == 4) {
            setAvatarSystemBlock(contactImg, contactTextAvatar);
            return;
        }
        String lastChange;
        if (nonContact != null && nonContact.getState() == 1)
            lastChange = nonContact.getLAvatar();
        else
            lastChange = null;
        if (phoneNumber != null && phoneNumber.length() >= 3) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber.substring(phoneNumber.length() - 3), phoneNumber, lastChange, sizeImage, 1, 5);
        } else if (phoneNumber != null) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber, phoneNumber, lastChange, sizeImage, 1, 5);
        }
    }

    /**
     * Clears before setting the resource so a pending load cannot replace the default drawable,
     * and hides the text label.
     */
    private void setAvatarSystemBlock(ImageView contactImg, TextView contactTextAvatar) {
        Log.i(TAG, "setAvatarSystemBlock");
        Glide.with(mApplication).clear(contactImg);
        contactImg.setImageResource(R.drawable.ic_avatar_default);
        if (contactTextAvatar != null) {
            contactTextAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Same decisions as the NonContact overload, doing the non-contact lookup itself.
     */
    public void setUnknownNumberAvatar(ImageView contactImg, TextView contactTextAvatar,
                                       String phoneNumber, int sizeImage,
                                       GlideImageLoader.SimpleImageLoadingListener listener) {
        //hien tai dang de trong
        Log.i(TAG, "setUnknownNumberAvatar: " + phoneNumber);
        String lastChange = null;
        NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
        if (nonContact != null && nonContact.getState() == 4) {
            setAvatarSystemBlock(contactImg, contactTextAvatar);
            return;
        }
        if (nonContact != null && nonContact.getState() == 1)
            lastChange = nonContact.getLAvatar();
        if (phoneNumber != null && phoneNumber.length() >= 3) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber.substring(phoneNumber.length() - 3), phoneNumber, lastChange, sizeImage, 1, 5);
        } else if (phoneNumber != null) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber, phoneNumber, lastChange, sizeImage, 1, 5);
        }
    }

    /**
     * Group member variant that accepts a caller-supplied avatar token, looking up the non-contact
     * first.
     */
    public void setUnknownNumberAvatarGroup(ImageView contactImg, TextView contactTextAvatar,
                                            String phoneNumber, String lastChange, int sizeImage) {
        Log.i(TAG, "setUnknownNumberAvatarGroup: " + phoneNumber);
        NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
        setUnknownNumberAvatarGroup(contactImg, contactTextAvatar, nonContact, phoneNumber, lastChange, sizeImage);
    }

    /**
     * A state 1 non-contact's stored token overrides the caller's token. With a token, the full
     * number is the label. Without one, the last three characters are the label. Numbers shorter
     * than three characters with no token leave the views untouched.
     */
    private void setUnknownNumberAvatarGroup(ImageView contactImg, TextView contactTextAvatar,
                                             NonContact nonContact, String phoneNumber, String lastChange, int sizeImage) {
        if (nonContact != null && nonContact.getState() == 4) {
            setAvatarSystemBlock(contactImg, contactTextAvatar);
            return;
        }
        lastChange = nonContact != null && nonContact.getState() == 1 ? nonContact.getLAvatar() : lastChange;
        if (!TextUtils.isEmpty(lastChange)) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber, phoneNumber, lastChange, sizeImage, 1, 5);
        } else if (phoneNumber != null && phoneNumber.length() >= 3) {
            setAvatar(contactImg, contactTextAvatar, phoneNumber.substring(phoneNumber.length() - 3),
                    phoneNumber, lastChange, sizeImage, 1, 5);
        }
    }

    /**
     * Only accounts for which isReeng() is true contribute an avatar token. A PhoneNumber with an
     * id is treated as a saved contact, and its id, which must parse as a decimal int, picks the
     * colour tile. Without an id the number goes through the unknown-number lookup. A null phone
     * falls through with an empty number, which the lookup path ignores.
     */
    public void setPhoneNumberAvatar(ImageView contactImg, TextView contactTextAvatar,
                                     PhoneNumber phone, int sizeImage) {
        if (phone != null) {
            String lastChange = null;
            if (phone.isReeng())
                lastChange = phone.getLastChangeAvatar();
            String phoneNumber = phone.getJidNumber();
            int gender = phone.getGender();
            if (phone.getId() != null) {
                int idIcon = Integer.parseInt(phone.getId());
                String nameAvar = phone.getAvatarName();
                setAvatar(contactImg, contactTextAvatar, nameAvar, phoneNumber, lastChange, sizeImage, gender, idIcon);
            } else {
                setUnknownNumberAvatar(contactImg, contactTextAvatar, phoneNumber, sizeImage);
            }
        } else {
            setUnknownNumberAvatar(contactImg, contactTextAvatar, "", sizeImage);
        }

    }

    /**
     * Tile index from the last character of the number: that character is passed to
     * TextHelper.parserIntFromString with 3 as the second argument and the result is reduced
     * modulo 10; null or empty numbers give 3. For "0912345677", if the parser returns 7, the
     * index is 7.
     */
    private int getColorByPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 1) {
            String s = "" + phoneNumber.charAt(phoneNumber.length() - 1);
            return TextHelper.parserIntFromString(s, 3) % 10;
        }
        return 3;
    }

    /**
     * Gives callers the same colour tile the views use for this number, so custom drawings match.
     */
    public Bitmap getBitmapColorAvatar(String phoneNumber) {
        int colorIndex = getColorByPhoneNumber(phoneNumber);
        return avatarBitmaps[colorIndex];
    }

    /**
     * Returns "" when the token or number is empty, which callers treat as no photo. A requested
     * size above the avatar_small_size pixel dimension selects the original-size endpoint,
     * otherwise the thumbnail; for example 200 px against a 120 px threshold picks AVATAR_FULL.
     * The owner and current user numbers are URL-encoded, and the token is inserted as given.
     */
    public String getAvatarUrl(String url, String phoneNumber, int size, String token) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(phoneNumber))
            return "";
        String numberEncode = HttpHelper.EncoderUrl(phoneNumber);
        String verify = token;
        String apiDownLoadImage = size > mApplication.getResources().getDimensionPixelSize(R.dimen.avatar_small_size)
                ? (UrlConfigHelper.getInstance(mApplication).getDomainImage() + AVATAR_FULL)
                : (UrlConfigHelper.getInstance(mApplication).getDomainImage() + AVATAR_THUMB);
        return String.format(apiDownLoadImage, verify,
                numberEncode, url, HttpHelper.EncoderUrl(mApplication.getReengAccountBusiness().getJidNumber()));
    }

    /**
     * Computes the verify string from the encoded number with EncryptUtil.getVerify, for callers
     * that have no stored verify value; the own-account paths pass the account's value instead.
     */
    public String getAvatarUrl(String url, String phoneNumber, int size) {
        String numberEncode = HttpHelper.EncoderUrl(phoneNumber);
        return getAvatarUrl(url, phoneNumber, size, EncryptUtil.getVerify(numberEncode));
    }

    /**
     * Builds the small-size URL for the given phone from its stored verify value; the resulting
     * string is not used further here.
     */
    void clearCacheAvatar(PhoneNumber phone) {
        int size = (int) mApplication.getResources().getDimension(R.dimen.avatar_small_size);
        String avatarVerify = phone.getAvatarVerify();
        getAvatarUrl(phone.getLastChangeAvatar(), phone.getJidNumber(), size, avatarVerify);
    }

    /**
     * Like setAvatar but with no text view. A photo is tried only for phones whose isReeng() is
     * true and that have a non-empty token, using the avatar_small_size dimension. Otherwise
     * phone.getId() must parse as an int and picks the tile. A null id or null phone throws inside
     * the try and is only logged.
     */
    public void loadAvatar(ImageView ivContact, PhoneNumber phone) {
        try {
            String url = null;
            Log.d("TAGAVATAR", "tai day");
            String phoneNumber = phone.getJidNumber();
            if (phone.isReeng()) {
                Log.d("TAGAVATAR", "tai day1");
                url = phone.getLastChangeAvatar();
            }
            if (phoneNumber != null && url != null && url.length() > 0) {
                //load anh
                int size = (int) ApplicationController.self().getResources().getDimension(R.dimen.avatar_small_size);
                Log.d("TAGAVATAR", "tai day2");
                url = getAvatarUrl(url, phoneNumber, size);
                int index = getColorByPhoneNumber(phoneNumber);
                RequestOptions options = displayAvatarOptions[index].override(size, size);
                new GlideImageLoader(
                        ivContact,
                        new GlideImageLoader.SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted() {
                            }

                            @Override
                            public void onLoadingFailed(GlideException glideException) {
                            }

                            @Override
                            public void onLoadingComplete() {
                            }
                        }
                ).load(url, options);
            } else {
                //load color bitmap chosen by id
                Log.d("TAGAVATAR", "tai day3");
                int id = Integer.parseInt(phone.getId());
                int colorIndex = id % 10;
                Glide.with(mApplication).clear(ivContact);
                ivContact.setImageBitmap(avatarBitmaps[colorIndex]);
            }
        } catch (Exception e) {
            Log.e(TAG, "setAvatar", e);
        }
    }

    /**
     * Loads a bitmap for a listener, with no target view, decoded to a size x size square.
     */
    public void loadAvatar(String url, GlideImageLoader.ImageLoadingListener listener, int size) {
        new GlideImageLoader(listener).loadBitmap(url, new RequestOptions().override(size, size));
    }

    /**
     * Used when a group has no server avatar token. With exactly two members the double layout is
     * shown; with three or more the triple layout is shown and filled in a posted Runnable. Fewer
     * than two shows the default drawable. Without a layout container, only the single image gets
     * the default. A group token loads the server image.
     */
    public void setGroupThreadAvatar(final ImageView imgAvatar, final View llAvatar, ThreadMessage threadMessage) {
        if (TextUtils.isEmpty(threadMessage.getGroupAvatar())) {
            if (llAvatar != null) {
                final View llAvatarDouble = llAvatar.findViewById(R.id.llAvatarDouble);
                final View llAvatarTriple = llAvatar.findViewById(R.id.llAvatarTriple);
                final int numberAvatar = threadMessage.getListAllMemberIncludeAdmin(mApplication).size();
                if (numberAvatar == 2) {
                    llAvatar.setVisibility(View.VISIBLE);
                    imgAvatar.setVisibility(View.GONE);
                    llAvatarDouble.setVisibility(View.VISIBLE);
                    llAvatarTriple.setVisibility(View.GONE);
                    setAvatarGroupDouble(llAvatarDouble, getlistAvatarMember(threadMessage));
                } else if (numberAvatar >= 3) {
                    llAvatar.setVisibility(View.VISIBLE);
                    imgAvatar.setVisibility(View.GONE);
                    llAvatarDouble.setVisibility(View.GONE);
                    llAvatarTriple.setVisibility(View.VISIBLE);
                    // The member list is built on a later turn of the current thread's looper
                    // instead of during this bind.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            setAvatarGroupTriple(llAvatarTriple, getlistAvatarMember(threadMessage));
                        }
                    });

                } else {
                    imgAvatar.setVisibility(View.VISIBLE);
                    imgAvatar.setImageResource(R.drawable.ic_avatar_default);
                    llAvatar.setVisibility(View.GONE);
                }
            } else if (imgAvatar != null) {
                imgAvatar.setVisibility(View.VISIBLE);
                imgAvatar.setImageResource(R.drawable.ic_avatar_default);
            }
        } else {
            imgAvatar.setVisibility(View.VISIBLE);
            setGroupAvatarUrl(imgAvatar, threadMessage, threadMessage.getGroupAvatar());
        }
    }

    /**
     * Loads the server group avatar with the group default drawable as placeholder and error
     * image.
     */
    public void setGroupAvatarUrl(ImageView imageView, ThreadMessage threadMessage, String avatarToken) {
        String url = getGroupAvatarUrl(threadMessage, avatarToken);
        Glide.with(mApplication).load(url).apply(displayGroupAvatarOptions).into(imageView);
    }

    /**
     * Same URL as setGroupAvatarUrl, delivered as a bitmap to the listener.
     */
    public void loadGroupAvatarUrl(ThreadMessage threadMessage, String avatarToken, GlideImageLoader.ImageLoadingListener listener) {
        String url = getGroupAvatarUrl(threadMessage, avatarToken);
        new GlideImageLoader(listener).loadBitmap(url);
    }

    /**
     * Size comes from the thread item avatar height; the verify string is derived from the current
     * user number concatenated with the group server id.
     */
    public String getGroupAvatarUrl(ThreadMessage threadMessage, String avatarToken) {
        int iconItemSize = (int) (mApplication.getResources().getDimension(R.dimen.item_thread_avatar_height));
        String verifyString = threadMessage.getAvatarVerify(mApplication.getReengAccountBusiness().getJidNumber() + threadMessage.getServerId());
        return getAvatarGroupUrl(threadMessage.getServerId(), avatarToken, iconItemSize, verifyString);
    }

    /**
     * Returns "" when the room id or token is empty. The positional argument order of size, size,
     * verify, user, token and room must match the template configured for AVATAR_GROUP_DOWNLOAD.
     */
    private String getAvatarGroupUrl(String roomId, String lastAvatardId, int size, String verifyString) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(lastAvatardId)) return "";
        String username = HttpHelper.EncoderUrl(mApplication.getReengAccountBusiness().getJidNumber());
        String numberEncode = HttpHelper.EncoderUrl(roomId);
        String avatarIdEncode = HttpHelper.EncoderUrl(lastAvatardId);
        UrlConfigHelper urlConfigHelper = UrlConfigHelper.getInstance(mApplication);
        return String.format(urlConfigHelper.getUrlConfigOfFile(Config.UrlEnum.AVATAR_GROUP_DOWNLOAD),
                size, size, verifyString, username, avatarIdEncode, numberEncode);
    }

    /**
     * Decode size comes from the avatar_small2_size dimension. An empty URL shows the official
     * fallback drawable and clears any request on the view.
     */
    public void setOfficialThreadAvatar(ImageView imageView, String avatarUrl, int size) {
        Log.d(TAG, "setOfficialThreadAvatar:avatarUrl " + avatarUrl);
        if (!TextUtils.isEmpty(avatarUrl)) {
            int sizeImage = (int) mApplication.getResources().getDimension(R.dimen.avatar_small2_size);
            RequestOptions options = displayAvatarOfficialOptions.override(sizeImage, sizeImage);
            Glide.with(mApplication).load(avatarUrl).apply(options).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_thread_lordenix);
            Glide.with(mApplication).clear(imageView);
        }
    }

    /**
     * A passed account's avatar URL wins. Otherwise the URL is looked up by server id. Empty
     * results clear the view and show the official fallback drawable.
     */
    public void setOfficialThreadAvatar(ImageView imageView, int colorAvatar, String serverId, OfficerAccount officerAccount, boolean isRoom) {
        String urlImage = "";
        if (officerAccount != null)
            urlImage = officerAccount.getAvatarUrl();
        else {
            urlImage = mApplication.getOfficerBusiness().getOfficerAvatarByServerId(serverId);
        }
        if (!TextUtils.isEmpty(urlImage)) {
            int sizeImage = (int) mApplication.getResources().getDimension(R.dimen.avatar_small2_size);
            RequestOptions options = displayAvatarOfficialOptions.override(sizeImage, sizeImage);
            Glide.with(mApplication).load(urlImage).apply(options).into(imageView);
        } else {
            Glide.with(mApplication).clear(imageView);
            if (isRoom) {
                imageView.setImageResource(R.drawable.ic_thread_lordenix);
            } else {
                imageView.setImageResource(R.drawable.ic_thread_lordenix);
            }

        }
    }

    /**
     * Same load and fallback as the URL overload of setOfficialThreadAvatar.
     */
    public void setNoteMessageAvatar(ImageView imageView, String urlImage) {
        if (!TextUtils.isEmpty(urlImage)) {
            int sizeImage = (int) mApplication.getResources().getDimension(R.dimen.avatar_small2_size);
            RequestOptions options = displayAvatarOfficialOptions.override(sizeImage, sizeImage);
            Glide.with(mApplication).load(urlImage).apply(options).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_thread_lordenix);
            Glide.with(mApplication).clear(imageView);
        }
    }

    /**
     * Empty URL shows the gray logo resource and clears any pending request.
     */
    public void setLogoOtherApp(ImageView imageView, String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(mApplication).load(avatarUrl).apply(displayLogoOtherAppOption).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_thread_lordenix_gray);
            Glide.with(mApplication).clear(imageView);
        }
    }

    public void setThumbWatchVideo(ImageView imageView, String thumbUrl) {
        Glide.with(mApplication).load(thumbUrl).apply(displayWatchVideoOption).into(imageView);
    }

    /**
     * The banner URL comes from the music business; passing ic_stranger_music_cancel forces the
     * given resource even when a banner exists.
     */
    public void setStrangerMusicBanner(ImageView imgThumb, int defResource) {
        String urlBanner = mApplication.getMusicBusiness().getStrangerMusicBannerUrl();
        if (!TextUtils.isEmpty(urlBanner) && defResource != R.drawable.ic_stranger_music_cancel) {
            Glide.with(mApplication).load(urlBanner).apply(displayStrangerMusicBannerOption).into(imgThumb);
        } else {
            Glide.with(mApplication).clear(imgThumb);
            imgThumb.setImageResource(defResource);
        }
    }

    /**
     * No cache lookup is done; null is returned for empty and non-empty names.
     */
    public Bitmap getBitmapFromCache(String avatarName) {
        if (TextUtils.isEmpty(avatarName)) return null;
        return null;
    }

    /**
     * For a stranger of type other_app_stranger the stranger's own full URL is used. For other
     * strangers the URL is built from a state 1 non-contact's token, or from the stranger's stored
     * value when no non-contact exists; other non-contact states give no URL. Without a stranger,
     * a caller token wins over a state 1 non-contact token. State 4 then overrides everything with
     * the fixed default avatar.
     */
    public void setStrangerAvatar(ImageView avatarImg, TextView avatarTV,
                                  StrangerPhoneNumber stranger, String phoneNumber,
                                  String nameAvatar, String lastChangeAvatar, int sizeImage) {
        String friendAvatarUrl = null;
        int defaultIndex = getColorByPhoneNumber(phoneNumber);
        NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
        if (stranger != null) {
            if (stranger.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                friendAvatarUrl = stranger.getFriendAvatarUrl();
            } else {
                if (nonContact != null && nonContact.getState() == 1) {
                    lastChangeAvatar = nonContact.getLAvatar();
                    friendAvatarUrl = getAvatarUrl(lastChangeAvatar, phoneNumber, sizeImage);
                } else if (nonContact == null) {
                    lastChangeAvatar = stranger.getFriendAvatarUrl();
                    friendAvatarUrl = getAvatarUrl(lastChangeAvatar, phoneNumber, sizeImage);
                }
            }
            // A stranger's own avatar name replaces whatever name the caller passed.
            nameAvatar = stranger.getFriendAvatarName();
        } else {
            // Without a stranger, the given name is reduced to avatar initials.
            nameAvatar = PhoneNumberHelper.getInstant().getAvatarNameFromName(nameAvatar);
            if (!TextUtils.isEmpty(lastChangeAvatar))
                friendAvatarUrl = getAvatarUrl(lastChangeAvatar, phoneNumber, sizeImage);
            else if (nonContact != null && nonContact.getState() == 1) {
                friendAvatarUrl = getAvatarUrl(nonContact.getLAvatar(), phoneNumber, sizeImage);
            }
        }

        if (nonContact != null && nonContact.getState() == 4) {
            setAvatarSystemBlock(avatarImg, avatarTV);
        } else if (!TextUtils.isEmpty(friendAvatarUrl)) {
            if (avatarTV != null) {
                avatarTV.setVisibility(View.GONE);
            }
            RequestOptions options = displayAvatarOptions[defaultIndex].override(sizeImage, sizeImage);
            Glide.with(mApplication).load(friendAvatarUrl).apply(options).into(avatarImg);
        } else {
            if (avatarTV != null) {
                avatarTV.setVisibility(View.VISIBLE);
                avatarTV.setText(nameAvatar);
            }
            Glide.with(mApplication).clear(avatarImg);
            avatarImg.setImageBitmap(avatarBitmaps[defaultIndex]);
        }
    }

    /**
     * Picks a random game placeholder from the first eleven entries of avatarGame.
     */
    public void setRandomAvatarUrl(ImageView avatarImageView, String imageUrl) {
        Random rand = new Random();
        int index = rand.nextInt(11);
        RequestOptions options = new RequestOptions().placeholder(avatarGame[index])
                .error(avatarGame[index]).dontAnimate().dontTransform()
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
        Glide.with(mApplication).load(imageUrl).apply(options).into(avatarImageView);
    }

    /**
     * Builds the URL at the home menu avatar size from the account's own verify value rather than
     * computing one; with no token the default drawable is shown and the request cleared.
     */
    public void setMyAvatar(final ImageView setBitmap, final ReengAccount account) {
        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_home_menu_size);
        String numberJid = account.getJidNumber();
        String currentLAvatar = account.getLastChangeAvatar();
        if (numberJid != null && currentLAvatar != null && currentLAvatar.length() > 0) {
            String userName = account.getJidNumber();
            String avatarUrlAdd = getAvatarUrl(currentLAvatar, userName, sizeAvatar, account.getAvatarVerify());
            Log.i(TAG, "----------url avatar: " + avatarUrlAdd);
            Glide.with(mApplication).load(avatarUrlAdd).apply(displayMyAvatarOptions).into(setBitmap);
        } else {
            setBitmap.setImageResource(R.drawable.ic_avatar_default);
            Glide.with(mApplication).clear(setBitmap);
        }
    }

    /**
     * Same as the two-argument overload but with a caller-chosen decode size, which also decides
     * thumbnail versus original endpoint.
     */
    public void setMyAvatar(final ImageView setBitmap, final ReengAccount account, int size) {
        String numberJid = account.getJidNumber();
        String currentLAvatar = account.getLastChangeAvatar();
        if (numberJid != null && currentLAvatar != null && currentLAvatar.length() > 0) {
            String userName = account.getJidNumber();
            String avatarUrlAdd = getAvatarUrl(currentLAvatar, userName, size, account.getAvatarVerify());
            Log.i(TAG, "----------url avatar: " + avatarUrlAdd);
            Glide.with(mApplication).load(avatarUrlAdd).apply(displayMyAvatarOptions).into(setBitmap);
        } else {
            setBitmap.setImageResource(R.drawable.ic_avatar_default);
            Glide.with(mApplication).clear(setBitmap);
        }
    }

    /**
     * Always answers through the listener: null for a missing or inactive account, a missing
     * number, no local file and no token, or a failed load. A local file is preferred over the
     * network, and the bitmap is decoded to the avatar_call size.
     */
    public void loadMyAvatar(final LoadMyAvatar listener) {
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (account == null || !account.isActive()) {
            listener.onResponse(null);
            return;
        }
        int sizeAvatar = mRes.getDimensionPixelOffset(R.dimen.avatar_call);
        String numberJid = account.getJidNumber();
        String localPath = account.getAvatarPath();
        String currentLAvatar = account.getLastChangeAvatar();
        String url = null;

        if (numberJid != null) {
            //neu dang o localpath thi load luon o localpath
            if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                if (new File("file://" + localPath).exists()) url = "file://" + localPath;
                else url = localPath;
            } else if (currentLAvatar != null && currentLAvatar.length() > 0) {
                String userName = account.getJidNumber();
                url = getAvatarUrl(currentLAvatar, userName, sizeAvatar, account.getAvatarVerify());
            }
        }
        Log.d(TAG, "loadMyAvatar: " + url);

        if (url != null) {
            new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted() {

                }

                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    listener.onResponse(bitmap);
                }

                @Override
                public void onLoadingFailed(String url, GlideException e) {
                    listener.onResponse(null);
                }
            }).loadBitmap(url, new RequestOptions().override(sizeAvatar, sizeAvatar));
        } else
            listener.onResponse(null);
    }

    /**
     * Loads the bitmap at the given size. On success it hides the default text and hands the
     * bitmap and token to saveMyAvatar; failures do nothing, so the default text keeps its state.
     */
    private void displayAndSaveMyAvatar(String url, ImageView setBitmap, TextView textAvatarDefault, int sizeAvatar,
                                        String lastChangeAvatar, boolean isSavedDb) {
        RequestOptions options = displayMyAvatarOptions.override(sizeAvatar, sizeAvatar);
        new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted() {
            }

            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (textAvatarDefault != null) textAvatarDefault.setVisibility(View.GONE);
                saveMyAvatar(bitmap, lastChangeAvatar, isSavedDb);
            }

            @Override
            public void onLoadingFailed(String url, GlideException e) {
            }
        }).loadBitmap(url, options);
    }

    /**
     * Writes the bitmap as JPEG to a .Profile folder under the storage folder, named by the avatar
     * token; token "abc" gives ".Profile/avatarabc.jpg". A null bitmap returns before anything is
     * written. When isSavedDb is true, the current account gets the path and upload flag cleared,
     * is persisted, and avatar-change listeners are told.
     */
    public void saveMyAvatar(Bitmap bitmap, String lastChangeAvatar, boolean isSavedDb) {
        if (bitmap == null) return;
        //neu bitmap khong null
        String shopPath = Config.Storage.REENG_STORAGE_FOLDER;
        File file = new File(shopPath + "/" + ".Profile");
        // The folder is created on demand, since saving into a missing directory would fail.
        if (!file.exists()) file.mkdirs();
        String avatarPath = shopPath + "/" + ".Profile/avatar" + lastChangeAvatar + ".jpg";
        //cho luu bitmap xong moi cho lam cac viec khac
        ImageHelper.getInstance(mApplication).saveBitmapToPath(bitmap, avatarPath, Bitmap.CompressFormat.JPEG);
        // The account is read fresh here, so the saved path lands on whichever account is current
        // when the download finishes.
        if (isSavedDb) {
            ReengAccount mReengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
            mReengAccount.setNeedUpload(false);
            mReengAccount.setAvatarPath(avatarPath);
            mApplication.getReengAccountBusiness().updateReengAccount(mReengAccount);
            ListenerHelper.getInstance().onAvatarChange(avatarPath);
        }
    }

    /**
     * Hides both text labels and downloads and saves the avatar, recording the path on the
     * account, when a token exists; with no token nothing changes, and a null account only hides
     * the first label.
     */
    public void setMyAvatarFromGetUserInfo(final ImageView setBitmap, final TextView textAvatar, final TextView textAvatarDefault,
                                           final ReengAccount account) {
        if (account == null) {
            textAvatar.setVisibility(View.GONE);
            return;
        }
        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_home_menu_size);
        String numberJid = account.getJidNumber();
        String currentLAvatar = account.getLastChangeAvatar();
        if (numberJid != null && currentLAvatar != null && currentLAvatar.length() > 0) {
            textAvatar.setVisibility(View.GONE);
            textAvatarDefault.setVisibility(View.GONE);
            String userName = account.getJidNumber();
            String url = getAvatarUrl(currentLAvatar, userName, sizeAvatar, account.getAvatarVerify());
            displayAndSaveMyAvatar(url, setBitmap, textAvatarDefault, sizeAvatar, currentLAvatar, true);
        }
    }

    /**
     * Own avatar in priority order: an explicit local path, then the account's stored path if that
     * file exists, then a network download. A download is recorded on the account only when no
     * stored path existed. When the stored path is set but its file is missing, the download is
     * saved without updating the account. No token shows the default drawable.
     */
    public void setMyAvatar(ImageView setBitmap, TextView textAvatar, TextView textAvatarDefault, ReengAccount account, String localPath) {
        if (account == null) {
            if (textAvatar != null) textAvatar.setVisibility(View.GONE);
            return;
        }
        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_home_menu_size);
        if (localPath != null) {
            RequestOptions options = displayMyAvatarOptions.override(sizeAvatar, sizeAvatar);
            new GlideImageLoader(
                    setBitmap,
                    new GlideImageLoader.SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted() {

                        }

                        @Override
                        public void onLoadingFailed(GlideException glideException) {

                        }

                        @Override
                        public void onLoadingComplete() {
                            if (textAvatar != null) textAvatar.setVisibility(View.GONE);
                            if (textAvatarDefault != null) textAvatarDefault.setVisibility(View.GONE);
                        }
                    }
            ).load("file://" + localPath, options);
        } else {
            String numberJid = account.getJidNumber();
            String currentLAvatar = account.getLastChangeAvatar();
            if (numberJid != null && currentLAvatar != null && currentLAvatar.length() > 0) {
                if (textAvatar != null) textAvatar.setVisibility(View.GONE);
                if (textAvatarDefault != null) textAvatarDefault.setVisibility(View.GONE);
                String userName = account.getJidNumber();
                String localPath2 = account.getAvatarPath();
                if (TextUtils.isEmpty(localPath2)) {
                    String url = getAvatarUrl(currentLAvatar, userName, sizeAvatar, account.getAvatarVerify());
                    displayAndSaveMyAvatar(url, setBitmap, textAvatarDefault, sizeAvatar, currentLAvatar, true);
                } else {
                    if (new File(localPath2).exists()) {
                        String url = "file://" + localPath2;
                        RequestOptions options = displayMyAvatarOptions.override(sizeAvatar, sizeAvatar);
                        Glide.with(mApplication).load(url).apply(options).into(setBitmap);
                    } else {
                        String url = getAvatarUrl(currentLAvatar, userName, sizeAvatar, account.getAvatarVerify());
                        displayAndSaveMyAvatar(url, setBitmap, textAvatarDefault, sizeAvatar, currentLAvatar, false);
                    }
                }
            } else {
                if (textAvatar != null) textAvatar.setVisibility(View.GONE);
                if (textAvatarDefault != null) textAvatarDefault.setVisibility(View.GONE);
                setBitmap.setImageResource(R.drawable.ic_avatar_default);
                Glide.with(mApplication).clear(setBitmap);
            }
        }
    }

    /**
     * Profile screen variant at the avatar_contact_detail_height_2 size; a missing or absent local
     * file triggers a download that is saved to disk without updating the account.
     */
    public void setMyAvatarProfile(ImageView setBitmap, ReengAccount account) {
        String localPath = account.getAvatarPath();
        int sizeAvatar = (int) mRes.getDimension(R.dimen.avatar_contact_detail_height_2);
        String numberJid = account.getJidNumber();
        String currentLAvatar = account.getLastChangeAvatar();
        if (TextUtils.isEmpty(localPath)) {
            String url = getAvatarUrl(currentLAvatar, numberJid, sizeAvatar, account.getAvatarVerify());
            displayAndSaveMyAvatar(url, setBitmap, null, sizeAvatar, currentLAvatar, false);
        } else if (new File(localPath).exists()) {
            String uri = "file://" + localPath;
            RequestOptions options = displayMyAvatarOptions.override(sizeAvatar, sizeAvatar);
            Glide.with(mApplication).load(uri).apply(options).into(setBitmap);
        } else {
            String url = getAvatarUrl(currentLAvatar, numberJid, sizeAvatar, account.getAvatarVerify());
            displayAndSaveMyAvatar(url, setBitmap, null, sizeAvatar, currentLAvatar, false);
        }
    }

    /**
     * Used when a group has no server avatar token: a previously generated composite file for this
     * thread is shown when present, else the default drawable with forced regeneration. In both
     * cases a generation request is sent to GroupAvatarHelper with the view, item size and member
     * count.
     */
    public void setGroupThreadAvatar(ImageView imageView, ThreadMessage threadMessage) {
        if (TextUtils.isEmpty(threadMessage.getGroupAvatar())) {
            GroupAvatarHelper groupAvatarHelper = GroupAvatarHelper.getInstance(mApplication);
            int threadId = threadMessage.getId();
            String path = ImageHelper.getAvatarGroupFilePath(threadId);
            File fileGroupAvatar = new File(path);
            GroupAvatarInfo groupAvatarInfo = new GroupAvatarInfo(threadMessage);
            if (fileGroupAvatar.exists()) {
                path = FILE_PATH + path;
                Glide.with(mApplication).load(path).apply(displayGroupAvatarOptions).into(imageView);
            } else {
                Glide.with(mApplication).clear(imageView);
                imageView.setImageResource(R.drawable.ic_avatar_default);
                groupAvatarInfo.setIsForceToGenerate(true);
            }
            int iconItemSize = (int) (mApplication.getResources().getDimension(R.dimen.item_thread_avatar_height));
            // The view is tagged with the thread id string before the request is sent.
            imageView.setTag(String.valueOf(threadId));
            // Group size counts the stored phone numbers plus one.
            groupAvatarInfo.setGroupSize(threadMessage.getPhoneNumbers().size() + 1);
            groupAvatarInfo.setViewWith(iconItemSize);
            groupAvatarInfo.setImgGroupAvatar(imageView);
            groupAvatarHelper.requestGenGroupAvatar(groupAvatarInfo);
        } else {
            setGroupAvatarUrl(imageView, threadMessage, threadMessage.getGroupAvatar());
        }
    }

    /**
     * Returns false when the new token equals the known old one, so no regeneration is needed.
     * Otherwise it deletes the cached composite file, stores the new token both in the helper and
     * on the thread, and returns true. The old token is loaded once from the helper when the
     * thread has none, so later calls compare in memory.
     */
    public boolean checkTokenGenAvatarGroup(GroupAvatarHelper groupAvatarHelper, String newAvatarToken, ThreadMessage threadMessage, int threadId) {
        String avatarToken = threadMessage.getOldAvatarToken();
        int messageThreadId = threadMessage.getId();
        if (avatarToken == null) {
            avatarToken = groupAvatarHelper.getTokenChangeGroupAvatar(messageThreadId);
            threadMessage.setOldAvatarToken(avatarToken);
        }
        if (avatarToken != null && avatarToken.equals(newAvatarToken))
            return false;
        String pathAvatar = ImageHelper.getAvatarGroupFilePath(messageThreadId);
        File fileAvatar = new File(pathAvatar);
        if (fileAvatar.exists())
            fileAvatar.delete();
        groupAvatarHelper.setTokenChangeGroupAvatar(messageThreadId, newAvatarToken);
        threadMessage.setOldAvatarToken(newAvatarToken);
        return true;
    }


    /**
     * Accepts a PhoneNumber, NonContact, StrangerPhoneNumber or raw number String and reduces each
     * to a token, number, label and colour id for setAvatar. A null contact uses colour id 4, and
     * any other type uses id 5 with empty fields. Only an other_app_stranger supplies a complete
     * URL, which is loaded directly with colour index 4 as fallback.
     */
    public void displayAvatarContact(Object contact, final ImageView ivAvatar, final TextView tvAvatar, int heightImage) {
        String url = null, name = "", phoneNumber = "";
        // full avatar url loaded directly, bypassing setAvatar
        String directAvatarUrl = null;
        int colorDbPath = 4;
        if (contact != null) {
            colorDbPath = 5;
            if (contact instanceof PhoneNumber) {
                PhoneNumber phone = (PhoneNumber) contact;
                if (phone.isReeng()) url = phone.getLastChangeAvatar();
                phoneNumber = phone.getJidNumber();
                if (phone.getId() != null) {
                    // Saved contacts pick their tile from their numeric id, so the same contact
                    // keeps one colour regardless of number.
                    colorDbPath = Integer.parseInt(phone.getId());
                    name = phone.getAvatarName();
                } else {
                    NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
                    if (nonContact != null && nonContact.getState() == 1) {
                        url = nonContact.getLAvatar();
                    }
                    if (phoneNumber != null && phoneNumber.length() >= 3) {
                        name = phoneNumber.substring(phoneNumber.length() - 3);
                    }
                }
            } else if (contact instanceof NonContact) {
                NonContact phone = (NonContact) contact;
                phoneNumber = phone.getJidNumber();
                if (phone.getState() == 1) {
                    url = phone.getLAvatar();
                }
                if (phoneNumber != null && phoneNumber.length() >= 3) {
                    name = phoneNumber.substring(phoneNumber.length() - 3);
                }
            } else if (contact instanceof StrangerPhoneNumber) {
                StrangerPhoneNumber phone = (StrangerPhoneNumber) contact;
                phoneNumber = phone.getPhoneNumber();
                if (phone.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    directAvatarUrl = phone.getFriendAvatarUrl();
                } else {
                    NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
                    if (nonContact != null && nonContact.getState() == 1) {
                        url = nonContact.getLAvatar();
                    } else if (nonContact == null) {
                        url = phone.getFriendAvatarUrl();
                    }
                }
                // Strangers always use the last-digit colour, so this value reaches setAvatar,
                // which in turn uses it only when no photo is attempted.
                colorDbPath = getColorByPhoneNumber(phoneNumber);
                name = phone.getFriendAvatarName();
            } else if (contact instanceof String) {
                phoneNumber = (String) contact;
                PhoneNumber number = mContactBusiness.getPhoneNumberFromNumber((String) contact);
                if (number != null) {
                    if (number.isReeng()) url = number.getLastChangeAvatar();
                    // For a raw String that resolves to a contact, getId() must be a parsable int,
                    // as in setPhoneNumberAvatar.
                    colorDbPath = Integer.parseInt(number.getId());
                    name = number.getAvatarName();
                } else {
                    NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
                    if (nonContact != null && nonContact.getState() == 1) {
                        url = nonContact.getLAvatar();
                    }
                    if (phoneNumber.length() >= 3) {
                        name = phoneNumber.substring(phoneNumber.length() - 3);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(directAvatarUrl)) {
            RequestOptions options = displayAvatarOptions[4].override(heightImage, heightImage);
            Glide.with(mApplication).load(directAvatarUrl).apply(options).into(ivAvatar);
        } else {
            setAvatar(ivAvatar, tvAvatar, name, phoneNumber, url, heightImage, 1, colorDbPath);
        }
    }

    /**
     * A caller-supplied complete URL is loaded directly with the last-digit colour as fallback;
     * otherwise the non-contact lookup decides.
     */
    public void setAvatarOnMedia(ImageView avatarImg, TextView avatarTV, String avatarUrl, String phonenumber, String name, int size) {
        Log.d(TAG, "jidNumber" + phonenumber + " url: " + avatarUrl);
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (avatarTV != null) {
                avatarTV.setVisibility(View.GONE);
            }
            int defaultIndex = getColorByPhoneNumber(phonenumber);
            RequestOptions options = displayAvatarOptions[defaultIndex].override(size, size);
            Glide.with(mApplication).load(avatarUrl).apply(options).into(avatarImg);
        } else {
            setUnknownNumberAvatarOnMedia(avatarImg, avatarTV, phonenumber, name, size);
        }
    }

    /**
     * State 4 shows the fixed default avatar. A state 1 non-contact's token becomes a signed URL
     * loaded with text feedback. Otherwise the initials from the given name sit over the
     * last-digit colour tile.
     */
    private void setUnknownNumberAvatarOnMedia(ImageView avatarImg, TextView avatarTV, String phonenumber, String name, int size) {
        Log.i(TAG, "setUnknownNumberAvatarOnMedia");
        NonContact nonContact = mContactBusiness.getExistNonContact(phonenumber);
        if (nonContact != null && nonContact.getState() == 4) {
            setAvatarSystemBlock(avatarImg, avatarTV);
            return;
        }
        // Initials are computed once so both the failure callback and the no-URL branch show the
        // same text.
        String name_first = PhoneNumberHelper.getInstant().getAvatarNameFromName(name);
        int defaultIndex = getColorByPhoneNumber(phonenumber);
        String friendAvatarUrl = null;
        if (nonContact != null && nonContact.getState() == 1) {
            friendAvatarUrl = nonContact.getLAvatar();
            friendAvatarUrl = getAvatarUrl(friendAvatarUrl, phonenumber, size);
        }
        if (!TextUtils.isEmpty(friendAvatarUrl)) {
            if (avatarTV != null) {
                avatarTV.setVisibility(View.GONE);
            }
            RequestOptions options = displayAvatarOptions[defaultIndex].override(size, size);
            new GlideImageLoader(avatarImg, new GlideImageLoader.SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted() {
                }

                @Override
                public void onLoadingFailed(GlideException glideException) {
                    if (avatarTV != null) {
                        avatarTV.setVisibility(View.VISIBLE);
                        avatarTV.setText(name_first);
                    }
                }

                @Override
                public void onLoadingComplete() {
                    if (avatarTV != null) avatarTV.setVisibility(View.GONE);
                }
            }).load(friendAvatarUrl, options);
        } else {
            if (avatarTV != null) {
                avatarTV.setVisibility(View.VISIBLE);
                avatarTV.setText(name_first);
            }
            Log.i(TAG, "set vatar bitmap");
            Glide.with(mApplication).clear(avatarImg);
            avatarImg.setImageBitmap(avatarBitmaps[defaultIndex]);
        }
    }

    /**
     * Exposes the shared colour tiles; callers receive the array itself.
     */
    public Bitmap[] getAvatarBitmaps() {
        return avatarBitmaps;
    }

    /**
     * Exposes the shared colour drawables in the same index order as the bitmaps.
     */
    public Drawable[] getAvatarDrawable() {
        return avatar;
    }

    /**
     * Must run before any other method: it sets the contact lookup and resources used by most
     * loaders, then builds colours and options in that order.
     */
    public void init() {
        mContactBusiness = mApplication.getContactBusiness();
        mRes = mApplication.getResources();
        initData();
    }

    /**
     * A given avatar URL is used as is. Otherwise a URL is built for the screen width minus 40 px,
     * so a 1080 px wide display requests 1040 px and normally reaches the original-size endpoint.
     * With neither a URL nor a token, nothing is opened. The image detail screen receives one
     * profile entry identified by the token, or by the URL when no token exists.
     */
    public void displayFullAvatar(String phoneNumber, String lastChange, String resource, String avatarUrl, String imgThumb) {
        String imgFullUrl = null;
        if (!TextUtils.isEmpty(avatarUrl)) {
            imgFullUrl = avatarUrl;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(displaymetrics);
            }
            int imageSize = (displaymetrics.widthPixels - 40);
            if (!TextUtils.isEmpty(lastChange))
                imgFullUrl = getAvatarUrl(lastChange, phoneNumber, imageSize);
        }
        if (!TextUtils.isEmpty(imgFullUrl)) {
            //day qua man de full screen
            ArrayList<ImageProfile> avatars = new ArrayList<>();
            ImageProfile profile = new ImageProfile();
            profile.setImageUrl(imgFullUrl);
            if (!TextUtils.isEmpty(lastChange))
                profile.setIdServerString(lastChange);
            else
                profile.setIdServerString(avatarUrl);
            profile.setImageThumb(imgThumb);
            avatars.add(profile);
            EventOnMediaHelper.showImageDetail(mApplication, resource, phoneNumber, avatars, 0, "profile_avatar", -1, true);
        }
    }

    /**
     * Collects at most three avatar entries in member order. The current user contributes a local
     * file URI when a saved path exists, else a signed URL. Other members contribute only if they
     * have a token, so members without one are skipped. When there are at least three members but
     * fewer entries, nulls pad the list to three; five members with one avatar give [url, null,
     * null]. The thread's force flag is cleared afterwards.
     */
    private ArrayList<Object> getListAvatarMember(ThreadMessage threadMessage) {
        ArrayList<Object> lstAvatarUrl = new ArrayList<>();
        // Copies the member list so iteration is not affected if the thread's list changes
        // meanwhile.
        CopyOnWriteArrayList<String> phoneNumbers = new CopyOnWriteArrayList<>(threadMessage.getListAllMemberIncludeAdmin(mApplication));
        if (phoneNumbers.size() > 0) {
            for (String numberMember : phoneNumbers) {
                if (Objects.equals(numberMember, mApplication != null ? mApplication.getReengAccountBusiness().getJidNumber() : null)) {
                    ReengAccount currentAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
                    String avatarPath = currentAccount.getAvatarPath();
                    lstAvatarUrl.add(TextUtils.isEmpty(avatarPath) ? getAvatarUrl(currentAccount.getLastChangeAvatar(), currentAccount.getJidNumber(),
                            GroupAvatarHelper.getInstance(mApplication).getSize(), currentAccount.getAvatarVerify()) : FILE_PATH + avatarPath);
                } else {
                    PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(numberMember);
                    if (phoneNumber != null) {
                        String lastChangeAvatar = phoneNumber.getLastChangeAvatar();
                        if (!TextUtils.isEmpty(lastChangeAvatar))
                            lstAvatarUrl.add(mApplication.getAvatarBusiness().getAvatarUrl(lastChangeAvatar, phoneNumber.getJidNumber(), GroupAvatarHelper.getInstance(mApplication).getSize()));
                    } else {
                        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(numberMember);
                        if (nonContact != null) {
                            String lastChangeAvatar = nonContact.getLAvatar();
                            if (!TextUtils.isEmpty(lastChangeAvatar))
                                lstAvatarUrl.add(mApplication.getAvatarBusiness().getAvatarUrl(lastChangeAvatar, nonContact.getJidNumber(), GroupAvatarHelper.getInstance(mApplication).getSize()));
                        }
                    }
                }
                // Stopping at three avoids lookups for members that the triple layout cannot show.
                if (lstAvatarUrl.size() >= 3) {
                    break;
                }
            }
            while (lstAvatarUrl.size() < 3 && phoneNumbers.size() >= 3) {
                Log.i(TAG, "chua du 3 member");
                lstAvatarUrl.add(null);
            }
        }
        threadMessage.setForceCalculatorAllMember(false);
        return lstAvatarUrl;
    }

    /**
     * Returns the thread's cached list unless a recompute is forced or the cache is null or empty,
     * then stores the fresh list back on the thread.
     */
    public ArrayList<Object> getlistAvatarMember(ThreadMessage threadMessage) {
        if (!threadMessage.isForceCalculatorAllMember() && threadMessage.getListMemberAvatar() != null && !threadMessage.getListMemberAvatar().isEmpty()) {
            return threadMessage.getListMemberAvatar();
        } else {
            ArrayList<Object> lstAvatarUrl = getListAvatarMember(threadMessage);
            threadMessage.setListMemberAvatar(lstAvatarUrl);
            return lstAvatarUrl;
        }
    }

    /**
     * Fetches the Facebook profile picture at 800x800 decode size, saves it as JPEG under the
     * storage folder, stores the saved path in shared preferences under "avatar_facebook", and
     * passes it to the login or profile screen when the activity is one of them; failures are
     * ignored.
     */
    @TargetApi(11)
    public void downloadAndSaveAvatar(ApplicationController mApplicationController, BaseSlidingFragmentActivity activity, String facebookId) {
        String urlImage = String.format(AvatarBusiness.AVATAR_URL, facebookId);
        GlideImageLoader glideImageLoader = new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted() {
            }

            @Override
            public void onLoadingComplete(Bitmap resource) {
                if (resource != null) {
                    SharedPreferences mPref = mApplicationController.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
                    String shopPath = Config.Storage.REENG_STORAGE_FOLDER;
                    File rootFile = new File(shopPath + "/" + ".Profile");
                    // Creates the profile folder on demand.
                    if (!rootFile.exists()) rootFile.mkdirs();
                    String urlSave = shopPath + "/" + ".Profile" + "avatar_facebook.jpg";
                    mPref.edit().putString("avatar_facebook", urlSave).apply();
                    ImageHelper.getInstance(mApplicationController).saveBitmapToPath(resource, urlSave, Bitmap.CompressFormat.JPEG);
                    if (activity instanceof LoginActivity) {
                        ((LoginActivity) activity).setAvatarPersonalInfo(urlSave);

                    } else if (activity instanceof ProfileActivity) {
                        ((ProfileActivity) activity).setAvatarEditProfile(urlSave);
                    }
                    Log.d(TAG, "downloadAndSaveAvatar onCompleted: " + urlSave);
                }
            }

            @Override
            public void onLoadingFailed(String url, GlideException e) {
            }
        });
        glideImageLoader.loadBitmap(urlImage, new RequestOptions().override(800, 800));
    }

    /**
     * Callback for loadMyAvatar; it receives null whenever no bitmap could be produced.
     */
    public interface LoadMyAvatar {
        void onResponse(Bitmap bitmap);
    }
}
