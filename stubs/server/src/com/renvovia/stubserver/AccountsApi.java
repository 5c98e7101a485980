// The stand-in server, group 1: accounts, sessions, profile, dictionaries, settings, version, ads, tags.
package com.renvovia.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.renvovia.stubserver.Store.map;

public class AccountsApi implements StubServer.Group {
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();

    @Override
    public void routes(StubServer s) {
        Store db = s.db;
        s.route("/api/account/register1/", r -> {
            String phone = r.need("AccountID", "请输入手机号");
            if (db.byPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            return map("Token", db.issue(phone, "register").token);
        });
        s.route("/api/account/register2/", r -> {
            Store.Ticket t = db.ticket(r.str("Token"), r.str("Code"), "register");
            t.verified = true;
            return map("Token", t.token);
        });
        StubServer.Handler create = r -> db.login(db.createFromTicket(r, r.num("AccountType") > 0 ? r.num("AccountType") : 1));
        s.route("/api/person/createw/", create);
        s.route("/api/account/register3/", create);
        s.route("/api/account/personlogin/", r -> {
            Account a = db.byPhone(r.str("AccountID"));
            if (a == null || !a.Password.equalsIgnoreCase(r.str("Loginpass"))) throw new StubServer.Fail("账号或密码错误");
            return db.login(a);
        });
        s.route("/api/account/loss1/", r -> {
            String phone = r.need("AccountID", "请输入手机号");
            if (db.byPhone(phone) == null) throw new StubServer.Fail("该手机号未注册");
            return map("Token", db.issue(phone, "loss").token);
        });
        s.route("/api/account/loss2/", r -> {
            Store.Ticket t = db.ticket(r.str("Token"), r.str("Code"), "loss");
            db.tickets.remove(t.token);
            return db.login(db.byPhone(t.phone));
        });
        s.route("/api/account/pass/", r -> {
            Account a = r.caller();
            a.Password = r.need("Password", "请填写密码").toLowerCase();
            return null;
        });
        s.route("/api/person/detail/", r -> {
            Account me = r.caller();
            Account a = r.num("AccountSN") == 0 ? me : db.accounts.get(r.num("AccountSN"));
            if (a == null) throw new StubServer.Fail("用户不存在");
            return map("Person", db.person(me, a));
        });
        s.route("/api/person/edit/", r -> {
            Account a = r.caller();
            return map("NaturUrl", a.NaturUrl, "ImageUrl", a.ImageUrl, "SignNote", a.SignNote,
                    "A1Name", db.areaName(a.A1SN), "A2Name", db.areaName(a.A2SN), "A3Name", db.areaName(a.A3SN),
                    "AliasName", a.AliasName, "A1SN", a.A1SN, "A2SN", a.A2SN, "A3SN", a.A3SN, "SexyType", a.SexyType);
        });
        s.route("/api/person/editw/", r -> {
            Account a = r.caller();
            if (r.num("SexyType") > 0) a.SexyType = r.num("SexyType");
            if (r.params.containsKey("SignNote")) a.SignNote = r.str("SignNote");
            if (!r.str("AliasName").trim().isEmpty()) a.AliasName = r.str("AliasName").trim();
            if (r.params.containsKey("A1SN")) {
                a.A1SN = Math.max(0, r.num("A1SN"));
                a.A2SN = Math.max(0, r.num("A2SN"));
                a.A3SN = Math.max(0, r.num("A3SN"));
            }
            String image = r.upload("ImageUrl"), cover = r.upload("NaturUrl");
            if (image != null) a.ImageUrl = image;
            if (cover != null) a.NaturUrl = cover;
            return map("ImageUrl", a.ImageUrl);
        });
        s.route("/api/dict/arealist/", r -> map("Area1s", db.seed("Area1s"), "Area2s", db.seed("Area2s"), "Area3s", db.seed("Area3s")));
        s.route("/api/dict/citylist/", r -> map("Citys", db.seed("Area2s")));
        StubServer.Handler switches = r -> new java.util.LinkedHashMap<>(r.caller().setups);
        StubServer.Handler editSwitches = r -> {
            Account a = r.caller();
            for (String k : a.setups.keySet()) if (r.num(k) == 1 || r.num(k) == 2) a.setups.put(k, r.num(k));
            return null;
        };
        s.route("/api/setup/switchdetail/", switches);
        s.route("/api/weibo/setupdetail/", switches);
        s.route("/api/setup/switcheditw/", editSwitches);
        s.route("/api/weibo/setupeditw/", editSwitches);
        s.route("/api/manu/version/", r -> {
            Map<String, Object> v = db.seed("Version").get(0);
            if (newer(String.valueOf(v.get("VersionTitle")), r.str("Version"))) return v;
            return map("VersionTitle", r.str("Version"), "VersionNote", "", "LinkUrl", "");
        });
        s.route("/api/manu/feedbcreatew/", r -> {
            Account a = r.caller();
            feedbacks.add(map("AccountSN", a.AccountSN, "Mobile", r.str("Mobile"),
                    "FeedbNote", r.need("FeedbNote", "请填写反馈内容"), "CreateTime", Store.now()));
            System.out.println("[stub-server] feedback from " + a.AccountSN + ": " + r.str("FeedbNote"));
            return null;
        });
        s.route("/api/manu/advlist/", r -> map("Advs", db.seed("Advs")));
        s.route("/api/assem/tagslist/", r -> map("Tagses", db.seed("Tagses")));
        s.route("/dev/smscode/", r -> {
            for (Store.Ticket t : db.tickets.values())
                if (t.phone.equals(r.str("AccountID"))) return map("Code", t.code, "Token", t.token);
            throw new StubServer.Fail("没有验证码");
        });
    }

    /** Whether dotted version a is newer than b ("1.2" > "1.10" is false). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0, q = i < y.length ? digits(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
