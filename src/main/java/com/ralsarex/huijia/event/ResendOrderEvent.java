/*
 * Declares an empty class; an instance holds no data beyond its type.
 */
package com.ralsarex.huijia.event;

public class ResendOrderEvent {
}
