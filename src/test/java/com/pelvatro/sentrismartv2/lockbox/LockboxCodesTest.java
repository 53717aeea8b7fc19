/*
 * Checks the code screens for the user's lockboxes and the access-log list under Robolectric.
 * Before each test the app launches, Bluetooth goes on and the user signs in. Each test then
 * reaches a code screen from the landing items or the My Lockboxes menu and enters the PIN through
 * enterPin where one is asked for. It checks the title text, the code, and that the screen's
 * button is wholly in sight. Codes are compared with the backend's issuedcodes where the test
 * reads them, and otherwise with the digit pattern in assertShowsACode.
 */
package com.pelvatro.sentrismartv2.lockbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ShackleCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import backend.Store;
import device.LockboxDevice;

/** Access codes and access logs of the user's lockboxes, from the landing screen and the side menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockboxCodesTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void signIn() throws Exception {
        app.launch();
        LockboxDevice.bluetoothOn(); // the lockbox lists ask for Bluetooth first
        app.signIn();
        app.waitForText("releaseshackle");
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void flexCodeForAGen4LockboxCoversTheChosenWindow() {
        app.tapItem("getaccesscode");
        app.tapItem("418 Birchwood Lane");
        app.tap(R.id.datelayout);
        // A window from today to tomorrow, each date picked through its own layout.
        app.pickDate(java.time.LocalDate.now());
        app.tap(R.id.enddatelayout);
        app.pickDate(java.time.LocalDate.now().plusDays(1));
        app.tap(R.id.getcode);
        app.waitForText("hereisflexcodefor");
        app.waitForText("418 Birchwood Lane");
        // Takes the first flex code the backend issued; the screen shows it split after its fifth
        // character, so 1234567 would appear as 12345 67.
        String code = Store.str(app.backend().where("issuedcodes", "kind", "flex").get(0), "code");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(code.substring(0, 5) + " " + code.substring(5)));
        assertButtonInSight(R.id.btnCode);
    }

    @Test
    public void oneDayCodeRefusesADateTooFarAheadThenGivesTodaysCode() {
        app.tapItem("getaccesscode");
        app.tapItem("00012347");
        app.tap(R.id.layoutDateLabel);
        // The picker is found once and reused for the second date below.
        DatePicker picker = app.find(R.id.dtDatePicker);
        // A date 30 days ahead is refused with SE-80041 once the PIN is entered.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 30);
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        app.tap(R.id.btnSelect);
        app.tap(R.id.btnGetCode);
        enterPin(R.id.edtPIN, "ok");
        app.waitForText("SE-80041");
        app.tap("ok");

        app.tap(R.id.layoutDateLabel);
        Calendar today = Calendar.getInstance();
        // Today is then picked on the same picker and accepted.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        app.tap(R.id.btnSelect);
        app.tap(R.id.btnGetCode);
        enterPin(R.id.edtPIN, "ok");
        app.waitForText("onedaycodefor");
        app.waitForText("00012347");
        assertShowsACode();
        assertButtonInSight(R.id.btnDone);
    }

    @Test
    public void callBeforeShowingCodeFromTheMenu() {
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("callbeforeshowing");
        app.tapItem("00012347");
        app.tap(R.id.layoutDateLabel);
        // Select is tapped without touching the picker, so the code is asked for with the picker's
        // initial date.
        app.tap(R.id.btnSelect);
        app.tap(R.id.btnGetCode);
        app.waitForText("cbscodefor");
        assertShowsACode();
        assertButtonInSight(R.id.code_button);
    }

    @Test
    public void contractorCodesFromTheMenu() {
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapMenu("contractormodeheading");
        app.tapItem("00012347");
        // The contractor codes appear as three lines of one text, joined by newlines.
        app.waitForText("4821\n7305\n1962");
        assertButtonInSight(R.id.code_button);
    }

    @Test
    public void releaseShackleCodeForALockboxWithoutBluetooth() {
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapIn(R.id.recycler_view_top_2, "releaseshackle");
        app.runFrames();
        app.tapItem("00012348");
        // The positive button asks for the code, and the PIN is asked for after it.
        app.tap(R.id.bd_button_positive_button); // "getesrbutton"
        enterPin(R.id.pin_input, "ok");
        app.waitForText("releaseshacklecodefor");
        assertShowsACode();
        assertButtonInSight(R.id.code_button);
    }

    /** Back on the shackle code of a Bluetooth lockbox goes home, and the app stays open. */
    @Test
    public void backFromAShackleCodeGoesHome() {
        app.openMenu();
        app.tapMenu("mylockboxes");
        app.tapIn(R.id.recycler_view_top_2, "releaseshackle");
        app.runFrames();
        app.tapItem("00012347");
        app.tap(R.id.layoutDateLabel);
        app.tap(R.id.btnSelect);
        app.tap(R.id.btnGetCode);
        // This box's PIN goes into txtEnterPIN3, not into the fields the other flows use.
        enterPin(R.id.txtEnterPIN3, "ok");
        AppHarness.waitUntil("the shackle code", () -> AppHarness.topController() instanceof ShackleCodeDisplayController);
        // Back is sent to the activity itself; the activity must not finish, and the landing
        // controller must come on top.
        app.activity().onBackPressed();
        app.runFrames();
        assertFalse(app.activity().isFinishing());
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    @Test
    public void myAccessesListsTheUsersAccessesNewestFirst() {
        app.tapItem("accesslogs");
        app.waitForFramedText("1250 Maple Ridge Road");
        List<String> texts = app.visibleTexts();
        // Compares the two rows' positions in visibleTexts, which must put Harbor View before
        // Maple Ridge for newest first.
        assertTrue(texts.toString(), texts.indexOf("77 Harbor View Court, Lakeside") < texts.indexOf("1250 Maple Ridge Road, North Shore"));
    }

    @Test
    public void searchingMyAccessesShowsEachRowUnderItsOwnDate() throws Exception {
        app.tapItem("accesslogs");
        app.waitForFramedText("1250 Maple Ridge Road");
        app.type(R.id.editTextSearch, "Maple");
        app.runFrames();
        // The first ten characters of the Maple Ridge entry's datetime, as yyyy-MM-dd, are
        // reformatted as MMM dd yyyy to get the header expected above that row.
        String day = Store.str(app.backend().find("accesslog", "lbsn", "00022001"), "datetime").substring(0, 10);
        String header = new SimpleDateFormat("MMM dd yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        List<String> texts = app.visibleTexts();
        // The filtered list must hold that header and the Maple Ridge row but not the Harbor View
        // one.
        assertTrue(texts.toString(), texts.contains(header) && texts.contains("1250 Maple Ridge Road, North Shore") && !texts.contains("77 Harbor View Court, Lakeside"));
    }

    /** The code the server gave: digits only, on a line of their own. */
    private void assertShowsACode() {
        // String.matches needs the whole text to match, so a code is a visible text made only of 5
        // or 6 digits.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.matches("\\d{5,6}")));
    }

    /** The code screen opens with its button in sight, under the expand arrow's image (loaded meanwhile). */
    private void assertButtonInSight(int button) {
        // One second of app time lets the arrow image load before the button's position is
        // checked.
        AppHarness.runFor(1000);
        assertTrue(app.visibleTexts().toString(), app.whollyInSight(button));
    }

    /**
     * Types 2468 into the given field and taps the button found by its text.
     */
    private void enterPin(int field, String button) {
        app.type(field, "2468");
        app.tap(button);
    }
}
