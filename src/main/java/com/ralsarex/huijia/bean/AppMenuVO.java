/*
 * Holds a menu as rows of cells with a shared row height, and can flatten all rows into one list
 * of cells.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.framework.util.CollectionUtils;

import java.util.ArrayList;

public class AppMenuVO extends BaseBean {


    private int rowHeight;

    private MenuRow[] rows;

    public MenuRow[] getRows() {
        return rows;
    }


    public void setRows(MenuRow[] rows) {
        this.rows = rows;
    }


    /**
     * Returns null rather than an empty list when rows is empty. Otherwise it walks the rows in
     * order and appends every cell of each non-null, non-empty row, so a menu whose rows are all
     * empty yields an empty list.
     */
    public ArrayList<MenuCell> getAllCellList() {
        if (!CollectionUtils.isArrayEmpty(rows)) {
            ArrayList<MenuCell> list = new ArrayList<MenuCell>(5);
            MenuCell[] cells;
            for (MenuRow row : rows) {
                if (row != null && !CollectionUtils.isArrayEmpty(row.getCells())) {
                    cells = row.getCells();
                    for (MenuCell cell : cells) {
                        list.add(cell);
                    }
                }

            }
            return list;
        }
        return null;
    }


    public int getRowHeight() {
        return rowHeight;
    }


    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }


}
