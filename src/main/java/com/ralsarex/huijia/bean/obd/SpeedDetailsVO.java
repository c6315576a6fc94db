/*
 * Holds one speed-range entry of a fuel breakdown: the range as text and three int figures. Unlike
 * the other beans it does not extend BaseBean, and nothing is derived; each getter returns what
 * was set, or zero or null by default.
 */
package com.ralsarex.huijia.bean.obd;

/**
 * @describe 车速详情-油耗
 */
public class SpeedDetailsVO {
	/** 速度范围 */
	private String speedRange;
	/** 速度范围中燃油经济率值 */
	private int currentConsumption;
	/** 速度范围中燃油经济率 */
	private int fuelRatio;
	/** 该车速的总油耗 */
	private int totalFuelConsumption;

	/**
	 * Free text; no bounds are parsed from it here.
	 */
	public String getSpeedRange() {
		return speedRange;
	}

	public void setSpeedRange(String speedRange) {
		this.speedRange = speedRange;
	}

	public int getCurrentConsumption() {
		return currentConsumption;
	}

	public void setCurrentConsumption(int currentConsumption) {
		this.currentConsumption = currentConsumption;
	}

	public int getFuelRatio() {
		return fuelRatio;
	}

	public void setFuelRatio(int fuelRatio) {
		this.fuelRatio = fuelRatio;
	}

	public int getTotalFuelConsumption() {
		return totalFuelConsumption;
	}

	public void setTotalFuelConsumption(int totalFuelConsumption) {
		this.totalFuelConsumption = totalFuelConsumption;
	}
}
