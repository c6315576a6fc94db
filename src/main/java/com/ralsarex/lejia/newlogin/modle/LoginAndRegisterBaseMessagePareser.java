/*
 * Turns a raw response string into a BaseMessage with fastjson, matching the JSON keys to its code
 * and message properties.
 */
package com.ralsarex.lejia.newlogin.modle;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.newlogin.bean.BaseMessage;

public class LoginAndRegisterBaseMessagePareser extends ResponseParser<BaseMessage>{
    @Override
    public BaseMessage parseResDate(String res) {
        BaseMessage message = null;

        // A null response skips parsing and returns null, so callers must handle a null message.
        if(res != null){
            message = JSON.parseObject(res, BaseMessage.class);
        }

        return message;
    }
}
