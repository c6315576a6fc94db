package com.ralsarex.framework.net.fgview;

import com.ralsarex.framework.net.exception.DataException;

/**
 * 响应解析器：把接口返回的数据文本解析为T
 */
public abstract class ResponseParser<T> {

    /**
     * @param resData 接口返回的数据文本
     * @throws DataException 数据缺失或格式不对
     */
    public abstract T parseResDate(String resData) throws DataException;
}
