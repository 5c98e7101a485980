/*
 * Shared helpers for the talk, vendor and wedding tests. account writes accounts straight into
 * server.db and logs them in; post sends JSON to the server as an account; start opens screens
 * with extras; row, text and click read and tap views. The login map from account is what post
 * takes (for its Token) and what sn reads. Since start and click both end in waitForNetwork, a
 * test reads the screen only after that wait.
 */
package com.renvovia;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvovia.stubserver.Account;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Accounts and talks made on the stand-in server, and the screen helpers the talk tests share. */
public abstract class TalkScreensBase extends AppTestBase {
    /** A new person account in city 310100, signed in; the app holds its Token and Stamp when me is true. */
    protected static Map<String, Object> account(String name, boolean me) throws Exception {
        // The no-arg constructor is taken with getDeclaredConstructor and made accessible, so it
        // works even when it is not public. The fields are filled in and the account is stored
        // before login.
        java.lang.reflect.Constructor<Account> make = Account.class.getDeclaredConstructor();
        make.setAccessible(true);
        Account a = make.newInstance();
        a.AccountSN = server.db.nextId("account");
        a.AliasName = name;
        // Every account starts as type 1 in city 310100. VendorPagesTest.vendor changes the type
        // afterwards in place.
        a.AccountType = 1;
        a.A2SN = 310100;
        server.db.accounts.put(a.AccountSN, a);
        Map<String, Object> login = server.db.login(a);
        // Only me=true changes the app's Token and Stamp, so the last such call decides who the
        // app acts as. Other accounts are used only through post, each with its own token.
        if (me) {
            RenvoViaApplication.setToken((String) login.get("Token"));
            RenvoViaApplication.setStamp((String) login.get("Stamp"));
        }
        return login;
    }

    protected static int sn(Map<String, Object> account) {
        // A map without AccountSN unboxes null and throws NullPointerException.
        return (Integer) account.get("AccountSN");
    }

    /** Posts JSON to the server as the account; returns the answer's Data. */
    protected static JsonObject post(String path, Map<String, Object> account, Object... kv) throws Exception {
        Map<String, Object> body = new HashMap<>();
        // The token always comes from the account map. A kv key named Token would overwrite it,
        // because the pairs are put in afterwards.
        body.put("Token", account.get("Token"));
        // kv is read as key/value pairs; an odd length throws ArrayIndexOutOfBoundsException on
        // the last key. For example, post(path, me, "Page", 1) sends {Token: …, Page: 1}.
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // The \\A delimiter makes next() return the whole response body as one token.
        String text = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Only the Data object is returned. An answer without Data gives null, and the caller's
        // next call then fails.
        return new Gson().fromJson(text, JsonObject.class).getAsJsonObject("Data");
    }

    /** A talk by the account; returns its TalkSN. */
    protected static String talk(Map<String, Object> author, Object... kv) throws Exception {
        return post("/api/weibo/talkw/", author, kv).get("TalkSN").getAsString();
    }

    protected static <T extends Activity> T start(Class<T> type, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values become int extras and everything else is cast to String. So start(X,
            // "topicSN", 1) can be read with getIntExtra, while a long or a boolean throws
            // ClassCastException.
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() runs the activity through create, start and resume, so it is visible before the
        // network wait.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForNetwork();
        return activity;
    }

    /** Row i of a list's data (after its header rows), as the list's adapter makes it. */
    protected static View row(ListView list, int i) {
        // getView gets a null convertView, so each call builds a new row that reflects the
        // adapter's current data. Headers come first in the adapter; with one header, i = 0 asks
        // for position 1.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        waitForNetwork();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Measures and lays out the list at exactly 480×1600 px, so its children exist and have
     * coordinates before touch events are sent.
     */
    static void layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** Lays the list out, swipes its first row open by touch and taps the right end of its menu. */
    protected static void swipeFirstRowAndTapItsMenu(ListView list) {
        layout(list);
        // getChildAt counts shown children, headers included. Skipping getHeaderViewsCount
        // therefore gives the first data row only while the list is scrolled to the top.
        View first = list.getChildAt(list.getHeaderViewsCount());
        float y = first.getTop() + first.getHeight() / 2f;
        // Each step is {action, x}. The finger presses at 400, nudges to 380, drags to 100 and
        // lifts, a 300 px swipe to the left. It then presses and lifts at 470, near the right edge
        // where the opened menu ends.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}, {MotionEvent.ACTION_DOWN, 470}, {MotionEvent.ACTION_UP, 470}};
        for (int[] step : steps) {
            long t = SystemClock.uptimeMillis();
            // All events share the current uptime as down and event time, keep the row's vertical
            // centre as y, and are recycled after dispatch.
            MotionEvent ev = MotionEvent.obtain(t, t, step[0], step[1], y, 0);
            list.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }
}
