/*
 * Serializable holder for one picture's id, thumbnail and source paths, and selection flag.
 */
package com.ralsarex.lejia.weibaopic;

import java.io.Serializable;

/**
 * 每一张图片数据
 * 
 * */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;// 缩略图路径
	public String sourcePath;// 源图片路径
	/**
	 * Starts unselected on every new item.
	 */
	public boolean selected = false;// 是否被选择
}
