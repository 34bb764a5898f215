/*
 * Serializable pin record with a type, title, content and target that converts to and from a JSON
 * string. toJson writes four keys and fromJson reads the same keys back, so a pin written by one
 * can be restored by the other. Both catch JSONException, returning an empty string or null. The
 * nested enums each hold one int constant in VALUE.
 */
package com.tallaren.superapp.database.model.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class PinMessage implements Serializable {
    private String content;
    private String target;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns an empty string if a put fails; fromJson maps that empty string straight to null
     * without parsing.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("title", title);
            json.put("content", content);
            json.put("target", target);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }

    public static PinMessage fromJson(String pinJson) {
        if (pinJson == null || pinJson.isEmpty()) return null;
        try {
            JSONObject json = new JSONObject(pinJson);
            PinMessage pin = new PinMessage();
            // A missing or non-numeric type becomes 0; the null fallbacks below keep absent
            // strings as null rather than empty.
            pin.type = json.optInt("type");
            pin.title = json.optString("title", null);
            pin.content = json.optString("content", null);
            pin.target = json.optString("target", null);
            return pin;
        } catch (JSONException e) {
            return null;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public enum ActionPin {
        ACTION_PIN(1);

        public final int VALUE;

        ActionPin(int value) {
            VALUE = value;
        }
    }

    public enum TypePin {
        TYPE_VOTE(1);

        public final int VALUE;

        TypePin(int value) {
            VALUE = value;
        }
    }
}
