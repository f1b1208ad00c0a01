// Part of the stand-in backend (stubs/): the route table. Each area (CoreApi, SiteApi, ...) adds its
// routes under one path prefix; a request goes to the longest prefix it starts with, then to the
// route whose pattern ("settings/force-update/{type}/{version}") and method match.
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Routes {

    /** One area of the stand-in: registers its routes, keeping its own state beside the Store's. */
    public interface Area {
        void register(Routes routes, Store store);
    }

    public interface Handler {
        void handle(Http http) throws IOException;
    }

    /** The main au API. */
    public static final String AU = "/api/v1.0/";
    /** amenin's API. */
    public static final String AMENIN = "/api/v1.1/";
    /** takhfifan's public and main APIs. */
    public static final String TAKHFIFAN_PUBLIC = "/public/api/";
    public static final String TAKHFIFAN = "/api/";
    /** Files the app downloads (the update APK). */
    public static final String DOWNLOAD = "/download/";
    /** The bank payment stand-in page. */
    public static final String BANK = "/bank/";
    /** Plain web pages linked from settings and tiles. */
    public static final String WEB = "/web/";
    /** The QR game's API (home tile 18's url). */
    public static final String QRGAME = "/qrgame/";
    /** Files the app links to (the buy-card guide). */
    public static final String UPLOADS = "/uploads/";

    private static final String[] PREFIXES = {AU, AMENIN, TAKHFIFAN_PUBLIC, TAKHFIFAN, DOWNLOAD, BANK, WEB, QRGAME, UPLOADS};

    private static final class Route {
        final String prefix;
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String prefix, String method, String pattern, Handler handler) {
            this.prefix = prefix;
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** The {name} values when the path fits the pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Routes(Store store) {
        this.store = store;
    }

    public void get(String prefix, String pattern, Handler handler) {
        add(prefix, "GET", pattern, handler);
    }

    public void post(String prefix, String pattern, Handler handler) {
        add(prefix, "POST", pattern, handler);
    }

    public void add(String prefix, String method, String pattern, Handler handler) {
        routes.add(new Route(prefix, method, pattern, handler));
    }

    void dispatch(HttpExchange exchange) {
        // merged slashes, as web servers do ("//uploads//x" even parses as authority "uploads")
        java.net.URI uri = exchange.getRequestURI();
        String fullPath = (uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "")
                .concat(uri.getPath()).replaceAll("/{2,}", "/");
        String prefix = null;
        for (String p : PREFIXES) {
            if (fullPath.startsWith(p) && (prefix == null || p.length() > prefix.length())) {
                prefix = p;
            }
        }
        String rest = prefix == null ? fullPath : fullPath.substring(prefix.length());
        try {
            if (prefix == null) {
                throw new Http.Fail(404, "مسیر یافت نشد: " + fullPath);
            }
            String[] path = split(rest);
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> vars = route.prefix.equals(prefix) ? route.match(path) : null;
                if (vars == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                    synchronized (store) { // one request at a time, so areas need no locks of their own
                        store.takeInjectedFailure(uri.getRawQuery() == null ? rest : rest + "?" + uri.getRawQuery());
                        route.handler.handle(new Http(exchange, rest, vars));
                    }
                    return;
                }
            }
            if (pathKnown) {
                throw new Http.Fail(405, "این روش برای " + fullPath + " پشتیبانی نمی‌شود");
            }
            throw new Http.Fail(404, "مسیر یافت نشد: " + fullPath);
        } catch (Http.Fail fail) {
            answerError(exchange, rest, fail.status, fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answerError(exchange, rest, 500, "خطای داخلی سرور: " + e);
        } finally {
            exchange.close();
        }
    }

    private static void answerError(HttpExchange exchange, String rest, int status, String message) {
        try {
            new Http(exchange, rest, new HashMap<String, String>()).error(status, message);
        } catch (IOException | RuntimeException ignored) {
            // the client has gone or the answer was already started
        }
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
