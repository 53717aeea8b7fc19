/*
 * Signs in through AppHarness and exercises the side menu and the bottom bar. Navigation is
 * checked by the texts shown, by the top controller, and by the intents that Robolectric's
 * activity shadow records. signIn and openAppInfo are shared steps that must follow launch.
 * assertOnAnOpaqueMenuPanel walks up the view tree to find the view that actually paints behind a
 * menu row. Each test has its own harness, closed in tearDown.
 */
package com.pelvatro.sentrismartv2.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.ProductCompliance.ProductCompliaceQRCodeController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** What the side menu offers for the account: app information, legal texts, the debug log, product compliance, log out. */
@RunWith(RobolectricTestRunner.class)
public class AppMenuTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Waiting for the landing controller on top means later menu taps start from the landing
     * screen.
     */
    private void signIn() {
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    /**
     * Reaches App info in two menu levels by their labels, mysettings then appinfo; the menu must
     * be opened first.
     */
    private void openAppInfo() {
        app.openMenu();
        app.tapMenu("mysettings");
        app.tapMenu("appinfo");
    }

    @Test
    public void logOutUnregistersAndGoesBackToSignIn() throws Exception {
        app.launch();
        signIn();
        app.openMenu();
        app.tapMenu("logout");
        AppHarness.waitUntil("the login screen", () -> app.findShown(R.id.login_button) != null);
        // The bottom bar being gone shows the signed-in screens were removed, not just covered.
        assertNull(app.findShown(R.id.bottom_navigation));

        // Signing in again checks that log-out left the account able to sign in.
        signIn();
    }

    @Test
    public void privacyPolicyAndTermsOpenInTheBrowserAndTheMapNoticeInTheApp() throws Exception {
        app.launch();
        signIn();
        openAppInfo();
        // Waiting for the text 1.0 makes sure the screen is up before its rows are tapped.
        app.waitForText("1.0");
        app.tapRow("privacypolicytitle");
        // getNextStartedActivity removes the oldest recorded intent, so the second read below gets
        // the terms intent and not this one.
        Intent browser = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.pelvatro.com/privacy-policy/", browser.getDataString());
        app.tapRow("termsofusetitle");
        assertEquals("https://www.pelvatro.com/terms-of-use/", shadowOf(app.activity()).getNextStartedActivity().getDataString());

        // This entry opens a page inside the app, so it is checked by its text rather than by an
        // intent.
        app.tapMenu("acknowledgements");
        app.tapMenu("OpenStreetMap");
        app.waitForText("Map data from OpenStreetMap contributors");
    }

    @Test
    public void debugLogIsSent() throws Exception {
        app.launch();
        signIn();
        openAppInfo();
        app.tapRow("uploaddebuglogbutton");
        // Passes only when the backend accepts the upload; the next test uses serverDown to get
        // the failure text instead.
        app.waitForText("uploaddebuglogsuccess");
        app.tap("ok");
    }

    @Test
    public void debugLogWithoutAConnectionReportsTheFailure() throws Exception {
        app.launch();
        signIn();
        openAppInfo();
        // The server goes down only after the screen is open, so sign-in and navigation still
        // succeed and only the upload fails.
        app.serverDown();
        app.tapRow("uploaddebuglogbutton");
        app.waitForText("uploaddebuglogfailure");
    }

    /** Both levels of the side menu draw their rows on a background of their own, not over the screen behind. */
    @Test
    public void sideMenuRowsReadOnTheMenusBackground() throws Exception {
        app.launch();
        signIn();
        app.openMenu();
        assertOnAnOpaqueMenuPanel(app.waitForText("mysettings"));
        app.tapMenu("mysettings");
        assertOnAnOpaqueMenuPanel(app.waitForText("appinfo"));
    }

    private static void assertOnAnOpaqueMenuPanel(View row) {
        View behind = row;
        // Climbs up until it finds a view with any background; that view is what paints behind the
        // row.
        while (behind.getBackground() == null) {
            behind = (View) behind.getParent();
        }
        View menu = behind;
        // Then climbs on until it reaches the menu panel or the top of the view tree. The assert
        // below fails if the painting view lies outside the panel.
        while (menu.getId() != R.id.inner_drawer_layout && menu.getParent() instanceof View) {
            menu = (View) menu.getParent();
        }
        assertEquals("the row's background is the menu's", R.id.inner_drawer_layout, menu.getId());
        // Only a fully opaque drawable passes, so a translucent or transparent background fails
        // here.
        assertEquals(PixelFormat.OPAQUE, behind.getBackground().getOpacity());
    }

    /** Each tab of the bottom bar shows its label, not only the selected one. */
    @Test
    public void everyBottomTabShowsItsLabel() throws Exception {
        app.launch();
        signIn();
        BottomNavigationView bar = app.findShown(R.id.bottom_navigation);
        // Exactly five tabs are expected; a change in that count fails before any label is
        // checked.
        assertEquals(5, bar.getMenu().size());
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem tab = bar.getMenu().getItem(i);
            ArrayList<View> labels = new ArrayList<>();
            // The search runs only inside the tab's own item view, so one tab's label cannot
            // satisfy another tab's check.
            bar.findViewById(tab.getItemId()).findViewsWithText(labels, tab.getTitle(), View.FIND_VIEWS_WITH_TEXT);
            assertFalse(tab.getTitle() + " shows", labels.isEmpty());
        }
    }

    /** The compliance scanner opens with the camera allowed; its help screen leads back to it. */
    @Test
    public void productComplianceOpensTheScannerAndItsHelp() throws Exception {
        // CAMERA is granted before launch, so the scanner can open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.launch();
        signIn();
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("productcompliance");
        app.waitForText("scanqrcodeinstruction");
        app.tap("qrcodehelp");
        app.waitForText("findqrcodeinstruction");
        app.tap("backtoscanner");
        // Coming back from the help screen must leave the scanner controller on top again.
        AppHarness.waitUntil("the scanner", () -> AppHarness.topController() instanceof ProductCompliaceQRCodeController);
        app.tap("cancel");
        // Cancel on the scanner must lead to the landing screen.
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        assertTrue(app.visibleTexts().contains("releaseshackle"));
    }
}
