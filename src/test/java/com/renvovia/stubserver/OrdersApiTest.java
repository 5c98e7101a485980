/*
 * Covers the stub server's order lifecycle over HTTP: booking a solor's day, seeing it in the
 * solor's schedule and the buyer's orders, refusing a second booking of a busy day, cancelling,
 * paying, confirming and reviewing. Accounts are put straight into server.db and logged in there,
 * so no registration calls are needed. Every booking goes through order(), and book() also asserts
 * that a new order starts at status 1 with the solor's Cost of 3000. Each form's getKey, getKey2
 * or getKey3 picks the endpoint; post and call send Gson JSON and upload sends multipart. mine()
 * flattens the buyer's order list into one string so a whole list can be compared in a single
 * assertion.
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.GetSolorReviewsFormModel;
import com.renvovia.formmodel.OrderDetailFormModel;
import com.renvovia.formmodel.OrderMineListFormModel;
import com.renvovia.formmodel.OrderScheduleFormModel;
import com.renvovia.formmodel.OrderStatusFormModel;
import com.renvovia.formmodel.ReviewInforFormModel;
import com.renvovia.formmodel.ReviewTextFormModel;
import com.renvovia.formmodel.SolorDetailFormModel;
import com.renvovia.formmodel.SolorScheduleFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

/** Orders and reviews over HTTP with the app's form models (Gson JSON, and multipart as UpLoadUtils sends it). */
public class OrdersApiTest extends ServerApiTestBase {

    @Test
    public void reserveFreeDayListedUnpaidBusyDayRefusedCancelFreesIt() throws Exception {
        // Two buyers, so the second can try the day the first already holds.
        Map<String, Object> buyer = person("新娘"), other = person("新郎");
        int solor = solor("摄影师阿光");
        LocalDate day = LocalDate.now().plusDays(3);
        String id = book(buyer, solor, day);
        SolorScheduleFormModel schedule = new SolorScheduleFormModel();
        auth(schedule, buyer);
        schedule.AccountSN = String.valueOf(solor);
        // Date is year/month without padding, and the answer lists the booked day-of-month under
        // Days.
        schedule.Date = day.getYear() + "/" + day.getMonthValue();
        assertEquals("{\"Date\":\"" + schedule.Date + "\",\"Days\":[" + day.getDayOfMonth() + "]}", post(schedule.getKey(), schedule).toString());
        assertEquals(id + " 1 " + ymd(day) + " 3000", mine(buyer));

        // This goes through order() rather than book(), because the busy day answers ERROR and
        // error() returns its Message.
        assertEquals("繁忙日，不可以选择", error(order(other, solor, day)));
        OrderDetailFormModel cancel = new OrderDetailFormModel();
        auth(cancel, buyer);
        cancel.OrderID = id;
        // After getKey2 the same order is listed with status 6, and the day is free again: the
        // other buyer's book() at the end would fail otherwise.
        post(cancel.getKey2(), cancel);
        assertEquals(id + " 6 " + ymd(day) + " 3000", mine(buyer));
        book(other, solor, day);
    }

    @Test
    public void paidOrderIsConfirmedOnItsDayThenReviewedIntoTheSolorsScores() throws Exception {
        Map<String, Object> buyer = person("小王");
        int solor = solor("主持人大刘");
        // The order is booked for today, so after paying it lists at status 4 and confirming with
        // Status 5 is accepted; the third test shows that a paid order for a later day is refused.
        String id = book(buyer, solor, LocalDate.now());
        OrderDetailFormModel paid = new OrderDetailFormModel();
        auth(paid, buyer);
        paid.OrderID = id;
        post(paid.getKey3(), paid);
        assertEquals(id + " 4 " + ymd(LocalDate.now()) + " 3000", mine(buyer));
        OrderStatusFormModel confirm = new OrderStatusFormModel();
        auth(confirm, buyer);
        confirm.OrderID = id;
        confirm.Status = 5;
        post(confirm.getKey(), confirm);

        ReviewInforFormModel score = new ReviewInforFormModel();
        auth(score, buyer);
        score.OrderID = id;
        score.AccountSN = solor;
        // Scores of 5, 4 and 5 give the TotalScore of 4.7 asserted below, which matches (5+4+5)/3
        // = 4.67 to one decimal.
        score.ProfessionScore = score.OnTimeScore = 5;
        score.CommunicationScore = 4;
        post(score.getKey(), score);
        ReviewTextFormModel text = new ReviewTextFormModel();
        auth(text, buyer);
        text.OrderID = id;
        text.AccountSN = solor;
        text.ParentSN = "0";
        text.RevContent = "很专业";
        // The review text goes as multipart with one image part, ImageUrl1, holding "pic"; the
        // reviews list later downloads it to check the bytes.
        upload(text.getKey(), JavaBeanToMap.paramToMap(text), "ImageUrl1", "pic");
        // A second score for the same order is refused, so an order is reviewed only once.
        assertEquals("该订单已评价", error(call(score.getKey(), "application/json", JavaBeanToJson.toJson(score))));

        SolorDetailFormModel detail = new SolorDetailFormModel();
        detail.AccountSN = solor;
        // Token and Stamp are set to empty strings so that no field of the form is null when the
        // query is built.
        detail.Token = detail.Stamp = "";
        JsonObject d = ok(call(detail.getKey() + "?" + JavaBeanToURLUtils.getParamToString(detail), null, null));
        // ReviewCount is appended as the raw JSON number, while the scores go through getAsString.
        assertEquals("1 4.7 5.0 4.0", d.get("ReviewCount") + " " + d.get("TotalScore").getAsString() + " "
                + d.get("ProfessionScore").getAsString() + " " + d.get("CommunicationScore").getAsString());
        GetSolorReviewsFormModel reviews = new GetSolorReviewsFormModel();
        auth(reviews, buyer);
        reviews.AccountSN = solor;
        reviews.Page = 1;
        JsonObject row = post(reviews.getKey(), reviews).getAsJsonArray("ReviewTexts").get(0).getAsJsonObject();
        assertEquals("小王 很专业 pic", row.get("AliasName").getAsString() + " " + row.get("RevContent").getAsString() + " "
                + new String(new URL(row.getAsJsonArray("ReviewImages").get(0).getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void unpaidOrderClosesAfterAnHourAndAPaidOneCannotBeConfirmedBeforeItsDay() throws Exception {
        Map<String, Object> buyer = person("老张");
        int solor = solor("化妆师小芳");
        String late = book(buyer, solor, LocalDate.now().plusDays(1)), early = book(buyer, solor, LocalDate.now().plusDays(2));
        // Moves the late order's creation time back by CLOSE_AFTER, so the server treats it as
        // past the unpaid limit without the test waiting; early keeps its fresh time.
        OrdersApi.of(server.db).orders.stream().filter(o -> o.OrderID.equals(late)).findFirst().get().created -= OrdersApi.CLOSE_AFTER;
        OrderDetailFormModel pay = new OrderDetailFormModel();
        auth(pay, buyer);
        pay.OrderID = late;
        assertEquals("订单已关闭，不能支付", error(call(pay.getKey3(), "application/json", JavaBeanToJson.toJson(pay))));
        pay.OrderID = early;
        post(pay.getKey3(), pay);
        OrderStatusFormModel confirm = new OrderStatusFormModel();
        auth(confirm, buyer);
        confirm.OrderID = early;
        confirm.Status = 5;
        // early is paid, but its ExecDate is two days ahead, so Status 5 is refused.
        assertEquals("订单已支付，不能确认完成", error(call(confirm.getKey(), "application/json", JavaBeanToJson.toJson(confirm))));
        // early is listed first at status 3 (paid, day not reached), then late at status 20 after
        // it was closed unpaid.
        assertEquals(early + " 3 " + ymd(LocalDate.now().plusDays(2)) + " 3000," + late + " 20 " + ymd(LocalDate.now().plusDays(1)) + " 3000", mine(buyer));
    }

    private Map<String, Object> person(String alias) throws Exception {
        // Each test calls person() first, which is where server is set; solor() uses server.db
        // without fetching it, so it must not run before person().
        server = StubServer.shared();
        Account a = new Account();
        a.AccountSN = server.db.nextId("account");
        a.AccountType = 1;
        a.AliasName = alias;
        server.db.accounts.put(a.AccountSN, a);
        // login returns the session map whose Token and Stamp entries auth() copies into the
        // forms.
        return server.db.login(a);
    }

    private int solor(String alias) {
        Account a = new Account();
        a.AccountSN = server.db.nextId("account");
        a.AccountType = 2;
        a.AliasName = a.TrueName = alias;
        // A Cost of 3000 is what book() and mine() expect in every order's Solors entry.
        a.profile.put("Cost", "3000");
        server.db.accounts.put(a.AccountSN, a);
        return a.AccountSN;
    }

    private String book(Map<String, Object> who, int solor, LocalDate day) throws Exception {
        JsonObject o = ok(order(who, solor, day));
        JsonObject s = o.getAsJsonArray("Solors").get(0).getAsJsonObject();
        // status is appended through JsonElement.toString, so it appears bare, giving for example
        // "1 3000".
        assertEquals("1 3000", o.get("status") + " " + s.get("Cost").getAsString());
        return o.get("OrderID").getAsString();
    }

    private JsonObject order(Map<String, Object> who, int solor, LocalDate day) throws Exception {
        OrderScheduleFormModel f = new OrderScheduleFormModel();
        auth(f, who);
        f.AccountSN = solor;
        f.ContactName = "联系人";
        f.UserPhone = "13800000000";
        f.Address = "上海";
        f.city = 1080;
        // ExecDate is sent in the same unpadded year/month/day shape that ymd gives, which lets
        // the strings from mine() be compared directly.
        f.ExecDate = ymd(day);
        return call(f.getKey(), "application/json", JavaBeanToJson.toJson(f));
    }

    /** The caller's orders as "OrderID status ExecDate Cost", comma-separated, in the order listed. */
    private String mine(Map<String, Object> who) throws Exception {
        OrderMineListFormModel f = new OrderMineListFormModel();
        auth(f, who);
        StringBuilder b = new StringBuilder();
        for (com.google.gson.JsonElement e : post(f.getKey(), f).getAsJsonArray("OrderList")) {
            JsonObject o = e.getAsJsonObject();
            b.append(b.length() == 0 ? "" : ",").append(o.get("OrderID").getAsString()).append(" ").append(o.get("status")).append(" ")
                    .append(o.get("ExecDate").getAsString()).append(" ")
                    .append(o.getAsJsonArray("Solors").get(0).getAsJsonObject().get("Cost").getAsString());
        }
        return b.toString();
    }

    private static String ymd(LocalDate d) {
        // For example, a day with month 3 and day 5 becomes year/3/5, with no zero padding.
        return d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth();
    }

    private static void auth(Object form, Map<String, Object> who) throws Exception {
        // getField finds only public fields, so a form without public Token and Stamp throws
        // NoSuchFieldException.
        form.getClass().getField("Token").set(form, who.get("Token"));
        form.getClass().getField("Stamp").set(form, who.get("Stamp"));
    }

    private JsonObject post(String path, Object form) throws Exception {
        // Every JSON post here must answer Code OK; paths that expect a refusal call call()
        // directly and pass the result to error().
        return ok(call(path, "application/json", JavaBeanToJson.toJson(form)));
    }

    private static String error(JsonObject o) {
        // When the call unexpectedly succeeds, the whole envelope becomes the failure message.
        assertEquals(o.toString(), "ERROR", o.get("Code").getAsString());
        return o.get("Message").getAsString();
    }
}
