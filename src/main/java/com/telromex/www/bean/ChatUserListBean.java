package com.telromex.www.bean;

/**
 * A conversation in the chat list: the staff member (admin_id) and the last message.
 */
public class ChatUserListBean {

    private int admin_id;
    private String username;
    private String avatar;
    private String message;
    private String date;

    public int getAdmin_id() {
        return admin_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
