/*
 * One entry in the search history list, recording either a typed key, a contact, a channel or a
 * chat thread. setData picks the type from the runtime class of its argument and fills keySearch
 * with a matching identifier. getName, isShowAvatar and isShowIconSearch then read the type to
 * decide how the row is shown.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.model.tab_video.Channel;

public class SearchHistory {

    /**
     * Type codes; the default constructor leaves type at 0, which matches none of them.
     */
    public static final int TYPE_KEY_SEARCH = 1;
    public static final int TYPE_CONTACT = 2;
    public static final int TYPE_CHANNEL = 3;
    public static final int TYPE_CHAT = 4;

    private int type;
    private String keySearch;
    private PhoneNumber contact;
    private Channel channel;
    private ThreadMessage threadChat;

    public SearchHistory() {
    }

    public Channel getChannel() {
        return channel;
    }

    public PhoneNumber getContact() {
        return contact;
    }

    public String getKeySearch() {
        return keySearch;
    }

    /**
     * Each branch also needs its object to be set: a contact entry with a null contact, or a type
     * of 0, returns an empty string, while a key search entry returns keySearch even when it is
     * null.
     */
    public String getName(){
        if(type == TYPE_KEY_SEARCH){
            return keySearch;
        }else if(type == TYPE_CONTACT && contact != null){
            return contact.getName();
        }else if(type == TYPE_CHANNEL && channel != null){
            return channel.getName();
        }else if(type == TYPE_CHAT && threadChat != null){
            return threadChat.getThreadName();
        }
        return  "";
    }

    public ThreadMessage getThreadChat() {
        return threadChat;
    }

    public int getType() {
        return type;
    }

    /**
     * The avatar and the search icon are exclusive; for example, setData("abc") gives type 1, so
     * only the icon shows.
     */
    public boolean isShowAvatar(){
        return (type == TYPE_CONTACT || type == TYPE_CHANNEL || type == TYPE_CHAT);
    }

    public boolean isShowIconSearch(){
        return (type == TYPE_KEY_SEARCH);
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setContact(PhoneNumber contact) {
        this.contact = contact;
    }

    /**
     * keySearch becomes the jid number for a contact, the id for a channel, the string itself for
     * a String, or the solo number for a thread; data of any other type, null included, changes
     * nothing.
     */
    public void setData(Object data){
        if(data instanceof PhoneNumber){
            this.type = TYPE_CONTACT;
            PhoneNumber contact = (PhoneNumber) data;
            this.keySearch = contact.getJidNumber();
            this.contact = contact;
        }else if(data instanceof Channel){
            this.type = TYPE_CHANNEL;
            Channel channel = (Channel) data;
            this.keySearch = channel.getId();
            this.channel = channel;
        }else if(data instanceof String){
            this.type = TYPE_KEY_SEARCH;
            this.keySearch = (String) data;
        }else if(data instanceof ThreadMessage){
            this.type = TYPE_CHAT;
            ThreadMessage threadMessage = (ThreadMessage) data;
            this.keySearch = threadMessage.getSoloNumber();
            this.threadChat = (ThreadMessage) data;
        }
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    public void setThreadChat(ThreadMessage threadChat) {
        this.threadChat = threadChat;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SearchHistory{" +
                "type=" + type +
                ", keySearch='" + keySearch + '\'' +
                ", contact=" + contact +
                ", channel=" + channel +
                ", threadChat=" + threadChat +
                '}';
    }
}
