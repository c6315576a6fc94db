/*
 * Holds one image folder: its name, its list of ImageItem entries and a separate count field.
 */
package com.ralsarex.lejia.weibaopic;

import java.util.List;

/**
 * ClassName: ImageBucket
 * Description: 封装图片Bucket(文件夹)
 *
 */
public class ImageBucket {
	
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
