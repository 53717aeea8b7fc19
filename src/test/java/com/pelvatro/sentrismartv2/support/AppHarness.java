package com.pelvatro.sentrismartv2.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Drives the app in Robolectric as a user would: starts the backend stand-in, launches the
 * launcher activity, waits for the background calls to come back, reads and taps what is on screen.
 */
public final class AppHarness {
    public static final String USER = "jordan.reyes";
    public static final String PASSWORD = "Showings#2024";

    private BackendServer server;
    private ActivityController<MainActivity> controller;

    /** Starts the backend with a fresh store and opens the app from its launcher intent. */
    public MainActivity launch() throws IOException {
        server = BackendServer.start();
        installPlayServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.pelvatro.sentrismartv2", MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return controller.get();
    }

    /**
     * A phone has Google Play services installed, signed with Google's key; Robolectric's device
     * has no packages, so this installs one that the Play services library accepts.
     */
    private static void installPlayServices() {
        try {
            Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            known.setAccessible(true);
            Object certificate = ((Object[]) known.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            Signature signature = new Signature((byte[]) bytes.invoke(certificate));
            // The library wants the Play Store beside Play services, signed with the same key.
            for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                info.versionCode = Integer.MAX_VALUE;
                info.signatures = new Signature[] {signature};
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = name;
                info.applicationInfo.enabled = true;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public MainActivity activity() {
        return controller.get();
    }

    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the app's background calls run for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the main thread and the app's background calls run until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what + "; the screen shows " + new AppHarness().visibleTextsOf(null));
    }

    /** Waits until a text is on screen (the activity or its top dialog) and returns its view. */
    public TextView waitForText(String text) {
        waitUntil("\"" + text + "\"", () -> findText(text) != null);
        return findText(text);
    }

    public TextView findText(String text) {
        for (View root : roots()) {
            TextView found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void tap(String text) {
        TextView view = waitForText(text);
        view.performClick();
        idle();
    }

    public void tap(int id) {
        View view = find(id);
        view.performClick();
        idle();
    }

    /** The shown view with this id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findShown(int id) {
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        fail("No view " + id + " on screen; the screen shows " + visibleTexts());
        return null;
    }

    public void type(int id, String text) {
        EditText edit = find(id);
        edit.setText(text);
        idle();
    }

    /** The texts a user sees, the top dialog's first. */
    public List<String> visibleTexts() {
        return visibleTextsOf(this);
    }

    private List<String> visibleTextsOf(AppHarness harness) {
        List<String> texts = new ArrayList<>();
        List<View> roots = harness == null ? dialogRoots() : harness.roots();
        for (View root : roots) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Signs in with the seed user from the login screen. */
    public void signIn() {
        signIn(USER, PASSWORD);
    }

    /** Fills the login screen's fields and taps its button. */
    public void signIn(String user, String password) {
        waitUntil("the login screen", () -> findShown(R.id.login_button) != null);
        type(R.id.user_name_edittext, user);
        type(R.id.password_edittext, password);
        tap(R.id.login_button);
    }

    private List<View> roots() {
        List<View> roots = dialogRoots();
        if (controller != null) {
            roots.add(controller.get().getWindow().getDecorView());
        }
        return roots;
    }

    private static List<View> dialogRoots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
