/*
 * Covers the talk-message screens: talks that @ me, comments on my talks with a reply to one, and
 * the hot-word search. Data is created on the test server through the TalkScreensBase helpers
 * (account, talk, post). The screens are then started and their rows, toasts and started intents
 * are read. The reply screen is built from the intent the comment list started, so the comment
 * list must be opened first.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

/** Talks that @ me, comments on my talks, replying to one, hot search words. */
public class MyTalkMessagesTest extends TalkScreensBase {
    @Test
    public void talksThatAtMe() throws Exception {
        Map<String, Object> me = account("被提到", true);
        // The @-fields follow the contact picker's format: AtNote "@name$", and AtSNs and AtCode
        // ending with a comma. The row shows the note with "$" turned into a trailing space.
        talk(account("提到我", false), "TextNote", "你看", "AtNote", "@被提到$", "AtSNs", sn(me) + ",",
                "AtCode", "/person/detail/?accountSN=" + sn(me) + ",");
        MyAtMeActivity at = start(MyAtMeActivity.class);
        View row = row((ListView) at.findViewById(R.id.at_list), 0);
        assertEquals("你看|@被提到 ", text(row, R.id.talk_text) + "|" + text(row, R.id.talk_at));
    }

    @Test
    public void commentsOnMyTalksAndReply() throws Exception {
        Map<String, Object> me = account("我的动态", true);
        String talkSN = talk(me, "TextNote", "我的话");
        Map<String, Object> other = account("评论者", false);
        post("/api/weibo/centw/", other, "TalkSN", talkSN, "TextNote", "说得好");
        MyReviewActivity review = start(MyReviewActivity.class);
        // The comment list of MyReviewActivity has the id btn_voice_call. Each row shows the
        // comment, then "@my name: my talk".
        View row = row((ListView) review.findViewById(R.id.btn_voice_call), 0);
        assertEquals("说得好|@我的动态: 我的话", text(row, R.id.lv_sendcomment_s_content) + "|" + text(row, R.id.itemcomment));
        row.findViewById(R.id.lv_comment).performClick();
        // Replying starts a screen for a result, carrying the commenter's SN as the int extra
        // At2SN and their name as AtNote.
        Intent reply = shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(sn(other) + "|评论者", reply.getIntExtra("At2SN", -1) + "|" + reply.getStringExtra("AtNote"));

        MyReplyActivity replyScreen = org.robolectric.Robolectric.buildActivity(MyReplyActivity.class, reply).setup().get();
        // An empty reply is refused with a toast. A filled one toasts success, sets result code
        // -101, and is stored as the talk's first comment, with AtNote "@commenter".
        click(replyScreen.getWindow().getDecorView(), R.id.buttonSubmit);
        assertEquals("内容不能为空", toast());
        ((EditText) replyScreen.findViewById(R.id.editContent)).setText("谢谢");
        click(replyScreen.getWindow().getDecorView(), R.id.buttonSubmit);
        assertEquals("回复成功|-101", toast() + "|" + shadowOf(replyScreen).getResultCode());
        JsonObject cent = post("/api/weibo/talkdetail/", me, "TalkSN", talkSN).getAsJsonArray("Cents").get(0).getAsJsonObject();
        assertEquals("谢谢|@评论者", cent.get("TextNote").getAsString() + "|" + cent.get("AtNote").getAsString());
    }

    @Test
    public void hotWordsToSearch() throws Exception {
        account("搜索者", true);
        SearchActivity search = start(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        click(root, R.id.activity_search_tags_search_button);
        // Searching with no keyword and no hot word chosen only toasts.
        assertEquals("请输入关键词，或选择热门搜索词", toast());
        ListView tags = (ListView) search.findViewById(R.id.activity_search_tags_listview);
        // Tapping the first hot word makes it the search keyword, 婚纱, with the search box left
        // empty.
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.item_text).performClick();
        click(root, R.id.activity_search_tags_search_button);
        assertEquals("婚纱", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
    }
}
