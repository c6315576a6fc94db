/*
 * Pages of DiscoverArticle items, taking all of its paging from PageBean with the element type
 * fixed.
 */
package com.ralsarex.huijia.bean;

public class DiscoverArticlePage extends PageBean<DiscoverArticle> {

}
