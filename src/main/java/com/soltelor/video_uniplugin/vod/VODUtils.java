/*
 * Runs one VOD file upload at a time through the SDK's upload client. uploadFile stops any earlier
 * client and configures a new one from the static region and progress-record settings. It then
 * registers callbacks, queues the file with fixed metadata and starts the upload. Progress goes
 * into static size fields shared by every instance, which are reset on success and on stop.
 * Success, failure and token expiry are passed on to the VODCallBack.
 */
package com.soltelor.video_uniplugin.vod;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUtils {

    public final String TAG = "###";
    /**
     * 上传地域
     */
    public static String VOD_REGION = "cn-beijing";

    /**
     * 是否记录上传进度信息
     */
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;

    /**
     * Written by onUploadProgress of whichever instance is uploading, and read by
     * VideoUploadUtil.getUploadProgress.
     */
    public static long myUploadedSize;
    public static long myTotalSize;

    /**
     * Null until the first uploadFile call.
     */
    private VODUploadClient uploader;

    public void uploadFile(Context context, String uploadAuth, String uploadAddress, String videoId, String filePath,final VODCallBack vodCallBack) {
        // Each call stops the previous client, then builds a new one in its place.
        stopUpload();
        uploader = new VODUploadClientImpl(context.getApplicationContext());
        uploader.setRegion(VOD_REGION);
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // vodCallBack may be null, so each forwarding call checks it first.
                if (vodCallBack != null) {
                    vodCallBack.onSucceed();
                }
                // Cleared only after notifying the callback. Failure does not clear them, so they
                // keep the last reported sizes.
                myTotalSize = 0;
                myUploadedSize = 0;
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                if (vodCallBack != null) {
                    vodCallBack.onError(message);
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                VODUtils.myUploadedSize = uploadedSize;
                VODUtils.myTotalSize = totalSize;
            }

            @Override
            public void onUploadTokenExpired() {
                if (vodCallBack != null) {
                    // Token expiry is passed on through onError with a fixed message, just as a
                    // failure would be.
                    vodCallBack.onError("凭证过期");
                }
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传重试

            }

            @Override
            public void onUploadRetryResume() {
                // 上传重试后恢复上传
                Log.e(TAG,"onUploadRetryResume");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // 设置上传校验信息
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            }

        };
        uploader.init(callback);
        // Uploads in parts of 1 MiB.
        uploader.setPartSize(1024 * 1024);
        VodInfo vodInfo = getVodInfo();
        // Only this one file is queued; stopUpload empties the queue with clearFiles.
        uploader.addFile(filePath, vodInfo);
        uploader.start();
    }

    public void stopUpload(){
        try {
            // Before the first upload the client is null, so this throws; the catch swallows it,
            // which also skips the counter reset.
            uploader.stop();
            uploader.clearFiles();
            myUploadedSize = 0;
            myTotalSize = 0;
        } catch (Exception e) {

        }
    }

    /**
     * Builds the fixed metadata used for every upload: title, description, category 0, one tag,
     * processing on, no watermark and priority 7.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述");

        vodInfo.setCateId(0);
        vodInfo.setIsProcess(true);
        List<String> tags = new ArrayList<String>();
        tags.add("凭证标签");
        vodInfo.setTags(tags);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }


}
