/*
 * Holds stateless helpers shared by the My Clients tests. say turns a language key into the text
 * the app shows, openMyClients walks the side menu from the landing screen, and tapOnScreen taps a
 * view inside the top screen's own view tree.
 */
package com.pelvatro.sentrismartv2.clients;

import android.view.View;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.support.AppHarness;

/** Steps the My Clients tests share. */
final class Clients {
    private Clients() {
    }

    /** What the app shows for a language key (the key itself without an entry), up to its first placeholder. */
    static String say(String key) {
        // split keeps only the text before the first "<". For example "Sent to <x>" gives "Sent to
        // ", and a text without "<" is returned whole.
        return AppData.getLanguageText(key).split("<")[0];
    }

    /** Opens a My Clients entry of the side menu, as a signed-in user does. */
    static void openMyClients(AppHarness app, String entry) {
        // Waiting for the landing text makes sure sign-in is done before the menu is opened.
        app.waitForText(say("releaseshackle"));
        app.openMenu();
        app.tapMenu(say("myclients"));
        app.tapMenu(say(entry));
    }

    /** Taps a view of the screen on top (the toolbar may hold a view with the same id). */
    static void tapOnScreen(AppHarness app, int id) {
        View view = AppHarness.topController().getView().findViewById(id);
        app.reach(view).performClick();
        // Idling after the click lets the work the click posts run before the caller goes on.
        AppHarness.idle();
    }
}
