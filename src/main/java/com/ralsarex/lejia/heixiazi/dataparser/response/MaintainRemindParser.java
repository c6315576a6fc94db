/*
 * Maps a JSON body to one MaintainRemindVO with fastjson. A null or empty body returns null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.requestbean.MaintainRemindVO;

/**
 * 解析保养提醒
 */
public class MaintainRemindParser extends ResponseParser<MaintainRemindVO> {

	@Override
	public MaintainRemindVO parseResDate(String resBody) {
		MaintainRemindVO result = null;
		if (resBody != null && !resBody.equals("")) {
			result = JSON.parseObject(resBody, MaintainRemindVO.class);
		}
		return result;
	}

}
