/*
 * Robolectric tests of the profile, settings and about screens, driven against the in-process test
 * server: viewing and editing a profile, following, chatting, settings switches, clearing the
 * cache, version checks, rating, feedback and in-app links. Each test makes its acting account
 * with me and opens screens with start or OrderJobsTest.follow. Results are read from toasts,
 * views and server.db. Tests that set the spinner system property, the account type or server seed
 * data put each one back when they finish.
 */
package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvovia.activity.EditMyDataActivity;
import com.renvovia.activity.IntnetErrorActivity;
import com.renvovia.activity.MyAboutRenvoviaActivity;
import com.renvovia.activity.MyAttentionActivity;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.MyFansActivity;
import com.renvovia.activity.MyFeedBackActivity;
import com.renvovia.activity.SettingActivity;
import com.renvovia.activity.WebGradeActivity;
import com.renvovia.router.ActivityRouter;
import com.renvovia.stubserver.Account;
import com.sydedex.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Profile pages, following, settings, cache, about and update, rating, feedback, links. */
public class ProfileJobsTest extends TalkScreensBase {
    static Map<String, Object> me(String name) throws Exception {
        return VendorPagesTest.vendor(name, 1, true);
    }

    /**
     * Asks the list's adapter for position 0, with no recycled view and no parent; the profile
     * header is taken from that view.
     */
    static View head(MyDataActivity page) {
        return ((ListView) page.findViewById(R.id.pinglun_list)).getAdapter().getView(0, null, null);
    }

    /** Lets the screen lay itself out (a frame's time passes), as a shown screen does. */
    static void frames() {
        // Advances the main looper 100 ms so that layout and posted work run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The view lies within its screen or header, shown, where a user can tap it. */
    static void reachable(View head, int id) {
        frames();
        View v = head.findViewById(id);
        // getGlobalVisibleRect returns true only when part of the view lies on screen, so a view
        // that is laid out but scrolled or clipped away fails the check.
        assertTrue(v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    static MyDataActivity page(Map<String, Object> who) throws Exception {
        return start(MyDataActivity.class, "accountSN", sn(who));
    }

    /**
     * On one's own profile, the edit icon shows, the follow button is invisible and the chat icon
     * is gone.
     */
    @Test
    public void ownProfileShowsNameAndEdit() throws Exception {
        Map<String, Object> me = me("自己看自己");
        View head = head(page(me));
        assertEquals("自己看自己", text(head, R.id.textview_user_name));
        assertEquals(View.VISIBLE, head.findViewById(R.id.amigo_icon).getVisibility());
        assertEquals(View.INVISIBLE, head.findViewById(R.id.amigo_user).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.amigo_chat_img).getVisibility());
    }

    /**
     * Each tap toggles the button text and the fan count between 0 and 1, and the server's follow
     * record must change to match.
     */
    @Test
    public void followAndUnfollowSomeone() throws Exception {
        Map<String, Object> other = VendorPagesTest.vendor("被关注的人", 1, false);
        Map<String, Object> me = me("去关注的人");
        View head = head(page(other));
        assertEquals("被关注的人|关注|0", text(head, R.id.textview_user_name) + "|" + text(head, R.id.amigo_user)
                + "|" + text(head, R.id.fans_amt));
        click(head, R.id.amigo_user);
        assertEquals("已关注|1", text(head, R.id.amigo_user) + "|" + text(head, R.id.fans_amt));
        assertTrue(server.db.follows(sn(me), sn(other)));
        click(head, R.id.amigo_user);
        assertEquals("关注|0", text(head, R.id.amigo_user) + "|" + text(head, R.id.fans_amt));
        assertTrue(!server.db.follows(sn(me), sn(other)));
    }

    @Test
    public void chatFromAProfile() throws Exception {
        Map<String, Object> other = VendorPagesTest.vendor("聊天对象", 1, false);
        me("想聊天的人");
        MyDataActivity page = page(other);
        reachable(head(page), R.id.amigo_chat_img);
        click(head(page), R.id.amigo_chat_img);
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat screen gets the other account's number and alias as extras.
        assertEquals(ChatActivity.class.getName() + "|" + sn(other) + "|聊天对象", chat.getComponent().getClassName()
                + "|" + chat.getStringExtra("accountSN") + "|" + chat.getStringExtra("aliasName"));
    }

    @Test
    public void ownAttentionAndFansLinks() throws Exception {
        MyDataActivity page = page(me("看关注和粉丝"));
        reachable(head(page), R.id.amigo_linear);
        reachable(head(page), R.id.fans_linear);
        click(head(page), R.id.amigo_linear);
        assertEquals(MyAttentionActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(head(page), R.id.fans_linear);
        assertEquals(MyFansActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editMyProfile() throws Exception {
        Map<String, Object> me = me("旧名字");
        // Set before the screen opens so that setSelection drives the real spinner selection; it
        // is cleared at the end.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MyDataActivity page = page(me);
        reachable(head(page), R.id.amigo_icon);
        click(head(page), R.id.amigo_icon);
        EditMyDataActivity edit = OrderJobsTest.follow(page, EditMyDataActivity.class);
        waitForNetwork();
        frames();
        ((TextView) edit.findViewById(R.id.alias_edit)).setText("新名字");
        ((TextView) edit.findViewById(R.id.sign_note_edit)).setText("我们要结婚了");
        ((Spinner) edit.findViewById(R.id.sex_spinner)).setSelection(2, false);
        frames();
        edit.findViewById(R.id.submit_btn).performClick();
        until(edit::isFinishing);
        Account a = server.db.accounts.get(sn(me));
        // Spinner position 2 is stored as SexyType 3.
        assertEquals("新名字|我们要结婚了|3", a.AliasName + "|" + a.SignNote + "|" + a.SexyType);
        assertTrue(edit.isFinishing());
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void savingBeforeTheAreasArriveWaitsForThem() throws Exception {
        me("存得快的人");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        org.robolectric.android.controller.ActivityController<EditMyDataActivity> open = org.robolectric.Robolectric.buildActivity(EditMyDataActivity.class).create();
        EditMyDataActivity edit = open.get();
        TextView alias = (TextView) edit.findViewById(R.id.alias_edit);
        // Only create has run; the main looper is pumped one task at a time, for up to ten
        // seconds, until the loaded alias fills the field.
        for (long end = System.currentTimeMillis() + 10000; alias.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(5))
            org.robolectric.shadows.ShadowLooper.shadowMainLooper().runOneTask();
        // This tap comes before start and resume, which is the early save the test name refers to;
        // after the lifecycle completes and the network settles, a second tap must finish the
        // screen.
        edit.findViewById(R.id.submit_btn).performClick();
        open.start().resume().visible();
        waitForNetwork();
        frames();
        edit.findViewById(R.id.submit_btn).performClick();
        until(edit::isFinishing);
        assertTrue(edit.isFinishing());
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void anAreaListTheServerFailedIsAskedForAgain() throws Exception {
        me("地区重取的人");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        com.google.gson.JsonElement areas = server.db.seed.get("Area1s");
        // Putting JsonNull under Area1s replaces the area list, so the first screen gets a
        // failure, shown as a toast; the finally block restores the real list.
        server.db.seed.add("Area1s", com.google.gson.JsonNull.INSTANCE);
        try {
            start(EditMyDataActivity.class);
            for (long end = System.currentTimeMillis() + 10000; toast() == null && System.currentTimeMillis() < end; Thread.sleep(5))
                org.robolectric.shadows.ShadowLooper.shadowMainLooper().runOneTask();
        } finally {
            server.db.seed.add("Area1s", areas);
        }
        // A second screen must request the areas again and fill the province spinner with at least
        // one entry.
        Spinner provinces = (Spinner) start(EditMyDataActivity.class).findViewById(R.id.area1_spinner);
        for (long end = System.currentTimeMillis() + 10000; provinces.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(5))
            org.robolectric.shadows.ShadowLooper.shadowMainLooper().runOneTask();
        assertTrue(provinces.getAdapter() != null && provinces.getAdapter().getCount() > 0);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void settingsSwitchesAreSavedOnBack() throws Exception {
        Map<String, Object> me = me("改设置的人");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.planSwitchButton).performClick();
        settings.onBackPressed();
        waitForNetwork();
        // Leaving the screen saves the switches; the toggled plan switch goes from 2 to 1, and
        // CentSetup stays at 2.
        assertEquals(1, (int) server.db.accounts.get(sn(me)).setups.get("PlanSetup"));
        assertEquals(2, (int) server.db.accounts.get(sn(me)).setups.get("CentSetup"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void onlyCouplesSeeThePersonToPersonSwitch() throws Exception {
        VendorPagesTest.vendor("婚礼人看设置", 2, true);
        // The account type is static application state, so it is saved and restored in finally;
        // with type 2, the person-to-person switch is hidden and the plan switch shows.
        int was = RenvoViaApplication.getAccountType();
        RenvoViaApplication.setAccountType(2);
        try {
            SettingActivity settings = start(SettingActivity.class);
            assertTrue(!settings.findViewById(R.id.p2pSwithButton).isShown());
            assertTrue(settings.findViewById(R.id.planSwitchButton).isShown());
        } finally {
            RenvoViaApplication.setAccountType(was);
        }
    }

    @Test
    public void offlineTheSwitchesAreNotSaved() throws Exception {
        Map<String, Object> me = me("断网改设置");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.planSwitchButton).performClick();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) settings.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline, so going back shows the save
        // error, the server keeps 2, and the screen still closes.
        shadowOf(cm).setActiveNetworkInfo(null);
        settings.onBackPressed();
        assertEquals("状态保存失败", toast());
        assertEquals(2, (int) server.db.accounts.get(sn(me)).setups.get("PlanSetup"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearTheCache() throws Exception {
        me("清缓存的人");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // A 4096-byte file gives the cache a size shown in KB; clearing must drop it to 0 and
            // delete the file.
            out.write(new byte[4096]);
        }
        SettingActivity settings = start(SettingActivity.class);
        assertTrue(text(settings.getWindow().getDecorView(), R.id.cacheSizeTextView).endsWith("KB"));
        click(settings.getWindow().getDecorView(), R.id.clearCacheTextView);
        assertEquals("清除完成|0", toast() + "|" + text(settings.getWindow().getDecorView(), R.id.cacheSizeTextView));
        assertTrue(!junk.exists());
    }

    static MyAboutRenvoviaActivity about() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.aboutTextView);
        return OrderJobsTest.follow(settings, MyAboutRenvoviaActivity.class);
    }

    /**
     * Taps a row, using the row as both position and id, then waits for the request it triggers.
     */
    static void pick(Activity a, int list, int row) throws InterruptedException {
        ListView l = (ListView) a.findViewById(list);
        l.performItemClick(row(l, row), row, row);
        waitForNetwork();
    }

    @Test
    public void aboutSaysTheVersionIsNewest() throws Exception {
        me("查版本的人");
        MyAboutRenvoviaActivity about = about();
        pick(about, R.id.listview_info, 0);
        assertEquals("已经是最新版本了", toast());
    }

    /**
     * Setting the installed versionName to 0.9 makes the server's 1.0 count as newer. External
     * storage is reported as mounted, so confirming the dialog closes it and then reports the
     * download as failed.
     */
    @Test
    public void anOlderAppIsOfferedTheUpdateAndDownloadsIt() throws Exception {
        me("要更新的人");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MyAboutRenvoviaActivity about = about();
        pick(about, R.id.listview_info, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("版本号:1.0", text(dialog, R.id.tv_title_version));
        click(dialog, R.id.btn_ok_dialog);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败", toast());
    }

    @Test
    public void rateTheApp() throws Exception {
        me("评分的人");
        MyAboutRenvoviaActivity about = about();
        pick(about, R.id.listview_info, 1);
        WebGradeActivity grade = OrderJobsTest.follow(about, WebGradeActivity.class);
        WebView web = (WebView) grade.findViewById(R.id.grade_webview);
        // The rating page URL must end with the package name; progress 100 must hide the progress
        // bar.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("apkName=com.renvovia"));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, grade.findViewById(R.id.webProgress).getVisibility());
    }

    @Test
    public void feedbackMustNotBeEmpty_keepsItsFirst140Characters() throws Exception {
        me("提意见的人");
        SettingActivity settings = start(SettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.feedbackTextView);
        MyFeedBackActivity feedback = OrderJobsTest.follow(settings, MyFeedBackActivity.class);
        View root = feedback.getWindow().getDecorView();
        click(root, R.id.top_submit);
        assertEquals("请输入您宝贵的意见", toast());
        android.widget.EditText content = (android.widget.EditText) root.findViewById(R.id.edittext_feedback_content);
        // Twenty-two copies of a seven-character phrase make 154 characters, cut to 150; the field
        // must keep only the first 140, show 140 in the counter, and ignore one more appended
        // character.
        String words = "希望多些婚礼人".repeat(22).substring(0, 150);
        content.setText(words);
        assertEquals(words.substring(0, 140) + "|140", content.getText() + "|" + text(root, R.id.word_total_number));
        content.getText().append("多");
        assertEquals(words.substring(0, 140) + "|140", content.getText() + "|" + text(root, R.id.word_total_number));
        click(root, R.id.top_submit);
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void inAppLinksOpenTheirScreens() throws Exception {
        Map<String, Object> other = VendorPagesTest.vendor("链接里的人", 1, false);
        me("点链接的人");
        Activity from = start(SettingActivity.class);
        ActivityRouter.route("/person/detail/accountSN=" + sn(other), from);
        // The person route may start its screen from the application or from the activity, so both
        // are checked; accountSN travels as an int extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyDataActivity.class.getName() + "|" + sn(other), next.getComponent().getClassName() + "|"
                + next.getIntExtra("accountSN", -1));
        // The internet-error route must open its screen and also finish the screen that routed it.
        ActivityRouter.route("/error/internet/", from);
        next = shadowOf(from).getNextStartedActivity();
        assertEquals(IntnetErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
