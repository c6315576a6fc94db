/*
 * Configures a Retrofit RestAdapter with a Gson converter, full request logging through L and
 * MyErrorHandler. It exposes the generated HttpRequest proxy to subclasses through mRequest.
 */
package com.ralsarex.lejia.pub.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.log.L;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class BaseHttp {

	private static final String API_URL = "http://172.16.128.160:8080/user/rest";
	protected HttpRequest mRequest;

	class MyErrorHandler implements ErrorHandler {
		@Override
		public Throwable handleError(RetrofitError cause) {
			AppException appException;

			Response r = cause.getResponse();
			if (r != null ) {				
				L.v(r.getStatus()+r.getReason());
				appException = new AppException(r.getStatus()+r.getReason());
			} else {
				appException = new AppException("接口调用异常，未访问到服务器！");
			}

			return appException;
		}
	}

	public BaseHttp() {


		Gson gson = new GsonBuilder().create();
		RestAdapter.Builder builder = new RestAdapter.Builder();
		builder.setEndpoint(API_URL)
		.setConverter(new GsonConverter(gson));

		builder.setLog(new RestAdapter.Log() {

			@Override
			public void log(String msg) {
				L.v(msg);
			}
		}).setLogLevel(RestAdapter.LogLevel.FULL).setErrorHandler( new MyErrorHandler());

		RestAdapter restAdapter = builder
		.setEndpoint( API_URL)
		.setConverter(new GsonConverter(gson))
		.build();
		// Because HttpRequest declares no methods, the proxy offers no calls yet.
		mRequest = restAdapter.create(HttpRequest.class);
	}

}
