package com.telromex.www.bean;

/**
 * An invited user. invitation: 0 not invited yet, 1 awaiting payment, 2 opened, 3 bought.
 */
public class InvitationBean {

    private int id;
    private String username;
    private String mobile;
    private String avatar;
    private int invitation;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getInvitation() {
        return invitation;
    }
}
