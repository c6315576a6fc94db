/*
 * Groups a binding string, a list of car records and a single car record. Nothing here requires
 * vipCar to be one of the carVipList entries. The setter stores the list reference it is given, so
 * later changes to that list are visible through the getter.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class CarVipBean extends BaseBean {

	private String binding;

	private List<CarContentBean> carVipList;

	private CarContentBean vipCar;

	public String getBinding() {
		return binding;
	}

	public List<CarContentBean> getCarVipList() {
		return carVipList;
	}

	public CarContentBean getVipCar() {
		return vipCar;
	}

	public void setBinding(String binding) {
		this.binding = binding;
	}

	public void setCarVipList(List<CarContentBean> carVipList) {
		this.carVipList = carVipList;
	}

	public void setVipCar(CarContentBean vipCar) {
		this.vipCar = vipCar;
	}

}
