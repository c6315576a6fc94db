/*
 * Holds one question: its id, title, text, creator id and nickname, creation time, the car brand,
 * factory and series as text, and a nested CarSeriesVO.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 问题
 */
public class QuestionVO extends BaseBean {

	private String questionId;
	private String title;
	private String content;
	private String createrId;
	private String createrNickName;
	/**
	 * Unparsed text, so ordering questions by it needs parsing unless the format happens to sort
	 * as text.
	 */
	private String createTime;
	/**
	 * carBrand, carFactory and carSeries are separate from carSeriesVO, and nothing here keeps the
	 * two forms in step, so updating one leaves the other unchanged.
	 */
	private String carBrand;
	private String carFactory;
	private String carSeries;
	/**
	 * Stored by reference, so changes made to the CarSeriesVO after setCarSeriesVO show through
	 * getCarSeriesVO; it is null until set.
	 */
	private CarSeriesVO carSeriesVO;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreaterId() {
		return createrId;
	}

	public void setCreaterId(String createrId) {
		this.createrId = createrId;
	}

	public String getCreaterNickName() {
		return createrNickName;
	}

	public void setCreaterNickName(String createrNickName) {
		this.createrNickName = createrNickName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCarFactory() {
		return carFactory;
	}

	public void setCarFactory(String carFactory) {
		this.carFactory = carFactory;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	public CarSeriesVO getCarSeriesVO() {
		return carSeriesVO;
	}

	public void setCarSeriesVO(CarSeriesVO carSeriesVO) {
		this.carSeriesVO = carSeriesVO;
	}
}
