// Stand-in for the registration server at RegisterActivity's registerUrl, which can't be had here:
// a JDK HttpServer on loopback. A POST whose JSON body holds the eight registration fields, each
// non-empty, is stored and answered 201 with the stored registration as JSON; anything else is
// answered 400. The app is pointed at it by the system property register.url (see url()).
package registerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegisterServer {

    static final String[] FIELDS = {"first_name", "last_name", "mobile", "email", "state",
            "district", "village", "block"};

    public final HttpServer server;
    public final List<JSONObject> registrations = new CopyOnWriteArrayList<>();

    /** Starts serving on the loopback address at the given port (0 picks a free one). */
    public RegisterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for register.url. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
                + "/register/";
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new JSONException("POST expected");
            }
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            JSONObject registration = new JSONObject();
            for (String field : FIELDS) {
                String value = request.optString(field).trim();
                if (value.isEmpty()) {
                    throw new JSONException(field + " is missing");
                }
                registration.put(field, value);
            }
            registration.put("id", registrations.size() + 1);
            registrations.add(registration);
            status = 201;
            answer = registration.toString();
        } catch (JSONException e) {
            answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves until the process ends: RegisterServer PORT */
    public static void main(String[] args) throws IOException {
        System.out.println("register.url=" + new RegisterServer(Integer.parseInt(args[0])).url());
    }
}
