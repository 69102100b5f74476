/*
 * Holds bank_id, cate and bank_name with plain, unchecked accessors, and all three start as null.
 */
package com.telromex.www.bean;

public class PayTypeBean {

    /**
     * Both ids are boxed Integers, so comparing two of them with == compares references, and that
     * fails for equal values outside the small cached range.
     */
    private Integer bank_id;
    private Integer cate;
    private String bank_name;

    public Integer getBank_id() {
        return bank_id;
    }

    public void setBank_id(Integer bank_id) {
        this.bank_id = bank_id;
    }

    public Integer getCate() {
        return cate;
    }

    public void setCate(Integer cate) {
        this.cate = cate;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
