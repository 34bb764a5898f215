/*
 * Static helpers that fill profile-screen views the caller passes in: album thumbnails in a
 * three-slot strip or a five-slot grid, the AVNO number section, and a blurred header image. Each
 * method reads services from ApplicationController and leaves image loading to
 * ImageProfileBusiness. A friend's pictures go through displayImageProfileFriend, usually at a
 * position remapped by getImageIndex. The user's own pictures go through displayImageProfile. The
 * class keeps no mutable state, so calls can come in any order.
 */
package com.tallaren.superapp.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.imageview.SquareImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ProfileHelper {
    
    /**
     * Log tag for the debug lines written by drawPersonalInfoAVNO and the grid drawAlbum.
     */
    private static final String TAG = "ProfileHelper";

    /**
     * Fills up to three album slots. A slot with no picture becomes INVISIBLE, so it keeps its
     * space. For a friend, slot k shows listAlbum.get(getImageIndex(size, k)); for the own profile
     * it shows listAlbum.get(k). An empty list changes no view, so the slots keep whatever
     * visibility they had before.
     */
    public static void drawAlbum(ApplicationController app, ArrayList<ImageProfile> listAlbum,
                                 View tvAlbum1, View tvAlbum2, View tvAlbum3, boolean isFriend) {
        ImageProfileBusiness mImageProfileBusiness = app.getImageProfileBusiness();
        if (!listAlbum.isEmpty()) {
            if (listAlbum.size() >= 1) {
                tvAlbum1.setVisibility(View.VISIBLE);
                // The ivPic1 child must be a RoundedImageView, or the cast throws
                // ClassCastException; ivPic2 and ivPic3 below need the same.
                RoundedImageView ivImage = (RoundedImageView) tvAlbum1.findViewById(AppResources.id.ivPic1);
                if (isFriend) {
                    mImageProfileBusiness.displayImageProfileFriend(ivImage, listAlbum.get(mImageProfileBusiness.getImageIndex(listAlbum.size(), 0)), false);
                } else {
                    mImageProfileBusiness.displayImageProfile(ivImage, listAlbum.get(0), true);
                }
            } else {
                tvAlbum1.setVisibility(View.INVISIBLE);
            }

            if (listAlbum.size() >= 2) {
                tvAlbum2.setVisibility(View.VISIBLE);
                RoundedImageView ivImage2 = (RoundedImageView) tvAlbum2.findViewById(AppResources.id.ivPic2);
                if (isFriend) {
                    mImageProfileBusiness.displayImageProfileFriend(ivImage2, listAlbum.get(mImageProfileBusiness.getImageIndex(listAlbum.size(), 1)), false);
                } else {
                    mImageProfileBusiness.displayImageProfile(ivImage2, listAlbum.get(1), true);
                }
            } else {
                tvAlbum2.setVisibility(View.INVISIBLE);
            }

            if (listAlbum.size() >= 3) {
                tvAlbum3.setVisibility(View.VISIBLE);
                RoundedImageView ivImage3 = (RoundedImageView) tvAlbum3.findViewById(AppResources.id.ivPic3);
                if (isFriend) {
                    mImageProfileBusiness.displayImageProfileFriend(ivImage3, listAlbum.get(mImageProfileBusiness.getImageIndex(listAlbum.size(), 2)), false);
                } else {
                    mImageProfileBusiness.displayImageProfile(ivImage3, listAlbum.get(2), true);
                }
                // Mask over the third picture showing how many more images exist
                View lnMultiPic = tvAlbum3.findViewById(AppResources.id.rlMaskMultiPic);
                // The mask counts the pictures not shown; for example, seven pictures show three
                // slots and "+4" on the third.
                if (listAlbum.size() > 3) {
                    lnMultiPic.setVisibility(View.VISIBLE);
                    ((AppCompatTextView)tvAlbum3.findViewById(AppResources.id.tvMultiPic)).setText("+" + (String.valueOf(listAlbum.size() - 3)));
                } else {
                    lnMultiPic.setVisibility(View.GONE);
                }
            } else {
                tvAlbum3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Both containers are hidden first, so when AVNO is disabled they stay GONE without further
     * checks.
     */
    public static void drawPersonalInfoAVNO(ApplicationController app, BaseSlidingFragmentActivity activity,
                                            View llRefCodeContainer, View llAvnoNumberContainer,
                                            TextView tvAvnoNumberLabel, TextView tvAvnoNumber,
                                            RoundTextView btnAvnoRegister) {
        llRefCodeContainer.setVisibility(View.GONE);
        llAvnoNumberContainer.setVisibility(View.GONE);
        Log.d(TAG, "avno: " + app.getReengAccountBusiness().isAvnoEnable());
        if (app.getReengAccountBusiness().isAvnoEnable()) {
            ReengAccount currentAccount = app.getReengAccountBusiness().getCurrentAccount();
            // With no loaded account, or when isViettel reports true, the section stays hidden
            // even though AVNO is enabled.
            if (currentAccount == null || app.getReengAccountBusiness().isViettel()) {
                llRefCodeContainer.setVisibility(View.GONE);
                llAvnoNumberContainer.setVisibility(View.GONE);
            } else {
                llRefCodeContainer.setVisibility(View.VISIBLE);
                llAvnoNumberContainer.setVisibility(View.VISIBLE);
                String avnoNumber = currentAccount.getAvnoNumber();
                // The register button is set GONE in both branches. With no AVNO number, only the
                // label shows, using the generic title text.
                if (TextUtils.isEmpty(avnoNumber)) {
                    btnAvnoRegister.setVisibility(View.GONE);
                    tvAvnoNumber.setVisibility(View.GONE);
                    tvAvnoNumberLabel.setText(AppResources.string.avno_title);
                } else {
                    btnAvnoRegister.setVisibility(View.GONE);
                    tvAvnoNumber.setVisibility(View.VISIBLE);
                    // The label text depends on the account's country: one string for Vietnam,
                    // another for the rest.
                    if (app.getReengAccountBusiness().isVietnam()) {
                        tvAvnoNumberLabel.setText(AppResources.string.avno_info_label);
                    } else {
                        tvAvnoNumberLabel.setText(AppResources.string.avno_info_label_not_vn);
                    }
                    tvAvnoNumber.setText(avnoNumber);
                }
            }
        }
    }


    /**
     * Caps the count passed to getImageIndex at five, the grid's slot count. For example, eight
     * pictures call getImageIndex(5, position), so the index matches what the grid drawAlbum
     * shows.
     */
    public static int getIndexImage(ImageProfileBusiness helper, ArrayList<ImageProfile> listAlbum, int position) {
        int size = listAlbum.size();
        if (size > 5) {
            return helper.getImageIndex(5, position);
        } else {
            return helper.getImageIndex(size, position);
        }
    }

    /**
     * Fills a five-slot grid. Row f2Row1 holds slots 0 to 2 and f2Row2 holds slots 3 and 4.
     * listIvAlbums needs five entries whenever four or more pictures exist, and three when
     * supplyAlbum adds an upload tile. supplyAlbum puts an upload tile in a free slot, and tapping
     * it calls listener.onBtnUploadClicked.
     */
    public static void drawAlbum(ApplicationController app, ArrayList<ImageProfile> listAlbum,
                                 SquareImageView[] listIvAlbums, View f2Row1, View f2Row2,
                                 View tvAlbumCount, boolean supplyAlbum, boolean isFriend, ProfileHelperDrawAlbumListener listener) {
        ImageProfileBusiness helper = app.getImageProfileBusiness();
        // The count label shows only when pictures exceed the five grid slots. With exactly five
        // or fewer it is INVISIBLE but still takes its space.
        if (!listAlbum.isEmpty()) {
            if (listAlbum.size() > 5) {
                tvAlbumCount.setVisibility(View.VISIBLE);

            } else {
                tvAlbumCount.setVisibility(View.INVISIBLE);
            }
        }
        if (!listAlbum.isEmpty()) {
            // For example, nine pictures give sizeImageList 5: both rows are visible, the count
            // label shows, and the else branch below fills all five slots.
            int sizeImageList = Math.min(listAlbum.size(), 5);
            Log.d(TAG, "sizeImageList: " + sizeImageList);
            if (sizeImageList > 0 && sizeImageList <= 3) {
                f2Row1.setVisibility(View.VISIBLE);
                f2Row2.setVisibility(View.GONE);
            } else {
                f2Row1.setVisibility(View.VISIBLE);
                f2Row2.setVisibility(View.VISIBLE);
            }
            // One to three pictures fill slots 0 to n-1 in row 1. Scale type is reset to
            // CENTER_CROP here because an earlier call may have left an upload tile, with CENTER,
            // in one of these slots. Background color and click listener are not reset.
            if (sizeImageList <= 3) {
                for (int i = 0; i < sizeImageList; i++) {
                    listIvAlbums[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                    listIvAlbums[i].setVisibility(View.VISIBLE);
                    if (isFriend) {
                        helper.displayImageProfileFriend(listIvAlbums[i], listAlbum.get(helper.getImageIndex(sizeImageList, i)), false);
                    } else {
                        helper.displayImageProfile(listIvAlbums[i], listAlbum.get(i), true);
                    }
                }
                // The upload tile takes the first empty slot in row 1. With three pictures no slot
                // is free, so no tile is added.
                if (supplyAlbum) {
                    if (sizeImageList == 2) {
                        listIvAlbums[2].setVisibility(View.VISIBLE);
                        listIvAlbums[2].setClickable(true);
                        listIvAlbums[2].setScaleType(ImageView.ScaleType.CENTER);
                        listIvAlbums[2].setImageResource(AppResources.drawable.ic_upload_image);
                        listIvAlbums[2].setBackgroundColor(ContextCompat.getColor(app, AppResources.color.gray_light));
                        listIvAlbums[2].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onBtnUploadClicked();
                                }
                            }
                        });
                    } else if (sizeImageList == 1) {
                        listIvAlbums[1].setVisibility(View.VISIBLE);
                        listIvAlbums[1].setClickable(true);
                        listIvAlbums[1].setScaleType(ImageView.ScaleType.CENTER);
                        listIvAlbums[1].setImageResource(AppResources.drawable.ic_upload_image);
                        listIvAlbums[1].setBackgroundColor(ContextCompat.getColor(app, AppResources.color.gray_light));
                        listIvAlbums[1].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onBtnUploadClicked();
                                }
                            }
                        });
                        listIvAlbums[2].setVisibility(View.GONE);
                    }
                }
            } else if (sizeImageList == 4) {
                listIvAlbums[4].setVisibility(View.VISIBLE);
                listIvAlbums[3].setVisibility(View.VISIBLE);
                listIvAlbums[0].setVisibility(View.VISIBLE);
                listIvAlbums[1].setVisibility(View.VISIBLE);
                listIvAlbums[2].setVisibility(View.GONE);
                if (isFriend) {
                    helper.displayImageProfileFriend(listIvAlbums[0], listAlbum.get(2), false);
                    helper.displayImageProfileFriend(listIvAlbums[1], listAlbum.get(3), false);
                    helper.displayImageProfileFriend(listIvAlbums[3], listAlbum.get(0), false);
                    helper.displayImageProfileFriend(listIvAlbums[4], listAlbum.get(1), false);
                } else {
                    helper.displayImageProfile(listIvAlbums[0], listAlbum.get(2), true);
                    helper.displayImageProfile(listIvAlbums[1], listAlbum.get(3), true);
                    helper.displayImageProfile(listIvAlbums[3], listAlbum.get(0), true);
                    helper.displayImageProfile(listIvAlbums[4], listAlbum.get(1), true);

                }
                // Only here does slot 2 show, as the upload tile that fills the gap left in row 1.
                if (supplyAlbum) {
                    listIvAlbums[2].setVisibility(View.VISIBLE);
                    listIvAlbums[2].setClickable(true);
                    listIvAlbums[2].setScaleType(ImageView.ScaleType.CENTER);
                    listIvAlbums[2].setImageResource(AppResources.drawable.ic_upload_image);
                    listIvAlbums[2].setBackgroundColor(ContextCompat.getColor(app, AppResources.color.gray_light));
                    listIvAlbums[2].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onBtnUploadClicked();
                            }
                        }
                    });
                }
            } else {
                for (int i = 0; i < sizeImageList; i++) {
                    listIvAlbums[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                    listIvAlbums[i].setVisibility(View.VISIBLE);
                    if (isFriend) {
                        helper.displayImageProfileFriend(listIvAlbums[i], listAlbum.get(helper.getImageIndex(sizeImageList, i)), false);
                    } else {
                        helper.displayImageProfile(listIvAlbums[i], listAlbum.get(helper.getImageIndex(sizeImageList, i)), true);

                    }
                }
            }

        } else {
            // An empty list hides both rows and the count label, so the whole album block
            // disappears.
            f2Row1.setVisibility(View.GONE);
            f2Row2.setVisibility(View.GONE);
            tvAlbumCount.setVisibility(View.GONE);
        }
    }

    /**
     * Callback fired when an upload tile is tapped. drawAlbum may get a null listener, and the
     * click handlers check for null at click time.
     */
    public interface ProfileHelperDrawAlbumListener {
        public void onBtnUploadClicked();
    }

    /**
     * Decodes the bundled default avatar drawable into a Bitmap and passes it, with the target
     * ImageView, to ImageHelper.blurAvatar, which sets the blurred result.
     */
    public static void blurHeaderProfile(ApplicationController applicationController, String path, ImageView imageView) {
        Bitmap src = BitmapFactory.decodeResource(applicationController.getResources(),
                AppResources.drawable.ic_avatar_default);
        ImageHelper.blurAvatar(applicationController, src, null, imageView);
    }

    public void drawIdentifyCard(View rltIdentifyCardBack, ImageView ivIdentifyCardBack, ImageView ivIdentifyCardFront, ImageView llEditIdentifyCardBack, ImageView llEditIdentifyCardFront, ProgressLoading imgIdentifyCardBackLoading, ProgressLoading imgIdentifyCardFrontLoading) {
    }
}
