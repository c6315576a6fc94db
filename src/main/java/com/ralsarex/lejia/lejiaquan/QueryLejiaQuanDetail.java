/*
 * Fetches one commodity's details with an HTTP GET and hands the parsed CommodityVO to a
 * caller-supplied listener. The commodity is addressed either by commodity id (excute) or by SKU
 * id (excuteSkuId), and both delegate to query. query builds the Request with a
 * CommodityVOQueryParser and the session headers, then runs it through an Action. The listener is
 * called only when the response carries a non-null CommodityVO, and it gets the id that was
 * queried.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityVOQueryParser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 乐驾券详情查询
 *
 */
public class QueryLejiaQuanDetail {
	/**
	 * 商品详情查询接口
	 * @param context
	 * @param id
	 * @param isSkuId
	 * @param successListener
	 */
    public void query(Context context, final String id,boolean isSkuId, final QueryLejiaQuanDetailSuccessListener successListener){
    	final CommodityVOQueryParser parser = new CommodityVOQueryParser();
		final Request<CommodityVO> req = new Request<CommodityVO>();
		// Example: id "42" with isSkuId true gives BASE_URL + "/commodity/sku/42", and with false
		// gives BASE_URL + "/commodity/42".
		if(isSkuId)
			req.setUrl(LoginManager.BASE_URL + "/commodity/sku/" + id+"");
		else
			req.setUrl(LoginManager.BASE_URL + "/commodity/" + id+"");
		
		req.setRequestMethod(Request.METHOD_GET);
		req.setBaseParser(parser);
		HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeader();
		// Headers are attached only when the session header map is non-null; otherwise the request
		// is sent with no headers set here.
		if (reqHeaders != null) {
			req.setHeaderMap(reqHeaders);
		}
		Action action = new Action(context);
		action.execute(req, new OnResponseListener<CommodityVO>() {
			// This callback and the data and server error callbacks are empty, so on any failure
			// successListener is never called and the caller hears nothing.
			@Override
			public void onResponseConnectionError(
					Request<CommodityVO> request, int statusCode) {
			}

			@Override
			public void onResponseDataError(Request<CommodityVO> request) {}

			@Override
			public void onResponseFinished(
					Request<CommodityVO> request,
					Response<CommodityVO> response) {
				// The queried id is returned alongside the result so the listener can match each
				// answer to the id it asked for.
				if(response.getT()!=null){
					successListener.onSuccess(response.getT(),id);
				}
			}

			@Override
			public void onResponseFzzError(Request<CommodityVO> request,
					Response.ErrorMsg errorMsg) {
			}
		});
    }
    
    /**
     * 通过id查询商品详情 id:商品id
     * @param context
     * @param id
     */
    public void excute(Context context, String id,final QueryLejiaQuanDetailSuccessListener successListener){
    	query(context,id,false,successListener);
    }
    
    /**
     * 通过skuId查询商品详情
     * @param context
     * @param skuId
     */
    public void excuteSkuId(Context context, String skuId,final QueryLejiaQuanDetailSuccessListener successListener){
    	query(context,skuId,true,successListener);
    }
    
    /**
     * 成功回调
     */
    public interface QueryLejiaQuanDetailSuccessListener{
    	void onSuccess(CommodityVO response, String param);
    }
   
}
