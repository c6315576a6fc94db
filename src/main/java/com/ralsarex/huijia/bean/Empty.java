/*
 * A class with no fields or methods of its own.
 */
package com.ralsarex.huijia.bean;

public class Empty {

}
