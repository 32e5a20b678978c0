/*
 * Keeps one StubServer running per JVM and restores its seeded data before each test.
 * ensureStarted puts the started server object into the system properties under KEY, so every
 * Robolectric sandbox finds the same instance even though each loads its own classes. reset then
 * calls the object's reset method by reflection, because the StubServer class a sandbox sees may
 * not be the class that made the object.
 */
package com.nordatra.golf;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * The replacement server for tests: started once per JVM on the port of Constant.SERVER_URL (the
 * one server setting, default 18080), and reset to its seeded data before each test.
 * Use as {@code @Rule public ServerRule server = new ServerRule();}.
 * Robolectric loads test classes anew in each of its sandboxes (one per SDK / graphics mode), so
 * the one server is kept in the system properties and reached by reflection from any of them.
 */
public class ServerRule extends ExternalResource {
    /**
     * URI.getPort returns -1 when SERVER_URL names no port explicitly.
     */
    public static final int PORT = java.net.URI.create(Constant.SERVER_URL).getPort();
    private static final String KEY = "golf.test.stubserver";

    /** Starts the server unless this JVM runs it already. */
    public static synchronized void ensureStarted() throws Exception {
        // The synchronized method only locks this sandbox's copy of the class. Locking
        // System.class, which every sandbox shares, keeps two sandboxes from both finding the key
        // empty and starting two servers on PORT.
        synchronized (System.class) {
            if (System.getProperties().get(KEY) == null) {
                System.getProperties().put(KEY, StubServer.start(PORT));
            }
        }
    }

    /** Back to the seeded data. */
    public static void reset() throws Exception {
        ensureStarted();
        Object server = System.getProperties().get(KEY);
        // ensureStarted above guarantees the property is set, so server is never null here.
        server.getClass().getMethod("reset").invoke(server);
    }

    @Override
    protected void before() throws Throwable {
        reset();
    }
}
