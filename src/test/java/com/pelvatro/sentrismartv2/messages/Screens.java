/*
 * Helpers for taps that AppHarness does not make by text alone: a click on a row's own target
 * found by id, a real touch down and up, and a tap on a grid tile chosen by its title. tapInRow
 * and touch act directly on the view and then let the app idle, so callers can check the result at
 * once. tapTile hands the grid to the harness with holds, a depth-first text search, as the tile
 * test.
 */
package com.pelvatro.sentrismartv2.messages;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.support.AppHarness;

/** What a user taps on this area's screens that the harness does not reach by text alone. */
final class Screens {
    /**
     * Private and never called: the class only holds static helpers.
     */
    private Screens() {
    }

    /** Taps the view with this id in the list row that shows the text (the row's own click target). */
    static void tapInRow(AppHarness app, String text, int id) {
        View view = app.waitForFramedText(text);
        // Climbs from the text toward the root and stops at the first view whose parent contains a
        // view with the id. findViewById searches the parent and all its descendants, so the
        // nearest enclosing row wins over other rows. If no ancestor holds the id, the climb ends
        // where the parent is not a ViewGroup, and the cast below fails.
        while (view.getParent() instanceof ViewGroup && ((View) view.getParent()).findViewById(id) == null) {
            view = (View) view.getParent();
        }
        app.reach(((View) view.getParent()).findViewById(id)).performClick();
        AppHarness.idle();
    }

    /** A finger's tap: down and up, so the view is pressed while it handles the click. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events land at (1, 1) in the view's own coordinates, just inside its top-left
        // corner, and the up event comes 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHarness.idle();
    }

    /** Taps the tile of a grid whose title is the text, scrolling the grid to it as a finger does. */
    static void tapTile(AppHarness app, int gridId, String text) {
        AppHarness.waitUntil("the grid", () -> app.findShown(gridId) != null);
        AdapterView<?> grid = app.find(gridId);
        // A tile matches when any view inside it shows exactly the text; the text is also passed
        // to the harness to name the tile.
        app.tapTile(grid, tile -> holds(tile, text), text);
    }

    private static boolean holds(View view, String text) {
        // The whole text must match exactly, including case.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Searches the children depth-first and returns at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
