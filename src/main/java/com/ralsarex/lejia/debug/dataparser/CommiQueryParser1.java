/*
 * Turns a paged commodity-query response string into a map. The "content" array becomes a list of
 * Commodity beans under "commoditys". The paging fields sort, numberOfElements, totalPages and
 * lastPage are copied in as strings. A null input returns null, and JSON that cannot be read is
 * reported as a DataException.
 */
package com.ralsarex.lejia.debug.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.debug.responsebean.Commodity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 商品查询解析器（返回查询到的商品信息）
 */
public class CommiQueryParser1 extends ResponseParser<Map<String, Object>> {

	@Override
	public Map<String, Object> parseResDate(String responseStr)
			throws DataException {
		Map<String, Object> data = null;
		if (responseStr != null) {
			try {
				JSONObject obj = new JSONObject(responseStr);
				// optString gives an empty string when "content" is absent, so that case reaches
				// fastjson's parseArray as empty text.
				List<Commodity> commoditys = JSON.parseArray(obj.optString("content"), Commodity.class); // 获取商品信息
				String sort = obj.optString("sort");
				String numberOfElements = obj.optString("numberOfElements");
				String totalPages = obj.optString("totalPages");
				// Paging values are stored as text even when the JSON holds numbers, so callers
				// must parse them themselves.
				String lastPage = obj.optString("lastPage");

				data = new HashMap<String, Object>();
				data.put("commoditys", commoditys);
				data.put("sort", sort);
				data.put("numberOfElements", numberOfElements);
				data.put("totalPages", totalPages);
				data.put("lastPage", lastPage);

			} catch (JSONException e) {
				e.printStackTrace();
				// The original JSONException is printed but not chained, so callers only see a
				// generic message.
				throw new DataException("parser data exception");
			}
		}
		return data;

	}
}
