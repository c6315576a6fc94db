package com.ralsarex.huijia.event;

/**
 * City switch event
 */
public class CitySwitchEvent {
}
