/*
 * Static helpers that let the schedule tests act like a user through AppHarness. They look up
 * views by exact or contained text, across the top dialog and then the activity window, and tap
 * the nearest view with a click listener. They also swipe and scroll lists row by row and pick
 * spinner entries and grid tiles. Custom-drawn views are read by drawing them into a recording
 * Canvas, and tapDrawn and draws reuse what it records. Waits go through AppHarness.waitUntil, and
 * most taps end with app.runFrames so the next lookup sees the result.
 */
package com.pelvatro.sentrismartv2.schedule;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.support.AppHarness;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Finds what a user would tap on the schedule screens: exact texts, rows of lists, tiles of grids. */
final class Screen {
    private Screen() {
    }

    /** Signs in (the seed user unless named) and waits for the landing screen. */
    static void signIn(AppHarness app, String... userAndPassword) throws java.io.IOException {
        app.launch();
        // Exactly two arguments are taken as user and password; none, one or three fall back to
        // the seed user.
        if (userAndPassword.length == 2) {
            app.signIn(userAndPassword[0], userAndPassword[1]);
        } else {
            app.signIn();
        }
        // Sign-in counts as over only when both hold: the top controller is no longer Initialize
        // and no login button is shown.
        AppHarness.waitUntil("the screen after sign-in", () -> !(AppHarness.topController() instanceof com.pelvatro.sentrismartv2.Initialize)
                && app.findShown(com.pelvatro.sentrismartv2.R.id.login_button) == null);
        app.runFrames();
    }

    /** Opens the side menu's My Schedule section and taps one of its rows. */
    static void mySchedule(AppHarness app, String row) {
        app.openMenu();
        // Frames run after every tap, so what one tap opens has run before the next row is looked
        // up.
        app.runFrames();
        app.tapItem("myschedule");
        app.runFrames();
        app.tapItem(row);
        app.runFrames();
    }

    /** Waits until the top screen is of this kind. */
    static <T> T waitFor(Class<T> screen) {
        // The simple class name labels the wait, and the cast returns the top controller once it
        // has the wanted type.
        AppHarness.waitUntil(screen.getSimpleName(), () -> screen.isInstance(AppHarness.topController()));
        return screen.cast(AppHarness.topController());
    }

    /**
     * Starts the default Firebase app, as the Firebase library's start-up provider does on a phone
     * from the build's Firebase configuration (the screens read listing photos through it).
     */
    static void startFirebase() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The app is started only when no app has the default name, because the Firebase library
        // throws when the default app is started a second time.
        if (com.google.firebase.FirebaseApp.getApps(context).stream().noneMatch(firebase -> firebase.getName().equals(com.google.firebase.FirebaseApp.DEFAULT_APP_NAME))) {
            com.google.firebase.FirebaseApp.initializeApp(context, new com.google.firebase.FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setApiKey("stand-in").setProjectId("stand-in").build());
        }
    }

    /** The texts a drawn view (the day calendar) paints, each with where it paints it. */
    static List<Object[]> drawnTexts(View view) {
        List<Object[]> texts = new ArrayList<>();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // gets a 1 by 1 bitmap to draw into.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                android.graphics.Bitmap.Config.ARGB_8888);
        // Only the two drawText overloads below are recorded. Each entry holds the text as a
        // String and the x and baseline y of the call as Floats.
        view.draw(new android.graphics.Canvas(bitmap) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, android.graphics.Paint paint) {
                texts.add(new Object[] {text.subSequence(start, end).toString(), x, y});
            }

            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(new Object[] {text, x, y});
            }
        });
        return texts;
    }

    /** Taps where a drawn view paints this text (its first one). */
    static void tapDrawn(AppHarness app, View view, String text) {
        app.reach(view);
        for (Object[] drawn : drawnTexts(view)) {
            if (((String) drawn[0]).contains(text)) {
                // The touch goes two pixels right of the start and two above the baseline, so it
                // lands on the glyphs: text drawn at (100, 40) is tapped at (102, 38).
                float x = (Float) drawn[1] + 2, y = (Float) drawn[2] - 2;
                long now = android.os.SystemClock.uptimeMillis();
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                // The up follows the down by 50 ms, making a short tap rather than a long press.
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                app.runFrames();
                return;
            }
        }
        // Reached only when no painted text contains the wanted one.
        fail("\"" + text + "\" is not drawn");
    }

    /** A sideways fling across a view: to the left (towards the next day) or to the right. */
    static void fling(AppHarness app, View view, boolean left) {
        app.reach(view);
        // The finger stays at mid-height and travels from 90 to 10 percent of the width for a left
        // fling, or the reverse for a right one.
        float y = view.getHeight() / 2f, from = left ? view.getWidth() * 0.9f : view.getWidth() * 0.1f, to = left ? view.getWidth() * 0.1f : view.getWidth() * 0.9f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves at fifths of the way, 10 ms apart. On a 1000-pixel view going left they
            // land at 740, 580, 420 and 260, and the up lands at 100 at 50 ms.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, to, y, 0));
        app.runFrames();
    }

    /** Whether a drawn view paints a text containing this. */
    static boolean draws(View view, String text) {
        for (Object[] drawn : drawnTexts(view)) {
            // A substring match, unlike exact, so a painted label with other text around the
            // wanted one still counts.
            if (((String) drawn[0]).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A month's name as the screens spell it ("December"). */
    static String monthName(java.time.LocalDate day) {
        // TextStyle.FULL in the default locale gives the whole month name, never an abbreviation.
        return day.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault());
    }

    /** Closes what startFirebase started, so the next test starts as the app does. */
    static void stopFirebase() {
        // Deletes every app, not only the default one, so the next startFirebase finds none.
        for (com.google.firebase.FirebaseApp firebase : com.google.firebase.FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication())) {
            firebase.delete();
        }
    }

    /**
     * The window of the latest dialog comes first, and only while that dialog is still showing, so
     * lookups prefer what sits on top; a dismissed dialog is left out.
     */
    static List<View> roots(AppHarness app) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(app.activity().getWindow().getDecorView());
        return roots;
    }

    /** The shown view whose text is exactly this (the first one, top dialog first), or null. */
    static TextView exact(AppHarness app, String text) {
        for (View root : roots(app)) {
            TextView found = exact(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches depth-first in child order. A hidden view ends the search of its whole subtree, and
     * the text is trimmed before the exact compare.
     */
    private static TextView exact(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a laid-out view on screen shows this text (within its text). */
    static boolean shows(AppHarness app, String text) {
        for (View root : roots(app)) {
            if (shows(root, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike exact, a view with zero width counts as not shown, and the text only has to be
     * contained in the view's text, without trimming.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown() || view.getWidth() == 0) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view that shows exactly this text, waiting for it. */
    static void tap(AppHarness app, String text) {
        // The wait's label lists the visible texts as they are when the wait starts, so a failure
        // shows what was on screen instead.
        AppHarness.waitUntil("\"" + text + "\" in " + app.visibleTexts(), () -> exact(app, text) != null);
        // The nearest view that takes taps: the text's own, else one in the smallest part around it.
        View view = exact(app, text);
        // The climb stops below a RecyclerView or AdapterView parent, so a row's text never
        // resolves to the whole list. At each step withClickListener also searches the view's
        // descendants.
        while (withClickListener(view) == null && view.getParent() instanceof View
                && !(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        View clickable = withClickListener(view);
        // A disabled target is not clicked, but frames still run.
        if ((clickable != null ? clickable : view).isEnabled()) {
            app.reach(clickable != null ? clickable : view).performClick();
        }
        app.runFrames();
    }

    /** Picks the entry that shows this text in a drop-down list. */
    static void choose(AppHarness app, int spinnerId, String text) {
        AppHarness.waitUntil("the list " + spinnerId, () -> app.findShown(spinnerId) != null);
        android.widget.Spinner spinner = app.find(spinnerId);
        // The selection is made inside the wait, as soon as an item whose String.valueOf equals
        // the text is present, since the adapter may fill after the spinner is shown.
        AppHarness.waitUntil("\"" + text + "\" in the list", () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        app.runFrames();
    }

    /**
     * Returns the view itself when it has click listeners, else the first such descendant in
     * depth-first child order, or null when there is none.
     */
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

    /** Taps the list row that shows all these texts exactly (a day of a date strip: its number and month), swiping the lists on to it row by row as a finger does. */
    static void tapRowOf(AppHarness app, String... texts) {
        // Each check either finds the row or swipes every shown list on by one row and returns
        // false. The wait therefore keeps swiping until the row is attached or the wait gives up.
        AppHarness.waitUntil("a row with " + java.util.Arrays.toString(texts), () -> rowOf(app.activity().getWindow().getDecorView(), texts) != null
                || swipeOn(app.activity().getWindow().getDecorView()));
        // Looked up again, because the wait only reports whether the row exists.
        View row = rowOf(app.activity().getWindow().getDecorView(), texts);
        View clickable = withClickListener(row);
        app.reach(clickable != null ? clickable : row).performClick();
        app.runFrames();
    }

    /** Swipes each shown list on by a row; false, so a wait looks again after the frame. */
    private static boolean swipeOn(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            RecyclerView list = (RecyclerView) view;
            // Scrolls to one past the last attached row: with rows 3 to 7 attached, it asks for
            // row 8.
            list.scrollToPosition(list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) + 1);
        }
        // Recursion reaches lists nested inside others, but skips the children of hidden groups.
        for (int i = 0; view instanceof ViewGroup && view.isShown() && i < ((ViewGroup) view).getChildCount(); i++) {
            swipeOn(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }

    /**
     * A RecyclerView or AdapterView matches when one attached row shows every text exactly.
     * Otherwise the search descends into shown groups, which also finds lists nested in other
     * views.
     */
    private static View rowOf(View view, String... texts) {
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean all = true;
                for (String text : texts) {
                    // &= keeps checking after a miss, and the row counts only if no text is
                    // missing.
                    all &= exact(row, text) != null;
                }
                if (all) {
                    return row;
                }
            }
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a list (as a finger would) until a row shows this text exactly. */
    static void scrollTo(AppHarness app, int listId, String text) {
        RecyclerView list = app.find(listId);
        AppHarness.waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Visits each adapter position from 0 in turn and idles the main looper 20 ms after each
        // scroll so the row can bind. It stops as soon as the text is attached.
        for (int i = 0; i < list.getAdapter().getItemCount() && exact(list, text) == null; i++) {
            list.scrollToPosition(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        if (exact(list, text) == null) {
            fail("No row \"" + text + "\" in the list");
        }
    }

    /** Swipes a list on (down) row by row, as a finger does, until a row shows this text. */
    static void swipeDownTo(AppHarness app, int listId, String text) {
        RecyclerView list = app.find(listId);
        AppHarness.waitUntil("rows in the list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // The cast needs a LinearLayoutManager, since findLastVisibleItemPosition comes from it.
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        // The stop check looks at the whole screen through app.findText, not only the list; each
        // step asks for the row after the last visible one.
        while (app.findText(text) == null) {
            int next = rows.findLastVisibleItemPosition() + 1;
            // Past the last adapter position the text cannot appear, so the test fails instead of
            // looping forever.
            if (next >= list.getAdapter().getItemCount()) {
                fail("No row \"" + text + "\" further down the list");
            }
            list.scrollToPosition(next);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** Taps, in the list row that shows rowText, the view that shows exactly buttonText; a closed row is tapped open first. */
    static void tapInRow(AppHarness app, String rowText, String buttonText) {
        View row = rowWith(app, rowText);
        View opener = withClickListener(row);
        // A row without the button is taken as closed and opened through its first listening view.
        // The row is then found again, because opening it may rebind the list.
        if (exact(row, buttonText) == null && opener != null) {
            app.reach(opener).performClick();
            app.runFrames();
            row = rowWith(app, rowText);
        }
        TextView button = exact(row, buttonText);
        // fail throws, so button is never null past this check.
        if (button == null) {
            fail("No \"" + buttonText + "\" in the row of \"" + rowText + "\"");
        }
        app.reach(button).performClick();
        app.runFrames();
    }

    /** The list row that shows this text. */
    static View rowWith(AppHarness app, String text) {
        // waitForText gives the view showing the text, and its ancestors are climbed to the one
        // directly inside a RecyclerView; the text must sit in such a list.
        View row = app.waitForText(text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the tile of a grid that shows this text, scrolling the grid to it as a finger does. */
    static void tapTile(AppHarness app, String text) {
        AppHarness.waitUntil("a tile \"" + text + "\"", () -> tile(app.activity().getWindow().getDecorView(), text) != null);
        AdapterView<?> grid = tile(app.activity().getWindow().getDecorView(), text);
        // The grid and a predicate matching a tile's exact text are handed to app.tapTile, which
        // scrolls to the tile and taps it.
        app.tapTile(grid, tile -> exact(tile, text) != null, text);
    }

    /** The grid whose adapter has a tile showing this text. */
    private static AdapterView<?> tile(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> grid = (AdapterView<?>) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Each adapter item is built fresh with no convert view, so tiles scrolled off
                // screen are checked too. Such views are not attached to the window, which is why
                // the text is also compared without the shown test.
                View item = grid.getAdapter().getView(i, null, grid);
                if (exact(item, text) != null || exactIgnoringShown(item, text)) {
                    return grid;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = tile(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Does the same trimmed exact compare as exact but skips the isShown check, for views built
     * outside the window.
     */
    private static boolean exactIgnoringShown(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (exactIgnoringShown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
