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
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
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
import java.time.Duration;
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
        retrofitAnswersOnMainThread();
        noReceiversYet();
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

    /**
     * A new process starts with no broadcast receivers: the local broadcast managers are static and
     * outlive a test in this JVM, so an earlier test's screens would still get the lockbox's broadcasts.
     * Nor has it calls in flight (the count is static too; the listing settings screen builds its
     * sections only at a count of zero).
     */
    private static void noReceiversYet() {
        while (com.pelvatro.sentrismartv2.dagger.ApiService.getCurrentAPICalls() > 0) {
            com.pelvatro.sentrismartv2.dagger.ApiService.decreaseAPICalls();
        }
        // nor the listing settings an earlier test's listing screen left in their static holder
        com.pelvatro.sentrismartv2.data.MyListingSettingsData.setSettings(null);
        try {
            for (Field field : new Field[] {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance"),
                    com.pelvatro.sentrismartv2.tools.ReceiverManager.class.getDeclaredField("ref"),
                    com.pelvatro.sentrismartv2.tools.ReceiverManagerSelectLockBox.class.getDeclaredField("ref")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
            for (Class<?> manager : new Class<?>[] {com.pelvatro.sentrismartv2.tools.ReceiverManager.class,
                    com.pelvatro.sentrismartv2.tools.ReceiverManagerSelectLockBox.class}) {
                Field named = manager.getDeclaredField("receiverHashMap");
                named.setAccessible(true);
                ((java.util.Map<?, ?>) named.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a phone Retrofit hands its answers to the main thread, as the app's callbacks that touch
     * views expect; Retrofit picks that platform when the VM is Dalvik. The JVM is not, so its
     * platform class is loaded once as on a phone (before any call loads it).
     */
    private static void retrofitAnswersOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The backend stand-in's store, to see what the app's calls left there. */
    public backend.Store backend() {
        return server.store;
    }

    public MainActivity activity() {
        return controller.get();
    }

    /**
     * The system ends the app's process while it is in the background and later starts the
     * activity again from what it saved: each screen on the back stack is built anew through its
     * Bundle constructor. (The app's static state stays, as this JVM does.)
     */
    public MainActivity restoreAfterProcessDeath() {
        Bundle saved = new Bundle();
        Intent intent = controller.getIntent();
        controller.pause().saveInstanceState(saved).stop().destroy();
        idle();
        // as the system keeps it: written to a parcel and read back
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        saved = parcel.readBundle(MainActivity.class.getClassLoader());
        parcel.recycle();
        controller = null; // the destroyed one is gone, whether or not the new one starts
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup(saved);
        idle();
        return controller.get();
    }

    /** Presses the phone's Back button and lets the app settle. */
    public void pressBack() {
        controller.get().onBackPressed();
        idle();
    }

    public void close() {
        try {
            // The app's process ends with the test, and its windows with it: a dialog the app keeps
            // in a static field (e.g. the key door's "retrieve key") must not read as showing at the next start.
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            if (controller != null) {
                finishCallsInFlight();
                controller.pause().stop().destroy();
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * The calls the app has in flight answer its screens before the test ends (for five seconds at
     * most); an answer that came later would reach the next test's main thread, or its server.
     */
    private static void finishCallsInFlight() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && callsInFlight()) {
            settle(25);
        }
        idle();
    }

    private static boolean callsInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService")
                        || frame.getClassName().startsWith("okhttp3.internal.connection.RealCall$AsyncCall")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets the app run for a while with the main thread's clock moving in step with real time, so
     * delayed posts (handlers, timeouts) run beside the background threads that wait in real time.
     */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The system hands the running activity a new intent (an NFC tag, a link) as it does on a phone. */
    public void newIntent(Intent intent) {
        controller.newIntent(intent);
        idle();
    }

    /** Stops the backend stand-in, as when the phone loses its connection. */
    public void serverDown() {
        server.stop();
        server = null;
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's GPS gets a fix (it becomes the last known location too). */
    public static void gpsFix(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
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
        long end = System.currentTimeMillis() + 60000;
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
        reach(view).performClick();
        idle();
    }

    public void tap(int id) {
        find(id).performClick();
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

    /** Whether the shown view {@code id} stands wholly in its window as it is, with no scrolling. */
    public boolean whollyInSight(int id) {
        View view = findShown(id);
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return (T) reach(view);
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
        if (harness == null && MainActivity.getActivity() != null) {
            roots.add(MainActivity.getActivity().getWindow().getDecorView());
        }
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

    /** Taps the row or tile that shows a text: the list (GridView/ListView) item, or the nearest view that takes clicks. */
    public void tapItem(String text) {
        View view = waitForFramedText(text);
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(reach(view), position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            if (view.hasOnClickListeners()) {
                break;
            }
            view = parent;
        }
        reach(view).performClick();
        idle();
    }

    /** Taps the shown view whose whole text is this text (where other texts contain it, e.g. "confirm" in "confirmproperty"). */
    public void tapExact(String text) {
        waitUntil("\"" + text + "\" exactly", () -> findExact(text) != null);
        reach(findExact(text)).performClick();
        idle();
    }

    private TextView findExact(String text) {
        for (View root : roots()) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
                    return (TextView) view;
                }
            }
        }
        return null;
    }

    /** Scrolls the shown lists (RecyclerViews) row by row, as a user swipes, until a text is on screen. */
    public TextView scrollListTo(String text) {
        // the lists may still be loading: each pass goes through them as they are then
        waitUntil("\"" + text + "\" in a list", () -> {
            List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
            for (View root : roots()) {
                collectLists(root, lists);
            }
            for (androidx.recyclerview.widget.RecyclerView list : lists) {
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; i < count && findText(text) == null; i++) {
                    list.scrollToPosition(i);
                    runFrames();
                }
            }
            return findText(text) != null;
        });
        return findText(text);
    }

    private static void collectLists(View view, List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((androidx.recyclerview.widget.RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Taps the row showing a text inside one view (e.g. a menu list, where the same text also shows elsewhere). */
    public void tapIn(int containerId, String text) {
        waitUntil("\"" + text + "\" in " + containerId, () -> findText(find(containerId), text) != null);
        View view = findText(find(containerId), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view.getId() != containerId) {
            view = (View) view.getParent();
        }
        reach(view).performClick();
        idle();
    }

    /** Opens the side menu with the toolbar's menu button, as a user does. */
    public void openMenu() {
        androidx.appcompat.widget.Toolbar toolbar = activity().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        runFrames();
    }

    /** Taps a side-menu row by its text and lets the menu slide. */
    public void tapMenu(String text) {
        tapRow(text);
        runFrames();
    }

    /** Taps a list row by a text in it: the nearest view around the text that takes taps. */
    public void tapRow(String text) {
        View view = waitForText(text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        reach(view).performClick();
        idle();
    }

    /** Picks a day in the date picker on screen and taps its OK. */
    public void pickDate(java.time.LocalDate day) {
        waitUntil("a date picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        reach(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        runFrames();
    }

    /** Picks a time in the time picker on screen and taps its OK. */
    public void pickTime(int hour, int minute) {
        waitUntil("a time picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.TimePickerDialog);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        reach(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        runFrames();
    }

    /**
     * Lets about a second of animation frames run: the device clock moves on and the window is
     * drawn, which is what moves sliding views such as the side menu.
     */
    public void runFrames() {
        View decor = activity().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(new Canvas(frame));
        }
        idle();
    }

    /** Waits for a text while frames run, as lists lay out their rows only in a frame. */
    public TextView waitForFramedText(String text) {
        waitUntil("\"" + text + "\" in " + visibleTexts(), () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return findText(text) != null;
        });
        return findText(text);
    }

    /** The controller on top of the app's router. */
    public static com.bluelinelabs.conductor.Controller topController() {
        com.bluelinelabs.conductor.Router router = com.pelvatro.sentrismartv2.data.AppData.getRouter();
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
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

    /**
     * Taps a list row whose texts sit beside the part that takes taps (the row's view with a click
     * listener), as in rows whose layout holds the texts and the tap target side by side.
     */
    public void tapListRow(String text) {
        View view = waitForText(text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        View clickable = withClickListener(view);
        reach(clickable != null ? clickable : view).performClick();
        idle();
    }

    private static View withClickListener(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClickListener(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tile of a grid that the test picks, scrolling the grid to it as a finger does. */
    public void tapTile(android.widget.AdapterView<?> grid, java.util.function.Predicate<View> picked, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.setSelection(i);
            runFrames();
            for (int c = 0; c < grid.getChildCount(); c++) {
                if (picked.test(grid.getChildAt(c))) {
                    int position = grid.getFirstVisiblePosition() + c;
                    grid.performItemClick(reach(grid.getChildAt(c)), position, grid.getItemIdAtPosition(position));
                    runFrames();
                    return;
                }
            }
        }
        fail("No tile \"" + text + "\" in the grid");
    }

    /**
     * Brings a view on screen as a finger does, scrolling the scroll views and lists around it, and
     * fails when it still is not within the window (a user could not reach it).
     */
    public <T extends View> T reach(T view) {
        Rect shown = new Rect();
        // a screen still laying out moves the view again: scroll, let a frame run, look again
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (view.getGlobalVisibleRect(shown) && !shown.isEmpty()) {
                return view;
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        fail("Out of reach: " + view.getClass().getSimpleName() + " " + describe(view) + " at " + at[0] + "," + at[1]
                + " (" + view.getWidth() + "x" + view.getHeight() + ") in a window of " + window.getWidth() + "x"
                + window.getHeight());
        return view;
    }

    private static String describe(View view) {
        String name = "";
        try {
            name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generatedId) {
            // an id the code made at run time
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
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
