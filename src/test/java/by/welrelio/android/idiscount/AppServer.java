package by.welrelio.android.idiscount;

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
}
