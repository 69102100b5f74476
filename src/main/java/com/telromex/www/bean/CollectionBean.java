/*
 * Carries one favourite course as read-only values set by reflection during deserialization;
 * getters return them as stored, so unset Strings stay null and unset ints 0.
 */
package com.telromex.www.bean;

/**
 * A course the user keeps as favourite.
 */
public class CollectionBean {

    /**
     * Unlike the int ids of other beans, this id is a String, so comparing it with those needs a
     * conversion.
     */
    private String id;
    private String name;
    private String image;
    private String price;
    private String discount_price;
    private int count;
    private int num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public int getCount() {
        return count;
    }

    public int getNum() {
        return num;
    }
}
