// The stand-in server, group 3: weddings (plots) with members, join requests, invitations, steps, images,
// comments and votes; patterns, step icons, the questionnaire; the older plan/* paths as views of the plots.
package com.renvovia.stubserver;

import com.google.gson.JsonElement;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.renvovia.stubserver.Store.map;

public class WeddingsApi implements StubServer.Group {
    static class Plot {
        String PlotSN, PlotTitle, GroomName = "", BrideName = "", WedDate = "", WedAddr = "", CreateTime;
        int PriceType, LevelType, PatternSN, Status = 2;
        /** AccountSN → RoleType (1 owner, 2 member, 3 admin), in joining order. */
        final Map<Integer, Integer> members = new LinkedHashMap<>();
        /** The phases of the plan view: {TimeSN, TimeTitle}. */
        final List<Map<String, Object>> times = new ArrayList<>();
        final List<Step> steps = new ArrayList<>();
    }

    static class Step {
        String StepSN, TimeSN, StepTitle, Note = "", ImageUrl = "", EndTime = "", CreateTime;
        int SortID, IsToped = 1, StepStatus = 1, TipsType;
        /** {ImageSN, ImageUrl, Note}. */
        final List<Map<String, Object>> images = new ArrayList<>();
        /** PlotCentListPartModel rows, oldest first. */
        final List<Map<String, Object>> cents = new ArrayList<>();
        /** The members with comments they have not listed yet (CentLatest 2). */
        final Set<Integer> unread = new HashSet<>();
        Vote vote;
    }

    static class Vote {
        String VoteSN, VoteTitle, CreateTime;
        int VoteType;
        final String[] images = {"", "", "", ""};
        /** ItemSN → ItemTitle. */
        final Map<String, String> items = new LinkedHashMap<>();
        final Map<Integer, List<String>> ballots = new LinkedHashMap<>();
    }

    /** A pending join request (from the applicant, to 0) or invitation (from the inviter, to the invitee). */
    static class Msg {
        Plot plot;
        int from, to;
        String Note, CreateTime;
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");
    /** In creation order. */
    private final List<Plot> plots = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Map<String, Object>> sheets = new ArrayList<>();
    private Store db;
    private Social so;

    @Override
    public void routes(StubServer s) {
        db = s.db;
        so = Social.of(db);
        db.addSeed("weddings.json");
        so.planAmt = a -> {
            int n = 0;
            for (Plot p : plots) if (p.members.containsKey(a.AccountSN)) n++;
            return n;
        };

        s.route("/api/plot/getplotpatterns", r -> {
            List<Map<String, Object>> out = db.seed("Patterns");
            for (Map<String, Object> m : out) {
                m.remove("Times");
                m.remove("Steps");
            }
            return map("Patterns", Store.page(out, r.page()));
        });
        s.route("/api/plot/getpatterndetail", r -> {
            if (db.seed("Patterns", "PatternSN", String.valueOf(r.num("PatternSN"))).isEmpty()) throw new StubServer.Fail("模板不存在");
            Map<String, Object> m = pattern(r.num("PatternSN"), false);
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Map<String, Object> x : list(m, "Steps"))
                steps.add(map("StepSN", text(x.get("StepSN")), "StepTitle", x.get("StepTitle"), "ImageUrl", x.get("ImageUrl"),
                        "SortID", x.get("SortID"), "Status", x.get("Status")));
            return map("PatternTitle", m.get("PatternTitle"), "PatternSN", text(m.get("PatternSN")),
                    "LevelType", m.get("LevelType"), "DateType", m.get("DateType"), "Steps", steps);
        });
        s.route("/api/plot/leadcreatew/", r -> {
            Account me = r.caller();
            String groom = r.need("GroomName", "请输入新郎名称"), bride = r.need("BrideName", "请输入新娘名称");
            LocalDate wed = day(r.need("WedDate", "请选择婚期"));
            if (wed == null) throw new StubServer.Fail("婚期格式不正确");
            Plot p = create(me, pattern(r.num("LevelType"), true), wed, groom + "&" + bride + "的婚礼");
            p.GroomName = groom;
            p.BrideName = bride;
            p.WedAddr = r.str("WedAddr").trim();
            p.PriceType = r.num("PriceType");
            p.LevelType = r.num("LevelType");
            return map("PlotSN", p.PlotSN);
        });
        s.route("/api/plot/plotmine/", r -> {
            Account me = r.caller();
            Plot p = mine(me);
            return p == null ? map("PlotSN", "", "PlotTitle", "", "Status", 0, "PlannerSN", 0, "Steps", new ArrayList<>()) : detail(p, me);
        });
        s.route("/api/plot/plotdetail/", r -> detail(plot(r), r.caller()));
        s.route("/api/plot/plotlist/", r -> map("Plots", joined(r, false)));
        s.route("/api/plot/plotsearch/", r -> {
            Account me = r.caller();
            String key = r.str("Keyword").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Plot p : plots) {
                Account owner = owner(p);
                if ((p.PlotTitle + "\n" + p.GroomName + "\n" + p.BrideName + "\n" + owner.AliasName).toLowerCase(Locale.ROOT).contains(key))
                    out.add(0, map("PlotSN", p.PlotSN, "PlotTitle", p.PlotTitle, "ImageUrl", owner.ImageUrl, "Status", p.Status,
                            "IsJoined", p.members.containsKey(me.AccountSN) ? 2 : 1));
            }
            return map("Plots", Store.page(out, r.page()));
        });
        StubServer.Handler apply = r -> {
            apply(r.caller(), plot(r));
            return null;
        };
        s.route("/api/plot/ApplyJoinPlot", apply);
        s.route("/api/plan/amigoapplyw/", apply);
        StubServer.Handler amigos = r -> {
            Plot p = plot(r);
            r.caller();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : p.members.entrySet()) out.add(person(db.accounts.get(e.getKey()), e.getValue()));
            return map("Amigos", Store.page(out, r.page()));
        };
        s.route("/api/plot/amigolist/", amigos);
        s.route("/api/plan/amigolist/", amigos);
        StubServer.Handler remove = r -> {
            Plot p = plot(r);
            manager(r, p);
            Integer role = p.members.get(r.num("AccountSN"));
            if (role == null) throw new StubServer.Fail("该用户不是婚礼成员");
            if (role == 1) throw new StubServer.Fail("不能移除婚礼创建者");
            p.members.remove(r.num("AccountSN"));
            return null;
        };
        s.route("/api/plot/amigoremovew/", remove);
        s.route("/api/plan/amigoremovew/", remove);
        s.route("/api/plan/amigorolew/", r -> {
            Plot p = plot(r);
            if (p.members.getOrDefault(r.caller().AccountSN, 0) != 1) throw new StubServer.Fail("只有创建者可以设置管理员");
            Integer role = p.members.get(r.num("AccountSN"));
            if (role == null || role == 1) throw new StubServer.Fail("该用户不是婚礼成员");
            p.members.put(r.num("AccountSN"), r.num("RoleType") == 3 ? 3 : 2);
            return null;
        });
        s.route("/api/plot/amigoinvitew/", r -> {
            Plot p = plot(r);
            Account me = member(r, p);
            int n = 0;
            for (String sn : r.need("FansSN", "请选择好友").split(",")) {
                Account a = sn.trim().matches("\\d+") ? db.accounts.get(Integer.parseInt(sn.trim())) : null;
                if (a == null || p.members.containsKey(a.AccountSN) || pending(p, me.AccountSN, a.AccountSN) != null) continue;
                msg(p, me.AccountSN, a.AccountSN, me.AliasName + "邀请你加入" + p.PlotTitle);
                a.counters.merge("InviteAmt", 1, Integer::sum);
                n++;
            }
            if (n == 0) throw new StubServer.Fail("邀请的好友已在婚礼中或已邀请");
            return null;
        });

        s.route("/api/plot/stepcreate/", r -> map("Iconics", db.seed("Iconics")));
        s.route("/api/plot/stepcreatew/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = newStep(p, r.need("StepTitle", "请输入标题"));
            st.Note = r.str("Note").trim();
            st.EndTime = r.str("EndTime").trim();
            st.TipsType = r.num("TipsType");
            if (!r.str("ImageUrl").trim().isEmpty()) st.ImageUrl = r.str("ImageUrl").trim();
            return map("StepSN", st.StepSN);
        });
        s.route("/api/plot/stepedit/", r -> {
            Plot p = plot(r);
            Account me = r.caller();
            Step st = step(p, r.str("StepSN"));
            Vote v = st.vote;
            Map<String, Object> vote = v == null ? map("VoteSN", "", "VoteTitle", "", "CreateTime", "", "VoteType", 1, "VoteAmt", 0,
                    "Image1", "", "Image2", "", "Image3", "", "Image4", "", "Items", new ArrayList<>()) : vote(v);
            return map("Step", map("PlotSN", p.PlotSN, "StepSN", st.StepSN, "StepTitle", st.StepTitle, "ImageUrl", st.ImageUrl,
                    "Note", st.Note, "StepStatus", st.StepStatus, "CanEdit", canEdit(p, me), "EndTime", st.EndTime, "TipsType", st.TipsType),
                    "Iconics", db.seed("Iconics"), "Images", images(st), "Vote", vote);
        });
        s.route("/api/plot/stepeditw/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = step(p, r.str("StepSN"));
            if (!r.str("StepTitle").trim().isEmpty()) st.StepTitle = r.str("StepTitle").trim();
            if (!r.str("EndTime").trim().isEmpty()) st.EndTime = r.str("EndTime").trim();
            if (r.params.containsKey("Note")) st.Note = r.str("Note").trim();
            if (r.params.containsKey("TipsType")) st.TipsType = r.num("TipsType");
            String image = r.upload("ImageUrl");
            if (image != null) st.ImageUrl = image;
            return null;
        });
        s.route("/api/plot/imagecreatew/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = step(p, r.str("StepSN"));
            int n = 0;
            for (int i = 1; i <= 99; i++) {
                String url = r.upload("ImageUrl" + i);
                if (url == null) continue;
                st.images.add(map("ImageSN", String.valueOf(db.nextId("image")), "ImageUrl", url, "Note", ""));
                n++;
            }
            if (n == 0) throw new StubServer.Fail("请选择图片");
            return null;
        });
        StubServer.Handler next = r -> status(r, 2), cancel = r -> status(r, 1);
        s.route("/api/plot/stepnextw/", next);
        s.route("/api/plan/stepnextw/", next);
        s.route("/api/plot/StepCancelW", cancel);
        StubServer.Handler removeStep = r -> {
            Plot p = plot(r);
            member(r, p);
            p.steps.remove(step(p, r.str("StepSN")));
            return null;
        };
        s.route("/api/plot/stepremovew/", removeStep);
        s.route("/api/plan/stepremovew/", removeStep);
        s.route("/api/plot/StepTOP/", r -> {
            Plot p = plot(r);
            member(r, p);
            step(p, r.str("StepSN")).IsToped = r.num("StepTop") == 2 ? 2 : 1;
            return null;
        });
        s.route("/api/plot/stepnewseq/", r -> {
            Plot p = plot(r);
            member(r, p);
            List<Step> order = new ArrayList<>();
            for (String sn : r.need("Sequence", "请调整顺序").split(",")) if (!sn.trim().isEmpty()) order.add(step(p, sn.trim()));
            for (Step st : sorted(p)) if (!order.contains(st)) order.add(st);
            for (int i = 0; i < order.size(); i++) order.get(i).SortID = i + 1;
            return null;
        });
        s.route("/api/plot/GetStepImageDetail", r -> {
            r.caller();
            List<String> sns = new ArrayList<>();
            if (r.json.has("ImageSNs") && r.json.get("ImageSNs").isJsonArray())
                for (JsonElement e : r.json.getAsJsonArray("ImageSNs")) sns.add(e.getAsString());
            else sns.addAll(Arrays.asList(r.str("ImageSNs").split(",")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String sn : sns) out.add(image(sn.trim()));
            return map("Images", out);
        });
        s.route("/api/plot/centlist/", r -> {
            Plot p = plot(r);
            Account me = r.caller();
            Step st = step(p, r.str("StepSN"));
            st.unread.remove(me.AccountSN);
            List<Map<String, Object>> cents = new ArrayList<>();
            for (Map<String, Object> c : st.cents) cents.add(0, c);
            return map("Step", cmn(p, st, me), "Images", images(st), "Cents", cents);
        });
        s.route("/api/plot/centcreatew/", r -> {
            Plot p = plot(r);
            Account me = member(r, p);
            Step st = step(p, r.str("StepSN"));
            Map<String, Object> c = Store.acct(me);
            c.putAll(map("CentSN", String.valueOf(db.nextId("plotcent")), "CreateTime", Store.now(),
                    "TextNote", r.need("TextNote", "内容不能为空"), "ParentSN", r.str("ParentSN"), "At2SN", r.num("At2SN"),
                    "AtCode", r.str("AtCode"), "AtNote", r.str("AtNote"), "NiceAmt", 0));
            st.cents.add(c);
            for (int sn : p.members.keySet()) if (sn != me.AccountSN) st.unread.add(sn);
            return c;
        });
        s.route("/api/plot/votecreatew/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = step(p, r.str("StepSN"));
            Vote v = new Vote();
            v.VoteTitle = r.need("VoteTitle", "请输入投票标题");
            v.VoteType = r.num("VoteType") == 2 ? 2 : 1;
            for (String t : r.str("ItemTitles").split("\\|"))
                if (!t.trim().isEmpty()) v.items.put(String.valueOf(db.nextId("voteitem")), t.trim());
            if (v.items.size() < 2) throw new StubServer.Fail("请至少填写两个选项");
            for (int i = 1, k = 0; i <= 99 && k < 4; i++) {
                String url = r.upload("ImageUrl" + i);
                if (url != null) v.images[k++] = url;
            }
            v.VoteSN = String.valueOf(db.nextId("vote"));
            v.CreateTime = Store.now();
            st.vote = v;
            return map("VoteSN", v.VoteSN);
        });
        s.route("/api/plot/votepollw/", r -> {
            Account me = r.caller();
            Vote v = null;
            for (Plot p : plots)
                for (Step st : p.steps)
                    if (st.vote != null && st.vote.VoteSN.equals(r.str("VoteSN"))) {
                        if (!p.members.containsKey(me.AccountSN)) throw new StubServer.Fail("不是婚礼成员");
                        v = st.vote;
                    }
            if (v == null) throw new StubServer.Fail("投票不存在");
            if (v.ballots.containsKey(me.AccountSN)) throw new StubServer.Fail("已经投过票了");
            List<String> chosen = new ArrayList<>();
            for (String sn : r.str("ItemSNs").split(","))
                if (!sn.trim().isEmpty() && !chosen.contains(sn.trim())) {
                    if (!v.items.containsKey(sn.trim())) throw new StubServer.Fail("选项不存在");
                    chosen.add(sn.trim());
                }
            if (chosen.isEmpty()) throw new StubServer.Fail("请选择选项");
            if (v.VoteType == 1 && chosen.size() > 1) throw new StubServer.Fail("单选投票只能选一项");
            v.ballots.put(me.AccountSN, chosen);
            Map<String, Object> m = vote(v);
            return map("VoteSN", v.VoteSN, "VoteAmt", m.get("VoteAmt"), "Items", m.get("Items"));
        });
        s.route("/api/plot/pushlist/", r -> {
            Plot p = plot(r);
            Account me = r.caller();
            Step st = step(p, r.str("StepSN"));
            List<Map<String, Object>> solors = new ArrayList<>(), sellers = new ArrayList<>(), news = new ArrayList<>();
            for (Account a : pros(2, st.StepTitle)) {
                Map<String, Object> m = so.solorRow(me, a);
                m.put("PushSN", String.valueOf(a.AccountSN));
                m.put("CreateTime", a.CreateTime);
                solors.add(m);
            }
            for (Account a : pros(3, st.StepTitle)) {
                Map<String, Object> m = so.sellerRow(a);
                m.put("CreateTime", a.CreateTime);
                sellers.add(m);
            }
            for (Map<String, Object> n : TalksApi.newses(db, 1)) {
                n.put("PushSN", n.get("NewsSN"));
                news.add(n);
            }
            List<Map<String, Object>> plugins = plugins(st);
            for (Map<String, Object> m : plugins) m.put("PushSN", text(m.get("PluginSN")));
            return map("Step", cmn(p, st, me), "Solors", solors, "Newses", news, "Sellers", sellers, "Plugins", plugins);
        });

        s.route("/api/msg/stamplist/", r -> {
            Account me = r.caller();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"ApplyAmt", "InviteAmt", "NotifyAmt", "TalkAtAmt", "CentAmt"}) m.put(k, db.counter(me, k));
            return m;
        });
        StubServer.Handler applies = r -> {
            Account me = r.caller();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Msg m : msgs) if (m.to == 0 && m.plot.members.getOrDefault(me.AccountSN, 0) % 2 == 1) out.add(0, row(m));
            me.counters.put("ApplyAmt", 0);
            return map("Msgs", Store.page(out, r.page()));
        };
        StubServer.Handler invites = r -> {
            Account me = r.caller();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Msg m : msgs) if (m.to == me.AccountSN) out.add(0, row(m));
            me.counters.put("InviteAmt", 0);
            return map("Msgs", Store.page(out, r.page()));
        };
        s.route("/api/msg/applylist/", applies);
        s.route("/api/plan/amigoapplylist/", applies);
        s.route("/api/msg/invitelist/", invites);
        s.route("/api/plan/amigoinvitelist/", invites);
        StubServer.Handler handle = r -> {
            Account me = r.caller();
            Plot p = plot(r);
            int status = r.num("Status");
            if (status != 9 && status != 3 && status != 2) throw new StubServer.Fail("处理状态不正确");
            Msg m = p.members.getOrDefault(me.AccountSN, 0) % 2 == 1 ? pending(p, r.num("AccountSN"), 0) : null;
            if (m == null) for (Msg x : msgs) if (x.plot == p && x.to == me.AccountSN) m = x;
            if (m == null) throw new StubServer.Fail("消息不存在或已处理");
            msgs.remove(m);
            if (status == 9) p.members.putIfAbsent(m.to == 0 ? m.from : m.to, 2);
            return null;
        };
        s.route("/api/msg/handlew/", handle);
        s.route("/api/plan/amigomsgw/", handle);

        s.route("/api/paper/newest/", r -> {
            List<Map<String, Object>> papers = db.seed("Papers");
            return papers.get(papers.size() - 1);
        });
        s.route("/api/paper/sheetw/", r -> {
            Account me = r.caller();
            if (db.seed("Papers", "PaperSN", String.valueOf(r.num("PaperSN"))).isEmpty()) throw new StubServer.Fail("问卷不存在");
            sheets.add(map("PaperSN", r.num("PaperSN"), "AccountSN", me.AccountSN, "Options", r.need("Options", "请选择答案"), "CreateTime", Store.now()));
            System.out.println("[stub-server] sheet from " + me.AccountSN + ": " + r.str("Options"));
            return null;
        });

        s.route("/api/plan/mine/", r -> {
            Account me = r.caller();
            Plot p = mine(me);
            return p == null ? map("PlanSN", "", "PlanTitle", "", "Status", 0, "Times", new ArrayList<>(), "Steps", new ArrayList<>()) : plan(p, me);
        });
        s.route("/api/plan/detail/", r -> plan(plot(r), r.caller()));
        s.route("/api/plan/list/", r -> map("Plans", joined(r, true)));
        s.route("/api/plan/amigoapply/", r -> {
            Account me = r.caller();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Plot p : plots) {
                Account owner = owner(p);
                if (!db.follows(me.AccountSN, owner.AccountSN) || p.members.containsKey(me.AccountSN) || pending(p, me.AccountSN, 0) != null) continue;
                Map<String, Object> m = listRow(p, true);
                m.put("AmigoAmt", p.members.size());
                m.put("CreateTime", p.CreateTime);
                out.add(0, m);
            }
            return map("Plans", Store.page(out, r.page()));
        });
        s.route("/api/plan/amigoinvite/", r -> {
            Account me = r.caller();
            Plot p = mine(me);
            Set<Account> people = new java.util.LinkedHashSet<>(db.amigos(me.AccountSN));
            people.addAll(db.fans(me.AccountSN));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Account a : people) if (p == null || !p.members.containsKey(a.AccountSN)) out.add(person(a, 0));
            return map("Amigos", Store.page(out, r.page()));
        });
        s.route("/api/plan/createw/", r -> {
            Account me = r.caller();
            Plot p = create(me, pattern(r.num("TempletSN"), false), null, me.AliasName + "的婚礼");
            return map("PlanSN", p.PlotSN);
        });
        s.route("/api/plan/stepcreatew/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = newStep(p, r.need("StepTitle", "请输入标题"));
            if (!r.str("TimeSN").isEmpty()) st.TimeSN = r.str("TimeSN");
            if (r.num("SortID") > 0) {
                for (Step x : p.steps) if (x.SortID >= r.num("SortID")) x.SortID++;
                st.SortID = r.num("SortID");
            }
            return map("StepSN", st.StepSN);
        });
        s.route("/api/plan/stepeditw/", r -> {
            Plot p = plot(r);
            member(r, p);
            step(p, r.str("StepSN")).StepTitle = r.need("StepTitle", "请输入标题");
            return null;
        });
        s.route("/api/plan/itemeditw/", r -> {
            Plot p = plot(r);
            member(r, p);
            Step st = step(p, r.str("ItemSN"));
            List<Map<String, Object>> icon = db.seed("Iconics", "IconicSN", String.valueOf(r.num("ItemTitle")));
            if (icon.isEmpty()) throw new StubServer.Fail("请选择项目");
            st.StepTitle = (String) icon.get(0).get("IconicTitle");
            st.ImageUrl = (String) icon.get(0).get("ImageUrl");
            return null;
        });
        s.route("/api/plan/itemremovew/", r -> {
            Plot p = plot(r);
            member(r, p);
            p.steps.remove(step(p, r.str("ItemSN")));
            return null;
        });
    }

    /** The plot of the request's PlotSN (or PlanSN, ApplyPlotSN); fails when there is none. */
    private Plot plot(Req r) {
        String sn = r.str("PlotSN").isEmpty() ? r.str("PlanSN").isEmpty() ? r.str("ApplyPlotSN") : r.str("PlanSN") : r.str("PlotSN");
        for (Plot p : plots) if (p.PlotSN.equals(sn.trim())) return p;
        throw new StubServer.Fail("婚礼不存在");
    }

    /** Sets the StepStatus (2 done, 1 open) of the request's step. */
    private Object status(Req r, int status) {
        Plot p = plot(r);
        member(r, p);
        step(p, r.str("StepSN")).StepStatus = status;
        return null;
    }

    private static Step step(Plot p, String sn) {
        for (Step st : p.steps) if (st.StepSN.equals(sn.trim())) return st;
        throw new StubServer.Fail("阶段不存在");
    }

    /** The caller, who must be a member of p. */
    private static Account member(Req r, Plot p) {
        Account me = r.caller();
        if (!p.members.containsKey(me.AccountSN)) throw new StubServer.Fail("不是婚礼成员");
        return me;
    }

    /** The caller, who must own or manage p (RoleType 1 or 3). */
    private static void manager(Req r, Plot p) {
        if (p.members.getOrDefault(r.caller().AccountSN, 0) % 2 == 0) throw new StubServer.Fail("没有权限");
    }

    private Account owner(Plot p) {
        for (Map.Entry<Integer, Integer> e : p.members.entrySet()) if (e.getValue() == 1) return db.accounts.get(e.getKey());
        throw new IllegalStateException("plot without owner " + p.PlotSN);
    }

    /** The plot a owns, else the newest one a joined, else null. */
    private Plot mine(Account a) {
        Plot joined = null;
        for (Plot p : plots) {
            Integer role = p.members.get(a.AccountSN);
            if (role != null && role == 1) return p;
            if (role != null) joined = p;
        }
        return joined;
    }

    /** A seeded pattern by LevelType (byLevel) or PatternSN; the first one when none matches. */
    private Map<String, Object> pattern(int value, boolean byLevel) {
        List<Map<String, Object>> all = db.seed("Patterns");
        List<Map<String, Object>> hit = db.seed("Patterns", byLevel ? "LevelType" : "PatternSN", String.valueOf(value));
        return hit.isEmpty() ? all.get(0) : hit.get(0);
    }

    /** A new plot owned by me, with the phases and steps of the pattern (step end dates counted back from wed). */
    private Plot create(Account me, Map<String, Object> pattern, LocalDate wed, String title) {
        for (Plot x : plots) if (x.members.getOrDefault(me.AccountSN, 0) == 1) throw new StubServer.Fail("已创建婚礼");
        Plot p = new Plot();
        p.PlotSN = String.valueOf(db.nextId("plot"));
        p.PlotTitle = title;
        p.CreateTime = Store.now();
        p.PatternSN = ((Number) pattern.get("PatternSN")).intValue();
        p.WedDate = wed == null ? "" : dayText(wed);
        p.members.put(me.AccountSN, 1);
        for (Map<String, Object> t : list(pattern, "Times")) p.times.add(map("TimeSN", text(t.get("TimeSN")), "TimeTitle", t.get("TimeTitle")));
        for (Map<String, Object> x : list(pattern, "Steps")) {
            Step st = newStep(p, (String) x.get("StepTitle"));
            st.ImageUrl = (String) x.get("ImageUrl");
            st.TimeSN = text(x.get("TimeSN"));
            if (wed != null) st.EndTime = dayText(wed.minusDays(((Number) x.get("Days")).longValue())) + " 23:59:59";
        }
        plots.add(p);
        return p;
    }

    /** Appends a new step to p (SortID after the last, in the phase of the last step). */
    private Step newStep(Plot p, String title) {
        Step st = new Step();
        st.StepSN = String.valueOf(db.nextId("step"));
        st.StepTitle = title;
        st.CreateTime = Store.now();
        st.ImageUrl = (String) db.seed("Iconics").get(0).get("ImageUrl");
        st.TimeSN = p.steps.isEmpty() ? p.times.isEmpty() ? "" : (String) p.times.get(0).get("TimeSN") : p.steps.get(p.steps.size() - 1).TimeSN;
        for (Step x : p.steps) st.SortID = Math.max(st.SortID, x.SortID);
        st.SortID++;
        p.steps.add(st);
        return st;
    }

    private void apply(Account me, Plot p) {
        if (p.members.containsKey(me.AccountSN)) throw new StubServer.Fail("你已是婚礼成员");
        if (pending(p, me.AccountSN, 0) != null) throw new StubServer.Fail("已申请，请等待处理");
        msg(p, me.AccountSN, 0, me.AliasName + "申请加入" + p.PlotTitle);
        owner(p).counters.merge("ApplyAmt", 1, Integer::sum);
    }

    private void msg(Plot p, int from, int to, String note) {
        Msg m = new Msg();
        m.plot = p;
        m.from = from;
        m.to = to;
        m.Note = note;
        m.CreateTime = Store.now();
        msgs.add(m);
    }

    /** The pending request (to 0) or invitation of p from → to, or null. */
    private Msg pending(Plot p, int from, int to) {
        for (Msg m : msgs) if (m.plot == p && m.from == from && m.to == to) return m;
        return null;
    }

    /** A message row with the sender's face (MsgApply/MsgInvite/PlanAmigoMsg part models). */
    private Map<String, Object> row(Msg m) {
        Map<String, Object> r = Store.acct(db.accounts.get(m.from));
        r.putAll(map("PlotSN", m.plot.PlotSN, "PlanSN", m.plot.PlotSN, "CreateTime", m.CreateTime, "Note", m.Note));
        return r;
    }

    /** A member or friend row (PlotAmigoPartModel, PlanAmigoPartModel). */
    private static Map<String, Object> person(Account a, int role) {
        Map<String, Object> m = Store.acct(a);
        m.putAll(map("Note", a.SignNote, "SignNote", a.SignNote, "RoleType", role));
        return m;
    }

    /** The plots the caller is a member of, newest first, as plot or plan list rows. */
    private List<Map<String, Object>> joined(Req r, boolean plan) {
        Account me = r.caller();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Plot p : plots) if (p.members.containsKey(me.AccountSN)) out.add(0, listRow(p, plan));
        return Store.page(out, r.page());
    }

    private Map<String, Object> listRow(Plot p, boolean plan) {
        Account o = owner(p);
        Map<String, Object> m = Store.acct(o);
        m.put(plan ? "PlanSN" : "PlotSN", p.PlotSN);
        m.put(plan ? "PlanTitle" : "PlotTitle", p.PlotTitle);
        m.put("SignNote", o.SignNote);
        m.put("Status", p.Status);
        return m;
    }

    private static int canEdit(Plot p, Account a) {
        return p.members.getOrDefault(a.AccountSN, 0) % 2 == 1 ? 2 : 1;
    }

    /** The steps pinned first, then by SortID. */
    private static List<Step> sorted(Plot p) {
        List<Step> out = new ArrayList<>(p.steps);
        out.sort(Comparator.comparingInt((Step st) -> -st.IsToped).thenComparingInt(st -> st.SortID));
        return out;
    }

    /** Members counted as AmigoAmt (persons, planners), SolorAmt and SellerAmt. */
    private Map<String, Object> amounts(Plot p) {
        int[] n = new int[5];
        for (int sn : p.members.keySet()) n[db.accounts.get(sn).AccountType]++;
        return map("AmigoAmt", n[1] + n[4], "SolorAmt", n[2], "SellerAmt", n[3]);
    }

    /** The plot's planner (PlannerSN): its first member who is a planner, as the stand-in has no admin to set one; else 0. */
    private int planner(Plot p) {
        for (int sn : p.members.keySet()) if (db.accounts.get(sn).AccountType == 4) return sn;
        return 0;
    }

    /** PlotDetailViewModel. */
    private Map<String, Object> detail(Plot p, Account viewer) {
        LocalDate created = day(p.CreateTime), end = day(p.WedDate);
        Map<String, Object> m = map("PlannerSN", planner(p), "PlotSN", p.PlotSN, "PlotTitle", p.PlotTitle, "Status", p.Status,
                "CreateDate", dayText(created), "CreateWeek", week(created), "EndDate", dayText(end), "EndWeek", week(end));
        m.putAll(amounts(p));
        m.put("CanEdit", canEdit(p, viewer));
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Step st : sorted(p)) {
            LocalDate c = day(st.CreateTime), e = day(st.EndTime);
            steps.add(map("StepSN", st.StepSN, "StepTitle", st.StepTitle, "CreateDate", dayText(c), "CreateWeek", week(c),
                    "EndDate", dayText(e), "EndWeek", week(e), "Note", st.Note, "SortID", st.SortID, "ImageUrl", st.ImageUrl,
                    "IsToped", st.IsToped, "StepStatus", st.StepStatus, "CentLatest", st.unread.contains(viewer.AccountSN) ? 2 : 1,
                    "CentAmt", st.cents.size(), "TipsTime", tips(st), "TipsType", st.TipsType, "Images", images(st)));
        }
        m.put("Steps", steps);
        return m;
    }

    /** PlanDetailViewModel: the plot with its phases, steps as plan items with the plugins that fit them. */
    private Map<String, Object> plan(Plot p, Account viewer) {
        Map<String, Object> m = map("PlanSN", p.PlotSN, "PlanTitle", p.PlotTitle, "CreateTime", p.CreateTime,
                "EndTime", p.WedDate.isEmpty() ? "" : p.WedDate + " 23:59:59", "Status", p.Status);
        m.putAll(amounts(p));
        m.put("CanEdit", canEdit(p, viewer));
        m.put("Times", p.times);
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Step st : sorted(p))
            steps.add(map("TimeSN", st.TimeSN, "StepSN", st.StepSN, "StepTitle", st.StepTitle, "Note", st.Note,
                    "SortID", st.SortID, "ItemStatus", st.StepStatus, "Plugins", plugins(st)));
        m.put("Steps", steps);
        return m;
    }

    /** PlotStepCmnPartModel. */
    private static Map<String, Object> cmn(Plot p, Step st, Account viewer) {
        return map("PlotSN", p.PlotSN, "StepSN", st.StepSN, "StepTitle", st.StepTitle, "ImageUrl", st.ImageUrl,
                "StepStatus", st.StepStatus, "CanEdit", canEdit(p, viewer));
    }

    private static List<Map<String, Object>> images(Step st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : st.images) out.add(map("ImageSN", i.get("ImageSN"), "ImageUrl", i.get("ImageUrl")));
        return out;
    }

    private Map<String, Object> image(String sn) {
        for (Plot p : plots) for (Step st : p.steps) for (Map<String, Object> i : st.images) if (sn.equals(i.get("ImageSN"))) return i;
        throw new StubServer.Fail("图片不存在");
    }

    /** PlotVoteInforPartModel with the counts of its items (VoteAmt: the ballots cast). */
    private static Map<String, Object> vote(Vote v) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, String> e : v.items.entrySet()) {
            int n = 0;
            for (List<String> b : v.ballots.values()) if (b.contains(e.getKey())) n++;
            items.add(map("ItemSN", e.getKey(), "ItemTitle", e.getValue(), "VoteAmt", n));
        }
        return map("VoteSN", v.VoteSN, "VoteTitle", v.VoteTitle, "CreateTime", v.CreateTime, "VoteType", v.VoteType,
                "VoteAmt", v.ballots.size(), "Image1", v.images[0], "Image2", v.images[1], "Image3", v.images[2], "Image4", v.images[3],
                "Items", items);
    }

    /** Solors (2) or sellers (3) whose category name is in the step title; the first five of all when none is. */
    private List<Account> pros(int type, String title) {
        List<Account> all = so.accounts(type, 0, 0, 0), hit = new ArrayList<>();
        for (Account a : all) if (!a.prop("CateXName").isEmpty() && title.contains(a.prop("CateXName"))) hit.add(a);
        return hit.isEmpty() ? all.subList(0, Math.min(5, all.size())) : hit;
    }

    /** The seeded plugins whose Keyword is in the step title. */
    private List<Map<String, Object>> plugins(Step st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : db.seed("Plugins")) if (st.StepTitle.contains((String) m.get("Keyword"))) out.add(m);
        return out;
    }

    private static String tips(Step st) {
        LocalDate end = day(st.EndTime);
        if (end == null || st.TipsType < 1 || st.TipsType > 4) return "";
        return dayText(st.TipsType == 4 ? end.minusMonths(1) : end.minusDays(new int[]{1, 3, 7}[st.TipsType - 1]));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    /** A seeded number as the digit string the app's String fields want. */
    private static String text(Object n) {
        return n instanceof Number ? String.valueOf(((Number) n).longValue()) : String.valueOf(n);
    }

    /** The first date (year, month, day in any separators) in the text, or null. */
    private static LocalDate day(String text) {
        Matcher m = DATE.matcher(text == null ? "" : text);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
        } catch (DateTimeException e) {
            return null;
        }
    }

    private static String dayText(LocalDate d) {
        return d == null ? "" : d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth();
    }

    /** 1 Monday … 7 Sunday, 0 without a date. */
    private static int week(LocalDate d) {
        return d == null ? 0 : d.getDayOfWeek().getValue();
    }
}
