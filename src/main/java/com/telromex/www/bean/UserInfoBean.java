/*
 * Holds the profile and account counters of the signed-in user. Most fields are set only by
 * reflection when the response is deserialized and are read back through getters. Nickname, mobile
 * and avatar alone also have setters, so they are the only fields code can change on an instance
 * after it is read.
 */
package com.telromex.www.bean;

/**
 * The signed-in user as /user/info returns it; AppUtil keeps it cached.
 */
public class UserInfoBean {

    private int id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private String re_username;
    private String createtime;
    private int level;
    /**
     * hide_num, order_num and course_num are plain ints, reading 0 when the data omits them.
     */
    private int hide_num;
    private int order_num;
    private int course_num;
    /**
     * money and coupon_price are Strings as received, so they need parsing before any arithmetic.
     */
    private String money;
    private String coupon_price;
    private int feedback_num;
    private int share_record;
    private int receive_coupon_num;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Changes only this instance; nothing here sends the new value anywhere.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRe_username() {
        return re_username;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getLevel() {
        return level;
    }

    public int getHide_num() {
        return hide_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getCourse_num() {
        return course_num;
    }

    public String getMoney() {
        return money;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public int getFeedback_num() {
        return feedback_num;
    }

    public int getShare_record() {
        return share_record;
    }

    public int getReceive_coupon_num() {
        return receive_coupon_num;
    }
}
