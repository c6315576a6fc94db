/*
 * Holds one article for a listing: title, content source, picture URLs, read and like flags,
 * upload time, a collect flag and catalog details. The catalog name and id come from the nested
 * catalog object when one is set, and fall back to the plain fields otherwise. The comma-joined
 * URL string is rebuilt from the picture list every time it is read.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.framework.db.annotation.Id;

import java.util.ArrayList;

/**
 *  发现里面的文章
 */
public class DiscoverArticle extends BaseBean{
	
	private String id;

	private Catalog cmsCatalogInfoVO;
	private String contentTitle;
	private String contentSrc;
	/**
	 * The read and like flags are strings that start as "0" rather than null, so a fresh article
	 * already has a value for both.
	 */
	private String isRead="0";
    private String isLike="0";
    private ArrayList<String> contentPictureSrc;
    private String urlList;
    /**发表时间*/
    private String uploadDate; 
    private boolean collect;
    /**标签所属id*/
    @Id
    private String titleId;
    
    private String catalogName;
    private String cataLogId;
    
	public String getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(String uploadDate) {
		this.uploadDate = uploadDate;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContentSrc() {
		return contentSrc;
	}

	public void setContentSrc(String contentSrc) {
		this.contentSrc = contentSrc;
	}

	public ArrayList<String> getContentPictureSrc() {
		return contentPictureSrc;
	}

	public void setContentPictureSrc(ArrayList<String> contentPictureSrc) {
		this.contentPictureSrc = contentPictureSrc;
	}

	public Catalog getCmsCatalogInfoVO() {
		return cmsCatalogInfoVO;
	}

	public void setCmsCatalogInfoVO(Catalog cmsCatalogInfoVO) {
		this.cmsCatalogInfoVO = cmsCatalogInfoVO;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public String getIsLike() {
		return isLike;
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	/**
	 * A non-null cmsCatalogInfoVO always wins, so while it is set a value given to setCatalogName
	 * is stored but never returned.
	 */
	public String getCatalogName() {
		return cmsCatalogInfoVO != null ? cmsCatalogInfoVO.getCatalogName() : catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	/**
	 * Uses the same precedence as getCatalogName: a non-null nested catalog hides the plain
	 * cataLogId field.
	 */
	public String getCataLogId() {
		return cmsCatalogInfoVO != null ? cmsCatalogInfoVO.getCataLogId() : cataLogId;
	}

	public void setCataLogId(String cataLogId) {
		this.cataLogId = cataLogId;
	}

	/**
	 * Joins the picture list with commas and also overwrites the urlList field with the result;
	 * for example, ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". If the list is null or empty the field
	 * is left alone, so whatever setUrlList stored (or null) is returned.
	 */
	public String getUrlList() {
		if (contentPictureSrc != null && contentPictureSrc.size() > 0) {
			for (int i = 0; i < contentPictureSrc.size(); i++) {
				if (i == 0) {
					urlList = contentPictureSrc.get(i);
				} else {
					urlList = urlList + "," +contentPictureSrc.get(i);
				}
			}
		}
		return urlList;
	}

	public void setUrlList(String urlList) {
		this.urlList = urlList;
	}
}
