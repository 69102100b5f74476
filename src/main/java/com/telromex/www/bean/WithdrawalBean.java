package com.telromex.www.bean;

import java.io.Serializable;

/**
 * A payout method. cate 1 is a bank card (bank_user, bank_name, bank_number); other cates
 * carry a payment-code image (bank_code). Serializable, because it is handed to the edit screen
 * as an Intent extra.
 */
public class WithdrawalBean implements Serializable {

    private int id;
    private int bank_id;
    private String name;
    private String icon;
    private int cate;
    private String bank_name;
    private String bank_img;
    private String bank_user;
    private String bank_number;
    private String bank_code;

    public int getId() {
        return id;
    }

    public int getBank_id() {
        return bank_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCate() {
        return cate;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_img() {
        return bank_img;
    }

    public String getBank_user() {
        return bank_user;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getBank_code() {
        return bank_code;
    }
}
