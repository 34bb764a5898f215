/*
 * Serializable Gson model for one live game: id, name, type, link, start and stop times, active
 * flag, current question number and prize figures. The two prize fields and the special play count
 * arrive as strings and are read as ints through getters that parse them, falling back to 0 for
 * any text that is not a plain integer. Name, link, type, times and active flag have setters; the
 * string-backed fields and the current question do not. toString lists only id, name, link, type
 * and the two times.
 */
package com.tallaren.superapp.module.gameLive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveGameModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("id")
    private int               id;

    @Expose
    @SerializedName("name")
    private String            name;

    @Expose
    @SerializedName("type")
    private int               type;

    @Expose
    @SerializedName("link_game")
    private String            linkGame;

    @Expose
    @SerializedName("timeStart")
    private long              timeStart;

    @Expose
    @SerializedName("timeStartStr")
    private String            timeStartStr;

    /**
     * This JSON key starts with a capital T, unlike timeStart, so the serialized name must match
     * that spelling exactly.
     */
    @Expose
    @SerializedName("TimeStop")
    private long              timeStop;

    @Expose
    @SerializedName("active")
    private int               active;

    /**
     * Stored as text; getNumPlaySpecial converts it.
     */
    @Expose
    @SerializedName("num_play_special")
    private String            num_play_special;

    @Expose
    @SerializedName("prize_special")
    private String            prize_special;

    @Expose
    @SerializedName("total_prize")
    private String            total_prize;

    @Expose
    @SerializedName("currentQuestion")
    private int               currentQuestion;

    public int getActive() {
        return active;
    }

    public int getCurrentQuestion() {
        return currentQuestion;
    }

    public int getId() {
        return id;
    }

    public String getLinkGame() {
        return linkGame;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses num_play_special. "12" gives 12, while null, "", "1.5", "12 " or a number beyond int
     * range all give 0.
     */
    public int getNumPlaySpecial() {
        if (isInteger(num_play_special))
            return Integer.parseInt(num_play_special);
        else
            return 0;
    }

    public int getSpecialPrize() {
        if (isInteger(prize_special))
            return Integer.parseInt(prize_special);
        else
            return 0;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public String getTimeStartStr() {
        return timeStartStr;
    }

    public long getTimeStop() {
        return timeStop;
    }

    /**
     * Follows the same rule as getNumPlaySpecial: "500000" gives 500000, and "3000000000" exceeds
     * int range and gives 0. Each call parses the string twice, once in isInteger and once here.
     */
    public int getTotalPrize() {
        if (isInteger(total_prize))
            return Integer.parseInt(total_prize);
        else
            return 0;
    }

    public int getType() {
        return type;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkGame(String linkGame) {
        this.linkGame = linkGame;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns true only when Integer.parseInt succeeds. A null string makes parseInt throw
     * NumberFormatException, which the catch turns into false.
     */
    private static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "LiveGameModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", linkGame='" + linkGame + '\'' +
                ", type=" + type +
                ", timeStart=" + timeStart +
                ", timeStop=" + timeStop +
                '}';
    }
}
