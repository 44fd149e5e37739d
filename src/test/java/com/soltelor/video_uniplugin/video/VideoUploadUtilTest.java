/*
 * Drives VideoUploadUtil through its JS methods, on a module made afresh before each test from the
 * plugin asset. Uploads are copied into the folder named by uploadAddress, so tests compare the
 * copied bytes, read progress synchronously through getUploadProgress and collect every callback
 * answer in one list. Answers posted to the UI thread arrive only when a test idles the main
 * looper, and every wait polls against a deadline.
 */
package com.soltelor.video_uniplugin.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltelor.video_uniplugin.R;
import com.soltelor.video_uniplugin.vod.VODUtils;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoUploadUtilTest {

    /**
     * One upload part, 1 MiB, the client's default part size; videos are sized in parts, so PART *
     * 5 / 2 is 2,621,440 bytes, two whole parts and a half.
     */
    private static final int PART = 1024 * 1024;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every answer a callback received, in order; JUnit makes a new test object per test, so each
     * test starts with it empty.
     */
    private final List<Object> callbacks = new ArrayList<>();
    private VideoUploadUtil module;

    /** Makes the module as the host does: the class registered in assets, on a page's instance. */
    @Before
    public void setUp() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject plugin = JSON.parseObject(new String(page.getAssets().open("dcloud_uniplugins.json").readAllBytes()))
                .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        assertEquals("VideoUploadUtil", plugin.getString("name"));
        module = (VideoUploadUtil) Class.forName(plugin.getString("class")).getDeclaredConstructor().newInstance();
        module.mWXSDKInstance = new WXSDKInstance(page);
    }

    @Test
    public void showPopCallsBackEachOptionAndCloses() {
        int[] ids = {R.id.technology_tv, R.id.dynamic_tv, R.id.supply_tv, R.id.position_tv, R.id.cancle_tv};
        // showPop runs once per button because a click closes the popup; the i-th answer in
        // callbacks then belongs to ids[i].
        for (int i = 0; i < ids.length; i++) {
            module.showPop(new JSONObject(), callbacks::add);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(ids[i]).performClick();
            assertEquals(i, JSON.parseObject((String) callbacks.get(i)).getIntValue("RESULT"));
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void uploadLandsWholeInTheStoreAndCallsBackTheCover() throws Exception {
        File video = video(PART * 5 / 2);
        File store = new File(tmp.getRoot(), "store");
        module.startUploadWithAuth(options(video, store, "auth"), callbacks::add);
        JSONObject result = JSON.parseObject((String) await());
        assertEquals(0, result.getIntValue("result"));
        assertTrue(new File(result.getString("coverPath")).length() > 0);
        // The store file takes the video's own name, so an exact match shows all three parts, the
        // short one last, arrived in order.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(store, video.getName()).toPath()));
        // The reset of progress may come after the result, so totalSize is polled for up to 5
        // seconds before uploadedSize is checked.
        long deadline = System.currentTimeMillis() + 5000;
        while (progress().getLongValue("totalSize") != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(0, progress().getLongValue("uploadedSize"));
    }

    /** The store is a pipe: the upload waits on it after each part that the test has not read. */
    @Test
    public void progressFollowsThePartsAndStopResetsIt() throws Exception {
        File video = video(PART * 3);
        File store = tmp.newFolder("store");
        File pipe = new File(store, video.getName());
        // Needs mkfifo on the path. The named pipe takes the name the upload writes to, so the
        // upload's writes block until the test reads, holding it after each part.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        module.startUploadWithAuth(options(video, store, "auth"), callbacks::add);
        try (InputStream in = new DataInputStream(new FileInputStream(pipe))) {
            // Reading one whole part lets the first write return; the upload then reports
            // 1,048,576 bytes sent from its own thread, hence the polling, and blocks on the
            // second part.
            assertEquals(PART, in.readNBytes(PART).length);
            long deadline = System.currentTimeMillis() + 5000;
            while (progress().getLongValue("uploadedSize") != PART && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            JSONObject progress = progress();
            assertEquals(PART, progress.getLongValue("uploadedSize"));
            assertEquals(video.length(), progress.getLongValue("totalSize"));
            assertEquals(video.getPath() + ".jpg", progress.getString("coverPath"));

            // stopUpload answers at once with null; the upload thread, still blocked in its write,
            // sees the stop flag only once that write returns.
            module.stopUpload(new JSONObject(), callbacks::add);
            assertEquals(1, callbacks.size());
            assertNull(callbacks.get(0));
            // The part under way is the last one sent.
            assertEquals(PART, in.readAllBytes().length);
        }
        // Even after idling, stop's null stays the only answer: the stopped upload reports neither
        // success nor failure, and progress is back at zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callbacks.size());
        assertEquals(0, progress().getLongValue("uploadedSize"));
        assertEquals(0, progress().getLongValue("totalSize"));
    }

    @Test
    public void missingOrEmptyFileShowsToastAndCallsNothingBack() throws Exception {
        File store = new File(tmp.getRoot(), "store");
        module.startUploadWithAuth(options(new File(tmp.getRoot(), "missing.mp4"), store, "auth"), callbacks::add);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        module.startUploadWithAuth(options(tmp.newFile("empty.mp4"), store, "auth"), callbacks::add);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callbacks.isEmpty());
        // The client creates the store folder before it copies, so no folder means no upload
        // began.
        assertFalse(store.exists());
    }

    @Test
    public void failedUploadOrExpiredAuthCallsBackResult1() throws Exception {
        File video = video(PART);
        // A plain file as the store: mkdirs fails without an exception and opening a file inside
        // it throws IOException, which the client reports as a failure.
        module.startUploadWithAuth(options(video, tmp.newFile("not-a-folder"), "auth"), callbacks::add);
        assertEquals(1, JSON.parseObject((String) await()).getIntValue("result"));
        callbacks.clear();
        // An auth of one space counts as expired, because the client trims it before the empty
        // check.
        module.startUploadWithAuth(options(video, tmp.newFolder("store"), " "), callbacks::add);
        assertEquals(1, JSON.parseObject((String) await()).getIntValue("result"));
        // With no callback, both failures end the upload thread quietly.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            new VODUtils().uploadFile(RuntimeEnvironment.getApplication(), "auth", tmp.newFile("not-a-folder-either").getPath(), "video-1", video.getPath(), null);
            new VODUtils().uploadFile(RuntimeEnvironment.getApplication(), " ", tmp.getRoot().getPath(), "video-1", video.getPath(), null);
            // Waits up to 5 seconds for each live thread named vod-upload, the client's name for
            // its upload thread, so nothing is still running at the check.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("vod-upload")) {
                    thread.join(5000);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // List.of() equals any empty list, so this passes only when nothing escaped.
        assertEquals(List.of(), uncaught);
    }

    /** A file of random bytes, with a first frame for the device's decoder to find. */
    private File video(int size) throws Exception {
        File video = tmp.newFile("video.mp4");
        byte[] bytes = new byte[size];
        // Seeded by the size, so a given size always gives the same bytes.
        new Random(size).nextBytes(bytes);
        Files.write(video.toPath(), bytes);
        // A 16 by 9 frame at time 0 for this path lets cover extraction succeed on bytes that are
        // no real video.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0,
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        return video;
    }

    private static JSONObject options(File video, File store, String auth) {
        return new JSONObject().fluentPut("filePath", video.getPath()).fluentPut("uploadAuth", auth)
                .fluentPut("uploadAddress", store.getPath()).fluentPut("videoId", "video-1");
    }

    private JSONObject progress() {
        List<Object> answer = new ArrayList<>();
        // Relies on getUploadProgress answering once on this thread; get(0) throws when it does
        // not.
        module.getUploadProgress(new JSONObject(), answer::add);
        return JSON.parseObject((String) answer.get(0));
    }

    private Object await() throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the main looper so answers posted to the
        // UI thread arrive; exactly one answer must then be present.
        long deadline = System.currentTimeMillis() + 10000;
        while (callbacks.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, callbacks.size());
        return callbacks.get(0);
    }
}
