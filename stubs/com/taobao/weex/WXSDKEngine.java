package com.taobao.weex;

/**
 * Stand-in for the uni-app/Weex runtime's engine, a host program that is not rebuilt here: only the
 * module base class that the project's modules extend.
 */
public class WXSDKEngine {

    /**
     * A module the host makes for a page; the host sets mWXSDKInstance and calls destroy() when
     * the page goes.
     */
    public abstract static class DestroyableModule {

        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
