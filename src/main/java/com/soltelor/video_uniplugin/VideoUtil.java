/*
 * Makes a video's cover image: a MediaMetadataRetriever made and closed within each call decodes a
 * frame at time 0, and that frame is written out beside the video.
 */
package com.soltelor.video_uniplugin;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtil {

    /**
     * Saves the video's first frame as a JPEG beside the video and returns that image's path, or
     * null where no frame can be read.
     */
    public static String getFirstPath(String videoPath) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            // Appends .jpg to the whole path, so a.mp4 gives a.mp4.jpg; an earlier cover there is
            // overwritten.
            File cover = new File(videoPath + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
