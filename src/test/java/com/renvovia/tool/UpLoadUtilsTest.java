/*
 * Drives UpLoadUtils.upload against a route on the stub server and checks both what the server
 * received and the envelope the callback gets. The upload finishes on another thread and reports
 * on the main looper, so each test polls and idles that looper until its results arrive.
 */
package com.renvovia.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import com.renvovia.AppTestBase;
import com.renvovia.stubserver.Req;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpLoadUtilsTest extends AppTestBase {
    @Test
    public void aFileWithAnEmptyPathIsLeftOut() throws Exception {
        // A one-element array lets the route lambda hand the request back to the test.
        final Req[] seen = {null};
        server.route("/test/upload", r -> {
            seen[0] = r;
            // The route returns no data, yet the reply is still an OK envelope with an empty Data
            // object.
            return null;
        });
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Map<String, String> files = new LinkedHashMap<String, String>();
        files.put("Img1", photo.getPath());
        // An empty path stands for no file, and that entry must be left out of the multipart body.
        files.put("Img2", "");
        final String[] result = {null};
        UpLoadUtils.upload("/test/upload", Collections.singletonMap("Note", "喜"), files, new UpLoadUtils.UpLoadResult() {
            public void upLoadError(String r) {
                result[0] = "error " + r;
            }

            public void upLoadSuccess(String r) {
                result[0] = r;
            }
        });
        // This waits up to 1000 times 10 ms and runs the main looper each time, because the
        // callback is posted there and would never run otherwise.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowMainLooper().idle();
        }
        assertEquals("{\"Code\":\"OK\",\"Data\":{},\"Message\":\"\"}", result[0]);
        assertEquals("喜", seen[0].params.get("Note"));
        // UploadKeys lists only the file parts actually sent, so the skipped Img2 is missing from
        // it too.
        assertEquals("Img1", seen[0].params.get("UploadKeys"));
        assertEquals(Collections.singleton("Img1"), seen[0].files.keySet());
    }

    @Test
    public void twoUploadsEachGetTheirOwnReply() throws Exception {
        // The route echoes the Note it got, so each reply shows which request it answers.
        server.route("/test/upload2", r -> Collections.singletonMap("Note", r.params.get("Note")));
        final String[] result = {null, null};
        for (int n = 0; n < 2; n++) {
            final int i = n;
            // Each callback writes only its own slot, found through the captured i.
            UpLoadUtils.upload("/test/upload2", Collections.singletonMap("Note", "第" + i), null, new UpLoadUtils.UpLoadResult() {
                public void upLoadError(String r) {
                    result[i] = "error " + r;
                }

                public void upLoadSuccess(String r) {
                    result[i] = r;
                }
            });
        }
        // Looping goes on until both slots are filled, whatever order the replies arrive in.
        for (int i = 0; i < 1000 && (result[0] == null || result[1] == null); i++) {
            Thread.sleep(10);
            shadowMainLooper().idle();
        }
        assertEquals("{\"Code\":\"OK\",\"Data\":{\"Note\":\"第0\"},\"Message\":\"\"}|{\"Code\":\"OK\",\"Data\":{\"Note\":\"第1\"},\"Message\":\"\"}",
                result[0] + "|" + result[1]);
    }
}
