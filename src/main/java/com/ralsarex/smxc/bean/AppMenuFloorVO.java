/*
 * Describes one floor of an app menu layout: its order, title and subtitle, an optional "more"
 * link, a display style, column and row limits, an AppMenuVO and a whRatio. The class has plain
 * fields with getters and setters, and nothing is validated or derived.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.BaseBean;

public class AppMenuFloorVO extends BaseBean
{

    /**
     * sort holds the floor number and defaults to 0 when never set.
     */
    private int sort; // 楼层数

    private String title;

    private String subTitle;
    
    private String moreGotoType;

    private String hasMoreUrl;

    /**
     * hasMore is independent of hasMoreUrl and moreGotoType, so setting one does not update the
     * others.
     */
    private boolean hasMore;

    private String floorStyle; // 展示类型

    /**
     * maxCell and maxRow default to 0 when unset, and nothing here enforces that they are
     * positive.
     */
    private int maxCell;// 最大的列数

    private int maxRow;// 最大的行数
    
    private AppMenuVO appMenuVO;
    
    /**
     * whRatio is a double and defaults to 0.0 when never set.
     */
    private double whRatio;

    public int getSort()
    {
        return sort;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    public String getMoreGotoType()
    {
        return moreGotoType;
    }

    public void setMoreGotoType(String moreGotoType)
    {
        this.moreGotoType = moreGotoType;
    }

    public String getHasMoreUrl()
    {
        return hasMoreUrl;
    }

    public void setHasMoreUrl(String hasMoreUrl)
    {
        this.hasMoreUrl = hasMoreUrl;
    }

    /**
     * The getter is named isHasMore, so bean tools see the boolean property as hasMore.
     */
    public boolean isHasMore()
    {
        return hasMore;
    }

    public void setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    public String getFloorStyle()
    {
        return floorStyle;
    }

    public void setFloorStyle(String floorStyle)
    {
        this.floorStyle = floorStyle;
    }

    public int getMaxCell()
    {
        return maxCell;
    }

    public void setMaxCell(int maxCell)
    {
        this.maxCell = maxCell;
    }

    public int getMaxRow()
    {
        return maxRow;
    }

    public void setMaxRow(int maxRow)
    {
        this.maxRow = maxRow;
    }

    public AppMenuVO getAppMenuVO()
    {
        return appMenuVO;
    }

    public void setAppMenuVO(AppMenuVO appMenuVO)
    {
        this.appMenuVO = appMenuVO;
    }

	public double getWhRatio() {
		return whRatio;
	}

	public void setWhRatio(double whRatio) {
		this.whRatio = whRatio;
	}
    
}
