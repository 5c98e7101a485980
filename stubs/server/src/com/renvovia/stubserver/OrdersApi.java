// The stand-in server, group 5: booking a solor (schedule, orders and their status) and the reviews of done orders.
package com.renvovia.stubserver;

import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.renvovia.stubserver.Store.map;

public class OrdersApi implements StubServer.Group {
    /** status: 1 unpaid, 3 paid, 4 paid and the service day has come, 5 done, 6 cancelled, 20 closed unpaid. */
    static class Order {
        String OrderID, ContactName, UserPhone, Address, ExecDate, CreateTime, CloseTime = "";
        int buyer, solor, status = 1;
        long created;
        LocalDate day;
        /** Solors[0]: the solor as at booking. */
        Map<String, Object> snapshot;
    }

    /** A review of an order (parent 0, by the buyer: scores, text, images) or a reply to one. */
    static class Review {
        String ReviewSN, CreateTime, text = "";
        Order order;
        Account by;
        String parent = "0";
        int profession, communication, onTime;
        final List<String> images = new ArrayList<>();
    }

    static final long CLOSE_AFTER = 3_600_000;
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})(?:\\D+(\\d{1,2}))?");
    private static final Map<Store, OrdersApi> ALL = new WeakHashMap<>();
    private static final Map<Integer, String> LABEL = Map.of(1, "待支付", 3, "已支付", 4, "正在进行", 5, "已完成", 6, "已取消", 20, "已关闭");
    /** In creation order. */
    final List<Order> orders = new ArrayList<>();
    private final List<Review> reviews = new ArrayList<>();
    private Store db;

    static synchronized OrdersApi of(Store db) {
        return ALL.get(db);
    }

    @Override
    public void routes(StubServer s) {
        db = s.db;
        synchronized (OrdersApi.class) {
            ALL.put(db, this);
        }
        Social so = Social.of(db);
        so.scores = this::scores;

        s.route("/api/Solor/GetSolorSchedule", r -> {
            Matcher m = DATE.matcher(r.str("Date"));
            LocalDate month = m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), 1)
                    : LocalDate.now().withDayOfMonth(1);
            TreeSet<Integer> days = new TreeSet<>();
            for (LocalDate d : busy(r.num("AccountSN")))
                if (d.withDayOfMonth(1).equals(month)) days.add(d.getDayOfMonth());
            return map("Date", month.getYear() + "/" + month.getMonthValue(), "Days", new ArrayList<>(days));
        });
        s.route("/api/Order/ScheduleOrder", r -> {
            Account me = r.caller();
            Account a = db.accounts.get(r.num("AccountSN"));
            if (a == null || a.AccountType != 2) throw new StubServer.Fail("该服务者不存在");
            if (a.AccountSN == me.AccountSN) throw new StubServer.Fail("不能预订自己");
            Order o = new Order();
            o.ContactName = r.need("ContactName", "请输入联系人");
            o.UserPhone = r.need("UserPhone", "请输入联系电话");
            o.Address = r.need("Address", "请输入服务地址");
            o.day = day(r.need("ExecDate", "请选择日期"));
            if (o.day.isBefore(LocalDate.now())) throw new StubServer.Fail("请选择今天或今天之后的日期");
            if (busy(a.AccountSN).contains(o.day)) throw new StubServer.Fail("繁忙日，不可以选择");
            o.ExecDate = o.day.getYear() + "/" + o.day.getMonthValue() + "/" + o.day.getDayOfMonth();
            o.buyer = me.AccountSN;
            o.solor = a.AccountSN;
            o.created = System.currentTimeMillis();
            o.CreateTime = Store.now();
            o.OrderID = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", db.nextId("order"));
            o.snapshot = Store.acct(a);
            o.snapshot.putAll(map("TrueName", a.TrueName, "SexyType", a.SexyType, "isVIP", Social.flag(a, "isVIP"),
                    "isStar", Social.flag(a, "isStart"), "CateXName", a.prop("CateXName"), "Days", List.of(o.day.getDayOfMonth()),
                    "Cost", a.prop("Cost").isEmpty() ? "0" : a.prop("Cost")));
            orders.add(o);
            return view(o);
        });
        s.route("/api/Order/GetMyOrders", r -> {
            Account me = r.caller();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : orders) if (o.buyer == me.AccountSN || o.solor == me.AccountSN) rows.add(0, view(o));
            return map("OrderList", rows);
        });
        s.route("/api/Order/GetOrderDetail", r -> view(order(r, false)));
        s.route("/api/Order/CancelOrder", r -> {
            Order o = order(r, false);
            move(o, "取消", 6, 1, 3);
            o.CloseTime = Store.now();
            return null;
        });
        StubServer.Handler pay = r -> {
            Order o = order(r, true);
            move(o, "支付", 3, 1);
            return null;
        };
        s.route("/api/order/setorderpay", pay);
        s.route("/api/Order/PayOrder", pay);
        s.route("/api/order/setorderstatus", r -> {
            Order o = order(r, true);
            if (r.num("Status") != 5) throw new StubServer.Fail("不支持的订单状态");
            move(o, "确认完成", 5, 4);
            return null;
        });

        s.route("/api/review/SubmitReviewScore", r -> {
            Order o = order(r, true);
            if (status(o) != 5) throw new StubServer.Fail("订单完成后才能评价");
            Review v = reviewOf(o);
            if (v != null && v.profession > 0) throw new StubServer.Fail("该订单已评价");
            int p = r.num("ProfessionScore"), c = r.num("CommunicationScore"), t = r.num("OnTimeScore");
            if (Math.min(p, Math.min(c, t)) < 1 || Math.max(p, Math.max(c, t)) > 5) throw new StubServer.Fail("请为每一项打分");
            if (v == null) v = review(o, db.accounts.get(o.buyer), "0");
            v.profession = p;
            v.communication = c;
            v.onTime = t;
            return map("ReviewSN", v.ReviewSN);
        });
        s.route("/api/review/SubmitReviewText/", r -> {
            Order o = order(r, false);
            String parent = r.str("ParentSN").trim();
            Review v;
            if (parent.isEmpty() || parent.equals("0")) {
                if (o.buyer != r.caller().AccountSN || status(o) != 5) throw new StubServer.Fail("订单完成后才能评价");
                v = reviewOf(o);
                if (v == null) v = review(o, r.caller(), "0");
            } else {
                Review p = null;
                for (Review x : reviews) if (x.ReviewSN.equals(parent) && x.order == o) p = x;
                if (p == null) throw new StubServer.Fail("评论不存在");
                v = review(o, r.caller(), parent);
            }
            v.text = r.need("RevContent", "请输入评价内容");
            for (String part : r.files.keySet()) {
                String url = r.upload(part);
                if (url != null) v.images.add(url);
            }
            return map("ReviewSN", v.ReviewSN);
        });
        s.route("/api/review/GetSolorReviews/", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Review v : reviews)
                if (v.order.solor == r.num("AccountSN"))
                    rows.add(0, map("ReviewSN", v.ReviewSN, "ParentSN", v.parent, "CreaterSN", v.by.AccountSN,
                            "CreaterType", v.by.AccountType, "AliasName", v.by.AliasName, "ImageUrl", v.by.ImageUrl,
                            "CreateTime", v.CreateTime, "RevContent", v.text, "ReviewImages", v.images));
            return map("ReviewTexts", Store.page(rows, r.page()));
        });
        s.route("/api/review/GetReviewStatus/", r -> {
            Review v = reviewOf(order(r, false));
            boolean scored = v != null && v.profession > 0;
            return map("IsReviewed", scored ? 2 : 1, "ProfessionScore", scored ? v.profession : 0,
                    "CommunicationScore", scored ? v.communication : 0, "OnTimeScore", scored ? v.onTime : 0,
                    "RevContent", v == null ? "" : v.text);
        });
    }

    /** ReviewCount and the solor's average scores over scored reviews, the seeded ones too ("0" when there are none). */
    private Map<String, Object> scores(Account a) {
        int n = Social.num(a, "ReviewCount");
        double p = n * seeded(a, "ProfessionScore"), c = n * seeded(a, "CommunicationScore"), t = n * seeded(a, "OnTimeScore");
        for (Review v : reviews)
            if (v.order.solor == a.AccountSN && v.parent.equals("0") && v.profession > 0) {
                n++;
                p += v.profession;
                c += v.communication;
                t += v.onTime;
            }
        if (n == 0) return map("ReviewCount", 0, "TotalScore", "0", "ProfessionScore", "0", "CommunicationScore", "0", "OnTimeScore", "0");
        return map("ReviewCount", n, "TotalScore", one((p + c + t) / 3 / n), "ProfessionScore", one(p / n),
                "CommunicationScore", one(c / n), "OnTimeScore", one(t / n));
    }

    private static double seeded(Account a, String key) {
        return a.prop(key).isEmpty() ? 0 : Double.parseDouble(a.prop(key));
    }

    private static String one(double x) {
        return String.format("%.1f", x);
    }

    /** The status now: an unpaid order closes an hour after booking; a paid one is under way from its day on. */
    static int status(Order o) {
        if (o.status == 1 && System.currentTimeMillis() - o.created >= CLOSE_AFTER) {
            o.status = 20;
            o.CloseTime = new SimpleDateFormat("yyyy/M/d H:mm:ss").format(new Date(o.created + CLOSE_AFTER));
        }
        if (o.status == 3 && !LocalDate.now().isBefore(o.day)) o.status = 4;
        return o.status;
    }

    /** Moves the order to status to when it is in one of the from states; fails naming the state otherwise. */
    private static void move(Order o, String action, int to, int... from) {
        int now = status(o);
        for (int f : from)
            if (f == now) {
                o.status = to;
                return;
            }
        throw new StubServer.Fail("订单" + LABEL.get(now) + "，不能" + action);
    }

    /** The days of a solor held by an order that is not cancelled or closed. */
    private TreeSet<LocalDate> busy(int solor) {
        TreeSet<LocalDate> out = new TreeSet<>();
        for (Order o : orders) if (o.solor == solor && status(o) != 6 && status(o) != 20) out.add(o.day);
        return out;
    }

    private static LocalDate day(String text) {
        Matcher m = DATE.matcher(text);
        try {
            if (m.find() && m.group(3) != null)
                return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (DateTimeException e) {
            // falls through
        }
        throw new StubServer.Fail("日期格式不正确");
    }

    /** The order of the request's OrderID that the caller bought (buyerOnly) or is a party to. */
    private Order order(Req r, boolean buyerOnly) {
        Account me = r.caller();
        for (Order o : orders)
            if (o.OrderID.equals(r.str("OrderID")) && (o.buyer == me.AccountSN || !buyerOnly && o.solor == me.AccountSN)) return o;
        throw new StubServer.Fail("订单不存在");
    }

    private Review reviewOf(Order o) {
        for (Review v : reviews) if (v.order == o && v.parent.equals("0")) return v;
        return null;
    }

    private Review review(Order o, Account by, String parent) {
        Review v = new Review();
        v.ReviewSN = String.valueOf(db.nextId("review"));
        v.order = o;
        v.by = by;
        v.parent = parent;
        v.CreateTime = Store.now();
        reviews.add(v);
        return v;
    }

    /** OrderListViewModel$OrderDetailViewModel. */
    private static Map<String, Object> view(Order o) {
        return map("OrderID", o.OrderID, "CreateTime", o.CreateTime, "TrueName", o.ContactName, "Phone", o.UserPhone,
                "Address", o.Address, "ExecDate", o.ExecDate, "status", status(o), "CloseTime", o.CloseTime,
                "Solors", List.of(o.snapshot));
    }
}
