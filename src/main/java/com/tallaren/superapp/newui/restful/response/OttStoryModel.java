/*
 * Represents one story item as decoded from JSON and converts it into the story viewer's own
 * StoryModel. Identity rests on the id alone: equals compares only id. The single-argument
 * constructor builds an instance carrying only the id, which compares equal to any decoded story
 * with that id. toModelOfStoryView reads the current account, the contact list and the avatar
 * service from ApplicationController, so the application must be set up and msisdn and type must
 * be non-null.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;

import java.io.Serializable;
import java.util.Objects;

import storyview.model.StoryModel;

public class OttStoryModel implements Serializable {

    private String content;
    @SerializedName("create_at")
    private long createAt;
    private long duration;
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("_id")
    private String id;
    private String msisdn;
    private String thumbnail;
    private String type;
    private long viewNumber;

    /**
     * Tracked locally and starts false, meaning unread.
     */
    private boolean isStoryHasRead = false; //Default = UNREAD

    public OttStoryModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // OttStoryModel.
        if (o == null || getClass() != o.getClass()) return false;
        OttStoryModel storyModel = (OttStoryModel) o;
        // Objects.equals lets two stories with null ids compare equal.
        return Objects.equals(id, storyModel.id);
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public long getViewNumber() {
        return viewNumber;
    }

    public boolean isStoryHasRead() {
        return isStoryHasRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStoryHasRead(boolean storyHasRead) {
        isStoryHasRead = storyHasRead;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewNumber(long viewNumber) {
        this.viewNumber = viewNumber;
    }

    public storyview.model.StoryModel toModelOfStoryView(){
        ApplicationController app = ApplicationController.self();
        PhoneNumber contactFromNumber = app.getContactBusiness().getPhoneNumberFromNumber(msisdn);
        ReengAccount mAccount = app.getReengAccountBusiness().getCurrentAccount();
        // The account's JID number is compared with the story's msisdn to tell whether the current
        // user posted the story.
        String uuid = mAccount.getJidNumber();
        boolean equal = msisdn.equals(uuid);
        // Any type other than "video" or "image" leaves contentType empty.
        String contentType = "";
        if (type.equals("video")) {
            contentType = "TYPE_VIDEO";
        } else if (type.equals("image")) {
            contentType = "TYPE_IMAGE";
        }
        // The avatar URL uses size 120 and the contact's last avatar change. For the user's own
        // story the name comes from the account, otherwise from the contact. Both fall back to
        // empty strings when the number is not in contacts.
        storyview.model.StoryModel storyModel = new storyview.model.StoryModel(id,
                contactFromNumber == null ? "" : app.getAvatarBusiness().getAvatarUrl(contactFromNumber.getLastChangeAvatar(), msisdn, 120),
                filePath,
                thumbnail,
                equal ? mAccount.getName() : contactFromNumber == null ? "" : contactFromNumber.getName(),
                createAt,
                contentType,
                duration,
                content,
                equal,
                viewNumber,msisdn
        );
        return storyModel;
    }

    public OttStoryModel(String id) {
        this.id = id;
    }

}
