/*
 * Holds three string status codes and three int states numbered 0 to 2.
 */
package com.ralsarex.huijia.callback;

public interface ServiceStatus {

    String statusCode100 = "100";
    String statusCode101 = "101";
    String statusCode102 = "102";
    int stateIdle = 0;
    int stateRunning = 1;
    int stateDone = 2;
}
