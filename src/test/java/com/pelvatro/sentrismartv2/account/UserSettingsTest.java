package com.pelvatro.sentrismartv2.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettingsEdit;
import com.pelvatro.sentrismartv2.support.AppHarness;
import com.pelvatro.sentrismartv2.tasks.ChangePasswordCall;
import com.pelvatro.sentrismartv2.tasks.ChangePinCall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings tab: the user's account (name, phone, e-mail, card and its barcode, linked
 * associations) and its edit screen (PIN, password, e-mail, phone). The barcode is drawn from the
 * card number's text size, so the device measures text as a phone does (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSettingsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private void openSettings(String user, String password) {
        app.signIn(user, password);
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.tap(R.id.nav_settings);
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof UserSettings);
    }

    private void openEdit() {
        app.tap(R.id.edit_profile_image);
        AppHarness.waitUntil("the edit screen", () -> app.findShown(R.id.edit_email) != null);
    }

    /** A view of the dialog that is showing (the app may keep it open under a closed notice). */
    private static <T extends View> T inDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("No dialog shows view " + id);
    }

    /** Saves with the toolbar's save. */
    private void save() {
        app.tap(R.id.text_save_edit);
    }

    @Test
    public void passwordChangeIsCheckedThenUsedAtTheNextSignIn() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        for (String shown : new String[] {"Jordan Reyes", "Phone: 6125550142", "jordan.reyes@harborpoint.test", "100234",
                "Lakeside Board of Realtors"}) {
            app.waitForText(shown);
        }

        openEdit();
        app.tap("changepassword");
        app.type(R.id.edit_old_password, AppHarness.PASSWORD);
        app.type(R.id.edit_new_password, "Listings#2025");
        app.type(R.id.edit_confirm_password, "Listings#2O25");
        save();
        app.waitForText("passwordsdonotmatch");
        app.tap("ok");
        app.type(R.id.edit_confirm_password, "Listings#2025");
        save();
        app.waitForText("savedaccountsettings");
        app.tap("done");
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof UserSettings);

        app.openMenu();
        app.tapMenu("logout");
        app.signIn(AppHarness.USER, AppHarness.PASSWORD);
        app.waitForText("The username or password you entered is incorrect.");
        app.tap("ok");
        app.signIn(AppHarness.USER, "Listings#2025");
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    /** "I don't know my PIN" asks a security question; the right answer sets the new PIN. */
    @Test
    public void forgottenPinIsResetWithASecurityAnswer() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        openEdit();
        app.tap("idontknowmypin");
        app.waitForText("firstpetname");
        app.type(R.id.dialogAnswerInput, "Rex");
        app.type(R.id.dialogNewPin, "8642");
        app.type(R.id.dialogConfirmPin, "8642");
        app.tap(R.id.dialogButton);
        // The answer is checked while the question stays open: the error shows inside it.
        TextView error = inDialog(R.id.dialogError);
        AppHarness.waitUntil("the error in the question",
                () -> error.isShown() && error.getText().toString().equals("invalidsecurityanswer"));

        app.reach(inDialog(R.id.dialogQuestionLink)).performClick();
        app.waitForText("citymet");
        app.type(R.id.dialogAnswerInput, "Duluth");
        app.type(R.id.dialogNewPin, "8642");
        app.type(R.id.dialogConfirmPin, "8642");
        app.tap(R.id.dialogButton);
        app.waitForText("savedaccountsettings");
        app.tap("done");
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof UserSettings);
    }

    /** The edit screen checks each change before it sends it; the server checks the current PIN. */
    @Test
    public void accountEditsAreCheckedBeforeSaving() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        openEdit();
        app.type(R.id.edit_email, "jordan.reyes.harborpoint");
        save();
        app.waitForText("emailerror");
        app.tap("ok");
        app.type(R.id.edit_email, "jordan.reyes@harborpoint.test");

        assertNull(app.findShown(R.id.edit_old_PIN));
        app.tap("changepin");
        String[][] pins = {{"2468", "", "1357", "emptypin"}, {"2468", "1357", "1375", "pinsdonotmatch"},
                {"2468", "135", "135", "invalidpinlength"}, {"1111", "1357", "1357", "The PIN you entered is incorrect."}};
        for (String[] pin : pins) {
            app.type(R.id.edit_old_PIN, pin[0]);
            app.type(R.id.edit_new_PIN, pin[1]);
            app.type(R.id.edit_confirm_PIN, pin[2]);
            save();
            app.waitForText(pin[3]);
            app.tap("ok");
        }
        app.type(R.id.edit_old_PIN, "");
        app.type(R.id.edit_new_PIN, "");
        app.type(R.id.edit_confirm_PIN, "");
        app.tap("changepin");
        assertNull(app.findShown(R.id.edit_old_PIN));

        app.tap("changepassword");
        String[][] passwords = {{AppHarness.PASSWORD, AppHarness.PASSWORD, "passwordsmustdiffer"}, {AppHarness.PASSWORD, "Key5", "SE-20031"}};
        for (String[] password : passwords) {
            app.type(R.id.edit_old_password, password[0]);
            app.type(R.id.edit_new_password, password[1]);
            app.type(R.id.edit_confirm_password, password[1]);
            save();
            app.waitForText(password[2]);
            app.tap("ok");
        }
        assertTrue(AppHarness.topController() instanceof UserSettingsEdit);
    }

    /** The photo's file sheet is shown again after the screen turns, and a choice then closes it. */
    @Test
    public void thePhotoSheetIsShownAgainAfterTheScreenTurns() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        openEdit();
        app.tap(R.id.image_upload);
        app.waitForFramedText("choosefromlibrary");
        app.activity().recreate();
        AppHarness.idle();
        app.tap("choosefromlibrary");
        AppHarness.waitUntil("the sheet closed", () -> app.findText("choosefromlibrary") == null);
    }

    /** Another account of the user is linked from the association list and then switched to. */
    @Test
    public void anotherAccountIsLinkedAndSwitchedTo() throws Exception {
        // The list fires its choice the way a tap in its drop-down does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        app.runFrames();
        Spinner associations = app.find(R.id.account_see_all_options_dropdown);
        associations.setSelection(associations.getCount() - 1);
        app.runFrames();
        app.waitForText("linkexistingaccount");
        app.type(R.id.edittext_sentrilockid, "jordan.reyes.ns");
        app.type(R.id.edittext_password, AppHarness.PASSWORD);
        app.tap("linkaccount");
        app.waitForText("accountlinked");
        app.tap("ok");

        AppHarness.waitUntil("the linked association in the list", () -> "North Shore Association of Realtors".equals(
                String.valueOf(((Spinner) app.find(R.id.account_see_all_options_dropdown)).getItemAtPosition(1))));
        ((Spinner) app.find(R.id.account_see_all_options_dropdown)).setSelection(1);
        app.runFrames();
        app.waitForText("accountswitching");
        app.tap("switchaccount");
        // The North Shore account has no lockboxes: it opens on the showing dashboard.
        app.waitForText("upcomingshowings");
        app.tap(R.id.nav_settings);
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof UserSettings);
        app.waitForText("North Shore Association of Realtors");
    }

    /** A password change sent through ChangePasswordCall tells the user that it was saved. */
    @Test
    public void aPasswordChangeCallTellsItsOutcome() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        // No screen runs this call yet; the test runs it as such a caller would.
        ChangePasswordCall call = new ChangePasswordCall();
        call.activity = app.activity();
        call.execute(AppHarness.PASSWORD, "Listings#2025");
        app.waitForText("savedpassword");
        app.tap("ok");
    }

    /** A PIN change sent through ChangePinCall tells the user that it was saved. */
    @Test
    public void aPinChangeCallTellsItsOutcome() throws Exception {
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        // No screen runs this call yet; the test runs it as such a caller would.
        ChangePinCall call = new ChangePinCall();
        call.activity = app.activity();
        call.execute("2468", "1357");
        app.waitForText("savedpin");
        app.tap("ok");
    }

    /** Linking an account while the server cannot be reached tells the user so and stays on the settings. */
    @Test
    public void linkingAnAccountWithTheServerDownShowsWhy() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        app.launch();
        openSettings(AppHarness.USER, AppHarness.PASSWORD);
        app.runFrames();
        Spinner associations = app.find(R.id.account_see_all_options_dropdown);
        associations.setSelection(associations.getCount() - 1);
        app.runFrames();
        app.waitForText("linkexistingaccount");
        app.type(R.id.edittext_sentrilockid, "jordan.reyes.ns");
        app.type(R.id.edittext_password, AppHarness.PASSWORD);
        app.serverDown();
        app.tap("linkaccount");
        app.waitForText("Service Unavailable");
        app.tap("ok");
        AppHarness.waitUntil("the settings", () -> AppHarness.topController() instanceof UserSettings);
    }
}
