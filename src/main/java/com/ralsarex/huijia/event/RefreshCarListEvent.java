/*
 * Carries the id of the changed car, fixed at construction and read-only.
 */
package com.ralsarex.huijia.event;

public class RefreshCarListEvent {
    // 车辆状态有改变，刷新车辆列表页

    private String carId;

    public RefreshCarListEvent(String carId) {
        this.carId = carId;
    }

    public String getCarId() {
        return carId;
    }
}
