/*
 * Drives MainActivity, the home screen, through its tabs, chat unread badge, popup menu rows,
 * share sheet, log out and the professional's first tab. Most tests reach home through home(type),
 * which builds MainActivity from the intent a saved login produced and waits for the network; the
 * chat test builds it itself after sending a message. started() reads the next started activity
 * from the shadow, so each assertion consumes one intent in turn. menu(row) opens the popup and
 * clicks one row of its seven-row list.
 */
package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.view.MyViewPager;
import com.sydedex.CallManager;
import com.sydedex.activity.ChatActivity;
import com.sydedex.utils.ChatHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home with its tabs, the chat badge, the menu, share, log out, the professional menu. */
public class HomeJobsTest extends HomeChainTestBase {
    /**
     * Set by home or by a test before any helper reads it.
     */
    private MainActivity main;

    private void home(int type) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, loggedIn(type)).setup().get();
        waitForNetwork();
    }

    private String started() {
        Intent i = shadowOf(main).getNextStartedActivity();
        // Gives the class name for an explicit intent, the action for an implicit one, and null if
        // nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** Opens the menu and taps its row. */
    private void menu(int row) {
        main.findViewById(R.id.menu_button).performClick();
        // The menu is the application's latest popup window; checking for seven rows keeps the row
        // indexes the tests use valid.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        assertEquals(7, list.getCount());
        // Builds the row's view from the adapter and clicks that view, so only a click listener
        // set on the row view itself is exercised, not the list's item click.
        list.getAdapter().getView(row, null, list).performClick();
    }

    @Test
    public void homeHasThreeTabs_aTabTapTurnsThePage() throws Exception {
        // Type 1 account, so home shows the three-tab layout without the professional menu.
        home(1);
        MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Taps the whole third tab and then only the second tab's label; both turn the pager, to
        // index 2 and then 1.
        main.findViewById(R.id.third_tab).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.second_tab_label).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homeJoinsChat_andShowsTheUnreadCountOnTheBadgeAndTheMenu() throws Exception {
        String from = newPhone();
        // Two type-2 accounts: from sends, me receives and later opens home.
        account(from, "123456", 2);
        String me = newPhone();
        account(me, "123456", 2);
        android.app.Activity sender = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The sender logs into chat from a plain activity under alias "A", so the message reaches
        // me from another account.
        ChatHelper.saveAccountInfo(sender, "" + server.db.byPhone(from).AccountSN, HLSAPI.HXPASS, "A");
        ChatHelper.loginToChat(sender);
        // Idles the main looper so the sender's chat login finishes before ChatActivity sends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // ChatActivity is addressed to me's AccountSN; one send leaves me exactly one unread
        // message.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("accountSN", "" + server.db.byPhone(me).AccountSN).putExtra("aliasName", "B")).setup().get();
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        // loggedIn(me) logs the sender out of chat and logs me in, so the badge counts what the
        // server holds for me.
        main = Robolectric.buildActivity(MainActivity.class, loggedIn(me)).setup().get();
        assertTrue(CallManager.getInstance().isLoggedIn());
        TextView badge = (TextView) main.findViewById(R.id.title_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        main.findViewById(R.id.menu_button).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        // Row 1 is the messages row (menu(1) opens MyMessageActivity), and its num field shows the
        // same count as the badge.
        assertEquals("1", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void theMenuOpensMessagesWalletSettingsFeedbackAndOwnProfile_searchOpensSearch() throws Exception {
        home(2);
        // Menu rows: 0 own profile, 1 messages, 2 wallet, 3 share, 4 settings, 5 feedback, 6 log
        // out.
        menu(1);
        assertEquals(MyMessageActivity.class.getName(), started());
        menu(2);
        assertEquals(MyWalletActivity.class.getName(), started());
        menu(4);
        assertEquals(SettingActivity.class.getName(), started());
        menu(5);
        assertEquals(MyFeedBackActivity.class.getName(), started());
        menu(0);
        // Checked by hand because the profile intent must also carry the logged-in account's
        // AccountSN as the int extra accountSN.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(SolorDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(RenvoViaApplication.getAccountSN(), profile.getIntExtra("accountSN", 0));
        // A row tap also closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        main.findViewById(R.id.button_search).performClick();
        assertEquals(SearchAllActivity.class.getName(), started());
    }

    @Test
    public void shareHandsTheAppsDownloadTextToTheSystemShare() throws Exception {
        home(2);
        // Row 3 opens an AlertDialog sheet; its item 2 wraps a send intent in the system chooser.
        menu(3);
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(sheet).clickOnItem(2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the start of the shared text is checked, not the rest of it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("下载喜宴汇"));
    }

    @Test
    public void logOutForgetsTheLoginAndChat_andReturnsToLogin() throws Exception {
        home(2);
        menu(6);
        // Log out clears both saved login keys and the chat session, starts LoginActivity and
        // finishes home.
        assertNull(SharedPreferencesUtil.getString(main, "AccountID", null));
        assertNull(SharedPreferencesUtil.getString(main, "Loginpass", null));
        assertFalse(CallManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aProfessionalsFirstTabIsTheirMenu() throws Exception {
        home(2);
        // For a type-2 account the first tab's label changes and the tab holds the account's name
        // and a three-row list.
        assertEquals("我的", ((TextView) main.findViewById(R.id.first_tab_label)).getText().toString());
        assertEquals(RenvoViaApplication.getAliasName(), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ListView rows = (ListView) main.findViewById(R.id.lv_main);
        assertEquals(3, rows.getCount());
        // Clicking position 0 with a null view goes to the list's item click listener, which opens
        // MyJoinedWeddingActivity for row 0.
        rows.performItemClick(null, 0, 0);
        assertEquals(MyJoinedWeddingActivity.class.getName(), started());
        // The head area opens the account's own profile.
        main.findViewById(R.id.rl_head).performClick();
        assertEquals(SolorDetailActivity.class.getName(), started());
    }
}
