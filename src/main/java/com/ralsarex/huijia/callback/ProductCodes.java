/*
 * Two product codes kept as strings; productCode keeps its leading zero only as text, since as an
 * int "010006" would become 10006.
 */
package com.ralsarex.huijia.callback;

public interface ProductCodes {

    String productCode = "010006";
    String localProductCode = "LOCAL_9";
}
