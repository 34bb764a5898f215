/*
 * One mission entry: a title, progress as a current and a maximum count, three colour strings and
 * a ButtonMission. The underscored field names can match JSON keys as written. For example,
 * current_progress 3 with maximum_progress 5 means three of five steps are done.
 */
package com.tallaren.superapp.daily.resful.model;

public class Mission {
    private String missionTitle;
    private int current_progress;
    private int maximum_progress;
    private String start_color;
    private String end_color;
    private String encenter_color;
    private ButtonMission buttonMission;

    public ButtonMission getButtonMission() {
        return buttonMission;
    }

    public void setButtonMission(ButtonMission buttonMission) {
        this.buttonMission = buttonMission;
    }

    public String getMissionTitle() {
        return missionTitle;
    }

    public void setMissionTitle(String missionTitle) {
        this.missionTitle = missionTitle;
    }

    public int getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public int getMaximum_progress() {
        return maximum_progress;
    }

    public void setMaximum_progress(int maximum_progress) {
        this.maximum_progress = maximum_progress;
    }
}
