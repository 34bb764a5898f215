/*
 * Serializable pair of a name and a chat search key, passed as the argument of
 * OnClickBoxThreadChat.onClickCreateThreadMessage.
 */
package com.tallaren.superapp.module.search.model;

import java.io.Serializable;

public class CreateThreadChat implements Serializable {
    private String name;
    private String keySearchChat;

    public String getKeySearchChat() {
        return keySearchChat;
    }

    public void setKeySearchChat(String keySearchChat) {
        this.keySearchChat = keySearchChat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
