package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Small working replacement for Alibaba Cloud's VOD upload client and the service behind it, which
 * are neither served nor reachable. The upload address names the store: a folder on this machine,
 * into which each file is copied under its own name, part by part, on a background thread.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final ConcurrentLinkedQueue<UploadFileInfo> files = new ConcurrentLinkedQueue<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private volatile boolean stopped;
    /** Set by onUploadStarted for the file being uploaded; files go one at a time. */
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void setRegion(String region) {
        // The local store has no regions.
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        // Nothing is resumed across runs, so there is no progress record to keep.
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public void start() {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadFileInfo info;
                while (!stopped && (info = files.poll()) != null) {
                    upload(info);
                }
            }
        }, "vod-upload").start();
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    private void upload(UploadFileInfo info) {
        uploadAuth = null;
        uploadAddress = null;
        callback.onUploadStarted(info);
        if (uploadAuth == null || uploadAuth.trim().isEmpty()) {
            callback.onUploadTokenExpired();
            return;
        }
        File source = new File(info.getFilePath());
        File store = new File(uploadAddress);
        long total = source.length();
        long sent = 0;
        byte[] part = new byte[(int) partSize];
        store.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(store, source.getName()))) {
            int read;
            while ((read = in.readNBytes(part, 0, part.length)) > 0) {
                out.write(part, 0, read);
                if (stopped) {
                    return;
                }
                sent += read;
                callback.onUploadProgress(info, sent, total);
            }
        } catch (IOException e) {
            callback.onUploadFailed(info, "UploadFailed", e.getMessage());
            return;
        }
        callback.onUploadSucceed(info);
    }
}
