/*
 * Turns a share-order response into a ShareOrderVO with fastjson; a null response yields null.
 * requestShareOrder in WXPaySuccessActivity sets this as its request parser.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.requestbean.ShareOrderVO;

/**
 * <p>查询（领取、分享）红包信息解析.<br/>
 */
public class HongbaoQureyShareOrderParser extends BaseParser<ShareOrderVO> {

	@Override
	public ShareOrderVO parseResDate(String response) {
		ShareOrderVO bean = null;
		if (null != response) {
			bean = JSON.parseObject(response,
					ShareOrderVO.class);
		}
		return bean;
	}

}
