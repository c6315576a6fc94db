/*
 * Wraps a list of CmsCatalogInfoVO catalogs under the field content, which stays null until set.
 */
package com.ralsarex.lejia.bean.discover.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class PageCmsCatalogInfoVO extends BaseBean {
	private List<CmsCatalogInfoVO> content;

    public List<CmsCatalogInfoVO> getContent() {
        return content;
    }

    public void setContent(List<CmsCatalogInfoVO> content) {
        this.content = content;
    }
}
