/*
 * Drives the talk detail, talk picture and news gallery screens against the test server. Each test
 * first seeds accounts, talks and comments with HTTP posts, then signs in a reader, opens the
 * screen with intent extras, and taps or reads its views. The checks compare view text and the
 * latest toast with fixed strings. detail always produces a talk with exactly one comment, so the
 * count and the first row are known ahead of time.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renvovia.activity.PicListDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** A talk with its comments, commenting, liking a comment, the pictures, the news gallery. */
public class TalkDetailTest extends TalkScreensBase {
    /**
     * The author posts the talk and also one comment on it through centw. Only after that does a
     * second account become the signed-in reader, so the screen opens for someone other than the
     * author, with a single comment listed.
     */
    private CommentActivity detail(String text) throws Exception {
        Map<String, Object> author = account("详情作者", false);
        String talkSN = talk(author, "TextNote", text);
        post("/api/weibo/centw/", author, "TalkSN", talkSN, "TextNote", "沙发");
        // The reader is made last because account(name, true) replaces the app's Token and Stamp.
        // The earlier posts already carried the author's token in their own bodies.
        account("读者", true);
        return start(CommentActivity.class, "talkSN", talkSN, "title", "详情作者");
    }

    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void talkWithItsComments() throws Exception {
        CommentActivity detail = detail("带评论的动态");
        ListView comments = (ListView) detail.findViewById(R.id.comment_listview);
        // The talk text, the comment count and the first comment are joined with | into one
        // string, so a single failed assertion shows all three.
        assertEquals("带评论的动态|1|沙发", text(root(detail), R.id.comment_other_talk_content) + "|"
                + text(root(detail), R.id.comment_list_count) + "|" + text(row(comments, 0), R.id.lv_sendcomment_s_content));
    }

    @Test
    public void commentAndReplyToAComment() throws Exception {
        CommentActivity detail = detail("求评论");
        click(root(detail), R.id.topbar_btnrt);
        // Submitting before anything is typed must give the empty-content toast.
        click(root(detail), R.id.weibo_comment_submit);
        assertEquals("内容不能为空", toast());
        ListView comments = (ListView) detail.findViewById(R.id.comment_listview);
        // A tap on the first row's comment area makes the next comment a reply to it. The final
        // check expects the text to be prefixed with @ and the talk author's name.
        row(comments, 0).findViewById(R.id.lv_comment).performClick();
        ((EditText) detail.findViewById(R.id.input_edit)).setText("同意");
        click(root(detail), R.id.weibo_comment_submit);
        // The count rises from 1 to 2, and the new reply is listed first, ahead of the seeded
        // comment.
        assertEquals("2", text(root(detail), R.id.comment_list_count));
        assertEquals("@详情作者同意", text(row(comments, 0), R.id.lv_sendcomment_s_content));
    }

    @Test
    public void likeAComment() throws Exception {
        CommentActivity detail = detail("评论可赞");
        ListView comments = (ListView) detail.findViewById(R.id.comment_listview);
        click(row(comments, 0), R.id.tv_comment_count);
        // row builds a fresh view from the adapter on each call, so this second call shows the
        // like count after the tap.
        assertEquals("赞 1", text(row(comments, 0), R.id.tv_comment_count));
    }

    @Test
    public void picturesFullScreenAndSave() throws Exception {
        String image = server.url() + "/img/talk1.png";
        String talkSN = talk(account("晒图者", false), "TextNote", "看图", "ImageNote", image);
        account("看图者", true);
        // clickPicPosition is passed as an int because start turns Integer values into int extras.
        TalkPictureDetailActivity pictures = start(TalkPictureDetailActivity.class, "talkSN", talkSN, "clickPicPosition", 0);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.vp_big_pic);
        assertEquals(1, pager.getAdapter().getCount());
        View photo = pictures.imageViews.get(0);
        // A DOWN event with no UP, followed by one second of main-looper time, acts as a long
        // press on the photo and opens the popup that holds the save button.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // External storage is reported as mounted before the save, so the save can complete with
        // the success toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(pictures.popupWindow.getContentView(), R.id.btn_save_to_local);
        assertEquals("保存成功", toast());
        assertTrue(!pictures.popupWindow.isShowing());
    }

    @Test
    public void newsPictureGallery() throws Exception {
        account("读新闻", true);
        PicListDetailActivity news = start(PicListDetailActivity.class, "newSN", "1", "newsTitle", "海边婚礼的十个细节");
        assertEquals("2|沙滩布置", text(root(news), R.id.picDetailCount) + "|" + text(root(news), R.id.picDetailNote));
        // The toast count is taken before the tap, and until then polls for a newer toast, so an
        // older toast cannot pass for the save result.
        int toasts = ShadowToast.shownToastCount();
        news.findViewById(R.id.downloadBtn).performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("已保存到相册", toast());
    }

    @Test
    public void newsShareTappedWhileThePicturesLoad() throws Exception {
        account("急着分享", true);
        // The activity is built with only create(), not setup(), and without newsTitle. Share is
        // therefore tapped before the screen has started or loaded its pictures, and the load that
        // follows must still show 2.
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PicListDetailActivity.class);
        PicListDetailActivity news = org.robolectric.Robolectric.buildActivity(PicListDetailActivity.class, open.putExtra("newSN", "1")).create().get();
        news.findViewById(R.id.shareBtn).performClick();
        waitForNetwork();
        assertEquals("2", text(root(news), R.id.picDetailCount));
    }
}
