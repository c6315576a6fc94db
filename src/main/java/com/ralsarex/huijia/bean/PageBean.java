/*
 * Holds one page of a paged result together with counts for the whole set; nothing is computed or
 * checked.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 分页数据
 *
 * @param <T> 每页的数据项类型
 */
public class PageBean<T> extends BaseBean {

    /**
     * content can be null when not set, and its length is not checked against size.
     */
    private ArrayList<T> content; // 本页数据
    private int totalPages; // 总页数
    private int totalElements; // 总条数
    /**
     * With zero-based numbering, the last page has number totalPages minus 1, for example 2 when
     * totalPages is 3.
     */
    private int number; // 当前页，从 0 开始
    private int size; // 每页条数

    public ArrayList<T> getContent() {
        return content;
    }

    public void setContent(ArrayList<T> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
