/*
 * Pairs a default RedPacketVO with a list of red packets. The default is a separate reference and
 * is not looked up in or checked against the list.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class RedPacketPayVO extends BaseBean {
	private RedPacketVO defaultRedPacketVO;
	private ArrayList<RedPacketVO> redPacketVOList;

	public RedPacketVO getDefaultRedPacketVO() {
		return defaultRedPacketVO;
	}

	public void setDefaultRedPacketVO(RedPacketVO defaultRedPacketVO) {
		this.defaultRedPacketVO = defaultRedPacketVO;
	}

	public ArrayList<RedPacketVO> getRedPacketVOList() {
		return redPacketVOList;
	}

	public void setRedPacketVOList(ArrayList<RedPacketVO> redPacketVOList) {
		this.redPacketVOList = redPacketVOList;
	}

}
