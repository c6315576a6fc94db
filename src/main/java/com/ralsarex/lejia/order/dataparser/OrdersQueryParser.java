/*
 * Parses the JSON response body into an OrderBean through fastjson, and returns null for a null
 * body.
 */
package com.ralsarex.lejia.order.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;

/**
 * 查询订单信息获取  
 * 
 */
public class OrdersQueryParser extends ResponseParser <OrderBean>{

    @Override
    public OrderBean parseResDate(String data) {
        if(data==null){
            return null;
        }
        // Malformed JSON makes fastjson throw rather than return null.
        return JSON.parseObject(data, OrderBean.class);
    }
}
