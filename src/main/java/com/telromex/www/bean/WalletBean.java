/*
 * Read-only record of one withdrawal, filled by reflection from deserialized data and exposed
 * through getters.
 */
package com.telromex.www.bean;

/**
 * A withdrawal record of the wallet.
 */
public class WalletBean {

    private String status_text;
    private String created_at;
    /**
     * money and charge are Strings, shown as received and never summed here.
     */
    private String money;
    private String charge;
    private String remark;

    public String getStatus_text() {
        return status_text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMoney() {
        return money;
    }

    public String getCharge() {
        return charge;
    }

    public String getRemark() {
        return remark;
    }
}
