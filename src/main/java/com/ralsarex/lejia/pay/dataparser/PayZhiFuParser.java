/*
 * Maps the third-party payment response body to a TPayBean through fastjson; a null body is not
 * parsed and null is returned.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.TPayBean;

public class PayZhiFuParser extends ResponseParser<TPayBean> {

    @Override
    public TPayBean parseResDate(String data) {
        TPayBean tPayBean = null;
        if (data != null) {
            tPayBean = JSON.parseObject(data, TPayBean.class);

        }
        return tPayBean;
    }

}
