/*
 * Gives every subclass Java serialization and a toString that renders its fields as JSON through a
 * new Gson instance.
 */
package com.ralsarex.huijia.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseBean implements Serializable {

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
