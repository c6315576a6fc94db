/*
 * Reports an address choice either as a map PoiItem or as an AddressVO, and each constructor fills
 * exactly one of the two.
 */
package com.ralsarex.huijia.event;

import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.smxc.bean.AddressVO;

/**
 * 选择或定位地址回调
 */

public class OnAddressSelectedEvent {
    public static final int CODE_SET_HOME_OR_ADDRESS = 1;
    public static final int CODE_SELECT = 2;


    /**
     * Neither constructor sets this, so it stays 0 and matches neither constant until a caller
     * assigns it directly.
     */
    public int code;
    public PoiItem poiItem;
    public AddressVO addressVO;

    public OnAddressSelectedEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public OnAddressSelectedEvent(AddressVO addressVO) {
        this.addressVO = addressVO;
    }
}
