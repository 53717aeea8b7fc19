/*
 * Shared steps for the My Listings tests: signing in and getting to the list, opening a listing,
 * expanding a section and tapping views inside the screen on top. Higher steps build on lower
 * ones, with openListing calling openMyListings and then tapListing. Each step that changes the
 * screen ends by waiting through waitUntil, waitForSettings, idle or runFrames, so the next step
 * acts on a settled screen.
 */
package com.pelvatro.sentrismartv2.listings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.support.AppHarness;

/** The way in to My Listings that the tests of this area share: sign in, side menu, a listing. */
final class Listings {
    private Listings() {
    }

    /** Signs in and opens My Listings from the side menu. */
    static void openMyListings(AppHarness app) throws Exception {
        app.launch();
        signInToMyListings(app);
    }

    /** Signs in to the launched app and opens My Listings from the side menu. */
    static void signInToMyListings(AppHarness app) {
        app.signIn();
        // This text marks the signed-in home screen, and the menu is opened only after it shows.
        app.waitForText("releaseshackle");
        app.openMenu();
        app.tapMenu("mylistings");
        AppHarness.waitUntil("My Listings", () -> AppHarness.topController() instanceof MyListingsList);
    }

    /** Opens My Listings and taps the listing with this address; waits for its settings to load. */
    static void openListing(AppHarness app, String address) throws Exception {
        openMyListings(app);
        tapListing(app, address);
    }

    /** Taps the listing with this address in My Listings; waits for its settings to load. */
    static void tapListing(AppHarness app, String address) {
        app.scrollListTo(address);
        app.tapListRow(address);
        waitForSettings(app);
    }

    /** Taps a view of the screen on top by its id (the activity's own bar may hold the same id). */
    static void tapOnScreen(AppHarness app, int id) {
        android.view.View view = AppHarness.topController().getView().findViewById(id);
        // The click goes to the view found in the top screen, not to a view with the same id in
        // the activity's own bar, and idle then lets the click's work run before returning.
        app.reach(view).performClick();
        AppHarness.idle();
    }

    /** Taps the view with this id in the list row that shows the text (a row's delete icon). */
    static void tapInRow(AppHarness app, String text, int id) {
        android.view.View row = app.waitForText(text);
        // Climbs from the matched text view to its row, the child directly under the RecyclerView,
        // so the id is looked up in that row only and not in another row with the same icon.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        app.reach(row.findViewById(id)).performClick();
        AppHarness.idle();
    }

    /** Taps the header of one of the settings screen's dropdowns (the section with this id). */
    static void openDropdown(AppHarness app, int dropdown) {
        // Every section holds its own view with the id dropdown, so looking it up inside the
        // section picks that section's header.
        app.reach(AppHarness.topController().getView().findViewById(dropdown).findViewById(com.pelvatro.sentrismartv2.R.id.dropdown)).performClick();
        app.runFrames();
    }

    /** Waits until the screen of this class is on top and its slide-in has finished. */
    static void arrive(AppHarness app, Class<?> screen) {
        AppHarness.waitUntil(screen.getSimpleName(), () -> screen.isInstance(AppHarness.topController()));
        // runFrames lets the slide-in finish, so taps that follow land on views that are laid out.
        app.runFrames();
    }

    /**
     * Ready means the settings screen is on top, its settings object has loaded and the
     * showinginstructions text is shown, and the settle call then lets the rest of the screen
     * finish drawing.
     */
    static void waitForSettings(AppHarness app) {
        AppHarness.waitUntil("the listing's settings", () -> AppHarness.topController() instanceof MyListingsSettings
                && ((MyListingsSettings) AppHarness.topController()).getSettings() != null && app.findText("showinginstructions") != null);
        AppHarness.settle(300);
    }

    /** Taps a date field and sets the date in the picker it opens, days from today. */
    static void pickDate(AppHarness app, int field, int daysFromToday) {
        app.tap(field);
        // The date is counted from today's date at the time the test runs, so the day picked moves
        // with the clock.
        app.pickDate(java.time.LocalDate.now().plusDays(daysFromToday));
    }

    /** Taps a time field and sets the time in the picker it opens. */
    static void pickTime(AppHarness app, int field, int hour, int minute) {
        app.tap(field);
        app.pickTime(hour, minute);
    }
}
