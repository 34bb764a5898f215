/*
 * Describes a service account, filled either from a JSON object through setJsonObject or field by
 * field through setters. setName keeps nameUnicode derived from name through TextHelper, so names
 * should be set through it and not by writing the protected field directly. Protected fields let
 * subclasses read and write the shared core state. getJoinStateFromRoomState reduces roomState to
 * a join flag.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.tallaren.superapp.helper.TextHelper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficerAccount implements Serializable {
    private int id;
    protected String serverId = null;
    protected String name = null;
    protected String nameUnicode;
    protected String avatarUrl = null;
    protected String description = null;
    protected int state;
    /**
     * -1 stays when the JSON lacks "follows", "iOrder" or "groupId".
     */
    private int follows = -1;
    private int iOrder = -1;
    private int groupId = -1;
    private String serviceAction;
    private String background = null;
    protected int type = 0;
    protected int roomState = 0;
    private int officerType = 0;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackground() {
        return background;
    }

    public String getDescription() {
        return description;
    }

    public int getFollows() {
        return follows;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    /**
     * Caps roomState at 1: 0 gives 0, 1 gives 1, 2 or 5 give 1, and negative values pass through
     * unchanged.
     */
    public int getJoinStateFromRoomState() {
        return roomState > 1 ? 1 : roomState;
    }

    public String getName() {
        return name;
    }

    public String getNameUnicode() {
        return nameUnicode;
    }

    public int getOfficerType() {
        return officerType;
    }

    public int getRoomState() {
        return roomState;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getiOrder() {
        return iOrder;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only keys present in js overwrite fields, so missing keys keep their earlier values. If a
     * present value cannot be read as the requested type, JSONException stops the method part-way,
     * and fields assigned before that point stay changed. The alias goes through setName so
     * nameUnicode is derived too. After all keys are read, state is forced to 2 and type is set
     * from typeOfficer whatever the JSON held.
     */
    public void setJsonObject(JSONObject js, int typeOfficer) throws JSONException {
        if (js.has("serviceId"))
            this.serverId = js.getString("serviceId");
        if (js.has("alias"))
            setName(js.getString("alias"));
        if (js.has("avatar"))
            this.avatarUrl = js.getString("avatar");
        if (js.has("description"))
            this.description = js.getString("description");
        if (js.has("background"))
            this.background = js.getString("background");
        if (js.has("follows"))
            this.follows = js.getInt("follows");
        if (js.has("iOrder"))
            this.iOrder = js.getInt("iOrder");
        if (js.has("groupId"))
            this.groupId = js.getInt("groupId");
        if (js.has("offical_type")) {
            this.officerType = js.getInt("offical_type");
        }
        state = 2;
        type = typeOfficer;
    }

    /**
     * A null or empty name sets nameUnicode to "" instead of calling the converter.
     */
    public void setName(String name) {
        this.name = name;
        if (!TextUtils.isEmpty(name)) {
            nameUnicode = TextHelper.getInstant().convertUnicodeToAscci(name);
        } else {
            nameUnicode = "";
        }
    }

    public void setOfficerType(int officerType) {
        this.officerType = officerType;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setiOrder(int iOrder) {
        this.iOrder = iOrder;
    }

    @Override
    public String toString() {
        // Lists only the core fields; follows, iOrder, groupId and background are left out.
        return "id: " + id + ",serverId: " + serverId + ",name " + name + ",avatarUrl " + avatarUrl + ",description " + description + ",state " + state + ",type " + type;
    }
}
