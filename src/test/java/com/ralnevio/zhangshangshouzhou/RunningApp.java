/*
 * Test helpers that bring up the app the way a phone would: the stub server first, then the
 * launcher activity named in the manifest, then the screen that the launcher starts once its
 * request comes back. Replies reach the main looper only when that looper is idled, which await
 * does in a polling loop.
 */
package com.ralnevio.zhangshangshouzhou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralnevio.zhangshangshouzhou.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.zhangshangshouzhou.config.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.Supplier;

import stubserver.StubServer;

/** Starts the stub server, and the app from the launcher that its manifest names. */
public final class RunningApp {

    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer(0);
        // Must run before launch, because every request reads hostUrl at send time.
        AppConfig.hostUrl = "http://localhost:" + server.port() + "/";
        return server;
    }

    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Launches the app and returns the forum screen that the launcher opens. */
    public static ForumMainAllTypeActivity start() throws Exception {
        Activity launcher = launch();
        Intent next = await(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(ForumMainAllTypeActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the forum screen is built here from it.
        return Robolectric.buildActivity(ForumMainAllTypeActivity.class, next).setup().get();
    }

    /** Runs the main looper until what gives neither null nor false. */
    public static <T> T await(Supplier<T> what) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give up after roughly five seconds.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            // Rejecting FALSE lets a boolean condition be awaited as well as a value.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
