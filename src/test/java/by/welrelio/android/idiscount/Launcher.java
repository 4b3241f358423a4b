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
 * DiscountApp, follows every activity the app starts and plays the actions of -Dlaunch.actions
 * (separated by ';'): type:ID:TEXT, click:ID, longclick:ID, menu:ID, dialog:positive|negative|neutral,
 * back, wait:MS, result:ok|cancel[:URI] (answer the last outside-app request, e.g. a camera picture),
 * scan:TEXT (a scanned code), push:KEY=VALUE,KEY=VALUE (a GCM message), start:CLASS[:KEY=VALUE,...],
 * shot:FILE. After each step it prints the screen and writes target/launch/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private ShadowActivity.IntentForResult outsideRequest;
    private int step;
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void launch() throws Exception {
        server = AppServer.start();
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(start);
        for (String action : System.getProperty("launch.actions", "wait:1500").split(";")) {
            if (!action.trim().isEmpty()) play(action.trim());
        }
    }

    private void play(String action) throws Exception {
        String[] p = action.split(":", 3);
        Activity a = current();
        System.out.println("> " + action);
        switch (p[0]) {
            case "type": ((EditText) view(p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "click": view(p[1]).performClick(); break;
            case "longclick": view(p[1]).performLongClick(); break;
            case "menu": menu(a, id(p[1])); break;
            case "dialog": dialogButton(p[1]); break;
            case "back": a.onBackPressed(); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "result": deliver(a, p[1].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    p.length > 2 ? action.substring(action.indexOf(':', 7) + 1) : null); break;
            case "scan": ((ZXingScannerView.ResultHandler) a).handleResult(
                    new Result(action.substring(5), null, null, BarcodeFormat.QR_CODE)); break;
            case "push": push(action.substring(5)); break;
            case "start": open(startIntent(action.substring(6))); break;
            case "shot": shot(action.substring(5)); return;
            default: throw new IllegalArgumentException("unknown action " + action);
        }
        settle(300);
        print();
    }

    private void open(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        System.out.println("Starting " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        controller.setup();
        settle(300);
        print();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper and background work for about ms, following started and finished activities. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Activity a = current();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (next != null) {
            ComponentName c = next.intent.getComponent();
            if (c != null && c.getPackageName().equals(a.getPackageName()) && isAppActivity(c.getClassName())) {
                open(next.intent);
            } else {
                outsideRequest = next;
                System.out.println("Outside app asked for: " + next.intent + " extras=" + next.intent.getExtras()
                        + " (requestCode " + next.requestCode + ")");
            }
            return;
        }
        if (a.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            Activity back = current();
            System.out.println("Finished " + done.get().getClass().getSimpleName() + " (result "
                    + finished.getResultCode() + "), back on " + back.getClass().getSimpleName());
            shadowOf(back).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
            stack.peek().resume();
        } else if (a.isFinishing()) {
            System.out.println("Finished " + a.getClass().getSimpleName() + ": the app is closed");
        }
    }

    private boolean isAppActivity(String name) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void deliver(Activity a, int resultCode, String uri) {
        Intent data = new Intent();
        if (uri != null) data.setData(Uri.parse(uri));
        if (outsideRequest == null) throw new IllegalStateException("no outside app was asked");
        shadowOf(a).receiveResult(outsideRequest.intent, resultCode, data);
        outsideRequest = null;
    }

    private void push(String pairs) throws Exception {
        Bundle data = new Bundle();
        for (String kv : pairs.split(",")) {
            int eq = kv.indexOf('=');
            data.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        Class<?> cls = Class.forName("by.welrelio.android.idiscount.core.service.GcmService");
        @SuppressWarnings("unchecked")
        Service service = Robolectric.buildService((Class<? extends Service>) cls).create().get();
        cls.getMethod("onMessageReceived", String.class, Bundle.class).invoke(service, "launcher", data);
    }

    private Intent startIntent(String spec) {
        String[] p = spec.split(":", 2);
        String cls = p[0].startsWith(".") ? current().getPackageName() + p[0] : p[0];
        Intent intent = new Intent().setClassName(current().getPackageName(), cls);
        if (p.length > 1) {
            for (String kv : p[1].split(",")) {
                int eq = kv.indexOf('=');
                String value = kv.substring(eq + 1);
                if (value.matches("-?\\d+")) intent.putExtra(kv.substring(0, eq), Long.parseLong(value));
                else intent.putExtra(kv.substring(0, eq), value);
            }
        }
        return intent;
    }

    private void menu(Activity a, int id) {
        View nav = find(a.getWindow().getDecorView(), v -> v instanceof android.support.design.widget.NavigationView
                && ((android.support.design.widget.NavigationView) v).getMenu().findItem(id) != null);
        if (nav != null) {
            Menu m = ((android.support.design.widget.NavigationView) nav).getMenu();
            m.performIdentifierAction(id, 0);
        } else {
            a.onOptionsItemSelected(new RoboMenuItem(id));
        }
    }

    private void dialogButton(String which) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        int button = which.equals("positive") ? -1 : which.equals("negative") ? -2 : -3;
        ((View) d.getClass().getMethod("getButton", int.class).invoke(d, button)).performClick();
    }

    private int id(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    private View view(String name) {
        int id = id(name);
        Dialog d = ShadowDialog.getLatestDialog();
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
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("== Dialog:");
            printTree(d.getWindow().getDecorView(), "  ");
        }
        shot("target/launch/" + String.format("%02d", step++) + ".png");
    }

    private void printTree(View v, String indent) {
        if (!v.isShown()) return;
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
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() > 0) {
                Canvas c = new Canvas(bitmap);
                c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
