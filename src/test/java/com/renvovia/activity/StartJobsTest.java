/*
 * Starts WelcomeActivity and GuideActivity under Robolectric against the server and checks what
 * each does on start. splash() builds the splash and waits for network, so the version check has
 * answered before a test reads dialogs or moves the main looper's clock. Tests that change the
 * server's seed put it back in a finally, because the seed is shared by later tests. First-run
 * effects (the guide, the shortcut) are seen by starting the splash twice in one test.
 */
package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvovia.R;
import com.renvovia.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The app's start, the splash with its version check and update, the shortcut, the guide. */
public class StartJobsTest extends HomeChainTestBase {

    private static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private WelcomeActivity splash() throws InterruptedException {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForNetwork();
        return w;
    }

    @Test
    public void aMainThreadCrashIsWrittenToErrorLog() throws Exception {
        Thread main = Thread.currentThread();
        // Calls the main thread's installed handler directly. Whatever handler the app installed
        // must write the throwable into error.log in external storage.
        main.getUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException("boom"));
        String log = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "error.log").toPath()));
        assertTrue(log.contains("IllegalStateException: boom"));
    }

    @Test
    public void splashShowsTheVersionAndOpensTheGuideOnFirstRun_thenLogin() throws Exception {
        WelcomeActivity w = splash();
        assertEquals("版本号:1.0", ((TextView) w.findViewById(R.id.splash_version)).getText().toString());
        // Moving the main looper's clock one second lets the splash's delayed start run.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(GuideActivity.class.getName(), started(w));
        assertTrue(w.isFinishing());

        // The second splash in the same run opens Login, so the guide is shown on the first run
        // only.
        WelcomeActivity again = splash();
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), started(again));
    }

    @Test
    public void offlineTheSplashSaysSoAndCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Read without waiting for network, because the offline check happens during setup.
        assertEquals("当前网络不可用,请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpdate_downloadHandsTheApkToTheInstaller_laterGoesOn() throws Exception {
        JsonObject v = server.db.seed.getAsJsonArray("Version").get(0).getAsJsonObject();
        String title = v.get("VersionTitle").getAsString();
        // 9.9 makes the server's version newer than the 1.0 the splash shows as its own.
        v.addProperty("VersionTitle", "9.9");
        try {
            // External storage is mounted so the download has somewhere to write the apk.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            WelcomeActivity w = splash();
            View dialog = w.updateDialog.getWindow().getDecorView();
            assertEquals("版本号:9.9", ((TextView) dialog.findViewById(R.id.dialog_update_v_t)).getText().toString());
            assertEquals(1, ((ListView) dialog.findViewById(R.id.dialog_update_v_l)).getCount());
            dialog.findViewById(R.id.dialog_update_v_b_u).performClick();
            waitForNetwork();
            Intent install = shadowOf(w).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is RenvoVia plus the server's VersionTitle, here RenvoVia9.9.apk.
            assertTrue(install.getData().getPath().endsWith("/RenvoVia9.9.apk"));

            // The newer version is still on the server, so a new splash shows the dialog again.
            // Its later button goes on to the Guide, because no splash in this test has yet moved
            // past the first run.
            WelcomeActivity later = splash();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.dialog_update_v_b_l).performClick();
            shadowMainLooper().idleFor(Duration.ofSeconds(1));
            assertEquals(GuideActivity.class.getName(), started(later));
        } finally {
            v.addProperty("VersionTitle", title);
        }
    }

    @Test
    public void theFirstStartPutsAShortcutToTheLauncherOnTheDesktop_once() throws Exception {
        WelcomeActivity w = splash();
        // The first broadcast of the run is the shortcut install.
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(WelcomeActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getBoolean(w, "shortCut", false));
        splash();
        // The saved shortCut flag keeps the second splash from sending another broadcast.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void theGuideShowsEnterOnItsLastPage_whichOpensLogin() {
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Enter stays hidden until the pager reaches index 2, its last page.
        assertEquals(View.GONE, g.enterButton.getVisibility());
        ((ViewPager) g.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, g.enterButton.getVisibility());
        g.enterButton.performClick();
        assertEquals(LoginActivity.class.getName(), started(g));
        assertTrue(g.isFinishing());
    }
}
