/*
 * Holds one course comment as read-only data: no setter or constructor writes the fields, so they
 * are filled by reflection from deserialized server data, and unset ones stay null.
 */
package com.telromex.www.bean;

import java.util.List;

/**
 * A comment on a course; image holds the URLs of its pictures.
 */
public class ClasssCommentBean {

    private String nickname;
    private String avatar;
    private String content;
    private String day;
    /**
     * Boxed Double, so a missing score is null, and unboxing it to a double would throw.
     */
    private Double score;
    private List<String> image;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDay() {
        return day;
    }

    public Double getScore() {
        return score;
    }

    public List<String> getImage() {
        return image;
    }
}
