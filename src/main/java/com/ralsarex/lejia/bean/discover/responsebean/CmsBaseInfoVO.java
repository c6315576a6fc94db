/*
 * Describes one content item: its source, title, picture paths, upload date, and collect, read and
 * like flags, plus an optional nested catalog. Catalog id and name come from the nested
 * CmsCatalogInfoVO when one is set, and from this object's own fields otherwise. getUrlList
 * derives a comma-separated string from the picture list and stores it back into urlList.
 */
package com.ralsarex.lejia.bean.discover.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

public class CmsBaseInfoVO extends BaseBean {

	/**
     * 内容来源路径
     */
    private String contentSrc;

    /**
     * 内容图片路径
     */
    private ArrayList<String> contentPictureSrc;
    
    private String cataLogId;

    /**
     * 内容标题
     */
    private String contentTitle;

    /**
     * id
     */
    private String id;

    /**
     * 上传日期
     */
    private String uploadDate;
    
    /**
     * 标题栏目id
     */
    private String titleId;

    /**
     * 是否已收藏
     */
    private boolean collect;

    /**
     * 栏目名称
     */
    private String catalogName;


    private CmsCatalogInfoVO cmsCatalogInfoVO;
    private String urlList;
    /**
     * Both flags start as "0" until a setter or deserialization replaces them.
     */
    private String isRead = "0";//是否已读
    private String isLike = "0";//是否点赞  0没有 1已点赞
    
    /**
     * Once cmsCatalogInfoVO is set, its id is returned even when that id is null, and the local
     * cataLogId is ignored; getCatalogName follows the same rule.
     */
    public String getCataLogId() {
    	return cmsCatalogInfoVO!=null?cmsCatalogInfoVO.getCataLogId():cataLogId;
	}

    public String getCatalogName() {
        return cmsCatalogInfoVO!=null?cmsCatalogInfoVO.getCatalogName():catalogName;
    }

    public CmsCatalogInfoVO getCmsCatalogInfoVO() {
        return cmsCatalogInfoVO;
    }

    public ArrayList<String> getContentPictureSrc() {
        return contentPictureSrc;
    }

    public String getContentSrc() {
        return contentSrc;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getId() {
        return id;
    }

    public String getIsLike() {
		return isLike;
	}

	public String getIsRead() {
		return isRead;
	}

	public String getTitleId() {
		return titleId;
	}

    public String getUploadDate() {
        return uploadDate;
    }

    /**
     * Rebuilds urlList from contentPictureSrc on each call when that list is non-empty; for
     * example, ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". With a null or empty list, it returns
     * whatever was stored last, either a value from setUrlList or null.
     */
    public String getUrlList() {
        if (contentPictureSrc != null && contentPictureSrc.size() > 0) {
            for (int i = 0; i < contentPictureSrc.size(); i++) {
                if (i == 0) {
                    urlList = contentPictureSrc.get(i);
                } else {
                    urlList += "," + contentPictureSrc.get(i);
                }
            }
        }
        return urlList;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCataLogId(String cataLogId) {
		this.cataLogId = cataLogId;
	}

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCmsCatalogInfoVO(CmsCatalogInfoVO cmsCatalogInfoVO) {
        this.cmsCatalogInfoVO = cmsCatalogInfoVO;
    }
    
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setContentPictureSrc(ArrayList<String> contentPictureSrc) {
        this.contentPictureSrc = contentPictureSrc;
    }

    public void setContentSrc(String contentSrc) {
        this.contentSrc = contentSrc;
    }


    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

    public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }

    @Override
    public String toString() {
        return "CmsBaseInfoVO{" +
                "contentSrc='" + contentSrc + '\'' +
                ", contentPictureSrc=" + contentPictureSrc +
                ", contentTitle='" + contentTitle + '\'' +
                '}';
    }
}
