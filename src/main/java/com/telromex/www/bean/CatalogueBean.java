package com.telromex.www.bean;

import java.util.List;

/**
 * A chapter of a course, or a lesson inside one. A chapter holds its lessons in catalogue;
 * try_status 1 marks a lesson playable without buying.
 */
public class CatalogueBean {

    private String name;
    private String duration;
    private String image;
    private String video_url;
    private String bank_icon;
    private int try_status;
    private List<CatalogueBean> catalogue;

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public int getTry_status() {
        return try_status;
    }

    public List<CatalogueBean> getCatalogue() {
        return catalogue;
    }
}
