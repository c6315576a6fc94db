/*
 * Turns the raw order-list response body into a PageMallOrderListVO with fastjson, logging the
 * body at debug level first; a null body is not parsed and null is returned.
 */
package com.ralsarex.lejia.order.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageMallOrderListVO;

public class OrdersQueryListParser extends ResponseParser<PageMallOrderListVO> {

    @Override
    public PageMallOrderListVO parseResDate(String data) {
        PageMallOrderListVO mallList = null;
        if (data != null) {
            LogUtil.debug("queryOrdersList--resBody--" +data);
            mallList = JSON.parseObject(data, PageMallOrderListVO.class);
        }
        return mallList;
    }

}
