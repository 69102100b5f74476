/*
 * Holds one user row of the school lists as read-only data set by reflection from deserialized
 * server data; text fields left out stay null and int fields 0.
 */
package com.telromex.www.bean;

/**
 * A user in the school lists.
 */
public class MakerUserBean {

    private int id;
    private String username;
    private String re_username;
    private String team_member_text;
    private String createtime_text;
    private String avatar;
    /**
     * An int, so a user sent without a level reads as level 0.
     */
    private int level;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getRe_username() {
        return re_username;
    }

    public String getTeam_member_text() {
        return team_member_text;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }
}
