package com.telromex.www.bean;

/**
 * A category read from the server: its id and the name shown for it.
 */
public class BaseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
