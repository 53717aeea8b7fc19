package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's showing instructions: the standard ones, additional information, the alarm, the lockbox type. */
@RunWith(RobolectricTestRunner.class)
public class ShowingInstructionsSettingsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    private void backOnSettings() {
        Listings.arrive(app, MyListingsSettings.class);
        Listings.waitForSettings(app);
    }

    @Test
    public void setsAStandardInstructionAndAdditionalInformation() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        CheckBox removeShoes = app.find(R.id.removeShoes);
        assertTrue(!removeShoes.isChecked());
        app.tap(R.id.removeShoes);
        AppHarness.waitUntil("remove shoes saved", () -> ((MyListingsSettings) AppHarness.topController()).getSettings().getShowingInstructions().isRemoveShoes());
        Listings.waitForSettings(app);
        assertTrue(((CheckBox) app.find(R.id.removeShoes)).isChecked());

        app.tap(R.id.additionalInformation);
        Listings.arrive(app, MyListingsAdditionalInformation.class);
        app.type(R.id.edit_text_additional_information, "Gate code 1234 at the side entrance.");
        app.tap(R.id.save_changes);
        backOnSettings();
        app.waitForText("Gate code 1234 at the side entrance.");
    }

    @Test
    public void setsTheAlarmInstructions() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.tap(R.id.alarmInstructions);
        Listings.arrive(app, MyListingsAlarmInstructions.class);
        app.waitForText("doesthispropertyhaveanalarm");
        app.tap(R.id.yes);
        app.type(R.id.edit_text_alarm_code, "4411");
        app.type(R.id.edit_text_note, "Panel by the garage door.");
        app.tap(R.id.save_changes);
        backOnSettings();
        app.waitForText("alarmcode: 4411");
        app.waitForText("notes: Panel by the garage door.");
    }

    @Test
    public void picksTheLockboxTypeForTheListing() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.showingInstructions);
        app.waitForText("lockboxonfrontdoor");
        app.tap(R.id.selectLockboxType);
        Listings.arrive(app, MyListingsSelectLockboxType.class);
        app.waitForText("selectlockboxtypeforlisting");
        Spinner type = app.find(R.id.spinnerType);
        type.setSelection(0);
        app.tap(R.id.saveChangesButton);
        app.waitForText("required");
        app.tap("ok");

        type.setSelection(4);
        app.type(R.id.editTextNote, "On the garage keypad post.");
        app.tap(R.id.saveChangesButton);
        backOnSettings();
        app.waitForText("lockboxongarage");
        app.waitForText("notes: On the garage keypad post.");
    }
}
