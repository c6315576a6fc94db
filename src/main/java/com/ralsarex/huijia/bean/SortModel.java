/*
 * Holds one brand for a picker indexed by letter: its id, name, logo path and sort letter.
 */
package com.ralsarex.huijia.bean;

/**
 * 按首字母排序的品牌
 */
public class SortModel extends BaseBean {

    private String brandId;
    private String name;
    private String imagePath;
    /**
     * Nothing here derives the letter from the name, so whoever builds the object must set it
     * before sorting or grouping.
     */
    private String sortLetters;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
