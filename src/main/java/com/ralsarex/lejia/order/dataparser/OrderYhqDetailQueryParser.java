/*
 * Converts a response body into a LineitemDTOVOBean through fastjson; TextUtils.isEmpty sends both
 * null and "" straight to the null result.
 */
package com.ralsarex.lejia.order.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;

/**
 * 代金券详情
 * 
 */
public class OrderYhqDetailQueryParser extends ResponseParser <LineitemDTOVOBean>{

    @Override
    public LineitemDTOVOBean parseResDate(String data) {
        if(!TextUtils.isEmpty(data)){
            // Malformed JSON makes fastjson throw here rather than return null.
            return JSON.parseObject(data, LineitemDTOVOBean.class);
        }
        return null;
    }
}
