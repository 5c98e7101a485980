/*
 * Robolectric tests exercise EditWeddingPlanActivity, the step editor, and VoteActivity against
 * the stub server. Each test first calls wedding, which signs in a new account, creates its
 * wedding through the API and stores the account and plot SN in fields. open and stepEdit rely on
 * those fields, so wedding must run before either of them. open builds the editor with the extras
 * the step list passes. Changes made on screen are then checked by reading the step, poll or
 * comments back through post.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.renvovia.activity.EditWeddingPlanActivity;
import com.renvovia.activity.ServerListActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.activity.VoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The step editor's three tabs (edit, recommendations, comments) and polls. */
public class StepEditorTest extends TalkScreensBase {
    /**
     * Set by wedding and read by open, stepEdit and the tests' own posts; both stay null until
     * wedding runs.
     */
    private Map<String, Object> me;
    private String plot;

    /** A wedding led by a new signed-in account; answers the SN of its step i. */
    private String wedding(int i) throws Exception {
        me = account("新人", true);
        // The plot is created with groom, bride, date, level type and price type, and its PlotSN
        // comes back in the reply.
        plot = post("/api/plot/leadcreatew/", me, "GroomName", "张三", "BrideName", "李四", "WedDate", "2026-10-01",
                "LevelType", 2, "PriceType", 3).get("PlotSN").getAsString();
        // plotmine lists the account's plot with its generated Steps; index i picks the step, so 0
        // is the step titled "预订婚宴酒店", as the edit test expects.
        return post("/api/plot/plotmine/", me).getAsJsonArray("Steps").get(i).getAsJsonObject().get("StepSN").getAsString();
    }

    /** Opens the editor as the plot's step list does (PlotDetailPager's StepEditClickListener). */
    private EditWeddingPlanActivity open(String step) throws Exception {
        // StepStatus 1, IsSelf true and AccountType 1 are the extras for the account's own step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWeddingPlanActivity.class)
                .putExtra("PlotSN", plot).putExtra("StepSN", step).putExtra("StepStatus", 1)
                .putExtra("IsSelf", true).putExtra("AccountType", 1);
        // setup() runs the lifecycle through to visible, and the network wait lets the step's data
        // load before the tests read it.
        EditWeddingPlanActivity a = Robolectric.buildActivity(EditWeddingPlanActivity.class, intent).setup().get();
        waitForNetwork();
        return a;
    }

    private JsonObject stepEdit(String step) throws Exception {
        // Reads the step back from the server, so tests check what was stored rather than what is
        // on screen.
        return post("/api/plot/stepedit/", me, "PlotSN", plot, "StepSN", step);
    }

    @Test
    public void editAStepWithAPhotoAndTheEmptyTitleCheck() throws Exception {
        String step = wedding(0);
        EditWeddingPlanActivity a = open(step);
        EditText title = (EditText) a.findViewById(R.id.plan_content_edit);
        assertEquals("预订婚宴酒店", title.getText().toString());
        // A single space is rejected as empty, so the title is trimmed before it is checked.
        title.setText(" ");
        click(a.findViewById(android.R.id.content), R.id.confirm_txt);
        assertEquals("标题不能为空.", toast());
        title.setText("订酒店和婚车");
        ((EditText) a.findViewById(R.id.plan_note_edit)).setText("十桌");
        // The photo goes into Bimp.tempSelectBitmap, the static selection list, instead of being
        // picked from a gallery; the grid is then asked to lay out again.
        ImageItem photo = new ImageItem();
        photo.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Bimp.tempSelectBitmap.add(photo);
        a.findViewById(R.id.noScrollgridview).requestLayout();
        waitForNetwork();
        a.findViewById(R.id.confirm_txt).performClick();
        // Saving sends the step and closes the editor; afterwards the server holds the new title,
        // the note and one image.
        until(a::isFinishing);
        JsonObject d = stepEdit(step);
        assertEquals("订酒店和婚车|十桌|1", d.getAsJsonObject("Step").get("StepTitle").getAsString() + "|"
                + d.getAsJsonObject("Step").get("Note").getAsString() + "|" + d.getAsJsonArray("Images").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void voteInAStepsSingleChoicePoll() throws Exception {
        String step = wedding(1);
        // VoteType 1 is shown below to allow one choice; item titles are sent as one string split
        // on |, giving two options.
        post("/api/plot/votecreatew/", me, "PlotSN", plot, "StepSN", step, "VoteTitle", "哪家影楼", "VoteType", 1,
                "ItemTitles", "金夫人|薇薇新娘");
        EditWeddingPlanActivity a = open(step);
        LinearLayout rows = (LinearLayout) a.findViewById(R.id.ll_vote_option);
        assertEquals("哪家影楼|2", text(a.findViewById(android.R.id.content), R.id.tv_vote_title) + "|" + rows.getChildCount());
        CheckBox first = (CheckBox) rows.getChildAt(0).findViewById(R.id.cb_option);
        CheckBox second = (CheckBox) rows.getChildAt(1).findViewById(R.id.cb_option);
        // Checking the second option unchecks the first, and the counts change on screen at once:
        // 1 for the second option, 0 for the first.
        first.performClick();
        second.performClick();
        assertEquals("false|true|1|0", first.isChecked() + "|" + second.isChecked() + "|"
                + text(rows.getChildAt(1), R.id.pb_num) + "|" + text(rows.getChildAt(0), R.id.pb_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_vote_ok).getVisibility());
        // Only the confirm button sends the vote; the server then shows VoteAmt 0 and 1.
        click(a.findViewById(android.R.id.content), R.id.btn_vote_ok);
        assertEquals("投票成功", toast());
        JsonArray items = stepEdit(step).getAsJsonObject("Vote").getAsJsonArray("Items");
        assertEquals("0|1", items.get(0).getAsJsonObject().get("VoteAmt") + "|" + items.get(1).getAsJsonObject().get("VoteAmt"));
    }

    @Test
    public void startAPollFromTheStepAndTheTwoOptionsCheck() throws Exception {
        String step = wedding(2);
        EditWeddingPlanActivity editor = open(step);
        // The vote button starts VoteActivity, which is built here from that intent so it gets the
        // step's extras.
        editor.findViewById(R.id.btn_vote).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, next).setup().get();
        View root = vote.findViewById(android.R.id.content);
        ((EditText) vote.findViewById(R.id.voteTitleInput)).setText("礼服颜色");
        ((EditText) vote.findViewById(R.id.et_option1)).setText("白色");
        // A title with only one option is refused with the two-options toast.
        click(root, R.id.voteSubmitButton);
        assertEquals("至少填写两个选项", toast());
        ((EditText) vote.findViewById(R.id.et_option2)).setText("香槟色");
        // The submit answers asynchronously, so the toast count is taken first and the test waits
        // for a new toast.
        int toasts = ShadowToast.shownToastCount();
        vote.findViewById(R.id.voteSubmitButton).performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("恭喜您,发起投票成功!", toast());
        // The step now carries the poll, with its title and two items.
        JsonObject v = stepEdit(step).getAsJsonObject("Vote");
        assertEquals("礼服颜色|2", v.get("VoteTitle").getAsString() + "|" + v.getAsJsonArray("Items").size());
    }

    @Test
    public void recommendationsForAStepOpenTheirPages() throws Exception {
        wedding(0);
        // A new step is titled for the category name both vendors below are given, and they are
        // the ones recommended for it.
        String step = post("/api/plot/stepcreatew/", me, "PlotSN", plot, "StepTitle", "请喜糖师做喜糖").get("StepSN").getAsString();
        Map<String, Object> solor = VendorPagesTest.vendor("糖小姐", 2, false, "CateXSN", "9", "CateXName", "喜糖师");
        VendorPagesTest.vendor("甜蜜坊", 3, false, "CateXSN", "9", "CateXName", "喜糖师", "SellerName", "甜蜜坊喜糖", "Profile", "手工喜糖");
        // Sets the account's token and stamp on the application before the editor opens.
        RenvoViaApplication.setToken((String) me.get("Token"));
        RenvoViaApplication.setStamp((String) me.get("Stamp"));
        EditWeddingPlanActivity a = open(step);
        // The second tab hides the confirm button and lists one solor and one seller; the seller
        // row shows its SellerName.
        click(a.findViewById(android.R.id.content), R.id.title_2_txt);
        assertEquals(View.GONE, a.findViewById(R.id.confirm_txt).getVisibility());
        ListView solors = (ListView) a.findViewById(R.id.solor_listview);
        ListView sellers = (ListView) a.findViewById(R.id.seller_listview);
        assertEquals("1|糖小姐|1|甜蜜坊喜糖", solors.getCount() + "|" + text(row(solors, 0), R.id.tv_name) + "|"
                + sellers.getCount() + "|" + text(row(sellers, 0), R.id.tv_name));
        // A solor row opens SolorDetailActivity with that account's SN as an int extra, and the
        // more link opens ServerListActivity.
        row(solors, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SolorDetailActivity.class.getName() + "|" + sn(solor),
                detail.getComponent().getClassName() + "|" + detail.getIntExtra("accountSN", -1));
        a.findViewById(R.id.tv_more_seller).performClick();
        assertEquals(ServerListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readAndPostStepCommentsAndTheEmptyCheck() throws Exception {
        String step = wedding(0);
        EditWeddingPlanActivity a = open(step);
        View root = a.findViewById(android.R.id.content);
        // The comments tab heads its list with the step's title.
        click(root, R.id.title_3_txt);
        assertEquals("预订婚宴酒店", text(root, R.id.tv_item_title));
        click(root, R.id.iv_send);
        assertEquals("请输入评论内容.", toast());
        ((EditText) a.findViewById(R.id.et_input)).setText("酒店定好了");
        click(root, R.id.iv_send);
        ListView list = (ListView) a.findViewById(R.id.lv_comment);
        // After one send the counter reads "评论  1" (with two spaces) and the new comment is the
        // first row; the server's centlist holds the same text.
        assertEquals("评论  1|酒店定好了", text(root, R.id.tv_comment_count) + "|" + text(row(list, 0), R.id.itemcomment));
        JsonObject cent = post("/api/plot/centlist/", me, "PlotSN", plot, "StepSN", step).getAsJsonArray("Cents")
                .get(0).getAsJsonObject();
        assertEquals("酒店定好了", cent.get("TextNote").getAsString());
    }

    @Test
    public void replyToACommentCarriesTheAtTarget() throws Exception {
        String step = wedding(0);
        String first = post("/api/plot/centcreatew/", me, "PlotSN", plot, "StepSN", step, "TextNote", "先看场地")
                .get("CentSN").getAsString();
        EditWeddingPlanActivity a = open(step);
        View root = a.findViewById(android.R.id.content);
        click(root, R.id.title_3_txt);
        ListView list = (ListView) a.findViewById(R.id.lv_comment);
        // Tapping reply on a row sets the input hint to the author's alias, here the account's own
        // name.
        row(list, 0).findViewById(R.id.replyView).performClick();
        assertEquals("回复 新人", ((EditText) a.findViewById(R.id.et_input)).getHint().toString());
        ((EditText) a.findViewById(R.id.et_input)).setText("周六去");
        click(root, R.id.iv_send);
        // Index 0 of centlist is the reply, not the earlier comment, so the list comes newest
        // first.
        JsonObject reply = post("/api/plot/centlist/", me, "PlotSN", plot, "StepSN", step).getAsJsonArray("Cents")
                .get(0).getAsJsonObject();
        // The reply keeps the earlier comment's SN as ParentSN, "@" plus the author's alias as
        // AtNote, and the author's SN as At2SN.
        assertEquals("周六去|" + first + "|@新人|" + sn(me), reply.get("TextNote").getAsString() + "|"
                + reply.get("ParentSN").getAsString() + "|" + reply.get("AtNote").getAsString() + "|" + reply.get("At2SN"));
    }
}
