package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the app's PHP backend, which can't be had. It serves the scripts the app calls
 * under /api/ (JSON bodies in, JSON replies out, field names as the app's model classes), the
 * payment page /pay.php and a plain home page, on 127.0.0.1 only. Accounts, PINs, OTPs, tokens,
 * wallets, transactions and orders live in memory; settings, markets and past results come from
 * one data file (system property backend.data, default stubs/backend/settings.json), where a link
 * that starts with / points at this backend. The SMS
 * gateway is not rebuilt: each OTP issued is printed on standard output.
 * Run alone: java -cp gson.jar:classes -Dbackend.port=8777 backend.Backend
 */
public class Backend {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** Settings passed as they are in the dashboard reply. */
    static final String[] DASHBOARD_KEYS = ("countervalue link website notification notifications notification1"
            + " notification2 notification123 wterms gatewaynew digit1 digit11 digit2 digit22 digit3 digit4 digit5"
            + " digit55 panna1 panna11 panna2 panna22 panna3 panna33 sangam1 sangam11 sangam2 sangam22 star1 star11"
            + " star2 star22 star3 star33 star4 star44 htp extra1 extra2 call call2 email whatsapp paytm razorpay"
            + " video1 video2 video3 video4").split(" ");
    static final String[] LIMIT_KEYS = "mbt mabt md mad mw maw wot wct mt mat".split(" ");
    /** Account fields userProfile.php stores when sent non-empty. */
    static final String[] PROFILE_KEYS = "gpay phonepay paytm bankname accountno ifsc branch result result1 result2 result3".split(" ");
    /** Scripts that check mobile and token. */
    static final Set<String> SCRIPTS = Set.of("dashboard.php", "userProfile.php", "payment.php", "mini.php",
            "minni.php", "chart.php", "game.php", "games.php", "games2.php", "addindex.php");
    /** The "game" codes the game stage sends with a bid. */
    static final Map<String, String> GAMES = Map.of("1", "Single Digit", "2", "Jodi Digit", "3", "Single Panna",
            "4", "Double Panna", "5", "Triple Panna", "6", "Half Sangam", "7", "Full Sangam");

    static class Market {
        String name, status, open, close;
        List<String[]> results = new ArrayList<>(); // {date, result}
    }

    static class Account {
        String name, mobile, pin, refer, token, status = "Active";
        long wallet;
        Map<String, String> profile = new HashMap<>();
        List<Tx> txs = new ArrayList<>();
    }

    /** One line of a user's history, as PaymentResponseData reads it; kind is not sent. */
    static class Tx {
        String remark, date, time, type, amount, status, mode, bamount, aamount;
        transient String kind;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    final Map<String, String> settings = new HashMap<>();
    final Map<String, List<Market>> markets = new HashMap<>(); // chart type "1" main, "2" starline, "3" jackpot
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Set<String> orders = new HashSet<>(); // mobiles that have created an order
    int orderCount;
    HttpServer server;

    public static Backend start(int port) {
        Backend b = new Backend();
        b.load(System.getProperty("backend.data", "stubs/backend/settings.json"));
        b.settings.replaceAll((key, value) -> value.startsWith("/") ? "http://127.0.0.1:" + port + value : value);
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("backend.port", 8777);
        start(port);
        System.out.println("Backend on http://127.0.0.1:" + port + "/");
    }

    // ---- for tests: setup only ----

    /** The last OTP issued for a number and not yet used, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** Overrides one value of settings.json (e.g. "wot", "upi", "extra1", "versions"). */
    public synchronized void setting(String key, String value) {
        settings.put(key, value);
    }

    /** Credits a wallet, recorded as the given kind ("deposit" or "winning"). */
    public synchronized void credit(String mobile, long amount, String kind) {
        move(accounts.get(mobile), amount, kind, kind.equals("winning") ? "Winning Amount" : "Points Added", "success", "Admin");
    }

    /** Sets an account's status ("Active" or "Inactive"). */
    public synchronized void status(String mobile, String status) {
        accounts.get(mobile).status = status;
    }

    // ---- data ----

    void load(String path) {
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(path))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonPrimitive()) settings.put(e.getKey(), e.getValue().getAsString());
        }
        String[][] lists = {{"1", "markets"}, {"2", "starline"}, {"3", "jackpot"}};
        for (String[] l : lists) {
            List<Market> list = new ArrayList<>();
            for (JsonElement m : data.getAsJsonArray(l[1])) {
                JsonObject o = m.getAsJsonObject();
                Market market = new Market();
                market.name = s(o, "game_name");
                market.status = s(o, "market_status");
                market.open = s(o, "open_time");
                market.close = s(o, "close_time");
                if (o.has("results")) {
                    for (JsonElement r : o.getAsJsonArray("results")) {
                        market.results.add(new String[]{s(r.getAsJsonObject(), "date"), s(r.getAsJsonObject(), "result")});
                    }
                }
                list.add(market);
            }
            markets.put(l[0], list);
        }
    }

    String setting(String key) {
        return settings.getOrDefault(key, "");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static long points(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JsonObject reply(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** Changes the wallet by delta and records it: "received" for credits. */
    void move(Account a, long delta, String kind, String remark, String status, String mode) {
        Tx t = new Tx();
        LocalDateTime now = LocalDateTime.now();
        t.kind = kind;
        t.remark = remark;
        t.date = now.format(DATE);
        t.time = now.format(TIME);
        t.type = delta > 0 ? "received" : delta < 0 ? "debit" : "";
        t.amount = String.valueOf(Math.abs(delta));
        t.status = status;
        t.mode = mode;
        t.bamount = String.valueOf(a.wallet);
        a.wallet += delta;
        t.aamount = String.valueOf(a.wallet);
        a.txs.add(t);
    }

    String issueOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return otp;
    }

    // ---- HTTP ----

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/")) {
                send(ex, 200, "text/html", "<!DOCTYPE html><html><body><h1>Sara777</h1></body></html>");
            } else if (path.equals("/pay.php")) {
                send(ex, 200, "text/html", payPage(query.getOrDefault("amount", ""), query.getOrDefault("username", "")));
            } else if (path.startsWith("/api/")) {
                JsonObject in;
                if (path.equals("/api/addindex.php")) {
                    in = new JsonObject();
                    query.forEach(in::addProperty);
                } else {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
                    in = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                }
                JsonObject out = api(path.substring(5), in);
                if (out == null) send(ex, 404, "text/plain", "Not Found");
                else send(ex, 200, "application/json", gson.toJson(out));
            } else {
                send(ex, 404, "text/plain", "Not Found");
            }
        } catch (RuntimeException e) {
            System.err.println("backend: " + ex.getRequestURI() + ": " + e);
            send(ex, 200, "application/json", gson.toJson(reply(false, "Invalid Request")));
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    JsonObject api(String script, JsonObject in) {
        switch (script) {
            case "logins.php": return loginCheck(in);
            case "userRegister.php": return register(in);
            case "userLogin.php": return login(in);
        }
        if (!SCRIPTS.contains(script)) return null;
        Account a = accounts.get(s(in, "mobile"));
        if (a == null || s(in, "token").isEmpty() || !s(in, "token").equals(a.token)) return reply(false, "Token Not Match");
        switch (script) {
            case "dashboard.php": return dashboard(a, in);
            case "userProfile.php": return profile(a, in);
            case "payment.php": return payment(a, in);
            case "mini.php": return mini(a, in);
            case "minni.php": return orders.contains(a.mobile) ? reply(false, "Payment not received") : reply(false, "No Order Found");
            case "chart.php": return chart(in);
            case "game.php": return bet(a, in, "bid");
            case "games.php": return bet(a, in, "sbid");
            case "games2.php": return bet(a, in, "gbid");
            default: return addFund(a, in); // addindex.php
        }
    }

    // ---- scripts ----

    JsonObject loginCheck(JsonObject in) {
        String mobile = s(in, "mobile");
        if (!mobile.matches("\\d{10}")) return reply(false, "Invalid Mobile Number");
        return reply(true, accounts.containsKey(mobile) ? "Already Account" : "New Account");
    }

    JsonObject register(JsonObject in) {
        String name = s(in, "name").trim(), mobile = s(in, "mobile"), pin = s(in, "pass"), otp = s(in, "otp");
        if (!name.matches("[a-zA-Z]+(\\s[a-zA-Z]+)*")) return reply(false, "Invalid Name");
        if (!mobile.matches("\\d{10}")) return reply(false, "Invalid Mobile Number");
        if (accounts.containsKey(mobile)) return reply(false, "Mobile Number Already Registered");
        if (!pin.matches("\\d{4}")) return reply(false, "PIN must be 4 digits");
        if (otp.isEmpty()) {
            issueOtp(mobile);
            return reply(true, "OTP Sent");
        }
        if (!otp.equals(otps.get(mobile))) return reply(false, "Invalid OTP");
        otps.remove(mobile);
        Account a = new Account();
        a.name = name;
        a.mobile = mobile;
        a.pin = pin;
        a.refer = s(in, "refer");
        a.token = newToken();
        accounts.put(mobile, a);
        move(a, 0, "notification", "Welcome to Sara777, " + name + "!", "success", "");
        JsonObject out = reply(true, "Registration Successful");
        out.addProperty("token", a.token);
        return out;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    JsonObject login(JsonObject in) {
        String mobile = s(in, "mobile"), pin = s(in, "pass"), otp = s(in, "otp");
        if (!mobile.matches("\\d{10}")) return reply(false, "Invalid Mobile Number");
        Account a = accounts.get(mobile);
        if (a == null) return reply(false, "Account Not Found");
        if (pin.isEmpty() && otp.isEmpty()) {
            issueOtp(mobile);
            return reply(true, "OTP Sent");
        }
        if (!pin.equals(a.pin)) return reply(false, "Invalid PIN");
        if (!otp.equals(otps.get(mobile))) return reply(false, "Invalid OTP");
        otps.remove(mobile);
        a.token = newToken();
        JsonObject out = reply(true, "Login Successful");
        out.addProperty("token", a.token);
        out.addProperty("account", a.status);
        for (String k : "gpay phonepay paytm bankname branch ifsc accountno".split(" ")) {
            out.addProperty(k, a.profile.getOrDefault(k, ""));
        }
        return out;
    }

    JsonObject dashboard(Account a, JsonObject in) {
        String type = s(in, "type");
        List<Market> list = markets.get(type.equals("MMAPPSStarline") ? "2" : type.equals("Galidisswar") ? "3" : "1");
        JsonObject out = reply(true, "Success");
        for (String k : DASHBOARD_KEYS) out.addProperty(k, setting(k));
        out.addProperty("versions", settings.getOrDefault("versions", "1.0"));
        out.addProperty("name", a.name);
        out.addProperty("wallet", String.valueOf(a.wallet));
        out.addProperty("wbalance", String.valueOf(a.wallet));
        out.addProperty("account", a.status);
        out.addProperty("refers", String.valueOf(accounts.values().stream().filter(o -> a.mobile.equals(o.refer)).count()));
        out.addProperty("usercall", a.mobile);
        out.addProperty("useremail", "");
        for (String k : "result result1 result2 result3".split(" ")) out.addProperty(k, a.profile.getOrDefault(k, "1"));
        JsonArray game = new JsonArray();
        for (Market m : list) {
            JsonObject g = new JsonObject();
            g.addProperty("game_name", m.name);
            g.addProperty("market_status", m.status);
            g.addProperty("open_time", m.open);
            g.addProperty("close_time", m.close);
            g.addProperty("result", m.results.isEmpty() ? "***" : m.results.get(m.results.size() - 1)[1]);
            g.addProperty("time1", LocalTime.parse(m.open).format(TIME));
            g.addProperty("time2", LocalTime.parse(m.close).format(TIME));
            game.add(g);
        }
        out.add("game", game);
        JsonObject limits = new JsonObject();
        for (String k : LIMIT_KEYS) limits.addProperty(k, setting(k));
        JsonArray data = new JsonArray();
        data.add(limits);
        out.add("data", data);
        JsonObject pay = new JsonObject();
        pay.addProperty("ahn", setting("ahn"));
        pay.addProperty("upi", setting("upi"));
        pay.addProperty("an", setting("an"));
        JsonArray payment = new JsonArray();
        payment.add(pay);
        out.add("payment", payment);
        JsonArray notes = new JsonArray();
        for (int i = a.txs.size() - 1; i >= 0; i--) {
            Tx t = a.txs.get(i);
            if (!t.kind.equals("notification")) continue;
            JsonObject n = new JsonObject();
            n.addProperty("ntitle", t.remark);
            n.addProperty("remark2", t.date + " " + t.time);
            notes.add(n);
        }
        out.add("notificationss", notes);
        return out;
    }

    JsonObject profile(Account a, JsonObject in) {
        String oldPin = s(in, "pass"), newPin = s(in, "extra1");
        if (!oldPin.isEmpty() || !newPin.isEmpty()) {
            if (!oldPin.equals(a.pin)) return reply(false, "Invalid PIN");
            if (!newPin.matches("\\d{4}")) return reply(false, "New PIN must be 4 digits");
            a.pin = newPin;
        }
        for (String k : PROFILE_KEYS) {
            if (!s(in, k).isEmpty()) a.profile.put(k, s(in, k));
        }
        return reply(true, newPin.isEmpty() ? "Updated Successfully" : "PIN Changed Successfully");
    }

    JsonObject payment(Account a, JsonObject in) {
        String type = s(in, "type");
        if (type.equals("withdraw") && !s(in, "amount").isEmpty()) {
            long amount = points(s(in, "amount"));
            if (amount <= 0) return reply(false, "Invalid Amount");
            if (amount > a.wallet) return reply(false, "Insufficient Balance");
            move(a, -amount, "withdraw", "Withdraw Request (" + s(in, "mode") + ")", "pending", s(in, "mode"));
            return reply(true, "Withdraw Request Submitted");
        }
        List<Tx> list = new ArrayList<>();
        for (int i = a.txs.size() - 1; i >= 0; i--) {
            Tx t = a.txs.get(i);
            // the passbook (no type) lists money movements, not notifications
            if (type.isEmpty() ? !t.kind.equals("notification") : t.kind.equals(type)) list.add(t);
        }
        JsonObject out = reply(true, "Success");
        out.add("data", gson.toJsonTree(list));
        return out;
    }

    JsonObject mini(Account a, JsonObject in) {
        long amount = points(s(in, "amount"));
        if (amount <= 0) return reply(false, "Invalid Amount");
        String orderId = "SARA" + (100000 + ++orderCount);
        orders.add(a.mobile);
        JsonObject out = reply(true, "Order Created");
        out.addProperty("upiintent", "upi://pay?pa=" + enc(setting("upi")) + "&pn=" + enc(setting("ahn"))
                + "&am=" + amount + "&tr=" + orderId + "&cu=INR");
        return out;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("%40", "@");
    }

    JsonObject chart(JsonObject in) {
        List<Market> list = markets.get(s(in, "type"));
        if (list == null) return reply(false, "Invalid Type");
        JsonArray rows = new JsonArray();
        for (Market m : list) {
            for (String[] r : m.results) {
                JsonObject row = new JsonObject();
                row.addProperty("name", m.name + " " + r[0]);
                row.addProperty("result", r[1]);
                rows.add(row);
            }
        }
        JsonObject out = reply(true, "Success");
        out.add("chart", rows);
        return out;
    }

    JsonObject bet(Account a, JsonObject in, String kind) {
        JsonArray bids = in.has("bids") && in.get("bids").isJsonArray() ? in.getAsJsonArray("bids") : new JsonArray();
        if (bids.size() == 0) return reply(false, "No Bids");
        long total = 0;
        for (JsonElement e : bids) {
            JsonObject bid = e.getAsJsonObject();
            if (s(bid, "number").isEmpty()) return reply(false, "Invalid Number");
            long p = points(s(bid, "points"));
            if (p <= 0) return reply(false, "Invalid Points");
            total += p;
        }
        if (total > a.wallet) return reply(false, "Insufficient Balance");
        String game = GAMES.getOrDefault(s(in, "game"), s(in, "game"));
        for (JsonElement e : bids) {
            JsonObject bid = e.getAsJsonObject();
            String session = s(bid, "session");
            move(a, -points(s(bid, "points")), kind, s(in, "gamename") + " - " + game + " " + s(bid, "number")
                    + (session.isEmpty() ? "" : " (" + session + ")"), "success", "Wallet");
        }
        JsonObject out = reply(true, "Bid Placed Successfully");
        out.addProperty("wallet", String.valueOf(a.wallet));
        return out;
    }

    JsonObject addFund(Account a, JsonObject in) {
        long amount = points(s(in, "amount"));
        if (amount <= 0) return reply(false, "Invalid Amount");
        String tid = s(in, "tid");
        move(a, amount, "deposit", "Points Added" + (tid.isEmpty() ? "" : " (" + tid + ")"), "success", "UPI");
        return reply(true, "Points Added Successfully");
    }

    String payPage(String amount, String username) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Add Points</title></head><body><h2>Add Points</h2>"
                + "<p>Amount: &#8377; " + html(amount) + "</p><p>Account: " + html(username) + "</p>"
                + "<button onclick=\"Android.closeWebView()\">Done</button></body></html>";
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
