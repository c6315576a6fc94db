/*
 * Describes one cell of a configurable menu: text and image, a navigation target chosen by
 * gotoType, a login requirement, and row and cell positions with weights. The class holds these
 * values without interpreting them. Whatever reads a cell decides how gotoType selects between
 * gotoClass and gotoUrl.
 */
package com.ralsarex.huijia.bean;

/**
 * 菜单单元格
 */
public class MenuCell extends BaseBean {

    private String menuCode;
    private String menuTitle;
    private String menuSubtitle;
    private String menuPic;
    private String mark; // 角标/附加值
    private String gotoType; // native/html/none
    private String gotoClass; // 原生页面路由
    private String gotoUrl; // 网页地址
    /**
     * gotoMethod is stored as a free string alongside the other goto fields, and no set of values
     * is enforced here.
     */
    private String gotoMethod;
    /**
     * needLogin defaults to false, so a cell without the flag reads as not needing login to any
     * code that checks it.
     */
    private boolean needLogin;
    /**
     * cellNo, cellWeight, rowNo and rowWeight default to 0 when absent. Nothing here checks them
     * for duplicates, negative values or consistency between a cell and its row.
     */
    private int cellNo;
    private int cellWeight;
    private int rowNo;
    private int rowWeight;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getMenuSubtitle() {
        return menuSubtitle;
    }

    public void setMenuSubtitle(String menuSubtitle) {
        this.menuSubtitle = menuSubtitle;
    }

    public String getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(String menuPic) {
        this.menuPic = menuPic;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGotoType() {
        return gotoType;
    }

    public void setGotoType(String gotoType) {
        this.gotoType = gotoType;
    }

    public String getGotoClass() {
        return gotoClass;
    }

    public void setGotoClass(String gotoClass) {
        this.gotoClass = gotoClass;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getGotoMethod() {
        return gotoMethod;
    }

    public void setGotoMethod(String gotoMethod) {
        this.gotoMethod = gotoMethod;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public int getCellNo() {
        return cellNo;
    }

    public void setCellNo(int cellNo) {
        this.cellNo = cellNo;
    }

    public int getCellWeight() {
        return cellWeight;
    }

    public void setCellWeight(int cellWeight) {
        this.cellWeight = cellWeight;
    }

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public int getRowWeight() {
        return rowWeight;
    }

    public void setRowWeight(int rowWeight) {
        this.rowWeight = rowWeight;
    }
}
