/*
 * Joins one comment (nickname, avatar, content, score) with the course it was written on (name,
 * image, prices, counts) in a single read-only record whose fields are filled by reflection from
 * deserialized data.
 */
package com.telromex.www.bean;

/**
 * A course comment with the course it belongs to.
 */
public class CommentBean {

    private String nickname;
    private String avatar;
    private String content;
    /**
     * Boxed, so an absent score reads as null rather than 0.
     */
    private Double score;
    /**
     * From here on, the fields describe the commented course, not the commenter.
     */
    private String name;
    private String image;
    private String price;
    private String discount_price;
    private int count;
    private int num;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public Double getScore() {
        return score;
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
