/*
 * Bean that is serialized to JSON as an upload outcome: a cover path and an int result, which
 * VideoUploadUtil sets to 0 on success or 1 on error.
 */
package com.soltelor.video_uniplugin.vod;

public class VODFileResultMapper {

    private String coverPath;
    private int result;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
