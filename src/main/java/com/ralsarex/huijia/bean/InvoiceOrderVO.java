/*
 * Holds the invoice title and content for an order as two strings with plain accessors.
 */
package com.ralsarex.huijia.bean;

/**
 * 订单发票
 */
public class InvoiceOrderVO extends BaseBean {

    /**
     * Both fields are null until set, and no length or blank check happens here.
     */
    private String invoiceTitle;
    private String invoiceContent;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }
}
