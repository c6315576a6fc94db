/*
 * When a brand is picked, closes the filter panel, shows the brand name, looks up its id in the
 * activity's CarBrand and reloads shops from the first page.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.bean.my.responsebean.CarBrandItem;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItemContent;
import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了品牌：按该品牌从第一页重新查询门店
 */
class BrandSelectListener implements FilterPopup.OnItemSelectedListener<String> {

	private final WBNewListActivity activity;

	BrandSelectListener(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedTab = 0;
		activity.filterContainer1.removeAllViews();
		activity.brandText.setText(item);
		if (activity.carBrand != null && activity.carBrand.getCarBrandList() != null) {
			for (CarBrandItem group : activity.carBrand.getCarBrandList()) {
				if (group.getBrandList() == null) {
					continue;
				}
				// Matching is by name and does not stop at the first hit, so with duplicate names
				// the last match's id wins. With no match, brandId keeps its previous value.
				for (CarBrandItemContent brand : group.getBrandList()) {
					if (item.equals(brand.getBrandName())) {
						activity.brandId = brand.getBrandId();
					}
				}
			}
		}
		activity.loadShops(true, true);
	}
}
