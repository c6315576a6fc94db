/*
 * Generic list result whose items sit in data; the nested IdNameItem gives subclasses a shared
 * item type with id and name.
 */
package com.ralsarex.huijia.bean;

import java.util.List;

/**
 * 车型资料接口的列表结果：数据项放在 data 里
 *
 * @param <T> 数据项类型
 */
public class DataListBean<T> extends BaseBean {

    /**
     * Null until it is set.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * 带 id 和 name 的数据项
     */
    public static class IdNameItem extends BaseBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
