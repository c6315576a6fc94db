// Stand-in for Umeng Social's CallbackConfig: ICallbackListener is the type of every share and
// follow listener. The stand-in shares nothing, so no listener is ever called.
package com.umeng.socialize.bean;

public class CallbackConfig {

    public interface ICallbackListener {
    }
}
