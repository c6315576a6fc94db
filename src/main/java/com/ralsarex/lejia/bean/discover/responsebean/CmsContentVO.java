/*
 * Groups a list of CmsBaseInfoVO content items with the single CmsCatalogInfoVO they belong to.
 * Both stay null until set.
 */
package com.ralsarex.lejia.bean.discover.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

public class CmsContentVO  extends  BaseBean {

	/**
     * 发现内容
     */
    private ArrayList<CmsBaseInfoVO> cmsBaseInfoVOs;
    /**
     * 栏目信息
     */
    private CmsCatalogInfoVO cmsCatalogInfoVO;

    public ArrayList<CmsBaseInfoVO> getCmsBaseInfoVOs() {
        return cmsBaseInfoVOs;
    }

    public CmsCatalogInfoVO getCmsCatalogInfoVO() {
        return cmsCatalogInfoVO;
    }

    public void setCmsBaseInfoVOs(ArrayList<CmsBaseInfoVO> cmsBaseInfoVOs) {
        this.cmsBaseInfoVOs = cmsBaseInfoVOs;
    }

    public void setCmsCatalogInfoVO(CmsCatalogInfoVO cmsCatalogInfoVO) {
        this.cmsCatalogInfoVO = cmsCatalogInfoVO;
    }
}
