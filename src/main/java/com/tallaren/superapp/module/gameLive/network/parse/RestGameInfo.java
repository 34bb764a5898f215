/*
 * Holds the parsed reply of the game info request. Gson fills each field from the JSON key named
 * in its SerializedName annotation. The class extends AbsResultData, which ApiService also uses on
 * its own as a reply type, and it is Serializable so it can be passed wherever Java serialization
 * is required.
 */
package com.tallaren.superapp.module.gameLive.network.parse;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.gameLive.model.LiveGameModel;

import java.io.Serializable;

public class RestGameInfo extends AbsResultData implements Serializable {

    /**
     * A fixed value keeps serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 8409606354873458054L;
    @SerializedName("timeserver")
    private long timeserver;
    @SerializedName("link_game")
    private String link_game;
    @SerializedName("numberLucky")
    private String numberLucky;
    /**
     * Nested game details. There is no setter, so only Gson deserialization fills this field.
     */
    @SerializedName("result")
    private LiveGameModel result;

    public String getLink_game() {
        return link_game;
    }

    public String getNumberLucky() {
        return numberLucky;
    }

    public LiveGameModel getResult() {
        return result;
    }

    public long getTimeserver() {
        return timeserver;
    }

    public void setLink_game(String link_game) {
        this.link_game = link_game;
    }

    public void setNumberLucky(String numberLucky) {
        this.numberLucky = numberLucky;
    }

    public void setTimeserver(long timeserver) {
        this.timeserver = timeserver;
    }

    /**
     * Prints only numberLucky and timeserver, so link_game and result stay out of the log output.
     */
    @Override
    public String toString() {
        return "RestGameInfo{" +
                "numberLucky='" + numberLucky + '\'' +
                ", timeserver=" + timeserver  +
                '}';
    }
}
