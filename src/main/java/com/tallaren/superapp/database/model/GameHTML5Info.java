/*
 * Describes one HTML5 game by id, title, description, link and thumbnail, set through the
 * five-argument constructor; the getters expose the four strings.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class GameHTML5Info implements Serializable {
    private String desGame;
    private String link;
    private String thumb;
    private String titleGame;
    private int id;

    /**
     * Arguments come as id, title, description, link, thumb, unlike the field order.
     */
    public GameHTML5Info(int id, String titleGame, String desGame, String link, String thumb) {
        this.id = id;
        this.titleGame = titleGame;
        this.desGame = desGame;
        this.link = link;
        this.thumb = thumb;
    }

    public GameHTML5Info() {
    }

    public String getDesGame() {
        return desGame;
    }

    public String getLink() {
        return link;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitleGame() {
        return titleGame;
    }
}
