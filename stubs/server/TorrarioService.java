// Stand-in for the Torrario service (in-memory HTTP server for local runs and tests); see the class comment.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Torrario service (the app's JSON-over-HTTP backend) for local runs and tests.
 * One in-memory server on 127.0.0.1, seeded from a JSON file (stubs/seed.json); every answer is
 * derived from the seed and from earlier requests, nothing is canned. JDK only.
 *
 * Families: /torrario-app/v1 (sign-in, devices, notices, help, plans, legal, join, update),
 * /torrario-cards/v1 (card, stats, leads, tools, partner), /torrario-crm/v1 (KYC, checkout), and
 * /files/NAME (seed files and uploads). Auth is "Authorization: Bearer TOKEN"; errors are
 * {"error": "..."} with a 4xx status. Checkout verify answers unpaid (402) unless a subclass, in
 * test code only, overrides {@link #paymentCaptured}.
 *
 * Seed dates: a map with "ago": N (or "in": N) gets "date" = today minus (plus) N days; with "ago"
 * also "created_at" = date + "time" (default 10:00), and "read": true sets "read_at" to it.
 * "today" in the seed pins the server date, else it is the real date. An event may carry "n"
 * (that many identical events).
 *
 * Run: java stubs/server/TorrarioService.java PORT SEEDFILE   (PORT 0 = any free port)
 */
public class TorrarioService {
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final String HIGHER_PLAN = "This is part of a higher plan. Upgrade from More → Your plan.";

    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;
    private Map<String, Object> seed;
    private List<Object> accounts;
    private LocalDate fixedToday;
    private final Map<String, Object[]> sessions = new HashMap<>(); // token -> {account, device id}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Object> joins = new ArrayList<>();

    protected TorrarioService() {}

    public static TorrarioService start(int port, Path seed) throws IOException {
        return start(new TorrarioService(), port, seed);
    }

    /** Seeds the given service (a test subclass may answer paid) and binds it. */
    public static <T extends TorrarioService> T start(T service, int port, Path seed) throws IOException {
        TorrarioService s = service;
        s.load(seed);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        return service;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        TorrarioService s = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println(s.port());
        Thread.currentThread().join();
    }

    /** Billing stand-in: no payment is ever captured here. Only test code may answer true. */
    protected boolean paymentCaptured(String orderId, String paymentId, String signature) {
        // All three arguments are ignored and false comes back for every order, so the signature
        // built at checkout is never compared here. A Razorpay payment signature, by contrast, is
        // checked by recomputing it from the order and payment ids.
        return false;
    }

    /* ───────────── seed ───────────── */

    private void load(Path file) throws IOException {
        seed = m(Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        if (!s(seed, "today").isEmpty()) fixedToday = LocalDate.parse(s(seed, "today"));
        accounts = arr(seed, "accounts");
        resolveDates(accounts);
        for (Map.Entry<String, Object> e : sub(seed, "files").entrySet()) {
            Map<String, Object> f = m(e.getValue());
            files.put(e.getKey(), f.containsKey("base64") ? Base64.getDecoder().decode(s(f, "base64"))
                    : s(f, "text").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void resolveDates(Object v) {
        if (v instanceof List) for (Object x : l(v)) resolveDates(x);
        if (!(v instanceof Map)) return;
        Map<String, Object> x = m(v);
        if (x.get("ago") instanceof Number) {
            x.put("date", today().minusDays(n(x, "ago")).toString());
            if (!x.containsKey("created_at")) x.put("created_at", x.get("date") + " " + or(s(x, "time"), "10:00") + ":00");
            x.remove("ago");
            if (b(x, "read")) x.put("read_at", x.get("created_at"));
            x.remove("read");
        } else if (x.get("in") instanceof Number) {
            x.put("date", today().plusDays(n(x, "in")).toString());
            x.remove("in");
        }
        for (Object y : x.values()) resolveDates(y);
    }

    private LocalDate today() { return fixedToday != null ? fixedToday : LocalDate.now(); }

    private String now() { return today() + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")); }

    private String base() { return "http://127.0.0.1:" + port(); }

    private String site() { return or(s(seed, "site"), "https://cards.example"); }

    /* ───────────── HTTP plumbing ───────────── */

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Part {
        String filename, type;
        byte[] data;
    }

    static final class Raw {
        final int code; final String type; final byte[] data;
        Raw(int code, String type, byte[] data) { this.code = code; this.type = type; this.data = data; }
    }

    final class Req {
        String method, token;
        String[] seg;
        Map<String, String> q = new HashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        Map<String, Part> parts = new HashMap<>();
        List<String> args = new ArrayList<>();
        Map<String, Object> acc;

        boolean at(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            String[] p = pattern.split("/");
            if (p.length != seg.length) return false;
            List<String> a = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) a.add(seg[i]);
                else if (!p[i].equals(seg[i])) return false;
            }
            args = a;
            return true;
        }

        /** The signed-in account, or 401. */
        Map<String, Object> me() {
            if (acc != null) return acc;
            Object[] sess = token == null ? null : sessions.get(token);
            if (sess == null) throw new Fail(401, "Sign in again");
            return acc = m(sess[0]);
        }

        long device() { me(); return (Long) sessions.get(token)[1]; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object res;
            synchronized (this) { res = route(parse(ex)); }
            if (res instanceof Raw) {
                Raw raw = (Raw) res;
                code = raw.code; type = raw.type; out = raw.data;
            } else out = Json.write(res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code;
            out = Json.write(o("error", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = Json.write(o("error", "Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (code == 204 || out == null) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        r.seg = path.replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i], StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            r.q.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
        byte[] data = readAll(ex.getRequestBody(), 12 << 20);
        String ctype = or(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (ctype.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            multipart(data, ctype, r);
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                Object v;
                try { v = Json.parse(text); } catch (RuntimeException e) { throw new Fail(400, "Bad JSON"); }
                if (!(v instanceof Map)) throw new Fail(400, "Send a JSON object");
                r.body = m(v);
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in, int max) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int k; (k = in.read(buf)) > 0; ) {
            b.write(buf, 0, k);
            if (b.size() > max) throw new Fail(413, "That is too large");
        }
        return b.toByteArray();
    }

    /** Splits multipart/form-data: files go to r.parts, plain fields to r.body. Latin-1 keeps bytes one to one. */
    private static void multipart(byte[] data, String ctype, Req r) {
        java.util.regex.Matcher bm = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!bm.find()) throw new Fail(400, "Bad upload");
        for (String part : new String(data, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), body = part.substring(h + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            String name = header(head, "name=\"([^\"]*)\""), type = header(head, "(?i)content-type:\\s*(\\S+)");
            if (name == null) continue;
            Part p = new Part();
            p.filename = header(head, "filename=\"([^\"]*)\"");
            p.type = type;
            p.data = body.getBytes(StandardCharsets.ISO_8859_1);
            if (p.filename != null) r.parts.put(name, p);
            else r.body.put(name, new String(p.data, StandardCharsets.UTF_8));
        }
    }

    private static String header(String head, String regex) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(?:^|[\\s;])" + regex).matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    /* ───────────── dispatch ───────────── */

    private Object route(Req r) {
        if (r.seg.length >= 2 && r.seg[0].equals("files")) return file(r);
        if (r.seg.length < 3 || !r.seg[1].equals("v1")) throw new Fail(404, "Not found");
        String family = r.seg[0];
        r.seg = java.util.Arrays.copyOfRange(r.seg, 2, r.seg.length);
        if (family.equals("torrario-app")) return app(r);
        if (family.equals("torrario-cards")) return cards(r);
        if (family.equals("torrario-crm")) return crm(r);
        throw new Fail(404, "Not found");
    }

    private Object app(Req r) {
        // Public
        if (r.at("POST", "login")) return login(r);
        if (r.at("GET", "help")) return o("guides", arr(seed, "help"));
        if (r.at("GET", "plans")) return plans();
        if (r.at("GET", "legal")) return o("docs", arr(seed, "legal"));
        if (r.at("GET", "update")) return update();
        if (r.at("POST", "join")) return join(r.body);
        // Signed in
        Map<String, Object> a = r.me();
        if (r.at("POST", "logout")) {
            long dev = r.device();
            sessions.remove(r.token);
            dropDevice(a, dev);
            return o("ok", true);
        }
        if (r.at("GET", "bootstrap")) return o("roles", o("reseller", b(sub(a, "roles"), "reseller")), "user", user(a));
        if (r.at("GET", "notices")) return notices(a);
        if (r.at("POST", "notices/read")) {
            List<Object> ids = r.body.get("ids") instanceof List ? l(r.body.get("ids")) : null;
            if (!b(r.body, "all") && ids == null) throw new Fail(400, "Say which notices to mark read");
            for (Object x : arr(a, "notices")) {
                Map<String, Object> nt = m(x);
                if (!nt.containsKey("read_at") && (ids == null || containsId(ids, nt.get("id")))) nt.put("read_at", now());
            }
            return notices(a);
        }
        if (r.at("GET", "devices")) {
            List<Object> out = new ArrayList<>();
            for (Object x : arr(a, "devices")) {
                Map<String, Object> d = m(x);
                out.add(o("id", d.get("id"), "name", s(d, "name"), "platform", s(d, "platform"),
                        "last_used", or(s(d, "last_used"), s(d, "date")), "current", n(d, "id") == r.device()));
            }
            return o("devices", out);
        }
        if (r.at("DELETE", "devices/*")) {
            if (find(arr(a, "devices"), r.args.get(0)) == null) throw new Fail(404, "No such device");
            long id = Long.parseLong(r.args.get(0));
            sessions.values().removeIf(sv -> sv[0] == a && (Long) sv[1] == id);
            dropDevice(a, id);
            return o("ok", true);
        }
        throw new Fail(404, "Not found");
    }

    private Object cards(Req r) {
        Map<String, Object> a = r.me();
        if (r.seg.length >= 2 && r.seg[0].equals("me") && r.seg[1].equals("partner")) return partner(r, a);
        if (r.at("GET", "me")) return o("card", card(a), "user", user(a), "plan", plan(a));
        if (r.at("GET", "me/stats")) {
            int days = 30;
            try { days = Integer.parseInt(or(r.q.get("days"), "30")); } catch (NumberFormatException ignored) {}
            return stats(a, Math.max(1, Math.min(365, days)));
        }
        if (r.at("POST", "me/card")) {
            if (!(r.body.get("data") instanceof Map)) throw new Fail(400, "Nothing to save");
            sub(a, "card").put("data", r.body.get("data"));
            return o("ok", true, "card", card(a));
        }
        if (r.at("POST", "me/media")) {
            String kind = or(s(r.body, "kind"), "photo");
            if (!List.of("photo", "cover", "gallery").contains(kind)) throw new Fail(400, "Unknown image kind");
            return o("url", store(upload(r, 8 << 20, true)), "kind", kind);
        }
        if (r.at("POST", "me/page")) return page(a, r.body);
        if (r.at("GET", "me/editor")) return editor();
        if (r.at("GET", "me/leads")) {
            List<Object> leads = new ArrayList<>(arr(a, "leads"));
            leads.sort((x, y) -> s(m(y), "created_at").compareTo(s(m(x), "created_at")));
            return o("leads", leads);
        }
        if (r.at("POST", "me/leads/read")) {
            List<Object> ids = r.body.get("ids") instanceof List ? l(r.body.get("ids")) : null;
            if (ids == null && !b(r.body, "all")) throw new Fail(400, "Say which leads to mark read");
            for (Object x : arr(a, "leads"))
                if (!m(x).containsKey("read_at") && (ids == null || containsId(ids, m(x).get("id")))) m(x).put("read_at", now());
            return o("ok", true, "unread", arr(a, "leads").stream().filter(x -> !m(x).containsKey("read_at")).count());
        }
        if (r.at("DELETE", "me/leads/*")) {
            if (!arr(a, "leads").remove(find(arr(a, "leads"), r.args.get(0)))) throw new Fail(404, "No such lead");
            return o("ok", true);
        }
        if (r.seg.length >= 2 && r.seg[1].equals("bookings")) return bookings(r, a);
        if (r.seg.length >= 2 && r.seg[1].equals("autos")) return autos(r, a);
        if (r.at("GET", "me/deals")) {
            gate(a, "deals");
            return o("deals", arr(a, "deals"));
        }
        if (r.seg.length >= 2 && r.seg[1].equals("orders")) return orders(r, a);
        if (r.at("GET", "me/team")) {
            gate(a, "team");
            Map<String, Object> t = sub(a, "team");
            return o("on", !t.containsKey("on") || b(t, "on"), "eligible", b(t, "eligible"), "reason", s(t, "reason"),
                    "team", s(t, "team"), "cards", arr(t, "cards"), "requests", arr(t, "requests"));
        }
        if (r.seg.length >= 2 && r.seg[1].equals("referral")) return referral(r, a);
        throw new Fail(404, "Not found");
    }

    private Object crm(Req r) {
        if (r.at("POST", "checkout/verify")) return verify(r.body);
        Map<String, Object> a = r.me();
        if (r.at("POST", "checkout")) return checkout(a, r.body);
        if (r.seg.length >= 2 && r.seg[1].equals("kyc")) return kyc(r, a);
        throw new Fail(404, "Not found");
    }

    private Object file(Req r) {
        if (!r.method.equals("GET")) throw new Fail(404, "Not found");
        String name = String.join("/", java.util.Arrays.copyOfRange(r.seg, 1, r.seg.length));
        byte[] data = files.get(name);
        if (data == null) throw new Fail(404, "No such file");
        return new Raw(200, mime(name), data);
    }

    /* ───────────── sign-in, devices, notices ───────────── */

    private Object login(Req r) {
        String login = s(r.body, "login").trim();
        Map<String, Object> a = null;
        for (Object x : accounts) if (s(m(x), "email").equalsIgnoreCase(login)) a = m(x);
        if (a == null || !s(a, "password").equals(s(r.body, "password"))) throw new Fail(401, "Wrong email or password");
        if (b(a, "two_step")) {
            String code = or(s(r.body, "code").trim(), s(r.body, "otp").trim());
            if (code.isEmpty()) throw new Fail(401, "Enter the 6-digit verification code we sent to your email");
            if (!code.equals(s(a, "two_step_code")))
                throw new Fail(401, "That code is not right. Enter the 6-digit verification code we sent to your email");
        }
        Map<String, Object> dev = r.body.get("device") instanceof Map ? m(r.body.get("device")) : o();
        String name = or(s(dev, "name"), "Unknown phone"), platform = or(s(dev, "platform"), "android");
        Map<String, Object> d = null;
        for (Object x : arr(a, "devices"))
            if (s(m(x), "name").equals(name) && s(m(x), "platform").equals(platform)) d = m(x);
        if (d == null) {
            d = o("id", newId(arr(a, "devices")), "name", name, "platform", platform);
            arr(a, "devices").add(d);
        }
        d.put("last_used", now().substring(0, 16));
        if (!s(dev, "version").isEmpty()) d.put("version", s(dev, "version"));
        String token = hex(24);
        sessions.put(token, new Object[]{a, n(d, "id")});
        return o("token", token, "user", user(a));
    }

    private void dropDevice(Map<String, Object> a, long id) {
        boolean inUse = sessions.values().stream().anyMatch(sv -> sv[0] == a && (Long) sv[1] == id);
        if (!inUse) arr(a, "devices").removeIf(x -> n(m(x), "id") == id);
    }

    private Map<String, Object> notices(Map<String, Object> a) {
        List<Object> items = new ArrayList<>(arr(a, "notices"));
        items.sort((x, y) -> b(m(x), "pinned") != b(m(y), "pinned") ? (b(m(x), "pinned") ? -1 : 1)
                : s(m(y), "created_at").compareTo(s(m(x), "created_at")));
        return o("items", items, "unread", items.stream().filter(x -> !m(x).containsKey("read_at")).count());
    }

    /* ───────────── card, page, stats ───────────── */

    private Map<String, Object> user(Map<String, Object> a) {
        // subdomain: the card's address, which the card home builds its link from
        return o("name", s(a, "name"), "email", s(a, "email"), "subdomain", s(sub(a, "card"), "slug"));
    }

    private Map<String, Object> plan(Map<String, Object> a) {
        for (Object p : arr(seed, "plans")) if (s(m(p), "key").equals(s(a, "plan"))) return m(p);
        return o("key", s(a, "plan"), "name", s(a, "plan"), "features", new ArrayList<>());
    }

    private boolean has(Map<String, Object> a, String feature) {
        return arr(plan(a), "features").contains(feature);
    }

    private void gate(Map<String, Object> a, String feature) {
        if (!has(a, feature)) throw new Fail(403, HIGHER_PLAN);
    }

    private Map<String, Object> card(Map<String, Object> a) {
        Map<String, Object> c = sub(a, "card");
        String status = b(c, "suspended") ? "suspended" : b(c, "published") ? "published" : "draft";
        return o("id", a.get("id"), "slug", s(c, "slug"), "status", status, "published", b(c, "published"),
                "directory", b(c, "directory"), "has_password", !s(c, "password").isEmpty(),
                "url", site() + "/" + s(c, "slug"), "data", sub(c, "data"));
    }

    private Object page(Map<String, Object> a, Map<String, Object> body) {
        Map<String, Object> c = sub(a, "card");
        if (body.containsKey("slug")) {
            String slug = s(body, "slug").trim();
            if (!slug.matches("[a-z0-9-]{3,40}"))
                throw new Fail(400, "Use 3 to 40 lowercase letters, digits or dashes for the address");
            for (Object x : accounts)
                if (x != a && s(sub(m(x), "card"), "slug").equals(slug)) throw new Fail(400, "That address is taken");
            c.put("slug", slug);
        } else if (body.containsKey("published")) {
            if (b(c, "suspended")) throw new Fail(400, "This card is suspended. Please contact support.");
            c.put("published", b(body, "published"));
        } else if (body.containsKey("directory")) {
            c.put("directory", b(body, "directory"));
        } else if (body.containsKey("password")) {
            String pw = s(body, "password");
            if (!pw.isEmpty() && pw.length() < 4) throw new Fail(400, "Use at least 4 characters for the password");
            if (pw.length() > 64) throw new Fail(400, "That password is too long");
            c.put("password", pw);
        } else throw new Fail(400, "Nothing to change");
        return o("ok", true, "card", card(a));
    }

    /** The card editor's choices: templates (a poster naming a file here becomes its address), time zones, appointment options. */
    private Object editor() {
        Map<String, Object> e = sub(seed, "editor");
        List<Object> templates = new ArrayList<>();
        for (Object x : arr(e, "templates")) {
            Map<String, Object> t = new LinkedHashMap<>(m(x));
            if (files.containsKey(s(t, "poster"))) t.put("poster", base() + "/files/" + s(t, "poster"));
            templates.add(t);
        }
        return o("templates", templates, "tz_choices", sub(e, "tz_choices"), "ch", sub(e, "ch"));
    }

    private Object stats(Map<String, Object> a, int days) {
        LocalDate end = today(), start = end.minusDays(days - 1);
        TreeMap<String, long[]> daily = new TreeMap<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) daily.put(d.toString(), new long[3]);
        long[] tot = new long[3];
        Map<String, Long> sources = new HashMap<>(), countries = new HashMap<>();
        List<String> types = List.of("view", "click", "save");
        for (Object x : arr(a, "events")) {
            Map<String, Object> e = m(x);
            long[] day = daily.get(s(e, "date"));
            int t = types.indexOf(s(e, "type"));
            if (day == null || t < 0) continue;
            long k = e.containsKey("n") ? n(e, "n") : 1;
            day[t] += k;
            tot[t] += k;
            if (t == 0) { // where the views came from
                sources.merge(s(e, "source"), k, Long::sum);
                if (!s(e, "country").isEmpty()) countries.merge(s(e, "country"), k, Long::sum);
            }
        }
        List<Object> dl = new ArrayList<>();
        daily.forEach((d, v) -> dl.add(o("date", d, "view", v[0], "click", v[1], "save", v[2])));
        return o("days", days, "from", start.toString(), "to", end.toString(),
                "totals", o("view", tot[0], "click", tot[1], "save", tot[2]), "daily", dl,
                "sources", ranked(sources, "label"), "countries", ranked(countries, "code"));
    }

    private static List<Object> ranked(Map<String, Long> counts, String key) {
        List<Object> out = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> x.getValue().equals(y.getValue()) ? x.getKey().compareTo(y.getKey()) : Long.compare(y.getValue(), x.getValue()))
                .forEach(e -> out.add(o(key, e.getKey(), "n", e.getValue())));
        return out;
    }

    /* ───────────── bookings ───────────── */

    private Object bookings(Req r, Map<String, Object> a) {
        gate(a, "bookings");
        List<Object> list = arr(a, "bookings");
        if (r.at("GET", "me/bookings")) {
            List<Object> out = new ArrayList<>();
            for (Object x : list) out.add(bookingView(m(x)));
            return o("bookings", out, "statuses", sub(seed, "booking_statuses"), "today", today().toString());
        }
        if (r.at("GET", "me/bookings/slots")) {
            LocalDate d = date(or(r.q.get("date"), ""));
            long exclude = r.q.containsKey("exclude") ? parseLong(r.q.get("exclude")) : -1;
            List<Object> out = new ArrayList<>();
            for (int t : slots(a, d, exclude)) out.add(o("v", hm(t), "l", LocalTime.of(t / 60, t % 60).format(HM)));
            return o("date", d.toString(), "slots", out);
        }
        if (r.at("POST", "me/bookings")) {
            if (!"add".equals(or(s(r.body, "action"), "add"))) throw new Fail(400, "Unknown action");
            String name = s(r.body, "name").trim();
            if (name.isEmpty()) throw new Fail(400, "Add the guest's name");
            LocalDate d = date(s(r.body, "date"));
            int t = minutes(s(r.body, "time"));
            if (taken(a, d, t, -1)) throw new Fail(409, "That time is already booked");
            Map<String, Object> bk = o("id", newId(list), "name", name, "phone", s(r.body, "phone").trim(),
                    "email", s(r.body, "email").trim(), "service", s(r.body, "service").trim(), "note", "",
                    "owner_note", "", "status", "confirmed", "date", d.toString(), "time", hm(t), "created_at", now());
            list.add(bk);
            return o("ok", true, "booking", bookingView(bk), "notified", b(r.body, "notify") && !s(bk, "email").isEmpty());
        }
        if (r.at("POST", "me/bookings/*")) {
            Map<String, Object> bk = find(list, r.args.get(0));
            if (bk == null) throw new Fail(404, "No such appointment");
            String action = s(r.body, "action"), st = s(bk, "status");
            boolean open = st.equals("pending") || st.equals("confirmed");
            switch (action) {
                case "confirm": need(st.equals("pending"), bk); bk.put("status", "confirmed"); break;
                case "decline": need(st.equals("pending"), bk); bk.put("status", "declined"); break;
                case "cancel": need(open, bk); bk.put("status", "cancelled"); break;
                case "noshow": need(open, bk); bk.put("status", "noshow"); break;
                case "completed": need(st.equals("confirmed"), bk); bk.put("status", "completed"); break;
                case "remind":
                    need(open, bk);
                    if (s(bk, "email").isEmpty() && s(bk, "phone").isEmpty()) throw new Fail(400, "No phone or email to remind");
                    bk.put("reminded_at", now());
                    return o("ok", true, "booking", bookingView(bk), "sent", s(bk, "phone").isEmpty() ? "email" : "sms");
                case "note":
                    if (s(r.body, "owner_note").length() > 500) throw new Fail(400, "Keep the note under 500 characters");
                    bk.put("owner_note", s(r.body, "owner_note").trim());
                    break;
                case "move": {
                    need(open, bk);
                    LocalDate d = date(s(r.body, "date"));
                    int t = minutes(s(r.body, "time"));
                    if (taken(a, d, t, n(bk, "id"))) throw new Fail(409, "That time is already booked");
                    bk.put("date", d.toString());
                    bk.put("time", hm(t));
                    break;
                }
                case "delete": list.remove(bk); return o("ok", true);
                default: throw new Fail(400, "Unknown action");
            }
            return o("ok", true, "booking", bookingView(bk), "notified", b(r.body, "notify") && !s(bk, "email").isEmpty());
        }
        throw new Fail(404, "Not found");
    }

    private void need(boolean ok, Map<String, Object> bk) {
        if (!ok) throw new Fail(400, "This appointment is already " + or(s(sub(seed, "booking_statuses"), s(bk, "status")), s(bk, "status")).toLowerCase(Locale.ROOT));
    }

    private Map<String, Object> bookingView(Map<String, Object> bk) {
        Map<String, Object> v = new LinkedHashMap<>(bk);
        LocalDate d = LocalDate.parse(s(bk, "date"));
        int t = minutes(s(bk, "time"));
        String l = LocalTime.of(t / 60, t % 60).format(HM);
        v.put("label", l);
        v.put("when", d.format(WHEN) + " · " + l);
        return v;
    }

    /** Start minutes of the free slots on day d from the card's booking settings (default 09:00-17:00 every 30 min). */
    private List<Integer> slots(Map<String, Object> a, LocalDate d, long exclude) {
        Map<String, Object> bs = bookingSettings(a);
        List<Integer> out = new ArrayList<>();
        if (d.isBefore(today()) || (bs.get("off") instanceof List && l(bs.get("off")).contains(d.toString()))) return out;
        int from = 9 * 60, to = 17 * 60;
        if (bs.get("days") instanceof Map && !m(bs.get("days")).isEmpty()) {
            // A day's hours are "from-to", as the card editor's day rows store them; a day left out is closed.
            String day = s(m(bs.get("days")), DAYS[d.getDayOfWeek().getValue() - 1]);
            if (!day.contains("-")) return out;
            from = minutes(day.substring(0, day.indexOf('-')));
            to = minutes(day.substring(day.indexOf('-') + 1));
        }
        int dur = duration(a), step = dur + (int) n(bs, "buffer");
        int earliest = d.equals(today()) ? LocalTime.now().getHour() * 60 + LocalTime.now().getMinute() : -1;
        for (int t = from; t + dur <= to; t += step) if (t > earliest && !taken(a, d, t, exclude)) out.add(t);
        return out;
    }

    /** The card's booking settings (data.booking), read without adding anything to the card. */
    private static Map<String, Object> bookingSettings(Map<String, Object> a) {
        Object data = sub(a, "card").get("data");
        Object bs = data instanceof Map ? m(data).get("booking") : null;
        return bs instanceof Map ? m(bs) : o();
    }

    private int duration(Map<String, Object> a) {
        long dur = n(bookingSettings(a), "duration");
        return dur > 0 ? (int) dur : 30;
    }

    /** True when a live (not cancelled or declined) booking other than exclude overlaps [t, t + duration + buffer). */
    private boolean taken(Map<String, Object> a, LocalDate d, int t, long exclude) {
        int span = duration(a) + (int) n(bookingSettings(a), "buffer");
        for (Object x : arr(a, "bookings")) {
            Map<String, Object> bk = m(x);
            if (n(bk, "id") == exclude || !s(bk, "date").equals(d.toString())) continue;
            if (List.of("cancelled", "declined").contains(s(bk, "status"))) continue;
            int bt = minutes(s(bk, "time"));
            if (t < bt + span && bt < t + span) return true;
        }
        return false;
    }

    /* ───────────── autos, orders, referral ───────────── */

    private Object autos(Req r, Map<String, Object> a) {
        gate(a, "autos");
        Map<String, Object> au = sub(a, "autos");
        List<Object> items = arr(au, "items");
        if (r.at("GET", "me/autos")) {
            Map<String, Object> kinds = sub(seed, "auto_kinds"), types = new LinkedHashMap<>();
            kinds.forEach((k, v) -> types.put(k, o("label", v)));
            List<Object> out = new ArrayList<>();
            for (Object x : items) {
                Map<String, Object> it = new LinkedHashMap<>(m(x));
                it.put("status", b(it, "active") ? "active" : "paused");
                it.put("runs", n(it, "runs"));
                out.add(it);
            }
            return o("on", !au.containsKey("on") || b(au, "on"), "items", out, "kinds", kinds, "types", types);
        }
        if (r.seg.length < 3) throw new Fail(404, "Not found");
        Map<String, Object> it = find(items, r.seg[2]);
        if (it == null) throw new Fail(404, "No such automation");
        if (r.at("DELETE", "me/autos/*") || r.at("POST", "me/autos/*/delete")) {
            items.remove(it);
            return o("ok", true);
        }
        if (r.at("POST", "me/autos/*/activate")) it.put("active", true);
        else if (r.at("POST", "me/autos/*/pause")) it.put("active", false);
        else if (r.at("POST", "me/autos/*/toggle")) it.put("active", !b(it, "active"));
        else if (r.at("POST", "me/autos/*/run")) {
            String summary = runAuto(a, it);
            it.put("runs", n(it, "runs") + 1);
            it.put("last", now().substring(0, 16));
            it.put("last_result", "ok");
            return o("ok", true, "run", o("summary", summary, "at", it.get("last")));
        } else throw new Fail(404, "Not found");
        return o("ok", true, "item", it);
    }

    /** What one run of an automation did, counted from the account's current leads and bookings. */
    private String runAuto(Map<String, Object> a, Map<String, Object> it) {
        long k;
        switch (s(it, "kind")) {
            case "followup":
                k = arr(a, "leads").stream().filter(x -> !m(x).containsKey("read_at")).count();
                return "Followed up " + k + " new lead" + (k == 1 ? "" : "s");
            case "reminder":
                String t0 = today().toString(), t1 = today().plusDays(1).toString();
                k = arr(a, "bookings").stream().map(TorrarioService::m).filter(bk ->
                        List.of("pending", "confirmed").contains(s(bk, "status")) && (s(bk, "date").equals(t0) || s(bk, "date").equals(t1))).count();
                return "Reminded " + k + " guest" + (k == 1 ? "" : "s") + " of upcoming appointments";
            case "review":
                k = arr(a, "bookings").stream().filter(x -> s(m(x), "status").equals("completed")).count();
                return "Asked " + k + " past guest" + (k == 1 ? "" : "s") + " for a review";
            default:
                return s(it, "title") + " ran";
        }
    }

    private Object orders(Req r, Map<String, Object> a) {
        gate(a, "orders");
        List<Object> list = arr(a, "orders");
        if (r.at("GET", "me/orders")) return o("orders", list, "steps", sub(seed, "order_steps"));
        Map<String, Object> od = r.seg.length >= 3 ? find(list, r.seg[2]) : null;
        if (r.at("POST", "me/orders/*")) {
            if (od == null) throw new Fail(404, "No such order");
            String name = s(r.body, "name").trim(), note = s(r.body, "note").trim();
            if (name.isEmpty() || name.length() > 60) throw new Fail(400, "Enter the name to print (up to 60 characters)");
            if (note.length() > 300) throw new Fail(400, "Keep the note under 300 characters");
            od.put("name", name);
            od.put("note", note);
            return o("ok", true, "order", od);
        }
        if (r.at("POST", "me/orders/*/address")) {
            if (od == null) throw new Fail(404, "No such order");
            String addr = s(r.body, "address").trim(), pin = s(r.body, "pincode").trim();
            if (addr.isEmpty() || addr.length() > 300) throw new Fail(400, "Enter the address (up to 300 characters)");
            if (!pin.matches("\\d{6}")) throw new Fail(400, "Enter a 6-digit pincode");
            od.put("address", addr);
            od.put("pincode", pin);
            return o("ok", true, "order", od);
        }
        throw new Fail(404, "Not found");
    }

    private Object referral(Req r, Map<String, Object> a) {
        gate(a, "referral");
        Map<String, Object> rf = sub(a, "referral");
        List<Object> invites = arr(rf, "invites");
        String link = site() + "/r/" + s(rf, "code");
        if (r.at("GET", "me/referral")) {
            long invited = invites.size(), opened = 0, signed = 0, paid = 0;
            for (Object x : invites) {
                String st = s(m(x), "status");
                if (n(m(x), "clicks") > 0 || !st.equals("invited")) opened++;
                if (st.equals("signed_up") || st.equals("subscribed")) signed++;
                if (st.equals("subscribed")) paid++;
            }
            double credited = 0, pending = 0;
            for (Object x : arr(rf, "ledger"))
                if (s(m(x), "status").equals("pending")) pending += d(m(x), "amount"); else credited += d(m(x), "amount");
            return o("on", !rf.containsKey("on") || b(rf, "on"), "eligible", b(rf, "eligible"), "link", link,
                    "text", shareText(rf, "there", link), "clicks", n(rf, "clicks"),
                    "funnel", o("invited", invited, "opened", opened, "signed_up", signed, "paid", paid),
                    "balances", o("credited", money(credited), "pending", money(pending)),
                    "invites", invites, "labels", sub(seed, "invite_labels"), "ledger", arr(rf, "ledger"),
                    "stats", o("invites", invited, "clicked", opened, "signed_up", signed, "subscribed", paid));
        }
        if (!b(rf, "eligible")) throw new Fail(403, "Your account can't send referrals yet.");
        if (r.at("POST", "me/referral/invite") || r.at("POST", "me/referral/invites")) {
            String name = s(r.body, "name").trim(), contact = s(r.body, "contact").trim();
            if (name.isEmpty() || name.length() > 60) throw new Fail(400, "Enter your friend's name");
            if (!contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && contact.replaceAll("[^0-9]", "").length() < 10)
                throw new Fail(400, "Enter a phone number or email");
            for (Object x : invites)
                if (s(m(x), "contact").equalsIgnoreCase(contact)) throw new Fail(400, "You already invited this contact");
            Map<String, Object> inv = o("id", newId(invites), "name", name, "contact", contact,
                    "channel", or(s(r.body, "channel"), "link"), "status", "invited", "clicks", 0, "created_at", now());
            invites.add(inv);
            return o("ok", true, "invite", inv, "text", shareText(rf, name, link));
        }
        Map<String, Object> inv = r.seg.length >= 4 ? find(invites, r.seg[3]) : null;
        if (r.at("POST", "me/referral/invites/*/remind")) {
            if (inv == null) throw new Fail(404, "No such invite");
            if (!s(inv, "status").equals("invited")) throw new Fail(400, s(inv, "name") + " has already signed up");
            inv.put("reminded_at", now());
            return o("ok", true, "text", shareText(rf, s(inv, "name"), link));
        }
        if (r.at("POST", "me/referral/invites/*/delete") || r.at("DELETE", "me/referral/invites/*")) {
            if (inv == null) throw new Fail(404, "No such invite");
            invites.remove(inv);
            return o("ok", true);
        }
        throw new Fail(404, "Not found");
    }

    private String shareText(Map<String, Object> rf, String name, String link) {
        return or(s(seed, "referral_text"), "Hi {name}! Get your card here: {link}").replace("{name}", name).replace("{link}", link);
    }

    /* ───────────── partner ───────────── */

    private Object partner(Req r, Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a);
        if (r.at("GET", "me/partner")) return overview(a);
        if (r.at("GET", "me/partner/income")) return income(a);
        if (r.at("POST", "me/partner/payout-request")) {
            Map<String, Object> inc = income(a), py = m(inc.get("payout"));
            double available = d(m(inc.get("income")), "available"), min = d(py, "min");
            if ("kyc".equals(py.get("why"))) throw new Fail(400, "Complete Bank & KYC before asking for a payout");
            double amount;
            boolean all = s(r.body, "mode").equals("all") || s(r.body, "amount").trim().isEmpty();
            try { amount = all ? available : Double.parseDouble(s(r.body, "amount").trim()); }
            catch (NumberFormatException e) { throw new Fail(400, "Enter the amount in rupees"); }
            if (amount < min || amount <= 0) throw new Fail(400, "Payouts open at ₹" + fmt(min));
            if (amount > available + 1e-9) throw new Fail(400, "That is more than your rest amount of ₹" + fmt(available));
            if (s(r.body, "note").length() > 300) throw new Fail(400, "Keep the note under 300 characters");
            List<Object> payouts = arr(p, "payouts");
            payouts.add(o("id", newId(payouts), "amount", money(amount), "status", "pending", "note", s(r.body, "note").trim(),
                    "created_at", now(), "ref", ""));
            return income(a);
        }
        if (r.at("GET", "me/partner/assets")) {
            Map<String, Object> lib = sub(seed, "assets");
            List<Object> out = new ArrayList<>();
            for (Object x : arr(lib, "items")) {
                Map<String, Object> it = new LinkedHashMap<>(m(x));
                for (String k : new String[]{"file", "thumb"})
                    if (files.containsKey(s(it, k))) it.put(k, base() + "/files/" + s(it, k));
                if (s(it, "url").isEmpty()) it.put("url", s(it, "file"));
                it.put("hits", n(m(x), "hits"));
                out.add(it);
            }
            return o("items", out, "kinds", sub(lib, "kinds"), "cats", sub(lib, "cats"));
        }
        if (r.at("POST", "me/partner/assets/hit")) {
            Map<String, Object> it = find(arr(sub(seed, "assets"), "items"), s(r.body, "id"));
            if (it == null) throw new Fail(404, "No such item");
            it.put("hits", n(it, "hits") + 1);
            return o("ok", true, "hits", it.get("hits"));
        }
        if (r.at("GET", "me/partner/rewards")) return rewards(a);
        if (r.at("POST", "me/partner/rewards/claim")) {
            String id = s(r.body, "id");
            Map<String, Object> rw = null;
            for (Object x : arr(m(rewards(a)), "rewards")) if (s(m(x), "id").equals(id)) rw = m(x);
            if (rw == null) throw new Fail(404, "No such reward");
            if (!b(rw, "unlocked")) throw new Fail(400, "This reward is not unlocked yet");
            if (rw.get("claim") instanceof Map && !s(m(rw.get("claim")), "status").equals("rejected"))
                throw new Fail(400, "You have already claimed this reward");
            sub(p, "claims").put(id, o("status", "pending", "at", now()));
            return rewards(a);
        }
        if (r.at("POST", "me/partner/page")) {
            Map<String, Object> body = r.body, pg = sub(p, "page");
            String[][] limits = {{"headline", "80"}, {"intro", "240"}, {"role", "60"}};
            for (String[] lim : limits)
                if (s(body, lim[0]).trim().length() > Integer.parseInt(lim[1]))
                    throw new Fail(400, "Keep the " + lim[0] + " under " + lim[1] + " characters");
            List<Object> points = new ArrayList<>();
            for (Object x : body.get("points") instanceof List ? l(body.get("points")) : List.of()) {
                String pt = String.valueOf(x).trim();
                if (pt.length() > 70) throw new Fail(400, "Keep each point under 70 characters");
                if (!pt.isEmpty() && points.size() < 3) points.add(pt);
            }
            String accent = or(s(body, "accent"), "orange");
            if (!List.of("orange", "blue", "green", "purple", "pink", "teal").contains(accent)) throw new Fail(400, "Unknown accent colour");
            for (String k : new String[]{"v_about", "v_howto", "v_setup"})
                if (!s(body, k).trim().isEmpty() && !s(body, k).trim().matches("https://\\S+"))
                    throw new Fail(400, "Video links must start with https://");
            for (String k : new String[]{"headline", "intro", "role", "v_about", "v_howto", "v_setup"}) pg.put(k, s(body, k).trim());
            pg.put("points", points);
            pg.put("accent", accent);
            pg.put("wa", b(body, "wa"));
            pg.put("call", b(body, "call"));
            return o("ok", true, "overview", overview(a));
        }
        if (r.at("POST", "me/partner/avatar")) {
            if ("1".equals(r.q.get("remove"))) p.put("avatar", "");
            else p.put("avatar", store(upload(r, 6 << 20, true)));
            return o("ok", true, "overview", overview(a));
        }
        if (r.at("POST", "me/partner/payout")) {
            String upi = s(r.body, "upi").trim(), name = s(r.body, "name").trim();
            if (!upi.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}")) throw new Fail(400, "Enter a UPI ID like name@bank");
            if (name.isEmpty() || name.length() > 80) throw new Fail(400, "Enter the name on the UPI account");
            sub(p, "payout").put("upi", upi);
            sub(p, "payout").put("name", name);
            return o("ok", true, "overview", overview(a));
        }
        throw new Fail(404, "Not found");
    }

    private Map<String, Object> partnerOf(Map<String, Object> a) {
        if (!b(sub(a, "roles"), "reseller") || !(a.get("partner") instanceof Map)) throw new Fail(403, "This part is for approved partners.");
        return sub(a, "partner");
    }

    /** Own sales with amount (plan price) and commission (the partner's rate); "held" inside the hold window. */
    private List<Map<String, Object>> sales(Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a), rates = sub(p, "rates");
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate cleared = today().minusDays(n(p, "hold_days"));
        for (Object x : arr(p, "sales")) {
            Map<String, Object> sale = new LinkedHashMap<>(m(x));
            Map<String, Object> pl = null;
            for (Object y : arr(seed, "plans")) if (s(m(y), "key").equals(s(sale, "plan"))) pl = m(y);
            sale.put("amount", d(pl == null ? o() : pl, b(sale, "nfc") ? "price_nfc" : "price"));
            sale.put("commission", d(sub(rates, s(sale, "plan")), "commission"));
            sale.put("state", LocalDate.parse(s(sale, "date")).isAfter(cleared) ? "held" : "cleared");
            out.add(sale);
        }
        out.sort((x, y) -> s(y, "date").compareTo(s(x, "date")));
        return out;
    }

    private Map<String, Object> team(Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a);
        double pct = d(sub(p, "team"), "pct");
        List<Object> members = new ArrayList<>();
        for (Object x : accounts) {
            Map<String, Object> mb = m(x);
            if (!(mb.get("partner") instanceof Map) || !b(sub(mb, "roles"), "reseller")
                    || !s(sub(mb, "partner"), "upline").equalsIgnoreCase(s(a, "email"))) continue;
            List<Map<String, Object>> ms = sales(mb);
            double c = ms.stream().mapToDouble(sl -> d(sl, "commission")).sum();
            members.add(o("name", s(mb, "name"), "state", s(sub(mb, "partner"), "state"), "sales", ms.size(), "bonus", money(c * pct / 100)));
        }
        return o("link", site() + "/partner/?ref=" + s(p, "code"), "code", s(p, "code"), "pct", pct, "members", members);
    }

    private Map<String, Object> level(int sales) {
        List<Object> tiers = arr(sub(seed, "rewards"), "tiers");
        Map<String, Object> cur = o("name", "", "sales", 0), next = null;
        for (Object x : tiers) if (n(m(x), "sales") <= sales) cur = m(x); else if (next == null) next = m(x);
        long from = n(cur, "sales"), to = next == null ? from : n(next, "sales");
        int pct = next == null ? 100 : (int) ((sales - from) * 100 / Math.max(1, to - from));
        return o("name", s(cur, "name"), "emoji", s(cur, "emoji"), "color", s(cur, "color"), "perk", s(cur, "perk"), "pct", pct,
                "next", next == null ? "" : s(next, "name"), "to_next", next == null ? 0 : to - sales);
    }

    private Map<String, Object> income(Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a);
        List<Map<String, Object>> sales = sales(a);
        Map<String, Object> team = team(a);
        double own = 0, held = 0, dToday = 0, week = 0, month = 0, teamAll = 0, paid = 0, pending = 0;
        long salesToday = 0;
        TreeMap<String, Object> daily = new TreeMap<>();
        for (int i = 13; i >= 0; i--) daily.put(today().minusDays(i).toString(), 0.0);
        for (Map<String, Object> sl : sales) {
            double c = d(sl, "commission");
            LocalDate dt = LocalDate.parse(s(sl, "date"));
            own += c;
            if (s(sl, "state").equals("held")) held += c;
            if (dt.equals(today())) { dToday += c; salesToday++; }
            if (dt.isAfter(today().minusDays(7))) week += c;
            if (dt.isAfter(today().minusDays(30))) month += c;
            daily.computeIfPresent(s(sl, "date"), (k, v) -> money((Double) v + c));
        }
        for (Object x : l(team.get("members"))) teamAll += d(m(x), "bonus");
        List<Object> list = new ArrayList<>();
        for (Object x : arr(p, "payouts")) {
            Map<String, Object> po = m(x);
            if (s(po, "status").equals("paid")) paid += d(po, "amount");
            else if (!s(po, "status").equals("rejected")) pending += d(po, "amount");
            list.add(o("id", po.get("id"), "amount", d(po, "amount"), "at", or(s(po, "created_at"), s(po, "date")), "ref", s(po, "ref"),
                    "status", s(po, "status"), "why", s(po, "why"), "note", s(po, "note")));
        }
        list.sort((x, y) -> s(m(y), "at").compareTo(s(m(x), "at")));
        double earned = own + teamAll, matured = earned - held, available = Math.max(0, matured - paid - pending);
        double min = d(seed, "payout_min");
        String kyc = s(sub(p, "kyc"), "status");
        Object why = !kyc.equals("verified") ? "kyc" : available < min ? "min" : "";
        Map<String, Object> inc = o("available", money(available), "earned", money(earned), "paid", money(paid), "pending", money(pending),
                "held", money(held), "matured", money(matured), "settled", money(paid + pending), "today", money(dToday), "sales_today", salesToday,
                "week", money(week), "month", money(month), "all", money(earned), "own_all", money(own), "sales_all", sales.size(),
                "team_all", money(teamAll), "daily", daily);
        Map<String, Object> payout = o("why", why, "min", min, "upi", s(sub(p, "payout"), "upi"), "name", s(sub(p, "payout"), "name"), "list", list);
        return o("income", inc, "payout", payout, "team", team,
                "profile", o("name", s(a, "name"), "level", level(sales.size())), "hold_days", n(p, "hold_days"));
    }

    private Map<String, Object> overview(Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a), inc = m(income(a).get("income"));
        List<Map<String, Object>> sales = sales(a);
        Map<String, Object> acct = new LinkedHashMap<>(sub(p, "account"));
        acct.put("email", s(a, "email"));
        acct.put("mobile", s(acct, "phone"));
        String vanity = site() + "/p/" + or(s(p, "vanity"), s(p, "code").toLowerCase(Locale.ROOT));
        Map<String, Object> page = new LinkedHashMap<>(sub(p, "page"));
        page.put("url", vanity);
        return o("state", s(p, "state"), "name", s(a, "name"),
                "stats", o("payable", inc.get("available"), "earned", inc.get("earned"), "sales", sales.size(), "held", inc.get("held"),
                        "paid", inc.get("paid"), "count", sales.size()),
                "clicks", n(p, "clicks"), "sales", sales, "page", page, "link", site() + "/r/" + s(p, "code"), "vanity", vanity,
                "avatar", s(p, "avatar"), "account", acct, "code", s(p, "code"), "rates", sub(p, "rates"),
                "hold_days", n(p, "hold_days"), "kyc", o("status", or(s(sub(p, "kyc"), "status"), "draft")),
                "payout", o("upi", s(sub(p, "payout"), "upi"), "name", s(sub(p, "payout"), "name")));
    }

    private Map<String, Object> rewards(Map<String, Object> a) {
        Map<String, Object> p = partnerOf(a), cfg = sub(seed, "rewards");
        List<Map<String, Object>> sales = sales(a);
        double earned = d(m(income(a).get("income")), "earned");
        Map<String, Object> lv = level(sales.size());
        List<Object> out = new ArrayList<>();
        for (Object x : arr(cfg, "items")) {
            Map<String, Object> rw = new LinkedHashMap<>(m(x));
            double have = s(rw, "metric").equals("earned") ? earned : sales.size(), target = Math.max(1, d(rw, "target"));
            int pct = (int) Math.min(100, have * 100 / target);
            rw.put("pct", pct);
            rw.put("progress", pct);
            rw.put("unlocked", have >= target);
            rw.put("claim", sub(p, "claims").get(s(rw, "id")));
            // Claimable exactly when the claim endpoint would take it (the tool list offers "Claim" by this).
            rw.put("claimable", have >= target && (!(rw.get("claim") instanceof Map) || s(m(rw.get("claim")), "status").equals("rejected")));
            out.add(rw);
        }
        return o("on", !cfg.containsKey("on") || b(cfg, "on"), "intro", s(cfg, "intro"), "level", lv,
                "tier", o("name", lv.get("name"), "color", lv.get("color")), "progress", lv.get("pct"), "points", sales.size(),
                "stats", o("sales", sales.size(), "earned", earned), "rewards", out, "tiers", arr(cfg, "tiers"), "wall", arr(cfg, "wall"));
    }

    /* ───────────── KYC ───────────── */

    private Object kyc(Req r, Map<String, Object> a) {
        Map<String, Object> k = sub(partnerOf(a), "kyc");
        String status = or(s(k, "status"), "draft");
        boolean locked = status.equals("submitted") || status.equals("verified");
        if (r.at("GET", "me/kyc")) return o("kyc", kycView(k));
        if (locked && !r.method.equals("GET"))
            throw new Fail(400, status.equals("verified") ? "Your details are already verified" : "Your details are being checked");
        if (r.at("POST", "me/kyc")) {
            Map<String, Object> in = r.body;
            String country = or(s(in, "country").trim().toUpperCase(Locale.ROOT), "IN");
            String holder = s(in, "holder").trim(), bank = s(in, "bank").trim(), acct = s(in, "acct").replaceAll("\\s", "");
            if (holder.isEmpty()) throw new Fail(400, "Enter the account holder's name");
            if (bank.isEmpty()) throw new Fail(400, "Enter the bank name");
            if (!acct.matches("[0-9A-Za-z]{6,34}")) throw new Fail(400, "Enter a valid account number");
            if (!acct.equals(s(in, "acct2").replaceAll("\\s", ""))) throw new Fail(400, "The account numbers do not match");
            String ifsc = s(in, "ifsc").trim().toUpperCase(Locale.ROOT), pan = s(in, "pan").trim().toUpperCase(Locale.ROOT);
            String swift = s(in, "swift").trim().toUpperCase(Locale.ROOT), cur = s(in, "payout_cur").trim().toUpperCase(Locale.ROOT);
            if (country.equals("IN")) {
                if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Fail(400, "Enter a valid IFSC");
                if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) throw new Fail(400, "Enter a valid PAN");
                cur = "INR";
            } else {
                if (!swift.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")) throw new Fail(400, "Enter a valid SWIFT code");
                if (!cur.matches("[A-Z]{3}")) throw new Fail(400, "Enter the payout currency (3 letters)");
            }
            k.putAll(o("country", country, "method", or(s(in, "method"), "bank"), "payout_cur", cur, "holder", holder, "bank", bank,
                    "acct", acct, "ifsc", ifsc, "pan", pan, "swift", swift, "routing", s(in, "routing").trim(), "status", "draft"));
            return o("ok", true, "kyc", kycView(k));
        }
        if (r.at("POST", "me/kyc/doc/*") || r.at("DELETE", "me/kyc/doc/*")) {
            String key = r.args.get(0);
            if (!sub(seed, "kyc_docs").containsKey(key)) throw new Fail(404, "Unknown document");
            if (r.method.equals("DELETE")) {
                if (sub(k, "docs").remove(key) == null) throw new Fail(404, "No such document");
            } else sub(k, "docs").put(key, store(upload(r, 5 << 20, false)));
            if (status.equals("rejected")) k.put("status", "draft");
            return o("ok", true, "kyc", kycView(k));
        }
        if (r.at("POST", "me/kyc/submit")) {
            if (!b(kycView(k), "complete")) throw new Fail(400, "Add your bank details and every document first");
            k.put("status", "submitted");
            k.put("submitted_at", now());
            return o("ok", true, "kyc", kycView(k));
        }
        throw new Fail(404, "Not found");
    }

    private Map<String, Object> kycView(Map<String, Object> k) {
        boolean india = or(s(k, "country"), "IN").equals("IN");
        Map<String, Object> docs = new LinkedHashMap<>();
        boolean complete = !s(k, "holder").isEmpty() && !s(k, "bank").isEmpty() && !s(k, "acct").isEmpty()
                && (india ? !s(k, "ifsc").isEmpty() && !s(k, "pan").isEmpty() : !s(k, "swift").isEmpty() && !s(k, "payout_cur").isEmpty());
        for (Map.Entry<String, Object> e : sub(seed, "kyc_docs").entrySet()) {
            if (b(m(e.getValue()), "india") && !india) continue;
            boolean has = sub(k, "docs").containsKey(e.getKey());
            docs.put(e.getKey(), o("label", s(m(e.getValue()), "label"), "has", has));
            complete &= has;
        }
        String acct = s(k, "acct");
        return o("status", or(s(k, "status"), "draft"), "country", or(s(k, "country"), "IN"), "method", or(s(k, "method"), "bank"),
                "payout_cur", s(k, "payout_cur"), "holder", s(k, "holder"), "bank", s(k, "bank"),
                "acct", acct.isEmpty() ? "" : "••••" + acct.substring(Math.max(0, acct.length() - 4)), "ifsc", s(k, "ifsc"),
                "pan", s(k, "pan").isEmpty() ? "" : "••••••" + s(k, "pan").substring(Math.max(0, s(k, "pan").length() - 4)), "swift", s(k, "swift"), "routing", s(k, "routing"),
                "note", s(k, "note"), "docs", docs, "complete", complete);
    }

    /* ───────────── plans, join, checkout, update ───────────── */

    private Object plans() {
        List<Object> out = new ArrayList<>();
        for (Object x : arr(seed, "plans")) {
            Map<String, Object> p = m(x);
            out.add(o("key", s(p, "key"), "name", s(p, "name"), "tag", s(p, "tag"), "per", s(p, "per"),
                    "price", d(p, "price"), "price_nfc", d(p, "price_nfc"), "was", d(p, "was")));
        }
        return o("plans", out);
    }

    private Object join(Map<String, Object> in) {
        String business = s(in, "business").trim(), name = s(in, "name").trim(), email = s(in, "email").trim();
        String phone = s(in, "phone").replaceAll("[\\s()-]", ""), city = s(in, "city").trim(), code = s(in, "code").trim();
        if (business.isEmpty()) throw new Fail(400, "Enter your business name");
        if (name.isEmpty()) throw new Fail(400, "Enter your name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email");
        for (Object x : accounts)
            if (s(m(x), "email").equalsIgnoreCase(email)) throw new Fail(400, "This email already has an account. Sign in instead.");
        if (!phone.matches("\\+?[0-9]{10,13}")) throw new Fail(400, "Enter a valid phone number");
        if (city.isEmpty()) throw new Fail(400, "Enter your city");
        boolean known = false;
        for (Object p : arr(seed, "plans")) known |= s(m(p), "key").equals(s(in, "plan"));
        if (!known) throw new Fail(400, "Pick a plan");
        if (!b(in, "agree")) throw new Fail(400, "Please accept the terms to continue");
        String partner = "";
        if (!code.isEmpty()) {
            for (Object x : accounts)
                if (m(x).get("partner") instanceof Map && s(sub(m(x), "partner"), "code").equalsIgnoreCase(code)) partner = s(m(x), "email");
            if (partner.isEmpty()) throw new Fail(400, "That invite code is not valid");
        }
        long id = newId(joins);
        joins.add(o("id", id, "business", business, "name", name, "email", email, "phone", phone, "city", city,
                "plan", s(in, "plan"), "code", code, "partner", partner, "message", s(in, "message").trim(), "created_at", now()));
        return o("ok", true, "id", id);
    }

    private Object checkout(Map<String, Object> a, Map<String, Object> in) {
        Map<String, Object> plan = null;
        for (Object p : arr(seed, "plans")) if (s(m(p), "key").equals(s(in, "plan"))) plan = m(p);
        if (plan == null) throw new Fail(400, "Pick a plan");
        if (s(plan, "key").equals(s(a, "plan"))) throw new Fail(400, "You are already on this plan");
        // The signature is the hex SHA-256 of "orderId|paymentId" with no key. Razorpay instead
        // signs the same "order_id|payment_id" text with HMAC-SHA256 under the merchant's key
        // secret. Each id here is "order_" or "pay_" followed by 14 hex digits taken from 7 random
        // bytes.
        String orderId = "order_" + hex(7), paymentId = "pay_" + hex(7), sig = sha256(orderId + "|" + paymentId);
        double amount = d(plan, "price");
        orders.put(orderId, o("id", orderId, "account", a, "plan", s(plan, "key"), "amount", amount, "status", "created", "created_at", now()));
        String html = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>Checkout</title></head><body style=\"font-family:sans-serif;padding:24px\">"
                + "<h3>" + esc(s(plan, "name")) + "</h3><p>Amount: ₹" + fmt(amount) + "</p><p>Order " + orderId + "</p>"
                + "<button id=\"pay\" onclick=\"pay()\">Pay ₹" + fmt(amount) + "</button> "
                + "<button id=\"cancel\" onclick=\"Android.cancel()\">Cancel</button>"
                + "<script>function pay(){try{Android.ok('" + orderId + "','" + paymentId + "','" + sig + "')}"
                + "catch(e){Android.fail(String(e))}}</script></body></html>";
        return o("order_id", orderId, "amount", amount, "currency", "INR", "plan", s(plan, "key"), "html", html);
    }

    private Object verify(Map<String, Object> in) {
        String orderId = s(in, "razorpay_order_id"), paymentId = s(in, "razorpay_payment_id"), sig = s(in, "razorpay_signature");
        if (orderId.isEmpty() || paymentId.isEmpty() || sig.isEmpty()) throw new Fail(400, "Missing payment details");
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new Fail(400, "Unknown order");
        if (s(order, "status").equals("paid")) return o("ok", true, "pending", false);
        if (!paymentCaptured(orderId, paymentId, sig)) throw new Fail(402, "Payment not received yet");
        order.put("status", "paid");
        order.put("payment_id", paymentId);
        m(order.get("account")).put("plan", s(order, "plan"));
        return o("ok", true, "pending", false);
    }

    /** The newest published build: the seed's "update". A subclass (test code only) may publish another. */
    protected Map<String, Object> release() {
        return sub(seed, "update");
    }

    private Object update() {
        Map<String, Object> u = release();
        byte[] data = files.get(s(u, "file"));
        if (u.isEmpty() || data == null) return new Raw(204, "application/json", null);
        return o("code", n(u, "code"), "name", s(u, "name"), "url", base() + "/files/" + s(u, "file"), "sha", sha256(data),
                "size", data.length, "notes", s(u, "notes"), "force", b(u, "force"));
    }

    /* ───────────── uploads and files ───────────── */

    private Part upload(Req r, int max, boolean imageOnly) {
        Part p = r.parts.get("file");
        if (p == null || p.data.length == 0) throw new Fail(400, "Choose a file to upload");
        if (p.data.length > max) throw new Fail(413, "That file is too large (up to " + (max >> 20) + " MB)");
        String type = or(p.type, mime(or(p.filename, ""))).toLowerCase(Locale.ROOT);
        if (imageOnly ? !type.startsWith("image/") : !(type.startsWith("image/") || type.equals("application/pdf")))
            throw new Fail(400, imageOnly ? "Upload an image" : "Upload a PDF or an image");
        return p;
    }

    /** Keeps the bytes and answers the address this server serves them at. */
    private String store(Part p) {
        String fn = or(p.filename, "");
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") : "bin";
        String name = "u/" + hex(8) + "." + ext;
        files.put(name, p.data);
        return base() + "/files/" + name;
    }

    private static String mime(String name) {
        return Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "webp", "image/webp", "svg", "image/svg+xml",
                "pdf", "application/pdf", "mp4", "video/mp4", "apk", "application/vnd.android.package-archive", "txt", "text/plain; charset=utf-8")
                .getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
    }

    /* ───────────── small helpers ───────────── */

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(Object v) {
        try {
            byte[] data = v instanceof byte[] ? (byte[]) v : String.valueOf(v).getBytes(StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static LocalDate date(String v) {
        try { return LocalDate.parse(v); } catch (RuntimeException e) { throw new Fail(400, "Pick a valid date"); }
    }

    private static int minutes(String v) {
        if (!v.matches("([01]?[0-9]|2[0-3]):[0-5][0-9]")) throw new Fail(400, "Pick a valid time");
        String[] p = v.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String hm(int t) { return String.format("%02d:%02d", t / 60, t % 60); }

    private static long parseLong(String v) {
        try { return Long.parseLong(v.trim()); } catch (RuntimeException e) { return -1; }
    }

    private static double money(double v) { return Math.round(v * 100) / 100.0; }

    private static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(money(v)); }

    private static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static long newId(List<Object> list) {
        long max = 0;
        for (Object x : list) if (x instanceof Map) max = Math.max(max, n(m(x), "id"));
        return max + 1;
    }

    private static Map<String, Object> find(List<Object> list, String id) {
        for (Object x : list) if (x instanceof Map && s(m(x), "id").equals(id.trim())) return m(x);
        return null;
    }

    private static boolean containsId(List<Object> ids, Object id) {
        for (Object x : ids) if (Json.write(x).replace("\"", "").equals(Json.write(id).replace("\"", ""))) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(Object v) { return (Map<String, Object>) v; }

    @SuppressWarnings("unchecked")
    static List<Object> l(Object v) { return (List<Object>) v; }

    /** The map under k, created empty when missing. */
    static Map<String, Object> sub(Map<String, Object> x, String k) {
        if (!(x.get(k) instanceof Map)) x.put(k, new LinkedHashMap<String, Object>());
        return m(x.get(k));
    }

    /** The list under k, created empty when missing. */
    static List<Object> arr(Map<String, Object> x, String k) {
        if (!(x.get(k) instanceof List)) x.put(k, new ArrayList<Object>());
        return l(x.get(k));
    }

    static String s(Map<String, Object> x, String k) {
        Object v = x.get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    static long n(Map<String, Object> x, String k) { return (long) d(x, k); }

    static double d(Map<String, Object> x, String k) {
        Object v = x.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try { return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(Map<String, Object> x, String k) {
        Object v = x.get(k);
        return Boolean.TRUE.equals(v) || "true".equals(v) || "1".equals(v) || (v instanceof Number && ((Number) v).intValue() == 1);
    }

    static String or(String v, String fallback) { return v == null || v.isEmpty() ? fallback : v; }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> x = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]);
        return x;
    }

    /* ───────────── JSON ───────────── */

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static final class Json {
        private final String t;
        private int i;

        private Json(String t) { this.t = t; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            if (j.skip() != text.length()) throw j.err();
            return v;
        }

        private RuntimeException err() { return new IllegalArgumentException("Bad JSON at " + i); }

        private int skip() { while (i < t.length() && Character.isWhitespace(t.charAt(i))) i++; return i; }

        private char next() { skip(); return t.charAt(i++); }

        private Object value() {
            char c = next();
            if (c == '{' || c == '[') {
                Map<String, Object> obj = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                if (t.charAt(skip()) == (c == '{' ? '}' : ']')) { i++; return c == '{' ? obj : list; }
                while (true) {
                    if (c == '{') {
                        if (next() != '"') throw err();
                        String k = str();
                        if (next() != ':') throw err();
                        obj.put(k, value());
                    } else list.add(value());
                    char e = next();
                    if (e == (c == '{' ? '}' : ']')) return c == '{' ? obj : list;
                    if (e != ',') throw err();
                }
            }
            if (c == '"') return str();
            for (Object lit : new Object[]{true, false, null})
                if (t.startsWith(String.valueOf(lit), i - 1)) { i += String.valueOf(lit).length() - 1; return lit; }
            // Numbers are scanned as any run of the characters + - digits . e E, which is looser
            // than the JSON standard. "007" is read as the Long 7 and "+5" as the Double 5.0,
            // though standard JSON rejects both. A run such as "1.2.3" makes Double.parseDouble
            // throw NumberFormatException.
            int s0 = --i;
            while (i < t.length() && "+-0123456789.eE".indexOf(t.charAt(i)) >= 0) i++;
            String num = t.substring(s0, i);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private String str() {
            StringBuilder sb = new StringBuilder();
            for (char c; (c = t.charAt(i++)) != '"'; ) {
                if (c != '\\') { sb.append(c); continue; }
                char e = t.charAt(i++);
                if (e == 'u') { sb.append((char) Integer.parseInt(t.substring(i, i + 4), 16)); i += 4; }
                else sb.append("btnfr".indexOf(e) >= 0 ? "\b\t\n\f\r".charAt("btnfr".indexOf(e)) : e);
            }
            return sb.toString();
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v instanceof Double || v instanceof Float) {
                double x = ((Number) v).doubleValue();
                // JSON has no form for NaN or Infinity, so they are written as null. A whole
                // double below 1e15 is written without a fraction, so 2.0 goes out as 2 and parses
                // back as a Long.
                sb.append(Double.isNaN(x) || Double.isInfinite(x) ? "null" : x == Math.rint(x) && Math.abs(x) < 1e15 ? String.valueOf((long) x) : String.valueOf(x));
            } else if (v == null || v instanceof Number || v instanceof Boolean) sb.append(v);
            else if (v instanceof Map) {
                String sep = "{";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    sb.append(sep);
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                    sep = ",";
                }
                sb.append(sep.equals("{") ? "{}" : "}");
            } else if (v instanceof List) {
                sb.append('[');
                for (Object x : (List<?>) v) {
                    if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
                    write(sb, x);
                }
                sb.append(']');
            } else quote(sb, String.valueOf(v));
        }

        private static void quote(StringBuilder sb, String v) {
            sb.append('"');
            for (char c : v.toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
