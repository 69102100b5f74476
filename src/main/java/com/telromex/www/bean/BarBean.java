/*
 * Pairs two int values that the only constructor requires up front; either one can later be
 * replaced through its setter, which does no checks.
 */
package com.telromex.www.bean;

public class BarBean {
    int anInt;
    int anIn1;

    public BarBean(int anInt, int anIn1) {
        this.anInt = anInt;
        this.anIn1 = anIn1;
    }

    public int getAnInt() {
        return anInt;
    }

    public void setAnInt(int anInt) {
        this.anInt = anInt;
    }

    public int getAnIn1() {
        return anIn1;
    }

    public void setAnIn1(int anIn1) {
        this.anIn1 = anIn1;
    }
}
