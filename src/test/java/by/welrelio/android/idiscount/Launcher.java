package by.welrelio.android.idiscount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The device's part of a start under Robolectric (not a test: run it with -Dtest=Launcher).
 * Starts the stub server, points the app at it, starts the manifest's launcher activity with the real
 * DiscountApp, follows every activity the app starts (through a device's lifecycle: the covered activity pauses, and
 * stops under a full-screen one; it restarts when it comes back; FLAG_ACTIVITY_CLEAR_TASK ends the others) and plays
 * the actions of -Dlaunch.actions
 * (separated by ';'): type:ID:TEXT, click:ID, longclick:ID, menu:ID, dialog:positive|negative|neutral,
 * back, wait:MS, result:ok|cancel[:URI] (answer the last outside-app request, e.g. a camera picture),
 * scan:TEXT (a scanned QR code; 8-14 digits scan as an EAN barcode; {link} stands for the business-card link
 * of the last shared text), view:URI|login-link:LOGIN|shared-link (an outside app opens a link; LOGIN's last mailed login link, the
 * business-card link of the last shared text), push:KEY=VALUE,KEY=VALUE (a GCM message), notification:content|ACTION TITLE (taps the
 * newest notification or its button), task:CLASS (a GCM network manager task), start:CLASS[:KEY=VALUE,...],
 * shot:FILE, tab:N (select a tab), item:ID:N (tap row N of a list), swipe:ID (pull to refresh),
 * clicktext:TEXT (click the clickable view holding that text), drawer (open the side drawer), grant (allow the permissions the screen last asked for), crop (press the crop button on uCrop's
 * screen),
 * page:ID:N (turn a ViewPager to page N). The device has a camera app: result:ok:file:///x.jpg to a request that
 * names an output (MediaStore.EXTRA_OUTPUT, also inside a chooser) writes that picture there, like the camera
 * (a small picture is made at the given path if absent). It has a gallery too: result:ok:content://media/external/
 * images/media/N answers as a picked picture (MediaStore path query served, picture made on first use).
 * After each step it prints the screen and writes target/launch/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Controllers of live activities; peek() is the top, visible one, and iteration runs from the
     * top down because push adds at the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Controllers opened by a start: action; end() sends no result back for these.
     */
    private final java.util.Set<ActivityController<? extends Activity>> started = new java.util.HashSet<>();
    /**
     * Controllers already stopped because an opaque activity covers them; this prevents stopping
     * twice and marks which ones must restart when uncovered.
     */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /**
     * One-shot flag: start: sets it just before open, and open reads it and clears it.
     */
    private boolean systemStart;
    /**
     * The last request aimed at a non-app activity; a result: action answers it and clears it.
     */
    private ShadowActivity.IntentForResult outsideRequest;
    /**
     * Screenshot counter, formatted with %02d, so files run 00.png, 01.png and so on.
     */
    private int step;
    /**
     * Toasts are compared by identity, so each one is printed only once.
     */
    private android.widget.Toast lastToast;
    private StubServer server;
    /**
     * Set by push to the newest notification it posted; notification: taps this one.
     */
    private android.app.Notification lastNotification;

    @After
    public void stopServer() {
        // Runs even when launch throws, so the server is stopped after every run.
        if (server != null) server.stop();
    }

    @Test
    public void launch() throws Exception {
        // The server starts first so its URLs are in the system properties before any activity is
        // built.
        server = AppServer.start();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // This entry lets package-manager queries for ACTION_IMAGE_CAPTURE find a camera activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new Gallery());
        outsideViewer("com.android.browser", "http", "https");
        outsideViewer("com.google.android.apps.maps", "geo");
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(start);
        // With no property the run just waits 1.5 s; blank entries such as the gap in "a;;b" are
        // skipped.
        for (String action : System.getProperty("launch.actions", "wait:1500").split(";")) {
            if (!action.trim().isEmpty()) play(action.trim());
        }
    }

    private void play(String action) throws Exception {
        // A limit of 3 keeps colons inside the last field: "type:email:a:b" gives ["type",
        // "email", "a:b"].
        String[] p = action.split(":", 3);
        // This is the activity on top when the action begins; actions that open another one still
        // use it.
        Activity a = current();
        System.out.println("> " + action);
        switch (p[0]) {
            // type:ID with no text clears the field.
            case "type": ((EditText) view(p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "click": view(p[1]).performClick(); break;
            case "longclick": view(p[1]).performLongClick(); break;
            // The offsets below skip each action's prefix ("clicktext:" is 10 characters), so the
            // rest of the text keeps its colons.
            case "clicktext": clickText(action.substring(10)); break;
            case "menu": menu(a, id(p[1])); break;
            case "dialog": dialogButton(p[1]); break;
            case "back": a.onBackPressed(); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "result": deliver(a, p[1].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    p.length > 2 ? action.substring(action.indexOf(':', 7) + 1) : null); break;
            // The top activity must implement ResultHandler. The format comes from p[1], the text
            // up to the next colon: 13 digits give EAN_13, while 15 digits or any letter give
            // QR_CODE.
            case "scan": ((ZXingScannerView.ResultHandler) a).handleResult(
                    new Result(action.substring(5).replace("{link}", sharedLink()), null, null,
                            p[1].matches("\\d{8,14}") ? BarcodeFormat.EAN_13 : BarcodeFormat.QR_CODE)); break;
            case "push": push(action.substring(5)); break;
            case "notification": notification(action.substring(13)); break;
            case "task": task(action.substring(5)); break;
            // The flag goes up before open so that open records this controller in started.
            case "start": systemStart = true; open(startIntent(action.substring(6))); break;
            case "view": open(viewIntent(action.substring(5))); break;
            // Returns early, so taking a screenshot does not settle or print another numbered
            // screen.
            case "shot": shot(action.substring(5)); return;
            // Selects on the first TabLayout found depth-first in the window.
            case "tab": ((android.support.design.widget.TabLayout) find(a.getWindow().getDecorView(),
                    v -> v instanceof android.support.design.widget.TabLayout)).getTabAt(Integer.parseInt(p[1])).select(); break;
            // The row must already be bound; otherwise findViewHolderForAdapterPosition returns
            // null and the click fails.
            case "item": ((android.support.v7.widget.RecyclerView) view(p[1])).findViewHolderForAdapterPosition(
                    Integer.parseInt(p[2])).itemView.performClick(); break;
            case "swipe": swipe(view(p[1])); break;
            case "grant": grant(a); break;
            case "crop": crop(a); break;
            case "drawer": ((android.support.v4.widget.DrawerLayout) find(a.getWindow().getDecorView(),
                    v -> v instanceof android.support.v4.widget.DrawerLayout)).openDrawer(android.view.Gravity.LEFT); break;
            case "page": ((android.support.v4.view.ViewPager) view(p[1])).setCurrentItem(Integer.parseInt(p[2])); break;
            default: throw new IllegalArgumentException("unknown action " + action);
        }
        // Each action except shot gets 300 ms of looper and background time before the screen is
        // printed.
        settle(300);
        print();
    }

    private void open(Intent intent) {
        // The intent must name an explicit component; its class is loaded by name.
        Class<? extends Activity> cls = activityClass(intent);
        System.out.println("Starting " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The old top pauses before the new one is pushed, matching a device's order: the covered
        // activity pauses before the new one starts.
        if (!stack.isEmpty()) stack.peek().pause();   // the covered activity pauses, and stops once covered
        stack.push(controller);
        if (systemStart) started.add(controller);
        systemStart = false;
        // setup() takes the new activity through create, start and resume.
        controller.setup();
        // Checked after setup because the theme attributes are read from the created activity. A
        // translucent activity leaves those below it paused, and stopped.add makes each one stop
        // at most once.
        boolean opaque = opaque(controller.get());
        for (ActivityController<? extends Activity> below : stack) {
            if (below != controller && opaque && stopped.add(below)) below.stop();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) { // the task's other activities go
            // Iterates over a copy because end() removes entries from the stack. Passing null as
            // below means no result is delivered and nothing resumes.
            for (ActivityController<? extends Activity> old : new java.util.ArrayList<>(stack)) {
                if (old != controller) {
                    old.get().finish();
                    end(old, null);
                }
            }
        }
        // open is also called from follow inside settle, so this nested settle handles the new
        // activity's own start-up work before the outer loop continues.
        settle(300);
        print();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is fatal for the run.
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper and background work for about ms, following started and finished activities. */
    private void settle(long ms) {
        // The deadline is wall-clock time; do-while makes even wait:0 run one round.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each round runs due main-thread work, checks for activity changes, then sleeps so
            // that background threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // One last pass catches work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Activity a = current();
        // This call takes the next recorded start off the queue. Only one is handled per call; the
        // return below leaves the rest for later rounds.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (next != null) {
            ComponentName c = next.intent.getComponent();
            // A start counts as in-app only with this package and a loadable Activity class.
            // Implicit intents, choosers included, have no component and go to the outside branch.
            if (c != null && c.getPackageName().equals(a.getPackageName()) && isAppActivity(c.getClassName())) {
                open(next.intent);
            } else {
                outsideRequest = next;
                Intent inner = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // Text shared through a chooser is remembered so that sharedLink and {link} can
                // derive the business-card link from it.
                if (inner != null && inner.getStringExtra(Intent.EXTRA_TEXT) != null) shared = inner.getStringExtra(Intent.EXTRA_TEXT);
                System.out.println("Outside app asked for: " + next.intent + " extras=" + next.intent.getExtras()
                        + " (requestCode " + next.requestCode + ")" + outsideData(next.intent));
            }
            return;
        }
        // Index 0 is the top, so index i+1 is the activity below i. The copy keeps indices fixed
        // while end() removes from the stack.
        java.util.List<ActivityController<? extends Activity>> covered = new java.util.ArrayList<>(stack);
        for (int i = 1; i < covered.size(); i++) { // a covered activity that finished goes at once
            if (covered.get(i).get().isFinishing()) end(covered.get(i), i + 1 < covered.size() ? covered.get(i + 1) : null);
        }
        // When the top finishes it pauses first; the one below restarts if it was stopped, and
        // end() then hands it the result and resumes it.
        if (a.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.peek();
            done.pause();
            ActivityController<? extends Activity> back = stack.stream().skip(1).findFirst().get();
            if (stopped.remove(back)) back.restart();   // onRestart and onStart
            end(done, back);
        } else if (a.isFinishing()) {
            System.out.println("Finished " + a.getClass().getSimpleName() + ": the app is closed");
        }
    }

    /**
     * Ends a finished activity: its result goes to the one below it (if any), which resumes if it is now on top; then
     * the finished one stops and is destroyed.
     */
    private void end(ActivityController<? extends Activity> done, ActivityController<? extends Activity> below) {
        // Removing first makes stack.peek() the one below when the finished activity was on top.
        stack.remove(done);
        ShadowActivity finished = shadowOf(done.get());
        System.out.println("Finished " + done.get().getClass().getSimpleName() + " (result " + finished.getResultCode() + ")");
        // started.remove both tests and clears the mark. receiveResult matches the original
        // request intent, so the activity below gets the finished activity's code and data.
        if (!started.remove(done) && below != null) { // opened by start: (as the system would): no one waits for it
            shadowOf(below.get()).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
        }
        // A covered activity that finishes leaves a below that is not on top; that one stays
        // paused.
        if (below != null && below == stack.peek()) {
            below.resume();
            System.out.println("Back on " + below.get().getClass().getSimpleName());
        }
        // An activity already stopped while covered is not stopped again; either way it leaves the
        // stopped set before it is destroyed.
        if (!stopped.remove(done)) done.stop();
        done.destroy();
    }

    /** Whether an activity hides the ones below it (a translucent one leaves them paused, not stopped). */
    private static boolean opaque(Activity a) {
        android.content.res.TypedArray t = a.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        // A theme without windowIsTranslucent counts as opaque; the TypedArray must be recycled
        // after reading.
        boolean translucent = t.getBoolean(0, false);
        t.recycle();
        return !translucent;
    }

    /** The business-card link behind the last shared text (its last URL's key on the link host). */
    private String sharedLink() {
        // The text is cut at its last "http", or kept whole if none. The key is what follows the
        // last '/': a last URL ending in /c/abc123 gives "abc123". With nothing shared the key is
        // empty.
        String url = shared == null ? "" : shared.substring(shared.lastIndexOf("http") < 0 ? 0 : shared.lastIndexOf("http")).trim();
        return "https://links.cardservice.example/" + url.substring(url.lastIndexOf('/') + 1);
    }

    private String shared;

    private boolean isAppActivity(String name) {
        try {
            // Only names that load as Activity subclasses count; an unknown class is not an app
            // activity.
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void deliver(Activity a, int resultCode, String uri) {
        Intent data = new Intent();
        if (uri != null) data.setData(Uri.parse(uri));
        // A result can only answer a recorded outside request.
        if (outsideRequest == null) throw new IllegalStateException("no outside app was asked");
        // An OK file: result acts as the camera and writes the picture where the request asked.
        if (resultCode == Activity.RESULT_OK && uri != null && uri.startsWith("file:")) takePicture(outsideRequest.intent, uri);
        if (resultCode == Activity.RESULT_OK && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(outsideRequest.intent.getAction())) {
            // An OK Google sign-in returns an account with random tokens, so each run signs in
            // with new token values.
            data.putExtra("email", "user@example.com").putExtra("idToken", "google-" + java.util.UUID.randomUUID())
                    .putExtra("serverAuthCode", "google-code-" + java.util.UUID.randomUUID());   // the account picked
        }
        // The result goes to the current activity, and the request is cleared, so a second result:
        // without a new request fails.
        shadowOf(a).receiveResult(outsideRequest.intent, resultCode, data);
        outsideRequest = null;
    }

    private void push(String pairs) throws Exception {
        Bundle data = new Bundle();
        for (String kv : pairs.split(",")) {
            int eq = kv.indexOf('=');
            // Each pair splits at its first '=', so values may contain '=' but not ','. A pair
            // without '=' makes substring throw.
            data.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        Class<?> cls = Class.forName("by.welrelio.android.idiscount.core.service.GcmService");
        @SuppressWarnings("unchecked")
        Service service = Robolectric.buildService((Class<? extends Service>) cls).create().get();
        android.app.NotificationManager manager = (android.app.NotificationManager) service
                .getSystemService(Service.NOTIFICATION_SERVICE);
        java.util.List<android.app.Notification> before = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        cls.getMethod("onMessageReceived", String.class, Bundle.class).invoke(service, "launcher", data);
        java.util.List<android.app.Notification> posted = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        // New notifications are those not present, by identity, in the snapshot taken before the
        // message.
        posted.removeIf(n -> before.stream().anyMatch(b -> b == n));
        if (posted.isEmpty()) System.out.println("No notification posted");
        for (android.app.Notification n : posted) {
            // After the loop this holds the last new notification in the manager's order.
            lastNotification = n;
            StringBuilder actions = new StringBuilder();
            for (int i = 0; n.actions != null && i < n.actions.length; i++) actions.append(" [").append(n.actions[i].title).append("]");
            System.out.println("Notification: \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" / \""
                    + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\"" + actions
                    + (n.bigContentView != null ? " (big picture view)" : ""));
        }
    }

    /** Google Play services runs a background task service of the app through the GCM network manager. */
    private void task(String service) throws Exception {
        // A leading '.' prepends the app's package name; any other name is used as a full class
        // name.
        String cls = service.startsWith(".") ? current().getPackageName() + service : service;
        @SuppressWarnings("unchecked")
        Class<? extends com.google.android.gms.gcm.GcmTaskService> c =
                (Class<? extends com.google.android.gms.gcm.GcmTaskService>) Class.forName(cls);
        // The one-off task is tagged with the class's simple name, and the settle that follows
        // gives it a second to run.
        com.google.android.gms.gcm.GcmNetworkManager.getInstance(current()).schedule(
                new com.google.android.gms.gcm.OneoffTask.Builder().setService(c).setTag(c.getSimpleName()).build());
        settle(1000);
    }

    /** Taps the newest notification (content) or one of its action buttons (by its title) and runs the service it names. */
    private void notification(String which) throws Exception {
        android.app.Notification n = lastNotification;
        if (n == null) throw new IllegalStateException("no notification");
        // "content" picks the tap intent. An action whose title matches case-insensitively
        // overrides it, and if several match, the last one wins.
        android.app.PendingIntent pi = which.equals("content") ? n.contentIntent : null;
        for (int i = 0; n.actions != null && i < n.actions.length; i++) {
            if (n.actions[i].title.toString().equalsIgnoreCase(which)) pi = n.actions[i].actionIntent;
        }
        if (pi == null) throw new IllegalArgumentException("no button " + which + " on the newest notification");
        android.content.pm.PackageManager pm = current().getPackageManager();
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        // A browser for http and https is registered so that VIEW intents fired by the service
        // resolve.
        shadowOf(pm).addActivityIfNotPresent(browser);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(pm).addIntentFilterForActivity(browser, web);
        // The pending intent's component must be a service with onHandleIntent(Intent); it is
        // invoked reflectively and synchronously instead of on a worker thread.
        Intent intent = shadowOf(pi).getSavedIntent();
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Service service = Robolectric.buildService((Class<? extends Service>) cls, intent).create().get();
        java.lang.reflect.Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
        System.out.println("Notifications left: " + shadowOf((android.app.NotificationManager) current()
                .getSystemService(Service.NOTIFICATION_SERVICE)).size());
    }

    private Intent startIntent(String spec) {
        // Extras follow the first colon: ".ui.X:id=42,name=a" gives extra id as long 42 and name
        // as the string "a".
        String[] p = spec.split(":", 2);
        String cls = p[0].startsWith(".") ? current().getPackageName() + p[0] : p[0];
        Intent intent = new Intent().setClassName(current().getPackageName(), cls);
        if (p.length > 1) {
            for (String kv : p[1].split(",")) {
                int eq = kv.indexOf('=');
                String value = kv.substring(eq + 1);
                // Whole numbers, including negative ones such as -7, become long extras; every
                // other value stays a string.
                if (value.matches("-?\\d+")) intent.putExtra(kv.substring(0, eq), Long.parseLong(value));
                else intent.putExtra(kv.substring(0, eq), value);
            }
        }
        return intent;
    }

    /** The camera's part: the picture at the given file (made if absent) is written to the output the request names. */
    private void takePicture(Intent request, String uri) {
        // The output is looked up in order: on the request itself, then on the intent a chooser
        // wraps, then on the chooser's first initial intent.
        Intent inner = request.getParcelableExtra(Intent.EXTRA_INTENT);
        android.os.Parcelable[] initial = request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Uri out = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (out == null && inner != null) out = inner.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (out == null && initial != null && initial.length > 0) {
            out = ((Intent) initial[0]).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        }
        File src = picture(new File(Uri.parse(uri).getPath()));
        try {
            // Only file: outputs are written; a content: output, or an output that is already the
            // source file, is left untouched.
            if (out != null && "file".equals(out.getScheme()) && !out.getPath().equals(src.getPath())) {
                new File(out.getPath()).getParentFile().mkdirs();
                java.nio.file.Files.copy(src.toPath(), new File(out.getPath()).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An existing file is returned unchanged. A missing one, with its folders, becomes a solid
     * 320x200 JPEG at quality 80.
     */
    static File picture(File f) {
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff3f51b5);
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 80, o);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return f;
    }

    /** The gallery app's MediaStore: any images/media/N answers with the path of a picture file. */
    public static class Gallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sort) {
            // Each media id maps to its own file under the app's external files directory, e.g.
            // .../images/media/7 gives gallery/7.jpg, made on first use.
            File f = picture(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                    "gallery/" + uri.getLastPathSegment() + ".jpg"));
            android.database.MatrixCursor c = new android.database.MatrixCursor(
                    projection != null ? projection : new String[]{android.provider.MediaStore.Images.Media.DATA});
            Object[] row = new Object[c.getColumnCount()];
            java.util.Arrays.fill(row, f.getAbsolutePath());
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private void grant(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        // A zero-filled int array means PERMISSION_GRANTED for every permission requested. With no
        // request recorded, r is null and this fails.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
    }

    /** Presses the crop button of uCrop's screen (uCrop 2.2.0 crops on the JVM). */
    private void crop(Activity a) throws Exception {
        // The menu_crop id is looked up in the app's own package resources, then dispatched like
        // any options item.
        menu(a, id("menu_crop"));
    }

    /** Pulls a SwipeRefreshLayout down: shows its spinner and calls its refresh listener. */
    private void swipe(View v) throws Exception {
        // The private listener field is read reflectively so that the refresh runs as if pulled. A
        // layout with no listener makes onRefresh throw.
        java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout) v).setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
    }

    /** What the outside app gets: the URI and e-mail addresses of the intent (or of the one a chooser wraps). */
    private static String outsideData(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // A chooser's wrapped intent is reported in its place, since that is what the chosen app
        // receives.
        Intent i = inner != null ? inner : intent;
        String[] to = i.getStringArrayExtra(Intent.EXTRA_EMAIL);
        return (i.getData() != null ? " uri=" + i.getData() : "") + (to != null ? " to=" + java.util.Arrays.toString(to) : "");
    }

    /** Installs an outside app that VIEWs the given URI schemes (a phone's browser, maps app). */
    private void outsideViewer(String pkg, String... schemes) {
        // Each outside app gets a component named package + ".Main" and a VIEW filter with the
        // DEFAULT category for its schemes.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(app);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) filter.addDataScheme(scheme);
        shadowOf(pm).addIntentFilterForActivity(app, filter);
    }

    /** Clicks the nearest clickable view holding a visible text (e.g. a list row). */
    private void clickText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The search runs in the latest showing dialog if there is one, otherwise in the current
        // window. It needs an exact, visible text match.
        View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
        View v = find(root, x -> x.isShown() && x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new IllegalArgumentException("no clickable text " + text + " on screen");
        v.performClick();
    }

    /** An outside app opening a link (VIEW); "login-link:LOGIN" is the login link the server last mailed LOGIN. */
    private Intent viewIntent(String uri) throws Exception {
        if (uri.startsWith("login-link:")) {
            // The stub server's admin endpoint returns JSON whose "link" field is the login link
            // last mailed to that login; substring(11) skips "login-link:".
            try (java.io.InputStream in = new java.net.URL(server.apiUrl() + "/admin/login-key?login="
                    + Uri.encode(uri.substring(11))).openStream()) {
                uri = new com.google.gson.JsonParser().parse(
                        new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().get("link").getAsString();
            }
        }
        if (uri.equals("shared-link")) {
            uri = sharedLink();
        }
        // Only activities of this app that resolve the BROWSABLE VIEW intent qualify, and the
        // first match names the class to open.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        for (android.content.pm.ResolveInfo target : current().getPackageManager().queryIntentActivities(intent, 0)) {
            if (target.activityInfo.packageName.equals(current().getPackageName())) {
                return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
        }
        throw new IllegalArgumentException("the app does not open " + uri);
    }

    private void menu(Activity a, int id) {
        // A NavigationView whose menu holds the id takes precedence. Otherwise the id goes to the
        // options menu through a RoboMenuItem.
        View nav = find(a.getWindow().getDecorView(), v -> v instanceof android.support.design.widget.NavigationView
                && ((android.support.design.widget.NavigationView) v).getMenu().findItem(id) != null);
        if (nav != null) {
            Menu m = ((android.support.design.widget.NavigationView) nav).getMenu();
            m.performIdentifierAction(id, 0);
        } else {
            a.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(id));
        }
    }

    private void dialogButton(String which) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // -1, -2 and -3 are DialogInterface's positive, negative and neutral buttons; any word
        // other than positive or negative means neutral.
        int button = which.equals("positive") ? -1 : which.equals("negative") ? -2 : -3;
        ((View) d.getClass().getMethod("getButton", int.class).invoke(d, button)).performClick();
    }

    private int id(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        // getIdentifier returns 0 for a name missing from the app's ids.
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    private View view(String name) {
        int id = id(name);
        Dialog d = ShadowDialog.getLatestDialog();
        // Lookup order: the showing dialog, then a visible view in the activity window, then
        // findViewById even if the view is hidden.
        View v = d != null && d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) v = find(current().getWindow().getDecorView(), x -> x.getId() == id && x.isShown());
        if (v == null) v = current().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + name + " on screen");
        return v;
    }

    private interface Match {
        boolean test(View v);
    }

    private View find(View v, Match m) {
        // Searches depth-first in pre-order and returns the first match, a parent before its
        // children.
        if (m.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), m);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print() {
        Activity a = current();
        System.out.println("== Screen: " + a.getClass().getName());
        printTree(a.getWindow().getDecorView(), "  ");
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("== Toast: \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("== Dialog:");
            printTree(d.getWindow().getDecorView(), "  ");
        }
        // step increases with every print, so each printed screen gets the next file number.
        shot("target/launch/" + String.format("%02d", step++) + ".png");
    }

    private void printTree(View v, String indent) {
        // A hidden view skips its whole subtree. Only views with a named id or non-empty text get
        // a line, while their children are still visited one space deeper.
        if (!v.isShown()) return;
        // Views without an id (NO_ID is -1) are never looked up by name.
        String name = v.getId() > 0 ? safeName(v) : null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        if (name != null || (text != null && text.length() > 0)) {
            System.out.println(indent + v.getClass().getSimpleName() + (name != null ? " #" + name : "")
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : "")
                    + (hint != null && hint.length() > 0 ? " hint=\"" + hint + "\"" : "")
                    + (v instanceof TextView && ((TextView) v).getError() != null
                            ? " error=\"" + ((TextView) v).getError() + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTree(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }

    private String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shot(String path) {
        View root = current().getWindow().getDecorView();
        // A window not laid out yet has zero size and cannot be drawn, so no file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() > 0) {
                Canvas c = new Canvas(bitmap);
                // The dialog is drawn centred over the activity: a 720x1280 window and a 600x400
                // dialog give an offset of (60, 440).
                c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is only reported, so the run goes on without that screenshot.
            System.out.println("no screenshot: " + e);
        }
    }
}
