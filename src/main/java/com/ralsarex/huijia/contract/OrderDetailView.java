/*
 * Lets a screen receive a loaded at-home car-wash order detail.
 */
package com.ralsarex.huijia.contract;

import com.ralsarex.huijia.bean.SmxcOrderDetailVO;

/**
 * 显示上门洗车订单详情的页面
 */
public interface OrderDetailView {

    void onOrderDetailLoaded(SmxcOrderDetailVO vo);
}
