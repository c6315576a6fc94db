/*
 * Pairs a company code with its display name.
 */
package com.ralsarex.huijia.bean;

/**
 * 公司
 */
public class WcwCompany extends BaseBean {

    /**
     * Both are plain strings with no check, so an entry can carry a code without a name.
     */
    private String companyCode;
    private String companyName;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
