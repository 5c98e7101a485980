// The stand-in server: all state, in memory, with the seed an operator would have made.
package com.renvovia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

public class Store {
    public static class Session {
        public String token, stamp;
        public int accountSN;
    }

    /** A one-time SMS ticket (purpose "register" or "loss"). */
    public static class Ticket {
        public String token, phone, code, purpose;
        public boolean verified;
        public long expires;
    }

    public final String base;
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Ticket> tickets = new HashMap<>();
    /** Follow graph: follower → the accounts followed, in the order followed. */
    public final Map<Integer, LinkedHashSet<Integer>> following = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /** The seed (seed.json and what groups add), image paths made absolute. */
    public final JsonObject seed = new JsonObject();
    private final Map<Integer, String> areaNames = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Unread counters a group works out itself instead of keeping them in Account.counters (e.g. NotifyAmt). */
    public final Map<String, ToIntFunction<Account>> derived = new HashMap<>();

    Store(String base) {
        this.base = base;
        addSeed("seed.json");
        for (String level : new String[]{"1", "2", "3"})
            for (JsonElement e : seed.getAsJsonArray("Area" + level + "s")) {
                JsonObject o = e.getAsJsonObject();
                areaNames.put(o.get("A" + level + "SN").getAsInt(), o.get("A" + level + "Name").getAsString());
            }
    }

    /** Adds the lists of a seed file (a resource next to this class) to the seed; a group may bring its own. */
    public void addSeed(String resource) {
        JsonObject o = (JsonObject) absolute(JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)));
        for (Map.Entry<String, JsonElement> e : o.entrySet()) seed.add(e.getKey(), e.getValue());
    }

    /** Strings in the seed that start with "/img/" become absolute URLs to this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    /** A seed list (e.g. "Advs", "Newses", "Topics") as maps, ready to answer; [] when absent. */
    public List<Map<String, Object>> seed(String key) {
        JsonArray a = seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
        return StubServer.GSON.fromJson(a, new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    /** The seeded items of a list whose field equals value (e.g. seed("CateXs", "domain", "solor")). */
    public List<Map<String, Object>> seed(String key, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : seed(key)) if (value.equals(String.valueOf(m.get(field)))) out.add(m);
        return out;
    }

    /** The next id of a kind ("account", "case", "talk"...), from the seed's "FirstIds" or 1. */
    public synchronized int nextId(String kind) {
        int first = seed.getAsJsonObject("FirstIds").has(kind) ? seed.getAsJsonObject("FirstIds").get(kind).getAsInt() : 1;
        int id = ids.getOrDefault(kind, first);
        ids.put(kind, id + 1);
        return id;
    }

    /** The time now as the app reads it: yyyy/M/d H:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy/M/d H:mm:ss").format(new Date());
    }

    /** One page (counted from 1) of 20 rows. */
    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * 20);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    /** The name of a GB/T 2260 area code, "" when unknown. */
    public String areaName(int sn) {
        return areaNames.getOrDefault(sn, "");
    }

    public String url(String path) {
        return base + path;
    }

    String store(byte[] b, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = nextId("upload") + ext.toLowerCase();
        uploads.put(name, b);
        return url("/upload/" + name);
    }

    static String contentType(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
    }

    public Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.AccountID)) return a;
        return null;
    }

    public String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    /** Issues a ticket with a 6-digit code for 10 minutes; the code goes to the console (no SMS here). */
    public Ticket issue(String phone, String purpose) {
        Ticket t = new Ticket();
        t.token = randomHex(16);
        t.phone = phone;
        t.purpose = purpose;
        t.code = String.format("%06d", random.nextInt(1000000));
        t.expires = System.currentTimeMillis() + 600_000;
        tickets.put(t.token, t);
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + t.code);
        return t;
    }

    /** The live ticket of that token and purpose whose code matches; fails otherwise. */
    public Ticket ticket(String token, String code, String purpose) {
        Ticket t = tickets.get(token);
        if (t == null || !t.purpose.equals(purpose)) throw new StubServer.Fail("请先获取验证码");
        if (t.expires < System.currentTimeMillis()) throw new StubServer.Fail("验证码已过期");
        if (!t.code.equals(code.trim())) throw new StubServer.Fail("验证码错误");
        return t;
    }

    /**
     * Creates an account of that type from the request's verified register ticket (Token, Code),
     * AliasName and Password (md5), and uses the ticket up. The caller adds the type's profile.
     */
    public Account createFromTicket(Req r, int type) {
        Ticket t = ticket(r.str("Token"), r.str("Code"), "register");
        if (!t.verified) throw new StubServer.Fail("请先验证手机号");
        if (byPhone(t.phone) != null) throw new StubServer.Fail("该手机号已注册");
        Account a = new Account();
        a.AliasName = r.need("AliasName", "请填写昵称");
        a.Password = r.need("Password", "请填写密码").toLowerCase();
        a.AccountSN = nextId("account");
        a.AccountType = type;
        a.AccountID = t.phone;
        a.CreateTime = now();
        a.ImageUrl = url("/img/avatar" + type + ".png");
        a.NaturUrl = url("/img/cover.png");
        a.A1SN = Math.max(0, r.num("A1SN"));
        a.A2SN = Math.max(0, r.num("A2SN"));
        a.A3SN = Math.max(0, r.num("A3SN"));
        accounts.put(a.AccountSN, a);
        tickets.remove(t.token);
        return a;
    }

    /** Opens a session for the account and answers AccountLoginViewModel (also holds Register3/Loss2's Jump, Token, Stamp). */
    public Map<String, Object> login(Account a) {
        Session s = new Session();
        s.token = randomHex(16);
        s.stamp = randomHex(8);
        s.accountSN = a.AccountSN;
        sessions.put(s.token, s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AccountSN", a.AccountSN);
        m.put("AccountType", a.AccountType);
        m.put("A1SN", a.A1SN);
        m.put("A2SN", a.A2SN);
        m.put("A3SN", a.A3SN);
        m.put("AliasName", a.AliasName);
        m.put("Token", s.token);
        m.put("Stamp", s.stamp);
        m.put("ImageUrl", a.ImageUrl);
        // 1 sends a couple with no wedding yet to the wedding lead form
        m.put("Jump", a.AccountType == 1 && Social.of(this).planAmt.applyAsInt(a) == 0 ? 1 : 0);
        m.put("CateXName", a.prop("CateXName"));
        m.put("SignNote", a.SignNote);
        return m;
    }

    /** An unread counter of a (ApplyAmt, InviteAmt, NotifyAmt, TalkAtAmt, CentAmt), as stamplist shows it. */
    public int counter(Account a, String key) {
        ToIntFunction<Account> f = derived.get(key);
        return f != null ? f.applyAsInt(a) : a.counters.getOrDefault(key, 0);
    }

    public boolean follows(int follower, int followee) {
        Set<Integer> s = following.get(follower);
        return s != null && s.contains(followee);
    }

    /** The accounts following sn, newest first. */
    public List<Account> fans(int sn) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) if (follows(a.AccountSN, sn)) out.add(0, a);
        return out;
    }

    /** The accounts sn follows, newest first. */
    public List<Account> amigos(int sn) {
        List<Account> out = new ArrayList<>();
        for (int x : following.getOrDefault(sn, new LinkedHashSet<>())) out.add(0, accounts.get(x));
        return out;
    }

    /** IsAmigoed (the viewer follows a) and IsCrossed (both ways): 1 no, 2 yes. */
    public void flags(Map<String, Object> m, Account viewer, Account a) {
        boolean amigoed = viewer != null && follows(viewer.AccountSN, a.AccountSN);
        m.put("IsAmigoed", amigoed ? 2 : 1);
        m.put("IsCrossed", amigoed && follows(a.AccountSN, viewer.AccountSN) ? 2 : 1);
    }

    /** The short account shape lists carry: AccountSN, AccountType, AliasName, ImageUrl. */
    public static Map<String, Object> acct(Account a) {
        return map("AccountSN", a.AccountSN, "AccountType", a.AccountType, "AliasName", a.AliasName, "ImageUrl", a.ImageUrl);
    }

    /** PersonDetailPartModel: a's public profile as viewer sees it (also read by planner/detail). */
    public Map<String, Object> person(Account viewer, Account a) {
        Map<String, Object> m = acct(a);
        m.put("NaturUrl", a.NaturUrl);
        m.put("SignNote", a.SignNote);
        m.put("A1Name", areaName(a.A1SN));
        m.put("A2Name", areaName(a.A2SN));
        m.put("A3Name", areaName(a.A3SN));
        m.put("SexyType", a.SexyType);
        m.put("FansAmt", fans(a.AccountSN).size());
        m.put("AmigoAmt", amigos(a.AccountSN).size());
        flags(m, viewer, a);
        return m;
    }

    /** Builds a map from name, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
