package testing;

import server.StubServer;

/** Starts the server stand-in once per test JVM and points the app at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("read.api.baseUrl", server.baseUrl());
        }
        return server;
    }
}
