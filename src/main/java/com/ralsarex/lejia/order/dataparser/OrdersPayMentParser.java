/*
 * Parses a JSON response body into a PaymentVO with fastjson; only a null body returns null, and
 * an empty body still reaches the parser.
 */
package com.ralsarex.lejia.order.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;

/**
 * 查询订单支付方式获取  
 * 
 */
public class OrdersPayMentParser extends ResponseParser<PaymentVO> {

    @Override
    public PaymentVO parseResDate(String data) {
        if (data == null) {
            return null;
        }
        return JSON.parseObject(data, PaymentVO.class);
    }
}
