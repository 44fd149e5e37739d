package com.taobao.weex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the uni-app/Weex runtime's page instance, a host program that is not rebuilt here.
 */
public class WXSDKInstance {

    private final Context mContext;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void runOnUiThread(Runnable runnable) {
        mUiHandler.post(runnable);
    }

    /**
     * The view the page shows in: the content view of the page's Activity.
     */
    public View getRootView() {
        return ((Activity) mContext).findViewById(android.R.id.content);
    }
}
