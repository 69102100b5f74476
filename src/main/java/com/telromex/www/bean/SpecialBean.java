/*
 * Holds one list entry as read-only values set by reflective deserialization; articles and success
 * cases share this shape, so fields one kind does not send stay null.
 */
package com.telromex.www.bean;

/**
 * An article or success case in a list.
 */
public class SpecialBean {

    private int id;
    private String title;
    private String thumb;
    private String icon;
    /**
     * Plain Strings, left null when the entry has no bank.
     */
    private String bank_name;
    private String bank_icon;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIcon() {
        return icon;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public String getCreate_time() {
        return create_time;
    }
}
