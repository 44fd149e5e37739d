/*
 * Reports how an upload ended: onSucceed carries no detail, and onError carries a message string.
 */
package com.soltelor.video_uniplugin.vod;

public interface VODCallBack {

    void onSucceed();

    void onError(String message);
}
