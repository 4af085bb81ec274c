// Stand-in for JsBridge: a native handler the page can call by name, answering through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
