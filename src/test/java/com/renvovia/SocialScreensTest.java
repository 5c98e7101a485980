/*
 * Robolectric tests drive global search, the following and fans lists and the broadcast screens
 * against the stub server in server.db. Accounts come from account and VendorPagesTest.vendor, and
 * the flag true marks the account the screens act as. Follow links are set straight in the stub
 * data, so each test starts from a known state. The screens are then opened and their rows, clicks
 * and started intents are checked. Writes are confirmed by reading server.db or by reopening a
 * screen.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renvovia.activity.MyAttentionActivity;
import com.renvovia.activity.MyBroadcastActivity;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.MyFansActivity;
import com.renvovia.activity.PublishBroadcastActivity;
import com.renvovia.activity.SearchAllActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.stubserver.Social;

import org.junit.Test;

import java.util.Map;

/** Global search, my attention and fans, broadcasts. */
public class SocialScreensTest extends TalkScreensBase {
    /**
     * Links who to whom directly in the stub data through Social.toggleFollow, without going
     * through any screen.
     */
    private static void follow(Map<String, Object> who, Map<String, Object> whom) {
        Social.of(server.db).toggleFollow(server.db.accounts.get(sn(who)), server.db.accounts.get(sn(whom)));
    }

    /**
     * Types key into the search field and taps the given control: search_image_view, or one of the
     * tabs search_02 and search_03, each of which runs its own search.
     */
    private static SearchAllActivity search(String key, int tab) throws Exception {
        SearchAllActivity s = start(SearchAllActivity.class);
        ((EditText) s.findViewById(R.id.search_edit_text)).setText(key);
        click(s.getWindow().getDecorView(), tab);
        return s;
    }

    private static ListView list(android.app.Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    @Test
    public void searchPersons() throws Exception {
        account("搜索甲乙", false);
        account("搜人者", true);
        SearchAllActivity s = search("甲乙", R.id.search_image_view);
        ListView rows = list(s, R.id.lv_fragment_search);
        // Header and footer views are subtracted so that only result rows are counted: exactly one
        // account matches.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Line breaks are removed before comparing, so only the characters of the alias are
        // checked.
        assertEquals("搜索甲乙", text(row(rows, 0), R.id.itemAliasName).replace("\n", ""));
        row(rows, 0).performClick();
        assertEquals(MyDataActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // An empty key and a key matching nobody each end in their own toast rather than a list.
        search("", R.id.search_image_view);
        assertEquals("请输入关键词.", toast());
        search("无此人名字", R.id.search_image_view);
        assertEquals("很抱歉，没有搜到您要的结果.", toast());
    }

    @Test
    public void searchSolorsAndSellers() throws Exception {
        VendorPagesTest.vendor("丙丁行家", 2, false);
        VendorPagesTest.vendor("丙丁商家", 3, false, "SellerName", "丙丁婚庆");
        account("搜行家者", true);
        // Type 2 accounts appear under search_02 by alias, and type 3 accounts under search_03 by
        // their SellerName rather than their alias.
        SearchAllActivity s = search("丙丁", R.id.search_02);
        assertEquals("丙丁行家", text(row(list(s, R.id.lv_fragment_search), 0), R.id.itemAliasName));
        click(s.getWindow().getDecorView(), R.id.search_03);
        assertEquals("丙丁婚庆", text(row(list(s, R.id.lv_fragment_search), 0), R.id.itemAliasName));
    }

    @Test
    public void myAttentionListsWhomIFollow() throws Exception {
        Map<String, Object> solor = VendorPagesTest.vendor("被我关注", 2, false);
        Map<String, Object> me = account("关注列表主人", true);
        follow(me, solor);
        MyAttentionActivity page = start(MyAttentionActivity.class);
        View row = row(list(page, R.id.myattention_list_view), 0);
        // Each followed row offers the unfollow label; tapping the row itself opens
        // SolorDetailActivity for the type 2 account, with its SN as an int extra.
        assertEquals("被我关注|取消关注", text(row, R.id.att_text_aliasName) + "|" + text(row, R.id.b_text));
        row.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(SolorDetailActivity.class.getName() + "|" + sn(solor),
                open.getComponent().getClassName() + "|" + open.getIntExtra("accountSN", 0));
    }

    @Test
    public void unfollowFromMyAttention() throws Exception {
        Map<String, Object> other = account("将被取关", false);
        Map<String, Object> me = account("取关者", true);
        follow(me, other);
        MyAttentionActivity page = start(MyAttentionActivity.class);
        ListView rows = list(page, R.id.myattention_list_view);
        // Tapping the row's button removes the follow in the stub server and drops the row,
        // leaving no result rows.
        click(row(rows, 0), R.id.b_text);
        assertFalse(server.db.follows(sn(me), sn(other)));
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void myFansListsWhoFollowsMe() throws Exception {
        Map<String, Object> me = account("有粉丝的人", true);
        Map<String, Object> fan = account("一个粉丝", false);
        follow(fan, me);
        MyFansActivity page = start(MyFansActivity.class);
        View row = row(list(page, R.id.list), 0);
        // The fans row names the account that follows me, and tapping it opens that person's
        // MyDataActivity.
        assertEquals("我的粉丝|一个粉丝", text(page.getWindow().getDecorView(), R.id.top_title) + "|" + text(row, R.id.tv_my_fans_name));
        row.performClick();
        assertEquals(MyDataActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void broadcastListAndSwipeDelete() throws Exception {
        account("看广播的人", true);
        MyBroadcastActivity page = start(MyBroadcastActivity.class);
        ListView rows = list(page, R.id.broadcast_list_view);
        // The list starts with the broadcasts the stub server holds for the account, and the first
        // one is checked by title and subtitle.
        assertEquals("婚礼季活动开始|春夏婚礼灵感", text(row(rows, 0), R.id.title_text) + "|" + text(row(rows, 0), R.id.subtitle_text));
        // Swiping the first row reveals its menu, and tapping it deletes the broadcast: the
        // success toast shows and the next item moves to the top.
        swipeFirstRowAndTapItsMenu(rows);
        waitForNetwork();
        assertEquals("删除成功", toast());
        assertEquals("好店推荐", text(row(rows, 0), R.id.title_text));
        // A freshly opened list starts with the same item, so the delete reached the server and
        // did not only leave the adapter.
        MyBroadcastActivity again = start(MyBroadcastActivity.class);
        assertEquals("好店推荐", text(row(list(again, R.id.broadcast_list_view), 0), R.id.title_text));
    }

    @Test
    public void broadcastDetailAndItsLink() throws Exception {
        account("读广播的人", true);
        MyBroadcastActivity list = start(MyBroadcastActivity.class);
        ListView rows = list(list, R.id.broadcast_list_view);
        // Position getHeaderViewsCount() is the first data row, past any header.
        rows.performItemClick(row(rows, 0), rows.getHeaderViewsCount(), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the list started, so it receives the same
        // extras.
        PublishBroadcastActivity detail = org.robolectric.Robolectric.buildActivity(PublishBroadcastActivity.class, open).setup().get();
        waitForNetwork();
        View root = detail.getWindow().getDecorView();
        assertEquals("广播详情|婚礼季活动开始|婚礼季专题已上线，点击查看", text(root, R.id.plotDetailTitle) + "|"
                + text(root, R.id.tv_notifyDetail_Title) + "|" + text(root, R.id.tv_notifyDetail_Note));
        // Tapping the note follows its link, opening SubjectDetailActivity with subjectSN 1.
        click(root, R.id.tv_notifyDetail_Note);
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.renvovia.activity.SubjectDetailActivity.class.getName() + "|1",
                link.getComponent().getClassName() + "|" + link.getIntExtra("subjectSN", 0));
    }
}
