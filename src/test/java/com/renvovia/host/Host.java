/*
 * Runs the app under Robolectric as a scriptable phone. main starts the shared StubServer and runs
 * Host through JUnit with Runner, so both sides share that server. run() then opens the first
 * activity and plays one step per line of standard input. Each step acts on views in the top
 * activity's windows, found by id name or text, and is followed by settle(). settle() turns the
 * main looper, draws frames, follows activities started or finished, and prints new toasts and
 * notifications. A stack of Screens mirrors the back stack in Android's lifecycle order, while
 * Gallery and answer() play the phone's gallery, camera and crop.
 */
package com.renvovia.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.HttpUtils;
import com.renvovia.stubserver.StubServer;
import com.renvovia.tool.SharedPreferencesUtil;
import com.sydedex.utils.ChatHelper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start (README "Start"): the app in Robolectric, its host, against the stand-in server; plays the
 * steps read from standard input. Not a test: surefire's name patterns leave it out.
 */
@RunWith(Host.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Host {
    /**
     * The arguments reach run() through a system property, because JUnit, not main, creates the
     * Host instance; run() splits them again with words().
     */
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("server: " + server.url());
        System.setProperty("host.args", String.join("\n", args));
        // a spinner picked by the host tells its listener the row as a device does
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Result r = new JUnitCore().run(Host.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        // Exit status is 0 only when the run had no failures.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's runner, leaving the stand-in server to main's class loader, so that steps reach the server main started. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(c);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
            // Classes in com.renvovia.stubserver are left to the parent class loader rather than
            // Robolectric's sandbox loader. This way StubServer.shared() inside a step returns the
            // very server main started, not a second copy with its own static state.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m)).doNotAcquirePackage("com.renvovia.stubserver").build();
        }
    }

    /**
     * One activity on the stack, with the request code it was started with (-1 for none). resumed
     * records whether it is in front or paused and stopped, so lifecycle calls are never repeated.
     */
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
    /**
     * toastsSeen counts the toasts settle has already printed, across all steps. toastsAtStep is
     * the count when the current step began, so show can list only this step's toasts.
     */
    private int toastsSeen, toastsAtStep;
    /**
     * An identity set, so each posted Notification object is printed once, even if two are equal.
     */
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The gallery's row of the last picture a photo step gave, for the camera, gallery and crop to answer with. */
    private Uri lastPhoto;

    @Test
    public void run() throws Exception {
        // a phone's shared storage is mounted, and its gallery (MediaStore images) answers
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gallery is registered under MediaStore's authority, so the app's image queries and the
        // photo steps reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        List<String> args = words(System.getProperty("host.args", ""));
        // With no arguments, the manifest's launcher activity opens; otherwise the arguments are
        // read like a start step.
        Intent launch = args.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : byName(args);
        if (launch == null && args.isEmpty()) say("no launcher activity declared yet; name one of: " + built());
        if (launch == null) return;
        open(launch, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The session ends when the last activity closes or standard input runs out. Blank lines
        // and lines starting with # are skipped.
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            say("> " + line);
            toastsAtStep = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
            try {
                step(line);
            } catch (RuntimeException | Error e) {
                // A step that throws is reported as a crash, and the loop carries on with the next
                // line.
                crash(e);
            }
            settle();
        }
        if (stack.isEmpty()) say("(the app has closed)");
    }

    /**
     * The whole grammar of a step. A line matching none of it prints the usage, and start is the
     * one verb handled by the default case.
     */
    private static final Pattern STEP = Pattern.compile(
            "tap\\s+\\S.*|hold\\s+\\S.*|type\\s+\\S+(\\s.*)?|pick\\s+\\S+\\s+\\d+|back|wait(\\s+\\d+)?|show|shot(\\s.+)?|start\\s+\\S.*|photo\\s+\\S.*|chat\\s+\\d+\\s+\\S+\\s+\\S.*");

    private void step(String line) throws Exception {
        if (!STEP.matcher(line).matches()) {
            say("steps: tap ID|TEXT, hold ID|TEXT [to ID|TEXT], type ID TEXT, pick ID ROW, back, wait [MS], show, shot FILE.png, start ACTIVITY [--es|--ei|--el|--ez KEY VALUE]..., photo FILE, chat ACCOUNTSN NAME TEXT");
            return;
        }
        // w splits off the verb and a splits the rest once more. For "type et_phone 138 0000",
        // a[0] is et_phone and a[1] is "138 0000".
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+", 2);
        switch (w[0]) {
            case "tap": {
                String name = unquote(rest);
                View v = shown(name);
                // When neither an id nor a whole text matched, this looks for a text holding a
                // link whose words are the name.
                if (v == null) v = topmost(x -> x instanceof TextView && link(((TextView) x).getText(), name) != null);
                ClickableSpan link = v instanceof TextView ? link(((TextView) v).getText(), name) : null;
                // A link is tapped through its span, and any other view through click. When
                // nothing on screen matches, a notification with that text is tapped as if pulled
                // down.
                if (link != null) tapLink((TextView) v, link);
                else if (v != null) click(v);
                else if (!tapNotification(name)) say("nothing on the screen is called " + name);
                break;
            }
            case "hold": {
                // "hold A to B" moves from A to B. Without "to", the target is A itself, which
                // makes a plain long press.
                String[] ends = rest.split("\\s+to\\s+", 2);
                View v = find(unquote(ends[0])), to = ends.length > 1 ? find(unquote(ends[1])) : v;
                if (v != null && to != null) hold(v, to);
                break;
            }
            case "type": {
                View v = find(a[0]);
                if (v instanceof TextView) {
                    // Focus comes first, as a finger on the field would give it.
                    v.requestFocus();
                    ((TextView) v).setText(unquote(a.length > 1 ? a[1] : ""));
                } else if (v != null) say("not a text field: " + a[0]);
                break;
            }
            case "pick": {
                View v = find(a[0]);
                // A pager takes the number as a page, a list or spinner as a row, and a rating bar
                // as stars.
                if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(Integer.parseInt(a[1].trim()));
                else if (v instanceof AdapterView) pick((AdapterView<?>) v, Integer.parseInt(a[1].trim()));
                else if (v instanceof RatingBar) rate((RatingBar) v, Integer.parseInt(a[1].trim()));
                else if (v != null) say("not a list: " + a[0]);
                break;
            }
            case "back": {
                List<View> ws = windows();
                // The key goes to the topmost window, so an open dialog or popup gets back before
                // the activity does.
                View w0 = ws.get(ws.size() - 1);
                w0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                w0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "wait":
                // A bare wait does nothing itself; the settle after every step still runs.
                if (!rest.isEmpty()) shadowMainLooper().idleFor(Duration.ofMillis(Long.parseLong(rest.trim())));
                break;
            case "show":
                show();
                break;
            case "shot":
                shot(rest.isEmpty() ? "screen.png" : rest.trim());
                break;
            case "photo":
                photo(unquote(rest));
                break;
            case "chat": {
                String[] c = rest.split("\\s+", 3);
                chat(c[0], c[1], c[2]);
                break;
            }
            default: {
                // The start verb: the rest is read like command-line arguments.
                Intent i = byName(words(rest));
                if (i != null) open(i, -1);
            }
        }
    }

    // ---- activities, as the activity manager would run them

    private Intent byName(List<String> a) {
        ActivityInfo found = null;
        // Matches the full class name or its last part, with or without a leading dot, so
        // LoginActivity and .LoginActivity both find com.renvovia.activity.LoginActivity. A later
        // match replaces an earlier one.
        for (ActivityInfo ai : declared())
            if (ai.name.equals(a.get(0)) || ai.name.endsWith("." + a.get(0).replaceFirst("^\\.", ""))) found = ai;
        if (found == null) {
            say("not declared: " + a.get(0) + "; declared and built: " + built());
            return null;
        }
        // FLAG_ACTIVITY_NEW_TASK is added, as a start from outside an activity needs.
        Intent i = new Intent().setClassName(found.packageName, found.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras come in triples of flag, key and value from index 1. "start X --ei position 1"
        // puts the int 1 under position, and a last triple missing a word is ignored.
        for (int k = 1; k + 2 < a.size(); k += 3) {
            String key = a.get(k + 1), v = a.get(k + 2);
            // Checked before parsing, so a bad number is reported instead of throwing.
            if (a.get(k).matches("--e[il]") && !v.matches("-?\\d+")) {
                say("not a number: " + v);
                return null;
            }
            switch (a.get(k)) {
                case "--ei": i.putExtra(key, Integer.parseInt(v)); break;
                case "--el": i.putExtra(key, Long.parseLong(v)); break;
                case "--ez": i.putExtra(key, Boolean.parseBoolean(v)); break;
                // --es, and any other flag, gives a string extra.
                default: i.putExtra(key, v);
            }
        }
        return i;
    }

    private List<ActivityInfo> declared() {
        try {
            ActivityInfo[] all = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // activities is null when the manifest declares none.
            return all == null ? new ArrayList<>() : Arrays.asList(all);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> built() {
        List<String> out = new ArrayList<>();
        for (ActivityInfo ai : declared())
            try {
                // Only declared activities whose class loads are listed.
                out.add(Class.forName(ai.name).getName());
            } catch (ClassNotFoundException e) {
                // declared, not in the build yet
            }
        return out;
    }

    private void open(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        // An intent without a component is resolved through the package manager to the activity
        // that would take it.
        ResolveInfo ri = cn == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            // Intents that land outside the app go to answer() only when a result was asked for;
            // otherwise they are just reported.
            if (requestCode < 0 || !answer(intent, requestCode)) say("(started outside the app: " + intent + ")");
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
        // The screen below is paused before the new one is set up and stopped only afterwards, in
        // Android's order. A new screen that throws in setup is removed, and the one below is
        // resumed again.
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
        // Every activity started since the last call is opened with its request code.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            open(next.intent, next.requestCode);
            changed = true;
        }
        // Goes from the top down, so removing index k leaves the indexes still to visit unchanged.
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
        // The screen below comes back with the result only when the closed screen was the top (k
        // now equals the size) and one lies below it. Closing index 2 of 3 brings back index 1.
        if (k == stack.size() && k > 0) back(stack.get(k - 1), s.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // A screen that was in front is stopped before being destroyed; a stopped one is destroyed
        // directly.
        if (!a.isDestroyed()) (s.resumed ? s.c.stop() : s.c).destroy();
    }

    /** The screen comes to the front again, handed the result it asked for, if any. */
    private void back(Screen s, int requestCode, int resultCode, Intent data) {
        s.c.restart();
        // onActivityResult runs between restart and resume, and only for a screen started with a
        // request code of 0 or more.
        if (requestCode >= 0) shadowOf(s.c.get()).callOnActivityResult(requestCode, resultCode, data);
        s.c.resume();
        s.resumed = true;
        say("screen: " + s.c.get().getClass().getName());
    }

    // ---- the phone's own apps: gallery, camera, crop, notifications, a second phone's chat

    /** The phone's gallery (MediaStore images): a row a picture, newest first, and each picture's file. */
    public static class Gallery extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // _ID is the row's 1-based position, so the URI for row n ends in n and openFile reads
            // rows[n-1].
            row.put(MediaStore.Images.Media._ID, rows.size() + 1);
            // DATE_ADDED is kept in seconds.
            row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            rows.add(row);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection, the columns of the first row are used, or none when the gallery
            // is empty.
            String[] cols = projection != null ? projection : rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
            MatrixCursor c = new MatrixCursor(cols);
            // Walks from the last row back, so the newest picture comes first.
            for (int k = rows.size() - 1; k >= 0; k--) {
                // A URI ending in media lists every row. One ending in a number, such as media/3,
                // gives only that row (k = 2).
                if (!uri.getLastPathSegment().equals("media") && !uri.getLastPathSegment().equals(String.valueOf(k + 1))) continue;
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) row[i] = rows.get(k).get(cols[i]);
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            int k = (int) ContentUris.parseId(uri) - 1;
            // Ids outside 1 to size have no file.
            if (k < 0 || k >= rows.size()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(rows.get(k).getAsString(MediaStore.Images.Media.DATA)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A picture taken on the phone: copied to its camera folder and added to its gallery. */
    private void photo(String file) throws IOException {
        File f = local(file), dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Only a file BitmapFactory can decode is taken into the gallery.
        if (BitmapFactory.decodeFile(f.getPath()) == null) {
            say("not a picture: " + f);
            return;
        }
        dir.mkdirs();
        File to = new File(dir, f.getName());
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, to.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, to.getName());
        // Inserted through the content resolver so Gallery gets the row. The returned URI becomes
        // lastPhoto, which answer() hands to the camera, gallery and crop.
        lastPhoto = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        say("(in the gallery: " + lastPhoto + ")");
    }

    /**
     * The camera (writes the last photo to its output), the gallery (picks it) and the crop (scales the
     * picture to the output size asked) answer as the phone's own apps; true when one answered.
     */
    private boolean answer(Intent in, int requestCode) {
        String action = String.valueOf(in.getAction());
        Uri output = in.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent out = new Intent();
        Bitmap b;
        try {
            // Until a photo step has put a picture in the gallery, none of these apps answers.
            if (lastPhoto == null) {
                return false;
            } else if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) && output != null && (b = picture(lastPhoto)) != null) {
                // The camera writes the last photo as JPEG to the EXTRA_OUTPUT URI and returns an
                // empty intent.
                save(b, output, Bitmap.CompressFormat.JPEG);
            } else if ((action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK))
                    && (String.valueOf(in.getType()).startsWith("image/") || MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(in.getData()))) {
                // The gallery answers an image request with lastPhoto's URI as the result data.
                out.setData(lastPhoto);
            } else if (action.equals("com.android.camera.action.CROP") && (b = picture(in.getData())) != null) {
                // Scaled to outputX by outputY, each defaulting to the picture's own size. A
                // 1200×900 picture asked for 300×300 comes back 300×300, without keeping the
                // aspect.
                b = Bitmap.createScaledBitmap(b, in.getIntExtra("outputX", b.getWidth()), in.getIntExtra("outputY", b.getHeight()), true);
                String format = in.getStringExtra("outputFormat");
                // outputFormat must be a CompressFormat name such as JPEG, and JPEG is the
                // default. With no output URI, the bitmap goes back in the data extra.
                if (output != null) save(b, output, format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format));
                else out.putExtra("data", b);
            } else {
                return false;
            }
        } catch (IOException e) {
            say("(the picture could not be written: " + e + ")");
            return false;
        }
        say("(the phone's " + (action.endsWith("CROP") ? "crop" : output != null ? "camera" : "gallery") + " answers)");
        // The asking screen is paused and stopped as if the other app had covered it, then brought
        // back with RESULT_OK.
        Screen top = stack.get(stack.size() - 1);
        top.c.pause();
        top.c.stop();
        back(top, requestCode, Activity.RESULT_OK, out);
        return true;
    }

    private Bitmap picture(Uri uri) throws IOException {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private void save(Bitmap b, Uri to, Bitmap.CompressFormat format) throws IOException {
        try (OutputStream out = app.getContentResolver().openOutputStream(to)) {
            b.compress(format, 90, out);
        }
    }

    /** A notification's tap (pulled down from the top): it sends its content intent, clearing an auto-cancel one. */
    private boolean tapNotification(String name) throws PendingIntent.CanceledException {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification s : nm.getActiveNotifications()) {
            Notification n = s.getNotification();
            // Matched by the notification's text, not its title.
            if (!name.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) continue;
            // An auto-cancel notification is removed before its intent is sent, as a tap on a
            // phone does.
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(s.getTag(), s.getId());
            if (n.contentIntent != null) n.contentIntent.send();
            return true;
        }
        return false;
    }

    /** A second phone: that account's chat user sends TEXT, under the alias NAME, to the user signed in here. */
    private void chat(String sn, String name, String text) throws Exception {
        // The signed-in account is the AccountSN in shared preferences. The sender must be an
        // account the shared server knows.
        String me = SharedPreferencesUtil.getString(app, "AccountSN", null);
        if (!StubServer.shared().db.accounts.containsKey(Integer.parseInt(sn))) {
            say("no account " + sn + " in this run");
        } else if (me == null || me.isEmpty()) {
            say("nobody is signed in on this phone");
        } else {
            EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
            // The sender is set by reflection to the other account's chat name from ChatHelper,
            // and the receipt to this phone's account.
            ReflectionHelpers.setField(m, "from", ChatHelper.toChatName(sn));
            m.setReceipt(me);
            m.addBody(new TextMessageBody(text));
            m.setAttribute("aliasName", name);
            // The message is passed to the static send of com.easemob.chat.EMServer, looked up by
            // name.
            ReflectionHelpers.callStaticMethod(Class.forName("com.easemob.chat.EMServer"), "send", ClassParameter.from(EMMessage.class, m));
        }
    }

    /** Lets posted work and network answers run until the app is quiet; app time moves with real time. */
    private void settle() throws InterruptedException {
        // The wait gives up after 20 s of real time.
        long end = System.currentTimeMillis() + 20000;
        // Five quiet rounds in a row end the wait. Each round moves the app clock 20 ms and sleeps
        // 20 ms, so app time keeps pace with real time.
        for (int quiet = 0; quiet < 5 && !stack.isEmpty(); Thread.sleep(20)) {
            boolean busy = true;
            try {
                shadowMainLooper().idleFor(Duration.ofMillis(20));
                frame();
                // A round is busy when an activity was opened or closed, a request is still out,
                // or the main looper still has work.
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
        // Each toast is printed once, in order, using the running count toastsSeen.
        for (; toastsSeen < toasts.size(); toastsSeen++) say("toast: " + toastText(toasts.get(toastsSeen)));
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications())
            if (notified.add(n))
                say("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Draws each window as a frame does, so pagers and lists scroll on (their scrolling moves when drawn). */
    private void frame() {
        // Windows not yet laid out (zero size) are skipped. The bitmap only serves the drawing and
        // is thrown away.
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
        // Only the top activity is looked at.
        Activity a = stack.get(stack.size() - 1).c.get();
        List<View> ws = new ArrayList<>();
        ws.add(a.getWindow().getDecorView());
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String n : g.getViewRootNames()) {
            View r = g.getRootView(n);
            // Extra window roots count only when visible and owned by the top activity, so another
            // activity's dialog is left out.
            if (r != null && r != ws.get(0) && r.getVisibility() == View.VISIBLE && owner(r.getContext()) == a) ws.add(r);
        }
        return ws;
    }

    /**
     * Unwraps wrapper contexts, such as a dialog's themed wrapper, until it reaches an Activity or
     * a context that wraps nothing.
     */
    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void show() {
        say("screen: " + stack.get(stack.size() - 1).c.get().getClass().getName());
        List<View> ws = windows();
        for (View w : ws) {
            // A TYPE_APPLICATION window is printed as a dialog, and any other type as a popup.
            if (w != ws.get(0))
                say(((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog:" : "popup:");
            StringBuilder out = new StringBuilder();
            texts(w, out);
            System.out.print(out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Lists the toasts since the step began, including ones settle already printed.
        for (int k = toastsAtStep; k < toasts.size(); k++) say("  toast: " + toastText(toasts.get(k)));
    }

    /** A pager's page other than the one it shows. */
    private static boolean offPage(View v) {
        // True when the page's left edge differs from the pager's scroll offset.
        return v.getParent() instanceof ViewPager && v.getLeft() != ((View) v.getParent()).getScrollX();
    }

    private void texts(View v, StringBuilder out) {
        // Hidden views, and pages a pager does not show, are left out along with everything inside
        // them.
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        String id = idName(v);
        String tag = id == null ? "  " : "  [" + id + "] ";
        // A list prints its row count before its children.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null)
            out.append(tag).append("list of ").append(((AdapterView<?>) v).getCount()).append('\n');
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
        // A view outside the visible area prints nothing itself, though its children were already
        // visited.
        if (!v.getGlobalVisibleRect(new Rect())) return;
        String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
        // An empty field shows its hint in brackets. A view with an id, no text and a click
        // listener shows as (button), so it can still be tapped by id.
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            out.append(tag).append("field: ").append(t).append(t.isEmpty() && hint != null ? "(" + hint + ")" : "").append('\n');
        } else if (v instanceof CompoundButton)
            out.append(tag).append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ").append(t).append('\n');
        else if (!t.isEmpty()) out.append(tag).append(t.replace('\n', ' ')).append('\n');
        else if (id != null && v.hasOnClickListeners()) out.append(tag).append("(button)").append('\n');
    }

    private static String idName(View v) {
        // Ids of 0 or below, NO_ID among them, have no name. An id missing from the resources
        // makes getResourceEntryName throw, which also gives none.
        if (v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String toastText(Toast t) {
        // Uses the text kept by the toast's shadow. A toast with its own view and no text shows
        // the first TextView in that view.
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
            // A dimming window darkens what lies below it by its dimAmount: 0.6 gives alpha 153
            // (0.6 × 255, cut to an int).
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            // Each dialog or popup is placed inside the screen bitmap by its gravity (centred when
            // it has none), then drawn there.
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, w.getWidth(), w.getHeight(),
                    new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
            c.save();
            c.translate(at.left, at.top);
            w.draw(c);
            c.restore();
        }
        File f = local(file);
        try (OutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved " + f + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /** A path as given from where the command was started. */
    private static File local(String file) {
        // Relative paths are taken from the host.cwd property, or from the current directory when
        // it is unset.
        return new File(file).isAbsolute() ? new File(file) : new File(System.getProperty("host.cwd", "."), file);
    }

    // ---- acting on views

    private View find(String name) {
        View v = shown(name);
        if (v == null) say("nothing on the screen is called " + name);
        return v;
    }

    /** The first view on the screen, topmost window first, whose id name or text is this. */
    private View shown(String name) {
        // The name is tried as an id in the app's package and in the android package, so both app
        // ids and android.R.id names work.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int sys = app.getResources().getIdentifier(name, "id", "android");
        // getIdentifier gives 0 for an unknown name, and views with NO_ID never match.
        Predicate<View> byId = v -> v.getId() != View.NO_ID && (v.getId() == id || v.getId() == sys);
        Predicate<View> byText = v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(name);
        // An id match anywhere wins over a text match, and a text match must equal the whole
        // trimmed text.
        for (Predicate<View> p : Arrays.asList(byId, byText)) {
            View v = topmost(p);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view, topmost window first, that matches and that a user sees: inside the window and its parents' shown area. */
    private View topmost(Predicate<View> p) {
        List<View> ws = windows();
        for (int k = ws.size() - 1; k >= 0; k--) {
            // Besides matching, the view must have some visible area, so views scrolled out or
            // clipped away are skipped. Windows are searched topmost first.
            View v = find(ws.get(k), p.and(x -> x.getGlobalVisibleRect(new Rect())));
            if (v != null) return v;
        }
        return null;
    }

    /** A link (clickable span) inside a text: a text that moves by links runs its onClick. */
    private void tapLink(TextView v, ClickableSpan link) {
        // As on a device, links take taps only when the text uses LinkMovementMethod.
        if (v.getMovementMethod() instanceof LinkMovementMethod) link.onClick(v);
        else say("(nothing happens: its links take no taps)");
    }

    /** The clickable span of the text that covers this name. */
    private static ClickableSpan link(CharSequence text, String name) {
        if (!(text instanceof Spanned)) return null;
        Spanned s = (Spanned) text;
        // The span's own text, trimmed, must equal the name.
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class))
            if (s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)).toString().trim().equals(name)) return c;
        return null;
    }

    private static View find(View v, Predicate<View> p) {
        // A hidden view or an off-page pager page is not searched, nor anything inside it.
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
        // Walks up from the view through its parents, and the first clickable one takes the tap,
        // so a label inside a button presses the button.
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable() || x.hasOnClickListeners()) {
                if (x.isEnabled()) x.performClick();
                else say("(it is disabled)");
                return;
            }
            // With no clickable view on the way up to a list, the list's child is taken as its
            // row, and the list runs its item click for that row's position.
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
        // Events go to the window's root, so they reach whatever view lies under the given point.
        View w = v.getRootView();
        float[] from = centre(v), end = centre(to);
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        // The clock moves twice the long-press timeout, so the long press fires before any move.
        shadowMainLooper().idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        // Ten moves in equal steps: from (100,200) to (100,400), step 5 is at (100,300). There are
        // no moves when the target is the same view.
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

    /** A finger on the Nth star: the bar takes it as from the user (AbsSeekBar's touch), so its listener hears it. */
    private void rate(RatingBar bar, int stars) {
        // Too many stars, or an indicator or disabled bar, is refused. Otherwise
        // setProgressInternal runs with fromUser true, as a touch would, using stars/numStars of
        // max, rounded: 3 stars on a 5-star bar with max 10 give progress 6.
        if (stars > bar.getNumStars()) say("the bar has " + bar.getNumStars() + " stars");
        else if (bar.isIndicator() || !bar.isEnabled()) say("(it takes no touches)");
        else ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ClassParameter.from(int.class, Math.round(stars * bar.getMax() / (float) bar.getNumStars())),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
    }

    private void pick(AdapterView<?> list, int row) {
        if (row < 0 || row >= list.getCount()) {
            say("the list has " + list.getCount() + " rows");
        } else if (list instanceof AbsSpinner) {
            // A spinner only selects the row; with useRealSpinnerSelection set in main, its
            // listener hears it.
            list.setSelection(row);
        } else {
            // A row on screen is the list's child at row minus the first visible position; a row
            // off screen is built by the adapter.
            View v = list.getChildAt(row - list.getFirstVisiblePosition());
            if (v == null) v = list.getAdapter().getView(row, null, (ViewGroup) list);
            list.performItemClick(v, row, list.getItemIdAtPosition(row));
        }
    }

    // ---- words

    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    /**
     * A quoted word keeps its spaces: type et "a b" gives type, et and "a b", and "" gives an
     * empty word.
     */
    private static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        Matcher m = WORD.matcher(s);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }

    private static String unquote(String s) {
        s = s.trim();
        // Quotes are dropped only when both ends have one and the text is longer than one
        // character, so a lone quote stays.
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
