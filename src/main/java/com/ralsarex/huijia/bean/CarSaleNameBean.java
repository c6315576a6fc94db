/*
 * Sale model list whose items declare id and sale_name themselves instead of extending IdNameItem,
 * so they expose getSale_name rather than getName.
 */
package com.ralsarex.huijia.bean;

/**
 * 销售车型列表
 */
public class CarSaleNameBean extends DataListBean<CarSaleNameBean.DataBean> {

    public static class DataBean extends BaseBean {

        private String id;
        private String sale_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSale_name() {
            return sale_name;
        }

        public void setSale_name(String sale_name) {
            this.sale_name = sale_name;
        }
    }
}
