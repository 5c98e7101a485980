/*
 * Exercises the wedding planning (plot) screens: my wedding home and its lead form, step list
 * gestures, drag reordering, photos, joining, inviting, friends, templates, plans and the
 * questionnaire. Most tests build state straight on the server, through API posts or direct edits
 * of server.db, then drive views with clicks or raw touch events, and finally check the outcome
 * through the API again. The fields me and host carry state between the helpers. lead and steps
 * post as me, so me must be set before them. home builds a pager inside host, so assertions reach
 * it through host. A lead made before home(2) is what gives the detail page its steps.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvovia.activity.CreateItemPlanActivity;
import com.renvovia.activity.InviteActivity;
import com.renvovia.activity.JoinActivity;
import com.renvovia.activity.MyCreateActivity;
import com.renvovia.activity.MyJoinedWeddingActivity;
import com.renvovia.activity.OtherWeddingActivity;
import com.renvovia.activity.PatternWeddingActivity;
import com.renvovia.activity.PersonnelManageActivity;
import com.renvovia.activity.MyApplyActivity;
import com.renvovia.activity.MyInviteActivity;
import com.renvovia.pager.CommonCreateOptionPager;
import com.renvovia.pager.PlanPager;
import com.renvovia.pager.PlotSearchPager;
import com.renvovia.view.MyViewPager;
import com.renvovia.view.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** My wedding home, its lead form and steps, others' weddings, friends and messages. */
public class WeddingJobsTest extends TalkScreensBase {
    /**
     * The signed-in account for the current test. It is set by each test or lazily by home, and
     * used by every helper that posts as me.
     */
    private Map<String, Object> me;
    /**
     * The bare activity hosting the pager that home or the search test builds. openFromDetail and
     * follow read from it.
     */
    private Activity host;

    /** The my-wedding tab as HomeFragment builds it for a person (AccountType 1) with the given jump flag. */
    private PlanPager home(int jump) throws Exception {
        // A test that needs a lead sets me and calls lead before home. The lazy account here
        // serves tests that start from a blank home.
        if (me == null) me = account("新人", true);
        // App-wide static values are set before the pager exists. Tests use jump 1 for the empty
        // start (the lead form reachable) and jump 2 once a lead exists.
        RenvoViaApplication.setAccountType(1);
        RenvoViaApplication.setJump(jump);
        // A plain Activity is enough to host the pager's root view. findViewById on host then
        // reaches every pager view.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PlanPager p = new PlanPager(host);
        host.setContentView(p.getRootView());
        p.initData();
        // Lets the pager's initData requests finish before any assertion reads the list or title.
        waitForNetwork();
        return p;
    }

    private String lead() throws Exception {
        // Creates a plot for me with fixed names, date, level 2 and price 3, and returns its
        // PlotSN. steps then reads the step list the server made for it.
        return post("/api/plot/leadcreatew/", me, "GroomName", "张三", "BrideName", "李四", "WedDate", "2026-10-01",
                "LevelType", 2, "PriceType", 3).get("PlotSN").getAsString();
    }

    private JsonArray steps() throws Exception {
        // Reads me's current step list from the server. Tests compare it with the screen and use
        // it to find SNs before and after an action.
        return post("/api/plot/plotmine/", me).getAsJsonArray("Steps");
    }

    @Test
    public void j1j4_newcomerEntersWeddingBasics_emptyNameChecked() throws Exception {
        home(1);
        MyViewPager wedding = (MyViewPager) host.findViewById(R.id.vp_wedding);
        // The wedding pager has four pages. Page 1 holds the lead form, and a successful submit
        // moves on to page 2.
        assertEquals(4, wedding.getAdapter().getCount());
        wedding.setCurrentItem(1, false);
        ViewGroup root = (ViewGroup) host.findViewById(android.R.id.content);
        // The checks run in order, groom then bride, so each submit reports only the first missing
        // field.
        click(root, R.id.btn_form_submit);
        assertEquals("请输入新郎名称", toast());
        ((EditText) root.findViewById(R.id.et_groom_name)).setText("张三");
        click(root, R.id.btn_form_submit);
        assertEquals("请输入新娘名称", toast());
        ((EditText) root.findViewById(R.id.et_bride_name)).setText("李四");
        click(root, R.id.ly_wedding_date);
        // The date dialog is moved 400 days ahead. The expected text is built the same way from
        // today's date, and %tF gives the yyyy-MM-dd form.
        OrderJobsTest.pickDate(host, 400);
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DATE, 400);
        assertEquals(String.format("%tF", later), ((TextView) root.findViewById(R.id.tx_wedding_date)).getText().toString());
        ((TextView) root.findViewById(R.id.tx_wedding_level)).setText("适当消费");
        click(root, R.id.btn_form_submit);
        // Submit moves the pager to page 2 and sets the app-wide jump flag to 2, and the server
        // now holds steps for the new plot.
        assertEquals(2, wedding.getCurrentItem());
        assertEquals(2, RenvoViaApplication.getJump());
        assertEquals(true, steps().size() > 0);
        click(root, R.id.second_tab_button);
        // The second tab button switches the active pager to its page 1.
        assertEquals(1, ((MyViewPager) host.findViewById(R.id.active_pager)).getCurrentItem());
    }

    @Test
    public void j5to8_myStepsShow_toggleDone_markTop_delete() throws Exception {
        me = account("新人", true);
        lead();
        home(2);
        ListView list = (ListView) host.findViewById(R.id.lv_plot_step_menulist);
        JsonArray before = steps();
        // The list shows exactly as many rows as the server returns, in the same order, so row 0's
        // title matches step 0.
        assertEquals(before.size(), list.getCount());
        String first = before.get(0).getAsJsonObject().get("StepTitle").getAsString();
        assertEquals(first, text(row(list, 0), R.id.plot_detail_step_title));
        // Tapping the step's icon marks it done on the server: the first step's StepStatus becomes
        // 2.
        row(list, 0).findViewById(R.id.plot_detail_step_icon).performClick();
        waitForNetwork();
        assertEquals(2, steps().get(0).getAsJsonObject().get("StepStatus").getAsInt());
        String second = before.get(1).getAsJsonObject().get("StepSN").getAsString();
        // Marking row 1 as top moves that step to the head of the server's list with IsToped 2.
        // Tapping the same slot on the new row 0 now reads 取消 and sets IsToped back to 1. Button 1
        // deletes.
        assertEquals("标记", swipeAndTap(list, 1, 0));
        assertEquals(second + "|2", steps().get(0).getAsJsonObject().get("StepSN").getAsString() + "|"
                + steps().get(0).getAsJsonObject().get("IsToped").getAsInt());
        assertEquals("取消", swipeAndTap(list, 0, 0));
        assertEquals(1, steps().get(0).getAsJsonObject().get("IsToped").getAsInt());
        assertEquals("删除", swipeAndTap(list, 0, 1));
        assertEquals("删除成功", toast());
        assertEquals(before.size() - 1, steps().size());
        // The deleted row also leaves the shown list, so screen and server agree at size minus
        // one.
        assertEquals(before.size() - 1, list.getCount());
    }

    /** A finger swipes row i of the shown list left, through the window as a touch goes, then taps menu button b; returns its word. */
    private String swipeAndTap(ListView list, int i, int b) throws Exception {
        // Lets 100 ms of queued main-looper work run first, so the list has laid out its rows
        // after the previous change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // getChildAt counts only visible children, so the adapter position is shifted by the first
        // visible position. For example, position 1 with first visible 0 gives child 1.
        ViewGroup row = (ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition());
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch starts 10 px inside the row's right edge and 20 px below its top, in window
        // coordinates, because events go in through the decor view.
        float x = at[0] + row.getWidth() - 10, y = at[1] + 20;
        View w = host.getWindow().getDecorView();
        // Every event shares one timestamp. Only positions matter to the swipe handling under
        // test.
        long t = android.os.SystemClock.uptimeMillis();
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 10 px each carry the finger 200 px left, then it lifts at x - 200. That
        // is enough to open the row's side menu.
        for (int dx = 10; dx <= 200; dx += 10)
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x - dx, y, 0));
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x - 200, y, 0));
        // The row's second child holds the menu buttons, and b selects one: 0 is the first, 1 the
        // delete.
        View button = ((ViewGroup) row.getChildAt(1)).getChildAt(b);
        button.getLocationInWindow(at);
        // The tap hits the horizontal centre of the chosen button at the same height as the swipe,
        // as a down and up with no move.
        float bx = at[0] + button.getWidth() / 2f;
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bx, y, 0));
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, bx, y, 0));
        waitForNetwork();
        // The label is read after the tap and the network wait.
        return ((TextView) button).getText().toString();
    }

    @Test
    public void reorderStepsByDragging() throws Exception {
        me = account("新人", true);
        lead();
        home(2);
        JsonArray before = steps();
        ListView detail = (ListView) host.findViewById(R.id.lv_plot_step_menulist);
        // A long press on a step's date opens the drag page (pager page 1). An item click there
        // returns to page 0 without changing the order, which is why the test switches back to
        // page 1.
        row(detail, 0).findViewById(R.id.plot_detail_step_date).performLongClick();
        MyViewPager wedding = (MyViewPager) host.findViewById(R.id.vp_wedding);
        assertEquals(1, wedding.getCurrentItem());
        com.renvovia.view.draglist.DragListView drag = (com.renvovia.view.draglist.DragListView) host.findViewById(R.id.drag_list_View);
        drag.performItemClick(row(drag, 0), 0, 0);
        assertEquals(0, wedding.getCurrentItem());
        wedding.setCurrentItem(1, false);
        // A long click on row 0 starts the drag. The move and release land 5 px inside the third
        // visible row, so the dragged step ends at index 2.
        drag.onItemLongClick(drag, row(drag, 0), 0, 0);
        View target = drag.getChildAt(2);
        long t = android.os.SystemClock.uptimeMillis();
        drag.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 5, target.getTop() + 5, 0));
        drag.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 5, target.getTop() + 5, 0));
        // Leaving the drag page by an item click sends the new order. The server then lists the
        // old first step third, and the old second step first.
        drag.performItemClick(row(drag, 0), 0, 0);
        waitForNetwork();
        assertEquals(0, wedding.getCurrentItem());
        String moved = before.get(0).getAsJsonObject().get("StepSN").getAsString();
        assertEquals(moved, steps().get(2).getAsJsonObject().get("StepSN").getAsString());
        assertEquals(before.get(1).getAsJsonObject().get("StepSN").getAsString(), steps().get(0).getAsJsonObject().get("StepSN").getAsString());
    }

    @Test
    public void openThePlanner_noneYetChecked() throws Exception {
        me = account("新人", true);
        String plot = lead();
        // With nobody admitted as planner, the planner button only raises a toast.
        openFromDetail(R.id.imgBtn_planner_data);
        assertEquals("暂时没有统筹师", toast());
        Map<String, Object> planner = account("统筹师", false);
        // Makes the account a planner by editing its AccountType in the server's store directly.
        server.db.accounts.get(sn(planner)).AccountType = 4;
        post("/api/plot/ApplyJoinPlot", planner, "ApplyPlotSN", plot, "PlotSN", plot);
        // The owner answers the join request with Status 9. Other tests show this same call puts
        // the applicant on the plot's friend list.
        post("/api/msg/handlew/", me, "PlotSN", plot, "AccountSN", sn(planner), "Status", 9);
        com.renvovia.activity.PlannerDataActivity a = OrderJobsTest.follow(openFromDetail(R.id.imgBtn_planner_data),
                com.renvovia.activity.PlannerDataActivity.class);
        // The planner page receives the planner's account SN as an int extra and shows the
        // planner's alias in its list.
        assertEquals(sn(planner), a.getIntent().getIntExtra("PlannerSN", 0));
        ListView list = (ListView) a.findViewById(R.id.pushToZoomListView);
        assertEquals("统筹师", text(list, R.id.plannerAlisName));
    }

    /** Adds a photo to the step, sent as the app's uploads send it (multipart, UploadKeys). */
    private void addPhoto(String plot, String step) throws Exception {
        // The multipart body is built by hand with boundary XyZ. The file part ImageUrl1 carries
        // the three bytes PNG, and UploadKeys names that part so the server knows which field is
        // the upload.
        String b = "--XyZ\r\nContent-Disposition: form-data; name=\"ImageUrl1\"; filename=\"p.png\"\r\n\r\nPNG\r\n";
        // Token, PlotSN and StepSN follow as plain form fields in the same body.
        for (String[] kv : new String[][] {{"UploadKeys", "ImageUrl1"}, {"Token", (String) me.get("Token")}, {"PlotSN", plot}, {"StepSN", step}})
            b += "--XyZ\r\nContent-Disposition: form-data; name=\"" + kv[0] + "\"\r\n\r\n" + kv[1] + "\r\n";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/api/plot/imagecreatew/").openConnection();
        // setDoOutput makes HttpURLConnection send a POST carrying the body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        // The body closes with the final boundary, marked by the trailing two dashes.
        c.getOutputStream().write((b + "--XyZ--\r\n").getBytes("UTF-8"));
        // Reading the response sends the request. Any reply lacking a quoted OK fails the test.
        assertEquals(true, new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"OK\""));
    }

    @Test
    public void stepPhotoFullSizeAndSaved() throws Exception {
        me = account("新人", true);
        String plot = lead();
        // The photo is added before home, so the step list loads with a thumbnail for step 0.
        addPhoto(plot, steps().get(0).getAsJsonObject().get("StepSN").getAsString());
        home(2);
        ListView list = (ListView) host.findViewById(R.id.lv_plot_step_menulist);
        ViewGroup photos = (ViewGroup) row(list, 0).findViewById(R.id.plot_detail_step_images_container);
        photos.getChildAt(0).performClick();
        com.renvovia.activity.PlotImagesDetailActivity a = OrderJobsTest.follow(host, com.renvovia.activity.PlotImagesDetailActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.vp_images);
        assertEquals(1, pager.getAdapter().getCount());
        View photo = pager.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        // Only a down event is sent, then the main looper idles for two seconds, so the press
        // lasts long enough to open the save popup.
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        android.widget.PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bt_savePicture).performClick();
        waitForNetwork();
        assertEquals("已保存到相册", toast());
        // The save lands under DCIM/HLS/plotlist in external storage. Its bytes must equal the
        // three bytes the upload sent, so the saved file is the server's stored image unchanged.
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/HLS/plotlist").listFiles();
        assertEquals("PNG", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "UTF-8"));
    }

    @Test
    public void createAStep_emptyTitleChecked() throws Exception {
        me = account("新人", true);
        String plot = lead();
        int n = steps().size();
        CreateItemPlanActivity a = start(CreateItemPlanActivity.class, "plotSN", plot);
        ViewGroup root = (ViewGroup) a.findViewById(android.R.id.content);
        click(root, R.id.header_submit);
        // The first submit is refused with an empty title. After text is entered, the screen
        // finishes before the toast and the new step count are checked.
        assertEquals("事项不能为空.", toast());
        ((EditText) a.findViewById(R.id.plan_content_edit)).setText("试婚纱");
        click(root, R.id.header_submit);
        until(a::isFinishing);
        assertEquals("创建成功!", toast());
        assertEquals(n + 1, steps().size());
    }

    @Test
    public void searchOthersWeddingAndAskToJoin() throws Exception {
        Map<String, Object> other = account("王五", false);
        // Another account owns this plot. The search later finds it by the bride's name.
        String plot = post("/api/plot/leadcreatew/", other, "GroomName", "王五", "BrideName", "钱八", "WedDate", "2026-11-01",
                "LevelType", 1).get("PlotSN").getAsString();
        me = account("新人", true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PlotSearchPager p = new PlotSearchPager(host);
        host.setContentView(p.getRootView());
        p.initData();
        waitForNetwork();
        EditText input = (EditText) host.findViewById(R.id.plot_search_input);
        // A lone space is refused as no keyword, the same as empty.
        input.setText(" ");
        click(p.getRootView(), R.id.plot_search_btn);
        assertEquals("请输入关键词", toast());
        input.setText("钱八");
        click(p.getRootView(), R.id.plot_search_btn);
        ListView list = (ListView) host.findViewById(R.id.plot_search_result_list);
        assertEquals(1, list.getCount());
        // Tapping the result's status view sends a join request. It then appears in the owner's
        // apply list with this plot and me's account SN.
        row(list, 0).findViewById(R.id.others_plot_status).performClick();
        waitForNetwork();
        assertEquals("申请已发送", toast());
        JsonArray applies = post("/api/msg/applylist/", other).getAsJsonArray("Msgs");
        assertEquals(plot + "|" + sn(me), applies.get(0).getAsJsonObject().get("PlotSN").getAsString() + "|"
                + applies.get(0).getAsJsonObject().get("AccountSN").getAsInt());
    }

    @Test
    public void agreeToARequestToJoin() throws Exception {
        me = account("新人", true);
        String plot = lead();
        // Two guests ask to join me's plot, giving the apply list two rows.
        post("/api/plot/ApplyJoinPlot", account("客人", false), "ApplyPlotSN", plot, "PlotSN", plot);
        post("/api/plot/ApplyJoinPlot", account("客人二", false), "ApplyPlotSN", plot, "PlotSN", plot);
        MyApplyActivity a = start(MyApplyActivity.class);
        ListView list = (ListView) a.findViewById(R.id.apply_list_view);
        // Header and footer views are counted by the adapter, so they are taken off before
        // comparing row counts.
        int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
        assertEquals(2, list.getAdapter().getCount() - extra);
        row(list, 0).findViewById(R.id.agree_button).performClick();
        waitForNetwork();
        assertEquals(1, list.getAdapter().getCount() - extra);
        // After one agree, the plot's friend list holds two: me and the admitted guest.
        assertEquals(2, post("/api/plot/amigolist/", me, "PlotSN", plot).getAsJsonArray("Amigos").size());
        // The list's refresh listener is private, so it is read by reflection and called as a
        // pull-down would call it.
        java.lang.reflect.Field f = RefreshListView.class.getDeclaredField("onRefreshListener");
        f.setAccessible(true);
        ((RefreshListView.OnRefreshListener) f.get(list)).pullDownRefresh();
        waitForNetwork();
        // After refresh the one remaining row is 客人, so the row agreed at index 0 was 客人二.
        assertEquals("客人|1", text(row(list, 0), R.id.friend_list_user_name) + "|" + (list.getAdapter().getCount() - extra));
    }

    @Test
    public void acceptAnInvitation() throws Exception {
        me = account("客人", true);
        // This local host is the inviting account and hides the field of the same name for the
        // rest of the method.
        Map<String, Object> host = account("新人", false);
        String plot = post("/api/plot/leadcreatew/", host, "GroomName", "张三", "BrideName", "李四", "WedDate", "2026-10-01",
                "LevelType", 2).get("PlotSN").getAsString();
        // The invite passes the plot SN as PlanSN too, and the invitee's SN as a string in FansSN.
        post("/api/plot/amigoinvitew/", host, "PlotSN", plot, "PlanSN", plot, "FansSN", String.valueOf(sn(me)));
        MyInviteActivity a = start(MyInviteActivity.class);
        ListView list = (ListView) a.findViewById(R.id.invite_list);
        row(list, 0).findViewById(R.id.bt_invite_agree).performClick();
        waitForNetwork();
        assertEquals("成功处理", toast());
        // Accepting puts me on the inviter's plot, bringing its friend list to two.
        assertEquals(2, post("/api/plot/amigolist/", host, "PlotSN", plot).getAsJsonArray("Amigos").size());
    }

    @Test
    public void j2j3_recommendedTemplateOpensItsSteps() throws Exception {
        home(1);
        ViewGroup root = (ViewGroup) host.findViewById(android.R.id.content);
        // The home's title shows the first template from page 1 of the patterns list.
        JsonArray patterns = post("/api/plot/getplotpatterns", me, "Page", 1).getAsJsonArray("Patterns");
        assertEquals(patterns.get(0).getAsJsonObject().get("PatternTitle").getAsString(), text(root, R.id.wedding_title));
        View title = root.findViewById(R.id.wedding_title);
        assertTrue(title.isShown());
        ((View) title.getParent()).performClick();
        PatternWeddingActivity a = OrderJobsTest.follow(host, PatternWeddingActivity.class);
        // The template screen receives PatternSN as an int extra and shows one row per step the
        // server returns for it.
        JsonArray steps = post("/api/plot/getpatterndetail", me, "PatternSN", a.getIntent().getIntExtra("PatternSN", 0))
                .getAsJsonArray("Steps");
        ListView list = (ListView) a.findViewById(R.id.plot_step_listview);
        assertEquals(steps.size(), list.getAdapter().getCount());
    }

    @Test
    public void inviteAFriend_nobodyChosenChecked() throws Exception {
        Map<String, Object> friend = account("好友", false);
        me = account("新人", true);
        String plot = lead();
        // Makes me follow the friend by editing the server's store directly. computeIfAbsent
        // creates me's set on first use.
        server.db.following.computeIfAbsent(sn(me), k -> new java.util.LinkedHashSet<>()).add(sn(friend));
        InviteActivity a = start(InviteActivity.class, "PlotSN", plot);
        ViewGroup root = (ViewGroup) a.findViewById(android.R.id.content);
        // Sending with nobody checked is refused with a toast, and the friend gets no invite.
        click(root, R.id.btn_send_title_common);
        assertEquals("请选择联系人", toast());
        ListView list = (ListView) a.findViewById(R.id.list_amigo_list_a);
        row(list, 0).performClick();
        click(root, R.id.btn_send_title_common);
        assertEquals("已发送邀请", toast());
        assertEquals(1, post("/api/msg/invitelist/", friend).getAsJsonArray("Msgs").size());
    }

    @Test
    public void friendsCheckedAroundASearchAreAllInvited() throws Exception {
        Map<String, Object> first = account("甲友", false), second = account("乙友", false);
        me = account("新人", true);
        String plot = lead();
        server.db.following.computeIfAbsent(sn(me), k -> new java.util.LinkedHashSet<>()).addAll(java.util.Arrays.asList(sn(first), sn(second)));
        InviteActivity a = start(InviteActivity.class, "PlotSN", plot);
        ListView list = (ListView) a.findViewById(R.id.list_amigo_list_a);
        // Checks whichever row shows 乙友, because the order of the two rows is not fixed.
        row(list, text(row(list, 0), R.id.text_friend_name).equals("乙友") ? 0 : 1).performClick();
        ((EditText) a.findViewById(R.id.edt_key_search_caimi)).setText("甲");
        row(list, 0).performClick();
        click((ViewGroup) a.findViewById(android.R.id.content), R.id.btn_send_title_common);
        assertEquals("已发送邀请", toast());
        assertEquals(1, post("/api/msg/invitelist/", first).getAsJsonArray("Msgs").size());
        assertEquals(1, post("/api/msg/invitelist/", second).getAsJsonArray("Msgs").size());
    }

    @Test
    public void manageWeddingFriends_removeOne() throws Exception {
        Map<String, Object> guest = account("客人", false);
        me = account("新人", true);
        // The app-wide account SN is set to me's before the management screen opens. The last step
        // expects me's own row to be refused.
        RenvoViaApplication.setAccountSN(sn(me));
        String plot = lead();
        post("/api/plot/ApplyJoinPlot", guest, "ApplyPlotSN", plot, "PlotSN", plot);
        post("/api/msg/handlew/", me, "PlotSN", plot, "AccountSN", sn(guest), "Status", 9);
        PersonnelManageActivity a = OrderJobsTest.follow(openFromDetail(R.id.imgBtn_personnel_manage), PersonnelManageActivity.class);
        ListView list = (ListView) a.findViewById(R.id.invited_amigo_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Finds the guest's row by name, since me and the guest may be listed in either order.
        int guestRow = text(row(list, 0), R.id.tv_name).equals("客人") ? 0 : 1;
        ((ViewGroup) ((ViewGroup) row(list, guestRow)).getChildAt(1)).getChildAt(0).performClick();
        waitForNetwork();
        assertEquals("删除成功", toast());
        assertEquals(1, post("/api/plot/amigolist/", me, "PlotSN", plot).getAsJsonArray("Amigos").size());
        ((ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals("不能删除自己", toast());
    }

    /** My plot's detail page (as the home shows it) after a tap on the view. */
    private Activity openFromDetail(int id) throws Exception {
        // Calls home(2), which shows the detail page. A lead must already exist for me. Returns
        // host so follow can pick up the activity the tap started.
        home(2);
        host.findViewById(id).performClick();
        return host;
    }

    /** A wedding led by a new account, which the signed-in me has joined when joined is true. */
    private String othersWedding(Map<String, Object> owner, boolean joined) throws Exception {
        // The owner creates the plot. When joined is true, me applies and the owner admits with
        // Status 9, the same two calls used elsewhere.
        String plot = post("/api/plot/leadcreatew/", owner, "GroomName", "王五", "BrideName", "赵六", "WedDate", "2026-11-01",
                "LevelType", 1).get("PlotSN").getAsString();
        if (joined) {
            post("/api/plot/ApplyJoinPlot", me, "ApplyPlotSN", plot, "PlotSN", plot);
            post("/api/msg/handlew/", owner, "PlotSN", plot, "AccountSN", sn(me), "Status", 9);
        }
        return plot;
    }

    @Test
    public void myJoinedWeddingOpensItsSteps() throws Exception {
        Map<String, Object> owner = account("王五", false);
        me = account("统筹师", true);
        String plot = othersWedding(owner, true);
        MyJoinedWeddingActivity a = start(MyJoinedWeddingActivity.class);
        ListView list = (ListView) a.findViewById(R.id.plot_search_list);
        // The joined list shows exactly the one plot me was admitted to.
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).performClick();
        OtherWeddingActivity other = OrderJobsTest.follow(a, OtherWeddingActivity.class);
        // This screen gets PlotSN as a string extra, and shows the same number of steps as
        // plotdetail returns to me.
        assertEquals(plot, other.getIntent().getStringExtra("PlotSN"));
        ListView steps = (ListView) other.findViewById(R.id.plot_step_listview);
        assertEquals(post("/api/plot/plotdetail/", me, "PlotSN", plot).getAsJsonArray("Steps").size(), steps.getAdapter().getCount());
    }

    @Test
    public void plannerEditsSomeonesWedding_toggleDeleteAndPlannerPage() throws Exception {
        Map<String, Object> owner = account("王五", false);
        me = account("统筹师", true);
        // The planner role is set on both sides: in the server's account record and in the
        // app-wide account type.
        server.db.accounts.get(sn(me)).AccountType = 4;
        RenvoViaApplication.setAccountType(4);
        String plot = othersWedding(owner, true);
        MyJoinedWeddingActivity joined = start(MyJoinedWeddingActivity.class);
        row((ListView) joined.findViewById(R.id.plot_search_list), 0).performClick();
        OtherWeddingActivity a = OrderJobsTest.follow(joined, OtherWeddingActivity.class);
        ListView list = (ListView) a.findViewById(R.id.plot_step_listview);
        int n = list.getAdapter().getCount();
        // Tapping btn_photo on row 0 sets the first step's StepStatus to 2 on the server.
        row(list, 0).findViewById(R.id.btn_photo).performClick();
        waitForNetwork();
        JsonArray now = post("/api/plot/plotdetail/", me, "PlotSN", plot).getAsJsonArray("Steps");
        assertEquals(2, now.get(0).getAsJsonObject().get("StepStatus").getAsInt());
        ((ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(1)).getChildAt(1).performClick();
        waitForNetwork();
        assertEquals(n - 1, post("/api/plot/plotdetail/", me, "PlotSN", plot).getAsJsonArray("Steps").size());
        assertEquals(n - 1, list.getAdapter().getCount());
        click(a.findViewById(android.R.id.content), R.id.planner_button);
        // The planner button opens the planner page for the signed-in planner's own SN.
        assertEquals(sn(me), OrderJobsTest.follow(a, com.renvovia.activity.PlannerDataActivity.class).getIntent().getIntExtra("PlannerSN", 0));
    }

    @Test
    public void askToJoinTheirPlan() throws Exception {
        Map<String, Object> owner = account("王五", false);
        me = account("新人", true);
        String plot = othersWedding(owner, false);
        // With me following the owner, the join screen lists the owner's one plan, and its button
        // sends a request.
        server.db.following.computeIfAbsent(sn(me), k -> new java.util.LinkedHashSet<>()).add(sn(owner));
        JoinActivity a = start(JoinActivity.class);
        ListView list = (ListView) a.findViewById(R.id.list_plan_slista);
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.item_join_plan_button).performClick();
        waitForNetwork();
        assertEquals("申请已发送", toast());
        assertEquals(plot, post("/api/msg/applylist/", owner).getAsJsonArray("Msgs").get(0).getAsJsonObject().get("PlotSN").getAsString());
    }

    @Test
    public void aPlanByTimeSlot() throws Exception {
        me = account("新人", true);
        String plot = lead();
        // The plan screen takes PlanSN, here the plot's SN, and the title from titleUserName.
        SomeBodyWeddingActivity a = start(SomeBodyWeddingActivity.class, "PlanSN", plot, "titleUserName", "张三");
        JsonArray times = post("/api/plan/detail/", me, "PlanSN", plot).getAsJsonArray("Times");
        ListView list = (ListView) a.findViewById(R.id.somebodywedding_timelist);
        assertEquals("张三|" + times.size(), text(a.findViewById(android.R.id.content), R.id.serverdet_title) + "|" + list.getAdapter().getCount());
        // The first row's first child shows the first time slot's title from the plan detail.
        assertEquals(times.get(0).getAsJsonObject().get("TimeTitle").getAsString(), ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void questionnaireSendsEveryAnswer() throws Exception {
        me = account("新人", true);
        // System.out is swapped for a UTF-8, auto-flushing buffer, because the submitted answers
        // are checked through the printed sheet line.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true, "UTF-8"));
        MyViewPager pager;
        int pages;
        try {
            MyCreateActivity a;
            a = start(MyCreateActivity.class);
        pager = (MyViewPager) a.findViewById(R.id.layout_create_content);
        pages = pager.getAdapter().getCount();
        java.lang.reflect.Field f = MyCreateActivity.class.getDeclaredField("pagers");
        f.setAccessible(true);
        // The screen's pager list is private, so it is read by reflection to reach each page's own
        // views.
        java.util.List<com.renvovia.base.BasePager> pagers = (java.util.List<com.renvovia.base.BasePager>) f.get(a);
        // Walks the first three pages. Page 0 is left blank; pages 1 and 2 pick option 1 from
        // their grid before next.
        for (int i = 0; i < 3; i++) {
            assertEquals(i, pager.getCurrentItem());
            ViewGroup page = (ViewGroup) pagers.get(i).getRootView();
            android.widget.GridView grid = (android.widget.GridView) page.findViewById(R.id.gv_age);
            if (i > 0) grid.getAdapter().getView(1, null, grid).performClick();
            page.findViewById(R.id.bt_next_data).performClick();
            waitForNetwork();
        }
        } finally {
            // Output is restored in finally, so a failing step still leaves System.out working for
            // later tests.
            System.setOut(out);
        }
        // Three nexts leave the pager on its last page, whose finish button closes the activity.
        assertEquals(pages - 1, pager.getCurrentItem());
        pager.findViewById(R.id.bt_create_finish).performClick();
        assertEquals(true, ((Activity) pager.getContext()).isFinishing());
        String sent = log.toString("UTF-8");
        // The captured output must hold one sheet line for me listing all three answers: page 1
        // blank, then the second option picked on each later page.
        assertEquals(true, sent.contains("sheet from " + sn(me) + ": 1 ,   ,   ,|2 ,  ,  ,1万-2万|3 ,  ,  ,适当消费"));
    }

    @Test
    public void clearAnAnswerPickedFarDownTheOptions() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // PaperItemPartModel is an inner class, so it is created through an instance of its outer
        // view model.
        com.renvovia.viewmodel.PaperNewestViewModel.PaperItemPartModel item = new com.renvovia.viewmodel.PaperNewestViewModel().new PaperItemPartModel();
        StringBuilder ages = new StringBuilder("20岁");
        // Builds 40 options, 20岁 to 59岁, joined by bars as OptionNote expects.
        for (int age = 21; age < 60; age++) ages.append("|").append(age).append("岁");
        item.OptionNote = ages.toString();
        CommonCreateOptionPager p = new CommonCreateOptionPager(host, item, "");
        host.setContentView(p.getRootView());
        p.initData();
        android.widget.GridView grid = (android.widget.GridView) p.getRootView().findViewById(R.id.gv_age);
        // Selecting position 39, the last option, then measuring and laying out at 480×400, makes
        // the grid build its views near the end. Its last child is therefore 59岁.
        grid.setSelection(39);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals("59岁", p.common);
        // The clear icon resets the chosen answer to null, even when it was picked far down the
        // options.
        p.getRootView().findViewById(R.id.iv_create_common).performClick();
        assertEquals(null, p.common);
    }
}
