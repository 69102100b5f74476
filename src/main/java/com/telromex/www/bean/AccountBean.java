/*
 * Holds one record's values as plain mutable fields, each with an unchecked getter and setter, and
 * all of them start as null. Amount, cur_amount and created_at are kept as strings, so no number
 * or date parsing happens here.
 */
package com.telromex.www.bean;

public class AccountBean {

    /**
     * This is a boxed Integer, so an unset id reads as null, and unboxing it into an int throws a
     * NullPointerException.
     */
    private Integer id;
    /**
     * This is text, not a number, so a caller must parse it before doing any arithmetic or
     * comparing amounts.
     */
    private String amount;
    private String cur_amount;
    private String created_at;
    private String coin_type_text;
    private String status_text2;
    private String icon_text;

    public String getIcon_text() {
        return icon_text;
    }

    public void setIcon_text(String icon_text) {
        this.icon_text = icon_text;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCur_amount() {
        return cur_amount;
    }

    public void setCur_amount(String cur_amount) {
        this.cur_amount = cur_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCoin_type_text() {
        return coin_type_text;
    }

    public void setCoin_type_text(String coin_type_text) {
        this.coin_type_text = coin_type_text;
    }

    public String getStatus_text2() {
        return status_text2;
    }

    public void setStatus_text2(String status_text2) {
        this.status_text2 = status_text2;
    }
}
