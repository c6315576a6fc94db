/*
 * Fixes PageBean's element type to SingleTripVO so callers need no type argument.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.PageBean;

public class DayTripPage extends PageBean<SingleTripVO> {

}
