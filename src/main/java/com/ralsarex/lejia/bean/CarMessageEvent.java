/*
 * Event object pairing an int code with a CarContentBean, both set in one step by its constructor.
 */
package com.ralsarex.lejia.bean;

import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

public class CarMessageEvent extends MessageEvent{
	public static int SHOW_CAR_INFORMATION =9001;
	
	public int code;
	public String message;
	public CarContentBean car;
	
	
	/**
	 * Sets only code and car; message keeps its default null.
	 */
	public CarMessageEvent(int code,CarContentBean car){
        this.code=code;
        this.car = car;
    }
	
	public CarContentBean getCar() {
		return car;
	}
	
	
	
}
