/*
 * Holds a city's name, code and pinyin; the two-argument constructor leaves pinyin null.
 */
package com.ralsarex.huijia.bean;

/**
 * 城市：名称、编码和拼音首字母分组
 */
public class City extends BaseBean {

    /**
     * Explicit version id used by Java serialization.
     */
    private static final long serialVersionUID = 1L;

    private String name; // 城市名称
    private String code; // 城市编码
    private String pinyin; // 拼音/首字母

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public City(String name, String code, String pinyin) {
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
