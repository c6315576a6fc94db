/*
 * Wraps a list of maintenance order rows under content. Each row is a ContentBean holding order
 * id, product, time, place, price and count. Only storage happens here, with no totals or ordering
 * computed.
 */
package com.ralsarex.huijia.bean;

import java.util.List;

/**
 * 保养记录
 */
public class MaintainRecordsBean extends BaseBean {

    /**
     * content is null until set, so readers should handle a missing list as well as an empty one.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 一条保养订单
     */
    public static class ContentBean extends BaseBean {

        private String orderId;
        private String productName;
        private String productPic;
        private String orderTime;
        private String location;
        /**
         * productSalePrice is an int, so any fractional amount has to arrive already in a smaller
         * unit; it reads 0 when absent.
         */
        private int productSalePrice;
        /**
         * count reads 0 when absent, and no line total of count times price is computed in this
         * class.
         */
        private int count;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getProductSalePrice() {
            return productSalePrice;
        }

        public void setProductSalePrice(int productSalePrice) {
            this.productSalePrice = productSalePrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
