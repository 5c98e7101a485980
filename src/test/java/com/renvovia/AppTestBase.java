/*
 * Gives screen tests one shared stub server, started before a test class runs. It also gives two
 * waits that drive the Robolectric main looper, so posted work and network callbacks run on the
 * test thread.
 */
package com.renvovia;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import com.lidroid.xutils.HttpUtils;
import com.renvovia.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the stand-in server in-process, the app pointed at it (renvovia.server
 * is set before the app's classes read it), and a wait that lets posted work and network answers run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.shared();
    }

    /** Runs the main looper until no request is out (at most 10 s), so the screen shows the answers. */
    protected static void waitForNetwork() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(10)) {
            shadowMainLooper().idle();
            if (HttpUtils.inFlight() == 0) {
                // the answers are posted by now; running them may send more requests
                shadowMainLooper().idle();
                if (HttpUtils.inFlight() == 0) return;
            }
            // Returns without error after 10 s even if requests are still out.
            if (System.currentTimeMillis() > end) return;
        }
    }

    /** Waits (at most 10 s) for work that runs outside HttpUtils, such as an upload or a download, until done holds. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        // done is checked before each round, and each round may itself wait up to 10 s, so the
        // total can exceed 10 s.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20))
            waitForNetwork();
    }
}
