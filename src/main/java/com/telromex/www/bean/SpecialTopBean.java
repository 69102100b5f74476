package com.telromex.www.bean;

/**
 * An entry at the top of the special tab. Type 0 is a course (goods_id) shown with its texts.
 */
public class SpecialTopBean {

    private int type;
    private int goods_id;
    private String image;
    private String title;
    private String sub_title;
    private String price;

    public int getType() {
        return type;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPrice() {
        return price;
    }
}
