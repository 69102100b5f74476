package com.telromex.www.bean;

/**
 * A record type of the account details; its id is sent as the status filter.
 */
public class TypeBean {

    private int id;
    private String type_name;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
