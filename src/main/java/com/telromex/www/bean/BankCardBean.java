package com.telromex.www.bean;

/**
 * A bank card the user has bound. bank_card_no holds only the trailing digits.
 */
public class BankCardBean {

    private int id;
    private String bank_name;
    private String bank_type;
    private String bank_card_no;
    private String bank_icon;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public String getBank_icon() {
        return bank_icon;
    }
}
