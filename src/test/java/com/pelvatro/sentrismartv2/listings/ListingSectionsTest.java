/*
 * Walks through the listing's remaining sections: appointment reports, offers, attachments, the
 * schedule link, partner services and room guides. Most tests open the listing through Listings,
 * expand a section with openDropdown and tap into it with tapOnScreen, which clicks the view in
 * the top screen rather than a view with the same id in the activity's bar. One test drives
 * Android's DownloadManager through Robolectric shadows to force a failed download. It then checks
 * that no share activity starts and that the spinner is hidden. Checks read the views, the backend
 * records, or the intents the activity started.
 */
package com.pelvatro.sentrismartv2.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOfferDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The listing's other sections: reports, offers, attachments, the schedule link, partner services, room guides. */
@RunWith(RobolectricTestRunner.class)
public class ListingSectionsTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void reportsShowTheAppointmentHistoryAndAnAppointmentsDetails() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.reportsDd);
        Listings.tapOnScreen(app, R.id.reportsContainer);
        Listings.arrive(app, AppointmentHistory.class);
        app.waitForFramedText("Priya Natarajan");
        app.waitForFramedText("Elena Kowalski");

        app.tapListRow("Elena Kowalski");
        Listings.arrive(app, AppointmentDetails.class);
        app.waitForFramedText("Requested by Elena Kowalski");
        app.waitForFramedText("Appointment completed");
    }

    @Test
    public void listsOpensAndEditsAnOffer() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        // The closing date is read from the backend before the edit, so the test can show later
        // that saving a new price left it unchanged.
        String closing = backend.Store.str(app.backend().find("offers", "id", "OF8101"), "closingDate");
        Listings.openDropdown(app, R.id.offer_dd);
        Listings.tapOnScreen(app, R.id.offers_container);
        Listings.arrive(app, MyListingsOffers.class);
        app.waitForFramedText("$381,000");

        app.tapListRow("$381,000");
        Listings.arrive(app, MyListingsOfferDetails.class);
        app.waitForText("Flexible on closing date.");
        Listings.tapOnScreen(app, R.id.editBtn);
        Listings.arrive(app, MyListingsHandleOffer.class);
        // Clearing the price makes the save stop with a required-price alert, and ok dismisses it
        // and keeps the edit screen open.
        app.type(R.id.offerPriceEt, "");
        Listings.tapOnScreen(app, R.id.btn_save);
        app.waitForText("offerprice isrequired");
        app.tap("ok");

        app.type(R.id.offerPriceEt, "385000");
        Listings.tapOnScreen(app, R.id.btn_save);
        Listings.arrive(app, MyListingsOfferDetails.class);
        app.waitForFramedText("$385,000");
        // Comparing with the value read before the edit shows that changing only the price left
        // the stored closing date as it was.
        assertEquals(closing, backend.Store.str(app.backend().find("offers", "id", "OF8101"), "closingDate"));
    }

    @Test
    public void managesTheListingsAttachments() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.attached_documents_dd);
        Listings.tapOnScreen(app, R.id.manage_attachments);
        Listings.arrive(app, ManageAttachments.class);
        app.waitForFramedText("seller-disclosure.pdf");
        app.waitForFramedText("hoa-rules.pdf");

        Listings.tapInRow(app, "seller-disclosure.pdf", R.id.delete_attachment_icon);
        app.waitForText("deleteattachmentconfirmationtext");
        // The primary button of the confirmation carries out the delete, after which only that
        // file leaves the list and the other stays.
        app.tap(R.id.bnid_btn_primary);
        AppHarness.waitUntil("the attachment gone", () -> app.findText("seller-disclosure.pdf") == null);
        app.waitForFramedText("hoa-rules.pdf");
    }

    /** A download of an attachment to share that fails: nothing is shared and the spinner goes away. */
    @Test
    public void aFailedAttachmentDownloadEndsTheSpinner() throws Exception {
        app.launch();
        Listings.signInToMyListings(app);
        Listings.tapListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.attached_documents_dd);
        Listings.tapOnScreen(app, R.id.manage_attachments);
        Listings.arrive(app, ManageAttachments.class);
        // Tapping the file starts a download and shows the spinner, which is checked at once,
        // before any completion has been sent.
        app.tap("hoa-rules.pdf");
        View spinner = AppHarness.topController().getView().findViewById(R.id.spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        DownloadManager downloads = app.activity().getSystemService(DownloadManager.class);
        // The request with id 0 is marked failed through Robolectric's shadows, so the app's
        // completion handling finds a failed status.
        Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        // Activities started so far are cleared, so the later null check sees only what the
        // completion handling starts.
        Shadows.shadowOf(app.activity()).clearNextStartedActivities();
        // The completion broadcast names id 0, the same id whose request was marked failed above.
        app.activity().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        AppHarness.idle();
        assertNull(Shadows.shadowOf(app.activity()).getNextStartedActivity());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void showsAndTurnsOffTheScheduleLink() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.scheduleLink);
        // The link text is filled in after the section opens, so the test waits until it holds the
        // schedule path rather than reading it at once.
        AppHarness.waitUntil("the link", () -> ((TextView) app.find(R.id.scheduleLinkUrlButton)).getText().toString().contains("/schedule/"));

        Switch allow = app.find(R.id.switchScheduleLinkSetting);
        app.tap(R.id.switchScheduleLinkSetting);
        // findShown is used so a container that is still present but hidden counts as gone once
        // the switch is off.
        AppHarness.waitUntil("links off", () -> app.findShown(R.id.scheduleLinkContainer) == null);
        assertFalse(allow.isChecked());
    }

    @Test
    public void opensAPartnerServiceAndARoomGuide() throws Exception {
        Listings.openListing(app, "418 Birchwood Lane");
        Listings.openDropdown(app, R.id.partner_services_dd);
        Listings.tapOnScreen(app, R.id.cubiCasaLayout);
        // The partner row opens a view intent for a web address instead of a screen of the app, so
        // the check reads the activity's next started intent.
        Intent partner = Shadows.shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, partner.getAction());
        assertEquals("https://floorplans.partner.test/order", partner.getDataString());

        Listings.openDropdown(app, R.id.roomGuideDd);
        app.tapListRow("Kitchen");
        Listings.arrive(app, RoomGuide.class);
        app.waitForText("Quartz counters, new appliances in 2023.");
    }
}
