/*
 * Pairs one AlermVO with an alermType string to form one entry of the list that ListAlermListVO
 * holds; both fields are null until set.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 返回消息列表
 * @ClassName: AlermListVO
 */
public class AlermListVO extends BaseBean{
	private AlermVO alermVO;
	private String alermType;
	public String getAlermType() {
		return alermType;
	}
	public AlermVO getAlermVO() {
		return alermVO;
	}
	public void setAlermType(String alermType) {
		this.alermType = alermType;
	}
	public void setAlermVO(AlermVO alermVO) {
		this.alermVO = alermVO;
	}
	
}
