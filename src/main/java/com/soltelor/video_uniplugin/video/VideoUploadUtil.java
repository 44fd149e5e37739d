/*
 * Exposes video upload to JS. startUploadWithAuth binds the options to VodJsonMapper, checks the
 * file and records a cover path from VideoUtil.getFirstPath. It then hands the upload to VODUtils,
 * whose callbacks post back to the UI thread and send a VODFileResultMapper as JSON with result 0
 * or 1. getUploadProgress reads the static size fields that VODUtils writes during the upload, so
 * these counters are shared by every instance. showPop stands apart from the upload: it shows a
 * full-screen popup whose buttons report fixed indexes.
 */
package com.soltelor.video_uniplugin.video;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltelor.video_uniplugin.R;
import com.soltelor.video_uniplugin.VideoUtil;
import com.soltelor.video_uniplugin.vod.VODCallBack;
import com.soltelor.video_uniplugin.vod.VODFileResultMapper;
import com.soltelor.video_uniplugin.vod.VODProgressMapper;
import com.soltelor.video_uniplugin.vod.VODUtils;
import com.soltelor.video_uniplugin.vod.VodJsonMapper;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;

/**
 * Weex module giving JS upload, progress, stop and a choice popup. One instance holds one uploader
 * and one firstPath; a new upload stops the one before it.
 */
public class VideoUploadUtil extends WXSDKEngine.DestroyableModule {

    /**
     * Reused for each upload; uploadFile stops this object's earlier client before it builds a new
     * one.
     */
    VODUtils vodUtils = new VODUtils();

    /**
     * Cover path of the current upload. It is set before the upload starts, read by
     * getUploadProgress and the result callbacks, and set back to null once a result is sent.
     */
    String firstPath;

    @JSMethod(uiThread = true)
    public void startUploadWithAuth(JSONObject options, JSCallback jsCallback) {

        // Converts the options to a JSON string and parses that string back, to bind the options
        // to VodJsonMapper fields.
        VodJsonMapper mapper = JSON.parseObject(options.toString(), VodJsonMapper.class);
        File file = new File(mapper.getFilePath());
        // A missing or empty file ends the call here with a toast, and jsCallback is never
        // invoked, so JS gets no result for this request.
        if (!file.exists() || file.length() == 0) {
            //File not exist or length is 0
            Toast.makeText(mWXSDKInstance.getContext(),"文件不存在",Toast.LENGTH_LONG).show();
            return;
        }

        // Set before uploadFile, so progress queries made during the upload already carry the
        // path.
        firstPath = VideoUtil.getFirstPath(mapper.getFilePath());
        vodUtils.uploadFile(mWXSDKInstance.getContext(), mapper.getUploadAuth(), mapper.getUploadAddress(),
                mapper.getVideoId(), mapper.getFilePath(), new VODCallBack() {
                    @Override
                    public void onSucceed() {
                        // The result is posted to the UI thread before jsCallback and firstPath
                        // are touched, because the SDK callback may arrive on another thread.
                        mWXSDKInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VODFileResultMapper vodFileResultMapper = new VODFileResultMapper();
                                vodFileResultMapper.setCoverPath(firstPath);
                                // 0 marks success; onError sends the same shape with 1, for
                                // example coverPath set to the path and result 1.
                                vodFileResultMapper.setResult(0);
                                jsCallback.invoke(JSON.toJSONString(vodFileResultMapper));
                                // After this, progress queries report a null cover path until
                                // another upload starts.
                                firstPath = null;
                            }
                        });
                    }

                    @Override
                    public void onError(final String msg) {
                        mWXSDKInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VODFileResultMapper vodFileResultMapper = new VODFileResultMapper();
                                vodFileResultMapper.setCoverPath(firstPath);
                                // The error message is dropped, so JS sees only result 1 and the
                                // cover path.
                                vodFileResultMapper.setResult(1);
                                jsCallback.invoke(JSON.toJSONString(vodFileResultMapper));
                                firstPath = null;
                            }
                        });
                    }
                });
    }

    @JSMethod(uiThread = true)
    public void getUploadProgress(JSONObject options, JSCallback jsCallback) {
        // Builds the progress from the shared counters that VODUtils sets in onUploadProgress and
        // resets on success and on stop. For example, 524288 uploaded of 2097152 total is one
        // quarter done.
        jsCallback.invoke(JSON.toJSONString(new VODProgressMapper(VODUtils.myUploadedSize,
                VODUtils.myTotalSize, firstPath)));
    }

    @JSMethod(uiThread = true)
    public void stopUpload(JSONObject options, JSCallback jsCallback) {
        // This also zeroes the shared counters; firstPath keeps its value.
        vodUtils.stopUpload();
        // Invoked with null only to signal that the stop call has returned.
        jsCallback.invoke(null);
    }

    /**
     * Releases nothing; vodUtils and any upload it runs are left as they are.
     */
    @Override
    public void destroy() {

    }

    @JSMethod(uiThread = true)
    public void showPop(JSONObject options, final JSCallback jsCallback) {
        final LayoutInflater layoutInflater = LayoutInflater.from(mWXSDKInstance.getContext());
        // Inflated with no parent; the popup's size comes from the PopupWindow arguments below.
        View popView = layoutInflater.inflate(R.layout.dialog_choose_item, null);
        //创建全屏的PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(false);
        // Anchored to the Weex root view; with MATCH_PARENT in both directions and focusable set
        // to true, the popup fills the screen and takes input.
        popupWindow.showAsDropDown(mWXSDKInstance.getRootView());

        popupWindow.update();

        TextView technologyTv = popView.findViewById(R.id.technology_tv);
        TextView dynamicTv = popView.findViewById(R.id.dynamic_tv);
        TextView supplyTv = popView.findViewById(R.id.supply_tv);
        TextView positionTv = popView.findViewById(R.id.position_tv);
        TextView cancleTv = popView.findViewById(R.id.cancle_tv);
        // Each button reports a fixed index: technology 0, dynamic 1, supply 2, position 3 and
        // cancel 4.
        technologyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(0,popupWindow,jsCallback);
            }
        });
        dynamicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(1,popupWindow,jsCallback);
            }
        });
        supplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(2,popupWindow,jsCallback);
            }
        });
        positionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(3,popupWindow,jsCallback);
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(4,popupWindow,jsCallback);
            }
        });

    }

    /**
     * For result 2 this sends the JSON {"RESULT":2}, then closes the popup. Every button, cancel
     * included, dismisses it.
     */
    private void handleClick(int result,PopupWindow popupWindow,JSCallback jsCallback){
        jsCallback.invoke("{\"RESULT\":"+result+"}");
        popupWindow.dismiss();
    }


}
