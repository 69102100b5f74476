/*
 * Holds one order as read-only data filled by reflection from deserialized server data; callers
 * get every field through a getter and branch on the int codes type, status and comment_type.
 */
package com.telromex.www.bean;

/**
 * An order. type 0 course, 2 an order paid for another user (from_user_id); status 0 unpaid,
 * 1 done, 2 expired, 3 cancelled; comment_type 0 means not commented yet.
 */
public class OrderBean {

    private int id;
    /**
     * order_no is a String kept apart from the int id, so the two are not interchangeable.
     */
    private String order_no;
    private String name;
    private String image;
    /**
     * Price and creation time stay Strings as received, so nothing here does arithmetic or date
     * handling on them.
     */
    private String actual_price;
    private String create_time;
    private int type;
    private int num;
    private int status;
    private String username;
    /**
     * Reads 0 when the data carries no value for it.
     */
    private int from_user_id;
    private int comment_type;

    public int getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getActual_price() {
        return actual_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public int getComment_type() {
        return comment_type;
    }
}
