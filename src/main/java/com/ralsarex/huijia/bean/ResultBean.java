/*
 * Holds what a generic result screen shows: a title, a description, a button label with the
 * activity class it opens, an optional list of label and value pairs, extra String parameters, and
 * a result type. The constructor fills the four core fields, and the list, map and type are set
 * afterwards through their setters.
 */
package com.ralsarex.huijia.bean;

import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 返回通用界面的数据对象
 * 
 */
public class ResultBean extends BaseBean {
	/** 支付成功类型 */
	public static final int RESULT_TYPE_PAY = 1;
	// 信息属性列表
	private ArrayList<Pair<CharSequence, CharSequence>> attrList;
	// 携带的其他值
	private HashMap<String, String> intentParamMap;
	// 结果页面类型
	private int resultType = -1;

	/**
	 * attrList and intentParamMap are not touched here, so they stay null until their setters run,
	 * and resultType keeps its initial -1.
	 */
	public ResultBean(String tilte, String resultInfo,
			Class<? extends AppCompatActivity> buttonRedirect, String buttonText) {
		super();
		this.tilte = tilte;
		this.resultInfo = resultInfo;
		this.buttonRedirect = buttonRedirect;
		this.buttonText = buttonText;
	}

	// 结果页面标题
	private String tilte;
	// 结果描述
	private String resultInfo;
	// 按钮跳转地点
	private Class<? extends AppCompatActivity> buttonRedirect;
	// 按钮文字
	private String buttonText;

	public String getTilte() {
		return tilte;
	}

	public void setTilte(String tilte) {
		this.tilte = tilte;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

	/**
	 * Returns the activity class itself, not an instance.
	 */
	public Class<? extends AppCompatActivity> getButtonRedirect() {
		return buttonRedirect;
	}

	public void setButtonRedirect(Class<? extends AppCompatActivity> buttonRedirect) {
		this.buttonRedirect = buttonRedirect;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public ArrayList<Pair<CharSequence, CharSequence>> getAttrList() {
		return attrList;
	}

	public void setAttrList(ArrayList<Pair<CharSequence, CharSequence>> attrList) {
		this.attrList = attrList;
	}

	public HashMap<String, String> getIntentParamMap() {
		return intentParamMap;
	}

	public void setIntentParamMap(HashMap<String, String> intentParamMap) {
		this.intentParamMap = intentParamMap;
	}

	/**
	 * Returns -1 when never set, which matches no type constant such as RESULT_TYPE_PAY.
	 */
	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

}
