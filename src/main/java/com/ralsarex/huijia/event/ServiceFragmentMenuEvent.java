/*
 * Carries one public, mutable string parameter for the service fragment menu.
 */
package com.ralsarex.huijia.event;

/**
 * Service fragment menu event
 */
public class ServiceFragmentMenuEvent {

    public String param;

    public ServiceFragmentMenuEvent(String param) {
        this.param = param;
    }
}
