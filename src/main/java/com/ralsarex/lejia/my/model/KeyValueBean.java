/*
 * A string key/value pair that can hold a list of child pairs, so instances nest into a tree.
 * Equality and hashing cover all three fields and handle nulls, and the child list takes part
 * through its own equals and hashCode, which compare the nested beans element by element.
 */
package com.ralsarex.lejia.my.model;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

/**
 * key value Bean
 */
public class KeyValueBean extends BaseBean {
    private String key;
    private String value;
    /**
     * Stays null unless set through the three-argument constructor or setContainList. The caller's
     * list is stored by reference, so later changes to that list show up here.
     */
    private ArrayList<KeyValueBean> containList;

    public KeyValueBean() {
    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String key, String value, ArrayList<KeyValueBean> containList) {
        this.key = key;
        this.value = value;
        this.containList = containList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<KeyValueBean> getContainList() {
        return containList;
    }

    public void setContainList(ArrayList<KeyValueBean> containList) {
        this.containList = containList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact runtime classes are compared, so a subclass instance never equals a plain
        // KeyValueBean, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        KeyValueBean that = (KeyValueBean) o;

        if (containList != null ? !containList.equals(that.containList) : that.containList != null) {
            return false;
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an all-null bean hashes to 0. Example: key "a" (hash 97) with
        // the other fields null gives 97*31*31 = 93217.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (containList != null ? containList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KeyValueBean:[" +
                "key=" + key + "," +
                "value:" + value + "," +
                "containList:" + containList +
                "]";
    }
}
