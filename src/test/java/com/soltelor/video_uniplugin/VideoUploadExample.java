/*
 * Creates the module class named in the dcloud_uniplugins.json asset, gives it a page instance,
 * and makes every call through the @JSMethod check in call(); nothing is asserted, only printed.
 * The upload is polled until a toast, a result or 30 seconds, after which progress is read once
 * more and the upload stopped.
 */
package com.soltelor.video_uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.PopupWindow;

import cn.belrivia.ibca.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: plays the host's part for one page, calls each JS method with the input given as
 * -Dvideo, -Dstore (the upload address), -Dauth and -Dpick (0 to 4), and prints what each callback
 * receives; then starts WXEntryActivity as WeChat would.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadExample {

    @Test
    public void run() throws Exception {
        String video = System.getProperty("video");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Finds the module as the host does: the first plugin of the first nativePlugins entry
        // names its class; a missing asset throws, and a missing key gives null and then an
        // exception.
        JSONObject plugin = JSON.parseObject(new String(page.getAssets().open("dcloud_uniplugins.json").readAllBytes()))
                .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        System.out.println("module " + plugin.getString("name") + ": " + plugin.getString("class"));
        WXSDKEngine.DestroyableModule module = (WXSDKEngine.DestroyableModule) Class.forName(plugin.getString("class"))
                .getDeclaredConstructor().newInstance();
        // The host sets this field before calling into a module; here it wraps the built Activity.
        module.mWXSDKInstance = new WXSDKInstance(page);
        // The device's part: the decoder finds the video's first frame.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0,
                Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));

        call(module, "getUploadProgress", new JSONObject(), print("getUploadProgress"));
        List<Object> result = new ArrayList<>();
        // -Dvideo is both the upload's file and the key of the frame added above, so one path
        // string must serve both.
        call(module, "startUploadWithAuth", new JSONObject().fluentPut("filePath", video)
                .fluentPut("uploadAuth", System.getProperty("auth")).fluentPut("uploadAddress", System.getProperty("store"))
                .fluentPut("videoId", "example"), result::add);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Object> progress = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30000;
        // Idling the main looper each pass delivers answers the module posts with runOnUiThread;
        // without it result would stay empty until the deadline.
        while (ShadowToast.getTextOfLatestToast() == null && result.isEmpty() && System.currentTimeMillis() < deadline) {
            call(module, "getUploadProgress", new JSONObject(), progress::add);
            // Prints only the first answer and each one that differs from the one before, so ten
            // equal answers in a row print once.
            if (progress.size() == 1 || !progress.get(progress.size() - 1).equals(progress.get(progress.size() - 2))) {
                System.out.println("getUploadProgress -> " + progress.get(progress.size() - 1));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("startUploadWithAuth -> " + result);
        call(module, "getUploadProgress", new JSONObject(), print("getUploadProgress"));
        call(module, "stopUpload", new JSONObject(), print("stopUpload"));

        call(module, "showPop", new JSONObject(), print("showPop"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Listed in the order of the RESULT each gives back, 0 for technology_tv to 4 for
        // cancle_tv; -Dpick indexes this array, so a value outside 0 to 4 throws.
        int[] options = {R.id.technology_tv, R.id.dynamic_tv, R.id.supply_tv, R.id.position_tv, R.id.cancle_tv};
        System.out.println("popup showing: " + popup.isShowing());
        popup.getContentView().findViewById(options[Integer.getInteger("pick", 0)]).performClick();
        System.out.println("popup showing: " + popup.isShowing());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        System.out.println("WXEntryActivity started, finishing: " + entry.isFinishing());
    }

    /** Calls a module method as the page script does: only those marked @JSMethod. */
    private static void call(Object module, String name, JSONObject options, JSCallback callback) throws Exception {
        // getMethod finds only public methods taking exactly a JSONObject and a JSCallback, and
        // throws NoSuchMethodException for any other.
        Method method = module.getClass().getMethod(name, JSONObject.class, JSCallback.class);
        if (!method.isAnnotationPresent(JSMethod.class)) {
            throw new NoSuchMethodException(name + " is not a JS method");
        }
        // Runs on the calling thread whatever uiThread says; an exception from the method comes
        // out wrapped in InvocationTargetException.
        method.invoke(module, options, callback);
    }

    private static JSCallback print(String name) {
        return data -> System.out.println(name + " -> " + data);
    }
}
