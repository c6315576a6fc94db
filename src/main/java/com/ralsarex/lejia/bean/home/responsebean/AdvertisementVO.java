/*
 * Holds one list of AdvertisementNew items; the setter stores the given list reference and the
 * getter returns it, which is null until set.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class AdvertisementVO extends BaseBean {
	private List<AdvertisementNew> advertisementVOs;

	public List<AdvertisementNew> getAdvertisementVOs() {
		return advertisementVOs;
	}

	public void setAdvertisementVOs(List<AdvertisementNew> advertisementVOs) {
		this.advertisementVOs = advertisementVOs;
	}
}
