package com.telromex.www.bean;

/**
 * One banner or poster page. jump_type says what a tap opens (1 in-app page, 2 article,
 * 3 web page); urlId is a drawable id, used only by pages that show local images.
 */
public class BannerBean {

    private String name;
    private String image;
    private String thumb;
    private int urlId;
    private int jump_type;
    private String app_url;
    private int article_id;
    private String introduction;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public int getUrlId() {
        return urlId;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getApp_url() {
        return app_url;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getIntroduction() {
        return introduction;
    }
}
