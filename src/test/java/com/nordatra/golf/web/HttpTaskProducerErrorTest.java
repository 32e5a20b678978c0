/*
 * Runs a local JDK HttpServer that answers every path with whatever status and body the current
 * test has set. It then drives a GET HttpTask, built by HttpTaskProducer, at that server and
 * records the error the task's listener receives. Each call of resultFor sets the reply, runs the
 * task on the test thread with call(), and returns the reported Constant.ErrorServer. This lets
 * each test check how a status and body map to an error.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordatra.golf.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A failed request's reply turns into a Constant.ErrorServer: a 4xx body {"code": "E0xxx"} gives
 * the constant of that name, any other failure status ERROR_E0001.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTaskProducerErrorTest {
    private HttpServer server;
    /**
     * The handler reads status and body on every request, so resultFor must assign them before the
     * task runs; they carry over between calls within one test.
     */
    private int status;
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which resultFor reads back through getAddress
        // to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the UTF-8 byte count rather than the string length, so the header
            // matches what is written.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** The result the task reports for a reply; null when it reports success. */
    private Constant.ErrorServer resultFor(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        // The one-element array lets the lambda store the error; it stays null when the listener
        // is never called, which is how success is reported.
        final Constant.ErrorServer[] result = {null};
        HttpTask task = new HttpTaskProducer("http://127.0.0.1:" + server.getAddress().getPort() + "/v1/x.json")
                .produceTaskForGet();
        task.setOnErrorListener(error -> result[0] = error);
        // call() runs synchronously here, so the listener has already fired by the time result[0]
        // is read.
        task.call();
        return result[0];
    }

    @Test
    public void aServerCodeBecomesTheResultOfTheSameName() throws Exception {
        assertEquals(Constant.ErrorServer.ERROR_E0145, resultFor(403, "{\"message\":\"no right\",\"code\":\"E0145\"}"));
        assertEquals(Constant.ErrorServer.ERROR_E0105, resultFor(401, "{\"message\":\"token\",\"code\":\"E0105\"}"));
        assertEquals(Constant.ErrorServer.ERROR_E0192, resultFor(400, "{\"code\":\"E0192\"}"));
    }

    @Test
    public void otherFailuresAreGeneralAndSuccessIsNoError() throws Exception {
        // A 5xx reply with a body that is not JSON falls back to the general ERROR_E0001.
        assertEquals(Constant.ErrorServer.ERROR_E0001, resultFor(500, "oops"));
        assertNull(resultFor(200, "{}"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCodeTheAppDoesNotKnowIsNotTakenForAnother() throws Exception {
        // E9999 names no ErrorServer constant, and the test expects an IllegalArgumentException
        // out of call() rather than some other constant being reported.
        resultFor(403, "{\"code\":\"E9999\"}");
    }
}
