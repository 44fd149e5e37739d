package com.taobao.weex.bridge;

/**
 * Stand-in for the uni-app/Weex runtime's callback that hands a module's answer to the page script.
 */
public interface JSCallback {

    void invoke(Object data);
}
