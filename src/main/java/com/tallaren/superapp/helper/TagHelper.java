/*
 * Builds and converts mention tags for chat and group text. getListTagFromListPhoneNumber turns
 * contacts into tag objects whose first constructor argument is "@" plus the chosen identifier.
 * getTextTag serializes such a list into a JSON array string with Gson. getTextTagCopy rewrites
 * text by replacing each tag name with a readable contact name. It also fills in missing contact
 * names on the tags passed in, so it changes the caller's list.
 */
package com.tallaren.superapp.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagHelper {
    private static final String TAG = "TagHelper";

    public static ArrayList<TagLordeNix> getListTagFromListPhoneNumber(ArrayList<PhoneNumber> listPhone,
                                                                     boolean isChat) {
        ArrayList<TagLordeNix> listTagLordeNix = new ArrayList<>();
        if (listPhone != null && !listPhone.isEmpty()) {
            for (PhoneNumber phoneNumber : listPhone) {
                String msisdn;
                //Nếu là Tag trong tin nhắn thì get theo jidNumber
                if (isChat) {
                    msisdn = phoneNumber.getJidNumber();
                } else {
                    //nếu là tag trong group thì lấy nickname,
                    // ko có nickname thì get theo jidnumber
                    msisdn = phoneNumber.getNickName();
                    if (TextUtils.isEmpty(msisdn)) {
                        msisdn = phoneNumber.getJidNumber();
                    }
                }
                // Contacts without a jid number are skipped even if they have a nickname, because
                // the jid is always passed as the tag's third argument.
                if (!TextUtils.isEmpty(msisdn) && !TextUtils.isEmpty(phoneNumber.getJidNumber())) {
                    // Example: nickname Anna with jid 0901 in a group gives arguments @Anna, Anna
                    // and 0901, while in chat the first two come from the jid as @0901 and 0901.
                    TagLordeNix tagLordeNix = new TagLordeNix("@" + msisdn, msisdn, phoneNumber.getJidNumber());
                    tagLordeNix.setContactName(phoneNumber.getName());
                    listTagLordeNix.add(tagLordeNix);
                }

            }
        }
        // Null or empty input yields an empty list, never null.
        return listTagLordeNix;
    }

    public static String getTextTag(ArrayList<TagLordeNix> listTagLordeNixTemp) {
        try {
            // neu co tag
            if (!listTagLordeNixTemp.isEmpty()) {
                Gson gson = new GsonBuilder().create();
                JsonArray json = gson.toJsonTree(listTagLordeNixTemp).getAsJsonArray();
                Log.i(TAG, "jsonarray: " + json.toString());
                return json.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return "";
    }


    public static String getTextTagCopy(String textCopy, ArrayList<TagLordeNix> listTagLordeNixTemp,
                                        ApplicationController mApplication) {
        // Text is returned unchanged when it is empty or when there are no tags to resolve.
        if (!TextUtils.isEmpty(textCopy) && listTagLordeNixTemp != null && !listTagLordeNixTemp.isEmpty()) {
            ContactBusiness contactBusiness = mApplication.getContactBusiness();
            String myMsisdn = mApplication.getReengAccountBusiness().getJidNumber();
            for (TagLordeNix tagLordeNix : listTagLordeNixTemp) {
                // A name is resolved only for tags lacking one. The account's own user name is
                // used when the msisdn equals the own jid. Otherwise the contact's name is used,
                // falling back to the raw msisdn when no contact is found.
                if (TextUtils.isEmpty(tagLordeNix.getContactName())) {
                    if (tagLordeNix.getMsisdn().equals(myMsisdn)) {
                        tagLordeNix.setContactName(mApplication.getReengAccountBusiness().getUserName());
                    } else {
                        PhoneNumber phone = contactBusiness.getPhoneNumberFromNumber(tagLordeNix.getMsisdn());
                        if (phone != null) {
                            tagLordeNix.setContactName(phone.getName());
                        } else tagLordeNix.setContactName((tagLordeNix.getMsisdn()));
                    }
                }
                if (!TextUtils.isEmpty(tagLordeNix.getTagName()) && !TextUtils.isEmpty(tagLordeNix
                        .getContactName())) {
                    // Only the first occurrence is replaced for each tag, and both the pattern and
                    // the replacement are quoted so that characters such as $ or dots stay
                    // literal. Example: "hi @Anna and @Anna" with one tag @Anna named Anna Lee
                    // becomes "hi Anna Lee and @Anna".
                    textCopy = textCopy.replaceFirst(Pattern.quote(tagLordeNix.getTagName()), Matcher
                            .quoteReplacement(tagLordeNix
                                    .getContactName()));
                    Log.i(TAG, "textCopy: " + textCopy);
                }
            }
        }
        return textCopy;
    }
}
