/*
 * Stand-in for the complaint-tracker HTTP API (the server behind app/network/ApiService.java),
 * which can't be had here. It keeps its state in memory, seeded from tracker-seed.json, and
 * answers each call with the bodies and status codes the app handles. The OTP it would e-mail is
 * printed to its log instead. Not part of the app: tests and the start command run it in-process.
 */
package trackerserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TrackerServer {

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<String> companyCodes = new ArrayList<>();
    private final JsonArray productTypes;
    private final JsonArray services;
    /** Users by e-mail address, and the address each issued token belongs to. */
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int nextTrackingNumber = 1001;
    private int nextOrderId = 1;

    public static void main(String[] args) throws IOException {
        TrackerServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Complaint tracker stub listening at " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static TrackerServer start(int port) throws IOException {
        return new TrackerServer(port);
    }

    private TrackerServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                TrackerServer.class.getResourceAsStream("/tracker-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement code : seed.getAsJsonArray("company_reference_codes")) {
            companyCodes.add(code.getAsString());
        }
        productTypes = seed.getAsJsonArray("product_types");
        services = seed.getAsJsonArray("services");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            for (JsonElement order : user.getAsJsonArray("orders")) {
                order.getAsJsonObject().addProperty("ord_Id", String.valueOf(nextOrderId++));
            }
            for (JsonElement complaint : user.getAsJsonArray("complaints")) {
                complaint.getAsJsonObject().addProperty("tracking_id", "TRK" + nextTrackingNumber++);
            }
            users.put(user.get("email_address").getAsString(), user);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/complaint_tracker/api/", this::handle);
        http.createContext("/complaint_tracker/images/", this::serveImage);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/complaint_tracker/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last mailed to this address (what the e-mail would carry), or null. */
    public synchronized String otpFor(String emailAddress) {
        JsonObject user = users.get(emailAddress);
        return user == null || !user.has("otp") ? null : user.get("otp").getAsString();
    }

    /** The push token last registered for this address, or null. */
    public synchronized String cloudTokenOf(String emailAddress) {
        JsonObject user = users.get(emailAddress);
        return user == null || !user.has("cloud_message_token") ? null : user.get("cloud_message_token").getAsString();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " "
                + exchange.getRequestURI().getPath().substring("/complaint_tracker/api/".length());
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        try {
            switch (route) {
                case "POST login":
                    login(exchange, readJson(exchange).getAsJsonObject());
                    return;
                case "POST register":
                    register(exchange, readJson(exchange).getAsJsonObject());
                    return;
                case "POST resend_otp":
                    resendOtp(exchange, parseForm(readBody(exchange)));
                    return;
                case "POST set_password":
                    setPassword(exchange, readJson(exchange).getAsJsonObject());
                    return;
                default:
                    break;
            }
            JsonObject user = users.get(tokens.get(exchange.getRequestHeaders().getFirst("Authorization")));
            if (user == null) {
                send(exchange, 401, "Unauthorized");
                return;
            }
            switch (route) {
                case "GET Product_types":
                    send(exchange, 200, productTypes);
                    return;
                case "GET services":
                    listServices(exchange);
                    return;
                case "GET complaints":
                    listComplaints(exchange, user, query);
                    return;
                case "POST add_complaint":
                    addComplaint(exchange, user, readJson(exchange).getAsJsonArray());
                    return;
                case "GET complaint_details":
                    complaintDetails(exchange, user, query.get("complaint_uuid"));
                    return;
                case "POST add_order":
                    addOrder(exchange, user, readJson(exchange).getAsJsonObject());
                    return;
                case "GET Orders":
                    send(exchange, 200, user.getAsJsonArray("orders"));
                    return;
                case "POST cloud_messaging":
                    String cloudToken = parseForm(readBody(exchange)).get("cloud_message_token");
                    if (isBlank(cloudToken)) {
                        send(exchange, 400, "Invalid data");
                        return;
                    }
                    user.addProperty("cloud_message_token", cloudToken);
                    send(exchange, 200, null);
                    return;
                default:
                    send(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "Invalid data");
        }
    }

    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email_address");
        String password = text(body, "password");
        JsonObject user = email == null ? null : users.get(email);
        if (isBlank(email) || isBlank(password)) {
            send(exchange, 400, "Invalid data");
        } else if (user == null) {
            send(exchange, 404, "User not found");
        } else if (!user.has("password")) {
            // A 2xx body is read as the user, so this one is an object too.
            JsonObject pending = new JsonObject();
            pending.addProperty("message", "Password not set");
            send(exchange, 202, pending);
        } else if (!user.get("password").getAsString().equals(password)) {
            send(exchange, 401, "Wrong password");
        } else {
            send(exchange, 200, signIn(user));
        }
    }

    private void register(HttpExchange exchange, JsonObject body) throws IOException {
        String[] keys = {"name", "email_address", "company_reference_code", "mobile_number", "company_name"};
        JsonObject user = new JsonObject();
        for (String key : keys) {
            if (isBlank(text(body, key))) {
                send(exchange, 400, "Invalid data");
                return;
            }
            user.addProperty(key, text(body, key));
        }
        if (!companyCodes.contains(text(body, "company_reference_code"))) {
            send(exchange, 404, "Company not found");
        } else if (users.containsKey(text(body, "email_address"))) {
            send(exchange, 409, "Email address already registered");
        } else {
            user.add("complaints", new JsonArray());
            user.add("orders", new JsonArray());
            users.put(text(body, "email_address"), user);
            mailOtp(user);
            send(exchange, 200, "Registered. An OTP has been sent to your email address");
        }
    }

    private void resendOtp(HttpExchange exchange, Map<String, String> form) throws IOException {
        String email = form.get("email_address");
        if (isBlank(email)) {
            send(exchange, 400, "Invalid data");
        } else if (!users.containsKey(email)) {
            send(exchange, 404, "User not found");
        } else {
            mailOtp(users.get(email));
            send(exchange, 200, null);
        }
    }

    private void setPassword(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email_address");
        String otp = text(body, "otp");
        String password = text(body, "password");
        JsonObject user = email == null ? null : users.get(email);
        if (isBlank(email) || isBlank(otp) || isBlank(password)) {
            send(exchange, 400, "Invalid data");
        } else if (user == null) {
            send(exchange, 404, "User not found");
        } else if (!user.has("otp") || !user.get("otp").getAsString().equals(otp)) {
            send(exchange, 403, "Invalid OTP");
        } else if (user.get("otp_expires_at").getAsLong() < System.currentTimeMillis()) {
            send(exchange, 406, "OTP expired");
        } else {
            user.remove("otp");
            user.remove("otp_expires_at");
            user.addProperty("password", password);
            send(exchange, 200, signIn(user));
        }
    }

    /** The service images that the seed names, shipped beside it in images/; 404 for any other name. */
    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/complaint_tracker".length());
        try (InputStream image = "GET".equals(exchange.getRequestMethod()) ? TrackerServer.class.getResourceAsStream(name) : null) {
            if (image == null) {
                send(exchange, 404, null);
                return;
            }
            write(exchange, 200, "image/png", image.readAllBytes());
        }
    }

    /** Image addresses in the seed are relative to this server, which serves them under images/. */
    private void listServices(HttpExchange exchange) throws IOException {
        JsonArray list = services.deepCopy();
        for (JsonElement service : list) {
            JsonObject object = service.getAsJsonObject();
            if (object.has("image_url")) {
                object.addProperty("image_url", baseUrl() + object.get("image_url").getAsString());
            }
        }
        send(exchange, 200, list);
    }

    private void listComplaints(HttpExchange exchange, JsonObject user, Map<String, String> query) throws IOException {
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement complaint : user.getAsJsonArray("complaints")) {
            all.add(complaint.getAsJsonObject());
        }
        all.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            page.add(summary(all.get(i)));
        }
        send(exchange, 200, page);
    }

    private void addComplaint(HttpExchange exchange, JsonObject user, JsonArray products) throws IOException {
        if (products.size() == 0) {
            send(exchange, 400, "Invalid data");
            return;
        }
        long now = System.currentTimeMillis();
        for (JsonElement product : products) {
            product.getAsJsonObject().addProperty("created_at", now);
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("complaint_id", UUID.randomUUID().toString());
        complaint.addProperty("tracking_id", "TRK" + nextTrackingNumber++);
        complaint.addProperty("status", "submitted");
        complaint.addProperty("content", "Your complaint has been received.");
        complaint.addProperty("created_at", now);
        complaint.addProperty("updated_at", now);
        complaint.add("products", products);
        user.getAsJsonArray("complaints").add(complaint);
        send(exchange, 200, summary(complaint));
    }

    private void complaintDetails(HttpExchange exchange, JsonObject user, String complaintId) throws IOException {
        for (JsonElement element : user.getAsJsonArray("complaints")) {
            JsonObject complaint = element.getAsJsonObject();
            if (complaint.get("complaint_id").getAsString().equals(complaintId)) {
                JsonObject status = new JsonObject();
                for (String key : new String[] {"status", "content", "employee_name", "employee_phone_number"}) {
                    status.add(key, complaint.get(key));
                }
                JsonObject details = new JsonObject();
                details.add("complaint_status", status);
                details.add("products", complaint.get("products"));
                send(exchange, 200, details);
                return;
            }
        }
        send(exchange, 404, "Complaint not found");
    }

    private void addOrder(HttpExchange exchange, JsonObject user, JsonObject body) throws IOException {
        if (isBlank(text(body, "product_name")) || isBlank(text(body, "quentity"))) {
            send(exchange, 400, "Invalid data");
            return;
        }
        JsonObject order = new JsonObject();
        order.addProperty("ord_Id", String.valueOf(nextOrderId++));
        order.addProperty("product_name", text(body, "product_name"));
        order.addProperty("quentity", text(body, "quentity"));
        order.addProperty("order_dt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        order.addProperty("ord_status", "Pending");
        user.getAsJsonArray("orders").add(order);
        send(exchange, 200, "Order placed successfully");
    }

    private JsonObject summary(JsonObject complaint) {
        JsonObject summary = new JsonObject();
        for (String key : new String[] {"complaint_id", "tracking_id", "status", "created_at", "updated_at"}) {
            summary.add(key, complaint.get(key));
        }
        summary.addProperty("product_count", complaint.getAsJsonArray("products").size());
        return summary;
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("email_address").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        for (String key : new String[] {"email_address", "name", "mobile_number", "company_name"}) {
            body.add(key, user.get(key));
        }
        body.add("product_types", productTypes);
        return body;
    }

    private void mailOtp(JsonObject user) {
        String otp = String.format("%06d", random.nextInt(1000000));
        user.addProperty("otp", otp);
        user.addProperty("otp_expires_at", System.currentTimeMillis() + OTP_LIFETIME_MS);
        System.out.println("OTP for " + user.get("email_address").getAsString() + ": " + otp);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonElement readJson(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(readBody(exchange));
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Writes the body as JSON; a null body sends none. */
    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = (body instanceof JsonElement ? body.toString() : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        write(exchange, code, "application/json; charset=utf-8", bytes);
    }

    private void write(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
