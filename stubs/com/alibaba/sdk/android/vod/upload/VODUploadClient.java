package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Stand-in for Alibaba Cloud's VOD upload client, which is neither served nor reachable; see
 * VODUploadClientImpl for the working replacement.
 */
public interface VODUploadClient {

    void setRegion(String region);

    void setRecordUploadProgressEnabled(boolean enabled);

    void init(VODUploadCallback callback);

    void setPartSize(long partSize);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void stop();

    void clearFiles();

    void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress);
}
