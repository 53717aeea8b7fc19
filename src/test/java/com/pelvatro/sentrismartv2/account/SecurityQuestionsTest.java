/*
 * Signs in as seed accounts whose settings add steps, and drives the security-question screens
 * through AppHarness. One test answers a question wrongly, asks for another and answers that one.
 * The other saves a cell number after a rejected short one, then picks two different questions and
 * answers both before saving. Checks cover the texts shown, the spinner contents and, once, the
 * user record stored by the backend. waitForLanding is the shared end state.
 */
package com.pelvatro.sentrismartv2.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Security questions: the question asked at two-step sign-in, and the questions a new account sets up. */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    private static void waitForLanding() {
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
    }

    /** The association turns on two-step sign-in: after the password the app asks a security question. */
    @Test
    public void twoStepSignInAsksASecurityQuestion() throws Exception {
        app.launch();
        app.signIn("marcus.bell", "Keys&Doors77");
        app.waitForText("firstcar");
        // A wrong answer to the first question; its dialog must be closed before another question
        // can be requested.
        app.type(R.id.securityQuestionAnswerEdittext, "Camry");
        app.tap(R.id.loginButton);
        app.waitForText("invalidsecurityanswer");
        app.tap("OK");

        // Asking for another question replaces the one on screen with a different one.
        app.tap("answeranotherquestion");
        app.waitForText("elementaryschool");
        app.type(R.id.securityQuestionAnswerEdittext, "Lincoln");
        app.tap(R.id.loginButton);
        waitForLanding();
    }

    /** An account that must verify itself saves its cell number, then picks and answers two questions. */
    @Test
    public void newAccountSavesItsCellNumberAndSecurityQuestions() throws Exception {
        app.launch();
        app.signIn("priya.n", "OpenHouse!9");
        app.waitForText("securitycellphone");
        // Six digits must be rejected with the invalid-number message.
        app.type(R.id.cellNumber, "612555");
        app.tap(R.id.verifycellnumber);
        app.waitForText("Invalid cell phone number");
        app.tap("ok");
        // The formatted number is accepted; the stored value checked below is only its ten digits,
        // without brackets, space or dash.
        app.type(R.id.cellNumber, "(612) 555-0177");
        app.tap(R.id.verifycellnumber);
        app.waitForText("phonesavesuccess");
        app.tap("ok");
        // Cell verification is off for the account: that call alone saves the number.
        assertEquals("6125550177", Store.str(app.backend().find("users", "username", "priya.n"), "cellphonenumber"));

        // The wait requires the second list to be both shown and filled, since it can be empty at
        // first.
        AppHarness.waitUntil("the question lists", () -> app.findShown(R.id.sqTwo) != null
                && ((Spinner) app.findShown(R.id.sqTwo)).getCount() > 0);
        Spinner one = app.find(R.id.sqOne);
        Spinner two = app.find(R.id.sqTwo);
        // The first list has four questions and the second three: the second leaves out the
        // question selected in the first, as the next two asserts check.
        assertEquals(4, one.getCount());
        assertEquals(3, two.getCount());
        assertFalse(items(two).contains(one.getSelectedItem().toString()));
        assertNotEquals(one.getSelectedItem(), two.getSelectedItem());

        app.type(R.id.saOne, "Biscuit");
        // Save stays disabled until both answers are filled in.
        assertFalse(app.find(R.id.saveSecurityQuestionsButton).isEnabled());
        app.type(R.id.saTwo, "Duluth");
        assertTrue(app.find(R.id.saveSecurityQuestionsButton).isEnabled());
        app.tap(R.id.saveSecurityQuestionsButton);
        app.waitForText("securityquestionssaved");
        app.tap("ok");
        waitForLanding();
    }

    /**
     * Copies the spinner's items as strings, so contains can compare them with the selected item's
     * text.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }
}
