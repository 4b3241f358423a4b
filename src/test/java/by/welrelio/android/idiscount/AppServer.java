package by.welrelio.android.idiscount;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the stub server on a free loopback port and points the app's base URLs at it. */
public final class AppServer {

    private AppServer() {
    }

    public static StubServer start() throws Exception {
        // ButterKnife's click debounce is a static flag whose re-enable post is dropped between Robolectric tests
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StubServer server = StubServer.start(0);
        System.setProperty("idiscount.api.url", server.apiUrl());
        System.setProperty("idiscount.vk.url", server.url());
        System.setProperty("idiscount.ocr.url", server.url());
        return server;
    }

    /**
     * Runs the main looper and its clock while background work goes on until the probe gives something other than
     * null or false (at most 1000 rounds of 10 ms), runs what that posted, and returns the probe's last value.
     */
    public static <T> T await(Callable<T> probe) throws Exception {
        T value = probe.call();
        for (int i = 0; i < 1000 && (value == null || Boolean.FALSE.equals(value)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            value = probe.call();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }
}
