// Replacement server: one small HTTP server standing in for the app's back ends, which can't be had here.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1. Port: main(args[0]) or -Dstub.port, default 18080. Data files: -Dstub.data,
 * default stubs/server/data (relative to the current directory).
 * Tests: {@code StubServer s = StubServer.start(0); ... s.port(); s.reset(); s.stop();}
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router;

    private StubServer(int port, Path data) throws IOException {
        store = new Store(data);
        router = new Router(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            Http.Res res;
            try {
                Http.Req req = Http.Req.of(ex);
                res = router.handle(req);
            } catch (Http.Fail f) {
                res = f.res;
            } catch (Exception e) {
                e.printStackTrace();
                res = Http.err(500, "E0001");
            }
            try {
                for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
                if (!ex.getResponseHeaders().containsKey("Content-Type")) ex.getResponseHeaders().set("Content-Type", res.type);
                boolean noBody = res.body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD")
                        || res.status == 204 || res.status == 304;
                ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
                if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the data directory from -Dstub.data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get(System.getProperty("stub.data", "stubs/server/data")));
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the initial state: seeded data only. */
    public void reset() {
        synchronized (store) { store.reset(); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        StubServer s = start(port);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.port()
                + " (data " + s.store.dataDir.toAbsolutePath().normalize() + ")");
    }
}
