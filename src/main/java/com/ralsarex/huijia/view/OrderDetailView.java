package com.ralsarex.huijia.view;

/**
 * 订单详情相关页面的标记接口
 */
public interface OrderDetailView {
}
