// The stand-in server, group 2's state and views: follows, solor/seller/planner profiles, cases.
package com.renvovia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import static com.renvovia.stubserver.Store.map;

/** Other groups call these methods through Social.of(db). */
public class Social {
    public static class Case {
        public int CaseSN, owner, CateXSN, ClickAmt, LikeAmt, CentAmt, IsToped = 1;
        public String CaseTitle, Note, CreateTime;
        /** Image URLs in upload order; the ImageSN of image i is CaseSN * 100 + i + 1. */
        public final List<String> images = new ArrayList<>();
    }

    private static final Map<Store, Social> ALL = new WeakHashMap<>();
    public final Store db;
    /** CaseSN → case, in creation order. */
    public final Map<Integer, Case> cases = new LinkedHashMap<>();
    /** The review figures of a solor (ReviewCount, TotalScore, ProfessionScore, CommunicationScore, OnTimeScore); the orders group sets it. */
    public Function<Account, Map<String, Object>> scores = a -> map("ReviewCount", 0, "TotalScore", "0",
            "ProfessionScore", "0", "CommunicationScore", "0", "OnTimeScore", "0");
    /** The number of weddings (plots) a solor or seller works on; the weddings group sets it. */
    public ToIntFunction<Account> planAmt = a -> 0;

    private Social(Store db) {
        this.db = db;
        db.addSeed("social.json");
        for (JsonElement e : db.seed.getAsJsonArray("Accounts")) {
            Account a = StubServer.GSON.fromJson(e, Account.class);
            a.AccountSN = db.nextId("account");
            if (a.profile.containsKey("CateXSN")) a.profile.put("CateXName", cateName(num(a, "CateXSN")));
            a.CreateTime = Store.now();
            a.ImageUrl = db.url("/img/avatar" + a.AccountType + ".png");
            a.NaturUrl = db.url("/img/cover.png");
            db.accounts.put(a.AccountSN, a);
            JsonElement seeded = e.getAsJsonObject().get("Cases");
            for (JsonElement x : seeded == null ? new JsonArray() : seeded.getAsJsonArray()) {
                Case c = StubServer.GSON.fromJson(x, Case.class);
                c.CaseSN = db.nextId("case");
                c.owner = a.AccountSN;
                c.CreateTime = Store.now();
                cases.put(c.CaseSN, c);
            }
        }
    }

    /** The group 2 state of that store. */
    public static synchronized Social of(Store db) {
        return ALL.computeIfAbsent(db, Social::new);
    }

    /** The follower follows or unfollows followee (a toggle); answers {IsAmigoed, IsCrossed} after it. */
    public Map<String, Object> toggleFollow(Account follower, Account followee) {
        if (follower.AccountSN == followee.AccountSN) throw new StubServer.Fail("不能关注自己");
        LinkedHashSet<Integer> s = db.following.computeIfAbsent(follower.AccountSN, k -> new LinkedHashSet<>());
        if (!s.remove(followee.AccountSN)) s.add(followee.AccountSN);
        Map<String, Object> m = new LinkedHashMap<>();
        db.flags(m, follower, followee);
        return m;
    }

    /** A person card (Amigo rows, search rows): AccountSN, AccountType, AliasName, ImageUrl, Note/SignNote, A2Name, CateXName, FansAmt, AmigoAmt, IsAmigoed, IsCrossed. */
    public Map<String, Object> summary(Account viewer, Account a) {
        Map<String, Object> m = Store.acct(a);
        m.put("Note", a.SignNote);
        m.put("SignNote", a.SignNote);
        m.put("A2Name", db.areaName(a.A2SN));
        m.put("CateXName", a.prop("CateXName"));
        m.put("FansAmt", db.fans(a.AccountSN).size());
        m.put("AmigoAmt", db.amigos(a.AccountSN).size());
        db.flags(m, viewer, a);
        return m;
    }

    /** A solor row (search, list, push, index): the summary with TrueName, isVIP, isStart/isStar. */
    public Map<String, Object> solorRow(Account viewer, Account a) {
        Map<String, Object> m = summary(viewer, a);
        m.put("TrueName", a.TrueName);
        m.put("isVIP", flag(a, "isVIP"));
        m.put("isStart", flag(a, "isStart"));
        m.put("isStar", flag(a, "isStart"));
        return m;
    }

    /** The solor detail (solor/getdetail): profile, counts, flags, Cost and service, review scores, Cases. */
    public Map<String, Object> solor(Account viewer, Account a) {
        Map<String, Object> m = solorRow(viewer, a);
        m.putAll(db.person(viewer, a));
        for (String k : new String[]{"Mobile", "Email", "Profile", "Cost", "ServiceCity", "ServiceDescription"}) m.put(k, a.prop(k));
        if (a.prop("Cost").isEmpty()) m.put("Cost", "0");
        m.put("CateXSN", num(a, "CateXSN"));
        m.put("PlanAmt", planAmt.applyAsInt(a));
        m.putAll(scores.apply(a));
        m.put("Cases", caseInfors(a.AccountSN));
        return m;
    }

    /** A seller row (list, push, index, search): SellerName, CateXSN(s), CateXName, Profile, VividUrl, click/like/plan counts, PushSN. */
    public Map<String, Object> sellerRow(Account a) {
        Map<String, Object> m = Store.acct(a);
        m.put("SellerName", a.prop("SellerName"));
        m.put("CateXSN", num(a, "CateXSN"));
        m.put("CateXSNs", String.valueOf(num(a, "CateXSN")));
        m.put("CateXName", a.prop("CateXName"));
        m.put("Profile", a.prop("Profile"));
        m.put("VividUrl", a.NaturUrl);
        int clicks = 0, likes = 0;
        for (Case c : cases.values()) if (c.owner == a.AccountSN) {
            clicks += c.ClickAmt;
            likes += c.LikeAmt;
        }
        m.put("ClickAmt", clicks);
        m.put("LikeAmt", likes);
        m.put("PlanAmt", planAmt.applyAsInt(a));
        m.put("PushSN", String.valueOf(a.AccountSN));
        return m;
    }

    /** The seller detail (seller/detail): person part, seller profile, flags, counts, Cases. */
    public Map<String, Object> seller(Account viewer, Account a) {
        Map<String, Object> m = sellerRow(a);
        m.putAll(db.person(viewer, a));
        for (String k : new String[]{"ReleName", "Phone", "Email", "Faxnb", "Address"}) m.put(k, a.prop(k));
        m.put("Cases", caseInfors(a.AccountSN));
        return m;
    }

    /** The planner detail (planner/detail): {Planner: {TrueName, Note}, Person}. */
    public Map<String, Object> planner(Account viewer, Account a) {
        return map("Planner", map("TrueName", a.TrueName, "Note", a.prop("Note")), "Person", db.person(viewer, a));
    }

    /** The solor or seller category name of a CateXSN, "" when unknown. */
    public String cateName(int sn) {
        for (Map<String, Object> c : db.seed("CateXs"))
            if (((Number) c.get("CateXSN")).intValue() == sn) return (String) c.get("CnName");
        return "";
    }

    /**
     * The accounts of a type (2 solor, 3 seller, 4 planner) in a category (0 all) and city (A2SN; 0 or
     * an unknown code: all), by SortBy: 1 newest, 3 most weddings, else VIP and star first, then most fans.
     */
    public List<Account> accounts(int type, int cateXSN, int a2sn, int sortBy) {
        boolean city = a2sn > 0 && !db.areaName(a2sn).isEmpty();
        List<Account> out = new ArrayList<>();
        for (Account a : db.accounts.values())
            if (a.AccountType == type && (cateXSN <= 0 || num(a, "CateXSN") == cateXSN) && (!city || a.A2SN == a2sn)) out.add(a);
        Comparator<Account> by = sortBy == 1 ? Comparator.comparingInt((Account a) -> -a.AccountSN)
                : sortBy == 3 ? Comparator.comparingInt((Account a) -> -planAmt.applyAsInt(a))
                : Comparator.comparingInt((Account a) -> -flag(a, "isVIP")).thenComparingInt(a -> -flag(a, "isStart"))
                .thenComparingInt(a -> -db.fans(a.AccountSN).size());
        out.sort(by);
        return out;
    }

    /** The cases of an owner, pinned first, then newest. */
    public List<Case> casesOf(int owner) {
        List<Case> out = new ArrayList<>();
        for (Case c : cases.values()) if (c.owner == owner) out.add(0, c);
        out.sort(Comparator.comparingInt(c -> -c.IsToped));
        return out;
    }

    /** CaseInfor rows (with IsToped) of an owner's cases. */
    public List<Map<String, Object>> caseInfors(int owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Case c : casesOf(owner)) out.add(caseInfor(c));
        return out;
    }

    public Map<String, Object> caseInfor(Case c) {
        return map("CaseSN", c.CaseSN, "CaseTitle", c.CaseTitle, "Note", c.Note, "ClickAmt", c.ClickAmt, "LikeAmt", c.LikeAmt,
                "CentAmt", c.CentAmt, "IsToped", c.IsToped, "ImageUrl", c.images.isEmpty() ? "" : c.images.get(0));
    }

    /** The case of that CaseSN; fails when there is none. */
    public Case caseOf(int sn) {
        Case c = cases.get(sn);
        if (c == null) throw new StubServer.Fail("案例不存在");
        return c;
    }

    /** The seeded case categories: top level (ParentSN 0) when top, else those under one. */
    List<Map<String, Object>> caseCates(boolean top) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.seed("CaseCateXs")) if ((((Number) c.get("ParentSN")).intValue() == 0) == top) out.add(c);
        return out;
    }

    /** A 1/2 flag of a profile (isVIP, isStart), 1 when unset. */
    public static int flag(Account a, String key) {
        return Math.max(1, num(a, key));
    }

    public static int num(Account a, String key) {
        try {
            return Integer.parseInt(a.prop(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies the request's parameters of these names into the profile (CateXSN also sets CateXName). */
    void copy(Req r, Account a, String... keys) {
        for (String k : keys) if (r.params.containsKey(k)) a.profile.put(k, r.str(k).trim());
        if (r.params.containsKey("CateXSN")) {
            a.profile.put("CateXSN", String.valueOf(r.num("CateXSN")));
            a.profile.put("CateXName", cateName(r.num("CateXSN")));
        }
    }
}
