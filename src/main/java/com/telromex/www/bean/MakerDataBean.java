package com.telromex.www.bean;

/**
 * Per-level statistics of the school tab: how many users (count) are at a level.
 */
public class MakerDataBean {

    private int level;
    private String name;
    private String icon;
    private Integer count;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getCount() {
        return count;
    }
}
