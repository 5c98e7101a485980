/*
 * Checks the square, same-city and topic talk lists, and what each control on a talk row does.
 * Every test posts a talk as one account, signs in another and opens a list screen with start; row
 * and firstRow then build the first data row from the adapter. Taps either change the row's text
 * after the network wait, or start another activity. The started intent is read back with
 * shadowOf(...).getNextStartedActivity, which removes it from the queue. The last test reaches a
 * subject page both through ActivityRouter and directly.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renvovia.activity.SubjectDetailActivity;
import com.renvovia.router.ActivityRouter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** The square, same-city and topic talk lists, what a talk row does, the subject detail. */
public class TalkFeedTest extends TalkScreensBase {
    /**
     * Returns a new view of the square's first data row on every call. Tests call it again after a
     * tap instead of keeping a view, because an old view does not update.
     */
    private View firstRow(SquareActivity square) {
        return row((ListView) square.findViewById(R.id.square_lv_dynamiclist), 0);
    }

    @Test
    public void squareListsTalks() throws Exception {
        talk(account("广场作者", false), "TextNote", "广场上的新动态");
        account("看客", true);
        View row = firstRow(start(SquareActivity.class));
        assertEquals("广场上的新动态|广场作者", text(row, R.id.talk_text) + "|" + text(row, R.id.talk_name));
    }

    @Test
    public void sameCityListsTheCitysTalks() throws Exception {
        talk(account("同城作者", false), "TextNote", "上海的婚礼");
        account("同城看客", true);
        // 310100 is the same A2SN that account gives every new account, so the author's talk
        // belongs to this city's list.
        SameCityActivity city = start(SameCityActivity.class, "a2SN", 310100);
        View row = row((ListView) city.findViewById(R.id.activity_talk_city_list_listview), 0);
        assertEquals("同城|上海的婚礼", text(city.getWindow().getDecorView(), R.id.activity_talk_tab_item2_textview) + "|" + text(row, R.id.talk_text));
    }

    @Test
    public void topicListsItsTalks() throws Exception {
        talk(account("话题作者", false), "TextNote", "晒婚礼", "TopicSN", 1);
        account("话题看客", true);
        TopicActivity topic = start(TopicActivity.class, "topicSN", 1, "topicTitle", "我的婚礼日");
        View row = row((ListView) topic.findViewById(R.id.lv_talks), 0);
        // The row's topic view shows the topic title wrapped in # marks, while the header shows it
        // bare.
        assertEquals("我的婚礼日|晒婚礼|#我的婚礼日#", text(topic.getWindow().getDecorView(), R.id.tv_toptitle) + "|"
                + text(row, R.id.talk_text) + "|" + text(row, R.id.talk_topic));
    }

    @Test
    public void likeCountsOnTheRow() throws Exception {
        talk(account("被赞者", false), "TextNote", "请点赞");
        account("点赞者", true);
        SquareActivity square = start(SquareActivity.class);
        click(firstRow(square), R.id.talk_nice);
        // Like on the feed row: the label reads 赞 1 after one tap.
        assertEquals("赞 1", text(firstRow(square), R.id.talk_nice));
    }

    @Test
    public void followTheAuthor() throws Exception {
        Map<String, Object> author = account("被关注者", false);
        talk(author, "TextNote", "关注我");
        Map<String, Object> me = account("关注者", true);
        SquareActivity square = start(SquareActivity.class);
        // The label is checked before and after the tap. server.db.follows then proves the follow
        // reached the server, not just the label.
        assertEquals("关注", text(firstRow(square), R.id.talk_follow));
        click(firstRow(square), R.id.talk_follow);
        assertEquals("已关注", text(firstRow(square), R.id.talk_follow));
        assertTrue(server.db.follows(sn(me), sn(author)));
    }

    @Test
    public void rowOpensTopicAuthorAndAtName() throws Exception {
        Map<String, Object> friend = account("被艾特", false);
        // The @ fields are built the way the publish test receives them from the contact picker:
        // the name is closed with $, and the route path and the SN list each end with a comma.
        talk(account("指向者", false), "TextNote", "看这里", "TopicSN", 1, "AtNote", "@被艾特$",
                "AtCode", "/person/detail/?accountSN=" + sn(friend) + ",", "AtSNs", sn(friend) + ",");
        account("点开者", true);
        SquareActivity square = start(SquareActivity.class);
        firstRow(square).findViewById(R.id.talk_topic).performClick();
        // Each tap starts exactly one activity. Because getNextStartedActivity takes the intent
        // off the queue, each later call sees only the intent from the next tap.
        Intent topic = shadowOf(square).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName() + "|1", topic.getComponent().getClassName() + "|" + topic.getIntExtra("topicSN", -1));
        firstRow(square).findViewById(R.id.talk_avatar).performClick();
        assertEquals(com.renvovia.activity.MyDataActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        // The @ text is a Spanned. The AtSpanClickListener span at its start is clicked directly,
        // because performClick on the TextView would not reach a span.
        android.widget.TextView at = (android.widget.TextView) firstRow(square).findViewById(R.id.talk_at);
        ((android.text.Spanned) at.getText()).getSpans(0, 1, AtSpanClickListener.class)[0].onClick(at);
        Intent person = shadowOf(square).getNextStartedActivity();
        // The person screen gets the friend's SN, the same number the talk carried in AtCode and
        // AtSNs.
        assertEquals(sn(friend), person.getIntExtra("accountSN", -1));
    }

    @Test
    public void shareHandsTheTalkOn() throws Exception {
        talk(account("分享作者", false), "TextNote", "值得分享");
        account("分享者", true);
        SquareActivity square = start(SquareActivity.class);
        firstRow(square).findViewById(R.id.talk_share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 2 of the share dialog leads to a chooser. The real send intent is nested in
        // the chooser as EXTRA_INTENT, and its text must begin with the talk's text.
        shadowOf(dialog).clickOnItem(2);
        Intent chooser = shadowOf(square).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("值得分享"));
    }

    @Test
    public void subjectRouteAndLayers() throws Exception {
        account("专题读者", true);
        SquareActivity square = start(SquareActivity.class);
        // The route string carries subjectSN=1 as a query parameter, which must arrive as int
        // extra 1.
        ActivityRouter.route("/weibo/subjectdetail/?subjectSN=1", square);
        Intent intent = shadowOf(square).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("subjectSN", -1));
        SubjectDetailActivity subject = start(SubjectDetailActivity.class, "subjectSN", 1, "SubjectTitle", "婚礼季专题");
        ListView layers = (ListView) subject.findViewById(R.id.layerListView);
        // Here the adapter is asked for position 0 directly; unlike row, this does not skip header
        // rows.
        assertEquals("草坪与花艺", text(layers.getAdapter().getView(0, null, layers), R.id.tv_item1primary));
        click(subject.getWindow().getDecorView(), R.id.submitButton);
        // The submit button on the subject page must bring up a showing dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
