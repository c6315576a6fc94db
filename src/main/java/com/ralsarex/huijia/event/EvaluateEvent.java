/*
 * Carries one of two codes: 0 after an evaluation succeeds, 1 to open the evaluation page.
 */
package com.ralsarex.huijia.event;

/**
 * @Description: 评价
 */

public class EvaluateEvent {

    public static final int EVALUATE_SUCCESS = 0;
    public static final int GOTO_EVALUATE_PAGE = 1;

    public int code;

    public EvaluateEvent(int code) {
        this.code = code;
    }
}
