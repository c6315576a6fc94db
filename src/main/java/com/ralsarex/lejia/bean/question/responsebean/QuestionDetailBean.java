package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 问题详情
 */
public class QuestionDetailBean extends BaseBean {

}
