package com.telromex.www.bean;

/**
 * A question the staff offers in a chat message; tapping it sends its id back.
 */
public class ChatQidBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
