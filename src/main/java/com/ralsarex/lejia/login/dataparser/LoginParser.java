/*
 * Turns the raw text of a login response into a LoginUser with fastjson, and returns null without
 * parsing when the response string is null.
 */
package com.ralsarex.lejia.login.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;

public class LoginParser extends BaseParser<LoginUser>
{
    
    /** {@inheritDoc} */
    @Override
    public LoginUser parseResDate(String resData)
    {
        
        if (resData != null)
        {
            return JSON.parseObject(resData, LoginUser.class);
        }
        
        return null;
    }
    
}
