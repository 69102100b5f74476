/*
 * Pairs the user's feedback (username, avatar, content) with the staff reply as read-only values
 * filled by reflective deserialization.
 */
package com.telromex.www.bean;

/**
 * A feedback of the user with the reply of the staff.
 */
public class FeedBackMsgBean {

    private String username;
    private String avatar;
    private String content;
    /**
     * admin_content and admin_time are null whenever the data carries no reply.
     */
    private String admin_content;
    private String admin_time;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAdmin_content() {
        return admin_content;
    }

    public String getAdmin_time() {
        return admin_time;
    }
}
