/*
 * Static entry points that build Intents for the app's screens and for outside apps, fill in
 * extras under string keys the target activities read, and start them from the caller. Most
 * methods take a BaseSlidingFragmentActivity and use its two-argument startActivity or
 * startActivityForResult; a few overloads take a plain Activity and use only standard Activity
 * calls. Chat and contact routes compare the target number with the account's own JID number from
 * ApplicationController.self(), and open the profile screen instead when the two match.
 * Contact-editing and chat-creation routes ask for WRITE_CONTACTS when it was declined, and do not
 * navigate in that case. Apart from the log tag, the class keeps no state.
 */
package com.tallaren.superapp.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.CallHistoryActivity;
import com.tallaren.superapp.activity.CallHistoryDetailActivity;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.activity.ListDataPackagesActivity;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.activity.OnMediaListLikeShareActivity;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.activity.QRCodeActivity;
import com.tallaren.superapp.activity.SearchSongActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ReengMessageWrapper;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.movie.activity.CategoryActivity;
import com.tallaren.superapp.module.saving.activity.SavingActivity;
import com.tallaren.superapp.module.security.activity.SecurityActivity;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.NewsModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.video.model.TabModel;
import com.tallaren.superapp.newui.activity.ScanQrVoucherActivity;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class NavigateActivityHelper {
    /**
     * Log tag used by the error and info logging in this class, so entries carry the simple class
     * name.
     */
    private static final String TAG = NavigateActivityHelper.class.getSimpleName();

    /**
     * Package-private bridge to the private friend variant of navigateToSelectSong.
     * navigateToSelectSongAndListenr's callbacks use it to open song search with a friend's
     * number, name and avatar attached.
     */
    static void navigateToSelectSongForFriend(
            final BaseSlidingFragmentActivity activity, final int actionCode,
            final String idFriend, final String nameFriend,
            final String avatarFriend) {
        navigateToSelectSong(activity, actionCode, idFriend, nameFriend,
                avatarFriend);
    }

    /**
     * Opens AVNOActivity with a "data" extra that reflects the account's AVNO state at call time:
     * 0 when isAvnoEnable() is true, 1 otherwise. The target screen reads that value; nothing is
     * returned to the caller.
     */
    public static void navigateToAVNOManager(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, AVNOActivity.class);
        if (ApplicationController.self().getReengAccountBusiness().isAvnoEnable()) {
            intent.putExtra("data", 0);
        } else {
            intent.putExtra("data", 1);
        }
        activity.startActivity(intent);
    }

    /**
     * A null uri only shows the undefined-error toast. Any exception from startActivity is logged
     * and turned into the not-supported toast instead of being thrown, for example
     * ActivityNotFoundException when no installed app handles the URI.
     */
    public static void navigateToActionView(BaseSlidingFragmentActivity activity, Uri uri){
        try {
            if(uri != null){
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } else {
                activity.showToast(AppResources.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            activity.showToast(AppResources.string.e667_device_not_support_function);
        }
    }

    public static void navigateToCallHistory(BaseSlidingFragmentActivity activity) {
        activity.startActivity(new Intent(activity, CallHistoryActivity.class),
                true);
    }

    /**
     * FRAGMENT_HISTORY_TYPE is fixed at 1. Only the history entry's id is passed, so callHistory
     * must not be null and the detail screen looks up the record itself.
     */
    public static void navigateToCallLogDetail(
            BaseSlidingFragmentActivity activity, CallHistory callHistory) {
        Intent intent = new Intent(activity, CallHistoryDetailActivity.class);
        intent.putExtra("FRAGMENT_HISTORY_TYPE", 1);
        intent.putExtra(
                "FRAGMENT_HISTORY_DETAIL_ID",
                callHistory.getId());
        activity.startActivity(intent, true);
    }

    /**
     * Both parameters are forwarded unchanged to navigateToAVNOManager's flow, so this behaves
     * exactly like calling navigateToAVNOManager(activity).
     */
    public static void navigateToCallSubscription(
            ApplicationController application,
            BaseSlidingFragmentActivity activity) {
        NavigateActivityHelper.navigateToAVNOManager(activity);
    }

    /**
     * The request code travels as the "call_back" extra. The activity is started with plain
     * startActivity, so no result is delivered back under that code.
     */
    public static void navigateToChangeAVNO(ApplicationController application,
                                            BaseSlidingFragmentActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AVNOActivity.class);
        intent.putExtra("call_back", requestCode);
        activity.startActivity(intent);
    }

    /**
     * A null thread does nothing. For a solo thread whose number equals the account's own JID, the
     * profile screen opens instead of the chat; both numbers must be non-empty for that match. All
     * other threads go to the BaseSlidingFragmentActivity int overload, which ends in the
     * two-argument startActivity with true.
     */
    public static void navigateToChatDetail(
            BaseSlidingFragmentActivity activity, ThreadMessage threadMessage) {
        if (threadMessage == null)
            return;
        //kiem tra neu la chat 1-1, va threadId trung voi sdt chinh minh thi chuyen den profile
        if(threadMessage.getThreadType() == 0) {
            String threadNumber = threadMessage.getSoloNumber();
            String myNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            if (Utilities.notEmpty(threadNumber) && Utilities.notEmpty(myNumber)
                    && threadNumber.equals(myNumber)) {
                navigateToMyProfile(activity);
                return;
            }
        }
        navigateToChatDetail(activity, threadMessage.getId(), threadMessage.getThreadType());
    }

    /**
     * Builds the ChooseContactActivity intent per action type. Types 21 and 31 send an empty
     * member list. Type 25 sends a list holding objectId when it is non-null, and an empty list
     * otherwise. Type 28 attaches the media model. Type 29 attaches the share messages and the
     * share flag. Any other type carries only action_type.
     */
    public static void navigateToChooseContact(
            BaseSlidingFragmentActivity activity, int actionType,
            String ojbectId, MediaModel mediaModel,
            ArrayList<ReengMessage> arrayShares,
            boolean isShowShareOnMedia, boolean addToStack,
            int requestCode, boolean fromFlagNew) {
        // A fresh list is made on every call, so member lists from earlier calls never leak into a
        // later intent.
        ArrayList<String> friendArray = new ArrayList<String>();
        Intent intent = new Intent(activity,
                ChooseContactActivity.class);
        intent.putExtra("action_type",
                actionType);
        switch (actionType) {
            case 21:
                intent.putExtra("list_member",
                        friendArray);
                break;
            case 25:
                if (ojbectId != null)
                    friendArray.add(ojbectId);
                intent.putExtra("list_member",
                        friendArray);
                break;
            case 29:
                intent.putExtra("thread_type",
                        0);
                intent.putExtra("array_message",
                        new ReengMessageWrapper(arrayShares));
                intent.putExtra("data_show_share_onmedia",
                        isShowShareOnMedia);
                // Only the share case (29) can start the chooser as the root of a new, cleared
                // task. fromFlagNew is ignored for every other type.
                if (fromFlagNew)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case 28:
                intent.putExtra("data_together_music",
                        mediaModel);
                break;
            case 31:
                intent.putExtra("list_member",
                        friendArray);
                break;
        }
        // -1 means the caller wants no result. Any other value, including 0, goes through
        // startActivityForResult with that code. addToStack is passed through in both branches.
        if (requestCode != -1) {
            activity.startActivityForResult(intent, requestCode,
                    addToStack);
        } else {
            activity.startActivity(intent, addToStack);
        }
    }

    /**
     * A null contact shows the undefined-error toast. A contact whose JID equals the account's own
     * number opens the profile instead. Otherwise ContactDetailActivity opens in type 1 with the
     * contact's id under "number_id".
     */
    public static void navigateToContactDetail(
            BaseSlidingFragmentActivity activity, PhoneNumber phoneNumber) {
        if (phoneNumber != null) {
            String jidFriend = phoneNumber.getJidNumber();
            String myNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            if (Utilities.notEmpty(jidFriend) && Utilities.notEmpty(myNumber)
                    && jidFriend.equals(myNumber)) {
                navigateToMyProfile(activity);
                return;
            }
            Intent intent = new Intent(activity,
                    ContactDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("CONTACT_DETAIL_TYPE",
                    1);
            bundle.putString("number_id", phoneNumber.getId());
            intent.putExtras(bundle);
            activity.startActivity(intent, true);
        } else {
            activity.showToast(AppResources.string.e601_error_but_undefined);
        }
    }

    /**
     * -1 leaves out the "data_frag" extra so the list screen uses its own default. Any other
     * value, such as 2, is passed through as is.
     */
    public static void navigateToContactList(
            BaseSlidingFragmentActivity activity, int fragment) {
        Intent intent = new Intent(activity, ContactListActivity.class);
        if (fragment != -1) {
            intent.putExtra("data_frag", fragment);
        }
        activity.startActivity(intent, true);
    }

    /**
     * When WRITE_CONTACTS was declined, the permission request is shown with request code 6 and
     * the caller must retry after a grant. Otherwise the chooser opens, for result only if
     * requestCode is not -1.
     */
    public static void navigateToCreateChat(
            BaseSlidingFragmentActivity activity, int actionType,
            int requestCode) {
        if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(activity,
                    Manifest.permission.WRITE_CONTACTS,
                    6);
        } else {
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            intent.putExtra("action_type", actionType);

            if (requestCode != -1)
                activity.startActivityForResult(intent, requestCode, true);
            else
                activity.startActivity(intent, true);
        }
    }

    /**
     * Needs WRITE_CONTACTS and stops at the permission request if it was declined. Otherwise it
     * opens the system contact editor for an existing contact with the phone number prefilled.
     */
    public static void navigateToEditContactWithNewNumber(
            BaseSlidingFragmentActivity activity, String idEdit, String number) {
        if (PermissionHelper.declinedPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(activity,
                    Manifest.permission.WRITE_CONTACTS,
                    6);
        } else {
            // The observer action is set to 1003 before the editor opens, and the same value is
            // used as the request code below. Keep the two in step if either changes.
            ContentObserverBusiness.getInstance(activity).setAction(
                    1003);
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
            Uri personUri = Uri.parse(ContactsContract.Contacts.CONTENT_URI + "/" + idEdit);
            intent.setData(personUri);
            // Asks the contacts editor to finish after a save, so control returns to this
            // activity's result handling under code 1003.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            activity.setActivityForResult(true);
            activity.startActivityForResult(intent,
                    1003, true);
        }
    }

    /**
     * A saved contact with a non-null id opens contact detail, which still diverts to the own
     * profile on a number match. In every other case the stranger store is searched. Its result,
     * which may be null, goes to navigateToStrangerDetail together with the fallback name, avatar,
     * status and gender given here.
     */
    public static void navigateToFriendProfile(
            ApplicationController application,
            BaseSlidingFragmentActivity activity, String phoneNumber,
            String friendName, String avatar, String status, int gender) {
        PhoneNumber existContact = application
                .getContactBusiness()
                .getPhoneNumberFromNumber(
                        phoneNumber);
        if (existContact != null && existContact.getId() != null) {
            NavigateActivityHelper.navigateToContactDetail(
                    activity, existContact);
        } else {
            NavigateActivityHelper
                    .navigateToStrangerDetail(
                            activity,
                            application
                                    .getStrangerBusiness()
                                    .getExistStrangerPhoneNumberFromNumber(
                                            phoneNumber),
                            phoneNumber, friendName, avatar, status, gender);
        }
    }

    /**
     * Opens the chooser with an empty "list_member" list and the given mode as action_type, so no
     * members are preselected.
     */
    public static void navigateToInviteFriends(
            BaseSlidingFragmentActivity activity, int mode) {
        Intent intent = new Intent(activity, ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member",
                new ArrayList<>());
        bundle.putInt("action_type", mode);
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    /**
     * Does nothing when activity is null or already finishing, so late callbacks cannot start a
     * screen from a dying activity.
     */
    public static void navigateToListDataPackages(
            BaseSlidingFragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ListDataPackagesActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens login with the two-argument startActivity and false. Unlike the clearTask overload, it
     * adds no flags and does not finish the caller.
     */
    public static void navigateToLoginActivity(
            BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent, false);
    }

    /**
     * Opens TabSelfCareActivity with TYPE 21; that value selects the screen inside the target
     * activity.
     */
    public static void navigateToLuckyWheel(
            BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, TabSelfCareActivity.class);
        intent.putExtra("TYPE", 21);
        activity.startActivity(intent);
    }

    /**
     * id_game -1 is passed as the game id, rather than the id of any one game.
     */
    public static void navigateToMoreApps(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, ListGamesActivity.class);
        intent.putExtra("id_game", -1);
        activity.startActivity(intent);
    }

    /**
     * Same as navigateToMyProfile(activity, false): the profile opens in view mode.
     */
    public static void navigateToMyProfile(BaseSlidingFragmentActivity activity) {
        navigateToMyProfile(activity, false);
    }

    public static void navigateToNewFriend(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, ChooseContactActivity.class);
        intent.putExtra("action_type",
                43);
        activity.startActivity(intent, true);
    }

    /**
     * ContactDetailActivity in type 5 gets the official account's id, name and avatar straight
     * from the arguments. No lookup or own-number check is done here.
     */
    public static void navigateToOMOfficialDetail(
            BaseSlidingFragmentActivity activity, String idOfficial,
            String nameOfficial, String avatar) {
        Intent intent = new Intent(activity,
                ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE",
                5);
        bundle.putString("official_id", idOfficial);
        bundle.putString("official_name", nameOfficial);
        bundle.putString("official_avatar", avatar);
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    /**
     * feed_from is added only when feedFrom is 0 or more, so a negative value such as -1 leaves
     * the extra absent. The other three extras are always set.
     */
    public static void navigateToOnMediaDetail(BaseSlidingFragmentActivity activity,
                                               String idFeed, int fragment, int feedFrom, boolean showMenuCopy) {
        Intent intent = new Intent(activity, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", fragment);
        intent.putExtra("data", idFeed);
        intent.putExtra("show_menu_copy", showMenuCopy);
        if (feedFrom >= 0) {
            intent.putExtra("feed_from", feedFrom);
        }
        activity.startActivity(intent, true);
    }

    /**
     * true opens the list with type_fragment 2 and false with 11. Both cases reuse the same
     * OnMediaListLikeShareActivity with the feed id under "data".
     */
    public static void navigateToOnMediaLikeOrShare(
            BaseSlidingFragmentActivity activity, String idFeed, boolean shareOrLike) {
        Intent intent = new Intent(activity, OnMediaListLikeShareActivity.class);
        intent.putExtra("data", idFeed);
        if (shareOrLike)
            intent.putExtra("type_fragment",
                    2);
        else
            intent.putExtra("type_fragment",
                    11);
        activity.startActivity(intent, true);
    }

    public static void navigateToPlayStore(BaseSlidingFragmentActivity activity, String packageName) {
        if (activity != null && !TextUtils.isDigitsOnly(packageName)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "ActivityNotFoundException", e);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (Exception e2) {
                    Log.e(TAG, "Exception", e2);
                    activity.showToast(AppResources.string.e666_not_support_function);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                activity.showToast(AppResources.string.e666_not_support_function);
            }
        }
    }

    /**
     * Opens the QR scanner only if the device has a back camera; otherwise it shows the
     * camera-not-found toast.
     */
    public static void navigateToQRScan(BaseSlidingFragmentActivity activity) {
        if (DeviceHelper.isBackCameraAvailable(activity)) {
            activity.startActivity(new Intent(activity, QRCodeActivity.class));
        } else {
            activity.showToast(AppResources.string.qr_err_camera_not_found);
        }
    }

    /**
     * Uses the same back-camera check as navigateToQRScan, but opens the voucher scanner.
     */
    public static void navigateToQRScanVoucher(BaseSlidingFragmentActivity activity) {
        if (DeviceHelper.isBackCameraAvailable(activity)) {
            activity.startActivity(new Intent(activity, ScanQrVoucherActivity.class));
        } else {
            activity.showToast(AppResources.string.qr_err_camera_not_found);
        }
    }

    /**
     * obj and search_user are added only when present or true. A positive code starts song search
     * for a result under that code. 0 or a negative code starts it normally through the
     * two-argument startActivity with true.
     */
    public static void navigateToSelectSong(
            BaseSlidingFragmentActivity activity, StrangerMusic obj,
            int code, boolean searchUser) {
        Intent intent = new Intent(activity,
                SearchSongActivity.class);
        intent.putExtra("actionCode",
                code);
        if (obj != null) {
            intent.putExtra("strangerObj", obj);
        }
        if (searchUser) {
            intent.putExtra("search_user", true);
        }
        if (code > 0) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(intent, true);
        }
    }

    /**
     * MusicBusiness.showConfirmOrNavigateToSelectSong decides whether to confirm first. Its
     * callbacks open song search for this friend: onGotoSelect with action code 1036 and
     * onGotoChange with 1037.
     */
    public static void navigateToSelectSongAndListenr(
            ApplicationController application,
            final BaseSlidingFragmentActivity activity,
            final String friendNumber, final String friendName,
            final String friendAvatar) {
        application.getMusicBusiness().showConfirmOrNavigateToSelectSong(
                activity, 0, friendNumber, friendName,
                new MusicBusiness.OnConfirmMusic() {

                    @Override
                    public void onGotoSelect() {
                        navigateToSelectSongForFriend(activity,
                                1036, friendNumber,
                                friendName, friendAvatar);
                    }

                    @Override
                    public void onGotoChange() {
                        navigateToSelectSongForFriend(activity,
                                1037, friendNumber,
                                friendName, friendAvatar);
                    }
                });
    }

    /**
     * Fills the support message format with, in order, the account number, the OS release, the
     * version and build strings, and the device id. The device id is built as
     * MANUFACTURER-BRAND-MODEL.
     */
    public static void navigateToSendEmail(
            ApplicationController application,
            BaseSlidingFragmentActivity activity) {
        String phone = application.getReengAccountBusiness().getJidNumber();
        // TextUtils.isEmpty covers both null and empty, so a missing account number becomes an
        // empty string instead of the text "null" in the message.
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        String version = "1.3.4";
        String build = "16187";
        String device = Build.MANUFACTURER + "-" + Build.BRAND + "-"
                + Build.MODEL;
        String version_os = Build.VERSION.RELEASE;
        String text = String.format(application.getResources().getString(
                AppResources.string.msg_content_email), phone, version_os
                , version, build, device);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle mail. The recipient address
        // depends on isCambodia(), and the chooser title is the same body text.
        intent.setType("message/rfc822");
        String emailSupport = application.getReengAccountBusiness().isCambodia() ?
                activity.getString(AppResources.string.add_email_support_kh) : activity.getString(AppResources.string.add_email_support);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailSupport});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                application.getString(AppResources.string.msg_title_email));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, text));
    }

    /**
     * The fragment value is always sent as "fragment"; there is no sentinel value here, unlike
     * navigateToContactList.
     */
    public static void navigateToSettingActivity(
            BaseSlidingFragmentActivity activity, int fragment) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("fragment", fragment);
        activity.startActivity(intent, true);
    }

    /**
     * With a stored stranger, type 3 is used and name, number and avatar come from that record;
     * the passed values are ignored. Without one, type 4 is used with the passed number, name,
     * avatar, status and gender.
     */
    public static void navigateToStrangerDetail(
            BaseSlidingFragmentActivity activity,
            StrangerPhoneNumber phoneNumber, String phoneNumberStr,
            String name, String avatar, String status, int gender) {
        Intent intent = new Intent(activity,
                ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        if (phoneNumber != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE",
                    3);
            bundle.putString("name", phoneNumber.getFriendName());
            bundle.putString("STRANGER_PHONE_NUMBER",
                    phoneNumber.getPhoneNumber());
            bundle.putString("lc_avatar", phoneNumber.getFriendAvatarUrl());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE",
                    4);
            bundle.putString("name", name);
            bundle.putString("STRANGER_PHONE_NUMBER",
                    phoneNumberStr);
            bundle.putString("lc_avatar", avatar);
            bundle.putString("status", status);
            bundle.putInt("gender", gender);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    /**
     * Nothing happens when the activity is null or finishing, or when subtabInfo is null.
     * Otherwise the movie CategoryActivity receives it under "DATA".
     */
    public static void navigateToTabMoviesCategoryDetail(BaseSlidingFragmentActivity activity,
                                                         SubtabInfo subtabInfo) {
        if (activity != null && !activity.isFinishing()) {
            if (subtabInfo != null) {
                Intent intent = new Intent(activity, CategoryActivity.class);
                intent.putExtra("DATA", subtabInfo);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The three SavingActivity routes differ only in TYPE: 19 opens the main tab, 20 opens search,
     * and 21 opens history detail.
     */
    public static void navigateToTabSaving(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, SavingActivity.class);
        intent.putExtra("TYPE", 19);
        activity.startActivity(intent);
    }

    /**
     * Sends title and date range as strings exactly as given, with TYPE 21 so SavingActivity shows
     * history detail. The values are also logged first.
     */
    public static void navigateToTabSavingHistoryDetail(BaseSlidingFragmentActivity activity, String title, String startDate, String endDate) {
        Log.i(TAG, "navigateToTabSavingHistoryDetail title: " + title + "\n" + "startDate: " + startDate + "\n"
            + "endDate: " + endDate);
        Intent intent = new Intent(activity, SavingActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("START_DATE", startDate);
        intent.putExtra("END_DATE", endDate);
        intent.putExtra("TYPE", 21);
        activity.startActivity(intent);
    }

    public static void navigateToTabSavingSearch(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, SavingActivity.class);
        intent.putExtra("TYPE", 20);
        activity.startActivity(intent);
    }

    /**
     * The SecurityActivity routes share one activity and choose the screen by TYPE: 228 to 234.
     * Some also pass a "DATA" payload.
     */
    public static void navigateToTabSecurityCenter(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("TYPE", 229);
        activity.startActivity(intent);
    }

    public static void navigateToTabSecurityFirewallSms(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("TYPE", 231);
        activity.startActivity(intent);
    }

    /**
     * The news model goes in as a Serializable "DATA" extra with TYPE 232.
     */
    public static void navigateToTabSecurityNews(BaseSlidingFragmentActivity activity, NewsModel newsModel) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("TYPE", 232);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", newsModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Spam logs are checked first and pass the source number with TYPE 233. Firewall logs pass the
     * destination with TYPE 234. A log that is neither still starts SecurityActivity, but with no
     * TYPE and an empty bundle.
     */
    public static void navigateToTabSecuritySmsDetail(BaseSlidingFragmentActivity activity, LogModel logModel) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        Bundle bundle = new Bundle();
        if (logModel.isLogSpam()) {
            intent.putExtra("TYPE", 233);
            bundle.putString("DATA", logModel.getSrc());
        } else if (logModel.isLogFirewall()) {
            intent.putExtra("TYPE", 234);
            bundle.putString("DATA", logModel.getDest());
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void navigateToTabSecuritySpamSms(BaseSlidingFragmentActivity activity) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("TYPE", 230);
        activity.startActivity(intent);
    }

    /**
     * The vulnerability model goes in as a Serializable "DATA" extra with TYPE 228.
     */
    public static void navigateToTabSecurityVulnerability(BaseSlidingFragmentActivity activity, VulnerabilityModel vulnerabilityModel) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("TYPE", 228);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", vulnerabilityModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Uses the fully qualified video CategoryActivity because the movie CategoryActivity with the
     * same simple name is imported. Null or finishing activities and a null tab are ignored.
     */
    public static void navigateToTabVideoCategoryDetail(BaseSlidingFragmentActivity activity, TabModel tabModel) {
        if (activity != null && !activity.isFinishing()) {
            if (tabModel != null) {
                Intent intent = new Intent(activity, com.tallaren.superapp.module.video.activity.CategoryActivity.class);
                intent.putExtra("DATA", tabModel);
                activity.startActivity(intent);
                // Right after the category screen starts, a pause action is sent through
                // Common.INSTANCE.sendActionToService. This happens only in this branch.
                Common common = Common.INSTANCE;
                common.sendActionToService(activity, "com.lumitel.superapp.lordenix.music.PAUSE");
            }
        }
    }

    /**
     * Picks the link by item type. Type "total" uses the open link. Otherwise the content URL is
     * used when non-empty, falling back to the plain URL. Utilities.processOpenLink then decides
     * how to open it.
     */
    public static void navigateToWebView(BaseSlidingFragmentActivity activity, FeedModelOnMedia feedModelOnMedia, boolean isFromFeed) {
        String url = feedModelOnMedia.getFeedContent().getItemType().equals("total") ? feedModelOnMedia.getFeedContent().getOpenLink() :
                TextUtils.isEmpty(feedModelOnMedia.getFeedContent().getContentUrl()) ? feedModelOnMedia.getFeedContent().getUrl() :
                        feedModelOnMedia.getFeedContent().getContentUrl();
        Utilities.processOpenLink(ApplicationController.self(), activity, url);
    }

    /**
     * An smsto: URI with ACTION_SENDTO targets SMS apps, and "sms_body" prefills the text. The
     * number is put into the URI as given.
     */
    public static void openAppSMS(BaseSlidingFragmentActivity activity, String mPhoneNumber, String mMessage) {
        Uri uri = Uri.parse("smsto:" + mPhoneNumber);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
        mIntent.putExtra("sms_body", mMessage);
        activity.startActivity(mIntent);
    }

    /**
     * ProfileActivity's "is_edit" flag selects editing when true and viewing when false.
     */
    public static void navigateToMyProfile(BaseSlidingFragmentActivity activity, boolean isEdit) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("is_edit", isEdit);
        activity.startActivity(intent);
    }


    /**
     * Both branches clear the existing task, with CLEAR_TOP when clearTask is true and with
     * NEW_TASK otherwise. The caller is then finished, so it does not stay under login.
     */
    public static void navigateToLoginActivity(BaseSlidingFragmentActivity activity, boolean clearTask) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent, false);
        activity.finish();
    }

    /**
     * Like the two-argument profile route, but also passes "force_up_idcard" so the profile screen
     * gets the ID-card flag.
     */
    public static void navigateToMyProfile(BaseSlidingFragmentActivity activity, boolean isEdit, boolean isForceUpIdCard) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("is_edit", isEdit);
        intent.putExtra("force_up_idcard", isForceUpIdCard);
        activity.startActivity(intent);
    }

    /**
     * Same camera check as navigateToQRScan, but tells the scanner where it was opened from
     * through KEY_FROM_SOURCE.
     */
    public static void navigateToQRScan(BaseSlidingFragmentActivity activity, int key) {
        if (DeviceHelper.isBackCameraAvailable(activity)) {
            Intent intent = new Intent(activity, QRCodeActivity.class);
            intent.putExtra("KEY_FROM_SOURCE", key);
            activity.startActivity(intent);
        } else {
            activity.showToast(AppResources.string.qr_err_camera_not_found);
        }
    }

    /**
     * Plain Activity version of the thread route. It makes the same own-number check, but calls
     * the Activity overloads, so chat opens through Activity.startActivity(Intent, Bundle).
     */
    public static void navigateToChatDetail(Activity activity, ThreadMessage threadMessage) {
        if (threadMessage == null)
            return;
        //kiem tra neu la chat 1-1, va threadId trung voi sdt chinh minh thi chuyen den profile
        if(threadMessage.getThreadType() == 0) {
            String threadNumber = threadMessage.getSoloNumber();
            String myNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            if (Utilities.notEmpty(threadNumber) && Utilities.notEmpty(myNumber)
                    && threadNumber.equals(myNumber)) {
                navigateToMyProfile(activity);
                return;
            }
        }
        navigateToChatDetail(activity, threadMessage.getId(), threadMessage.getThreadType());
    }

    /**
     * Builds the same intent as the two-argument navigateToInviteFriends, with actionType as
     * action_type and an empty member list.
     */
    public static void navigateToInviteFriends(BaseSlidingFragmentActivity activity, int actionType, String numberPhoneDial) {
        Intent intent = new Intent(activity, ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_member",
                new ArrayList<>());
        bundle.putInt("action_type", actionType);
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    /**
     * Unlike the other OnMedia detail overload, this one always sends the feed model and feed
     * type, and never sends feed_from.
     */
    public static void navigateToOnMediaDetail(BaseSlidingFragmentActivity activity, String idFeed, int fragment,
                                               boolean showMenuCopy, FeedModelOnMedia feedModelOnMedia, int feedType) {
        Intent intent = new Intent(activity, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", fragment);
        intent.putExtra("data", idFeed);
        intent.putExtra("show_menu_copy", showMenuCopy);
        intent.putExtra("feeds_data", feedModelOnMedia);
        intent.putExtra("feed_type", feedType);
        activity.startActivity(intent, true);
    }

    /**
     * The friend's number, name and avatar are sent as extras along with actionCode. It uses plain
     * startActivity, so the action code is only data for the screen.
     */
    private static void navigateToSelectSong(BaseSlidingFragmentActivity activity, int actionCode,
                                             String friendNumber, String friendName, String friendAvatar) {
        Intent intent = new Intent(activity, SearchSongActivity.class);
        intent.putExtra("actionCode", actionCode);
        intent.putExtra("friendNumber", friendNumber);
        intent.putExtra("friendName", friendName);
        intent.putExtra("friendAvatar", friendAvatar);
        activity.startActivity(intent);
    }

    /**
     * Plain Activity counterpart used by the Activity chat route. It opens the profile in view
     * mode.
     */
    public static void navigateToMyProfile(Activity activity) {
        navigateToMyProfile(activity, false);
    }

    public static void navigateToMyProfile(Activity activity, boolean isEdit) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("is_edit", isEdit);
        activity.startActivity(intent);
    }

    public static void navigateToAutoPlayVideo(BaseSlidingFragmentActivity activity, FeedModelOnMedia feedOnMedia) {
    }


    /**
     * Delegates with isOfficialGroup false, so the pin stays visible.
     */
    public static void navigateToChatDetail(Activity activity, int id, int threadType) {
        navigateToChatDetail(activity, id, threadType, false);
    }

    /**
     * threadType goes in as THREAD_IS_GROUP, and not_show_pin is set from isOfficialGroup. The
     * same bundle is passed both as extras and as the options argument of
     * Activity.startActivity(Intent, Bundle).
     */
    public static void navigateToChatDetail(Activity activity, int id, int threadType, boolean isOfficialGroup) {
        Log.i(TAG, "-------------------------- navigateToChatDetail");
        Intent intent = new Intent(activity, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("THREAD_IS_GROUP", threadType);
        bundle.putBoolean("not_show_pin", isOfficialGroup);
        intent.putExtras(bundle);
        activity.startActivity(intent, bundle);
    }

    /**
     * Does nothing if activity or email is null. Unlike the support mail route, it sends no
     * subject or body and shows no chooser.
     */
    public static void navigateToSendEmail(Activity activity, String email) {
        if (activity == null || email == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // set the type to 'email'
        intent.setType("message/rfc822");
        // add the recipients if they exist
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        activity.startActivity(intent);
    }

    /**
     * BaseSlidingFragmentActivity counterpart of the Activity int route, again with
     * isOfficialGroup false.
     */
    public static void navigateToChatDetail(
            BaseSlidingFragmentActivity activity, int id, int type) {
        navigateToChatDetail(activity, id, type, false);
    }

    /**
     * Builds the same bundle as the Activity version, but starts through
     * BaseSlidingFragmentActivity's two-argument startActivity with true and passes no options
     * bundle.
     */
    public static void navigateToChatDetail(BaseSlidingFragmentActivity activity, int id, int threadType, boolean isOfficialGroup) {
        Log.i(TAG, "-------------------------- navigateToChatDetail");
        Intent intent = new Intent(activity, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("THREAD_IS_GROUP", threadType);
        bundle.putBoolean("not_show_pin", isOfficialGroup);
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    /**
     * Opens a chat to forward messages. It does nothing for a null thread or a null or empty list.
     * The thread itself and the wrapped messages go in as Serializable extras next to id and type.
     */
    public static void navigateToChatDetail(BaseSlidingFragmentActivity activity,
                                            ThreadMessage threadMessage,
                                            ArrayList<ReengMessage> messageShares) {
        if (threadMessage != null) {
            if (messageShares == null || messageShares.isEmpty()) {
                return;
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id",
                    threadMessage.getId());
            bundle.putInt("THREAD_IS_GROUP",
                    threadMessage.getThreadType());
            bundle.putSerializable("thread_message",
                    threadMessage);
            bundle.putSerializable("array_message",
                    new ReengMessageWrapper(messageShares));
            intent.putExtras(bundle);
            activity.startActivity(intent, true);
        }
    }
}
