package com.ralsarex.huijia.callback;

public interface ParamKeys {

    /**
     * Short parameter key names; the number in each field name matches the number in its value.
     */
    String optionOne = "o1"; // 选项1
    String optionTwo = "o2"; // 选项2
    String paramOne = "p1"; // 参数1
    String paramTwo = "p2"; // 参数2
    String paramThree = "p3"; // 参数3
    String paramFour = "p4"; // 参数4
    String paramFive = "p5"; // 参数5
    String paramTwelve = "p12"; // 参数12
    String paramTwenty = "p20"; // 参数20
    String paramThirty = "p30"; // 参数30
}
