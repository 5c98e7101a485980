package com.renvovia.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.renvovia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start (README "Start"): the app in Robolectric, its host, against the stand-in server; plays the
 * steps read from standard input. Not a test: surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Host {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("server: " + server.url());
        System.setProperty("host.args", String.join("\n", args));
        // a spinner picked by the host tells its listener the row as a device does
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Result r = new JUnitCore().run(Host.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private static class Screen {
        final ActivityController<? extends Activity> c;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> c, int requestCode) {
            this.c = c;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private int toastsSeen, toastsAtStep;

    @Test
    public void run() throws Exception {
        List<String> args = words(System.getProperty("host.args", ""));
        Intent launch = args.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : byName(args);
        if (launch == null && args.isEmpty()) say("no launcher activity declared yet; name one of: " + built());
        if (launch == null) return;
        open(launch, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            say("> " + line);
            toastsAtStep = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
            try {
                step(line);
            } catch (RuntimeException | Error e) {
                crash(e);
            }
            settle();
        }
        if (stack.isEmpty()) say("(the app has closed)");
    }

    private static final Pattern STEP = Pattern.compile(
            "tap\\s+\\S.*|hold\\s+\\S.*|type\\s+\\S+(\\s.*)?|pick\\s+\\S+\\s+\\d+|back|wait(\\s+\\d+)?|show|shot(\\s.+)?|start\\s+\\S.*");

    private void step(String line) throws Exception {
        if (!STEP.matcher(line).matches()) {
            say("steps: tap ID|TEXT, hold ID|TEXT [to ID|TEXT], type ID TEXT, pick ID ROW, back, wait [MS], show, shot FILE.png, start ACTIVITY [--es|--ei|--el|--ez KEY VALUE]...");
            return;
        }
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+", 2);
        switch (w[0]) {
            case "tap": {
                View v = find(unquote(rest));
                if (v != null) click(v);
                break;
            }
            case "hold": {
                String[] ends = rest.split("\\s+to\\s+", 2);
                View v = find(unquote(ends[0])), to = ends.length > 1 ? find(unquote(ends[1])) : v;
                if (v != null && to != null) hold(v, to);
                break;
            }
            case "type": {
                View v = find(a[0]);
                if (v instanceof TextView) {
                    v.requestFocus();
                    ((TextView) v).setText(unquote(a.length > 1 ? a[1] : ""));
                } else if (v != null) say("not a text field: " + a[0]);
                break;
            }
            case "pick": {
                View v = find(a[0]);
                if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(Integer.parseInt(a[1].trim()));
                else if (v instanceof AdapterView) pick((AdapterView<?>) v, Integer.parseInt(a[1].trim()));
                else if (v != null) say("not a list: " + a[0]);
                break;
            }
            case "back": {
                List<View> ws = windows();
                View w0 = ws.get(ws.size() - 1);
                w0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                w0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "wait":
                if (!rest.isEmpty()) shadowMainLooper().idleFor(Duration.ofMillis(Long.parseLong(rest.trim())));
                break;
            case "show":
                show();
                break;
            case "shot":
                shot(rest.isEmpty() ? "screen.png" : rest.trim());
                break;
            default: {
                Intent i = byName(words(rest));
                if (i != null) open(i, -1);
            }
        }
    }

    // ---- activities, as the activity manager would run them

    private Intent byName(List<String> a) {
        ActivityInfo found = null;
        for (ActivityInfo ai : declared())
            if (ai.name.equals(a.get(0)) || ai.name.endsWith("." + a.get(0).replaceFirst("^\\.", ""))) found = ai;
        if (found == null) {
            say("not declared: " + a.get(0) + "; declared and built: " + built());
            return null;
        }
        Intent i = new Intent().setClassName(found.packageName, found.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int k = 1; k + 2 < a.size(); k += 3) {
            String key = a.get(k + 1), v = a.get(k + 2);
            if (a.get(k).matches("--e[il]") && !v.matches("-?\\d+")) {
                say("not a number: " + v);
                return null;
            }
            switch (a.get(k)) {
                case "--ei": i.putExtra(key, Integer.parseInt(v)); break;
                case "--el": i.putExtra(key, Long.parseLong(v)); break;
                case "--ez": i.putExtra(key, Boolean.parseBoolean(v)); break;
                default: i.putExtra(key, v);
            }
        }
        return i;
    }

    private List<ActivityInfo> declared() {
        try {
            ActivityInfo[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            return all == null ? new ArrayList<>() : Arrays.asList(all);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> built() {
        List<String> out = new ArrayList<>();
        for (ActivityInfo ai : declared())
            try {
                out.add(Class.forName(ai.name).getName());
            } catch (ClassNotFoundException e) {
                // declared, not in the build yet
            }
        return out;
    }

    private void open(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        ResolveInfo ri = cn == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            say("(started outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("(not in the build yet: " + cn.getClassName() + (stack.isEmpty() ? "; built: " + built() : "") + ")");
            return;
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) below.c.pause();
        Screen s = new Screen(Robolectric.buildActivity(cls, intent), requestCode);
        stack.add(s);
        try {
            s.c.setup();
        } catch (RuntimeException e) {
            stack.remove(s);
            crash(e);
            if (below != null && below.resumed) below.c.resume();
            return;
        }
        if (below != null) {
            if (below.resumed) below.c.stop();
            below.resumed = false;
        }
        say("screen: " + cls.getName());
    }

    /** Follows started activities and drops finished ones; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            open(next.intent, next.requestCode);
            changed = true;
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            Activity a = stack.get(k).c.get();
            if (a.isFinishing() || a.isDestroyed()) {
                close(k);
                changed = true;
            }
        }
        return changed;
    }

    private void close(int k) {
        Screen s = stack.remove(k);
        Activity a = s.c.get();
        if (s.resumed) s.c.pause();
        if (k == stack.size() && k > 0) {
            Screen below = stack.get(k - 1);
            below.c.restart();
            if (s.requestCode >= 0)
                shadowOf(below.c.get()).callOnActivityResult(s.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            below.c.resume();
            below.resumed = true;
            say("screen: " + below.c.get().getClass().getName());
        }
        if (!a.isDestroyed()) (s.resumed ? s.c.stop() : s.c).destroy();
    }

    /** Lets posted work and network answers run until the app is quiet; app time moves with real time. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 5 && !stack.isEmpty(); Thread.sleep(20)) {
            boolean busy = true;
            try {
                shadowMainLooper().idleFor(Duration.ofMillis(20));
                frame();
                busy = follow() | HttpUtils.inFlight() > 0 | !shadowMainLooper().isIdle();
            } catch (RuntimeException | Error e) {
                crash(e);
            }
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) {
                say("(still busy after 20 s: " + HttpUtils.inFlight() + " requests out)");
                break;
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) say("toast: " + toastText(toasts.get(toastsSeen)));
    }

    /** Draws each window as a frame does, so pagers and lists scroll on (their scrolling moves when drawn). */
    private void frame() {
        for (View w : windows())
            if (w.getWidth() > 0 && w.getHeight() > 0)
                w.draw(new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void crash(Throwable e) {
        say("the app crashed: " + e);
        e.printStackTrace();
    }

    // ---- what is on the screen

    /** The top activity's windows, bottom first: its own, then its dialogs and popups. */
    private List<View> windows() {
        Activity a = stack.get(stack.size() - 1).c.get();
        List<View> ws = new ArrayList<>();
        ws.add(a.getWindow().getDecorView());
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String n : g.getViewRootNames()) {
            View r = g.getRootView(n);
            if (r != null && r != ws.get(0) && r.getVisibility() == View.VISIBLE && owner(r.getContext()) == a) ws.add(r);
        }
        return ws;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void show() {
        say("screen: " + stack.get(stack.size() - 1).c.get().getClass().getName());
        List<View> ws = windows();
        for (View w : ws) {
            if (w != ws.get(0))
                say(((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog:" : "popup:");
            StringBuilder out = new StringBuilder();
            texts(w, out);
            System.out.print(out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int k = toastsAtStep; k < toasts.size(); k++) say("  toast: " + toastText(toasts.get(k)));
    }

    /** A pager's page other than the one it shows. */
    private static boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && v.getLeft() != ((View) v.getParent()).getScrollX();
    }

    private void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        String id = idName(v);
        String tag = id == null ? "  " : "  [" + id + "] ";
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null)
            out.append(tag).append("list of ").append(((AdapterView<?>) v).getCount()).append('\n');
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
        if (!v.getGlobalVisibleRect(new Rect())) return;
        String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            out.append(tag).append("field: ").append(t).append(t.isEmpty() && hint != null ? "(" + hint + ")" : "").append('\n');
        } else if (v instanceof CompoundButton)
            out.append(tag).append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ").append(t).append('\n');
        else if (!t.isEmpty()) out.append(tag).append(t.replace('\n', ' ')).append('\n');
        else if (id != null && v.hasOnClickListeners()) out.append(tag).append("(button)").append('\n');
    }

    private static String idName(View v) {
        if (v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String toastText(Toast t) {
        Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
        View v = text == null && t.getView() != null ? find(t.getView(), x -> x instanceof TextView) : null;
        return String.valueOf(v != null ? ((TextView) v).getText() : text);
    }

    private void shot(String file) throws Exception {
        List<View> ws = windows();
        View decor = ws.get(0);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        decor.draw(c);
        for (View w : ws.subList(1, ws.size())) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, w.getWidth(), w.getHeight(),
                    new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
            c.save();
            c.translate(at.left, at.top);
            w.draw(c);
            c.restore();
        }
        File f = new File(file).isAbsolute() ? new File(file) : new File(System.getProperty("host.cwd", "."), file);
        try (OutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved " + f + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    // ---- acting on views

    /** The first shown view, topmost window first, whose id name or text is this. */
    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int sys = app.getResources().getIdentifier(name, "id", "android");
        Predicate<View> byId = v -> v.getId() != View.NO_ID && (v.getId() == id || v.getId() == sys);
        Predicate<View> byText = v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(name);
        List<View> ws = windows();
        for (Predicate<View> p : Arrays.asList(byId, byText))
            for (int k = ws.size() - 1; k >= 0; k--) {
                View v = find(ws.get(k), p);
                if (v != null) return v;
            }
        say("nothing on the screen is called " + name);
        return null;
    }

    private static View find(View v, Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), p);
                if (f != null) return f;
            }
        return null;
    }

    /** A tap lands on the view or its nearest clickable parent; in a list, on the row (its own listener first). */
    private void click(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable() || x.hasOnClickListeners()) {
                if (x.isEnabled()) x.performClick();
                else say("(it is disabled)");
                return;
            }
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) x.getParent();
                int pos = list.getPositionForView(x);
                list.performItemClick(x, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        say("(nothing happens: it takes no taps)");
    }

    /** A finger held on the view's centre until a long press, moved to the other view's centre, then lifted. */
    private void hold(View v, View to) {
        View w = v.getRootView();
        float[] from = centre(v), end = centre(to);
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        shadowMainLooper().idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        for (int k = 1; k <= 10 && to != v; k++)
            w.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from[0] + (end[0] - from[0]) * k / 10, from[1] + (end[1] - from[1]) * k / 10, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private void pick(AdapterView<?> list, int row) {
        if (row < 0 || row >= list.getCount()) {
            say("the list has " + list.getCount() + " rows");
        } else if (list instanceof AbsSpinner) {
            list.setSelection(row);
        } else {
            View v = list.getChildAt(row - list.getFirstVisiblePosition());
            if (v == null) v = list.getAdapter().getView(row, null, (ViewGroup) list);
            list.performItemClick(v, row, list.getItemIdAtPosition(row));
        }
    }

    // ---- words

    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    private static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        Matcher m = WORD.matcher(s);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }

    private static String unquote(String s) {
        s = s.trim();
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
