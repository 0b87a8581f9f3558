/*
 * Holds a list row's display text and an optional second string; with the one-argument constructor
 * that second string stays null.
 */
package com.telrovex.newputydemo.bean;

/**
 * One row of a list: the text shown, and for a printer its address.
 */
public class StringListBean {

    private String name;
    private String data;

    public StringListBean(String name) {
        this.name = name;
    }

    public StringListBean(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
