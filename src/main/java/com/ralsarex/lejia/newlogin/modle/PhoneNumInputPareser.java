/*
 * Parses a raw response string into PhoneIsRegister with fastjson, so a body such as
 * {"registered":true} sets the flag through setRegistered.
 */
package com.ralsarex.lejia.newlogin.modle;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.newlogin.bean.PhoneIsRegister;

public class PhoneNumInputPareser extends ResponseParser<PhoneIsRegister> {
    @Override
    public PhoneIsRegister parseResDate(String res) {
        PhoneIsRegister phoneIsRegister = null;

        // A null response returns null without parsing, so a caller can get no bean at all.
        if(res != null){
            phoneIsRegister = JSON.parseObject(res, PhoneIsRegister.class);
        }

        return phoneIsRegister;
    }
}
