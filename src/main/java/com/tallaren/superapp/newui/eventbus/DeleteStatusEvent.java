package com.tallaren.superapp.newui.eventbus;

/**
 * -Class dùng để truyền dữ liệu khi người dùng xóa bài viết thông qua eventbus.
 **/
public class DeleteStatusEvent {
    /**
     * Stored as passed, unchecked, so subscribers may receive null here.
     */
    String storyId;

    public DeleteStatusEvent(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryId() {
        return storyId;
    }
}
