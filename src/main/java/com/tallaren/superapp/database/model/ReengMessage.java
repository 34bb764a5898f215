/*
 * Holds one chat message in memory: sender, receiver and thread, type and direction, text or file
 * data, and the state used while it is shown, such as playing, upload, translation and reaction
 * flags. The protected constructor starts an outgoing message from a ThreadMessage, taking the
 * thread's id and a packet id generated from the thread type and the message type. Two kinds of
 * content are decoded on demand. The deep-link JSON is read into four button fields, guarded by a
 * parsed flag that setDeepLinkInfo clears. A JSON array held in content is turned into StickerItem
 * objects by parseListSticker. Date and hour strings are formatted from the millisecond time each
 * time they are asked for.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.message.AdvertiseItem;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.message.PacketMessageId;
import com.tallaren.superapp.helper.video.Video;
import com.tallaren.superapp.util.Log;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReengMessage implements Serializable {
    /**
     * Log tag for the JSON parse failures below.
     */
    private static final String TAG = ReengMessage.class.getSimpleName();

    private int cState;
    private int chatMode;
    private String content;
    private boolean counting;
    private String dataResponseUpload;
    private boolean dateInMonth;
    private String deepLinkLeftAction;
    private String deepLinkLeftLabel;
    private String deepLinkRightAction;
    private String deepLinkRightLabel;
    private String directLinkMedia;
    private ReengMessageConstant.Direction direction;
    private int duration;
    private String fileId;
    private String fileName;
    private String filePath;
    private String filePathCompress;
    private String fileType;
    private boolean forceShow;
    private boolean forwardingMessage;
    private String gifImgId;
    private String gifImgPath;
    private String gifThumbId;
    private String gifThumbPath;
    private int id;
    private String imageUrl;
    private String kqiContent;
    private String languageTarget;
    private boolean largeEmo;
    private ArrayList<AdvertiseItem> listAdvertise;
    private ArrayList<Integer> listReaction;
    /**
     * Sticker list read from content; null until parseListSticker or setListStickerItem sets it.
     */
    private ArrayList<StickerItem> listStickerItem;
    private ArrayList<TagLordeNix> listTagContent;
    private String messageEncrpyt;
    private ReengMessageConstant.MessageType messageType;
    private int musicState;
    private boolean newMessage;
    private String packetId;
    private boolean playing;
    private int playingProgressPercentage;
    private String preKeyTmp;
    private int progress;
    private boolean reactionType;
    private int readState;
    private String receiver;
    private String replyDetail;
    private ReplyMessage replyMessage;
    private boolean runFirstAnimation;
    private String sender;
    private String senderAvatar;
    private String senderName;
    private boolean showTranslate;
    private int size;
    private long songId;
    private MediaModel songModel;
    /**
     * Starts at -1, not the 0 that every other int field defaults to; this class has a getter for
     * it but no setter.
     */
    private int stateMyReaction = -1;
    private int status;
    private String tagContent;
    private String textTranslated;
    private int threadId;
    private long time;
    private boolean uploading;
    private Video video;
    private String videoContentUri;
    /**
     * Raw deep-link JSON as it arrived; the button fields are filled from it only by
     * initDeepLinkInfo.
     */
    private String deepLinkInfo;
    /**
     * Set true by initDeepLinkInfo and false by setDeepLinkInfo; initDeeplink reports it.
     */
    private boolean deepLinkParsed;

    /**
     * Leaves every field at its Java default: direction and messageType are null, status is 0 and
     * time is 0. The caller must fill them before use.
     */
    public ReengMessage() {
    }

    /**
     * A new outgoing message of the thread: read, not yet sent, stamped with the current time.
     */
    protected ReengMessage(ThreadMessage thread, String sender, String receiver, ReengMessageConstant.MessageType type) {
        // thread must not be null. Its id ties the message to the thread, and its type, together
        // with the message type's toString, goes into the generated packet id.
        this.threadId = thread.getId();
        this.sender = sender;
        this.receiver = receiver;
        this.messageType = type;
        this.direction = ReengMessageConstant.Direction.send;
        this.readState = 1;
        // Stays at not-sent until setStatus changes it.
        this.status = ReengMessageConstant.STATUS_NOT_SEND;
        // Wall-clock milliseconds; getDate and getHour format this value.
        this.time = System.currentTimeMillis();
        this.packetId = PacketMessageId.getInstance().genMessagePacketId(thread.getThreadType(), type.toString());
    }

    public int getChatMode() {
        return chatMode;
    }

    public void setChatMode(int chatMode) {
        this.chatMode = chatMode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCounting() {
        return counting;
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    public void setCState(int cState) {
        this.cState = cState;
    }

    public void setDataResponseUpload(String dataResponseUpload) {
        this.dataResponseUpload = dataResponseUpload;
    }

    public String getDate() {
        // A new SimpleDateFormat is made per call because that class keeps mutable state, and one
        // shared instance could garble output under concurrent use. Output is day/month/four-digit
        // year in the default locale and time zone.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(time));
    }

    public boolean isDateInMonth() {
        return dateInMonth;
    }

    public void setDateInMonth(boolean dateInMonth) {
        this.dateInMonth = dateInMonth;
    }

    public String getDeepLinkLeftAction() {
        return deepLinkLeftAction;
    }

    public String getDeepLinkLeftLabel() {
        return deepLinkLeftLabel;
    }

    public String getDeepLinkRightAction() {
        return deepLinkRightAction;
    }

    public String getDeepLinkRightLabel() {
        return deepLinkRightLabel;
    }

    public ReengMessageConstant.Direction getDirection() {
        return direction;
    }

    public void setDirection(ReengMessageConstant.Direction direction) {
        this.direction = direction;
    }

    public String getDirectLinkMedia() {
        return directLinkMedia;
    }

    public void setDirectLinkMedia(String directLinkMedia) {
        this.directLinkMedia = directLinkMedia;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePathCompress() {
        return filePathCompress;
    }

    public void setFilePathCompress(String filePathCompress) {
        this.filePathCompress = filePathCompress;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public boolean isForwardingMessage() {
        return forwardingMessage;
    }

    public void setForwardingMessage(boolean forwardingMessage) {
        this.forwardingMessage = forwardingMessage;
    }

    public String getGifImgId() {
        return gifImgId;
    }

    public String getGifImgPath() {
        return gifImgPath;
    }

    public void setGifImgPath(String gifImgPath) {
        this.gifImgPath = gifImgPath;
    }

    public String getGifThumbId() {
        return gifThumbId;
    }

    public String getGifThumbPath() {
        return gifThumbPath;
    }

    public void setGifThumbPath(String gifThumbPath) {
        this.gifThumbPath = gifThumbPath;
    }

    public String getHour() {
        // Uses the same per-call formatter pattern as getDate, on a 24-hour clock: 13:05 local
        // time gives "13:05" and midnight gives "00:00".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * True once the deep-link buttons have been read from the message.
     */
    public boolean initDeeplink() {
        // Returns the flag only and parses nothing; call initDeepLinkInfo to fill the button
        // fields.
        return deepLinkParsed;
    }

    /**
     * Reads the button labels and actions from the deep-link JSON that arrived with the message
     * (keys leftLabel, leftAction, rightLabel, rightAction). With force false, labels already set
     * are kept.
     */
    public void initDeepLinkInfo(boolean force) {
        // The flag is set before any check, so empty info, kept labels and a failed parse all
        // count as done. Only setDeepLinkInfo clears it again.
        deepLinkParsed = true;
        // A null or empty info string returns here, and nothing changes except the flag.
        if (deepLinkInfo == null || deepLinkInfo.isEmpty()) return;
        // Without force, one non-empty label on either side is enough to skip. A message whose
        // left label is set therefore also keeps its old right label and action.
        if (!force && (!TextUtils.isEmpty(deepLinkLeftLabel) || !TextUtils.isEmpty(deepLinkRightLabel))) return;
        try {
            // Throws JSONException when the text is not a JSON object; the four fields then keep
            // whatever they held.
            JSONObject json = new JSONObject(deepLinkInfo);
            // The null fallback means an absent key clears that field. Forced parsing of
            // {"leftLabel":"Open"} leaves the left action and both right fields null.
            deepLinkLeftLabel = json.optString("leftLabel", null);
            deepLinkLeftAction = json.optString("leftAction", null);
            deepLinkRightLabel = json.optString("rightLabel", null);
            deepLinkRightAction = json.optString("rightAction", null);
        } catch (JSONException e) {
            // Logged only; no exception reaches the caller.
            Log.e(TAG, "initDeepLinkInfo", e);
        }
    }

    public void setDeepLinkInfo(String deepLinkInfo) {
        this.deepLinkInfo = deepLinkInfo;
        // Clears only the flag, not the four button fields. A later initDeepLinkInfo(false)
        // therefore still keeps labels read from the previous info.
        this.deepLinkParsed = false;
    }

    public void setKqiContent(String kqiContent) {
        this.kqiContent = kqiContent;
    }

    public String getLanguageTarget() {
        return languageTarget;
    }

    public boolean isLargeEmo() {
        return largeEmo;
    }

    public ArrayList<AdvertiseItem> getListAdvertise() {
        return listAdvertise;
    }

    public ArrayList<Integer> getListReaction() {
        return listReaction;
    }

    public ArrayList<StickerItem> getListStickerItem() {
        return listStickerItem;
    }

    public void setListStickerItem(ArrayList<StickerItem> listStickerItem) {
        this.listStickerItem = listStickerItem;
    }

    public ArrayList<TagLordeNix> getListTagContent() {
        return listTagContent;
    }

    public void setListTagContent(ArrayList<TagLordeNix> listTagContent) {
        this.listTagContent = listTagContent;
    }

    public String getMessageEncrpyt() {
        return messageEncrpyt;
    }

    public ReengMessageConstant.MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(ReengMessageConstant.MessageType messageType) {
        this.messageType = messageType;
    }

    public int getMusicState() {
        return musicState;
    }

    public void setMusicState(int musicState) {
        this.musicState = musicState;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    /**
     * The suggested stickers arrive as a JSON array in the content; each item is read by
     * StickerItem.setDataFromJsonObject. An unreadable content gives an empty list.
     */
    public void parseListSticker() {
        // The list is replaced on every call, so it is never null afterwards and old items never
        // mix with new ones.
        listStickerItem = new ArrayList<>();
        // Null or empty content returns the empty list without logging.
        if (TextUtils.isEmpty(content)) return;
        try {
            // Each element must be an object. For content [{...}, 5] the loop adds the first item,
            // then getJSONObject(1) throws and the list keeps one item.
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                StickerItem item = new StickerItem();
                // The one-argument reader fills ids, type and URLs only, so local image and voice
                // paths stay null for these items.
                item.setDataFromJsonObject(array.getJSONObject(i));
                listStickerItem.add(item);
            }
        } catch (JSONException e) {
            // Logged and swallowed; items added before the failure stay in the list.
            Log.e(TAG, "parseListSticker", e);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPlayingProgressPercentage(int playingProgressPercentage) {
        this.playingProgressPercentage = playingProgressPercentage;
    }

    public String getPreKeyTmp() {
        return preKeyTmp;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isReactionType() {
        return reactionType;
    }

    public void setReactionType(boolean reactionType) {
        this.reactionType = reactionType;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReplyDetail() {
        return replyDetail;
    }

    public void setReplyDetail(String replyDetail) {
        this.replyDetail = replyDetail;
    }

    public ReplyMessage getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(ReplyMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    public boolean isRunFirstAnimation() {
        return runFirstAnimation;
    }

    public void setRunFirstAnimation(boolean runFirstAnimation) {
        this.runFirstAnimation = runFirstAnimation;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public boolean isShowTranslate() {
        return showTranslate;
    }

    public void setShowTranslate(boolean showTranslate) {
        this.showTranslate = showTranslate;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public MediaModel getSongModel(MusicBusiness musicBusiness) {
        return songModel;
    }

    public void setSongModel(MediaModel songModel) {
        this.songModel = songModel;
    }

    public int getStateMyReaction() {
        return stateMyReaction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTextTranslated() {
        return textTranslated;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getVideoContentUri() {
        return videoContentUri;
    }

    public void setVideoContentUri(String videoContentUri) {
        this.videoContentUri = videoContentUri;
    }
}
