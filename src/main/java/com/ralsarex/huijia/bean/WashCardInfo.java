/*
 * Wraps a WashcardCalcTimesInfoVO list in a BaseBean; getResult returns that list itself, null
 * until set.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

public class WashCardInfo extends BaseBean {

	private ArrayList<WashcardCalcTimesInfoVO> result;

	public ArrayList<WashcardCalcTimesInfoVO> getResult() {
		return result;
	}

	public void setResult(ArrayList<WashcardCalcTimesInfoVO> result) {
		this.result = result;
	}

}
