/*
 * Downloads a file from the stub server with ApkDownloader.download2 and checks that progress
 * reaches 100% in the given TextView, yet the app shows a failure toast and starts no install.
 */
package com.renvovia.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import com.renvovia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApkDownloaderTest extends AppTestBase {
    @Test
    public void aDownloadThatIsNoArchiveOfThisAppIsNotInstalled() throws Exception {
        // With storage reported as mounted, the download goes ahead to write the file instead of
        // stopping early.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        TextView progress = new TextView(app);
        ApkDownloader.download2(server.url() + "/img/renvovia.apk", "1.0", app, progress);
        waitForNetwork();
        // The download itself runs to the end, so the failure must come from a check made after
        // it.
        assertEquals("更新进度：100%", progress.getText().toString());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // No activity was started, so nothing was handed over to be installed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
