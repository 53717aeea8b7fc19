/*
 * Drives the app's messages tab end to end under Robolectric: each test launches and signs in
 * through its own AppHarness, opens the chat listings, and then acts either as the user or,
 * through otherAgentWrites and reply, as another agent writing straight to the Firebase Realtime
 * Database. Those writes reach the data the listings screen shows, so the tests never await them
 * and instead wait for their text to appear. row and swipeLeft find a list row from a view inside
 * it and fling it left with raw touch events sent to the list. The harness is closed after every
 * test, pass or fail.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatMessageThread;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The messages tab: chat listings, a listing's contacts, a new message and a thread. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh harness and no
     * screen state carries over.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Leaves the chat listings on top. The landing screen is confirmed first so that the messages
     * tile exists before it is tapped.
     */
    private void openChat() throws Exception {
        app.launch();
        app.signIn();
        AppHarness.waitUntil("the landing screen", () -> AppHarness.topController() instanceof LandingController);
        app.tap(R.id.gridview_messages);
        AppHarness.waitUntil("the chat listings", () -> AppHarness.topController() instanceof ChatListings);
    }

    /** What another agent's phone does: a thread with the signed-in agent about a listing, and a first message. */
    private static String otherAgentWrites(String agentId, String listingId, String text) {
        FirebaseDatabase database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("secondary"));
        // push() creates a child with a generated key, so every call opens a separate thread, even
        // for the same agent and listing.
        DatabaseReference thread = database.getReference("threads").push();
        Map<String, Object> record = new HashMap<>();
        record.put("listingId", listingId);
        // The participants are one comma-joined string of two ids, with the writer first.
        record.put("users", agentId + ",AG10001");
        // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own clock, in
        // milliseconds.
        record.put("lastMessageTime", ServerValue.TIMESTAMP);
        // setValue is asynchronous and its Task is not awaited; the callers' screen waits absorb
        // the delay.
        thread.setValue(record);
        reply(thread.getKey(), agentId, text);
        // Registers the new thread under AG10001's entry in users, with 0 as its value.
        database.getReference("users").child("AG10001").child(thread.getKey()).setValue(0L);
        return thread.getKey();
    }

    /**
     * Appends one message to an existing thread and moves the thread's lastMessageTime to the
     * server's time. The message has a fixed deviceId and read set to false.
     * FirebaseApp.getInstance throws if no app named "secondary" exists.
     */
    private static void reply(String threadId, String agentId, String text) {
        DatabaseReference thread = FirebaseDatabase.getInstance(FirebaseApp.getInstance("secondary")).getReference("threads").child(threadId);
        Map<String, Object> message = new HashMap<>();
        message.put("from", agentId);
        message.put("content", text);
        message.put("deviceId", "other-phone");
        message.put("read", false);
        message.put("sent", ServerValue.TIMESTAMP);
        // Each message gets its own pushed key under messages, so repeated replies never overwrite
        // one another.
        thread.child("messages").push().setValue(message);
        thread.child("lastMessageTime").setValue(ServerValue.TIMESTAMP);
    }

    @Test
    public void startsANewChatWithAnAgentAndSendsAMessage() throws Exception {
        openChat();
        // The plus button opens agent search, which first shows its prompt.
        app.tap(R.id.imageViewFloatingPlus);
        app.waitForFramedText("starttypingtofindagents");
        // A two-letter query still leaves the prompt in place; only the longer query below brings
        // up the agent, together with the listing it concerns.
        app.type(R.id.chatSearchBar, "Ma");
        app.waitForFramedText("starttypingtofindagents");
        app.type(R.id.chatSearchBar, "Marcus");
        app.waitForFramedText("Marcus Bell");
        app.waitForFramedText("9 Willow Bend");
        app.tapItem("Marcus Bell");
        AppHarness.waitUntil("the new thread", () -> AppHarness.topController() instanceof ChatMessageThread);
        // The thread title joins the listing's address and the agent's name with " - ".
        app.waitForFramedText("9 Willow Bend - Marcus Bell");
        app.type(R.id.text_field, "Is the house still available Saturday?");
        app.tap(R.id.send_button);
        app.waitForFramedText("Is the house still available Saturday?");
        // The field is cleared after a send, which is what makes the next tap an empty send.
        assertEquals("", ((android.widget.TextView) app.find(R.id.text_field)).getText().toString());
        // An empty message is not sent.
        app.tap(R.id.send_button);
        // The cast throws if anything other than the thread is on top, so this checks that the
        // empty send left the screen unchanged.
        ChatMessageThread thread = (ChatMessageThread) AppHarness.topController();
        assertNotNull(thread);
    }

    @Test
    public void listsChatsByListingAndOpensAContactsThread() throws Exception {
        openChat();
        // Three threads, two agents on one listing and one on another. The listings screen must
        // group them by listing and show two rows, and the first listing's contacts screen must
        // list both of its agents.
        otherAgentWrites("AG10002", "5001", "Can my buyers see Birchwood on Friday?");
        otherAgentWrites("AG10004", "5001", "Is Birchwood still taking offers?");
        otherAgentWrites("AG10003", "5002", "Question about Harbor View parking.");
        app.waitForFramedText("418 Birchwood Lane");
        app.waitForFramedText("77 Harbor View Court");
        app.tapItem("418 Birchwood Lane");
        AppHarness.waitUntil("the listing's contacts", () -> AppHarness.topController() instanceof ChatContacts);
        app.waitForFramedText("Priya Natarajan");
        app.waitForFramedText("Elena Kowalski");
        // Opening a contact opens that agent's thread, with its first message and the
        // listing-and-agent title.
        app.tapItem("Priya Natarajan");
        app.waitForFramedText("Can my buyers see Birchwood on Friday?");
        app.waitForFramedText("418 Birchwood Lane - Priya Natarajan");
    }

    /** A contact swiped away archives its thread; the contact left in its place opens its own thread. */
    @Test
    public void aContactLeftAfterAnotherIsSwipedAwayOpensItsThread() throws Exception {
        openChat();
        // Two agents on one listing, so its contacts screen has exactly two rows.
        otherAgentWrites("AG10002", "5006", "Can my buyers see Cedar Point on Friday?");
        otherAgentWrites("AG10004", "5006", "Is Cedar Point still taking offers?");
        app.waitForFramedText("310 Cedar Point Road");
        app.tapItem("310 Cedar Point Road");
        AppHarness.waitUntil("the listing's contacts", () -> AppHarness.topController() instanceof ChatContacts);
        android.view.View priya = app.waitForFramedText("Priya Natarajan"), elena = app.waitForFramedText("Elena Kowalski");
        // Row order on screen is not fixed, so the upper row is found by its top edge and swiped;
        // the other row then moves into its position.
        boolean priyaFirst = row(priya).getTop() < row(elena).getTop();
        swipeLeft(row(priyaFirst ? priya : elena));
        String left = priyaFirst ? "Elena Kowalski" : "Priya Natarajan";
        AppHarness.waitUntil("the swiped contact gone", () -> {
            // The removal runs over several frames, so frames are advanced on each poll until the
            // swiped name is gone.
            app.runFrames();
            return app.findText(priyaFirst ? "Priya Natarajan" : "Elena Kowalski") == null;
        });
        // Tapping the remaining row must open that contact's own thread, not the archived one that
        // used to sit there.
        app.tapItem(left);
        app.waitForFramedText("310 Cedar Point Road - " + left);
    }

    /** The list row that shows this view. */
    private static android.view.View row(android.view.View view) {
        // Climbs until the parent is the RecyclerView, so the result is the list's direct child.
        // The view must sit inside a RecyclerView; otherwise the climb reaches a parent that is
        // not a View and the cast fails.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** A finger's fling to the left across a list row. */
    private void swipeLeft(android.view.View row) {
        android.view.View list = (android.view.View) row.getParent();
        // getTop is relative to the list, so y is the row's middle in the list's coordinates. The
        // finger runs from 90% to 10% of the list's width, e.g. from 972 to 108 on a 1080-pixel
        // list.
        float y = row.getTop() + row.getHeight() / 2f, from = list.getWidth() * 0.9f, to = list.getWidth() * 0.1f;
        long t = android.os.SystemClock.uptimeMillis();
        // Events go to the list rather than the row, so the list's own touch handling sees the
        // whole gesture.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves at 10 ms steps cover 1/5 to 4/5 of the path (799.2, 626.4, 453.6 and
            // 280.8 in the example above). The up event ends the path 50 ms after the down, which
            // makes a quick fling.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, to, y, 0));
        // Runs frames once so the list starts reacting to the fling before the caller polls.
        app.runFrames();
    }
}
