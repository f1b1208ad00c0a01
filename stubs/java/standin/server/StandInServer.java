// Part of the stand-in backend (stubs/): one small HTTP server on 127.0.0.1 standing in for the
// app's APIs that can't be had here (au /api/v1.0/, amenin /api/v1.1/, takhfifan /public/api/ and
// /api/), the update download and the bank payment page. Each area registers its own routes; add a
// new area as its own Routes.Area class and list it in AREAS.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static final Routes.Area[] AREAS = {new CoreApi(), new SiteApi(), new CardsRegistrationApi(), new AttendanceApi(), new FoodParkApi(), new NewsApi(), new AmeninApi(), new TakhfifanApi()};

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;

    private StandInServer(HttpServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1 at port (0 = any free port) with freshly seeded state. */
    public static StandInServer start(int port) {
        final Store store = new Store();
        final Routes routes = new Routes(store);
        for (Routes.Area area : AREAS) {
            area.register(routes, store);
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", new HttpHandler() {
                public void handle(HttpExchange exchange) {
                    routes.dispatch(exchange);
                }
            });
            ExecutorService pool = Executors.newCachedThreadPool();
            server.setExecutor(pool);
            server.start();
            return new StandInServer(server, pool, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The server's state, for tests (e.g. store().lastSmsCode(phone)). */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        final StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.stop();
            }
        });
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }
}
