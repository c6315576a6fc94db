/*
 * Parses the image upload response data into a UserPicture, which holds the resulting picture
 * address.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.UserPicture;

/**
 * 上传头像、爱车图片的结果解析：得到图片地址
 */
public class GetUserHeadParser extends ResponseParser<UserPicture> {

	@Override
	public UserPicture parseResDate(String resData) {
		return JSON.parseObject(resData, UserPicture.class);
	}
}
