package com.tallaren.superapp.newui.model;

import java.util.List;

/**
 * Pairs a name with a list of GameMainHome items; the constructor keeps the caller's list
 * reference itself.
 */
public class GameItemMainHome {
    private String name;
    private List<GameMainHome> gameMainHomes;

    public GameItemMainHome(String s, List<GameMainHome> gameMainHomeArrayList) {
        name = s;
        this.gameMainHomes = gameMainHomeArrayList;
    }

    public List<GameMainHome> getGameMainHomes() {
        return gameMainHomes;
    }

    public String getName() {
        return name;
    }

    /**
     * Named setGameTestArrayList, yet it replaces the same list that getGameMainHomes returns.
     */
    public void setGameTestArrayList(List<GameMainHome> gameMainHomeArrayList) {
        this.gameMainHomes = gameMainHomeArrayList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
