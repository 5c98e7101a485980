/*
 * Drives LoginActivity under Robolectric against the server object from HomeChainTestBase. A saved
 * phone and password in shared preferences log in on start, and the pager's pages take a phone and
 * password, or a phone, an SMS code and a new password. Each tap is followed by waitForNetwork, so
 * a server answer and its toast have arrived before the next assertion. Each test then reads back
 * both the screen (page, latest toast, next started activity) and the server's store. Empty or
 * malformed fields get a toast on the same page, so several checks can run one after another on
 * one page.
 */
package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.stubserver.Store;
import com.renvovia.tool.MD5;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.view.MyViewPager;
import com.sydedex.CallManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Saved login, login by phone and password, password recovery by SMS code. */
public class LoginJobsTest extends HomeChainTestBase {
    private LoginActivity login;

    private void open() {
        // A saved password makes the activity log in by itself on setup, as the first tests show.
        // It is cleared first so the activity stays on its login pages.
        SharedPreferencesUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "Loginpass", null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private int page() {
        return ((MyViewPager) login.findViewById(R.id.vp_pager_content_login)).getCurrentItem();
    }

    /** The view of that id on the page shown (several pages use one id). */
    private View view(int id) {
        MyViewPager pager = (MyViewPager) login.findViewById(R.id.vp_pager_content_login);
        // The shown page is the child whose left edge equals the pager's scroll offset. With pages
        // 360 px wide and a scrollX of 720, that is the child laid out at 720, which is page 2.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(id);
        // Null when no child lines up with the scroll offset.
        return null;
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private void tap(int id) throws InterruptedException {
        view(id).performClick();
        // Waits until the request the click started has answered, before the caller reads toasts
        // or pages.
        waitForNetwork();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aSavedLoginLogsInAndOpensHome() throws Exception {
        Intent home = loggedIn(1);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, RenvoViaApplication.getAccountType());
        // The token the app holds must be an open session in the server's store, not only a local
        // value.
        assertTrue(server.db.sessions.containsKey(RenvoViaApplication.getToken()));
        assertTrue(CallManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSavedLoginTheServerRefusesShowsTheLoginPages() throws Exception {
        SharedPreferencesUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "AccountID", newPhone());
        // A phone from newPhone, saved with a password the server does not accept for it, so the
        // automatic login on start must fail.
        SharedPreferencesUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "Loginpass", MD5.encryptMD5("123456"));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForNetwork();
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, page());
        assertTrue(view(R.id.btn_first).isShown());
    }

    @Test
    public void aSavedLoginWithNoNetworkShowsTheLoginPages() throws Exception {
        SharedPreferencesUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "AccountID", newPhone());
        SharedPreferencesUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "Loginpass", MD5.encryptMD5("123456"));
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity does not log in, so the page is read without any
        // waitForNetwork.
        shadowOf(cm).setActiveNetworkInfo(null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(0, page());
        assertTrue(view(R.id.btn_first).isShown());
    }

    @Test
    public void loginChecksTheFields_thenTheServerTheRest() throws Exception {
        String phone = newPhone();
        account(phone, "secret1", 2);
        open();
        tap(R.id.btn_first);
        assertEquals(1, page());
        tap(R.id.bt_sign_in);
        assertEquals("请输入手机号", toast());
        type(R.id.et_phone, "1234567");
        tap(R.id.bt_sign_in);
        assertEquals("请输入正确的手机号", toast());
        type(R.id.et_phone, phone);
        tap(R.id.bt_sign_in);
        assertEquals("请输入密码", toast());
        // Five characters are refused on the screen with their own toast. The longer wrong
        // password below is the first one answered by the server.
        type(R.id.et_passworld, "12345");
        tap(R.id.bt_sign_in);
        assertEquals("密码错误", toast());
        type(R.id.et_passworld, "secret2");
        tap(R.id.bt_sign_in);
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(R.id.et_passworld, "secret1");
        tap(R.id.bt_sign_in);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Loginpass now holds the encryptMD5 form of the password, the same form the saved-login
        // tests write before starting the activity.
        assertEquals(MD5.encryptMD5("secret1"), SharedPreferencesUtil.getString(login, "Loginpass", null));
        assertEquals(2, RenvoViaApplication.getAccountType());
        // For an eleven-digit phone such as 13800001234, this expects U1234, the part from index 7
        // on.
        assertEquals("U" + phone.substring(7), RenvoViaApplication.getAliasName());
    }

    @Test
    public void recoveryBySmsCodeSetsANewPasswordAndEntersHome() throws Exception {
        String phone = newPhone();
        account(phone, "forgot1", 1);
        open();
        // Jumps straight to page 1, the login form, without the btn_first tap.
        login.setPage(1);
        tap(R.id.bt_register);
        assertEquals(2, page());
        tap(R.id.btn_send_phone);
        assertEquals("请输入手机号", toast());
        type(R.id.et_phone, "12345678901");
        tap(R.id.btn_send_phone);
        assertEquals("你输入的手机号有误", toast());
        type(R.id.et_phone, phone);
        tap(R.id.btn_send_phone);
        assertEquals("短信已发送至:" + phone, toast());
        assertEquals(3, page());

        type(R.id.et_code, "000000");
        tap(R.id.btn_user_submit);
        assertEquals("验证码错误", toast());
        // The SMS code is read from the ticket the server keeps under the app's current token, so
        // the right code is known without any SMS.
        Store.Ticket ticket = server.db.tickets.get(RenvoViaApplication.getToken());
        type(R.id.et_code, ticket.code);
        tap(R.id.btn_user_submit);
        assertEquals(4, page());

        type(R.id.edt_pass, "12345");
        tap(R.id.btn_submit);
        assertEquals("密码长度不能小于6", toast());
        type(R.id.edt_pass, "newpass");
        tap(R.id.btn_submit);
        // The server's record now holds the new password in encryptMD5 form.
        assertEquals(MD5.encryptMD5("newpass"), server.db.byPhone(phone).Password);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResendButtonCountsDownFrom120_thenOffersTheCodeAgain() throws Exception {
        open();
        login.setPage(2);
        Thread.sleep(300);
        Button resend = (Button) login.findViewById(R.id.btn_code);
        assertEquals(false, resend.isEnabled());
        // Runs main-looper tasks one at a time, at most 50, and stops at the first text containing
        // 秒. This way the first countdown value is seen before idle() runs the rest.
        for (int i = 0; i < 50 && !resend.getText().toString().contains("秒"); i++) shadowMainLooper().runOneTask();
        assertEquals("120秒后重新获取", resend.getText().toString());
        shadowMainLooper().idle();
        assertTrue(resend.isEnabled());
        assertEquals("重新获取验证码", resend.getText().toString());
    }
}
