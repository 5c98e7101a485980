// The stand-in server, group 2: follows, solor/seller/planner registration, profiles, lists and search, cases.
package com.renvovia.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.renvovia.stubserver.Store.map;

public class SocialApi implements StubServer.Group {
    private static final String[] SOLOR = {"Mobile", "Email", "Profile", "Cost", "ServiceCity", "ServiceDescription"};
    private static final String[] SELLER = {"SellerName", "ReleName", "Phone", "Email", "Faxnb", "Address", "Profile"};

    @Override
    public void routes(StubServer s) {
        Store db = s.db;
        Social so = Social.of(db);

        StubServer.Handler follow = r -> so.toggleFollow(r.caller(), account(db, r));
        s.route("/api/amigo/amigow/", follow);
        s.route("/api/weibo/amigow/", follow);
        StubServer.Handler fans = r -> amigos(so, r, true), amigos = r -> amigos(so, r, false);
        s.route("/api/amigo/fanslist/", fans);
        s.route("/api/weibo/fanslist/", fans);
        s.route("/api/amigo/amigolist/", amigos);
        s.route("/api/weibo/amigolist/", amigos);

        s.route("/api/solor/inforcreate/", r -> map("CateXs", db.seed("CateXs", "domain", "solor")));
        s.route("/api/seller/inforcreate/", r -> map("CateXs", db.seed("CateXs", "domain", "seller")));
        s.route("/api/solor/inforcreatew/", r -> {
            Account a = db.createFromTicket(r, 2);
            a.TrueName = r.str("TrueName").trim();
            a.SexyType = Math.max(1, r.num("SexyType"));
            so.copy(r, a, SOLOR);
            skin(r, a);
            return db.login(a);
        });
        s.route("/api/seller/inforcreatew/", r -> {
            Account a = db.createFromTicket(r, 3);
            so.copy(r, a, SELLER);
            skin(r, a);
            return db.login(a);
        });
        StubServer.Handler skin = r -> map("ImageUrl", skin(r, r.caller()));
        s.route("/api/solor/skineditw/", skin);
        s.route("/api/seller/skineditw/", skin);
        s.route("/api/solor/inforEditV3", r -> {
            Account a = r.caller();
            Map<String, Object> m = map("TrueName", a.TrueName, "SexyType", a.SexyType, "ImageUrl", a.ImageUrl,
                    "CateXSN", Social.num(a, "CateXSN"), "CateXs", db.seed("CateXs", "domain", "solor"));
            for (String k : SOLOR) m.put(k, a.prop(k));
            return areas(db, a, m);
        });
        StubServer.Handler solorEdit = r -> {
            Account a = r.caller();
            if (r.params.containsKey("TrueName")) a.TrueName = r.str("TrueName").trim();
            if (r.num("SexyType") > 0) a.SexyType = r.num("SexyType");
            so.copy(r, a, SOLOR);
            areas(r, a);
            return map("ImageUrl", skin(r, a));
        };
        s.route("/api/solor/inforeditw/", solorEdit);
        s.route("/api/solor/InforEditWV3", solorEdit);
        s.route("/api/seller/inforedit/", r -> {
            Account a = r.caller();
            Map<String, Object> m = map("ImageUrl", a.ImageUrl, "CateXSN", Social.num(a, "CateXSN"),
                    "CateXs", db.seed("CateXs", "domain", "seller"));
            for (String k : SELLER) m.put(k, a.prop(k));
            return areas(db, a, m);
        });
        s.route("/api/seller/inforeditw/", r -> {
            Account a = r.caller();
            so.copy(r, a, SELLER);
            areas(r, a);
            return map("ImageUrl", skin(r, a));
        });
        s.route("/api/seller/certeditw/", r -> {
            Account a = r.caller();
            so.copy(r, a, "CorpType", "Founded", "Legaler", "Capitals", "Sphere");
            String licence = r.upload("ImageUrl");
            if (licence != null) a.profile.put("CertUrl", licence);
            return null;
        });

        s.route("/api/solor/getdetail/", r -> so.solor(r.callerOrNull(), account(db, r)));
        s.route("/api/seller/detail/", r -> so.seller(r.callerOrNull(), account(db, r)));
        s.route("/api/planner/detail/", r -> so.planner(r.callerOrNull(), account(db, r)));

        s.route("/api/solor/list/", r -> map("CateXs", db.seed("CateXs", "domain", "solor"), "Solors", solors(so, r)));
        s.route("/api/solor/search/", r -> map("Solors", solors(so, r)));
        s.route("/api/solor/index/", r -> map("CateXs", db.seed("CateXs", "domain", "solor"), "Solors", solors(so, r)));
        s.route("/api/solor/push/", r -> map("Advs", db.seed("Advs", "slot", "solor"),
                "CateXs", db.seed("CateXs", "domain", "solor"), "Solors", solors(so, r)));
        s.route("/api/seller/list/", r -> map("CateXs", db.seed("CateXs", "domain", "seller"), "Sellers", sellers(so, r)));
        s.route("/api/seller/index/", r -> map("CateXs", db.seed("CateXs", "domain", "seller"), "Sellers", sellers(so, r)));
        s.route("/api/seller/push/", r -> map("Advs", db.seed("Advs", "slot", "seller"),
                "CateXs", db.seed("CateXs", "domain", "seller"), "Sellers", sellers(so, r)));

        s.route("/api/search/personlist/", r -> map("Persons", search(so, r, 1, "AliasName", "SignNote")));
        s.route("/api/search/solorlist/", r -> map("Solors", search(so, r, 2, "AliasName", "SignNote", "CateXName", "TrueName")));
        s.route("/api/search/sellerlist/", r -> map("Sellers", search(so, r, 3, "SellerName", "AliasName", "Profile", "CateXName")));

        s.route("/api/case/create/", r -> map("CateX1", so.caseCates(true), "CateX2", so.caseCates(false)));
        s.route("/api/case/createw/", r -> {
            Account a = r.caller();
            Social.Case c = new Social.Case();
            c.CaseTitle = r.need("CaseTitle", "请输入标题");
            c.Note = r.str("Note").trim();
            c.CateXSN = r.num("CateXSN");
            for (int i = 1; i <= 8; i++) {
                String url = r.upload("ImageUrl" + i);
                if (url != null) c.images.add(url);
            }
            if (c.images.isEmpty()) throw new StubServer.Fail("请选择图片");
            c.owner = a.AccountSN;
            c.CaseSN = db.nextId("case");
            c.CreateTime = Store.now();
            so.cases.put(c.CaseSN, c);
            return map("CaseSN", c.CaseSN);
        });
        s.route("/api/case/list/", r -> map("Cases", Store.page(so.caseInfors(r.caller().AccountSN), r.page())));
        s.route("/api/case/detail/", r -> {
            Social.Case c = so.caseOf(r.num("CaseSN"));
            c.ClickAmt++;
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < c.images.size(); i++) images.add(map("ImageSN", c.CaseSN * 100 + i + 1, "ImageUrl", c.images.get(i)));
            Map<String, Object> m = so.caseInfor(c);
            m.put("Images", images);
            return m;
        });
        s.route("/api/case/likew/", r -> {
            Social.Case c = so.caseOf(r.num("CaseSN"));
            c.LikeAmt++;
            return map("CaseSN", c.CaseSN, "LikeAmt", c.LikeAmt);
        });
        s.route("/api/case/topw/", r -> {
            Social.Case c = own(so, r);
            if (r.num("IsToped") == 2) for (Social.Case x : so.cases.values()) if (x.owner == c.owner) x.IsToped = 1;
            c.IsToped = r.num("IsToped") == 2 ? 2 : 1;
            return null;
        });
        s.route("/api/case/removew/", r -> {
            so.cases.remove(own(so, r).CaseSN);
            return null;
        });
    }

    private static Account account(Store db, Req r) {
        Account a = db.accounts.get(r.num("AccountSN"));
        if (a == null) throw new StubServer.Fail("用户不存在");
        return a;
    }

    /** The caller's case of the request's CaseSN; fails for another's. */
    private static Social.Case own(Social so, Req r) {
        Social.Case c = so.caseOf(r.num("CaseSN"));
        if (c.owner != r.caller().AccountSN) throw new StubServer.Fail("只能管理自己的案例");
        return c;
    }

    /** The caller's fans or the accounts the caller follows, one page of Amigo rows. */
    private static Map<String, Object> amigos(Social so, Req r, boolean fans) {
        Account me = r.caller();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : fans ? so.db.fans(me.AccountSN) : so.db.amigos(me.AccountSN)) rows.add(so.summary(me, a));
        return map("Amigos", Store.page(rows, r.page()));
    }

    private static List<Map<String, Object>> solors(Social so, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : so.accounts(2, r.num("CateXSN"), r.num("A2SN"), r.num("SortBy"))) rows.add(so.solorRow(r.callerOrNull(), a));
        return Store.page(rows, r.page());
    }

    private static List<Map<String, Object>> sellers(Social so, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : so.accounts(3, r.num("CateXSN"), r.num("A2SN"), r.num("SortBy"))) rows.add(so.sellerRow(a));
        return Store.page(rows, r.page());
    }

    /** Accounts of a type whose row has the Keyword (ignoring case) in one of these fields; persons are types 1 and 4. */
    private static List<Map<String, Object>> search(Social so, Req r, int type, String... fields) {
        String key = r.str("Keyword").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : so.db.accounts.values()) {
            if (a.AccountType != type && !(type == 1 && a.AccountType == 4)) continue;
            Map<String, Object> m = type == 3 ? so.sellerRow(a) : so.solorRow(r.callerOrNull(), a);
            for (String f : fields)
                if (String.valueOf(m.get(f)).toLowerCase(Locale.ROOT).contains(key)) {
                    rows.add(m);
                    break;
                }
        }
        return Store.page(rows, r.page());
    }

    /** Stores the uploaded avatar (ImageUrl) and cover (NaturUrl) parts; answers the avatar URL. */
    private static String skin(Req r, Account a) {
        String image = r.upload("ImageUrl"), cover = r.upload("NaturUrl");
        if (image != null) a.ImageUrl = image;
        if (cover != null) a.NaturUrl = cover;
        return a.ImageUrl;
    }

    private static void areas(Req r, Account a) {
        if (!r.params.containsKey("A1SN")) return;
        a.A1SN = Math.max(0, r.num("A1SN"));
        a.A2SN = Math.max(0, r.num("A2SN"));
        a.A3SN = Math.max(0, r.num("A3SN"));
    }

    private static Map<String, Object> areas(Store db, Account a, Map<String, Object> m) {
        m.putAll(map("A1SN", a.A1SN, "A2SN", a.A2SN, "A3SN", a.A3SN,
                "A1Name", db.areaName(a.A1SN), "A2Name", db.areaName(a.A2SN), "A3Name", db.areaName(a.A3SN)));
        return m;
    }
}
