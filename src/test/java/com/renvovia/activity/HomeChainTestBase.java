/*
 * Sets up accounts and a saved login for tests that start from the launcher chain's screens.
 * account takes a register ticket from the shared server's store and marks it verified, posts the
 * create request with that ticket's token and code, then makes the matching chat account named
 * from the stored AccountSN. loggedIn(type) makes a fresh account with the fixed password and
 * passes its phone to loggedIn(phone). That method writes the saved login, runs LoginActivity,
 * waits for the network and returns the intent LoginActivity started.
 */
package com.renvovia.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.renvovia.AppTestBase;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.MD5;
import com.renvovia.tool.SharedPreferencesUtil;
import com.sydedex.CallManager;
import com.sydedex.utils.ChatHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Accounts on the stand-in server and a saved login, as the launcher chain's screens find them. */
public abstract class HomeChainTestBase extends AppTestBase {
    /**
     * Seeded from the clock modulo 10,000,000, so runs started at different times tend to begin at
     * different numbers; the counter is shared by every subclass.
     */
    private static long next = System.currentTimeMillis() % 10000000L;

    /**
     * Synchronized so two callers never get the same counter value; the counter keeps its last
     * eight digits, zero-padded, so next at 41 gives "13700000042".
     */
    protected static synchronized String newPhone() {
        return "137" + String.format("%08d", ++next % 100000000L);
    }

    /** Registers phone with password and account type on the server and in chat, as registration does. */
    protected static void account(String phone, String password, int type) throws Exception {
        // The ticket is marked verified straight in the store, so no code-check request is needed
        // before the create request below uses its token and code.
        com.renvovia.stubserver.Store.Ticket t = server.db.issue(phone, "register");
        t.verified = true;
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/person/createw/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // AliasName is "U" plus the phone from index 7, the last four digits of an
            // eleven-digit number: "13700000042" gives "U0042".
            out.write(String.format("{\"Token\":\"%s\",\"Code\":\"%s\",\"AliasName\":\"U%s\",\"Password\":\"%s\",\"AccountType\":%d}",
                    t.token, t.code, phone.substring(7), MD5.encryptMD5(password), type).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes the request run, and getInputStream throws on an error
        // status, so a failed registration fails the test here.
        c.getInputStream().close();
        // The chat name comes from the AccountSN the server assigned, so this lookup has to follow
        // the create request.
        String chatName = ChatHelper.toChatName(String.valueOf(server.db.byPhone(phone).AccountSN));
        EMChatManager.getInstance().createAccountOnServer(chatName, HLSAPI.HXPASS);
    }

    /** A new account of that type, logged in from a saved login (see the other loggedIn). */
    protected static Intent loggedIn(int type) throws Exception {
        String phone = newPhone();
        account(phone, "123456", type);
        return loggedIn(phone);
    }

    /** What the last login on this device saved (account, password, chat account): LoginActivity logs in with it and hands on this intent. */
    protected static Intent loggedIn(String phone) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Ends any chat session left by an earlier test, so it does not carry over into this
        // login.
        CallManager.getInstance().logout(null);
        ChatHelper.saveAccountInfo(app, String.valueOf(server.db.byPhone(phone).AccountSN), HLSAPI.HXPASS, "U");
        SharedPreferencesUtil.saveString(app, "AccountID", phone);
        // The saved password is the fixed one that loggedIn(type) registers with.
        SharedPreferencesUtil.saveString(app, "Loginpass", MD5.encryptMD5("123456"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the login requests finish before reading the next started activity, which is null
        // if LoginActivity started none.
        waitForNetwork();
        return shadowOf(login).getNextStartedActivity();
    }
}
