package by.welrelio.android.idiscount;

import java.io.IOException;

import stubserver.StubServer;

/** Starts the stub server on a free loopback port and points the app's base URLs at it. */
public final class AppServer {

    private AppServer() {
    }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("idiscount.api.url", server.apiUrl());
        System.setProperty("idiscount.vk.url", server.url());
        System.setProperty("idiscount.ocr.url", server.url());
        return server;
    }
}
