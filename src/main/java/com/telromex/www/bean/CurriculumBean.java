/*
 * Read-only record of one course the user has: title, text, cover and two counters, written only
 * by reflective deserialization.
 */
package com.telromex.www.bean;

/**
 * A course of the user.
 */
public class CurriculumBean {

    private String id;
    private String name;
    private String introduction;
    private String image;
    /**
     * Plain ints, so a missing count or num reads as 0.
     */
    private int count;
    private int num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    public int getNum() {
        return num;
    }
}
