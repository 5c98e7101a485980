/*
 * Robolectric tests that walk the order screens against the in-process test server: reserving a
 * solor's day, paying, listing orders, opening an order's detail, cancelling, confirming,
 * evaluating, reading reviews and changing the solor page's picture. Each test first seeds
 * accounts and orders with solor, VendorPagesTest.vendor and direct post calls. It then opens a
 * screen with start, and follow moves to each screen that the previous one starts. Results are
 * checked three ways: through toasts, through screen text, and through server state that order
 * reads back from GetMyOrders. The acting account is always the one made with vendor's last
 * argument true.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.activity.CancleOrderActivity;
import com.renvovia.activity.CustomerEvaluationActivity;
import com.renvovia.activity.EditSolorDataActivity;
import com.renvovia.activity.EvalutionSolorActivity;
import com.renvovia.activity.MyOrderActivity;
import com.renvovia.activity.MyWalletActivity;
import com.renvovia.activity.OrderDetailActivity;
import com.renvovia.activity.PayActivity;
import com.renvovia.activity.ReservationActivity;
import com.renvovia.activity.SolorDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

/** Reserving a solor, paying, my orders, cancelling, confirming, evaluating. */
public class OrderJobsTest extends TalkScreensBase {
    /**
     * Makes a type-2 vendor in category 司仪 with Cost 3000, which reserveASolorForADay expects to
     * reach the pay screen's cost extra, and stores the display name in the server's account
     * record.
     */
    static Map<String, Object> solor(String name) throws Exception {
        Map<String, Object> s = VendorPagesTest.vendor(name, 2, false, "CateXName", "司仪", "Cost", "3000");
        server.db.accounts.get(sn(s)).TrueName = name;
        return s;
    }

    /** An order of me for the solor on the day (yyyy/M/d), as the reservation screen books it. */
    static String book(Map<String, Object> me, Map<String, Object> solor, String day) throws Exception {
        // Books through the API with the same contact, phone and address the reservation form
        // uses, so screens can be checked against 上海市黄浦区; returns the server's OrderID for later
        // lookups.
        return post("/api/Order/ScheduleOrder", me, "AccountSN", sn(solor), "ContactName", "小美", "UserPhone",
                "13912345678", "Address", "上海市黄浦区", "ExecDate", day).get("OrderID").getAsString();
    }

    /**
     * Formats today plus plusDays as yyyy/M/d, the ExecDate format; Calendar.MONTH is zero-based,
     * so month index 2 prints as 3, and no zero padding is added.
     */
    static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
    }

    /**
     * Scans the whole list for a matching OrderID; when none matches it returns null, and callers
     * that read a field from the result then throw.
     */
    static JsonObject order(Map<String, Object> me, String id) throws Exception {
        for (com.google.gson.JsonElement o : post("/api/Order/GetMyOrders", me).getAsJsonArray("OrderList"))
            if (o.getAsJsonObject().get("OrderID").getAsString().equals(id)) return o.getAsJsonObject();
        return null;
    }

    /**
     * Consumes the intent the screen last started, checks that it targets type, and builds that
     * screen from the same intent so its extras arrive. setup runs the full lifecycle, and
     * waitForNetwork lets the screen's first requests finish before the caller inspects it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        waitForNetwork();
        return a;
    }

    /**
     * Expects the newest dialog to be the DatePickerDialog opened by tapping the calendar's month
     * title. The month is passed zero-based, as updateDate takes it, and idling the main looper
     * runs the posted selection handling so its toast can be read.
     */
    static void pickDate(Activity screen, int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly without key events.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * The fixed screen size decides the layout that reachable checks the address input against.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void reserveASolorForADay() throws Exception {
        Map<String, Object> solor = solor("司仪阿强");
        Map<String, Object> me = VendorPagesTest.vendor("新娘小美", 1, true);
        // Another account's booking makes day 3 a busy day for this solor.
        book(VendorPagesTest.vendor("别人", 1, false), solor, day(3));
        SolorDetailActivity page = start(SolorDetailActivity.class, "accountSN", sn(solor));
        page.findViewById(R.id.reserveButton).performClick();
        ReservationActivity r = follow(page, ReservationActivity.class);
        type(r, R.id.reservation_contact_input, "小美");
        // A seven-digit phone checks that the phone rule runs before the date rule: the first
        // submit must report the phone, the second the missing date.
        type(r, R.id.reservation_contact_phone_input, "1391234");
        ProfileJobsTest.reachable(r.getWindow().getDecorView(), R.id.my_address_input);
        type(r, R.id.my_address_input, "上海市黄浦区");
        click(r.getWindow().getDecorView(), R.id.reservation_submit_button);
        assertEquals("请输入正确手机号", toast());
        type(r, R.id.reservation_contact_phone_input, "13912345678");
        click(r.getWindow().getDecorView(), R.id.reservation_submit_button);
        assertEquals("请选择日期", toast());
        // The calendar is reached through its static instance; tapping the month title opens the
        // date dialog that pickDate fills.
        com.daldelor.extendedcalendarview.ExtendedCalendarView.instance.monthTitle.performClick();
        pickDate(r, 3);
        assertEquals("繁忙日，不可以选择", toast());
        com.daldelor.extendedcalendarview.ExtendedCalendarView.instance.monthTitle.performClick();
        pickDate(r, 4);
        click(r.getWindow().getDecorView(), R.id.reservation_submit_button);
        PayActivity pay = follow(r, PayActivity.class);
        String id = pay.getIntent().getStringExtra("OrderID");
        // Joins date, status and cost so one assertion checks all three; a fresh unpaid order has
        // status 1.
        assertEquals(day(4) + "|1|3000", order(me, id).get("ExecDate").getAsString() + "|"
                + order(me, id).get("status").getAsInt() + "|" + pay.getIntent().getStringExtra("cost"));
    }

    /**
     * The busy day lies in next month, so the calendar must page forward before the day can be
     * tapped.
     */
    @Test
    public void busyDaysOfTheNextMonthAreRefused() throws Exception {
        Map<String, Object> solor = solor("花艺师小兰");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 10);
        book(VendorPagesTest.vendor("先订的人", 1, false), solor,
                next.get(Calendar.YEAR) + "/" + (next.get(Calendar.MONTH) + 1) + "/10");
        VendorPagesTest.vendor("后来的人", 1, true);
        SolorDetailActivity page = start(SolorDetailActivity.class, "accountSN", sn(solor));
        page.findViewById(R.id.reserveButton).performClick();
        ReservationActivity r = follow(page, ReservationActivity.class);
        // The next-month button redraws the grid for next month before the cell index below is
        // worked out.
        click(r.getWindow().getDecorView(), R.id.calendar_next_button);
        next.set(Calendar.DAY_OF_MONTH, 1);
        // The grid index counts seven leading cells, then the first day's offset from Sunday, then
        // 9 more cells for day 10; if the 1st is a Wednesday (DAY_OF_WEEK 4), the index is 7 + 4 -
        // 1 + 9 = 19.
        int cell = 7 + next.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 9;
        // The day grid is taken as child 1 of the calendar view.
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) r.findViewById(R.id.reseration_calendar_view)).getChildAt(1);
        // The row view comes straight from the adapter and is passed as the clicked view, with the
        // cell as both position and id.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        assertEquals("繁忙日，不可以选择", toast());
    }

    /**
     * With the pay SDK's default answer, the payment is reported as failed, the order stays at
     * status 1 and the pay screen stays open.
     */
    @Test
    public void payingIsAnsweredUnpaid() throws Exception {
        Map<String, Object> solor = solor("摄影阿亮");
        Map<String, Object> me = VendorPagesTest.vendor("新郎小明", 1, true);
        String id = book(me, solor, day(5));
        PayActivity pay = start(PayActivity.class, "OrderID", id, "cost", "3000", "product", "摄影阿亮-司仪");
        ListView channels = (ListView) pay.findViewById(R.id.list_view);
        channels.performItemClick(row(channels, 0), 0, 0);
        // The failure toast arrives asynchronously, so the test waits for any toast first.
        until(() -> toast() != null);
        assertEquals("支付失败", toast());
        assertEquals(1, order(me, id).get("status").getAsInt());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void aPaymentAnsweredPaidIsReportedToTheServer() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("付款成功的人", 1, true);
        String id = book(me, solor("灯光师老赵"), day(5));
        PayActivity pay = start(PayActivity.class, "OrderID", id, "cost", "3000", "product", "灯光师老赵-司仪");
        // Answer 9000 makes the pay call succeed; the finally block puts back 6001 so later tests
        // see a refusal again.
        com.alipay.sdk.app.PayTask.answerForTests("9000");
        try {
            ListView channels = (ListView) pay.findViewById(R.id.list_view);
            channels.performItemClick(row(channels, 0), 0, 0);
            // Polls every 20 ms for up to five seconds until the server's status leaves 1, pumping
            // network work each round.
            for (long end = System.currentTimeMillis() + 5000; order(me, id).get("status").getAsInt() == 1
                    && System.currentTimeMillis() < end; Thread.sleep(20))
                waitForNetwork();
        } finally {
            com.alipay.sdk.app.PayTask.answerForTests("6001");
        }
        // Status 3 is what the server holds once the success has been reported.
        assertEquals(3, order(me, id).get("status").getAsInt());
    }

    /** My orders as the wallet's first row opens them. */
    static MyOrderActivity myOrders() throws Exception {
        MyWalletActivity wallet = start(MyWalletActivity.class);
        ListView items = (ListView) wallet.findViewById(R.id.wallet_list);
        items.performItemClick(row(items, 0), 0, 0);
        return follow(wallet, MyOrderActivity.class);
    }

    static View orderRow(MyOrderActivity orders, int i) {
        return row((ListView) orders.findViewById(R.id.order_list), i);
    }

    /**
     * The first order is cancelled through the API and the second stays unpaid; the newer order
     * must appear in row 0.
     */
    @Test
    public void listMyOrders() throws Exception {
        Map<String, Object> solor = solor("化妆师小芳");
        Map<String, Object> me = VendorPagesTest.vendor("订了两单的人", 1, true);
        String first = book(me, solor, day(6));
        post("/api/Order/CancelOrder", me, "OrderID", first);
        String second = book(me, solor, day(7));
        MyOrderActivity orders = myOrders();
        assertEquals(second + "|待支付|" + first + "|已取消", text(orderRow(orders, 0), R.id.order_id_text) + "|"
                + text(orderRow(orders, 0), R.id.status_text) + "|" + text(orderRow(orders, 1), R.id.order_id_text)
                + "|" + text(orderRow(orders, 1), R.id.status_text));
    }

    /**
     * The detail screen's fields must match the booking made by book, and its pay button hands the
     * pay screen a product name made of the solor's name and category.
     */
    @Test
    public void orderDetailShowsTheBooking() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("看详情的人", 1, true);
        String id = book(me, solor("摄像师大刘"), day(8));
        MyOrderActivity orders = myOrders();
        orderRow(orders, 0).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals(id + "|待支付|" + day(8) + "|上海市黄浦区", text(root, R.id.order_id) + "|" + text(root, R.id.status)
                + "|" + text(root, R.id.exec_date) + "|" + text(root, R.id.address));
        click(root, R.id.circle_button);
        assertEquals("摄像师大刘-司仪", shadowOf(detail).getNextStartedActivity().getStringExtra("product"));
    }

    /**
     * The pay screen's return is faked with request code 12 and a paid status of 3; after that,
     * the capsule button must open the cancel screen for this order.
     */
    @Test
    public void anOrderPaidOnItsDetailCanBeCancelledThere() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("付完就退的人", 1, true);
        String id = book(me, solor("摄影师阿峰"), day(8));
        MyOrderActivity orders = myOrders();
        orderRow(orders, 0).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        click(detail.getWindow().getDecorView(), R.id.circle_button);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), 12,
                new Intent().putExtra("flag", true).putExtra("status", 3));
        click(detail.getWindow().getDecorView(), R.id.capsule_button);
        CancleOrderActivity cancel = follow(detail, CancleOrderActivity.class);
        assertEquals(id, text(cancel.getWindow().getDecorView(), R.id.order_id));
    }

    /**
     * The second action button of an unpaid row opens cancelling. Submitting without a ticked
     * reason is refused; with a reason, the screen sets result code 11 and the server marks the
     * order 6.
     */
    @Test
    public void cancelAnOrderNeedsAReason() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("要取消的人", 1, true);
        String id = book(me, solor("主持人老王"), day(9));
        MyOrderActivity orders = myOrders();
        orderRow(orders, 0).findViewById(R.id.action_btn_2).performClick();
        CancleOrderActivity cancel = follow(orders, CancleOrderActivity.class);
        View root = cancel.getWindow().getDecorView();
        click(root, R.id.submit_cancel);
        assertEquals("请选择原因.", toast());
        click(root, R.id.reason_check_box2);
        click(root, R.id.submit_cancel);
        assertEquals("订单取消成功", toast());
        assertEquals(11, shadowOf(cancel).getResultCode());
        assertEquals(6, order(me, id).get("status").getAsInt());
    }

    /**
     * An order for today that is marked paid shows as in progress. Its first action button
     * confirms it, which makes the server status 5, and after waitForNetwork the same row must
     * show 已完成.
     */
    @Test
    public void confirmTheServiceOnItsDay() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("今天办婚礼", 1, true);
        String id = book(me, solor("跟妆师小李"), day(0));
        post("/api/order/setorderpay", me, "OrderID", id);
        MyOrderActivity orders = myOrders();
        assertEquals("正在进行", text(orderRow(orders, 0), R.id.status_text));
        orderRow(orders, 0).findViewById(R.id.action_btn_1).performClick();
        waitForNetwork();
        assertEquals(5, order(me, id).get("status").getAsInt());
        assertEquals("已完成", text(orderRow(orders, 0), R.id.status_text));
    }

    /**
     * The order is moved to done through the API so that the first action button opens the
     * evaluation screen.
     */
    @Test
    public void evaluateTheSolorOfADoneOrder() throws Exception {
        Map<String, Object> solor = solor("摄影师阿杰");
        Map<String, Object> me = VendorPagesTest.vendor("评价的人", 1, true);
        String id = book(me, solor, day(0));
        post("/api/order/setorderpay", me, "OrderID", id);
        post("/api/order/setorderstatus", me, "OrderID", id, "Status", 5);
        // Bimp.tempSelectBitmap is static and shared with other tests, so it is cleared and given
        // exactly one 16×16 picture; the final assertion expects one review image.
        Bimp.tempSelectBitmap.clear();
        ImageItem picture = new ImageItem();
        picture.setBitmap(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        Bimp.tempSelectBitmap.add(picture);
        MyOrderActivity orders = myOrders();
        orderRow(orders, 0).findViewById(R.id.action_btn_1).performClick();
        EvalutionSolorActivity eval = follow(orders, EvalutionSolorActivity.class);
        View root = eval.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_input_content)).setText("拍得很好");
        assertTrue(root.findViewById(R.id.bar_action_button).isShown());
        click(root, R.id.bar_action_button);
        // Submitting with text but no ratings must be refused; all three bars then get 4.
        assertEquals("请为三项都打分", toast());
        for (int bar : new int[] {R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3})
            ((RatingBar) root.findViewById(bar)).setRating(4);
        click(root, R.id.bar_action_button);
        until(eval::isFinishing);
        assertEquals("恭喜您,提交成功!", toast());
        JsonObject review = post("/api/review/GetSolorReviews/", me, "AccountSN", sn(solor), "Page", 1)
                .getAsJsonArray("ReviewTexts").get(0).getAsJsonObject();
        assertEquals("拍得很好 1", review.get("RevContent").getAsString() + " " + review.getAsJsonArray("ReviewImages").size());
    }

    /**
     * The review is written through the API as another buyer, then read on the solor page by a
     * different account.
     */
    @Test
    public void readTheReviewsOfASolor() throws Exception {
        Map<String, Object> solor = solor("司仪小胡");
        Map<String, Object> buyer = VendorPagesTest.vendor("写评价的人", 1, false);
        String id = book(buyer, solor, day(0));
        post("/api/order/setorderpay", buyer, "OrderID", id);
        post("/api/order/setorderstatus", buyer, "OrderID", id, "Status", 5);
        post("/api/review/SubmitReviewScore", buyer, "OrderID", id, "ProfessionScore", 5, "CommunicationScore", 5, "OnTimeScore", 4);
        post("/api/review/SubmitReviewText/", buyer, "OrderID", id, "ParentSN", "0", "RevContent", "主持很有气氛");
        VendorPagesTest.vendor("看评价的人", 1, true);
        SolorDetailActivity page = start(SolorDetailActivity.class, "accountSN", sn(solor));
        // The link to the reviews sits in header 1 of the solor page's list.
        VendorPagesTest.header((ListView) page.findViewById(R.id.listview), 1).findViewById(R.id.servicelingoutLayout).performClick();
        CustomerEvaluationActivity reviews = follow(page, CustomerEvaluationActivity.class);
        View r = row((ListView) reviews.findViewById(R.id.list_item_customer_evaluation), 0);
        assertEquals("写评价的人|主持很有气氛", text(r, R.id.lv_sendcomment_s_name) + "|" + text(r, R.id.lv_sendcomment_s_content));
    }

    /**
     * Both picture URLs start empty. Tapping the head view starts a picker for a result, which is
     * answered with a real PNG in the cache dir. The assertion checks that the saved ImageUrl
     * points at the test server.
     */
    @Test
    public void changeTheSkinOfMySolorPage() throws Exception {
        Map<String, Object> me = VendorPagesTest.vendor("换头像的婚礼人", 2, true);
        EditSolorDataActivity edit = start(EditSolorDataActivity.class, "NaturUrl", "", "head_url", "");
        View root = edit.getWindow().getDecorView();
        click(root, R.id.head_view);
        File picked = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("ImageUri", Uri.fromFile(picked)));
        click(root, R.id.submit_btn);
        until(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertTrue(server.db.accounts.get(sn(me)).ImageUrl.startsWith(server.url()));
    }
}
