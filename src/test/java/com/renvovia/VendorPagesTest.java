/*
 * Tests the seller, solor and planner pages and the case screens. vendor makes an account of a
 * given type with profile entries, and addCase writes cases straight into the server's Social
 * store; the page is then opened for a signed-in visitor. The checks read header views and data
 * rows of each page's list, the toasts, and the Social store after taps, so each result is seen
 * both on screen and on the server side. Cases get rising CaseSN values from nextId, and the list
 * checks expect the case added last to come first.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.activity.AllCaseActivity;
import com.renvovia.activity.CaseDetailActivity;
import com.renvovia.activity.CaseManagerActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.activity.UpLoadCaseActivity;
import com.renvovia.stubserver.Account;
import com.renvovia.stubserver.Social;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Seller, solor and planner pages, following there, and the case screens. */
public class VendorPagesTest extends TalkScreensBase {
    /** An account of the type (2 solor, 3 seller, 4 planner) with these profile entries. */
    public static Map<String, Object> vendor(String name, int type, boolean me, String... profile) throws Exception {
        // Builds on account, so a signed-in vendor also gets the app's Token and Stamp. The stored
        // account's type and profile are then changed in place in server.db.
        Map<String, Object> login = account(name, me);
        Account a = server.db.accounts.get(sn(login));
        a.AccountType = type;
        // profile is read as key/value pairs, like post's kv; an odd count throws on the last key.
        for (int i = 0; i < profile.length; i += 2) a.profile.put(profile[i], profile[i + 1]);
        // Unlike account, this also hands the signed-in vendor's AccountSN to the app.
        if (me) RenvoViaApplication.setAccountSN(a.AccountSN);
        return login;
    }

    public static int addCase(Map<String, Object> owner, String title) {
        // Each case is put into the Social store's cases map under a fresh CaseSN. Its owner is
        // the given account's SN, and its note is the title followed by a fixed suffix.
        Social so = Social.of(server.db);
        Social.Case c = new Social.Case();
        c.CaseSN = server.db.nextId("case");
        c.owner = sn(owner);
        c.CaseTitle = title;
        c.Note = title + "的介绍";
        // Every case gets one image URL on the test server, so pages that show case pictures have
        // one to load.
        c.images.add(server.url() + "/img/news1.png");
        so.cases.put(c.CaseSN, c);
        return c.CaseSN;
    }

    static View header(ListView list, int i) {
        // Unlike row, this does not skip headers: position i is taken from the start of the
        // adapter. On the seller page, header(list, 0) holds the seller name, header(list, 1) the
        // phone, and row(list, 0) is the first case after them.
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void sellerPageShowsProfileAndCases() throws Exception {
        Map<String, Object> seller = vendor("花好月圆", 3, false, "SellerName", "花好月圆婚庆", "Phone", "02161234567");
        addCase(seller, "森系布置");
        vendor("访客", 1, true);
        ServerDetailActivity page = start(ServerDetailActivity.class, "accountSN", sn(seller));
        ListView list = (ListView) page.findViewById(R.id.swipe_listview);
        // Name, phone and first case title are joined with | so one assertion shows all three.
        assertEquals("花好月圆婚庆|02161234567|森系布置", text(header(list, 0), R.id.case_seller_text_view) + "|"
                + text(header(list, 1), R.id.merchant_name_phone_text) + "|" + text(row(list, 0), R.id.case_title));
    }

    /**
     * The qualifier fixes the screen at 360×640 dp, so the closing visibility check runs against a
     * known window size.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void followASellerOnItsPage() throws Exception {
        Map<String, Object> seller = vendor("喜洋洋", 3, false, "SellerName", "喜洋洋酒店");
        Map<String, Object> me = vendor("想结婚", 1, true);
        ServerDetailActivity page = start(ServerDetailActivity.class, "accountSN", sn(seller));
        View head = header((ListView) page.findViewById(R.id.swipe_listview), 0);
        assertEquals("关注", text(head, R.id.flow_icon_text_view));
        click(head, R.id.flow_icon_text_view);
        // One tap turns the label into 已关注 and raises the fans count to 1. server.db.follows
        // confirms the follow was stored.
        assertEquals("已关注|1", text(head, R.id.flow_icon_text_view) + "|" + text(head, R.id.fans_count_text_view));
        assertTrue(server.db.follows(sn(me), sn(seller)));
        ProfileJobsTest.frames();
        View word = ((ViewGroup) head.findViewById(R.id.case_detail_fans_layout)).getChildAt(1);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The second child of the fans layout must be fully on screen: getGlobalVisibleRect must
        // return true, and the visible height must equal the view's own height, so no part is
        // clipped.
        assertTrue(word.getGlobalVisibleRect(seen) && seen.height() == word.getHeight());
    }

    @Test
    public void solorPageShowsNameAndCases() throws Exception {
        // A type 2 account with CateXSN and CateXName in its profile; the page header shows the
        // alias name.
        Map<String, Object> solor = vendor("摄影小王", 2, false, "CateXSN", "2", "CateXName", "摄影师");
        addCase(solor, "海边婚纱照");
        vendor("看主页的人", 1, true);
        SolorDetailActivity page = start(SolorDetailActivity.class, "accountSN", sn(solor));
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals("摄影小王|海边婚纱照", text(header(list, 0), R.id.aliasNameTextView) + "|"
                + text(row(list, 0), R.id.tv_case_title));
    }

    @Test
    public void allCasesOfASolor() throws Exception {
        Map<String, Object> solor = vendor("化妆阿芳", 2, false);
        addCase(solor, "新娘妆");
        addCase(solor, "伴娘妆");
        vendor("翻案例的人", 1, true);
        AllCaseActivity all = start(AllCaseActivity.class, "accountSN", sn(solor));
        ListView list = (ListView) all.findViewById(R.id.refresh_listview);
        // Two cases are added in order; the later one, with the higher CaseSN, is expected in row
        // 0.
        assertEquals("伴娘妆|新娘妆", text(row(list, 0), R.id.itemtv_title) + "|" + text(row(list, 1), R.id.itemtv_title));
    }

    @Test
    public void plannerPageShowsName() throws Exception {
        Map<String, Object> planner = vendor("统筹老周", 4, false, "Note", "十年统筹");
        vendor("新人", 1, true);
        // PlannerSN and AccountType go in as int extras, because start turns Integer values into
        // int extras.
        PlannerDataActivity page = start(PlannerDataActivity.class, "PlannerSN", sn(planner), "AccountType", 4);
        ListView list = (ListView) page.findViewById(R.id.pushToZoomListView);
        assertEquals("统筹老周", text(header(list, 0), R.id.plannerAlisName));
    }

    @Test
    public void viewACaseAndLikeIt() throws Exception {
        Map<String, Object> solor = vendor("摄像阿明", 2, false);
        int caseSN = addCase(solor, "婚礼快剪");
        vendor("点赞的人", 1, true);
        CaseDetailActivity page = start(CaseDetailActivity.class, "caseSN", caseSN, "accountSN", sn(solor));
        assertEquals("婚礼快剪", ((TextView) page.findViewById(R.id.case_title)).getText().toString());
        // The tap on share_button is what must raise the case's LikeAmt in the store from 0 to 1.
        click(page.getWindow().getDecorView(), R.id.share_button);
        assertEquals(1, Social.of(server.db).caseOf(caseSN).LikeAmt);
    }

    @Test
    public void deleteMyCase() throws Exception {
        Map<String, Object> me = vendor("我是摄影师", 2, true);
        int keep = addCase(me, "留着的");
        int gone = addCase(me, "要删的");
        CaseManagerActivity page = start(CaseManagerActivity.class);
        ListView list = (ListView) page.findViewById(R.id.case_listview);
        // The newer of the two cases is listed first.
        assertEquals("要删的", text(row(list, 0), R.id.tv_case_title));
        row(list, 0).findViewById(R.id.ivDeleteCase).performClick();
        // The delete icon opens a confirm dialog. ShadowDialog.getLatestDialog returns it so its
        // title can be checked and its confirm button tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        click(confirm.getWindow().getDecorView(), R.id.btnConfim);
        Social so = Social.of(server.db);
        // Only the chosen case leaves the store; the other stays.
        assertFalse(so.cases.containsKey(gone));
        assertTrue(so.cases.containsKey(keep));
    }

    @Test
    public void pinMyOlderCase() throws Exception {
        Map<String, Object> me = vendor("置顶的人", 2, true);
        int older = addCase(me, "旧案例");
        addCase(me, "新案例");
        CaseManagerActivity page = start(CaseManagerActivity.class);
        ListView list = (ListView) page.findViewById(R.id.case_listview);
        // The pin icon on row 0, the newer case, only shows the already-pinned toast. The pin that
        // counts is the tap on row 1 (the older case): after it the store holds IsToped 2, and the
        // list shows that case first with the 【置顶】 prefix.
        row(list, 0).findViewById(R.id.ivOnTop).performClick();
        assertEquals("已经置顶", toast());
        click(row(list, 1), R.id.ivOnTop);
        assertEquals(2, Social.of(server.db).caseOf(older).IsToped);
        assertEquals("【置顶】旧案例", text(row(list, 0), R.id.tv_case_title));
    }

    @Test
    public void uploadACaseNeedsAPhoto() throws Exception {
        Map<String, Object> me = vendor("传案例的人", 2, true);
        // Bimp.tempSelectBitmap is shared across tests. It is cleared so that leftover photos
        // cannot let the first submit past the photo check.
        Bimp.tempSelectBitmap.clear();
        UpLoadCaseActivity page = start(UpLoadCaseActivity.class);
        View root = page.getWindow().getDecorView();
        click(root, R.id.cateValueView);
        // Choosing the category opens a dialog with a list; item 0 is picked through
        // performItemClick.
        ListView cates = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv);
        cates.performItemClick(cates.getAdapter().getView(0, null, cates), 0, 0);
        ((TextView) root.findViewById(R.id.caseTitleInput)).setText("草坪婚礼");
        ((TextView) root.findViewById(R.id.contentInput)).setText("户外草坪");
        click(root, R.id.submitButton);
        // With category, title and content filled in but no photo, the submit must stop with the
        // choose-a-picture toast.
        assertEquals("请选择图片", toast());

        ImageItem photo = new ImageItem();
        photo.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // An 8×8 bitmap added to the shared list acts as the picked photo for the second submit.
        Bimp.tempSelectBitmap.add(photo);
        android.widget.GridView photos = (android.widget.GridView) root.findViewById(R.id.gridview);
        photos.getAdapter().getView(0, null, photos);
        click(root, R.id.submitButton);
        Social so = Social.of(server.db);
        // The screen finishes after the upload. The success toast and the stored case title are
        // then checked together, reading the owner's first case from the Social store.
        until(page::isFinishing);
        assertEquals("恭喜您,上传成功!|草坪婚礼", toast() + "|" + so.casesOf(sn(me)).get(0).CaseTitle);
    }
}
