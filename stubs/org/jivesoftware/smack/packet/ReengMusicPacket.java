// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// a message of the listen-together feature (invite, change, leave, ping/pong, answers).
package org.jivesoftware.smack.packet;

public class ReengMusicPacket extends ReengMessagePacket {
    public enum MusicAction {
        invite,
        change
    }

    public enum MusicStatus {
        available
    }

    public String getResponsePacketId() {
        return getAttribute("response_id");
    }

    public void setResponsePacketId(String value) {
        setAttribute("response_id", value);
    }

    public void setSessionId(String value) {
        setAttribute("session_id", value);
    }

    public String getSongName() {
        return getAttribute("song_name");
    }

    public void setSongName(String value) {
        setAttribute("song_name", value);
    }

    public String getStrangerAvatar() {
        return getAttribute("stranger_avatar");
    }

    public void setStrangerAvatar(String value) {
        setAttribute("stranger_avatar", value);
    }

    public void setStrangerPosterName(String value) {
        setAttribute("stranger_poster", value);
    }

    public String getTimeSend() {
        return getAttribute("time_send");
    }

    public void setCrbtCode(String value) {
        setAttribute("crbt_code", value);
    }

    public void setCrbtPrice(String value) {
        setAttribute("crbt_price", value);
    }

    public void setMediaUrl(String value) {
        setAttribute("media_url", value);
    }

    public void setSinger(String value) {
        setAttribute("singer", value);
    }

    public void setSongId(String value) {
        setAttribute("song_id", value);
    }

    public void setSongThumb(String value) {
        setAttribute("song_thumb", value);
    }

    public void setSongType(int value) {
        setAttribute("song_type", value);
    }

    public void setSongUrl(String value) {
        setAttribute("song_url", value);
    }

    public MusicAction getMusicAction() {
        String action = getAttribute("music_action");
        return action == null ? null : MusicAction.valueOf(action);
    }

    public void setMusicAction(MusicAction action) {
        setAttribute("music_action", action);
    }

    public void setMusicStatus(MusicStatus status) {
        setAttribute("music_status", status);
    }
}
