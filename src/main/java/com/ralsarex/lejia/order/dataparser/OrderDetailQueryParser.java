/*
 * Parses a JSON response body into an OrderContentBean with fastjson; a null or empty body returns
 * null without reaching the parser.
 */
package com.ralsarex.lejia.order.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 查询订单商品信息获取  
 * 
 */
public class OrderDetailQueryParser extends ResponseParser <OrderContentBean>{

    @Override
    public OrderContentBean parseResDate(String data) {
        if(!TextUtils.isEmpty(data)){
            // Malformed JSON makes fastjson throw rather than return null.
            return JSON.parseObject(data, OrderContentBean.class);
        }
        return null;
    }
}
