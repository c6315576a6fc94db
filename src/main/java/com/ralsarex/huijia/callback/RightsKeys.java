/*
 * Single string key for exercising rights, inlined into callers as a compile-time constant.
 */
package com.ralsarex.huijia.callback;

public interface RightsKeys {

    String exerciseRights = "exercise_rights"; // 行使权益
}
