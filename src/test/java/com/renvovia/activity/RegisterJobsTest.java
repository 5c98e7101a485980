/*
 * Walks LoginActivity's registration pages against the server: phone number, a confirm dialog, the
 * SMS code, then name and password. It then checks the account the server stored. view finds a
 * view on the page the pager shows, because pages share ids, and tap waits for network after each
 * click. Two more tests cover a seller area list whose first request fails and a phone that
 * already has an account.
 */
package com.renvovia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.stubserver.Account;
import com.renvovia.tool.MD5;
import com.renvovia.view.MyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A couple registers by phone, SMS code, nickname and password, and enters home. */
public class RegisterJobsTest extends HomeChainTestBase {
    private LoginActivity login;

    private View view(int id) {
        MyViewPager pager = (MyViewPager) login.findViewById(R.id.vp_pager_content_login);
        // The shown page is the child laid out at the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(id);
        return null;
    }

    private void tap(View v) throws InterruptedException {
        v.performClick();
        waitForNetwork();
    }

    @Test
    public void registerACoupleAccountAndEnterHome() throws Exception {
        String phone = newPhone();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(view(R.id.btn_second));
        tap(view(R.id.register_phone_next));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.register_phone_input)).setText("2345");
        tap(view(R.id.register_phone_next));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.register_phone_input)).setText(phone);
        tap(view(R.id.register_phone_next));
        // The number goes to the server only after the dialog's ensure button, and the dialog text
        // must repeat the phone.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.confirm_msg)).getText().toString().contains(phone));
        tap(confirm.findViewById(R.id.ensure_btn));
        assertEquals("短信已发送至 " + phone, ShadowToast.getTextOfLatestToast());

        ((TextView) view(R.id.et_code)).setText("12345");
        tap(view(R.id.btn_verify_code));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.et_code)).setText(code().equals("111111") ? "222222" : "111111");
        // Tapped with a six-digit code sure to differ from the real one: 222222 when the real code
        // is 111111, otherwise 111111.
        tap(view(R.id.btn_verify_code));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.et_code)).setText(code());
        // Tapped with the real code, read from the server's ticket for the app's token.
        tap(view(R.id.btn_verify_code));

        ((TextView) view(R.id.et_name)).setText("小王");
        ((TextView) view(R.id.et_password)).setText("12345");
        tap(view(R.id.submitButton));
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.et_password)).setText("123456");
        tap(view(R.id.submitButton));

        Account a = server.db.byPhone(phone);
        assertEquals("小王", a.AliasName);
        // This path creates an account of type 1 and keeps the password in encryptMD5 form.
        assertEquals(1, a.AccountType);
        assertEquals(MD5.encryptMD5("123456"), a.Password);
        assertEquals(a.AccountSN, RenvoViaApplication.getAccountSN());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellerRegistrationAsksAgainForAnAreaListTheServerFailed() throws Exception {
        JsonElement areas = server.db.seed.get("Area1s");
        // The Area1s seed is set to JSON null, so the first activity's area request gets nothing.
        // The finally puts it back even if that activity throws, since later tests read the same
        // seed.
        server.db.seed.add("Area1s", JsonNull.INSTANCE);
        try {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.setPage(9);
            waitForNetwork();
        } finally {
            server.db.seed.add("Area1s", areas);
        }
        // A fresh activity on page 9 must request the areas again rather than keep the empty
        // result, so that the province spinner fills.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.setPage(9);
        waitForNetwork();
        assertTrue(((Spinner) view(R.id.spn_seller_province)).getAdapter().getCount() > 0);
    }

    private String code() {
        return server.db.tickets.get(RenvoViaApplication.getToken()).code;
    }

    @Test
    public void aPhoneAlreadyRegisteredIsRefusedByTheServer() throws Exception {
        String phone = newPhone();
        account(phone, "123456", 1);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Page 5 is the registration page holding register_phone_input.
        login.setPage(5);
        waitForNetwork();
        ((TextView) view(R.id.register_phone_input)).setText(phone);
        tap(view(R.id.register_phone_next));
        tap(ShadowAlertDialog.getLatestDialog().findViewById(R.id.ensure_btn));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The server refused the phone, so the pager stays on the phone page.
        assertEquals(5, ((MyViewPager) login.findViewById(R.id.vp_pager_content_login)).getCurrentItem());
    }
}
