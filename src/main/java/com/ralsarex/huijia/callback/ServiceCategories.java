/*
 * Gathers category names, service code strings and an array of int service codes.
 */
package com.ralsarex.huijia.callback;

public interface ServiceCategories {

    String cleanCategory = "clean"; // 洗护
    String maintainCategory = "maintain"; // 保养
    String beautyCategory = "beauty"; // 美容
    String serviceCodeA = "23010000";
    String serviceCodeB = "23020000";
    String serviceCodeC = "18000000";
    String repairCategory = "repair"; // 维修
    /**
     * Only the array reference is final, so every reader shares and sees the same elements. These
     * codes are ints, while serviceCodeA to serviceCodeC are strings.
     */
    int[] serviceCodeList = {
            18010100, 18010200, 18020100, 18020200
    };
}
