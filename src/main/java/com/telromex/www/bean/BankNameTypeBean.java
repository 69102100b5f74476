package com.telromex.www.bean;

import java.util.List;

/**
 * A bank a card can be added for, with the card types it offers.
 */
public class BankNameTypeBean {

    private int id;
    private String bank_name;
    private List<TypesBean> types;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    /**
     * A card type: name is shown, type is the value sent when the card is added.
     */
    public static class TypesBean {

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
