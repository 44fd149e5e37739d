package com.alibaba.sdk.android.vod.upload.model;

/**
 * Stand-in for Alibaba Cloud's VOD upload file: one queued file with its metadata.
 */
public class UploadFileInfo {

    private String filePath;
    private VodInfo vodInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }
}
