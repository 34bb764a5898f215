/*
 * Holds one record parsed from server JSON. It describes either a room that links a poster, an
 * acceptor and a song, or a single nearby user with distance and location data. setJsonObject
 * fills the room form and sets typeObj to 1, or to 3 when the record comes from a star.
 * setAroundJsonObject fills the nearby-user form and sets typeObj to 2. The poster's sticky
 * messages arrive per language through setMapMessageSticky, and getMessageSticky reads them back
 * with a fallback to English.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrangerMusic implements Serializable {
    private long roomId;
    private String sessionId;
    private String createDate;
    /**
     * Copied from the top-level "state" key with optInt, so it reads 0 when the key is missing.
     */
    private int state;
    /**
     * Besides the values noted here, setJsonObject stores 3 when the record comes from a star.
     */
    private int typeObj; // 1 la stranger music
    // 2 la user around
    private String posterJid;
    private String posterName;
    private String posterLastAvatar;
    /**
     * Null only until a parse runs, because optString then stores an empty string for a missing
     * key.
     */
    private String posterBirthDay = null;
    /**
     * -1 marks "never parsed", but optInt stores 0 for a missing key, so after a parse -1 no
     * longer signals an absent gender.
     */
    private int posterGender = -1;
    private String posterStatus;
    /**
     * Only the exact value 1 makes isStarRoom true, and setAroundJsonObject resets this to 0.
     */
    private int posterIsStar = 0; // 1 la room star
    /**
     * Filled only from posterInfo; within this class it is read only by toString.
     */
    private int posterGroupId;

    private String acceptorJid;
    private String acceptorName;
    private String acceptorLastAvatar;
    private String acceptorBirthDay = null;
    private int acceptorGender = -1;
    private String acceptorStatus;

    /**
     * Comes from the top-level "status" key, which is separate from posterStatus and
     * acceptorStatus, the "status" keys inside posterInfo and acceptorInfo.
     */
    private String confideStatus;

    private MediaModel songModel;
    private String lastGeoHash;
    private String distanceStr;
    private String info;
    private String ageStr;

    /**
     * Maps a language code to a message. It stays null until setMapMessageSticky finds an entry
     * that has both keys.
     */
    private HashMap<String, String> mapMessageSticky;

    /**
     * Defaults to the room form; either parse method then overwrites typeObj.
     */
    public StrangerMusic() {
        typeObj = 1;
    }

    public String getAcceptorBirthDay() {
        return acceptorBirthDay;
    }

    public void setAcceptorBirthDay(String acceptorBirthDay) {
        this.acceptorBirthDay = acceptorBirthDay;
    }

    public int getAcceptorGender() {
        return acceptorGender;
    }

    public void setAcceptorGender(int acceptorGender) {
        this.acceptorGender = acceptorGender;
    }

    public String getAcceptorJid() {
        return acceptorJid;
    }

    public void setAcceptorJid(String acceptorJid) {
        this.acceptorJid = acceptorJid;
    }

    public String getAcceptorLastAvatar() {
        return acceptorLastAvatar;
    }

    public void setAcceptorLastAvatar(String acceptorLastAvatar) {
        this.acceptorLastAvatar = acceptorLastAvatar;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public String getAcceptorStatus() {
        return acceptorStatus;
    }

    public void setAcceptorStatus(String acceptorStatus) {
        this.acceptorStatus = acceptorStatus;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getConfideStatus() {
        return confideStatus;
    }

    public void setConfideStatus(String confideStatus) {
        this.confideStatus = confideStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLastGeoHash() {
        return lastGeoHash;
    }

    public void setLastGeoHash(String lastGeoHash) {
        this.lastGeoHash = lastGeoHash;
    }

    /**
     * Returns null when no map exists or it is empty. Otherwise it returns the exact language
     * match, then the "en" entry, then an empty string. For example, with {en: "Hi", fr: "Salut"},
     * asking for "de" gives "Hi"; with only {fr: "Salut"}, it gives "".
     */
    public String getMessageSticky(String language) {
        if(mapMessageSticky == null || mapMessageSticky.isEmpty()){
            return null;
        }

        if(mapMessageSticky.containsKey(language)){
            return mapMessageSticky.get(language);
        }else if(mapMessageSticky.containsKey("en")){
            return mapMessageSticky.get("en");
        }else {
            return "";
        }
    }

    public String getPosterBirthDay() {
        return posterBirthDay;
    }

    public void setPosterBirthDay(String posterBirthDay) {
        this.posterBirthDay = posterBirthDay;
    }

    public int getPosterGender() {
        return posterGender;
    }

    public void setPosterGender(int posterGender) {
        this.posterGender = posterGender;
    }

    /**
     * There is no matching getter; the value is read only through isStarRoom.
     */
    public void setPosterIsStar(int posterIsStar){
        this.posterIsStar = posterIsStar;
    }

    public String getPosterJid() {
        return posterJid;
    }

    public void setPosterJid(String posterJid) {
        this.posterJid = posterJid;
    }

    public String getPosterLastAvatar() {
        return posterLastAvatar;
    }

    public void setPosterLastAvatar(String posterLastAvatar) {
        this.posterLastAvatar = posterLastAvatar;
    }

    public String getPosterName() {
        return posterName;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public String getPosterStatus() {
        return posterStatus;
    }

    public void setPosterStatus(String posterStatus) {
        this.posterStatus = posterStatus;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public MediaModel getSongModel() {
        return songModel;
    }

    public void setSongModel(MediaModel songModel) {
        this.songModel = songModel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTypeObj() {
        return typeObj;
    }

    public void setTypeObj(int typeObj) {
        this.typeObj = typeObj;
    }

    public boolean isStarRoom(){
        return posterIsStar == 1;
    }

    /**
     * The class name runs straight into "roomId" with no separator. Song fields appear only when
     * songModel is set. typeObj, confideStatus, distance, geohash and the sticky messages are not
     * printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StrangerMusic");
        builder.append("roomId: ");
        builder.append(roomId);

        builder.append(" sessionId: ");
        builder.append(sessionId);

        builder.append(" createDate: ");
        builder.append(createDate);

        builder.append(" state: ");
        builder.append(state);

        builder.append(" posterJid: ");
        builder.append(posterJid);

        builder.append(" posterName: ");
        builder.append(posterName);

        builder.append(" posterLastAvatar: ");
        builder.append(posterLastAvatar);

        builder.append(" posterBirthDay: ");
        builder.append(posterBirthDay);

        builder.append(" posterGender: ");
        builder.append(posterGender);

        builder.append(" posterStatus: ");
        builder.append(posterStatus);

        builder.append(" groupId: ");
        builder.append(posterGroupId);

        builder.append(" acceptorJid: ");
        builder.append(acceptorJid);

        builder.append(" acceptorName: ");
        builder.append(acceptorName);

        builder.append(" acceptorLastAvatar: ");
        builder.append(acceptorLastAvatar);

        builder.append(" acceptorBirthDay: ");
        builder.append(acceptorBirthDay);

        builder.append(" acceptorGender: ");
        builder.append(acceptorGender);

        builder.append(" acceptorStatus: ");
        builder.append(acceptorStatus);

        if(songModel != null){
            builder.append(" songId: ");
            builder.append(songModel.getId());

            builder.append(" songName: ");
            builder.append(songModel.getName());

            builder.append(" songSinger: ");
            builder.append(songModel.getSinger());

            builder.append(" songThumb: ");
            builder.append(songModel.getImage());

            builder.append(" songUrl: ");
            builder.append(songModel.getUrl());
        }

        return builder.toString();
    }

    /**
     * Adds to any existing map and never clears it. A repeated language code keeps the last
     * message seen. Entries that lack either key are skipped. A null or empty array changes
     * nothing. getJSONObject throws JSONException for an element that is not an object, and
     * entries added before that element stay in the map.
     */
    public void setMapMessageSticky(JSONArray jsonArray) throws JSONException{
        if (jsonArray != null && jsonArray.length() > 0) {
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("languageCode") &&
                        jsonObject.has("message")) {
                    String key = jsonObject.optString("languageCode");
                    String value = jsonObject.optString("message");

                    if(mapMessageSticky == null){
                        mapMessageSticky = new HashMap<>();
                    }

                    mapMessageSticky.put(key, value);
                }
            }
        }
    }

    /**
     * Fills only poster, distance, geohash, info and age fields; room, session and acceptor fields
     * keep their earlier values. Missing string keys become empty strings, and a missing gender
     * becomes 0. info sets its empty default explicitly.
     */
    public void setAroundJsonObject(JSONObject jsonObject) throws JSONException {
        typeObj = 2;

        posterIsStar = 0;
        posterJid = jsonObject.optString("msisdn");
        posterName = jsonObject.optString("name");
        posterLastAvatar = jsonObject.optString("lastChangeAvatar");
        posterBirthDay = jsonObject.optString("birthdayStr");
        posterGender = jsonObject.optInt("gender");
        posterStatus = jsonObject.optString("status");
        distanceStr = jsonObject.optString("strDistance");
        lastGeoHash = jsonObject.optString("geoHash");

        info = jsonObject.optString("info", "");
        ageStr = jsonObject.optString("age");

        // songModel is replaced only when "songInfo" is present; otherwise any earlier song is
        // kept. getJSONObject throws JSONException if the value is not an object.
        if (jsonObject.has("songInfo")) {
            JSONObject songObj = jsonObject.getJSONObject("songInfo");
            songModel = new MediaModel();
            songModel.setId(songObj.optString("id"));
            songModel.setName(songObj.optString("name"));
            songModel.setSinger(songObj.optString("singer"));
            songModel.setImage(songObj.optString("image"));
            songModel.setMedia_url(songObj.optString("mediaurl"));
            songModel.setUrl(songObj.optString("url"));
        }
    }

    /**
     * Each nested block is optional. When posterInfo, acceptorInfo or songInfo is missing, the
     * matching fields keep their prior values, so reusing an instance can mix data from two
     * payloads.
     */
    public void setJsonObject(JSONObject jsonObject, boolean isFromStar) throws JSONException {
        if(isFromStar){
            typeObj = 3;
        }else {
            typeObj = 1;
        }

        // optLong yields 0 when "roomId" is missing or cannot be read as a number.
        roomId = jsonObject.optLong("roomId");
        sessionId = jsonObject.optString("sessionId");
        createDate = jsonObject.optString("createdDate");
        state = jsonObject.optInt("state");

        confideStatus = jsonObject.optString("status");

        // Builds the song the same way as setAroundJsonObject; a change to one block likely needs
        // the same change in the other.
        if (jsonObject.has("songInfo")) {
            JSONObject songObj = jsonObject.getJSONObject("songInfo");
            songModel = new MediaModel();
            songModel.setId(songObj.optString("id"));
            songModel.setName(songObj.optString("name"));
            songModel.setSinger(songObj.optString("singer"));
            songModel.setImage(songObj.optString("image"));
            songModel.setMedia_url(songObj.optString("mediaurl"));
            songModel.setUrl(songObj.optString("url"));
        }

        if (jsonObject.has("posterInfo")) {
            JSONObject posterinfo = jsonObject.getJSONObject("posterInfo");
            posterJid = posterinfo.optString("msisdn");
            posterName = posterinfo.optString("name");
            posterLastAvatar = posterinfo.optString("lastChangeAvatar");
            posterBirthDay = posterinfo.optString("birthdayStr");
            posterGender = posterinfo.optInt("gender");
            posterStatus = posterinfo.optString("status");
            // Read here only; the around-user path always forces this back to 0.
            posterIsStar = posterinfo.optInt("isStar");

            // Merges into any existing sticky map rather than replacing it; getJSONArray throws
            // JSONException if the value is not an array.
            if(posterinfo.has("messageSticky")) {
                setMapMessageSticky(posterinfo.getJSONArray("messageSticky"));
            }

            posterGroupId = posterinfo.optInt("groupId");
        }

        // Unlike the poster block, the acceptor block has no star flag, sticky messages or group
        // id.
        if (jsonObject.has("acceptorInfo")) {
            JSONObject acceptorinfo = jsonObject.getJSONObject("acceptorInfo");
            acceptorJid = acceptorinfo.optString("msisdn");
            acceptorName = acceptorinfo.optString("name");
            acceptorLastAvatar = acceptorinfo.optString("lastChangeAvatar");
            acceptorBirthDay = acceptorinfo.optString("birthdayStr");
            acceptorGender = acceptorinfo.optInt("gender");
            acceptorStatus = acceptorinfo.optString("status");
        }
    }
}
