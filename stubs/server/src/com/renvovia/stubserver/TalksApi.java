// The stand-in server, group 4: talks, likes, comments, topics, subjects, notices, news, brands, baike.
package com.renvovia.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.renvovia.stubserver.Store.map;

public class TalksApi implements StubServer.Group {
    static class Talk {
        String TalkSN, TextNote, ImageNote, VideoNote, OriginNote, ParentSN, AtNote, AtSNs, AtCode, CreateTime;
        int author, TopicSN, TalkType, A2SN, ReptAmt;
        final Set<Integer> nices = new LinkedHashSet<>();
        final List<Cent> cents = new ArrayList<>();
    }

    static class Cent {
        String CentSN, TextNote, ParentSN, AtNote, AtCode, CreateTime;
        int author, At2SN, NiceAmt;
        Talk talk;
    }

    /** Newest first. */
    private final List<Talk> talks = new ArrayList<>();
    private final Map<String, Talk> talkBySN = new HashMap<>();
    private final Map<String, Cent> centBySN = new HashMap<>();
    private final Map<Integer, Integer> topicClicks = new HashMap<>();
    /** Per account: the notices listed (read) and the ones deleted. */
    private final Map<Integer, Set<Integer>> noticesRead = new HashMap<>(), noticesDeleted = new HashMap<>();
    private Store db;

    @Override
    public void routes(StubServer s) {
        db = s.db;
        db.addSeed("talks.json");
        db.derived.put("NotifyAmt", a -> {
            int n = 0;
            for (Map<String, Object> m : notices(a)) if (!seen(noticesRead, a).contains(sn(m))) n++;
            return n;
        });
        s.route("/api/weibo/talkw/", this::post);
        s.route("/api/weibo/talkalllist/", r -> map("Talks", rows(r, talks)));
        s.route("/api/weibo/talkcitylist/", r -> {
            List<Talk> out = new ArrayList<>();
            for (Talk t : talks) if (t.A2SN == r.num("A2SN")) out.add(t);
            String a1 = "";
            for (Map<String, Object> m : db.seed("Area2s", "A2SN", String.valueOf(r.num("A2SN"))))
                a1 = db.areaName(((Number) m.get("A1SN")).intValue());
            return map("A1Name", a1, "A2Name", db.areaName(r.num("A2SN")), "Talks", rows(r, out));
        });
        s.route("/api/weibo/talkatlist/", r -> {
            Account me = r.caller();
            List<Talk> out = new ArrayList<>();
            for (Talk t : talks) if (Arrays.asList(t.AtSNs.split(",")).contains(String.valueOf(me.AccountSN))) out.add(t);
            me.counters.put("TalkAtAmt", 0);
            return map("Talks", rows(r, out));
        });
        s.route("/api/weibo/talklist/", r -> {
            Account me = r.caller();
            List<Talk> out = new ArrayList<>();
            for (Talk t : talks) if (t.author == me.AccountSN || db.follows(me.AccountSN, t.author)) out.add(t);
            return map("Talks", rows(r, out));
        });
        s.route("/api/weibo/topiclist/", r -> map("Topics", Store.page(topics(), r.page())));
        s.route("/api/weibo/topicdetail/", r -> {
            Map<String, Object> topic = topic(r.num("TopicSN"));
            if (topic == null) throw new StubServer.Fail("话题不存在");
            topicClicks.merge(r.num("TopicSN"), 1, Integer::sum);
            List<Talk> out = new ArrayList<>();
            for (Talk t : talks) if (t.TopicSN == r.num("TopicSN")) out.add(t);
            return map("TopicTitle", topic.get("TopicTitle"), "Talks", rows(r, out));
        });
        s.route("/api/weibo/talkdetail/", r -> {
            Talk t = talk(r.str("TalkSN"));
            List<Map<String, Object>> nices = new ArrayList<>(), cents = new ArrayList<>();
            for (int sn : t.nices) nices.add(0, Store.acct(db.accounts.get(sn)));
            for (Cent c : t.cents) cents.add(0, cent(c));
            return map("Talk", row(r.callerOrNull(), t), "Nices", nices, "Cents", cents);
        });
        s.route("/api/weibo/talkimagedetail/", r -> {
            List<Map<String, Object>> images = new ArrayList<>();
            for (String u : talk(r.str("TalkSN")).ImageNote.split(","))
                if (!u.isEmpty()) images.add(map("ThumbUrl", u, "ImageUrl", u));
            return map("Images", images);
        });
        s.route("/api/weibo/nicew/", r -> {
            Account me = r.caller();
            Talk t = talk(r.str("TalkSN"));
            if (!t.nices.remove(me.AccountSN)) t.nices.add(me.AccountSN);
            return map("NiceAmt", t.nices.size());
        });
        s.route("/api/weibo/centw/", this::comment);
        s.route("/api/weibo/centlist/", r -> {
            Account me = r.caller();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Talk t : talks)
                for (Cent c : t.cents)
                    if (c.author != me.AccountSN && (t.author == me.AccountSN || c.At2SN == me.AccountSN)) out.add(received(c));
            out.sort((x, y) -> Integer.compare(Integer.parseInt((String) y.get("CentSN")), Integer.parseInt((String) x.get("CentSN"))));
            me.counters.put("CentAmt", 0);
            return map("Cents", Store.page(out, r.page()));
        });
        s.route("/api/weibo/centnicew/", r -> {
            Cent c = centBySN.get(r.str("CentSN"));
            if (c == null) throw new StubServer.Fail("评论不存在");
            return map("NiceAmt", ++c.NiceAmt);
        });
        s.route("/api/weibo/subjectlist/", r -> {
            List<Map<String, Object>> out = db.seed("Subjects");
            for (Map<String, Object> m : out) m.remove("Layers");
            return map("Subjects", Store.page(out, r.page()));
        });
        s.route("/api/weibo/subjectdetail/", r -> {
            for (Map<String, Object> m : db.seed("Subjects", "SubjectSN", String.valueOf(r.num("SubjectSN")))) return m;
            throw new StubServer.Fail("专题不存在");
        });
        StubServer.Handler notifyList = r -> {
            Account me = r.caller();
            List<Map<String, Object>> out = notices(me);
            for (Map<String, Object> m : out) seen(noticesRead, me).add(sn(m));
            return map("Notifies", Store.page(out, r.page()));
        };
        StubServer.Handler notifyDetail = r -> notice(r.num("NotifySN"));
        s.route("/api/msg/notifylist/", notifyList);
        s.route("/api/weibo/notifylist/", notifyList);
        s.route("/api/msg/notifydetail/", notifyDetail);
        s.route("/api/weibo/notifydetail/", notifyDetail);
        s.route("/api/msg/delmynotify", r -> {
            Account me = r.caller();
            seen(noticesDeleted, me).add(sn(notice(r.num("NotifySN"))));
            return null;
        });
        s.route("/api/weibo/stamplist/", r -> {
            Account me = r.caller();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"ApplyAmt", "TalkAtAmt", "NotifyAmt", "CentAmt", "InviteAmt"}) m.put(k, db.counter(me, k));
            return m;
        });
        s.route("/api/sight/newslist/", r -> map("Advs", db.seed("Advs", "slot", "news"), "Newses", newses(db, r.page())));
        s.route("/api/sight/newsdetail/", r -> {
            for (Map<String, Object> m : db.seed("Newses", "NewsSN", r.str("NewSN"))) {
                m.put("Note", m.get("Summary"));
                return m;
            }
            throw new StubServer.Fail("资讯不存在");
        });
        s.route("/api/push/brandlist/", r -> map("Brands", Store.page(db.seed("Brands"), r.page())));
        s.route("/api/manu/baikelist/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.seed("Newses"))
                if ((r.num("Type") == 0 || ((Number) m.get("NewsType")).intValue() == r.num("Type"))
                        && (m.get("NewsTitle") + " " + m.get("Summary")).contains(r.str("Keyword").trim())) out.add(m);
            return map("Newses", Store.page(out, r.page()));
        });
    }

    /** One page of the news list: NewsInforPartModel rows {NewsSN, NewsTitle, NewsType, CateXName, ImageUrl, CreateTime, Summary}. */
    public static List<Map<String, Object>> newses(Store db, int page) {
        List<Map<String, Object>> out = Store.page(db.seed("Newses"), page);
        for (Map<String, Object> m : out) m.remove("Images");
        return out;
    }

    private Object post(Req r) {
        Account me = r.caller();
        Talk t = new Talk();
        t.TextNote = r.str("TextNote").trim();
        if (t.TextNote.length() > 140) throw new StubServer.Fail("内容不能超过140字");
        List<String> images = new ArrayList<>();
        if (!r.str("ImageNote").isEmpty()) images.add(r.str("ImageNote"));
        for (String part : r.files.keySet()) {
            String u = r.upload(part);
            if (u != null) images.add(u);
        }
        t.ImageNote = String.join(",", images);
        t.ParentSN = r.str("ParentSN");
        Talk parent = t.ParentSN.isEmpty() ? null : talk(t.ParentSN);
        if (t.TextNote.isEmpty() && t.ImageNote.isEmpty() && parent == null) throw new StubServer.Fail("内容不能为空");
        t.TopicSN = r.num("TopicSN");
        if (t.TopicSN > 0 && topic(t.TopicSN) == null) throw new StubServer.Fail("话题不存在");
        t.author = me.AccountSN;
        t.VideoNote = r.str("VideoNote");
        t.OriginNote = r.str("OriginNote");
        t.AtNote = r.str("AtNote");
        t.AtSNs = r.str("AtSNs");
        t.AtCode = r.str("AtCode");
        t.TalkType = r.num("TalkType");
        t.A2SN = r.num("A2SN") > 0 ? r.num("A2SN") : me.A2SN;
        t.CreateTime = Store.now();
        t.TalkSN = String.valueOf(db.nextId("talk"));
        if (parent != null) parent.ReptAmt++;
        for (String sn : t.AtSNs.split(",")) {
            Account a = sn.trim().matches("\\d+") ? db.accounts.get(Integer.parseInt(sn.trim())) : null;
            if (a != null && a != me && a.setups.get("AtSetup") != 1) a.counters.merge("TalkAtAmt", 1, Integer::sum);
        }
        talks.add(0, t);
        talkBySN.put(t.TalkSN, t);
        return map("TalkSN", t.TalkSN);
    }

    private Object comment(Req r) {
        Account me = r.caller();
        Talk t = talk(r.str("TalkSN"));
        Cent c = new Cent();
        c.TextNote = r.need("TextNote", "内容不能为空");
        c.talk = t;
        c.author = me.AccountSN;
        c.ParentSN = r.str("ParentSN");
        c.At2SN = r.num("At2SN");
        c.AtCode = r.str("AtCode");
        c.AtNote = r.str("AtNote");
        c.CreateTime = Store.now();
        c.CentSN = String.valueOf(db.nextId("cent"));
        t.cents.add(c);
        centBySN.put(c.CentSN, c);
        for (int sn : new LinkedHashSet<>(Arrays.asList(t.author, c.At2SN))) {
            Account a = db.accounts.get(sn);
            if (a != null && a != me && a.setups.get("CentSetup") != 1) a.counters.merge("CentAmt", 1, Integer::sum);
        }
        return map("Cent", cent(c));
    }

    private Talk talk(String sn) {
        Talk t = talkBySN.get(sn);
        if (t == null) throw new StubServer.Fail("动态不存在");
        return t;
    }

    private List<Map<String, Object>> rows(Req r, List<Talk> list) {
        Account viewer = r.callerOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Talk t : Store.page(list, r.page())) out.add(row(viewer, t));
        return out;
    }

    /** WeiboTalkDetailPartModel: the talk with its author's face, counts and the viewer's flags. */
    private Map<String, Object> row(Account viewer, Talk t) {
        Account a = db.accounts.get(t.author);
        Map<String, Object> topic = topic(t.TopicSN);
        Map<String, Object> m = Store.acct(a);
        m.putAll(map("TalkSN", t.TalkSN, "TextNote", t.TextNote, "ImageNote", t.ImageNote, "VideoNote", t.VideoNote,
                "OriginNote", t.OriginNote, "ParentSN", t.ParentSN, "TopicSN", t.TopicSN,
                "TopicTitle", topic == null ? "" : topic.get("TopicTitle"), "TalkType", t.TalkType, "AtCode", t.AtCode,
                "AtNote", t.AtNote, "AtSNs", t.AtSNs, "NiceAmt", t.nices.size(), "CentAmt", t.cents.size(),
                "ReptAmt", t.ReptAmt, "CreateTime", t.CreateTime));
        db.flags(m, viewer, a);
        return m;
    }

    /** WeiboCentPartModel. */
    private Map<String, Object> cent(Cent c) {
        Map<String, Object> m = Store.acct(db.accounts.get(c.author));
        m.putAll(map("CentSN", c.CentSN, "CreateTime", c.CreateTime, "TextNote", c.TextNote, "ParentSN", c.ParentSN,
                "At2SN", c.At2SN, "AtCode", c.AtCode, "AtNote", c.AtNote, "NiceAmt", c.NiceAmt));
        return m;
    }

    /** WeiboCentUntPartModel: a comment I received, with the talk it is on. */
    private Map<String, Object> received(Cent c) {
        Map<String, Object> m = new LinkedHashMap<>();
        Account ca = db.accounts.get(c.author), ta = db.accounts.get(c.talk.author);
        m.putAll(map("CentSN", c.CentSN, "CentTextNote", c.TextNote, "CentCreateTime", c.CreateTime,
                "CentAccountSN", ca.AccountSN, "CentAccountType", ca.AccountType, "CentAliasName", ca.AliasName, "CentImageUrl", ca.ImageUrl,
                "TalkSN", c.talk.TalkSN, "TalkTextNote", c.talk.TextNote, "TalkCreateTime", c.talk.CreateTime,
                "TalkAccountSN", ta.AccountSN, "TalkAccountType", ta.AccountType, "TalkAliasName", ta.AliasName, "TalkImageUrl", ta.ImageUrl));
        return m;
    }

    /** The seeded topics with their clicks and talks counted. */
    private List<Map<String, Object>> topics() {
        List<Map<String, Object>> out = db.seed("Topics");
        for (Map<String, Object> m : out) {
            int sn = ((Number) m.get("TopicSN")).intValue(), n = 0;
            for (Talk t : talks) if (t.TopicSN == sn) n++;
            m.put("ClickAmt", ((Number) m.get("ClickAmt")).intValue() + topicClicks.getOrDefault(sn, 0));
            m.put("TalkAmt", ((Number) m.get("TalkAmt")).intValue() + n);
        }
        return out;
    }

    private Map<String, Object> topic(int sn) {
        for (Map<String, Object> m : topics()) if (((Number) m.get("TopicSN")).intValue() == sn) return m;
        return null;
    }

    /** The notices a sees (the broadcast ones), minus those a deleted, newest first. */
    private List<Map<String, Object>> notices(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : db.seed("Notifies")) if (!seen(noticesDeleted, a).contains(sn(m))) out.add(m);
        return out;
    }

    private Map<String, Object> notice(int sn) {
        for (Map<String, Object> m : db.seed("Notifies")) if (sn(m) == sn) return m;
        throw new StubServer.Fail("通知不存在");
    }

    private static int sn(Map<String, Object> notice) {
        return ((Number) notice.get("NotifySN")).intValue();
    }

    private static Set<Integer> seen(Map<Integer, Set<Integer>> sets, Account a) {
        return sets.computeIfAbsent(a.AccountSN, k -> new HashSet<>());
    }
}
