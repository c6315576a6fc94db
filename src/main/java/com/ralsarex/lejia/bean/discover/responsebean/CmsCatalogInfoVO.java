/*
 * Names a catalog by its id and name. When a CmsBaseInfoVO holds one of these, it returns this id
 * and name in place of its own catalog fields.
 */
package com.ralsarex.lejia.bean.discover.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class CmsCatalogInfoVO extends BaseBean {

	private String cataLogId;

    /**
     * 栏目名称
     */
    private String catalogName;
    private String id;

    public String getCataLogId() {
		return cataLogId;
	}

	public String getCatalogName() {
        return catalogName;
    }

    public String getId() {
        return id;
    }

    public void setCataLogId(String cataLogId) {
		this.cataLogId = cataLogId;
	}

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
