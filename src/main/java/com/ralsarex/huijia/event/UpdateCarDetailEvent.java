/*
 * Asks for car details to update, given either a car number or a full AutoVO.
 */
package com.ralsarex.huijia.event;

import com.ralsarex.huijia.bean.AutoVO;

// 更新车辆详情
public class UpdateCarDetailEvent {
    private String carNo;
    private AutoVO autoVO;

    public UpdateCarDetailEvent(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Each constructor fills exactly one field, so receivers must check which getter returns
     * non-null.
     */
    public UpdateCarDetailEvent(AutoVO carDetailVO) {
        this.autoVO = carDetailVO;
    }

    public String getCarNo() {
        return carNo;
    }

    public AutoVO getAutoVO() {
        return autoVO;
    }
}
