package com.telromex.www.bean;

/**
 * A coupon or red packet of the user. status 0 usable, 1 and 2 no longer; share_status 0
 * means it unlocks only after receive_coupon_num friends are shared.
 */
public class RedbaoBean {

    private int id;
    private String coupon_name;
    private String coupon_price;
    private String create_time;
    private String expire_time;
    private int status;
    private int share_status;
    private int receive_coupon_num;

    public int getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public int getStatus() {
        return status;
    }

    public int getShare_status() {
        return share_status;
    }

    public int getReceive_coupon_num() {
        return receive_coupon_num;
    }
}
