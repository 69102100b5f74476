/*
 * Holds a type_key and type_name string pair with plain accessors; both stay null until their
 * setters are called.
 */
package com.telromex.www.bean;

public class FeedBackType {


    private boolean isSelect;

    private String type_key;
    private String type_name;

    public String getType_key() {
        return type_key;
    }

    public void setType_key(String type_key) {
        this.type_key = type_key;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
