package com.alibaba.sdk.android.vod.upload.model;

/**
 * Stand-in for Alibaba Cloud's VOD upload file: one queued file with its metadata and, once the
 * upload has started, its auth and address.
 */
public class UploadFileInfo {

    private String filePath;
    private VodInfo vodInfo;
    private String uploadAuth;
    private String uploadAddress;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }
}
