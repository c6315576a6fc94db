/*
 * Lists sort options. Entries such as "score,desc" put a field before a comma and a direction
 * after it, while the digit strings are bare codes.
 */
package com.ralsarex.huijia.callback;

public interface SortOptions {

    String sortYyxc = "yyxc";
    String sortYknk = "yknk";
    String sortScoreDesc = "score,desc"; // 按照评价分数降序
    String sortSaleAmountDesc = "saleAmount,desc"; // 按照售出数量降序
    String sortPriceAsc = "price,asc"; // 按照价格升序
    String sortZero = "0";
    String sortOne = "1";
    String sortTwo = "2";
    String sortThree = "3";
    String sortFour = "4";
}
