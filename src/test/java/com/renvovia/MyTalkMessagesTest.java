/*
 * Robolectric tests for the screens listing talks that @ the user, comments on the user's talks
 * with replies to them, and hot search words. Talks, comments and accounts are created through the
 * server fixture before a screen starts. Each test then checks the rendered rows, toasts, started
 * intents or result codes. One test drives RefreshListView directly, with scroll-state calls,
 * synthetic touch events and the paused main looper's clock.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renvovia.view.RefreshListView;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** Talks that @ me, comments on my talks, replying to one, hot search words. */
public class MyTalkMessagesTest extends TalkScreensBase {
    @Test
    public void talksThatAtMe() throws Exception {
        Map<String, Object> me = account("被提到", true);
        talk(account("提到我", false), "TextNote", "你看", "AtNote", "@被提到$", "AtSNs", sn(me) + ",",
                "AtCode", "/person/detail/?accountSN=" + sn(me) + ",");
        MyAtMeActivity at = start(MyAtMeActivity.class);
        View row = row((ListView) at.findViewById(R.id.at_list), 0);
        // The stored note "@被提到$" is expected to appear as "@被提到 ", with the "$" shown as a space.
        assertEquals("你看|@被提到 ", text(row, R.id.talk_text) + "|" + text(row, R.id.talk_at));
    }

    @Test
    public void aFollowTappedWhileTheListReloadsLeavesTheReloadedList() throws Exception {
        Map<String, Object> me = account("被提到者", true);
        Object[] at = {"TextNote", "又提到", "AtNote", "@被提到者$", "AtSNs", sn(me) + ",", "AtCode", "/person/detail/?accountSN=" + sn(me) + ","};
        Map<String, Object> other = account("常提到我", false);
        talk(other, at);
        MyAtMeActivity screen = start(MyAtMeActivity.class);
        // A second talk is posted after the screen loaded, and a reload is started. The follow is
        // tapped before any network work settles.
        talk(other, at);
        screen.loadAtList(1);
        row((ListView) screen.findViewById(R.id.at_list), 0).findViewById(R.id.talk_follow).performClick();
        waitForNetwork();
        // Once everything finishes, the list must hold both talks; the follow's own handling must
        // not leave the one-talk list behind.
        assertEquals(2, screen.talks.size());
    }

    @Test
    public void aRefreshStartedDuringALoadShowsItsFullTime() throws Exception {
        Map<String, Object> me = account("下拉者", true);
        talk(account("提下拉者", false), "TextNote", "拉", "AtNote", "@下拉者$", "AtSNs", sn(me) + ",", "AtCode", "/person/detail/?accountSN=" + sn(me) + ",");
        MyAtMeActivity screen = start(MyAtMeActivity.class);
        RefreshListView list = (RefreshListView) screen.findViewById(R.id.at_list);
        // Layout gives the list visible positions, which the load check in onScrollStateChanged
        // compares with its count.
        layout(list);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // The load started one second ago; its finish message would come due one second from now.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // The arguments are down time, event time, action, x, y and meta state. Moving from y
            // 10 to 600 is well past the 50-pixel dead zone, so the pull is capped and the header
            // is armed before the release.
            MotionEvent ev = MotionEvent.obtain(0, 0, step[0], 100, step[1], 0);
            list.onTouchEvent(ev);
            ev.recycle();
        }
        // This is 2.5 seconds after the load but only 1.5 after the refresh. The header must still
        // read "正在刷新" because the refresh replaced the load's pending message.
        shadowMainLooper().idleFor(Duration.ofMillis(1500));
        assertEquals("正在刷新", text(list, R.id.refresh_header_text));
        waitForNetwork();
    }

    @Test
    public void commentsOnMyTalksAndReply() throws Exception {
        Map<String, Object> me = account("我的动态", true);
        String talkSN = talk(me, "TextNote", "我的话");
        Map<String, Object> other = account("评论者", false);
        post("/api/weibo/centw/", other, "TalkSN", talkSN, "TextNote", "说得好");
        MyReviewActivity review = start(MyReviewActivity.class);
        // The comment list's view id is btn_voice_call, as given. Its row shows the comment and
        // "@author: talk text".
        View row = row((ListView) review.findViewById(R.id.btn_voice_call), 0);
        assertEquals("说得好|@我的动态: 我的话", text(row, R.id.lv_sendcomment_s_content) + "|" + text(row, R.id.itemcomment));
        row.findViewById(R.id.lv_comment).performClick();
        Intent reply = shadowOf(review).getNextStartedActivityForResult().intent;
        // Replying is started for a result, with the commenter's SN and name as At2SN and AtNote.
        assertEquals(sn(other) + "|评论者", reply.getIntExtra("At2SN", -1) + "|" + reply.getStringExtra("AtNote"));

        MyReplyActivity replyScreen = org.robolectric.Robolectric.buildActivity(MyReplyActivity.class, reply).setup().get();
        click(replyScreen.getWindow().getDecorView(), R.id.buttonSubmit);
        assertEquals("内容不能为空", toast());
        ((EditText) replyScreen.findViewById(R.id.editContent)).setText("谢谢");
        click(replyScreen.getWindow().getDecorView(), R.id.buttonSubmit);
        // A successful reply shows a toast and sets result code -101.
        assertEquals("回复成功|-101", toast() + "|" + shadowOf(replyScreen).getResultCode());
        JsonObject cent = post("/api/weibo/talkdetail/", me, "TalkSN", talkSN).getAsJsonArray("Cents").get(0).getAsJsonObject();
        // The reply is stored as the talk's first comment, addressed "@评论者".
        assertEquals("谢谢|@评论者", cent.get("TextNote").getAsString() + "|" + cent.get("AtNote").getAsString());
    }

    @Test
    public void hotWordsToSearch() throws Exception {
        account("搜索者", true);
        SearchActivity search = start(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        click(root, R.id.activity_search_tags_search_button);
        // Searching with no keyword and no hot word picked shows a prompt.
        assertEquals("请输入关键词，或选择热门搜索词", toast());
        ListView tags = (ListView) search.findViewById(R.id.activity_search_tags_listview);
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.item_text).performClick();
        click(root, R.id.activity_search_tags_search_button);
        // Tapping the first hot word and then searching passes that word on as keyword.
        assertEquals("婚纱", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
    }
}
