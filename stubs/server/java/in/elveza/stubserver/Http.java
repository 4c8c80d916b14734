// Stands in for the app's own HTTP server (api.example, api.service.example, api.payments.example,
// api.abservice.example): the request, reply and routing plumbing of the local stub server.
package in.elveza.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    static final ObjectMapper JSON = new ObjectMapper();

    private Http() {
    }

    static ObjectNode obj() {
        return JsonNodeFactory.instance.objectNode();
    }

    static ArrayNode arr() {
        return JsonNodeFactory.instance.arrayNode();
    }

    static ObjectNode message(String message) {
        return obj().put("message", message);
    }

    /** Text of a field, or null when it is missing, null or not text-like. */
    static String text(JsonNode node, String field) {
        if (node == null) {
            return null;
        }
        JsonNode value = node.get(field);
        return value == null || value.isNull() || value.isContainerNode() ? null : value.asText();
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One request as the handlers see it: method, normalised path, query, headers and body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;
        final String remoteAddress;
        Map<String, String> params = Collections.emptyMap();
        private JsonNode json;

        Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, String remoteAddress) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.path = normalise(path);
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
            this.remoteAddress = remoteAddress;
        }

        String q(String name) {
            return query.get(name);
        }

        long qLong(String name, long fallback) {
            String value = query.get(name);
            if (isEmpty(value)) {
                return fallback;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean qBool(String name) {
            return "true".equalsIgnoreCase(query.get(name));
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String param(String name) {
            return params.get(name);
        }

        /** The body parsed as JSON; a missing node when there is no body. */
        JsonNode json() {
            if (json == null) {
                if (body == null || body.length == 0) {
                    json = MissingNode.getInstance();
                } else {
                    try {
                        json = JSON.readTree(body);
                    } catch (IOException e) {
                        throw new HttpError(Reply.error(400, "Malformed JSON body"));
                    }
                    if (json == null) {
                        json = MissingNode.getInstance();
                    }
                }
            }
            return json;
        }

        ObjectNode jsonObject() {
            JsonNode node = json();
            return node instanceof ObjectNode ? (ObjectNode) node : obj();
        }

        ArrayNode jsonArray() {
            JsonNode node = json();
            return node instanceof ArrayNode ? (ArrayNode) node : arr();
        }

        private static String normalise(String path) {
            String p = path == null ? "" : path;
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            return p;
        }

        private static Map<String, String> parseQuery(String rawQuery) {
            Map<String, String> result = new LinkedHashMap<>();
            if (rawQuery == null || rawQuery.isEmpty()) {
                return result;
            }
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                result.put(decode(key), decode(value));
            }
            return result;
        }
    }

    /**
     * URLDecoder applies form decoding, so a '+' in a query value, or in a path segment that
     * Router passes through here, comes out as a space. In a URI path, RFC 3986 keeps '+' as a
     * literal plus.
     */
    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** What goes back: status, body and its type. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            try {
                return new Reply(status, JSON.writeValueAsBytes(value), "application/json; charset=utf-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply ok(String message) {
            return json(200, message(message));
        }

        static Reply error(int status, String message) {
            return json(status, message(message).put("status", status));
        }

        static Reply bytes(byte[] body, String contentType) {
            return new Reply(200, body, contentType);
        }
    }

    /** Thrown by a handler to answer at once with a status other than 200. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        HttpError(Reply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8), null, false, false);
            this.reply = reply;
        }

        static HttpError of(int status, String message) {
            return new HttpError(Reply.error(status, message));
        }
    }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /**
     * Method plus path pattern to handler. Patterns are paths without leading or trailing slash;
     * "{name}" matches one segment, and a final "**" matches the rest of the path (as param "rest").
     */
    static final class Router {
        private static final class Route {
            final String method;
            final String[] segments;
            final Handler handler;

            Route(String method, String pattern, Handler handler) {
                this.method = method;
                this.segments = pattern.isEmpty() ? new String[0] : pattern.split("/");
                this.handler = handler;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        Router add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, handler));
            return this;
        }

        Router get(String pattern, Handler handler) {
            return add("GET", pattern, handler);
        }

        Router post(String pattern, Handler handler) {
            return add("POST", pattern, handler);
        }

        Router put(String pattern, Handler handler) {
            return add("PUT", pattern, handler);
        }

        Router delete(String pattern, Handler handler) {
            return add("DELETE", pattern, handler);
        }

        /** The matching handler with its path params set on the request, or null. */
        Handler match(Request request) {
            String[] parts = request.path.isEmpty() ? new String[0] : request.path.split("/");
            for (Route route : routes) {
                if (!route.method.equals(request.method)) {
                    continue;
                }
                Map<String, String> params = matchSegments(route.segments, parts);
                if (params != null) {
                    request.params = params;
                    return route.handler;
                }
            }
            return null;
        }

        private static Map<String, String> matchSegments(String[] pattern, String[] parts) {
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String seg = pattern[i];
                if ("**".equals(seg) && i == pattern.length - 1) {
                    if (parts.length <= i) {
                        return null;
                    }
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < parts.length; j++) {
                        if (rest.length() > 0) {
                            rest.append('/');
                        }
                        rest.append(decode(parts[j]));
                    }
                    params.put("rest", rest.toString());
                    return params;
                }
                if (i >= parts.length) {
                    return null;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), decode(parts[i]));
                } else if (!seg.equals(parts[i])) {
                    return null;
                }
            }
            return parts.length == pattern.length ? params : null;
        }
    }
}
