package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

//一键查车返回Model
public class CheckFaultBean extends BaseBean {
	
}
