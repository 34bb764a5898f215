/*
 * Mutable serializable description of the message or story being replied to: body, file path,
 * image link, member, message id, story id and a subtype. Most text fields have getter and setter
 * pairs. storyId and the two validReply flags can only be read here, and isMyStory can only be
 * written.
 */
package com.tallaren.superapp.database.model.message;

import org.jivesoftware.smack.packet.ReengMessagePacket;

import java.io.Serializable;

public class ReplyMessage implements Serializable {
    private String body;
    private boolean expandedContent;
    private String filePath;
    private String imgLink;
    private int isMyStory;
    private String member;
    private String msgId;
    private String storyId;
    private String subType;
    private boolean validReplyImage;
    private boolean validReplyText;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isExpandedContent() {
        return expandedContent;
    }

    public void setExpandedContent(boolean expandedContent) {
        this.expandedContent = expandedContent;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    /**
     * Kept as an int, and no method in this class reads it back.
     */
    public void setIsMyStory(int isMyStory) {
        this.isMyStory = isMyStory;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * Stores the constant's name as text, so getSubType returns a String rather than the enum; a
     * null argument sets the field to null instead of throwing.
     */
    public void setSubType(ReengMessagePacket.SubType subType) {
        this.subType = subType == null ? null : subType.name();
    }

    public boolean isValidReplyImage() {
        return validReplyImage;
    }

    public boolean isValidReplyText() {
        return validReplyText;
    }
}
