/*
 * A plain bean that fastjson fills through its implicit no-argument constructor and setters: the
 * option keys filePath, uploadAuth, uploadAddress and videoId each set the field of that name, and
 * a key left out leaves its field null.
 */
package com.soltelor.video_uniplugin.vod;

/**
 * Parsed with fastjson from the options JS passes to startUploadWithAuth.
 */
public class VodJsonMapper {

    private String filePath;
    private String uploadAuth;
    private String uploadAddress;
    private String videoId;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
