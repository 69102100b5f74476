package com.telromex.www.bean;

/**
 * A service entry or maker-centre icon. app_url is the number of the screen a tap opens.
 */
public class FunctionBean {

    private String name;
    private String icon;
    private String content;
    private String image;
    private int app_url;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getApp_url() {
        return app_url;
    }
}
