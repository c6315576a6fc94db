/*
 * Empty interface from which BaseHttp builds its Retrofit proxy.
 */
package com.ralsarex.lejia.pub.http;

public interface HttpRequest {
}
