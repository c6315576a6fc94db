/*
 * Parses a JSON response body into an EvaluateVO with fastjson, and returns null when the body is
 * null.
 */
package com.ralsarex.lejia.order.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.order.responsebean.EvaluateVO;

/**
 * 查询订单评价信息获取  
 * 
 */
public class CommentParser extends ResponseParser <EvaluateVO>{

    @Override
    public EvaluateVO parseResDate(String data) {
        if(data==null){
            return null;
        }
        // Malformed JSON makes fastjson throw here instead of returning null.
        return JSON.parseObject(data, EvaluateVO.class);
    }
}
