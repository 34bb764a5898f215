/*
 * Keeps one chat thread in memory: its member numbers, admins, loaded messages, draft, pin, unread
 * count and many display flags, mostly behind plain getters and setters. Setting the numbers
 * through setPhoneNumbers also derives soloNumber and the comma-joined numberSearchGroup, so those
 * two follow the list. isReadyShow uses the last message id, the loaded messages and the draft to
 * decide whether the thread is shown. For group avatars, getListAllMemberIncludeAdmin adds the
 * account's own number taken from ApplicationController. genAvatarToken then hashes that list with
 * the group avatar value, so the token changes when either one changes.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.message.PinMessage;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadMessage implements Serializable {
    private boolean admin;
    private ArrayList<String> adminNumbers;
    /**
     * A CopyOnWriteArrayList lets iteration go on while another thread adds messages. Each
     * iterator sees a snapshot, and each write copies the backing array.
     */
    private CopyOnWriteArrayList<ReengMessage> allMessages;
    private String background;
    private boolean checked;
    private String descSongStar;
    private long dhVtt;
    private String draftMessage;
    private boolean encryptThread;
    private boolean exitRoomInfo;
    private int followStar;
    private boolean forceCalculatorAllMember;
    private boolean foreUpdateBg;
    private String groupAvatar;
    private int groupClass;
    private int hiddenThread;
    /**
     * Copied into each ReengMessage made by its sending constructor; threadType goes into that
     * message's packet id.
     */
    private int id;
    private boolean isReeng;
    private boolean joined;
    private int lastMessageId;
    private boolean lastPin;
    private long lastTimePinThread;
    private long lastTimeSaveDraft;
    private ArrayList<Object> listMemberAvatar;
    private ArrayList<MediaModel> listSongStars;
    private String name;
    private boolean notifyOA;
    /**
     * isHasNewMessage treats any value above 0 as new, so 0 and negative values both mean none.
     */
    private int numOfUnreadMessage;
    /**
     * Derived from phoneNumbers by setSoloNumberAndNumberSearchGroup; it is an empty string, not
     * null, when there are no numbers.
     */
    private String numberSearchGroup;
    private String oldAvatarToken;
    private String phoneNumberTyping;
    private ArrayList<String> phoneNumbers;
    private PinMessage pinMessage;
    private HashMap<String,Integer> pollLastId;
    private boolean privateThread;
    private String serverId;
    private boolean showTyping;
    /**
     * First entry of phoneNumbers, or null when the list is null or empty; derived rather than set
     * directly.
     */
    private String soloNumber;
    private int state;
    private int stateOnlineStar;
    private boolean stranger;
    private StrangerPhoneNumber strangerPhoneNumber;
    private int threadType;
    /**
     * Returned by both getTimeOfLast and getLastChangeThread.
     */
    private long timeOfLast;

    public boolean isAdmin() {
        return admin;
    }

    public ArrayList<String> getAdminNumbers() {
        return adminNumbers;
    }

    public void setAdminNumbers(ArrayList<String> adminNumbers) {
        this.adminNumbers = adminNumbers;
    }

    public CopyOnWriteArrayList<ReengMessage> getAllMessages() {
        return allMessages;
    }

    public void setAllMessages(CopyOnWriteArrayList<ReengMessage> allMessages) {
        this.allMessages = allMessages;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDescSongStar() {
        return descSongStar;
    }

    public void setDescSongStar(String descSongStar) {
        this.descSongStar = descSongStar;
    }

    public long getDhVtt() {
        return dhVtt;
    }

    public void setDhVtt(long dhVtt) {
        this.dhVtt = dhVtt;
    }

    public String getDraftMessage() {
        return draftMessage;
    }

    public void setDraftMessage(String draftMessage) {
        this.draftMessage = draftMessage;
    }

    public boolean isEncryptThread() {
        return encryptThread;
    }

    public boolean isExitRoomInfo() {
        return exitRoomInfo;
    }

    public void setFollowStar(int followStar) {
        this.followStar = followStar;
    }

    public boolean isForceCalculatorAllMember() {
        return forceCalculatorAllMember;
    }

    public void setForceCalculatorAllMember(boolean forceCalculatorAllMember) {
        this.forceCalculatorAllMember = forceCalculatorAllMember;
    }

    public void setForeUpdateBg(boolean foreUpdateBg) {
        this.foreUpdateBg = foreUpdateBg;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getGroupClass() {
        return groupClass;
    }

    public void setGroupClass(int groupClass) {
        this.groupClass = groupClass;
    }

    public boolean isHasNewMessage() {
        return numOfUnreadMessage > 0;
    }

    public int getHiddenThread() {
        return hiddenThread;
    }

    public void setHiddenThread(int hiddenThread) {
        this.hiddenThread = hiddenThread;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsReeng(boolean isReeng) {
        this.isReeng = isReeng;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public long getLastChangeThread() {
        return timeOfLast;
    }

    public int getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(int lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setLastPin(boolean lastPin) {
        this.lastPin = lastPin;
    }

    public long getLastTimePinThread() {
        return lastTimePinThread;
    }

    public void setLastTimePinThread(long lastTimePinThread) {
        this.lastTimePinThread = lastTimePinThread;
    }

    public long getLastTimeSaveDraft() {
        return lastTimeSaveDraft;
    }

    public void setLastTimeSaveDraft(long lastTimeSaveDraft) {
        this.lastTimeSaveDraft = lastTimeSaveDraft;
    }

    public ArrayList<Object> getListMemberAvatar() {
        return listMemberAvatar;
    }

    public void setListMemberAvatar(ArrayList<Object> listMemberAvatar) {
        this.listMemberAvatar = listMemberAvatar;
    }

    public ArrayList<MediaModel> getListSongStars() {
        return listSongStars;
    }

    public void setListSongStars(ArrayList<MediaModel> listSongStars) {
        this.listSongStars = listSongStars;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNotifyOA() {
        return notifyOA;
    }

    public void setNotifyOA(boolean notifyOA) {
        this.notifyOA = notifyOA;
    }

    public String getNumberSearchGroup() {
        return numberSearchGroup;
    }

    public int getNumOfUnreadMessage() {
        return numOfUnreadMessage;
    }

    public void setNumOfUnreadMessage(int numOfUnreadMessage) {
        this.numOfUnreadMessage = numOfUnreadMessage;
    }

    public String getOldAvatarToken() {
        return oldAvatarToken;
    }

    public void setOldAvatarToken(String oldAvatarToken) {
        this.oldAvatarToken = oldAvatarToken;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
        // The derived fields are refreshed only here. If the list passed in is later changed in
        // place, call setSoloNumberAndNumberSearchGroup again, or the solo number and search
        // string go stale.
        setSoloNumberAndNumberSearchGroup();
    }

    public void setPhoneNumberTyping(String phoneNumberTyping) {
        this.phoneNumberTyping = phoneNumberTyping;
    }

    public PinMessage getPinMessage() {
        return pinMessage;
    }

    public void setPinMessage(PinMessage pinMessage) {
        this.pinMessage = pinMessage;
    }

    /**
     * Reads the pin from its stored JSON form (see PinMessage.toJson); an empty or unreadable value clears it.
     */
    public void setPinMessage(String pinJson) {
        this.pinMessage = PinMessage.fromJson(pinJson);
    }

    public HashMap<String,Integer> getPollLastId() {
        return pollLastId;
    }

    public boolean isPrivateOrEncrypt() {
        return isPrivateThread() || isEncryptThread();
    }

    public boolean isPrivateThread() {
        return privateThread;
    }

    /**
     * A thread is listed once it holds a message or a draft.
     */
    public boolean isReadyShow() {
        // Any one of the three is enough: lastMessageId 0, no loaded messages and draft "hi" still
        // gives true. A null allMessages counts as empty.
        return lastMessageId > 0 || (allMessages != null && !allMessages.isEmpty()) || !TextUtils.isEmpty(draftMessage);
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setShowTyping(boolean showTyping) {
        this.showTyping = showTyping;
    }

    public String getSoloNumber() {
        return soloNumber;
    }

    /**
     * A solo thread talks to its first number; a group is found by any of its numbers, so they
     * are kept joined for the search.
     */
    public void setSoloNumberAndNumberSearchGroup() {
        // Null and empty lists give the same result: soloNumber null and an empty search string.
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            soloNumber = null;
            numberSearchGroup = "";
            return;
        }
        // For ["a","b"], soloNumber is "a" and numberSearchGroup is "a,b". A group thread also
        // gets its first number as soloNumber.
        soloNumber = phoneNumbers.get(0);
        numberSearchGroup = TextUtils.join(",", phoneNumbers);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStateOnlineStar() {
        return stateOnlineStar;
    }

    public void setStateOnlineStar(int stateOnlineStar) {
        this.stateOnlineStar = stateOnlineStar;
    }

    public boolean isStranger() {
        return stranger;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    public StrangerPhoneNumber getStrangerPhoneNumber() {
        return strangerPhoneNumber;
    }

    public void setStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
        this.strangerPhoneNumber = strangerPhoneNumber;
    }

    public String getThreadName() {
        return name;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public long getTimeOfLast() {
        return timeOfLast;
    }

    public void setTimeOfLast(long timeOfLast) {
        this.timeOfLast = timeOfLast;
    }

    /**
     * The check value of the group avatar request for the given text.
     */
    public String getAvatarVerify(String text) {
        // Delegates to EncryptUtil.getVerify and reads no thread state, so the result depends only
        // on text.
        return EncryptUtil.getVerify(text);
    }

    /**
     * The group's numbers with the own number added, as the group avatar shows every member.
     */
    public ArrayList<String> getListAllMemberIncludeAdmin(ApplicationController app) {
        // Works on a copy, so adding the own number never changes phoneNumbers; a null list starts
        // the copy empty.
        ArrayList<String> members = phoneNumbers == null ? new ArrayList<>() : new ArrayList<>(phoneNumbers);
        // app and its account business must not be null here, since both are dereferenced.
        String myNumber = app.getReengAccountBusiness().getJidNumber();
        // The own number is appended at the end only when it is absent. ["x","y"] with own number
        // "z" gives ["x","y","z"]; with own number "x" the copy is unchanged. A null own number is
        // skipped.
        if (myNumber != null && !members.contains(myNumber)) {
            members.add(myNumber);
        }
        return members;
    }

    /**
     * Changes whenever the members or the group avatar change, so the composed avatar is made again.
     */
    public String genAvatarToken(ApplicationController app) {
        // Hashes the joined members, a bar, then groupAvatar: members ["x","z"] and avatar "p"
        // hash the text "x,z|p". Order counts, so the same members in another order give another
        // token. A null groupAvatar is concatenated as the text null.
        return EncryptUtil.encryptMD5(TextUtils.join(",", getListAllMemberIncludeAdmin(app)) + "|" + groupAvatar);
    }
}
