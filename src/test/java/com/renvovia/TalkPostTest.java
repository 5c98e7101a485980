/*
 * Drives the talk screens (publish, topic picker, retweet) under Robolectric and checks each
 * result twice: by toast text and by what the server then lists for the account. Text is sent
 * through send, which types into the content box, taps the header button and waits for a new
 * toast, so a refused empty post and a successful one both end the wait. Bimp.tempSelectBitmap is
 * a static list that outlives any one activity. Tests add a photo to it and check that publishing
 * or leaving the screen empties it again.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.tool.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Publishing a talk (topic, @-friends), picking a topic, retweeting. */
public class TalkPostTest extends TalkScreensBase {
    /** The newest talk on the square, as the server lists it to the account. */
    private static JsonObject newest(Map<String, Object> account) throws Exception {
        // Takes element 0 of Talks on page 1, so this only works while the server puts the
        // account's latest talk first.
        return post("/api/weibo/talkalllist/", account, "Page", 1).getAsJsonArray("Talks").get(0).getAsJsonObject();
    }

    /**
     * Publish and retweet screens share the same content field and header button ids, so both
     * tests use this one helper.
     */
    private static void send(View root, String text) throws Exception {
        ((EditText) root.findViewById(R.id.activity_publish_topic_content)).setText(text);
        // The toast count is taken before the click. Waiting for it to rise, rather than for a
        // certain text, ends the wait on either outcome.
        int toasts = ShadowToast.shownToastCount();
        root.findViewById(R.id.widget_head_refresh_button).performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void publishATalkAndTheEmptyCheck() throws Exception {
        Map<String, Object> me = account("发布者", true);
        PublishDynamicActivity publish = start(PublishDynamicActivity.class);
        View root = publish.getWindow().getDecorView();
        // Two spaces count as empty, so the content check must ignore whitespace.
        send(root, "  ");
        assertEquals("内容不能为空", toast());
        ImageItem photo = new ImageItem();
        photo.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Putting a bitmap in the static selection makes this post carry an image. The combined
        // assert below expects the list to be empty again (size 0) after a successful publish.
        Bimp.tempSelectBitmap.add(photo);
        send(root, "今天试婚纱");
        JsonObject talk = newest(me);
        assertEquals("发布成功|今天试婚纱|0", toast() + "|" + talk.get("TextNote").getAsString() + "|" + Bimp.tempSelectBitmap.size());
        // The image is stored by the server and handed back as a URL, not as the bitmap.
        assertTrue(talk.get("ImageNote").getAsString().startsWith("http"));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void photosPickedAreGoneAfterLeavingWithTheBackKey() throws Exception {
        account("反悔的发布者", true);
        org.robolectric.android.controller.ActivityController<PublishDynamicActivity> open =
                org.robolectric.Robolectric.buildActivity(PublishDynamicActivity.class).setup();
        ImageItem photo = new ImageItem();
        photo.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Bimp.tempSelectBitmap.add(photo);
        // The back key is pressed and then the whole teardown (pause, stop, destroy) is run, so
        // the photo must be gone once the activity has been destroyed.
        open.get().onBackPressed();
        open.pause().stop().destroy();
        assertEquals(0, Bimp.tempSelectBitmap.size());
    }

    @Test
    public void pickATopicAndUseItAgain() throws Exception {
        account("选话题", true);
        TopicSelectActivity select = start(TopicSelectActivity.class);
        ListView topics = (ListView) select.findViewById(R.id.lv_topics);
        topics.getAdapter().getView(0, null, topics).findViewById(R.id.item_text).performClick();
        // 100100 is the result code the publish screen later feeds back for a topic. Row 0's text
        // view is the tap target, and it yields topic SN 1.
        assertEquals(100100, shadowOf(select).getResultCode());
        assertEquals(1, shadowOf(select).getResultIntent().getIntExtra("topicSN", -1));
        // The choice is saved as "SN:name" under key topic1, so it survives into the next launch.
        assertEquals("1:我的婚礼日", SharedPreferencesUtil.getString(select, "topic1", ""));
        // A second launch reads that saved pick back and shows it as the first tag, wrapped in #
        // marks.
        LinearLayout tags = (LinearLayout) start(TopicSelectActivity.class).findViewById(R.id.ll_topic);
        assertEquals("#我的婚礼日#", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void postWithTopicAndAtFriends() throws Exception {
        Map<String, Object> friend = account("好友甲", false);
        Map<String, Object> me = account("艾特者", true);
        PublishDynamicActivity publish = start(PublishDynamicActivity.class);
        View root = publish.getWindow().getDecorView();
        root.findViewById(R.id.activity_publish_topic_atfriend_view).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(com.renvovia.activity.ContactSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The contact picker's reply is faked with result code 100101. atSNs and atCode each end
        // in a comma, as a list of one friend.
        shadowOf(publish).receiveResult(pick, 100101, new Intent().putExtra("atNote", "@好友甲$")
                .putExtra("atSNs", sn(friend) + ",").putExtra("atCode", "/person/detail/?accountSN=" + sn(friend) + ","));
        root.findViewById(R.id.activity_publish_topic_select_view).performClick();
        Intent topic = shadowOf(publish).getNextStartedActivityForResult().intent;
        // Topic SN 1 is fed back with the same 100100 code the topic screen itself returns.
        shadowOf(publish).receiveResult(topic, 100100, new Intent().putExtra("topicSN", 1));
        send(root, "一起来");
        JsonObject talk = newest(me);
        // The server stores the at-note text exactly as received, along with the chosen topic
        // number.
        assertEquals("@好友甲$|1", talk.get("AtNote").getAsString() + "|" + talk.get("TopicSN").getAsInt());
    }

    @Test
    public void retweetATalk() throws Exception {
        // The original talk comes from another account, and the retweet screen gets its author,
        // text and SN as intent extras.
        String talkSN = talk(account("原作者", false), "TextNote", "原来的话");
        Map<String, Object> me = account("转发者", true);
        RetweetActivity retweet = start(RetweetActivity.class, "name", "原作者", "image", "", "imageUrl", "", "talkSN", talkSN,
                "content", "原来的话");
        send(retweet.getWindow().getDecorView(), "转一下");
        JsonObject talk = newest(me);
        assertEquals("转发成功|" + talkSN + "|转一下", toast() + "|" + talk.get("ParentSN").getAsString() + "|" + talk.get("TextNote").getAsString());
        // The retweet keeps a copy of the original's author and text in OriginNote, in this tagged
        // form, as well as its SN in ParentSN.
        assertTrue(talk.get("OriginNote").getAsString().contains("<AliasName>原作者</AliasName><TextNote>原来的话</TextNote>"));
    }
}
