/*
 * Holds one fixed progress snapshot: the fields are final and set once by the constructor, and
 * fastjson reads them through the getters, which give the JSON keys uploadedSize, totalSize and
 * coverPath.
 */
package com.soltelor.video_uniplugin.vod;

/**
 * Serialized with fastjson for JS: the bytes uploaded so far, the file's size and the cover path.
 */
public class VODProgressMapper {

    private final long uploadedSize;
    private final long totalSize;
    private final String coverPath;

    public VODProgressMapper(long uploadedSize, long totalSize, String coverPath) {
        this.uploadedSize = uploadedSize;
        this.totalSize = totalSize;
        this.coverPath = coverPath;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
