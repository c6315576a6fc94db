/*
 * Common Serializable base, with fixed version id 1, for the bean classes.
 */
package com.ralsarex.lejia.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public BaseBean()
	{
		
	}
}
