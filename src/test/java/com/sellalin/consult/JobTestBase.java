package com.sellalin.consult;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one backend stand-in per test JVM, which the app's server settings point at before the
 * app's classes read them, and a wait that runs the main looper while requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final BackendServer SERVER = new BackendServer();

    static {
        try {
            String address = SERVER.start(0);
            System.setProperty("consult.server", address);
            System.setProperty("consult.file.server", address);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests run on Rx io threads), at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
