/*
 * Hosts every screen of the app. onCreate sets up the toolbar, drawer toggle, bottom tabs and side
 * menu lists. It then attaches the Conductor router, starting at Initialize unless a restored
 * stack exists. Incoming intents go through readIntent, which keeps notification extras,
 * scheduling links, QR serials and NFC tag values in static fields that later screens read and
 * clear. A static reference to the live instance lets static helpers reach the router and views;
 * they do nothing while it is null. Tabs replace the router's root, menu entries push screens, and
 * screens switch toolbar icons, share and badges on.
 */
package com.pelvatro.sentrismartv2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.pelvatro.sentrismartv2.adapters.MenuAdapter;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafety;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafetyDisable;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatListingsBuilder;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.LegalText.OpenStreetMapController;
import com.pelvatro.sentrismartv2.controllers.ManageOwnership.ManageOwnershipController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenter;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.MyAccessesController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedback;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantBackgroundOptIn;
import com.pelvatro.sentrismartv2.controllers.ProductCompliance.ProductCompliaceQRCodeController;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.UpdateFirmware.UpdateFirmwareLandingController;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettingsEdit;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MenuData;
import com.pelvatro.sentrismartv2.data.MenuOption;
import com.pelvatro.sentrismartv2.helpers.ShareHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.MessageManagerInterface;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.listeners.ChatObservable;
import com.pelvatro.sentrismartv2.services.SAMGeoFenceService;
import com.pelvatro.sentrismartv2.tasks.GetNylasUrlCall;
import com.pelvatro.sentrismartv2.tasks.StopNylasSyncCall;
import com.pelvatro.sentrismartv2.tasks.UploadDebugLogCall;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The only activity. It hosts the Conductor router, the toolbar with its per-screen icons, the
 * bottom navigation and the side menu, and it keeps the values that reach the app from outside:
 * notification extras, scheduling links, and the lockbox serials read from a QR link or an NFC tag.
 */
public class MainActivity extends AppCompatActivity implements ApiResponse, MenuAdapter.ListItemClickListener {
    /**
     * Used as the router tag of the firmware screen pushed from the menu, so that screen can be
     * found by tag.
     */
    public static final String TO_UPDATE_FIRMWARE = "ToUpdateFirmware";
    /**
     * Compared with startsWith against the whole data string; the query follows the question mark.
     */
    private static final String SCHEDULE_LINK = "skre://schedule?";

    /**
     * Set from the msgcenterid extra in readIntent.
     */
    public static String sMessageCenterMessage = "";
    /**
     * Set from the threadId extra in readIntent.
     */
    public static ChatObservable sChatId = new ChatObservable();
    /**
     * Only ever set to true here, from the promptAgentSafety extra.
     */
    public static boolean bPromptAgentSafety = false;
    public static String sCurrentBoxAddress = "";
    // Set by a scheduling link from a third-party app; sOrigin names that app.
    public static String sOrigin = "";
    /**
     * Set when a scheduling link is followed; nothing in this class clears it.
     */
    public static boolean bMLSIntegration = false;
    // Values of the last lockbox NFC tag; bNFCSucceeded until a lockbox has handled them.
    public static boolean bNFCSucceeded = false;
    /**
     * Reset to false each time a new tag is read.
     */
    public static boolean bHandlingNFC = false;
    private static String sNFCScannedLBSN = "";
    private static String sNFCGroupCode = "";
    private static String sNFCChallenge = "";
    private static boolean bNFCCheckIn = false;
    private static boolean bNFCCheckInOnly = false;
    // Values of a lockbox QR link that opened the app.
    private static String sQRLBSN = "";
    private static String sQRSecurityCode = "";

    /**
     * The instance last created or resumed. Static helpers check it for null before touching views
     * or the router.
     */
    private static MainActivity activity;

    DrawerLayout mDrawerLayout;
    DoubleDrawerView mInnerDrawerLayout;
    Toolbar toolbar;
    ViewGroup container;
    BottomNavigationView navBar;
    ImageView info;
    ImageView back;
    public TextView add;
    public TextView clientRosterSkipText;
    ImageView timer;
    LinearLayout menuBarLayout;
    RecyclerView firstSubMenu;
    RecyclerView secondSubMenu;
    RecyclerView thirdSubMenu;
    RecyclerView fourthSubMenu;
    public ImageView edit;
    TextView textSave;
    ImageView shareImage;
    ConstraintLayout loadingBackground;

    ApiService apiService;
    ClientRosterBuilder clientRosterBuilder;
    MyListingsListBuilder myListingsListBuilder;
    AgentScheduleCalendarBuilder agentScheduleCalendarBuilder;
    DashboardBuilder dashboardBuilder;
    SelectPropertyBuilder selectPropertyBuilder;
    ItineraryListV2Builder itineraryListV2Builder;
    ChatListingsBuilder chatListingsBuilder;
    SelectAgentBuilder selectAgentBuilder;
    SelectClientBuilder selectClientBuilder;

    public FirebaseAnalytics mFirebaseAnalytics;
    public String currentScreen = "";
    /**
     * The raw scheduling link saved by readIntent. It is emptied once the link is either followed
     * or rejected.
     */
    public String sIntentDataScheduleApppintment = "";
    /**
     * Dismissed when the stop-sync answer or any error arrives.
     */
    public MaterialDialog apiDialog;
    public MaterialDialog stopSyncConfirmDialog;

    private Router router;
    private ActionBarDrawerToggle drawerToggle;
    private MessageManager messageManager;
    private MaterialDialog debugLogDialog;
    private boolean bSetLandingPage = false;
    /**
     * Reset to false at the start of every screen change, so a screen that hides the back image
     * must do so again after each transition.
     */
    private boolean bBackButtonHidden = false;
    /**
     * With a listener this is a tag handed back to the screen; without one it is the text shared
     * as is.
     */
    private String sShareText = "";
    private OnDataSendToView shareListener;
    /**
     * The badge counts are kept so that buildNavItems can show them again after it clears and
     * rebuilds the tabs.
     */
    private int iChatBadge = 0;
    private int iMessageCenterBadge = 0;

    // Unread chat messages, counted by the message manager, go on the messages tab.
    private final MessageManagerInterface chatBadge = new MessageManagerInterface() {
        @Override public int getBadge() { return iChatBadge; }
        @Override public void setBadge(int value) {
            iChatBadge = value;
            // Posted to the main thread because the count changes the bottom navigation view.
            runOnUiThread(() -> showBadge(R.id.gridview_messages, value));
        }
    };

    // Unread message center messages go on the message center tab.
    private final MessageManagerInterface messageCenterBadge = new MessageManagerInterface() {
        @Override public int getBadge() { return iMessageCenterBadge; }
        // Unlike the chat badge this updates the view at once, so it must be called on the main
        // thread.
        @Override public void setBadge(int value) { setMessageCenterBadge(value); }
    };

    /**
     * Static and bound through the application context, so the service binding does not depend on
     * one activity instance.
     */
    private static final ServiceConnection samServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is taken to be the one SAMGeoFenceService returns. The service is told it
            // has been created, and the shared reference is set for the rest of the app.
            SentriSmart.samGeoFenceService = ((SAMGeoFenceService.RunServiceBinder) binder).getService();
            SentriSmart.samGeoFenceService.IsSAMServiceCreated(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the shared reference tells the rest of the app the service is gone.
            SentriSmart.samGeoFenceService = null;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that static helpers called during setup find this instance.
        activity = this;
        SentriSmart.appComponent.inject(this);
        // The layout must be in place before binding, since the fields refer to its views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFirebaseAnalytics = SentriSmart.getTracker();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The two strings are the accessibility descriptions for opening and closing the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar indicator match whether the drawer is open.
        drawerToggle.syncState();
        back.setOnClickListener(v -> onBackPressed());
        info.setOnClickListener(v -> goToHelp());
        firstSubMenu.setLayoutManager(new LinearLayoutManager(this));
        secondSubMenu.setLayoutManager(new LinearLayoutManager(this));
        thirdSubMenu.setLayoutManager(new LinearLayoutManager(this));
        fourthSubMenu.setLayoutManager(new LinearLayoutManager(this));
        // Each tab replaces the router's root, so switching tabs drops the current back stack.
        // Returning false for an unknown item leaves the tab unselected.
        navBar.setOnNavigationItemSelectedListener(item -> {
            Controller controller = getTabController(item.getItemId());
            if (controller != null)
                router.setRoot(RouterTransaction.with(controller).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            return controller != null;
        });
        setTitleImage();
        // Must run after the drawer toggle exists, because it disables the drawer through it.
        displayInitialize();

        // Passing savedInstanceState lets Conductor rebuild the screens that were showing before
        // the activity was recreated.
        router = Conductor.attachRouter(this, container, savedInstanceState);
        AppData.setRouter(router);
        router.addChangeListener(new ControllerChangeHandler.ControllerChangeListener() {
            @Override
            public void onChangeStarted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
                // Each new screen starts with the back image allowed; updateToolbar decides
                // whether it shows.
                bBackButtonHidden = false;
                SentriSmart.hideKeyboard(container);
            }

            @Override
            public void onChangeCompleted(@Nullable Controller to, @Nullable Controller from, boolean isPush, @NonNull ViewGroup container, @NonNull ControllerChangeHandler handler) {
            }
        });
        // The intent is read before the root is set, so the first screen already sees its values.
        readIntent(getIntent());
        // Initialize is set only when nothing was restored, so restored screens are not replaced.
        if (!router.hasRootController())
            router.setRoot(RouterTransaction.with(new Initialize(false)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls, such as the scheduling link and
        // openController checks, see the new one.
        setIntent(intent);
        readIntent(intent);
        // Chat and message center targets are followed only when a user is signed in, which an
        // empty app ID rules out.
        if (!AppData.getUserAppID().equals("")) {
            LandingController.goToChat(this);
            LandingController.goToMessageCenterMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another instance may have taken the static reference in the meantime, so it is reclaimed
        // on every resume.
        activity = this;
    }

    @Override
    public void onBackPressed() {
        // Back closes the inner sub-menu first, then the outer menu, then lets the router pop a
        // screen. Only when the router has nothing left does the activity finish.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            if (mInnerDrawerLayout.isInnerDrawerOpen())
                mInnerDrawerLayout.closeInnerDrawer();
            else
                mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Picks up what a notification, a link or a lockbox tag hands to the app.
     */
    private void readIntent(Intent intent) {
        if (intent == null)
            return;
        // A missing or false extra leaves an earlier prompt in place.
        if (intent.getBooleanExtra("promptAgentSafety", false))
            bPromptAgentSafety = true;
        if (intent.getStringExtra("msgcenterid") != null)
            sMessageCenterMessage = intent.getStringExtra("msgcenterid");
        if (intent.getStringExtra("threadId") != null)
            sChatId.setChatID(intent.getStringExtra("threadId"));

        // A tag, a scheduling link and a lockbox link exclude one another; the intent's action
        // decides for a tag before the data is looked at.
        Uri data = intent.getData();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // Only the first record of the first message is read; its URI holds the lockbox
            // values.
            if (messages != null && messages.length > 0 && ((NdefMessage) messages[0]).getRecords().length > 0)
                readNFCValues(((NdefMessage) messages[0]).getRecords()[0].toUri());
        } else if (data != null && data.toString().startsWith(SCHEDULE_LINK)) {
            // The link is only stored here; Initialize or Landing later checks it through
            // isSentFromScheduleDeeplink.
            sIntentDataScheduleApppintment = data.toString();
        } else if (data != null && data.isHierarchical()) {
            // LBSerialNumber wins when both names are present.
            String lbsn = data.getQueryParameter("LBSerialNumber") != null ? data.getQueryParameter("LBSerialNumber") : data.getQueryParameter("LBSN");
            // Only digits are taken, so a serial with letters or a sign leaves the old QR values
            // unchanged.
            if (lbsn != null && lbsn.matches("[0-9]+")) {
                // Parsing drops leading zeros: "00012345" is stored as "12345".
                sQRLBSN = String.valueOf(Integer.parseInt(lbsn));
                // A link without a code gives an empty security code, not null.
                sQRSecurityCode = data.getQueryParameter("code") != null ? data.getQueryParameter("code") : "";
            }
        }
    }

    /**
     * A lockbox tag holds a URI whose query gives the serial (lbsn), the group code (groupcode,
     * FFFFFFFF for none), the box's challenge in hex (challenge) and the check-in flags (checkin,
     * checkinonly).
     */
    private static void readNFCValues(Uri uri) {
        // A URI without lbsn changes nothing, not even the status flags.
        if (uri == null || !uri.isHierarchical() || uri.getQueryParameter("lbsn") == null)
            return;
        sNFCScannedLBSN = uri.getQueryParameter("lbsn");
        sNFCGroupCode = uri.getQueryParameter("groupcode") != null ? uri.getQueryParameter("groupcode") : "FFFFFFFF";
        sNFCChallenge = uri.getQueryParameter("challenge") != null ? uri.getQueryParameter("challenge") : "";
        // parseBoolean is true only for "true", in any case; a missing flag reads as false.
        bNFCCheckIn = Boolean.parseBoolean(uri.getQueryParameter("checkin"));
        bNFCCheckInOnly = Boolean.parseBoolean(uri.getQueryParameter("checkinonly"));
        // A new tag clears the in-progress mark and marks the read as succeeded until a lockbox
        // handles it.
        bHandlingNFC = false;
        bNFCSucceeded = true;
    }

    public static String getNFCScannedLBSN() { return sNFCScannedLBSN; }
    public static String getNFCGroupCode() { return sNFCGroupCode; }
    public static String getNFCChallenge() { return sNFCChallenge; }
    public static boolean getCheckInStatus() { return bNFCCheckIn; }
    public static boolean getCheckInOnlyStatus() { return bNFCCheckInOnly; }

    /**
     * The status flags bNFCSucceeded and bHandlingNFC are left as they are.
     */
    public static void clearNFCValues() {
        sNFCScannedLBSN = "";
        sNFCGroupCode = "";
        sNFCChallenge = "";
        bNFCCheckIn = false;
        bNFCCheckInOnly = false;
    }

    /**
     * Stops lockbox tags from reaching this activity while it is in front.
     */
    void disableNFCReading() {
        // getDefaultAdapter gives null on devices without NFC.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null)
            adapter.disableForegroundDispatch(this);
    }

    public static String getQRLBSN() { return sQRLBSN; }
    public static String getQRSecurityCode() { return sQRSecurityCode; }

    public static void clearQRScanValues() {
        sQRLBSN = "";
        sQRSecurityCode = "";
    }

    /**
     * The toolbar shows the showing-service logo in that section and the app logo elsewhere.
     */
    public static void setTitleImage() {
        setTitleImage("");
    }

    /**
     * Any section other than "showingservice", including "", shows the app logo.
     */
    public static void setTitleImage(String section) {
        if (activity != null && activity.toolbar != null)
            activity.toolbar.setLogo(section.equals("showingservice") ? R.drawable.ic_showing : R.drawable.ic_pelvatro_logo);
    }

    /**
     * Pops back to the given controller when it is in the back stack; false when it is not.
     */
    public static boolean popToBackstack(Controller controller) {
        // Controllers are compared by identity, not equality.
        if (activity == null || controller == null)
            return false;
        List<RouterTransaction> backstack = activity.router.getBackstack();
        for (int i = 0; i < backstack.size(); i++) {
            if (backstack.get(i).controller() == controller) {
                // Keeps the entries up to and including the match, so it ends on top. A stack A,
                // B, C popped to B becomes A, B.
                activity.router.setBackstack(new ArrayList<>(backstack.subList(0, i + 1)), new HorizontalChangeHandler());
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a message the server sent with a request that cannot go on. OK opens the message's
     * link, if any; a message that stops the user goes back to the start.
     */
    public static void showServerMessage(String sTitle, String sMessage, String sURL, String sCanContinue) {
        // Nothing is shown while there is no activity, or when SentriSmart.checkLoggedOut returns
        // true for sCanContinue.
        if (activity == null || SentriSmart.checkLoggedOut(sCanContinue))
            return;
        // Server answers can arrive off the main thread, so the dialog is built on it.
        activity.runOnUiThread(() -> {
            BrandedNoImageDialog dialog = new BrandedNoImageDialog();
            MaterialDialog md = dialog.showDialog(AppData.getLanguageText(sTitle), AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
            View ok = dialog.getButton("positive");
            // Without a positive button the dialog keeps its default OK handling.
            if (ok == null)
                return;
            ok.setOnClickListener(v -> {
                md.dismiss();
                if (sURL != null && !sURL.equals("")) {
                    // A stopping message with a link marks the user as logged out before the
                    // browser opens.
                    if ("false".equals(sCanContinue))
                        AppData.setUserAlreadyLoggedOut(true);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sURL.startsWith("http") ? sURL : "https://" + sURL));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (!"true".equals(sCanContinue)) {
                    // Reached when there is no link and sCanContinue is anything but "true",
                    // including null.
                    activity.router.popToRoot();
                }
            });
        });
    }

    /**
     * Starts the notice-to-leave service and binds to it, which hands it to SentriSmart.
     */
    public static void startSamServiceConnection(Activity context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, SAMGeoFenceService.class);
        // On newer Android versions a service started this way has to call startForeground soon
        // after, or the system stops it.
        ContextCompat.startForegroundService(context, intent);
        // BIND_AUTO_CREATE creates the service if needed; samServiceConnection then stores it in
        // SentriSmart.
        context.getApplicationContext().bindService(intent, samServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void downloadAndSharePdfByUrl(Activity context, String url, String title, String fileName) {
        // ".pdf" is appended to the file name, and the share is typed as a PDF.
        ShareHelper.shareFileFromUrl(context, url, fileName + ".pdf", "application/pdf", title, null,
                () -> AppData.debuglog("Shared " + fileName));
    }

    // ---- Toolbar ----

    public void hideAllIcons() {
        // Every icon view must exist, or the loop fails on the first missing one.
        for (View view : new View[]{info, back, add, clientRosterSkipText, timer, edit, textSave, shareImage})
            view.setVisibility(View.GONE);
    }

    public void displayTopBar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showActionBar(boolean show) {
        displayTopBar(show);
    }

    public void displayBackImage(boolean show) {
        back.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackButtonHidden(boolean hidden) {
        bBackButtonHidden = hidden;
    }

    /**
     * The back image shows when there is a screen to go back to, unless the screen hid it.
     */
    public void updateToolbar() {
        // More than one entry means there is a screen underneath to go back to.
        displayBackImage(!bBackButtonHidden && router.getBackstackSize() > 1);
    }

    public void updateNavigation() {
        updateToolbar();
        displayNavBar(true);
    }

    /**
     * The plain layout of a screen: top bar and bottom bar, no screen icons.
     */
    public void setDisplayOptions() {
        hideAllIcons();
        displayTopBar(true);
        displayNavBar(true);
        updateToolbar();
    }

    public void onScreenCreated() {
        setDisplayOptions();
    }

    public ImageView getInfoImage() { return info; }
    public void setInfoIcon() { info.setVisibility(View.VISIBLE); }
    public void hideInfoIcon() { info.setVisibility(View.GONE); }
    public void setTimerImage() { timer.setVisibility(View.VISIBLE); }

    public void setAddImage() {
        add.setText(AppData.getLanguageText("add"));
        add.setVisibility(View.VISIBLE);
    }

    public void setClientRosterSkip() {
        clientRosterSkipText.setText(AppData.getLanguageText("skip"));
        clientRosterSkipText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the edit icon with its default action, editing the user's profile; a screen may set
     * its own action after this.
     */
    public void setEditIcon() {
        // A screen that wants another action sets its own listener afterwards, which replaces this
        // one.
        edit.setOnClickListener(v -> onClicked());
        edit.setVisibility(View.VISIBLE);
    }

    public void setSaveText() {
        textSave.setText(AppData.getLanguageText("save"));
        textSave.setVisibility(View.VISIBLE);
    }

    void onClicked() {
        router.pushController(RouterTransaction.with(new UserSettingsEdit())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    void onSaveClick() {
        UserSettingsEdit.saveUserSettings();
    }

    public void setShareText(String shareText) {
        sShareText = shareText;
        // Dropping the listener makes the share icon send this text itself.
        shareListener = null;
    }

    /**
     * The share icon then hands the tag back to the screen, which builds what it shares.
     */
    public void setShareText(String tag, OnDataSendToView listener) {
        sShareText = tag;
        shareListener = listener;
    }

    public void clearShareText() {
        sShareText = "";
        shareListener = null;
    }

    public void setShareIcon() {
        enableShareIcon(true);
        shareImage.setVisibility(View.VISIBLE);
    }

    public void hideShareIcon() {
        shareImage.setVisibility(View.GONE);
        clearShareText();
    }

    public void enableShareIcon(boolean enabled) {
        shareImage.setEnabled(enabled);
        // A disabled icon is shown at 40% opacity.
        shareImage.setAlpha(enabled ? 1f : 0.4f);
    }

    void onShareClick() {
        // A listener takes priority over plain text. With neither a listener nor text, a tap does
        // nothing.
        if (shareListener != null) {
            shareListener.sendData(sShareText, null);
        } else if (!sShareText.equals("")) {
            // Plain text goes through the system chooser so the user picks the app.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, sShareText);
            startActivity(Intent.createChooser(send, AppData.getLanguageText("sendto")));
        }
    }

    public void changeBackground(int drawable) {
        mDrawerLayout.setBackgroundResource(drawable);
    }

    // ---- Bottom navigation ----

    public BottomNavigationView getNavBar() { return navBar; }

    public void displayNavBar(boolean show) {
        navBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showNavMenu() {
        setMenuItems();
        displayNavBar(true);
    }

    /**
     * Marks the tab of the screen that is showing without opening it again.
     */
    public void setSelectedItem(int itemId) {
        MenuItem item = navBar.getMenu().findItem(itemId);
        // A tab that is not in the menu, such as chat when it is switched off, is ignored.
        if (item != null)
            item.setChecked(true);
    }

    public void setMessageCenterBadge(int count) {
        iMessageCenterBadge = count;
        showBadge(R.id.navigation_message_center, count);
    }

    private void showBadge(int itemId, int count) {
        // For a missing tab the count is still kept in its field, and buildNavItems shows it once
        // the tab exists.
        if (navBar.getMenu().findItem(itemId) == null)
            return;
        // A badge is created only for a positive count. A zero count hides an existing badge and
        // creates none: 3 shows "3"; 0 hides it.
        BadgeDrawable badge = count > 0 ? navBar.getOrCreateBadge(itemId) : navBar.getBadge(itemId);
        if (badge != null) {
            badge.setNumber(count);
            badge.setVisible(count > 0);
        }
    }

    /**
     * The chat tab follows the chat feature, which the server can switch on or off.
     */
    public void setChatItem() {
        buildNavItems();
    }

    /**
     * One tab for each part the user may use: home (lockboxes, or installations for an
     * installer), the showing dashboard, chat, the message center and settings.
     */
    private void buildNavItems() {
        Menu menu = navBar.getMenu();
        // The selected tab is saved before clearing and checked again afterwards, so rebuilding
        // does not move the selection.
        int selected = navBar.getSelectedItemId();
        menu.clear();
        // An installer gets the installations tab and never the dashboard or chat. Other users get
        // home only when they hold lockbox and access permission.
        if (AppData.isInstaller())
            menu.add(Menu.NONE, R.id.menu_locations, 0, AppData.getLanguageText("home"));
        else if (MenuData.hasLockBoxAndAccessPermission())
            menu.add(Menu.NONE, R.id.gridview_home, 0, AppData.getLanguageText("home"));
        if (AppData.hasShowingServiceSubscription() && !AppData.isInstaller())
            menu.add(Menu.NONE, R.id.nav_main, 1, AppData.getLanguageText("dashboard"));
        if (AppData.getEnableChatFeature() && !AppData.isInstaller())
            menu.add(Menu.NONE, R.id.gridview_messages, 2, AppData.getLanguageText("messages"));
        // The message center and settings tabs are always present; the order values 0 to 4 keep
        // the tabs in a fixed order.
        menu.add(Menu.NONE, R.id.navigation_message_center, 3, AppData.getLanguageText("messagecenter"));
        menu.add(Menu.NONE, R.id.nav_settings, 4, AppData.getLanguageText("settings"));
        setSelectedItem(selected);
        // Clearing the menu drops the badges, so both are shown again from the stored counts.
        showBadge(R.id.gridview_messages, iChatBadge);
        showBadge(R.id.navigation_message_center, iMessageCenterBadge);
    }

    @Nullable
    private Controller getTabController(int itemId) {
        // A new controller is made on every tab tap; an unknown id gives null and the tap is
        // refused.
        if (itemId == R.id.gridview_home)
            return new LandingController();
        if (itemId == R.id.menu_locations)
            return new InstallerSelectProperty();
        if (itemId == R.id.nav_main)
            return getDashboard();
        if (itemId == R.id.gridview_messages)
            return chatListingsBuilder.build();
        // The message center gets the badge interface so it can update its own tab count.
        if (itemId == R.id.navigation_message_center)
            return new MessageCenter().initialize(messageCenterBadge);
        if (itemId == R.id.nav_settings)
            return new UserSettings();
        return null;
    }

    // ---- Side menu ----

    /**
     * Shows or hides the menu button, and lets the menu open or not.
     */
    public void displayDrawer(boolean show) {
        // The indicator shows the menu icon when enabled; when disabled, the drawer is also locked
        // closed so it cannot be swiped open.
        drawerToggle.setDrawerIndicatorEnabled(show);
        mDrawerLayout.setDrawerLockMode(show ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.syncState();
    }

    /**
     * Refills the menus from the user's current permissions and settings, on the main thread:
     * settings that change while a server answer is read in the background call this too.
     */
    public void setMenuItems() {
        runOnUiThread(() -> {
            // Only the first level is refilled here; the sub-menus are built when they are opened.
            firstSubMenu.setAdapter(new MenuAdapter(MenuData.getMainMenuOptions(), this, this));
            buildNavItems();
        });
    }

    public void showMenu() {
        setMenuItems();
        displayDrawer(true);
        hideAllIcons();
        updateToolbar();
    }

    public void clearToMainMenu() {
        // Closing only the inner drawer leaves the outer drawer open on the main menu.
        mInnerDrawerLayout.closeInnerDrawer();
    }

    public void closeInnerDrawer() {
        // Both drawers close, so the next opening starts at the main menu.
        mInnerDrawerLayout.closeInnerDrawer();
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Opens the menu at the help page.
     */
    public void goToHelp() {
        // The sub-menu is set before the outer drawer opens, so the user sees help straight away.
        showSubMenu(secondSubMenu, MenuData.getHelpMenuOptions());
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Shows one sub-menu in the inner drawer: the second level (a section), the third (app
     * information) or the fourth (acknowledgements).
     */
    private void showSubMenu(RecyclerView level, ArrayList<MenuOption> options) {
        // Only the level being opened is visible; the other two are hidden.
        for (RecyclerView list : new RecyclerView[]{secondSubMenu, thirdSubMenu, fourthSubMenu})
            list.setVisibility(list == level ? View.VISIBLE : View.GONE);
        level.setAdapter(new MenuAdapter(options, this, this));
        mInnerDrawerLayout.openInnerDrawer();
    }

    @Override
    public void onListItemClick(MenuOption option) {
        // An option without a destination, such as a heading, does nothing.
        String destination = option.getDestination();
        if (destination == null)
            return;
        switch (destination) {
            // Sub-menu destinations keep the drawer open; the other cases close it before acting.
            case MenuOption.DEST_MAIN_MENU: clearToMainMenu(); return;
            case MenuOption.DEST_MY_LOCKBOXES: showSubMenu(secondSubMenu, MenuData.getMyLockboxesMenuOptions()); return;
            case MenuOption.DEST_MY_SCHEDULE: showSubMenu(secondSubMenu, MenuData.getMyScheduleMenuOptions()); return;
            case MenuOption.DEST_MY_CLIENTS: showSubMenu(secondSubMenu, MenuData.getMyClientsMenuOptions()); return;
            case MenuOption.DEST_MY_SETTINGS: showSubMenu(secondSubMenu, MenuData.getMySettingsMenuOptions()); return;
            case MenuOption.DEST_HELP: showSubMenu(secondSubMenu, MenuData.getHelpMenuOptions()); return;
            case MenuOption.DEST_APP_INFO: showSubMenu(thirdSubMenu, MenuData.getAppInfoMenuOptions()); return;
            case MenuOption.DEST_ACKNOWLEDGEMENTS: showSubMenu(fourthSubMenu, MenuData.getAcknowledgementMenuOptions()); return;
            case MenuOption.DEST_LOG_OUT: closeInnerDrawer(); processLogout(); return;
            case MenuOption.DEST_SUPPORT:
                // Everything but digits and plus is removed from the description: "(12) 34-56"
                // dials "123456". ACTION_DIAL only opens the dialer and makes no call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + option.getDescription().replaceAll("[^0-9+]", ""))));
                return;
            case MenuOption.DEST_SEND_DEBUG_LOG:
                closeInnerDrawer();
                // The progress dialog is shown before the upload starts.
                debuglogprogress(true, AppData.getLanguageText("uploadingdebuglog"));
                new UploadDebugLogCall().execute();
                return;
            case MenuOption.DEST_CRASH_APP:
                throw new RuntimeException("Crash App selected in the menu");
            default:
                Controller controller = getMenuController(destination);
                // A destination with no screen returns with the drawer still open.
                if (controller == null)
                    return;
                closeInnerDrawer();
                // The firmware screen is tagged TO_UPDATE_FIRMWARE and the listings screen
                // MyListingsList.TAG_MY_LISTINGS_LIST. Every other screen is tagged with its
                // destination string, so it can be found by tag.
                router.pushController(RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag(destination.equals(MenuOption.DEST_UPLOAD_FIRMWARE) ? TO_UPDATE_FIRMWARE
                                : destination.equals(MenuOption.DEST_MY_LISTINGS) ? MyListingsList.TAG_MY_LISTINGS_LIST : destination));
        }
    }

    @Nullable
    private Controller getMenuController(String destination) {
        switch (destination) {
            case MenuOption.DEST_MY_LISTINGS: return myListingsListBuilder.build().initialize();
            case MenuOption.DEST_MY_FEEDBACK: return new MyFeedback();
            case MenuOption.DEST_MY_ACCESSES: return new MyAccessesController(true);
            case MenuOption.DEST_MILEAGE_TRACKING: return new SAMMileageList().initialize();
            // These four share the client roster, which is told by the destination which view to
            // show.
            case MenuOption.DEST_CLIENT_ROSTER:
            case MenuOption.DEST_CLIENT_PROPERTIES:
            case MenuOption.DEST_CLIENT_FEEDBACK:
            case MenuOption.DEST_CLIENT_ACTIVITY:
                return clientRosterBuilder.build().initialize(destination);
            case MenuOption.DEST_CLIENT_SCHEDULE: return new ClientScheduleSelectClient();
            // The itinerary starts from the client roster with its own start destination.
            case MenuOption.DEST_BUILD_DAILY_SHOWING_ITINERARY: return clientRosterBuilder.build().initialize(MenuOption.DEST_ITINERARY_START);
            // These lockbox actions first ask for a lockbox; the controller gets the destination
            // to know which action follows.
            case MenuOption.DEST_RELEASE_SHACKLE:
            case MenuOption.DEST_MANAGE_PROPERTIES:
            case MenuOption.DEST_SENTRICONNECT:
            case MenuOption.DEST_ONE_DAY_CODE:
            case MenuOption.DEST_SCHEDULE_APPOINTMENT:
            case MenuOption.DEST_PROPERTY_ACCESS_SETTINGS:
            case MenuOption.DEST_CBS_CODE:
            case MenuOption.DEST_CONTRACTOR_MODE:
                return new SelectLockboxController(destination);
            case MenuOption.DEST_MANAGE_OWNERSHIP: return new ManageOwnershipController();
            case MenuOption.DEST_UPLOAD_FIRMWARE: return new UpdateFirmwareLandingController();
            case MenuOption.DEST_PRODUCT_COMPLIANCE: return new ProductCompliaceQRCodeController();
            case MenuOption.DEST_DASHBOARD: return dashboardBuilder.build().initialize(false, true);
            case MenuOption.DEST_VIEW_CALENDAR: return agentScheduleCalendarBuilder.build();
            case MenuOption.DEST_MY_ITINERARY: return itineraryListV2Builder.build();
            case MenuOption.DEST_SCHEDULE_SHOWING: return selectPropertyBuilder.build().initialize(destination);
            case MenuOption.DEST_SCHEDULE_DASHBOARD: return new ScheduleDashboard().initialize(ScheduleDashboard.ScheduleDashboardView.DAY);
            case MenuOption.DEST_SCHEDULE_DASHBOARD_LIST: return new ScheduleDashboard().initialize(ScheduleDashboard.ScheduleDashboardView.LIST);
            case MenuOption.DEST_SKRE_ASSISTANT: return new SKREAssistantBackgroundOptIn(false);
            case MenuOption.DEST_SYNC_YOUR_CALENDAR: return new CalendarSettings().initialize();
            // The current agent safety setting decides between the screen that turns it off and
            // the one that sets it up.
            case MenuOption.DEST_AGENT_SAFETY: return AppData.getAgentSafetySetting() ? new AgentSafetyDisable() : new AgentSafety(false);
            case MenuOption.DEST_OPEN_STREET_MAP: return new OpenStreetMapController();
            default: return null;
        }
    }

    // ---- Start and landing ----

    /**
     * The start screen stands alone: no menu, no tabs, no screen icons.
     */
    public void displayInitialize() {
        hideAllIcons();
        displayNavBar(false);
        // Locking the drawer closed keeps a swipe from opening the menu on the start screen.
        displayDrawer(false);
        setTitleImage();
    }

    public void setIsSetLandingPage(boolean set) { bSetLandingPage = set; }
    public boolean isSetLandingPage() { return bSetLandingPage; }

    public Controller getDashboard() {
        return dashboardBuilder.build().initialize();
    }

    /**
     * A showing-service user without lockboxes lands on the showing dashboard.
     */
    public boolean showDashboardPageForNonLockboxUser() {
        return AppData.hasShowingServiceSubscription() && !AppData.getLockboxSubscriber();
    }

    /**
     * Unregisters the device and goes back to sign-in.
     */
    public void processLogout() {
        displayInitialize();
        // The chat manager is logged out and dropped, so the next getMessageManager builds a new
        // one and signs in again.
        if (messageManager != null) {
            messageManager.logout();
            messageManager = null;
        }
        // Replacing the root drops every screen, so back cannot return to the signed-in screens.
        router.setRoot(RouterTransaction.with(new Initialize(false, true)));
    }

    /**
     * Opens the end-of-showing screen when an end-of-showing notification opened the app.
     */
    public void navigateUserToManuallyShowingEndingScreen() {
        String open = getIntent().getStringExtra("openController");
        if (!"endShowing".equals(open) && !"manuallyEndShowing".equals(open))
            return;
        // The extra is emptied so a later call does not open the screen a second time.
        getIntent().putExtra("openController", "");
        router.pushController(RouterTransaction.with(new ManuallyEndShowing(""))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ManuallyEndShowingController"));
    }

    /**
     * Marks the assistant's message behind a mileage notification as dismissed.
     */
    public void dismissSAMMessageFromNotification(Intent intent) {
        JsonObject payload = new JsonObject();
        payload.addProperty("Dismissed", Boolean.TRUE);
        // The referrerId extra of the notification is the message ID that the server marks as
        // dismissed.
        payload.addProperty("messageId", intent.getStringExtra("referrerId"));
        apiService.provideUpdateSamMessageCall(this).execute(payload);
    }

    // ---- Scheduling links from third-party apps ----

    private Uri getScheduleLink() {
        Uri data = getIntent().getData();
        // Only data that starts with the schedule prefix counts as a scheduling link.
        return data != null && data.toString().startsWith(SCHEDULE_LINK) ? data : null;
    }

    public boolean isSentFromScheduleDeeplink() {
        Uri link = getScheduleLink();
        // A scheduling link is followed only when it names its origin; without one,
        // isSentFromScheduleDeeplinkError holds instead.
        return link != null && link.getQueryParameter("origin") != null;
    }

    public boolean isSentFromScheduleDeeplinkError() {
        Uri link = getScheduleLink();
        return link != null && link.getQueryParameter("origin") == null;
    }

    public void navigateToScheduleThirdPartyAppointment() {
        thirdPartyIntegrationAppointmentScheduling(getIntent().getDataString());
    }

    public void navigateToScheduleThirdPartyError() {
        // The data and the stored link are emptied so the same link is not handled again.
        getIntent().setData(null);
        sIntentDataScheduleApppintment = "";
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog md = dialog.showDialog(AppData.getTitle("SE-80020"), AppData.getLanguageText("SE-80020"), AppData.getLanguageText("ok"));
        View ok = dialog.getButton("positive");
        if (ok != null)
            ok.setOnClickListener(v -> md.dismiss());
    }

    /**
     * Opens scheduling for a link such as skre://schedule?origin=App&mlsnumber=123: the app named
     * by origin is remembered so that the success screen can lead back to it.
     */
    public void thirdPartyIntegrationAppointmentScheduling(String link) {
        getIntent().setData(null);
        sIntentDataScheduleApppintment = "";
        Uri uri = Uri.parse(link);
        // A missing origin becomes "" rather than null.
        sOrigin = uri.getQueryParameter("origin") != null ? uri.getQueryParameter("origin") : "";
        bMLSIntegration = true;
        // Scheduling starts at property selection, with the same destination as the menu's showing
        // scheduling.
        router.pushController(RouterTransaction.with(selectPropertyBuilder.build().initialize(MenuOption.DEST_SCHEDULE_SHOWING))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    // ---- Chat, Firestore, calendar sync ----

    /**
     * Chat runs on its own Firebase app, "secondary", whose options are settings of the app. The
     * manager signs in to it once made.
     */
    public MessageManager getMessageManager() {
        // The manager is made once and kept until logout.
        if (messageManager == null) {
            boolean made = false;
            // FirebaseApp.initializeApp throws if the name is already in use, so every app is
            // checked for "secondary" first.
            for (FirebaseApp app : FirebaseApp.getApps(this))
                made |= app.getName().equals("secondary");
            if (!made)
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                        .setApplicationId(AppData.assetPropertiesGetProperty("ChatFirebaseApplicationId"))
                        .setApiKey(AppData.assetPropertiesGetProperty("ChatFirebaseApiKey"))
                        .setProjectId(AppData.assetPropertiesGetProperty("ChatFirebaseProjectId"))
                        .setDatabaseUrl(AppData.assetPropertiesGetProperty("ChatFirebaseDatabaseUrl")).build(), "secondary");
            // The manager reports unread chat counts through chatBadge to the messages tab.
            messageManager = new MessageManager(chatBadge);
            messageManager.auth();
        }
        return messageManager;
    }

    /**
     * Signs in to Firestore with the mobile MAC token once, and returns the database.
     */
    public FirebaseFirestore initFirestore() {
        String token = AppData.getMobileMacToken();
        // Sign-in runs only when not yet signed in and a token exists. The flag is set only on
        // completion, so a call before then may sign in again, and a failed sign-in is tried again
        // next time.
        if (!AppData.getFirestoreAuthed() && token != null && !token.equals("")) {
            FirebaseAuth.getInstance().signInWithCustomToken(token)
                    .addOnCompleteListener(task -> AppData.setFirestoreAuthed(task.isSuccessful()));
        }
        // The database comes back at once, even before the sign-in has finished.
        return FirebaseFirestore.getInstance();
    }

    /**
     * Loads whether the user's calendar is synced, and the link to sync it.
     */
    public void performNylasInitialLoad() {
        // Nothing is requested while calendar sync is switched off.
        if (AppData.getEnableCalendarSync())
            apiService.provideGetNylasUrlCall(this).execute();
    }

    public void handleStopCalendarSync() {
        apiService.provideStopNylasSyncCall(this).initialize().execute();
    }

    public void showNylasSyncView() {
        router.pushController(RouterTransaction.with(new CalendarSettings().initialize())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        String type = apiResponseModel.getType();
        // A stop-sync answer closes the waiting dialog and shows the success text.
        if (type.equals(StopNylasSyncCall.STOP_NYLAS_SYNC)) {
            if (apiDialog != null)
                apiDialog.dismiss();
            showDebugLogCompleteMessage("nylasstopsyncsuccess");
        }
        // The menus are rebuilt after either calendar answer.
        if (type.equals(StopNylasSyncCall.STOP_NYLAS_SYNC) || type.equals(GetNylasUrlCall.GET_NYLAS_URL))
            setMenuItems();
    }

    @Override
    public void onError(Throwable error) {
        // Any failed call closes the waiting dialog and only writes the message to the debug log.
        if (apiDialog != null)
            apiDialog.dismiss();
        AppData.debuglog("MainActivity: " + error.getMessage());
    }

    // ---- Debug log ----

    public void debuglogprogress(boolean show, String text) {
        // An open progress dialog is always dismissed first, so at most one shows; show false just
        // closes it.
        if (debugLogDialog != null)
            debugLogDialog.dismiss();
        debugLogDialog = show ? new ProgressDialogController().showProgressDialog("", text, "") : null;
    }

    /**
     * Shows the language text of the key in a dialog closed with OK.
     */
    public void showDebugLogCompleteMessage(String key) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog md = dialog.showDialog("", AppData.getLanguageText(key), AppData.getLanguageText("ok"));
        View ok = dialog.getButton("positive");
        if (ok != null)
            ok.setOnClickListener(v -> md.dismiss());
    }
}
