/*
 * Holds a WashcardCalcTimesInfoVO list as result, the same shape as WashCardInfo, though the two
 * types can't be used for each other.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

public class WashcardCalcTimesInfoVOs extends BaseBean {

	private ArrayList<WashcardCalcTimesInfoVO> result;

	public ArrayList<WashcardCalcTimesInfoVO> getResult() {
		return result;
	}

	public void setResult(ArrayList<WashcardCalcTimesInfoVO> result) {
		this.result = result;
	}

}
