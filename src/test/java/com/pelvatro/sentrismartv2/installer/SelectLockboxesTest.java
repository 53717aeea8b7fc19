/*
 * Checks the lockbox list behind the My Lockboxes rows and how search orders it. The screen test
 * types into the search field and then submits a serial that matches nothing. The other test calls
 * MyLockboxesAdapter.reorderList directly, with the search text held statically in LockboxData,
 * and reads the same ArrayList after each call, since reorderList reorders it in place.
 */
package com.pelvatro.sentrismartv2.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Selecting a lockbox: the list of the user's lockboxes that the My Lockboxes menu rows open. */
@RunWith(RobolectricTestRunner.class)
public class SelectLockboxesTest {
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void listsMyLockboxesAndSearchBringsAMatchToTheTop() throws Exception {
        app.launch();
        Phone.withBluetooth();
        Phone.openMyLockboxes(app, "manageproperties");
        app.waitForFramedText("00012347");
        List<String> texts = app.visibleTexts();
        // Address and serial are separate texts on each row, and a lockbox with no property shows
        // nopropertyassigned.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("418 Birchwood Lane Lakeside, MN 55401", "00012345",
                "77 Harbor View Court Unit 4 Lakeside, MN 55402", "00012346", "nopropertyassigned", "00012347")));

        app.type(R.id.editTextLBSN, "Harbor");
        // Typing reorders the list, and runFrames lets it redraw before the texts are read.
        app.runFrames();
        texts = app.visibleTexts();
        // The Harbor View match must come before the Birchwood row, which does not match.
        assertTrue(texts.toString(), texts.indexOf("77 Harbor View Court Unit 4 Lakeside, MN 55402") < texts.indexOf("418 Birchwood Lane Lakeside, MN 55401"));

        // a serial that is not one of mine: the list says so, and its row leads nowhere
        EditText search = app.find(R.id.editTextLBSN);
        search.setText("99999999");
        // The IME done action submits the search for a serial the user does not have.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.waitForFramedText("nolockboxesfound");
        app.tapRow("nolockboxesfound");
        // Tapping the empty-result row leaves SelectLockboxController on top.
        assertTrue(AppHarness.topController() instanceof SelectLockboxController);
    }

    @Test
    public void searchMovesMatchesToTheFrontInTheirOrder() {
        ArrayList<LockboxRecord> rows = new ArrayList<>();
        rows.add(row("00000001", "12 Oak St Reno, NV 89501", "MLS-1"));
        rows.add(row("00000002", "4 Elm Rd Reno, NV 89502", "MLS-2"));
        rows.add(row("00000003", "9 oak Ave Sparks, NV 89431", "MLS-3"));
        rows.add(row("00000004", "7 Pine Ct Reno, NV 89503", "mls-oak"));
        // The adapter works on rows itself, so reorderList's changes show in this list.
        MyLockboxesAdapter adapter = new MyLockboxesAdapter(R.layout.lockbox_list_item, rows, "test", RuntimeEnvironment.getApplication());

        // the address matches in any case; the serial and MLS number only as typed
        LockboxData.setSearchText(" OAK ");
        adapter.reorderList();
        // " OAK " is matched with its spaces trimmed and in any case: the addresses of 1 and 3
        // match and move to the front in their order; 4's mls-oak does not match because MLS is
        // matched only as typed, so 2 and 4 follow unchanged.
        assertEquals(Arrays.asList("00000001", "00000003", "00000002", "00000004"), serials(rows));

        LockboxData.setSearchText("00000004");
        adapter.reorderList();
        // A full serial brings row 4 to the front.
        assertEquals("00000004", rows.get(0).lbsn);

        LockboxData.setSearchText("   ");
        List<String> before = serials(rows);
        adapter.reorderList();
        // Blank search text leaves the order as it was.
        assertEquals(before, serials(rows));
    }

    private static LockboxRecord row(String lbsn, String address, String mls) {
        // The address is passed as both constructor arguments, and serial and MLS are set on the
        // public fields.
        LockboxRecord record = new LockboxRecord(address, address);
        record.lbsn = lbsn;
        record.mlsnumber = mls;
        return record;
    }

    private static List<String> serials(List<LockboxRecord> rows) {
        List<String> out = new ArrayList<>();
        for (LockboxRecord r : rows) {
            out.add(r.lbsn);
        }
        return out;
    }
}
